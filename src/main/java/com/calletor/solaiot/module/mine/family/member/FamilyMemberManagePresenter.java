/*
 * Runs the network calls for member management and turns their results into view callbacks.
 * familyDetails decrypts the response, builds FamilyUserBean objects from its appFamilyUserList
 * array and hands them to the view. moveFamily shows a loading dialog, reports success with the
 * confirmed member id and toasts any failure. Each request's Disposable goes into one
 * CompositeDisposable, which is cleared when the lifecycle owner is destroyed. Every callback
 * checks getView() first, so a response that arrives with no view attached does nothing.
 */
package com.calletor.solaiot.module.mine.family.member;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.bean.family.FamilyUserBean;
import com.calletor.solaiot.model.FamilyModel;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FamilyMemberManagePresenter extends BasePresenter<FamilyMemberManageContract.View> implements FamilyMemberManageContract.Presenter {

    public final FamilyModel familyModel;
    public final AESUtils aesUtils;
    public final CompositeDisposable disposables;

    public FamilyMemberManagePresenter() {
        familyModel = new FamilyModel();
        // The CLOUD instance decrypts the family-detail response body in familyDetails.
        aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
        // Holds the subscription of every request started here, so onDestroy can dispose all of
        // them at once.
        disposables = new CompositeDisposable();
    }

    @Override
    public void familyDetails(String appFamilyId) {
        familyModel.doFamilyDetails(appFamilyId, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(String data) {
                // The response body arrives encrypted and must be decrypted before it can be
                // parsed as JSON.
                String jsonData = aesUtils.decrypt(data);
                try {
                    JSONObject jsonObject = new JSONObject(jsonData);
                    // optJSONArray gives null when the key is missing or is not an array. In that
                    // case no view method is called, and the loading or refresh state is ended
                    // only by endRequest.
                    JSONArray jsonArray = jsonObject.optJSONArray("appFamilyUserList");
                    if (jsonArray != null) {
                        ArrayList<FamilyUserBean> familyUserBeans = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object = jsonArray.optJSONObject(i);
                            FamilyUserBean familyUserBean = new FamilyUserBean();
                            // The opt getters fall back to defaults instead of throwing. A missing
                            // string becomes "" and a missing number becomes 0, so an entry
                            // without familyUserId gets id 0.
                            familyUserBean.setCreateTime(object.optString("createTime"));
                            familyUserBean.setFamilyNickName(object.optString("familyNickName"));
                            familyUserBean.setFamilyUserId(object.optInt("familyUserId"));
                            familyUserBean.setRoleType(object.optInt("roleType"));
                            familyUserBean.setNickName(object.optString("nickName"));
                            familyUserBean.setPhone(object.optString("phone"));
                            familyUserBeans.add(familyUserBean);
                        }
                        // The view switches to content before it gets the list, which clears any
                        // loading or error view shown by retry.
                        if (getView() != null) {
                            getView().showContentView();
                            getView().familyDetailsResult(familyUserBeans);
                        }
                    }
                } catch (JSONException e) {
                    // Malformed JSON is logged and the error view is shown.
                    e.printStackTrace();
                    if (getView() != null) {
                        getView().showErrorView(e.getMessage());
                    }
                }
            }

            // onError shows the no-network view and onFailed shows the general error view, each
            // with the message it received.
            @Override
            public void onError(int code, String msg) {
                if (getView() != null) {
                    getView().showNoNetworkView(msg);
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                if (getView() != null) {
                    getView().showErrorView(errorMsg);
                }
            }

            @Override
            public void endRequest() {
                // Runs after the outcome callbacks and lets the view stop its refresh spinner.
                if (getView() != null) {
                    getView().familyDetailsResultFinish();
                }
            }
        });
    }

    @Override
    public void moveFamily(String appFamilyId, int familyUserId) {
        // The id is sent as a String. The int parameter is kept so onSuccess can hand the same
        // value back to the view.
        familyModel.doMoveFamily(appFamilyId, String.valueOf(familyUserId), new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);

                if (getView() != null) {
                    // The text comes from the application instance because the presenter holds no
                    // Context of its own.
                    getView().showLoading(MyApplication.getInstance().getString(R.string.moving_out));
                }
            }

            @Override
            public void onSuccess(String data) {
                if (getView() != null) {
                    getView().showSuccessToast(MyApplication.getInstance().getString(R.string.successfully_moved_out_of_the_family));
                    // familyUserId is passed back untouched, so the view removes the member the
                    // user confirmed.
                    getView().moveFamilySuccess(familyUserId);
                }
            }

            // Both failure paths only toast the message. The view's list is left unchanged, so the
            // member stays shown.
            @Override
            public void onError(int code, String msg) {
                if (getView() != null) {
                    getView().showFailedToast(msg);
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                if (getView() != null) {
                    getView().showFailedToast(errorMsg);
                }
            }

            @Override
            public void endRequest() {
                // Closes the loading dialog opened in startRequest once the request ends.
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
            // clear disposes every pending request, so no callback reaches the view after
            // destruction.
            disposables.clear();
        }
    }
}
