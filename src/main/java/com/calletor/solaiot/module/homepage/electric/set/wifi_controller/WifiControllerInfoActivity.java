/*
 * Shows the name, IP, id and MAC of a Wi-Fi controller device. initData reads the family, room and
 * device beans from the intent, and initView shows the name straight away. loadData starts two
 * independent presenter requests keyed by the electric id. Each success callback fills only its
 * own fields, in whatever order the replies arrive, so one failed request leaves the other's
 * fields intact.
 */
package com.calletor.solaiot.module.homepage.electric.set.wifi_controller;

import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.ActivityWifiControllerInfoBinding;
import com.gyf.immersionbar.ImmersionBar;

/**
 * Wi-Fi 控制器 信息页面
 */
public class WifiControllerInfoActivity extends BaseMvpActivity<WifiControllerInfoContract.View, WifiControllerInfoContract.Presenter> implements WifiControllerInfoContract.View {

    public ActivityWifiControllerInfoBinding binding;

    public AccountFamilyBean accountFamilyBean;
    public RoomBean roomBean;
    public ElectricBean electricBean;

    @Override
    public View setLayoutView() {
        binding = ActivityWifiControllerInfoBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        // The toolbar uses the same color as the status bar in initStatusBar, so the two read as
        // one band.
        binding.title.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_f3f5f7));
        binding.title.toolbarTitle.setText(getString(R.string.device_info));
    }

    @Override
    public void initStatusBar() {
        // Dark status bar icons are chosen because the light color_f3f5f7 background sits behind
        // them.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.color_f3f5f7)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");
    }

    @Override
    public void initView() {
        // Uses electricBean, so initData must have run before this.
        binding.tvElectricName.setText(electricBean.getElectricName());
    }

    @Override
    public void loadData() {
        // Both requests use the same id; their results feed separate callbacks.
        presenter.getDeviceDetails(electricBean.getElectricId());
        presenter.getDeviceFactoryVersion(electricBean.getElectricId());
    }

    @Override
    public void initListener() {

    }

    @Override
    public WifiControllerInfoContract.Presenter createPresenter() {
        return new WifiControllerInfoPresenter();
    }

    @Override
    public WifiControllerInfoContract.View createView() {
        // Returning this makes the presenter's callbacks land on this activity.
        return this;
    }

    @Override
    public void getDeviceDetailsSuccess(String ip) {
        // The IP comes from the device details request.
        binding.tvIp.setText(ip);
    }

    @Override
    public void getDeviceFactoryVersionSuccess(String id, String mac) {
        // The id and MAC come from the factory version request, taken from the first entry of its
        // result.
        binding.tvId.setText(id);
        binding.tvMac.setText(mac);
    }
}
