// Stand-in for the unserved TG / BriroLin camera SDK (com.brirolin, com.tg): only the members this app and the tree's com/brirolin and com/tg files use.
package com.tg.data.media;

public interface OnMediaFormatChangedListener {
    void onMediaFormatChanged();
}
