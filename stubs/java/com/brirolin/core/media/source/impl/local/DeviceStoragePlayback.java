// Stand-in for the unserved TG / BriroLin camera SDK (com.brirolin): only the members this app uses.
package com.brirolin.core.media.source.impl.local;

import android.os.Handler;
import android.os.Looper;

import androidx.core.util.Consumer;

import com.brirolin.core.data.structure.Resp;
import com.brirolin.core.device.facade.DeviceFacade;
import com.tg.app.camera.Camera;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** Lists the recordings on a camera's memory card ("storage.recordings" the camera holds) for one day. */
public class DeviceStoragePlayback {
    private final DeviceFacade deviceFacade;

    public DeviceStoragePlayback(DeviceFacade deviceFacade) {
        this.deviceFacade = deviceFacade;
    }

    /** The recordings that start on that day (yyyy-M-d, local), or failure when there are none (or the camera is not connected). */
    public void query(String date, Consumer<Resp<List<Index>>> consumer) {
        Camera camera = deviceFacade.getCameraDoNotUseMe();
        List<Index> onDay = new ArrayList<>();
        if (camera != null) {
            for (Index index : camera.setting("storage.recordings", Collections.<Index>emptyList())) {
                if (new SimpleDateFormat("yyyy-M-d", Locale.getDefault()).format(new Date(index.getStart())).equals(date.replaceAll("-0", "-"))) {
                    onDay.add(index);
                }
            }
        }
        Resp<List<Index>> resp = camera == null || !camera.isConnected()
                ? Resp.<List<Index>>error(-1, "device not connected")
                : onDay.isEmpty() ? Resp.<List<Index>>error(-2, "no recordings on " + date) : Resp.success(onDay);
        new Handler(Looper.getMainLooper()).post(() -> consumer.accept(resp));
    }

    /** One recording: its span (UTC ms) and the event that started it. */
    public static class Index {
        private final long start;
        private final long end;
        private final int event;

        public Index(long start, long end, int event) {
            this.start = start;
            this.end = end;
            this.event = event;
        }

        public long getStart() {
            return start;
        }

        public long getEnd() {
            return end;
        }

        public int getEvent() {
            return event;
        }
    }
}
