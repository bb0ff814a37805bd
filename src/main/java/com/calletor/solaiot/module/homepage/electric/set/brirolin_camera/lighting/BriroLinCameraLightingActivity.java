/*
 * Lighting settings for a camera: it connects through a DeviceFacade built from the device bean's
 * id. On a successful connection it issues three queries. One reads the device abilities to show
 * or hide the lighting and night-vision rows; the other two read the current light and
 * night-vision modes, store them as the codes 0, 1 or 2 and show the matching label. Tapping a row
 * opens a child mode screen with the stored code. The child reports a change by posting an
 * EventBus event, which the MAIN-thread handlers here turn back into the stored code and label.
 * The screen receives such events only while registered, from initView until onDestroy.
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
import com.calletor.solaiot.databinding.ActivityBriroLinCameraLightingBinding;
import com.calletor.solaiot.event.brirolin_camera.BriroLinCameraLightEvent;
import com.calletor.solaiot.event.brirolin_camera.BriroLinCameraNightVisionEvent;
import com.calletor.solaiot.widget.MultipleStatusView;
import com.jakewharton.rxbinding2.view.RxView;
import com.brirolin.core.device.facade.ConnectStatus;
import com.brirolin.core.device.facade.DeviceFacade;
import com.brirolin.core.device.facade.Status;
import com.brirolin.core.universal.instructions.BasicInstruction;
import com.brirolin.core.universal.instructions.LightsInstruction;
import com.brirolin.core.universal.instructions.NightVisionInstruction;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**涂鸽灯光设置
 *
 */
public class BriroLinCameraLightingActivity extends BaseActivity {
    /**
     * Created in setLayoutView; all view access goes through it.
     */
    public ActivityBriroLinCameraLightingBinding binding;
    public AccountFamilyBean accountFamilyBean;
    public RoomBean roomBean;
    public ElectricBean electricBean;
    /**
     * Created in initView; loadData, retry, onDestroy and loadCameraSettings all rely on it
     * already existing.
     */
    public DeviceFacade deviceFacade;
    //灯光模式:0:保持常亮,1:始终关闭,2:自动
    public int lightingMode;
    //夜视模式:0:始终开启,1:始终关闭,2:自动
    public int nightVisionMode;

    @Override
    public View setLayoutView() {
        binding = ActivityBriroLinCameraLightingBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        final Intent intent = getIntent();
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");
    }

    @Override
    public void initListener() {
        //灯光模式
        RxView.clicks(binding.layoutLightingMode).throttleFirst(1, TimeUnit.SECONDS).subscribe(click -> {
            // The child screen receives all of this screen's extras, so it reads the same beans,
            // plus the mode last seen here. It reports a change back through
            // BriroLinCameraLightEvent.
            Intent intent = new Intent(BriroLinCameraLightingActivity.this, BriroLinCameraLightsModeActivity.class);
            // Copies every extra of this screen's intent, including the three beans, into the
            // child's intent, so the child reads them under the same keys.
            intent.putExtras(BriroLinCameraLightingActivity.this.getIntent());
            // Until the mode query answers, this is still the field's default 0, so a tap before
            // then passes 0 to the child.
            intent.putExtra("lightingMode", lightingMode);
            BriroLinCameraLightingActivity.this.startActivity(intent);
        });
        //夜视模式
        RxView.clicks(binding.layoutNightVisionMode).throttleFirst(1, TimeUnit.SECONDS).subscribe(click -> {
            // Same pattern as the lighting row. The result returns through
            // BriroLinCameraNightVisionEvent.
            Intent intent = new Intent(BriroLinCameraLightingActivity.this, BriroLinCameraNightVisionModeActivity.class);
            intent.putExtras(BriroLinCameraLightingActivity.this.getIntent());
            intent.putExtra("nightVisionMode", nightVisionMode);
            BriroLinCameraLightingActivity.this.startActivity(intent);
        });
    }

