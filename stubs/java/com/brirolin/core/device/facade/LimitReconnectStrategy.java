// Stand-in for the unserved TG / BriroLin camera SDK (com.brirolin, com.tg): only the members this app and the tree's com/brirolin files use.
package com.brirolin.core.device.facade;

/** Tries again a few times, then gives up until reset. */
public class LimitReconnectStrategy implements ReconnectStrategy {
    private static final int LIMIT = 3;
    private int tries;

    @Override
    public boolean shouldReconnect() {
        if (tries < LIMIT) {
            tries++;
            return true;
        }
        return false;
    }

    @Override
    public void reset() {
        tries = 0;
    }
}
