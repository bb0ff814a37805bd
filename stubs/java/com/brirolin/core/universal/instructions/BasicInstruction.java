// Stand-in for the unserved TG / BriroLin camera SDK (com.brirolin): only the members this app uses.
package com.brirolin.core.universal.instructions;

import androidx.core.util.Consumer;

import com.brirolin.core.data.structure.Resp;
import com.brirolin.core.data.structure.Ret;
import com.brirolin.core.device.facade.DeviceFacade;
import com.tg.app.camera.Camera;

import java.util.HashMap;
import java.util.Map;

/** Basic commands: properties, reboot and the device's on/off switch (on until set). */
public class BasicInstruction extends CameraInstruction {
    public BasicInstruction(DeviceFacade deviceFacade) {
        super(deviceFacade);
    }

    /**
     * The camera names as abilities the features it carries out here: motion tracking
     * (MotionTrackInstruction), the light (LightsInstruction) and day/night vision (NightVisionInstruction).
     */
    public void queryProperties(Consumer<Resp<Properties>> consumer) {
        Map<String, String> abilities = new HashMap<>();
        abilities.put("AutoTracking", "Yes");
        abilities.put("DoubleLight", "Yes");
        abilities.put("DayNight", "Yes");
        read("basic.properties", new Properties(abilities), consumer);
    }

    /** The camera restarts: the connection drops and must be made again. */
    public void reboot(Consumer<Ret> consumer) {
        Camera camera = camera();
        if (camera == null) {
            post(() -> consumer.accept(Ret.error(NOT_CONNECTED, "device not connected")));
            return;
        }
        post(() -> {
            consumer.accept(Ret.success());
            camera.disconnect();
        });
    }

    public void queryDeviceSwitch(Consumer<Resp<Boolean>> consumer) {
        read("basic.switch", true, consumer);
    }

    public void setDeviceSwitch(boolean on, Consumer<Ret> consumer) {
        write("basic.switch", on, consumer);
    }

    public static class Properties {
        private final Map<String, String> abilities;

        public Properties(Map<String, String> abilities) {
            this.abilities = abilities;
        }

        public Map<String, String> getAbilities() {
            return abilities;
        }
    }
}
