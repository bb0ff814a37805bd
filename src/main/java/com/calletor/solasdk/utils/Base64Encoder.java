/*
 * Encodes bytes as padded standard Base64 text with no line breaks, using the JDK basic encoder.
 */
package com.calletor.solasdk.utils;

import java.util.Base64;

/**
 * Base64编码
 */
public class Base64Encoder {

    public static String encode(byte[] bytes) {
        return Base64.getEncoder().encodeToString(bytes);
    }
}
