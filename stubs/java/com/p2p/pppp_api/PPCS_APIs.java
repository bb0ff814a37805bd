// Stand-in for the PPCS (CS2 P2P) native library's Java face, which is not served: only the members the tree's
// com/tg/app/camera/Cs2Camera uses. The camera it reaches is present (com.tg.app.camera.Camera): a session opens for
// any device id once the library is initialised; the camera sends nothing over it (its answers come through Camera).
package com.p2p.pppp_api;

import android.text.TextUtils;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class PPCS_APIs {
    // return codes, as the library documents them
    private static final int ERROR_PPCS_SUCCESSFUL = 0;
    private static final int ERROR_PPCS_NOT_INITIALIZED = -1;
    private static final int ERROR_PPCS_ALREADY_INITIALIZED = -2;
    private static final int ERROR_PPCS_TIME_OUT = -3;
    private static final int ERROR_PPCS_INVALID_ID = -4;
    private static final int ERROR_PPCS_INVALID_SESSION_HANDLE = -11;

    private static volatile boolean initialized;
    private static final Set<Integer> sessions = ConcurrentHashMap.newKeySet();

    private PPCS_APIs() {
    }

    public static synchronized int PPCS_Initialize(byte[] parameter) {
        if (initialized) {
            return ERROR_PPCS_ALREADY_INITIALIZED;
        }
        initialized = true;
        return ERROR_PPCS_SUCCESSFUL;
    }

    public static synchronized int PPCS_DeInitialize() {
        initialized = false;
        sessions.clear();
        return ERROR_PPCS_SUCCESSFUL;
    }

    /** Opens a session to the device: its handle (the lowest free one), or an error code. */
    public static int PPCS_Connect(String did, byte enableLanSearch, int udpPort) {
        if (!initialized) {
            return ERROR_PPCS_NOT_INITIALIZED;
        }
        if (TextUtils.isEmpty(did)) {
            return ERROR_PPCS_INVALID_ID;
        }
        int handle = 0;
        while (!sessions.add(handle)) {
            handle++;
        }
        return handle;
    }

    public static int PPCS_ConnectByServer(String did, byte enableLanSearch, int udpPort, String serverString) {
        return PPCS_Connect(did, enableLanSearch, udpPort);
    }

    public static int PPCS_Check(int session, st_PPCS_Session info) {
        return sessions.contains(session) ? ERROR_PPCS_SUCCESSFUL : ERROR_PPCS_INVALID_SESSION_HANDLE;
    }

    public static int PPCS_NetworkDetect(st_PPCS_NetInfo info, int udpPort) {
        return initialized ? ERROR_PPCS_SUCCESSFUL : ERROR_PPCS_NOT_INITIALIZED;
    }

    /** Nothing waits to be sent: the written bytes leave at once. */
    public static int PPCS_Check_Buffer(int session, byte channel, int[] writeSize, int[] readSize) {
        return sessions.contains(session) ? ERROR_PPCS_SUCCESSFUL : ERROR_PPCS_INVALID_SESSION_HANDLE;
    }

    public static int PPCS_Write(int session, byte channel, byte[] data, int size) {
        return sessions.contains(session) ? size : ERROR_PPCS_INVALID_SESSION_HANDLE;
    }

    /** The camera sends nothing over the session, so a read times out (after timeoutMs). */
    public static int PPCS_Read(int session, byte channel, byte[] data, int[] size, int timeoutMs) {
        if (!sessions.contains(session)) {
            return ERROR_PPCS_INVALID_SESSION_HANDLE;
        }
        size[0] = 0;
        try {
            Thread.sleep(timeoutMs);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return ERROR_PPCS_TIME_OUT;
    }

    public static int PPCS_Close(int session) {
        return sessions.remove(session) ? ERROR_PPCS_SUCCESSFUL : ERROR_PPCS_INVALID_SESSION_HANDLE;
    }

    public static int PPCS_ForceClose(int session) {
        return PPCS_Close(session);
    }
}
