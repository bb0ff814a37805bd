// Stand-in for the unserved TG / BriroLin camera SDK (com.brirolin, com.tg): only the members this app and the tree's com/brirolin and com/tg files use.
package com.brirolin.core.camera.base.tookit;

import android.util.Log;

/** Diagnostic events of the media pipeline, written to the log. */
public final class ConsoleEvents {
    private ConsoleEvents() {
    }

    public enum Level {
        DEBUG,
        INFO,
        NOTICE
    }

    public static void enqueue(Level level, String tag, String event, String... description) {
        Log.println(level == Level.DEBUG ? Log.DEBUG : Log.INFO, "ConsoleEvents", event + " " + String.join(" ", description));
    }

    public static void broadcast(Level level, String tag, String event, String description) {
        enqueue(level, tag, event, description);
    }
}
