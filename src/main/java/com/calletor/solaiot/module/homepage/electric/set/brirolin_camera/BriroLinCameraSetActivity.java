/*
 * Settings screen for one camera device: it reads the family, room and device beans from its
 * launch intent, opens a DeviceFacade connection for that device, and wires each settings row to a
 * throttled click handler. Most rows open a sub-page and forward all of this page's launch extras,
 * so each sub-page receives the same three beans under the same keys. The connect-status listener
 * keeps the connected flag current and, on each successful connect, queries the device to show and
 * set the intelligent tracking switch. Rename and delete go through the presenter, whose success
 * callbacks update the bean, post EventBus events or close the page. The facade is created in
 * initView, connected in loadData and released in onDestroy.
 */
package com.calletor.solaiot.module.homepage.electric.set.brirolin_camera;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.util.Consumer;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.ActivityBriroLinCameraSetBinding;
import com.calletor.solaiot.dialog.base.CommonDeleteDialog;
import com.calletor.solaiot.dialog.base.CommonEditDialog;
import com.calletor.solaiot.event.brirolin_camera.DeleteBriroLinCameraEvent;
import com.calletor.solaiot.module.homepage.electric.set.camera.image.CameraImageActivity;
import com.calletor.solaiot.module.homepage.electric.set.brirolin_camera.alert.BriroLinCameraAlertActivity;
import com.calletor.solaiot.module.homepage.electric.set.brirolin_camera.alert_record.BriroLinCameraAlertRecordActivity;
import com.calletor.solaiot.module.homepage.electric.set.brirolin_camera.call.BriroLinCameraCallActivity;
import com.calletor.solaiot.module.homepage.electric.set.brirolin_camera.detection.BriroLinCameraDetectionActivity;
import com.calletor.solaiot.module.homepage.electric.set.brirolin_camera.frame.BriroLinCameraFrameSetActivity;
import com.calletor.solaiot.module.homepage.electric.set.brirolin_camera.info.BriroLinCameraInfoActivity;
import com.calletor.solaiot.module.homepage.electric.set.brirolin_camera.lighting.BriroLinCameraLightingActivity;
import com.calletor.solaiot.module.homepage.electric.set.brirolin_camera.log.BriroLinCameraLogActivity;
import com.calletor.solaiot.module.homepage.electric.set.brirolin_camera.more.BriroLinCameraMoreSetActivity;
import com.calletor.solaiot.module.homepage.electric.set.brirolin_camera.network.BriroLinCameraNetworkActivity;
import com.calletor.solaiot.module.homepage.electric.set.brirolin_camera.notice.BriroLinCameraNoticeActivity;
import com.calletor.solaiot.module.homepage.electric.set.brirolin_camera.playback.BriroLinCameraBinocularPlaybackActivity;
import com.calletor.solaiot.module.homepage.electric.set.brirolin_camera.playback.BriroLinCameraPlaybackActivity;
import com.calletor.solaiot.module.homepage.electric.set.brirolin_camera.save.BriroLinCameraSaveSetActivity;
import com.calletor.solaiot.module.homepage.electric.set.brirolin_camera.sound.BriroLinCameraSoundSetActivity;
import com.calletor.solaiot.module.homepage.electric.set.brirolin_camera.video.BriroLinCameraVideoSetActivity;
import com.calletor.solaiot.utils.CameraLogUtil;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;
import com.brirolin.core.device.facade.ConnectStatus;
import com.brirolin.core.device.facade.DeviceFacade;
import com.brirolin.core.device.facade.Status;
import com.brirolin.core.device.manage.DeviceUnbind;
import com.brirolin.core.universal.instructions.BasicInstruction;
import com.brirolin.core.universal.instructions.MotionTrackInstruction;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * BriroLin Camera Setting Page Activity
 */
public class BriroLinCameraSetActivity extends BaseMvpActivity<BriroLinCameraSetContract.View, BriroLinCameraSetContract.Presenter> implements BriroLinCameraSetContract.View {


