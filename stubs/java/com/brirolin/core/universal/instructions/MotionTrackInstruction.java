// Stand-in for the unserved TG / BriroLin camera SDK (com.brirolin): only the members this app uses.
package com.brirolin.core.universal.instructions;

import androidx.core.util.Consumer;

import com.brirolin.core.data.structure.Resp;
import com.brirolin.core.data.structure.Ret;
import com.brirolin.core.device.facade.DeviceFacade;

/** The camera's motion tracking; OFF until set. */
public class MotionTrackInstruction extends CameraInstruction {
    public MotionTrackInstruction(DeviceFacade deviceFacade) {
        super(deviceFacade);
    }

    public void current(Consumer<Resp<Status>> consumer) {
        read("motion.track", Status.OFF, consumer);
    }

    public void update(Status status, Consumer<Ret> consumer) {
        write("motion.track", status, consumer);
    }

    public enum Status {
        ON,
        OFF
    }
}
