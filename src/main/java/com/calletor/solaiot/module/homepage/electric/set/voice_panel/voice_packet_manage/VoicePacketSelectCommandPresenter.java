/*
 * Submits a set of voice commands to be added and loads pages of voice command templates, passing
 * each outcome to the attached view. Both requests go through VoicePanelModel with a BaseObserver.
 * Each observer puts its disposable into the shared CompositeDisposable in startRequest, and
 * onDestroy clears that container. Every callback checks getView() for null first, because a
 * response can arrive after the view has been detached. Template responses arrive AES-encrypted
 * and are decrypted with the AESUtils instance for CLOUD before they are turned into
 * VoicePacketCommandBean items.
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

public class VoicePacketSelectCommandPresenter extends BasePresenter<VoicePacketSelectCommandContract.View> implements VoicePacketSelectCommandContract.Presenter {

    /**
     * Performs the network calls; the presenter only supplies parameters and an observer.
     */
    public final VoicePanelModel model = new VoicePanelModel();

    /**
     * AES加密解密工具类
     */
    public final AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);

    /**
     * 管理观察者
     */
    public final CompositeDisposable disposables = new CompositeDisposable();


    /**
     * Passes the family id, appliance id, type and chosen beans to the model as given. Because
     * hideLoading sits in endRequest rather than in the outcome callbacks, the loading text shown
     * at start is hidden by a single path.
     */
    @Override
    public void addCommand(int appFamilyId, int appElectricIds, int type, List<VoicePacketCommandBean> list) {
        model.doAddCommand(appFamilyId, appElectricIds, type, list, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                // Registering the disposable here is what lets onDestroy cancel this request.
                disposables.add(d);
                if (getView() != null) {
                    getView().showLoading(MyApplication.getInstance().getString(R.string.adding_in));
                }
            }

            @Override
            public void onSuccess(String s) {
                if (getView() != null) {
                    getView().showSuccessToast(MyApplication.getInstance().getString(R.string.add_success));
                    // Runs only while a view is attached; if the view is gone, the success is
                    // dropped without notice.
                    getView().addCommandSuccess();
                }
            }

            @Override
            public void onFailed(int e, String s) {
                if (getView() != null) {
                    getView().showFailedToast(s);
                }
            }

            @Override
            public void onError(int e, String s) {
                // Errors and server failures are treated the same here: both only show the message
                // as a toast.
                if (getView() != null) {
                    getView().showFailedToast(s);
                }
            }

            @Override
            public void endRequest() {
                if (getView() != null) {
                    getView().hideLoading();
                }
            }
        });
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        if (disposables != null) {
            // RxJava's clear() disposes every request added in startRequest, so no callback
            // reaches a finished view; unlike dispose(), it leaves the container usable.
            disposables.clear();
        }
    }

    @Override
    public void getListVoiceTemplate(int appFamilyId, int appPacketId, int page) {
        // The model call receives page before appPacketId, the reverse of this method's parameter
        // order.
        model.doGetListVoiceTemplate(appFamilyId, page, appPacketId, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(String response) {
                try {
                    // The response body is AES-encrypted JSON and must be decrypted before
                    // parsing. A JSONException is printed and the error view is shown.
                    JSONObject encryptJson = new JSONObject(aesUtils.decrypt(response));
                    //分页对象
                    JSONObject searchJson = encryptJson.optJSONObject("search");
                    // The view gets a result only when both the search object and itemList are
                    // present; if either is missing, onSuccess changes nothing on screen.
                    if (searchJson != null) {
                        // optBoolean yields false when isNext is absent, which stops further
                        // paging.
                        boolean hasNext = searchJson.optBoolean("isNext");
                        JSONArray array = encryptJson.optJSONArray("itemList");
                        if (array != null) {
                            List<VoicePacketCommandBean> commandBeanList = new ArrayList<>();
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject commandObject = array.optJSONObject(i);
                                VoicePacketCommandBean commandBean = new VoicePacketCommandBean();
                                // Only the command text is copied from each item; the bean's other
                                // fields keep their constructed values.
                                commandBean.setCommandName(commandObject.optString("command"));
                                commandBeanList.add(commandBean);
                            }
                            if (getView() != null) {
                                // Switching to the content view first replaces any loading or
                                // error status before the rows are delivered.
                                getView().showContentView();
                                getView().getListVoiceTemplateSuccess(hasNext, commandBeanList);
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
            public void onFailed(int e, String s) {
                if (getView() != null) {
                    // 错误码2表示列表为空
                    if (e == 2) {
                        getView().showContentView();
                        getView().getListVoiceTemplateEmpty();
                    } else {
                        getView().showErrorView(s);
                    }
                }
            }

            @Override
            public void onError(int e, String s) {
                if (getView() != null) {
                    // Request-level errors show the no-network view, while server-reported
                    // failures go through onFailed.
                    getView().showNoNetworkView(s);
                }
            }

            @Override
            public void endRequest() {
                if (getView() != null) {
                    // Lets the view stop its pull indicators no matter how the request ended.
                    getView().getListVoiceTemplateFinish();
                }
            }
        });
    }
}
