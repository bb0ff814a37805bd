// Stand-in for the unserved Gwell device helpers (com.jwkj.device): only the members this app calls.
// A LAN search that runs `times` rounds `interval` ms apart, each lasting the search time: the
// cameras of the Gwell stand-in's data that joined the phone's Wi-Fi network with the app's QR
// code answer it, then it reports completion.
package com.jwkj.device.shake;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.jwkj.device.entity.LocalDevice;
import com.p2p.core.P2PHandler;

public final class ShakeManager {

    private static final ShakeManager INSTANCE = new ShakeManager();

    private final Handler main = new Handler(Looper.getMainLooper());
    private long searchTime = 1000;
    private int times = 1;
    private long interval;
    /** The token of the running search's callbacks. */
    private final Object search = new Object();

    private ShakeManager() {
    }

    public static ShakeManager getInstance() {
        return INSTANCE;
    }

    public ShakeManager setSearchTime(long millis) {
        searchTime = millis;
        return this;
    }

    public ShakeManager schedule(int times, long interval) {
        this.times = Math.max(1, times);
        this.interval = interval;
        return this;
    }

    public void shaking(ShakeListener listener) {
        closeShake();
        listener.onStart();
        long now = SystemClock.uptimeMillis();
        for (String id : P2PHandler.getInstance().camerasOnPhonesWifi()) {
            main.postAtTime(() -> listener.onNext(new LocalDevice(id)), search, now);
        }
        main.postAtTime(listener::onCompleted, search, now + times * searchTime + (times - 1) * interval);
    }

    public void closeShake() {
        main.removeCallbacksAndMessages(search);
    }
}
