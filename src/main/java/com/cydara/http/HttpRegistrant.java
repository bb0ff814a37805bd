/*
 * Keeps the app's identity and session values in shared preferences through SharedPrefreUtils,
 * behind one lazily created instance. init must run first: it stores the context that every other
 * method reads and writes with, saves the app id, token and version, and hands the same context to
 * HttpSender. The other getters and savers each read or write preference keys, and setDomainNames
 * forwards the list to ServicePath.
 */
package com.cydara.http;

import android.content.Context;
import android.text.TextUtils;

import com.cydara.utils.SharedPrefreUtils;

import java.util.List;

public class HttpRegistrant {


    public static final String HTTP_APPID = "HTTP_APPID";
    public static final String HTTP_SESSIONID = "HTTP_SESSIONID";
    public static final String HTTP_USERID = "HTTP_USERID";
    public static final String HTTP_APPTOKEN = "HTTP_APPTOKEN";
    public static final String VAS_TOKEN = "TOKEN";
    public static final String APP_VERSION = "APP_VERSION";
    public static final String IS_TO_LOGIN = "IS_TO_LOGIN";

    /**
     * Null until init runs, and every getter and saver passes it to SharedPrefreUtils, so calls
     * made before init use a null context.
     */
    private Context context;

    public static final HttpRegistrant getInstance() {
        return HttpRegistrantHolder.INSTANCE;
    }


    /**
     * 初始化
     *
     * @param context 上下文
     * @param appId   AppId
     * @param apptoken     AppKey
     * @param appVersion 软件版本
     */
    public void init(Context context, String appId, String apptoken, String appVersion) {
        this.context = context;
        saveAPPIDAndToken(appId, apptoken, appVersion);
        HttpSender.getInstance().initContext(context);
    }


    /**
     * Reads the stored id and token first and rewrites each one only when it is empty or differs
     * from the given value; the version is written on every call.
     */
    private void saveAPPIDAndToken(String appId, String apptoken, String appVersion) {
        String httpAppid = SharedPrefreUtils.getInstance().getStringData(context, HTTP_APPID);
        String httpApptoken = SharedPrefreUtils.getInstance().getStringData(context, HTTP_APPTOKEN);
        SharedPrefreUtils.getInstance().putStringData(context, APP_VERSION, appVersion);
        if (TextUtils.isEmpty(httpAppid)||!httpAppid.equals(appId)){
            SharedPrefreUtils.getInstance().putStringData(context, HTTP_APPID, appId);
        }
        if (TextUtils.isEmpty(httpApptoken)||!httpApptoken.equals(apptoken)){
            SharedPrefreUtils.getInstance().putStringData(context, HTTP_APPTOKEN, apptoken);
        }
    }

    public String getAPPID() {
        return SharedPrefreUtils.getInstance().getStringData(context, HTTP_APPID);
    }

    public String getAPPTOKEN(){
        return SharedPrefreUtils.getInstance().getStringData(context, HTTP_APPTOKEN);
    }

    public String getVasToken() {
        return SharedPrefreUtils.getInstance().getStringData(context, VAS_TOKEN);
    }

    public void saveVasToken(String token) {
        SharedPrefreUtils.getInstance().putStringData(context, VAS_TOKEN, token);
    }


    /**
     * 切换域名使用
     */
    public HttpRegistrant setDomainNames(List<String> domainNames) {
        ServicePath.getInstance().setCloud_links_Service(domainNames);
        return this;
    }

    public static class HttpRegistrantHolder {
        /**
         * Created when the holder class is first loaded, which the JVM does once, on the first
         * getInstance call.
         */
        private static final HttpRegistrant INSTANCE = new HttpRegistrant();

        private HttpRegistrantHolder() {}
    }

    /**
     * 保存是否登陆
     */
    public void saveIsToLogin(boolean isLogin) {
        // HttpSender reads this flag on each request to decide whether UserID and SessionID go on
        // it.
        SharedPrefreUtils.getInstance().putBooleanData(context, IS_TO_LOGIN,isLogin);
    }


    /**
     * 保存UserId 和 SessionId
     */
    public void saveUserIdAndSessionId(String userId, String sessionId) {
        SharedPrefreUtils.getInstance().putStringData(context,HTTP_USERID,userId);
        SharedPrefreUtils.getInstance().putStringData(context,HTTP_SESSIONID,sessionId);
    }

}
