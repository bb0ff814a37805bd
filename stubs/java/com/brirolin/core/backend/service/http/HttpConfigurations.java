// Stand-in for the unserved TG / BriroLin camera SDK (com.brirolin, com.tg): only the members the tree's com/brirolin files use.
package com.brirolin.core.backend.service.http;

/** The TG platform's HTTP settings. This app configures none of them, so the app id is unset. */
public final class HttpConfigurations {
    private static final HttpConfigurations INSTANCE = new HttpConfigurations();

    private String appId;

    public static HttpConfigurations getInstance() {
        return INSTANCE;
    }

    public String getAppId() {
        return appId;
    }
}
