/*
 * Carries the P2P camera protocol over a WebRTC peer connection that is signalled through a
 * websocket-style client. startConnect makes a fresh random webrtcID and creates a Peer for it in
 * peers through handleMessage("init"). It then blocks on the WebrtcBuffer for a first status and,
 * after the device's answer, for a second one. Incoming signalling is filtered by webrtcID,
 * Base64-decoded where needed, and dispatched through Commands to that peer. Frames and command
 * bytes from the peer are queued in the buffer and read back by readP2PData and
 * recvIOCtrlFromDeviceHandle. webrtcID is the shared key: clearing it makes currentPeer() return
 * null and makes later signalling be ignored.
 */
package com.brirolin.module.camera.webrtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;

import com.brirolin.base.toolkit.DateUtil;
import com.brirolin.base.toolkit.StringUtils;
import com.brirolin.core.camera.base.tookit.ConsoleEvents;
import com.brirolin.module.camera.webrtc.command.Command;
import com.brirolin.module.camera.webrtc.command.Commands;
import com.tg.app.camera.IOCtrlMsg;
import com.tg.app.camera.P2pCamera;
import com.tg.app.util.BizLogWrapper;
import com.tg.appcommon.android.Packet;
import com.tg.appcommon.android.TGLog;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;

/**
 * 改版webrtc 通道的摄像机设备
 */
public class Webrtc2Camera extends P2pCamera implements ClientListener, RtcIProcessListener, OnWebrtcBufferCallback {

    public static final String TAG = "Webrtc2Camera";
    /**
     * Built once per camera in the constructor and used by peerConnection() for every
     * PeerConnection; the WebRTC library needs initSDk's PeerConnectionFactory.initialize to have
     * run before this builder is used.
     */
    public final PeerConnectionFactory factory;
    /**
     * Looked up by message type in handleMessage; a type with no registered command is skipped
     * without error.
     */
    public final Commands commands;

    /**
     * Handed to every new Peer that handleMessage creates.
     */
    public final PeerManager peerManager;

    //包含了房间内的所有客户端
    public final ConcurrentHashMap<String, Peer> peers = new ConcurrentHashMap<>();
    /**
     * Sent as the caller id when onInitializingCall starts the call.
     */
    public final String callerId;
    /**
     * Id returned by startCall; startConnect puts it in the connect report and in the readable
     * status event.
     */
    public volatile String offerId;
    /**
     * Key of the current peer in peers and the id that incoming signalling must carry; a new
     * random value is set per attempt and it is set to null on session close.
     */
    public volatile String webrtcID;

    /**
     * Set after the first successful connect; a websocket "disconnect" tears peers down only once
     * this is true.
     */
    public boolean hasConnected = false;

    /**
     * Passed to the RTCConfiguration of each PeerConnection built by peerConnection().
     */
    public final LinkedList<PeerConnection.IceServer> iceServers = new LinkedList<>();

    /**
     * console 端固定值
     */
    public final String clientKey;

    /**
     * The no-argument Handler is bound to the looper of the thread that constructs the camera; its
     * callbacks are dropped at each startConnect and whenever an "offer" is handled.
     */
    public final Handler handler = new Handler();

    public boolean isSocketConneted = false;

    /**
     * True while a startConnect attempt has not succeeded; a websocket "connect" event with this
     * set and no connected peer calls connect() again.
     */
    public boolean needReconnect = false;

    /**
     * Shared queue for RTC status, command bytes and frames between the WebRTC callbacks and the
     * reading or connecting threads.
     */
    public final WebrtcBuffer buffer = new WebrtcBuffer();

    /**
     * @param id         webrtc 内的客户端id, 标记房间内的客户端
     * @param uid        摄像机设备id
     * @param rootDomain 根域名
     * @param clientKey  console客户端唯一标记
     */
    public Webrtc2Camera(String id, String uid, String domain, String rootDomain, String clientKey) {
        // The id becomes callerId, and the uid identifies the device in startCall, in the
        // PeerManager and in the logs.
        super(uid, "", domain, rootDomain);
        this.callerId = id;
        this.clientKey = clientKey;
        commands = new Commands();
        factory = PeerConnectionFactory.builder().createPeerConnectionFactory();
        peerManager = new PeerManager(this, uid);
    }

