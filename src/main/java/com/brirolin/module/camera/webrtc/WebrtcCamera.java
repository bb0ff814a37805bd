/*
 * Runs a P2P camera session over WebRTC, with signaling relayed through RtcIProcess and commands
 * and media carried through webrtcBuffer. startConnect creates a fresh offerId, dispatches the
 * init command to build a Peer for it, then blocks on webrtcBuffer. receivedMessage pushes status
 * 17 when the device answers the current offerId, and a later status of 2 counts as connected.
 * Incoming signals pass through dispatchCommand and outgoing offers and candidates through
 * sendSignal, both keyed by offerId. Socket events in receivedEvent gate and retry connecting, and
 * every teardown path closes peers and clears the shared buffer.
 */
package com.brirolin.module.camera.webrtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;

import com.brirolin.base.toolkit.DateUtil;
import com.brirolin.base.toolkit.StringUtils;
import com.brirolin.base.toolkit.TGThreadPool;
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
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;

public class WebrtcCamera extends P2pCamera implements ClientListener, RtcIProcessListener, OnWebrtcBufferCallback {
    public static final String TAG = "WebrtcCamera";
    public final String userId;
    /**
     * Keyed by offerId. getCurrentPeer reads only the entry for the current offerId, so peers of
     * older offers stay here until closePeer with removal or clearIceConnect drops them.
     */
    public final ConcurrentHashMap<String, Peer> peers = new ConcurrentHashMap<>();
    public boolean hasConnected = false;
    /**
     * Replaced on each initPeerConnection while the socket is up and nulled by sessionClose.
     * Incoming signals carrying any other id are ignored.
     */
    public volatile String offerId;
    public final LinkedList<PeerConnection.IceServer> iceServers = new LinkedList<>();
    /**
     * Bound to the looper of the constructing thread. Its pending callbacks are cancelled at each
     * startConnect and whenever an offer command is dispatched.
     */
    public final Handler timeoutHandler = new Handler();
    public final PeerConfig peerConfig;
    public final Commands commands;
    public boolean socketConnected = false;
    public final PeerConnectionFactory peerConnectionFactory;
    public boolean connectPending = false;
    /**
     * Shared between the callbacks and the blocking readers: connection status, command bytes and
     * frames all pass through it. Each full teardown clears it.
     */
    public final WebrtcBuffer webrtcBuffer = new WebrtcBuffer();
    /**
     * Runs the delayed timeout notice after a failed connect; the next startConnect cancels it if
     * it is still pending.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Must run before any WebrtcCamera is constructed, because the constructor builds a
     * PeerConnectionFactory, which WebRTC requires to be initialized first.
     */
    public static void initSDk(Context context) {
        PeerConnectionFactory.InitializationOptions options = PeerConnectionFactory.InitializationOptions.builder(context).createInitializationOptions();
        PeerConnectionFactory.initialize(options);
    }

    public WebrtcCamera(String did, String uid, String password, String userId, String iceServerStr) {
        super(uid, "", password,userId);
        // The userId field takes did, not the userId argument, and is sent as the from field of
        // outgoing signals. uid is the to address and the key under which this camera registers as
        // a listener.
        this.userId = did;
        parseIceServers(iceServerStr);
        commands = new Commands();
        PeerConnectionFactory.Builder builder = PeerConnectionFactory.builder();
        peerConnectionFactory = builder.createPeerConnectionFactory();
        TGThreadPool.executeOnUiThread(() -> {
            registerRtcListener(uid);
        });
        peerConfig = new PeerConfig(this, uid);
    }

