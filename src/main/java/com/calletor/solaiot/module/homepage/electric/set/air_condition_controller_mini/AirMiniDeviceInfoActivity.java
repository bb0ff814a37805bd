/*
 * Shows the server-side record of one device. loadData shows the loading view and asks the
 * presenter for the info, keyed by the family id and device id from the intent extras. The
 * presenter then calls airInfoSuccess to fill in name, brand, device number, firmware, family id
 * and server connection state, and shows the content view. Retry from the error view repeats the
 * same request.
 */
package com.calletor.solaiot.module.homepage.electric.set.air_condition_controller_mini;

import android.content.Intent;
import android.view.View;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.ActivityAirMiniDeviceInfoBinding;
import com.calletor.solaiot.widget.MultipleStatusView;

import java.util.Locale;

/**
 * 空调精灵Mini设备信息
 */
public class AirMiniDeviceInfoActivity extends BaseMvpActivity<AirMiniDeviceInfoContract.View, AirMiniDeviceInfoContract.Presenter> implements AirMiniDeviceInfoContract.View {

    public ActivityAirMiniDeviceInfoBinding binding;

    public AccountFamilyBean familyBean;
    public RoomBean roomBean;
    public ElectricBean electricBean;

    @Override
    public void initData() {
        // familyBean and electricBean are dereferenced without null checks in loadData and in
        // retry, so both extras have to be supplied.
        Intent intent = getIntent();
        familyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(view -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.device_info));
    }

    @Override
    public void initStatusView() {
        multipleStatusView = MultipleStatusView.attach(binding.layoutContent);
        if (multipleStatusView != null) {
            multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The loading view is shown again before the same request is repeated, and the
                    // presenter's endRequest hides it.
                    showLoadingView();
                    presenter.airInfo(familyBean.getAppFamilyId(), electricBean.getElectricId());
                }
            });
        }
    }

    @Override
    public View setLayoutView() {
        binding = ActivityAirMiniDeviceInfoBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public AirMiniDeviceInfoContract.Presenter createPresenter() {
        return new AirMiniDeviceInfoPresenter();
    }

    @Override
    public AirMiniDeviceInfoContract.View createView() {
        // The activity itself is the view the presenter reports to.
        return this;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void loadData() {
        // 显示加载
        showLoadingView();
        // 空调精灵Mini信息接口
        presenter.airInfo(familyBean.getAppFamilyId(), electricBean.getElectricId());
    }

    /**
     * Only fills the text fields; switching to the content view is done by the presenter right
     * after this call.
     */
    @Override
    public void airInfoSuccess(String name, String brand, String electricId, String firmwareVersion, int appFamilyId, int connectCloud) {
        binding.tvName.setText(name);
        binding.tvBrand.setText(brand);
        binding.tvEquipmentNumber.setText(electricId);
        binding.tvFirmwareVersionNumber.setText(firmwareVersion);
        // The family id comes in as an int and is printed as a plain number with the default
        // locale.
        binding.tvFamilyId.setText(String.format(Locale.getDefault(), "%d", appFamilyId));
        // Only the value 1 reads as connected; the presenter passes 0 when the key is missing,
        // which shows not connected.
        if (connectCloud == 1) {
            binding.tvSolaServer.setText(getString(R.string.connected));
        } else {
            binding.tvSolaServer.setText(getString(R.string.not_connected));
        }
    }
}
