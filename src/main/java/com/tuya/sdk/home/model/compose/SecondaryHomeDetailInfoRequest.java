/*
 * Fetches a home's secondary detail through HomeListBusiness for either composing request and
 * stores the result for get() on success. On failure it stores nothing. Instead it calls the
 * local-storage loaders for product references, device business properties and standard product
 * configs. Either outcome counts the shared latch down, so the composer can stop waiting.
 */
package com.tuya.sdk.home.model.compose;

import android.annotation.SuppressLint;

import androidx.annotation.Nullable;
import androidx.core.util.Supplier;

import com.tuya.sdk.core.PluginManager;
import com.tuya.sdk.home.bean.TuyaSecondaryListDataBean;
import com.tuya.sdk.home.business.HomeListBusiness;
import com.tuya.sdk.home.cache.TuyaHomePatchCacheManager;
import com.tuya.sdk.home.presenter.TuyaGetHomeListCallback;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.interior.api.ITuyaDevicePlugin;

/**
 * 次级首页详情拉取分块模型，{@link Supplier#get()}具备将结果返回到组合模型{@link HomeDetailInfoComposeRequest}中的能力。
 * <p>
 * 业务主体{@link HomeListBusiness}为Impl，将结合回调更新{@link SecondaryHomeDetailInfoRequest#mResult}.
 */
@SuppressLint("TuyaCheckDestroy")
public class SecondaryHomeDetailInfoRequest extends BasePartRequest implements Runnable, Supplier<TuyaSecondaryListDataBean> {

    private static final String TAG = "SecondaryHomeDetailInfoRequest";

    private HomeListBusiness mBusiness;

    private final long mHomeId;

    /**
     * Volatile for the cross-thread hand-off to the composer; it stays null after a failure or
     * timeout, and the composers then pass on a null secondary bean.
     */
    @Nullable
    private volatile TuyaSecondaryListDataBean mResult;

    /**
     * 内部对接{@link HomeListBusiness}所需的构造模型。
     *
     * @param business 业务主体
     * @param homeId   链接的参数
     */
    public SecondaryHomeDetailInfoRequest(HomeListBusiness business, long homeId) {
        mBusiness = business;
        mHomeId = homeId;
    }

    /**
     * 加载设备副属性列表.
     */
    private void loadDeviceBizPropListFromLocal() {
        L.d(TAG, "loadDeviceBizPropListFromLocal");
        // The return value is discarded.
        TuyaHomePatchCacheManager.getInstance().getDeviceBizPropBeanListFromLocal(mHomeId);
    }

    /**
     * 加载产品列表.
     */
    private void loadProductRefListFromLocal() {
        L.d(TAG, "loadProductRefListFromLocal");
        ITuyaDevicePlugin devicePlugin = PluginManager.service(ITuyaDevicePlugin.class);
        // Skipped when the device plugin is not registered; in that case no product references are
        // loaded.
        if(devicePlugin != null) {
            devicePlugin.getTuyaSmartDeviceInstance().getAllProductRefListFromLocal();
        }
    }


    /**
     * 加载标准产品配置.
     */
    private void loadStandardProductConfigsFromLocal() {
        L.d(TAG, "loadStandardProductConfigsFromLocal");
        ITuyaDevicePlugin devicePlugin = PluginManager.service(ITuyaDevicePlugin.class);
        // Same plugin check as above; standard configs load only when the device plugin is
        // available.
        if(devicePlugin != null) {
            devicePlugin.getTuyaSmartDeviceInstance().getAllStandardProductConfigsFromLocal();
        }
    }

    /**
     * 此方法结合{@link TuyaGetHomeListCallback}执行{@link HomeListBusiness#getSecondaryHomeDetail}过程，
     * 成功时将结果存入{@link #mResult}，回调结束后均调用{@link #resultOk()}。
     */
    @Override
    public void run() {
        mBusiness.getSecondaryHomeDetail(mHomeId, new TuyaGetHomeListCallback<TuyaSecondaryListDataBean>() {
            @Override
            public void onFailure(String errorCode, String errorMsg) {
                try {
                    L.e(TAG, String.format("getSecondaryHomeDetail error. errCode: %s, errMsg: %s", errorCode, errorMsg));

                    // 拉取失败时，从本地缓存加载数据
                    loadProductRefListFromLocal();
                    // The three loads run in sequence; if one throws, the remaining ones are
                    // skipped and the error is only logged.
                    loadDeviceBizPropListFromLocal();
                    loadStandardProductConfigsFromLocal();
                } catch (Throwable throwable) {
                    L.e(TAG, throwable.getMessage(), throwable);
                } finally {
                    // Counted down in finally, so a failure still releases the composer's wait.
                    resultOk();
                }
            }

            @Override
            public void onSuccess(TuyaSecondaryListDataBean result) {
                try {
                    L.d(TAG, "getSecondaryHomeDetail Success.");
                    // Stored before the count-down, so the result is visible once the latch
                    // reaches zero.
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
    public TuyaSecondaryListDataBean get() {
        return mResult;
    }

}
