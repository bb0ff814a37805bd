// Stand-in for the unserved Aliyun networking helper (anet.channel.util): only the members this app calls.
package anet.channel.util;

public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isNotBlank(String s) {
        return s != null && !s.trim().isEmpty();
    }
}
