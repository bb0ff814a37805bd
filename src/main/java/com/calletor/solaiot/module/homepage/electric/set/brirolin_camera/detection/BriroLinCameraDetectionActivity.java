/*
 * Lets the user turn a camera's motion detection on or off and pick low, mid or high sensitivity.
 * It talks to the device directly through a DeviceFacade built from the device id. initView
 * creates the facade and observes its connection status, which needs electricBean from initData;
 * loadData and the retry listener then need that facade. A successful connection shows the content
 * and queries the current setting to fill the switch, the sensitivity section and the check marks.
 * Each user change sends a full MotionDetect holding the enabled flag and a level, shows a toast
 * with the result and sends an operation log entry.
 */
package com.calletor.solaiot.module.homepage.electric.set.brirolin_camera.detection;

import android.content.Intent;
import android.view.View;

import androidx.core.util.Consumer;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.ActivityBriroLinCameraDetectionBinding;
import com.calletor.solaiot.utils.CameraLogUtil;
import com.calletor.solaiot.widget.MultipleStatusView;
import com.jakewharton.rxbinding2.view.RxView;
import com.brirolin.core.data.structure.Ret;
import com.brirolin.core.device.facade.ConnectStatus;
import com.brirolin.core.device.facade.DeviceFacade;
import com.brirolin.core.device.facade.Status;
import com.brirolin.core.universal.instructions.MotionDetectInstruction;

import java.util.concurrent.TimeUnit;

public class BriroLinCameraDetectionActivity extends BaseActivity {

    public ActivityBriroLinCameraDetectionBinding binding;

    public AccountFamilyBean accountFamilyBean;

    public RoomBean roomBean;

    public ElectricBean electricBean;

    // motion detection sensitivity: 1 low, 2 mid, 3 high
    public int sensitivity;

    /**
     * Created in initView for this device and used by every instruction; onDestroy disconnects it.
     */
    public DeviceFacade deviceFacade;

    @Override
    public View setLayoutView() {
        binding = ActivityBriroLinCameraDetectionBinding.inflate(getLayoutInflater());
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
    public void initListener() {
        bindDetectionSwitch();
        setHighSensitivity();
        setMidSensitivity();
        setLowSensitivity();
    }

    @Override
    public void initStatusView() {
        multipleStatusView = MultipleStatusView.attach(binding.layoutContent);

        if(multipleStatusView != null){
            multipleStatusView.setOnRetryClickListener(v -> {
                showLoadingView();

                // Retry only connects again. connectStatusListener then shows the content or the
                // error view.
                deviceFacade.connect();
            });
        }
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());

        binding.title.toolbarTitle.setText(getString(R.string.detection_settings));
    }

    @Override
    public void loadData() {
        showLoadingView();

        deviceFacade.connect();
    }

    @Override
    public void initView() {
        // Needs electricBean, so initData must already have run.
        deviceFacade = new DeviceFacade(electricBean.getElectricId());

        // The listener is kept in a field so that the same instance can be removed in onDestroy.
        deviceFacade.observeConnectStatus(connectStatusListener);
    }

    /**
     * Only SUCCESS and FAILED are handled; any other status leaves the current view unchanged.
     */
    public final Consumer<ConnectStatus> connectStatusListener = connectStatus -> {
        if (connectStatus.getStatus() == Status.SUCCESS) {

            showContentView();

            // The current setting is read again on each successful connection, including one made
            // after a retry.
            queryMotionDetect();

        } else if (connectStatus.getStatus() == Status.FAILED) {
            showErrorView(connectStatus.getErrorMessage());
        }
    };

