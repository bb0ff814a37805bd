// Stand-in for the unserved TG / BriroLin camera SDK (com.brirolin): only the members this app uses.
package com.brirolin.core.universal.instructions;

import androidx.core.util.Consumer;

import com.brirolin.core.data.structure.Resp;
import com.brirolin.core.data.structure.Ret;
import com.brirolin.core.device.facade.DeviceFacade;

/** The camera's light; CLOSE until set. */
public class LightsInstruction extends CameraInstruction {
    public LightsInstruction(DeviceFacade deviceFacade) {
        super(deviceFacade);
    }

    public void currentMode(Consumer<Resp<LightMode>> consumer) {
        read("lights.mode", LightMode.CLOSE, consumer);
    }

    public void updateMode(LightMode mode, Consumer<Ret> consumer) {
        write("lights.mode", mode, consumer);
    }

    public enum LightMode {
        ON,
        CLOSE,
        AUTO
    }
}
