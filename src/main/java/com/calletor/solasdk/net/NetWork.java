/*
 * Keeps one encrypted, line-based TCP session to a host device: it connects, logs in, keeps the
 * link alive with heartbeats and reconnects after loss. connectTask opens the socket on the
 * executor and starts readLoop on another executor thread. It then signals SocketHandler on the
 * main looper, which runs the login chain: loginV2, or clientlink then SolaLogin, with SolaAddUser
 * after status 222; it then starts heartbeats. Outgoing requests pass through sendData to
 * writeData, which tags each with an incrementing funcid and parks its reply Message in
 * pendingMessages. readLoop decrypts each line and routes it by funcid, to tempMessage, or to
 * EventBus as a HostPushBean. The flags connecting, socketConnected and loggedIn are shared
 * between the executor threads and the main thread.
 */
package com.calletor.solasdk.net;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.calletor.solasdk.listener.OnSocketStartUpListener;
import com.calletor.solasdk.model.HostPushBean;
import com.calletor.solasdk.model.HostStatusBean;
import com.calletor.solasdk.utils.AESUtils;
import com.calletor.solasdk.utils.LogUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance owns its own socket, executor and handler; only LOCK is shared by all instances.
 */
public class NetWork {
    public static final String TAG = "NetWork";

    // 常量定义
    public static final int MSG_CLIENT_LINK = 1000; // 客户端登录回复消息
    /**
     * The what code for the reply to sendSolaLogin, handled in SocketHandler.
     */
    public static final int MSG_SOLA_LOGIN = 1002;
    public static final int MSG_AFTER_CONNECT = 1003; // 连接SOCKET成功后消息
    public static final int MSG_CONNECT_FAILED = 1004; // 连接SOCKET失败后消息
    public static final int MSG_ADD_USER = 1005; // 已存在SOLA用户添加
    public static final int MSG_LOGIN_V2 = 1006; // 新协议登录回复消息
    public static final int MSG_UNUSED_1007 = 1007;

    /**
     * writeData encrypts this like any other request, but readLoop compares each raw incoming line
     * against it before decrypting, so a heartbeat reply must arrive as this plain line.
     */
    public static final String HEARTBEAT = "haha"; // 定义心跳包
    /**
     * Delay in milliseconds before the next heartbeat send; the next send is posted only while the
     * socket is open.
     */
    public static final int HEARTBEAT_INTERVAL = 5000; // 心跳间隔时间
    /**
     * Every heartbeat run posts a timeout this far ahead, and any heartbeat reply removes all
     * pending timeouts, so heartbeatTimeoutTask fires only after 20 s with no reply.
     */
    public static final int HEARTBEAT_TIMEOUT = 20000; // 心跳包超时时间
    /**
     * Both start-up codes are passed to OnSocketStartUpListener.socketStartUpResult.
     */
    public static final int SOCKET_START_UP_FAIL = 20001; // SOCKET登录失败

    public static final int SOCKET_START_UP_SUCCESS = 10001; // SOCKET登录成功
    /**
     * reconnectTask re-posts itself at this interval through scheduleReconnect, so attempts repeat
     * every 30 s until stopReconnect is set or a heartbeat reply or closeNetWork removes the
     * callback.
     */
    public static final int RECONNECT_DELAY = 30000; // 网络断开后每隔几秒重连一次
    // 重连次数
    public int reconnectCount;

    /**
     * Replaced on each connect and nulled on close; readLoop compares the socket it captured with
     * this field to tell whether its connection is still current.
     */
    public Socket socket;

    // 发送数据类
    public PrintWriter writer;

    // 接受数据类
    public BufferedReader reader;

    // 静态锁，连接过程串行执行
    public static final Object LOCK = new Object();

    /**
     * Chooses the login chain in MSG_AFTER_CONNECT: loginV2 when true, clientlink followed by
     * SolaLogin when false.
     */
    public final boolean useV2Login;

    /**
     * Stops connectTask from overlapping. It is cleared on connect failure, login success, close,
     * or by connectTimeoutTask 15 s after a connect starts.
     */
    public boolean connecting = false;          // SOCKET是否正在连接中

