/*
 * Sends a create-linkage request through ElectricModel and routes the outcome to the attached
 * view. The request's Disposable goes into a shared CompositeDisposable, so onDestroy can clear it
 * when the lifecycle owner is destroyed. A success response is decrypted with the cloud AES
 * instance and parsed as JSON, and its linkedId is handed to the view. A JSON parse error, onError
 * and onFailed all hide the loading indicator and show a failure toast. Every view call is guarded
 * because getView() may return null when a callback arrives.
 */
package com.calletor.solaiot.module.homepage.electric.linkage.create;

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

public class CreateLinkagePresenter extends BasePresenter<CreateLinkageContract.View> implements CreateLinkageContract.Presenter {

    public final ElectricModel electricModel = new ElectricModel();
    /**
     * Successful responses arrive encrypted and must be decrypted with this cloud-keyed helper
     * before they can be parsed as JSON.
     */
    public final AESUtils mAesUtils = AESUtils.getInstance(AESUtils.CLOUD);
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void addElectricListLinked(String map) {

        electricModel.doAddElectricListLinked(map,new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                // Registering the disposable here is what lets onDestroy cancel a request that is
                // still in flight.
                disposables.add(d);
                if (getView() != null) {
                    getView().showLoading(MyApplication.getInstance().getString(R.string.adding_in));
                }
            }

            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(mAesUtils.decrypt(data));
                    // optInt yields 0 when linkedId is missing or not numeric, so the view gets 0
                    // rather than an exception in that case.
                    int ret = jsonObject.optInt("linkedId");
                    if (getView() != null) {
                        getView().addElectricListLinked(ret);
                    }
                } catch (JSONException e) {
                    // Only a JSONException is caught here, so the loading indicator is hidden only
                    // on this parse failure and not on the success path.
                    e.printStackTrace();
                    if (getView() != null) {
                        getView().hideLoading();
                        getView().showFailedToast(e.getMessage());
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showFailedToast(msg);
                }
            }

            @Override
            public void endRequest() {

            }

            @Override
            public void onFailed(int code, String msg) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showFailedToast(msg);
                }
            }
        });
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        if(disposables!=null){
            // clear disposes every tracked request but, unlike dispose, leaves the container able
            // to accept new ones.
            disposables.clear();
        }
    }
}
