// Stand-in for the unserved TG / BriroLin camera SDK (com.brirolin, com.tg): only the members the tree's com/tg files use.
package com.brirolin.core.camera.base.tookit;

/** A PPCS connect result for the console: a session handle or an error code. */
public final class PpcsStatusMapping {
    private PpcsStatusMapping() {
    }

    public static String readable(int result) {
        return result >= 0 ? "session " + result : "error " + result;
    }
}
