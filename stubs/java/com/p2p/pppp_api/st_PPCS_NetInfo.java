// Stand-in for the PPCS (CS2 P2P) native library's Java face: only the members the tree's Cs2Camera uses.
package com.p2p.pppp_api;

/** What the library's network check found (left unset: the stand-in reaches no P2P server). */
public class st_PPCS_NetInfo {
    private byte bFlagInternet;
    private byte bFlagHostResolved;
    private byte bFlagServerHello;
    private byte NAT_Type;
    private String myWanIP;
    private String myLanIP;

    public byte getbFlagInternet() {
        return bFlagInternet;
    }

    public byte getbFlagHostResolved() {
        return bFlagHostResolved;
    }

    public byte getbFlagServerHello() {
        return bFlagServerHello;
    }

    public byte getNAT_Type() {
        return NAT_Type;
    }

    public String getMyWanIP() {
        return myWanIP;
    }

    public String getMyLanIP() {
        return myLanIP;
    }
}
