// Stand-in for the unserved Gwell device helpers (com.jwkj.device): only the members this app calls.
// A LAN search that runs `times` rounds `interval` ms apart, each lasting the search time; no camera
// answers here, so it reports start and then completion.
package com.jwkj.device.shake;

import android.os.Handler;
import android.os.Looper;

public final class ShakeManager {

    private static final ShakeManager INSTANCE = new ShakeManager();

    private final Handler main = new Handler(Looper.getMainLooper());
    private long searchTime = 1000;
    private int times = 1;
    private long interval;
    private Runnable finish;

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
        finish = listener::onCompleted;
        main.postDelayed(finish, times * searchTime + (times - 1) * interval);
    }

    public void closeShake() {
        if (finish != null) main.removeCallbacks(finish);
        finish = null;
    }
}
