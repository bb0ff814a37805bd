/*
 * Opens a bottom list of the video formats and, on a pick, shows the chosen label, swaps it for a
 * progress bar and asks the camera to switch to that format; CameraMediaSetActivity's format
 * result handler clears the progress bar and reports the outcome.
 */
package com.calletor.solaiot.module.homepage.electric.set.camera.media;

import android.view.View;

import com.calletor.solaiot.R;
import com.lxj.xpopup.XPopup;
import com.p2p.core.P2PHandler;

public class VideoFormatListener implements View.OnClickListener {
    public final CameraMediaSetActivity activity;

    public VideoFormatListener(CameraMediaSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new XPopup.Builder(activity).asBottomList(activity.getString(R.string.please_select_the_video_format), CameraMediaSetActivity.getVideoFormats(activity), (position, text) -> {
            // The label is updated before the device confirms; retSetVideoFormatResult later logs
            // this text as the applied format.
            CameraMediaSetActivity.getBinding(activity).tvVideoFormat.setText(CameraMediaSetActivity.getVideoFormats(activity)[position]);
            CameraMediaSetActivity.getBinding(activity).progressBarVideoFormat.setVisibility(View.VISIBLE);
            CameraMediaSetActivity.getBinding(activity).tvVideoFormat.setVisibility(View.GONE);
            //设置视频格式
            P2PHandler.getInstance().setVideoFormat(CameraMediaSetActivity.getElectricId(activity), CameraMediaSetActivity.getEntryPassword(activity), position, 0);
        }).show();
    }
}