    @Override
    public void initStatusView() {
        multipleStatusView = MultipleStatusView.attach(binding.layoutContent);
        //重试按钮点击
        if (multipleStatusView != null) {
            multipleStatusView.setOnRetryClickListener(view -> {
                showLoadingView();
                deviceFacade.connect();
            });
        }
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(view -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.lighting_settings));
    }

    @Override
    public void initView() {
        // Registration comes before any child screen can be opened, so events the child posts
        // while this screen sits in the back stack are delivered here.
        EventBus.getDefault().register(this);
        deviceFacade = new DeviceFacade(electricBean.getElectricId());
        deviceFacade.observeConnectStatus(connectStatusObserver);
    }

    @Override
    public void loadData() {
        showLoadingView();
        deviceFacade.connect();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView; without it EventBus would keep a reference to
        // this destroyed screen and keep calling its handlers.
        EventBus.getDefault().unregister(this);
        deviceFacade.unObserveConnectStatus(connectStatusObserver);
        deviceFacade.disconnect();
    }

    private void loadCameraSettings() {
        //获取设备功能
        BasicInstruction basicInstruction = new BasicInstruction(deviceFacade);
        basicInstruction.queryProperties(resp -> {
            if (resp.getSuccess()) {
                Map<String, String> abilities = resp.getData().getAbilities();
                // The abilities map is keyed by name with string values.
                String doubleLight = abilities.get("DoubleLight");
                String dayNight = abilities.get("DayNight");
                // Only the exact value "No" hides a row; any other value shows it, for example
                // "Yes" keeps the lighting row visible.
                if (doubleLight.equals("No")) {
                    binding.layoutLightingMode.setVisibility(View.GONE);
                } else {
                    binding.layoutLightingMode.setVisibility(View.VISIBLE);
                }
                if (dayNight.equals("No")) {
                    binding.layoutNightVisionMode.setVisibility(View.GONE);
                } else {
                    binding.layoutNightVisionMode.setVisibility(View.VISIBLE);
                }
            }
        });
        //获取灯光模式
        LightsInstruction lightsInstruction = new LightsInstruction(deviceFacade);
        lightsInstruction.currentMode(resp -> {
            if (resp.getSuccess()) {
                // Maps the device mode to the code the child screen and the event use: ON gives 0,
                // CLOSE gives 1, AUTO gives 2; any other value leaves the code and label
                // unchanged.
                switch (resp.getData()) {
                    case ON: {
                        lightingMode = 0;
                        binding.tvLightingMode.setText(getString(R.string.keep_the_lights_on_continuously));
                        break;
                    }
                    case CLOSE: {
                        lightingMode = 1;
                        binding.tvLightingMode.setText(getString(R.string.always_turn_off_the_lights));
                        break;
                    }
                    case AUTO: {
                        lightingMode = 2;
                        binding.tvLightingMode.setText(getString(R.string.automatic_activation));
                        break;
                    }
                }
            }
        });
        //获取夜视模式
        NightVisionInstruction nightVisionInstruction = new NightVisionInstruction(deviceFacade);
        nightVisionInstruction.currentMode(resp -> {
            if (resp.getSuccess()) {
                // The night-vision enum uses OFF where the light enum uses CLOSE. The codes stay
                // the same: ON 0, OFF 1, AUTO 2.
                switch (resp.getData()) {
                    case ON: {
                        nightVisionMode = 0;
                        binding.tvNightVisionMode.setText(getString(R.string.always_turn_on_night_vision_mode));
                        break;
                    }
                    case OFF: {
                        nightVisionMode = 1;
                        binding.tvNightVisionMode.setText(getString(R.string.always_turn_off_night_vision_mode));
                        break;
                    }
                    case AUTO: {
                        nightVisionMode = 2;
                        binding.tvNightVisionMode.setText(getString(R.string.automatic_activation));
                        break;
                    }
                }
            }
        });
    }

    /**
     * Runs on the main thread because it writes to views; a code outside 0 to 2 is still stored,
     * but the label is left as it was.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void briroLinCameraNightVisionEvent(BriroLinCameraNightVisionEvent event) {
        int mode = event.getNightVisionMode();
        // Stored so the next tap on the night-vision row passes the updated code to the child.
        nightVisionMode = mode;
        switch (mode) {
            case 0: {
                binding.tvNightVisionMode.setText(getString(R.string.always_turn_on_night_vision_mode));
                break;
            }
            case 1: {
                binding.tvNightVisionMode.setText(getString(R.string.always_turn_off_night_vision_mode));
                break;
            }
            case 2: {
                binding.tvNightVisionMode.setText(getString(R.string.automatic_activation));
                break;
            }
        }
    }

    /**
     * Receives the code posted by the light mode screen after a successful update; for example, a
     * posted 2 stores 2 and sets the label to the automatic-activation text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void briroLinCameraLightEvent(BriroLinCameraLightEvent event) {
        int mode = event.getLightingMode();
        lightingMode = mode;
        switch (mode) {
            case 0: {
                binding.tvLightingMode.setText(getString(R.string.keep_the_lights_on_continuously));
                break;
            }
            case 1: {
                binding.tvLightingMode.setText(getString(R.string.always_turn_off_the_lights));
                break;
            }
            case 2: {
                binding.tvLightingMode.setText(getString(R.string.automatic_activation));
                break;
            }
        }
    }

    /**
     * Every SUCCESS, including one after a retry, reruns all three queries, so the device's
     * reported modes overwrite any codes set earlier by events.
     */
    public final Consumer<ConnectStatus> connectStatusObserver = connectStatus -> {
        if (connectStatus.getStatus() == Status.SUCCESS) {
            //连接成功
            showContentView();
            loadCameraSettings();
        } else if (connectStatus.getStatus() == Status.FAILED) {
            showErrorView(connectStatus.getErrorMessage());
        }
    };
}
