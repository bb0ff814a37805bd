// Stand-in for the unserved TG / BriroLin camera SDK (com.brirolin, com.tg): only the members this app and the tree's com/brirolin and com/tg files use.
package com.brirolin.core.camera.base.tookit;

/** Captures received audio for diagnosis when enabled; it is never enabled here. */
public final class MediaCaptureAssistant {
    public static final MediaCaptureAssistant INSTANCE = new MediaCaptureAssistant();

    private MediaCaptureAssistant() {
    }

    public boolean getEnabled() {
        return false;
    }

    public void enqueueReceivedAudio(short[] raw) {
    }
}
