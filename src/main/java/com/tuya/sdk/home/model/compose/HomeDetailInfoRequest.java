/*
 * Fetches a home's detail through HomeListBusiness and publishes the outcome for the composing
 * request. On success it stores the bean; on failure it stores a code and message. Either path
 * counts the shared latch down afterwards. The composer reads get() and getFailureInfo() once its
 * latch wait ends.
 */
package com.tuya.sdk.home.model.compose;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.util.Supplier;

import com.tuya.sdk.home.bean.TuyaListDataBean;
import com.tuya.sdk.home.business.HomeListBusiness;
import com.tuya.sdk.home.event.HomeEventSender;
import com.tuya.sdk.home.presenter.TuyaGetHomeListCallback;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.interior.device.bean.DeviceRespBean;

/**
 * 首页详情拉取分块模型，{@link Supplier#get()}具备将结果返回到组合模型{@link HomeDetailInfoComposeRequest}中的能力。
 * <p>
 * 业务主体{@link HomeListBusiness}为Impl，将结合回调更新{@link HomeDetailInfoRequest#mResult}以及{@link #mFailureInfo}.
 */
@SuppressLint("TuyaCheckDestroy")
public class HomeDetailInfoRequest extends BasePartRequest implements Runnable, Supplier<TuyaListDataBean> {

    private static final String TAG = "HomeDetailInfoRequest";

    private HomeListBusiness mBusiness;

    private final long mHomeId;

    /**
     * Volatile because it is written on the callback thread and read by the composing thread after
     * its latch wait; null means no success was recorded.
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
    public HomeDetailInfoRequest(HomeListBusiness business, long homeId) {
        mBusiness = business;
        mHomeId = homeId;
    }

    @Nullable
    public final FailureInfo getFailureInfo() {
        return mFailureInfo;
    }

    /**
     * 此方法结合{@link TuyaGetHomeListCallback}执行{@link HomeListBusiness#getHomeDetail}过程，
     * 回调结束后（无论成功或失败）均调用{@link #resultOk()}。
     */
    @Override
    public void run() {
        mBusiness.getHomeDetail(mHomeId, new TuyaGetHomeListCallback<TuyaListDataBean>() {
            @Override
            public void onFailure(String errorCode, String errorMsg) {
                try {
                    L.e(TAG, String.format("getHomeDetailInfo error. errCode: %s, errMsg: %s", errorCode, errorMsg));
                    mFailureInfo = new FailureInfo(errorCode, errorMsg);

                    // A permission-denied error also announces the home as deleted, in addition to
                    // recording the failure.
                    if(TextUtils.equals(errorCode, "PERMISSION_DENIED")) {
                        HomeEventSender.sendHomeDelete(mHomeId);
                    }
                } catch (Throwable throwable) {
                    L.e(TAG, throwable.getMessage(), throwable);
                } finally {
                    // In finally, so the latch is counted down even if logging or the event
                    // throws; otherwise the composing request would wait out its whole timeout.
                    resultOk();
                }
            }

            @Override
            public void onSuccess(TuyaListDataBean result) {
                try {
                    L.d(TAG, "getHomeDetailInfo Success.");

                    // Devices with an empty owner id get the home id as text, e.g. home 42 gives
                    // owner "42"; if this loop throws, mResult stays null and the composer reports
                    // its fallback failure.
                    for (DeviceRespBean deviceBean : result.getDeviceRespBeen()) {
                        if (TextUtils.isEmpty(deviceBean.getOwnerId())) {
                            deviceBean.setOwnerId(mHomeId + "");
                        }
                    }
                    // Assigned before resultOk() runs in finally, so the result is visible by the
                    // time the latch reaches zero.
                    mResult = result;
                } catch (Throwable throwable) {
                    L.e(TAG, throwable.getMessage(), throwable);
                } finally {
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
