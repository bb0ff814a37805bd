/*
 * Sends a linkage modification through CreateLinkageModel and updates ModifyLinkageView from the
 * reply. A successful reply is decrypted with the shared CipherHelper, parsed as JSON, and its
 * linkedId is handed to the view. Server errors and transport failures both hide loading and show
 * the given message. Each request handle is added to the rs0 collection when the request starts,
 * and onDestroy calls d() on that collection when the lifecycle owner is destroyed.
 */
package com.calletor.solaiot.module.homepage.electric.linkage;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.net.base.BaseObserver;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CipherHelper;
import unnamed.CreateLinkageModel;
import unnamed.ModifyLinkageView;
import unnamed.rs0;
import unnamed.ss0;

public class ModifyLinkagePresenter extends BasePresenter<ModifyLinkageView> implements
ModifyLinkageContract.Presenter {
    public final CreateLinkageModel requester = new CreateLinkageModel();
    public final CipherHelper cipher = CipherHelper.getInstance("YOUR_16_CHAR_KEY");

    /**
     * Receives, through b(), every handle passed to startRequest; its d() is called from
     * onDestroy.
     */
    public final rs0 disposables = new rs0();
    @Override
    public void modifyLinkage(String body) {
        requester.modifyLinkage(body, new BaseObserver<String>() {
            @Override
            public void onSuccess(String response) {
                // 解密数据
                try {
                    // The response body is decrypted before it is parsed. A body that does not
                    // parse as JSON is printed, and the view hides loading and shows an error.
                    JSONObject json=new JSONObject(cipher.decrypt(response));
                    // optInt yields 0 when linkedId is missing or not numeric, so {"linkedId":12}
                    // gives 12 while {} gives 0, and the view still receives a value.
                    int linkedId=json.optInt("linkedId");
                    // A response can arrive after the view is detached, so every callback checks
                    // getView() before using it.
                    if(getView() !=null){
                        getView().setLinkedId(linkedId);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (getView() != null) {
                        getView().hideLoading();
                        getView().showError("修改失败");
                    }
                }
            }

            @Override
            public void onError(int code, String message) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showError(message);
                }
            }

            // Handled the same way as onError: loading is hidden and the message passed in is
            // shown.
            @Override
            public void onFailed(int code, String message) {
                if (getView() != null) {
                    getView().hideLoading();
                    getView().showError(message);
                }
            }

            @Override
            public void startRequest(ss0 d) {
                disposables.b(d);
                if (getView() != null) getView().showLoading("修改中");
            }

            @Override
            public void endRequest() {

            }
        });
    }
    @Override
    public void onDestroy(LifecycleOwner owner){
        super.onDestroy(owner);
        if(disposables!=null){
            disposables.d();
        }
    }
}
