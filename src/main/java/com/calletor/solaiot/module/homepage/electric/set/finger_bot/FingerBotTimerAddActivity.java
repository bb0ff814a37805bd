/*
 * Lets the user pick an hour, minute and second on three wheels, plus a trigger action, and asks
 * the cloud to add one timer for the finger bot passed in the intent. The bot's mode decides the
 * trigger: mode "0" fixes it to a click, and mode "1" makes the user choose open or close in a
 * popup. Saving checks the inputs, asks for confirmation, and sends the time as "HH:mm:ss" with
 * the trigger code. The cloud reply comes back through a Handler message, and on success a
 * FingerBotEvent is posted so the timer list reloads.
 */
package com.calletor.solaiot.module.homepage.electric.set.finger_bot;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.electric.FingerBotBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.ActivityFingerBotTimerAddBinding;
import com.calletor.solaiot.dialog.base.CommonDialog;
import com.calletor.solaiot.dialog.electric.FingerBotSwitchModeDialog;
import com.calletor.solaiot.event.electric.FingerBotEvent;
import com.calletor.solaiot.utils.SendCmdToCloudUtil;
import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener;
import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: FingerBot 添加定时
 */
@SuppressLint("CheckResult")
public class FingerBotTimerAddActivity extends BaseActivity {
    /**
     * View binding inflated in setLayoutView; every view access in this class goes through it.
     */
    private ActivityFingerBotTimerAddBinding binding;

    //通过intent传递的对象
    private AccountFamilyBean accountFamily;
    private RoomBean room;
    /**
     * Supplies the device id and electric id that identify the target device in the add command.
     */
    private ElectricBean electric;
    /**
     * Its mode string ("0" or "1") decides which trigger options this screen offers.
     */
    private FingerBotBean fingerBot;

    //小时、分钟、秒钟
    private List<Integer> hourList;
    private List<Integer> minuteList;
    private List<Integer> secondList;
    /**
     * Updated only by the wheel callbacks; if all three are still 0 at save time, the save is
     * rejected as "no time chosen".
     */
    private int selectedHour = 0, selectedMinute = 0, selectedSecond = 0;
    /**
     * Trigger code sent to the cloud unchanged: -1 none chosen (save blocked), 1 click, 2 open, 3
     * close.
     */
    private int triggerMode = -1;

    private AddActivityHandler handler;
    /**
     * Tag on the reply message so handleMessage can route it to handleAddResult.
     */
    private static final int ADD_TIMER_WHAT = 17;

    /**
     * Receives the cloud reply on the main looper and holds the activity only weakly, so a late
     * reply does not keep a finished screen alive.
     */
    private static class AddActivityHandler extends Handler {
        private final WeakReference<FingerBotTimerAddActivity> activityRef;

        public AddActivityHandler(Looper looper, FingerBotTimerAddActivity activity) {
            super(looper);
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            FingerBotTimerAddActivity activity = activityRef.get();
            // If the activity has already been collected, the reply is dropped silently.
            if (activity != null) {
                switch (msg.what) {
                    case ADD_TIMER_WHAT:
                        // Expects the sender to put the response text in msg.obj.
                        activity.handleAddResult(msg.obj.toString());
                        break;
                }
            }
        }
    }

    @Override
    public View setLayoutView() {
        binding = ActivityFingerBotTimerAddBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(view -> {
            finish();
        });
        binding.title.toolbarTitle.setText(getString(R.string.timer));
        // The toolbar subtitle works as the Save button; initSaveClick listens on it.
        binding.title.toolbarSubtitle.setText(getString(R.string.common_save));
        binding.title.toolbarSubtitle.setTextColor(ContextCompat.getColor(this, R.color.color_0B84FF));
    }

    @Override
    public void initData() {
        // The list screen forwards its own extras, so these keys must match the ones it received.
        Intent intent = getIntent();
        accountFamily = intent.getParcelableExtra("account_family_bean");
        room = intent.getParcelableExtra("room_bean");
        electric = intent.getParcelableExtra("electric_bean");
        fingerBot = intent.getParcelableExtra("fingerBotBean");

        // Each list holds values equal to their indices (0..23, 0..59), so a wheel position maps
        // straight to the selected number.
        hourList = new ArrayList<>();
        for (int i = 0; i <= 23; i++) {
            hourList.add(i);
        }

        minuteList = new ArrayList<>();
        for (int i = 0; i <= 59; i++) {
            minuteList.add(i);
        }

        secondList = new ArrayList<>();
        for (int i = 0; i <= 59; i++) {
            secondList.add(i);
        }
    }

    @Override
    public void initView() {
        // Bound to the main looper so handleAddResult can touch views and finish the activity.
        handler = new AddActivityHandler(Looper.getMainLooper(), this);
    }

    @Override
    public void initListener() {
        initHourWheel();
        initMinuteWheel();
        initSecondWheel();
        initTriggerClick();
        initSaveClick();
    }

    @Override
    public void loadData() {
        // Wheel data and trigger defaults are set here, after the listeners, and both need
        // fingerBot from initData.
        initWheelsAndMode();
    }

    /**
     * 初始化小时轮盘
     */
    private void initHourWheel() {
        binding.wheelViewHour.setOnWheelChangedListener(new OnWheelChangedListener() {
            @Override
            public void onWheelScrolled(WheelView view, int offset) {

            }

            @Override
            public void onWheelSelected(WheelView view, int position) {
                // Position indexes into the same list given to setData, e.g. position 7 gives hour
                // 7.
                selectedHour = hourList.get(position);
            }

            @Override
            public void onWheelScrollStateChanged(WheelView view, int state) {

            }

            @Override
            public void onWheelLoopFinished(WheelView view) {

            }
        });
    }

