/*
 * Lets the user choose one of three light modes for a camera. The current code (0 on, 1 off, 2
 * auto) arrives from the parent screen and is marked before any connection is made; this screen
 * never queries the device for it. Each row sends updateMode through a new LightsInstruction. Only
 * on success does it store the code, move the check mark, show a toast, post a
 * BriroLinCameraLightEvent for the parent and send an operation log with result 0. A failure shows
 * a toast and logs result 1 without changing the selection. The connection observer only switches
 * between content and error views.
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
import com.calletor.solaiot.databinding.ActivityBriroLinCameraLightsModeBinding;
import com.calletor.solaiot.event.brirolin_camera.BriroLinCameraLightEvent;
import com.calletor.solaiot.utils.CameraLogUtil;
import com.calletor.solaiot.widget.MultipleStatusView;
import com.jakewharton.rxbinding2.view.RxView;
import com.brirolin.core.device.facade.ConnectStatus;
import com.brirolin.core.device.facade.DeviceFacade;
import com.brirolin.core.device.facade.Status;
import com.brirolin.core.universal.instructions.LightsInstruction;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * 灯光模式
 */
public class BriroLinCameraLightsModeActivity extends BaseActivity {
    public ActivityBriroLinCameraLightsModeBinding binding;
    public AccountFamilyBean accountFamilyBean;
    public RoomBean roomBean;
    public ElectricBean electricBean;
    public DeviceFacade deviceFacade;
    /**
     * Uses the parent's codes, 0 on, 1 off, 2 auto; -1 means the extra was missing.
     */
    public int lightingMode;

    @Override
    public View setLayoutView() {
        binding = ActivityBriroLinCameraLightsModeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        final Intent intent = getIntent();
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");
        // With no "lightingMode" extra this yields -1, and refreshModeSelection then leaves all
        // three rows unchecked.
        lightingMode = intent.getIntExtra("lightingMode", -1);
    }

    @Override
    public void initListener() {
        bindAutomaticClick();
        bindAlwaysOpenClick();
        bindAlwaysCloseClick();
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
        binding.title.toolbarTitle.setText(getString(R.string.lighting_mode));
    }

    @Override
    public void initView() {
        // The mark is drawn from the passed-in code before the facade exists, so it does not wait
        // for the connection.
        refreshModeSelection(lightingMode);
        deviceFacade = new DeviceFacade(electricBean.getElectricId());
        // The observer is attached before loadData connects, so it sees the first status change.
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
        deviceFacade.unObserveConnectStatus(connectStatusObserver);
        // This screen owns its own facade instance, separate from the parent's, and detaches and
        // disconnects it here.
        deviceFacade.disconnect();
    }

    public final void bindAlwaysCloseClick() {
        //始终关闭
        RxView.clicks(binding.layoutAlwaysClose).throttleFirst(1, TimeUnit.SECONDS).subscribe(click -> {
            LightsInstruction lightsInstruction = new LightsInstruction(deviceFacade);
            // Each click builds a new instruction on the shared facade; the stored code and the
            // mark change only inside the success branch, so a failed update keeps the previous
            // selection.
            lightsInstruction.updateMode(LightsInstruction.LightMode.CLOSE, resp -> {
                if (resp.getSuccess()) {
                    lightingMode = 1;
                    refreshModeSelection(lightingMode);
                    showToastShort(getString(R.string.setting_successful));
                    // The posted code is the one just stored; the parent's MAIN-thread handler
                    // uses it to update its own label and field.
                    EventBus.getDefault().post(new BriroLinCameraLightEvent(lightingMode));
                    //灯光: 始终关闭: 0：成功; 1：失败
                    CameraLogUtil.getInstance().sendBriroLinCameraLog(electricBean.getElectricId(), electricBean.getElectricType(), getString(R.string.operator_39), getString(R.string.operator_39) + ":" + getString(R.string.always_close), 0, getString(R.string.operator_success));
                } else {
                    // The failure branch posts no event and changes no state; its log uses the
                    // same operation and detail text as the success branch, with result 1 and the
                    // failure text.
                    BriroLinCameraLightsModeActivity.this.showToastShort(getString(R.string.setting_failed));
                    CameraLogUtil.getInstance().sendBriroLinCameraLog(electricBean.getElectricId(), electricBean.getElectricType(), getString(R.string.operator_39), getString(R.string.operator_39) + ":" + getString(R.string.always_close), 1, getString(R.string.operator_fail));
                }
            });
        });
    }

