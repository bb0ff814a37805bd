/*
 * Sends a create-linkage request through the model and reports the result to the attached view. On
 * success the reply is decrypted and parsed as JSON, and its linkedId is handed to the view. On an
 * error, a failure or a parse problem, the loading indicator is hidden and a message is shown.
 * Each request's disposable is collected so that destroying the lifecycle owner disposes every
 * pending request together.
 */
package com.calletor.solaiot.module.homepage.electric.linkage;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.net.base.BaseObserver;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CipherHelper;
import unnamed.CompositeDisposable;
import unnamed.CreateLinkageModel;
import unnamed.CreateLinkageView;
import unnamed.Disposable;

public class CreateLinkagePresenter extends BasePresenter<CreateLinkageView> implements CreateLinkageContract.Presenter {

    public final CreateLinkageModel model = new CreateLinkageModel();

    public final CipherHelper cipher = CipherHelper.create("YOUR_CIPHER_KEY");

    /**
     * Holds the disposable of every request that createLinkage starts, so onDestroy can dispose
     * them all at once.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void createLinkage(String json) {
        model.requestCreateLinkage(json, new BaseObserver<String>() {
            @Override
            public void onSuccess(String s) {
                // the response body is encrypted JSON carrying the new linkedId
                try {
                    JSONObject jsonObject = new JSONObject(cipher.decrypt(s));
                    // optInt yields 0 when linkedId is absent or not numeric, so the view can
                    // receive 0 instead of an error.
                    int linkedId = jsonObject.optInt("linkedId");
                    // The view may have been detached before the reply arrives, hence the null
                    // check before every view call in these callbacks.
                    if (getView() != null) getView().addLinkage(linkedId);
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (getView() != null) {
                        getView().hideLoading();
                        getView().showError(e.getMessage());
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                // onError and onFailed are handled the same way: the loading indicator is hidden
                // and the supplied message is shown.
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showError(msg);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showError(msg);
                }
            }

            @Override
            public void startRequest(Disposable disposable) {
                // The success path never calls hideLoading here, so the loading started below is
                // hidden on the failure paths only.
                disposables.add(disposable);
                if (getView() != null) getView().showLoading("添加中");
            }

            @Override
            public void endRequest() {

            }
        });
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        // super runs first, then every collected request is disposed.
        super.onDestroy(owner);
        if (disposables != null) disposables.dispose();
    }
}
