// Stand-in for the unserved TG / BriroLin camera SDK (com.brirolin, com.tg): only the members this app and the tree's com/brirolin files use.
package com.tg.data.media;

/** Hears a camera's commands and connection states. */
public interface OnICameraListener {
    void receiveIOCtrlData(int type, byte[] data);

    void receiveUpdateConnectStates(int status);
}
