/*
 * Fetches a voice panel's connection details for the info screen. voicePanelInfo sends the family
 * and device ids through VoicePanelModel, decrypts the reply with the CLOUD AES instance and
 * copies six fields into a VoicePanelInfoBean. The status view follows the request: loading on
 * start, content on success, the empty view on onError and the error view on onFailed. Each
 * request's Disposable goes into disposables, which onDestroy clears.
 */
package com.calletor.solaiot.module.homepage.electric.set.voice_panel.set;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.bean.voice_panel.VoicePanelInfoBean;
import com.calletor.solaiot.model.VoicePanelModel;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 语音面板信息
 */
public class VoicePanelInfoPresenter extends BasePresenter<VoicePanelInfoContract.View> implements VoicePanelInfoContract.Presenter {

    public final VoicePanelModel voicePanelModel;
    public final AESUtils aesUtils;
    public final CompositeDisposable disposables;

    public VoicePanelInfoPresenter() {
        voicePanelModel = new VoicePanelModel();
        aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
        disposables = new CompositeDisposable();
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        if (null != disposables) {
            // clear() disposes any request still running when the screen is destroyed and leaves
            // the set reusable.
            disposables.clear();
        }
    }

    @Override
    public void voicePanelInfo(String appFamilyId, String appElectricId) {

        voicePanelModel.doVoicePanelInfo(appFamilyId, appElectricId, new BaseObserver<String>() {
            @Override
            public void onError(int code, String userInfo) {

                VoicePanelInfoContract.View view = getView();
                if (null != view) {
                    // onError shows the empty view with the message, not the error view that
                    // onFailed uses.
                    view.showEmptyView(userInfo);
                }
            }

            @Override
            public void onFailed(int code, String errorInfo) {

                VoicePanelInfoContract.View view = getView();
                if (null != view) {
                    view.showErrorView(errorInfo);
                }
            }

            @Override
            public void startRequest(Disposable disposable) {

                disposables.add(disposable);
                VoicePanelInfoContract.View view = getView();
                if (null != view) {
                    view.showLoadingView();
                }
            }

            @Override
            public void onSuccess(String response) {
                try {

                    JSONObject dataJson = new JSONObject(aesUtils.decrypt(response));
                    VoicePanelInfoBean voicePanelInfoBean = new VoicePanelInfoBean();

                    // Missing keys give 0 or an empty string. A devConnectType or signalInt of 0
                    // matches none of the cases the activity displays, so those views keep their
                    // layout defaults.
                    voicePanelInfoBean.setDevConnectType(dataJson.optInt("devConnectType"));
                    voicePanelInfoBean.setDevDisplay(dataJson.optString("devDisplay"));
                    voicePanelInfoBean.setGateWay(dataJson.optString("gateWay"));
                    voicePanelInfoBean.setIpAddress(dataJson.optString("ipAddress"));
                    voicePanelInfoBean.setNetMask(dataJson.optString("netMask"));
                    voicePanelInfoBean.setSignalInt(dataJson.optInt("signalInt"));

                    VoicePanelInfoContract.View view = getView();
                    if (null != view) {
                        view.showContentView();
                        view.voicePanelInfoSuccess(voicePanelInfoBean);
                    }
                } catch (JSONException e) {
                    // A parse failure is only logged; neither this handler nor the empty
                    // endRequest changes the status view.
                    e.printStackTrace();
                }
            }

            @Override
            public void endRequest() {
            }
        });
    }
}
