// Stand-in for the unserved TG / BriroLin camera SDK (com.brirolin): only the members this app uses.
package com.brirolin.core.universal.instructions;

import androidx.core.util.Consumer;

import com.brirolin.core.data.structure.Resp;
import com.brirolin.core.device.facade.DeviceFacade;

/** The camera's Wi-Fi signal. The camera measures none here, so the query fails. */
public class SignalLevelInstruction extends CameraInstruction {
    public SignalLevelInstruction(DeviceFacade deviceFacade) {
        super(deviceFacade);
    }

    public void current(Consumer<Resp<SignalLevel>> consumer) {
        unavailable("no signal level", consumer);
    }

    public static class SignalLevel {
        private final int signalLevel;

        public SignalLevel(int signalLevel) {
            this.signalLevel = signalLevel;
        }

        /** 0 to 100. */
        public int getSignalLevel() {
            return signalLevel;
        }
    }
}
