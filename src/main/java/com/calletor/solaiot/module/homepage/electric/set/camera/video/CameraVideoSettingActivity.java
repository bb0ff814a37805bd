/*
 * Shows and changes a camera's recording settings through P2PHandler. The settings are the
 * recording mode (0, 1 or 2, matching the full-day, alarm and timed rows), the full-day switch,
 * the alarm clip length and the timed plan. loadData asks the device for SD card state and
 * settings, and the replies arrive as EventBus events on the main thread, which fill in
 * recordType, hasSdCard and the views. Each user change shows the progress bar and sends a set
 * command. An Ack event with any result other than 9997 reports failure at once; otherwise the
 * spinner stays up until the matching Ret result event. The two click consumers in this package
 * read and write this activity's state through its getters and setters.
 */
package com.calletor.solaiot.module.homepage.electric.set.camera.video;

import android.view.View;
import android.widget.CompoundButton;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.databinding.ActivityCameraVideoSettingBinding;
import com.calletor.solaiot.event.camera.AckRetGetSdCardEvent;
import com.calletor.solaiot.event.camera.AckRetSetNpcSettingsRecordTypeEvent;
import com.calletor.solaiot.event.camera.AckRetSetRecordPlanTimeEvent;
import com.calletor.solaiot.event.camera.AckRetSetRecordTimeEvent;
import com.calletor.solaiot.event.camera.AckRetSetRemoteRecordEvent;
import com.calletor.solaiot.event.camera.RetGetRecordPlanTimeResultEvent;
import com.calletor.solaiot.event.camera.RetGetRecordTimeResultEvent;
import com.calletor.solaiot.event.camera.RetGetRecordTypeResultEvent;
import com.calletor.solaiot.event.camera.RetGetRemoteRecordResultEvent;
import com.calletor.solaiot.event.camera.RetGetSdCardEvent;
import com.calletor.solaiot.event.camera.RetSetRecordPlanTimeResultEvent;
import com.calletor.solaiot.event.camera.RetSetRecordTimeResultEvent;
import com.calletor.solaiot.event.camera.RetSetRecordTypeResultEvent;
import com.calletor.solaiot.event.camera.RetSetRemoteRecordResultEvent;
import com.calletor.solaiot.utils.CameraLogUtil;
import com.jakewharton.rxbinding2.view.RxView;
import com.p2p.core.P2PHandler;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *  摄像头录像设置界面
 */

public class CameraVideoSettingActivity extends BaseActivity {

    /**
     * Created in setLayoutView; every listener and event handler reads it, so that method must run
     * before any of them.
     */
    private ActivityCameraVideoSettingBinding binding;

    private ElectricBean electricBean;

    /**
     * Device id sent as the first argument of every P2PHandler request and every camera log entry.
     */
    private String electricId;

    /**
     * Label chosen in the duration list, held until RetSetRecordTimeResultEvent arrives and shown
     * only if that result is 0.
     */
    private String alarmTime;
    /**
     * Plan time chosen in the dialog, held until RetSetRecordPlanTimeResultEvent arrives and shown
     * only if that result is 0.
     */
    private String planTime;

    /**
     * Stays -1 until the first RetGetRecordTypeResultEvent arrives; -1 matches none of 0, 1 or 2,
     * so before then any mode row click sends a request.
     */
    private int recordType = -1;

    /**
     * Gates every setting action; it is false until a RetGetSdCardEvent arrives with state 1, so
     * until then every action only shows the no-memory-card toast.
     */
    private boolean hasSdCard = false;

    /**
     * Derived once in initData from the device password; it is sent with every request instead of
     * the plain password.
     */
    private String encryptedPassword;

    @Override
    public void initData() {
        // The intent must carry "electric_bean"; without it the next line throws a
        // NullPointerException.
        electricBean = getIntent().getParcelableExtra("electric_bean");
        electricId = electricBean.getElectricId();
        encryptedPassword = P2PHandler.getInstance().EntryPassword(electricBean.getDevicePwd());
    }

