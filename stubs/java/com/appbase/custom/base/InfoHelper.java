// Stand-in for the unserved TG camera SDK base types (com.appbase.custom): only the members this app calls.
package com.appbase.custom.base;

public class InfoHelper {

    /** Header of one media frame in a cloud recording. */
    public static class McFrameHeader {
        public int mediaType;
        public int keyFrame;
        public int length;
        public int timestamp;
        public int encodeType;
    }
}
