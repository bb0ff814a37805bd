/*
 * Fetches one page of voice panel log through VoicePanelModel, decrypts the reply with the cloud
 * AES instance, and flattens its nested JSON into VoicePanelLogBean rows for the view. Each
 * request's Disposable goes into one shared CompositeDisposable, which onDestroy clears. Every
 * callback checks getView() for null, so a reply that arrives after the view detaches touches
 * nothing.
 */
package com.calletor.solaiot.module.homepage.electric.set.voice_panel.set;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.bean.voice_panel.VoicePanelLogBean;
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

public class VoicePanelLogPresenter extends BasePresenter<VoicePanelLogContract.View> implements VoicePanelLogContract.Presenter {
    public final VoicePanelModel model = new VoicePanelModel();

    public final AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);

    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void getVoicePanelLog(String familyId, String electricId, int page, String startDate, String endDate) {
        model.doVoicePanelLog(familyId, electricId, page, startDate, endDate, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                // Collected so onDestroy can cancel requests that are still pending.
                disposables.add(d);
            }

            @Override
            public void endRequest() {
                // Lets the view stop its refresh and load-more spinners once the model reports
                // that the request has ended.
                if (getView() != null) {
                    getView().getVoicePanelLogFinish();
                }
            }

            @Override
            public void onSuccess(String data) {
                String decrypt = aesUtils.decrypt(data);
                try {
                    // Expected shape is an object with search.isNext and an itemList of groups,
                    // each holding a listDate array of entries with result, itemDate and itemTime.
                    // If search or itemList is missing, the view receives nothing.
                    JSONObject jsonObject = new JSONObject(decrypt);
                    JSONObject search = jsonObject.optJSONObject("search");
                    if (search != null) {
                        boolean isNext = search.optBoolean("isNext");
                        JSONArray itemList = jsonObject.optJSONArray("itemList");
                        if (itemList != null) {
                            List<VoicePanelLogBean> voicePanelLogBeanList = new ArrayList<>();
                            // Flattens the groups in order; for example, groups with 3 and 2
                            // entries become 5 beans, the first group's entries first.
                            for (int i = 0; i < itemList.length(); i++) {
                                JSONObject itemListPos = itemList.optJSONObject(i);
                                JSONArray listDate = itemListPos.optJSONArray("listDate");
                                // Groups without a listDate array are skipped and add no rows.
                                if (listDate == null) {
                                    continue;
                                }

                                for (int j = 0; j < listDate.length(); j++) {
                                    JSONObject listDatePos = listDate.optJSONObject(j);
                                    // optString returns an empty string for a missing key, so
                                    // absent fields become empty text rather than null.
                                    String result = listDatePos.optString("result");
                                    String itemDate = listDatePos.optString("itemDate");
                                    String itemTime = listDatePos.optString("itemTime");
                                    VoicePanelLogBean voicePanelLogBean = new VoicePanelLogBean();
                                    voicePanelLogBean.setContent(result);
                                    voicePanelLogBean.setDate(itemDate);
                                    voicePanelLogBean.setTime(itemTime);
                                    voicePanelLogBeanList.add(voicePanelLogBean);
                                }
                            }

                            if (getView() != null) {
                                // An itemList with no entries still reaches here and delivers an
                                // empty list together with the isNext flag.
                                getView().showContentView();
                                getView().getVoicePanelLogResult(isNext, voicePanelLogBeanList);
                            }
                        }
                    }
                } catch (JSONException e) {
                    // Malformed decrypted text is only logged; no rows are delivered to the view.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (getView() != null) {
                    // A failure code of 2 shows the empty-data view in the list instead of the
                    // error view.
                    if (code == 2) {
                        getView().showContentView();
                        getView().getVoicePanelLogEmpty();
                    } else {
                        getView().showErrorView(msg);
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null) {
                    // Transport-level errors show the no-network view with the message.
                    getView().showNoNetworkView(msg);
                }
            }
        });
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        if (disposables != null) {
            // clear() disposes the pending requests, so their callbacks stop, and leaves the
            // container usable for later additions.
            disposables.clear();
        }
    }
}
