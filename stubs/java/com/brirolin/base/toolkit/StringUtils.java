// Stand-in for the unserved TG / BriroLin camera SDK (com.brirolin, com.tg): only the members the tree's com/brirolin files use.
package com.brirolin.base.toolkit;

import java.security.SecureRandom;

public final class StringUtils {
    private static final String LETTERS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /** length random letters and digits. */
    public static String getRandomStr(int length) {
        StringBuilder out = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            out.append(LETTERS.charAt(RANDOM.nextInt(LETTERS.length())));
        }
        return out.toString();
    }

    /** Whether an ICE candidate's text names an IPv6 address (an address with two or more colons). */
    public static boolean isIPV6Format(String candidate) {
        for (String word : String.valueOf(candidate).split("[\\s\"]+")) {
            if (word.indexOf(':') != word.lastIndexOf(':') && word.matches("[0-9a-fA-F:.%]+")) {
                return true;
            }
        }
        return false;
    }

    /** Whether an ICE candidate's text is a relay (TURN) candidate. */
    public static boolean isRelay(String candidate) {
        return String.valueOf(candidate).contains("typ relay");
    }
}
