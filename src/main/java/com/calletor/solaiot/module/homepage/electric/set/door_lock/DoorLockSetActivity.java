/*
 * Shows a door lock's settings screen: it reads the family, room, device and lock-detail beans
 * from the launching intent, fills the name, type, online-state and signal rows, and wires three
 * throttled rows. Renaming opens an edit dialog and deleting opens a confirm dialog, and each of
 * these calls the presenter. The presenter answers through updateDoorLockSuccess or
 * deleteDoorLockSuccess, which update the shared beans and broadcast the change on the default
 * EventBus. The unlock-type row forwards the same four beans to OpenDoorLockTypeActivity under the
 * same extra keys.
 */
package com.calletor.solaiot.module.homepage.electric.set.door_lock;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.door_lock.DoorLockDetailsBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.ActivityDoorLockSetBinding;
import com.calletor.solaiot.dialog.base.CommonDeleteDialog;
import com.calletor.solaiot.dialog.base.CommonEditDialog;
import com.calletor.solaiot.event.door_lock.DeleteDoorLockEvent;
import com.calletor.solaiot.module.homepage.electric.set.door_lock.open_type.OpenDoorLockTypeActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;

import io.reactivex.functions.Consumer;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * 门锁设置界面
 */

public class DoorLockSetActivity extends BaseMvpActivity<DoorLockSetContract.View, DoorLockSetContract.Presenter> implements DoorLockSetContract.View {
    /**
     * Device being configured; its name is changed in place after a successful rename, and it is
     * the payload of both posted events.
     */
    public ElectricBean electricBean;
    /**
     * Created in setLayoutView; every view access below goes through it, so it must exist before
     * initView, initListener or initToolBar run.
     */
    public ActivityDoorLockSetBinding binding;
    /**
     * Together with roomBean, supplies the family, floor and room ids that a rename request needs
     * besides the device id.
     */
    public AccountFamilyBean accountFamilyBean;
    public RoomBean roomBean;
    /**
     * Source of the type, status and signal shown in initView; otherwise it is only forwarded to
     * the unlock-type screen.
     */
    public DoorLockDetailsBean doorLockDetailsBean;

    @Override
    public DoorLockSetContract.View createView() {
        return this;
    }

    @Override
    public DoorLockSetContract.Presenter createPresenter() {
        return new DoorLockSetPresenter();
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initData() {
        // All four beans are read under fixed keys, and initView and the click handlers use them
        // without null checks, so the caller must put every one of them.
        Intent intent = getIntent();
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");
        doorLockDetailsBean = intent.getParcelableExtra("door_lock_details_bean");
    }

    @Override
    public void initView() {
        binding.tvElectricName.setText(electricBean.getElectricName());
        binding.tvType.setText(doorLockDetailsBean.getType());
        // Status 1 shows online and 2 shows offline; any other value leaves the state text as the
        // layout set it.
        if (doorLockDetailsBean.getElectricStatus() == 1) {
            binding.tvState.setText(getString(R.string.online));
        } else if (doorLockDetailsBean.getElectricStatus() == 2) {
            binding.tvState.setText(getString(R.string.offline));
        }
        // Signal is an integer formatted with the default locale, so 75 becomes "75"; locales with
        // other digit sets render it in those digits.
        binding.tvSignalIntensity.setText(String.format(Locale.getDefault(), "%d", doorLockDetailsBean.getSignal()));
    }

    @Override
    public void initListener() {
        initElectricNameClick();
        initOpenDoorLockTypeClick();
        initDeleteDeviceClick();
    }

    @Override
    public void initToolBar() {
        // The navigation icon just closes the screen; no result is returned to the caller.
        binding.title.toolbar.setNavigationOnClickListener(view -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.set_up));
    }

    @Override
    public View setLayoutView() {
        binding = ActivityDoorLockSetBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * 设置电器名称
     */
    @SuppressLint("CheckResult")
    private void initElectricNameClick() {
        RxView.clicks(binding.layoutElectricName)
                .throttleFirst(1, TimeUnit.SECONDS)//1秒钟内只允许点击一次
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The dialog is prefilled with the current name, so confirming unchanged
                        // text still sends a rename request.
                        CommonEditDialog dialog = new CommonEditDialog(DoorLockSetActivity.this);
                        dialog.setTitle(getString(R.string.modify_electric_name));
                        dialog.setEditContent(electricBean.getElectricName());
                        dialog.setConfirmListener(new CommonEditDialog.ConfirmListener() {
                            @Override
                            public void confirm(String name) {
                                // The name is sent exactly as typed; the local name only changes
                                // later in updateDoorLockSuccess, after the request succeeds.
                                presenter.updateDoorLock(accountFamilyBean.getAppFamilyId(),
                                        accountFamilyBean.getAppFloorId(),
                                        roomBean.getAppRoomId(),
                                        electricBean.getAppElectricId(),
                                        name);
                            }
                        });
                        // autoOpenSoftInput raises the keyboard together with the dialog, so the
                        // prefilled name can be edited at once.
                        new XPopup.Builder(DoorLockSetActivity.this).autoOpenSoftInput(true).asCustom(dialog).show();
                    }
                });
    }

    /**
     * 开锁方式
     */
    @SuppressLint("CheckResult")
    public final void initOpenDoorLockTypeClick() {
        RxView.clicks(binding.layoutOpenDoorLockType)
                .throttleFirst(1, TimeUnit.SECONDS)//1秒钟内只允许点击一次
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Uses the same four keys this screen was started with, so the next screen
                        // can read the beans the same way.
                        Intent intent = new Intent(DoorLockSetActivity.this, OpenDoorLockTypeActivity.class);
                        intent.putExtra("account_family_bean", accountFamilyBean);
                        intent.putExtra("room_bean", roomBean);
                        intent.putExtra("electric_bean", electricBean);
                        intent.putExtra("door_lock_details_bean", doorLockDetailsBean);
                        startActivity(intent);
                    }
                });
    }

    /**
     * 删除设备
     */
    @SuppressLint("CheckResult")
    private void initDeleteDeviceClick() {
        RxView.clicks(binding.layoutDeleteDevice)
                .throttleFirst(1, TimeUnit.SECONDS)//1秒钟内只允许点击一次
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        CommonDeleteDialog dialog = new CommonDeleteDialog(DoorLockSetActivity.this);
                        dialog.setConfirmListener(new CommonDeleteDialog.ConfirmListener() {
                            @Override
                            public void confirm() {
                                // Deletion is keyed only by the device's app id; nothing local
                                // changes until deleteDoorLockSuccess.
                                presenter.deleteDoorLock(electricBean.getAppElectricId());
                            }
                        });

                        new XPopup.Builder(DoorLockSetActivity.this).asCustom(dialog).show();
                    }
                });
    }

    /**
     * 修改门锁名称成功
     */
    @Override
    public void updateDoorLockSuccess(String electricName) {
        // The bean and the label take the name the presenter passes back; then the whole
        // ElectricBean is posted so subscribers holding the same device can refresh its name.
        electricBean.setElectricName(electricName);
        binding.tvElectricName.setText(electricName);
        EventBus.getDefault().post(electricBean);
    }

    /**
     * 删除设备成功
     */
    @Override
    public void deleteDoorLockSuccess() {
        // The event carries the deleted device and is posted before the screen closes, since the
        // device it showed no longer exists.
        DeleteDoorLockEvent event = new DeleteDoorLockEvent();
        event.setElectricBean(electricBean);
        EventBus.getDefault().post(event);
        finish();
    }

}