    @Override
    public void onRemovePeer(String offId) {
        // The id is read before disconnectInternal so that the peer closed at the end is the one
        // that was current when the removal arrived, even if teardown changes webrtcID.
        String currentId = webrtcID;
        connectionState = 3;
        receiveUpdateConnectStates(3);
        disconnectInternal();
        closePeer(currentId, true);
    }

    @Override
    public void onThrowable(Throwable e) {

    }

    @Override
    public void sendAudioData(byte[] encoded, int type, int length) {
        int[] orcCode = new int[1];
        if (orcCode[0] < 262144) {
            // The encoded audio is wrapped by audioPacketG711aFrame and sent to the current peer;
            // when there is no current peer, the frame is dropped.
            byte[] encodedData = audioPacketG711aFrame(encoded, type, length);
            Peer remotePeer = currentPeer();
            if (remotePeer != null) {
                buffer.sendAudio(remotePeer, encodedData);
            }
        }
    }

    @Override
    public void sendVideoFrame(byte[] data) {
        int[] orcCode = new int[1];
        if (orcCode[0] < 262144) {
            // The bytes are passed unchanged to buffer.sendAudio for the current peer; when there
            // is no current peer, nothing is sent.
            Peer mRemotePeer = currentPeer();
            if (mRemotePeer != null) {
                buffer.sendAudio(mRemotePeer, data);
            }
        }
    }

    @Override
    public int sendIOCtrl(IOCtrlMsg msg) {
        int k = 0;
        // Returns what buffer.sendCmd reports, or 0 without sending when there is no current peer,
        // so callers cannot tell those two cases apart.
        Peer remotePeer = currentPeer();
        if (remotePeer != null) {
            byte[] buffer = sendIOCtrlPaket(msg);
            k = this.buffer.sendCmd(remotePeer, buffer);
        }
        return k;
    }


    @Override
    public void startSpeaking() {
        // Set before super.startSpeaking() so that the inherited speaking logic uses this channel
        // index.
        chIndexForSendAudio = 0x05;
        super.startSpeaking();
        TGLog.i(TAG, "Speaking start");
    }

    @Override
    public void sessionClose() {
        sessionID = -1;
        TGLog.trace("sessionRtcClose");
        // After all peers are closed and webrtcID is nulled, currentPeer() returns null and
        // receivedMessage drops signalling for the old id.
        clearOldIceConnect();
        webrtcID = null;
    }

    /**
     * 强制关闭，同步调用
     */
    @Override
    public void sessionForceClose() {
        // Same steps as sessionClose; PeerConnections that are not on thread_p2p_connect are still
        // closed later on executorService by closePeer.
        sessionID = -1;
        TGLog.trace("sessionRtcClose");
        clearOldIceConnect();
        webrtcID = null;
    }

