/*
 * Presenter behind the recharge screen, with a single pay request sent through CommunityModel. The
 * request's Disposable goes into a shared CompositeDisposable that onDestroy clears. A loading
 * dialog stays open from startRequest to endRequest. Success calls the view's paySuccess, and both
 * failure paths show a failed toast with the server's message.
 */
package com.calletor.solaiot.module.community.pay_fees.water_cost.recharge;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.model.CommunityModel;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * <pre>
 *     desc   : 缴费-用水费-充值P
 * </pre>
 */
public class WaterCostRechargePresenter extends BasePresenter<WaterCostRechargeContract.View> implements WaterCostRechargeContract.Presenter {
    public final CommunityModel communityModel = new CommunityModel();
    public final AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
    /**
     * Collects the pay request's Disposable so that leaving the screen cancels a payment still in
     * progress.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        if (disposables != null) {
            disposables.clear();
        }
    }

    @Override
    public void pay(int communityId, int structureId, int cate, String money) {
        // The reply string is ignored; success alone tells the view that the recharge went
        // through.
        communityModel.doPay(communityId, structureId, cate, money, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable disposable) {
                disposables.add(disposable);
                if (getView() != null) {
                    getView().showLoading(MyApplication.getInstance().getString(R.string.recharge_in_progress));
                }
            }

            @Override
            public void onSuccess(String result) {
                if (getView() != null) {
                    getView().paySuccess();
                }
            }

            @Override
            public void endRequest() {
                // Runs after either outcome, so the dialog opened in startRequest is always closed
                // while a view is attached.
                if (getView() != null) {
                    getView().hideLoading();
                }
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                if (getView() != null) {
                    getView().showFailedToast(errorMsg);
                }
            }

            @Override
            public void onError(int code, String errorMsg) {
                if (getView() != null) {
                    getView().showFailedToast(errorMsg);
                }
            }
        });
    }
}
