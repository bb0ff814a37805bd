// Stand-in for the unserved TG / BriroLin camera SDK (com.brirolin, com.tg): only the members this app and the tree's com/brirolin and com/tg files use.
package com.tg.app.camera;

import com.tg.app.util.BizLogWrapper;
import com.tg.appcommon.android.TGLog;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The base of the P2P engines (PPCS, WebRTC): connect() runs the engine's startConnect() on the
 * thread "thread_p2p_connect"; once the engine's session is open it sends the password, which the
 * camera takes (Camera.passwordAccepted). The camera's answers reach the app through the Camera
 * itself, so the command thread reads nothing from the session.
 */
public abstract class P2pCamera extends Camera {
    public int connectionState;
    public boolean isLPReconnect;
    public boolean isRunningRecvIOCtrlThread;
    public String myWanIP;
    public String remoteIp;
    public int remotePort;
    public String mode;
    public int chIndexForSendAudio;
    public int timeout_ms = 1000;
    public boolean iFrameFirst;
    public final ExecutorService executorService = Executors.newSingleThreadExecutor();
    private byte lanSearchMode;
    private Thread connecting;

    public P2pCamera(String uid, String p2pid, String deviceName, String password) {
        super(uid, password);
        this.p2pid = p2pid;
        this.deviceName = deviceName;
        sessionID = -1;
    }

    public abstract void startConnect();

    public abstract String getTag();

    public abstract int sendIOCtrl(IOCtrlMsg msg);

    public abstract int recvIOCtrlFromDeviceHandle();

    public abstract byte[] readP2PData(byte channel, int size);

    public abstract void sendAudioData(byte[] buf, int offset, int length);

    public abstract void sendVideoFrame(byte[] frame);

    public abstract void sessionClose();

    public abstract void sessionForceClose();

    @Override
    public void connect() {
        if (isConnected()) {
            super.connect();
            return;
        }
        connectionState = STATE_CONNECTING;
        receiveUpdateConnectStates(STATE_CONNECTING);
        if (connecting == null || !connecting.isAlive()) {
            connecting = new Thread(this::startConnect, "thread_p2p_connect");
            connecting.start();
        }
    }

    @Override
    public void disconnect() {
        disconnectInternal();
    }

    public void disconnectInternal() {
        isRunningRecvIOCtrlThread = false;
        sessionClose();
        super.disconnect();
    }

    public void quitThread(boolean isForce) {
        isRunningRecvIOCtrlThread = false;
    }

    public void createIOCtrlThread() {
        isRunningRecvIOCtrlThread = true;
    }

    /** Sends checkPwd over the open session; the camera takes it. */
    public void sendPwd() {
        connectionState = STATE_CONNECTED;
        passwordAccepted();
    }

    public boolean sendPasswordWithLiveStreamingEnabled() {
        return false;
    }

    public void startSpeaking() {
        TGLog.i(getTag(), "speaking on channel " + chIndexForSendAudio);
    }

    public void clearBuffer(int channel) {
    }

    public void findAVFrames(int channel) {
    }

    public boolean isReadChannelRuning(int channel) {
        return isRunningRecvIOCtrlThread;
    }

    public void recvIOCtrlFromDeviceContentHandle(int type, byte[] data) {
        TGLog.i(getTag(), "ioctrl from device: " + getCmdInfo(type) + " " + (data == null ? 0 : data.length));
    }

    public String getCmdInfo(int type) {
        return "0x" + Integer.toHexString(type);
    }

    public boolean hasOutSideListener() {
        return cameraAVListener != null;
    }

    public void checkP2pSessionTimeOut() {
    }

    public void checkP2pVideoTimeOut(int channel) {
    }

    public void sessionTimeOutFixed() {
    }

    public void setEnableLanSearch(byte mode) {
        lanSearchMode = mode;
    }

    public byte getEnableLanSearch() {
        return lanSearchMode;
    }

    public boolean isEnableLanSearch() {
        return enableLanSearch;
    }

    public String getDevice_type() {
        return device_type;
    }

    public String getP2pStatus(int code) {
        return String.valueOf(code);
    }

    /** An IO control message as sent: 4-byte little-endian type, 4-byte length, then the data. */
    public byte[] sendIOCtrlPaket(IOCtrlMsg msg) {
        byte[] data = msg.data == null ? new byte[0] : msg.data;
        return ByteBuffer.allocate(8 + data.length).order(ByteOrder.LITTLE_ENDIAN)
                .putInt(msg.type).putInt(data.length).put(data).array();
    }

    /** The G.711a samples buf[offset, offset + length) as one audio frame. */
    public byte[] audioPacketG711aFrame(byte[] buf, int offset, int length) {
        return Arrays.copyOfRange(buf, offset, offset + length);
    }

    public void uploadP2pConnected(Map<String, String> params) {
        BizLogWrapper.uploadLogN("p2p_connected", uid + " " + params);
    }

    public void uploadP2pFailed(String key, Map<String, String> params) {
        BizLogWrapper.uploadLogN(key, uid + " " + params);
    }
}
