/*
 * Builds and runs a combined fetch of a home's detail. A primary part and a secondary part are
 * started in turn on the calling thread, and then that thread blocks on a shared latch until the
 * parts report or the timeout passes. The Builder gives the latch to each part in add() and places
 * the parts in the request in build(). The cache model and callback are set before run(), since
 * without them results are dropped. A missing primary result is posted as a failure to the main
 * thread. A present one gets the secondary relation data and goes to the cache model on a
 * single-thread executor.
 */
package com.tuya.sdk.home.model.compose;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.tuya.sdk.core.PluginManager;
import com.tuya.sdk.home.bean.TuyaListDataBean;
import com.tuya.sdk.home.bean.TuyaSecondaryListDataBean;
import com.tuya.sdk.home.model.HomeCacheModel;
import com.tuya.sdk.home.model.ProductPanelInfoCacheModel;
import com.tuya.sdk.home.presenter.TuyaGetHomeListComposeCallback;
import com.tuya.smart.android.common.task.TuyaExecutor;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.interior.api.ITuyaDevicePlugin;
import com.tuya.smart.interior.api.ITuyaHomePlugin;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.bean.ProductPanelInfoBean;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * 首页详情拉取组合模型.
 * <p>
 * 构造: by {@link Builder}.
 * <p>
 * 执行: 请交由线程池运行.
 * <p>
 * 内部涵盖的异步任务片为:
 * >{@link HomeDetailInfoRequest}
 * >{@link SecondaryHomeDetailInfoRequest}
 */
@SuppressWarnings("all")
@SuppressLint("TuyaCheckDestroy")
public class HomeDetailInfoComposeRequest implements Runnable {

    private static final String TAG = "HomeDetailInfoComposeRequest";

    /**
     * 一个静态的内部类，将需要的内容装配到组合模型中。
     */
    public static class Builder {
        /**
         * Used as the initial timeout, and as the replacement when timeout() receives zero or a
         * negative value.
         */
        private static final long DEFAULT_TIMEOUT_MILLIS = 30 * 1000L;

        CountDownLatch latch;

        /**
         * A copy-on-write list, so add() may be called from several threads; build() walks it in
         * insertion order.
         */
        List<Runnable> runnables;

        long timeoutMillis = DEFAULT_TIMEOUT_MILLIS;

        public Builder(@NonNull CountDownLatch latch) {
            this.latch = latch;
            runnables = new CopyOnWriteArrayList<>();
        }

        /**
         * 装配对应的请求模型选项{@link HomeDetailInfoRequest}、{@link SecondaryHomeDetailInfoRequest}
         *
         * @param runnable 对应的请求任务
         * @return Builder
         */
        public Builder add(Runnable runnable) {
            if(runnable != null) {
                runnables.add(runnable);
                // Only the two known part types receive the latch; any other Runnable is stored
                // but later ignored by build().
                if(runnable instanceof HomeDetailInfoRequest) {
                    ((HomeDetailInfoRequest) runnable).setCountdownLatch(latch);
                } else if(runnable instanceof SecondaryHomeDetailInfoRequest) {
                    ((SecondaryHomeDetailInfoRequest) runnable).setCountdownLatch(latch);
                }
            }
            return this;
        }

        /**
         * 创建对应的请求模型的对象，生成后即可交由线程池进行run操作。
         * <p>
         * 组合类中有两个实例{@link HomeDetailInfoComposeRequest#mBatchRequestA}
         * 以及{@link HomeDetailInfoComposeRequest#mSecondaryBatchRequestB}分别存储内嵌的子任务。
         *
         * @param homeId 请求参数
         * @return HomeDetailInfoComposeRequest
         */
        public HomeDetailInfoComposeRequest build(long homeId) {
            HomeDetailInfoComposeRequest request = new HomeDetailInfoComposeRequest(latch, homeId, timeoutMillis);
            // If several parts of one type were added, the last one in the list wins; run()
            // dereferences both fields, so one part of each type is expected.
            for(Runnable runnable : runnables) {
                if(runnable instanceof HomeDetailInfoRequest) {
                    request.mBatchRequestA = (HomeDetailInfoRequest) runnable;
                } else if(runnable instanceof SecondaryHomeDetailInfoRequest) {
                    request.mSecondaryBatchRequestB = (SecondaryHomeDetailInfoRequest) runnable;
                }
            }
            return request;
        }

        /**
         * 传递对耗时任务的超时时间设置（默认30s，<=0时以默认值填补）
         *
         * @param timeoutMillis 超时.
         * @return Builder
         */
        public Builder timeout(long timeoutMillis) {
            // For example, timeout(0) or timeout(-5) leaves 30000 ms, while timeout(5000) gives
            // 5000 ms.
            this.timeoutMillis = timeoutMillis <= 0 ? DEFAULT_TIMEOUT_MILLIS : timeoutMillis;
            return this;
        }
    }

    /**
     * Supplied by the caller; its initial count decides how many resultOk() calls run() waits for
     * before continuing.
     */
    private CountDownLatch mCountdownLatch;

