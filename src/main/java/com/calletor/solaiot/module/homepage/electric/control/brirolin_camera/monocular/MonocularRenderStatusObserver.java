/*
 * Monocular counterpart of the binocular render observer. It logs a successful camera-off
 * operation when rendering completes and shows the activity's playing state when rendering starts.
 */
package com.calletor.solaiot.module.homepage.electric.control.brirolin_camera.monocular;

import com.calletor.solaiot.R;
import com.calletor.solaiot.utils.CameraLogUtil;
import com.brirolin.core.media.render.DeviceMediaRender;

public class MonocularRenderStatusObserver implements DeviceMediaRender.RenderStatusObserver {
    private final BriroLinCameraActivity activity;

    public MonocularRenderStatusObserver(BriroLinCameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        // The electric id and type are read from the activity's electricBean when rendering
        // completes, not captured when the observer is built.
        CameraLogUtil.getInstance().sendBriroLinCameraLog(activity.electricBean.getElectricId(), activity.electricBean.getElectricType(),
                activity.getString(R.string.operator_5), activity.getString(R.string.turn_off_the_camera),
                0, activity.getString(R.string.operator_success));
    }

    @Override
    public void onStart() {
        activity.runOnUiThread(() -> BriroLinCameraActivity.showPlayingStatic(activity));
    }
}
