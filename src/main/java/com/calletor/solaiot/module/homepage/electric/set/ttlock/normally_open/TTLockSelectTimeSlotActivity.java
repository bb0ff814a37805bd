/*
 * Lets the user choose weekdays and either all day or a start and end time, checks the choice,
 * then posts it as a TTLockTimeSlotEvent and closes. The seven day flags and allDay are plain
 * fields flipped by click handlers that also restyle their views. The two time labels hold the
 * start and end values: loadData fills them, the picker listener classes overwrite them through
 * getBinding, and the confirm handler reads them back. Every setup method reads binding, so
 * initListener must run after setLayoutView.
 */
package com.calletor.solaiot.module.homepage.electric.set.ttlock.normally_open;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.databinding.ActivityTtlockSelectTimeSlotBinding;
import com.calletor.solaiot.event.ttlock.TTLockTimeSlotEvent;
import com.github.gzuliyujiang.wheelpicker.TimePicker;
import com.github.gzuliyujiang.wheelpicker.widget.TimeWheelLayout;
import com.jakewharton.rxbinding2.view.RxView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class TTLockSelectTimeSlotActivity extends BaseActivity {

    /**
     * Assigned in setLayoutView and null before that.
     */
    public ActivityTtlockSelectTimeSlotBinding binding;

    /**
     * All false when the screen opens; getEffectiveDate turns the true ones into keys 1 (Monday)
     * through 7 (Sunday).
     */
    public boolean monday = false;//周一
    public boolean tuesday = false;//周二
    public boolean wednesday = false;//周三
    public boolean thursday = false;//周四
    public boolean friday = false;//周五
    public boolean saturday = false;//周六
    public boolean sunday = false;//周日
    /**
     * When true the time rows are hidden, and the start and end labels are neither compared nor
     * sent.
     */
    public boolean allDay = false;//全天

    /**
     * Lets StartTimePickedListener and EndTimePickedListener reach the time labels.
     */
    public static ActivityTtlockSelectTimeSlotBinding getBinding(TTLockSelectTimeSlotActivity activity) {
        return activity.binding;
    }

    @Override
    public View setLayoutView() {
        binding = ActivityTtlockSelectTimeSlotBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initToolBar() {
        //标题栏
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.normally_open_mode));
    }

    @Override
    public void loadData() {
        // Both labels start at the same current time, for example 14:07 and 14:07. Confirming with
        // all-day off therefore fails the end-after-start check until one of the times is changed.
        Calendar calendar = Calendar.getInstance();
        binding.tvStartTime.setText(String.format(Locale.getDefault(), "%02d:%02d", calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE)));
        binding.tvEndTime.setText(String.format(Locale.getDefault(), "%02d:%02d", calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE)));
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        setupMondayClick();
        setupTuesdayClick();
        setupWednesdayClick();
        setupThursdayClick();
        setupFridayClick();
        setupSaturdayClick();
        setupSundayClick();
        setupAllDayClick();
        setupStartTimeClick();
        setupEndTimeClick();
        setupConfirmClick();
    }

    private void setupConfirmClick() {
        // throttleFirst ignores further taps for one second, so a quick double tap is handled
        // once.
        RxView.clicks(binding.btnConfirm).throttleFirst(1, TimeUnit.SECONDS).subscribe(unused -> {
            // At least one weekday is required; with none selected, a toast is shown and the
            // screen stays open.
            if (!monday && !tuesday && !wednesday && !thursday && !friday && !saturday && !sunday) {
                showToastShort(getString(R.string.please_select_a_valid_date));
                return;
            }
            if (!allDay) {
                String startTimeString = binding.tvStartTime.getText().toString();
                String endTimeString = binding.tvEndTime.getText().toString();
                // Both labels are parsed with the same HH:mm pattern onto the same base day, so
                // comparing milliseconds compares clock times. 08:30 to 17:00 passes, but 22:00 to
                // 06:00 is rejected and so are two equal times, so a slot cannot cross midnight.
                DateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
                Date startTime = simpleDateFormat.parse(startTimeString);
                Date endTime = simpleDateFormat.parse(endTimeString);
                if (startTime.getTime() >= endTime.getTime()) {
                    showToastShort(getString(R.string.the_end_time_must_be_later_than_the_start_time));
                    return;
                }
            }
            // An all-day slot carries only the days and the flag; start and end are added only
            // when allDay is false.
            TTLockTimeSlotEvent event = new TTLockTimeSlotEvent();
            event.setEffectiveDate(getEffectiveDate());
            event.setAllDay(allDay);
            if (!allDay) {
                event.setStartTime(binding.tvStartTime.getText().toString());
                event.setEndTime(binding.tvEndTime.getText().toString());
            }
            EventBus.getDefault().post(event);
            finish();
        });
    }

    /**
     * Only selected days are added, keyed 1 for Monday through 7 for Sunday, with the localized
     * day name as value. Monday plus Friday gives keys 1 and 5. Because the map is a HashMap,
     * iteration order need not follow the keys.
     */
    @NonNull
    public final HashMap<Integer, String> getEffectiveDate() {
        HashMap<Integer, String> effectiveDate = new HashMap<>();
        if (monday) {
            effectiveDate.put(1, getString(R.string.monday));
        }
        if (tuesday) {
            effectiveDate.put(2, getString(R.string.tuesday));
        }
        if (wednesday) {
            effectiveDate.put(3, getString(R.string.wednesday));
        }
        if (thursday) {
            effectiveDate.put(4, getString(R.string.thursday));
        }
        if (friday) {
            effectiveDate.put(5, getString(R.string.friday));
        }
        if (saturday) {
            effectiveDate.put(6, getString(R.string.saturday));
        }
        if (sunday) {
            effectiveDate.put(7, getString(R.string.sunday));
        }
        return effectiveDate;
    }

    public final void setupStartTimeClick() {
        RxView.clicks(binding.layoutStartTime).throttleFirst(1, TimeUnit.SECONDS).subscribe(unused -> {
            // A new picker is built on every tap, and its listener writes straight into
            // tvStartTime, so the start value changes only when the picker reports a pick.
            TimePicker picker = new TimePicker(this);
            picker.setOnTimePickedListener(new StartTimePickedListener(this));
            TimeWheelLayout wheelLayout = picker.getWheelLayout();
            wheelLayout.setTimeMode(0);
            // All three wheels are labelled, but the listeners ignore the second value.
            wheelLayout.setTimeLabel(getString(R.string.hour), getString(R.string.minute_single), getString(R.string.second));
            picker.show();
        });
    }

    public final void setupEndTimeClick() {
        // Same as the start picker, but bound to EndTimePickedListener, which writes into
        // tvEndTime.
        RxView.clicks(binding.layoutEndTime).throttleFirst(1, TimeUnit.SECONDS).subscribe(unused -> {
            TimePicker picker = new TimePicker(this);
            picker.setOnTimePickedListener(new EndTimePickedListener(this));
            TimeWheelLayout wheelLayout = picker.getWheelLayout();
            wheelLayout.setTimeMode(0);
            wheelLayout.setTimeLabel(getString(R.string.hour), getString(R.string.minute_single), getString(R.string.second));
            picker.show();
        });
    }

    public final void setupAllDayClick() {
        // Each tap flips allDay and hides both time rows while it is true. The label text is kept,
        // so turning all-day off again shows the earlier times.
        RxView.clicks(binding.imageAllDay).subscribe(unused -> {
            allDay = !allDay;
            binding.imageAllDay.setImageResource(allDay ? R.drawable.icon_check_circle : R.drawable.icon_no_check_circle);
            binding.layoutStartTime.setVisibility(allDay ? View.GONE : View.VISIBLE);
            binding.layoutEndTime.setVisibility(allDay ? View.GONE : View.VISIBLE);
        });
    }

    public final void setupSundayClick() {
        // Each tap flips the flag and swaps text colour and background between the selected and
        // unselected styles. These taps have no throttle, so every tap counts; the other six days
        // follow the same pattern.
        RxView.clicks(binding.tvSunday).subscribe(unused -> {
            sunday = !sunday;
            binding.tvSunday.setTextColor(ContextCompat.getColor(this, sunday ? R.color.color_0B84FF : R.color.color_999999));
            binding.tvSunday.setBackgroundResource(sunday ? R.drawable.bg_scene_timing_select : R.drawable.bg_scene_timing_no_select);
        });
    }

    public final void setupSaturdayClick() {
        RxView.clicks(binding.tvSaturday).subscribe(unused -> {
            saturday = !saturday;
            binding.tvSaturday.setTextColor(ContextCompat.getColor(this, saturday ? R.color.color_0B84FF : R.color.color_999999));
            binding.tvSaturday.setBackgroundResource(saturday ? R.drawable.bg_scene_timing_select : R.drawable.bg_scene_timing_no_select);
        });
    }

    public final void setupFridayClick() {
        RxView.clicks(binding.tvFriday).subscribe(unused -> {
            friday = !friday;
            binding.tvFriday.setTextColor(ContextCompat.getColor(this, friday ? R.color.color_0B84FF : R.color.color_999999));
            binding.tvFriday.setBackgroundResource(friday ? R.drawable.bg_scene_timing_select : R.drawable.bg_scene_timing_no_select);
        });
    }

    public final void setupThursdayClick() {
        RxView.clicks(binding.tvThursday).subscribe(unused -> {
            thursday = !thursday;
            binding.tvThursday.setTextColor(ContextCompat.getColor(this, thursday ? R.color.color_0B84FF : R.color.color_999999));
            binding.tvThursday.setBackgroundResource(thursday ? R.drawable.bg_scene_timing_select : R.drawable.bg_scene_timing_no_select);
        });
    }

    public final void setupWednesdayClick() {
        RxView.clicks(binding.tvWednesday).subscribe(unused -> {
            wednesday = !wednesday;
            binding.tvWednesday.setTextColor(ContextCompat.getColor(this, wednesday ? R.color.color_0B84FF : R.color.color_999999));
            binding.tvWednesday.setBackgroundResource(wednesday ? R.drawable.bg_scene_timing_select : R.drawable.bg_scene_timing_no_select);
        });
    }

    public final void setupTuesdayClick() {
        RxView.clicks(binding.tvTuesday).subscribe(unused -> {
            tuesday = !tuesday;
            binding.tvTuesday.setTextColor(ContextCompat.getColor(this, tuesday ? R.color.color_0B84FF : R.color.color_999999));
            binding.tvTuesday.setBackgroundResource(tuesday ? R.drawable.bg_scene_timing_select : R.drawable.bg_scene_timing_no_select);
        });
    }

    public final void setupMondayClick() {
        RxView.clicks(binding.tvMonday).subscribe(unused -> {
            monday = !monday;
            binding.tvMonday.setTextColor(ContextCompat.getColor(this, monday ? R.color.color_0B84FF : R.color.color_999999));
            binding.tvMonday.setBackgroundResource(monday ? R.drawable.bg_scene_timing_select : R.drawable.bg_scene_timing_no_select);
        });
    }
}
