/*
 * Shows the settings menu for one camera device and routes each menu row to its action. initData
 * reads the family, room and device beans from the launching intent. loadData then starts a P2P
 * password check with the device's stored password, and the camera settings block is made visible
 * when an AckRetCheckPassword event carries the passing result. Most rows open a child screen that
 * receives this screen's intent extras, while rename and delete open dialogs whose confirm buttons
 * call the presenter. The presenter answers through modifyEyeSuccess and deleteEyeSuccess, which
 * post the changed device on EventBus; the EventBus registration made in initView is removed in
 * onDestroy.
 */
package com.calletor.solaiot.module.homepage.electric.set.camera;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.ActivityCameraSetBinding;
import com.calletor.solaiot.dialog.base.CommonDeleteDialog;
import com.calletor.solaiot.dialog.base.CommonEditDialog;
import com.calletor.solaiot.event.camera.AckRetCheckPassword;
import com.calletor.solaiot.event.camera.DeleteCameraEvent;
import com.calletor.solaiot.module.homepage.electric.set.camera.alarm.CameraAlarmSetActivity;
import com.calletor.solaiot.module.homepage.electric.set.camera.image.CameraImageActivity;
import com.calletor.solaiot.module.homepage.electric.set.camera.info.CameraInfoActivity;
import com.calletor.solaiot.module.homepage.electric.set.camera.log.CameraLogActivity;
import com.calletor.solaiot.module.homepage.electric.set.camera.media.CameraMediaSetActivity;
import com.calletor.solaiot.module.homepage.electric.set.camera.network.CameraNetworkSettingActivity;
import com.calletor.solaiot.module.homepage.electric.set.camera.playback.CameraPlayBackListActivity;
import com.calletor.solaiot.module.homepage.electric.set.camera.save.CameraSaveSettingActivity;
import com.calletor.solaiot.module.homepage.electric.set.camera.security.CameraModifyPasswordActivity;
import com.calletor.solaiot.module.homepage.electric.set.camera.video.CameraVideoSettingActivity;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;
import com.p2p.core.P2PHandler;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 摄像头设置
 */
