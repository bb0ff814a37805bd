// Stand-in for the unserved TG / BriroLin camera SDK (com.brirolin, com.tg): only the members the tree's com/brirolin files use.
package com.brirolin.module.camera.relay;

import com.tg.app.camera.Camera;

/** A camera reached through the platform's relay server (the camera itself is the present Camera). */
public class Rcclt2Camera extends Camera {
    public final String relay;

    public Rcclt2Camera(String uid, String p2pid, String deviceName, String password, String relay) {
        super(uid, password);
        this.p2pid = p2pid;
        this.deviceName = deviceName;
        this.relay = relay;
    }
}
