// Stand-in for the unserved TG / BriroLin camera SDK (com.brirolin): only the members this app uses.
package com.brirolin.core.universal.instructions;

import androidx.core.util.Consumer;

import com.brirolin.core.data.structure.Resp;
import com.brirolin.core.data.structure.Ret;
import com.brirolin.core.device.facade.DeviceFacade;

/** The camera's motion detection; off (sensitivity 0) until set. */
public class MotionDetectInstruction extends CameraInstruction {
    public MotionDetectInstruction(DeviceFacade deviceFacade) {
        super(deviceFacade);
    }

    public void current(Consumer<Resp<MotionDetect>> consumer) {
        read("motion.detect", new MotionDetect(false, 0), consumer);
    }

    public void update(MotionDetect motionDetect, Consumer<Ret> consumer) {
        write("motion.detect", motionDetect, consumer);
    }

    public static class MotionDetect {
        private final boolean enabled;
        private final int sensitivity;

        public MotionDetect(boolean enabled, int sensitivity) {
            this.enabled = enabled;
            this.sensitivity = sensitivity;
        }

        public boolean getEnabled() {
            return enabled;
        }

        public int getSensitivity() {
            return sensitivity;
        }
    }
}
