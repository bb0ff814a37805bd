/*
 * Shows the controller's network details and a signal-strength rating, fetched through
 * AirMiniNetInfoPresenter. loadData and the status view's retry show the full-screen loading view
 * and call airInfo with true. The retest button shows a loading dialog with testing text and calls
 * airInfo with false. On success the presenter calls airInfoSuccess, which fills the text fields
 * and picks an icon and label from rssi.
 */
package com.calletor.solaiot.module.homepage.electric.set.air_condition_controller_mini;

import android.content.Intent;
import android.view.View;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.ActivityAirMiniNetInfoBinding;
import com.calletor.solaiot.widget.MultipleStatusView;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class AirMiniNetInfoActivity extends BaseMvpActivity<AirMiniNetInfoContract.View, AirMiniNetInfoContract.Presenter> implements AirMiniNetInfoContract.View {

    private AccountFamilyBean accountFamilyBean;

    private RoomBean roomBean;

    private ElectricBean electricBean;

    private ActivityAirMiniNetInfoBinding binding;

    @Override
    public void airInfoSuccess(int rssi, String network, String ip, String gateway, String subnetMask) {
        // The raw rssi number is shown as text before it is rated below.
        binding.tvRssi.setText(String.valueOf(rssi));
        binding.tvNetwork.setText(network);
        binding.tvIp.setText(ip);
        binding.tvGateway.setText(gateway);
        binding.tvSubnetMask.setText(subnetMask);
        // rssi is banded with inclusive lower bounds: -40 or higher is strong, -60 up to -41 is
        // middle, and below -60 is weak. So -40 gives strong, -55 middle and -61 weak.
        if (rssi >= -40) {
            // 强
            binding.imageGatewayNet.setImageResource(R.drawable.ic_gateway_net_strong);
            binding.tvGatewayNet.setText(getString(R.string.gateway_network_signal_strong));
        } else if (rssi >= -60) {
            // 中
            binding.imageGatewayNet.setImageResource(R.drawable.ic_gateway_net_middle);
            binding.tvGatewayNet.setText(getString(R.string.gateway_network_signal_secondary));
        } else {
            // 弱
            binding.imageGatewayNet.setImageResource(R.drawable.ic_gateway_net_difference);
            binding.tvGatewayNet.setText(getString(R.string.gateway_network_signal_difference));
        }
    }

    @Override
    public AirMiniNetInfoContract.View createView() {
        return this;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // accountFamilyBean and electricBean must be supplied, since every airInfo call reads
        // their ids.
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");
    }

    @Override
    public void initListener() {
        // throttleFirst lets one retest through per second, so repeated taps do not queue several
        // tests.
        RxView.clicks(binding.tvRetest).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                showLoading(getString(R.string.testing_in_progress));
                presenter.airInfo(accountFamilyBean.getAppFamilyId(), electricBean.getElectricId(), false);
            }
        });
    }

    @Override
    public void initStatusView() {
        multipleStatusView = MultipleStatusView.attach(binding.layoutContent);
        // The retry listener is attached only when attach returned a status view.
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
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.net_info));
    }

    @Override
    public void initView() {

    }

    @Override
    public void loadData() {
        // The first request uses the full-screen loading view and passes true, the same as a
        // retry.
        showLoadingView();
        presenter.airInfo(accountFamilyBean.getAppFamilyId(), electricBean.getElectricId(), true);
    }

    @Override
    public View setLayoutView() {
        binding = ActivityAirMiniNetInfoBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public AirMiniNetInfoContract.Presenter createPresenter() {
        return new AirMiniNetInfoPresenter();
    }
}