    /**
     * 初始化分钟轮盘
     */
    private void initMinuteWheel() {
        binding.wheelViewMinute.setOnWheelChangedListener(new OnWheelChangedListener() {
            @Override
            public void onWheelScrolled(WheelView view, int offset) {

            }

            @Override
            public void onWheelSelected(WheelView view, int position) {
                selectedMinute = minuteList.get(position);
            }

            @Override
            public void onWheelScrollStateChanged(WheelView view, int state) {

            }

            @Override
            public void onWheelLoopFinished(WheelView view) {

            }
        });
    }

    /**
     * 初始化秒钟轮盘
     */
    private void initSecondWheel() {
        binding.wheelViewSecond.setOnWheelChangedListener(new OnWheelChangedListener() {
            @Override
            public void onWheelScrolled(WheelView view, int offset) {

            }

            @Override
            public void onWheelSelected(WheelView view, int position) {
                selectedSecond = secondList.get(position);
            }

            @Override
            public void onWheelScrollStateChanged(WheelView view, int state) {

            }

            @Override
            public void onWheelLoopFinished(WheelView view) {

            }
        });
    }

    /**
     * 初始化定时轮盘及模式
     */
    private void initWheelsAndMode() {
        binding.wheelViewHour.setData(hourList);
        binding.wheelViewMinute.setData(minuteList);
        binding.wheelViewSecond.setData(secondList);

        //根据模式显示触发事件
        if (fingerBot.getMode().equals("0")) {
            binding.imageArrow.setVisibility(View.GONE);
            binding.tvTriggerEvent.setText(getString(R.string.click));
            // In click mode the trigger is fixed, so the arrow is hidden and code 1 is preset.
            triggerMode = 1;
        } else if (fingerBot.getMode().equals("1")) {
            binding.imageArrow.setVisibility(View.VISIBLE);
            binding.tvTriggerEvent.setText(getString(R.string.nothing));
            // In switch mode no trigger is preset, and the user must pick open or close before
            // saving.
            triggerMode = -1;
        }
    }

    //-----------------------------------------------------------------------------------------------------

    /**
     * 点击触发事件模式
     */
    private void initTriggerClick() {
        // throttleFirst ignores repeat taps within one second, so only one dialog opens per burst
        // of taps.
        RxView.clicks(binding.layoutTriggerEvent)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(click -> {
                    // Taps do nothing in click mode, because its trigger cannot be changed.
                    if (fingerBot.getMode().equals("1")) {
                        FingerBotSwitchModeDialog switchModeDialog = new FingerBotSwitchModeDialog(this, "-1");
                        switchModeDialog.setSelectListener(status -> {
                            // Dialog status "0" maps to trigger code 2 (open) and "1" maps to code
                            // 3 (close).
                            if (status.equals("0")) {
                                //开启
                                binding.tvTriggerEvent.setText(getString(R.string.common_open));
                                triggerMode = 2;
                            } else if (status.equals("1")) {
                                //关闭
                                binding.tvTriggerEvent.setText(getString(R.string.common_close));
                                triggerMode = 3;
                            }
                        });
                        new XPopup.Builder(this)
                                .asCustom(switchModeDialog)
                                .show();
                    }
                });
    }

    //-----------------------------------------------------------------------------------------------------

    /**
     * 点击 保存
     */
    private void initSaveClick() {
        RxView.clicks(binding.title.toolbarSubtitle)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(save -> {
                    // Rejects 00:00:00; any single non-zero field is enough to continue.
                    if (selectedHour == 0 && selectedMinute == 0 && selectedSecond == 0) {
                        showToastShort(getString(R.string.please_select_the_timer_time));
                        return;
                    }

                    if (triggerMode == -1) {
                        showToastShort(getString(R.string.please_select_the_triggering_event));
                        return;
                    }

                    CommonDialog dialog = new CommonDialog(this);
                    dialog.setTitle(getString(R.string.reminder));
                    dialog.setContent(getString(R.string.are_you_sure_you_want_to_add_it));
                    dialog.setConfirmListener(() -> {
                        // Zero-pads each field with Locale.US digits, e.g. 1, 5, 0 becomes
                        // "01:05:00".
                        String formattedHour = String.format(Locale.US, "%02d", selectedHour);
                        String formattedMinute = String.format(Locale.US, "%02d", selectedMinute);
                        String formattedSecond = String.format(Locale.US, "%02d", selectedSecond);

                        showLoading(getString(R.string.adding_in));

                        // Taken from this handler so the reply is delivered back to it with
                        // ADD_TIMER_WHAT.
                        Message timerMsg = handler.obtainMessage();
                        timerMsg.what = ADD_TIMER_WHAT;
                        SendCmdToCloudUtil.getInstance().FBPSetCTE(
                                electric.getDevid(),
                                timerMsg,
                                electric.getElectricId(),
                                formattedHour + ":"
                                        + formattedMinute + ":"
                                        + formattedSecond,
                                triggerMode);
                    });

                    new XPopup.Builder(this)
                            .asCustom(dialog)
                            .show();
                });
    }

    /**
     * 添加定时 结果解析
     *
     * @param result 结果
     */
    private void handleAddResult(@NonNull String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            String status = jsonObject.optString("status");
            String msg = jsonObject.optString("msg");
            hideLoading();
            // On success the list screen reloads through its FingerBotEvent subscriber, and this
            // screen closes.
            if (status.equals("1")) {
                EventBus.getDefault().post(new FingerBotEvent());
                finish();
            }
            // The server's msg is shown as a toast whether or not the add succeeded.
            showToastShort(msg);
        } catch (JSONException e) {
            // A reply that is not valid JSON only clears the loading state, with no toast.
            e.printStackTrace();
            hideLoading();
        }
    }
}
