/*
 * Drives the palm vein screen of a lock by clearing all palm vein entries, deleting one, or
 * loading a page of the list, and reports each outcome to the view. Each call hands a BaseObserver
 * to TTLockModel. The observer's startRequest puts the request's Disposable into one shared
 * CompositeDisposable, and onDestroy clears that set so that any request still running is
 * disposed. List responses arrive encrypted and are decrypted with the cloud AES instance before
 * being parsed into TTLockPalmVeinBean objects. Every callback checks getView() for null before it
 * touches the view.
 */
package com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.palm_vein;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.bean.ttlock.TTLockPalmVeinBean;
import com.calletor.solaiot.model.TTLockModel;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TTLockPalmVeinPresenter extends BasePresenter<TTLockPalmVeinContract.View> implements TTLockPalmVeinContract.Presenter {

    private final TTLockModel model;
    private final AESUtils aesUtils;
    /**
     * All three requests share this set: each startRequest adds to it and onDestroy empties it.
     */
    private final CompositeDisposable disposables;

    public TTLockPalmVeinPresenter() {
        this.model = new TTLockModel();
        // This is the cloud instance, and it is used only to decrypt the list response in
        // getListPalmVein.
        this.aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
        this.disposables = new CompositeDisposable();
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        super.onDestroy(owner);
        // 清空观察者
        if (disposables != null) {
            // clear() disposes every held request but leaves the container usable, so requests can
            // still be started afterwards.
            disposables.clear();
        }
    }

    /**
     * Resets all palm veins of the lock. On success the view is told first and the reset toast
     * follows; the error and failure callbacks both just toast the message they receive.
     */
    @Override
    public void clearPalmVein(int lockId, String token) {
        model.clearPv(lockId, token, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onSuccess(String result) {
                if (getView() != null) {
                    getView().clearPalmVeinSuccess();
                    getView().showToastShort(MyApplication.getInstance().getString(R.string.reset_successful));
                }
            }

            @Override
            public void onError(int code, String message) {
                if (getView() != null) {
                    getView().showToastShort(message);
                }
            }

            @Override
            public void onFailed(int code, String message) {
                if (getView() != null) {
                    getView().showToastShort(message);
                }
            }

            @Override
            public void endRequest() {
                // The loading indicator is hidden in endRequest, separately from the success and
                // failure callbacks.
                if (getView() != null) {
                    getView().hideLoading();
                }
            }
        });
    }

    /**
     * The observer captures pvId and hands it back to deletePalmVeinSuccess so the view knows
     * which entry was removed; delType goes to the model unchanged.
     */
    @Override
    public void deletePalmVein(int lockId, String token, int delType, int pvId) {

        model.doDelPv(lockId, token, delType, pvId, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onSuccess(String result) {
                if (getView() != null) {
                    getView().showToastShort(MyApplication.getInstance().getString(R.string.delete_successfully));
                    getView().deletePalmVeinSuccess(pvId);
                }
            }

            @Override
            public void onError(int code, String message) {
                if (getView() != null) {
                    getView().showToastShort(message);
                }
            }

            @Override
            public void onFailed(int code, String message) {
                if (getView() != null) {
                    getView().showToastShort(message);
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

    /**
     * isLoad is not sent to the model; it is only passed back, untouched, to getListPalmVeinResult
     * with the parsed page.
     */
    @Override
    public void getListPalmVein(int lockId, String token, int pageNo, boolean isLoad) {

        model.doListPv(lockId, token, pageNo, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onSuccess(String result) {
                try {
                    // The raw result is ciphertext and must be decrypted before parsing. A
                    // JSONException from a malformed body is caught below and only printed, so the
                    // view then gets no result for this page.
                    JSONObject jObject = new JSONObject(aesUtils.decrypt(result));
                    JSONObject jObjectSearch = jObject.optJSONObject("search");
                    // If either search or itemList is absent, nothing is delivered to the view for
                    // this response.
                    if (jObjectSearch != null) {
                        // optBoolean yields false when isNext is missing.
                        boolean isNext = jObjectSearch.optBoolean("isNext");
                        JSONArray jArrayItemList = jObject.optJSONArray("itemList");
                        if (jArrayItemList != null) {
                            List<TTLockPalmVeinBean> listPalmVein = new ArrayList<>();
                            for (int i=0; i<jArrayItemList.length(); i++) {
                                JSONObject jObjectItem = jArrayItemList.optJSONObject(i);
                                TTLockPalmVeinBean ttLockPalmVeinBean = new TTLockPalmVeinBean();
                                // The opt getters return 0, 0L or an empty string for absent
                                // fields instead of throwing, so partial items still become beans.
                                ttLockPalmVeinBean.setLockId(jObjectItem.optInt("lockId"));
                                ttLockPalmVeinBean.setName(jObjectItem.optString("name"));
                                ttLockPalmVeinBean.setNumber(jObjectItem.optString("number"));
                                ttLockPalmVeinBean.setId(jObjectItem.optInt("id"));
                                ttLockPalmVeinBean.setType(jObjectItem.optInt("type"));
                                ttLockPalmVeinBean.setStartDate(jObjectItem.optLong("startDate"));
                                ttLockPalmVeinBean.setEndDate(jObjectItem.optLong("endDate"));
                                ttLockPalmVeinBean.setCreateDate(jObjectItem.optLong("createDate"));
                                JSONArray jArrayCyclicConfig = jObjectItem.optJSONArray("cyclicConfig");
                                // An absent or empty cyclicConfig leaves the bean's list unset.
                                // For example, an item whose cyclicConfig is
                                // [{weekDay:1,startTime:480,endTime:1080}] yields one CyclicConfig
                                // holding those three values.
                                if (jArrayCyclicConfig != null && jArrayCyclicConfig.length() > 0) {
                                    List<TTLockPalmVeinBean.CyclicConfig> craftsmanCyclicConfigList = new ArrayList<>();
                                    for (int j=0; j<jArrayCyclicConfig.length(); j++) {
                                        JSONObject jObjectCraftsmanCyclicConfig = jArrayCyclicConfig.optJSONObject(j);
                                        TTLockPalmVeinBean.CyclicConfig craftsmanCyclicConfig = new TTLockPalmVeinBean.CyclicConfig();
                                        craftsmanCyclicConfig.setWeekDay(jObjectCraftsmanCyclicConfig.optInt("weekDay"));
                                        craftsmanCyclicConfig.setStartTime(jObjectCraftsmanCyclicConfig.optInt("startTime"));
                                        craftsmanCyclicConfig.setEndTime(jObjectCraftsmanCyclicConfig.optInt("endTime"));
                                        craftsmanCyclicConfigList.add(craftsmanCyclicConfig);
                                    }
                                    ttLockPalmVeinBean.setCyclicConfigList(craftsmanCyclicConfigList);
                                }
                                listPalmVein.add(ttLockPalmVeinBean);
                            }
                            // The page is delivered in one call only after every item has been
                            // parsed, and then the content view is shown.
                            if (getView() != null) {
                                getView().getListPalmVeinResult(isNext, listPalmVein, isLoad);
                                getView().showContentView();
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int code, String message) {
                if (getView() != null) {
                    // onError swaps in the no-network view carrying the message, rather than
                    // toasting as the other requests do.
                    getView().showNoNetworkView(message);
                }
            }

            @Override
            public void onFailed(int code, String message) {
                // 2是空数据
                if (getView() != null) {
                    // Code 2 is handled as an empty list rather than an error, so the view is told
                    // it is empty and the content view stays visible. Any other code shows the
                    // error view with the message.
                    if (code == 2) {
                        getView().getListPalmVeinEmpty();
                        getView().showContentView();
                    } else {
                        getView().showErrorView(message);
                    }
                }
            }

            @Override
            public void endRequest() {
                if (getView() != null) {
                    // The finish notice comes from endRequest, apart from the result, empty and
                    // error calls above.
                    getView().getListPalmVeinFinish();
                }
            }
        });
    }
}
