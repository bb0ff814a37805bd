// Stand-in for the unserved TG / BriroLin camera SDK (com.brirolin, com.tg): only the members this app and the tree's com/brirolin files use.
package com.brirolin.core.device.facade;

import java.util.List;

/** How to reach a camera: what the platform hands out for connecting. */
public class ConnectionInfo {
    private String password;
    private String p2pType;
    private String p2pId;
    private String p2pPlatform;
    private String relay;
    private List<Object> iceServers;
    private String p2pStateserver;
    private String tgwebrtc2;

    public String getPassword() {
        return password;
    }

    public String getP2pType() {
        return p2pType;
    }

    public String getP2pId() {
        return p2pId;
    }

    public void setP2pId(String p2pId) {
        this.p2pId = p2pId;
    }

    public String getP2pPlatform() {
        return p2pPlatform;
    }

    public String getRelay() {
        return relay;
    }

    public List<Object> getIceServers() {
        return iceServers;
    }

    public String getP2pStateserver() {
        return p2pStateserver;
    }

    public String getTgwebrtc2() {
        return tgwebrtc2;
    }
}
