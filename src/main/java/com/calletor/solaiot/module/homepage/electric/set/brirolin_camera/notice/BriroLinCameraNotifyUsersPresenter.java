/*
 * Queries and saves which family users a camera notifies. getBriroLinPushAuth decrypts the model's
 * response with the shared cloud AES instance, reads authFlag, brirolinPushId and the user array
 * into BriroLinCameraNotifyUserBean items, and passes them to the view. setBriroLinPushAuth sends
 * the mode and the user array, then reports the outcome with a toast. Each request adds its
 * Disposable to one container that onDestroy clears, and each view call first checks that
 * getView() is not null.
 */
package com.calletor.solaiot.module.homepage.electric.set.brirolin_camera.notice;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.bean.brirolin_camera.BriroLinCameraNotifyUserBean;
import com.calletor.solaiot.model.BriroLinModel;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BriroLinCameraNotifyUsersPresenter extends BasePresenter<BriroLinCameraNotifyUsersContract.View> implements BriroLinCameraNotifyUsersContract.Presenter {

    public final BriroLinModel model;
    public final AESUtils aesUtils;
    /**
     * Shared by both requests; each startRequest adds its Disposable here.
     */
    public final CompositeDisposable disposables;

    public BriroLinCameraNotifyUsersPresenter() {
        this.model = new BriroLinModel();
        this.aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
        disposables = new CompositeDisposable();
    }

    /**
     * 查询摄像头可通知的用户列表
     *
     * @param appFamilyId  家庭id
     * @param electricId   电器id
     * @param electricType 电器类型
     */
    @Override
    public void getBriroLinPushAuth(int appFamilyId, String electricId, String electricType) {
        model.getBriroLinPushAuth(appFamilyId, electricId, electricType, new BaseObserver<String>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                if (getView() != null) {
                    getView().showNoNetworkView(errorMsg);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (getView() != null) {
                    getView().showErrorView(msg);
                }
            }

            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
                // The query shows a full loading view when it starts. showContentView on success
                // or an error view replaces it, so endRequest has nothing to hide.
                if (getView() != null) {
                    getView().showLoadingView();
                }
            }

            @Override
            public void endRequest() {

            }

            @Override
            public void onSuccess(String data) {
                try {
                    // The body is decrypted with the shared aesUtils before parsing. A missing
                    // authFlag or brirolinPushId reads as 0.
                    JSONObject route = new JSONObject(aesUtils.decrypt(data));
                    int authFlag = route.optInt("authFlag");
                    int briroLinPushId = route.optInt("brirolinPushId");
                    JSONArray pushUserList = route.optJSONArray("brirolinPushUserList");
                    if (pushUserList == null) {
                        pushUserList = new JSONArray();
                    }
                    // An absent brirolinPushUserList is read as an empty array. An empty array
                    // still delivers an empty list.
                    if (pushUserList != null) {
                        List<BriroLinCameraNotifyUserBean> list = new ArrayList<>();
                        for (int i = 0; i < pushUserList.length(); i++) {
                            // getJSONObject throws if an element is not an object. Control then
                            // jumps to the catch and the whole list is dropped, so the view gets
                            // no result.
                            JSONObject item = pushUserList.getJSONObject(i);
                            BriroLinCameraNotifyUserBean bean = new BriroLinCameraNotifyUserBean();
                            // Only authIsSet, phone and userId are copied; a missing authIsSet or
                            // userId reads as 0.
                            bean.setAuthIsSet(item.optInt("authIsSet"));
                            bean.setPhone(item.optString("phone"));
                            bean.setUserId(item.optInt("userId"));
                            list.add(bean);
                        }
                        if (getView() != null) {
                            getView().showContentView();
                            // brirolinPushId is passed through unchanged, together with authFlag
                            // and the list.
                            getView().getBriroLinPushAuthResult(briroLinPushId,authFlag,list);
                        }
                    }
                } catch (JSONException e) {
                    // A parse failure is only printed, and the view keeps the loading view that
                    // startRequest showed.
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        // super.onDestroy runs before clear, which disposes every tracked request and leaves the
        // container usable.
        super.onDestroy(owner);
        if (disposables != null) {
            disposables.clear();
        }
    }

    /**
     * 设置摄像头可通知的用户
     *
     * @param appFamilyId  家庭id
     * @param electricId   电器id
     * @param electricType 电器类型
     * @param authFlag     1, 全员通知 2, 自定义
     * @param userList     用户列表
     */
    @Override
    public void setBriroLinPushAuth(int appFamilyId, String electricId, String electricType, int authFlag, JSONArray userList) {
        // userList is sent as the activity built it, which in all-users mode is an empty array.
        model.setBriroLinPushAuth(appFamilyId, electricId, electricType, authFlag, userList, new BaseObserver<String>() {
            @Override
            public void onError(int errorCode, String errorMsg) {
                // Failures only toast, so the activity stays open and the user can save again.
                if (getView() != null) {
                    getView().showToastShort(errorMsg);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (getView() != null) {
                    getView().showToastShort(msg);
                }
            }

            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
                // Saving shows a loading dialog with the saving text, and endRequest hides it
                // again.
                if (getView() != null) {
                    getView().showLoading(MyApplication.getInstance().getString(R.string.saving_in_progress));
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
                    // The success callback runs before the toast; in the activity it posts an
                    // event and calls finish.
                    getView().setBriroLinPushAuthSuccess();
                    getView().showToastShort(MyApplication.getInstance().getString(R.string.saved_successfully));
                }
            }
        });
    }
}
