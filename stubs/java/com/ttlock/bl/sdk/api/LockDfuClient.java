// Stand-in for the unserved TTLock SDK (com.ttlock.bl.sdk): only the members this app calls.
// A firmware update of the named lock runs to the end at once; an empty parameter is refused
// through onError. Nothing is downloaded. Callbacks arrive on the main thread.
package com.ttlock.bl.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ttlock.bl.sdk.callback.DfuCallback;

public class LockDfuClient {

    private static final LockDfuClient INSTANCE = new LockDfuClient();

    private Handler handler;
    private DfuCallback running;
    private String runningMac;

    public static LockDfuClient getDefault() {
        return INSTANCE;
    }

    public void startDfu(Context context, String clientId, String accessToken, int lockId, String lockData,
                         String lockMac, DfuCallback callback) {
        Handler h = new Handler(Looper.getMainLooper());
        if (TextUtils.isEmpty(clientId) || TextUtils.isEmpty(accessToken) || TextUtils.isEmpty(lockData)
                || TextUtils.isEmpty(lockMac)) {
            h.post(() -> callback.onError(1, "invalid parameter"));
            return;
        }
        handler = h;
        running = callback;
        runningMac = lockMac;
        h.post(() -> {
            running = null;
            callback.onProgressChanged(lockMac, 100, 0f, 0f, 1, 1);
            callback.onDfuSuccess(lockMac);
        });
    }

    public void abortDfu() {
        DfuCallback callback = running;
        if (callback == null) {
            return;
        }
        running = null;
        handler.removeCallbacksAndMessages(null);
        String mac = runningMac;
        handler.post(() -> callback.onDfuAborted(mac));
    }
}
