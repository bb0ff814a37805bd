/*
 * Refreshes a home's device list through HomeListBusiness and records either the result bean or
 * the failure code and message. Once the callback ends, it counts the shared latch down.
 * HomeDeviceListComposeRequest reads both values after its wait.
 */
package com.tuya.sdk.home.model.compose;

import android.annotation.SuppressLint;

import androidx.annotation.Nullable;
import androidx.core.util.Supplier;

import com.tuya.sdk.home.bean.TuyaListDataBean;
import com.tuya.sdk.home.business.HomeListBusiness;
import com.tuya.sdk.home.presenter.TuyaGetHomeListCallback;
import com.tuya.smart.android.common.utils.L;

/**
 * 设备列表拉取的分块模型，{@link Supplier#get()}具备将结果返回到组合模型{@link HomeDeviceListComposeRequest}中的能力。
 * <p>
 * 业务主体{@link HomeListBusiness}为Impl，将结合回调更新{@link HomeDeviceListRequest#mResult}以及{@link #mFailureInfo}.
 */
@SuppressLint("TuyaCheckDestroy")
public class HomeDeviceListRequest extends BasePartRequest implements Runnable, Supplier<TuyaListDataBean> {

    private static final String TAG = "HomeDeviceListRequest";

    private final HomeListBusiness mBusiness;

    private final long mHomeId;

    /**
     * Volatile because the callback thread writes it and the composing thread reads it after the
     * latch wait; null means no success arrived.
     */
    @Nullable
    private volatile TuyaListDataBean mResult;

    @Nullable
    private volatile FailureInfo mFailureInfo;

    /**
     * 内部对接{@link HomeListBusiness}所需的构造模型。
     *
     * @param business 业务主体
     * @param homeId   链接的参数
     */
    public HomeDeviceListRequest(HomeListBusiness business, long homeId) {
        mBusiness = business;
        mHomeId = homeId;
    }

    @Nullable
    public final FailureInfo getFailureInfo() {
        return mFailureInfo;
    }

    @Override
    public void run() {
        // Unlike the home-detail part, the result is stored as received, with no owner-id filling
        // and no event on permission errors.
        mBusiness.reFreshHomeDeviceList(mHomeId, new TuyaGetHomeListCallback<TuyaListDataBean>() {
            @Override
            public void onSuccess(TuyaListDataBean result) {
                try {
                    L.d(TAG, "reFreshHomeDeviceList Success.");
                    // Stored before the count-down in finally, so the composer sees it once the
                    // latch opens.
                    mResult = result;
                } catch (Throwable throwable) {
                    L.e(TAG, throwable.getMessage(), throwable);
                } finally {
                    resultOk();
                }
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                try {
                    L.e(TAG, String.format("reFreshHomeDeviceList error. errCode: %s, errMsg: %s", errorCode, errorMsg));
                    // Recorded so the composer can report the real code instead of its fallback.
                    mFailureInfo = new FailureInfo(errorCode, errorMsg);
                } catch (Throwable ignored) {
                    L.e(TAG, ignored.getMessage(), ignored);
                } finally {
                    // Counted down even if recording fails, so the composer is not left waiting
                    // until the timeout.
                    resultOk();
                }
            }
        });
    }

    @Nullable
    @Override
    public TuyaListDataBean get() {
        return mResult;
    }

    /**
     * 业务内填充的模型。
     */
    public static class FailureInfo {

        String errCode;

        String errMsg;

        public FailureInfo(String code, String msg) {
            errCode = code;
            errMsg = msg;
        }
    }

}
