/*
 * Lazily builds one ICU transliterator on the first call and reuses it afterwards. The method is
 * synchronized, so the lazy creation and every use of the shared instance happen one caller at a
 * time.
 */
package com.calletor.solaiot.utils;

import android.icu.text.Transliterator;
import android.os.Build;

/**
 * 汉字转拼音（系统的ICU转写，Android 10起可用；更早的系统返回原文）
 */
public class PinyinUtils {

    private static Transliterator transliterator;

    /**
     * 获取字符串的拼音（小写，字与字之间以空格分隔），非汉字字符保持原样
     */
    public static synchronized String getPinYin(String text) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return text;
        }
        if (transliterator == null) {
            // The compound ID chains three steps: Han to Latin, then accents stripped to plain
            // ASCII, then lowercase.
            transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII; Lower");
        }
        return transliterator.transliterate(text);
    }
}
