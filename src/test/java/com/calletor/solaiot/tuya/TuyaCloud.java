package com.calletor.solaiot.tuya;

import static org.junit.Assert.assertTrue;

import com.calletor.solaiot.TestApp;
import com.calletor.solaiot.module.MainActivity;
import com.calletor.solaiot.module.homepage.electric.control.wifi_controller.WifiControllerRemoteActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubs.server.StubServer;

/** Support for the Tuya tests: the IR controller's screen, and what the app asked the Tuya cloud through the server's "ir/remote" pass-through. */
final class TuyaCloud {

    private TuyaCloud() {
    }

    /** Home -> the IR controller: its screen with the list of its remotes loaded. */
    static WifiControllerRemoteActivity openIrController() {
        MainActivity main = TestApp.login();
        WifiControllerRemoteActivity remotes = TestApp.start(TestApp.openDevice(main, "Living Room", "IR Controller"));
        assertTrue(TestApp.waitFor(() -> remotes.remoteControlList != null, 3000));
        return remotes;
    }

    /** The requests for that cloud url, in order. */
    static List<Map<?, ?>> sent(String url) {
        List<Map<?, ?>> out = new ArrayList<>();
        for (StubServer.Request r : TestApp.server.requests("ir/remote")) {
            if (url.equals(((Map<?, ?>) r.param()).get("url"))) {
                out.add((Map<?, ?>) r.param());
            }
        }
        return out;
    }
}
