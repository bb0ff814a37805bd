/*
 * Resolves the saved language setting to a Locale and applies it. getLocale maps an empty or
 * "system" value to the device's first locale, and otherwise builds a Locale from language and
 * country. setApplicationLocale pushes that locale into the JVM default and the context's
 * resources, and getLanguageToServer reduces it to a bare language code.
 */
package com.calletor.solaiot.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;

import java.util.Locale;

/**
 * 语言工具类：读取保存的语言，把它应用到界面，并给出上报服务器的语言标识
 */
public class LanguageUtils {

    /**
     * 获取保存的语言（"system" 表示跟随系统）
     */
    public static String getLanguage(Context context) {
        return MySpUtils.getLanguage(context);
    }

    /**
     * 语言对应的Locale，"system" 取系统语言
     */
    private static Locale getLocale(String language, String country) {
        if (TextUtils.isEmpty(language) || language.equals("system")) {
            // Resources.getSystem reads the device-wide configuration rather than the passed
            // context's, so a locale applied earlier by setApplicationLocale is not picked up
            // here.
            return Resources.getSystem().getConfiguration().getLocales().get(0);
        }
        return new Locale(language, country);
    }

    /**
     * 设置应用语言，返回按该语言配置的Context
     */
    public static Context setApplicationLocale(Context context, String language, String country) {
        Locale locale = getLocale(language, country);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        configuration.setLayoutDirection(locale);
        // The resources are updated in place and a configured context is also returned, so both
        // the passed context and the returned one use the new locale.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return context.createConfigurationContext(configuration);
    }

    /**
     * 上报服务器和网关的语言
     */
    public static String getLanguageToServer(Context context) {
        // Country is passed empty because only the language code is returned. For example, a saved
        // "zh" yields "zh", and "system" yields the device's primary language code.
        return getLocale(getLanguage(context), "").getLanguage();
    }
}
