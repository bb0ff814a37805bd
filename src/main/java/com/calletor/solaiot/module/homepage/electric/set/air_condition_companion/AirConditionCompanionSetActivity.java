/*
 * Settings screen for the air-condition companion device itself: it shows the device name and
 * offers rename, log, device info and delete. The family, room and device beans arrive as
 * parcelable extras in initData, and the click handlers build requests from them. Rename and
 * delete go through AirConditionCompanionSetPresenter, which calls back
 * modifyWifiControllerNameSuccess or deleteWifiControllerSuccess. Those callbacks update the shown
 * name or close the screen, and both post to EventBus so other screens stay in step.
 */
package com.calletor.solaiot.module.homepage.electric.set.air_condition_companion;

import android.content.Intent;
import android.view.View;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.ActivityAirConditionCompanionSetBinding;
import com.calletor.solaiot.dialog.base.CommonDeleteDialog;
import com.calletor.solaiot.dialog.base.CommonEditDialog;
import com.calletor.solaiot.event.wifi_controller.DeleteWifiControllerEvent;
import com.calletor.solaiot.module.homepage.electric.set.wifi_controller.WifiControllerInfoActivity;
import com.calletor.solaiot.module.homepage.electric.set.wifi_controller.WifiControllerLogActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class AirConditionCompanionSetActivity extends BaseMvpActivity<AirConditionCompanionSetContract.View, AirConditionCompanionSetContract.Presenter> implements AirConditionCompanionSetContract.View {

    public ActivityAirConditionCompanionSetBinding binding;

    public AccountFamilyBean accountFamilyBean;

    /**
     * Device being configured; its name is changed in place on rename, and its ids feed the
     * requests, the log screen and the delete event.
     */
    public ElectricBean electricBean;

    /**
     * Supplies the room id sent with rename and delete.
     */
    public RoomBean roomBean;

    @Override
    public View setLayoutView() {
        binding = ActivityAirConditionCompanionSetBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public AirConditionCompanionSetContract.Presenter createPresenter() {
        return new AirConditionCompanionSetPresenter();
    }

    @Override
    public AirConditionCompanionSetContract.View createView() {
        return this;
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.set_up));
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initView() {
        // electricBean is read here, so initData must already have run.
        binding.tvElectricName.setText(electricBean.getElectricName());
    }

    @Override
    public void initListener() {
        bindElectricNameClick();
        bindJournalClick();
        bindInfoClick();
        bindDeleteClick();
    }

    /**
     * 改名
     */
    private void bindElectricNameClick() {
        RxView.clicks(binding.layoutElectricName)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        CommonEditDialog commonEditDialog = new CommonEditDialog(AirConditionCompanionSetActivity.this);
                        commonEditDialog.setTitle(getString(R.string.modify_electric_name));
                        // Prefilled with the bean's current name, which
                        // modifyWifiControllerNameSuccess keeps up to date.
                        commonEditDialog.setEditContent(electricBean.getElectricName());
                        commonEditDialog.setConfirmListener(new CommonEditDialog.ConfirmListener() {

                            @Override
                            public void confirm(String editContent) {
                                // Here the floor id is taken from accountFamilyBean, while the
                                // remote settings screen reads it from the appFloorId extra.
                                presenter.modifyWifiControllerName(String.valueOf(accountFamilyBean.getAppFamilyId()),
                                        String.valueOf(accountFamilyBean.getAppFloorId()),
                                        String.valueOf(roomBean.getAppRoomId()),
                                        String.valueOf(electricBean.getAppElectricId()),
                                        editContent);
                            }
                        });
                        new XPopup.Builder(AirConditionCompanionSetActivity.this)
                                .autoOpenSoftInput(true)
                                .asCustom(commonEditDialog)
                                .show();
                    }
                });
    }

    /**
     * 日志
     */
    public final void bindJournalClick() {
        RxView.clicks(binding.layoutJournal)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        Intent intent = new Intent(AirConditionCompanionSetActivity.this, WifiControllerLogActivity.class);
                        // Copies every incoming extra and adds the device's electric id as
                        // deviceId for the log screen.
                        intent.putExtras(getIntent());
                        intent.putExtra("deviceId", electricBean.getElectricId());
                        startActivity(intent);
                    }
                });
    }

    /**
     * 设备信息
     */
    public final void bindInfoClick() {
        RxView.clicks(binding.layoutDeviceInfo)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        Intent intent = new Intent(AirConditionCompanionSetActivity.this, WifiControllerInfoActivity.class);
                        // The info screen gets the extras this screen was started with, unchanged.
                        intent.putExtras(getIntent());
                        startActivity(intent);
                    }
                });
    }

    /**
     * 删除
     */
    private void bindDeleteClick() {
        RxView.clicks(binding.layoutDeleteDevice)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        CommonDeleteDialog commonDeleteDialog = new CommonDeleteDialog(AirConditionCompanionSetActivity.this);
                        commonDeleteDialog.setConfirmListener(new CommonDeleteDialog.ConfirmListener() {

                            @Override
                            public void confirm() {
                                // Deletes by family, floor, room and electric id; the screen
                                // closes only after the presenter reports success.
                                presenter.deleteWifiController(String.valueOf(accountFamilyBean.getAppFamilyId()),
                                        String.valueOf(accountFamilyBean.getAppFloorId()),
                                        String.valueOf(roomBean.getAppRoomId()),
                                        String.valueOf(electricBean.getAppElectricId()));
                            }
                        });
                        new XPopup.Builder(AirConditionCompanionSetActivity.this)
                                .asCustom(commonDeleteDialog)
                                .show();
                    }
                });
    }

    @Override
    public void modifyWifiControllerNameSuccess(String electricName) {
        // The bean is changed in place and the same object is posted, so ElectricBean subscribers
        // receive it with the new name.
        electricBean.setElectricName(electricName);
        binding.tvElectricName.setText(electricName);
        EventBus.getDefault().post(electricBean);
    }

    @Override
    public void deleteWifiControllerSuccess() {
        DeleteWifiControllerEvent deleteWifiControllerEvent = new DeleteWifiControllerEvent();
        // The event carries the device's electric id as its infrared id, which listeners use to
        // find the deleted controller.
        deleteWifiControllerEvent.setInfraredId(electricBean.getElectricId());
        EventBus.getDefault().post(deleteWifiControllerEvent);
        // Closes the screen once the delete event has been posted.
        finish();
    }
}
