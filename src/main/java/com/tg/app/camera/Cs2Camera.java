/*
 * Connects to a camera over the PPCS peer-to-peer library, adding session setup, reads, writes and
 * teardown on top of P2pCamera. startConnect picks a connect-mode byte from deviceAttrs JSON or
 * device_type. For low-power devices it may first wake the device through a TCP state server while
 * a PPCS connect runs in parallel. It then checks the session, records addresses, sends the
 * password and may swap to a second session. Incoming data goes through readPPCS, which loops
 * PPCS_Read until the requested byte count arrives and turns fatal errors into connection-state
 * updates; findAVFrames and recvIOCtrlFromDeviceHandle parse headers on top of it.
 */
package com.tg.app.camera;

import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.p2p.pppp_api.PPCS_APIs;
import com.p2p.pppp_api.st_PPCS_NetInfo;
import com.p2p.pppp_api.st_PPCS_Session;
import com.brirolin.base.toolkit.TGThreadPool;
import com.brirolin.core.camera.base.tookit.ConsoleEvents;
import com.brirolin.core.camera.base.tookit.PeerServerLogging;
import com.brirolin.core.camera.base.tookit.PpcsStatusMapping;
import com.tg.app.util.BizLogWrapper;
import com.tg.appcommon.android.Packet;
import com.tg.appcommon.android.TGLog;
import com.tg.data.helper.DeviceTypeHelper;
import com.tg.data.http.entity.AVFrames;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.nio.channels.spi.SelectorProvider;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.json.JSONException;
import org.json.JSONObject;

public class Cs2Camera extends P2pCamera {

    /**
     * Process-wide flag, set only when PPCS_Initialize returns 0 or -2; each constructor calls
     * initIOTC while it is still false, so a failed init is retried on the next instance.
     */
    static public boolean iotcInitialized = false;

    /**
     * Same values that initIOTC writes as literals into its JSON config (MaxNumSess 128,
     * SessAliveSec 8).
     */
    final static int DEFAULT_MAXNUMSESS = 128;
    final static int DEFAULT_SESSALIVESEC = 8;

    /**
     * Mode bytes handed to PPCS_Connect as its bEnableLanSearch argument; several constants share
     * one value, so choosing among those only names the device kind and does not change what is
     * sent.
     */
    public final byte defaultConnectMode = 0x7B;
    public final byte lanSearchMode = 0x3F; // 00 111111

    public final byte remoteConnectMode = 0x5E;
    public final byte doorbellMode = 0x5E;
    public final byte battery4GMode = 0x5E;
    public final byte batteryWifiMode = 0x7B;


    /**
     * Comma-separated list of server entries, each parsed as a URI for host and port; it must
     * contain a colon or the wake-up listener returns false at once.
     */
    public String p2pStateServer;

    /**
     * Set by readPPCS when the session closes while connectionState is 1; the next startConnect
     * then begins with remoteConnectMode instead of defaultConnectMode.
     */
    public boolean sessionTimedOut = false;
    public PeerServerLogging peerServer;

    /**
     * Extra session id used during the low-power double connect, -1 when none; written from the
     * wake-up pool thread and read on the connecting thread.
     */
    public volatile int secondSID = -1;


    /**
     * Written by both wake-up tasks and polled by the wait loop in wakeLowPowerDevice, which stops
     * as soon as it turns true.
     */
    public boolean wakeUpSuccess;


    /**
     * Uses fixed default partner, server key and init string for the parent, then initializes the
     * library if no earlier call has succeeded.
     */
    public Cs2Camera(String uid) {
        super(uid, "DEMO-000000-AAAAA", "camapp", "12345");
        if (!iotcInitialized) {
            initIOTC();
        }
    }

    public Cs2Camera(String uid, String partner, String serverKey, String initString) {
        super(uid, partner, serverKey, initString);

        if (!iotcInitialized) {
            initIOTC();
        }
    }

    /**
     * 初始化
     */
    public static void initIOTC() {
        // Config sent to PPCS_Initialize; if building the JSON fails, initStringUTF8 still holds
        // the bare init string, and that is passed instead.
        String szInitString = "EEGDFHBIKAJNGBJNEMGNFPECHPNFHGNMGCFEBOCGAAJHLNKJDJAPCEPMGHLGJBLNAJMOKCDKONMDBJCCJHMD";
        JSONObject jsondata = new JSONObject();
        String initStringUTF8 = szInitString;
        try {
            jsondata.put("InitString", szInitString);
            jsondata.put("SessAliveSec", 8);
            jsondata.put("MaxNumSess", 128);
            // JSONObject.toString escapes '/' as "\/", so the replace turns it back into a plain
            // slash before the bytes reach the native library.
            initStringUTF8 = jsondata.toString().trim().replace("\\/", "/");
        } catch (JSONException e) {
            TGLog.e("CameraLog#Cs2", "initIOTC JSONException ");
        }
        // getBytes uses the platform default charset; the return value decides whether
        // iotcInitialized is set.
        int ret = PPCS_APIs.PPCS_Initialize(initStringUTF8.getBytes());
        // 0: 成功, -2: 已初始化
        if (ret == 0 || -2 == ret) {
            iotcInitialized = true;
            TGLog.i("CameraLog#Cs2", "initIOTC success ");
        } else {
            TGLog.e("CameraLog#Cs2", "initIOTC failed ret = " + ret);
        }
    }

    /**
     * 反初始化
     */
    public static void uninitIOTC() {
        // iotcInitialized is left unchanged here, so constructors called afterwards do not call
        // initIOTC again.
        PPCS_APIs.PPCS_DeInitialize();
    }

