/*
 * Finds hosts on the local network over UDP. searchLocalHost starts a thread that listens on port
 * 7778, and a timer that broadcasts a search message to port 7777 once a second for three rounds.
 * Each decrypted reply is stored once in a shared list and acknowledged to its sender. On the
 * fourth timer tick the listening socket is closed, which ends the listening thread. The
 * main-thread handler then parses the stored replies into host objects for the listener and
 * signals the end of the search. Starting a search first closes any search still running.
 */
package com.calletor.solasdk;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.calletor.solasdk.listener.OnLocalSearchHostListener;
import com.calletor.solasdk.model.LocalHostBean;
import com.calletor.solasdk.utils.AESUtils;
import com.calletor.solasdk.utils.LogUtils;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：搜索局域网内主机
 */
public class LocalSearchHostService {
    public static final String TAG = "GetLocalHostService";
    public static final int LOCAL_PORT = 7778;// 本机监听端口
    public static final int BROADCAST_PORT = 7777;
    /**
     * 搜索的消息内容
     */
    public static final String SEARCH_MESSAGE = "device=ANDROID&key=smarthome\r\n";
    /**
     * 回复主机的确认消息
     */
    public static final String ACK_MESSAGE = "ACK\r\n";
    /**
     * 每次发送的间隔时间
     */
    public static final int PERIOD_MS = 1000;
    /**
     * 发送的次数
     */
    public static final int MAX_SEARCH_ROUNDS = 3;

    /**
     * Counts timer ticks and is reset for each search. Ticks 1 to 3 broadcast, and tick 4 ends the
     * search.
     */
    public int searchCount = 0;

    public OnLocalSearchHostListener listener;

    public Timer searchTimer;

    /**
     * The listening socket, shared between threads. Closing it from the timer or from closeSearch
     * is what stops listenForReplies.
     */
    public DatagramSocket socket;

    public static LocalSearchHostService instance;
    public SearchResultHandler handler;
    /**
     * Replaced with a CopyOnWriteArrayList for each search, because the listening thread adds to
     * it while the main thread iterates over it.
     */
    public List<String> responses;

    /**
     * Lazily creates one shared instance, checking a second time under the class lock so that two
     * racing callers build only one.
     */
    public static LocalSearchHostService getInstance() {
        if (instance == null) {
            synchronized (LocalSearchHostService.class) {
                if (instance == null) {
                    instance = new LocalSearchHostService();
                }
            }
        }
        return instance;
    }


    public static class SearchResultHandler extends Handler {
        public final WeakReference<LocalSearchHostService> serviceRef;

        public SearchResultHandler(@NonNull Looper looper, LocalSearchHostService service) {
            super(looper);
            serviceRef = new WeakReference<>(service);
        }

