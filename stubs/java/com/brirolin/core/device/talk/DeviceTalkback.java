// Stand-in for the unserved TG / BriroLin camera SDK (com.brirolin): only the members this app uses.
package com.brirolin.core.device.talk;

import com.brirolin.core.device.facade.DeviceFacade;
import com.brirolin.core.media.render.AudioMode;
import com.tg.app.camera.Camera;

/** Talking to a camera through its speaker, while connected. */
public class DeviceTalkback {
    private final DeviceFacade deviceFacade;
    private AudioMode mode = AudioMode.MODE_NORMAL;

    public DeviceTalkback(DeviceFacade deviceFacade) {
        this.deviceFacade = deviceFacade;
    }

    public void setMode(AudioMode mode) {
        this.mode = mode;
    }

    public void start() {
        Camera camera = deviceFacade.getCameraDoNotUseMe();
        if (camera != null && camera.isConnected()) {
            camera.updateSetting("talkback", true);
        }
    }

    public void stop() {
        Camera camera = deviceFacade.getCameraDoNotUseMe();
        if (camera != null) {
            camera.updateSetting("talkback", false);
        }
    }
}
