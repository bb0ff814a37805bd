package com.calletor.solaiot.module.homepage.electric.control.brirolin_camera;

import com.brirolin.core.media.render.DeviceMediaRender;

/**
     * 渲染监听
     */
    public class BriroLinCameraDoorbellPushActivity$RenderStatusListener implements DeviceMediaRender.RenderStatusObserver {
        private final BriroLinCameraDoorbellPushActivity activity;

        public BriroLinCameraDoorbellPushActivity$RenderStatusListener(BriroLinCameraDoorbellPushActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onComplete() {
        }

        @Override
        public void onStart() {
            // The render callback may not run on the UI thread, so the view change is posted to
            // it.
            activity.runOnUiThread(activity::showStreamViews);
        }
    }
