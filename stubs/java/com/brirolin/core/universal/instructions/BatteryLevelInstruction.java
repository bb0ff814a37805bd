// Stand-in for the unserved TG / BriroLin camera SDK (com.brirolin): only the members this app uses.
package com.brirolin.core.universal.instructions;

import androidx.core.util.Consumer;

import com.brirolin.core.data.structure.Resp;
import com.brirolin.core.device.facade.DeviceFacade;

/** The camera's battery. The camera runs on mains power and has none, so the query fails. */
public class BatteryLevelInstruction extends CameraInstruction {
    public BatteryLevelInstruction(DeviceFacade deviceFacade) {
        super(deviceFacade);
    }

    public void current(Consumer<Resp<Battery>> consumer) {
        unavailable("no battery", consumer);
    }

    public static class Battery {
        private final int level;
        private final int mode;

        public Battery(int level, int mode) {
            this.level = level;
            this.mode = mode;
        }

        /** Percent. */
        public int getLevel() {
            return level;
        }

        /** 0 when not charging. */
        public int getMode() {
            return mode;
        }
    }
}