    /**
     * Subscribes to clicks on the low row. throttleFirst passes only the first click in each
     * one-second window, so a quick double tap sends a single update.
     */
    public final void setLowSensitivity() {
        RxView.clicks(binding.layoutLow)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // Sends enabled true with level 1. Picking a level therefore also asks the
                    // device to keep detection on, while the switch is left untouched.
                    MotionDetectInstruction.MotionDetect motionDetect = new MotionDetectInstruction.MotionDetect(true, 1);

                    new MotionDetectInstruction(deviceFacade).update(motionDetect, new Consumer<Ret>() {
                        @Override
                        public void accept(Ret ret) {

                            if(ret.getSuccess()){
                                showToastShort(getString(R.string.setting_successful));

                                // Stored only after the device confirms, so a later switch toggle
                                // resends this level; a failure keeps the previous level and check
                                // marks.
                                sensitivity = 1;

                                binding.imageLow.setImageResource(R.drawable.icon_check_circle);
                                binding.imageMid.setImageResource(R.drawable.icon_no_check_circle);
                                binding.imageHigh.setImageResource(R.drawable.icon_no_check_circle);

                                // The log entry uses status 0 and the success text here; the
                                // failure branch below sends 1 and the failure text.
                                CameraLogUtil.getInstance().sendBriroLinCameraLog(electricBean.getElectricId(), electricBean.getElectricType(), getString(R.string.operator_42),
                                        getString(R.string.operator_42) + ":" + getString(R.string.low), 0, getString(R.string.operator_success));

                            }else {
                                showToastShort(getString(R.string.setting_failed));

                                CameraLogUtil.getInstance().sendBriroLinCameraLog(electricBean.getElectricId(), electricBean.getElectricType(), getString(R.string.operator_42),
                                        getString(R.string.operator_42) + ":" + getString(R.string.low), 1, getString(R.string.operator_fail));
                            }
                        }
                    });
                });
    }

    /**
     * Same flow as setLowSensitivity, but with level 2 and the mid row marked.
     */
    public final void setMidSensitivity() {
        RxView.clicks(binding.layoutMid)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    MotionDetectInstruction.MotionDetect motionDetect = new MotionDetectInstruction.MotionDetect(true, 2);

                    // A new instruction object wraps the shared facade for each click.
                    new MotionDetectInstruction(deviceFacade).update(motionDetect, new Consumer<Ret>() {
                        @Override
                        public void accept(Ret ret) {
                            if(ret.getSuccess()){
                                showToastShort(getString(R.string.setting_successful));

                                sensitivity = 2;

                                binding.imageLow.setImageResource(R.drawable.icon_no_check_circle);
                                binding.imageMid.setImageResource(R.drawable.icon_check_circle);
                                binding.imageHigh.setImageResource(R.drawable.icon_no_check_circle);

                                CameraLogUtil.getInstance().sendBriroLinCameraLog(electricBean.getElectricId(), electricBean.getElectricType(), getString(R.string.operator_42),
                                        getString(R.string.operator_42) + ":" + getString(R.string.mid), 0, getString(R.string.operator_success));

                            }else {
                                showToastShort(getString(R.string.setting_failed));

                                CameraLogUtil.getInstance().sendBriroLinCameraLog(electricBean.getElectricId(), electricBean.getElectricType(), getString(R.string.operator_42),
                                        getString(R.string.operator_42) + ":" + getString(R.string.mid), 1, getString(R.string.operator_fail));
                            }
                        }
                    });
                });
    }

    /**
     * Same flow as setLowSensitivity, but with level 3 and the high row marked.
     */
    public final void setHighSensitivity() {
        RxView.clicks(binding.layoutHigh)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    MotionDetectInstruction.MotionDetect motionDetect = new MotionDetectInstruction.MotionDetect(true, 3);

                    new MotionDetectInstruction(deviceFacade).update(motionDetect, new Consumer<Ret>() {
                        @Override
                        public void accept(Ret ret) {
                            if(ret.getSuccess()){
                                showToastShort(getString(R.string.setting_successful));

                                sensitivity = 3;

                                binding.imageLow.setImageResource(R.drawable.icon_no_check_circle);
                                binding.imageMid.setImageResource(R.drawable.icon_no_check_circle);
                                binding.imageHigh.setImageResource(R.drawable.icon_check_circle);

                                CameraLogUtil.getInstance().sendBriroLinCameraLog(electricBean.getElectricId(), electricBean.getElectricType(), getString(R.string.operator_42),
                                        getString(R.string.operator_42) + ":" + getString(R.string.high), 0, getString(R.string.operator_success));
                            }else {
                                showToastShort(getString(R.string.setting_failed));

                                CameraLogUtil.getInstance().sendBriroLinCameraLog(electricBean.getElectricId(), electricBean.getElectricType(), getString(R.string.operator_42),
                                        getString(R.string.operator_42) + ":" + getString(R.string.high), 1, getString(R.string.operator_fail));
                            }
                        }
                    });
                });
    }

    /**
     * Reads the device's current motion setting and mirrors it on screen, and a failed read
     * changes nothing. Setting the switch here is not a press, so bindDetectionSwitch returns
     * early and nothing is written back. The sensitivity is stored as received. Only 1, 2 or 3
     * marks a row; any other value leaves the icons as they were, yet a later switch toggle still
     * resends it.
     */
    private void queryMotionDetect() {
        new MotionDetectInstruction(deviceFacade).current(tResp -> {

            if(tResp.getSuccess()){

                MotionDetectInstruction.MotionDetect motionDetect = tResp.getData();

                sensitivity = motionDetect.getSensitivity();

                binding.switchCompat.setChecked(motionDetect.getEnabled());

                // The sensitivity rows are shown only while detection is enabled.
                binding.layoutDetectionSensitivity.setVisibility(motionDetect.getEnabled() ? View.VISIBLE : View.GONE);

                switch (sensitivity) {
                    case 1:
                        binding.imageLow.setImageResource(R.drawable.icon_check_circle);
                        binding.imageMid.setImageResource(R.drawable.icon_no_check_circle);
                        binding.imageHigh.setImageResource(R.drawable.icon_no_check_circle);
                        break;

                    case 2:
                        binding.imageLow.setImageResource(R.drawable.icon_no_check_circle);
                        binding.imageMid.setImageResource(R.drawable.icon_check_circle);
                        binding.imageHigh.setImageResource(R.drawable.icon_no_check_circle);
                        break;

                    case 3:
                        binding.imageLow.setImageResource(R.drawable.icon_no_check_circle);
                        binding.imageMid.setImageResource(R.drawable.icon_no_check_circle);
                        binding.imageHigh.setImageResource(R.drawable.icon_check_circle);
                        break;
                }
            }
        });
    }

    /**
     * Sends the new enabled state together with the last known sensitivity, so toggling keeps the
     * level. For example, after a query returned 2, switching off sends enabled false with level
     * 2. Before any query succeeds the field still holds 0, and 0 is what gets sent.
     */
    public final void bindDetectionSwitch() {
        binding.switchCompat.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // only react to changes made by the user, not programmatic ones
            if(!buttonView.isPressed()){
                return;
            }

            MotionDetectInstruction.MotionDetect motionDetect = new MotionDetectInstruction.MotionDetect(isChecked, sensitivity);

            new MotionDetectInstruction(deviceFacade).update(motionDetect, new Consumer<Ret>() {
                @Override
                public void accept(Ret ret) {
                    if(ret.getSuccess()){
                        showToastShort(getString(R.string.setting_successful));

                        // The section is shown or hidden only once the device confirms the change.
                        binding.layoutDetectionSensitivity.setVisibility(isChecked ? View.VISIBLE : View.GONE);

                        CameraLogUtil.getInstance().sendBriroLinCameraLog(electricBean.getElectricId(), electricBean.getElectricType(), getString(R.string.operator_42),
                                getString(R.string.operator_42) + ":" + getString(isChecked ? R.string.open : R.string.close), 0, getString(R.string.operator_success));

                    }else {
                        showToastShort(getString(R.string.setting_failed));

                        // Reverts the switch. The revert is not a press, so this listener returns
                        // early and no second update is sent.
                        binding.switchCompat.setChecked(!isChecked);

                        CameraLogUtil.getInstance().sendBriroLinCameraLog(electricBean.getElectricId(), electricBean.getElectricType(), getString(R.string.operator_42),
                                getString(R.string.operator_42) + ":" + getString(isChecked ? R.string.open : R.string.close), 1, getString(R.string.operator_fail));
                    }
                }
            });
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Removes the listener added in initView, then closes the connection opened by loadData or
        // retry.
        deviceFacade.unObserveConnectStatus(connectStatusListener);
        deviceFacade.disconnect();
    }
}
