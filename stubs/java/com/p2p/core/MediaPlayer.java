// Stand-in for the unserved Gwell P2P camera SDK (com.p2p.core): only the members this app calls.
// The native media engine: with no stream, its controls have nothing to act on.
package com.p2p.core;

public class MediaPlayer {

    private static final MediaPlayer INSTANCE = new MediaPlayer();

    public static MediaPlayer getInstance() {
        return INSTANCE;
    }

    public static void setP2PLibVersion(int[] contactIds, short[] libVersions, int count) {
    }

    public void native_p2p_control(int handle, int control) {
    }
}
