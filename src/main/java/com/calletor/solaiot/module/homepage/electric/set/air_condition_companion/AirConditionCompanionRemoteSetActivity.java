/*
 * Settings screen for one remote under an air-condition companion device: it shows the remote's
 * name and lets the user rename it, open its log, open the modify screen or delete it. The ids,
 * name and type arrive as intent extras in initData. initView and initListener then read them.
 * Rename and delete go through AirConditionCompanionRemoteSetPresenter, which calls back
 * modifyWifiControllerRemoteNameSuccess or deleteWifiControllerRemoteSuccess. Each success posts
 * an EventBus event carrying infraredId and remoteId so other screens can update. The delete path
 * then closes this screen.
 */
package com.calletor.solaiot.module.homepage.electric.set.air_condition_companion;

import android.content.Intent;
import android.view.View;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.databinding.ActivityAirConditionCompanionRemoteSetBinding;
import com.calletor.solaiot.dialog.base.CommonDeleteDialog;
import com.calletor.solaiot.dialog.base.CommonEditDialog;
import com.calletor.solaiot.event.wifi_controller.DeleteWifiControllerRemoteEvent;
import com.calletor.solaiot.event.wifi_controller.ModifyWifiControllerRemoteEvent;
import com.calletor.solaiot.module.homepage.electric.set.wifi_controller.WifiControllerLogActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class AirConditionCompanionRemoteSetActivity extends BaseMvpActivity<AirConditionCompanionRemoteSetContract.View, AirConditionCompanionRemoteSetContract.Presenter> implements AirConditionCompanionRemoteSetContract.View {

    /**
     * View binding created in setLayoutView; every other method reaches the layout through it, so
     * it has to be inflated before initView and initListener use it.
     */
    private ActivityAirConditionCompanionRemoteSetBinding binding;

    private AccountFamilyBean accountFamilyBean;

    /**
     * Floor and room ids come from intent extras and fall back to -1 when absent; they are sent as
     * strings, so a missing extra reaches the server as "-1".
     */
    private int floorId;

    private int roomId;

    /**
     * Device identifier passed to the log screen as deviceId and copied, with remoteId, into the
     * modify and delete events so listeners can tell which remote changed.
     */
    private String infraredId;

    private String remoteId;

    /**
     * Cached current name: it prefills the rename dialog and is replaced after a successful
     * rename, so reopening the dialog shows the new name.
     */
    private String electricName;

    private int electricId;

    private String electricType;

    @Override
    public View setLayoutView() {
        binding = ActivityAirConditionCompanionRemoteSetBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public AirConditionCompanionRemoteSetContract.Presenter createPresenter() {
        return new AirConditionCompanionRemoteSetPresenter();
    }

    @Override
    public AirConditionCompanionRemoteSetContract.View createView() {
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
        floorId = intent.getIntExtra("appFloorId", -1);
        roomId = intent.getIntExtra("appRoomId", -1);
        infraredId = intent.getStringExtra("infraredId");
        remoteId = intent.getStringExtra("remoteId");
        electricId = intent.getIntExtra("appElectricId", -1);
        electricName = intent.getStringExtra("electricName");
        electricType = intent.getStringExtra("electricType");
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initView() {
        binding.tvElectricName.setText(electricName);
        // Only the "wifiAirCompDIY" type shows the modify row and "wifiAirComp" hides it; any
        // other value leaves the layout's own visibility. electricType is read here, so initData
        // must already have run.
        if (electricType.equals("wifiAirComp")) {
            binding.layoutElectricModify.setVisibility(View.GONE);
        } else if (electricType.equals("wifiAirCompDIY")) {
            binding.layoutElectricModify.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initListener() {
        bindElectricNameClick();
        bindLogClick();
        bindDeleteClick();
        bindModifyClick();
    }

    /**
     * 改名
     */
    private void bindElectricNameClick() {
        // throttleFirst passes the first tap and drops further taps for one second, so a double
        // tap opens one dialog; every click binding here uses the same guard.
        RxView.clicks(binding.layoutElectricName)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        CommonEditDialog commonEditDialog = new CommonEditDialog(AirConditionCompanionRemoteSetActivity.this);
                        commonEditDialog.setTitle(getString(R.string.modify_electric_name));
                        commonEditDialog.setEditContent(electricName);
                        commonEditDialog.setConfirmListener(new CommonEditDialog.ConfirmListener() {

                            @Override
                            public void confirm(String editContent) {
                                // The ids are turned into strings for the presenter; the shown
                                // name changes only when modifyWifiControllerRemoteNameSuccess is
                                // called, not on confirm.
                                presenter.modifyWifiControllerRemoteName(String.valueOf(accountFamilyBean.getAppFamilyId()),
                                        String.valueOf(floorId),
                                        String.valueOf(roomId),
                                        String.valueOf(electricId),
                                        editContent);
                            }
                        });
                        // autoOpenSoftInput raises the keyboard as soon as the edit dialog opens.
                        new XPopup.Builder(AirConditionCompanionRemoteSetActivity.this)
                                .autoOpenSoftInput(true)
                                .asCustom(commonEditDialog)
                                .show();
                    }
                });
    }

    /**
     * 日志
     */
    public final void bindLogClick() {
        RxView.clicks(binding.layoutLog)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        Intent intent = new Intent(AirConditionCompanionRemoteSetActivity.this, WifiControllerLogActivity.class);
                        // Copies every extra this screen was started with, then adds or overrides
                        // deviceId and remoteId for the log screen.
                        intent.putExtras(getIntent());
                        intent.putExtra("deviceId", infraredId);
                        intent.putExtra("remoteId", remoteId);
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
                        CommonDeleteDialog commonDeleteDialog = new CommonDeleteDialog(AirConditionCompanionRemoteSetActivity.this);
                        commonDeleteDialog.setConfirmListener(new CommonDeleteDialog.ConfirmListener() {

                            @Override
                            public void confirm() {
                                presenter.deleteWifiControllerRemote(String.valueOf(accountFamilyBean.getAppFamilyId()),
                                        String.valueOf(floorId),
                                        String.valueOf(roomId),
                                        String.valueOf(electricId));
                            }
                        });
                        new XPopup.Builder(AirConditionCompanionRemoteSetActivity.this)
                                .asCustom(commonDeleteDialog)
                                .show();
                    }
                });
    }

    /**
     * 修改
     */
    public final void bindModifyClick() {
        RxView.clicks(binding.layoutElectricModify)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        Intent intent = new Intent(AirConditionCompanionRemoteSetActivity.this, AirConditionCompanionRemoteModifyActivity.class);
                        // The modify screen receives exactly the extras this screen was started
                        // with.
                        intent.putExtras(getIntent());
                        startActivity(intent);
                    }
                });
    }

    @Override
    public void modifyWifiControllerRemoteNameSuccess(String remoteName) {
        // The new name is stored before posting, so a later rename dialog is prefilled with it.
        electricName = remoteName;
        binding.tvElectricName.setText(remoteName);
        ModifyWifiControllerRemoteEvent modifyWifiControllerRemoteEvent = new ModifyWifiControllerRemoteEvent();
        modifyWifiControllerRemoteEvent.setInfraredId(infraredId);
        modifyWifiControllerRemoteEvent.setRemoteId(remoteId);
        modifyWifiControllerRemoteEvent.setRemoteName(remoteName);
        // Subscribers use this event to update their copy of the remote without reloading.
        EventBus.getDefault().post(modifyWifiControllerRemoteEvent);
    }

    @Override
    public void deleteWifiControllerRemoteSuccess() {
        DeleteWifiControllerRemoteEvent deleteWifiControllerRemoteEvent = new DeleteWifiControllerRemoteEvent();
        deleteWifiControllerRemoteEvent.setInfraredId(infraredId);
        deleteWifiControllerRemoteEvent.setRemoteId(remoteId);
        // The event is posted before finish, so listeners can drop the remote while this screen
        // closes.
        EventBus.getDefault().post(deleteWifiControllerRemoteEvent);
        finish();
    }
}
