// Stand-in for the unserved TG / BriroLin camera SDK (com.brirolin): only the members this app uses.
package com.brirolin.core.universal.instructions;

import androidx.core.util.Consumer;

import com.brirolin.core.data.structure.Ret;
import com.brirolin.core.device.facade.DeviceFacade;

/** Turns the camera's head. */
public class PtzInstruction extends CameraInstruction {
    public PtzInstruction(DeviceFacade deviceFacade) {
        super(deviceFacade);
    }

    public void move(Direction direction, int speed, Consumer<Ret> consumer) {
        write("ptz.direction", direction, consumer);
    }

    public enum Direction {
        UP,
        DOWN,
        LEFT,
        RIGHT,
        SHORT_UP,
        SHORT_DOWN,
        SHORT_LEFT,
        SHORT_RIGHT,
        STOP
    }
}