public class CameraSetActivity extends BaseMvpActivity<CameraSetContract.View, CameraSetContract.Presenter>
        implements CameraSetContract.View {

    /**
     * Inflated in setLayoutView, and every other method reaches views through it, so it must be
     * set before initToolBar, initView and initListener run.
     */
    public ActivityCameraSetBinding binding;

    /**
     * These three are filled by initData from intent extras and read again when building rename
     * and delete requests; each stays null if the launching intent lacked its extra.
     */
    public AccountFamilyBean accountFamilyBean;
    public RoomBean roomBean;
    /**
     * The device being configured; modifyEyeSuccess changes its name in place and then posts this
     * same object, so receivers get the updated instance.
     */
    public ElectricBean electricBean;

    @Override
    public View setLayoutView() {
        binding = ActivityCameraSetBinding.inflate(getLayoutInflater());

        return binding.getRoot();
    }

    @Override
    public CameraSetContract.View createView() {

        return this;
    }

    @Override
    public CameraSetContract.Presenter createPresenter() {

        return new CameraSetPresenter();
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());

        binding.title.toolbarTitle.setText(getString(R.string.set_up));
    }

    @Override
    public void initView() {
        // The subscription is not sticky, so an AckRetCheckPassword posted before this
        // registration is not delivered here; registering before the check in loadData can answer
        // keeps the reply from being lost.
        EventBus.getDefault().register(this);

        binding.layoutAlarmRecord.setVisibility(View.GONE);
        binding.layoutTimeSetting.setVisibility(View.GONE);

    }

    @Override
    public void loadData() {
        // The stored device password goes through EntryPassword, and that result is sent with the
        // device id to checkPassword. This needs electricBean from initData, so a missing
        // electric_bean extra throws NullPointerException here.
        String s = P2PHandler.getInstance().EntryPassword(electricBean.getDevicePwd());
        P2PHandler.getInstance().checkPassword(electricBean.getElectricId(), s, 0);
    }

    @Override
    public void initData() {
        // The keys must match the ones openActivity writes; getParcelableExtra returns null for an
        // absent key.
        Intent intent = getIntent();
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");
    }

    @Override
    public void initListener() {

        // Each setup call subscribes to clicks on one row; the rows are independent, so this order
        // only fixes the order of subscription.
        setupModifyName();

        setupImage();

        setupAlarmRecord();

        setupLog();

        setupDeviceInfo();

        setupPlayback();

        setupTimeSetting();

        setupMediaSettings();

        setupSecuritySetting();

        setupNetworkSettings();

        setupAlarmSettings();

        setupVideoSettings();

        setupSaveSetting();

        setupDeleteDevice();
    }

    /**
     * Writes the three beans under the keys initData reads, and the child screens later receive
     * all of them through putExtras.
     */
    public static void openActivity(Context context,
                                    AccountFamilyBean accountFamilyBean,
                                    RoomBean roomBean,
                                    ElectricBean electricBean) {
        Intent intent = new Intent(context, CameraSetActivity.class);
        intent.putExtra("account_family_bean", accountFamilyBean);
        intent.putExtra("room_bean", roomBean);
        intent.putExtra("electric_bean", electricBean);
        context.startActivity(intent);
    }

    private void setupModifyName() {
        // throttleFirst lets through the first click in each one-second window and drops the rest,
        // so a double tap within a second opens one dialog, not two.
        RxView.clicks(binding.layoutModifyName)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        CommonEditDialog dialog = new CommonEditDialog(CameraSetActivity.this);
                        dialog.setTitle(getString(R.string.modify_camera_name));
                        dialog.setEditTextHint(getString(R.string.enter_modify_camera_name));
                        // Prefills the current name so the user edits it rather than retyping it.
                        dialog.setEditContent(electricBean.getElectricName());
                        dialog.setConfirmListener(new CommonEditDialog.ConfirmListener() {
                            @Override
                            public void confirm(String content) {
                                // Sends the family and device app ids with an empty type and the
                                // fixed asset type "2". The typed text is the new name, and the
                                // presenter hands that same text back to modifyEyeSuccess once the
                                // request succeeds.
                                presenter.modifyEye(String.valueOf(accountFamilyBean.getAppFamilyId()),
                                        String.valueOf(electricBean.getAppElectricId()),
                                        "",
                                        content,
                                        "2");
                            }
                        });
                        // autoOpenSoftInput raises the keyboard as soon as the edit dialog shows.
                        new XPopup.Builder(CameraSetActivity.this)
                                .autoOpenSoftInput(true)
                                .asCustom(dialog)
                                .show();
                    }
                });
    }

    private void setupAlarmRecord() {
        RxView.clicks(binding.layoutAlarmRecord)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                    }
                });
    }

    private void setupLog() {
        RxView.clicks(binding.layoutLog)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        Intent intent = new Intent(CameraSetActivity.this, CameraLogActivity.class);
                        // putExtras(Intent) copies every extra this screen was started with, so
                        // the child gets account_family_bean, room_bean and electric_bean under
                        // the same keys.
                        intent.putExtras(getIntent());
                        startActivity(intent);
                    }
                });
    }

    private void setupDeviceInfo() {
        RxView.clicks(binding.layoutDeviceInfo)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        Intent intent = new Intent(CameraSetActivity.this, CameraInfoActivity.class);
                        intent.putExtras(getIntent());
                        startActivity(intent);
                    }
                });
    }

    public final void setupPlayback() {
        RxView.clicks(binding.layoutPlayback)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Same pattern as the log row: a throttled click, then a child screen
                        // started with this screen's extras.
                        Intent intent = new Intent(CameraSetActivity.this, CameraPlayBackListActivity.class);
                        intent.putExtras(getIntent());
                        startActivity(intent);
                    }
                });
    }

    public final void setupTimeSetting() {
        RxView.clicks(binding.layoutTimeSetting)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                    }
                });
    }

    public final void setupMediaSettings() {
        RxView.clicks(binding.layoutMediaSettings)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        Intent intent = new Intent(CameraSetActivity.this, CameraMediaSetActivity.class);
                        intent.putExtras(getIntent());
                        startActivity(intent);
                    }
                });
    }

    public final void setupSecuritySetting() {
        RxView.clicks(binding.layoutSecuritySetting)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        Intent intent = new Intent(CameraSetActivity.this, CameraModifyPasswordActivity.class);
                        intent.putExtras(getIntent());
                        startActivity(intent);
                    }
                });
    }

    public final void setupNetworkSettings() {
        RxView.clicks(binding.layoutNetworkSettings)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        Intent intent = new Intent(CameraSetActivity.this, CameraNetworkSettingActivity.class);
                        intent.putExtras(getIntent());
                        startActivity(intent);
                    }
                });
    }

    public final void setupAlarmSettings() {
        RxView.clicks(binding.layoutAlarmSettings)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        Intent intent = new Intent(CameraSetActivity.this, CameraAlarmSetActivity.class);
                        intent.putExtras(getIntent());
                        startActivity(intent);
                    }
                });
    }

    public final void setupVideoSettings() {
        RxView.clicks(binding.layoutVideoSettings)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        Intent intent = new Intent(CameraSetActivity.this, CameraVideoSettingActivity.class);
                        intent.putExtras(getIntent());
                        startActivity(intent);
                    }
                });
    }

    public final void setupSaveSetting() {
        RxView.clicks(binding.layoutSaveSetting)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        Intent intent = new Intent(CameraSetActivity.this, CameraSaveSettingActivity.class);
                        intent.putExtras(getIntent());
                        startActivity(intent);
                    }
                });
    }

    public final void setupImage() {
        RxView.clicks(binding.layoutImage)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        Intent intent = new Intent(CameraSetActivity.this, CameraImageActivity.class);
                        intent.putExtras(getIntent());
                        startActivity(intent);
                    }
                });
    }

    public final void setupDeleteDevice() {
        RxView.clicks(binding.layoutDeleteDevice)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        CommonDeleteDialog dialog = new CommonDeleteDialog(CameraSetActivity.this);
                        dialog.setConfirmListener(new CommonDeleteDialog.ConfirmListener() {
                            @Override
                            public void confirm() {
                                // The server request uses the family, floor, room and device app
                                // ids. The device's P2P id is passed separately, and the presenter
                                // uses it only for the camera log and for HttpSend.deleteDevice.
                                presenter.deleteEye(String.valueOf(accountFamilyBean.getAppFamilyId()),
                                        String.valueOf(accountFamilyBean.getAppFloorId()),
                                        String.valueOf(roomBean.getAppRoomId()),
                                        String.valueOf(electricBean.getAppElectricId()),
                                        electricBean.getElectricId());
                            }
                        });
                        // Unlike the rename dialog, no soft input is requested, since this dialog
                        // only asks for confirmation.
                        new XPopup.Builder(CameraSetActivity.this)
                                .asCustom(dialog)
                                .show();
                    }
                });
    }

    @Override
    public void modifyEyeSuccess(String name) {
        // The name changes in memory only after the server accepted it, and the screen stays open
        // afterwards.
        electricBean.setElectricName(name);
        // The bean itself is posted as the event, so any subscriber taking ElectricBean receives
        // the renamed device.
        EventBus.getDefault().post(electricBean);
    }

    @Override
    public void deleteEyeSuccess() {
        // The event wraps the deleted bean so listeners can tell which device was removed. finish
        // comes after the post, closing the settings of a device that is gone.
        DeleteCameraEvent event = new DeleteCameraEvent();
        event.setElectricBean(electricBean);
        EventBus.getDefault().post(event);
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ackCheckPassword(AckRetCheckPassword event) {
        // 9997: device password check passed
        if (event.getResult() == 9997) {
            // Any other result leaves the block as the layout set it, and nothing in this class
            // hides it again.
            binding.layoutCameraSettings.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration from initView; without it EventBus would keep a reference to
        // this finished activity.
        EventBus.getDefault().unregister(this);
    }
}