    /**
     * Decodes a 16-byte little-endian frame header: byte 0 codec, byte 1 sub type, byte 2 source
     * type, bytes 5 to 7 a 24-bit value used as sort number, bytes 12 to 15 frame number; callers
     * read the payload size from bytes 8 to 11 themselves. The array must hold at least 16 bytes.
     */
    final public static AVFrames parseAVFrame(byte[] avFrameByte) {
        int nCodecId = avFrameByte[0] & 0xFF;      // codec id
        int nSubType = avFrameByte[1] & 0xFF;           // 0:main video, 1:aux video
        int uSorceType = avFrameByte[2] & 0xFF;
        // Example: bytes 5, 6, 7 equal to 0x10, 0x20, 0x00 give 0x10 | 0x20<<8 | 0 = 0x2010, which
        // is 8208; byte 8 is never part of this value.
        int uTimestamp32 = (avFrameByte[5] & 0xFF) | (avFrameByte[6] & 0xFF) << 8 | (avFrameByte[7] & 0xFF) << 16;
        int uFrameNo = Packet.byteArrayToInt_Little(avFrameByte, 12);        // video frm no
        AVFrames avFrame = new AVFrames(uSorceType, null, uFrameNo);
        avFrame.setMediaCodec(nCodecId);
        avFrame.setSortNo(uTimestamp32);
        avFrame.setSubType(nSubType);
        return avFrame;
    }


    /**
     * Runs on the wake-up pool; the new id fills sessionID if no session exists yet, otherwise
     * secondSID. A non-negative id sets wakeUpSuccess, which ends the wait in wakeLowPowerDevice
     * even while the listener is still waiting.
     */
    private void connectPpcsForWakeUp() {
        int sessionID = connectPpcs(getEnableLanSearch(), false);
        if (this.sessionID < 0) {
            this.sessionID = sessionID;
        } else {
            secondSID = sessionID;
        }
        wakeUpSuccess = sessionID >= 0;
        TGLog.d("CameraLog#Cs2", "[lowPowerDeviceWakeUp] ppcs end ret:" + this.sessionID + " secondSID:" + secondSID);
    }

    /**
     * 唤醒
     */
    public final void wakeLowPowerDevice() {
        // Reset first so a success flag left over from an earlier wake-up cannot end the wait
        // below at once.
        wakeUpSuccess = false;
        ConsoleEvents.enqueue(ConsoleEvents.Level.INFO,
                uid, "wake-by-server-start");
        // Two threads so the state-server listener (7000 ms budget) and the PPCS connect run at
        // the same time.
        ExecutorService executorService = Executors.newFixedThreadPool(2, r -> {
            Thread thread = new Thread(r);
            thread.setName("lowPowerDeviceWakeUp");
            return thread;
        });
        Future<?> futureWakeup = executorService.submit(Cs2Camera.this::listenForWakeUpResponse);
        Future<?> futureConnect = executorService.submit(Cs2Camera.this::connectPpcsForWakeUp);

        // Spins without sleeping until one task reports success or both tasks have finished.
        while (!wakeUpSuccess && !(futureWakeup.isDone() && futureConnect.isDone())) {
        }
        try {
            // Blocks until the connect task is done, so sessionID or secondSID is settled before
            // startConnect reads them; shutdownNow afterwards interrupts a listener that is still
            // selecting.
            futureConnect.get();
        } catch (Exception e) {
            TGLog.e("CameraLog#Cs2", "[lowPowerDeviceWakeUp] connect wait " + e);
        }
        executorService.shutdownNow();
    }


    private void listenForWakeUpResponse() {
        TGLog.d("CameraLog#Cs2", "[lowPowerDeviceWakeUp]  futureWakeup");
        // The listener's result overwrites wakeUpSuccess whenever it finishes, including after the
        // connect task has already set it.
        wakeUpSuccess = listenOnLowPowerSimDeviceWakeUp(7000);
        TGLog.d("CameraLog#Cs2", "[lowPowerDeviceWakeUp] futureWakeup end");

    }

    @Override
    public void disconnectInternal() {
        super.disconnectInternal();
        // Copies the field into a local so the null check and the stop call act on the same object
        // even if startConnect replaces it meanwhile.
        PeerServerLogging peerServer = this.peerServer;
        if (peerServer != null) {
            peerServer.stop();
        }
    }

    public void setP2pStateServer(String p2pStateServer) {
        this.p2pStateServer = p2pStateServer;
    }

