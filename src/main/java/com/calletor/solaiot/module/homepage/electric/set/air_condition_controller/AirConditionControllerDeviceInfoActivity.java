/*
 * Shows an air-conditioner controller's details fetched through the presenter, not read over
 * Bluetooth. The family ID and electric ID from the intent beans feed presenter.airInfo on first
 * load and on every retry. The presenter decrypts the reply, calls airInfoSuccess to fill the
 * fields, and then shows the content view. Failures come back as error or no-network views through
 * the base view methods.
 */
package com.calletor.solaiot.module.homepage.electric.set.air_condition_controller;

import android.content.Intent;
import android.view.View;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.ActivityAirConditionControllerDeviceInfoBinding;
import com.calletor.solaiot.widget.MultipleStatusView;

import java.util.Locale;

/**
 * 空调控制器设备信息
 */
public class AirConditionControllerDeviceInfoActivity extends BaseMvpActivity<AirConditionControllerDeviceInfoContract.View, AirConditionControllerDeviceInfoContract.Presenter>
        implements AirConditionControllerDeviceInfoContract.View {
    private ActivityAirConditionControllerDeviceInfoBinding binding;
    private AccountFamilyBean accountFamilyBean;
    private RoomBean roomBean;
    private ElectricBean electricBean;

    @Override
    public AirConditionControllerDeviceInfoContract.View createView() {
        return this;
    }

    @Override
    public AirConditionControllerDeviceInfoContract.Presenter createPresenter() {
        return new AirConditionControllerDeviceInfoPresenter();
    }

    @Override
    public View setLayoutView() {
        binding = ActivityAirConditionControllerDeviceInfoBinding.inflate(getLayoutInflater());
        return binding.getRoot();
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
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.device_info));
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initStatusView() {
        multipleStatusView = MultipleStatusView.attach(binding.layoutContent);
        if (multipleStatusView != null) {
            // Retry repeats the first load exactly: it shows the loading view and requests again
            // with the same IDs.
            multipleStatusView.setOnRetryClickListener(v -> {
                showLoadingView();
                presenter.airInfo(accountFamilyBean.getAppFamilyId(), electricBean.getElectricId());
            });
        }
    }

    @Override
    public void loadData() {
        // Both beans must be present in the intent, because their IDs are read on every request.
        showLoadingView();
        presenter.airInfo(accountFamilyBean.getAppFamilyId(), electricBean.getElectricId());
    }

    @Override
    public void airInfoSuccess(String name, String brand, String number, String version, int id, int status) {
        binding.tvName.setText(name);
        binding.tvBrand.setText(brand);
        binding.tvEquipmentNumber.setText(number);
        binding.tvFirmwareVersionNumber.setText(version);
        binding.tvFamilyId.setText(String.format(Locale.getDefault(), "%d", id));
        if (status == 1) {
            binding.tvSolaServer.setText(getString(R.string.connected));
        } else {
            binding.tvSolaServer.setText(getString(R.string.not_connected));
        }
    }
}
