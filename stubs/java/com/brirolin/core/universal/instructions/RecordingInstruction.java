// Stand-in for the unserved TG / BriroLin camera SDK (com.brirolin): only the members this app uses.
package com.brirolin.core.universal.instructions;

import androidx.core.util.Consumer;

import com.brirolin.core.data.structure.Resp;
import com.brirolin.core.data.structure.Ret;
import com.brirolin.core.device.facade.DeviceFacade;

/** The camera's recording to its memory card: mode and quality (OFF and SD until set). */
public class RecordingInstruction extends CameraInstruction {
    public RecordingInstruction(DeviceFacade deviceFacade) {
        super(deviceFacade);
    }

    public void current(Consumer<Resp<RecordingConfigure>> consumer) {
        read("recording", new RecordingConfigure(Mode.OFF, Quality.SD), consumer);
    }

    public void update(Mode mode, Quality quality, Consumer<Ret> consumer) {
        write("recording", mode == null || quality == null ? null : new RecordingConfigure(mode, quality), consumer);
    }

    public enum Mode {
        OFF,
        FULL_TIME,
        ALARM,
        AUTO
    }

    public enum Quality {
        HD,
        SD
    }

    public static class RecordingConfigure {
        private final Mode mode;
        private final Quality quality;

        public RecordingConfigure(Mode mode, Quality quality) {
            this.mode = mode;
            this.quality = quality;
        }

        public Mode getMode() {
            return mode;
        }

        public Quality getQuality() {
            return quality;
        }
    }
}
