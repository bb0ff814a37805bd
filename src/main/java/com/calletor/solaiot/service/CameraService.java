/*
 * Starts and stops the camera peer-to-peer connection through P2PHandler, using credentials stored
 * on MyApplication. startService always disconnects first. It connects only when all five
 * credentials are non-empty, and each outcome is reported as an InitCameraServiceEvent on EventBus
 * with its success flag set. A single shared instance is created lazily.
 */
package com.calletor.solaiot.service;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.event.camera.InitCameraServiceEvent;
import com.p2p.core.P2PHandler;

import org.greenrobot.eventbus.EventBus;

public class CameraService {

    /**
     * The field is volatile so that the double-checked locking in getInstance publishes a fully
     * built instance to other threads.
     */
    public static volatile CameraService instance;

    public static CameraService getInstance() {
        if (instance == null) {
            synchronized (CameraService.class) {
                if (instance == null) {
                    instance = new CameraService();
                }
            }
        }
        return instance;
    }

    public void startService() {
        // Dropping any existing connection first means each start begins from a disconnected
        // state, including when the credentials are missing and no new connection is made.
        P2PHandler.getInstance().p2pDisconnect();
        // All five values must be non-empty. If any is null or empty, no connect is attempted and
        // a failure event is posted.
        if (!TextUtils.isEmpty(MyApplication.getInstance().getP2pUserId())
                && !TextUtils.isEmpty(MyApplication.getInstance().getSessionId())
                && !TextUtils.isEmpty(MyApplication.getInstance().getSessionId2())
                && !TextUtils.isEmpty(MyApplication.getInstance().getP2pVerifyCode1())
                && !TextUtils.isEmpty(MyApplication.getInstance().getP2pVerifyCode2())) {
            // Each numeric credential is parsed as a long and then cast to int, which keeps the
            // low 32 bits. For example, "4294967295" becomes -1 and "123" stays 123. Non-numeric
            // text makes Long.parseLong throw NumberFormatException.
            boolean p2pConnect =P2PHandler.getInstance().p2pConnect(MyApplication.getInstance().getP2pUserId(),
                    (int) Long.parseLong(MyApplication.getInstance().getSessionId()),
                    (int) Long.parseLong(MyApplication.getInstance().getSessionId2()),
                    (int) Long.parseLong(MyApplication.getInstance().getP2pVerifyCode1()),
                    (int) Long.parseLong(MyApplication.getInstance().getP2pVerifyCode2()), 0);
            // Success and failure post the same event type, so subscribers only need to check the
            // flag.
            if (p2pConnect) {
                InitCameraServiceEvent initCameraServiceEvent = new InitCameraServiceEvent();
                initCameraServiceEvent.setSuccess(true);
                EventBus.getDefault().post(initCameraServiceEvent);
                LogUtils.i("摄像头服务已启动");
            } else {
                InitCameraServiceEvent initCameraServiceEvent = new InitCameraServiceEvent();
                initCameraServiceEvent.setSuccess(false);
                EventBus.getDefault().post(initCameraServiceEvent);
                LogUtils.i("摄像头服务启动失败");
            }
        } else {
            InitCameraServiceEvent initCameraServiceEvent = new InitCameraServiceEvent();
            initCameraServiceEvent.setSuccess(false);
            EventBus.getDefault().post(initCameraServiceEvent);
            LogUtils.i("摄像头服务启动失败");
        }
    }

    public void stopService() {
        // Only the peer-to-peer link is closed. No event is posted on stop.
        P2PHandler.getInstance().p2pDisconnect();
    }
}
