/*
 * Opens a bottom list of recording qualities and sends the picked position as the quality code,
 * showing a progress bar meanwhile; the label is changed only when retVideoQuality reports the
 * device's value.
 */
package com.calletor.solaiot.module.homepage.electric.set.camera.media;

import android.view.View;

import com.calletor.solaiot.R;
import com.lxj.xpopup.XPopup;
import com.p2p.core.P2PHandler;

public class VideoQualityListener implements View.OnClickListener {
    public final CameraMediaSetActivity activity;

    public VideoQualityListener(CameraMediaSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new XPopup.Builder(activity).isLightStatusBar(true).asBottomList(activity.getString(R.string.please_select_the_video_quality), CameraMediaSetActivity.getVideoQualities(activity), (position, text) -> {
            CameraMediaSetActivity.getBinding(activity).progressBarVideoQuality.setVisibility(View.VISIBLE);
            CameraMediaSetActivity.getBinding(activity).tvVideoQuality.setVisibility(View.GONE);
            // Position follows the order of videoQualities, so the code sent and the label later
            // shown for the reply refer to the same entry.
            P2PHandler.getInstance().setVideoQuality(CameraMediaSetActivity.getElectricId(activity), CameraMediaSetActivity.getEntryPassword(activity), position, 0);
        }).show();
    }
}
