/*
 * Lets the user switch a camera device between three night-vision modes and keeps the screen's
 * selection in step with the device's replies. initData reads the beans and the current mode code
 * from the intent. initView draws that selection, creates a DeviceFacade for the device id and
 * registers connectStatusObserver; loadData then shows the loading view and connects, and the
 * observer swaps in the content or error view. Each of the three rows sends one
 * NightVisionInstruction. On success the shared nightVisionMode field, the check icons, an
 * EventBus event and a log entry are updated; on failure only a toast and a failure log are
 * produced. onDestroy removes the observer and disconnects.
 */
package com.calletor.solaiot.module.homepage.electric.set.brirolin_camera.lighting;

import android.content.Intent;
import android.view.View;

import androidx.core.util.Consumer;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.ActivityBriroLinCameraNightVisionModeBinding;
import com.calletor.solaiot.event.brirolin_camera.BriroLinCameraNightVisionEvent;
import com.calletor.solaiot.utils.CameraLogUtil;
import com.calletor.solaiot.widget.MultipleStatusView;
import com.jakewharton.rxbinding2.view.RxView;
import com.brirolin.core.device.facade.ConnectStatus;
import com.brirolin.core.device.facade.DeviceFacade;
import com.brirolin.core.device.facade.Status;
import com.brirolin.core.universal.instructions.NightVisionInstruction;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class BriroLinCameraNightVisionModeActivity extends BaseActivity {

    /**
     * Set in setLayoutView; every other method reaches the views through it, so it must be
     * inflated before any of them runs.
     */
    public ActivityBriroLinCameraNightVisionModeBinding binding;

    public AccountFamilyBean accountFamilyBean;
    public RoomBean roomBean;
    public ElectricBean electricBean;
    /**
     * Mode code as used by updateModeSelection and the click handlers: 0 is always on, 1 is off
     * and 2 is auto; -1 comes from initData when the intent carries no value.
     */
    public int nightVisionMode;
    /**
     * One facade per screen, built in initView for the device id and shared by the retry listener,
     * loadData, every instruction and onDestroy.
     */
    public DeviceFacade deviceFacade;

    @Override
    public View setLayoutView() {
        binding = ActivityBriroLinCameraNightVisionModeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.night_vision_mode));
    }

    @Override
    public void initStatusView() {
        // attach may return null, in which case no retry listener is set and the status calls rely
        // on the base class's handling.
        multipleStatusView = MultipleStatusView.attach(binding.layoutContent);
        if (multipleStatusView != null) {
            //失败重连
            multipleStatusView.setOnRetryClickListener(v -> {
                // deviceFacade is only read when retry is clicked, so it just has to exist by
                // then; connectStatusObserver replaces the loading view once the connection
                // succeeds or fails again.
                showLoadingView();
                deviceFacade.connect();
            });
        }
    }

    @Override
    public void initListener() {
        // Each row is subscribed once here, and each subscription sends its own mode instruction.
        bindAutoClick();
        bindOpenClick();
        bindCloseClick();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");
        // A missing extra gives -1, which updateModeSelection draws with no row checked.
        nightVisionMode = intent.getIntExtra("nightVisionMode", -1);
    }

    @Override
    public void initView() {
        // The first selection comes from the caller's value, not from the device, and it is only
        // changed after a successful instruction.
        updateModeSelection(nightVisionMode);
        // electricBean must have been passed in the intent, because its id keys the facade and is
        // also sent with every log entry.
        deviceFacade = new DeviceFacade(electricBean.getElectricId());
        // The same observer instance is passed to unObserveConnectStatus in onDestroy, which is
        // what lets it be removed.
        deviceFacade.observeConnectStatus(connectStatusObserver);
    }

    @Override
    public void loadData() {
        // The loading view stays up until connectStatusObserver sees SUCCESS or FAILED.
        showLoadingView();
        deviceFacade.connect();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The observer is removed first and the connection is then released.
        deviceFacade.unObserveConnectStatus(connectStatusObserver);
        deviceFacade.disconnect();
    }


    /**
     * Sends the auto mode. throttleFirst drops every click that arrives within one second of an
     * accepted one, so a quick double tap sends a single instruction.
     */
    private void bindAutoClick() {
        RxView.clicks(binding.layoutAuto)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    //设置自动夜视
                    new NightVisionInstruction(deviceFacade).updateMode(NightVisionInstruction.NightVisionMode.AUTO, ret -> {
                        if (ret.getSuccess()) {
                            // Code 2 matches the mode == 2 test that checks imageAuto, and the
                            // same value is carried by the posted event.
                            nightVisionMode = 2;
                            updateModeSelection(nightVisionMode);
                            showToastShort(getString(R.string.setting_successful));
                            //通知夜视模式变更
                            EventBus.getDefault().post(new BriroLinCameraNightVisionEvent(nightVisionMode));
                            //发送日志
                            CameraLogUtil.getInstance().sendBriroLinCameraLog(electricBean.getElectricId(), electricBean.getElectricType(),
                                    getString(R.string.operator_40), getString(R.string.operator_40) + ":" + getString(R.string.automatic),
                                    0, getString(R.string.operator_success));
                        } else {
                            // On failure nightVisionMode and the icons are left as they were, so
                            // the old choice stays checked; the toast adds the device's message
                            // after a comma, and the log is sent with 1 instead of 0.
                            showToastShort(getString(R.string.setting_failed) + "," + ret.getMessage());
                            CameraLogUtil.getInstance().sendBriroLinCameraLog(electricBean.getElectricId(), electricBean.getElectricType(),
                                    getString(R.string.operator_40), getString(R.string.operator_40) + ":" + getString(R.string.automatic),
                                    1, getString(R.string.operator_fail));
                        }
                    });
                });
    }

    /**
     * Sends the always-on mode with the same throttling and the same success and failure handling
     * as the auto row.
     */
    private void bindOpenClick() {
        RxView.clicks(binding.layoutNightVisionOpen)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    //设置夜视一直开启
                    new NightVisionInstruction(deviceFacade).updateMode(NightVisionInstruction.NightVisionMode.ON, ret -> {
                        if (ret.getSuccess()) {
                            // Code 0 checks imageNightVisionOpen in updateModeSelection.
                            nightVisionMode = 0;
                            updateModeSelection(nightVisionMode);
                            showToastShort(getString(R.string.setting_successful));
                            //通知夜视模式变更
                            EventBus.getDefault().post(new BriroLinCameraNightVisionEvent(nightVisionMode));
                            //发送日志
                            CameraLogUtil.getInstance().sendBriroLinCameraLog(electricBean.getElectricId(), electricBean.getElectricType(),
                                    getString(R.string.operator_40), getString(R.string.operator_40) + ":" + getString(R.string.always_open),
                                    0, getString(R.string.operator_success));
                        } else {
                            // The selection is unchanged, and a failure log is sent with the
                            // always-open label.
                            showToastShort(getString(R.string.setting_failed) + "," + ret.getMessage());
                            CameraLogUtil.getInstance().sendBriroLinCameraLog(electricBean.getElectricId(), electricBean.getElectricType(),
                                    getString(R.string.operator_40), getString(R.string.operator_40) + ":" + getString(R.string.always_open),
                                    1, getString(R.string.operator_fail));
                        }
                    });
                });
    }

    /**
     * Sends the off mode with the same throttling and the same success and failure handling as the
     * other two rows.
     */
    private void bindCloseClick() {
        RxView.clicks(binding.layoutNightVisionClose)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    //设置夜视关闭
                    new NightVisionInstruction(deviceFacade).updateMode(NightVisionInstruction.NightVisionMode.OFF, ret -> {
                        if (ret.getSuccess()) {
                            // Code 1 checks imageNightVisionClose in updateModeSelection.
                            nightVisionMode = 1;
                            updateModeSelection(nightVisionMode);
                            showToastShort(getString(R.string.setting_successful));
                            //通知夜视模式变更
                            EventBus.getDefault().post(new BriroLinCameraNightVisionEvent(nightVisionMode));
                            //发送日志
                            CameraLogUtil.getInstance().sendBriroLinCameraLog(electricBean.getElectricId(), electricBean.getElectricType(),
                                    getString(R.string.operator_40), getString(R.string.operator_40) + ":" + getString(R.string.always_close),
                                    0, getString(R.string.operator_success));
                        } else {
                            // The selection is unchanged, and a failure log is sent with the
                            // always-close label.
                            showToastShort(getString(R.string.setting_failed) + "," + ret.getMessage());
                            CameraLogUtil.getInstance().sendBriroLinCameraLog(electricBean.getElectricId(), electricBean.getElectricType(),
                                    getString(R.string.operator_40), getString(R.string.operator_40) + ":" + getString(R.string.always_close),
                                    1, getString(R.string.operator_fail));
                        }
                    });
                });
    }

    /**
     * Each icon is set on its own from the code. For example, mode 1 gives auto unchecked, open
     * unchecked and close checked. Any value outside 0 to 2, such as -1, leaves all three
     * unchecked.
     */
    public final void updateModeSelection(int mode) {
        binding.imageAuto.setImageResource(mode == 2 ? R.drawable.icon_check_circle : R.drawable.icon_no_check_circle);
        binding.imageNightVisionOpen.setImageResource(mode == 0 ? R.drawable.icon_check_circle : R.drawable.icon_no_check_circle);
        binding.imageNightVisionClose.setImageResource(mode == 1 ? R.drawable.icon_check_circle : R.drawable.icon_no_check_circle);
    }

    /**
     * 设备链接状态监听
     */
    public final Consumer<ConnectStatus> connectStatusObserver = status -> {
        // Any status other than SUCCESS or FAILED leaves the current status view as it is, so
        // loading stays shown while connecting.
        if (status.getStatus() == Status.SUCCESS) {
            showContentView();
        } else if (status.getStatus() == Status.FAILED) {
            // The error view shows the device's message, and its retry listener from
            // initStatusView connects again.
            showErrorView(status.getErrorMessage());
        }
    };
}
