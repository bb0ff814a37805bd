/*
 * Static helpers for ending a session and for choosing language-specific web page addresses. The
 * two session methods clear stored login state, close every activity, disconnect the gateway, stop
 * the lock, camera and device-discovery services, and then open LoginActivity. Each of the five
 * address getters asks LanguageUtils for the server language code and picks a Chinese or an
 * English variant of one fixed page.
 */
package com.calletor.solaiot.utils;

import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.ActivityUtils;
import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.module.account.LoginActivity;
import com.calletor.solaiot.service.AutoFindDeviceService;
import com.calletor.solaiot.service.CameraService;
import com.calletor.solaiot.service.TTLockService;

public class BaseUtils {

    /**
     * 注销当前用户
     */
    public static void cancelUser(Context context) {
        // Clears the login flag and the stored phone number, password and token, so the login
        // screen opened at the end starts with no saved credentials.
        MySpUtils.saveIsLogin(false);
        MySpUtils.removePhoneNumber();
        MySpUtils.removePassword();
        MySpUtils.removeAccountToken();
        // Activities are closed before the login screen is started at the end, so the new
        // LoginActivity is not finished along with them.
        ActivityUtils.finishAllActivities();
        //断开当前网关连接
        MyApplication.getInstance().closeGateway();
        //停止service
        TTLockService.getInstance().stopService();
        AutoFindDeviceService.INSTANCE.stopService();
        CameraService.getInstance().stopService();
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    /**
     * 退出并登录
     */
    public static void logOutAndLogIn(Context context) {
        // Unlike cancelUser, this does not remove phone number, password or token through
        // MySpUtils; it clears the selected floor and room, and login data is cleared through
        // AppCacheUtils.deleteLoginData instead.
        MySpUtils.removeSelectFloorName();
        MySpUtils.removeSelectFloorId();
        MySpUtils.removeSelectRoomName();
        MySpUtils.removeSelectRoomId();
        MySpUtils.saveIsLogin(false);
        AppCacheUtils.getInstance().deleteLoginData();
        ActivityUtils.finishAllActivities();
        //断开当前网关连接
        MyApplication.getInstance().closeGateway();
        //停止锁service
        TTLockService.getInstance().stopService();
        //停止摄像头service
        CameraService.getInstance().stopService();
        //停止智能设备service
        AutoFindDeviceService.INSTANCE.stopService();
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    public static String getXiaoDuUrl() {
        String language = LanguageUtils.getLanguageToServer(MyApplication.getInstance());
        String url;
        // Both "zh" and "cn" select the Chinese page; any other code, such as "en" or "fr", falls
        // back to English. The getters below use the same test.
        if (language.equals("zh") || language.equals("cn")) {
            url = "http://app.example/smarthome/voice/index" + "?language=cn";
        } else {
            url = "http://app.example/smarthome/voice/index" + "?language=en";
        }
        return url;
    }

    public static String getFamilyQRCodeUrl() {
        String language = LanguageUtils.getLanguageToServer(MyApplication.getInstance());
        String url;
        if (language.equals("zh") || language.equals("cn")) {
            url = "http://app.example/smarthome/help/home" + "?language=cn";
        } else {
            url = "http://app.example/smarthome/help/home" + "?language=en";
        }
        return url;
    }


    public static String getServiceAgreementUrl() {
        String language = LanguageUtils.getLanguageToServer(MyApplication.getInstance());
        String url;
        if (language.equals("zh") || language.equals("cn")) {
            url = "http://app.example/smarthome/villa/cn.html";
        } else {
            url = "http://app.example/smarthome/villa/en.html";
        }
        return url;
    }

    public static String getPrivacyAgreementUrl() {
        String language = LanguageUtils.getLanguageToServer(MyApplication.getInstance());
        String url;
        if (language.equals("zh") || language.equals("cn")) {
            url = "http://app.example/smarthome/privacy/cn.html";
        } else {
            url = "http://app.example/smarthome/privacy/en.html";
        }
        return url;
    }

    public static String getCommonProblemUrl() {
        String language = LanguageUtils.getLanguageToServer(MyApplication.getInstance());
        String url;
        if (language.equals("zh") || language.equals("cn")) {
            // This page takes its language as an l parameter in locale form, zh-cn or en-us,
            // rather than the language=cn/en form used by the getters above.
            url = "http://app.example/smarthome/help/index" + "?l=zh-cn";
        } else {
            url = "http://app.example/smarthome/help/index" + "?l=en-us";
        }
        return url;
    }
}
