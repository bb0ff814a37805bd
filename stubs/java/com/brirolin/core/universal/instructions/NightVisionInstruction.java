// Stand-in for the unserved TG / BriroLin camera SDK (com.brirolin): only the members this app uses.
package com.brirolin.core.universal.instructions;

import androidx.core.util.Consumer;

import com.brirolin.core.data.structure.Resp;
import com.brirolin.core.data.structure.Ret;
import com.brirolin.core.device.facade.DeviceFacade;

/** The camera's night vision; OFF until set. */
public class NightVisionInstruction extends CameraInstruction {
    public NightVisionInstruction(DeviceFacade deviceFacade) {
        super(deviceFacade);
    }

    public void currentMode(Consumer<Resp<NightVisionMode>> consumer) {
        read("night.vision", NightVisionMode.OFF, consumer);
    }

    public void updateMode(NightVisionMode mode, Consumer<Ret> consumer) {
        write("night.vision", mode, consumer);
    }

    public enum NightVisionMode {
        ON,
        OFF,
        AUTO
    }
}
