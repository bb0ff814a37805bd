// Stand-in for the unserved TG / BriroLin camera SDK (com.brirolin, com.tg): only the members this app and the tree's com/brirolin and com/tg files use.
package com.brirolin.core.buffering;

/** How far behind real time the last rendered video frame is. */
public final class VideoRenderDelayStatistic {
    private static volatile long lastRenderedFrameTimestamp;

    private VideoRenderDelayStatistic() {
    }

    public static void setLastRenderedFrameTimestamp(long timestampMillis) {
        lastRenderedFrameTimestamp = timestampMillis;
    }

    /** The delay in seconds, or 0 before any frame was rendered. */
    public static double calculate() {
        long last = lastRenderedFrameTimestamp;
        return last <= 0 ? 0 : Math.max(0, System.currentTimeMillis() - last) / 1000.0;
    }
}
