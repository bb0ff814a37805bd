/*
 * Handles render lifecycle events for the binocular camera screen. When rendering completes, it
 * sends a successful camera-off operation log for the activity's device. When rendering starts, it
 * switches the activity into its playing state.
 */
package com.calletor.solaiot.module.homepage.electric.control.brirolin_camera.binocular;

import com.calletor.solaiot.R;
import com.calletor.solaiot.utils.CameraLogUtil;
import com.brirolin.core.media.render.DeviceMediaRender;

public class BinocularRenderStatusObserver implements DeviceMediaRender.RenderStatusObserver {
    private final BriroLinCameraBinocularActivity activity;

    public BinocularRenderStatusObserver(BriroLinCameraBinocularActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        CameraLogUtil.getInstance().sendBriroLinCameraLog(activity.electricBean.getElectricId(), activity.electricBean.getElectricType(),
                activity.getString(R.string.operator_5), activity.getString(R.string.turn_off_the_camera),
                0, activity.getString(R.string.operator_success));
    }

    @Override
    public void onStart() {
        // runOnUiThread runs the update at once when already on the main thread and otherwise
        // posts it there, so the views are only touched from the UI thread.
        activity.runOnUiThread(() -> BriroLinCameraBinocularActivity.showPlayingState(activity));
    }
}
