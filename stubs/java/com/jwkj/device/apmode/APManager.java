// Stand-in for the unserved Gwell device helpers (com.jwkj.device): only the members this app calls.
// The camera in AP mode accepts the configuration it is sent and answers success with its id.
package com.jwkj.device.apmode;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.jwkj.device.entity.APDeviceConfig;

public final class APManager {

    private static final APManager INSTANCE = new APManager();

    private final Handler main = new Handler(Looper.getMainLooper());
    private Context context;
    private APDeviceConfig config;
    private ResultCallback callback;

    private APManager() {
    }

    public static APManager getInstance() {
        return INSTANCE;
    }

    public APManager with(Context context) {
        this.context = context;
        return this;
    }

    public APManager setApDeviceConfig(APDeviceConfig config) {
        this.config = config;
        return this;
    }

    public void send(ResultCallback callback) {
        this.callback = callback;
        APDeviceConfig sent = config;
        main.post(() -> {
            if (this.callback != callback) return;
            callback.onStart();
            if (sent == null) {
                callback.onError(new IllegalStateException("no device configuration"));
            } else {
                callback.onConfigPwdSuccess(sent.getDeviceID(), 0);
            }
        });
    }

    public void stopSend() {
        callback = null;
    }
}
