/*
 * Static helpers for the HTTP layer: reading and packing the stored app version, matching response
 * codes that require a resend, formatting ints as hex, and producing locale tags from the device
 * configuration.
 */
package com.cydara.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;

import java.util.regex.Pattern;

public class HttpUtils {
    public static final String TAG = "cydara";

    public static String getVersion(Context combinedContext){
        String version = SharedPrefreUtils.getInstance().getStringData(combinedContext,"APP_VERSION");
        if(TextUtils.isEmpty(version)){
            return "";
        }
        return version;
    }

    // 取得位处理版本号
    public static String getBitProcessingVersion(Context ctx) {
        try {
            String sv = HttpUtils.getVersion(ctx);
            String[] s = sv.split("\\.");
            int l = (Integer.parseInt(s[0]) << 24) | (Integer.parseInt(s[1]) << 16) | (Integer.parseInt(s[2]) << 8) | (Integer.parseInt(s[3]));
            return String.valueOf(l);
        } catch (Exception e) {
            return "9999";
        }
    }

    /**
     * 服务器需要重新发送时的状态码
     */
    public static boolean whetherReSend(String error_code){
        // A null code matches none of these and yields false.
        if ("10901040".equals(error_code) || "109013E9".equals(error_code) || "1".equals(error_code) || "29".equals(error_code)
                || "404".equals(error_code) || "500".equals(error_code) || "998".equals(error_code) || "999".equals(error_code) || "1001".equals(error_code)){
            return true;
        }else {
            return false;
        }
    }

    /**
     * 判断字符串是否为数字
     * Android工具类之判断字符串是否为数字
     */
    public static boolean isNumeric(String str) {
        if (str == null) {
            return false;
        } else {
            // Because * allows zero digits, the empty string counts as numeric; signs and decimal
            // points do not.
            return Pattern.compile("[0-9]*").matcher(str).matches();
        }
    }

    public static String numToHex32(int i) {
        // Zero-padded lowercase, with two's complement for negatives: 255 gives 000000ff and -1
        // gives ffffffff.
        return String.format("%08x", i);
    }

    /*
     *国家语言标记
     */
    public static String getCountryLanguage(Context ctx){
        Configuration conf = ctx.getResources().getConfiguration();
        return conf.locale.getLanguage()+"-"+conf.locale.getCountry();
    }

    /*
     *语言标记，中文时带国家
     */
    public static String getLanguage(Context ctx){
        Configuration conf = ctx.getResources().getConfiguration();
        String currentLanguage =  conf.locale.getLanguage();
        // Only Chinese locales keep the country, giving zh-CN but plain en.
        String correctlanguage = currentLanguage.contains("zh") ? currentLanguage + "-" + conf.locale.getCountry() : currentLanguage;

        return correctlanguage;
    }
}
