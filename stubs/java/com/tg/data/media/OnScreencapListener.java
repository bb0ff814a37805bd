// Stand-in for the unserved TG / BriroLin camera SDK (com.brirolin, com.tg): only the members this app and the tree's com/brirolin and com/tg files use.
package com.tg.data.media;

/** Hears a recording of the played stream start, progress and end. */
public interface OnScreencapListener {
    void recordStart(boolean started);

    void recordingUpdate(long durationMillis);

    void recordEnd(boolean success);
}
