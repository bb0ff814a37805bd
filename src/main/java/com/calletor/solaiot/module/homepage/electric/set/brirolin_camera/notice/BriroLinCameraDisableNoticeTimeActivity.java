/*
 * Edits a camera's do-not-disturb window and its on/off flag, starting from the push-settings bean
 * passed in the launching Intent. The switch and the two time labels each build a modified clone
 * of pushBean and send it through the presenter with push type 6. pushBean, startTime and endTime
 * change only in setPushMessageSuccess, which adopts the returned bean, redraws the screen and
 * posts the bean on EventBus so the notice screen can update. setPushMessageFail puts the switch
 * back to pushBean's state, and both outcomes are logged through CameraLogUtil.
 */
package com.calletor.solaiot.module.homepage.electric.set.brirolin_camera.notice;

import android.content.Intent;
import android.view.View;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.bean.brirolin_camera.BriroLinCameraPushBean;
import com.calletor.solaiot.databinding.ActivityBriroLinCameraDisableNoticeTimeBinding;
import com.calletor.solaiot.utils.CameraLogUtil;
import com.github.gzuliyujiang.wheelpicker.TimePicker;
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity;
import com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class BriroLinCameraDisableNoticeTimeActivity extends BaseMvpActivity<BriroLinCameraNoticeContract.View, BriroLinCameraNoticeContract.Presenter> implements BriroLinCameraNoticeContract.View {

    /**
     * Same code as BriroLinCameraNoticeActivity.PUSH_TYPE_DND, which the listeners here pass to
     * the presenter.
     */
    public static final int DND_PUSH_TYPE = 6;
    public AccountFamilyBean accountFamilyBean;
    public ActivityBriroLinCameraDisableNoticeTimeBinding binding;
    public ElectricBean electricBean;
    /**
     * endTime and startTime hold the two halves of the bean's interval split on "-": "22:00-07:30"
     * gives startTime "22:00" and endTime "07:30".
     */
    public String endTime;
    public RoomBean roomBean;
    public BriroLinCameraPushBean pushBean;
    public String startTime;

    private void initUi() {
        // The time rows are shown only while the do-not-disturb value is 1; 2 is the off value the
        // switch listener writes.
        this.binding.layoutTime.setVisibility(this.pushBean.getDndSwitch() == 1 ? View.VISIBLE : View.GONE);
        this.binding.switchCompat.setChecked(this.pushBean.getDndSwitch() == 1);
        this.binding.tvStartTime.setText(this.startTime);
        this.binding.tvEndTime.setText(this.endTime);
    }

    public final void setupEndTimePicker() {
        // throttleFirst passes the first tap in each one-second window and drops the rest, so a
        // quick double tap opens one picker.
        RxView.clicks(this.binding.tvEndTime).throttleFirst(1L, TimeUnit.SECONDS).subscribe(obj -> {
            TimePicker timePicker = new TimePicker(this);
            timePicker.setOnTimePickedListener((hour, minute, second) -> {
                // Editing a clone keeps pushBean as the last confirmed state, which
                // setPushMessageFail relies on when it restores the switch.
                BriroLinCameraPushBean clone = this.pushBean.clone();
                clone.setDndSwitch(1);
                // Only the end half changes: with startTime "22:00" and a pick of 7 h 5 min, the
                // sent interval is "22:00-07:05". Picking a time also forces the do-not-disturb
                // value to 1.
                clone.setDndTimeInterval(String.format(Locale.getDefault(), "%s-%02d:%02d", this.startTime, Integer.valueOf(hour), Integer.valueOf(minute)));
                this.presenter.setPushMessage(BriroLinCameraNoticeActivity.PUSH_TYPE_DND, clone);
            });
            TimeWheelLayout wheelLayout = timePicker.getWheelLayout();
            TimeEntity timeEntity = new TimeEntity();
            // The wheel opens on the current end time, taken from the part after "-" and split on
            // ":" into hour and minute.
            timeEntity.setHour(Integer.parseInt(this.pushBean.getDndTimeInterval().split("-")[1].split(":")[0]));
            timeEntity.setMinute(Integer.parseInt(this.pushBean.getDndTimeInterval().split("-")[1].split(":")[1]));
            wheelLayout.setDefaultValue(timeEntity);
            wheelLayout.setTimeMode(0);
            wheelLayout.setTimeLabel(getString(R.string.hour), getString(R.string.minute_single), getString(R.string.second));
            timePicker.show();
        });
    }

    public final void setupStartTimePicker() {
        RxView.clicks(this.binding.tvStartTime).throttleFirst(1L, TimeUnit.SECONDS).subscribe(obj -> {
            TimePicker timePicker = new TimePicker(this);
            timePicker.setOnTimePickedListener((hour, minute, second) -> {
                BriroLinCameraPushBean clone = this.pushBean.clone();
                clone.setDndSwitch(1);
                // Mirror of the end picker: with endTime "07:00" and a pick of 23 h 0 min, the
                // sent interval is "23:00-07:00".
                clone.setDndTimeInterval(String.format(Locale.getDefault(), "%02d:%02d-%s", Integer.valueOf(hour), Integer.valueOf(minute), this.endTime));
                this.presenter.setPushMessage(BriroLinCameraNoticeActivity.PUSH_TYPE_DND, clone);
            });
            TimeWheelLayout wheelLayout = timePicker.getWheelLayout();
            TimeEntity timeEntity = new TimeEntity();
            // Opens on the current start time, the part before "-".
            timeEntity.setHour(Integer.parseInt(this.pushBean.getDndTimeInterval().split("-")[0].split(":")[0]));
            timeEntity.setMinute(Integer.parseInt(this.pushBean.getDndTimeInterval().split("-")[0].split(":")[1]));
            wheelLayout.setDefaultValue(timeEntity);
            wheelLayout.setTimeMode(0);
            wheelLayout.setTimeLabel(getString(R.string.hour), getString(R.string.minute_single), getString(R.string.second));
            timePicker.show();
        });
    }

    public final void setupSwitchListener() {
        this.binding.switchCompat.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            // Ignore changes made from code; only user taps send a request
            if (compoundButton.isPressed()) {
                BriroLinCameraPushBean clone = this.pushBean.clone();
                // Checked sends 1 and unchecked sends 2. The switch already shows the new state,
                // and setPushMessageFail reverts it if the request fails.
                clone.setDndSwitch(isChecked ? 1 : 2);
                this.presenter.setPushMessage(BriroLinCameraNoticeActivity.PUSH_TYPE_DND, clone);
            }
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
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // Extras are read under the same keys that BriroLinCameraNoticeActivity forwards with
        // putExtras and putExtra.
        this.accountFamilyBean = (AccountFamilyBean) intent.getParcelableExtra("account_family_bean");
        this.roomBean = (RoomBean) intent.getParcelableExtra("room_bean");
        this.electricBean = (ElectricBean) intent.getParcelableExtra("electric_bean");
        this.pushBean = (BriroLinCameraPushBean) intent.getParcelableExtra("BriroLinCameraPushBean");
        BriroLinCameraPushBean briroLinCameraPushBean = this.pushBean;
        // With no bean or an empty interval, startTime and endTime stay null.
        if (briroLinCameraPushBean == null || briroLinCameraPushBean.getDndTimeInterval().isEmpty()) {
            return;
        }
        this.startTime = this.pushBean.getDndTimeInterval().split("-")[0];
        this.endTime = this.pushBean.getDndTimeInterval().split("-")[1];
    }

    @Override
    public void initListener() {
        setupSwitchListener();
        setupStartTimePicker();
        setupEndTimePicker();
    }

    @Override
    public void initToolBar() {
        this.binding.title.toolbar.setNavigationOnClickListener(view -> finish());
        this.binding.title.toolbarTitle.setText(getString(R.string.do_not_disturb_time_period));
    }

    @Override
    public void initView() {
        initUi();
    }

    @Override
    public void loadData() {
    }

    @Override
    public View setLayoutView() {
        this.binding = ActivityBriroLinCameraDisableNoticeTimeBinding.inflate(getLayoutInflater());
        return this.binding.getRoot();
    }

    @Override
    public void setPushMessageFail(int type) {
        // Only the switch is restored from pushBean. The time labels are not changed before a
        // request, so they need no undo.
        this.binding.switchCompat.setChecked(this.pushBean.getDndSwitch() == 1);
        // This log call differs from the success one only in the 1 flag and the failure text.
        CameraLogUtil.getInstance().sendBriroLinCameraLog(this.electricBean.getElectricId(), this.electricBean.getElectricType(), getString(R.string.operator_41), this.pushBean.toString(), 1, getString(R.string.operator_fail));
    }

    @Override
    public void setPushMessageSuccess(int type, BriroLinCameraPushBean briroLinCameraPushBean) {
        // The returned bean becomes the confirmed state that later clones and failure restores
        // start from.
        this.pushBean = briroLinCameraPushBean;
        this.binding.layoutTime.setVisibility(briroLinCameraPushBean.getDndSwitch() == 1 ? View.VISIBLE : View.GONE);
        // The interval is split again because a picker change alters one half, while a switch
        // change may leave it as before.
        this.startTime = briroLinCameraPushBean.getDndTimeInterval().split("-")[0];
        this.endTime = briroLinCameraPushBean.getDndTimeInterval().split("-")[1];
        this.binding.tvStartTime.setText(this.startTime);
        this.binding.tvEndTime.setText(this.endTime);
        // Posting the confirmed bean lets BriroLinCameraNoticeActivity's subscriber refresh its
        // do-not-disturb summary.
        EventBus.getDefault().post(briroLinCameraPushBean);
        CameraLogUtil.getInstance().sendBriroLinCameraLog(this.electricBean.getElectricId(), this.electricBean.getElectricType(), getString(R.string.operator_41), this.pushBean.toString(), 0, getString(R.string.operator_success));
    }
}