    /**
     * Bound to the main looper whichever thread builds the request, so failure callbacks arrive on
     * the main thread.
     */
    private final Handler mHandler;

    @NonNull
    private HomeDetailInfoRequest mBatchRequestA;

    @NonNull
    private SecondaryHomeDetailInfoRequest mSecondaryBatchRequestB;

    HomeCacheModel mModel;

    final long mHomeId;

    private final long mTimeoutMillis;

    TuyaGetHomeListComposeCallback<HomeBean> mComposeMissionCb;

    @Override
    public void run() {
        // Each part is started independently, so an exception from the first is logged and the
        // second still runs.
        try {
            mBatchRequestA.run();
        } catch (Exception e) {
            L.e(TAG, e.getMessage(), e);
        }

        try {
            mSecondaryBatchRequestB.run();
        } catch (Exception e) {
            L.e(TAG, e.getMessage(), e);
        }

        try {
            // await returns false on timeout, but the code continues either way and reads whatever
            // has been published, so a primary part that has not reported is treated as missing.
            L.i(TAG, "await result: " + mCountdownLatch.await(mTimeoutMillis, TimeUnit.MILLISECONDS) + ", continue running...");
            TuyaListDataBean onDataA = mBatchRequestA.get();
            TuyaSecondaryListDataBean onDataB = mSecondaryBatchRequestB.get();
            // Trace: if the primary part timed out with no callback, both its result and its
            // failure info are null, so the fixed fallback code and message are reported.
            if(onDataA == null) {
                if(mComposeMissionCb != null) {
                    HomeDetailInfoRequest.FailureInfo failureInfo = mBatchRequestA.getFailureInfo();
                    mHandler.post(() -> mComposeMissionCb.onFailure(failureInfo != null ? failureInfo.errCode : "1203431",
                            failureInfo != null ? failureInfo.errMsg : "get home failure"));
                }
            } else {
                // The secondary part is optional: its relation data is copied onto the primary
                // bean when present; otherwise the primary bean is saved and parsed with a null
                // secondary bean.
                if(onDataB != null) {
                    onDataA.setRelation(onDataB.getRelation());
                }

                // Saving and parsing are handed to the shared single-thread executor, so this
                // thread returns right after scheduling; nothing is saved or parsed if no cache
                // model was set.
                TuyaExecutor.getInstance().executeSingleThread(() -> {
                    if(mModel != null) {
                        //清理设备面板信息缓存，重新拉新数据
                        ITuyaDevicePlugin devicePlugin = PluginManager.service(ITuyaDevicePlugin.class);
                        if(devicePlugin != null) {
                            devicePlugin.getTuyaSmartDeviceInstance().clearAllDeviceProductPanelInfo();
                        }

                        // When panel info is auto-loaded, saving and parsing wait until panel info
                        // for the primary bean's products has been fetched; an error there skips
                        // the save and goes straight to the failure callback.
                        if(PluginManager.service(ITuyaHomePlugin.class).getDataInstance().shouldAutoLoadPanelInfo()) {
                            ProductPanelInfoCacheModel productPanelInfoCacheModel = new ProductPanelInfoCacheModel();
                            productPanelInfoCacheModel.getAllProductPanelInfo(onDataA.getProductBeen(), new ITuyaDataCallback<List<ProductPanelInfoBean>>() {
                                @Override
                                public void onSuccess(List<ProductPanelInfoBean> result) {
                                    mModel.saveHomeDataToLocalCompat(mHomeId, onDataA, onDataB);
                                    L.d(TAG, "parse data 1");
                                    mModel.parseHomeDataCompat(onDataA, onDataB, mComposeMissionCb);
                                }

                                @Override
                                public void onError(String errorCode, String errorMsg) {
                                    mComposeMissionCb.onFailure(errorCode, errorMsg);
                                }
                            });
                        } else {
                            // Same save-then-parse order as the success branch above, without
                            // fetching panel info first.
                            mModel.saveHomeDataToLocalCompat(mHomeId, onDataA, onDataB);
                            L.d(TAG, "parse data 1");
                            mModel.parseHomeDataCompat(onDataA, onDataB, mComposeMissionCb);
                        }
                    }
                });

            }
        } catch (InterruptedException e) {
            // An interrupted wait is only logged, and the caller then gets no callback.
            L.e(TAG, e.getMessage(), e);
        }
    }

    private HomeDetailInfoComposeRequest(@NonNull CountDownLatch countDownLatch, long homeId, long timeoutMillis) {
        mCountdownLatch = countDownLatch;
        mHomeId = homeId;
        mTimeoutMillis = timeoutMillis;
        if(Looper.myLooper() == Looper.getMainLooper())
            mHandler = new Handler();
        else
            mHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * 设置组合任务的回调事件{@link #mComposeMissionCb}。
     *
     * @param callback 请求回调
     */
    public void setComposeMissionCallback(TuyaGetHomeListComposeCallback<HomeBean> callback) {
        mComposeMissionCb = callback;
    }

    public void setHomeCacheModel(HomeCacheModel model) {
        mModel = model;
    }

}
