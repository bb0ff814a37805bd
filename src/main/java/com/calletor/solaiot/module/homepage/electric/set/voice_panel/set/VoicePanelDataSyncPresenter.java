/*
 * Asks the model for a voice gateway's state using a family id, a voice id and a timestamp. The
 * string response is decrypted with the cloud AES instance, and its createTime field is passed to
 * the view. Each request's Disposable goes into one shared CompositeDisposable, which is cleared
 * when the lifecycle owner is destroyed. The view is checked for null before every callback,
 * because it may be gone by the time a response arrives.
 */
package com.calletor.solaiot.module.homepage.electric.set.voice_panel.set;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.model.VoicePanelModel;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.json.JSONException;
import org.json.JSONObject;

public class VoicePanelDataSyncPresenter extends BasePresenter<VoicePanelDataSyncContract.View> implements VoicePanelDataSyncContract.Presenter {

    public final VoicePanelModel model = new VoicePanelModel();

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
    public void voiceGatewayState(int appFamilyId, int voiceId, String timeStamp) {
        model.doVoiceGatewayState(appFamilyId, voiceId, timeStamp, new BaseObserver<String>() {

            @Override
            public void startRequest(Disposable d) {
                // Registering the Disposable here lets onDestroy cancel a request that is still in
                // flight.
                disposables.add(d);
            }

            @Override
            public void onSuccess(String o) {
                try {
                    // The body arrives encrypted, so it must be decrypted before JSON parsing;
                    // optString means a missing createTime key does not throw.
                    JSONObject jsonObject = new JSONObject(aesUtils.decrypt(o));
                    String createTime = jsonObject.optString("createTime");
                    if (getView() != null) {
                        getView().voiceGatewayStateSuccess(createTime);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int code, String msg) {
                
            }

            @Override
            public void onFailed(int code, String msg) {

            }

            @Override
            public void endRequest() {
                // Tells the view that the request is over, separately from the success callback.
                if (getView() != null) {
                    getView().voiceGatewayStateFinish();
                }
            }
        });
    }
}
