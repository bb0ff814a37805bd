/*
 * Keeps one app-wide WebSocket link that speaks Socket.IO-style text frames, and turns incoming
 * events into app broadcasts, in-process messages or Messenger messages for an RTC peer.
 * getInstance builds the single instance from the application context, and its constructor
 * registers a destroy broadcast receiver and a network callback. connect opens the socket with
 * user and device query parameters and restarts the PingTask. Frames pass through
 * dispatchSocketMessage, where the open frame sets the ping settings and "42" frames are parsed
 * and routed by event name. Heartbeats call checkConnection, which sends pings and schedules a
 * reconnect when the link is down or a ping goes unanswered.
 */
package com.brirolin.module.socket;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Messenger;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.brirolin.base.toolkit.AppUtil;
import com.brirolin.core.message.distribution.Message;
import com.brirolin.core.message.distribution.PersistentConnectionMessage;
import com.brirolin.core.trouble.shooting.logging.RuntimeLogging;
import com.tg.app.util.BizLogWrapper;
import com.tg.appcommon.android.TGLog;

import java.util.HashMap;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.WebSocket;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SocketIoConnection implements HeartBeat.HeartBeatListener {

    private static final String TAG = "_Persistent_Websocket_";

    /**
     * Volatile so that the double-checked locking in getInstance never exposes a half-built
     * instance to another thread.
     */
    public static volatile SocketIoConnection instance;

    public final Context context;

    /**
     * Goes into the connect URL as user_id and into reportEventEnd, so it must be set before
     * connect.
     */
    public int userId;

    /**
     * Stays "0" until an open frame carrying "sid" arrives, and falls back to "0" if that frame
     * has no sid.
     */
    public String socketId = "0";

    public WebSocket webSocket;
    public boolean connecting = false;

    private final OkHttpClient httpClient = new OkHttpClient.Builder().build();

    /**
     * Defaults to 60 s, and the open frame can only replace it with a value above 10 s.
     */
    public long pingTimeout = 60 * 1000L;
    /**
     * Holds -1 while no ping is waiting for a reply; otherwise it holds the send time of the
     * oldest unanswered ping.
     */
    public long lastPingTime = -1L;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public boolean connected = false;
    public PingTask pingTask;

    public HeartBeat.HeartBeatListener listener;

    public final Messenger incomingMessenger = new Messenger(new RtcMessageHandler(this));

    /**
     * Set when an RTC message is sent while clientMessenger is null; the message itself is not
     * kept.
     */
    public boolean rtcPending = false;
    public Messenger clientMessenger;

    public SocketIoConnection(Context context) {
        this.context = context;
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.brirolin.socket.io.SOCKET_DESTROY_ACTION");
        SocketDestroyReceiver receiver = new SocketDestroyReceiver();
        // From API 34 on, a context-registered receiver needs an explicit exported flag, so the
        // newer overload is used with RECEIVER_NOT_EXPORTED.
        if (Build.VERSION.SDK_INT > 33)
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        else
            context.registerReceiver(receiver, filter);
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkChangeCallback callback = new NetworkChangeCallback(this,manager);
        // Registration can throw, for example without the network-state permission, so a failure
        // is only logged and the instance is still built.
        try {
            NetworkRequest request = new NetworkRequest.Builder().build();
            if (manager != null)
                manager.registerNetworkCallback(request,callback);
        } catch (Exception e) {
            TGLog.i(TAG, "[SocketIoConnection ] registerNetworkCallback error: " + e);
        }
    }

    public final void destroy() {
        TGLog.i(TAG, "[destroy] ...");
        if (webSocket != null) {
            if (connected) {
                TGLog.i(TAG, "[destroy]: now socket is connected");
            }
            // Status 1000 is a normal WebSocket closure; the RTC side is then told "disconnect"
            // through sendEventToRtc.
            webSocket.close(1000, "Bye Bye");
            sendEventToRtc("disconnect");
            TGLog.i(TAG, "[destroy]: call disconnect ...");
            // Uses its own Handler rather than mainHandler, so a later rebuildConnectionLater
            // clearing mainHandler does not cancel this 5 s recheck.
            new Handler(Looper.getMainLooper()).postDelayed(this::recheckAfterDestroy, 5000);
        } else {
            TGLog.i(TAG, "[destroy]: socket is null");
        }
        // Stops the ping loop so that no further pings reach a closed socket.
        if(pingTask != null) {
            pingTask.running = false;
            if(pingTask.handler != null) {
                pingTask.handler.removeCallbacksAndMessages(null);
            }
        }
        listener = null;
        connected = false;
    }

    public final void sendEventToRtc(String event) {
        if (!TextUtils.isEmpty(event)) {
            TGLog.i(TAG, "[sendEventToRTC] " + event);
            sendMessageToRtc(0,event);
        }
    }

    /**
     * what is 0 for plain event names from sendEventToRtc and 1 for webrtc payloads from
     * routeEvent; the text travels under the "RtcIProcess_bundle_data" bundle key.
     */
    public final void sendMessageToRtc(int what, String message) {
        android.os.Message msg = new android.os.Message();
        msg.what = what;
        try {
            if (clientMessenger != null) {
                Bundle data = new Bundle();
                data.putString("RtcIProcess_bundle_data", message);
                msg.setData(data);
                clientMessenger.send(msg);
                TGLog.i(TAG,   "[sendMessageToRTC] send to webrtc message success");
            } else {
                rtcPending = true;
                TGLog.i(TAG,   "[sendMessageToRTC] clientMessenger is null");
            }
        } catch (Exception e) {
            // A send failure is only logged, and the log reports whether the peer's binder is
            // still alive.
            if (clientMessenger != null) {
                TGLog.i(TAG,   "[sendMessageToRTC] send to webrtc message failed, clientMessenger  " + clientMessenger.getBinder().isBinderAlive());
            }
        }
    }

    public final void recheckAfterDestroy() {
        if (connected) {
            TGLog.i(TAG, "[destroy]: re-check , socket is still connected");
        } else {
            TGLog.i(TAG, "[destroy]: re-check , socket is disconnect");
        }
    }

    public final void reconnect() {
        connect();
    }

    public final void rebuildConnectionLater() {
        TGLog.i(TAG, "[rebuildConnectionLater] in " + 2000);
        // Clearing mainHandler first collapses repeated calls into one reconnect, 2000 ms after
        // the last call; three heartbeat failures in a row still give one connect.
        mainHandler.removeCallbacksAndMessages(null);
        submitTask(this::reconnect, 2000);
    }

    @Override
    public void onHeartBeat() {
        TGLog.i(TAG, "[onHeartBeat] ");
        checkConnection();
        if (listener != null) {
            listener.onHeartBeat();
        }
    }

    public static void notifyUploadLoggingEvent() {
        TGLog.i(TAG, "[notifyUploadLoggingEvent] start ...");
        RuntimeLogging.upload(resp ->
                TGLog.i(TAG, "[notifyUploadLoggingEvent]     |____ resp = " + resp));
    }

    /**
     * Frames are matched in this order: open "0{…}", connect "40", disconnect "41", pong "3",
     * event "42…"; anything else is only logged.
     */
    public static void dispatchSocketMessage(SocketIoConnection connection, String message) {
        if (message.startsWith("0{")) {
            TGLog.i(TAG, "[dispatchSocketMessage] INITIAL");
            TGLog.i(TAG, "[dispatchSocketMessage]   |____ " + message);

            // Because of the startsWith check the brace is always found, at index 1. For
            // 0{"sid":"ab","pingInterval":25000,"pingTimeout":5000}, socketId becomes "ab",
            // pingTimeout stays at its old value because 5000 is not above 10000, and the interval
            // becomes 25000.
            int index = message.indexOf('{');
            if (index >= 0) {
                String json = message.substring(index);
                try {
                    JSONObject data = new JSONObject(json);
                    connection.socketId = data.has("sid") ? data.getString("sid") : "0";
                    long pingInterval = data.has("pingInterval") ? data.getLong("pingInterval") : 30000L;
                    long pingTimeout = data.has("pingTimeout") ? data.getLong("pingTimeout") : 30000L;
                    if (pingTimeout > 10 * 1000L) {
                        connection.pingTimeout = pingTimeout;
                    }
                    if (connection.pingTask != null) {
                        // Clamps to at least 10 s, so 4000 becomes 10000; the interval is set only
                        // when a PingTask already exists.
                        pingInterval = Math.max(pingInterval, 10 * 1000L);
                        connection.pingTask.interval = pingInterval;
                    }

                    TGLog.i(TAG, "[dispatchSocketMessage]     |____ socketId: " + connection.socketId);
                    TGLog.i(TAG, "[dispatchSocketMessage]     |____ pingInterval: " + pingInterval);
                    TGLog.i(TAG, "[dispatchSocketMessage]     |____ pingTimeout: " + connection.pingTimeout);
                } catch (Exception e) {
                    // IGNORE
                }
            }
            return;
        }

        if ("40".equals(message)) {
            TGLog.i(TAG, "[dispatchSocketMessage] CONNECTED");
            connection.connected = true;
            return;
        }

        if ("41".equals(message)) {
            TGLog.i(TAG, "[dispatchSocketMessage] DISCONNECTED");
            connection.connected = false;
            return;
        }

        if ("3".equals(message)) {
            TGLog.i(TAG, "[dispatchSocketMessage] PONG " + (System.currentTimeMillis() - connection.lastPingTime));
            // Clearing the stamp ends the wait, and checkConnection then stamps the next ping
            // afresh.
            connection.lastPingTime = -1;
            return;
        }

        if (message.startsWith("42")) {
            TGLog.i(TAG, "[dispatchSocketMessage] NORMAL");
            TGLog.i(TAG, "[dispatchSocketMessage]   |____ " + message);
            handlerNormalEvent(connection, message);
            return;
        }

        TGLog.i(TAG, "[dispatchSocketMessage] Unknown Message Protocol");
        TGLog.i(TAG, "[dispatchSocketMessage]   |____ " + message);
    }

    private static void handlerNormalEvent(SocketIoConnection connection, String message) {
        TGLog.i(TAG, "[handlerNormalEvent] " + message);
        // The payload starts at the first '[': 42["device_status",{"id":1}] gives name
        // device_status and param {"id":1}.
        if (message.contains("[")) {
            int index = message.indexOf('[');
            String payload = message.substring(index);

            TGLog.i(TAG, "[handlerNormalEvent]  |__ payload = " + payload);

            try {
                JSONArray array = new JSONArray(payload);
                boolean success = array.length() > 0;
                if (success) {
                    String name = array.getString(0);
                    // A missing second element gives an empty param, and the check below then
                    // leaves data null rather than failing.
                    String param = array.length() > 1 ? array.getString(1) : "";

                    TGLog.i(TAG, "[handlerNormalEvent]  |__ name = " + name);
                    TGLog.i(TAG, "[handlerNormalEvent]  |__ param = " + param);

                    JSONObject data = null;
                    if (!TextUtils.isEmpty(param) && !"null".equals(param)) {
                        try {
                            // A param that is not a JSON object is logged and routed with null
                            // data, so the event name still reaches routeEvent.
                            data = new JSONObject(param);
                        } catch (Throwable t) {
                            TGLog.i(TAG, "[handlerNormalEvent]  |__ ERROR = " + t);
                        }
                    }
                    connection.routeEvent(name, data);
                }
            } catch (JSONException e) {
                TGLog.i(TAG, "[handlerNormalEvent]  |__ JSONException = " + e);
            }
        } else {
            TGLog.i(TAG, "[handlerNormalEvent]  |__ Unrecognized message type.");
        }
    }

    /**
     * Names are matched by suffix, so a prefixed name such as "x:unbind" routes as "unbind". The
     * order of checks matters only where one suffix ends another; "device_update_status" does not
     * end in "device_status".
     */
    public final void routeEvent(String name, JSONObject data) {
        if (name.endsWith("add_device")) {
            dispatchEvent("add_device", data);
        } else if (name.endsWith("unbind")) {
            dispatchEvent("unbind", data);
        } else if (name.endsWith("device_status")) {
            dispatchEvent("device_status", data);
        } else if (name.endsWith("account_status")) {
            dispatchEvent("account_status", data);
        } else if (name.endsWith("device_share")) {
            dispatchEvent("device_share", data);
        } else if (name.endsWith("device_update_status")) {
            dispatchEvent("device_update_status", data);
        } else if (name.endsWith("doorbell")) {
            if (data != null && context != null) {
                TGLog.i(TAG, "[ring-event]: " + data);
                Intent intent = new Intent();
                // A doorbell event goes both to the in-process PersistentConnectionMessage and, as
                // an app-scoped RECEIVE broadcast, with the JSON under "extra".
                Message dispatch = new Message("doorbell", data.toString());
                PersistentConnectionMessage.dispatch(dispatch);
                intent.setPackage(context.getPackageName());
                intent.setAction("com.brirolin.push.action.RECEIVE");
                intent.putExtra("extra", data.toString());
                context.sendBroadcast(intent);
            } else {
                TGLog.i(TAG, "[ring-event]: data error");
            }
        } else if (name.endsWith("webrtc")) {
            if(data != null) {
                TGLog.i(TAG, "[notifyRtcMessage] " + data);
                sendMessageToRtc(1, data.toString());
            }
        } else if (name.endsWith("app_log_upload")) {
            notifyUploadLoggingEvent();
        } else {
            // Unlisted names pass through unchanged, with an empty string when there is no data.
            Message dispatch = new Message(name, data != null ? data.toString() : "");
            PersistentConnectionMessage.dispatch(dispatch);
        }
    }

    public final void dispatchEvent(String event, JSONObject data) {
        if (context != null) {
            TGLog.i(TAG, "[dispatch-event]: event = " + event);
            // Events with null data are dropped here, so handlers for the listed names always
            // receive a JSON string.
            if (data != null) {
                TGLog.i(TAG, "[dispatch-event]: data = " + data);
                Intent intent = new Intent();
                intent.setPackage(context.getPackageName());
                intent.setAction("com.brirolin.socket.io.SOCKET_EVENT_ACTION");
                intent.putExtra("com.brirolin.socket.io.SOCKET_EVENT", event);
                intent.putExtra("com.brirolin.socket.io.SOCKET_PARAM", data.toString());
                context.sendBroadcast(intent);
            } else {
                TGLog.i(TAG, "[dispatch-event]: data error");
            }
        } else {
            TGLog.i(TAG, "[dispatch-event]: context == null， ignore event");
        }
    }

    public final void checkConnection() {
        // Handles three cases in order: not connected, ping overdue, or healthy. With pingTimeout
        // at 60000 and a ping stamped at t=0, a heartbeat at t=61000 with no pong yet triggers a
        // rebuild.
        if (!connected) {
            TGLog.i(TAG, "[checkConnection] not connected, rebuild ...");
            rebuildConnectionLater();
        } else if (lastPingTime > 0
                && (System.currentTimeMillis() - lastPingTime) > pingTimeout) {
            TGLog.i(TAG, "[checkConnection] ping timeout (" + (System.currentTimeMillis() - lastPingTime) + " > " + pingTimeout + "), rebuild ...");
            rebuildConnectionLater();
        } else {
            TGLog.i(TAG, "[checkConnection] PING ...");
            // Stamped before sending, only when no ping is outstanding. The "3" pong handler resets
            // this to -1.
            if (lastPingTime <= 0) {
                lastPingTime = System.currentTimeMillis();
            }
            if (webSocket != null) {
                webSocket.send("2"); // PING
            }
        }
    }

    /**
     * Every scheduled task goes onto mainHandler, which is what lets rebuildConnectionLater cancel
     * a pending reconnect.
     */
    private void submitTask(Runnable task, long delay) {
        mainHandler.postDelayed(task, delay);
    }

    public static SocketIoConnection getInstance(Context context) {
        if (instance == null) {
            synchronized (SocketIoConnection.class) {
                if (instance == null) {
                    // Stores the application context so the singleton does not keep an Activity
                    // alive; the first caller's context decides, and later arguments are ignored.
                    instance = new SocketIoConnection(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public final void connect() {
        if (context == null) {
            TGLog.i(TAG, "[connect] context == null");
            return;
        }
        try {
            String originUrl = PersistentConnection.url();
            TGLog.i(TAG,"[connect] original-url = " + originUrl);
            // Sends the device's ANDROID_ID secure setting as uniq_id.
            String device = Settings.Secure.getString(context.getContentResolver(), "android_id");
            String appVersion = AppUtil.getVersionName(context);
            // sdkver is the last segment of the library version
            String sdkVersion = "1";
            try {
                // Takes the last dot-separated segment of the fixed version string; if splitting
                // fails, sdkVersion keeps "1".
                String[] parts = "2024.0913.1432.20844".split("\\.");
                sdkVersion = parts[parts.length - 1];
            } catch (Throwable ignored) {
            }
            originUrl = originUrl + "?user_id=" + userId + "&target=app&platform=android&app_version=" + appVersion +
                    "&uniq_id=" + device + "&sdkver=" + sdkVersion;
            TGLog.i(TAG,"[connect] final-url = " + originUrl);
            // Resets the link state before the new socket opens, so stale pings cannot trigger a
            // timeout against it.
            connected = false;
            lastPingTime = -1L;
            if (webSocket != null) {
                // Closes any previous socket so that only one socket stays live.
                webSocket.close(1000, null);
            }
            OkHttpClient client = httpClient;
            Request request = new Request.Builder().url(originUrl).build();
            SocketListener listener = new SocketListener(this);
            webSocket = client.newWebSocket(request, listener);
            reportEventStart();
        }catch(Throwable e){
            TGLog.i(TAG, "[connect] error: " + Log.getStackTraceString(e));
        }
        // The ping loop restarts even when building the socket failed, so later heartbeats can
        // still detect the failure and rebuild.
        if (pingTask != null) {
            pingTask.running = false;
            if (pingTask.handler != null) {
                pingTask.handler.removeCallbacksAndMessages(null);
            }
        }
        pingTask = new PingTask(this);
        if(pingTask.handler == null) {
            // new Handler() binds to the calling thread's Looper, so when PingTask leaves its
            // handler null, connect must run on a thread that has one; reconnect runs on the main
            // thread through mainHandler.
            pingTask.handler = new Handler();
        }
        pingTask.handler.removeCallbacksAndMessages(null);
        // The first ping fires after one interval; the open frame can change that interval later.
        pingTask.handler.postDelayed(pingTask, pingTask.interval);
        pingTask.running = true;
    }
    private void reportEventStart() {
        BizLogWrapper.uploadEventStart("socket_connect");
    }
    /**
     * The map holds socketId and userId as they are at the moment of the call, and the upload
     * itself is posted to the main thread.
     */
    public void reportEventEnd(String event,String result) {
        HashMap<String, String> data = new HashMap<>();
        data.put("socket_id", socketId);
        data.put("user_id", String.valueOf(userId));
        data.put("status", result);
        new Handler(Looper.getMainLooper()).post(() -> BizLogWrapper.uploadEventEnd(event,data));
    }
}
