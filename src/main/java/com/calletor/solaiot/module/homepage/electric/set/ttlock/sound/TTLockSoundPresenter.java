package com.calletor.solaiot.module.homepage.electric.set.ttlock.sound;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.model.TTLockModel;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Each update's answer goes to the view: success to updateSettingSuccess, a failure as a toast.
 */
public class TTLockSoundPresenter extends BasePresenter<TTLockSoundContract.View> implements TTLockSoundContract.Presenter {
    public final TTLockModel ttLockModel = new TTLockModel();
    public final AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        // 取消所有订阅
        if(disposables != null) {
            // Clearing on destroy disposes any update still in flight. The activity finishes itself
            // only once the server has answered its updates, so those are not cut off here.
            disposables.clear();
        }
    }

    @Override
    public void updateSetting(int appFamilyId, String electricId, int settingType, int settingKey, int settingValue) {
        // The request's Disposable is registered in startRequest, so onDestroy can cancel it.
        ttLockModel.doUpdateSetting(appFamilyId, electricId, settingType, settingKey, settingValue, new BaseObserver<String>() {
            @Override
            public void onError(int code, String msg) {
                // 更新失败
                if (getView() != null) getView().showToastShort(msg);
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                // 更新失败
                if (getView() != null) getView().showToastShort(errorMsg);
            }

            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void endRequest() {
                // 结束请求
                if (getView() != null) getView().hideLoading();
            }

            @Override
            public void onSuccess(String data) {
                // 更新成功
                if (getView() != null) getView().updateSettingSuccess();
            }
        });
    }

}
