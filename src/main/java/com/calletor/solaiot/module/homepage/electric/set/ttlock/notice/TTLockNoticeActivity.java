/*
 * Loads a lock's push settings through the presenter and shows them on switches and on rows for
 * interval, do-not-disturb and notify-users, then sends each change back as a whole settings
 * object. A change clones pushBean, edits the clone and passes it to setPushMessage with a type
 * code. setPushMessageSuccess adopts the returned bean and refreshes the views for that type.
 * setPushMessageFail redraws the tapped switch from the still-unchanged pushBean. Two EventBus
 * subscribers, registered in initView and unregistered in onDestroy, take updates posted while
 * other screens are open.
 */
package com.calletor.solaiot.module.homepage.electric.set.ttlock.notice;

import android.content.Intent;
import android.view.View;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.bean.brirolin_camera.BriroLinCameraNoticeIntervalBean;
import com.calletor.solaiot.bean.brirolin_camera.BriroLinCameraPushBean;
import com.calletor.solaiot.databinding.ActivityTtlockNoticeBinding;
import com.calletor.solaiot.event.brirolin_camera.BriroLinCameraNotifyUserEvent;
import com.calletor.solaiot.module.homepage.electric.set.brirolin_camera.notice.BriroLinCameraDisableNoticeTimeActivity;
import com.calletor.solaiot.module.homepage.electric.set.brirolin_camera.notice.BriroLinCameraNotifyUsersActivity;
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

/**
 * Push-notification settings for a lock, stored in a BriroLinCameraPushBean. Every switch field uses
 * 1 for on and 2 for off.
 */
public class TTLockNoticeActivity extends BaseMvpActivity<TTLockNoticeContract.View, TTLockNoticeContract.Presenter> implements TTLockNoticeContract.View {

    public ActivityTtlockNoticeBinding binding;
    /**
     * Read from intent extras in initData; electricBean supplies the ids for every load request
     * and log entry.
     */
    public AccountFamilyBean accountFamilyBean;
    public RoomBean roomBean;
    public ElectricBean electricBean;
    /**
     * Holds the settings as last loaded or saved. Listeners clone it rather than edit it, so it
     * stays at the old values until a save succeeds, and the fail path relies on that. The change
     * listeners expect a successful load to have set it.
     */
    public BriroLinCameraPushBean pushBean;
    public List<BriroLinCameraNoticeIntervalBean> intervalBeans;

    /**
     * Type codes sent with setPushMessage and handed back to the success and fail callbacks so
     * they know which views to refresh.
     */
    public static final int MAIN_SWITCH_TYPE = 1;
    public static final int UNLOCK_EVENT_TYPE = 2;
    public static final int LOW_BATTERY_TYPE = 3;
    public static final int INTERVAL_TYPE = 5;
    public static final int DND_PUSH_TYPE = 6;