    @Override
    public void startConnect() {
        // Removes callbacks pending from an earlier attempt, such as a delayed
        // notifySessionTimeout, and buffered data before the new attempt starts.
        mainHandler.removeCallbacksAndMessages(null);
        buffer.clear();
        this.handler.removeCallbacksAndMessages(null);
        TGLog.i(TAG, "startConnect isLPReconnect " + isLPReconnect);
        TGLog.i(TAG, "startConnect isSocketConneted " + isSocketConneted);
        TGLog.i(TAG, "startConnect connectionState " + connectionState);
        final long startTime = System.currentTimeMillis();

        // Set before init so that a websocket reconnect during the attempt retries connect().
        needReconnect = true;
        initPeerConnection();
        TGLog.i(getTag(), this.uid + " startConnect>> " + connectionState);
        // ** 确保第一次获取状态 **//
        int status = buffer.getRtcStatus(8000L);
        TGLog.i(TAG, "[startConnect] got first status = " + status);

        // ** possibly got the "answer" from device, waiting to reach the second state code **//
        if (status == RTC_SUCCESSFUL) {
            ConsoleEvents.enqueue(ConsoleEvents.Level.NOTICE, uid, "webrtc_connect_step",
                    "已经收到设备的\"answer\"消息，等待底层建立连接");
            TGLog.i(TAG, "[startConnect] waiting for next status ...");
            // Waits up to another 6 s after the answer, so a whole attempt can block for about 14
            // s.
            status = buffer.getRtcStatus(6000L);
            TGLog.i(TAG, "[startConnect] got second status = " + status);

            TGLog.i(getTag(), this.uid + " startConnect>> waiting  create offer " + connectionState);
        } else {
            ConsoleEvents.enqueue(ConsoleEvents.Level.NOTICE, uid, "webrtc_connect_step",
                    "未收到设备的\"answer\"消息，设备可能不在线、或者发生其他异常！");
        }

        Peer peer = currentPeer();
        HashMap<String, String> config = new HashMap<>();
        config.put("offer_id", offerId);
        config.put("p2pType", "webrtc2");
        config.put("connect_type", "webrtc2");
        if (peer != null) {
            // Recorded before the branch so that the failure report also carries the candidate
            // type and addresses.
            mode = peer.getLocal().getCandidateType();
            myWanIP = peer.getLocal().getConnectionAddress();
            remoteIp = peer.getRemote().getConnectionAddress();
        }
        ConsoleEvents.enqueue(ConsoleEvents.Level.INFO,
                uid, "framework-connect-session-id",
                WebrtcStatusMapping.readable(offerId, status));
        // Only status 2 counts as connected; if the second wait still yields RTC_SUCCESSFUL
        // (0x11), or the first wait yields anything else, the failure branch runs.
        if (status == 2) {
            sessionID = 1;
            ConsoleEvents.enqueue(ConsoleEvents.Level.INFO,
                    uid, "core-connect-success",
                    mode + ", " + "Webrtcv2");
            uploadP2pConnected(config);
            TGLog.i(getTag(), this.uid + " CONNECTION_STATE_CONNECTED>>");

            // Starts the receiving IOCtrl thread only if it is not already running, so a reconnect
            // does not add a second reader.
            if (!isRunningRecvIOCtrlThread) {
                createIOCtrlThread();
            }
            sendPwd();
            // Addresses are read again after sendPwd, so they reflect the peer as it is once the
            // session is up.
            Peer connectedPeer = currentPeer();
            if (connectedPeer != null) {
                mode = connectedPeer.getLocal().getCandidateType();
                myWanIP = connectedPeer.getLocal().getConnectionAddress();
                remoteIp = connectedPeer.getRemote().getConnectionAddress();
            }
            // Clearing this stops a later websocket "connect" event from restarting an established
            // session.
            needReconnect = false;
            hasConnected = true;
        } else {
            sessionID = -1;
            if (peer != null) {
                final String connectDetail = peer.getPeerConnectionDetail();
                config.put("connect_detail", connectDetail);
            }
            uploadP2pFailed("p2p_connect", config);
            TGLog.i(getTag(), this.uid + " CONNECTION_STATE_CONNECT_FAILED>>");
            // Reports state 8 and then -100 at once, and 13 three seconds later on the main thread
            // unless the next startConnect removes that callback first.
            connectionState = 8;
            receiveUpdateConnectStates(connectionState);
            receiveUpdateConnectStates(-100);
            mainHandler.postDelayed(this::notifySessionTimeout, 3 * 1000L);
        }
    }

    public final void notifySessionTimeout() {
        TGLog.i(TAG, "[startConnect] notify delayed CONNECTION_STATE_SESSION_CLOSED_TIMEOUT");
        receiveUpdateConnectStates(13);
    }

    @Override
    public String getTag() {
        return TAG;
    }

    @Override
    public void disconnectInternal() {

        // State 3 is set before the superclass teardown, and needReconnect is cleared after it so
        // that a later socket reconnect no longer calls connect().
        connectionState = 3;
        super.disconnectInternal();
        needReconnect = false;
    }

