// Stand-in for the unserved TG / BriroLin camera SDK (com.brirolin, com.tg): only the members the tree's com/brirolin files use.
package com.tg.app.camera;

/** Structures of the camera's IO control messages. */
public final class AVIOCTRLDEFs {
    private AVIOCTRLDEFs() {
    }

    /** A date and time as the camera sends it: 2-byte little-endian year, then month, day, weekday, hour, minute, second. */
    public static class STimeDay {
        public final int year;
        public final int month;
        public final int day;
        public final int wday;
        public final int hour;
        public final int minute;
        public final int second;

        public STimeDay(byte[] data) {
            year = (data[0] & 0xff) | (data[1] & 0xff) << 8;
            month = data[2];
            day = data[3];
            wday = data[4];
            hour = data[5];
            minute = data[6];
            second = data[7];
        }
    }
}
