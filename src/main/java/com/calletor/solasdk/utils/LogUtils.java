/*
 * Every logging method has an empty body, so calls print nothing whatever the tag or content;
 * DEBUG_ENABLED is a compile-time constant fixed at false.
 */
package com.calletor.solasdk.utils;

/**
 * 日志输出已关闭，所有方法均不做任何操作。
 */
public class LogUtils {

    public static final boolean DEBUG_ENABLED = false;

    public static void d(String tag, String content) {
    }

    public static void e(String tag, String content) {
    }

    public static void i(String tag, String content) {
    }

    public static void v(String tag, String content) {
    }

    public static void w(String tag, String content) {
    }

    public static final int MAX_LOG_LENGTH = 3000;
}
