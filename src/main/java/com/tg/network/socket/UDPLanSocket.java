/*
 * LAN flavour of the UDP search. It binds to clientPort on all local addresses with broadcast
 * enabled, and sends to the subnet broadcast address worked out from the Wi-Fi DHCP address and
 * netmask. Its receive loop parses replies like the base class, but uses a single else-if chain
 * and does not log the parsed device.
 */
package com.tg.network.socket;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.appbase.custom.base.UDPDevice;
import com.tg.appcommon.android.TGLog;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;

public class UDPLanSocket extends TGUDPSocket {

    public final WifiManager wifiManager;

    public UDPLanSocket(Context context) {
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    public InetAddress getBroadcastAddress() throws IOException {
        DhcpInfo dhcp = wifiManager.getDhcpInfo();
        // Returns null when WifiManager has no DHCP info.
        if (dhcp == null) {
            return null;
        }
        int ip = dhcp.ipAddress;
        int netmask = dhcp.netmask;
        int broadcast = (ip & netmask) | ~netmask;
        byte[] quads = new byte[4];
        for (int k = 0; k < 4; k++) {
            // Shifting by k*8 takes the lowest byte first, which with the low-byte-first layout
            // puts the first octet (192 in the example) in quads[0].
            quads[k] = (byte) ((broadcast >> k * 8) & 0xFF);
        }
        return InetAddress.getByAddress(quads);
    }

    /**
     * 接收线程
     */
    @Override
    public void receiveMessage() {
        while (isThreadRunning) {
            // Local copies guard against stopUDPSocket nulling the fields during the pass.
            // Comparing socket with client in the catch keeps a failure on an old socket from
            // shutting down a newer one.
            DatagramSocket socket = client;
            DatagramPacket packet = receivePacket;
            try {
                if (socket != null && !socket.isClosed() && packet != null) {
                    socket.receive(packet);
                }
                // 系统会一直阻塞，直到收到信息才会返回，如果收不到信息，线程就一直卡在那，不会走下一次循环
                lastReceiveTime = System.currentTimeMillis();
            } catch (IOException e) {
                TGLog.e("UDPLanSocket", "UDP数据包接收失败！线程停止");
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
            TGLog.d(strReceive);

            if (strReceive.contains("REPLY * CTP/1.0")) {
                strReceive = strReceive.replace("REPLY * CTP/1.0\r\n", "");
                String[] parameter = strReceive.split("\r\n");
                UDPDevice device = new UDPDevice();
                // Because of the else-if chain, a line is handled by the first tag it contains, in
                // the order sn, state, ip, p2pid. A break in the sn branch ends the whole loop and
                // drops the later lines.
                for (String str : parameter) {
                    if (str.contains("-sn")) {
                        str = str.replace("-sn", "").trim();
                        if (TextUtils.isEmpty(str)) {
                            break;
                        }
                        if (str.length() != 12) {
                            break;
                        }
                        device.sn = str;
                    } else if (str.contains("-state")) {
                        str = str.replace("-state", "").replace("0x", "").trim();
                        if (!TextUtils.isEmpty(str)) {
                            try {
                                int state = Integer.parseInt(str, 16);
                                device.state = state;
                            } catch (NumberFormatException e) {
                                TGLog.e("UDPLanSocket", "invalid state = " + str);
                            }
                        }
                    } else if (str.contains("-ip")) {
                        str = str.replace("-ip", "").trim();
                        if (!TextUtils.isEmpty(str)) {
                            device.ip = str;
                        }
                    } else if (str.contains("-p2pid")) {
                        str = str.replace("-p2pid", "").trim();
                        if (!TextUtils.isEmpty(str)) {
                            int index = str.indexOf(",");
                            if (index > 0) {
                                str = str.substring(0, index);
                            }
                            device.p2pid = str;
                        }
                    }
                }
                if (!TextUtils.isEmpty(device.sn)
                        && null != onReceiveUDPSocketLister) {
                    onReceiveUDPSocketLister.onReceive(device);
                }
            }
            if (null != packet) {
                // receive() shrinks the length to each datagram's size, so it must be restored to
                // the full buffer before the next receive.
                packet.setLength(BUFFER_LENGTH);//重要，重置BUFFER
            }

        }
        TGLog.e("UDPLanSocket", "UDP数据包接收失败！线程停止");
    }

    /**
     * 开启UDP通信 SocketAddress
     */
    public void startUDPSocket() {
        // The client == null guard makes a second call do nothing while a socket is open, so no
        // second thread or timer is started.
        if (client == null) {
            try {
                // If binding fails, for example because the port is already in use, the
                // SocketException is only printed and no thread is started.
                client = new DatagramSocket(clientPort);

                client.setBroadcast(true);

                if (null == receivePacket) {
                    receivePacket = new DatagramPacket(receiveByte, BUFFER_LENGTH);
                }
                startSocketThread();// 开启接收线程

            } catch (SocketException e) {
                e.printStackTrace();
            }
        }
    }
}
