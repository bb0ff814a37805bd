/*
 * Loads a family's member list and transfers a lock to the chosen member, on behalf of
 * TTLockTransferActivity. Family details come back as an encrypted string, which is decrypted with
 * the CLOUD AES instance and mapped to FamilyUserBean objects. The transfer request only needs to
 * report success or failure. Each request registers its Disposable in a shared CompositeDisposable
 * that onDestroy clears. Every view call is guarded, because the view may be detached when a
 * response arrives.
 */
package com.calletor.solaiot.module.homepage.electric.control.ttlock;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.bean.family.FamilyUserBean;
import com.calletor.solaiot.model.FamilyModel;
import com.calletor.solaiot.model.TTLockModel;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TTLockTransferPresenter extends BasePresenter<TTLockTransferContract.View> implements TTLockTransferContract.Presenter {

    public final FamilyModel familyModel = new FamilyModel();
    public final TTLockModel lockModel = new TTLockModel();
    public final AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void getFamilyDetails(int familyId, int familyUserId) {
        // The family id is sent to the model as a string.
        familyModel.doFamilyDetails(String.valueOf(familyId), new BaseObserver<String>() {

            @Override
            public void onError(int code, String failed) {
                // onError shows the no-network view and onFailed shows the error view, each with
                // the message it was given.
                if (getView() != null) {
                    getView().showNoNetworkView(failed);
                }
            }

            @Override
            public void onFailed(int code, String failed) {
                if (getView() != null) {
                    getView().showErrorView(failed);
                }
            }

            @Override
            public void onSuccess(String result) {
                // Decrypts the response and builds the member list. If appFamilyUserList is
                // missing, nothing reaches the view, so the previous list and status view remain.
                // An empty array delivers an empty list, which the activity shows as its empty
                // view. A JSONException shows the error view.
                try {
                    JSONObject jsonObject = new JSONObject(aesUtils.decrypt(result));
                    JSONArray appFamilyUserList = jsonObject.optJSONArray("appFamilyUserList");
                    if (appFamilyUserList != null) {
                        ArrayList<FamilyUserBean> userBeans = new ArrayList<>();
                        for (int i = 0; i < appFamilyUserList.length(); i++) {
                            JSONObject userObject = appFamilyUserList.optJSONObject(i);
                            // Each field falls back to an empty string or 0 when the member object
                            // lacks it.
                            FamilyUserBean userBean = new FamilyUserBean();
                            userBean.setCreateTime(userObject.optString("createTime"));
                            userBean.setFamilyNickName(userObject.optString("familyNickName"));
                            userBean.setFamilyUserId(userObject.optInt("familyUserId"));
                            userBean.setRoleType(userObject.optInt("roleType"));
                            userBean.setNickName(userObject.optString("nickName"));
                            userBean.setPhone(userObject.optString("phone"));
                            userBeans.add(userBean);
                        }
                        if (getView() != null) {
                            // The content view is shown first, and then the adapter is filled.
                            getView().showContentView();
                            getView().getFamilyDetailsResult(userBeans);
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
            public void endRequest() {
                if (getView() != null) {
                    getView().getFamilyDetailsFinish();
                }
            }

            @Override
            public void startRequest(Disposable disposable) {
                disposables.add(disposable);
            }

        });
    }

    @Override
    public void transferLock(int appFamilyId, String lockId, int familyUserId) {
        lockModel.doTransferLock(appFamilyId, lockId, familyUserId, new BaseObserver<String>() {
            @Override
            public void onError(int code, String failed) {
                if (getView() != null) {
                    getView().showFailedToast(failed);
                }
            }

            @Override
            public void onFailed(int code, String failed) {
                if (getView() != null) {
                    getView().showFailedToast(failed);
                }
            }

            @Override
            public void onSuccess(String result) {
                // The toast is shown first, then transferLockSuccess, which opens MainActivity and
                // finishes the screen.
                if (getView() != null) {
                    getView().showSuccessToast(MyApplication.getInstance().getString(R.string.transfer_successful));
                    getView().transferLockSuccess();
                }
            }

            @Override
            public void endRequest() {
                // Hides the loading dialog that startRequest showed.
                if (getView() != null) {
                    getView().hideLoading();
                }
            }

            @Override
            public void startRequest(Disposable disposable) {
                // The request is registered before the loading dialog is shown, so that onDestroy
                // can dispose it.
                disposables.add(disposable);
                if (getView() != null) {
                    getView().showLoading(MyApplication.getInstance().getString(R.string.transferring));
                }
            }
        });
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        // Disposes any family or transfer request still running when the screen is destroyed.
        if (disposables != null) {
            disposables.clear();
        }
    }
}
