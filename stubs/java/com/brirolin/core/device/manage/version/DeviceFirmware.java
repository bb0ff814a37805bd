// Stand-in for the unserved TG / BriroLin camera SDK (com.brirolin, com.tg): only the members this app and the tree's com/brirolin files use.
package com.brirolin.core.device.manage.version;

import android.os.Handler;
import android.os.Looper;

import androidx.core.util.Consumer;

import com.brirolin.core.data.structure.Resp;

/** Firmware versions of a camera. The camera names no version of its own, so the query fails. */
public final class DeviceFirmware {
    private DeviceFirmware() {
    }

    public static void queryVersion(String deviceId, Consumer<Resp<Versions>> consumer) {
        new Handler(Looper.getMainLooper()).post(() -> consumer.accept(Resp.error(-1, "no firmware version")));
    }

    public static class Versions {
        private final Firmware current;

        public Versions(Firmware current) {
            this.current = current;
        }

        public Firmware getCurrent() {
            return current;
        }
    }

    public static class Firmware {
        private final String version;

        public Firmware(String version) {
            this.version = version;
        }

        public String getVersion() {
            return version;
        }
    }
}
