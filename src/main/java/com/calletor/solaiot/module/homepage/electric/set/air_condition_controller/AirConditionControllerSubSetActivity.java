/*
 * Settings screen for one sub-unit of an air-conditioner controller. It shows the unit's name and
 * its parent controller, opens rename and log screens, and deletes the unit after the user
 * confirms. The identifiers read from the launch intent in initData are used by every later
 * request, so initData must run before loadData, the retry listener or any click handler. Name
 * changes arrive as EventBus events while the activity is registered, between initView and
 * onDestroy.
 */
package com.calletor.solaiot.module.homepage.electric.set.air_condition_controller;

import android.content.Intent;
import android.view.View;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.air_condition_controller.AirConditionRemoteControlBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.ActivityAirConditionControllerSubSetBinding;
import com.calletor.solaiot.dialog.base.CommonDeleteDialog;
import com.calletor.solaiot.event.air_condition_controller.DeleteAirConditionControllerRemoteEvent;
import com.calletor.solaiot.event.air_condition_controller.ModifyAirConditionControllerRemoteEvent;
import com.calletor.solaiot.module.homepage.electric.set.common.modify_name.AirModifyNameActivity;
import com.calletor.solaiot.widget.MultipleStatusView;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description 多联机子机设置
 */
public class AirConditionControllerSubSetActivity extends BaseMvpActivity<AirConditionControllerSubSetContract.View, AirConditionControllerSubSetContract.Presenter> implements AirConditionControllerSubSetContract.View {

    /**
     * View binding inflated in setLayoutView; every view access goes through it, so it must be set
     * before initView or the listeners run.
     */
    public ActivityAirConditionControllerSubSetBinding binding;

    public AccountFamilyBean accountFamilyBean;
    public ElectricBean electricBean;
    public RoomBean roomBean;

    public AirConditionRemoteControlBean remoteControlBean;

    /**
     * Identity of the sub-unit, filled in initData; masterDeviceId is the parent controller that
     * the delete and detail requests address.
     */
    public int appElectricId;
    public String masterDeviceId;
    public String electricId;
    public String electricName;

    @Override
    public View setLayoutView() {
        binding = ActivityAirConditionControllerSubSetBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        // Either bean may be present; when both are, the remote-control bean is applied second and
        // its values win.
        Intent intent = getIntent();
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");
        remoteControlBean = intent.getParcelableExtra("air_condition_remote_control_bean");
        if (electricBean != null) {
            appElectricId = electricBean.getAppElectricId();
            electricId = electricBean.getElectricId();
            electricName = electricBean.getElectricName();
            masterDeviceId = electricBean.getParentElectricId();
        }
        if (remoteControlBean != null) {
            appElectricId = remoteControlBean.getAppElectricId();
            electricId = remoteControlBean.getElectricId();
            electricName = remoteControlBean.getElectricName();
            // 主机ID取自子机ID中"-"之前的部分
            masterDeviceId = remoteControlBean.getElectricId().split("-")[0];
        }
    }

    @Override
    public void initListener() {
        setElectricNameClick();
        setLogClick();
        setDeleteDeviceClick();
    }

    @Override
    public void initStatusView() {
        multipleStatusView = MultipleStatusView.attach(binding.layoutContent);
        if (null != multipleStatusView) {
            // Retry repeats the same detail request as loadData, so a failed load can be reloaded
            // from the error or no-network view.
            multipleStatusView.setOnRetryClickListener(v -> presenter.getSubAirDetail(accountFamilyBean.getAppFamilyId(), masterDeviceId, electricId));
        }
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.set_up));
    }

    @Override
    public void initView() {
        // Registration pairs with the unregister in onDestroy, which keeps a finished activity
        // from receiving events.
        EventBus.getDefault().register(this);
        binding.tvElectricName.setText(electricName);
    }

    @Override
    public void loadData() {
        // The controller id goes in the presenter's electricId slot and the sub-unit id in its
        // remoteId slot.
        presenter.getSubAirDetail(accountFamilyBean.getAppFamilyId(), masterDeviceId, electricId);
    }

    /**
     * 重命名点击事件
     */
    private void setElectricNameClick() {
        // throttleFirst drops further taps within one second of the first, so one quick double tap
        // opens the target screen once.
        RxView.clicks(binding.layoutElectricName)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> AirModifyNameActivity.openActivity(this, accountFamilyBean, roomBean, appElectricId, electricId, "JTB300506", electricName, masterDeviceId));
    }

    /**
     * 日志点击事件
     */
    private void setLogClick() {
        RxView.clicks(binding.layoutLog)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    Intent intent = new Intent(AirConditionControllerSubSetActivity.this, AirConditionControllerSubLogActivity.class);
                    // Copies every extra this screen was launched with, so the log screen receives
                    // the same beans, plus the sub-unit id under "electricId".
                    intent.putExtras(getIntent());
                    intent.putExtra("electricId", electricId);
                    startActivity(intent);
                });
    }

    /**
     * 删除设备点击
     */
    private void setDeleteDeviceClick() {
        RxView.clicks(binding.layoutDeleteDevice)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    CommonDeleteDialog dialog = new CommonDeleteDialog(this);
                    // Only the dialog's confirm triggers the request, and the controller id is
                    // passed as the last argument.
                    dialog.setConfirmListener(() -> presenter.deleteAirElectric(accountFamilyBean.getAppFamilyId(), accountFamilyBean.getAppFloorId(), roomBean.getAppRoomId(), appElectricId, masterDeviceId));
                    new XPopup.Builder(this)
                            .asCustom(dialog)
                            .show();
                });
    }

    /**
     * 监听修改设备名称事件
     *
     * @param event event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void modifyAirConditionControllerRemote(ModifyAirConditionControllerRemoteEvent event) {
        // Keeps the field in step with the label, so a later rename screen opens with the current
        // name.
        electricName = event.getRemoteName();
        binding.tvElectricName.setText(electricName);
    }

    @Override
    public AirConditionControllerSubSetContract.View createView() {
        return this;
    }

    @Override
    public AirConditionControllerSubSetContract.Presenter createPresenter() {
        return new AirConditionControllerSubSetPresenter();
    }

    @Override
    public void modifyAirElectricSuccess(String newName) {
        binding.tvElectricName.setText(newName);
        // 发送修改名称事件
        ModifyAirConditionControllerRemoteEvent event = new ModifyAirConditionControllerRemoteEvent();
        event.setMasterDeviceId(masterDeviceId);
        event.setRemoteId(electricId);
        event.setRemoteName(newName);
        EventBus.getDefault().post(event);

    }

    @Override
    public void deleteAirElectricSuccess() {
        // 发送删除设备事件
        DeleteAirConditionControllerRemoteEvent event = new DeleteAirConditionControllerRemoteEvent();
        event.setMasterDeviceId(masterDeviceId);
        event.setRemoteId(electricId);
        EventBus.getDefault().post(event);
        // Listeners are notified before the screen closes, so other screens can drop the deleted
        // unit.
        finish();
    }

    @Override
    public void getSubAirDetailSuccess(String controllerId) {
        // The value shown is the parent controller's name taken from the detail response.
        binding.tvController.setText(controllerId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here matters: EventBus keeps a reference to each registered subscriber
        // until it is unregistered.
        EventBus.getDefault().unregister(this);
    }
}
