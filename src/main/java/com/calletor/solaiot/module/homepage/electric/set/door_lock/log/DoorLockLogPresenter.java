/*
 * Loads one page of a door lock's unlock records through DoorLockModel and turns the encrypted
 * response into OpenDoorLockLogBean rows for the log view. A successful response is decrypted with
 * the AESUtils instance, parsed as JSON and handed over together with its isNext flag. Failure
 * code 2 is treated as an empty result, and other failures switch the view to an error or
 * no-network state. Each request's disposable is kept so that onDestroy can stop callbacks after
 * the screen is gone.
 */
package com.calletor.solaiot.module.homepage.electric.set.door_lock.log;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.bean.door_lock.OpenDoorLockLogBean;
import com.calletor.solaiot.model.DoorLockModel;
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
 * 门锁开锁日志
 */

public class DoorLockLogPresenter extends BasePresenter<DoorLockLogContract.View> implements DoorLockLogContract.Presenter {
    public final DoorLockModel doorLockModel = new DoorLockModel();
    public final AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void getDoorLockOpenLockLog(int page, String appElectricId) {
        doorLockModel.getDoorLockOpenLockLog(page, appElectricId, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                // No loading message is shown here; the view's refresh indicator and status view
                // show progress.
                disposables.add(d);
            }

            @Override
            public void endRequest() {
                if (DoorLockLogPresenter.this.getView() != null) {
                    DoorLockLogPresenter.this.getView().getDoorLockOpenLockLogFinish();
                }
            }

            @Override
            public void onSuccess(String data) {
                try {
                    // The body is ciphertext that is decrypted before parsing; the parsed object
                    // must hold a "search" object with "isNext" and a top-level "itemList" array,
                    // or no rows reach the view.
                    JSONObject jsonObject = new JSONObject(aesUtils.decrypt(data));
                    JSONObject search = jsonObject.optJSONObject("search");
                    if (search != null) {
                        // optBoolean yields false when "isNext" is absent, which stops further
                        // load-more requests.
                        boolean isNext = search.optBoolean("isNext");
                        JSONArray itemList = jsonObject.optJSONArray("itemList");
                        if (itemList != null) {
                            List<OpenDoorLockLogBean> doorLockLogBeanList = new ArrayList<>();
                            JSONObject itemObject;
                            // Each item keeps only authMode and createTime; optInt gives 0 and
                            // optString gives an empty string when a key is missing.
                            for (int i = 0; i < itemList.length(); i++) {
                                itemObject = itemList.optJSONObject(i);
                                OpenDoorLockLogBean doorLockLogBean = new OpenDoorLockLogBean();
                                doorLockLogBean.setAuthMode(itemObject.optInt("authMode"));
                                doorLockLogBean.setCreateTime(itemObject.optString("createTime"));
                                doorLockLogBeanList.add(doorLockLogBean);
                            }
                            if (DoorLockLogPresenter.this.getView() != null) {
                                // showContentView comes first, so a screen left in an error or
                                // loading state shows the list again before rows are added.
                                DoorLockLogPresenter.this.getView().showContentView();

                                DoorLockLogPresenter.this.getView().getDoorLockOpenLockLogResult(isNext, doorLockLogBeanList);
                            }
                        }
                    }
                } catch (JSONException e) {
                    // A parse failure is only logged: the view gets no rows, and the finish
                    // callback from endRequest is what stops the indicators.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (DoorLockLogPresenter.this.getView() != null) {
                    // onError switches to the no-network view with the message, while onFailed
                    // below separates code 2 from other failures.
                    DoorLockLogPresenter.this.getView().showNoNetworkView(msg);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (DoorLockLogPresenter.this.getView() != null) {
                    // Code 2 is not shown as an error: the content stays visible and the adapter
                    // is given its empty-data view.
                    if (code == 2) {
                        DoorLockLogPresenter.this.getView().showContentView();
                        //无更多数据
                        DoorLockLogPresenter.this.getView().getDoorLockOpenLockLogEmpty();
                    } else {
                        DoorLockLogPresenter.this.getView().showErrorView(msg);
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);

        if (disposables != null) {
            // Disposing pending requests after the base teardown keeps their observers from
            // calling back into the destroyed view.
            disposables.clear();
        }
    }
}
