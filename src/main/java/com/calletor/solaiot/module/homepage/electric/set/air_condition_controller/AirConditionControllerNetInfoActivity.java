/*
 * Shows a controller's network details: signal strength, network name, IP, gateway and subnet
 * mask. It reads the family and device beans from the launching Intent and asks the presenter for
 * the info in three cases: on start, on the status view's retry, and on the retest button. The
 * start and retry requests pass true after showing the loading view. Retest passes false after
 * calling showLoading with a testing message. airInfoSuccess fills in the fields and picks a
 * signal icon and label from the RSSI.
 */
package com.calletor.solaiot.module.homepage.electric.set.air_condition_controller;

import android.content.Intent;
import android.view.View;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.ActivityAirConditionControllerNetInfoBinding;
import com.calletor.solaiot.widget.MultipleStatusView;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class AirConditionControllerNetInfoActivity extends BaseMvpActivity<AirConditionControllerNetInfoContract.View, AirConditionControllerNetInfoContract.Presenter> implements AirConditionControllerNetInfoContract.View {

    private ActivityAirConditionControllerNetInfoBinding binding;

    /**
     * initData fills these from the Intent; accountFamilyBean and electricBean must be non-null
     * because every request dereferences them.
     */
    private AccountFamilyBean accountFamilyBean;
    private RoomBean roomBean;
    private ElectricBean electricBean;

    @Override
    public View setLayoutView() {
        binding = ActivityAirConditionControllerNetInfoBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public AirConditionControllerNetInfoContract.Presenter createPresenter() {
        return new AirConditionControllerNetInfoPresenter();
    }

    @Override
    public AirConditionControllerNetInfoContract.View createView() {
        return this;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(view -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.net_info));
    }

    @Override
    public void initStatusView() {
        multipleStatusView = MultipleStatusView.attach(binding.layoutContent);
        // The retry handler is registered only when attach returned a status view.
        if (multipleStatusView != null) {
            multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLoadingView();
                    presenter.airInfo(accountFamilyBean.getAppFamilyId(), electricBean.getElectricId(), true);
                }
            });
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public void loadData() {
        showLoadingView();
        // This is the same request as the retry handler, made once when the screen loads.
        presenter.airInfo(accountFamilyBean.getAppFamilyId(), electricBean.getElectricId(), true);
    }

    @Override
    public void initListener() {
        // 重新检测
        RxView.clicks(binding.tvRetest)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        showLoading(getString(R.string.testing_in_progress));
                        presenter.airInfo(accountFamilyBean.getAppFamilyId(), electricBean.getElectricId(), false);
                    }
                });
    }

    @Override
    public void airInfoSuccess(int rssi, String network, String ip, String gateway, String subnetMask) {
        // The RSSI is displayed as the raw integer.
        binding.tvRssi.setText(String.valueOf(rssi));
        binding.tvNetwork.setText(network);
        binding.tvIp.setText(ip);
        binding.tvGateway.setText(gateway);
        binding.tvSubnetMask.setText(subnetMask);
        // Both bounds are inclusive. Example: -35 and -40 count as strong, -50 and -60 as middle,
        // and -61 or lower as weak.
        if (rssi >= -40) {
            binding.imageGatewayNet.setImageResource(R.drawable.ic_gateway_net_strong);
            binding.tvGatewayNet.setText(getString(R.string.gateway_network_signal_strong));
        } else if (rssi >= -60) {
            binding.imageGatewayNet.setImageResource(R.drawable.ic_gateway_net_middle);
            binding.tvGatewayNet.setText(getString(R.string.gateway_network_signal_secondary));
        } else {
            binding.imageGatewayNet.setImageResource(R.drawable.ic_gateway_net_difference);
            binding.tvGatewayNet.setText(getString(R.string.gateway_network_signal_difference));
        }
    }

}
