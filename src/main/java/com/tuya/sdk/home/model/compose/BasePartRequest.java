/*
 * Shared base for the part requests: it holds the latch that a composing request waits on and lets
 * each part count that latch down once its callback ends.
 */
package com.tuya.sdk.home.model.compose;

import androidx.annotation.Nullable;

import com.tuya.smart.android.common.utils.L;

import java.util.concurrent.CountDownLatch;

/**
 * 一个不完整（Partial）的请求模型体，各个继承片段之间共用一个{@link #mCountdownLatch}，请求完成后通过{@link #resultOk()}计数减一，
 * 以此让组合模型等待各片段的结果。
 *
 * @hide not export
 */
@SuppressWarnings("all")
class BasePartRequest {

    @Nullable
    private CountDownLatch mCountdownLatch;

    /**
     * Does nothing until setCountdownLatch has supplied a latch.
     */
    public final void resultOk() {
        if (mCountdownLatch != null) {
            mCountdownLatch.countDown();
            L.i(this.getClass().getSimpleName(), "mCountdownLatch: " + mCountdownLatch.toString());
        }
    }

    public final void setCountdownLatch(CountDownLatch countDownLatch) {
        mCountdownLatch = countDownLatch;
    }
}
