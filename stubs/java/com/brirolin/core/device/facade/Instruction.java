// Stand-in for the unserved TG / BriroLin camera SDK (com.brirolin, com.tg): only the members this app and the tree's com/brirolin files use.
package com.brirolin.core.device.facade;

/** One command a camera sent. */
public class Instruction {
    private final int cmd;
    private final byte[] data;

    public Instruction(int cmd, byte[] data) {
        this.cmd = cmd;
        this.data = data;
    }
}
