package com.calletor.solaiot.tuya;

import com.calletor.solaiot.TestApp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubs.server.StubServer;

/** What the app asked the Tuya cloud through the server's "ir/remote" pass-through. */
final class TuyaCloud {

    private TuyaCloud() {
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
