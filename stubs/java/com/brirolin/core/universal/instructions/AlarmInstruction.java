// Stand-in for the unserved TG / BriroLin camera SDK (com.brirolin): only the members this app uses.
package com.brirolin.core.universal.instructions;

import androidx.core.util.Consumer;

import com.brirolin.core.data.structure.Resp;
import com.brirolin.core.data.structure.Ret;
import com.brirolin.core.device.facade.DeviceFacade;

/** The camera's alarm buzzer (arming); off until set. */
public class AlarmInstruction extends CameraInstruction {
    public AlarmInstruction(DeviceFacade deviceFacade) {
        super(deviceFacade);
    }

    public void currentBuzzerStatus(Consumer<Resp<Boolean>> consumer) {
        read("alarm.buzzer", false, consumer);
    }

    public void updateBuzzerStatus(boolean on, Consumer<Ret> consumer) {
        write("alarm.buzzer", on, consumer);
    }
}
