/*
 * Runs two CameraActivity steps, for the activity passed to the constructor, on whatever thread
 * executes it: first the defence-state request, then the call.
 */
package com.calletor.solaiot.module.homepage.electric.control.camera;

/**
 * 相机初始化任务
 */
public class CameraInitTask implements Runnable {

    /**
     * 子线程同步任务
     */
    @Override
    public void run() {
        //需要子线程同步执行的命令都将在此执行

        //1-1 请求布防状态
        CameraActivity.delegateRequestDefenceStates(activity);
        //1-2 拨打电话
        CameraActivity.delegateStartCall(activity);
    }

    private final CameraActivity activity;

    public CameraInitTask(CameraActivity activity) {
        this.activity = activity;
    }
}
