/*
 * Lets the user pick a duration of at most five hours on hour, minute and second wheels for a
 * human-sensor linkage condition, and stores it in the condition bean as a total number of seconds
 * plus readable text. initData reads the two beans passed by openActivity, builds the wheel lists
 * and restores hour, minute and second from the saved command when it matches the condition's
 * command. initView seeds the wheels from those fields, so it relies on initData having run first.
 * Each wheel listener updates the shared fields and calls updateCmd, and the toolbar subtitle
 * posts the mutated bean through EventBus and closes the screen.
 */
package com.calletor.solaiot.module.homepage.electric.linkage.if_command.human_sensor;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.bean.linkage.LinkageCmdBean;
import com.calletor.solaiot.bean.linkage.LinkageConditionBean;
import com.calletor.solaiot.databinding.ActivityHumanSensorSelectCmd1Binding;
import com.calletor.solaiot.event.linkage.LinkageConditionEvent;
import com.github.gzuliyujiang.wheelview.contract.OnWheelChangedListener;
import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class HumanSensorSelectCmd1Activity extends BaseActivity {

    public ActivityHumanSensorSelectCmd1Binding binding;
    public LinkageConditionBean conditionBean;
    public LinkageCmdBean cmdBean;

    public List<Integer> hours;
    public List<Integer> minutes;
    /**
     * Single entry 0, shown instead of the full list when hour is 5, so five hours with no minutes
     * or seconds is the longest selectable duration.
     */
    public List<Integer> fiveHourMinutes;
    public List<Integer> seconds;
    public List<Integer> fiveHourSeconds;

    /**
     * Current selection, shared by initData, initView and the three wheel listeners; each defaults
     * to 0.
     */
    public int hour;
    public int minute;
    public int second;

    public static void openActivity(Context context, LinkageCmdBean cmdBean, LinkageConditionBean conditionBean) {
        Intent intent = new Intent(context, HumanSensorSelectCmd1Activity.class);
        intent.putExtra("linkageCmdBean", cmdBean);
        intent.putExtra("linkageConditionBean", conditionBean);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        cmdBean = intent.getParcelableExtra("linkageCmdBean");
        conditionBean = intent.getParcelableExtra("linkageConditionBean");

        hours = new ArrayList<>();
        for (int i = 0; i <= 5; i++) {
            hours.add(i);
        }

        minutes = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            minutes.add(i);
        }
        fiveHourMinutes = new ArrayList<>();
        fiveHourMinutes.add(0);

        seconds = new ArrayList<>();
        for (int i = 0; i < 60; i++) {
            seconds.add(i);
        }
        fiveHourSeconds = new ArrayList<>();
        fiveHourSeconds.add(0);

        if (cmdBean != null && conditionBean != null) {
            // The saved value is only restored when the saved command is the same one being
            // edited; switching commands starts from zero.
            if (cmdBean.getCmd().equals(conditionBean.getCmd())) {
                try {
                    JSONObject jsonObject = new JSONObject(cmdBean.getJson());
                    String value = jsonObject.optString("value");
                    // Splits the total seconds into parts, e.g. "3725" gives 3725 / 3600 = 1 hour,
                    // 125 / 60 = 2 minutes, 125 % 60 = 5 seconds. A non-numeric value fails on
                    // this first parse, so all three stay 0.
                    hour = Integer.parseInt(value) / 3600;
                    minute = Integer.parseInt(value) % 3600 / 60;
                    second = Integer.parseInt(value) % 3600 % 60;
                } catch (JSONException | NumberFormatException e) {
                    e.printStackTrace();
                }
            } else {
                hour = 0;
                minute = 0;
                second = 0;
            }
        }
        // Writes the starting selection into conditionBean so its JSON and description are filled
        // even if the user confirms without moving a wheel.
        updateCmd(hour, minute, second);
    }

    @Override
    public void initListener() {
        initHourWheel();
        initMinuteWheel();
        initSecondWheel();
        initConfirmClick();
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.select_if_condition));
        binding.title.toolbarSubtitle.setText(getString(R.string.next));
    }

    @Override
    public void initView() {
        // A saved total of 21600 seconds or more yields an hour above 5, and then no wheel
        // receives data here.
        if (hour >= 0 && hour <= 5) {
            binding.wheelViewHour.setData(hours);
            binding.wheelViewHour.setDefaultValue(hour);

            if (hour == 5) {
                binding.wheelViewMinute.setData(fiveHourMinutes);
            } else {
                binding.wheelViewMinute.setData(minutes);
            }
            // With hour 5 the minute wheel holds only 0, which matches the restored minute because
            // the stored total cannot exceed five hours from this screen.
            binding.wheelViewMinute.setDefaultValue(minute);

            if (hour == 5) {
                binding.wheelViewSecond.setData(fiveHourSeconds);
            } else {
                binding.wheelViewSecond.setData(seconds);
            }
            binding.wheelViewSecond.setDefaultValue(second);
        }
    }

    @Override
    public View setLayoutView() {
        binding = ActivityHumanSensorSelectCmd1Binding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void loadData() {

    }


    /**
     * 初始化小时滚轮
     */
    public final void initHourWheel() {
        binding.wheelViewHour.setOnWheelChangedListener(new OnWheelChangedListener() {
            @Override
            public void onWheelScrolled(WheelView view, int offset) {

            }

            @Override
            public void onWheelSelected(WheelView view, int position) {
                // Hours run 0..5 in order, so the position equals the hour value.
                hour = hours.get(position);
                // Selecting 5 shrinks both lower wheels to [0] and zeroes them, keeping the total
                // at 18000 seconds.
                if (hour == 5) {
                    binding.wheelViewMinute.setData(fiveHourMinutes);
                    binding.wheelViewSecond.setData(fiveHourSeconds);
                    minute = 0;
                    second = 0;
                } else {
                    // A one-item list means the five-hour list is still showing; it is swapped
                    // back to 0..59 and the value reset to 0, while a full list keeps the current
                    // minute.
                    if (binding.wheelViewMinute.getData().size() == 1) {
                        binding.wheelViewMinute.setData(minutes);
                        minute = 0;
                    }

                    if (binding.wheelViewSecond.getData().size() == 1) {
                        binding.wheelViewSecond.setData(seconds);
                        second = 0;
                    }
                }

                //更新cmd
                updateCmd(hour, minute, second);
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
     * 初始化分钟滚轮
     */
    public final void initMinuteWheel() {
        binding.wheelViewMinute.setOnWheelChangedListener(new OnWheelChangedListener() {
            @Override
            public void onWheelScrolled(WheelView view, int offset) {

            }

            @Override
            public void onWheelSelected(WheelView view, int position) {
                // At hour 5 the wheel holds only 0, so position is ignored and minute forced to 0.
                if (hour == 5) {
                    minute = 0;
                } else {
                    minute = minutes.get(position);
                }

                //更新cmd
                updateCmd(hour, minute, second);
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
     * 初始化秒滚轮
     */
    public final void initSecondWheel() {
        binding.wheelViewSecond.setOnWheelChangedListener(new OnWheelChangedListener() {
            @Override
            public void onWheelScrolled(WheelView view, int offset) {

            }

            @Override
            public void onWheelSelected(WheelView view, int position) {
                // Same rule as the minute wheel: at hour 5 the second is forced to 0.
                if (hour == 5) {
                    second = 0;
                } else {
                    second = seconds.get(position);
                }

                //更新cmd
                updateCmd(hour, minute, second);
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
     * 初始化确认按钮
     */
    public final void initConfirmClick() {
        // The toolbar subtitle acts as the confirm button; the event carries the same
        // conditionBean instance that updateCmd has been mutating.
        RxView.clicks(binding.title.toolbarSubtitle).subscribe(v -> {
            EventBus.getDefault().post(new LinkageConditionEvent(conditionBean));
            finish();
        });
    }

    /**
     * 更新条件命令
     *
     * @param hour   小时
     * @param minute 分钟
     * @param second 秒
     */
    public final void updateCmd(int hour, int minute, int second) {
        try {
            JSONObject jsonObject = new JSONObject();
            // Stores the total seconds as a number, e.g. 1, 2, 5 gives 3600 + 120 + 5 = 3725.
            jsonObject.put("value", hour * 3600 + minute * 60 + second);
            StringBuilder stringBuilder = new StringBuilder();
            // Only the two listed commands get a prefix; any other command leaves the description
            // without one.
            switch (conditionBean.getCmd()) {
                case "noOneTime":
                    stringBuilder.append(getString(R.string.human_sensor_no_one_time));
                    break;
                case "someOneTime":
                    stringBuilder.append(getString(R.string.human_sensor_some_one_time));
                    break;
            }

            // Zero parts are left out, e.g. 1, 0, 5 produces the prefix, then 1 with the hour text
            // and 5 with the second text.
            if (hour != 0) {
                stringBuilder.append(hour);
                stringBuilder.append(getString(R.string.hour));
            }

            if (minute != 0) {
                stringBuilder.append(minute);
                stringBuilder.append(getString(R.string.minute_single));
            }

            if (second != 0) {
                stringBuilder.append(second);
                stringBuilder.append(getString(R.string.second));
            } else {
                // Only an all-zero selection writes "0" seconds, so the description is never just
                // the prefix; 1 hour exactly shows only the hour part.
                if (hour == 0 && minute == 0) {
                    stringBuilder.append(0);
                    stringBuilder.append(getString(R.string.second));
                }
            }

            conditionBean.setJson(jsonObject.toString());
            conditionBean.setCmdDesc(stringBuilder.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
