// Stand-in for the unserved TG / BriroLin camera SDK (com.brirolin, com.tg): only the members this app and the tree's com/brirolin and com/tg files use.
package com.brirolin.core.media.render;

/** Where played audio goes: the media stream, or the call stream used while talking back. */
public enum AudioMode {
    MODE_NORMAL,
    MODE_IN_COMMUNICATION
}
