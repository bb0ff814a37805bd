/*
 * Serves the function-module screen by asking the account model for the module list and for
 * switching one module on or off, then passing the outcome to the attached view. Both requests add
 * their Disposable to one shared CompositeDisposable, which onDestroy clears, disposing requests
 * still in flight. Every callback checks getView() for null because the view may have been
 * detached before a reply arrives. The list reply is decrypted with the cloud AES instance before
 * it is parsed.
 */
package com.calletor.solaiot.module.mine.set.function_module;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.bean.account.FunctionModuleBean;
import com.calletor.solaiot.model.AccountModel;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FunctionModulePresenter extends BasePresenter<FunctionModuleContract.View> implements FunctionModuleContract.Presenter {

    /**
     * One model, AES helper and disposable container per presenter, all created in the constructor
     * and used by both requests.
     */
    public final AccountModel accountModel;
    public final AESUtils aesUtils;
    public final CompositeDisposable disposables;

    public FunctionModulePresenter() {
        accountModel = new AccountModel();
        aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
        disposables = new CompositeDisposable();
    }

    @Override
    public void getFunctionModuleList() {
        // The loading view shown in startRequest is replaced by the content view on a parsed
        // reply, by the error view on a server failure or unparsable JSON, and by the no-network
        // view when onError fires.
        accountModel.doListFunc(new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
                if (getView() != null) {
                    getView().showLoadingView();
                }
            }

            @Override
            public void onSuccess(String response) {
                try {
                    // The decrypted text must be a JSON array of objects. optInt yields 0 for a
                    // missing key, so a row without "flag" gets flag 0, matches none of the
                    // activity's 1 to 3 branches, and only has its bean updated.
                    JSONArray jsonArray = new JSONArray(aesUtils.decrypt(response));
                    List<FunctionModuleBean> functionModuleBeanList = new ArrayList<>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.optJSONObject(i);
                        FunctionModuleBean bean = new FunctionModuleBean();
                        bean.setComName(jsonObject.optString("comName"));
                        bean.setComFlag(jsonObject.optInt("comFlag"));
                        bean.setFlag(jsonObject.optInt("flag"));
                        functionModuleBeanList.add(bean);
                    }
                    if (getView() != null) {
                        // The list is handed over before switching to the content view, so the
                        // rows are already filled when the content appears.
                        getView().getFunctionModuleListSuccess(functionModuleBeanList);
                        getView().showContentView();
                    }
                } catch (JSONException e) {
                    // Only JSONException is caught here, and its message becomes the error view's
                    // text.
                    e.printStackTrace();
                    if (getView() != null) {
                        getView().showErrorView(e.getMessage());
                    }
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                if (getView() != null) {
                    getView().showErrorView(errorMsg);
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                if (getView() != null) {
                    getView().showNoNetworkView(errorMsg);
                }
            }

            @Override
            public void endRequest() {

            }
        });
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        if (disposables != null) {
            // clear disposes every request still running but keeps the container usable, unlike
            // dispose.
            disposables.clear();
        }
    }

    @Override
    public void setFunctionModule(final int flag, final int comFlag) {
        // No loading view is shown for this request. flag and comFlag are final so the callbacks
        // can hand the same pair back, letting the view find the row by flag.
        accountModel.doFunc(flag, comFlag, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(String response) {
                if (getView() != null) {
                    // The toast is shown before setFunctionModuleSuccess, which for flags 1 to 3
                    // starts MainActivity and finishes the view.
                    getView().showToastShort(MyApplication.getInstance().getString(R.string.setting_successful));
                    getView().setFunctionModuleSuccess(flag, comFlag);
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                if (getView() != null) {
                    // Both failure paths toast the message and report the original pair, so the
                    // view can redraw the row that was toggled.
                    getView().showToastShort(errorMsg);
                    getView().setFunctionModuleFail(flag, comFlag);
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                if (getView() != null) {
                    getView().showToastShort(errorMsg);
                    getView().setFunctionModuleFail(flag, comFlag);
                }
            }

            @Override
            public void endRequest() {

            }
        });
    }
}
