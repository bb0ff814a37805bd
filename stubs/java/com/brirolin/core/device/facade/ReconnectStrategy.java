// Stand-in for the unserved TG / BriroLin camera SDK (com.brirolin, com.tg): only the members this app and the tree's com/brirolin files use.
package com.brirolin.core.device.facade;

/** Decides whether a failed connection is tried again. */
public interface ReconnectStrategy {
    boolean shouldReconnect();

    void reset();
}
