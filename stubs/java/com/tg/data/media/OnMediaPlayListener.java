// Stand-in for the unserved TG / BriroLin camera SDK (com.brirolin, com.tg): only the members this app and the tree's com/brirolin and com/tg files use.
package com.tg.data.media;

public interface OnMediaPlayListener {
    void onMediaPlayFirstTimestamp(long firstTimestamp);

    void onMediaPlayChanged(boolean start);

    void onMediaPlayUpdated(long playbackUtcTimestamp);

    void onMediaCloudPlayUpdated(long cloudTimestamp);
}
