// Stand-in for the unserved TG / BriroLin camera SDK (com.brirolin): only the members this app uses.
package com.brirolin.core.universal.instructions;

import androidx.core.util.Consumer;

import com.brirolin.core.data.structure.Resp;
import com.brirolin.core.data.structure.Ret;
import com.brirolin.core.device.facade.DeviceFacade;

/** The picture orientation of each of the camera's lenses; NORMAL until set. */
public class PictureInstruction extends CameraInstruction {
    public PictureInstruction(DeviceFacade deviceFacade) {
        super(deviceFacade);
    }

    public void currentMode(int cameraIndex, Consumer<Resp<PictureMode>> consumer) {
        read("picture.mode." + cameraIndex, PictureMode.NORMAL, consumer);
    }

    public void updateMode(PictureMode mode, int cameraIndex, Consumer<Ret> consumer) {
        write("picture.mode." + cameraIndex, mode, consumer);
    }

    public enum PictureMode {
        NORMAL(0),
        FLIP_MIRROR(3);

        private final int value;

        PictureMode(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
