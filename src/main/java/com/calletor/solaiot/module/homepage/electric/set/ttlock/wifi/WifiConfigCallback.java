/*
 * Callback for the lock's Wi‑Fi configuration step. On success it continues the sequence through
 * the activity's configLockServer; on failure it ends it with a toast.
 */
package com.calletor.solaiot.module.homepage.electric.set.ttlock.wifi;

import com.calletor.solaiot.R;
import com.calletor.solaiot.utils.TTLockErrorUtils;
import com.ttlock.bl.sdk.callback.ConfigWifiCallback;
import com.ttlock.bl.sdk.entity.LockError;

/**
 * 配置WiFi
 */
public class WifiConfigCallback implements ConfigWifiCallback {

    public final TTLockNetworkSetActivity activity;
    public final String wifiName;
    public final String wifiPassword;

    public WifiConfigCallback(TTLockNetworkSetActivity activity,
                              String wifiName, String wifiPassword) {
        this.activity = activity;
        this.wifiName = wifiName;
        this.wifiPassword = wifiPassword;
    }

    @Override
    public void onConfigWifiSuccess() {
        // Passes the same credentials on, so the server and info steps still have the SSID for the
        // backend update.
        activity.configLockServer(wifiName, wifiPassword);
    }

    @Override
    public void onFail(LockError lockError) {
        // Hides loading first, because no later step will run to clear it after this failure.
        activity.hideLoading();
        activity.showToastShort(activity.getString(R.string.configuration_failed) + "，" +
                TTLockErrorUtils.errorCodeToDesc(activity, lockError.getIntErrorCode()));
    }

}