    /**
     * Inflated in setLayoutView; every handler below reads its views through it, so it must be set
     * before initView or initListener touch any view.
     */
    public ActivityBriroLinCameraSetBinding binding;

    /**
     * Filled from the launch intent in initData; electricBean supplies the device id for the
     * DeviceFacade and the id and type used in every log and presenter call.
     */
    public AccountFamilyBean accountFamilyBean;
    public ElectricBean electricBean;
    public RoomBean roomBean;


    /**
     * Created once in initView for electricBean's id; loadData, the tracking calls, the reboot
     * consumer and onDestroy all use this same instance.
     */
    public DeviceFacade deviceFacade;
    /**
     * True while the latest connect status is SUCCESS; any other status sets it back to false.
     * The reboot action checks it before offering the dialog.
     */
    public boolean connected = false;

    /**
     * Runs on every connect-status change from the facade; a successful connect also re-queries
     * the tracking row, so the row is refreshed after each reconnect.
     */
    public final Consumer<ConnectStatus> connectStatusListener = connectStatus -> {
        if (connectStatus.getStatus() == Status.SUCCESS) {
            connected = true;

            loadTrackingState();
        } else {
            connected = false;
        }
    };

    /**
     * Static accessors let BriroLinCameraRebootConsumer read the connection flag and facade of the
     * activity it was given.
     */
    public static boolean isConnected(BriroLinCameraSetActivity activity) {
        return activity.connected;
    }

    public static DeviceFacade getDeviceFacade(BriroLinCameraSetActivity activity) {
        return activity.deviceFacade;
    }

    /**
     * Jump to this page
     */
    public static void openActivity(Context context, AccountFamilyBean accountFamilyBean, RoomBean roomBean,
                                    ElectricBean electricBean){
        Intent intent = new Intent(context, BriroLinCameraSetActivity.class);//create an Intent.
        // These keys must match the ones initData reads; the beans are read back with
        // getParcelableExtra, so each must be Parcelable.
        intent.putExtra("account_family_bean", accountFamilyBean);   //AccountFamilyBean object can be serialized with putExtra
        intent.putExtra("room_bean", roomBean);
        intent.putExtra("electric_bean", electricBean);
        context.startActivity(intent);
    }

    @Override
    public BriroLinCameraSetContract.View createView() {
        // The activity serves as its own view for the presenter.
        return this;
    }

    @Override
    public BriroLinCameraSetContract.Presenter createPresenter() {
        return new BriroLinCameraSetPresenter();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // electricBean must be present, because initView calls getElectricType on it straight
        // away.
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");   //get AccountFamilyBean object with getParcelableExtra
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");

    }

    @Override
    public void initListener() {
        // Each row gets its own handler. The reboot row is handled by BriroLinCameraRebootConsumer
        // instead of an inline consumer.
        setupModifyNameClick();
        setupImageClick();
        setupAlarmRecordClick();
        setupLogClick();
        setupDeviceInfoClick();
        setupPlaybackClick();
        setupSoundSettingsClick();
        setupScreenSettingsClick();
        setupNetworkSettingsClick();
        setupVideoSettingsClick();
        setupLightingClick();
        setupSaveSettingsClick();
        setupMessageNotificationClick();
        setupCallSettingsClick();
        setupDetectionSettingsClick();
        setupWarningVoiceClick();
        bindIntelligentTrackingSwitch();
        setupRebootDeviceClick();
        setupMoreSettingsClick();
        setupDeleteDeviceClick();
    }

