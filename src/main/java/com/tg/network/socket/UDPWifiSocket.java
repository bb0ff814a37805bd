package com.tg.network.socket;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.wifi.WifiManager;

import com.tg.appcommon.android.TGLog;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;

public class UDPWifiSocket extends TGUDPSocket {

    public final Context context;

    public UDPWifiSocket(Context context) {
        this.context = context;
        TGLog.i("UDPWifiSocket", "[UDPWifiSocket] new-instance");
        setCameraUseWifiData(context);
    }

    // 请求使用Wi-Fi网络
    public static void setCameraUseWifiData(Context context) {
        TGLog.i("UDPWifiSocket", "[setCameraUseWifiData] ");

        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkRequest request = new NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .build();

        try {
            // A SecurityException, thrown when the app lacks the permission requestNetwork needs,
            // is logged and construction continues.
            cm.requestNetwork(request, new WifiNetworkCallback(cm));
        } catch (SecurityException e) {
            TGLog.i("UDPWifiSocket", "[setCameraUseWifiData] error = " + e);
        }
    }

    public InetAddress getBroadcastAddress() throws IOException {
        String broadcast = "255.255.255.255";
        return InetAddress.getByName(broadcast);
    }

    /**
     * 开启UDP通信
     */
    public void startUDPSocket() {
        TGLog.i("UDPWifiSocket", "[startUDPSocket] client = " + client);
        if (client == null) {

            try {
                WifiManager wifiManager = (WifiManager)context.getApplicationContext()
                        .getSystemService(Context.WIFI_SERVICE);
                DhcpInfo dhcp = wifiManager.getDhcpInfo();

                int addressInt = dhcp.ipAddress; // ip地址是低字节在前，字节反转
                byte[] addressByte = ByteBuffer.allocate(4).putInt(addressInt).array();
                for (int i = 0, j = addressByte.length - 1; i < j; i++, j--) {
                    byte temp = addressByte[i];
                    addressByte[i] = addressByte[j];
                    addressByte[j] = temp;
                }
                InetAddress ip = InetAddress.getByAddress(addressByte);

                // Binds to the Wi-Fi address found above rather than to all local addresses.
                client = new DatagramSocket(clientPort, ip);

                if (null == receivePacket) {
                    receivePacket = new DatagramPacket(receiveByte, BUFFER_LENGTH, ip, clientPort);
                }
                startSocketThread();// 开启接收和心跳线程
            } catch (SocketException | UnknownHostException e) {
                TGLog.i("UDPWifiSocket", "[startUDPSocket] error = " + e);
            }
        }
    }

}
