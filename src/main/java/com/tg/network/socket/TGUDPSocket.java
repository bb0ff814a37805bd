/*
 * Base of the UDP device search. A subclass's startUDPSocket opens client and receivePacket and
 * calls startSocketThread, which starts a receive thread and a heartbeat timer. Parsed replies go
 * to the listener as UDPDevice objects. Each receive pass stamps lastReceiveTime, which the
 * heartbeat reads to decide when to rebroadcast search. Sends run on a thread pool via
 * BroadcastSendTask, and stopUDPSocket tears everything down so startUDPSocket can build it again.
 */
package com.tg.network.socket;

import android.text.TextUtils;

import com.appbase.custom.base.UDPDevice;
import com.brirolin.base.toolkit.TGThreadPool;
import com.tg.appcommon.android.TGLog;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

public abstract class TGUDPSocket {

    /**
     * Request broadcast by startSearchDevice and by the heartbeat; replies are recognised by REPLY
     * * CTP/1.0.
     */
    protected static final String search = "SEARCH * CTP/1.0\r\n\r\n";
    /**
     * Both durations are in milliseconds: 120 s without a receive pass counts as a timeout, and
     * after 10 s the heartbeat re-sends search.
     */
    protected static final long TIME_OUT = 120000;
    public static final int AP_CLIENT_PORT = 7997;
    public static final int DEFAULT_CLIENT_PORT = 7998;

    protected static final long HEARTBEAT_MESSAGE_DURATION = 10000;// 心跳时间间隔

    protected static final int BUFFER_LENGTH = 1024;

    /**
     * Used both for the local bind and as the broadcast target; changing it after startUDPSocket
     * does not rebind the open socket.
     */
    protected int clientPort = DEFAULT_CLIENT_PORT;
    /**
     * Shared by every receive, so a reply longer than 1024 bytes is cut off.
     */
    protected final byte[] receiveByte = new byte[BUFFER_LENGTH];

    protected boolean isThreadRunning = false; // 线程控制标记
    protected DatagramSocket client; // UDP通信

    protected Thread clientThread;
    protected HeartbeatTimer timer;

    protected DatagramPacket receivePacket;
    protected OnReceiveUDPSocketLister onReceiveUDPSocketLister;

    protected long lastReceiveTime = System.currentTimeMillis();

    public abstract InetAddress getBroadcastAddress() throws IOException;

    public abstract void startUDPSocket();

