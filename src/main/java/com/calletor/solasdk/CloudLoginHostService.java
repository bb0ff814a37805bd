/*
 * Logs in to a remote host through a chain of request and reply steps over the shared NetHelper
 * connection. login opens the socket. When it connects, the device ID is checked, then the server
 * version is requested, and then the heartbeat starts and the login command is sent. Each request
 * carries a handler Message whose what code tells handleMessage which step replied, and the
 * reply's status picks the next step. Outcomes reach the listener through notifyResult as a code
 * and a text.
 */
package com.calletor.solasdk;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.calletor.solasdk.listener.OnInitSocketListener;
import com.calletor.solasdk.listener.OnLocalLoginHostListener;
import com.calletor.solasdk.net.NetHelper;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

/**
 * 描述：通过云登录远程主机
 */
public class CloudLoginHostService {
    /**
     * 请求云主机链接,校验设备ID
     */
    public static final int MSG_CLIENT_LINK = 1000;
    /**
     * 获取云主机版本信息
     */
    public static final int MSG_GET_VERSION = 1001;
    /**
     * 登录远程主机
     */
    public static final int MSG_LOGIN = 1002;

    public String userName;
    public String password;
    public String devId;
    public String ip;
    public int port;
    public String version;
    public String host;

    /**
     * Receives every outcome code and text. Once cancelOnListener clears it, later results are
     * dropped.
     */
    public OnLocalLoginHostListener listener;

    /**
     * Assigned only in login(), so login must run before any send method uses it.
     */
    public NetHelper netHelper;
    /**
     * Only the Builder constructor creates it; every send method obtains its messages from it.
     */
    public CloudLoginHandler handler;

    public CloudLoginHostService() {
    }

    public CloudLoginHostService(Builder builder) {
        userName = builder.userName;
        password = builder.password;
        devId = builder.devId;
        ip = builder.ip;
        port = builder.port;
        version = builder.version;
        listener = builder.listener;
        // Using the main looper makes handleMessage, and any listener calls made from it, run on
        // the main thread.
        this.handler = new CloudLoginHandler(Looper.getMainLooper(), this);
    }

    public static class Builder {
        public String userName;
        public String password;
        public String devId;
        public String ip;
        public int port;
        public String version;
        public String language;
        public OnLocalLoginHostListener listener;

        public CloudLoginHostService build() {
            return new CloudLoginHostService(this);
        }

        public Builder userName(String userName) {
            this.userName = userName;
            return this;
        }

        public Builder password(String password) {
            this.password = password;
            return this;
        }

        public Builder devId(String devId) {
            this.devId = devId;
            return this;
        }

        public Builder ip(String ip) {
            this.ip = ip;
            return this;
        }

        public Builder port(int port) {
            this.port = port;
            return this;
        }

        public Builder version(String version) {
            this.version = version;
            return this;
        }

        public Builder language(String language) {
            this.language = language;
            return this;
        }

        public Builder setOnListener(OnLocalLoginHostListener listener) {
            this.listener = listener;
            return this;
        }
    }

    public static class CloudLoginHandler extends Handler {
        /**
         * Held weakly so a queued message does not keep the service alive. If the service has been
         * collected, the reply is ignored.
         */
        public final WeakReference<CloudLoginHostService> serviceRef;

        public CloudLoginHandler(@NonNull Looper looper, CloudLoginHostService service) {
            super(looper);
            this.serviceRef = new WeakReference<>(service);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            CloudLoginHostService service = serviceRef.get();
            if (service != null) {
                // Whoever delivers the message must set msg.obj to the reply as a JSONObject.
                // optString returns "" for a missing key, so a reply without a status takes the
                // failure branch.
                JSONObject result = (JSONObject) msg.obj;
                String status = result.optString("status");
                String msgJson = result.optString("msg");
                switch (msg.what) {
                    case MSG_CLIENT_LINK:
                        if (status.equals("1")) {
                            //校验成功,请求服务器版本信息
                            service.requestVersion();
                        } else {
                            service.notifyResult(1005, msgJson);
                        }
                        break;
                    case MSG_GET_VERSION:
                        // The version step succeeds on status "210", while the link and login
                        // steps need "1".
                        if (status.equals("210")) {
                            //获取版本成功,开始登录
                            NetHelper.getInstance().startHeartbeat();
                            service.sendLogin();
                        } else {
                            service.notifyResult(1005, msgJson);
                        }
                        break;
                    case MSG_LOGIN:
                        if (status.equals("1")) {
                            //登录成功,通知结果
                            service.notifyResult(1004, "登录成功！");
                        } else {
                            service.notifyResult(1005, msgJson);
                            // A rejected login also shuts down the shared NetHelper, after the
                            // listener has been told.
                            NetHelper.getInstance().closeNetHelper();
                        }
                        break;
                }
            }
        }
    }


    /**
     * Sends "clientlink?id=" followed by devId. The reply message is registered with
     * setTempMessage first and null goes to sendDataToServer, whereas sendLogin passes its message
     * directly.
     */
    public final void sendClientLink() {
        StringBuilder sb = new StringBuilder();
        sb.append("clientlink")
                .append("?id=").append(devId);
        String content = sb.toString();
        //发送校验
        Message msg = handler.obtainMessage();
        msg.what = MSG_CLIENT_LINK;
        NetHelper.getInstance().setTempMessage(msg);
        netHelper.sendDataToServer(content, null);
    }

    public final void sendLogin() {
        StringBuilder sb = new StringBuilder();
        // The query carries the name, password and version, with device and language fixed to
        // ANDROID and cn. The reply is routed to MSG_LOGIN.
        sb.append("SolaLogin")
                .append("?SolaId=").append(userName)
                .append("&SolaPsw=").append(password)
                .append("&device=ANDROID")
                .append("&version=").append(version)
                .append("&lang=cn");
        String content = sb.toString();
        //发送登录
        Message msg = handler.obtainMessage();
        msg.what = MSG_LOGIN;
        netHelper.sendDataToServer(content, msg);
    }

    /**
     * Uses the same registration pattern as sendClientLink, with the bare command getVersion.
     */
    public final void requestVersion() {
        Message msg = handler.obtainMessage();
        msg.what = MSG_GET_VERSION;
        NetHelper.getInstance().setTempMessage(msg);
        netHelper.sendDataToServer("getVersion", null);
    }

    public void cancelOnListener() {
        if (listener != null) {
            listener = null;
        }
    }

    /**
     * Does nothing once the listener has been cleared.
     */
    public final void notifyResult(int result, String msg) {
        if (listener != null) {
            listener.localLoginResult(result, msg);
        }
    }

    public void login() {
        //初始化Socket
        netHelper = NetHelper.getInstance();
        // A result of 2000 starts the chain with sendClientLink. 2001 reports code 1000 with a
        // connection error text, and any other result is ignored.
        netHelper.initSocket(ip, port, new OnInitSocketListener() {
            @Override
            public void initSocketResult(int result) {
                switch (result) {
                    case 2000:
                        //连接主机成功
                        sendClientLink();
                        break;
                    case 2001:
                        //主机连接失败
                        notifyResult(1000, "连接主机失败,请检查网络");
                        break;
                }
            }
        });
    }
}
