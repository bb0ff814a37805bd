/*
 * Runs the network calls behind the voice panel command settings screen through one shared model
 * and forwards progress and results to the attached view. Every request puts its Disposable in one
 * shared container, and onDestroy clears that container so pending replies stop. Adding and
 * deleting show a loading dialog and a toast. The paged command list is decrypted with the cloud
 * AES instance, parsed from JSON into beans, and routed to a content, empty, error or no-network
 * state. Every callback that touches the view first checks getView() for null, so a reply that
 * arrives after the view is gone does nothing to it.
 */
package com.calletor.solaiot.module.homepage.electric.set.voice_panel.command_set;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.bean.voice_panel.VoicePacketCommandBean;
import com.calletor.solaiot.bean.voice_panel.VoicePanelCommandBean;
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
 * 功能描述：语音面板命令设置Presenter
 */
public class VoicePanelCommandSetPresenter extends BasePresenter<VoicePanelCommandSetContract.View> implements VoicePanelCommandSetContract.Presenter {
    public final VoicePanelModel voicePanelModel = new VoicePanelModel();
    /**
     * Cloud-mode AES instance, used in this class only to decrypt the command list reply in
     * voicePanelCommand.
     */
    public final AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
    /**
     * Holds the Disposable of each request started here, so that onDestroy can dispose all of them
     * together.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void addCommand(int appFamilyId, int libraryId, int commandId, List<VoicePacketCommandBean> list) {
        // The ids and the bean list go to the model as given. On success the reply body is
        // ignored: a toast is shown and addCommandSuccess is called.
        voicePanelModel.doAddCommand(appFamilyId, libraryId, commandId, list, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
                if (getView()!=null) {
                    getView().showLoading(MyApplication.getInstance().getString(R.string.adding_in));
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
                    getView().showSuccessToast(MyApplication.getInstance().getString(R.string.add_success));
                    getView().addCommandSuccess();
                }
            }

            // Both failure paths end the same way here: the message is shown as a failure toast.
            @Override
            public void onError(int errorType, String errorMsg) {
                if (getView() != null) {
                    getView().showFailedToast(errorMsg);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (getView() != null) {
                    getView().showFailedToast(msg);
                }
            }
        });
    }

    @Override
    public void deleteVoicePanelElectricCmd(int appFamilyId, int libraryId, int commandId, int electricLibraryId, int index) {
        // The four ids are packed into a JSON body string for the model, while addCommand passes
        // its ids as separate arguments.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("appFamilyId", appFamilyId);
            jsonObject.put("libraryId", libraryId);
            jsonObject.put("commandId", commandId);
            jsonObject.put("electricLibraryId", electricLibraryId);
            voicePanelModel.doDeleteVoicePanelElectricCmd(jsonObject.toString(), new BaseObserver<String>() {
                @Override
                public void startRequest(Disposable d) {
                    disposables.add(d);
                    if (getView()!=null) {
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
                        // index is handed back unchanged to say which row the delete was for;
                        // nothing here checks it against any list.
                        getView().deleteVoicePanelElectricCmdSuccess(index);
                    }
                }

                @Override
                public void onError(int errorType, String errorMsg) {
                    if (getView() != null) {
                        getView().showFailedToast(errorMsg);
                    }
                }

                @Override
                public void onFailed(int code, String msg) {
                    if (getView() != null) {
                        getView().showFailedToast(msg);
                    }
                }
            });
        } catch (JSONException e) {
            // If building the body throws, no request is sent and the view gets no callback.
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        if (disposables != null) {
            // clear() disposes every pending request but leaves the container usable, unlike
            // dispose().
            disposables.clear();
        }
    }

    @Override
    public void voicePanelCommand(String tfAppFamilyId, String tfLibraryId, String tfCommand, int page) {
        // The three string ids and the page number are passed as given. No loading dialog is
        // shown; endRequest calls voicePanelCommandFinish instead, so the view learns that the
        // request has ended.
        voicePanelModel.doVoicePanelCommand(tfAppFamilyId, tfLibraryId, tfCommand, page, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void endRequest() {
                if (getView() != null) {
                    getView().voicePanelCommandFinish();
                }
            }

            @Override
            public void onSuccess(String data) {
                try {
                    // The reply is AES-decrypted before parsing. A result that is not a JSON
                    // object throws, the catch swallows it, and the view gets no success callback.
                    JSONObject jsonObject = new JSONObject(aesUtils.decrypt(data));
                    JSONObject searchObject = jsonObject.optJSONObject("search");
                    // isNext comes from the nested search object, while itemList sits at the top
                    // level. If search or itemList is missing, no result reaches the view.
                    if (searchObject != null) {
                        // optBoolean gives false when isNext is absent, so a missing flag reads as
                        // no further page.
                        boolean isNext = searchObject.optBoolean("isNext");
                        JSONArray itemList = jsonObject.optJSONArray("itemList");
                        if (itemList != null) {
                            List<VoicePanelCommandBean> voicePanelCommandList = new ArrayList<>();
                            for (int i = 0; i < itemList.length(); i++) {
                                JSONObject object = itemList.optJSONObject(i);
                                VoicePanelCommandBean voicePanelCommand = new VoicePanelCommandBean();
                                voicePanelCommand.setCommand(object.optString("command"));
                                // Missing numeric fields become 0 through optInt rather than
                                // throwing.
                                voicePanelCommand.setCommandId(object.optInt("commandId"));
                                voicePanelCommand.setCountDevice(object.optInt("countDevice"));
                                voicePanelCommand.setElectricLibraryId(object.optInt("electricLibraryId"));
                                voicePanelCommand.setLibraryId(object.optInt("libraryId"));
                                // gatewayList is optional. When it is absent, setGatewayList is
                                // never called. When it is present, each element becomes one
                                // Gateway in order, so two entries give a two-item list.
                                JSONArray gatewayArr = object.optJSONArray("gatewayList");
                                if (gatewayArr != null) {
                                    List<VoicePanelCommandBean.Gateway> gatewayList = new ArrayList<>();
                                    for (int il = 0; il < gatewayArr.length(); il++) {
                                        JSONObject gatewayObj = gatewayArr.optJSONObject(il);
                                        VoicePanelCommandBean.Gateway gateway = new VoicePanelCommandBean.Gateway();
                                        // The reply key is the lowercase devid, stored through
                                        // setDevId.
                                        gateway.setDevId(gatewayObj.optString("devid"));
                                        gateway.setGatewaySync(gatewayObj.optInt("gatewaySync"));
                                        gatewayList.add(gateway);
                                    }
                                    voicePanelCommand.setGatewayList(gatewayList);
                                }
                                voicePanelCommandList.add(voicePanelCommand);
                            }
                            if (getView() != null) {
                                // The content state is switched on before the page is delivered.
                                // An empty itemList array also comes this way, as a success with
                                // zero items, not through voicePanelCommandEmpty.
                                getView().showContentView();
                                getView().voicePanelCommandSuccess(isNext, voicePanelCommandList);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int errorType, String errorMsg) {
                if (getView() != null) {
                    // Errors replace the screen with the no-network state instead of showing a
                    // toast as add and delete do.
                    getView().showNoNetworkView(errorMsg);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (getView() != null) {
                    // code 2: no commands
                    if (code==2) {
                        // For code 2 the content view stays and the view is told the list is
                        // empty. Any other code shows the error state with msg.
                        getView().showContentView();
                        getView().voicePanelCommandEmpty();
                    }else {
                        getView().showErrorView(msg);
                    }
                }
            }
        });
    }
}
