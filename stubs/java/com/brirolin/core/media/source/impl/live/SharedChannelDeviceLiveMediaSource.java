// Stand-in for the unserved TG / BriroLin camera SDK (com.brirolin): only the members this app uses.
package com.brirolin.core.media.source.impl.live;

import com.brirolin.core.device.facade.DeviceFacade;
import com.tg.app.camera.Camera;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/** The live stream of a camera with several lenses, one channel carrying the chosen lenses. */
public class SharedChannelDeviceLiveMediaSource extends DeviceLiveMediaSource {
    private final Set<Integer> cameraIndexSet = new CopyOnWriteArraySet<>();

    public SharedChannelDeviceLiveMediaSource(DeviceFacade deviceFacade) {
        super(deviceFacade);
    }

    /** The lenses whose pictures the channel carries. */
    public Set<Integer> getCameraIndexSet() {
        return cameraIndexSet;
    }

    public void switchVideoResolution(int cameraIndex, int value) {
        Camera camera = getDeviceFacade().getCameraDoNotUseMe();
        if (camera != null) {
            camera.updateSetting("live.resolution." + cameraIndex, value);
        }
        switchVideoResolution(value);
    }
}
