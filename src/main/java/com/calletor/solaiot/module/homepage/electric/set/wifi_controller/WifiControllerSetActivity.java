/*
 * Settings screen for an infrared controller device itself: it lets the user rename it, open its
 * log, open its device info, or delete it. initData takes the family, room and electric beans from
 * the launching Intent, and every handler reads its ids from those beans. On a successful rename,
 * the activity mutates the shared electricBean and posts it on EventBus. On a successful delete,
 * it posts a DeleteWifiControllerEvent carrying the electric id as infraredId and closes. Requests
 * go through WifiControllerSetPresenter, which calls back into these two success methods.
 */
package com.calletor.solaiot.module.homepage.electric.set.wifi_controller;

import android.content.Intent;
import android.view.View;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.ActivityWifiControllerSetBinding;
import com.calletor.solaiot.dialog.base.CommonDeleteDialog;
import com.calletor.solaiot.dialog.base.CommonEditDialog;
import com.calletor.solaiot.event.wifi_controller.DeleteWifiControllerEvent;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class WifiControllerSetActivity extends BaseMvpActivity<WifiControllerSetContract.View, WifiControllerSetContract.Presenter> implements WifiControllerSetContract.View {
    public ActivityWifiControllerSetBinding binding;

    /**
     * Supplies the displayed name, electricId (used as the device id for the log screen and delete
     * events) and appElectricId (sent to the server).
     */
    public ElectricBean electricBean;

    public AccountFamilyBean accountFamilyBean;

    public RoomBean roomBean;

    @Override
    public WifiControllerSetContract.View createView() {
        return this;
    }

    @Override
    public WifiControllerSetContract.Presenter createPresenter() {
        return new WifiControllerSetPresenter();
    }

    @Override
    public View setLayoutView() {
        binding = ActivityWifiControllerSetBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }
    @Override
    public void initData() {
        Intent intent = getIntent();
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        // All three beans must be present, because initView and the click handlers dereference
        // them without checks.
        electricBean = intent.getParcelableExtra("electric_bean");

    }

    @Override
    public void loadData() {

    }

    @Override
    public void initListener() {
        bindElectricNameClick();
        bindJournalClick();
        bindDeviceInfoClick();
        bindDeleteDeviceClick();
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(view -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.set_up));
    }

    @Override
    public void initView() {
        binding.tvElectricName.setText(electricBean.getElectricName());
    }

    @Override
    public void modifyWifiControllerNameSuccess(String electricName) {
        // Mutating the bean keeps the next rename dialog prefilled with the new name.
        electricBean.setElectricName(electricName);
        binding.tvElectricName.setText(electricName);
        // The bean itself is the event, so ElectricBean subscribers receive this very instance
        // with its updated name.
        EventBus.getDefault().post(electricBean);
    }

    @Override
    public void deleteWifiControllerSuccess() {
        DeleteWifiControllerEvent deleteWifiControllerEvent = new DeleteWifiControllerEvent();
        // The controller is identified by electricId, the same value the log screen receives as
        // deviceId.
        deleteWifiControllerEvent.setInfraredId(electricBean.getElectricId());
        EventBus.getDefault().post(deleteWifiControllerEvent);
        finish();
    }

    /**
     * 修改电器名
     */
    private void bindElectricNameClick() {
        // The same one-second throttle as the other rows keeps a double tap from opening duplicate
        // dialogs.
        RxView.clicks(binding.layoutElectricName)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        CommonEditDialog commonEditDialog = new CommonEditDialog(WifiControllerSetActivity.this);
                        commonEditDialog.setTitle(getString(R.string.modify_electric_name));
                        commonEditDialog.setEditContent(electricBean.getElectricName());
                        commonEditDialog.setConfirmListener(new CommonEditDialog.ConfirmListener() {
                            @Override
                            public void confirm(String msg) {
                                // Here the floor id comes from accountFamilyBean, whereas the
                                // remote settings screen reads it from an Intent extra.
                                presenter.modifyWifiControllerName(String.valueOf(accountFamilyBean.getAppFamilyId()), String.valueOf(accountFamilyBean.getAppFloorId()), String.valueOf(roomBean.getAppRoomId()), String.valueOf(electricBean.getAppElectricId()), msg);
                            }
                        });
                        new XPopup.Builder(WifiControllerSetActivity.this)
                                .autoOpenSoftInput(true)
                                .asCustom(commonEditDialog)
                                .show();
                    }
                });
    }

    /**
     * 日志
     */
    private void bindJournalClick() {
        RxView.clicks(binding.layoutJournal)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        Intent intent = new Intent(WifiControllerSetActivity.this, WifiControllerLogActivity.class);
                        // All extras, including the three beans, travel on to the log screen, with
                        // deviceId added on top; this handler sets no remoteId.
                        intent.putExtras(getIntent());
                        intent.putExtra("deviceId", electricBean.getElectricId());
                        startActivity(intent);
                    }
                });
    }

    /**
     * 设备信息
     */
    private void bindDeviceInfoClick() {
        RxView.clicks(binding.layoutDeviceInfo)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        Intent intent = new Intent(WifiControllerSetActivity.this, WifiControllerInfoActivity.class);
                        // The device info screen receives exactly this screen's extras, with
                        // nothing added.
                        intent.putExtras(getIntent());
                        startActivity(intent);
                    }
                });
    }


    /**
     * 删除电器
     */
    private void bindDeleteDeviceClick() {
        RxView.clicks(binding.layoutDeleteDevice)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        CommonDeleteDialog commonDeleteDialog = new CommonDeleteDialog(WifiControllerSetActivity.this);
                        commonDeleteDialog.setConfirmListener(new CommonDeleteDialog.ConfirmListener() {
                            @Override
                            public void confirm() {
                                // Sends the same four ids as the rename request, without a name.
                                presenter.deleteWifiController(String.valueOf(accountFamilyBean.getAppFamilyId()), String.valueOf(accountFamilyBean.getAppFloorId()), String.valueOf(roomBean.getAppRoomId()), String.valueOf(electricBean.getAppElectricId()));
                            }
                        });
                        // Deletion starts only from the dialog's confirm callback.
                        new XPopup.Builder(WifiControllerSetActivity.this)
                                .asCustom(commonDeleteDialog)
                                .show();
                    }
                });
    }

}
