// Stand-in for the unserved TG / BriroLin camera SDK (com.brirolin, com.tg): only the members this app and the tree's com/brirolin files use.
package com.brirolin.core.device.facade;

import com.tg.app.camera.Camera;

/** The command channel of one DeviceFacade, bound to the facade's current camera. */
public class InternalDeviceInstruct implements DeviceInstruct {
    private final DeviceFacade facade;
    private Camera camera;
    private Instruction lastReceived;

    public InternalDeviceInstruct(DeviceFacade facade) {
        this.facade = facade;
    }

    public void setCamera(Camera camera) {
        this.camera = camera;
    }

    /** A command the camera sent on its own. */
    public void onReceiveDeviceInstruction(Instruction instruction) {
        lastReceived = instruction;
    }
}
