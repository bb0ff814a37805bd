// Stand-in for the unserved Tuya SDK's plugin registry (com.tuya.sdk.core): only the members this app calls.
// No Tuya plugin is installed here, so no service is found.
package com.tuya.sdk.core;

public final class PluginManager {

    private PluginManager() {
    }

    public static <T> T service(Class<T> type) {
        return null;
    }
}