    /**
     * Set true only by a login reply with status "1"; isConnected requires it, so an open but
     * unauthenticated socket does not count as connected.
     */
    public boolean loggedIn = false;          // SOCKET是否已登录

    public final String solaId;     //Sola ID
    public final String password;     //Sola 密码
    public final String deviceId;   //主机ID
    public final String deviceName; // 主机名字
    public final String host; //主机ip地址
    public final int port;
    public final String appVersion; //APP版本号
    public final String language;

    public final AESUtils crypto;    //AES加密解密工具类

    public final Context context;

    public final String familyId;

    /**
     * Replaced by the "version" field of a successful login reply.
     */
    public String deviceVersion = "1.0.0";  //主机版本

    /**
     * Becomes true once both streams exist; readLoop, scheduleHeartbeat and writeData stop using
     * the link when it is false.
     */
    public boolean socketConnected = false;   //SOCKET初始化是否已创建

    /**
     * Set by status 214 and reset only by startUp; scheduleReconnect does nothing while it is
     * true.
     */
    public boolean stopReconnect; //停止重连

    /**
     * One-slot holder for the reply to a request whose answer carries no funcid. It is read and
     * cleared under the pendingMessages lock, so it answers at most one reply.
     */
    public Message tempMessage; //临时消息传递，用于无功能ID的SOCKET数据接收

    /**
     * Pre-incremented in writeData, so the first funcid sent is 1.
     */
    public int requestId = 0;  // 用于生成唯一ID的计数器

    // 用于存储待回复的消息
    public final HashMap<Integer, Message> pendingMessages = new HashMap<>();

    /**
     * One-shot: every path that reports a result nulls it afterwards.
     */
    public OnSocketStartUpListener startUpListener;

    /**
     * Bound to the main looper, so handleMessage and every posted or delayed task in this class
     * run on the main thread.
     */
    public final SocketHandler handler;

    /**
     * readLoop holds one of the four threads for the life of a connection; connects, heartbeat
     * sends and writes share the rest.
     */
    public final ScheduledExecutorService executor = Executors.newScheduledThreadPool(4);

    //标准构造方法
    public NetWork(boolean useV2Login, String solaId, String password, String deviceId, String deviceName, String host, int port,
                   String appVersion, String language, Context context, String familyId) {
        this.useV2Login = useV2Login;
        this.solaId = solaId;
        this.password = password;
        this.deviceId = deviceId;
        this.deviceName = deviceName;
        this.host = host;
        this.port = port;
        this.appVersion = appVersion;
        this.language = language;
        this.context = context;
        this.familyId = familyId;
        crypto = AESUtils.getInstance(); //加密类初始化
        handler = new SocketHandler(Looper.getMainLooper()); //主线程消息处理类
    }

    // 开启连接线程
    public final Runnable connectTask = new Runnable() {
        @Override
        public void run() {
            // LOCK is static, so connect attempts of all NetWork instances run one at a time.
            synchronized (LOCK) {
                // 正在连接，禁止重复操作
                if (connecting) {
                    LogUtils.i(TAG, "主机【" + deviceName + "】，正在初始化不继续执行代码");
                    return;
                }
                // 已连接成功，禁止重连
                if (isConnected()) {
                    LogUtils.i(TAG, "主机【" + deviceName + "】，处于登录状态不继续执行代码");
                    return;
                }
                // On success, connecting stays true until a login reply, a failure, a close or the
                // 15 s timeout clears it.
                try {
                    LogUtils.i(TAG, "主机【" + deviceName + "】，开始初始化Socket");
                    connecting = true;

                    // 15秒后重置连接中状态
                    handler.postDelayed(connectTimeoutTask, 15000);

                    // Cleared so that isConnected reads false for the whole new session until
                    // login succeeds.
                    loggedIn = false;
                    // 创建 socket 对象
                    socket = new Socket();
                    // 创建 InetSocketAddress 对象并指定连接的服务器地址和端口
                    InetSocketAddress socketAddress = new InetSocketAddress(host, port);
                    // 连接服务器并设置超时时间
                    socket.connect(socketAddress, 10000);

                    // 初始化发送数据的 PrintWriter 对象
                    writer = new PrintWriter(socket.getOutputStream());
                    // 初始化接收响应的 BufferedReader 对象
                    reader = new BufferedReader(new InputStreamReader(socket.getInputStream()));
                    // Set before readLoop is submitted, because its loop condition requires this
                    // flag.
                    socketConnected = true;                  // 发送/接收数据对象初始化完成

                    // 设置 Socket 的超时时间为无限
                    socket.setSoTimeout(0);

                    // 开启接收数据线程
                    executor.execute(readLoop);

                    // 延迟0.2秒后开始登录
                    handler.sendEmptyMessageDelayed(MSG_AFTER_CONNECT, 200);

                    LogUtils.i(TAG, "连接SOCKET成功！主机【" + deviceName + "】");
                } catch (IOException e) {
                    // Connect or stream setup failed: connecting is cleared so a later attempt can
                    // run, and MSG_CONNECT_FAILED reports the failure to the listener on the main
                    // thread; no reconnect is scheduled from here.
                    connecting = false;
                    handler.removeCallbacks(connectTimeoutTask);    // 阻止连接超时器的倒数

                    e.printStackTrace();
                    handler.sendEmptyMessage(MSG_CONNECT_FAILED);

                    LogUtils.i(TAG, "连接SOCKET失败！主机【" + deviceName + "】，错误信息：" + e.getMessage());
                }
            }
        }
    };