    @Override
    public void receivedEvent(String message) {
        TGLog.i(getTag(), this.uid + " Websocket receivedEvent " + message);
        // "connect" may restart the peer session, "disconnect" may tear peers down, and any other
        // event only marks the socket as down.
        switch (message) {
            case "connect":
                ConsoleEvents.enqueue(
                        ConsoleEvents.Level.INFO,
                        uid, "webrtc_connect_step",
                        "长连接状态回调：已连接");
                isSocketConneted = true;
                TGLog.i(TAG, "receivedEvent hasConnected " + hasConnected);
                TGLog.i(TAG, "receivedEvent isPeerConnectionConnected " + (currentPeer() != null && currentPeer().isConnected()));
                TGLog.i(TAG, "receivedEvent connectionState  " + connectionState);
                // Reconnects only while an attempt is pending and the current peer is not
                // connected, so an established peer survives a socket reconnect.
                if (needReconnect && !(currentPeer() != null && currentPeer().isConnected())) {
                    connectionState = 3;
                    connect();
                }
                break;

            case "disconnect":
                ConsoleEvents.enqueue(ConsoleEvents.Level.INFO,
                        uid, "webrtc_connect_step",
                        "长连接状态回调：断开了！");
                isSocketConneted = false;
                TGLog.i(TAG, "receivedEvent hasConnected " + hasConnected);
                // Before any successful connect, a disconnect only clears isSocketConneted.
                if (hasConnected) {
                    TGLog.i(TAG, "receivedEvent disconnect ");
                    String webId = this.webrtcID;
                    if (TextUtils.equals(this.webrtcID, webId)) {
                        quitThread(true);
                        // The current peer is closed, removed and the buffer cleared only while
                        // sessionID marks the session open; the loop below then closes and removes
                        // every remaining peer.
                        if (sessionID > 0) {
                            closePeer(this.webrtcID, true);
                        }
                        sessionID = -1;
                        TGLog.trace("clearOldIceConnect");
                        Iterator<Map.Entry<String, Peer>> iterator = peers.entrySet().iterator();
                        while (iterator.hasNext()) {
                            Map.Entry<String, Peer> entry = iterator.next();
                            String peerId = entry.getKey();
                            TGLog.i(TAG, "peerId " + peerId);
                            closePeer(peerId, false);
                            iterator.remove();
                        }
                        buffer.clear();
                    }
                }
                break;

            default:
                isSocketConneted = false;
                break;
        }
    }

    @Override
    public byte[] readP2PData(byte channel, int timeOut) {
        byte[] bytes;
        // Channel 0 reads command bytes with a 2 s wait, and any other channel reads that
        // channel's frames with a 1 s wait.
        if (channel == 0) {
            bytes = buffer.readCmd(2000);
        } else {
            bytes = buffer.readFrameData(channel, 1000);
        }

        // Data refreshes the session timeout; a miss lets checkP2pSessionTimeOut decide whether
        // the session has expired.
        if (bytes != null) {
            sessionTimeOutFixed();
        } else {
            checkP2pSessionTimeOut();
        }
        return bytes;
    }


    @Override
    public void onInitializingCall(Peer mlocalPeer) {
        // Starts the call from the console client key, this caller and the device uid; a null peer
        // leaves offerId as it was.
        if (mlocalPeer != null) {
            offerId = mlocalPeer.getPeerConnection()
                    .startCall(clientKey, callerId, uid);
            TGLog.i(TAG, "onInitializingCall " + offerId);
        }
    }

    public void initPeerConnection() {

        TGLog.i(getTag(), this.uid + " initPeerConnection " + Thread.currentThread().getName());

        Peer remotePeer = currentPeer();

        // Threads of an already connected current peer are stopped before a new id replaces it.
        if (remotePeer != null && remotePeer.isConnected()) {
            connectionState = 3;
            quitThread(true);
        }
        connectionState = 1;
        ConsoleEvents.enqueue(ConsoleEvents.Level.INFO,
                uid, "webrtc_connect_step",
                "初始化, offerId=" + webrtcID);
        // A fresh random 12-character id per attempt; signalling still carrying the previous id is
        // dropped from here on.
        webrtcID = StringUtils.getRandomStr(12);
        // The "init" command runs on a peer that handleMessage creates for the new id.
        handleMessage("init", null);
    }

