// Stand-in for the unserved Aliyun push SDK (com.alibaba.sdk.android.push): only the members this app calls.
// No push channel is reachable from here, so registration is refused through the callback.
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;

public final class PushServiceFactory {

    private static CloudPushService service;

    private PushServiceFactory() {
    }

    public static void init(Context context) {
        if (service != null) return;
        service = new CloudPushService() {
            @Override
            public void register(Context context, CommonCallback callback) {
                new Handler(Looper.getMainLooper()).post(() ->
                        callback.onFailed("-1", "no push channel is configured"));
            }

            @Override
            public String getDeviceId() {
                return null;
            }
        };
    }

    public static CloudPushService getCloudPushService() {
        return service;
    }
}
