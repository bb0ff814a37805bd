/*
 * Loads and edits the command templates of one voice packet for a details view, forwarding each
 * result through the view's callbacks. All four requests go through VoicePanelModel with a
 * BaseObserver whose startRequest adds the request's Disposable to one shared CompositeDisposable,
 * and onDestroy clears it. Every callback checks getView() for null, since the view may be
 * detached before a response arrives. Add, modify and delete share one shape: a loading dialog on
 * start, a toast on the outcome and hideLoading at the end. Only the list response is decrypted
 * and parsed.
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

public class VoicePacketDetailsPresenter extends BasePresenter<VoicePacketDetailsContract.View> implements VoicePacketDetailsContract.Presenter {

    public final VoicePanelModel voicePanelModel = new VoicePanelModel();
    /**
     * The CLOUD instance is used only in getListVoiceTemplate; the other requests never read their
     * response body.
     */
    public final AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void getListVoiceTemplate(int familyId, int page, int libraryId) {
        voicePanelModel.doGetListVoiceTemplate(familyId, libraryId, page, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(String response) {
                try {
                    // The body is decrypted before JSON parsing, so a decrypted text that is not a
                    // JSON object throws JSONException and ends in the catch below.
                    JSONObject object = new JSONObject(aesUtils.decrypt(response));
                    JSONObject search = object.optJSONObject("search");
                    // If "search" or "itemList" is absent, no success, empty or error callback
                    // reaches the view from here. If parsing throws, the error view is shown.
                    if (search != null) {
                        // isNext tells the view whether another page exists; optBoolean yields
                        // false when the key is missing, so a response without it ends paging.
                        boolean isNext = search.optBoolean("isNext");
                        JSONArray array = object.optJSONArray("itemList");
                        if (array != null) {
                            List<VoicePacketCommandBean> list = new ArrayList<>();
                            for (int i = 0; i < array.length(); i++) {
                                // optString and optInt give "" and 0 for missing keys, so an item
                                // lacking a field still becomes a bean holding those defaults.
                                JSONObject json = array.optJSONObject(i);
                                VoicePacketCommandBean bean = new VoicePacketCommandBean();
                                bean.setCommandName(json.optString("command"));
                                bean.setLibraryId(json.optInt("libraryId"));
                                bean.setCommandTemplateId(json.optInt("commandTemplateId"));
                                list.add(bean);
                            }
                            // The content view is restored before the page is handed over. An
                            // empty itemList still arrives here as a success with an empty list,
                            // unlike code 2 in onFailed.
                            if (getView() != null) {
                                getView().showContentView();
                                getView().getListVoiceTemplateSuccess(isNext, list);
                            }
                            return;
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
            public void onFailed(int code, String message) {
                if (getView() != null) {
                    // Code 2 leads to the content view plus the empty callback instead of the
                    // error view; e.g. code 5 would show the server message as an error.
                    if (code == 2) {
                        //查询结果为空
                        getView().showContentView();
                        getView().getListVoiceTemplateEmpty();
                    } else {
                        getView().showErrorView(message);
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null) {
                    // Unlike onFailed, onError is shown with the no-network view carrying msg.
                    getView().showNoNetworkView(msg);
                }
            }

            @Override
            public void endRequest() {
                // The finish callback is separate from success and failure, so the view can end
                // its loading indicator from this one hook.
                if (getView() != null) {
                    getView().getListVoiceTemplateFinish();
                }
            }
        });
    }

    @Override
    public void addCommand(int familyId, int electricId, int libraryId, List<VoicePacketCommandBean> list) {
        voicePanelModel.doAddCommand(familyId, electricId, libraryId, list, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                // Registering the disposable lets onDestroy cancel the add while it is in flight.
                disposables.add(d);
                if (getView() != null) {
                    getView().showLoading(MyApplication.getInstance().getString(R.string.adding_in));
                }
            }

            @Override
            public void onSuccess(String response) {
                if (getView() != null) {
                    getView().showSuccessToast(MyApplication.getInstance().getString(R.string.add_success));
                    // The response body is not read; any onSuccess counts as the whole list having
                    // been added.
                    getView().addCommandSuccess();
                }
            }

            @Override
            public void onFailed(int code, String message) {
                if (getView() != null) {
                    // Failure and error both surface only as a toast; the view's list is left as
                    // it was.
                    getView().showFailedToast(message);
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null) {
                    getView().showFailedToast(msg);
                }
            }

            @Override
            public void endRequest() {
                if (getView() != null) {
                    // Pairs with the showLoading call in startRequest.
                    getView().hideLoading();
                }
            }
        });
    }

    @Override
    public void modifyCommand(int familyId, int electricId, int libraryId, int commandTemplateId, String commandName, int position) {
        // commandName and position are captured by the observer and returned unchanged, so the
        // view can update one row without refetching; e.g. renaming row 3 to "open" ends in
        // modifyCommandSuccess(3, "open").
        voicePanelModel.doModifyCommand(familyId, electricId, libraryId, commandTemplateId, commandName, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
                if (getView() != null) {
                    getView().showLoading(MyApplication.getInstance().getString(R.string.modify_ing));
                }
            }

            @Override
            public void onSuccess(String response) {
                if (getView() != null) {
                    getView().showSuccessToast(MyApplication.getInstance().getString(R.string.modify_success));
                    getView().modifyCommandSuccess(position, commandName);
                }
            }

            @Override
            public void onFailed(int code, String message) {
                if (getView() != null) {
                    getView().showFailedToast(message);
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null) {
                    getView().showFailedToast(msg);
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
    public void deleteCommand(int familyId, int electricId, int libraryId, int commandTemplateId, int position) {
        // As in modifyCommand, position is not sent to the model; it only travels through to
        // deleteCommandSuccess.
        voicePanelModel.doDeleteCommand(familyId, electricId, libraryId, commandTemplateId, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
                if (getView() != null) {
                    getView().showLoading(MyApplication.getInstance().getString(R.string.deleting_in_progress));
                }
            }

            @Override
            public void onSuccess(String response) {
                if (getView() != null) {
                    getView().showSuccessToast(MyApplication.getInstance().getString(R.string.delete_successfully));
                    getView().deleteCommandSuccess(position);
                }
            }

            @Override
            public void onFailed(int code, String message) {
                if (getView() != null) {
                    getView().showFailedToast(message);
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null) {
                    getView().showFailedToast(msg);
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
        // super.onDestroy runs first; clear() then disposes every request added in startRequest,
        // and unlike dispose it leaves the composite able to take new ones.
        super.onDestroy(owner);
        if (disposables != null) {
            disposables.clear();
        }
    }
}
