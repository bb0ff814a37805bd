/*
 * Lets the user choose a validity window for an unlock method: a start and end date, a start and
 * end time of day, and any set of weekdays. It then posts these as a TTLockUnlockValidityEvent on
 * the default EventBus and closes. The view binding is created in setLayoutView, filled with the
 * current date and time in initView, and wired in initListener. Four separate picker listener
 * classes write their results back into the binding through getBinding, and seven boolean fields
 * hold the weekday toggles. On confirm the shown texts are parsed back and checked before the
 * event is built.
 */
package com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.databinding.ActivityTtlockUnlockTypeSelectValidityBinding;
import com.calletor.solaiot.event.ttlock.TTLockUnlockValidityEvent;
import com.github.gzuliyujiang.wheelpicker.DatePicker;
import com.github.gzuliyujiang.wheelpicker.TimePicker;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout;
import com.jakewharton.rxbinding2.view.RxView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * description: TTLock 解锁方式 选择有效期 Activity
 */
public class TTLockUnlockTypeSelectValidityActivity extends BaseActivity {

    /**
     * Inflated in setLayoutView; every other method and the picker listeners reach views through
     * it, so it is null until setLayoutView has run.
     */
    public ActivityTtlockUnlockTypeSelectValidityBinding binding;

    // 选择的有效日期
    public boolean mondaySelected = false;
    /**
     * These day flags, together with mondaySelected above, start false and are flipped by their
     * day view's click. bindConfirmClick requires at least one to be true, and getSelectedWeekdays
     * maps the true ones to day numbers.
     */
    public boolean tuesdaySelected = false;
    public boolean wednesdaySelected = false;
    public boolean thursdaySelected = false;
    public boolean fridaySelected = false;
    public boolean saturdaySelected = false;
    public boolean sundaySelected = false;

    /**
     * Static accessor the picker listener classes use to reach the binding of the activity they
     * were created for.
     */
    public static ActivityTtlockUnlockTypeSelectValidityBinding getBinding(TTLockUnlockTypeSelectValidityActivity activity) {
        return activity.binding;
    }

