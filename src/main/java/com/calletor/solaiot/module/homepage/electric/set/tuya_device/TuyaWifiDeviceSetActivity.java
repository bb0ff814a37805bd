/*
 * Settings screen for one Wi-Fi device, with rows to rename it, open its device info, and delete
 * it. initData reads the beans from the launching intent into public fields. RenameListener and
 * DeleteListener read those fields, build JSON bodies and call the presenter. The presenter
 * reports back through modifyElectricNameSuccess or deleteElectricSuccess, which update the bean
 * and label or post an EventBus event and close the screen. initView reads electricBean, so it
 * depends on initData having run first.
 */
package com.calletor.solaiot.module.homepage.electric.set.tuya_device;

import android.content.Intent;
import android.view.View;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.ActivityTuyaWifiDeviceSetBinding;
import com.calletor.solaiot.event.tuya_device.DeleteTuyaDeviceEvent;
import com.calletor.solaiot.module.homepage.electric.set.wifi_controller.WifiControllerInfoActivity;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class TuyaWifiDeviceSetActivity extends BaseMvpActivity<TuyaWifiDeviceSetContract.View, TuyaWifiDeviceSetContract.Presenter> implements TuyaWifiDeviceSetContract.View {

    public ActivityTuyaWifiDeviceSetBinding binding;
    public AccountFamilyBean accountFamilyBean;
    public RoomBean roomBean;
    /**
     * initView and both listeners read these without null checks, so the launching intent must
     * carry all three extras under the keys used in initData.
     */
    public ElectricBean electricBean;

    @Override
    public TuyaWifiDeviceSetContract.View createView() {
        return this;
    }

    /**
     * Nothing is fetched here; the screen works only from the beans passed in the intent.
     */
    @Override
    public void loadData() {

    }

    @Override
    public View setLayoutView() {
        binding = ActivityTuyaWifiDeviceSetBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public TuyaWifiDeviceSetContract.Presenter createPresenter() {
        return new TuyaWifiDeviceSetPresenter();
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
        binding.title.toolbarTitle.setText(getString(R.string.set_up));
    }

    @Override
    public void initView() {
        binding.tvElectricName.setText(electricBean.getElectricName());
    }

    @Override
    public void initListener() {
        bindElectricNameClick();
        bindDeviceInfoClick();
        bindDeleteClick();
    }

    private void bindElectricNameClick() {
        // throttleFirst lets the first click through and drops any further clicks for one second,
        // so a double tap opens only one dialog.
        RxView.clicks(binding.layoutElectricName)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new RenameListener(this));
    }

    private void bindDeviceInfoClick() {
        RxView.clicks(binding.layoutDeviceInfo)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        Intent intent = new Intent(TuyaWifiDeviceSetActivity.this, WifiControllerInfoActivity.class);
                        // Copies every extra from this screen's intent, so the info screen
                        // receives the same three beans under the same keys.
                        intent.putExtras(getIntent());
                        startActivity(intent);
                    }
                });
    }

    private void bindDeleteClick() {
        RxView.clicks(binding.layoutDeleteDevice)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new DeleteListener(this));
    }

    @Override
    public void modifyElectricNameSuccess(String newName) {
        electricBean.setElectricName(newName);
        binding.tvElectricName.setText(newName);
        // Posts the changed bean on the default EventBus so that subscribers see the new name.
        EventBus.getDefault().post(electricBean);
    }

    @Override
    public void deleteElectricSuccess() {
        DeleteTuyaDeviceEvent deleteTuyaDeviceEvent = new DeleteTuyaDeviceEvent();
        deleteTuyaDeviceEvent.setElectricBean(electricBean);
        EventBus.getDefault().post(deleteTuyaDeviceEvent);
        // The screen closes only after the server has confirmed the delete and the event has been
        // posted.
        finish();
    }
}