    private void setupModifyNameClick() {
        // throttleFirst lets only the first click in each one-second window through, so a fast
        // double tap opens one dialog; every row below uses the same guard.
        RxView.clicks(binding.layoutModifyName).throttleFirst(1, TimeUnit.SECONDS).subscribe(new io.reactivex.functions.Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                CommonEditDialog commonEditDialog = new CommonEditDialog(BriroLinCameraSetActivity.this);
                commonEditDialog.setTitle(getString(R.string.modify_camera_name));
                commonEditDialog.setEditTextHint(getString(R.string.enter_modify_camera_name));
                // The dialog starts with the current name; the bean itself is only updated later,
                // in modifyNameSuccess, after the presenter reports success.
                commonEditDialog.setEditContent(electricBean.getElectricName());
                commonEditDialog.setConfirmListener(new CommonEditDialog.ConfirmListener() {
                    @Override
                    public void confirm(String content) {
                        presenter.modifyName(accountFamilyBean.getAppFamilyId(), electricBean.getElectricId(), electricBean.getAppElectricId(), content, electricBean.getElectricType());
                    }
                });
                new XPopup.Builder(BriroLinCameraSetActivity.this).autoOpenSoftInput(true).asCustom(commonEditDialog).show();
            }
        });
    }

    private void setupImageClick() {
        RxView.clicks(binding.layoutImage).throttleFirst(1, TimeUnit.SECONDS).subscribe(new io.reactivex.functions.Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {   //Jump to custom picture page
                Intent intent = new Intent(BriroLinCameraSetActivity.this, CameraImageActivity.class);   //create an Intent.
                // putExtras copies every extra of this page's launch intent, so the sub-page reads
                // the same account_family_bean, room_bean and electric_bean keys; the other rows
                // do the same.
                intent.putExtras(getIntent());
                startActivity(intent);
            }
        });
    }

    private void setupAlarmRecordClick() {
        RxView.clicks(binding.layoutAlarmRecord).throttleFirst(1, TimeUnit.SECONDS).subscribe(new io.reactivex.functions.Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {   //Jump to Alarm Record page
                Intent intent = new Intent(BriroLinCameraSetActivity.this, BriroLinCameraAlertRecordActivity.class);   //create an Intent.
                intent.putExtras(getIntent());
                startActivity(intent);
            }
        });
    }

    private void setupLogClick() {
        RxView.clicks(binding.layoutLog).throttleFirst(1, TimeUnit.SECONDS).subscribe(new io.reactivex.functions.Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                Intent intent = new Intent(BriroLinCameraSetActivity.this, BriroLinCameraLogActivity.class);   //create an Intent.
                intent.putExtras(getIntent());
                startActivity(intent);
            }
        });
    }

    private void setupDeviceInfoClick() {
        RxView.clicks(binding.layoutDeviceInfo).throttleFirst(1, TimeUnit.SECONDS).subscribe(new io.reactivex.functions.Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {   //Jump to Device Info page
                Intent intent = new Intent(BriroLinCameraSetActivity.this, BriroLinCameraInfoActivity.class);   //create an Intent.
                intent.putExtras(getIntent());
                startActivity(intent);
            }
        });
    }

    private void setupPlaybackClick() {
        RxView.clicks(binding.layoutPlayback).throttleFirst(1, TimeUnit.SECONDS).subscribe(new io.reactivex.functions.Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {   //Jump to Playback page
                //The binocular camera jumps to the binocular model playback page
                Intent intent;
                // Only the exact type string TivStereo picks the binocular playback page; any
                // other value, including a different casing, gets the standard page.
                if (electricBean.getElectricType().equals("TivStereo")) {
                    intent = new Intent(BriroLinCameraSetActivity.this, BriroLinCameraBinocularPlaybackActivity.class);   //create an Intent.
                } else {
                    intent = new Intent(BriroLinCameraSetActivity.this, BriroLinCameraPlaybackActivity.class);   //create an Intent.
                }
                intent.putExtras(getIntent());
                startActivity(intent);
            }
        });
    }

    public final void setupSoundSettingsClick() {
        RxView.clicks(binding.layoutSoundSettings).throttleFirst(1, TimeUnit.SECONDS).subscribe(new io.reactivex.functions.Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {   //Jump to Sound Settings page
                Intent intent = new Intent(BriroLinCameraSetActivity.this, BriroLinCameraSoundSetActivity.class);   //create an Intent.
                intent.putExtras(getIntent());
                startActivity(intent);
            }
        });
    }

    private void setupScreenSettingsClick() {
        RxView.clicks(binding.layoutScreenSettings).throttleFirst(1, TimeUnit.SECONDS).subscribe(new io.reactivex.functions.Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {   //Jump to Screen Settings page
                Intent intent = new Intent(BriroLinCameraSetActivity.this, BriroLinCameraFrameSetActivity.class);   //create an Intent.
                intent.putExtras(getIntent());
                startActivity(intent);
            }
        });
    }

    public final void setupNetworkSettingsClick() {
        RxView.clicks(binding.layoutNetworkSettings).throttleFirst(1, TimeUnit.SECONDS).subscribe(new io.reactivex.functions.Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {   //Jump to Network Settings page
                Intent intent = new Intent(BriroLinCameraSetActivity.this, BriroLinCameraNetworkActivity.class);   //create an Intent.
                intent.putExtras(getIntent());
                startActivity(intent);
            }
        });
    }

    public final void setupVideoSettingsClick() {
        RxView.clicks(binding.layoutVideoSettings).throttleFirst(1, TimeUnit.SECONDS).subscribe(new io.reactivex.functions.Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {   //Jump to Video Settings page
                Intent intent = new Intent(BriroLinCameraSetActivity.this, BriroLinCameraVideoSetActivity.class);   //create an Intent.
                intent.putExtras(getIntent());
                startActivity(intent);
            }
        });
    }

    public final void setupLightingClick() {
        RxView.clicks(binding.layoutLightingSettings).throttleFirst(1, TimeUnit.SECONDS).subscribe(new io.reactivex.functions.Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {   //Jump to Lighting Settings page
                Intent intent = new Intent(BriroLinCameraSetActivity.this, BriroLinCameraLightingActivity.class);   //create an Intent.
                intent.putExtras(getIntent());
                startActivity(intent);
            }
        });
    }

    public final void setupSaveSettingsClick() {
        RxView.clicks(binding.layoutSaveSetting).throttleFirst(1, TimeUnit.SECONDS).subscribe(new io.reactivex.functions.Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {   //Jump to Save Settings page
                Intent intent = new Intent(BriroLinCameraSetActivity.this, BriroLinCameraSaveSetActivity.class);   //create an Intent.
                intent.putExtras(getIntent());
                startActivity(intent);
            }
        });
    }

    public final void setupMessageNotificationClick() {
        RxView.clicks(binding.layoutMessageNotification).throttleFirst(1, TimeUnit.SECONDS).subscribe(new io.reactivex.functions.Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {   //Jump to message notification page
                Intent intent = new Intent(BriroLinCameraSetActivity.this, BriroLinCameraNoticeActivity.class);
                intent.putExtras(getIntent());
                startActivity(intent);
            }
        });
    }

    public final void setupCallSettingsClick() {
        RxView.clicks(binding.layoutCallSettings).throttleFirst(1, TimeUnit.SECONDS).subscribe(new io.reactivex.functions.Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {   //Jump to the call page
                Intent intent = new Intent(BriroLinCameraSetActivity.this, BriroLinCameraCallActivity.class);
                intent.putExtras(getIntent());
                startActivity(intent);
            }
        });
    }

    public final void setupDetectionSettingsClick() {
        RxView.clicks(binding.layoutDetectionSettings).throttleFirst(1, TimeUnit.SECONDS).subscribe(new io.reactivex.functions.Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {   //Jump to the detection setting page
                Intent intent = new Intent(BriroLinCameraSetActivity.this, BriroLinCameraDetectionActivity.class);
                intent.putExtras(getIntent());
                startActivity(intent);
            }
        });
    }

    public final void setupWarningVoiceClick() {
        RxView.clicks(binding.layoutWarningVoice).throttleFirst(1, TimeUnit.SECONDS).subscribe(new io.reactivex.functions.Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {   //Jump to the alert page
                Intent intent = new Intent(BriroLinCameraSetActivity.this, BriroLinCameraAlertActivity.class);
                intent.putExtras(getIntent());
                startActivity(intent);
            }
        });
    }

    /**
     *   Intelligent tracking
     */
    public final void loadTrackingState() {
        //Query the device properties, and judge whether to display according to the device properties
        new BasicInstruction(deviceFacade).queryProperties(properties -> {
            // If the property query fails, nothing changes and the row keeps whatever visibility
            // the layout or an earlier call gave it.
            if (properties.getSuccess()) {
                String autoTracking = properties.getData().getAbilities().get("AutoTracking");
                // Only the exact value No hides the row; a missing AutoTracking entry (null) or
                // any other value goes on to read the current tracking state.
                if ("No".equals(autoTracking)) {
                    binding.layoutIntelligentTracking.setVisibility(View.GONE);
                } else {
                    // The row becomes visible only after this second query succeeds, so it is
                    // never shown before the current tracking state has been read.
                    new MotionTrackInstruction(deviceFacade).current(current -> {
                        if (current.getSuccess()) {
                            // These setChecked calls are not user presses, so the listener set in
                            // bindIntelligentTrackingSwitch returns early and sends nothing back
                            // to the device.
                            switch (current.getData()) {
                                case ON:
                                    binding.switchCompatIntelligentTracking.setChecked(true);
                                    break;
                                case OFF:
                                    binding.switchCompatIntelligentTracking.setChecked(false);
                                    break;
                            }
                            binding.layoutIntelligentTracking.setVisibility(View.VISIBLE);
                        }
                    });
                }
            }
        });
    }

    public final void bindIntelligentTrackingSwitch() {
        //switch
         binding.switchCompatIntelligentTracking.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Only changes made while the user is pressing the switch are sent; programmatic
            // setChecked calls from loadTrackingState and from the revert below stop here, which
            // keeps them from echoing to the device or looping.
            if (!buttonView.isPressed()) {
                return;
            }
            // isChecked maps to ON or OFF; the switch already shows the new state while the
            // request is pending.
            new MotionTrackInstruction(deviceFacade).update(isChecked ? MotionTrackInstruction.Status.ON : MotionTrackInstruction.Status.OFF, ret -> {
                // On failure the page toasts, reverts the switch and logs status 1; on success it
                // only logs status 0. The log content is the operator name followed by open or
                // close.
                if (!ret.getSuccess()) {
                    showToastShort(getString(R.string.setting_failed));
                    // The revert flips the switch back to its previous state, and because it is
                    // not a press it triggers no second update.
                    binding.switchCompatIntelligentTracking.setChecked(!isChecked);
                    //log
                    CameraLogUtil.getInstance().sendBriroLinCameraLog(electricBean.getElectricId(),
                            electricBean.getElectricType(), getString(R.string.operator_44), getString(R.string.operator_44) + ":" +
                                    getString(isChecked ? R.string.open : R.string.close), 1, getString(R.string.operator_fail));
                } else{
                    //log
                    CameraLogUtil.getInstance().sendBriroLinCameraLog(electricBean.getElectricId(),
                            electricBean.getElectricType(), getString(R.string.operator_44), getString(R.string.operator_44) + ":" +
                                    getString(isChecked ? R.string.open : R.string.close), 0, getString(R.string.operator_success));
                }
            });
         });
    }

    /**
     * Reboot needs the connection flag and facade, so it lives in BriroLinCameraRebootConsumer rather
     * than an inline consumer.
     */
    public final void setupRebootDeviceClick() {
        // The consumer reads the connected flag at click time, so a click before the first SUCCESS
        // status only shows the not-connected toast.
        RxView.clicks(binding.layoutRebootDevice).throttleFirst(1, TimeUnit.SECONDS).subscribe(new BriroLinCameraRebootConsumer(BriroLinCameraSetActivity.this));
    }

    public final void setupMoreSettingsClick() {
        RxView.clicks(binding.layoutMoreSettings).throttleFirst(1, TimeUnit.SECONDS).subscribe(new io.reactivex.functions.Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {   //Jump to more Settings page
                Intent intent = new Intent(BriroLinCameraSetActivity.this, BriroLinCameraMoreSetActivity.class);
                intent.putExtras(getIntent());
                startActivity(intent);
            }
        });
    }

    private void setupDeleteDeviceClick() {
        RxView.clicks(binding.layoutDeleteDevice).throttleFirst(1, TimeUnit.SECONDS).subscribe(new io.reactivex.functions.Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {   //Delete Device
                CommonDeleteDialog commonDeleteDialog = new CommonDeleteDialog(BriroLinCameraSetActivity.this);
                commonDeleteDialog.setConfirmListener(new CommonDeleteDialog.ConfirmListener() {
                    @Override
                    public void confirm() {
                        // The unbind result is neither awaited nor checked, so the presenter's
                        // delete request below is sent right away whatever the unbind outcome.
                        DeviceUnbind.require(electricBean.getElectricId(), ret -> {});
                        // The floor id comes from accountFamilyBean and the room id from roomBean,
                        // so roomBean must be present for deletion.
                        presenter.deleteDevice(accountFamilyBean.getAppFamilyId(), accountFamilyBean.getAppFloorId(), roomBean.getAppRoomId(), electricBean.getElectricId(), electricBean.getAppElectricId(), electricBean.getElectricType());
                    }
                });
                new XPopup.Builder(BriroLinCameraSetActivity.this).asCustom(commonDeleteDialog).show();
            }
        });
    }

    @Override
    public void modifyNameSuccess(String electricName) {
        //Pass the modified name to the previous page
        electricBean.setElectricName(electricName);
        // The bean is changed in place before it is posted, so this page and any subscriber
        // holding the same object see the new name.
        EventBus.getDefault().post(electricBean);
    }

    @Override
    public void deleteDeviceSuccess() {
        DeleteBriroLinCameraEvent deleteBriroLinCameraEvent = new DeleteBriroLinCameraEvent();
        deleteBriroLinCameraEvent.setElectricBean(electricBean);
        // The event carries the deleted device's bean; finish runs only here, after the presenter
        // reports a successful delete.
        EventBus.getDefault().post(deleteBriroLinCameraEvent);
        finish();
    }


    @Override
    public void initToolBar() {
        // The toolbar back arrow just finishes this page; no event is posted on that path.
        binding.title.toolbar.setNavigationOnClickListener(view -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.set_up));
    }

    @Override
    public void initView() {
        // Only TivDoorBell shows the call settings row and its divider; for every other type they
        // keep the layout's visibility.
        if (electricBean.getElectricType().equals("TivDoorBell")) {
            binding.layoutCallSettings.setVisibility(View.VISIBLE);
            binding.viewCallSettings.setVisibility(View.VISIBLE);
        }
        // The facade is created and observed here, before loadData calls connect, so the first
        // status change already reaches connectStatusListener.
        deviceFacade = new DeviceFacade(electricBean.getElectricId());
        deviceFacade.observeConnectStatus(connectStatusListener);
    }


    /**
     * Relies on initView having created deviceFacade; the outcome of connect arrives through
     * connectStatusListener rather than a return value.
     */
    @Override
    public void loadData() {
        //connect
        deviceFacade.connect();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The listener is removed before disconnecting, so status changes caused by the disconnect
        // are no longer handled by this destroyed activity.
        deviceFacade.unObserveConnectStatus(connectStatusListener);
        deviceFacade.disconnect();
    }

    @Override
    public View setLayoutView() {
        binding = ActivityBriroLinCameraSetBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

}
