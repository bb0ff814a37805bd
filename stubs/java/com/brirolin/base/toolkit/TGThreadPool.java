// Stand-in for the unserved TG / BriroLin camera SDK (com.brirolin, com.tg): only the members the tree's com/brirolin and com/tg files use.
package com.brirolin.base.toolkit;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TGThreadPool {
    private static final ExecutorService POOL = Executors.newCachedThreadPool();

    private TGThreadPool() {
    }

    public static void execute(Runnable task) {
        POOL.execute(task);
    }

    public static void executeOnUiThread(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }
}
