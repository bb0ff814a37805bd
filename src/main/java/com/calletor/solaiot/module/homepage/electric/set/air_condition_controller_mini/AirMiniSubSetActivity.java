/*
 * Settings screen for one sub-device of an air-conditioner controller. It reads the family, room
 * and device beans from the launching intent and derives the IDs that every request uses. It lets
 * the user rename the device, open its log or delete it. Requests go through
 * AirMiniSubSetPresenter, which calls back the View methods here. Rename and delete results are
 * then posted as EventBus events keyed by master device ID and remote ID. The activity registers
 * with EventBus in initView, unregisters in onDestroy, and also receives its own rename events.
 */
package com.calletor.solaiot.module.homepage.electric.set.air_condition_controller_mini;

import android.content.Intent;
import android.view.View;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.air_condition_controller.AirConditionRemoteControlBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.ActivityAirMiniSubSetBinding;
import com.calletor.solaiot.dialog.base.CommonDeleteDialog;
import com.calletor.solaiot.event.air_condition_controller.DeleteAirConditionControllerRemoteEvent;
import com.calletor.solaiot.event.air_condition_controller.ModifyAirConditionControllerRemoteEvent;
import com.calletor.solaiot.module.homepage.electric.set.common.modify_name.AirModifyNameActivity;
import com.calletor.solaiot.widget.MultipleStatusView;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AirMiniSubSetActivity extends BaseMvpActivity<AirMiniSubSetContract.View, AirMiniSubSetContract.Presenter> implements AirMiniSubSetContract.View {

    public ActivityAirMiniSubSetBinding binding;
    public AccountFamilyBean accountFamilyBean;
    public RoomBean roomBean;
    public ElectricBean electricBean;
    public AirConditionRemoteControlBean remoteControlBean;
    /**
     * These IDs and the name come from whichever bean arrived in the intent; they stay 0 or null
     * when the intent carries neither bean.
     */
    public int appElectricId;
    public String masterDeviceId;
    public String electricId;
    public String electricName;

    @Override
    public AirMiniSubSetContract.View createView() {
        return this;
    }

    @Override
    public AirMiniSubSetContract.Presenter createPresenter() {
        return new AirMiniSubSetPresenter();
    }

    @Override
    public View setLayoutView() {
        binding = ActivityAirMiniSubSetBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");
        remoteControlBean = intent.getParcelableExtra("air_condition_remote_control_bean");
        // Values from electricBean are read first; if remoteControlBean is also present, the next
        // block overwrites all four.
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
            // The master ID is the part of electricId before the first hyphen, so "abc-2" gives
            // "abc"; with no hyphen, split returns the whole ID as its only element.
            masterDeviceId = remoteControlBean.getElectricId().split("-")[0];
        }
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(view -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.set_up));
    }

    @Override
    public void initStatusView() {
        multipleStatusView = MultipleStatusView.attach(binding.layoutContent);
        if (multipleStatusView != null) {
            // Retry repeats the same detail request as loadData, using the IDs set in initData.
            multipleStatusView.setOnRetryClickListener(v -> presenter.getSubAirDetail(accountFamilyBean.getAppFamilyId(), masterDeviceId, electricId));
        }
    }

    @Override
    public void initView() {
        // This registration is paired with the unregister in onDestroy; the label uses the
        // electricName that initData must already have set.
        EventBus.getDefault().register(this);
        binding.tvElectricName.setText(electricName);
    }

    @Override
    public void initListener() {
        bindElectricNameClick();
        bindLogClick();
        bindDeleteDeviceClick();
    }

    @Override
    public void loadData() {
        presenter.getSubAirDetail(accountFamilyBean.getAppFamilyId(), masterDeviceId, electricId);
    }

    /**
     * 获取子设备详情
     * @param electricName 名称
     */
    @Override
    public void getSubAirDetailSuccess(String electricName) {
        // Fills the controller row with the name the presenter read from the parentAir object,
        // which is the master unit's name, while tvElectricName keeps this device's own name.
        binding.tvController.setText(electricName);
    }

    /**
     * 设备名称点击
     */
    private void bindElectricNameClick() {
        // throttleFirst lets the first click through and drops further clicks for one second, so a
        // double tap opens the rename screen only once.
        RxView.clicks(binding.layoutElectricName).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                AirModifyNameActivity.openActivity(AirMiniSubSetActivity.this, accountFamilyBean, roomBean, appElectricId, electricId, "JTB300508", electricName, masterDeviceId);
            }
        });
    }

    /**
     * 修改电器名称成功
     * @param electricName 电器名称
     */
    @Override
    public void modifyAirElectricSuccess(String electricName) {
        // The electricName parameter shadows the field, so only the label changes here; the field
        // is updated when the posted event reaches modifyAirConditionControllerRemote below,
        // because this activity is itself a registered subscriber.
        binding.tvElectricName.setText(electricName);
        ModifyAirConditionControllerRemoteEvent event = new ModifyAirConditionControllerRemoteEvent();
        event.setMasterDeviceId(masterDeviceId);
        event.setRemoteId(electricId);
        event.setRemoteName(electricName);
        EventBus.getDefault().post(event);
    }

    /**
     * 日志查看点击
     */
    private void bindLogClick() {
        RxView.clicks(binding.layoutLog).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Intent intent = new Intent(AirMiniSubSetActivity.this, AirMiniSubLogActivity.class);
                // Copies every extra of the launching intent, so the log screen gets the same
                // beans, then adds electricId under its own key.
                intent.putExtras(getIntent());
                intent.putExtra("electricId", electricId);
                startActivity(intent);
            }
        });
    }

    /**
     * 删除设备点击
     */
    private void bindDeleteDeviceClick() {
        RxView.clicks(binding.layoutDeleteDevice).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                CommonDeleteDialog commonDeleteDialog = new CommonDeleteDialog(AirMiniSubSetActivity.this);
                commonDeleteDialog.setConfirmListener(new CommonDeleteDialog.ConfirmListener() {
                    @Override
                    public void confirm() {
                        // The master device ID is passed in the electricId slot of
                        // deleteAirElectric; accountFamilyBean and roomBean must be non-null at
                        // this point.
                        presenter.deleteAirElectric(accountFamilyBean.getAppFamilyId(), accountFamilyBean.getAppFloorId(), roomBean.getAppRoomId(), appElectricId, masterDeviceId);
                    }
                });
                // The dialog is shown through XPopup, and the delete request starts only when its
                // confirm listener fires.
                new XPopup.Builder(AirMiniSubSetActivity.this).
                        asCustom(commonDeleteDialog)
                        .show();
            }
        });
    }

    /**
     * 删除电器成功
     */
    @Override
    public void deleteAirElectricSuccess() {
        // The event carries the master and remote IDs, and finish closes this screen only after
        // the event has been posted.
        DeleteAirConditionControllerRemoteEvent event = new DeleteAirConditionControllerRemoteEvent();
        event.setMasterDeviceId(masterDeviceId);
        event.setRemoteId(electricId);
        EventBus.getDefault().post(event);
        finish();
    }

    /**
     * 修改名称
     * @param remoteEvent 事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void modifyAirConditionControllerRemote(ModifyAirConditionControllerRemoteEvent remoteEvent) {
        // ThreadMode.MAIN delivers this on the main thread, so the view can be touched; the field
        // is kept in step so a later rename launch passes the current name.
        electricName = remoteEvent.getRemoteName();
        binding.tvElectricName.setText(electricName);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering drops EventBus's reference to this activity, so the subscriber above no
        // longer runs after destroy.
        EventBus.getDefault().unregister(this);
    }
}
