/*
 * Fetches one pad control's details through ElectricModel, decrypts the reply with the cloud AES
 * instance and forwards it to the view as JSON text. Each request's Disposable goes into a shared
 * CompositeDisposable, which onDestroy clears, so pending requests are disposed when the screen is
 * destroyed. Every callback checks getView() for null before touching the view.
 */
package com.calletor.solaiot.module.homepage.electric.set.pad_control;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.model.ElectricModel;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.json.JSONException;
import org.json.JSONObject;

public class PadControlInfoPresenter extends BasePresenter<PadControlInfoContract.View>
        implements PadControlInfoContract.Presenter {

    public final ElectricModel electricModel = new ElectricModel();

    public final AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);

    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        if (disposables != null) {
            disposables.clear();
        }
    }

    @Override
    public void padControlInfo(int appFamilyId, int appElectricId) {
        electricModel.doGetPadDetail(appFamilyId, appElectricId,
                new BaseObserver<String>() {

            @Override
            public void startRequest(Disposable d) {
                // The loading view shown here stays until onSuccess, onError or onFailed replaces
                // it, since endRequest does nothing to the view.
                disposables.add(d);
                if (getView() != null) {
                    getView().showLoadingView();
                }
            }

            @Override
            public void onSuccess(String bean) {
                JSONObject jsonObject;
                try {
                    // The body is AES-encrypted JSON. If it fails to parse, the error view
                    // replaces the loading screen started in startRequest.
                    jsonObject = new JSONObject(aesUtils.decrypt(bean));
                    // The view is updated only while still attached, and the JSONObject is turned
                    // back into a string because the view contract takes text.
                    if (getView() != null) {
                        getView().showContentView();
                        getView().padControlInfoSuccess(jsonObject.toString());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (getView() != null) {
                        getView().showErrorView(e.getMessage());
                    }
                }
            }

            // onError maps to the empty view and onFailed to the error view, each carrying the
            // message BaseObserver passes in.
            @Override
            public void onError(int err, String message) {
                if (getView() != null) {
                    getView().showEmptyView(message);
                }
            }

            @Override
            public void onFailed(int errCode, String message) {
                if (getView() != null) {
                    getView().showErrorView(message);
                }
            }

            @Override
            public void endRequest() {

            }
        });
    }
}
