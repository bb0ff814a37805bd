/*
 * Runs the four family requests through FamilyModel and turns each BaseObserver callback into View
 * calls. Every request adds its Disposable to one CompositeDisposable, which onDestroy clears, and
 * every callback checks getView() for null before touching the screen. The details request
 * decrypts its response with the CLOUD AESUtils instance and parses the member array into
 * FamilyUserBean objects. Delete, quit and rename only show a loading dialog, a toast and a
 * success callback.
 */
package com.calletor.solaiot.module.mine.family.details;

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

public class FamilyPresenter extends BasePresenter<FamilyContract.View> implements FamilyContract.Presenter {

    /**
     * Performs the network requests; the presenter only supplies ids and an observer.
     */
    public final FamilyModel model = new FamilyModel();

    /**
     * Decrypts the details response before JSON parsing; obtained once for each presenter.
     */
    public final AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);

    /**
     * Collects the Disposable from each startRequest so onDestroy can cancel every in-flight
     * request at once.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void familyDetails(String appFamilyId) {
        model.doFamilyDetails(appFamilyId, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
                if (getView() != null) {
                    // Uses the full-area loading view, unlike the loading dialog used by the other
                    // three requests.
                    getView().showLoadingView();
                }
            }

            @Override
            public void onSuccess(String result) {
                try {
                    // A JSONException here is logged and the error view is shown.
                    JSONObject jsonObject = new JSONObject(aesUtils.decrypt(result));
                    // optJSONArray returns null when the key is missing or not an array. In that
                    // case no view method is called, and with endRequest empty the loading view
                    // from startRequest stays.
                    JSONArray familyUserList = jsonObject.optJSONArray("appFamilyUserList");
                    if (familyUserList != null) {
                        ArrayList<FamilyUserBean> resultList = new ArrayList<>();
                        for (int i = 0; i < familyUserList.length(); i++) {
                            JSONObject object = familyUserList.optJSONObject(i);
                            //解析家庭成员
                            FamilyUserBean familyUserBean = new FamilyUserBean();
                            familyUserBean.setCreateTime(object.optString("createTime"));
                            familyUserBean.setFamilyNickName(object.optString("familyNickName"));
                            // Missing fields fall back to the optXxx defaults, so an absent
                            // familyUserId or roleType becomes 0.
                            familyUserBean.setFamilyUserId(object.optInt("familyUserId"));
                            familyUserBean.setRoleType(object.optInt("roleType"));
                            familyUserBean.setNickName(object.optString("nickName"));
                            familyUserBean.setPhone(object.optString("phone"));
                            resultList.add(familyUserBean);
                        }

                        if (getView() != null) {
                            // The content view is switched in before the list is handed over, and
                            // the array order becomes the display order.
                            getView().showContentView();
                            getView().familyDetailsResult(resultList);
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
            public void onFailed(int code, String msg) {
                // onFailed shows the error view, which offers retry in FamilyActivity, while
                // onError below shows the no-network view; both pass the message through.
                if (getView() != null) {
                    getView().showErrorView(msg);
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null) {
                    getView().showNoNetworkView(msg);
                }
            }

            // Kept empty: the status view is switched only in onSuccess, onFailed and onError.
            @Override
            public void endRequest() {

            }
        });
    }

    @Override
    public void deleteFamily(String appFamilyId, String familyUserId) {
        model.doDeleteFamily(appFamilyId, familyUserId, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
                if (getView() != null) {
                    // A loading dialog with a progress message; endRequest hides it whatever the
                    // outcome.
                    getView().showLoading(MyApplication.getInstance().getString(R.string.deleting_in_progress));
                }
            }

            @Override
            public void onSuccess(String result) {
                // The response body is not read, so any onSuccess counts as a completed delete.
                if (getView() != null) {
                    getView().showSuccessToast(MyApplication.getInstance().getString(R.string.delete_successfully));
                    getView().deleteFamilySuccess();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (getView() != null) {
                    getView().showFailedToast(msg);
                }
            }

            @Override
            public void onError(int code, String msg) {
                // Failure and error are treated alike here, as a toast with the message.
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
    public void quitFamily(String appFamilyId, String familyUserId) {
        // Mirrors deleteFamily, with its own progress and success messages and quitFamilySuccess
        // as the callback.
        model.doQuitFamily(appFamilyId, familyUserId, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
                if (getView() != null) {
                    getView().showLoading(MyApplication.getInstance().getString(R.string.exiting_in_progress));
                }
            }

            @Override
            public void onSuccess(String result) {
                if (getView() != null) {
                    getView().showSuccessToast(MyApplication.getInstance().getString(R.string.exit_successful));
                    getView().quitFamilySuccess();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (getView() != null) {
                    getView().showFailedToast(msg);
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
    public void modifyFamilyName(String appFamilyId, String familyUserId, String commonName) {
        model.doModifyFamilyName(appFamilyId, familyUserId, commonName, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
                if (getView() != null) {
                    getView().showLoading(MyApplication.getInstance().getString(R.string.modify_ing));
                }
            }

            @Override
            public void onSuccess(String result) {
                if (getView() != null) {
                    getView().showSuccessToast(MyApplication.getInstance().getString(R.string.modify_success));
                    // Passes back the name that was sent, not a value from the response, so the
                    // screen shows exactly what the user typed.
                    getView().modifyFamilyNameSuccess(commonName);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (getView() != null) {
                    getView().showFailedToast(msg);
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
        super.onDestroy(owner);
        if (disposables != null) {
            // clear disposes every collected request; the getView() checks still cover any
            // callback that runs after the view is gone.
            disposables.clear();
        }
    }
}
