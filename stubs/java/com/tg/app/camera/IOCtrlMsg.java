// Stand-in for the unserved TG / BriroLin camera SDK (com.brirolin, com.tg): only the members this app and the tree's com/brirolin and com/tg files use.
package com.tg.app.camera;

/** One IO control message for the camera: its type and data. */
public class IOCtrlMsg {
    public int type;
    public byte[] data;
}
