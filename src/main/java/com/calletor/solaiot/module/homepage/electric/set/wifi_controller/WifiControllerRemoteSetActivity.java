/*
 * Settings screen for one remote attached to an infrared controller: it lets the user rename the
 * remote, open its operation log, or delete it. initData reads the family bean, the floor, room
 * and electric ids, the infrared and remote ids, and the current name from the launching Intent.
 * The click handlers pass those fields to the presenter. The presenter answers through
 * modifyWifiControllerRemoteNameSuccess or deleteWifiControllerRemoteSuccess, and each of these
 * posts an EventBus event keyed by infraredId and remoteId.
 */
package com.calletor.solaiot.module.homepage.electric.set.wifi_controller;

import android.content.Intent;
import android.view.View;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.databinding.ActivityWifiControllerRemoteSetBinding;
import com.calletor.solaiot.dialog.base.CommonDeleteDialog;
import com.calletor.solaiot.dialog.base.CommonEditDialog;
import com.calletor.solaiot.event.wifi_controller.DeleteWifiControllerRemoteEvent;
import com.calletor.solaiot.event.wifi_controller.ModifyWifiControllerRemoteEvent;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class WifiControllerRemoteSetActivity extends BaseMvpActivity<WifiControllerRemoteSetContract.View, WifiControllerRemoteSetContract.Presenter> implements WifiControllerRemoteSetContract.View {

    public ActivityWifiControllerRemoteSetBinding binding;

    public AccountFamilyBean accountFamilyBean;

    /**
     * Missing extras default to -1, and String.valueOf then sends them to the server as "-1".
     */
    public int floorId, roomId, electricId;

    /**
     * infraredId and remoteId identify the remote in posted events; electricName is the cached
     * name that is shown and used to prefill the rename dialog.
     */
    public String infraredId, remoteId, electricName;

    @Override
    public WifiControllerRemoteSetContract.View createView() {
        return this;
    }

    @Override
    public WifiControllerRemoteSetContract.Presenter createPresenter() {
        return new WifiControllerRemoteSetPresenter();
    }

    @Override
    public View setLayoutView() {
        binding = ActivityWifiControllerRemoteSetBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // This extra must be present, because both the rename and the delete handlers call
        // getAppFamilyId on it without a check.
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        floorId = intent.getIntExtra("appFloorId", -1);
        roomId = intent.getIntExtra("appRoomId", -1);
        infraredId = intent.getStringExtra("infraredId");
        remoteId = intent.getStringExtra("remoteId");
        electricId = intent.getIntExtra("appElectricId", -1);
        electricName = intent.getStringExtra("electricName");
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initListener() {
        bindElectricNameClick();
        bindLogClick();
        bindDeleteDeviceClick();
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(view -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.set_up));
    }

    @Override
    public void initView() {
        // Shows the name taken from the Intent in initData.
        binding.tvElectricName.setText(electricName);
    }

    @Override
    public void modifyWifiControllerRemoteNameSuccess(String electricName) {
        // Updating the field makes a later rename dialog open with the new name instead of the one
        // from the Intent.
        this.electricName = electricName;
        binding.tvElectricName.setText(electricName);
        ModifyWifiControllerRemoteEvent modifyWifiControllerRemoteEvent = new ModifyWifiControllerRemoteEvent();
        modifyWifiControllerRemoteEvent.setInfraredId(infraredId);
        modifyWifiControllerRemoteEvent.setRemoteId(remoteId);
        modifyWifiControllerRemoteEvent.setRemoteName(electricName);
        // Subscribers get infraredId and remoteId together with the new name, which is enough to
        // find the renamed remote.
        EventBus.getDefault().post(modifyWifiControllerRemoteEvent);
    }

    @Override
    public void deleteWifiControllerRemoteSuccess() {
        DeleteWifiControllerRemoteEvent deleteWifiControllerRemoteEvent = new DeleteWifiControllerRemoteEvent();
        deleteWifiControllerRemoteEvent.setInfraredId(infraredId);
        deleteWifiControllerRemoteEvent.setRemoteId(remoteId);
        // The removal is posted for subscribers, and then the screen closes because its remote is
        // gone.
        EventBus.getDefault().post(deleteWifiControllerRemoteEvent);
        finish();
    }

    /**
     * 修改电器名
     */
    private void bindElectricNameClick() {
        // throttleFirst keeps only the first click in each one-second window, so a double tap
        // opens a single dialog.
        RxView.clicks(binding.layoutElectricName)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        CommonEditDialog commonEditDialog = new CommonEditDialog(WifiControllerRemoteSetActivity.this);
                        commonEditDialog.setTitle(getString(R.string.modify_electric_name));
                        // The dialog opens prefilled with the current cached name.
                        commonEditDialog.setEditContent(electricName);
                        commonEditDialog.setConfirmListener(new CommonEditDialog.ConfirmListener() {
                            // The confirmed text is passed on unchanged; floorId, roomId and
                            // electricId come from Intent extras, not from the family bean.
                            @Override
                            public void confirm(String msg) {presenter.modifyWifiControllerRemoteName(String.valueOf(accountFamilyBean.getAppFamilyId()), String.valueOf(floorId), String.valueOf(roomId), String.valueOf(electricId), msg);
                            }
                        });
                        // autoOpenSoftInput brings up the keyboard as soon as the popup shows.
                        new XPopup.Builder(WifiControllerRemoteSetActivity.this)
                                .autoOpenSoftInput(true)
                                .asCustom(commonEditDialog)
                                .show();
                    }
                });
    }

    /**
     * 操作记录
     */
    private void bindLogClick() {
        RxView.clicks(binding.layoutLog)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        Intent intent = new Intent(WifiControllerRemoteSetActivity.this, WifiControllerLogActivity.class);
                        // Copies every extra of this screen's Intent, then sets deviceId to
                        // infraredId and remoteId; putExtra replaces any copied key of the same
                        // name.
                        intent.putExtras(getIntent());
                        intent.putExtra("deviceId", infraredId);
                        intent.putExtra("remoteId", remoteId);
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
                        CommonDeleteDialog commonDeleteDialog = new CommonDeleteDialog(WifiControllerRemoteSetActivity.this);
                        // The delete request starts only from the dialog's confirm callback.
                        commonDeleteDialog.setConfirmListener(new CommonDeleteDialog.ConfirmListener() {
                            @Override
                            public void confirm() {presenter.deleteWifiControllerRemote(String.valueOf(accountFamilyBean.getAppFamilyId()), String.valueOf(floorId), String.valueOf(roomId), String.valueOf(electricId));
                            }
                        });
                        new XPopup.Builder(WifiControllerRemoteSetActivity.this)
                                .asCustom(commonDeleteDialog)
                                .show();
                    }
                });
    }

}
