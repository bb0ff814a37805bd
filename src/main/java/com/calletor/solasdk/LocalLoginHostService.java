/*
 * Logs in to a host on the local network over the shared NetHelper connection. login opens the
 * socket and, once connected, sends the login command. The handler turns the reply into a result
 * for the listener and starts the heartbeat on success. A password change is also supported: on
 * success it sets the stored password to admin and logs in again with it. Each reply is matched to
 * its request by the what code of the Message sent with the command.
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
 * 描述：通过局域网登录主机
 */
public class LocalLoginHostService {
    /**
     * 处理登录逻辑
     */
    public static final int MSG_LOGIN = 1000;
    /**
     * 处理修改默认密码
     */
    public static final int MSG_CHANGE_PASSWORD = 1001;

    public String userName;
    public String password;
    public String ip;
    public int port;
    public String version;

    /**
     * Receives every outcome code and text. cancelOnListener clears it, after which results are
     * dropped.
     */
    public OnLocalLoginHostListener listener;

    /**
     * Assigned in login(). sendLogin and sendChangePassword both use it, so login must run first.
     */
    public NetHelper netHelper;
    public LocalLoginHandler handler;

    public LocalLoginHostService() {
    }

    public LocalLoginHostService(Builder builder) {
        userName = builder.userName;
        password = builder.password;
        ip = builder.ip;
        port = builder.port;
        version = builder.version;
        listener = builder.listener;
        // Only this constructor creates the handler, and it runs on the main thread.
        this.handler = new LocalLoginHandler(Looper.getMainLooper(), this);
    }

    public static class Builder {
        public String userName;
        public String password;
        public String ip;
        public int port;
        public String version;
        public OnLocalLoginHostListener listener;

        public LocalLoginHostService build() {
            return new LocalLoginHostService(this);
        }

        public Builder userName(String userName) {
            this.userName = userName;
            return this;
        }

        public Builder password(String password) {
            this.password = password;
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

        public Builder setOnListener(OnLocalLoginHostListener listener) {
            this.listener = listener;
            return this;
        }
    }

    public static class LocalLoginHandler extends Handler {
        /**
         * Held weakly so pending replies do not keep the service alive. Once the service is
         * collected, replies are ignored.
         */
        public final WeakReference<LocalLoginHostService> serviceRef;

        public LocalLoginHandler(@NonNull Looper looper, LocalLoginHostService service) {
            super(looper);
            this.serviceRef = new WeakReference<>(service);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            LocalLoginHostService service = serviceRef.get();
            if (service != null) {
                // msg.obj must be the reply as a JSONObject. optString gives "" for a missing key,
                // which sends the reply down the failure branch.
                JSONObject result = (JSONObject) msg.obj;
                String status = result.optString("status");
                String msgJson = result.optString("msg");
                switch (msg.what) {
                    case MSG_LOGIN:
                        if (status.equals("1")) {
                            //登录成功,通知结果
                            service.notifyResult(1004, "登录成功！");
                            // The heartbeat starts only after a successful login, once the
                            // listener has been told. The failure branch does not touch NetHelper.
                            NetHelper.getInstance().startHeartbeat();
                        } else {
                            service.notifyResult(1005, msgJson);
                        }
                        break;
                    case MSG_CHANGE_PASSWORD:
                        //密码修改结果
                        if (status.equals("1")) {
                            //修改密码成功
                            service.password = "admin";
                            //开始登录
                            service.sendLogin();
                        } else {
                            service.notifyResult(1005, msgJson);
                        }
                        break;
                }
            }
        }
    }

    public final void notifyResult(int result, String msg) {
        if (listener != null) {
            listener.localLoginResult(result, msg);
        }
    }

    /**
     * 发送登录指令
     */
    public final void sendLogin() {
        StringBuilder sb = new StringBuilder();
        // With name u, password p and version v this builds
        // loginV2?name=u&psw=p&device=ANDROID&version=v&lang=cn.
        sb.append("loginV2")
                .append("?name=").append(userName)
                .append("&psw=").append(password)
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
     * 发送修改密码指令
     */
    public final void sendChangePassword() {
        StringBuilder sb = new StringBuilder();
        // Sends the current password as oPsw and admin as nPsw. The reply is routed to
        // MSG_CHANGE_PASSWORD.
        sb.append("editPwd")
                .append("?name=").append(userName)
                .append("&oPsw=").append(password)
                .append("&nPsw=admin")
                .append("&lang=cn");
        String content = sb.toString();
        //发送修改密码
        Message msg = handler.obtainMessage();
        msg.what = MSG_CHANGE_PASSWORD;
        netHelper.sendDataToServer(content, msg);
    }

    public void cancelOnListener() {
        if (listener != null) {
            listener = null;
        }
    }

    /**
     * 连接设备
     */
    public void login() {
        //初始化Socket
        netHelper = NetHelper.getInstance();
        // A result of 2000 sends the login command right away. 2001 reports code 1000 with an
        // error text, and any other result is ignored.
        netHelper.initSocket(ip, port, new OnInitSocketListener() {
            @Override
            public void initSocketResult(int result) {
                switch (result) {
                    case 2000:
                        //连接主机成功, 发送登录指令
                        sendLogin();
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
