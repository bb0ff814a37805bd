// Stand-in for the unserved TG / BriroLin camera SDK (com.brirolin, com.tg): only the members this app and the tree's com/brirolin files use.
package com.brirolin.module.camera.hub;

import com.brirolin.core.data.structure.Device;
import com.tg.app.camera.Camera;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Gives the Camera for a Device: one per device id, kept for the run. (The SDK's own hub picks a
 * native P2P or WebRTC engine; here every camera is the present, obeying stand-in.)
 */
public class CameraHub {
    private static final CameraHub INSTANCE = new CameraHub();

    private final Map<String, Camera> cameras = new ConcurrentHashMap<>();
    private boolean enableLocalApConnect;

    public static CameraHub getInstance() {
        return INSTANCE;
    }

    public void setEnableLocalApConnect(boolean enableLocalApConnect) {
        this.enableLocalApConnect = enableLocalApConnect;
    }

    public Camera getCamera(Device device) {
        if (device == null || device.getUuid() == null || device.getUuid().isEmpty()) {
            return null;
        }
        Camera camera = cameras.get(device.getUuid());
        if (camera == null) {
            camera = new Camera(device.getUuid(), device.getPassword());
            cameras.put(device.getUuid(), camera);
        }
        return camera;
    }

    /** Only one kind of connection exists here, so there is nothing to fall back to. */
    public boolean supportDowngrade(Device device) {
        return false;
    }

    public Camera downgrade(Device device) {
        return null;
    }
}
