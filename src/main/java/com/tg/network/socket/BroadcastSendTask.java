/*
 * Sends one UDP datagram holding message to the owning socket's broadcast address and clientPort;
 * sendMessage queues it on a thread pool so the caller never waits for the send.
 */
package com.tg.network.socket;

import com.tg.appcommon.android.TGLog;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;

public final class BroadcastSendTask implements Runnable {

    public final TGUDPSocket socket;
    public final String message;

    public BroadcastSendTask(TGUDPSocket socket, String message) {
        this.socket = socket;
        this.message = message;
    }

    @Override
    final public void run() {
        try {
            // Address and port are read from the socket when the task runs, not when it was
            // queued. With a null client nothing is sent, but the request is still logged;
            // IOExceptions are only logged.
            DatagramPacket sendPacket = new DatagramPacket(message.getBytes(), message.length(),
                    socket.getBroadcastAddress(), socket.clientPort);
            DatagramSocket client = socket.client;
            if (client != null) {
                client.send(sendPacket);
            }
            TGLog.i("TGUDPSocket", "发送请求 message = " + message);
            TGLog.i("TGUDPSocket", "发送请求 clientPort = " + socket.clientPort);
        } catch (IOException e) {
            TGLog.i("TGUDPSocket", "发送请求 e = " + e);
            e.printStackTrace();
        }
    }
}
