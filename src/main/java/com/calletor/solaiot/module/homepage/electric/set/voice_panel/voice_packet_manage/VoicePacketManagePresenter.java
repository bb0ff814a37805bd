/*
 * Runs the requests of the voice-packet management screen: each public method hands one call to
 * the shared VoicePanelModel with an anonymous BaseObserver that relays the outcome to the
 * attached view. Every observer adds its Disposable to one CompositeDisposable in startRequest,
 * and onDestroy clears that set so requests still running are disposed when the lifecycle owner
 * ends. Every view call is behind a getView() null check, because a response can arrive after the
 * view has detached. Only the packet-list response is decrypted, using the cloud AES helper,
 * before it is parsed into VoicePacketBean objects.
 */
package com.calletor.solaiot.module.homepage.electric.set.voice_panel.voice_packet_manage;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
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
 * 语音面板 - 语音包管理页面
 */
public class VoicePacketManagePresenter extends BasePresenter<VoicePacketManageContract.View>
        implements VoicePacketManageContract.Presenter {
    //语音面板页面请求
    public final VoicePanelModel panelModel;
    /**
     * Holds the Disposable of each request this presenter starts. onDestroy clears it rather than
     * disposing it, and clearing leaves the container reusable.
     */
    public final CompositeDisposable disposables;
    /**
     * Shared AES helper obtained for the CLOUD mode. It is used only to decrypt the packet-list
     * payload in getVoicePanelPacket.
     */
    public final AESUtils aesUtils;

    public VoicePacketManagePresenter() {
        //语音面板页面请求
        panelModel = new VoicePanelModel();
        //加密工具
        aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
        disposables = new CompositeDisposable();
    }

    /**
     * 修改语音包信息
     */
    @Override
    public void updatePackName(int packId, int position, String name) {
        // position and name are captured by the observer and passed back through
        // updatePackNameSuccess, so the view can rename its row without reloading the list.
        panelModel.doUpdatePackName(packId, position, name, new BaseObserver<String>() {

            @Override
            public void startRequest(Disposable d) {
                //绑定请求
                disposables.add(d);
                // The loading dialog opened here is closed by endRequest below.
                if (getView() != null) {
                    getView().showLoading(MyApplication.getInstance().getString(R.string.modify_ing));
                }
            }

            @Override
            public void endRequest() {
                if (getView() != null) {
                    getView().hideLoading();
                }
            }

            @Override
            public void onSuccess(String data) {
                if (getView() != null) {
                    getView().showSuccessToast(MyApplication.getInstance().getString(R.string.modify_success));
                    getView().updatePackNameSuccess(position, name);
                }
            }

            @Override
            public void onError(int errorCode, String message) {
                // Both error callbacks show the message as a toast in the same way, and no success
                // callback reaches the view, so the row keeps its old name.
                if (getView() != null) {
                    getView().showFailedToast(message);
                }
            }

            @Override
            public void onFailed(int failCode, String message) {
                if (getView() != null) {
                    getView().showFailedToast(message);
                }
            }

        });
    }

    /**
     * 删除语音包
     */
    @Override
    public void deletePack(int familyId, int electricId, int packId, int position) {
        // position is not needed for the request itself; it is kept only so deletePackSuccess can
        // remove the matching row.
        panelModel.doDeletePack(familyId, electricId, packId, new BaseObserver<String>() {

            @Override
            public void startRequest(Disposable d) {
                //绑定请求
                disposables.add(d);
                if (getView() != null) {
                    getView().showLoading(MyApplication.getInstance().getString(R.string.deleting_in_progress));
                }
            }

            @Override
            public void endRequest() {
                if (getView() != null) {
                    getView().hideLoading();
                }
            }

            @Override
            public void onSuccess(String data) {
                if (getView() != null) {
                    getView().showSuccessToast(MyApplication.getInstance().getString(R.string.delete_successfully));
                    getView().deletePackSuccess(position);
                }
            }

            @Override
            public void onError(int errorCode, String message) {
                if (getView() != null) {
                    getView().showFailedToast(message);
                }
            }

            @Override
            public void onFailed(int failCode, String message) {
                if (getView() != null) {
                    getView().showFailedToast(message);
                }
            }

        });
    }

    @Override
    public void bindVoicePanelPacket(String familyId, String electricId, String packId, int position) {
        // Binding shows no loading dialog, so endRequest has nothing to hide; on success the
        // captured position goes to bindVoicePanelPacketSuccess.
        panelModel.doBindVoicePanelPacket(familyId, electricId, packId, new BaseObserver<String>() {

            @Override
            public void startRequest(Disposable d) {
                //绑定请求
                disposables.add(d);
            }

            @Override
            public void endRequest() {
            }

            @Override
            public void onSuccess(String data) {
                if (getView() != null) {
                    getView().showSuccessToast(MyApplication.getInstance().getString(R.string.binding_successful));
                    getView().bindVoicePanelPacketSuccess(position);
                }
            }

            @Override
            public void onError(int errorCode, String message) {
                if (getView() != null) {
                    getView().showFailedToast(message);
                }
            }

            @Override
            public void onFailed(int failCode, String message) {
                if (getView() != null) {
                    getView().showFailedToast(message);
                }
            }

        });
    }

    /**
     * 获取语音包列表
     */
    @Override
    public void getVoicePanelPacket(String appElectricId) {
        // The second argument is always 1 here. endRequest reports the end of the load to the view
        // separately from the success, empty and error callbacks below.
        panelModel.doGetVoicePanelPacket(appElectricId, 1, new BaseObserver<String>() {

            @Override
            public void startRequest(Disposable d) {
                //绑定请求
                disposables.add(d);
            }

            @Override
            public void endRequest() {
                if (getView() != null) {
                    getView().getVoicePanelPacketFinish();
                }
            }

            @Override
            public void onSuccess(String data) {
                try {
                    // The payload is an AES-encrypted JSON array that is decrypted before parsing.
                    // Each element becomes one VoicePacketBean with hostVersion, libName and
                    // libraryId, and missing keys take the opt defaults.
                    JSONArray jsonArray = new JSONArray(aesUtils.decrypt(data));
                    List<VoicePacketBean> list = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.optJSONObject(i);
                        VoicePacketBean bean = new VoicePacketBean();
                        bean.setHostVersion(object.optString("hostVersion"));
                        bean.setLibName(object.optString("libName"));
                        bean.setLibraryId(object.optInt("libraryId"));
                        list.add(bean);
                    }
                    if (getView() != null) {
                        getView().showContentView();
                        getView().getVoicePanelPacketSuccess(list);
                    }
                } catch (JSONException e) {
                    // If parsing throws, only the stack trace is printed and neither view callback
                    // in this block runs.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int errorCode, String message) {
                // An onError result shows the empty layout with the message, not the error layout.
                if (getView() != null) {
                    //获取失败 - 显示空布局
                    getView().showEmptyView(message);
                }
            }

            @Override
            public void onFailed(int failCode, String message) {
                // failCode 2 takes the success path with a null list, so the content view stays
                // visible. Any other code, for example 1, shows the error layout with the message.
                if (failCode == 2) {
                    if (getView() != null) {
                        getView().showContentView();
                        getView().getVoicePanelPacketSuccess(null);
                    }
                } else {
                    if (getView() != null) {
                        getView().showErrorView(message);
                    }
                }
            }

        });
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        // Clearing disposes every request still running, so none of their callbacks reach a
        // destroyed view.
        super.onDestroy(owner);
        if (disposables != null) {
            disposables.clear();
        }
    }

}
