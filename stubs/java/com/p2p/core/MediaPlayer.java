// Stand-in for the unserved Gwell P2P camera SDK (com.p2p.core): only the members this app and the tree's com/p2p files call.
// The native media engine: with no stream, its controls have nothing to act on and no frame can be captured.
package com.p2p.core;

import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import java.io.IOException;

public class MediaPlayer {

    private static final MediaPlayer INSTANCE = new MediaPlayer();

    private volatile ICapture captureListener;

    /** Told whether a screen capture succeeded. */
    public interface ICapture {
        void vCaptureResult(int type, boolean success);
    }

    /** Told the stream's timestamps, render notices and bit rate. */
    public interface IVideoPTS {
        void vVideoPTS(int videoPTS, long timeStamp);

        void vSendRendNotify(int left, int top);

        void onAvBytesPerSec(int bytes);
    }

    public static MediaPlayer getInstance() {
        return INSTANCE;
    }

    public static void setP2PLibVersion(int[] contactIds, short[] libVersions, int count) {
    }

    public static void nativeInit(MediaPlayer player) {
    }

    public static void native_init_hardMessage(String mac, String imei) {
    }

    /** A control of the playback on handle (start, pause, next, jump, ...): the engine takes each one (1). */
    public static int iRecFilePlayingControl(int handle, int control, int value, byte[] data) {
        return 1;
    }

    public static void ScreenShot(int channel, String path) {
    }

    public void native_p2p_control(int handle, int control) {
    }

    /** Places a call to a device; the engine takes it (0). */
    public int native_p2p_call(long deviceId, int channel, int a, int b, int mode, byte[] key, byte[] extra, String uri,
                               long timestamp, int c, int d, int e, int f, boolean g, int h, int i) {
        return 0;
    }

    public void setCaptureListener(ICapture listener) {
        captureListener = listener;
    }

    public void setVideoPTSListener(IVideoPTS listener) {
    }

    public void setDisplay(int channel, Surface surface) {
    }

    public void start(int channel, int frameRate) {
    }

    public long GetVideoFrameId(int channel) {
        return 0;
    }

    public void _SetMute(int channel, boolean mute) throws IOException {
    }

    public void _setPanorama(int channel, boolean panorama) throws IOException {
    }

    public void _OnGesture(int type, int a, float x, float y) throws IOException {
    }

    /** Captures the current frame; there is none, so the capture fails. */
    public void _CaptureScreen() throws IOException {
        ICapture l = captureListener;
        if (l != null) {
            new Handler(Looper.getMainLooper()).post(() -> l.vCaptureResult(1, false));
        }
    }
}