    @Override
    public void initListener() {

        //全天录像
        Observable<Object> clicksFullDay = RxView.clicks(binding.layoutFullDayVideoRecording);
        // throttleFirst passes the first click and drops any further clicks within one second, so
        // a double tap sends only one request.
        clicksFullDay.throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (hasSdCard) {
                    // Tapping the mode the device last reported sends nothing; recordType changes
                    // only when the device reports back, not when a request is sent.
                    if (recordType == 0) {
                        return;
                    } else {
                        binding.progressBar.setVisibility(View.VISIBLE);
                        // Requests mode 0. The reply comes back as RetSetRecordTypeResultEvent, or
                        // as a failing AckRetSetNpcSettingsRecordTypeEvent.
                        P2PHandler.getInstance().setRecordType(electricId, encryptedPassword,0,0);
                    }
                } else {
                    showToastShort(getString(R.string.this_camera_does_not_have_a_memory_card));
                }
            }
        });

        //报警录像
        Observable<Object> clicksAlarm = RxView.clicks(binding.layoutAlarmRecording);
        clicksAlarm.throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (hasSdCard) {
                    if (recordType == 1) {
                        return;
                    } else {
                        binding.progressBar.setVisibility(View.VISIBLE);
                        // Requests mode 1; replies are handled the same way as for mode 0.
                        P2PHandler.getInstance().setRecordType(electricId, encryptedPassword,1,0);
                    }
                } else {
                    showToastShort(getString(R.string.this_camera_does_not_have_a_memory_card));
                }
            }
        });

        //定时录像
        Observable<Object> clicksPlan = RxView.clicks(binding.layoutTimedVideoRecording);
        clicksPlan.throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (hasSdCard) {
                    if (recordType == 2) {
                        return;
                    } else {
                        binding.progressBar.setVisibility(View.VISIBLE);
                        // Requests mode 2; replies are handled the same way as for mode 0.
                        P2PHandler.getInstance().setRecordType(electricId, encryptedPassword,2,0);
                    }
                } else {
                    showToastShort(getString(R.string.this_camera_does_not_have_a_memory_card));
                }
            }
        });

        //全天录像设置
        binding.switchCompatFullDayVideoRecording.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only user touches send commands. setChecked calls made from the event handlers
                // below happen without a press, so they update the switch without sending a
                // request.
                if (!buttonView.isPressed()) {
                    return;
                }
                if (hasSdCard) {
                    binding.progressBar.setVisibility(View.VISIBLE);
                    if (isChecked) {
                        // The switch state is sent as 1 for on and 0 for off.
                        P2PHandler.getInstance().setRemoteRecord(electricId,encryptedPassword, 1,0);
                    } else {
                        P2PHandler.getInstance().setRemoteRecord(electricId,encryptedPassword, 0,0);
                    }
                } else {
                    showToastShort(getString(R.string.this_camera_does_not_have_a_memory_card));
                    // With no card the change cannot be sent, so the switch is flipped back to the
                    // state it had before the tap.
                    binding.switchCompatFullDayVideoRecording.setChecked(!binding.switchCompatFullDayVideoRecording.isChecked());
                }
            }
        });

        //报警录像设置
        Observable<Object> clicks = RxView.clicks(binding.tvAlarmRecordingTime);
        // Unlike the mode rows, this click and the one below are not throttled.
        clicks.subscribe(new RecordTimeClickConsumer(this));

        //定时录像设置
        Observable<Object> clicksTimed = RxView.clicks(binding.tvTimedVideoRecordingTime);
        clicksTimed.subscribe(new RecordPlanTimeClickConsumer(this));

    }

    @Override
    public View setLayoutView() {
        binding = ActivityCameraVideoSettingBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }


    @Override
    public void initToolBar() {
        // The navigation icon closes the screen.
        binding.title.toolbar.setNavigationOnClickListener(v -> CameraVideoSettingActivity.this.finish());
        binding.title.toolbarTitle.setText(getString(R.string.video_settings));
    }

    @Override
    public void initView() {
        // Registers so the @Subscribe methods below receive replies; this is paired with the
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void loadData() {
        // Uses electricId and encryptedPassword, so it needs initData to have run first. The
        // replies are handled by retGetSdCard, ackRetGetSdCard and the Ret...Get... handlers
        // below.
        P2PHandler.getInstance().getSdCardCapacity(electricId,encryptedPassword,0);
        P2PHandler.getInstance().getNpcSettings(electricId,encryptedPassword,0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    //-----------------------------------EventBus--------------------------------------------------

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void retSetRecordTypeResult(RetSetRecordTypeResultEvent event) {
        // The mode is queried again whether the set succeeded or failed, so the screen shows what
        // the device reports. This method never hides the progress bar; retGetRecordTypeResult
        // does that when the reply arrives.
        P2PHandler.getInstance().getNpcSettings(electricId,encryptedPassword,0);
        if (event.getResult() == 0) {
            showToastShort(getString(R.string.setting_successful));
            CameraLogUtil.getInstance().sendCameraLog(electricId, getString(R.string.operator_21),getString(R.string.user_sets_camera_recording_type),0, getString(R.string.operator_success));
        } else {
            showToastShort(getString(R.string.setting_failed));
            CameraLogUtil.getInstance().sendCameraLog(electricId, getString(R.string.operator_21),getString(R.string.user_sets_camera_recording_type),event.getResult(), getString(R.string.operator_fail));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ackRetSetNpcSettingsRecordType(AckRetSetNpcSettingsRecordTypeEvent event) {
        // A result of 9997 does nothing here, which leaves the spinner up until
        // RetSetRecordTypeResultEvent arrives; any other value ends the request as a failure.
        if (event.getResult() != 9997) {
            binding.progressBar.setVisibility(View.GONE);
            showToastShort(getString(R.string.setting_failed));
            CameraLogUtil.getInstance().sendCameraLog(electricId, getString(R.string.operator_21),getString(R.string.user_sets_camera_recording_type),event.getResult(), getString(R.string.operator_fail));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void retGetRecordTypeResult(RetGetRecordTypeResultEvent event) {
        binding.progressBar.setVisibility(View.GONE);
        // Stored before the switch so later row clicks compare against the reported mode. A value
        // other than 0, 1 or 2 is stored but leaves every view as it was.
        recordType = event.getType();
        // Each case marks one row's icon as checked and shows only that mode's extra control: the
        // switch for 0, the alarm duration for 1 and the plan time for 2.
        switch (recordType) {
            case 0:
                binding.imageFullDayVideoRecording.setImageResource(R.drawable.icon_check_circle);
                binding.imageAlarmRecording.setImageResource(R.drawable.icon_no_check_circle);
                binding.imageTimedVideoRecording.setImageResource(R.drawable.icon_no_check_circle);

                binding.switchCompatFullDayVideoRecording.setVisibility(View.VISIBLE);
                binding.tvAlarmRecordingTime.setVisibility(View.GONE);
                binding.imageAlarmRecordingArrow.setVisibility(View.GONE);
                binding.tvTimedVideoRecordingTime.setVisibility(View.GONE);
                binding.imageTimedVideoRecordingArrow.setVisibility(View.GONE);
                break;
            case 1:
                binding.imageFullDayVideoRecording.setImageResource(R.drawable.icon_no_check_circle);
                binding.imageAlarmRecording.setImageResource(R.drawable.icon_check_circle);
                binding.imageTimedVideoRecording.setImageResource(R.drawable.icon_no_check_circle);

                binding.switchCompatFullDayVideoRecording.setVisibility(View.GONE);
                binding.tvAlarmRecordingTime.setVisibility(View.VISIBLE);
                binding.imageAlarmRecordingArrow.setVisibility(View.VISIBLE);
                binding.tvTimedVideoRecordingTime.setVisibility(View.GONE);
                binding.imageTimedVideoRecordingArrow.setVisibility(View.GONE);
                break;
            case 2:
                binding.imageFullDayVideoRecording.setImageResource(R.drawable.icon_no_check_circle);
                binding.imageAlarmRecording.setImageResource(R.drawable.icon_no_check_circle);
                binding.imageTimedVideoRecording.setImageResource(R.drawable.icon_check_circle);

                binding.switchCompatFullDayVideoRecording.setVisibility(View.GONE);
                binding.tvAlarmRecordingTime.setVisibility(View.GONE);
                binding.imageAlarmRecordingArrow.setVisibility(View.GONE);
                binding.tvTimedVideoRecordingTime.setVisibility(View.VISIBLE);
                binding.imageTimedVideoRecordingArrow.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void retGetRecordTimeResult(RetGetRecordTimeResultEvent event) {
        // The index follows the list order in RecordTimeClickConsumer. For example, choosing the
        // second item sends 1, and a reported 1 shows the two_minute text. Any other value leaves
        // the text unchanged.
        switch (event.getTime()) {
            case 0:
                binding.tvAlarmRecordingTime.setText(getString(R.string.one_minute));
                break;
            case 1:
                binding.tvAlarmRecordingTime.setText(getString(R.string.two_minute));

                break;
            case 2:
                binding.tvAlarmRecordingTime.setText(getString(R.string.three_minute));
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ackRetSetRecordTime(AckRetSetRecordTimeEvent event) {
        // Uses the same 9997 rule as the record-type ack; a failure here also leaves alarmTime
        // unshown.
        if (event.getResult() != 9997) {
            binding.progressBar.setVisibility(View.GONE);
            showToastShort(getString(R.string.setting_failed));
            CameraLogUtil.getInstance().sendCameraLog(electricId, getString(R.string.operator_24),getString(R.string.user_set_camera_alarm_recording),event.getResult(), getString(R.string.operator_fail));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ackRetSetRecordPlanTime(AckRetSetRecordPlanTimeEvent event) {
        // Uses the same 9997 rule; on failure the plan text keeps its previous value.
        if (event.getResult() != 9997) {
            binding.progressBar.setVisibility(View.GONE);
            showToastShort(getString(R.string.setting_failed));
            CameraLogUtil.getInstance().sendCameraLog(electricId, getString(R.string.operator_25),getString(R.string.user_sets_camera_timing_for_recording),event.getResult(), getString(R.string.operator_fail));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ackRetSetRemoteRecord(AckRetSetRemoteRecordEvent event) {
        if (event.getResult() != 9997) {
            binding.progressBar.setVisibility(View.GONE);
            // The user's tap already flipped the switch, so a failed ack flips it back.
            binding.switchCompatFullDayVideoRecording.setChecked(!binding.switchCompatFullDayVideoRecording.isChecked());
            showToastShort(getString(R.string.setting_failed));
            CameraLogUtil.getInstance().sendCameraLog(electricId, getString(R.string.operator_23),getString(R.string.users_set_the_camera_to_record_videos_all_day_long),event.getResult(), getString(R.string.operator_fail));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void retGetRemoteRecordResult(RetGetRemoteRecordResultEvent event) {
        // States other than 0 and 1 leave the switch as it is.
        if (event.getState() == 0) {
            binding.switchCompatFullDayVideoRecording.setChecked(false);
        } else if (event.getState() == 1) {
            binding.switchCompatFullDayVideoRecording.setChecked(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void retGetSdCard(RetGetSdCardEvent event) {
        // Any state other than 1 counts as no card.
        hasSdCard = event.getState() == 1;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ackRetGetSdCard(AckRetGetSdCardEvent event) {
        // Any state other than 9997 sends the capacity request again, and it repeats each time
        // such an ack arrives.
        if (event.getState() != 9997) {
            P2PHandler.getInstance().getSdCardCapacity(electricId,encryptedPassword,0);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void retSetRecordPlanTimeResult(RetSetRecordPlanTimeResultEvent event) {
        // The progress bar is hidden on both outcomes, because no follow-up query is made here.
        binding.progressBar.setVisibility(View.GONE);
        if (event.getResult() == 0) {
            // planTime was set by RecordPlanTimeClickConsumer just before the request; on failure
            // the previous text stays.
            binding.tvTimedVideoRecordingTime.setText(planTime);
            showToastShort(getString(R.string.setting_successful));
            CameraLogUtil.getInstance().sendCameraLog(electricId, getString(R.string.operator_25),getString(R.string.user_sets_camera_timing_for_recording)+ ":" + planTime,event.getResult(), getString(R.string.operator_success));
        } else {
            showToastShort(getString(R.string.setting_failed));
            CameraLogUtil.getInstance().sendCameraLog(electricId, getString(R.string.operator_25),getString(R.string.user_sets_camera_timing_for_recording),event.getResult(), getString(R.string.operator_fail));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void retGetRecordPlanTimeResult(RetGetRecordPlanTimeResultEvent event) {
        // The device's text is shown as is, and it becomes the starting value of the plan dialog
        // on the next tap.
        binding.tvTimedVideoRecordingTime.setText(event.getTime());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void retSetRecordTimeResult(RetSetRecordTimeResultEvent event) {
        binding.progressBar.setVisibility(View.GONE);
        if (event.getResult() == 0) {
            // alarmTime was set by RecordTimeClickConsumer just before the request; on failure the
            // previous text stays.
            binding.tvAlarmRecordingTime.setText(alarmTime);
            showToastShort(getString(R.string.setting_successful));
            CameraLogUtil.getInstance().sendCameraLog(electricId, getString(R.string.operator_24),getString(R.string.user_set_camera_alarm_recording)+ ":" + alarmTime,event.getResult(), getString(R.string.operator_success));
        } else {
            showToastShort(getString(R.string.setting_failed));
            CameraLogUtil.getInstance().sendCameraLog(electricId, getString(R.string.operator_24),getString(R.string.user_set_camera_alarm_recording),event.getResult(), getString(R.string.operator_fail));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void retSetRemoteRecordResult(RetSetRemoteRecordResultEvent event) {
        binding.progressBar.setVisibility(View.GONE);
        if (event.getResult() == 0) {
            showToastShort(getString(R.string.setting_successful));
            // The success log appends the switch's current state, for example ":true" after
            // turning it on.
            CameraLogUtil.getInstance().sendCameraLog(electricId, getString(R.string.operator_23),getString(R.string.users_set_the_camera_to_record_videos_all_day_long)+ ":" + binding.switchCompatFullDayVideoRecording.isChecked(),event.getResult(), getString(R.string.operator_success));
        } else {
            showToastShort(getString(R.string.setting_failed));
            // Reverts the user's toggle, because the device did not apply it.
            binding.switchCompatFullDayVideoRecording.setChecked(!binding.switchCompatFullDayVideoRecording.isChecked());
            CameraLogUtil.getInstance().sendCameraLog(electricId, getString(R.string.operator_23),getString(R.string.users_set_the_camera_to_record_videos_all_day_long),event.getResult(), getString(R.string.operator_fail));
        }
    }


    //-----------------------------------Setter & Getter-------------------------------------------

    public void setAlarmTime(String alarmTime) {
        // Called by RecordTimeClickConsumer before the duration request is sent.
        this.alarmTime = alarmTime;
    }

    /**
     * Called by RecordPlanTimeClickConsumer before the plan request is sent.
     */
    public void setPlanTime(String planTime) {
        this.planTime = planTime;
    }

    /**
     * The accessors below give the click consumers the views, device id, SD card flag and password
     * they need to build requests.
     */
    public ActivityCameraVideoSettingBinding getBinding() {
        return binding;
    }

    public String getElectricId() {
        return electricId;
    }

    public boolean isHasSdCard() {
        return hasSdCard;
    }

    public int getRecordType() {
        return recordType;
    }

    public String getEncryptedPassword() {
        return encryptedPassword;
    }
}
