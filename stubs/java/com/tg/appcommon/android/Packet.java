// Stand-in for the unserved TG camera SDK common helpers (com.tg.appcommon): only the members this app calls.
package com.tg.appcommon.android;

/** Reads integers from byte arrays in little- or big-endian order. */
public final class Packet {

    private Packet() {
    }

    public static int byteArrayToInt_Little(byte[] b) {
        return byteArrayToInt_Little(b, 0);
    }

    public static int byteArrayToInt_Little(byte[] b, int from) {
        return (b[from] & 0xff) | (b[from + 1] & 0xff) << 8 | (b[from + 2] & 0xff) << 16 | (b[from + 3] & 0xff) << 24;
    }

    public static int byteArrayToInt_Big(byte[] b, int from) {
        return (b[from] & 0xff) << 24 | (b[from + 1] & 0xff) << 16 | (b[from + 2] & 0xff) << 8 | (b[from + 3] & 0xff);
    }

    public static short byteArrayToShort_Big(byte[] b, int from) {
        return (short) ((b[from] & 0xff) << 8 | (b[from + 1] & 0xff));
    }
}
