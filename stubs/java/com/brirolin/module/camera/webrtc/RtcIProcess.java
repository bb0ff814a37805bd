// Stand-in for the unserved TG / BriroLin camera SDK (com.brirolin, com.tg): only the members the tree's com/brirolin/module/camera/webrtc files use.
package com.brirolin.module.camera.webrtc;

import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.tg.appcommon.android.TGLog;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The engines' side of the signalling socket, which runs as a service (the tree's SocketIoConnection,
 * left out of the build): messages go to the service's Messenger (connection), its events and the
 * devices' signals come back through RtcIProcessHandler. Made on the main thread.
 */
public final class RtcIProcess {
    private static RtcIProcess instance;

    public final Map<String, RtcIProcessListener> listeners = new ConcurrentHashMap<>();
    /** The socket service's Messenger; null while the service is not bound (it never is here). */
    public Messenger connection;
    private final Messenger replies = new Messenger(new RtcIProcessHandler(this));

    public static synchronized RtcIProcess getInstance() {
        if (instance == null) {
            instance = new RtcIProcess();
        }
        return instance;
    }

    public void addRtcIProcessListener(String uid, RtcIProcessListener listener) {
        listeners.put(uid, listener);
    }

    public void sendMessage(String msg) {
        Messenger service = connection;
        if (service == null) {
            TGLog.i("RtcIProcess", "no socket service, dropped: " + msg);
            return;
        }
        Message message = Message.obtain(null, 1);
        Bundle data = new Bundle();
        data.putString("RtcIProcess_bundle_data", msg);
        message.setData(data);
        message.replyTo = replies;
        try {
            service.send(message);
        } catch (RemoteException e) {
            connection = null;
        }
    }
}