    /**
     * Only clears connecting, without closing the socket, so a login that never completes no
     * longer blocks the next connectTask.
     */
    public final Runnable connectTimeoutTask = () -> connecting = false;

    /**
     * Blocks on readLine for one connection and dispatches each line: heartbeat replies, control
     * statuses, funcid replies, or pushes.
     */
    public final Runnable readLoop = new Runnable() {
        @Override
        public void run() {
            // 本线程所读取的连接
            final Socket current = socket;
            // 当 Socket 连接可用时，继续读取响应数据
            while (socketConnected && socket != null && !socket.isClosed()) {
                try {
                    // 读取到的数据
                    String data = reader.readLine();

                    // 如果服务端主动断开，则结束读取
                    if (data == null) {
                        // End of stream: clearing the flag makes the loop condition fail, so the
                        // continue ends the thread.
                        socketConnected = false;
                        continue;
                    }

                    // A heartbeat reply cancels the 30 s reconnect loop and every pending
                    // heartbeat timeout.
                    if (data.equals(HEARTBEAT)) {
                        handler.removeCallbacks(reconnectTask);
                        handler.removeCallbacks(heartbeatTimeoutTask);
                        LogUtils.i(TAG, "主机【" + deviceName + "】，接收心跳包数据：" + data);
                    } else {
                        // 解密回复的数据
                        String newData = crypto.decrypt(data);
                        LogUtils.i(TAG, "主机【" + deviceName + "】，接收数据：" + newData);

                        // Text that fails to parse throws JSONException, which the catch below
                        // handles by closing the connection.
                        JSONObject jsonObj = new JSONObject(newData);
                        // optString gives "" for a missing status and optInt gives 0 for a missing
                        // funcid, so a reply without funcid falls into the funcid 0 branch.
                        String status = jsonObj.optString("status");
                        String msg = jsonObj.optString("msg");
                        int funcid = jsonObj.optInt("funcid");

                        // 断开连接后重连
                        if(status.equals("201")) {
                            // Status 201: tear down, then reconnect at once and start the 30 s
                            // retry loop.
                            closeNetWork();
                            scheduleReconnect();
                            continue;
                        }

                        // Statuses 204 and 301 close without scheduling a reconnect; closeNetWork
                        // also removes reconnectTask, so no retry follows until scheduleReconnect
                        // or startUp runs again.
                        if(status.equals("204")) {
                            closeNetWork();
                            continue;
                        }

                        if(status.equals("301")) {
                            closeNetWork();
                            continue;
                        }

                        // 停止重连并通知APP下线
                        if(status.equals("214")) {
                            // stopReconnect is set before closing, so no later scheduleReconnect
                            // retries; the broadcast then tells the app to go offline.
                            stopReconnect = true;
                            closeNetWork();
                            // 退出登录
                            sendOfflineBroadcast();
                            continue;
                        }

                        // 回复acceptCache并推送消息
                        if (status.equals("26")) {
                            // Status 26 is acknowledged with its gid, and the full decrypted text
                            // is then posted as a push.
                            String gid = jsonObj.optString("gid");
                            sendAcceptCache(gid);

                            HostPushBean push = new HostPushBean();
                            push.setStatus(status);
                            push.setData(newData);
                            EventBus.getDefault().post(push);
                            continue;
                        }

                        // A positive funcid is matched to the entry writeData stored. Removing it
                        // means each reply is delivered at most once; entries stored with a null
                        // message (clientlink, acceptCache) are removed and dropped.
                        if (funcid > 0) {
                            Message message;
                            synchronized (pendingMessages) {
                                message = pendingMessages.remove(funcid);
                            }
                            // 检查查询到的消息是否为 null
                            if (null != message && message.getTarget() != null) {
                                // sendToTarget delivers the parsed JSON to
                                // SocketHandler.handleMessage on the main thread.
                                message.obj = jsonObj;

                                message.sendToTarget();
                            }
                        } else if (funcid == -1 || funcid == 0) {
                            // 此处处理SOCKET回复无功能ID的数据，无法通过消息Message回复，将消息发Message提前存放到tempMessage中
                            Message pushMessage;
                            // Take-and-clear under the same lock the writers use, so a waiting
                            // tempMessage receives only this one reply.
                            synchronized (pendingMessages) {
                                pushMessage = tempMessage;
                                tempMessage = null;
                            }
                            if (pushMessage != null) {
                                pushMessage.obj = jsonObj;
                                pushMessage.sendToTarget();
                            } else {
                                //视为没有经过接口处理的纯消息推送
                                HostPushBean push = new HostPushBean();
                                // No request is waiting, so the line is posted as an unsolicited
                                // push.
                                push.setStatus(status);
                                push.setData(newData);
                                EventBus.getDefault().post(push);
                            }
                        }
                    }
                } catch (IOException | JSONException e) {
                    LogUtils.i(TAG, "接收数据任务失败！主机【" + deviceName + "】，错误信息：" + e.getMessage());
                    // 连接已被关闭或替换，结束本线程，不影响新的连接
                    if (socket != current) {
                        break;
                    }
                    closeNetWork();
                    e.printStackTrace();
                }
            }
        }
    };

