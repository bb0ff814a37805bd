/*
 * Lists, deletes and clears the face credentials of a lock by calling TTLockModel and reporting
 * each outcome to the attached view. Each request passes a BaseObserver whose startRequest adds
 * the Rx subscription to one shared CompositeDisposable, and onDestroy clears that set so pending
 * requests stop once the lifecycle owner is destroyed. The list call decrypts the response with
 * the cloud AES instance and turns the JSON into TTLockFaceBean objects. Delete and clear only
 * report success or pass on the error message. Every callback checks getView() first, because a
 * response can arrive after the view has detached.
 */
package com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.face;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.bean.ttlock.TTLockFaceBean;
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

public class TTLockFacePresenter extends BasePresenter<TTLockFaceContract.View> implements TTLockFaceContract.Presenter {

    /**
     * Shared by all three requests; each call builds a fresh observer, so several requests can be
     * in flight at the same time.
     */
    public final TTLockModel ttLockModel;
    public final AESUtils aesUtils;

    /**
     * Collects the subscription of every request started here so onDestroy can cancel them
     * together.
     */
    public final CompositeDisposable disposables;

    public TTLockFacePresenter() {
        ttLockModel = new TTLockModel();
        aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
        disposables = new CompositeDisposable();
    }

    @Override
    public void getListFace(int door_lockId, String lockData, int pageIndex, boolean hasMore) {
        ttLockModel.doListFace(door_lockId, lockData, pageIndex, new BaseObserver<String>() {
            @Override
            public void endRequest() {
                if ( getView() != null )
                    getView().getListFaceFinish();
            }

            @Override
            public void onError(int errno, String errmsg) {
                if ( getView() != null ){
                    getView().showNoNetworkView(errmsg);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if ( getView() != null ) {
                    // A failure code of 2 is not shown as an error: the view is told the list is
                    // empty and gets the content view instead of the error view.
                    if ( code == 2 ) {
                        getView().getListFaceEmpty();
                        getView().showContentView();
                        return;
                    }
                    getView().showErrorView(msg);
                }
            }

            @Override
            public void startRequest(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onSuccess(String data) {
                try {
                    // The payload is AES-encrypted and is decrypted with the cloud instance before
                    // parsing; unparseable text ends in the JSONException handler below.
                    JSONObject jsonObject = new JSONObject(aesUtils.decrypt(data));
                    JSONObject recordObject = jsonObject.optJSONObject("search");
                    // A response without the search object, or below without itemList, returns
                    // early, so neither getListFaceResult nor showContentView is called for it.
                    if (recordObject == null) return;
                    // isNext is read from the nested search object, not the top level, and is
                    // false when the key is absent.
                    boolean isNext = recordObject.optBoolean("isNext");
                    JSONArray itemListArray = jsonObject.optJSONArray("itemList");
                    if (itemListArray == null) return;
                    List<TTLockFaceBean> lockFaceBeanList = new ArrayList<>();
                    for (int i = 0; i < itemListArray.length(); i++) {
                        JSONObject itemObject = itemListArray.optJSONObject(i);
                        TTLockFaceBean lockFaceBean = new TTLockFaceBean();
                        // The opt getters do not throw on missing keys; an absent field gets the
                        // org.json default for its type instead of failing the whole page.
                        lockFaceBean.setLockId(itemObject.optInt("lockId"));
                        lockFaceBean.setFaceName(itemObject.optString("name"));
                        lockFaceBean.setFaceNumber(itemObject.optString("faceNumber"));
                        lockFaceBean.setFaceId(itemObject.optInt("faceId"));
                        lockFaceBean.setFaceType(itemObject.optInt("type"));
                        lockFaceBean.setStartDate(itemObject.optLong("startDate"));
                        lockFaceBean.setEndDate(itemObject.optLong("endDate"));
                        lockFaceBean.setCreateDate(itemObject.optLong("createDate"));

                        JSONArray cyclicConfigArray = itemObject.optJSONArray("cyclicConfig");
                        // The weekday and time rules are only set when the array has entries; a
                        // face without cyclic rules leaves that list untouched on the bean.
                        if (cyclicConfigArray != null && cyclicConfigArray.length() > 0) {
                            List<TTLockFaceBean.CyclicConfig> cyclicConfigList = new ArrayList<>();
                            for (int j = 0; j < cyclicConfigArray.length(); j++) {
                                JSONObject cyclicConfigObject = cyclicConfigArray.optJSONObject(j);
                                TTLockFaceBean.CyclicConfig cyclicConfig = new TTLockFaceBean.CyclicConfig();
                                cyclicConfig.setWeekDay(cyclicConfigObject.optInt("weekDay"));
                                cyclicConfig.setStartTime(cyclicConfigObject.optInt("startTime"));
                                cyclicConfig.setEndTime(cyclicConfigObject.optInt("endTime"));
                                cyclicConfigList.add(cyclicConfig);
                            }
                            lockFaceBean.setCyclicConfigList(cyclicConfigList);
                        }

                        lockFaceBeanList.add(lockFaceBean);
                    }
                    // The whole page is parsed before the view is touched, so the view receives
                    // one complete list per response.
                    if ( getView() != null ) {
                        getView().getListFaceResult(isNext, lockFaceBeanList, hasMore);
                        getView().showContentView();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        });
    }

    @Override
    public void deleteFace(int door_lockId, String lockData, int faceId, int position) {
        ttLockModel.doDeleteFace(door_lockId, lockData,position, faceId, new BaseObserver<String>() {
            @Override
            public void endRequest() {
                if ( getView() != null )
                    getView().hideLoading();
            }

            @Override
            public void onError(int errno, String errmsg) {
                if ( getView() != null )
                    getView().showToastShort(errmsg);
            }

            @Override
            public void onFailed(int code, String msg) {
                if ( getView() != null )
                    getView().showToastShort(msg);
            }

            @Override
            public void startRequest(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onSuccess(String data) {
                if (getView() != null) {
                    // On success the toast is shown first and then the view is asked to remove the
                    // row at position.
                    getView().showToastShort(MyApplication.getInstance().getString(R.string.delete_successfully));
                    getView().deleteFaceSuccess(position);
                }
            }
        });
    }

    @Override
    public void clearFace(int door_lockId, String lockData) {
        ttLockModel.doClearFace(door_lockId, lockData, new BaseObserver<String>() {
            @Override
            public void endRequest() {
                if ( getView() != null )
                    getView().hideLoading();
            }

            @Override
            public void onError(int errno, String errmsg) {
                if ( getView() != null )
                    getView().showToastShort(errmsg);
            }

            @Override
            public void onFailed(int code, String msg) {
                if ( getView() != null )
                    getView().showToastShort(msg);
            }

            @Override
            public void startRequest(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void onSuccess(String data) {
                if (getView() != null) {
                    getView().clearFaceSuccess();
                    getView().showToastShort(MyApplication.getInstance().getString(R.string.reset_successful));
                }
            }
        });
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        // clear disposes every subscription added by startRequest, which stops further callbacks
        // after destruction while leaving the container usable.
        if (disposables != null) {
            disposables.clear();
        }
    }
}
