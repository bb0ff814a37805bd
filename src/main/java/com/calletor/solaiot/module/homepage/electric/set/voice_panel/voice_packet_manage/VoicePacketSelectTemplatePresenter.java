/*
 * Presenter that fetches a family's voice packs for the template-selection screen. It calls
 * VoicePanelModel with a fixed hostVersion, adds the request's Disposable to a CompositeDisposable
 * that onDestroy clears, decrypts the response with the CLOUD AES helper and maps each array
 * element to a VoicePacketBean holding hostVersion, libName and libraryId. Success, the code-2
 * empty result and errors each map to a view state, and endRequest sends the finish signal.
 */
package com.calletor.solaiot.module.homepage.electric.set.voice_panel.voice_packet_manage;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.bean.voice_panel.VoicePacketBean;
import com.calletor.solaiot.model.VoicePanelModel;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文件描述：语音面板选择页面-数据处理类
 */
public class VoicePacketSelectTemplatePresenter extends BasePresenter<VoicePacketSelectTemplateContract.View> implements VoicePacketSelectTemplateContract.Presenter {

    /**
     * 语音面板model
     */
    public final VoicePanelModel voicePanelModel;
    /**
     * 加密工具
     */
    public final AESUtils aesUtils;
    /**
     * 请求管理器
     */
    public final CompositeDisposable disposables;

    public VoicePacketSelectTemplatePresenter() {
        voicePanelModel = new VoicePanelModel();
        aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
        disposables = new CompositeDisposable();
    }

    /**
     * 获取语音面板语音包列表
     *
     * @param familyId 家庭id
     */
    @Override
    public void getVoicePanelPacket(String familyId) {
        // The host version is hard-coded to 2 for this request, independent of any screen data.
        int hostVersion = 2;//固定为2
        voicePanelModel.doGetVoicePanelPacket(familyId, hostVersion, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onSuccess(String response) {
                try {
                    // The decrypted text must be a JSON array at the top level; a JSONException is
                    // only logged, so the view then gets just the finish callback.
                    JSONArray data = new JSONArray(aesUtils.decrypt(response));
                    List<VoicePacketBean> commandBeans = new ArrayList<>();
                    // For example [{"hostVersion":"2","libName":"A","libraryId":5}] yields one
                    // bean with libraryId 5; a missing libraryId becomes 0 through optInt, and
                    // missing strings become "".
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject command = data.optJSONObject(i);
                        VoicePacketBean commandBean = new VoicePacketBean();
                        commandBean.setHostVersion(command.optString("hostVersion"));
                        commandBean.setLibName(command.optString("libName"));
                        commandBean.setLibraryId(command.optInt("libraryId"));
                        commandBeans.add(commandBean);
                    }
                    if (getView() != null) {
                        getView().showContentView();
                        getView().getVoicePanelPacketSuccess(commandBeans);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int code, String errorMessage) {
                if (getView() != null) {
                    // A transport-level error shows the empty view with the message rather than
                    // the error view.
                    getView().showEmptyView(errorMessage);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // Code 2 is treated as "no packs": the content view is shown and null is passed
                // on, which the activity turns into its empty tip.
                if (code == 2) {
                    if (getView() != null) {
                        getView().showContentView();
                        getView().getVoicePanelPacketSuccess(null);
                    }
                } else {
                    if (getView() != null) {
                        getView().showErrorView(msg);
                    }
                }
            }

            @Override
            public void endRequest() {
                if (getView() != null) {
                    // The activity stops its pull-to-refresh animation in this callback.
                    getView().getVoicePanelPacketFinish();
                }
            }
        });
    }

    /**
     * 销毁处理事件
     *
     * @param owner 生命周期拥有者
     */
    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        if (disposables != null) {
            // Disposes any request still pending when the lifecycle owner is destroyed.
            disposables.clear();
        }
    }

}
