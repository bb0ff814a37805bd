/*
 * Shows a camera's extra settings: a power switch, plus the device's time zone and clock. initData
 * reads the beans from the intent. initView builds a DeviceFacade from the device id and registers
 * connectStatusObserver. loadData shows the loading view and connects. So initData must run before
 * initView, and initView must run before loadData, retry or onDestroy, since these all use
 * deviceFacade. On SUCCESS the content view appears and both settings are queried; on FAILED the
 * error view shows the message, and its retry connects again.
 */
package com.calletor.solaiot.module.homepage.electric.set.brirolin_camera.more;

import android.content.Intent;
import android.view.View;

import androidx.core.util.Consumer;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.ActivityBriroLinCameraMoreSetBinding;
import com.calletor.solaiot.widget.MultipleStatusView;
import com.brirolin.core.device.facade.ConnectStatus;
import com.brirolin.core.device.facade.DeviceFacade;
import com.brirolin.core.device.facade.Status;
import com.brirolin.core.device.manage.DeviceInfoQuery;
import com.brirolin.core.universal.instructions.BasicInstruction;

public class BriroLinCameraMoreSetActivity extends BaseActivity {

    public AccountFamilyBean accountFamilyBean;

    public RoomBean roomBean;

    public ElectricBean electricBean;

    public ActivityBriroLinCameraMoreSetBinding binding;

    public DeviceFacade deviceFacade;

    /**
     * Only SUCCESS and FAILED are acted on; any other status leaves the current view in place, so
     * the loading view stays up while connecting.
     */
    public final Consumer<ConnectStatus> connectStatusObserver = status -> {
        if (status.getStatus() == Status.SUCCESS) {
            showContentView();
            loadDeviceSettings();
        } else if (status.getStatus() == Status.FAILED) {
            showErrorView(status.getErrorMessage());
        }
    };

    @Override
    public View setLayoutView() {
        binding = ActivityBriroLinCameraMoreSetBinding.inflate(getLayoutInflater());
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
    public void initListener() {
        binding.switchCompatDeviceSwitch.setOnCheckedChangeListener(new DeviceSwitchListener(this));
    }

    @Override
    public void initStatusView() {
        // attach may return null; in that case no retry handler is set and the error view offers
        // no reconnect from here.
        multipleStatusView = MultipleStatusView.attach(binding.layoutContent);
        if (multipleStatusView != null) {
            multipleStatusView.setOnRetryClickListener(view -> {
                showLoadingView();
                deviceFacade.connect();
            });
        }
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(view -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.more_set));
    }

    @Override
    public void initView() {
        // Needs electricBean from initData, so initData must already have run.
        deviceFacade = new DeviceFacade(electricBean.getElectricId());
        deviceFacade.observeConnectStatus(connectStatusObserver);
    }

    @Override
    public void loadData() {
        showLoadingView();
        deviceFacade.connect();
    }

    /**
     * 加载设备设置
     */
    private void loadDeviceSettings() {
        // The switch query and the time zone query run independently, and on a failed response the
        // views keep their current values with no message. Setting the checked state here does not
        // send a command back, because DeviceSwitchListener ignores changes made while the switch
        // is not pressed.
        new BasicInstruction(deviceFacade).queryDeviceSwitch(resp -> {
            if (resp.getSuccess()) {
                binding.switchCompatDeviceSwitch.setChecked(resp.getData());
            }
        });
        //获取设备时区
        DeviceInfoQuery.requireTimezone(electricBean.getElectricId(), resp -> {
            if (resp.getSuccess()) {
                binding.tvDeviceTimeZone.setText(resp.getData().getTimezone());
                binding.tvDeviceTime.setText(resp.getData().getDeviceTime());
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The observer is removed before disconnecting, so no status reported from now on reaches
        // views of a finished screen.
        deviceFacade.unObserveConnectStatus(connectStatusObserver);
        deviceFacade.disconnect();
    }

    /**
     * Static accessors let DeviceSwitchListener reach the binding and facade of the activity it
     * holds.
     */
    public static ActivityBriroLinCameraMoreSetBinding getBinding(BriroLinCameraMoreSetActivity activity) {
        return activity.binding;
    }

    public static DeviceFacade getDeviceFacade(BriroLinCameraMoreSetActivity activity) {
        return activity.deviceFacade;
    }
}
