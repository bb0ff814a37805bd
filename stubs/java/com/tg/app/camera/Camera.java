// Stand-in for the unserved TG / BriroLin camera SDK (com.brirolin, com.tg): only the members this app and the tree's com/brirolin files use.
package com.tg.app.camera;

import android.os.Handler;
import android.os.Looper;

import com.tg.data.media.OnICameraAVListener;
import com.tg.data.media.OnICameraListener;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * One camera, present and reachable: connect() reaches it (states 1, then 2 to the listeners, on
 * the main thread) and disconnect() leaves it. It keeps the settings it is given, which the
 * universal instructions read and write while it is connected. It sends no media frames. The
 * engines (P2pCamera) open their session first and then hand the password to passwordAccepted().
 */
public class Camera {
    /** Connection states reported to OnICameraListener.receiveUpdateConnectStates. */
    public static final int STATE_CONNECTING = 1;
    public static final int STATE_CONNECTED = 2;

    public final String uid;
    public String checkPwd;
    public int sessionID;
    public int preConnect;
    /** What the platform tells of the device (CameraHub copies it from the Device). */
    public long deviceId;
    public String deviceName;
    public String device_type;
    public boolean is_online;
    public String deviceAttrs;
    public boolean isShared;
    public String desKey;
    public String p2pid;
    public String p2pPlatform;
    public boolean lowPowerDevice;
    /** Reached on the local network (the device's AP or the LAN) rather than through the platform. */
    public boolean enableLanSearch;
    public OnICameraAVListener cameraAVListener;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final CopyOnWriteArraySet<OnICameraListener> listeners = new CopyOnWriteArraySet<>();
    private final Map<String, Object> settings = new ConcurrentHashMap<>();
    private volatile boolean connected;
    private static int sessions;

    public Camera(String uid, String password) {
        this.uid = uid;
        this.checkPwd = password;
    }

    public boolean isConnected() {
        return connected;
    }

    public void connect() {
        if (connected) {
            receiveUpdateConnectStates(STATE_CONNECTED);
            return;
        }
        synchronized (Camera.class) {
            sessionID = ++sessions;
        }
        receiveUpdateConnectStates(STATE_CONNECTING);
        passwordAccepted();
    }

    /** The camera takes the password of the open session: connected from now on. */
    protected void passwordAccepted() {
        main.post(() -> {
            connected = true;
            for (OnICameraListener l : listeners) {
                l.receiveUpdateConnectStates(STATE_CONNECTED);
            }
        });
    }

    public void disconnect() {
        connected = false;
        main.removeCallbacksAndMessages(null);
    }

    /** The camera checks checkPwd again; it takes the password it is given. */
    public void reSendPwd() {
    }

    public void setPreConnect(int preConnect) {
        this.preConnect = preConnect;
    }

    public void setLowPowerDevice(boolean lowPowerDevice) {
        this.lowPowerDevice = lowPowerDevice;
    }

    public void enableLanSearch() {
        enableLanSearch = true;
    }

    public void registerICameraListener(OnICameraListener listener) {
        listeners.add(listener);
    }

    public void unregisterICameraListener(OnICameraListener listener) {
        listeners.remove(listener);
    }

    public void clearListener() {
        listeners.clear();
    }

    public void registerCameraAVListener(OnICameraAVListener listener) {
        cameraAVListener = listener;
    }

    /** A setting the camera holds, or fallback when it was never set. */
    @SuppressWarnings("unchecked")
    public <T> T setting(String key, T fallback) {
        Object value = settings.get(key);
        return value == null ? fallback : (T) value;
    }

    public void updateSetting(String key, Object value) {
        settings.put(key, value);
    }

    /** Tells the listeners a connection state, on the main thread. */
    public void receiveUpdateConnectStates(int state) {
        main.post(() -> {
            for (OnICameraListener l : listeners) {
                l.receiveUpdateConnectStates(state);
            }
        });
    }
}
