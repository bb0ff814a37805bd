/*
 * Runs the gateway detail, rename and delete requests through TTLockModel and turns each observer
 * callback into view calls. Each request's startRequest adds its Disposable to one
 * CompositeDisposable, which onDestroy clears. Every callback checks getView() for null because
 * the view can be gone by the time a response arrives. A detail response is an encrypted string
 * that is decrypted with the cloud AES instance and parsed into a TTLockGatewayBean; rename and
 * delete only report success or show a failure toast.
 */
package com.calletor.solaiot.module.homepage.electric.control.ttlock_gateway;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.bean.ttlock_gateway.TTLockGatewayBean;
import com.calletor.solaiot.model.TTLockModel;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: 网关 P 层实现
 */
public class TTLockGatewayPresenter extends BasePresenter<TTLockGatewayContract.View> implements TTLockGatewayContract.Presenter {


    private final TTLockModel model;

    private final AESUtils aesUtils;

    /**
     * Holds the Disposable of each started request so onDestroy can cancel them all at once.
     */
    private final CompositeDisposable disposables;

    public TTLockGatewayPresenter() {
        model = new TTLockModel();
        aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
        disposables = new CompositeDisposable();
    }

    @Override
    public void gatewayDetail(int appFamilyId, String electricId) {
        model.doGatewayDetail(appFamilyId, electricId, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                // No loading state is shown here, because the activity has already shown either
                // the full-screen loading view or the pull-to-refresh indicator.
                disposables.add(d);
            }

            @Override
            public void endRequest() {
                // For a detail request, this is where the refresh indicator gets closed.
                if (getView() != null) getView().gatewayDetailFinish();
            }

            @Override
            public void onSuccess(String t) {
                try {
                    // optString and optInt do not throw on a missing key: an absent string becomes
                    // "" and an absent number becomes 0. A JSONException therefore means the
                    // decrypted text is not a JSON object; then the stack trace is printed and the
                    // view gets neither a success call nor the content state.
                    JSONObject jsonObject = new JSONObject(AESUtils.getInstance(AESUtils.CLOUD).decrypt(t));
                    TTLockGatewayBean bean = new TTLockGatewayBean();
                    bean.setGatewayMac(jsonObject.optString("gatewayMac"));
                    bean.setLockNum(jsonObject.optInt("lockNum"));
                    bean.setGatewayName(jsonObject.optString("gatewayName"));
                    bean.setNetworkName(jsonObject.optString("networkName"));
                    bean.setIsOnline(jsonObject.optInt("isOnline"));
                    bean.setGatewayVersion(jsonObject.optInt("gatewayVersion"));
                    bean.setGatewayId(jsonObject.optInt("gatewayId"));
                    bean.setNetworkMac(jsonObject.optString("networkMac"));
                    bean.setPhone(jsonObject.optString("phone"));
                    if (getView() != null) {
                        getView().gatewayDetailSuccess(bean);
                        // The content state is shown only after the views are filled, so the
                        // loading overlay gives way to a populated screen.
                        getView().showContentView();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // onError maps to the no-network state and onFailed to the error state of the
                // status view; both show the message the observer supplies.
                if (getView() != null) getView().showNoNetworkView(errorMsg);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                if (getView() != null) getView().showErrorView(errorMsg);
            }
        });
    }

    @Override
    public void gatewayRename(int appFamilyId, String electricId, String gatewayName) {
        model.doGatewayRename(appFamilyId, electricId, gatewayName, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
                // Rename and delete show a loading message for as long as the request runs, and
                // their endRequest hides it.
                if (getView() != null)
                    getView().showLoading(MyApplication.getInstance().getString(R.string.modify_ing));
            }

            @Override
            public void endRequest() {
                if (getView() != null) getView().hideLoading();
            }

            @Override
            public void onSuccess(String t) {
                // gatewayName is the argument captured from the call, so the view gets the name it
                // asked for; the response body t is not read.
                if (getView() != null) getView().gatewayRenameSuccess(gatewayName);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // Both failure paths end in the same toast, for rename and for delete, and the
                // screen stays as it was.
                if (getView() != null) getView().showFailedToast(errorMsg);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                if (getView() != null) getView().showFailedToast(errorMsg);
            }
        });
    }

    @Override
    public void gatewayDelete(int appFamilyId, int appElectricId, String electricId) {
        model.doDeleteGateway(appFamilyId, appElectricId, electricId, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
                if (getView() != null)
                    getView().showLoading(MyApplication.getInstance().getString(R.string.deleting_in_progress));
            }

            @Override
            public void endRequest() {
                if (getView() != null) getView().hideLoading();
            }

            @Override
            public void onSuccess(String t) {
                // Delete success carries no data; the view builds its event from the bean it
                // already holds.
                if (getView() != null) getView().gatewayDeleteSuccess();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                if (getView() != null) getView().showFailedToast(errorMsg);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                if (getView() != null) getView().showFailedToast(errorMsg);
            }
        });
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        // clear disposes every registered request, so pending responses are cut off once the
        // screen is destroyed, and the composite stays usable afterward.
        if (disposables != null) disposables.clear();
    }
}