    /**
     * Each run sends one heartbeat and schedules the next, forming a chain that stops when the
     * socket closes or scheduleReconnect/closeNetWork removes it.
     */
    public final Runnable heartbeatTask = new Runnable() {
        @Override
        public void run() {
            scheduleHeartbeat();
        }
    };

    /**
     * Fails every waiting request with status "0x01", closes the socket, posts the offline status
     * and starts reconnecting.
     */
    public final Runnable heartbeatTimeoutTask = new Runnable() {
        @Override
        public void run() {
            try {
                // 创建手机APP端判断的JSON字符串
                JSONObject jsonObj = new JSONObject();
                jsonObj.put("status", "0x01");
                jsonObj.put("msg", "发送失败,与网关断开连接");

                // 将错误的信息存放到每一个Message中
                synchronized (pendingMessages) {
                    // Removing through the iterator lets the map be emptied during the walk
                    // without a ConcurrentModificationException.
                    Iterator<Map.Entry<Integer, Message>> iterator = pendingMessages.entrySet().iterator();
                    while (iterator.hasNext()) {
                        Message message = iterator.next().getValue();
                        if (null != message && message.getTarget() != null) {
                            message.obj = jsonObj;
                            message.sendToTarget();
                        }

                        // 使用迭代器进行遍历时删除元素  移除已处理的消息
                        iterator.remove();
                    }

                    if (tempMessage != null) {
                        tempMessage.obj = jsonObj;
                        tempMessage.sendToTarget();
                        tempMessage = null;
                    }
                }

                LogUtils.i(TAG, "主机【" + deviceName + "】，心跳超时！");

                // 在心跳超时的情况下，关闭socket连接等待重连
                if (socket != null) {
                    // Closing and nulling the socket makes readLoop's readLine throw; readLoop
                    // then sees a changed socket field and exits.
                    socket.close();
                    socket = null;
                }

                // 发送主机下线状态
                HostStatusBean hostStatusBean = new HostStatusBean(deviceName, deviceId, false);
                EventBus.getDefault().post(hostStatusBean);

                // 重新连接
                scheduleReconnect();
            } catch (JSONException | IOException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Calls scheduleReconnect, which posts this task again, giving the repeating 30 s retry.
     */
    public final Runnable reconnectTask = new Runnable() {
        @Override
        public void run() {
            scheduleReconnect();
        }
    };

    // 关闭网络
    public void closeNetWork() {
        // Full teardown: resets all three flags, drops the listener uncalled, closes the socket,
        // cancels heartbeat, timeout and reconnect callbacks and posts the offline status. It
        // leaves pendingMessages untouched.
        try {
            socketConnected = false; //socket连接状态变成未连接
            connecting = false;      //连接SOCKET状态变成未连接
            loggedIn = false;      //登录主机状态变成未登录

            handler.removeCallbacks(connectTimeoutTask);    // 阻止连接超时器的倒数

            if (startUpListener != null) {
                startUpListener = null;
            }

            // Closing the socket unblocks readLine in readLoop.
            if (socket != null) {
                socket.close();
                socket = null;
            }

            if (handler != null) {
                handler.removeCallbacks(heartbeatTask);
                handler.removeCallbacks(heartbeatTimeoutTask);
                handler.removeCallbacks(reconnectTask);
            }

            // 发送主机下线状态
            HostStatusBean hostStatusBean = new HostStatusBean(deviceName, deviceId, false);
            EventBus.getDefault().post(hostStatusBean);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // 关闭SOCKET
    public void closeSocket() {
        // Lighter teardown used after a failed login step: unlike closeNetWork it leaves scheduled
        // heartbeat and reconnect callbacks in place and posts no offline status.
        try {
            socketConnected = false; //socket连接状态变成未连接
            connecting = false;      //连接SOCKET状态变成未连接
            loggedIn = false;      //登录主机状态变成未登录

            // 取消连接超时检查
            handler.removeCallbacks(connectTimeoutTask);

            if (socket != null) {
                socket.close();
                socket = null;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The clientlink reply is read as one without funcid, so its Message goes into tempMessage and
     * writeData registers a null message under the funcid.
     */
    public final void sendClientLink() {
        String Data = "clientlink?id=" + deviceId;

        Message message = handler.obtainMessage();
        message.what = MSG_CLIENT_LINK;

        // 保存临时消息，用于通用SOCKET读取
        setTempMessage(message);
        sendData(Data, null);
    }

    // 发送 Sola登录
    public final void sendSolaLogin() {
        // Because the text already has "?", writeData appends "&funcid=N". The password travels
        // inside the encrypted text, and writeData's log mask also matches it, since "SolaPsw="
        // contains "Psw=".
        String Data = "SolaLogin?SolaId=" + solaId + "&SolaPsw=" + password + "&device=ANDROID&version=" + appVersion + "&lang=" + language;

        Message message = handler.obtainMessage();
        message.what = MSG_SOLA_LOGIN;

        sendData(Data, message);
    }

    // 发送新协议登录
    public final void sendLoginV2() {
        // The password goes in the "psw" parameter, which writeData masks as "psw=***" when
        // logging.
        String Data = "loginV2?name=" + solaId + "&psw=" + password + "&device=ANDROID&version=" + appVersion + "&lang=" + language;

        Message message = handler.obtainMessage();
        message.what = MSG_LOGIN_V2;

        sendData(Data, message);
    }

    // 发送 acceptCache命令
    public final void sendAcceptCache(String gid) {
        // The gid is inserted as received, and the reply is not awaited because the message is
        // null.
        String Data = "acceptCache?gid=" + gid;
        sendData(Data, null);
    }

    // 发送 已存在SOLA用户添加
    public final void sendAddUser() {
        // Sent after a SolaLogin reply with status 222; the MSG_ADD_USER handler repeats
        // sendSolaLogin when the reply status is "1".
        String Data = "SolaAddUser?SolaId=" + solaId + "&familyId=" + familyId + "&lang=" + language;
        Message message = handler.obtainMessage();
        message.what = MSG_ADD_USER;

        sendData(Data, message);
    }

    // 重新连接
    public final void scheduleReconnect() {
        // Heartbeats stop first, even when stopReconnect is true, so no stale heartbeat timeout
        // fires during reconnection.
        handler.removeCallbacks(heartbeatTask);
        handler.removeCallbacks(heartbeatTimeoutTask);

        if (!stopReconnect) {
            connecting = false;
            loggedIn = false;

            // 取消连接超时检查
            handler.removeCallbacks(connectTimeoutTask);

            // Reset only by startUp, so the count spans every retry since the last start.
            reconnectCount++;
            LogUtils.i(TAG, "主机【" + deviceName + "】，第" + reconnectCount + "次，断线重连中！");
            // connectTask returns early while connecting or already logged in, so repeated calls
            // do not stack connect attempts.
            executor.execute(connectTask);
            handler.postDelayed(reconnectTask, RECONNECT_DELAY);
        }
    }

    // 启动心跳
    public final void scheduleHeartbeat() {
        // Runs on the executor because writeData does socket I/O and sleeps 200 ms.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (socketConnected && socket != null && !socket.isClosed()) {
                    // 发送心跳包
                    writeData(HEARTBEAT, null);

                    // 设置下一次的定时任务
                    handler.postDelayed(heartbeatTask, HEARTBEAT_INTERVAL);
                }

                // Posted on every run, even when the socket is already closed, so a dead link
                // still reaches heartbeatTimeoutTask and the reconnect.
                handler.postDelayed(heartbeatTimeoutTask, HEARTBEAT_TIMEOUT);
            }
        });

    }

    // 发送数据
    public final synchronized void writeData(String data, Message message) {
        // 如果连接已经关闭，则回复失败消息
        if (!socketConnected || socket == null || socket.isClosed()) {
            // No usable link: the given message, or else tempMessage, is answered at once with
            // status "0x01", so the login handlers take their failure branch; nothing is
            // registered in pendingMessages.
            try {
                connecting = false;      //连接SOCKET状态变成未连接
                loggedIn = false;      //登录主机状态变成未登录

                // 取消连接超时检查
                handler.removeCallbacks(connectTimeoutTask);

                // 创建手机APP端判断的JSON字符串
                JSONObject jsonObj = new JSONObject();
                jsonObj.put("status", "0x01");
                jsonObj.put("msg", "主机断开连接");

                // 若包含功能ID的消息通过关联的Message发送消息
                if (message != null && message.getTarget() != null) {
                    message.obj = jsonObj;
                    message.sendToTarget();
                } else {
                    Message pending;
                    synchronized (pendingMessages) {
                        pending = tempMessage;
                        tempMessage = null;
                    }
                    // 通过临时消息实例传递消息，(连接SOCKET相关的没有功能ID的消息)
                    if (pending != null && pending.getTarget() != null) {
                        pending.obj = jsonObj;
                        pending.sendToTarget();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            LogUtils.i(TAG, "主机【" + deviceName + "】，未连接，数据发送失败！");
            return;
        }

        // 心跳包不附加功能ID
        if (!data.equals(HEARTBEAT)) {
            // 使用递增的 ID 作为键来保存消息对象
            int id = ++requestId;
            // Stored even when message is null, so a reply carrying this id is consumed and
            // dropped.
            synchronized (pendingMessages) {
                pendingMessages.put(id, message);
            }

            // 将数据修改为附加上功能ID的
            if (data.contains("\r\n")) {
                // Strips every CR LF pair from the plain request so the funcid lands at the end of
                // one continuous string; CR LF appears only after encryption, as the frame
                // delimiter.
                data = data.replace("\r\n", "");
            }

            // 检测是否已经有参数了
            if (data.contains("?")) {
                // For example, "acceptCache?gid=7" with id 3 becomes "acceptCache?gid=7&funcid=3",
                // while "status" with no "?" would become "status?funcid=3".
                data += "&funcid=" + requestId;
            } else {
                data += "?funcid=" + requestId;
            }

            // 日志中隐藏密码
            LogUtils.i(TAG, "主机【" + deviceName + "】，发送数据：" + data.replaceAll("(?i)(psw)=[^&]*", "$1=***"));
        } else {
            LogUtils.i(TAG, "主机【" + deviceName + "】，发送心跳包数据：" + HEARTBEAT);
        }

        try {
            // 发送数据包数据
            if (writer != null) {
                // 加密发送的数据（加密后用 \r\n 分割）
                String encodingStr = crypto.encrypt(data) + "\r\n";

                // 发送一个字符串消息类型
                writer.print(encodingStr);
                writer.flush();
                // The method is synchronized and this pause happens inside it, so consecutive
                // sends from this instance are at least 200 ms apart.
                Thread.sleep(200);
            } else {
                LogUtils.i(TAG, "主机【" + deviceName + "】，请先初始化Socket程序！");
            }
        } catch (NullPointerException | InterruptedException e) {
            // 处理异常
            e.printStackTrace();
        }
    }

    /**
     * 获取当前设备的连接状态
     *
     * @return 如果设备连接状态为true，则表示设备已连接；如果设备连接状态为false，则表示设备未连接。
     */
    public boolean isConnected() {
        // Requires a completed login as well as an open socket; connectTask uses it to skip
        // reconnecting a live session.
        return socketConnected && socket != null && !socket.isClosed() && loggedIn;
    }

    /**
     *  获取主机ID
     * */
    public String getDeviceId() {
        return deviceId;
    }

    /**
     *  获取主机名称
     * */
    public String getDeviceName() {
        return deviceName;
    }

    /**
     *  获取主机版本
     * */
    public String getDeviceVersion() {
        return deviceVersion;
    }

    // 发送APP下线广播
    public final void sendOfflineBroadcast() {
        // A broadcast with a custom action, restricted by setPackage to a single receiving
        // package.
        Intent broadcastIntent = new Intent();
        broadcastIntent.setAction("app_offline_receiver");  // 设置动作为自定义广播动作
        broadcastIntent.setPackage("com.calletor.solaiot");
        context.sendBroadcast(broadcastIntent);
    }

    //发送数据通用方法
    public void sendData(final String data, final Message message) {
        // Queued on the executor so callers on the main thread, such as SocketHandler, do no
        // socket I/O. With four threads, concurrent sends may reach writeData in any order.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                writeData(data, message);
            }
        });
    }

    //设置socket的初始化监听器
    public void setOnSocketStartUpListener(OnSocketStartUpListener listener) {
        startUpListener = listener;
    }

    //设置临时消息
    public void setTempMessage(Message message) {
        this.tempMessage = message;
    }

    //开启线程，初始化socket
    public void startUp() {
        // Clears stopReconnect and the retry count, then makes one connect attempt; a failed
        // attempt is not retried unless a reconnect loop is already running.
        stopReconnect = false;
        reconnectCount = 0;
        executor.execute(connectTask);
    }

    //消息Message处理
    public class SocketHandler extends Handler {

        public SocketHandler(@NonNull Looper looper) {
            super(looper);
        }

        /**
         * Drives the login state machine. Each step either sends the next request or reports
         * failure through startUpListener and closeSocket.
         */
        @Override
        public void handleMessage(@NonNull Message msg) {
            // 根据消息的 what 字段来区分不同的消息
            switch (msg.what) {
                // SOCKET连接成功后回调的消息
                case MSG_AFTER_CONNECT:
                    // Posted 200 ms after a successful connect; opens the login chain that matches
                    // useV2Login.
                    if (useV2Login) {
                        sendLoginV2();
                    }else {
                        sendClientLink();
                    }
                    break;
                // 客户端登录回复消息
                case MSG_CLIENT_LINK: {
                    // obj may come from readLoop, heartbeatTimeoutTask or writeData's failure
                    // path; the failure JSON has status "0x01", so it takes the else branch.
                    JSONObject jsonObj = (JSONObject) msg.obj;
                    // 获取status节点的字符串内容
                    String status = jsonObj.optString("status");

                    if (status.equals("1")) {
                        // 开始sola登录设备登录
                        sendSolaLogin();
                    } else {
                        if (startUpListener != null) {
                            startUpListener.socketStartUpResult(SOCKET_START_UP_FAIL);
                            startUpListener = null;
                        }
                        closeSocket();
                    }
                    break;
                }


                // sola登录回复消息
                case MSG_SOLA_LOGIN: {
                    JSONObject jsonObj = (JSONObject) msg.obj;
                    // 获取status节点的字符串内容
                    String status = jsonObj.optString("status");
                    // 获取data节点的内容
                    JSONObject data = jsonObj.optJSONObject("data");

                    // 此处处理登录成功的逻辑
                    if (status.equals("1")) {
                        //赋值主机版本
                        deviceVersion = data.optString("version");

                        // Login succeeded: connecting is cleared and the 15 s timeout cancelled,
                        // and setting loggedIn makes isConnected true, which keeps later
                        // connectTask runs from reconnecting.
                        connecting = false;      // 连接SOCKET状态变成未连接
                        handler.removeCallbacks(connectTimeoutTask);
                        // 登录主机状态变成已登录
                        loggedIn = true;
                        // Starts the heartbeat chain, which also arms the heartbeat timeout.
                        handler.post(heartbeatTask);

                        if (startUpListener != null) {
                            startUpListener.socketStartUpResult(SOCKET_START_UP_SUCCESS);
                            startUpListener = null;
                        }

                        HostStatusBean deviceStatus = new HostStatusBean(deviceName, deviceId, true);
                        EventBus.getDefault().post(deviceStatus);
                    } else {
                        // 222 时进行用户添加操作
                        if (status.equals("222")) {
                            //发送添加用户请求
                            sendAddUser();
                        } else {
                            // Any status other than "1" or 222 ends start-up as a failure.
                            if (startUpListener != null) {
                                startUpListener.socketStartUpResult(SOCKET_START_UP_FAIL);
                                startUpListener = null;
                            }
                            closeSocket();
                        }
                    }
                    break;
                }

                // SOCKET连接失败回调的消息
                case MSG_CONNECT_FAILED:
                    // Only the listener is told; no reconnect is scheduled here.
                    connecting = false;      // 连接SOCKET状态变成未连接 
                    // 取消连接超时检查
                    handler.removeCallbacks(connectTimeoutTask);

                    if (startUpListener != null) {
                        startUpListener.socketStartUpResult(SOCKET_START_UP_FAIL);
                        startUpListener = null;
                    }
                    break;

                // 已存在SOLA用户添加返回消息
                case MSG_ADD_USER: {
                    // Reply to sendAddUser; status "1" repeats the SolaLogin request, and anything
                    // else fails start-up.
                    JSONObject jsonObj = (JSONObject) msg.obj;
                    
                    String status = jsonObj.optString("status");
                    // 用户添加成功再次进行登录操作
                    if (status.equals("1")) {
                        // 开始sola登录设备登录
                        sendSolaLogin();
                    } else {
                        if (startUpListener != null) {
                            startUpListener.socketStartUpResult(SOCKET_START_UP_FAIL);
                            startUpListener = null;
                        }
                        closeSocket();
                    }
                    break;
                }

                // 新协议登录回复消息
                case MSG_LOGIN_V2: {
                    // Same success handling as MSG_SOLA_LOGIN, with no add-user step on status
                    // 222.
                    JSONObject jsonObj = (JSONObject) msg.obj;
                    // 获取status节点的字符串内容
                    String status = jsonObj.optString("status");
                    // 获取data节点的内容
                    JSONObject data = jsonObj.optJSONObject("data");

                    // 此处处理登录成功的逻辑
                    if (status.equals("1")) {
                        //赋值主机版本
                        deviceVersion = data.optString("version");

                        connecting = false;      // 连接SOCKET状态变成未连接
                        handler.removeCallbacks(connectTimeoutTask);
                        // 登录主机状态变成已登录
                        loggedIn = true;
                        handler.post(heartbeatTask);

                        if (startUpListener != null) {
                            startUpListener.socketStartUpResult(SOCKET_START_UP_SUCCESS);
                            startUpListener = null;
                        }

                        HostStatusBean deviceStatus = new HostStatusBean(deviceName, deviceId, true);
                        EventBus.getDefault().post(deviceStatus);
                    } else {
                        // A failed V2 login reports failure once and closes the socket without
                        // scheduling a reconnect.
                        if (startUpListener != null) {
                            startUpListener.socketStartUpResult(SOCKET_START_UP_FAIL);
                            startUpListener = null;
                        }
                        closeSocket();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }
}
