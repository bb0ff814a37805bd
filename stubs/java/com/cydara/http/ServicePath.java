// Stand-in for the unserved Gwell cloud helpers (com.cydara): only the members the tree's com/cydara files use.
// The base paths of the Gwell cloud: the comma-separated list of -Dsolaiot.gwell.cloud.url (this machine by default).
package com.cydara.http;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ServicePath {

    private static final ServicePath INSTANCE = new ServicePath();

    private ServicePath() {
    }

    public static ServicePath getInstance() {
        return INSTANCE;
    }

    /** The base paths a request of the cloud service mark may go to; each service has the same ones here. */
    public List<String> getPaths(int mark) {
        return new ArrayList<>(Arrays.asList(System.getProperty("solaiot.gwell.cloud.url", "http://127.0.0.1/").split(",")));
    }
}
