// Stand-in for the unserved TG / BriroLin camera SDK (com.brirolin): only the members this app uses.
package com.brirolin.core.media.source.impl.local;

import android.os.Handler;
import android.os.Looper;

import androidx.core.util.Consumer;

import com.brirolin.core.data.structure.Resp;
import com.brirolin.core.device.facade.DeviceFacade;
import com.tg.app.camera.Camera;

import java.util.List;

/** Lists the recordings on a camera's memory card for one day. The camera holds none. */
public class DeviceStoragePlayback {
    private final DeviceFacade deviceFacade;

    public DeviceStoragePlayback(DeviceFacade deviceFacade) {
        this.deviceFacade = deviceFacade;
    }

    /** Answers failure: there are no recordings on that day (or the camera is not connected). */
    public void query(String date, Consumer<Resp<List<Index>>> consumer) {
        Camera camera = deviceFacade.getCameraDoNotUseMe();
        Resp<List<Index>> resp = camera == null || !camera.isConnected()
                ? Resp.<List<Index>>error(-1, "device not connected")
                : Resp.<List<Index>>error(-2, "no recordings on " + date);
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