    @Override
    public View setLayoutView() {
        // Stores the binding in the field so that later methods and the listeners can use it.
        binding = ActivityTtlockUnlockTypeSelectValidityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initToolBar() {
        // The navigation icon closes the screen without posting any event.
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.term_of_validity));
    }

    @Override
    public void initView() {
        // Fills all four date and time texts so that confirm finds parseable values even if the
        // user opens no picker.
        initDefaultDateTime();
    }

    /**
     * Each bind method subscribes to one click stream, and the streams are independent of each
     * other.
     */
    @Override
    public void initListener() {
        // 设置有效日期
        //设置生效日期
        bindTakeEffectDatePicker();

        //设置失效日期
        bindInvalidDatePicker();

        //选择周一
        bindMondayToggle();

        //选择周二
        bindTuesdayToggle();

        //选择周三
        bindWednesdayToggle();

        // 处理周四选择
        bindThursdayToggle();

        //选择周五
        bindFridayToggle();

        //选择周六
        bindSaturdayToggle();

        //选择周天
        bindSundayToggle();

        //设置生效时间
        bindTakeEffectTimePicker();

        //设置失效时间
        bindExpirationTimePicker();

        //处理确认点击
        bindConfirmClick();
    }

    @Override
    public void initData() {

    }

    /**
     * Empty, like initData; all state on this screen comes from user input.
     */
    @Override
    public void loadData() {

    }

    /**
     * 绑定失效时间选择器
     */
    public final void bindExpirationTimePicker() {
        // throttleFirst passes the first click and drops further clicks for one second, so a quick
        // double tap opens one picker rather than two. A new TimePicker and listener are built on
        // every accepted click.
        RxView.clicks(binding.layoutExpirationTime)
                .throttleFirst(1, java.util.concurrent.TimeUnit.SECONDS)
                .subscribe(v -> {
                    // 打开时间选择器
                    TimePicker picker = new TimePicker(this);
                    // The listener holds this activity and writes into its binding when a time is
                    // picked.
                    picker.setOnTimePickedListener(new ExpirationTimePickListener(this));

                    TimeWheelLayout wheelLayout = picker.getWheelLayout();
                    wheelLayout.setTimeMode(0);
                    // A seconds label is set here, but the listener keeps only the hour and
                    // minute.
                    wheelLayout.setTimeLabel(getString(R.string.hour), getString(R.string.minute_single), getString(R.string.second));
                    picker.show();
                });
    }


    /**
     * 绑定生效时间选择器
     */
    public final void bindTakeEffectTimePicker() {
        // Same setup as bindExpirationTimePicker, but the result goes to tvTakeEffectTime through
        // TakeEffectTimePickListener.
        RxView.clicks(binding.layoutTakeEffectTime)
                .throttleFirst(1, java.util.concurrent.TimeUnit.SECONDS)
                .subscribe(v -> {
                    // 打开时间选择器
                    TimePicker picker = new TimePicker(this);
                    picker.setOnTimePickedListener(new TakeEffectTimePickListener(this));

                    TimeWheelLayout wheelLayout = picker.getWheelLayout();
                    wheelLayout.setTimeMode(0);
                    wheelLayout.setTimeLabel(getString(R.string.hour), getString(R.string.minute_single), getString(R.string.second));
                    picker.show();
                });
    }

    /**
     * 绑定周日按钮点击事件
     */
    private void bindSundayToggle() {
        // No throttle here: every click flips the flag, so two quick taps leave the day
        // unselected. Text color and background are set from the new value so the view matches the
        // flag.
        RxView.clicks(binding.tvSunday)
                .subscribe(v -> {
                    sundaySelected = !sundaySelected;
                    binding.tvSunday.setTextColor(ContextCompat.getColor(this, sundaySelected ? R.color.color_0B84FF : R.color.color_999999));
                    binding.tvSunday.setBackgroundResource(sundaySelected ? R.drawable.bg_scene_timing_select : R.drawable.bg_scene_timing_no_select);
                });
    }


    /**
     * 绑定周六按钮点击事件
     */
    private void bindSaturdayToggle() {
        // Same toggle pattern as bindSundayToggle, applied to Saturday.
        RxView.clicks(binding.tvSaturday)
                .subscribe(v -> {
                    saturdaySelected = !saturdaySelected;
                    binding.tvSaturday.setTextColor(ContextCompat.getColor(this, saturdaySelected ? R.color.color_0B84FF : R.color.color_999999));
                    binding.tvSaturday.setBackgroundResource(saturdaySelected ? R.drawable.bg_scene_timing_select : R.drawable.bg_scene_timing_no_select);
                });
    }

    /**
     * 处理周五按钮点击事件
     */
    private void bindFridayToggle() {
        // Same toggle pattern, applied to Friday.
        RxView.clicks(binding.tvFriday)
                .subscribe(v -> {
                    fridaySelected = !fridaySelected;
                    binding.tvFriday.setTextColor(ContextCompat.getColor(this, fridaySelected ? R.color.color_0B84FF : R.color.color_999999));
                    binding.tvFriday.setBackgroundResource(fridaySelected ? R.drawable.bg_scene_timing_select : R.drawable.bg_scene_timing_no_select);
                });
    }

    /**
     * 处理周四按钮点击事件
     */
    private void bindThursdayToggle() {
        // Same toggle pattern, applied to Thursday.
        RxView.clicks(binding.tvThursday)
                .subscribe(v -> {
                    thursdaySelected = !thursdaySelected;
                    binding.tvThursday.setTextColor(ContextCompat.getColor(this, thursdaySelected ? R.color.color_0B84FF : R.color.color_999999));
                    binding.tvThursday.setBackgroundResource(thursdaySelected ? R.drawable.bg_scene_timing_select : R.drawable.bg_scene_timing_no_select);
                });
    }

    /**
     * 处理周三按钮点击事件
     */
    private void bindWednesdayToggle() {
        // Same toggle pattern, applied to Wednesday.
        RxView.clicks(binding.tvWednesday)
                .subscribe(v -> {
                    wednesdaySelected = !wednesdaySelected;
                    binding.tvWednesday.setTextColor(ContextCompat.getColor(this, wednesdaySelected ? R.color.color_0B84FF : R.color.color_999999));
                    binding.tvWednesday.setBackgroundResource(wednesdaySelected ? R.drawable.bg_scene_timing_select : R.drawable.bg_scene_timing_no_select);
                });
    }

    /**
     * 处理周二按钮点击事件
     */
    private void bindTuesdayToggle() {
        // Same toggle pattern, applied to Tuesday.
        RxView.clicks(binding.tvTuesday)
                .subscribe(v -> {
                    tuesdaySelected = !tuesdaySelected;
                    binding.tvTuesday.setTextColor(ContextCompat.getColor(this, tuesdaySelected ? R.color.color_0B84FF : R.color.color_999999));
                    binding.tvTuesday.setBackgroundResource(tuesdaySelected ? R.drawable.bg_scene_timing_select : R.drawable.bg_scene_timing_no_select);
                });
    }

    /**
     * 处理周一按钮点击事件
     */
    private void bindMondayToggle() {
        // Same toggle pattern, applied to Monday.
        RxView.clicks(binding.tvMonday)
                .subscribe(v -> {
                    mondaySelected = !mondaySelected;
                    binding.tvMonday.setTextColor(ContextCompat.getColor(this, mondaySelected ? R.color.color_0B84FF : R.color.color_999999));
                    binding.tvMonday.setBackgroundResource(mondaySelected ? R.drawable.bg_scene_timing_select : R.drawable.bg_scene_timing_no_select);
                });
    }

    /**
     * 绑定失效日期选择器
     */
    public final void bindInvalidDatePicker() {
        // Each accepted click builds a fresh DatePicker, whose listener writes the result into
        // tvInvalidDate as yyyy-MM-dd.
        RxView.clicks(binding.layoutInvalidDate)
                .throttleFirst(1, java.util.concurrent.TimeUnit.SECONDS)
                .subscribe(v -> {
                    // 打开日期选择器
                    var picker = new DatePicker(this);
                    picker.setOnDatePickedListener(new InvalidDatePickListener(this));

                    DateWheelLayout wheelLayout = picker.getWheelLayout();
                    wheelLayout.setDateMode(0);
                    wheelLayout.setDateLabel(getString(R.string.year), getString(R.string.month), getString(R.string.day));
                    picker.show();
                });
    }

    /**
     * 绑定生效日期选择器
     */
    public final void bindTakeEffectDatePicker() {
        // Same as bindInvalidDatePicker, but TakeEffectDatePickListener writes the result into
        // tvTakeEffectDate.
        RxView.clicks(binding.layoutTakeEffectDate)
                .throttleFirst(1, java.util.concurrent.TimeUnit.SECONDS)
                .subscribe(v -> {
                    // 打开日期选择器
                    var picker = new DatePicker(this);
                    picker.setOnDatePickedListener(new TakeEffectDatePickListener(this));

                    DateWheelLayout wheelLayout = picker.getWheelLayout();
                    wheelLayout.setDateMode(0);
                    wheelLayout.setDateLabel(getString(R.string.year), getString(R.string.month), getString(R.string.day));
                    picker.show();
                });
    }

    /**
     * 设置默认的生效日期/时间 以及失效日期/时间
     */
    private void initDefaultDateTime() {
        // 当前时间
        var calendar = Calendar.getInstance();

        // One Calendar snapshot feeds all four texts, so the start and end values are identical.
        // If the user changes nothing, confirm passes the date check but fails the time check,
        // because equal times are rejected.
        var dateFormat = new SimpleDateFormat("yyyy-MM-dd");

        // 生效日期
        binding.tvTakeEffectDate.setText(dateFormat.format(calendar.getTime()));

        // 失效日期
        binding.tvInvalidDate.setText(dateFormat.format(calendar.getTime()));

        // 生效时间
        binding.tvTakeEffectTime.setText(String.format("%02d:%02d",
                calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE)));

        // 失效时间
        binding.tvExpirationTime.setText(String.format("%02d:%02d",
                calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE)));
    }


    /**
     * 点击确认 保存有效期数据 返回上一页面
     */
    private void bindConfirmClick() {
        // These texts are written only by initDefaultDateTime and the pick listeners, in the same
        // yyyy-MM-dd and HH:mm patterns that are parsed below.
        RxView.clicks(binding.btnConfirm)
                .throttleFirst(1, java.util.concurrent.TimeUnit.SECONDS)
                .subscribe(v -> {
                    // 获取用户选择的日期和时间
                    var takeEffectDate = binding.tvTakeEffectDate.getText().toString();
                    var invalidDate = binding.tvInvalidDate.getText().toString();
                    var takeEffectTime = binding.tvTakeEffectTime.getText().toString();
                    var expirationTime = binding.tvExpirationTime.getText().toString();

                    // 生效日期不能晚于失效日期
                    var dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    // Parsed dates fall at midnight in the default time zone, so comparing millis
                    // compares calendar days.
                    var takeEffectDateObj = dateFormat.parse(takeEffectDate);
                    var invalidDateObj = dateFormat.parse(invalidDate);

                    // The test is strictly greater-than, so a start and end on the same day is
                    // accepted.
                    if (takeEffectDateObj.getTime() > invalidDateObj.getTime()) {
                        // 失效日期必须晚于生效时间
                        showToastShort(getString(R.string.invalid_later_than_effective_date));
                        return;
                    }

                    // 至少选择一天
                    if (!mondaySelected && !tuesdaySelected && !wednesdaySelected && !thursdaySelected 
                        && !fridaySelected && !saturdaySelected && !sundaySelected) {
                        // Reached only when all seven day flags are false.
                        showToastShort(getString(R.string.please_select_a_valid_date));
                        return;
                    }

                    // 生效时间必须早于失效时间
                    var timeFormat = new SimpleDateFormat("HH:mm");
                    // HH:mm parses to that time on one fixed base day, so comparing millis
                    // compares times of day: 08:00 against 09:30 differs by 5,400,000 ms.
                    var takeEffectTimeObj = timeFormat.parse(takeEffectTime);
                    var expirationTimeObj = timeFormat.parse(expirationTime);

                    // Equal times are rejected. This check ignores the dates, so even a range
                    // spanning several days needs a start time earlier than its end time.
                    if (takeEffectTimeObj.getTime() >= expirationTimeObj.getTime()) {
                        // 失效时间必须晚于生效时间
                        showToastShort(getString(R.string.invalid_later_than_effective));
                        return;
                    }

                    // 构建事件对象并发布
                    var event = new TTLockUnlockValidityEvent();
                    // The event carries the texts as shown rather than the parsed objects; they
                    // equal the locals read above.
                    event.setTakeEffectDate(binding.tvTakeEffectDate.getText().toString());
                    event.setInvalidDate(binding.tvInvalidDate.getText().toString());

                    event.setTakeEffectTime(binding.tvTakeEffectTime.getText().toString());
                    event.setInvalidTime(binding.tvExpirationTime.getText().toString());

                    // 返回所选有效日期
                    event.setEffectiveDate(getSelectedWeekdays());

                    // Posted before finish, so the event is sent while this screen is still open.
                    EventBus.getDefault().post(event);

                    // 关闭当前界面 返回上一个界面
                    finish();
                });
    }

    /**
     * 获取选择的星期几
     */
    @NonNull
    private HashMap<Integer, String> getSelectedWeekdays() {
        // Keys 1 to 7 run from Monday to Sunday, each with the localized day name as its value.
        // For example, Monday and Friday selected give {1: monday, 5: friday}. A HashMap does not
        // promise key order when iterated.
        var weekdays = new HashMap<Integer, String>();

        if (mondaySelected) {
            weekdays.put(1, getString(R.string.monday));
        }

        if (tuesdaySelected) {
            weekdays.put(2, getString(R.string.tuesday));
        }

        if (wednesdaySelected) {
            weekdays.put(3, getString(R.string.wednesday));
        }

        if (thursdaySelected) {
            weekdays.put(4, getString(R.string.thursday));
        }

        if (fridaySelected) {
            weekdays.put(5, getString(R.string.friday));
        }

        if (saturdaySelected) {
            weekdays.put(6, getString(R.string.saturday));
        }

        if (sundaySelected) {
            weekdays.put(7, getString(R.string.sunday));
        }

        // When called from bindConfirmClick the map is never empty, because confirm returns
        // earlier when no day is selected.
        return weekdays;
    }
}