        @Override
        public void handleMessage(Message msg) {
            LocalSearchHostService service = serviceRef.get();
            if (service != null) {
                // The whole list is parsed at once. A single malformed reply is skipped, so the
                // other hosts are still reported, and endSearch is still called.
                if (service.responses != null) {
                    List<LocalHostBean> hostBeans = new ArrayList<>();
                    for (String response : service.responses) {
                        try {
                            JSONObject json = new JSONObject(response);
                            JSONArray data = json.getJSONArray("data");
                            // Only the first entry of each reply's data array is read. Missing
                            // fields become "" through optString.
                            JSONObject host = data.getJSONObject(0);
                            LocalHostBean localHostBean = new LocalHostBean();
                            localHostBean.setIp(host.optString("ip"));
                            localHostBean.setPort(host.optString("port"));
                            localHostBean.setName(host.optString("name"));
                            localHostBean.setHomeId(host.optString("homeId"));
                            localHostBean.setDevId(host.optString("devId"));
                            localHostBean.setHostModel(host.optString("hostModel"));
                            localHostBean.setVersion(host.optString("version"));
                            localHostBean.setP(host.optString("p"));
                            localHostBean.setGid(host.optString("gid"));
                            localHostBean.setGroupName(host.optString("groupName"));
                            localHostBean.setGroupDevId(host.optString("groupDevId"));
                            localHostBean.setSyncData(host.optString("SyncData"));
                            localHostBean.setBindUser(host.optString("Bind"));
                            hostBeans.add(localHostBean);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // The list is delivered even when empty, and endSearch follows whether or not
                    // any reply arrived.
                    if (service.listener != null) {
                        service.listener.searchResult(hostBeans);
                    }
                }
                if (service.listener != null) {
                    service.listener.endSearch();
                }
            }
        }
    }

    public final void sendAck(DatagramPacket packet) {
        // The ACK goes out from a fresh socket, closed by try-with-resources, to the address and
        // port the packet came from.
        try (DatagramSocket ackSocket = new DatagramSocket()) {
            DatagramPacket ackPacket = new DatagramPacket(ACK_MESSAGE.getBytes(), ACK_MESSAGE.getBytes().length, packet.getAddress(), packet.getPort());
            ackSocket.send(ackPacket);
            LogUtils.i(TAG, "反馈主机：" + packet.getAddress() + "端口：" + packet.getPort() + "的广播");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public final void listenForReplies() {
        DatagramSocket listenSocket = null;
        try {
            // Created unbound so that setReuseAddress is applied before bind, as the option
            // requires.
            listenSocket = new DatagramSocket(null);
            // Published before binding, so closeSearch or the timer can close it even while
            // receive is blocked.
            socket = listenSocket;
            listenSocket.setReuseAddress(true);
            listenSocket.bind(new InetSocketAddress(LOCAL_PORT));
            // A datagram longer than 2048 bytes is truncated to the buffer.
            byte[] buffer = new byte[2048];
            DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
            while (!listenSocket.isClosed()) {
                // Blocks until a datagram arrives. Closing the socket from another thread makes
                // this throw, which is how the loop ends.
                listenSocket.receive(packet);
                String response = new String(packet.getData(), packet.getOffset(), packet.getLength(), StandardCharsets.UTF_8);
                String message = AESUtils.getInstance().decrypt(response);
                // The contains check keeps one copy of identical replies that arrive over repeated
                // rounds. An ACK is still sent for every packet.
                if (responses != null && !responses.contains(message)) {
                    responses.add(message);
                }
                LogUtils.i(TAG, "接收到主机的UDP广播,内容：" + message);
                // 发送ack
                sendAck(packet);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (listenSocket != null && !listenSocket.isClosed()) {
                listenSocket.close();
                // Clears the shared field only if it still refers to this socket, so a newer
                // search's socket is left alone.
                if (socket == listenSocket) {
                    socket = null;
                }
            }
        }
    }

    public final void broadcastSearch() {
        try (DatagramSocket broadcastSocket = new DatagramSocket()) {
            DatagramPacket packet = new DatagramPacket(SEARCH_MESSAGE.getBytes(), SEARCH_MESSAGE.getBytes().length,
                    InetAddress.getByName(System.getProperty("solaiot.gateway.broadcast", "255.255.255.255")), BROADCAST_PORT);
            broadcastSocket.send(packet);
            LogUtils.i(TAG, "发送UDP广播：" + SEARCH_MESSAGE);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Closing the socket unblocks the listening thread, and dropping the listener keeps results of
     * the stopped search from reaching it.
     */
    public void closeSearch() {
        if (socket != null && !socket.isClosed()) {
            socket.close();
            socket = null;
        }
        if (searchTimer != null) {
            searchTimer.cancel();
            searchTimer = null;
        }
        if (listener != null) {
            listener = null;
        }
    }

    public final void startSearchTimer() {
        searchTimer = new Timer();
        // The first tick runs after 200 ms and then every 1000 ms. Broadcasts go out at about 0.2,
        // 1.2 and 2.2 s, and the fourth tick at about 3.2 s ends the search.
        searchTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                searchCount++;
                if (searchCount > MAX_SEARCH_ROUNDS) {
                    if (socket != null && !socket.isClosed() && searchTimer != null) {
                        socket.close();
                        socket = null;
                        searchTimer.cancel();
                        searchTimer = null;
                        // The handler does not check the what value; any message triggers parsing
                        // of responses.
                        handler.sendEmptyMessage(0);
                        LogUtils.i(TAG, "结束搜索本机主机...");
                    }
                } else {
                    broadcastSearch();
                }
            }
        }, 200L, PERIOD_MS);
    }

    public void searchLocalHost(OnLocalSearchHostListener listener) {
        LogUtils.i(TAG, "开始搜索本机主机...");
        // closeSearch runs before the new listener is stored, because it clears listener.
        closeSearch();
        this.listener = listener;
        responses = new CopyOnWriteArrayList<>();
        handler = new SearchResultHandler(Looper.getMainLooper(), this);
        searchCount = 0;
        // The listening thread starts before the timer, whose first broadcast waits 200 ms.
        new Thread(new Runnable() {
            @Override
            public void run() {
                listenForReplies();
            }
        }).start();
        startSearchTimer();
    }
}
