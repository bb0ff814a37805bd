/*
 * Hub screen for a camera's picture settings: it connects to the device, reads the current picture
 * mode, shows its label, and opens the rotation and content display screens. A DeviceFacade built
 * from the electric id is observed and connected, and the loading view stays until the listener
 * reports a result. SUCCESS shows the content and queries the mode; FAILED shows the error, with a
 * retry that reconnects. The mode is kept in screenMode and passed to the rotation screen, which
 * posts an event back on success; the EventBus subscriber here then updates screenMode and the
 * label.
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
import com.calletor.solaiot.databinding.ActivityBriroLinCameraFrameSetBinding;
import com.calletor.solaiot.event.brirolin_camera.BriroLinCameraScreenRotationEvent;
import com.calletor.solaiot.widget.MultipleStatusView;
import com.jakewharton.rxbinding2.view.RxView;
import com.brirolin.core.device.facade.ConnectStatus;
import com.brirolin.core.device.facade.DeviceFacade;
import com.brirolin.core.device.facade.Status;
import com.brirolin.core.universal.instructions.PictureInstruction;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 摄像头画面设置
 */

public class BriroLinCameraFrameSetActivity extends BaseActivity {

    public ActivityBriroLinCameraFrameSetBinding binding;

    //涂鸽摄像头SDK
    public DeviceFacade deviceFacade;
    //涂鸽摄像头画面参数信息
    public PictureInstruction pictureInstruction;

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
    }

    @Override
    public void initView() {
        // Paired with the unregister in onDestroy, so screenRotationEvent is delivered only while
        // this activity is registered.
        EventBus.getDefault().register(this);
        // The facade created here is used by loadData, the retry listener and onDestroy, so all of
        // them rely on it being set first.
        deviceFacade = new DeviceFacade(electricBean.getElectricId());
        deviceFacade.observeConnectStatus(connectStatusListener);
    }

    @Override
    public void initListener() {
        //设置屏幕旋转点击
        setupScreenRotationClick();
        //设置内容显示点击
        setupContentDisplayClick();
    }

    @Override
    public void loadData() {
        showLoadingView();
        deviceFacade.connect();
    }

    @Override
    public void initStatusView() {
        // attach may return null, and in that case no retry listener is set.
        multipleStatusView = MultipleStatusView.attach(binding.layoutContent);
        if (multipleStatusView != null) {
            multipleStatusView.setOnRetryClickListener(v -> {
                // Retry shows loading again and reconnects; the outcome comes back through
                // connectStatusListener.
                showLoadingView();
                deviceFacade.connect();
            });
        }
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.screen_settings));
    }

    public final void setupContentDisplayClick() {
        // throttleFirst drops clicks within one second of the last accepted one, so a double tap
        // opens only one screen.
        RxView.clicks(binding.layoutContentDisplay)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    Intent intent = new Intent(this, BriroLinCameraContentDisplayActivity.class);
                    // Copies all extras, so the next screen reads the beans under the same keys.
                    intent.putExtras(getIntent());
                    startActivity(intent);
                });
    }

    public final void setupScreenRotationClick() {
        RxView.clicks(binding.layoutScreenRotation)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    Intent intent = new Intent(this, BriroLinCameraScreenRotationActivity.class);
                    intent.putExtras(getIntent());
                    // The rotation screen uses this value to preset its switch.
                    intent.putExtra("screenMode", screenMode);
                    startActivity(intent);
                });
    }

    /**
     * 设备连接状态监听
     */
    public final Consumer<ConnectStatus> connectStatusListener = new Consumer<ConnectStatus>() {
        @Override
        public void accept(ConnectStatus connectStatus) {
            // A status other than SUCCESS or FAILED leaves the current view unchanged.
            if (connectStatus.getStatus() == Status.SUCCESS) {
                showContentView();
                // Every successful connection, including one after a retry, queries the mode
                // again.
                loadScreenMode();//加载屏幕模式
            } else if (connectStatus.getStatus() == Status.FAILED) {
                showErrorView(connectStatus.getErrorMessage());
            }
        }
    };

    /**
     * 加载屏幕模式
     */
    public final void loadScreenMode() {
        // A new PictureInstruction is created on each call and replaces the one in the field.
        pictureInstruction = new PictureInstruction(deviceFacade);
        pictureInstruction.currentMode(0, res -> {
                // On failure nothing changes, so the label and screenMode keep their earlier
                // values.
                if (res.getSuccess()) {
                    int value = res.getData().getValue();
                    // Stored before the switch, so a value outside 0 to 3 is still kept and passed
                    // on, but the label is left unchanged.
                    screenMode = value;
                    switch (value) {
                        case 0: //普通模式
                            binding.tvScreenRotation.setText(getString(R.string.picture_mode_1));
                            break;
                        case 1:
                            binding.tvScreenRotation.setText(getString(R.string.picture_mode_2));
                            break;
                        case 2:
                            binding.tvScreenRotation.setText(getString(R.string.picture_mode_3));
                            break;
                        case 3: //上下翻转模式 屏幕旋转180度
                            binding.tvScreenRotation.setText(getString(R.string.picture_mode_4));
                            break;
                    }
                }

        });
    }

    /**
     * 画面模式调整事件
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void screenRotationEvent(BriroLinCameraScreenRotationEvent event) {
        // Runs on the main thread because of ThreadMode.MAIN, so the label can be set directly;
        // for example, an event carrying 3 sets screenMode to 3 and shows picture_mode_4.
        screenMode = event.getScreenMode();
        switch (screenMode) {
            case 0: //普通模式
                binding.tvScreenRotation.setText(getString(R.string.picture_mode_1));
                break;
            case 1:
                binding.tvScreenRotation.setText(getString(R.string.picture_mode_2));
                break;
            case 2:
                binding.tvScreenRotation.setText(getString(R.string.picture_mode_3));
                break;
            case 3: //上下翻转模式 屏幕旋转180度
                binding.tvScreenRotation.setText(getString(R.string.picture_mode_4));
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Stops observing first, then disconnects the facade created in initView.
        deviceFacade.unObserveConnectStatus(connectStatusListener);
        deviceFacade.disconnect();
    }

    @Override
    public View setLayoutView() {
        binding = ActivityBriroLinCameraFrameSetBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }
}