    public final void bindAlwaysOpenClick() {
        //始终开启
        RxView.clicks(binding.layoutAlwaysOpen).throttleFirst(1, TimeUnit.SECONDS).subscribe(click -> {
            LightsInstruction lightsInstruction = new LightsInstruction(deviceFacade);
            // ON maps to code 0, matching the parent's mapping for LightMode.ON.
            lightsInstruction.updateMode(LightsInstruction.LightMode.ON, resp -> {
                if (resp.getSuccess()) {
                    lightingMode = 0;
                    refreshModeSelection(lightingMode);
                    showToastShort(getString(R.string.setting_successful));
                    EventBus.getDefault().post(new BriroLinCameraLightEvent(lightingMode));
                    //灯光: 始终开启: 0：成功; 1：失败
                    CameraLogUtil.getInstance().sendBriroLinCameraLog(electricBean.getElectricId(), electricBean.getElectricType(), getString(R.string.operator_39), getString(R.string.operator_39) + ":" + getString(R.string.always_open), 0, getString(R.string.operator_success));
                } else {
                    BriroLinCameraLightsModeActivity.this.showToastShort(getString(R.string.setting_failed));
                    CameraLogUtil.getInstance().sendBriroLinCameraLog(electricBean.getElectricId(), electricBean.getElectricType(), getString(R.string.operator_39), getString(R.string.operator_39) + ":" + getString(R.string.always_open), 1, getString(R.string.operator_fail));
                }
            });
        });
    }

    public final void bindAutomaticClick() {
        //自动
        RxView.clicks(binding.layoutAutomatic).throttleFirst(1, TimeUnit.SECONDS).subscribe(click -> {
            LightsInstruction lightsInstruction = new LightsInstruction(deviceFacade);
            // AUTO maps to code 2, matching the parent's mapping for LightMode.AUTO.
            lightsInstruction.updateMode(LightsInstruction.LightMode.AUTO, resp -> {
                if (resp.getSuccess()) {
                    lightingMode = 2;
                    refreshModeSelection(lightingMode);
                    showToastShort(getString(R.string.setting_successful));
                    EventBus.getDefault().post(new BriroLinCameraLightEvent(lightingMode));
                    //灯光: 自动: 0：成功; 1：失败
                    CameraLogUtil.getInstance().sendBriroLinCameraLog(electricBean.getElectricId(), electricBean.getElectricType(), getString(R.string.operator_39), getString(R.string.operator_39) + ":" + getString(R.string.automatic), 0, getString(R.string.operator_success));
                } else {
                    BriroLinCameraLightsModeActivity.this.showToastShort(getString(R.string.setting_failed));
                    CameraLogUtil.getInstance().sendBriroLinCameraLog(electricBean.getElectricId(), electricBean.getElectricType(), getString(R.string.operator_39), getString(R.string.operator_39) + ":" + getString(R.string.automatic), 1, getString(R.string.operator_fail));
                }
            });
        });
    }

    /**
     * For 0, 1 or 2 exactly one icon is checked: 0 checks always-open, 1 always-close, 2
     * automatic. Any other value, such as -1, unchecks all three.
     */
    public final void refreshModeSelection(int mode) {
        binding.imageAutomatic.setImageResource(mode == 2 ? R.drawable.icon_check_circle : R.drawable.icon_no_check_circle);
        binding.imageAlwaysOpen.setImageResource(mode == 0 ? R.drawable.icon_check_circle : R.drawable.icon_no_check_circle);
        binding.imageAlwaysClose.setImageResource(mode == 1 ? R.drawable.icon_check_circle : R.drawable.icon_no_check_circle);
    }

    /**
     * Unlike the parent's observer, SUCCESS here loads nothing; the rows keep the code passed in
     * or the one set by the last successful update.
     */
    public final Consumer<ConnectStatus> connectStatusObserver = connectStatus -> {
        if (connectStatus.getStatus() == Status.SUCCESS) {
            //连接成功
            showContentView();
        } else if (connectStatus.getStatus() == Status.FAILED) {
            showErrorView(connectStatus.getErrorMessage());
        }
    };
}
