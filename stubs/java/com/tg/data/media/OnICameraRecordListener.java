// Stand-in for the unserved TG / BriroLin camera SDK (com.brirolin, com.tg): only the members the tree's com/tg files use.
package com.tg.data.media;

/** Takes the phone microphone's recorded audio, buffer by buffer. */
public interface OnICameraRecordListener {
    void onRecordData(byte[] audio);
}
