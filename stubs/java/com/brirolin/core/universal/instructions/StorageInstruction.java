// Stand-in for the unserved TG / BriroLin camera SDK (com.brirolin): only the members this app uses.
package com.brirolin.core.universal.instructions;

import androidx.core.util.Consumer;

import com.brirolin.core.data.structure.Resp;
import com.brirolin.core.data.structure.Ret;
import com.brirolin.core.device.facade.DeviceFacade;
import com.tg.app.camera.Camera;

/** The camera's memory card: NOT_EXIST until a card is put in (the "storage.state" the camera holds). */
public class StorageInstruction extends CameraInstruction {
    public StorageInstruction(DeviceFacade deviceFacade) {
        super(deviceFacade);
    }

    public void state(Consumer<Resp<SdCardState>> consumer) {
        read("storage.state", new SdCardState(State.NOT_EXIST, 0, 0), consumer);
    }

    /** Formats the memory card within timeoutMillis: all of it is free after; without a card it fails. */
    public void format(long timeoutMillis, Consumer<Ret> consumer) {
        Camera camera = camera();
        SdCardState card = camera == null ? null : camera.setting("storage.state", new SdCardState(State.NOT_EXIST, 0, 0));
        Ret ret = camera == null ? Ret.error(NOT_CONNECTED, "device not connected")
                : card.getState() == State.NOT_EXIST ? Ret.error(NOT_AVAILABLE, "no memory card") : Ret.success();
        if (ret.getSuccess()) {
            camera.updateSetting("storage.state", new SdCardState(State.NORMAL, card.getTotal(), card.getTotal()));
            camera.updateSetting("storage.recordings", java.util.Collections.emptyList());
        }
        post(() -> consumer.accept(ret));
    }

    public enum State {
        NOT_EXIST,
        NORMAL,
        ABNORMAL,
        READ_ONLY,
        FORMATING
    }

    public static class SdCardState {
        private final State state;
        private final long total;
        private final long free;

        public SdCardState(State state, long total, long free) {
            this.state = state;
            this.total = total;
            this.free = free;
        }

        public State getState() {
            return state;
        }

        public long getTotal() {
            return total;
        }

        public long getFree() {
            return free;
        }
    }
}
