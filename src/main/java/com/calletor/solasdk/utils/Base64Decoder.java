/*
 * Turns Base64 text into bytes with the JDK MIME decoder; input that is not valid Base64 throws
 * IllegalArgumentException.
 */
package com.calletor.solasdk.utils;

import java.util.Base64;

/**
 * Base64解码（忽略换行等非Base64字符）
 */
public class Base64Decoder {

    public static byte[] decodeToBytes(String text) {
        return Base64.getMimeDecoder().decode(text);
    }
}
