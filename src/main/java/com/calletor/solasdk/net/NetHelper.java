/*
 * Keeps one TCP connection to a host. initSocket connects on a worker thread, reports the result
 * to an OnInitSocketListener on the main thread and starts a receive thread. sendDataToServer
 * appends a rising funcid to each command, stores the caller's Message under it and writes an
 * AES-encrypted line. The receive thread decrypts each reply and routes it by funcid: to the
 * stored Message, to the one-shot tempMessage, or as a HostPushBean on EventBus. startHeartbeat
 * sends a plain heartbeat every 5 seconds and arms timeoutTask, which the echo cancels; if
 * timeoutTask fires, it fails every waiting Message and closes the connection.
 */
package com.calletor.solasdk.net;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.calletor.solasdk.constant.HostServerStatus;
import com.calletor.solasdk.constant.InitSocketStatus;
import com.calletor.solasdk.listener.OnInitSocketListener;
import com.calletor.solasdk.model.HostConnectBean;
import com.calletor.solasdk.model.HostPushBean;
import com.calletor.solasdk.utils.AESUtils;
import com.calletor.solasdk.utils.LogUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.lang.ref.WeakReference;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class NetHelper {
    private static final String TAG = "NetHelper";
    /**
     * Used both as a connectState value and as the what code of HelperHandler messages.
     */
    public static final int STATE_CONNECTED = 10001;
    public static final int STATE_DISCONNECTED = 20001;
    /**
     * Sent and echoed without encryption. The receive loop checks a whole line for exact equality
     * with this text before trying to decrypt it.
     */
    private static final String HEARTBEAT_MSG = "haha";
    // 心跳包超时判定（单位毫秒）
    public static final int SEND_HEART_TIMEOUT = 15000;
    private Socket socket;
    private PrintWriter writer;
    private BufferedReader reader;
    private String host;
    private int port;

    private Timer heartbeatTimer;
    /**
     * Incremented before use, so the first funcid on each connection is 1. Only the single
     * scheduler thread increments it, which keeps ids in order.
     */
    private int requestId = 0;
    /**
     * Maps funcid to the Message waiting for that reply. It is guarded by synchronizing on the map
     * itself. An entry leaves the map when its reply arrives or when timeoutTask fails it, and
     * initSocket clears the whole map.
     */
    private final HashMap<Integer, Message> pendingMessages = new HashMap<>();

    /**
     * Volatile, so the double-checked lock in getInstance never returns a half-built instance.
     */
    private static volatile NetHelper instance;
    // 使用延迟工作队列实现发送超时播报
    private final ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);

    /**
     * One-shot receiver for a reply whose funcid is 0 or -1. It is taken by the first such reply
     * or by timeoutTask, and is then null until setTempMessage is called again.
     */
    private Message tempMessage;

    /**
     * Starts at 0, which matches neither state constant, until a connection succeeds.
     */
    private int connectState;
    private OnInitSocketListener initListener;

    /**
     * Bound to the main looper, so listener callbacks and timeoutTask run on the main thread.
     */
    private final HelperHandler handler;
    private final AESUtils aesUtils = AESUtils.getInstance();

    /**
     * The second null check inside the lock stops two racing callers from each creating an
     * instance.
     */
    public static NetHelper getInstance() {
        if (instance == null) {
            synchronized (NetHelper.class) {
                if (instance == null) {
                    instance = new NetHelper();
                }
            }
        }
        return instance;
    }

    public NetHelper() {
        handler = new HelperHandler(Looper.getMainLooper(), this);
    }

    // 启动单独接收线程
    private void startReceiveThread() {
        // One receive thread is started for each successful connection. It blocks on readLine,
        // because the socket timeout is 0.
        new Thread(new Runnable() {
            @Override
            public void run() {
                LogUtils.i(TAG, "客户端接收线程已启动...");
                // 本线程所读取的连接
                final Socket current = socket;
                // The loop ends once closeNetHelper marks the state disconnected or the socket is
                // closed. A read exception is logged and ends the loop.
                while (connectState == STATE_CONNECTED && socket != null && !socket.isClosed()) {
                    try {
                        String responseText;
                        // 等待服务器数据
                        responseText = reader.readLine();
                        // 处理数据
                        if (responseText != null) {
                            // 判断是否是心跳包响应
                            if (responseText.equals(HEARTBEAT_MSG)) {
                                // Handler.removeCallbacks removes every queued post of
                                // timeoutTask, so one echo clears all armed timeouts. For example,
                                // heartbeats at 0 s and 5 s arm timeouts for 15 s and 20 s, and an
                                // echo at 6 s removes both.
                                handler.removeCallbacks(timeoutTask);
                                LogUtils.i(TAG, "接收到服务端心跳包返回数据：" + responseText);
                            }
                            //非心跳包
                            else {
                                // Each non-heartbeat line is decrypted and then parsed. If the
                                // result is not JSON, the JSONException below is logged and the
                                // loop goes on to the next line.
                                responseText = aesUtils.decrypt(responseText);
                                LogUtils.i(TAG, "接收到服务端返回数据：" + responseText);
                                JSONObject jsonObject = new JSONObject(responseText);
                                // optString returns an empty string when status is absent, so such
                                // a reply matches none of the five closing codes.
                                String status = jsonObject.optString("status");
                                String msg = jsonObject.optString("msg");
                                // optInt returns 0 when funcid is missing or not numeric, so such
                                // a reply is handled as a push.
                                int funcid = jsonObject.optInt("funcid");
                                //如果状态码为201、209、214、301或312,则关闭socket链接并通知连接失败
                                if (status.equals(HostServerStatus.HOST_STATUS_201) || status.equals(HostServerStatus.HOST_STATUS_209)
                                        || status.equals(HostServerStatus.HOST_STATUS_214) || status.equals(HostServerStatus.HOST_STATUS_301)
                                        || status.equals(HostServerStatus.HOST_STATUS_312))
                                {
                                    // Sets the state to disconnected and closes the socket, so the
                                    // loop condition ends the loop after this pass. Messages still
                                    // waiting in the map get no reply.
                                    closeNetHelper();
                                    HostConnectBean connectBean = new HostConnectBean();
                                    connectBean.setStatus(InitSocketStatus.INIT_SOCKET_FAIL);
                                    EventBus.getDefault().post(connectBean);
                                }
                                else {
                                    // 通过requestId获取与之对应的操作界面进行数据分发
                                    if (funcid > 0) {
                                        Message message;
                                        synchronized (pendingMessages) {
                                            // remove, not get, so a second reply carrying the same
                                            // funcid finds nothing and is dropped.
                                            message = pendingMessages.remove(funcid);
                                        }
                                        // A Message with no target Handler cannot be sent, so its
                                        // reply is dropped.
                                        if (message != null && message.getTarget() != null) {
                                            message.obj = jsonObject;
                                            message.sendToTarget();
                                        }
                                    }

                                    // 无requestId为服务端主动发送数据,使用功能界面接收无法获取，通过EventBus发送事件
                                    else if (funcid == -1 || funcid == 0){
                                        Message pushMessage;
                                        synchronized (pendingMessages) {
                                            // The slot is read and cleared under the lock, so only
                                            // one push reaches tempMessage. Later pushes go to
                                            // EventBus.
                                            pushMessage = tempMessage;
                                            tempMessage = null;
                                        }
                                        if (pushMessage != null) {
                                            pushMessage.obj = jsonObject;
                                            pushMessage.sendToTarget();
                                        } else {
                                            // HostPushBean carries the status and the decrypted
                                            // reply text.
                                            HostPushBean pushBean = new HostPushBean();
                                            pushBean.setStatus(status);
                                            pushBean.setData(responseText);
                                            EventBus.getDefault().post(pushBean);
                                        }
                                    }
                                }
                            }
                        } else {
                            // A null from readLine means the host ended the stream. The state
                            // change stops the loop.
                            connectState = STATE_DISCONNECTED;
                            // Closes the socket captured when this thread started, which may not
                            // be the one in the field if initSocket has since replaced it.
                            current.close();
                        }
                    } catch (IOException e) {
                        // The loop ends after this. A running heartbeat then finds the socket
                        // closed on its next tick and posts the failure event.
                        e.printStackTrace();
                        try {
                            current.close();
                        } catch (IOException ignored) {
                        }
                        break;
                    } catch (JSONException e) {
                        // A malformed reply does not end the loop.
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    /**
     * Synchronized, so heartbeat and scheduler writes never interleave within one line.
     */
    private synchronized void writeToServer(String text) {
        if (socket == null || socket.isClosed() || connectState == STATE_DISCONNECTED) {
            LogUtils.i(TAG, "Socket未连接，数据发送失败！");
            return;
        }
        try {
            if (writer != null) {
                String cryptStr = aesUtils.encrypt(text);
                // CRLF ends each encrypted message, so one message is always one line on the wire.
                text = cryptStr + "\r\n";
                writer.print(text);
                writer.flush();
                // The sleep holds the lock, so consecutive writes are at least 200 ms apart. A
                // heartbeat queued behind a send waits up to that long.
                Thread.sleep(200);
            } else {
                LogUtils.i(TAG, "请先初始化Socket程序！");
            }
        } catch (NullPointerException | InterruptedException e) {
            e.printStackTrace();
        }
    }

    // 感知超时，清空等待队列返回失败，终止心跳定时器
    private final Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            try {
                JSONObject errObj = new JSONObject();
                errObj.put("status", HostServerStatus.HOST_STATUS_CUSTOM_0);
                errObj.put("msg", "数据发送失败,请检查网络");
                synchronized (pendingMessages) {
                    Iterator<Map.Entry<Integer, Message>> iterator = pendingMessages.entrySet().iterator();
                    while (iterator.hasNext()) {
                        Message message = iterator.next().getValue();
                        if (message!=null && message.getTarget() != null){
                            message.obj = errObj;
                            message.sendToTarget();
                        }
                        // Each entry is removed as it is failed, so the map is empty afterwards.
                        iterator.remove();
                    }

                    if (tempMessage != null) {
                        tempMessage.obj = errObj;
                        tempMessage.sendToTarget();
                        tempMessage = null;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Called after the pendingMessages lock is released.
            closeNetHelper();
            HostConnectBean connectBean = new HostConnectBean();
            connectBean.setStatus(InitSocketStatus.INIT_SOCKET_FAIL);
            EventBus.getDefault().post(connectBean);
        }
    };

    /**
     * The state is set first, so the receive loop, senders and heartbeat see the disconnected
     * state. Closing the socket makes a blocked readLine in the receive thread throw, which ends
     * that thread. Each step checks for null, so repeated calls are harmless.
     */
    public void closeNetHelper() {
        try {
            connectState = STATE_DISCONNECTED;

            // 销毁socket
            if (socket != null) {
                socket.close();
                socket = null;
            }

            // 销毁心跳定时器
            if (heartbeatTimer != null) {
                heartbeatTimer.cancel();
                heartbeatTimer = null;
            }
            // 销毁超时关闭连接任务队列
            if (handler != null) {
                handler.removeCallbacks(timeoutTask);
            }
            // 销毁初始化结果监听器
            if (initListener != null) {
                // With the listener cleared, a connection result still queued in HelperHandler is
                // not delivered.
                initListener = null;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * 初始化Socket连接
     *
     * @param host 服务器IP地址
     * @param port 服务器端口号
     */
    public void initSocket(String host, int port, OnInitSocketListener listener) {
        LogUtils.i(TAG, "初始化客户端Socket(TCP)...,IP：" + host + ",PORT：" + port);
        // 清除旧socket连接实例
        closeNetHelper();
        // Set after closeNetHelper, because closeNetHelper nulls initListener. Reversing the order
        // would drop the new listener.
        this.host = host;
        this.port = port;
        this.initListener = listener;
        // Clears stale entries so that ids from the old connection cannot match new funcids, which
        // restart at 1.
        synchronized (pendingMessages) {
            pendingMessages.clear();
        }
        // Connects off the caller's thread, and the result reaches the listener through the
        // main-thread handler.
        new Thread(() -> {
            try {
                socket = new Socket();
                InetSocketAddress address = new InetSocketAddress(host, port);
                // Waits up to 5000 ms. A timeout or refusal throws an IOException and leads to the
                // failure message below.
                socket.connect(address, 5000);
                writer = new PrintWriter(socket.getOutputStream());
                // 初始化接收缓冲区
                reader = new BufferedReader(new InputStreamReader(socket.getInputStream()));
                LogUtils.i(TAG, "与主机服务器连接成功！主机IP：" + host + "\t主机端口：" + port);
                // Set before startReceiveThread, because the receive loop runs only while the
                // state is STATE_CONNECTED; otherwise the thread would exit at once.
                connectState = STATE_CONNECTED;
                requestId = 0;
                socket.setSoTimeout(0); // 阻塞读取
                // 启动服务器数据接收线程
                startReceiveThread();
                // Success reaches the listener about 200 ms after the connection is made.
                handler.sendEmptyMessageDelayed(STATE_CONNECTED, 200); // 延迟 200ms 再通知
            } catch (IOException e) {
                e.printStackTrace();
                LogUtils.i(TAG, "与主机服务器连接失败！" + e.getMessage());
                // Failure reaches the listener at once as INIT_SOCKET_FAIL.
                handler.sendEmptyMessage(STATE_DISCONNECTED);
            }
        }).start();
    }

    /**
     * socket连接状态查询
     */
    public boolean isConnected() {
        // True only while a socket exists, is not closed and the state is STATE_CONNECTED.
        return socket != null && !socket.isClosed() && connectState == STATE_CONNECTED;
    }

    //发送数据(携带funcid)，并根据服务端返回国，通知界面更新
    public void sendDataToServer(String command, Message message) {
        // Runs on the single scheduler thread with no delay, so sends go out in the order they
        // were submitted, off the caller's thread. While disconnected, the Message gets an error
        // JSON with HOST_STATUS_CUSTOM_0 and nothing is sent.
        scheduler.schedule(new Runnable() {
            @Override
            public void run() {
                if (socket == null || socket.isClosed() || connectState == STATE_DISCONNECTED) {
                    LogUtils.i(TAG, "Socket未连接，数据发送失败！");
                    try {
                        if (message != null && message.getTarget() != null) {
                            JSONObject errObj = new JSONObject();
                            errObj.put("status", HostServerStatus.HOST_STATUS_CUSTOM_0);
                            errObj.put("msg", "与主机断开连接");
                            message.obj = errObj;
                            message.sendToTarget();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    return;
                }
                // The id is stored before the write, so even a fast reply finds its Message. A
                // null message is stored too, and its reply is then dropped.
                requestId++;
                //requestId -1代表推送
                synchronized (pendingMessages) {
                    pendingMessages.put(requestId, message);
                }
                // 获取要发送的数据内容
                String sendData = command;
                // Only CRLF pairs are removed, because CRLF marks the end of a message on the
                // wire.
                if (sendData.contains("\r\n")) {
                    sendData = sendData.replace("\r\n","");
                }
                // 添加客户端回复服务器ID号,ID号用于客户端区分服务器返回数据，以便对应的接口处理
                if (sendData.contains("?")) {
                    sendData += "&" + "funcid" + "=" + requestId;
                } else {
                    sendData += "?" + "funcid" + "=" + requestId;
                }
                LogUtils.i(TAG, "发送数据：" + sendData);
                writeToServer(sendData);
            }
        }, 0, TimeUnit.SECONDS); // delay seconds
    }

    /**
     * 推送数据机制
     *
     * @param message 监听服务端推送数据
     */
    public void setTempMessage(Message message) {
        // Replaces the one-shot push slot. The next reply with funcid 0 or -1 takes it, or
        // timeoutTask fails it.
        this.tempMessage = message;
    }

    //启动心跳时钟,发送tcp心跳包，并在超时后自动关闭连接通道
    public void startHeartbeat() {
        // Ticks at once and then every 5000 ms. It must be started only after initSocketResult
        // reports success: before then the state is disconnected, so the first tick cancels the
        // timer and posts INIT_SOCKET_FAIL.
        heartbeatTimer = new Timer();
        heartbeatTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // 发送心跳包
                LogUtils.i(TAG, "发送心跳包数据：" + HEARTBEAT_MSG);
                if (socket == null || socket.isClosed() || connectState == STATE_DISCONNECTED) {
                    // 关闭定时器并退出
                    if (heartbeatTimer != null) {
                        heartbeatTimer.cancel();
                        heartbeatTimer = null;
                    }
                    HostConnectBean connectBean = new HostConnectBean();
                    connectBean.setStatus(InitSocketStatus.INIT_SOCKET_FAIL);
                    EventBus.getDefault().post(connectBean);
                    LogUtils.i(TAG, "Socket已经断开连接，心跳发送失败！");
                    return;
                }
                // 设置心跳包发送超时关闭连接队列
                handler.postDelayed(timeoutTask, SEND_HEART_TIMEOUT);
                // 发送心跳数据
                writeToServer(HEARTBEAT_MSG);
            }
        }, 0, 5000); // 立即开始，每 5000 毫秒执行一次
    }

    /**
     * Static, with a weak reference, so the main-looper handler does not keep NetHelper alive. It
     * turns STATE_CONNECTED into INIT_SOCKET_SUCCESS and STATE_DISCONNECTED into INIT_SOCKET_FAIL.
     */
    private static class HelperHandler extends Handler {
        private final WeakReference<NetHelper> helperRef;

        public HelperHandler(@NonNull Looper looper, NetHelper helper) {
            super(looper);
            this.helperRef = new WeakReference<>(helper);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            NetHelper helper = helperRef.get();
            // If NetHelper has already been collected, the message is ignored.
            if (helper == null) return;
            switch (msg.what) {
                case STATE_CONNECTED:
                    if (helper.initListener != null)
                        helper.initListener.initSocketResult(InitSocketStatus.INIT_SOCKET_SUCCESS);
                    break;
                case STATE_DISCONNECTED:
                    if (helper.initListener != null) {
                        helper.initListener.initSocketResult(InitSocketStatus.INIT_SOCKET_FAIL);
                    }
                    break;
            }
        }
    }
}
