// Stand-in for the unserved TG / BriroLin camera SDK (com.brirolin, com.tg): only the members this app and the tree's com/brirolin files use.
package com.brirolin.base.toolkit.functions;

/** Told that something happened. */
public interface Observer {
    void onChanged();
}
