/*
 * Passes the index picked in the wheel picker to the binocular camera screen's switchDefinition;
 * the picked item object itself is ignored.
 */
package com.calletor.solaiot.module.homepage.electric.control.brirolin_camera.binocular;

import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;

public class BinocularOptionPickedListener implements OnOptionPickedListener {
    private final BriroLinCameraBinocularActivity activity;

    public BinocularOptionPickedListener(BriroLinCameraBinocularActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionPicked(int position, Object item) {
        activity.switchDefinition(position);
    }
}
