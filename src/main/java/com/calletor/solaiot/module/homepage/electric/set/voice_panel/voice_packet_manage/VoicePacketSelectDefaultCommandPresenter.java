/*
 * Presenter for the default-command screen: it creates a voice pack from chosen commands and pages
 * through the default command templates. Both requests go through VoicePanelModel with a
 * BaseObserver whose startRequest adds the request's Disposable to the shared CompositeDisposable,
 * and onDestroy clears that container so pending requests are disposed when the lifecycle owner
 * ends. Template responses arrive as AES-encrypted strings and are decrypted with the CLOUD
 * instance before JSON parsing. Every callback checks getView() for null because the view can be
 * detached before a response arrives.
 */
package com.calletor.solaiot.module.homepage.electric.set.voice_panel.voice_packet_manage;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.bean.voice_panel.VoicePacketCommandBean;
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
 * 文件描述：选择语音面板默认指令页面-业务处理类
 */
public class VoicePacketSelectDefaultCommandPresenter extends BasePresenter<VoicePacketSelectDefaultCommandContract.View> implements VoicePacketSelectDefaultCommandContract.Presenter {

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

    /**
     * Each presenter builds its own model and disposable container; the AES helper is fetched for
     * the CLOUD key set and is used only to decrypt template responses.
     */
    public VoicePacketSelectDefaultCommandPresenter() {
        voicePanelModel = new VoicePanelModel();
        aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
        disposables = new CompositeDisposable();
    }

    /**
     * 新增语音面板默认指令语音面板
     *
     * @param familyId    家庭id
     * @param hostVersion 固件版本
     * @param libName     语音面板名称
     * @param remark      备注
     * @param itemList    数据集合
     */
    @Override
    public void addPack(int familyId, int hostVersion, String libName, String remark, List<VoicePacketCommandBean> itemList) {
        // Note the argument order: remark is passed before libName here, so doSinglePack's own
        // parameter order decides which value becomes which field.
        voicePanelModel.doSinglePack(familyId, hostVersion, remark, libName, itemList, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable disposable) {
                // Registering the request lets onDestroy dispose it if the screen closes before
                // the create call returns.
                disposables.add(disposable);
                if (getView() != null) {
                    // The loading dialog opened here is closed in endRequest below.
                    getView().showLoading(MyApplication.getInstance().getString(R.string.newly_created));
                }
            }

            @Override
            public void onSuccess(String bean) {
                // The response body is not read; success only triggers the toast and the
                // addPackSuccess callback.
                if (getView() != null) {
                    getView().showSuccessToast(MyApplication.getInstance().getString(R.string.created_successfully));
                    getView().addPackSuccess();
                }
            }

            @Override
            public void onError(int code, String errorMessage) {
                // For creation, onError and onFailed are handled the same way: a failure toast
                // with the given message.
                if (getView() != null) {
                    getView().showFailedToast(errorMessage);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (getView() != null) {
                    getView().showFailedToast(msg);
                }
            }

            @Override
            public void endRequest() {
                // Pairs with the showLoading in startRequest.
                if (getView() != null) {
                    getView().hideLoading();
                }
            }
        });
    }

    /**
     * 获取默认语音面板默认指令
     *
     * @param familyId 家庭id
     * @param pageNum  页码
     * @param pageSize 页容量
     */
    @Override
    public void getListVoiceTemplate(int familyId, int pageNum, int pageSize) {
        // pageSize is passed before pageNum, the reverse of this method's parameter order.
        voicePanelModel.doGetListVoiceTemplate(familyId, pageSize, pageNum, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable disposable) {
                // No loading view is shown here, unlike addPack; the view manages its own loading
                // state for list requests.
                disposables.add(disposable);
            }

            @Override
            public void onSuccess(String bean) {
                try {
                    // The decrypted text must be a JSON object; a parse failure falls into the
                    // catch and shows the error view.
                    JSONObject response = new JSONObject(aesUtils.decrypt(bean));
                    JSONObject search = response.optJSONObject("search");
                    // If "search" or "itemList" is absent, neither success nor error reaches the
                    // view, and only the finish callback from endRequest follows.
                    if (search != null) {
                        // optBoolean yields false when the key is missing, so an absent flag is
                        // read as "no next page".
                        boolean isNext = search.optBoolean("isNext");//是否有下一页
                        JSONArray itemList = response.optJSONArray("itemList");//数据
                        if (itemList != null) {
                            List<VoicePacketCommandBean> commandBeans = new ArrayList<>();
                            // Only the "command" field is kept, e.g. itemList
                            // [{"command":"a"},{"command":"b"}] gives two beans named "a" and "b";
                            // a missing field becomes "" through optString.
                            for (int i = 0; i < itemList.length(); i++) {
                                JSONObject command = itemList.optJSONObject(i);
                                VoicePacketCommandBean commandBean = new VoicePacketCommandBean();
                                commandBean.setCommandName(command.optString("command"));
                                commandBeans.add(commandBean);
                            }
                            if (getView() != null) {
                                getView().showContentView();
                                getView().getListVoiceTemplateSuccess(isNext, commandBeans);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (getView() != null) {
                        getView().showErrorView(e.getMessage());
                    }
                }
            }

            @Override
            public void onError(int code, String errorMessage) {
                // A transport-level error shows the no-network view rather than the generic error
                // view.
                if (getView() != null) {
                    getView().showNoNetworkView(errorMessage);
                }
            }

            @Override
            public void onFailed(int code, String errorMessage) {
                if (getView() != null) {
                    // Code 2 is treated as an empty result: the content view stays and the view
                    // gets the empty callback instead of an error.
                    if (code == 2) {
                        getView().showContentView();//空数据
                        getView().getListVoiceTemplateEmpty();
                    } else {
                        getView().showErrorView(errorMessage);
                    }
                }
            }

            @Override
            public void endRequest() {
                if (getView() != null) {
                    // Lets the view end its refresh or load-more state once the request is over.
                    getView().getListVoiceTemplateFinish();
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
            // clear disposes every pending request while leaving the container usable.
            disposables.clear();
        }
    }

}