    /**
     * Builds one ICE server URL per array item in the form protocol:ip:port, using turn when
     * is_turn is 1 and stun otherwise; for example, is_turn 1 with ip h and port 3478 gives
     * turn:h:3478. getString throws on a missing field, and because the catch sits outside the
     * loop, that stops parsing of the later items while keeping the ones already added.
     */
    public final void parseIceServers(String iceServerStr) {
        try {
            JSONArray jsonArray = new JSONArray(iceServerStr);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.getJSONObject(i);
                if (obj != null) {
                    String protocol = "stun";
                    if (1 == obj.getInt("is_turn")) {
                        protocol = "turn";
                    }
                    String port = obj.getString("port");
                    String ip = obj.getString("ip");
                    String userName = obj.getString("user");
                    String userPwd = obj.getString("pass");
                    if (!TextUtils.isEmpty(port) && !TextUtils.isEmpty(port)) {
                        String iceServerHost = String.format("%s:%s:%s", protocol, ip, port);
                        TGLog.d(TAG, iceServerHost + " use:" + userName);
                        PeerConnection.IceServer iceServer = new PeerConnection.IceServer(iceServerHost, userName, userPwd);
                        iceServers.add(iceServer);
                    }

                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void notifyConnectTimeout() {
        TGLog.i(TAG, "[startConnect] notify delayed CONNECTION_STATE_SESSION_CLOSED_TIMEOUT");
        receiveUpdateConnectStates(13);
    }

    @Override
    public void startConnect() {
        // Clearing the buffer and both handlers first keeps a stale status, a queued timeout
        // notice or a pending offer timeout from the previous attempt out of this one.
        mainHandler.removeCallbacksAndMessages(null);
        webrtcBuffer.clear();
        timeoutHandler.removeCallbacksAndMessages(null);
        TGLog.i(TAG, "startConnect isLPReconnect " + isLPReconnect);
        TGLog.i(TAG, "startConnect isSocketConneted " + socketConnected);
        TGLog.i(TAG, "startConnect connectionState " + connectionState);
        System.currentTimeMillis();
        // connectPending stays set if the socket is down, so receivedEvent can restart the attempt
        // once the socket connects.
        connectPending = true;
        initPeerConnection();
        if (!socketConnected) {
            ConsoleEvents.enqueue(ConsoleEvents.Level.INFO, uid, "webrtc_connect_step", "连接终止，因为长连接未就位");
        } else {
            TGLog.i(getTag(), uid + " startConnect>> " + connectionState);
            ConsoleEvents.enqueue(ConsoleEvents.Level.INFO, uid, "webrtc_connect_step", "等待设备的\"answer\"消息...");
            // The values 8000 and 6000 are the limits for the two status reads. Status 17 comes
            // from receivedMessage when the answer arrives; if the first read returns anything
            // else, the second wait is skipped and that value is judged directly.
            int status = webrtcBuffer.getRtcStatus(8000);
            TGLog.i(TAG, "[startConnect] got first status = " + status);

            if (status == 17) {
                ConsoleEvents.enqueue(ConsoleEvents.Level.NOTICE, uid, "webrtc_connect_step", "已经收到设备的\"answer\"消息，等待底层建立连接");
                TGLog.i(TAG, "[startConnect] waiting for next status ...");
                status = webrtcBuffer.getRtcStatus(6000);
                TGLog.i(TAG, "[startConnect] got second status = " + status);
                TGLog.i(getTag(), uid + " startConnect>> waiting  create offer " + connectionState);
            } else {
                ConsoleEvents.enqueue(ConsoleEvents.Level.NOTICE, uid, "webrtc_connect_step", "未收到设备的\"answer\"消息，设备可能不在线、或者发生其他异常！");
            }


            Peer peer = getCurrentPeer();
            HashMap<String, String> connectResult = new HashMap<>();
            connectResult.put("offer_id", offerId);
            connectResult.put("user_id", userId);
            connectResult.put("p2pType", "webrtc");

            // Records the candidate type and both addresses from the current peer, whether or not
            // the attempt succeeded.
            if (peer != null) {
                this.mode = peer.getLocal().getCandidateType();
                this.myWanIP = peer.getLocal().getConnectionAddress();
                this.remoteIp = peer.getRemote().getConnectionAddress();
            }
            ConsoleEvents.enqueue(ConsoleEvents.Level.INFO, uid, "framework-connect-session-id", WebrtcStatusMapping.readable(offerId, status));

            if (status == 2) {
                ConsoleEvents.enqueue(ConsoleEvents.Level.INFO, uid, "core-connect-success", this.mode + ", Webrtc");
                // sessionID 1 marks the session as open; the teardown paths close the peer only
                // while sessionID is positive.
                this.sessionID = 1;
                uploadP2pConnected(connectResult);
                TGLog.i(getTag(), uid + " CONNECTION_STATE_CONNECTED>>");
                if (!isRunningRecvIOCtrlThread) {
                    createIOCtrlThread();
                }
                sendPwd();
                Peer connectedPeer = getCurrentPeer();
                if (connectedPeer != null) {
                    this.mode = connectedPeer.getLocal().getCandidateType();
                    this.myWanIP = connectedPeer.getLocal().getConnectionAddress();
                    this.remoteIp = connectedPeer.getRemote().getConnectionAddress();
                }
                // Clearing connectPending stops the next socket connect from restarting the
                // attempt. hasConnected stops a later socket disconnect from tearing this session
                // down.
                connectPending = false;
                hasConnected = true;
            } else {
                this.sessionID = -1;
                if (peer != null) {
                    connectResult.put("connect_detail", peer.getPeerConnectionDetail());

                }
                uploadP2pFailed("p2p_connect", connectResult);
                TGLog.i(getTag(), uid + " " + "CONNECTION_STATE_CONNECT_FAILED>>");
                // Reports state 8 and then -100 at once. After 3000 ms, notifyConnectTimeout
                // reports 13, unless the next startConnect cancels it first.
                connectionState = 8;
                receiveUpdateConnectStates(connectionState);
                receiveUpdateConnectStates(-100);
                mainHandler.postDelayed(this::notifyConnectTimeout, 3000);
            }
        }
    }

    //发送音频
    @Override
    public void startSpeaking() {
        // Channel 5 is set before the superclass starts speaking, so its audio send path uses that
        // channel.
        super.chIndexForSendAudio = 5;
        super.startSpeaking();
        TGLog.i(TAG, "Speaking start");
    }

    /**
     * Creates the Peer for the current offerId on first use and makes it the observer of a new
     * PeerConnection, then runs the Command registered for type; an unregistered type does
     * nothing. Without an offerId the call is ignored. Any exception is logged and swallowed, so
     * one bad signal does not propagate to the caller.
     */
    public final void dispatchCommand(String type, JSONObject playload) {
        if (TextUtils.isEmpty(offerId)) return;
        try {
            Peer peer = peers.get(offerId);
            if (peer == null) {
                peer = new Peer(offerId, peerConfig, this);
                peer.setPeerConnection(peerConnection(peer));
                peers.put(offerId, peer);
            }
            Command command = commands.get(type);
            if (command != null) {
                command.execute(peer, playload, this);
            }
            if (TextUtils.equals("offer", type)) {
                timeoutHandler.removeCallbacksAndMessages(null);
            }
        } catch (Exception e) {
            TGLog.e(TAG, "handleOnMessage Exception type:" + type);
        }
    }

    public PeerConnection peerConnection(PeerConnection.Observer pcObserver) {
        // Every PeerConnection gets the parsed ICE servers and has IPv6 disabled on Wi-Fi.
        PeerConnection.RTCConfiguration rtcConfig = new PeerConnection.RTCConfiguration(iceServers);
        rtcConfig.disableIPv6OnWifi = true;
        return peerConnectionFactory.createPeerConnection(rtcConfig, pcObserver);
    }

    @Override
    public void receivedMessage(JSONObject jsonObject) throws JSONException {
        jsonObject.toString();
        String fromUserId = jsonObject.optString("to");
        String toUserId = jsonObject.optString("from");
        String message = jsonObject.optString("message");
        JSONObject playload = new JSONObject(message);
        String type = playload.optString("type");
        String offerId = playload.optString("id");
        // Only messages whose id equals the current offerId are used, so replies to an older
        // offer, or any message while offerId is null, are dropped.
        if (!TextUtils.isEmpty(type) && TextUtils.equals(offerId, this.offerId)) {
            if (TextUtils.equals(type, "answer")) {
                String remoteSdpStr = playload.optString("sdp");
                // The answer's Base64 SDP is decoded in place, and pushing status 17 ends the
                // first wait in startConnect.
                String answerSdpStr = new String(Base64.decode(remoteSdpStr, Base64.NO_WRAP));
                playload.put("sdp", answerSdpStr);
                webrtcBuffer.updateStatus(RTC_SUCCESSFUL);
                uploadSignalLog(type, toUserId, fromUserId);
            } else if (TextUtils.equals(type, "candidate")) {
                String remoteSdpStr = playload.optString("sdp");
                // A candidate's sdp decodes to a JSON object, which replaces the whole payload
                // passed to the command. Any type other than answer or candidate is dispatched
                // unchanged.
                final String candidate = new String(Base64.decode(remoteSdpStr, Base64.NO_WRAP));
                playload = new JSONObject(candidate);
                uploadSignalLog("device_" + type, toUserId, fromUserId);
            }
            TGLog.i(TAG, "playload》》： " + playload.toString());
            dispatchCommand(type, playload);

        }

    }

    /**
     * Status pushed into webrtcBuffer when the device's answer arrives; startConnect waits for it.
     */
    public static final int RTC_SUCCESSFUL = 17;

    private void closePeerConnection(PeerConnection peerConnection) {
        try {
            TGLog.i(TAG, peerConnection.toString() + " peerConnection close " + Thread.currentThread().getName());
            peerConnection.close();
        } catch (Exception e) {
            TGLog.i(getTag(), uid + " peerConnection close Exception");
        }
    }

    /**
     * Closes the peer's channels and then its PeerConnection, directly when the current thread is
     * named thread_p2p_connect and otherwise on executorService. With removeOnMap it also drops
     * the map entry and clears webrtcBuffer. The buffer is cleared even when no peer has that id.
     */
    public final void closePeer(String peerId, boolean removeOnMap) {
        Peer peer = peers.get(peerId);
        if (peer != null) {
            String tmpName = Thread.currentThread().getName();
            TGLog.i(getTag(), uid + " %s peerConnection close %s", peerId, tmpName);
            PeerConnection peerConnection = peer.getPeerConnection();
            peer.closeChannel();
            if (peerConnection != null) {
                if (TextUtils.equals("thread_p2p_connect", tmpName)) {
                    try {
                        TGLog.i(TAG, peerConnection.toString() + " peerConnection close " + Thread.currentThread().getName());
                        peerConnection.close();
                    } catch (Exception e) {
                        TGLog.i(getTag(), uid + " peerConnection close Exception");
                    }
                } else {
                    executorService.execute(() -> {
                        closePeerConnection(peerConnection);
                    });

                }
            }

            if (removeOnMap) {
                peers.remove(peerId);
            }
        }
        if (removeOnMap) {
            webrtcBuffer.clear();
        }
    }

    /**
     * Adds one p2p_connect log line with the signal type, both ends, the current time and the
     * offerId.
     */
    public final void uploadSignalLog(String type, String fromUserId, String toUserId) {
        BizLogWrapper.uploadLogN("p2p_connect", String.format("type:%s,to:%s,time:%s from:%s,id:%s",
                type, toUserId, DateUtil.getCurrentTime(), fromUserId, offerId));
    }

    @Override
    public void onCall(String peerId) {

    }

    @Override
    public void onThrowable(Throwable error) {

    }

    @Override
    public void onInitializingCall(Peer peer) {
        if (peer != null) {
            // The peer is passed as the SDP observer, so it receives the created offer
            // description.
            peer.getPeerConnection().createOffer(peer, Environment.mediaConstraints);
        }
    }

    @Override
    public void onRemovePeer(String peerId) {
        // offerId is read before disconnectInternal, so closePeer still gets the key active on
        // entry even if the teardown nulls the field, as sessionClose does.
        String tOfferId = offerId;
        connectionState = 3;
        receiveUpdateConnectStates(3);
        disconnectInternal();
        closePeer(tOfferId, true);
    }

    @Override
    public void disconnectInternal() {
        connectionState = 3;
        super.disconnectInternal();
        // Clears connectPending so a later socket connect does not restart a connect attempt.
        connectPending = false;

    }

    @Override
    public String getTag() {
        return TAG;
    }

    @Override
    public void OnRevAVFrame(int channelId, byte[] res) {
        webrtcBuffer.revAVFrame(channelId, res);
    }

    @Override
    public void onRevCmdData(byte[] cmd) {
        webrtcBuffer.revCmdData(cmd);
    }

    /**
     * Tracks the signaling socket. On connect it marks the socket up and, if an attempt is pending
     * without a connected current peer, calls connect again. On disconnect it marks the socket
     * down and, if no session has ever connected, stops threads and drops peers and buffered data.
     * Any other event also marks the socket down.
     */
    @Override
    public void receivedEvent(String event) {
        TGLog.i(getTag(), uid + " Websocket receivedEvent " + event);
        ConsoleEvents.Level level = ConsoleEvents.Level.INFO;
        switch (event) {
            case "connect":
                ConsoleEvents.enqueue(level, uid, "webrtc_connect_step", "长连接状态回调：已连接");
                socketConnected = true;
                TGLog.i(TAG, "receivedEvent hasConnected " + hasConnected);
                Peer currentPeer = getCurrentPeer();
                TGLog.i(TAG, "receivedEvent isPeerConnectionConnected " + (currentPeer != null ? currentPeer.isConnected() : false));
                TGLog.i(TAG, "receivedEvent connectionState  " + connectionState);
                if (connectPending) {
                    Peer peer = getCurrentPeer();
                    if (peer != null ? !peer.isConnected() : true) {
                        connectionState = 3;
                        connect();
                    }
                }

                break;
            case "disconnect":
                level = ConsoleEvents.Level.INFO;
                ConsoleEvents.enqueue(level, uid, "webrtc_connect_step", "长连接状态回调：断开了！");
                socketConnected = false;
                TGLog.i(TAG, "receivedEvent hasConnected " + hasConnected);
                if (!hasConnected) {
                    TGLog.i(TAG, "receivedEvent disconnect ");
                    final String tOfferId = offerId;
                    if (TextUtils.equals(offerId, tOfferId)) {
                        quitThread(true);
                        if (sessionID > 0) {
                            closePeer(offerId, true);
                        }
                        sessionID = -1;
                        clearIceConnect();
                        webrtcBuffer.clear();
                    }
                }
                break;
            default:
                socketConnected = false;
                break;
        }
    }

    /**
     * sessionClose and sessionForceClose do the same work. Nulling offerId makes getCurrentPeer
     * return null and makes receivedMessage ignore signals until the next init.
     */
    @Override
    public void sessionClose() {
        sessionID = -1;
        TGLog.trace("sessionRtcClose");
        clearIceConnect();
        offerId = null;
        TGLog.i(TAG, "removeRtcIProcessListener " + uid);
    }

    @Override
    public void sessionForceClose() {
        sessionID = -1;
        TGLog.trace("sessionRtcClose");
        clearIceConnect();
        offerId = null;
        TGLog.i(TAG, "removeRtcIProcessListener " + uid);
    }

    /**
     * Closes each peer without letting closePeer touch the map, then removes the entry through the
     * iterator, which ConcurrentHashMap allows during iteration. The shared buffer is left
     * untouched here.
     */
    private void clearIceConnect() {
        TGLog.trace("clearOldIceConnect");
        for (Iterator<HashMap.Entry<String, Peer>> it = peers.entrySet().iterator(); it.hasNext(); ) {
            HashMap.Entry<String, Peer> entry = it.next();
            TGLog.i(TAG, "peerId " + entry.getKey());
            String peerId = entry.getKey();
            closePeer(peerId, false);
            it.remove();
        }
    }

    public final void registerRtcListener(String uid) {
        RtcIProcess.getInstance().addRtcIProcessListener(uid, this);
    }

    /**
     * The send is posted to the UI thread, so callers on any thread can use this.
     */
    public static void sendToRtcProcess(String msg) {
        TGThreadPool.executeOnUiThread(() -> {
            RtcIProcess.getInstance().sendMessage(msg);
        });
    }

    // Tears down the connection only if the given offer is still the current one
    public static void clearConnectionIfCurrent(WebrtcCamera camera, String offerId) {
        if (!TextUtils.equals(camera.offerId, offerId)) {
            return;
        }
        // Same teardown as the socket-disconnect path: stop the threads, close the current peer
        // only while the session is open, then drop all peers and buffered data.
        camera.quitThread(true);
        if (camera.sessionID > 0) {
            camera.closePeer(camera.offerId, true);
        }
        camera.sessionID = -1;
        camera.clearIceConnect();
        camera.webrtcBuffer.clear();
    }

    /**
     * Repeats the success steps of startConnect: start the IO control reader if it is not running,
     * send the password and record the peer's addresses.
     */
    public static void handleConnected(WebrtcCamera camera) {
        TGLog.i(camera.getTag(), camera.uid + " CONNECTION_STATE_CONNECTED>>");
        if (!camera.isRunningRecvIOCtrlThread) {
            camera.createIOCtrlThread();
        }
        camera.sendPwd();
        Peer peer = camera.getCurrentPeer();
        if (peer != null) {
            camera.mode = peer.getLocal().getCandidateType();
            camera.myWanIP = peer.getLocal().getConnectionAddress();
            camera.remoteIp = peer.getRemote().getConnectionAddress();
        }
    }

    // Wraps a local offer or candidate into a signaling message for the device
    public static void sendSignal(WebrtcCamera camera, String type, JSONObject playload) {
        if (playload == null) {
            return;
        }
        try {
            JSONObject message = new JSONObject();
            message.put("from", camera.userId);
            message.put("to", camera.uid);
            // An offer goes out as type call, with its SDP Base64-encoded under offer instead of
            // sdp, plus the current offerId and use_dtls 0. receivedMessage reverses the same
            // Base64 step for the device's answer.
            if (TextUtils.equals(type, "offer")) {
                playload.put("type", "call");
                String offerSdp = Base64.encodeToString(playload.optString("sdp").getBytes(), Base64.NO_WRAP);
                playload.remove("sdp");
                playload.put("offer", offerSdp);
                playload.put("id", camera.offerId);
                playload.put("use_dtls", 0);
                playload.toString();
                message.put("type", "webrtc");
                message.put("message", playload);
                sendToRtcProcess(message.toString());
                camera.uploadSignalLog("offer", camera.userId, camera.uid);
                return;
            }
            if (TextUtils.equals(type, "candidate")) {
                String candidate = playload.toString();
                String deviceType = camera.getDevice_type();
                // IPv6 candidates are skipped; devices of a "sim" type only get relay candidates
                if (!StringUtils.isIPV6Format(candidate) && (StringUtils.isRelay(candidate)
                        || TextUtils.isEmpty(deviceType) || !deviceType.toLowerCase().contains("sim"))) {
                    // Accepted candidates keep their own fields and gain type and the current
                    // offerId, the same id that receivedMessage checks on replies.
                    message.put("type", "webrtc");
                    playload.put("type", type);
                    playload.put("id", camera.offerId);
                    message.put("message", playload);
                    sendToRtcProcess(message.toString());
                    camera.uploadSignalLog("app_" + type, camera.userId, camera.uid);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts a new offer. If the current peer is connected, its threads are stopped first. While
     * the socket is down, it only asks RtcIProcess for the socket status and leaves offerId
     * unchanged. While the socket is up, it sets a new 12-character random offerId, and the init
     * command creates that offer's Peer.
     */
    public void initPeerConnection() {
        TGLog.i(getTag(), uid + " initPeerConnection " + Thread.currentThread().getName());
        Peer peer = getCurrentPeer();
        boolean isPeerConnectionConnected = peer != null ? peer.isConnected() : false;
        if (isPeerConnectionConnected) {
            connectionState = 3;
            quitThread(true);
        }
        connectionState = 1;
        if (!socketConnected) {
            sendToRtcProcess("get_socket_status");
        } else {
            this.offerId = StringUtils.getRandomStr(12);
            ConsoleEvents.enqueue(ConsoleEvents.Level.INFO, uid, "webrtc_connect_step", "初始化, offerId=" + offerId);
            dispatchCommand("init", null);
        }
    }

    public final Peer getCurrentPeer() {
        // Returns null when no offer is active or when its Peer has not been created yet.
        if (TextUtils.isEmpty(offerId)) return null;
        return peers.get(offerId);
    }

    @Override
    public int sendIOCtrl(IOCtrlMsg ioCtrMsg) {
        Peer peer = getCurrentPeer();
        if (peer != null) {
            byte[] cmdBody = sendIOCtrlPaket(ioCtrMsg);
            return webrtcBuffer.sendCmd(peer, cmdBody);
        }
        return 0;
    }

    @Override
    public int recvIOCtrlFromDeviceHandle() {
        TGLog.i(getTag(), getTag() + " uuid:%s [recvIOCtrlFromDeviceHandle] ", uid);
        byte[] tmpRes = webrtcBuffer.readCmd(2000);
        // Packets read after the reader thread has stopped are discarded.
        if (isRunningRecvIOCtrlThread && tmpRes != null) {
            if (tmpRes.length >= 8) {
                int type = Packet.byteArrayToInt_Little(tmpRes, 0);
                int IOCtrLength = Packet.byteArrayToInt_Little(tmpRes, 4);
                if (IOCtrLength > 0) {
                    if (tmpRes.length != 8 + IOCtrLength) {
                        return 0;
                    }
                    byte[] content = new byte[IOCtrLength];
                    System.arraycopy(tmpRes, 8, content, 0, IOCtrLength);
                    recvIOCtrlFromDeviceContentHandle(type, content);
                } else {
                    return 0;
                }
            } else {
                return 0;
            }
        }
        return 0;
    }

    @Override
    public void sendVideoFrame(byte[] buf) {
        int[] chIdx = new int[1];
        if (chIdx[0] < 262144) {
            Peer peer = getCurrentPeer();
            if (peer != null) {
                webrtcBuffer.sendAudio(peer, buf);
            }
        }
    }

    @Override
    public void sendAudioData(byte[] audio, int len, int frameNo) {
        int[] chFullCnt = new int[1];
        if (chFullCnt[0] < 262144) {
            // The raw audio is packed by audioPacketG711aFrame with its frame number; when there
            // is no current peer, the packet is dropped.
            final byte[] audioPaket = audioPacketG711aFrame(audio, len, frameNo);
            Peer peer = getCurrentPeer();
            if (peer != null) {
                webrtcBuffer.sendAudio(peer, audioPaket);
            }
        }

    }

    @Override
    public byte[] readP2PData(byte channelId, int ms) {
        byte[] data;
        // Channel 0 reads commands and any other channel reads frames for that channel. Data
        // resets the session timeout, while an empty read runs the timeout check instead.
        if (channelId == 0) {
            data = webrtcBuffer.readCmd(2000);
        } else {
            data = webrtcBuffer.readFrameData(channelId, 1000);
        }
        if (data != null) {
            // reset timeout
            sessionTimeOutFixed();
        } else {
            checkP2pSessionTimeOut();
        }
        return data;
    }
}
