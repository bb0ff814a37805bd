// Stand-in for the PPCS (CS2 P2P) native library's Java face: only the members the tree's Cs2Camera uses.
package com.p2p.pppp_api;

/** What the library tells of an open session (left unset: the stand-in session has no network addresses). */
public class st_PPCS_Session {
    private String myWanIP;
    private String remoteIP;
    private int remotePort;
    private int mode;

    public String getMyWanIP() {
        return myWanIP;
    }

    public String getRemoteIP() {
        return remoteIP;
    }

    public int getRemotePort() {
        return remotePort;
    }

    /** 0: P2P, 1: relay. */
    public int getMode() {
        return mode;
    }
}