    @Override
    public View setLayoutView() {
        binding = ActivityTtlockNoticeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.message_notification));
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");
        intervalBeans = new ArrayList<>();
        // Each option pairs a minute count with its label; 10 becomes "10" followed by the
        // localized minute word.
        intervalBeans.add(new BriroLinCameraNoticeIntervalBean(1, 1 + getString(R.string.minute)));
        intervalBeans.add(new BriroLinCameraNoticeIntervalBean(3, 3 + getString(R.string.minute)));
        intervalBeans.add(new BriroLinCameraNoticeIntervalBean(5, 5 + getString(R.string.minute)));
        intervalBeans.add(new BriroLinCameraNoticeIntervalBean(10, 10 + getString(R.string.minute)));
        intervalBeans.add(new BriroLinCameraNoticeIntervalBean(30, 30 + getString(R.string.minute)));
    }

    @Override
    public void initView() {
        // The subscription lasts until onDestroy, so the subscribers below also receive events
        // while another screen is on top of this one.
        EventBus.getDefault().register(this);
        binding.tvDetectionType1.setText(getString(R.string.unlock_event));
        binding.tvDetectionType2.setText(getString(R.string.low_battery));
    }

    @Override
    public void loadData() {
        // getPushMessageSuccess then fills every view from the returned bean.
        showLoadingView();
        presenter.getPushMessage(accountFamilyBean.getAppFamilyId(), electricBean.getElectricId(), electricBean.getElectricType());
    }

    @Override
    public void initStatusView() {
        multipleStatusView = MultipleStatusView.attach(binding.layoutContent);
        if (multipleStatusView != null) {
            multipleStatusView.setOnRetryClickListener(v -> {
                showLoadingView();
                presenter.getPushMessage(accountFamilyBean.getAppFamilyId(), electricBean.getElectricId(), electricBean.getElectricType());
            });
        }
    }

    @Override
    public void initListener() {
        setupOpenNoticeListener();
        setupDetectionType1Listener();
        setupDetectionType2Listener();
        setupIntervalClick();
        setupDndClick();
        setupNotifyUsersClick();
    }

    private void setupOpenNoticeListener() {
        binding.switchCompatOpenNotice.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // setChecked calls in bindPushBean, refreshSwitches and setPushMessageFail also fire
            // this listener. The isPressed check lets only a real touch send a request, so
            // redrawing a switch never triggers another save.
            if (!buttonView.isPressed()) {
                return;
            }
            BriroLinCameraPushBean newBean = pushBean.clone();
            // The main switch carries both detection types with it; turning it off sends 2 for
            // main, unlock event and low battery together.
            newBean.setMainSwitch(isChecked ? 1 : 2);
            newBean.setUnlockEvent(isChecked ? 1 : 2);
            newBean.setLowBatterySwitch(isChecked ? 1 : 2);
            presenter.setPushMessage(MAIN_SWITCH_TYPE, newBean);
        });
    }

    private void setupDetectionType1Listener() {
        binding.switchCompatDetectionType1.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!buttonView.isPressed()) {
                return;
            }
            BriroLinCameraPushBean newBean = pushBean.clone();
            // Main stays on while any detection type is on. Turning unlock events off sends main 2
            // only if low battery is not 1, and main 1 otherwise; turning unlock events on always
            // sends main 1.
            newBean.setMainSwitch((!isChecked && pushBean.getLowBatterySwitch() != 1) ? 2 : 1);
            newBean.setUnlockEvent(isChecked ? 1 : 2);
            presenter.setPushMessage(UNLOCK_EVENT_TYPE, newBean);
        });
    }

    private void setupDetectionType2Listener() {
        binding.switchCompatDetectionType2.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!buttonView.isPressed()) {
                return;
            }
            BriroLinCameraPushBean newBean = pushBean.clone();
            // Mirror of the unlock rule: turning low battery off clears main only when unlock
            // events are not 1.
            newBean.setMainSwitch((!isChecked && pushBean.getUnlockEvent() != 1) ? 2 : 1);
            newBean.setLowBatterySwitch(isChecked ? 1 : 2);
            presenter.setPushMessage(LOW_BATTERY_TYPE, newBean);
        });
    }

    private void setupIntervalClick() {
        RxView.clicks(binding.layoutNotificationIntervalDuration).throttleFirst(1, TimeUnit.SECONDS).subscribe(unused -> {
            // The picker opens on the row that matches the saved interval; if no row matches, it
            // opens on the first row (1 minute).
            int defaultPosition = 0;
            for (int i = 0; i < intervalBeans.size(); i++) {
                if (intervalBeans.get(i).getInterval() == pushBean.getIntervalTime()) {
                    defaultPosition = i;
                }
            }
            MyOptionPicker picker = new MyOptionPicker(this);
            picker.setData(intervalBeans);
            picker.setDefaultPosition(defaultPosition);
            // The picked minute count goes out in a clone; the label changes only after
            // setPushMessageSuccess arrives with INTERVAL_TYPE.
            picker.setOnOptionPickedListener((position, item) -> {
                BriroLinCameraPushBean newBean = pushBean.clone();
                newBean.setIntervalTime(intervalBeans.get(position).getInterval());
                presenter.setPushMessage(INTERVAL_TYPE, newBean);
            });
            picker.show();
        });
    }

    private void setupDndClick() {
        RxView.clicks(binding.layoutDoNotDisturbTimePeriod).throttleFirst(1, TimeUnit.SECONDS).subscribe(unused -> {
            Intent intent = new Intent(this, BriroLinCameraDisableNoticeTimeActivity.class);
            // Forwards this screen's extras and the current bean. Edits made there come back
            // through the briroLinCameraPushBean subscriber.
            intent.putExtras(getIntent());
            intent.putExtra("BriroLinCameraPushBean", pushBean);
            startActivity(intent);
        });
    }

    private void setupNotifyUsersClick() {
        RxView.clicks(binding.layoutNotifyUsers).throttleFirst(1, TimeUnit.SECONDS).subscribe(unused -> {
            Intent intent = new Intent(this, BriroLinCameraNotifyUsersActivity.class);
            // Forwards this screen's extras unchanged; unlike the do-not-disturb screen, no bean
            // is passed.
            intent.putExtras(getIntent());
            startActivity(intent);
        });
    }

    @Override
    public TTLockNoticeContract.Presenter createPresenter() {
        return new TTLockNoticePresenter();
    }

    @Override
    public TTLockNoticeContract.View createView() {
        return this;
    }

    @Override
    public void getPushMessageSuccess(BriroLinCameraPushBean bean) {
        bindPushBean(bean);
    }

    /**
     * Sets the switches from the 1-means-on values. The do-not-disturb row shows its time range
     * only when dndSwitch is 1 and the localized closed text otherwise. The three lower sections
     * are shown only while the main switch is 1.
     */
    private void bindPushBean(BriroLinCameraPushBean bean) {
        this.pushBean = bean;
        binding.switchCompatOpenNotice.setChecked(pushBean.getMainSwitch() == 1);
        binding.switchCompatDetectionType1.setChecked(pushBean.getUnlockEvent() == 1);
        binding.switchCompatDetectionType2.setChecked(pushBean.getLowBatterySwitch() == 1);
        binding.tvNotificationIntervalDuration.setText(String.format(Locale.getDefault(), "%d%s", pushBean.getIntervalTime(), getString(R.string.minute)));
        if (pushBean.getDndSwitch() == 1) {
            binding.tvDoNotDisturbTimePeriod.setText(pushBean.getDndTimeInterval());
        } else {
            binding.tvDoNotDisturbTimePeriod.setText(getString(R.string.electric_close));
        }
        binding.tvNotifyUsers.setText(getString(pushBean.getAuthFlag() == 1 ? R.string.all_user : R.string.custom));
        binding.layoutDetectionType.setVisibility(pushBean.getMainSwitch() == 1 ? View.VISIBLE : View.GONE);
        binding.layoutTimeSetting.setVisibility(pushBean.getMainSwitch() == 1 ? View.VISIBLE : View.GONE);
        binding.layoutNotifyUsers.setVisibility(pushBean.getMainSwitch() == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setPushMessageSuccess(int type, BriroLinCameraPushBean bean) {
        // The returned bean replaces the current one before any view is redrawn, so later clones
        // start from the saved state.
        this.pushBean = bean;
        switch (type) {
            case MAIN_SWITCH_TYPE:
            case UNLOCK_EVENT_TYPE:
            case LOW_BATTERY_TYPE:
                // The three switch types share one refresh because a main change flips both
                // detection switches and a detection change can flip main.
                refreshSwitches(type);
                break;
            case INTERVAL_TYPE:
                binding.tvNotificationIntervalDuration.setText(String.format(Locale.getDefault(), "%d%s", pushBean.getIntervalTime(), getString(R.string.minute)));
                break;
            default:
                break;
        }
        // The success entry carries status 0 and the new bean's text.
        CameraLogUtil.getInstance().sendBriroLinCameraLog(
                electricBean.getElectricId(),
                electricBean.getElectricType(),
                getString(R.string.operator_41),
                pushBean.toString(),
                0,
                getString(R.string.operator_success)
        );
    }

    @Override
    public void setPushMessageFail(int type) {
        // Only a clone was sent, so pushBean still holds the old values, and re-checking the
        // tapped switch from it undoes the toggle. For example, a failed attempt to turn low
        // battery on leaves lowBatterySwitch at 2 and unchecks the switch. An interval failure
        // needs no redraw because its label never changed.
        switch (type) {
            case MAIN_SWITCH_TYPE:
                binding.switchCompatOpenNotice.setChecked(pushBean.getMainSwitch() == 1);
                break;
            case UNLOCK_EVENT_TYPE:
                binding.switchCompatDetectionType1.setChecked(pushBean.getUnlockEvent() == 1);
                break;
            case LOW_BATTERY_TYPE:
                binding.switchCompatDetectionType2.setChecked(pushBean.getLowBatterySwitch() == 1);
                break;
            default:
                break;
        }
        CameraLogUtil.getInstance().sendBriroLinCameraLog(
                electricBean.getElectricId(),
                electricBean.getElectricType(),
                getString(R.string.operator_41),
                pushBean.toString(),
                1,
                getString(R.string.operator_fail)
        );
    }

    /**
     * Skips the switch that matches type, since it already shows the tapped state, and sets the
     * other two from the server's bean. For example, turning unlock events off while low battery
     * is 2 returns main 2, so the main switch unchecks and the three lower sections hide.
     */
    private void refreshSwitches(int type) {
        if (type != MAIN_SWITCH_TYPE) {
            binding.switchCompatOpenNotice.setChecked(pushBean.getMainSwitch() == 1);
        }
        if (type != UNLOCK_EVENT_TYPE) {
            binding.switchCompatDetectionType1.setChecked(pushBean.getUnlockEvent() == 1);
        }
        if (type != LOW_BATTERY_TYPE) {
            binding.switchCompatDetectionType2.setChecked(pushBean.getLowBatterySwitch() == 1);
        }
        binding.layoutDetectionType.setVisibility(pushBean.getMainSwitch() == 1 ? View.VISIBLE : View.GONE);
        binding.layoutTimeSetting.setVisibility(pushBean.getMainSwitch() == 1 ? View.VISIBLE : View.GONE);
        binding.layoutNotifyUsers.setVisibility(pushBean.getMainSwitch() == 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * Delivered on the main thread because it writes to views. The whole bean is replaced, but
     * only the do-not-disturb label is redrawn, so other views keep their previous text until the
     * next refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void briroLinCameraPushBean(BriroLinCameraPushBean pushBean) {
        this.pushBean = pushBean;
        if (pushBean.getDndSwitch() == 1) {
            binding.tvDoNotDisturbTimePeriod.setText(this.pushBean.getDndTimeInterval());
        } else {
            binding.tvDoNotDisturbTimePeriod.setText(getString(R.string.electric_close));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void briroLinCameraNotifyUserEvent(BriroLinCameraNotifyUserEvent event) {
        // Edits pushBean in place, with no server call here, and relabels the row: authFlag 1
        // shows all users and any other value shows custom.
        pushBean.setAuthFlag(event.getAuthFlag());
        binding.tvNotifyUsers.setText(getString(pushBean.getAuthFlag() == 1 ? R.string.all_user : R.string.custom));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
