/*
 * Fetches the device list for one home through the given HomeDeviceApi when run, and keeps the
 * outcome for later reading. A success is stored as result and returned by get(); a failure is
 * stored as an ErrorInfo and returned by getError(). Both callbacks call the base class finish()
 * in a finally block, so it runs once for each outcome even if logging throws. Until a callback
 * arrives, both fields stay null.
 */
package com.tuya.sdk.home;

import androidx.annotation.Nullable;
import androidx.core.util.Supplier;

import com.tuya.sdk.home.bean.TuyaListDataBean;
import com.tuya.smart.android.common.utils.L;

public class HomeDeviceListRequest extends BaseRequest implements Runnable, Supplier<TuyaListDataBean> {
    public static final String TAG = "HomeDeviceListRequest";
    public final HomeDeviceApi source;
    public final long homeId;
    /**
     * volatile makes a value written on the callback thread visible to any thread that later calls
     * get() or getError().
     */
    public volatile @Nullable
    TuyaListDataBean result;
    public volatile @Nullable
    ErrorInfo error;

    public HomeDeviceListRequest(HomeDeviceApi source, long homeId) {
        this.source = source;
        this.homeId = homeId;
    }

    public final @Nullable
    ErrorInfo getError() {
        return error;
    }

    @Override
    public void run() {
        source.getDeviceList(homeId, new ResultCallback<TuyaListDataBean>() {

            @Override
            public void onSuccess(TuyaListDataBean bean) {
                try {
                    L.d(TAG, "reFreshHomeDeviceList Success.");
                    result = bean;
                } catch (Throwable e) {
                    L.e(TAG, e.getMessage(), e);
                } finally {
                    HomeDeviceListRequest.this.finish();
                }
            }

            @Override
            public void onError(String errCode, String errMsg) {
                try {
                    L.e(TAG, String.format("reFreshHomeDeviceList error. errCode: %s, errMsg: %s", errCode, errMsg));
                    error = new ErrorInfo(errCode, errMsg);
                } catch (Throwable e) {
                    L.e(TAG, e.getMessage(), e);
                } finally {
                    HomeDeviceListRequest.this.finish();
                }
            }

        });

    }

    /**
     * Returns null until onSuccess has stored a bean, and also when the request ended in an error.
     */
    @Override
    public @Nullable
    TuyaListDataBean get() {
        return result;
    }

    public static class ErrorInfo {
        public String errCode;
        public String errMsg;

        public ErrorInfo(String errCode, String errMsg) {
            this.errCode = errCode;
            this.errMsg = errMsg;
        }
    }
}
