/*
 * Checks each HTTP result before it reaches subscribers. A code that calls for a resend marks the
 * current service path as used and becomes an ApiException. For TYPE_LOGIN with code 0, the
 * session state is stored, and a 32-character hex token is built from four numeric login fields
 * and saved. Otherwise the result is returned unchanged.
 */
package com.cydara.subscribers;

import android.text.TextUtils;

import com.cydara.entity.HttpResult;
import com.cydara.entity.LoginGResult;
import com.cydara.entity.LoginResult;
import com.cydara.http.HttpMethods;
import com.cydara.http.HttpRegistrant;
import com.cydara.utils.ApiException;
import com.cydara.utils.HttpUtils;

import io.reactivex.functions.Function;

public class HttpResultFunc<T extends HttpResult> implements Function<T, T> {

    private final static String TAG = "HttpResultFunc";

    public static final int TYPE_ORDINARY = 0;                 //普通请求
    public static final int TYPE_LOGIN = 1;                    //登录，需要保存UserId，SessionId
    public static final int TYPE_LOGOUT = 2;                   //登出，需要清空UserId，SessionId


    /**
     * Only TYPE_LOGIN changes behaviour; TYPE_LOGOUT and TYPE_ORDINARY both just return t after
     * the resend check.
     */
    private int webType;

    public HttpResultFunc(int webType){
        this.webType = webType;
    }

    @Override
    public T apply(T t) throws Exception {
        //服务器需要重新发送时
        if (HttpUtils.whetherReSend(t.getError_code())){
            // Recording the path before throwing lets the next getNextPath choose a different one.
            HttpMethods.getInstance().getServiceHub().addRunedPath();
            //这里用一个自定义异常处理
            throw new ApiException(Integer.valueOf(t.getError_code()));
        }
        String userId = "";
        String sessionId = "";
        String p2pVerifyCode1 = "";
        String p2pVerifyCode2 = "";

        String vasToken = "";

        int iUserId = 0;
        int iSessionId = 0;
        int iP2PVerifyCode1 = 0;
        int iP2PVerifyCode2 = 0;

        //登录需要保存userId 和sessionId，一些p2p的参数。默认userid sessionid是0，所以这里判断我只判断sessionID
        if (webType == TYPE_LOGIN && t.getError_code().equals("0")){
            // Accepts a LoginGResult as is, but a LoginResult only when its data is non-null; any
            // other result type is returned untouched.
            if ((t instanceof LoginResult || t instanceof LoginGResult)
                    && (!(t instanceof LoginResult) || ((LoginResult) t).getData() != null)) {
                switch (webType) {
                    case TYPE_LOGIN:
                        //登录请求，保存userId和sessionId
                        if (t instanceof LoginResult) {
                            userId = ((LoginResult) t).getUserID();
                            sessionId = ((LoginResult) t).getSessionID();
                            p2pVerifyCode1 = ((LoginResult) t).getP2PVerifyCode1();
                            p2pVerifyCode2 = ((LoginResult) t).getP2PVerifyCode2();

                        } else if (t instanceof LoginGResult) {
                            userId = ((LoginGResult) t).getUserID();
                            sessionId = ((LoginGResult) t).getSessionID();
                            p2pVerifyCode1 = ((LoginGResult) t).getP2PVerifyCode1();
                            p2pVerifyCode2 = ((LoginGResult) t).getP2PVerifyCode2();

                        }

                        // The login flag needs only a session id, while the id and token saves
                        // below need all four fields.
                        if (!TextUtils.isEmpty(sessionId)) {
                            //保存登录状态
                            HttpRegistrant.getInstance().saveIsToLogin(true);
                        }
                        // This block runs only with all four fields present, but the token save
                        // after it runs regardless, storing an empty token when any field is
                        // missing.
                        if (!TextUtils.isEmpty(sessionId) && !TextUtils.isEmpty(p2pVerifyCode1) && !TextUtils.isEmpty(p2pVerifyCode2)
                                && !TextUtils.isEmpty(userId) ){
                            // The values must be decimal ints; anything else makes parseInt throw
                            // out of apply before the id and token saves.
                            iUserId = Integer.parseInt(userId);
                            iSessionId = Integer.parseInt(sessionId);
                            iP2PVerifyCode1 = Integer.parseInt(p2pVerifyCode1);
                            iP2PVerifyCode2 = Integer.parseInt(p2pVerifyCode2);

                            // Each field becomes eight lowercase hex digits: user 255, session 1
                            // and codes 16 and 0 give 000000ff000000010000001000000000.
                            vasToken = HttpUtils.numToHex32(iUserId) + HttpUtils.numToHex32(iSessionId)
                                    + HttpUtils.numToHex32(iP2PVerifyCode1) + HttpUtils.numToHex32(iP2PVerifyCode2);

                            HttpRegistrant.getInstance().saveUserIdAndSessionId(userId, sessionId);
                        }
                        //新增vasToken生成，保存
                        HttpRegistrant.getInstance().saveVasToken(vasToken);
                        break;
                }
            }
        }
        return t;
    }

}