    /**
     * @param timeoutMillis 超时时长，毫秒
     *                      通过状态服务器唤醒低功耗设备并等待回应
     */
    public boolean listenOnLowPowerSimDeviceWakeUp(int timeoutMillis) {
        long startKernelTime = SystemClock.uptimeMillis();
        //远程地址：ip：端口，多个用逗号隔开，同时连接

        boolean mms = false;
        String remoteAddress = "";
        Selector selector = null;
        SocketChannel[] channels = null;
        TGLog.i("CameraLog#Cs2", "lowPowerDeviceWakeUp p2p_state_server: " + p2pStateServer);
        try {
            // The early return still passes through finally, where closeWakeUpChannels gets null
            // arguments and does nothing.
            if (TextUtils.isEmpty(p2pStateServer) || !p2pStateServer.contains(":") || TextUtils.isEmpty(p2pid)) {
                return mms;
            }
            String[] p2pPlatforms = p2pStateServer.split(",");
            ConsoleEvents.enqueue(ConsoleEvents.Level.INFO,
                    uid, "wake-by-server-and-listen", p2pStateServer);
            selector = SelectorProvider.provider().openSelector();
            channels = new SocketChannel[p2pPlatforms.length];
            // All connects are started before the wait loop, so every server races in the same
            // select calls.
            for (int i = 0; i < p2pPlatforms.length; i++) {
                Uri uri = Uri.parse(p2pPlatforms[i]);
                SocketChannel channel = SocketChannel.open();
                channel.configureBlocking(false);
                String host = uri.getHost();
                int port = uri.getPort();
                channel.connect(new InetSocketAddress(host, port));
                // OP_CONNECT interest is what the loop later uses to tell a channel still
                // connecting from one waiting for the reply.
                channel.register(selector, SelectionKey.OP_CONNECT);
                channels[i] = channel;
            }

            // Only the first comma-separated element of p2pid is sent; for example p2pid
            // "ABC-1,XYZ" sends "ABC-1\n".
            String wakeUpContent = p2pid + "\n";
            String[] split = p2pid.split(",");
            if (split != null && split.length > 0) {
                wakeUpContent = split[0] + "\n";
            }
            TGLog.i("CameraLog#Cs2", "lowPowerDeviceWakeUp " + wakeUpContent);

            while (true) {
                // Each pass spends part of the budget: starting at 7000, a select that returns
                // after 3000 ms leaves 4000 for the next pass; once it is zero or negative the
                // outer loop breaks.
                if (timeoutMillis > 0) {
                    long startTime = System.currentTimeMillis();
                    if (selector.select(timeoutMillis) > 0) {
                        Iterator<SelectionKey> keys = selector.selectedKeys().iterator();
                        while (keys.hasNext()) {
                            SelectionKey key = keys.next();
                            SocketChannel channel = (SocketChannel) key.channel();
                            // On a finished connect the line is written and the channel is
                            // re-registered for OP_READ, which replaces its interest set. A
                            // connect refused on any entry throws from finishConnect and ends the
                            // whole listen with false.
                            if ((key.interestOps() & SelectionKey.OP_CONNECT) != 0) {
                                if (channel.finishConnect()) {
                                    ByteBuffer write = ByteBuffer.wrap(wakeUpContent.getBytes());
                                    channel.write(write);
                                    channel.register(selector, SelectionKey.OP_READ);
                                }
                                continue;
                            }
                            // The reply content is only logged; any read of more than zero bytes
                            // counts as success and the break leaves the key loop.
                            ByteBuffer read_buf = ByteBuffer.allocate(1024);
                            int read = channel.read(read_buf);
                            if (read > 0) {
                                byte[] array = read_buf.array();
                                String data = new String(array, 0, read);
                                remoteAddress =channel.getRemoteAddress().toString();
                                TGLog.i("CameraLog#Cs2", "[listenOnLowPowerSimDeviceWakeUp][Receive-Response]  "+ remoteAddress);
                                TGLog.i("CameraLog#Cs2", "[listenOnLowPowerSimDeviceWakeUp][Receive-Response]     ｜______ " + data);
                                mms = true;

                                break;
                            }


                        }
                    }
                    // Elapsed time is subtracted even on a successful pass; mms then skips the
                    // continue so the outer loop ends.
                    timeoutMillis = (int) (timeoutMillis - (System.currentTimeMillis() - startTime));
                    if (!mms) {
                        continue;
                    }
                }
                break;
            }

        } catch (Exception e) {
            TGLog.e("CameraLog#Cs2", "lowPowerDeviceWakeUp " + e);
            e.printStackTrace();
        } finally {
            closeWakeUpChannels(selector, channels);
        }
        TGLog.i("CameraLog#Cs2", "[listenOnLowPowerSimDeviceWakeUp][Result] success=" + mms + " time=" + (SystemClock.uptimeMillis() - startKernelTime));
        // Reports success or timeout with elapsed milliseconds and the address of the responding
        // server, empty when none answered.
        ConsoleEvents.enqueue(ConsoleEvents.Level.INFO,
                uid, mms ? "wake-by-server-command-success" : "wake-by-server-command-timeout",(SystemClock.uptimeMillis() - startKernelTime)+"毫秒 "+remoteAddress);

        return mms;

    }

