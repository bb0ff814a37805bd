// Stand-in for the unserved TG / BriroLin camera SDK (com.brirolin, com.tg): only the members this app and the tree's com/brirolin files use.
package com.brirolin.feature.binding.search;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.core.util.Consumer;

import com.brirolin.core.data.structure.Resp;

import java.util.Collections;
import java.util.List;

/** Looks for cameras on the local network. No camera has been handed in, so none is found. */
public class DeviceBindingSearchLan {
    private final Consumer<Resp<List<String>>> consumer;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public DeviceBindingSearchLan(Context context, Consumer<Resp<List<String>>> consumer) {
        this.consumer = consumer;
    }

    public void start() {
        handler.post(() -> consumer.accept(Resp.success(Collections.<String>emptyList())));
    }

    public void stop() {
        handler.removeCallbacksAndMessages(null);
    }
}