    /**
     * Runs on the receive thread until isThreadRunning is false. lastReceiveTime is refreshed
     * after every pass that doesn't throw, even one where no receive happened. An IOException
     * ends the thread, and shuts the socket down only if client is still the socket it read from.
     */
    public void receiveMessage() {
        while (isThreadRunning) {
            // Local copies keep a concurrent stopUDPSocket, which nulls these fields, from causing
            // a null dereference partway through a pass.
            DatagramPacket packet = receivePacket;
            DatagramSocket socket = client;
            try {
                if (socket != null && !socket.isClosed() && packet != null) {
                    socket.receive(packet);
                }
                lastReceiveTime = System.currentTimeMillis();
            } catch (IOException e) {
                TGLog.e("TGUDPSocket", "UDP数据包接收失败！线程停止 " + e);
                if (socket == client) {
                    stopUDPSocket(); // 停止线程
                }
                e.printStackTrace();
                return; // 跳出循环
            }
            if (null == packet || packet.getLength() == 0) {
                continue; // 继续循环,接收数据
            }
            String strReceive = new String(packet.getData(), 0, packet.getLength());
            TGLog.i("TGUDPSocket", "receiveMessage  = " + strReceive);
            // Example: "-state 0x1A" loses its tag and "0x" to leave "1A", which parses as hex to
            // 26, and "-p2pid abc,def" gives p2pid abc. Lines are tested in the order sn, state,
            // ip, p2pid, so a line holding two tags counts only as the first.
            if (strReceive.contains("REPLY * CTP/1.0")) {
                strReceive = strReceive.replace("REPLY * CTP/1.0\r\n", "");
                String parameter[] = strReceive.split("\r\n");
                UDPDevice device = new UDPDevice();
                for (String str : parameter) {
                    if (str.contains("-sn")) {
                        str = str.replace("-sn", "").trim();
                        if (TextUtils.isEmpty(str)) {
                            // A blank serial, or one that is not 12 characters, stops parsing the
                            // remaining lines. sn then stays unset unless an earlier -sn line set
                            // it, and the listener is not called.
                            break;
                        }
                        if (str.length() != 12) {
                            break;
                        }
                        device.sn = str;
                        continue;
                    }
                    if (str.contains("-state")) {
                        str = str.replace("-state", "").replace("0x", "").trim();
                        if (!TextUtils.isEmpty(str)) {
                            try {
                                device.state = Integer.parseInt(str, 16);
                            } catch (NumberFormatException e) {
                                TGLog.e("TGUDPSocket", "[receiveMessage] invalid state = " + str);
                            }
                        }
                        continue;
                    }
                    if (str.contains("-ip")) {
                        str = str.replace("-ip", "").trim();
                        if (!TextUtils.isEmpty(str)) {
                            device.ip = str;
                        }
                        continue;
                    }
                    if (str.contains("-p2pid")) {
                        str = str.replace("-p2pid", "").trim();
                        if (!TextUtils.isEmpty(str)) {
                            int index = str.indexOf(",");
                            // index > 0 keeps the text before the first comma; a value that starts
                            // with a comma is kept whole.
                            if (index > 0) {
                                str = str.substring(0, index);
                            }
                            device.p2pid = str;
                        }
                        continue;
                    }
                }
                TGLog.i("TGUDPSocket", "[receiveMessage] device = " + device);
                // The listener is called inside the loop, so a slow listener delays the next
                // receive.
                if (!TextUtils.isEmpty(device.sn)
                        && null != onReceiveUDPSocketLister) {
                    onReceiveUDPSocketLister.onReceive(device);
                }
            }
            if (null != packet) {
                // receive() shrinks the packet length to the datagram's size; without this reset,
                // later datagrams would be cut to the length of the shortest earlier one.
                packet.setLength(BUFFER_LENGTH);//重要，重置BUFFER
            }

        }
        TGLog.e("TGUDPSocket", "UDP数据包接收失败！线程停止");
    }

    /**
     * 发送UDP广播
     *
     * @param message 消息
     */
    public void sendMessage(String message) {
        // Returns at once; the send, and any failure, happen later on the pool thread.
        TGThreadPool.execute(new BroadcastSendTask(this, message));
    }

    public void setOnReceiveUDPSocketLister(
            OnReceiveUDPSocketLister onReceiveUDPSocketLister) {
        this.onReceiveUDPSocketLister = onReceiveUDPSocketLister;
    }

    public void setClientPort(int clientPort) {
        this.clientPort = clientPort;
    }

    /**
     * 需先调用startUDPSocket()，否则消息不会发出
     */
    public void startSearchDevice() {
        sendMessage(search);
    }

    /**
     * 开启接收线程和心跳
     */
    public void startSocketThread() {
        TGLog.i("TGUDPSocket", "[startSocketThread] ");

        // The flag is set before start() so the loop does not exit on its first check. Earlier
        // threads and timers are not stopped here; the client == null guards in startUDPSocket
        // keep this to once per open socket.
        clientThread = new Thread(new ReceiveTask(this)); // 实例化线程
        isThreadRunning = true; // 线程控制标记设置为死循环
        clientThread.start(); // 开启线程

        timer = new HeartbeatTimer();
        timer.setOnScheduleListener(new HeartbeatScheduleListener(this));
        timer.startTimer(1000, 1000);
    }

    /**
     * 停止UDP通信
     */
    public void stopUDPSocket() {
        TGLog.i("TGUDPSocket", "[stopUDPSocket] ");
        // Closing the socket below is what wakes a receive() that is blocked. The thread then
        // returns without calling this method again, so a socket started meanwhile keeps running.
        isThreadRunning = false; // 终止线程
        // Dropping receivePacket makes the next startUDPSocket build a fresh one.
        receivePacket = null;

        if (null != clientThread) {
            clientThread.interrupt();
        }

        TGLog.i("TGUDPSocket", "[closeClient] ");
        if (client != null) {
            client.close(); // 关闭网络链接
            client = null;
        }

        TGLog.i("TGUDPSocket", "[exitTimer] ");
        if (timer != null) {
            timer.exit();
        }
    }

    public interface OnReceiveUDPSocketLister {
        void onReceive(UDPDevice device);
    }

}