    /**
     * Closes every non-null channel, then the selector, ignoring IOException so one failing close
     * does not stop the rest.
     */
    private static void closeWakeUpChannels(Selector selector, SocketChannel[] channels) {
        if (channels != null) {
            for (SocketChannel channel : channels) {
                if (channel != null) {
                    try {
                        channel.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }
        if (selector != null) {
            try {
                selector.close();
            } catch (IOException ignored) {
            }
        }
    }

    @Override
    public boolean sendPasswordWithLiveStreamingEnabled() {
        // Low-power devices get the password with live streaming enabled; the flag is set by
        // startConnect from attrs or device_type.
        return lowPowerDevice;
    }

    @Override
    public void startConnect() {
        // Logs device_type and the LAN flag before any mode is chosen.
        TGLog.i("CameraLog#Cs2", uid + " startConnect device_type " + device_type);
        TGLog.i("CameraLog#Cs2", uid + " startConnect enableLanSearch " + enableLanSearch);

        // A new PeerServerLogging starts on every call that has a state server, stopping any
        // earlier one; it is stopped again after a successful connect and in disconnectInternal.
        if (!TextUtils.isEmpty(p2pStateServer)) {
            if (peerServer != null) {
                peerServer.stop();
            }
            peerServer = new PeerServerLogging(uid, p2pStateServer, p2pid);
            peerServer.start();
        }
        // Nothing below runs while a session is already open.
        if (sessionID < 0) {
            byte enableLanSearch = defaultConnectMode;
            if (sessionTimedOut) {
                enableLanSearch = remoteConnectMode;
            }
            // deviceAttrs JSON takes precedence over device_type. Example:
            // {"wakeup":"x","network":"sim"} picks battery4GMode and marks a low-power device;
            // {"category":"doorbell","network":"wifi"} without wakeup picks doorbellMode and
            // leaves lowPowerDevice as it was. A parse error keeps the mode chosen so far.
            if (!TextUtils.isEmpty(deviceAttrs)) {
                ConsoleEvents.enqueue(ConsoleEvents.Level.INFO,
                        uid, "device-attrs", deviceAttrs);
                TGLog.i("CameraLog#Cs2", "[startConnect]  \"device_type\", user attrs:");
                TGLog.i("CameraLog#Cs2", "[startConnect]     deviceAttrs = " + deviceAttrs);
                try {
                    com.alibaba.fastjson.JSONObject jsonObject = JSON.parseObject(deviceAttrs);
                    String wakeup = "";
                    boolean canConnectSim = false;
                    boolean canConnectWifi = false;
                    String network = "";
                    String category = "";
                    String power = "";
                    if (jsonObject.containsKey("wakeup")) {
                        wakeup = jsonObject.getString("wakeup");
                    }
                    if (jsonObject.containsKey("network")) {
                        network = jsonObject.getString("network");
                    }
                    if (jsonObject.containsKey("category")) {
                        category = jsonObject.getString("category");
                    }
                    if (jsonObject.containsKey("power")) {
                        power = jsonObject.getString("power");
                    }
                    TGLog.i("CameraLog#Cs2", "[startConnect]     wakeup = " + wakeup);
                    TGLog.i("CameraLog#Cs2", "[startConnect]     network = " + network);
                    TGLog.i("CameraLog#Cs2", "[startConnect]     category = " + category);
                    if (!TextUtils.isEmpty(wakeup) && "sim".equals(network)) {
                        canConnectSim = true;
                    }
                    if (!TextUtils.isEmpty(wakeup) && "wifi".equals(network)) {
                        canConnectWifi = true;
                    }
                    boolean isDoorbellWifi = "doorbell".equals(category) && "wifi".equals(network);
                    boolean isSolar = "solar".equals(power);
                    if (canConnectSim) {
                        enableLanSearch = battery4GMode;
                        lowPowerDevice = true;
                    } else if (canConnectWifi) {
                        enableLanSearch = batteryWifiMode;
                        lowPowerDevice = true;
                    } else if (isDoorbellWifi) {
                        enableLanSearch = doorbellMode;
                    }

                } catch (Exception e) {
                    TGLog.e("CameraLog#Cs2", "[startConnect]     error = " + e);
                }

            } else if (!TextUtils.isEmpty(device_type)) {
                ConsoleEvents.enqueue(ConsoleEvents.Level.INFO,
                        uid, "device-attrs", device_type);
                // Battery checks run first; a passive doorbell type then overrides the mode while
                // lowPowerDevice keeps whatever the battery checks set.
                if (DeviceTypeHelper.isBattery4GDevice(device_type)) {
                    enableLanSearch = battery4GMode;
                    lowPowerDevice = true;
                } else if (DeviceTypeHelper.isBatteryWifiDevice(device_type)) {
                    enableLanSearch = batteryWifiMode;
                    lowPowerDevice = true;
                }
                if (DeviceTypeHelper.isPassiveDoorBellDevice(device_type)) {
                    enableLanSearch = doorbellMode;
                }
            }
            // Cleared before any wake-up so a stale id from an earlier attempt cannot be treated
            // as the second session.
            secondSID = -1;
            // The boolean field this.enableLanSearch is a different value from the local mode byte
            // and, when true, overrides every earlier choice with lanSearchMode.
            if (this.enableLanSearch) {
                enableLanSearch = lanSearchMode;
            }
            setEnableLanSearch(enableLanSearch);
            // Wake-up runs only for low-power devices not in LAN-search mode; it may already open
            // sessionID, which makes the next block skip its own connect.
            if (lowPowerDevice && !isEnableLanSearch()) {
                //先唤醒
                wakeLowPowerDevice();
            }


            if (sessionID < 0) {
                int sessionID = connectPpcs(getEnableLanSearch(), false);
                if (this.sessionID < 0) {
                    this.sessionID = sessionID;
                } else {
                    secondSID = sessionID;
                }
            }

            // After -3 or -24 the connect is retried by server: lanSearchMode when the LAN flag is
            // set, the stored mode for low-power devices, remoteConnectMode otherwise.
            if (sessionID == -3 ||
                    sessionID == -24) {
                //connect_by_server
                if (this.enableLanSearch) {//lan
                    sessionID = connectPpcs(lanSearchMode, true);
                } else {
                    if (lowPowerDevice) {
                        sessionID = connectPpcs(getEnableLanSearch(), true);
                    } else {
                        sessionID = connectPpcs(remoteConnectMode, true);
                    }
                }
            }


            TGLog.i("CameraLog#Cs2", "[startConnect] sessionID = " + sessionID + " secondSID:" + secondSID);
            ConsoleEvents.enqueue(ConsoleEvents.Level.INFO,
                    uid, "framework-connect-session-id", PpcsStatusMapping.readable(sessionID));
            // PPCS_Check fills st_session; if it fails, the session is torn down through
            // disconnect before any address is recorded.
            if (sessionID >= 0) {
                isLPReconnect = false;
                st_PPCS_Session st_session = new st_PPCS_Session();
                if (PPCS_APIs.PPCS_Check(sessionID, st_session) != 0) {
                    disconnect();
                    return;
                }
                myWanIP = st_session.getMyWanIP();
                remoteIp = st_session.getRemoteIP();
                remotePort = st_session.getRemotePort();
                // Mode 0 from the session check is reported as "P2P", every other value as "RLY".
                mode = (st_session.getMode() == 0) ? "P2P" : "RLY";

                HashMap<String, String> params = new HashMap<>();
                params.put("bEnableLanSearch", String.valueOf(getEnableLanSearch()));
                params.put("p2pType", "ppcs");
                uploadP2pConnected(params);

                // The control receive thread is created only once; later calls reuse the running
                // one.
                if (!isRunningRecvIOCtrlThread) {
                    createIOCtrlThread();
                }
                ConsoleEvents.enqueue(ConsoleEvents.Level.INFO,
                        uid, "core-connect-success", mode+", "+"PPCS");
                if (peerServer != null) {
                    peerServer.stop();
                }

                // The password goes out on the first session here and again on the second one if
                // the swap below happens.
                sendPwd();

                //电池设备双连接
                if (lowPowerDevice) {
                    TGLog.i("CameraLog#Cs2", "[startConnect] lowPowerDevice  two  ppcsConnect  start cursessionID: " + sessionID);
                    SystemClock.sleep(1000);
                    if (connectionState == 2) {
                        TGLog.i("CameraLog#Cs2", "[startConnect] lowPowerDevice  two  ppcsConnect  exit");
                        if (secondSID >= 0) {
                            PPCS_APIs.PPCS_Close(secondSID);
                            secondSID = -1;
                        }
                        return;
                    }
                    //第二个pppp 连接
                    if (secondSID < 0) {
                        // Uses the local mode byte chosen above, not the connect-by-server
                        // fallback.
                        secondSID = connectPpcs(enableLanSearch, false);
                        TGLog.i("CameraLog#Cs2", "[startConnect] lowPowerDevice  two  ppcsConnect sessionID:" + secondSID);
                    }
                    if (secondSID >= 0) {
                        if (PPCS_APIs.PPCS_Check(secondSID, st_session) != 0) {
                            secondSID = -1;
                            return;
                        }
                        if (connectionState == 2) {
                            PPCS_APIs.PPCS_Close(secondSID);
                        }
                        //切换到第二个连接，关闭第一个
                        if (connectionState == 1) {
                            int closeSId = sessionID;
                            sessionID = secondSID;
                            sendPwd();
                            myWanIP = st_session.getMyWanIP();
                            remoteIp = st_session.getRemoteIP();
                            remotePort = st_session.getRemotePort();
                            mode = (st_session.getMode() == 0) ? "P2P" : "RLY";

                            HashMap<String, String> secondParams = new HashMap<>();
                            secondParams.put("bEnableLanSearch", String.valueOf(getEnableLanSearch()));
                            secondParams.put("p2pType", "ppcs");
                            uploadP2pConnected(secondParams);

                            PPCS_APIs.PPCS_Close(closeSId);
                        }

                        secondSID = -1;

                    }

                }

            } else if (sessionID == -17) {
                connectionState = 14;
                receiveUpdateConnectStates(connectionState);
                quitThread(false);
            } else if (sessionID == -3
                    || sessionID == -24) {
                quitThread(false);
            } else if (sessionID <= -11
                    && sessionID >= -14) {
                quitThread(false);
            } else { //connect failed
                if (lowPowerDevice && sessionID == -6 && !isLPReconnect) {
                    isLPReconnect = true;
                    connectionState = 13;
                    receiveUpdateConnectStates(connectionState);
                    // Calls the parent's quitThread directly, skipping this class's override,
                    // which would otherwise move the state to 3 right after 13 was reported.
                    super.quitThread(false);
                    return;
                }
                connectionState = 8;
                receiveUpdateConnectStates(connectionState);
            }
        }
    }

    /**
     * Stores the mode, then dials: an empty p2pPlatform uses PPCS_Connect, a "ppcs:" value uses
     * PPCS_ConnectByServer with that text removed, any other value returns -1 without calling the
     * library. Failures are reported on TGThreadPool, so the caller gets the id at once.
     */
    public final int connectPpcs(byte enableLanSearch, boolean isConnectByServer) {
        int sessionID;

        TGLog.i("CameraLog#Cs2", "Camera-log uuid:%s connect  ppcsConnect bEnableLanSearch:%d  %s  sessionID = %d",
                uid, enableLanSearch, Thread.currentThread().getName(), this.sessionID);
        setEnableLanSearch(enableLanSearch);
        String server = null;
        TGLog.i("CameraLog#Cs2", "Camera-log p2pPlatform = " + p2pPlatform);
        HashMap<String, String> log = new HashMap<>();
        log.put("uid", uid);
        log.put("bEnableLanSearch", String.valueOf(enableLanSearch));
        ConsoleEvents.enqueue(ConsoleEvents.Level.INFO,
                uid, "connect-status-start", JSON.toJSONString(log));
        if (TextUtils.isEmpty(p2pPlatform)) {
            sessionID = PPCS_APIs.PPCS_Connect(p2pid, enableLanSearch, 0);
        } else if (p2pPlatform.startsWith("ppcs:")) {
            // replace removes every occurrence of "ppcs:", not only the leading one.
            server = p2pPlatform.replace("ppcs:", "");
            sessionID = PPCS_APIs.PPCS_ConnectByServer(p2pid, enableLanSearch, 0, server);
        } else {
            sessionID = -1;
        }
        // Copied into an effectively final local because the failure lambda cannot capture the
        // reassigned server variable.
        String serverFinal = server;
        TGLog.i("CameraLog#Cs2", "Camera-log sessionID = %d", sessionID);
        if (sessionID < 0) {
            TGThreadPool.execute(() -> reportConnectFailure(sessionID, serverFinal, isConnectByServer, enableLanSearch));
        }
        return sessionID;
    }

    /**
     * Runs network detection and uploads the failure with the local WAN IP and a readable status.
     * For -3 on a by-server attempt with a known server, it also makes one probe connect with mode
     * 121, records that result as checkRet and closes the probe session if it opened. The upload
     * key is "p2p_error" for by-server attempts and "p2p_connect" otherwise.
     */
    public final void reportConnectFailure(int sessionID, String serverFinal, boolean isConnectByServer, byte bEnableLanSearch) {
        st_PPCS_NetInfo tSInfo = new st_PPCS_NetInfo();
        PPCS_APIs.PPCS_NetworkDetect(tSInfo, 0);
        HashMap<String, String> map = new HashMap<>();
        if (sessionID == -3 && !TextUtils.isEmpty(serverFinal) && isConnectByServer) {

            int checkRet = PPCS_APIs.PPCS_ConnectByServer(p2pid, (byte) 121, 0, serverFinal);
            map.put("checkRet", String.valueOf(checkRet));
            if (checkRet >= 0) {
                PPCS_APIs.PPCS_Close(checkRet);
            }
        }
        map.put("bEnableLanSearch", String.valueOf(bEnableLanSearch));
        map.put("MyWanIP", tSInfo.getMyWanIP());
        map.put("error", getP2pStatus(sessionID));
        String key = isConnectByServer ? "p2p_error" : "p2p_connect";
        map.put("p2pType", "ppcs");
        uploadP2pFailed(key, map);
    }

    @Override
    public byte[] readP2PData(byte channel, int size) {
        return readPPCS(channel, size);
    }


    @Override
    public void sendAudioData(byte[] buf, int offset, int length) {
        // Asks how many bytes are still pending on the audio channel; at 262144 bytes or more the
        // chunk is dropped without any report.
        int[] pnWriteSize = new int[1];
        PPCS_APIs.PPCS_Check_Buffer(sessionID, (byte) Cs2Camera.this.chIndexForSendAudio, pnWriteSize, null);
        // 发送缓冲区未满时才写入
        if (pnWriteSize[0] < 262144) {
            byte[] frame = Cs2Camera.this.audioPacketG711aFrame(buf, offset, length);
            PPCS_APIs.PPCS_Write(sessionID, (byte) Cs2Camera.this.chIndexForSendAudio, frame, frame.length);
        }
    }

    /**
     * 发送ioCtrl
     *
     * @param ioCtrlMsg
     */
    @Override
    public int sendIOCtrl(IOCtrlMsg ioCtrlMsg) {
        // Control messages always use channel 0; a negative Check_Buffer result is returned as is
        // without writing, otherwise the PPCS_Write result is returned.
        int[] pnWriteSize = new int[1];
        int ret = PPCS_APIs.PPCS_Check_Buffer(sessionID, (byte) 0, pnWriteSize, null);

        if (ret >= 0) {
            byte[] sendBuf = sendIOCtrlPaket(ioCtrlMsg);
            ret = PPCS_APIs.PPCS_Write(sessionID, (byte) 0, sendBuf, sendBuf.length);
        }
        return ret;
    }

    @Override
    public void sendVideoFrame(byte[] audioVideoFrame) {
        // Video frames go out on the same channel index as audio, with a larger limit: more than
        // 307200 pending bytes drops the frame.
        int channel = chIndexForSendAudio;
        //发送缓冲区积压过多时丢弃
        int[] checkBuffer = new int[1];
        PPCS_APIs.PPCS_Check_Buffer(sessionID, (byte) channel, checkBuffer, null);
        if (checkBuffer[0] > 307200) {
            TGLog.i("CameraLog#Cs2", "[sendVideoFrame] CHANNEL BUSY， drop package: " + audioVideoFrame.length);
            return;
        }

        PPCS_APIs.PPCS_Write(sessionID, (byte) chIndexForSendAudio, audioVideoFrame, audioVideoFrame.length);
    }

    /**
     * 关闭send recv
     */
    @Override
    public synchronized void quitThread(boolean isForce) {
        super.quitThread(isForce);
        TGLog.trace("CameraLog#Cs2");
        isLPReconnect = false;
        TGLog.i("CameraLog#Cs2", "quitThread " + sessionID);
        if (connectionState != 3) {
            connectionState = 3;
            receiveUpdateConnectStates(connectionState);

        }
    }

    @Override
    public synchronized void sessionClose() {
        TGLog.d("CameraLog#Cs2", "sessionClose sessionID = " + this.sessionID);
        if (sessionID >= 0) {
            int id = sessionID;
            new Thread(() -> {
                TGLog.d("CameraLog#Cs2", "sessionClose sessionID = " + id);
                PPCS_APIs.PPCS_Close(id);

            }).start();
        }
        sessionID = -1;
        TGLog.i("CameraLog#Cs2", "[sessionClose] sessionID end = " + this.sessionID);
    }

    /**
     * 强制关闭session
     */
    @Override
    public void sessionForceClose() {
        if (sessionID >= 0) {
            TGLog.i("CameraLog#Cs2", String.format("uuid:%s CS2 Connect P2p: %s  disconnect sessionID:%d %s connect ppcsConnect bEnableLanSearch",
                    uid, p2pid, sessionID, Thread.currentThread().getName()));
            int result = PPCS_APIs.PPCS_Close(sessionID);
            if (result != 0) {
                PPCS_APIs.PPCS_ForceClose(sessionID);
            }
        }
        TGLog.i(getTag(), "[sessionForceClose]");
        sessionID = -1;
    }

    //清空缓存
    @Override
    public void clearBuffer(int channel) {
        if (sessionID < 0 || lowPowerDevice) {
            return;
        }
        int bufferSize = 1024 * 5;
        int readSize;
        do {
            byte[] tempBuf = new byte[bufferSize];
            int[] nReadSize = new int[]{bufferSize};
            int result = PPCS_APIs.PPCS_Read(sessionID, (byte) channel, tempBuf, nReadSize, 50);
            TGLog.d("CameraLog#Cs2", "ThreadCS2Video channel:%d clearBuffer  ret :%d %d", channel, result, nReadSize[0]);
            if (result < 0) {
                break;
            }
            readSize = nReadSize[0];
            TGLog.d("CameraLog#Cs2", "ThreadCS2Video channel:%d clearBuffer :%d", channel, readSize);
        } while (readSize >= bufferSize);
    }

    @Override
    public void findAVFrames(int channel) {
        byte[] tempData = readPPCS((byte) channel, 256);
        if (tempData == null) {
            return;
        }
        int tempId = 0;
        int nRecvSize = 0;
        AVFrames avFrame = null;
        for (tempId = 0; tempId < tempData.length; tempId++) {
            if (tempId < (tempData.length - 3)) {
                if (tempData[tempId] == 0 && tempData[tempId + 1] == 0 && tempData[tempId + 2] == 0 && tempData[tempId + 3] == 1 && tempId > 15) {
                    byte[] recvBuf = new byte[16];
                    System.arraycopy(tempData, tempId - 16, recvBuf, 0, 16);
                    avFrame = parseAVFrame(recvBuf);
                    // Channel 3 marks frames as playback.
                    if (channel == 3) {
                        avFrame.setPlayback(true);
                    }
                    int frameSize = Packet.byteArrayToInt_Little(recvBuf, 8);
                    TGLog.d("CameraLog#Cs2", getTag() + "Video2 sessionID:%d  channel:%d ,nCodecId:%x ,  recvSize :%d timestamp :%s  frameType：%d  %s",
                            sessionID, channel, avFrame.getMediaCodec(), frameSize, avFrame.getTimestamp(), avFrame.getFlags(), Thread.currentThread().getName());
                    if (avFrame.isVideoMediaFormat() && frameSize >= 0 && frameSize <= 1048576) {
                        // Example: start code at 40 with size 100 gives 256 - 40 - 100 = 116
                        // buffered bytes after this frame; size 5000 gives -4784 bytes still to
                        // read.
                        nRecvSize = tempData.length - tempId - frameSize;
                        break;
                    } else {
                        // A header that is not video or has an out-of-range size clears
                        // iFrameFirst and the scan goes on.
                        iFrameFirst = false;
                    }
                }
            }
        }
        while (nRecvSize > 0) {
            byte[] tempAVFramesHeaderData = new byte[16];
            // Fewer than 16 bytes left: the header is completed from the channel, and a valid one
            // then has its whole payload read and delivered, which ends the loop.
            if (nRecvSize < 16) {
                System.arraycopy(tempData, tempData.length - nRecvSize, tempAVFramesHeaderData, 0, nRecvSize);
                byte[] temp = readPPCS((byte) channel, 16 - nRecvSize);
                if (temp == null) {
                    return;
                }
                System.arraycopy(temp, 0, tempAVFramesHeaderData, nRecvSize, 16 - nRecvSize);
            } else {
                System.arraycopy(tempData, tempData.length - nRecvSize, tempAVFramesHeaderData, 0, 16);
            }
            avFrame = parseAVFrame(tempAVFramesHeaderData);
            if (channel == 3) {
                avFrame.setPlayback(true);
            }
            int frameSize = Packet.byteArrayToInt_Little(tempAVFramesHeaderData, 8);
            TGLog.d("CameraLog#Cs2", getTag() + " Video3 sessionID:%d  channel:%d ," +
                            "nCodecId:%x ,  recvSize :%d timestamp :%s  frameType：%d  %s",
                    sessionID, channel, avFrame.getMediaCodec(), frameSize, avFrame.getTimestamp(),
                    avFrame.getFlags(), Thread.currentThread().getName());
            if (avFrame.isVideoMediaFormat() && frameSize >= 0 && frameSize <= 1048576) {
                if (nRecvSize < 16) {
                    tempData = readPPCS((byte) channel, frameSize);
                    nRecvSize = 0;
                    if (isReadChannelRuning(channel)) {
                        avFrame.setData(tempData);
                        if ((avFrame.getFlags() == 1)) {
                            iFrameFirst = true;
                        }
                        if (cameraAVListener != null) {
                            if (avFrame.getSubType() == 0) {
                                cameraAVListener.receiveVideoData(avFrame);
                            } else if (avFrame.getSubType() == 1) {
                                cameraAVListener.receiveSubVideoData(avFrame);
                            }
                        }
                    }

                } else {
                    // A full header in the buffer is skipped along with its payload; if the
                    // payload runs past the buffer, nRecvSize goes negative and the tail is read
                    // after the loop.
                    nRecvSize = nRecvSize - frameSize - 16;
                }
            } else {
                // An invalid header skips 16 bytes and clears avFrame, so a negative tail after it
                // is read but not delivered.
                iFrameFirst = false;
                nRecvSize -= 16;
                avFrame = null;
            }
        }
        // Reads the missing |nRecvSize| bytes and attaches them as the frame's data; flag 1 sets
        // iFrameFirst, and sub type 0 goes to the main video callback, 1 to the sub video one.
        if (nRecvSize < 0) {
            tempData = readPPCS((byte) channel, Math.abs(nRecvSize));
            if (avFrame == null) {
                return;
            }
            if (isReadChannelRuning(channel)) {
                avFrame.setData(tempData);
                if ((avFrame.getFlags() == 1)) {
                    iFrameFirst = true;
                }

                if (cameraAVListener != null) {
                    if (avFrame.getSubType() == 0) {
                        cameraAVListener.receiveVideoData(avFrame);
                    } else if (avFrame.getSubType() == 1) {
                        cameraAVListener.receiveSubVideoData(avFrame);
                    }
                }
            }
        }
    }

    @Override
    public int recvIOCtrlFromDeviceHandle() {
        // Header is 8 little-endian bytes on channel 0: command type at 0, body size at 4. The
        // running flag is checked after the blocking read, so a stop is seen as -1 even if data
        // arrived.
        byte[] IOCtrlHeadBuf = readPPCS((byte) 0, 8);
        if (!isRunningRecvIOCtrlThread) {
            return -1;
        }
        if (IOCtrlHeadBuf == null) {
            return 0;
        }
        int ioType = Packet.byteArrayToInt_Little(IOCtrlHeadBuf, 0);
        int recvSize = Packet.byteArrayToInt_Little(IOCtrlHeadBuf, 4);
        TGLog.d("CameraLog#Cs2", getTag() + " recvIOCtrlFromDeviceThread ioctrlType: %s [%x] size:%d ", getCmdInfo(ioType), ioType, recvSize);
        // A size of zero or less means no body, and 0 is returned without reading.
        if (recvSize <= 0) {
            return 0;
        }
        byte[] recvBuf = readPPCS((byte) 0, recvSize);
        recvIOCtrlFromDeviceContentHandle(ioType, recvBuf);
        return 0;
    }

    /**
     * Loops until exactly size bytes are read, passing the remaining count through temp[0], where
     * the library writes back how many it read. Example: size 8 read as 5 then 3 fills offsets 0
     * to 4, then 5 to 7. size must not be negative; an OutOfMemoryError from a huge size returns
     * null.
     */
    public byte[] readPPCS(byte channel, int size) {
        int tmpSize = size;
        try {
            byte[] recvBuf = new byte[size];
            int idx = 0;
            while (tmpSize > 0) {
                byte[] tmpBuf = new byte[tmpSize];
                // Copied on each pass, so a change to timeout_ms applies from the next read.
                int timeout_ms = this.timeout_ms;
                int len = 0;
                int[] temp = new int[1];
                temp[0] = tmpSize;
                len = PPCS_APIs.PPCS_Read(sessionID, channel, tmpBuf, temp, timeout_ms);
                int nReadSize = temp[0];

                // -3: 读取超时
                if (len < 0 && len != -3) {
                    TGLog.d("CameraLog#Cs2", "sessionID ：%d readPPCS channel:%d  ret = %d  %s", sessionID, channel, len, Thread.currentThread().getName());

                    // Codes -11 to -14 end the session: -12 also reports state 15, and a drop
                    // while in state 1 sets sessionTimedOut and uploads a log. State 13 is
                    // reported, the parent's threads stop, and the session closes here unless an
                    // outside listener exists.
                    if (len <= -11 && len >= -14) {
                        if (len == -12) {
                            receiveUpdateConnectStates(15);

                        }
                        if (connectionState == 1) {
                            sessionTimedOut = true;
                            BizLogWrapper.uploadLogN("p2p_transport",
                                    String.format("PPCS_SESSION_CLOSED_TIMEOUT：SID[%d] p2p:%s uuid:%s", sessionID, p2pid, uid, mode));
                        }
                        connectionState = 13;
                        receiveUpdateConnectStates(connectionState);
                        super.quitThread(false);
                        if (!hasOutSideListener()) {
                            sessionClose();
                        }
                    } else if (len != -14) {
                        TGLog.i("CameraLog#Cs2", "sessionID ：%d readPPCS channel:%d  ret = %d  %s", sessionID, channel, len, Thread.currentThread().getName());
                        connectionState = 3;
                        receiveUpdateConnectStates(3);
                    }
                    return null;
                }
                // A timeout is not an error: timeout checks run and the read is retried with the
                // same remaining count.
                if (len == -3) {
                    checkP2pSessionTimeOut();
                    checkP2pVideoTimeOut(channel);
                }
                if (len != -3) {
                    sessionTimeOutFixed();
                }
                // A pass that returned no bytes retries without changing idx.
                if (nReadSize == 0) {
                    continue;
                }
                tmpSize -= nReadSize;
                if (nReadSize > 0) {
                    System.arraycopy(tmpBuf, 0, recvBuf, idx, nReadSize);
                }
                idx += nReadSize;
            }
            return recvBuf;
        } catch (OutOfMemoryError e) {
            TGLog.i("CameraLog#Cs2", "readPPCS: outOfMemoryError = " + e);
            return null;
        }
    }

    @Override
    public String getTag() {
        return "CameraLog#Cs2";
    }

    /**
     * Prints network detection results to standard output; NAT types 0 to 3 get labels, and any
     * other value prints the previous Server Hello line again because invState keeps its last
     * text.
     */
    public void networkDetect() {
        st_PPCS_NetInfo tSInfo = new st_PPCS_NetInfo();
        System.out.println("--------------------------NetInfo----------------------------------");
        PPCS_APIs.PPCS_NetworkDetect(tSInfo, 0);

        String invState = String.format("Internet Reachable      : %s\n", tSInfo.getbFlagInternet() == 1 ? "YES" : "NO");
        System.out.println(invState);
        invState = String.format("P2P Server IP resolved : %s\n", tSInfo.getbFlagHostResolved() == 1 ? "YES" : "NO");
        System.out.println(invState);
        invState = String.format("P2P Server Hello Ack    : %s\n", tSInfo.getbFlagServerHello() == 1 ? "YES" : "NO");

        System.out.println(invState);
        switch (tSInfo.getNAT_Type()) {
            case 0:
                invState = "Local NAT Type            : UnKnow";
                break;
            case 1:
                invState = "Local NAT Type  : IP-Restricted Cone";
                break;
            case 2:
                invState = "Local NAT Type  : Port-Restricted Cone";
                break;
            case 3:
                invState = "Local NAT Type            : Symmetric";
                break;
            default:
        }
        System.out.println(invState);

        System.out.println(tSInfo.getMyWanIP());
        System.out.println(tSInfo.getMyLanIP());
        System.out.println("--------------------------------------------------------------");
    }
}
