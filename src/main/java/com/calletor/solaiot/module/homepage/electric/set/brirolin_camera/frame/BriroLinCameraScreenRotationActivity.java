/*
 * Toggles a camera's picture between normal and flipped through the device SDK. It connects a
 * DeviceFacade for the electric id, showing loading until the listener reports SUCCESS or FAILED,
 * and presets its switch from the screenMode extra. A touch on the switch sends updateMode. On
 * success it shows a toast, posts BriroLinCameraScreenRotationEvent so the settings screen
 * refreshes its label, and uploads a success log. On failure it shows a toast with the device
 * message and uploads a failure log.
 */
package com.calletor.solaiot.module.homepage.electric.set.brirolin_camera.frame;

import android.content.Intent;
import android.view.View;

import androidx.core.util.Consumer;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.ActivityBriroLinCameraScreenRotationBinding;
import com.calletor.solaiot.event.brirolin_camera.BriroLinCameraScreenRotationEvent;
import com.calletor.solaiot.utils.CameraLogUtil;
import com.calletor.solaiot.widget.MultipleStatusView;
import com.brirolin.core.device.facade.ConnectStatus;
import com.brirolin.core.device.facade.DeviceFacade;
import com.brirolin.core.device.facade.Status;
import com.brirolin.core.universal.instructions.PictureInstruction;

import org.greenrobot.eventbus.EventBus;

/**
 * 摄像头屏幕旋转设置
 */

public class BriroLinCameraScreenRotationActivity extends BaseActivity {
    public ActivityBriroLinCameraScreenRotationBinding binding;

    //涂鸽摄像头SDK
    public DeviceFacade deviceFacade;

    public AccountFamilyBean accountFamilyBean;
    public RoomBean roomBean;
    public ElectricBean electricBean;

    //0=正常、3=上下翻转 四种模式
    public int screenMode;

    @Override
    public void initData() {
        Intent intent = getIntent();
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");

        // Defaults to -1 when the extra is missing.
        screenMode = intent.getIntExtra("screenMode", -1);
    }

    @Override
    public void initView() {
        deviceFacade = new DeviceFacade(electricBean.getElectricId());
        deviceFacade.observeConnectStatus(connectStatusListener);

        //0=正常、3=上下翻转 四种模式 0：正常画面 3: 旋转180度
        if (screenMode == 0) {
            binding.switchCompat.setChecked(false);
        } else if (screenMode == 3) {
            binding.switchCompat.setChecked(true);
        }
    }

    @Override
    public void initListener() {
        binding.switchCompat.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Skips changes made by setChecked in initView, so presetting the switch does not send
            // a command to the device.
            if (!buttonView.isPressed()){
                return;
            }
            PictureInstruction pictureInstruction = new PictureInstruction(deviceFacade);
            // Checked maps to FLIP_MIRROR and is reported as 3, while unchecked maps to NORMAL and
            // is reported as 0. These numbers must match the cases in
            // BriroLinCameraFrameSetActivity's label switch.
            PictureInstruction.PictureMode mode = isChecked ? PictureInstruction.PictureMode.FLIP_MIRROR : PictureInstruction.PictureMode.NORMAL;
            // The callback captures isChecked, so the event and the log match this request even if
            // the switch moves again before the reply arrives.
            pictureInstruction.updateMode(mode, 0, ret -> {
                if (ret.getSuccess()) {
                    showToastShort(getString(R.string.setting_successful));
                    //发出事件
                    EventBus.getDefault().post(new BriroLinCameraScreenRotationEvent(isChecked ? 3 : 0));
                    //操作成功日志上传
                    CameraLogUtil.getInstance().sendBriroLinCameraLog(electricBean.getElectricId(), electricBean.getElectricType(), getString(R.string.operator_14), getString(R.string.set_rotation_to_180_degrees), 0, getString(R.string.operator_success));
                } else {
                    // The device's message is appended to the failure text after a comma.
                    showToastShort(getString(R.string.setting_failed) + "," + ret.getMessage());
                    //操作失败日志上传
                    CameraLogUtil.getInstance().sendBriroLinCameraLog(electricBean.getElectricId(), electricBean.getElectricType(), getString(R.string.operator_14), getString(R.string.set_rotation_to_180_degrees), 1, getString(R.string.operator_fail));
                }
            });
        });
    }

    @Override
    public void loadData() {
        showLoadingView();
        deviceFacade.connect();
    }

    @Override
    public void initStatusView() {
        multipleStatusView = MultipleStatusView.attach(binding.layoutContent);
        if (multipleStatusView != null) {
            multipleStatusView.setOnRetryClickListener(v -> {
                showLoadingView();
                // Retry reconnects, and the result arrives through connectStatusListener.
                deviceFacade.connect();
            });
        }
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.screen_rotation));
    }

    /**
     * 设备连接状态监听
     */
    public final Consumer<ConnectStatus> connectStatusListener = new Consumer<ConnectStatus>() {
        @Override
        public void accept(ConnectStatus connectStatus) {
            // Unlike the settings screen, success only shows the content, because the mode comes
            // from the intent and not from the device.
            if (connectStatus.getStatus() == Status.SUCCESS) {
                showContentView();
            } else if (connectStatus.getStatus() == Status.FAILED) {
                showErrorView(connectStatus.getErrorMessage());
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops observing first, then disconnects the facade created in initView.
        deviceFacade.unObserveConnectStatus(connectStatusListener);
        deviceFacade.disconnect();
    }

    @Override
    public View setLayoutView() {
        binding = ActivityBriroLinCameraScreenRotationBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }
}
