/*
 * Presenter that requests one sight panel's detail through ElectricModel, AES-decrypts the
 * response and parses it with Gson into a SightPanelDetailBean for the view. The request's
 * Disposable goes into a CompositeDisposable that onDestroy clears. Failures map onto the base
 * view states: onError shows the no-network view, and onFailed shows the error view except for
 * code 2. Code 2 reaches the view as a null detail, with the content view shown.
 */
package com.calletor.solaiot.module.homepage.electric.control.sight_panel;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.bean.electric.SightPanelDetailBean;
import com.calletor.solaiot.model.ElectricModel;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;
import com.google.gson.Gson;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class SightPanelPresenter extends BasePresenter<SightPanelContract.View> implements SightPanelContract.Presenter {

    public final ElectricModel electricModel = new ElectricModel();

    public final AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);

    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        if (disposables != null) {
            disposables.clear();}
    }

    @Override
    public void sightPanelDetail(String electricId, String requestDllControllerId,
                                 String energyType, String nodeId) {
        electricModel.doSightPanelDetail(electricId, requestDllControllerId, energyType, nodeId, new BaseObserver<String>() {
            @Override
            public void onError(int code, String msg) {
                if (getView() != null) {
                    getView().showNoNetworkView(msg);}
            }

            @Override
            public void onFailed(int code, String msg) {
                // Code 2 is not handled as an error: the view gets a null detail and the normal
                // content view, so sightPanelDetailSuccess must accept null.
                if (code == 2) {
                    if (getView() != null) {
                        getView().sightPanelDetailSuccess(null);
                        getView().showContentView();
                    }
                } else {
                    if (getView() != null) {
                        getView().showErrorView(msg);
                    }
                }
            }

            @Override
            public void startRequest(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onSuccess(String response) {
                // Decryption and parsing happen only while a view is attached, so a response that
                // arrives after detaching is discarded unread.
                if (getView() != null) {
                    SightPanelDetailBean sightPanelDetailBean = new Gson()
                            .fromJson(aesUtils.decrypt(response), SightPanelDetailBean.class);
                    getView().sightPanelDetailSuccess(sightPanelDetailBean);
                    getView().showContentView();}

            }

            @Override
            public void endRequest() {
            }
        });
    }
}
