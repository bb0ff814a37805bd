// Stand-in for the unserved TG / BriroLin camera SDK (com.brirolin): only the members this app uses.
package com.brirolin.core.media.source.impl.live;

/** One live resolution a camera offers. */
public class LiveResolutions {
    private final String label;
    private final int value;

    public LiveResolutions(String label, int value) {
        this.label = label;
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public int getValue() {
        return value;
    }
}
