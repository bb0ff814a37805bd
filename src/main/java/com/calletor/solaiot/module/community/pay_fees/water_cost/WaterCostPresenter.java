/*
 * Presenter for the water-cost screen that holds a CommunityModel, the CLOUD AESUtils instance and
 * a CompositeDisposable, and clears that container when the owning lifecycle is destroyed; it
 * issues no requests of its own.
 */
package com.calletor.solaiot.module.community.pay_fees.water_cost;

import androidx.lifecycle.LifecycleOwner;

import com.calletor.solaiot.base.p.BasePresenter;
import com.calletor.solaiot.model.CommunityModel;
import com.calletor.solaiot.utils.AESUtils;

import io.reactivex.disposables.CompositeDisposable;

public class WaterCostPresenter extends BasePresenter<WaterCostContract.View> implements WaterCostContract.Presenter {

    public final CommunityModel communityModel = new CommunityModel();
    public final AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        // clear() disposes any tracked subscriptions while keeping the container reusable.
        if (disposables != null) disposables.clear();
    }
}
