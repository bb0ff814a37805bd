// Stand-in for the unserved TG / BriroLin camera SDK (com.brirolin): only the members this app uses.
package com.brirolin.core.universal.instructions;

import android.text.TextUtils;

import androidx.core.util.Consumer;

import com.brirolin.core.data.structure.Resp;
import com.brirolin.core.data.structure.Ret;
import com.brirolin.core.device.facade.DeviceFacade;

import java.util.Collections;
import java.util.List;

/** The camera's Wi-Fi: the networks it sees (none have been handed in) and the one it joins. */
public class WiFiInstruction extends CameraInstruction {
    public WiFiInstruction(DeviceFacade deviceFacade) {
        super(deviceFacade);
    }

    public void nearby(Consumer<Resp<List<NearbyWiFi>>> consumer) {
        read("wifi.nearby", Collections.<NearbyWiFi>emptyList(), consumer);
    }

    public void update(String ssid, String password, Consumer<Ret> consumer) {
        write("wifi.ssid", TextUtils.isEmpty(ssid) ? null : ssid, consumer);
    }

    public static class NearbyWiFi {
        private final String ssid;
        private final Byte signal;

        public NearbyWiFi(String ssid, Byte signal) {
            this.ssid = ssid;
            this.signal = signal;
        }

        public String getSsid() {
            return ssid;
        }

        /** 0 to 100. */
        public Byte getSignal() {
            return signal;
        }
    }
}
