// Stand-in for the unserved TG / BriroLin camera SDK (com.brirolin, com.tg): only the members the tree's com/brirolin/module/camera/webrtc files use.
package com.brirolin.module.camera.webrtc;

import org.webrtc.MediaConstraints;

public final class Environment {
    /** The constraints of the engines' offers: none beyond the library's defaults. */
    public static final MediaConstraints mediaConstraints = new MediaConstraints();

    private Environment() {
    }
}
