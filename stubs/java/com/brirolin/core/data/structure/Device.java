// Stand-in for the unserved TG / BriroLin camera SDK (com.brirolin, com.tg): only the members this app and the tree's com/brirolin files use.
package com.brirolin.core.data.structure;

import java.util.List;
import java.util.Map;

/** What the platform knows of one camera, for connecting to it. */
public class Device {
    private String uuid;
    private String name;
    private Map<String, String> abilities;
    private String attributes;
    private String password;
    private String p2pType;
    private String p2pId;
    private String p2pPlatform;
    private String relay;
    private List<Object> iceServers;
    private String p2pStateServer;
    private String tgwebrtc2;
    // what the platform's device list tells (the app builds its Device from the two queries alone)
    private long id;
    private int preConnect;
    private String productType;
    private boolean online;
    private boolean share;
    private String decryptKey;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Map<String, String> getAbilities() {
        return abilities;
    }

    public void setAbilities(Map<String, String> abilities) {
        this.abilities = abilities;
    }

    public String getAttributes() {
        return attributes;
    }

    public void setAttributes(String attributes) {
        this.attributes = attributes;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getP2pType() {
        return p2pType;
    }

    public void setP2pType(String p2pType) {
        this.p2pType = p2pType;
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

    public void setP2pPlatform(String p2pPlatform) {
        this.p2pPlatform = p2pPlatform;
    }

    public String getRelay() {
        return relay;
    }

    public void setRelay(String relay) {
        this.relay = relay;
    }

    public List<Object> getIceServers() {
        return iceServers;
    }

    public void setIceServers(List<Object> iceServers) {
        this.iceServers = iceServers;
    }

    public String getP2pStateServer() {
        return p2pStateServer;
    }

    public void setP2pStateServer(String p2pStateServer) {
        this.p2pStateServer = p2pStateServer;
    }

    public String getTgwebrtc2() {
        return tgwebrtc2;
    }

    public void setTgwebrtc2(String tgwebrtc2) {
        this.tgwebrtc2 = tgwebrtc2;
    }

    public long getId() {
        return id;
    }

    public int getPreConnect() {
        return preConnect;
    }

    public String getProductType() {
        return productType;
    }

    public boolean isOnlineValue() {
        return online;
    }

    public boolean online() {
        return online;
    }

    public boolean ownByShare() {
        return share;
    }

    public String getDecryptKey() {
        return decryptKey;
    }
}
