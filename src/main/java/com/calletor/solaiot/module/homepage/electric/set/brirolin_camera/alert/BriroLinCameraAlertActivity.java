/*
 * Lets the user turn a camera's warning buzzer on or off. initData reads the beans from the
 * intent, initView builds the DeviceFacade from the electric id and registers the connection
 * observer, and loadData starts connecting. The buzzer state is queried only after a SUCCESS
 * status, while the retry button reconnects. Both tap handlers rely on deviceFacade, which is
 * assigned in initView, so initView must run before loadData, the retry click or any tap.
 * onDestroy unregisters the observer and disconnects.
 */
package com.calletor.solaiot.module.homepage.electric.set.brirolin_camera.alert;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

import androidx.core.util.Consumer;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.ActivityBriroLinCameraAlertBinding;
import com.calletor.solaiot.utils.CameraLogUtil;
import com.calletor.solaiot.widget.MultipleStatusView;
import com.jakewharton.rxbinding2.view.RxView;
import com.brirolin.core.device.facade.ConnectStatus;
import com.brirolin.core.device.facade.DeviceFacade;
import com.brirolin.core.device.facade.Status;
import com.brirolin.core.universal.instructions.AlarmInstruction;

import java.util.concurrent.TimeUnit;

/**
 * Screen for switching a BriroLin camera's warning buzzer on or off. It connects through
 * DeviceFacade, reads the buzzer state once connected, and logs every change attempt through
 * CameraLogUtil.
 */
public class BriroLinCameraAlertActivity extends BaseActivity {

    public ActivityBriroLinCameraAlertBinding binding;

    /**
     * Filled from intent extras in initData. electricBean is dereferenced in initView and in every
     * log call, so the caller must supply it.
     */
    public AccountFamilyBean accountFamilyBean;
    public RoomBean roomBean;
    public ElectricBean electricBean;
    public DeviceFacade deviceFacade;

    @Override
    public View setLayoutView() {
        binding = ActivityBriroLinCameraAlertBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(view -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.warning_voice));
    }

    @Override
    public void initStatusView() {
        // The status view wraps the content layout, and its retry handler repeats the loadData
        // sequence of showing loading and then connecting.
        multipleStatusView = MultipleStatusView.attach(binding.layoutContent);
        if (multipleStatusView != null) {
            multipleStatusView.setOnRetryClickListener(v -> {
                showLoadingView();
                deviceFacade.connect();
            });
        }

    }

    @Override
    public void initView() {
        deviceFacade = new DeviceFacade(electricBean.getElectricId());
        deviceFacade.observeConnectStatus(connectStatusConsumer);
    }

    @Override
    public void initListener() {
        // Each call subscribes a click stream once; the taps are handled for as long as the
        // activity exists.
        openBuzzer();
        closeBuzzer();
    }

    @Override
    public void loadData() {
        showLoadingView();
        deviceFacade.connect();
    }

    /**
     * Statuses other than SUCCESS and FAILED are ignored, so the loading view stays up while
     * connecting.
     */
    public final Consumer<ConnectStatus> connectStatusConsumer = it -> {
        if (it.getStatus() == Status.SUCCESS) {
            showContentView();
            refreshBuzzerStatus();
        } else if (it.getStatus() == Status.FAILED) {
            showErrorView(it.getErrorMessage());
        }
    };


    /**
     * The two images act as a radio pair: data true checks the open row and unchecks the close
     * row, and false does the reverse. A failed query leaves both icons as they were.
     */
    private void refreshBuzzerStatus() {
        new AlarmInstruction(deviceFacade).currentBuzzerStatus(resp -> {
            if (resp.getSuccess()) {
                if (resp.getData()) {
                    binding.imageOpen.setImageResource(R.drawable.icon_check_circle);
                } else {
                    binding.imageOpen.setImageResource(R.drawable.icon_no_check_circle);
                }
                if (!resp.getData()) {
                    binding.imageClose.setImageResource(R.drawable.icon_check_circle);
                } else {
                    binding.imageClose.setImageResource(R.drawable.icon_no_check_circle);
                }
            }
        });
    }

    /**
     * throttleFirst passes the first tap and drops any tap within the next second, so a double tap
     * sends one command. CheckResult is suppressed because the returned subscription is not kept.
     */
    @SuppressLint("CheckResult")
    private void openBuzzer() {
        RxView.clicks(binding.layoutOpen)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> new AlarmInstruction(deviceFacade).updateBuzzerStatus(true, ret -> {
                    // Icons change only after the device confirms the command. The log call
                    // records code 0 with the success text, while the failure branch logs code 1
                    // with the failure text.
                    if (ret.getSuccess()) {
                        showToastShort(getString(R.string.setting_successful));
                        binding.imageOpen.setImageResource(R.drawable.icon_check_circle);
                        binding.imageClose.setImageResource(R.drawable.icon_no_check_circle);
                        CameraLogUtil.getInstance().sendBriroLinCameraLog(electricBean.getElectricId(),
                                electricBean.getElectricType(),
                                getString(R.string.operator_43),
                                getString(R.string.operator_43) + ":" + getString(R.string.open),
                                0,
                                getString(R.string.operator_success));
                    } else {
                        showToastShort(getString(R.string.setting_failed));
                        CameraLogUtil.getInstance().sendBriroLinCameraLog(electricBean.getElectricId(),
                                electricBean.getElectricType(),
                                getString(R.string.operator_43),
                                getString(R.string.operator_43) + ":" + getString(R.string.open),
                                1,
                                getString(R.string.operator_fail));
                    }
                }));
    }

    /**
     * Mirrors openBuzzer with false, checking the close row on success and logging the close
     * label.
     */
    @SuppressLint("CheckResult")
    private void closeBuzzer() {
        RxView.clicks(binding.layoutClose)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> new AlarmInstruction(deviceFacade).updateBuzzerStatus(false, ret -> {
                    if (ret.getSuccess()) {
                        showToastShort(getString(R.string.setting_successful));
                        binding.imageOpen.setImageResource(R.drawable.icon_no_check_circle);
                        binding.imageClose.setImageResource(R.drawable.icon_check_circle);
                        CameraLogUtil.getInstance().sendBriroLinCameraLog(electricBean.getElectricId(),
                                electricBean.getElectricType(),
                                getString(R.string.operator_43),
                                getString(R.string.operator_43) + ":" + getString(R.string.close),
                                0,
                                getString(R.string.operator_success));
                    } else {
                        showToastShort(getString(R.string.setting_failed));
                        CameraLogUtil.getInstance().sendBriroLinCameraLog(electricBean.getElectricId(),
                                electricBean.getElectricType(),
                                getString(R.string.operator_43),
                                getString(R.string.operator_43) + ":" + getString(R.string.close),
                                1,
                                getString(R.string.operator_fail));
                    }
                }));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The observer is removed before disconnecting, so the consumer, which updates views, is
        // no longer registered when the connection is torn down.
        deviceFacade.unObserveConnectStatus(connectStatusConsumer);
        deviceFacade.disconnect();
    }

}
