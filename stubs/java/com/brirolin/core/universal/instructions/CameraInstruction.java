// Stand-in for the unserved TG / BriroLin camera SDK (com.brirolin): only the members this app uses.
package com.brirolin.core.universal.instructions;

import android.os.Handler;
import android.os.Looper;

import androidx.core.util.Consumer;

import com.brirolin.core.data.structure.Resp;
import com.brirolin.core.data.structure.Ret;
import com.brirolin.core.device.facade.DeviceFacade;
import com.tg.app.camera.Camera;

/**
 * What the instructions share: a command reaches the facade's camera only while it is connected,
 * and the camera answers on the main thread. A setting reads back as last set on that camera.
 */
abstract class CameraInstruction {
    static final int NOT_CONNECTED = -1;
    static final int NOT_AVAILABLE = -2;

    final DeviceFacade deviceFacade;

    CameraInstruction(DeviceFacade deviceFacade) {
        this.deviceFacade = deviceFacade;
    }

    /** The connected camera, or null. */
    Camera camera() {
        Camera camera = deviceFacade == null ? null : deviceFacade.getCameraDoNotUseMe();
        return camera != null && camera.isConnected() ? camera : null;
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    <T> void read(String key, T fallback, Consumer<Resp<T>> consumer) {
        Camera camera = camera();
        Resp<T> resp = camera == null ? Resp.<T>error(NOT_CONNECTED, "device not connected")
                : Resp.success(camera.setting(key, fallback));
        post(() -> consumer.accept(resp));
    }

    void write(String key, Object value, Consumer<Ret> consumer) {
        Camera camera = camera();
        Ret ret;
        if (camera == null) {
            ret = Ret.error(NOT_CONNECTED, "device not connected");
        } else if (value == null) {
            ret = Ret.error(NOT_AVAILABLE, "value is empty");
        } else {
            camera.updateSetting(key, value);
            ret = Ret.success();
        }
        post(() -> consumer.accept(ret));
    }

    <T> void unavailable(String what, Consumer<Resp<T>> consumer) {
        Resp<T> resp = camera() == null ? Resp.<T>error(NOT_CONNECTED, "device not connected")
                : Resp.<T>error(NOT_AVAILABLE, what);
        post(() -> consumer.accept(resp));
    }
}
