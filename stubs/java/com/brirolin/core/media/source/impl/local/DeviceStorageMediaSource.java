// Stand-in for the unserved TG / BriroLin camera SDK (com.brirolin): only the members this app uses.
package com.brirolin.core.media.source.impl.local;

import com.brirolin.core.device.facade.DeviceFacade;
import com.brirolin.core.media.source.impl.DeviceMediaSource;
import com.tg.app.camera.Camera;

/**
 * Playback of the recordings on a camera's memory card, from a start time. The camera holds no
 * recordings, so no frame arrives.
 */
public class DeviceStorageMediaSource extends DeviceMediaSource {
    private static final int PLAY_TYPE_SDCARD = 3;

    private ProductionMode productionMode = ProductionMode.SINGLE;
    private boolean paused;

    public DeviceStorageMediaSource(DeviceFacade deviceFacade) {
        super(deviceFacade);
    }

    public enum ProductionMode {
        /** One recording, then the end. */
        SINGLE
    }

    public void setProductionMode(ProductionMode productionMode) {
        this.productionMode = productionMode;
    }

    @Override
    public int playType() {
        return PLAY_TYPE_SDCARD;
    }

    private void playback(String key, Object value) {
        Camera camera = getDeviceFacade().getCameraDoNotUseMe();
        if (camera != null) {
            camera.updateSetting(key, value);
        }
    }

    @Override
    public void startVideo() {
        playback("storage.playing", true);
    }

    @Override
    public void stopVideo() {
        playback("storage.playing", false);
    }

    @Override
    public void startAudio() {
    }

    @Override
    public void stopAudio() {
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    /** Moves playback to a UTC time in ms. */
    public void seek(long timestampMillis) {
        setStarterUtcTimestamp(timestampMillis);
        playback("storage.position", timestampMillis);
    }
}
