// Stand-in for the unserved Aliyun push SDK (com.alibaba.sdk.android.push): only the members this app calls.
package com.alibaba.sdk.android.push;

import android.content.Context;

public interface CloudPushService {

    /** Registers this device with the push channel; the outcome comes through the callback. */
    void register(Context context, CommonCallback callback);

    /** The id the push channel gave this device; null until a registration succeeded. */
    String getDeviceId();
}
