// Stand-in for the unserved TG / BriroLin camera SDK (com.brirolin, com.tg): only the members the tree's com/tg files use.
package com.brirolin.core.camera.base.tookit;

import com.tg.appcommon.android.TGLog;

/** Follows the P2P state server's view of a device while it is being connected; here it writes to the log only. */
public class PeerServerLogging {
    private final String uid;
    private final String stateServer;
    private final String p2pid;

    public PeerServerLogging(String uid, String stateServer, String p2pid) {
        this.uid = uid;
        this.stateServer = stateServer;
        this.p2pid = p2pid;
    }

    public void start() {
        TGLog.i("PeerServerLogging", "start " + uid + " " + p2pid + " at " + stateServer);
    }

    public void stop() {
        TGLog.i("PeerServerLogging", "stop " + uid);
    }
}
