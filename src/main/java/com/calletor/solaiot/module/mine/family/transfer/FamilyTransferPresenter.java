/*
 * Loads a family's member list for the transfer screen and delivers it to the view.
 * getFamilyDetails sends the family's appFamilyId through FamilyModel. The encrypted response is
 * decrypted with the CLOUD AES instance and parsed into FamilyUserBean objects, leaving out the
 * family's own user. Each request's Disposable is kept in one CompositeDisposable that onDestroy
 * clears. Every view call checks getView() first, so late responses after detachment are dropped.
 */
package com.calletor.solaiot.module.mine.family.transfer;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.bean.family.FamilyBean;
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

/**
 * @description: 家庭转移逻辑实现
 */
public class FamilyTransferPresenter extends BasePresenter<FamilyTransferContract.View>
        implements FamilyTransferContract.Presenter {
    public final FamilyModel familyModel;

    public final AESUtils aesUtils;

    /**
     * Collects the Disposable of every request so that onDestroy can cancel any that are still
     * pending.
     */
    public final CompositeDisposable disposables;

    public FamilyTransferPresenter() {
        familyModel = new FamilyModel();
        aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
        disposables = new CompositeDisposable();
    }

    @Override
    public void getFamilyDetails(FamilyBean familyBean) {
        // The family id is sent as a decimal string, for example appFamilyId 9 becomes "9".
        familyModel.doFamilyDetails(String.valueOf(familyBean.getAppFamilyId()), new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable disposable) {
                disposables.add(disposable);
            }

            @Override
            public void endRequest() {
                // Called once a request has ended, so the view can stop its refresh animation.
                if (getView() != null) {
                    getView().getFamilyDetailsFinish();
                }
            }

            @Override
            public void onSuccess(String responseBody) {
                try {
                    // A JSON failure prints the trace and shows the error view.
                    JSONObject jsonObject = new JSONObject(aesUtils.decrypt(responseBody));
                    // When the response has no appFamilyUserList array, the view receives neither
                    // content nor a result.
                    JSONArray jsonArray = jsonObject.optJSONArray("appFamilyUserList");

                    if (jsonArray != null) {
                        ArrayList<FamilyUserBean> familyUserBeans = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject itemObject = jsonArray.optJSONObject(i);
                            //跳过当前家庭用户
                            if (familyBean.getFamilyUserBean().getFamilyUserId() == itemObject.optInt("familyUserId")) {
                                continue;
                            }
                            FamilyUserBean familyUserBean = new FamilyUserBean();
                            familyUserBean.setCreateTime(itemObject.optString("createTime"));
                            familyUserBean.setFamilyNickName(itemObject.optString("familyNickName"));
                            // A missing familyUserId becomes 0 through optInt, and missing strings
                            // become empty.
                            familyUserBean.setFamilyUserId(itemObject.optInt("familyUserId"));
                            familyUserBean.setRoleType(itemObject.optInt("roleType"));
                            familyUserBean.setNickName(itemObject.optString("nickName"));
                            familyUserBean.setPhone(itemObject.optString("phone"));

                            familyUserBeans.add(familyUserBean);
                        }

                        if (getView() != null) {
                            // Content is shown before the new list is delivered, and an empty list
                            // still reaches the view, which then shows its empty state.
                            getView().showContentView();
                            getView().getFamilyDetailsResult(familyUserBeans);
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
            public void onFailed(int errorCode, String errorMsg) {
                if (getView() != null) {
                    // The server answered with a failure, so the error view shows its message.
                    getView().showErrorView(errorMsg);
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                if (getView() != null) {
                    // The request itself failed, so the no-network view is shown instead of the
                    // error view.
                    getView().showNoNetworkView(errorMsg);
                }
            }
        });
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        super.onDestroy(owner);
        if (disposables != null) {
            // Clearing disposes every tracked request while keeping the container usable.
            disposables.clear();
        }
    }
}
