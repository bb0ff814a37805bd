// Stand-in for the unserved RangeSeekBar library (com.jaygoo.widget): only the members this app calls.
package com.jaygoo.widget;

/** One thumb of a RangeSeekBar. */
public class SeekBar {

    float progress;

    public float getProgress() {
        return progress;
    }
}
