/*
 * Sends changed linkage data through ElectricModel and reports the outcome to the attached view.
 * Each request's Disposable goes into a CompositeDisposable that is cleared when the lifecycle
 * owner is destroyed. The response string is decrypted with the cloud AESUtils instance and parsed
 * as a JSON object. Its linkedId is then passed to the view.
 */
package com.calletor.solaiot.module.homepage.electric.linkage.modify;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.model.ElectricModel;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改联动MVP实现类
 */
public class ModifyLinkagePresenter extends BasePresenter<ModifyLinkageContract.View> implements ModifyLinkageContract.Presenter {

    private final ElectricModel electricModel;
    private final AESUtils aesUtils;
    private final CompositeDisposable disposables;

    public ModifyLinkagePresenter() {
        electricModel = new ElectricModel();
        aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
        disposables = new CompositeDisposable();
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        if (disposables != null) {
            // clear() disposes the tracked requests but leaves the container usable, whereas
            // dispose() would also refuse later additions.
            disposables.clear();
        }
    }

    @Override
    public void updateElectricListLinked(String linkData) {
        electricModel.doUpdateLinked(linkData, new BaseObserver<String>() {


            @Override
            public void endRequest() {

            }

            @Override
            public void onError(int code, String msg) {
                // The error and failed paths both hide the loading indicator opened in
                // startRequest and show the message as a toast. getView() is checked because the
                // view may already be detached.
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showFailedToast(msg);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showFailedToast(msg);
                }
            }

            @Override
            public void startRequest(Disposable disposable) {
                // The Disposable is registered before the loading indicator is shown, which ties
                // the request to the cleanup in onDestroy.
                disposables.add(disposable);
                if (getView() != null) {
                    getView().showLoading(MyApplication.getInstance().getString(R.string.modify_ing));
                }
            }

            @Override
            public void onSuccess(String elecList) {
                JSONObject object;
                try {
                    object = new JSONObject(aesUtils.decrypt(elecList));

                    // optInt yields 0 when linkedId is missing or not numeric, so a decrypted
                    // payload of {} reaches the view as linkedId 0 instead of throwing.
                    int linkedId = object.optInt("linkedId");
                    if (getView() != null) {
                        getView().updateElectricListLinked(linkedId);
                    }

                } catch (JSONException e) {
                    // A decrypted payload that is not a JSON object lands here and is handled like
                    // a failed request: loading is hidden and the parser message is toasted.
                    e.printStackTrace();
                    if (getView() != null) {
                        getView().hideLoading();
                        getView().showFailedToast(e.getMessage());
                    }
                }

            }
        });
    }
}
