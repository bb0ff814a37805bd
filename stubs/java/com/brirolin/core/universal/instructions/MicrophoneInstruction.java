// Stand-in for the unserved TG / BriroLin camera SDK (com.brirolin): only the members this app uses.
package com.brirolin.core.universal.instructions;

import androidx.core.util.Consumer;

import com.brirolin.core.data.structure.Resp;
import com.brirolin.core.data.structure.Ret;
import com.brirolin.core.device.facade.DeviceFacade;

/** The camera's microphone: its switch (OFF until set) and sensitivity (0 until set). */
public class MicrophoneInstruction extends CameraInstruction {
    public MicrophoneInstruction(DeviceFacade deviceFacade) {
        super(deviceFacade);
    }

    public void currentSwitch(Consumer<Resp<SwitchStatus>> consumer) {
        read("microphone.switch", SwitchStatus.OFF, consumer);
    }

    public void updateSwitch(SwitchStatus status, Consumer<Ret> consumer) {
        write("microphone.switch", status, consumer);
    }

    public void currentSensitivity(Consumer<Resp<Integer>> consumer) {
        read("microphone.sensitivity", 0, consumer);
    }

    public void updateSensitivity(int sensitivity, Consumer<Ret> consumer) {
        write("microphone.sensitivity", sensitivity < 0 ? null : sensitivity, consumer);
    }

    public enum SwitchStatus {
        ON,
        OFF
    }
}
