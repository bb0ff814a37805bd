// Stand-in for the unserved Tuya BLE SDK's byte helpers (com.tuya.sdk.bluetooth): only the members this app calls.
package com.tuya.sdk.bluetooth;

public final class ByteUtils {

    private ByteUtils() {
    }

    /** Two lower-case hex digits per byte. */
    public static String bytesToHexString(byte[] bytes) {
        StringBuilder hex = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            hex.append(String.format("%02x", b & 0xFF));
        }
        return hex.toString();
    }
}
