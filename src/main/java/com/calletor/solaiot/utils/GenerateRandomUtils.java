/*
 * Builds random account strings from fixed alphabets using one shared SecureRandom. randomString
 * draws each character independently and uniformly, and both public methods join fixed-length
 * pieces.
 */
package com.calletor.solaiot.utils;

import java.security.SecureRandom;

/**
 * 生成随机账号（邮箱格式）和密码，用于自动注册第三方平台账号
 */
public class GenerateRandomUtils {

    private static final String LETTERS = "abcdefghijklmnopqrstuvwxyz";
    private static final String DIGITS = "0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    private static String randomString(String chars, int length) {
        StringBuilder builder = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            builder.append(chars.charAt(RANDOM.nextInt(chars.length())));
        }
        return builder.toString();
    }

    /**
     * 随机邮箱
     */
    public static String generateEmail() {
        // Gives 4 lowercase letters, then 8 lowercase letters or digits, then the fixed domain, so
        // there are 12 random characters before the @.
        return randomString(LETTERS, 4) + randomString(LETTERS + DIGITS, 8) + "@example.com";
    }

    /**
     * 随机密码（字母加数字）
     */
    public static String generatPassword() {
        // Six letters of either case followed by six digits, so every password is 12 characters
        // long and ends in digits.
        return randomString(LETTERS + LETTERS.toUpperCase(), 6) + randomString(DIGITS, 6);
    }
}
