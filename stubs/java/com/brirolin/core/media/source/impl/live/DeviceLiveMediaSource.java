// Stand-in for the unserved TG / BriroLin camera SDK (com.brirolin): only the members this app uses.
package com.brirolin.core.media.source.impl.live;

import android.os.Handler;
import android.os.Looper;

import androidx.core.util.Consumer;

import com.brirolin.core.data.structure.Resp;
import com.brirolin.core.device.facade.DeviceFacade;
import com.brirolin.core.media.source.impl.DeviceMediaSource;
import com.tg.app.camera.Camera;

import java.util.Collections;
import java.util.List;

/**
 * The live stream of a camera. Producing asks the connected camera to stream; the camera sends
 * no frames (none were handed in), so no frame arrives.
 */
public class DeviceLiveMediaSource extends DeviceMediaSource {
    private static final int PLAY_TYPE_LIVE = 2;

    public DeviceLiveMediaSource(DeviceFacade deviceFacade) {
        super(deviceFacade);
    }

    @Override
    public int playType() {
        return PLAY_TYPE_LIVE;
    }

    private void stream(String key, boolean on) {
        Camera camera = getDeviceFacade().getCameraDoNotUseMe();
        if (camera != null) {
            camera.updateSetting(key, on);
        }
    }

    @Override
    public void startVideo() {
        stream("live.video", true);
    }

    @Override
    public void stopVideo() {
        stream("live.video", false);
    }

    @Override
    public void startAudio() {
        stream("live.audio", true);
    }

    @Override
    public void stopAudio() {
        stream("live.audio", false);
    }

    /** The camera names no resolutions of its own: the list is empty. */
    public void querySupportedResolutions(Consumer<Resp<List<LiveResolutions>>> consumer) {
        Camera camera = getDeviceFacade().getCameraDoNotUseMe();
        Resp<List<LiveResolutions>> resp = camera == null || !camera.isConnected()
                ? Resp.<List<LiveResolutions>>error(-1, "device not connected")
                : Resp.success(Collections.<LiveResolutions>emptyList());
        new Handler(Looper.getMainLooper()).post(() -> consumer.accept(resp));
    }

    public void switchVideoResolution(int value) {
        Camera camera = getDeviceFacade().getCameraDoNotUseMe();
        if (camera != null) {
            camera.updateSetting("live.resolution", value);
        }
    }

    /** The resolution last switched to, 0 until then. */
    public int currentVideoResolution() {
        Camera camera = getDeviceFacade().getCameraDoNotUseMe();
        return camera == null ? 0 : camera.setting("live.resolution", 0);
    }
}
