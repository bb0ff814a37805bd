/*
 * Numeric status codes that the app compares against server responses and request failures. Only
 * USER_VOUCHER_ERROR is read in the code here, by BaseObserver. The other values must match what
 * the backend sends, so changing one changes how that status is read.
 */
package com.calletor.solaiot.net.base;

public class ApiConstant {
    public static final int SUCCESS = 1;//状态码1表示成功

    /**
     * BaseObserver.onError compares ExceptionHandle's code with this value. An HttpException's
     * code is its HTTP status, so an HTTP 401 response also matches and triggers the offline
     * broadcast.
     */
    public static final int USER_VOUCHER_ERROR = 401;//用户凭证错误

    public static final int PARAMETER_ERROR = 0;//出错，请稍后再试...

    public static final int SIGNATURE_ERROR = 201;//签名验证不通过

    public static final int REQUEST_HEADER_ERROR = 2003;//请求头Body-Data无法解析或Body-Data无法解密

    public static final int TOKEN_ERROR = 2002;//请求头token无效

    public static final int REQUEST_DENIED = 403;// 拒绝请求

    public static final int REQUEST_MODE_ERROR = 405;// 请求方式错误

    public static final int SERVICE_ERROR = 500;// 服务异常，请联系管理员

    public static final int UNREGISTERED = 2001;// 未注册

    public static final int MISSING_REQUEST_BODY = 2004; //请求Body-Data不存在

    public static final int MISSING_PARAMETER = 2005; //请求参数body不存在

    public static final int DUPLICATE_ROOM_NUMBER = 2008; //当前根目录下楼栋房间号重复

    public static final int OTHER_ERRORS = 2;//其他错误

    public static final int SERVER_ERROR = 3;//服务器错误

    public static final int NO_CAMERA = 10;//该房间无摄像头

}