    private void clearOldIceConnect() {
        TGLog.trace("clearOldIceConnect");
        // Each peer is closed with clear=false and removed through the iterator, which
        // ConcurrentHashMap allows during iteration; the buffer is left as it is.
        Iterator<Map.Entry<String, Peer>> it = peers.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, Peer> entry = it.next();
            String peerId = entry.getKey();
            TGLog.i(TAG, "peerId " + peerId);
            closePeer(peerId, false);
            it.remove();
        }
    }

    public final Peer currentPeer() {
        Peer mRemotePeer = null;
        // Null when webrtcID is null or empty, or when no peer is stored under it.
        if (!TextUtils.isEmpty(webrtcID)) {
            mRemotePeer = peers.get(webrtcID);
        }
        return mRemotePeer;
    }

    public final void handleMessage(String type, JSONObject message) {
        // Without an id there is no peer to address, so the message is dropped.
        if (TextUtils.isEmpty(webrtcID)) {
            return;
        }
        try {
            Peer mLocalPeer = peers.get(webrtcID);
            if (mLocalPeer == null) {
                // The peer is its own PeerConnection observer, and it is stored before the command
                // runs so that callbacks can find it through currentPeer().
                mLocalPeer = new Peer(webrtcID, peerManager, this);
                mLocalPeer
                        .setPeerConnection(peerConnection(mLocalPeer));
                peers.put(webrtcID, mLocalPeer);
            }
            Command command = commands.get(type);
            if (command != null) {
                command.execute(mLocalPeer, message, this);
            }
            // Handling an offer cancels every callback still pending on handler.
            if (TextUtils.equals("offer", type)) {
                handler.removeCallbacksAndMessages(null);
            }
        } catch (Exception e) {
            TGLog.e(TAG, "handleOnMessage Exception type:" + type);
        }

    }

    @Override
    public void onCall(String msgType) {

    }

    @Override
    public void receivedMessage(JSONObject message) throws JSONException {
        String to = message.optString("to");
        String from = message.optString("from");
        String msgDataStr = message.optString("message");
        // The inner "message" must be a JSON string; an empty or malformed value makes this
        // constructor throw JSONException to the caller.
        JSONObject msgDataJson = new JSONObject(msgDataStr);
        String msgType = msgDataJson.optString("type");
        String msgId = msgDataJson.optString("id");
        // Messages that have no type, or whose id differs from the current webrtcID, are ignored.
        if (TextUtils.isEmpty(msgType) || !TextUtils.equals(msgId, webrtcID)) {
            return;
        }
        JSONObject msgData;
        if (TextUtils.equals(msgType, "answer")) {

            String sdpBase64 = msgDataJson.optString("sdp");
            // The answer's sdp arrives Base64-encoded and is decoded in place, so the command
            // receives a plain SDP string.
            String sdp = new String(Base64.decode(sdpBase64, Base64.NO_WRAP));

            msgDataJson.put("sdp", sdp);
            // Pushing RTC_SUCCESSFUL wakes startConnect's first getRtcStatus wait.
            buffer.updateStatus(RTC_SUCCESSFUL);
            msgData = msgDataJson;

            BizLogWrapper.uploadLogN(
                    "p2p_connect",
                    String.format("type:%s,to:%s,time:%s from:%s,id:%s",
                            msgType,
                            to,
                            DateUtil.getCurrentTime(),
                            from,
                            webrtcID)
            );
        } else if (TextUtils.equals(msgType, "candidate")) {
            String candidateBase64 = msgDataJson.optString("sdp");
            String candilate = new String(Base64.decode(candidateBase64, Base64.NO_WRAP));
            // A candidate's Base64 sdp decodes to a JSON object, which replaces the whole payload
            // passed to the command.
            msgData = new JSONObject(candilate);
            BizLogWrapper.uploadLogN(
                    "p2p_connect",
                    String.format("type:%s,to:%s,time:%s from:%s,id:%s",
                            "device_" + msgType,
                            to,
                            DateUtil.getCurrentTime(),
                            from,
                            webrtcID)
            );
        } else {
            msgData = msgDataJson;
        }
        TGLog.i(TAG, "playload》》： " + msgData.toString());
        handleMessage(msgType, msgData);
    }

    @Override
    public void OnRevAVFrame(int packetType, byte[] avFrameData) {
        // Queued for readP2PData on the frame channels.
        buffer.revAVFrame(packetType, avFrameData);
    }

    @Override
    public void onRevCmdData(byte[] cmdData) {
        // Queued for readP2PData on channel 0 and for recvIOCtrlFromDeviceHandle.
        buffer.revCmdData(cmdData);
    }

    public PeerConnection peerConnection(PeerConnection.Observer observer) {
        PeerConnection.RTCConfiguration configuration = new PeerConnection.RTCConfiguration(iceServers);
        // With no IPv6 networks and IPv6 disabled on Wi-Fi, candidates are gathered over IPv4.
        configuration.maxIPv6Networks = 0;
        configuration.disableIPv6OnWifi = true;
        return factory.createPeerConnection(configuration, observer);
    }

    @Override
    public int recvIOCtrlFromDeviceHandle() {

        TGLog.i(getTag(),
                getTag() +
                        " uuid:%s [recvIOCtrlFromDeviceHandle] ",
                uid);
        byte[] recvIOCtrlData = buffer.readCmd(2000);
        // Layout is a 4-byte little-endian type, a 4-byte little-endian length, then the payload;
        // fewer than 8 bytes, nothing read, or a stopped IOCtrl thread drops the read.
        if (!isRunningRecvIOCtrlThread || recvIOCtrlData == null || recvIOCtrlData.length < 8) {
            return 0;
        }
        int packetType = Packet.byteArrayToInt_Little(recvIOCtrlData, 0);
        int packetLength = Packet.byteArrayToInt_Little(recvIOCtrlData, 4);

        if (packetLength <= 0) {
            return 0;
        }
        // Example: a 20-byte read with length 12 gives a 12-byte payload copied from offset 8; any
        // length mismatch drops the packet, and the method returns 0 in every case.
        if (recvIOCtrlData.length == packetLength + 8) {
            byte[] msgData = new byte[packetLength];
            System.arraycopy(recvIOCtrlData, 8, msgData, 0, packetLength);
            recvIOCtrlFromDeviceContentHandle(packetType, msgData);
        }
        return 0;
    }

    public final void closePeerConnection(PeerConnection peerConnection) {
        try {
            TGLog.i(TAG, peerConnection.toString() + " peerConnection close " + Thread.currentThread().getName());
            // A failing close is logged and swallowed so the executor task ends normally.
            peerConnection.close();
        } catch (Exception e) {
            TGLog.i(getTag(), this.uid + " peerConnection close Exception");
        }
    }

    public final void closePeer(String offId, boolean clear) {
        Peer mRemoteCameraPeer = peers.get(offId);
        if (mRemoteCameraPeer != null) {
            TGLog.i(getTag(), this.uid + " %s peerConnection close %s", offId, Thread.currentThread().getName());
            PeerConnection peerConnection = mRemoteCameraPeer.getPeerConnection();
            mRemoteCameraPeer.closeChannel();
            if (peerConnection != null) {
                // On the thread named thread_p2p_connect the connection is closed directly; from
                // any other thread the close is handed to executorService, so the caller does not
                // wait for it.
                if (TextUtils.equals("thread_p2p_connect", Thread.currentThread().getName())) {
                    try {
                        TGLog.i(TAG, peerConnection.toString() + " peerConnection close " + Thread.currentThread().getName());
                        peerConnection.close();
                    } catch (Exception e) {
                        TGLog.i(getTag(), this.uid + " peerConnection close Exception");
                    }
                } else {
                    executorService.execute(() -> closePeerConnection(peerConnection));
                }
            }
            if (clear) {
                peers.remove(offId);
            }
        }
        // With clear, the buffer is emptied even when no peer exists under offId.
        if (clear) {
            buffer.clear();
        }
    }

    public static void initSDk(Context context) {
        // Must run, with a Context, before any camera is constructed, because the constructor
        // builds a PeerConnectionFactory.
        PeerConnectionFactory.initialize(PeerConnectionFactory.InitializationOptions
                .builder(context)
                .createInitializationOptions());
    }

    /**
     * Status pushed when the device's answer arrives; startConnect checks the first status against
     * it.
     */
    public static final int RTC_SUCCESSFUL = 0x11;

    /**
     * Runs the delayed session-timeout notice on the main looper; cleared at the start of each
     * attempt.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
}
