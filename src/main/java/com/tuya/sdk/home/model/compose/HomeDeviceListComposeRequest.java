/*
 * Builds and runs a combined refresh of a home's device list. The device-list part and the
 * secondary detail part are started in turn on the calling worker thread. That thread then waits
 * on their shared latch, up to the timeout. The Builder gives the latch to each part in add() and
 * places the parts in the request in build(). With no device-list result, the failure is posted to
 * the main thread. Otherwise the cache model, on a single-thread executor, stores the secondary
 * data and parses both beans for the Boolean callback.
 */
package com.tuya.sdk.home.model.compose;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.tuya.sdk.home.bean.TuyaListDataBean;
import com.tuya.sdk.home.bean.TuyaSecondaryListDataBean;
import com.tuya.sdk.home.model.HomeCacheModel;
import com.tuya.sdk.home.presenter.TuyaGetHomeListComposeCallback;
import com.tuya.smart.android.common.task.TuyaExecutor;
import com.tuya.smart.android.common.utils.L;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * 设备列表组合模型.
 * <p>
 * 构造: by {@link Builder}.
 * <p>
 * 执行: 请交由线程池运行.
 * <p>
 * 内部涵盖的异步任务片为:
 * >{@link HomeDeviceListRequest}
 * >{@link SecondaryHomeDetailInfoRequest}
 */
@SuppressLint("TuyaCheckDestroy")
public class HomeDeviceListComposeRequest implements Runnable {

    private static final String TAG = "HomeDeviceListComposeRequest";

    /**
     * 一个静态的内部类，将需要的内容装配到组合模型中。
     */
    public static class Builder {

        private static final long DEFAULT_TIMEOUT_MILLIS = 30 * 1000L;

        CountDownLatch latch;

        /**
         * Insertion order matters only for duplicates: build() keeps the last part of each type.
         */
        List<Runnable> runnables;

        long timeoutMillis = DEFAULT_TIMEOUT_MILLIS;

        public Builder(@NonNull CountDownLatch latch) {
            this.latch = latch;
            runnables = new CopyOnWriteArrayList<>();
        }

        /**
         * 装配对应的请求模型选项{@link HomeDeviceListRequest}、{@link SecondaryHomeDetailInfoRequest}
         *
         * @param runnable 对应的请求任务
         * @return Builder
         */
        public Builder add(Runnable runnable) {
            if(runnable != null) {
                runnables.add(runnable);
                // Parts of other types are kept in the list but get no latch and are never
                // assigned in build().
                if(runnable instanceof HomeDeviceListRequest) {
                    ((HomeDeviceListRequest) runnable).setCountdownLatch(latch);
                } else if(runnable instanceof SecondaryHomeDetailInfoRequest) {
                    ((SecondaryHomeDetailInfoRequest) runnable).setCountdownLatch(latch);
                }
            }
            return this;
        }

        /**
         * 创建对应的请求模型的对象，生成后即可交由线程池进行run操作。
         * <p>
         * 组合类中有两个实例{@link HomeDeviceListComposeRequest#mBatchRequestA}
         * 以及{@link HomeDeviceListComposeRequest#mSecondaryBatchRequestB}分别存储内嵌的子任务。
         *
         * @param homeId 请求参数
         * @return HomeDeviceListComposeRequest
         */
        public HomeDeviceListComposeRequest build(long homeId) {
            // run() uses both part fields, so one part of each type should have been added before
            // this.
            HomeDeviceListComposeRequest request = new HomeDeviceListComposeRequest(latch, homeId, timeoutMillis);
            for(Runnable runnable : runnables) {
                if(runnable instanceof HomeDeviceListRequest) {
                    request.mBatchRequestA = (HomeDeviceListRequest) runnable;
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
            // For example, timeout(-1) keeps 30000 ms and timeout(8000) sets 8000 ms.
            this.timeoutMillis = timeoutMillis <= 0 ? DEFAULT_TIMEOUT_MILLIS : timeoutMillis;
            return this;
        }
    }

    private CountDownLatch mCountdownLatch;

    /**
     * Bound to the main looper in every case, so failure callbacks are delivered on the main
     * thread.
     */
    private final Handler mHandler;

    @NonNull
    private HomeDeviceListRequest mBatchRequestA;

    @NonNull
    private SecondaryHomeDetailInfoRequest mSecondaryBatchRequestB;

    private HomeCacheModel mModel;

    private final long mHomeId;

    private final long mTimeoutMillis;

    private TuyaGetHomeListComposeCallback<Boolean> mComposeMissionCb;

    @WorkerThread
    @Override
    public void run() {
        // Exceptions while starting either part are logged, so the other part still starts and the
        // wait below still happens.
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
            // A timed-out wait still continues; a part that has not reported by then is read as
            // null.
            L.i(TAG, "await result: " + mCountdownLatch.await(mTimeoutMillis, TimeUnit.MILLISECONDS) + ", continue running...");
            TuyaListDataBean onDataA = mBatchRequestA.get();
            TuyaSecondaryListDataBean onDataB = mSecondaryBatchRequestB.get();
            // Only the device-list result is required; the secondary result may be null and is
            // passed on as such.
            if(onDataA == null) {
                if(mComposeMissionCb != null) {
                    // Without recorded failure info, for example after a timeout, the fixed
                    // fallback code and message are used.
                    HomeDeviceListRequest.FailureInfo failureInfo = mBatchRequestA.getFailureInfo();
                    mHandler.post(() -> mComposeMissionCb.onFailure(failureInfo != null ? failureInfo.errCode : "10011",
                            failureInfo != null ? failureInfo.errMsg : "get device list failure"));
                }
            } else {
                // Secondary data is saved before parsing; nothing happens here when no cache model
                // was set.
                TuyaExecutor.getInstance().executeSingleThread(() -> {
                    if(mModel != null) {
                        mModel.saveSecondaryHomeData(mHomeId, onDataB);
                        mModel.parseDeviceListData(onDataA, onDataB, mComposeMissionCb);
                    }
                });
            }
        } catch (InterruptedException e) {
            // An interrupted wait is only logged, and the caller then gets no callback.
            L.e(TAG, e.getMessage(), e);
        }
    }

    private HomeDeviceListComposeRequest(@NonNull CountDownLatch countDownLatch, long homeId, long timeoutMillis) {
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
    public void setComposeMissionCallback(TuyaGetHomeListComposeCallback<Boolean> callback) {
        mComposeMissionCb = callback;
    }

    public void setHomeCacheModel(HomeCacheModel model) {
        mModel = model;
    }

}
