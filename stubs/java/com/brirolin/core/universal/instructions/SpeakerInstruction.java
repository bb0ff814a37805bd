// Stand-in for the unserved TG / BriroLin camera SDK (com.brirolin): only the members this app uses.
package com.brirolin.core.universal.instructions;

import androidx.core.util.Consumer;

import com.brirolin.core.data.structure.Resp;
import com.brirolin.core.data.structure.Ret;
import com.brirolin.core.device.facade.DeviceFacade;

/** The camera's speaker volume; 0 until set. */
public class SpeakerInstruction extends CameraInstruction {
    public SpeakerInstruction(DeviceFacade deviceFacade) {
        super(deviceFacade);
    }

    public void currentVolume(Consumer<Resp<Integer>> consumer) {
        read("speaker.volume", 0, consumer);
    }

    public void updateVolume(int volume, Consumer<Ret> consumer) {
        write("speaker.volume", volume < 0 ? null : volume, consumer);
    }
}
