/*
 * Shows and edits a camera's push-notification settings: a master switch, three detection
 * switches, the notification interval, the do-not-disturb period and who gets notified. loadData
 * fetches the settings bean through the presenter, and getPushMessageSuccess draws it with
 * refreshUi. Each control builds a modified clone of pushBean and sends it with a push-type code.
 * setPushMessageSuccess then adopts the returned bean and resyncs the controls, while
 * setPushMessageFail resets the affected switch from pushBean. The DND and notify-users screens
 * are opened with this screen's extras, and updates arrive through the two EventBus subscribers
 * registered in initView and unregistered in onDestroy.
 */
package com.calletor.solaiot.module.homepage.electric.set.brirolin_camera.notice;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.bean.brirolin_camera.BriroLinCameraNoticeIntervalBean;
import com.calletor.solaiot.bean.brirolin_camera.BriroLinCameraPushBean;
import com.calletor.solaiot.databinding.ActivityBriroLinCameraNoticeBinding;
import com.calletor.solaiot.event.brirolin_camera.BriroLinCameraNotifyUserEvent;
import com.calletor.solaiot.utils.CameraLogUtil;
import com.calletor.solaiot.widget.MultipleStatusView;
import com.calletor.solaiot.widget.picker.MyOptionPicker;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BriroLinCameraNoticeActivity extends BaseMvpActivity<BriroLinCameraNoticeContract.View, BriroLinCameraNoticeContract.Presenter> implements BriroLinCameraNoticeContract.View {
    /**
     * Push types tag each setPushMessage request and come back in the success and failure
     * callbacks to pick which control to update. Body detection has two codes: 4 for cameras and 9
     * for the "TivDoorBell" type.
     */
    public static final int PUSH_TYPE_BODY = 4;
    public static final int PUSH_TYPE_DND = 6;
    public static final int PUSH_TYPE_DOORBELL_BODY = 9;
    public static final int PUSH_TYPE_INTERVAL = 5;
    public static final int PUSH_TYPE_LOW_BATTERY = 7;
    public static final int PUSH_TYPE_MAIN_SWITCH = 1;
    public static final int PUSH_TYPE_MOTION = 2;
    public static final int PUSH_TYPE_PIR = 8;
    public static final int PUSH_TYPE_SOUND = 3;
    public AccountFamilyBean accountFamilyBean;
    public ActivityBriroLinCameraNoticeBinding binding;
    public ElectricBean electricBean;
    /**
     * Interval choices built in initData; each entry's number is the minute value written into the
     * bean's intervalTime.
     */
    public List<BriroLinCameraNoticeIntervalBean> intervalList;
    public RoomBean roomBean;
    /**
     * Last state confirmed by the server or by the DND screen. The UI listeners clone it rather
     * than edit it, so it stays valid for restoring switches on failure.
     */
    public BriroLinCameraPushBean pushBean;

    /**
     * Full redraw after the fetch: the switches, interval label, DND summary and notify-users
     * label all come from the bean. The three lower sections are shown only while mainSwitch is 1.
     */
    public final void refreshUi(BriroLinCameraPushBean briroLinCameraPushBean) {
        this.pushBean = briroLinCameraPushBean;
        this.binding.switchCompatOpenNotice.setChecked(briroLinCameraPushBean.getMainSwitch() == 1);
        // For a doorbell, the three detection switches map to low battery, PIR and body; for other
        // types they map to motion, sound and body.
        if (this.electricBean.getElectricType().equals("TivDoorBell")) {
            this.binding.switchCompatDetectionType1.setChecked(this.pushBean.getLowBatterySwitch() == 1);
            this.binding.switchCompatDetectionType2.setChecked(this.pushBean.getPirSwitch() == 1);
            this.binding.switchCompatDetectionType3.setChecked(this.pushBean.getBodySwitch() == 1);
        } else {
            this.binding.switchCompatDetectionType1.setChecked(this.pushBean.getMotionSwitch() == 1);
            this.binding.switchCompatDetectionType2.setChecked(this.pushBean.getSoundSwitch() == 1);
            this.binding.switchCompatDetectionType3.setChecked(this.pushBean.getBodySwitch() == 1);
        }
        // An intervalTime of 5 shows as "5" followed by the minute string.
        this.binding.tvNotificationIntervalDuration.setText(String.format(Locale.getDefault(), "%d%s", Integer.valueOf(this.pushBean.getIntervalTime()), getString(R.string.minute)));
        if (this.pushBean.getDndSwitch() == 1) {
            // With DND on, the summary shows the raw interval, such as "22:00-07:00"; otherwise it
            // shows the closed text.
            this.binding.tvDoNotDisturbTimePeriod.setText(this.pushBean.getDndTimeInterval());
        } else {
            this.binding.tvDoNotDisturbTimePeriod.setText(getString(R.string.electric_close));
        }
        this.binding.tvNotifyUsers.setText(this.pushBean.getAuthFlag() == 1 ? getString(R.string.all_user) : getString(R.string.custom));
        this.binding.layoutDetectionType.setVisibility(this.pushBean.getMainSwitch() == 1 ? View.VISIBLE : View.GONE);
        this.binding.layoutTimeSetting.setVisibility(this.pushBean.getMainSwitch() == 1 ? View.VISIBLE : View.GONE);
        this.binding.layoutNotifyUsers.setVisibility(this.pushBean.getMainSwitch() != 1 ? View.GONE : View.VISIBLE);
    }

    /**
     * Syncs the switches with the current bean, leaving alone the switch the user just changed.
     */
    public final void refreshDetectionSwitches(int type) {
        // The main switch is refreshed after a detection change because the sent bean may have
        // changed mainSwitch too; turning off the last active detection sets it to 2.
        if (type != PUSH_TYPE_MAIN_SWITCH) {
            this.binding.switchCompatOpenNotice.setChecked(this.pushBean.getMainSwitch() == 1);
        }
        if (this.electricBean.getElectricType().equals("TivDoorBell")) {
            if (type != PUSH_TYPE_LOW_BATTERY) {
                this.binding.switchCompatDetectionType1.setChecked(this.pushBean.getLowBatterySwitch() == 1);
            }
            if (type != PUSH_TYPE_PIR) {
                this.binding.switchCompatDetectionType2.setChecked(this.pushBean.getPirSwitch() == 1);
            }
            if (type != PUSH_TYPE_DOORBELL_BODY) {
                this.binding.switchCompatDetectionType3.setChecked(this.pushBean.getBodySwitch() == 1);
            }
        } else {
            if (type != PUSH_TYPE_MOTION) {
                this.binding.switchCompatDetectionType1.setChecked(this.pushBean.getMotionSwitch() == 1);
            }
            if (type != PUSH_TYPE_SOUND) {
                this.binding.switchCompatDetectionType2.setChecked(this.pushBean.getSoundSwitch() == 1);
            }
            if (type != PUSH_TYPE_BODY) {
                this.binding.switchCompatDetectionType3.setChecked(this.pushBean.getBodySwitch() == 1);
            }
        }
        // The sections follow mainSwitch, so turning off the last active detection hides them just
        // as the main switch would.
        this.binding.layoutDetectionType.setVisibility(this.pushBean.getMainSwitch() == 1 ? View.VISIBLE : View.GONE);
        this.binding.layoutTimeSetting.setVisibility(this.pushBean.getMainSwitch() == 1 ? View.VISIBLE : View.GONE);
        this.binding.layoutNotifyUsers.setVisibility(this.pushBean.getMainSwitch() != 1 ? View.GONE : View.VISIBLE);
    }

    public final void setupDetectionType1Listener() {
        this.binding.switchCompatDetectionType1.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (compoundButton.isPressed()) {
                if (this.electricBean.getElectricType().equals("TivDoorBell")) {
                    BriroLinCameraPushBean clone = this.pushBean.clone();
                    // mainSwitch becomes 2 only when this switch is turned off and neither PIR nor
                    // body is 1. For example, low battery off with PIR 2 and body 2 gives 2, while
                    // PIR 1 keeps it at 1. Turning a detection on always gives 1.
                    clone.setMainSwitch((!isChecked && this.pushBean.getPirSwitch() != 1 && this.pushBean.getBodySwitch() != 1) ? 2 : 1);
                    clone.setLowBatterySwitch(isChecked ? 1 : 2);
                    this.presenter.setPushMessage(PUSH_TYPE_LOW_BATTERY, clone);
                    return;
                }
                BriroLinCameraPushBean clone2 = this.pushBean.clone();
                // Same rule for a camera: turning motion off while sound and body are both not 1
                // turns the whole notice off.
                clone2.setMainSwitch((!isChecked && this.pushBean.getSoundSwitch() != 1 && this.pushBean.getBodySwitch() != 1) ? 2 : 1);
                clone2.setMotionSwitch(isChecked ? 1 : 2);
                this.presenter.setPushMessage(PUSH_TYPE_MOTION, clone2);
            }
        });
    }

    public final void setupDetectionType2Listener() {
        this.binding.switchCompatDetectionType2.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (compoundButton.isPressed()) {
                if (this.electricBean.getElectricType().equals("TivDoorBell")) {
                    BriroLinCameraPushBean clone = this.pushBean.clone();
                    // Turning PIR off clears mainSwitch only if low battery and body are also not
                    // 1.
                    clone.setMainSwitch((!isChecked && this.pushBean.getLowBatterySwitch() != 1 && this.pushBean.getBodySwitch() != 1) ? 2 : 1);
                    clone.setPirSwitch(isChecked ? 1 : 2);
                    this.presenter.setPushMessage(PUSH_TYPE_PIR, clone);
                    return;
                }
                BriroLinCameraPushBean clone2 = this.pushBean.clone();
                // Turning sound off clears mainSwitch only if motion and body are also not 1.
                clone2.setMainSwitch((!isChecked && this.pushBean.getMotionSwitch() != 1 && this.pushBean.getBodySwitch() != 1) ? 2 : 1);
                clone2.setSoundSwitch(isChecked ? 1 : 2);
                this.presenter.setPushMessage(PUSH_TYPE_SOUND, clone2);
            }
        });
    }

    public final void setupDetectionType3Listener() {
        this.binding.switchCompatDetectionType3.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (compoundButton.isPressed()) {
                // Turning body off clears mainSwitch only when the device type's other two
                // switches are not 1. Doorbell and camera send different body codes (9 and 4), and
                // the callbacks use that code to pick the switch.
                if (this.electricBean.getElectricType().equals("TivDoorBell")) {
                    BriroLinCameraPushBean clone = this.pushBean.clone();
                    clone.setMainSwitch((!isChecked && this.pushBean.getLowBatterySwitch() != 1 && this.pushBean.getPirSwitch() != 1) ? 2 : 1);
                    clone.setBodySwitch(isChecked ? 1 : 2);
                    this.presenter.setPushMessage(PUSH_TYPE_DOORBELL_BODY, clone);
                    return;
                }
                BriroLinCameraPushBean clone2 = this.pushBean.clone();
                clone2.setMainSwitch((!isChecked && this.pushBean.getMotionSwitch() != 1 && this.pushBean.getSoundSwitch() != 1) ? 2 : 1);
                clone2.setBodySwitch(isChecked ? 1 : 2);
                this.presenter.setPushMessage(PUSH_TYPE_BODY, clone2);
            }
        });
    }

    public final void setupDndTimeClick() {
        RxView.clicks(this.binding.layoutDoNotDisturbTimePeriod).throttleFirst(1L, TimeUnit.SECONDS).subscribe(obj -> {
            Intent intent = new Intent(this, BriroLinCameraDisableNoticeTimeActivity.class);
            // Copies this screen's extras, including the account, room and electric beans, so the
            // DND screen can read them under the same keys; the current bean is added on top. The
            // DND screen posts its confirmed bean back, which is handled by
            // briroLinCameraPushBean.
            intent.putExtras(getIntent());
            intent.putExtra("BriroLinCameraPushBean", this.pushBean);
            startActivity(intent);
        });
    }

    public final void setupIntervalClick() {
        RxView.clicks(this.binding.layoutNotificationIntervalDuration).throttleFirst(1L, TimeUnit.SECONDS).subscribe(obj -> {
            int position = 0;
            // Finds the list entry matching the current interval. If none matches, position stays
            // 0 and the picker opens on 1 minute.
            for (int i = 0; i < this.intervalList.size(); i++) {
                if (this.intervalList.get(i).getInterval() == this.pushBean.getIntervalTime()) {
                    position = i;
                }
            }
            MyOptionPicker myOptionPicker = new MyOptionPicker(this);
            myOptionPicker.setData(this.intervalList);
            myOptionPicker.setDefaultPosition(position);
            myOptionPicker.setOnOptionPickedListener((pickedPosition, item) -> {
                BriroLinCameraPushBean clone = this.pushBean.clone();
                // The picked index maps back to a minute value; for example, index 3 sends 10. The
                // label only changes in setPushMessageSuccess.
                clone.setIntervalTime(this.intervalList.get(pickedPosition).getInterval());
                this.presenter.setPushMessage(PUSH_TYPE_INTERVAL, clone);
            });
            myOptionPicker.show();
        });
    }

    public final void setupMainSwitchListener() {
        this.binding.switchCompatOpenNotice.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (compoundButton.isPressed()) {
                BriroLinCameraPushBean clone = this.pushBean.clone();
                // The main switch sets all five detection flags, both camera and doorbell fields,
                // to the same value. Turning it on therefore enables every detection at once, and
                // turning it off disables them all.
                clone.setMainSwitch(isChecked ? 1 : 2);
                clone.setMotionSwitch(isChecked ? 1 : 2);
                clone.setSoundSwitch(isChecked ? 1 : 2);
                clone.setBodySwitch(isChecked ? 1 : 2);
                clone.setLowBatterySwitch(isChecked ? 1 : 2);
                clone.setPirSwitch(isChecked ? 1 : 2);
                this.presenter.setPushMessage(PUSH_TYPE_MAIN_SWITCH, clone);
            }
        });
    }

    public final void setupNotifyUsersClick() {
        RxView.clicks(this.binding.layoutNotifyUsers).throttleFirst(1L, TimeUnit.SECONDS).subscribe(obj -> {
            // Forwards the same extras. A BriroLinCameraNotifyUserEvent posted on EventBus updates
            // the notify-users label through the subscriber below.
            Intent intent = new Intent(this, BriroLinCameraNotifyUsersActivity.class);
            intent.putExtras(getIntent());
            startActivity(intent);
        });
    }

    @Override
    public BriroLinCameraNoticeContract.Presenter createPresenter() {
        return new BriroLinCameraNoticePresenter();
    }

    @Override
    public BriroLinCameraNoticeContract.View createView() {
        return this;
    }

    @Override
    public void getPushMessageSuccess(BriroLinCameraPushBean briroLinCameraPushBean) {
        // The fetched bean becomes pushBean and fills every control.
        refreshUi(briroLinCameraPushBean);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        this.accountFamilyBean = (AccountFamilyBean) intent.getParcelableExtra("account_family_bean");
        this.roomBean = (RoomBean) intent.getParcelableExtra("room_bean");
        this.electricBean = (ElectricBean) intent.getParcelableExtra("electric_bean");
        this.intervalList = new ArrayList<>();
        // Five choices: 1, 3, 5, 10 and 30 minutes, each labeled with the number followed by the
        // minute string.
        this.intervalList.add(new BriroLinCameraNoticeIntervalBean(1, "1" + getString(R.string.minute)));
        this.intervalList.add(new BriroLinCameraNoticeIntervalBean(3, "3" + getString(R.string.minute)));
        this.intervalList.add(new BriroLinCameraNoticeIntervalBean(5, "5" + getString(R.string.minute)));
        this.intervalList.add(new BriroLinCameraNoticeIntervalBean(10, "10" + getString(R.string.minute)));
        this.intervalList.add(new BriroLinCameraNoticeIntervalBean(30, "30" + getString(R.string.minute)));
    }

    @Override
    public void initListener() {
        setupMainSwitchListener();
        setupDetectionType1Listener();
        setupDetectionType2Listener();
        setupDetectionType3Listener();
        setupIntervalClick();
        setupDndTimeClick();
        setupNotifyUsersClick();
    }

    @Override
    public void initStatusView() {
        this.multipleStatusView = MultipleStatusView.attach(this.binding.layoutContent);
        MultipleStatusView multipleStatusView = this.multipleStatusView;
        if (multipleStatusView != null) {
            // Retry shows the loading view and repeats the same request that loadData makes.
            multipleStatusView.setOnRetryClickListener(view -> {
                showLoadingView();
                this.presenter.getPushMessage(this.accountFamilyBean.getAppFamilyId(), this.electricBean.getElectricId(), this.electricBean.getElectricType());
            });
        }
    }

    @Override
    public void initToolBar() {
        this.binding.title.toolbar.setNavigationOnClickListener(view -> finish());
        this.binding.title.toolbarTitle.setText(getString(R.string.message_notification));
    }

    @Override
    public void initView() {
        // Registration makes the two @Subscribe methods receive events; onDestroy unregisters so
        // events stop reaching a finished activity.
        EventBus.getDefault().register(this);
        // Labels follow the same device-type mapping as refreshUi, so each label sits beside the
        // switch that drives that flag.
        if (this.electricBean.getElectricType().equals("TivDoorBell")) {
            this.binding.tvDetectionType1.setText(getString(R.string.low_power_reminder));
            this.binding.tvDetectionType2.setText(getString(R.string.picture_changes));
            this.binding.tvDetectionType3.setText(getString(R.string.find_humanoid_form));
            return;
        }
        this.binding.tvDetectionType1.setText(getString(R.string.find_move));
        this.binding.tvDetectionType2.setText(getString(R.string.find_voice));
        this.binding.tvDetectionType3.setText(getString(R.string.find_humanoid_form));
    }

    @Override
    public void loadData() {
        showLoadingView();
        // The result arrives in getPushMessageSuccess, which replaces the loading state with the
        // drawn settings.
        this.presenter.getPushMessage(this.accountFamilyBean.getAppFamilyId(), this.electricBean.getElectricId(), this.electricBean.getElectricType());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View setLayoutView() {
        this.binding = ActivityBriroLinCameraNoticeBinding.inflate(getLayoutInflater());
        return this.binding.getRoot();
    }

    @Override
    public void setPushMessageFail(int type) {
        // The nested checks map the failed type to its switch and reset that switch from pushBean,
        // the last confirmed state. For example, a failed type 2 puts the first switch back to
        // motionSwitch == 1. The interval type and any other code reset no switch, since the
        // picker leaves the UI untouched until success.
        boolean checked = false;
        if (type != PUSH_TYPE_MAIN_SWITCH) {
            if (type != PUSH_TYPE_MOTION) {
                if (type != PUSH_TYPE_SOUND) {
                    if (type != PUSH_TYPE_BODY) {
                        if (type != PUSH_TYPE_LOW_BATTERY) {
                            if (type != PUSH_TYPE_PIR) {
                                if (type == PUSH_TYPE_DOORBELL_BODY) {
                                    SwitchCompat switchCompat = this.binding.switchCompatDetectionType3;
                                    if (this.pushBean.getBodySwitch() == 1) {
                                        checked = true;
                                    }
                                    switchCompat.setChecked(checked);
                                }
                            } else {
                                SwitchCompat switchCompat2 = this.binding.switchCompatDetectionType2;
                                if (this.pushBean.getPirSwitch() == 1) {
                                    checked = true;
                                }
                                switchCompat2.setChecked(checked);
                            }
                        } else {
                            SwitchCompat switchCompat3 = this.binding.switchCompatDetectionType1;
                            if (this.pushBean.getLowBatterySwitch() == 1) {
                                checked = true;
                            }
                            switchCompat3.setChecked(checked);
                        }
                    } else {
                        SwitchCompat switchCompat4 = this.binding.switchCompatDetectionType3;
                        if (this.pushBean.getBodySwitch() == 1) {
                            checked = true;
                        }
                        switchCompat4.setChecked(checked);
                    }
                } else {
                    SwitchCompat switchCompat5 = this.binding.switchCompatDetectionType2;
                    if (this.pushBean.getSoundSwitch() == 1) {
                        checked = true;
                    }
                    switchCompat5.setChecked(checked);
                }
            } else {
                SwitchCompat switchCompat6 = this.binding.switchCompatDetectionType1;
                if (this.pushBean.getMotionSwitch() == 1) {
                    checked = true;
                }
                switchCompat6.setChecked(checked);
            }
        } else {
            SwitchCompat switchCompat7 = this.binding.switchCompatOpenNotice;
            if (this.pushBean.getMainSwitch() == 1) {
                checked = true;
            }
            switchCompat7.setChecked(checked);
        }
        // The failure log is sent for every type, including types that reset no switch.
        CameraLogUtil.getInstance().sendBriroLinCameraLog(this.electricBean.getElectricId(), this.electricBean.getElectricType(), getString(R.string.operator_41), this.pushBean.toString(), 1, getString(R.string.operator_fail));
    }

    @Override
    public void setPushMessageSuccess(int type, BriroLinCameraPushBean briroLinCameraPushBean) {
        this.pushBean = briroLinCameraPushBean;
        // Every switch type goes through refreshDetectionSwitches, which resyncs the other
        // switches because a detection change can also change mainSwitch. Type 5 only updates the
        // interval label, and other types are only logged.
        if (type == PUSH_TYPE_MAIN_SWITCH || type == PUSH_TYPE_MOTION || type == PUSH_TYPE_SOUND || type == PUSH_TYPE_BODY || type == PUSH_TYPE_LOW_BATTERY || type == PUSH_TYPE_PIR || type == PUSH_TYPE_DOORBELL_BODY) {
            refreshDetectionSwitches(type);
        } else if (type == PUSH_TYPE_INTERVAL) {
            this.binding.tvNotificationIntervalDuration.setText(String.format(Locale.getDefault(), "%d%s", Integer.valueOf(this.pushBean.getIntervalTime()), getString(R.string.minute)));
        }
        CameraLogUtil.getInstance().sendBriroLinCameraLog(this.electricBean.getElectricId(), this.electricBean.getElectricType(), getString(R.string.operator_41), this.pushBean.toString(), 0, getString(R.string.operator_success));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void briroLinCameraNotifyUserEvent(BriroLinCameraNotifyUserEvent briroLinCameraNotifyUserEvent) {
        // Only authFlag is updated, in place on pushBean; 1 shows all users and any other value
        // shows custom.
        this.pushBean.setAuthFlag(briroLinCameraNotifyUserEvent.getAuthFlag());
        this.binding.tvNotifyUsers.setText(this.pushBean.getAuthFlag() == 1 ? getString(R.string.all_user) : getString(R.string.custom));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void briroLinCameraPushBean(BriroLinCameraPushBean briroLinCameraPushBean) {
        // The DND screen posts its confirmed bean here. It replaces pushBean outright, but only
        // the DND summary label is redrawn.
        this.pushBean = briroLinCameraPushBean;
        if (briroLinCameraPushBean.getDndSwitch() == 1) {
            this.binding.tvDoNotDisturbTimePeriod.setText(this.pushBean.getDndTimeInterval());
        } else {
            this.binding.tvDoNotDisturbTimePeriod.setText(getString(R.string.electric_close));
        }
    }
}
