package com.calletor.solasdk.constant;

/**
 * 局域网登录主机状态码
 */
public class LoginHostStatus {
    // 连接主机失败
    public final static int CONNECT_HOST_FAILED = 1000;
    // 版本过低
    public final static int VERSION_LOW = 1002;
    // 获取版本失败
    public final static int GET_VERSION_FAILED = 1003;
    // 登录成功
    public final static int LOGIN_SUCCESSFUL = 1004;
    // 登录失败
    public final static int LOGIN_FAILED = 1005;
    // 帐号验证失败
    public final static int VALIDATION_FAILED = 1007;
}
