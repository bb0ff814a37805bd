/*
 * Lets the user choose a start and an end date on two wheel pickers and returns them to the
 * calling activity as yyyy-MM-dd strings. The caller passes the previous dates as extras. initData
 * limits both pickers to the range from 1 January of last year through tomorrow, with defaults
 * taken from those strings or set to tomorrow. loadData writes the initial label texts.
 * submitDates reads the two labels, not the pickers, and treats the placeholder texts as "not
 * chosen". Tapping a label area shows its picker and copies the picker's value into the label,
 * scrolling a picker updates its label, and the delete button resets both labels to placeholders
 * and reruns initData.
 */
package com.calletor.solaiot.module.homepage.electric.set.common.log;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.TimeUtils;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.databinding.ActivityDatePickerBinding;
import com.github.gzuliyujiang.wheelpicker.contract.OnDateSelectedListener;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class DatePickerActivity extends BaseActivity {

    /**
     * The same keys carry the caller's input dates and the returned result.
     */
    public static final String START_DATE = "startDate";
    public static final String END_DATE = "endDate";

    public ActivityDatePickerBinding binding;

    public String startDate;
    public String endDate;

    /**
     * The caller must compare onActivityResult codes against these constants; the result is
     * DATE_SELECT_RESULT, not RESULT_OK.
     */
    public static final int DATE_SELECT_REQUEST = 0x3F3;
    public static final int DATE_SELECT_RESULT = 0x3F4;

    /**
     * context is cast to Activity, so a non-Activity context throws ClassCastException; the result
     * is delivered to that activity.
     */
    public static void openActivity(Context context, String startDate, String endDate) {
        Intent intent = new Intent(context, DatePickerActivity.class);
        intent.putExtra(START_DATE, startDate);
        intent.putExtra(END_DATE, endDate);
        ((Activity) context).startActivityForResult(intent, DATE_SELECT_REQUEST);
    }
    @Override
    public void initData() {
        Intent intent = getIntent();
        startDate = intent.getStringExtra(START_DATE);
        endDate = intent.getStringExtra(END_DATE);

        // The range start is 1 January of last year: in year Y it is Y-1/1/1. Inside this method
        // the locals startDate and endDate are these DateEntity bounds and shadow the String
        // fields, which are reached through this.
        Calendar startCalendar = Calendar.getInstance();
        startCalendar.add(Calendar.YEAR, -1);
        DateEntity startDate = DateEntity.target(startCalendar.get(Calendar.YEAR), 1, 1);
        Calendar endCalendar = Calendar.getInstance();
        // The range ends tomorrow, so the date rolls over correctly: on 31 December of year Y it
        // becomes Y+1/1/1.
        endCalendar.add(Calendar.DAY_OF_MONTH, 1);
        int endYear = endCalendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, while DateEntity takes months from 1.
        int endMonth = endCalendar.get(Calendar.MONTH) + 1;
        int endDay = endCalendar.get(Calendar.DAY_OF_MONTH);
        DateEntity endDate = DateEntity.target(endYear, endMonth, endDay);
        DateEntity defaultStartDate;
        // The passed string must split on "-" into year, month and day integers; any other shape
        // throws NumberFormatException or ArrayIndexOutOfBoundsException. A null or empty value
        // falls back to tomorrow.
        if (this.startDate != null && !TextUtils.isEmpty(this.startDate))
            defaultStartDate = DateEntity.target(Integer.parseInt(this.startDate.split("-")[0]),
                    Integer.parseInt(this.startDate.split("-")[1]), Integer.parseInt(this.startDate.split("-")[2]));
        else
            defaultStartDate = DateEntity.target(endYear, endMonth, endDay);
        DateEntity defaultEndDate;
        if (this.endDate != null && !TextUtils.isEmpty(this.endDate))
            defaultEndDate = DateEntity.target(Integer.parseInt(this.endDate.split("-")[0]),
                    Integer.parseInt(this.endDate.split("-")[1]), Integer.parseInt(this.endDate.split("-")[2]));
        else
            defaultEndDate = DateEntity.target(endYear, endMonth, endDay);

        binding.startDatePicker.setDateMode(0);
        binding.startDatePicker.setDateLabel(getString(R.string.year), getString(R.string.month), getString(R.string.day));
        binding.endDatePicker.setDateMode(0);
        binding.endDatePicker.setDateLabel(getString(R.string.year), getString(R.string.month), getString(R.string.day));
        // Both pickers share one range and differ only in their default selection.
        binding.startDatePicker.setRange(startDate, endDate, defaultStartDate);
        binding.endDatePicker.setRange(startDate, endDate, defaultEndDate);
    }

    @Override
    public void initListener() {
        // throttleFirst passes the first tap and ignores further taps for one second; each click
        // handler here uses the same rule.
        RxView.clicks(binding.imageDelete)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Restoring the exact placeholder strings matters, because submitDates
                        // compares the label text against them to detect an unchosen date.
                        binding.tvStartDate.setText(getString(R.string.start_date));
                        binding.tvEndDate.setText(getString(R.string.end_date));
                        binding.tvStartDate.setTextColor(ContextCompat.getColor(DatePickerActivity.this, R.color.color_999999));
                        binding.viewStart.setBackgroundColor(ContextCompat.getColor(DatePickerActivity.this, R.color.color_999999));
                        binding.tvEndDate.setTextColor(ContextCompat.getColor(DatePickerActivity.this, R.color.color_999999));
                        binding.viewEnd.setBackgroundColor(ContextCompat.getColor(DatePickerActivity.this, R.color.color_999999));
                        binding.startDatePicker.setVisibility(View.GONE);
                        binding.endDatePicker.setVisibility(View.GONE);

                        // Rereads the intent extras and rebuilds both pickers' range and defaults.
                        // It does not call loadData, so the labels stay as placeholders until a
                        // label area is tapped or a picker scrolls.
                        initData();
                    }
                });

        RxView.clicks(binding.layoutStartDate)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        binding.startDatePicker.setVisibility(View.VISIBLE);
                        binding.endDatePicker.setVisibility(View.GONE);

                        binding.tvStartDate.setTextColor(ContextCompat.getColor(DatePickerActivity.this, R.color.color_0B84FF));
                        binding.viewStart.setBackgroundColor(ContextCompat.getColor(DatePickerActivity.this, R.color.color_0B84FF));
                        binding.tvEndDate.setTextColor(ContextCompat.getColor(DatePickerActivity.this, R.color.color_999999));
                        binding.viewEnd.setBackgroundColor(ContextCompat.getColor(DatePickerActivity.this, R.color.color_999999));

                        // %02d pads month and day, so month 3, day 7 gives "Y-03-07", which is the
                        // yyyy-MM-dd text submitDates parses.
                        binding.tvStartDate.setText(binding.startDatePicker.getSelectedYear() + "-" +
                                String.format("%02d", binding.startDatePicker.getSelectedMonth()) + "-" +
                                String.format("%02d", binding.startDatePicker.getSelectedDay()));
                    }
                });
        RxView.clicks(binding.layoutEndDate)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        binding.startDatePicker.setVisibility(View.GONE);
                        binding.endDatePicker.setVisibility(View.VISIBLE);

                        binding.tvStartDate.setTextColor(ContextCompat.getColor(DatePickerActivity.this, R.color.color_999999));
                        binding.viewStart.setBackgroundColor(ContextCompat.getColor(DatePickerActivity.this, R.color.color_999999));
                        binding.tvEndDate.setTextColor(ContextCompat.getColor(DatePickerActivity.this, R.color.color_0B84FF));
                        binding.viewEnd.setBackgroundColor(ContextCompat.getColor(DatePickerActivity.this, R.color.color_0B84FF));

                        binding.tvEndDate.setText(binding.endDatePicker.getSelectedYear() + "-" +
                                String.format("%02d", binding.endDatePicker.getSelectedMonth()) + "-" +
                                String.format("%02d", binding.endDatePicker.getSelectedDay()));
                    }
                });

        // Keeps the start label in step with the wheel while the user scrolls.
        binding.startDatePicker.setOnDateSelectedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(int year, int month, int day) {
                binding.tvStartDate.setText(year + "-" +
                        String.format("%02d", month) + "-" +
                        String.format("%02d", day));
            }
        });
        binding.endDatePicker.setOnDateSelectedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(int year, int month, int day) {
                binding.tvEndDate.setText(year + "-" +
                        String.format("%02d", month) + "-" +
                        String.format("%02d", day));
            }
        });


        RxView.clicks(binding.title.toolbarSubtitle) // finish 按钮
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        submitDates();
                    }
                });
    }

    /**
     * If either label still shows its placeholder, a toast is shown and the screen stays open.
     * Otherwise both labels are parsed, ordered, returned and the activity finishes. A
     * ParseException is only printed, and the screen stays open.
     */
    private void submitDates() {
        try {
            String startDate;
            String endDate;
            if (getString(R.string.start_date).equals(binding.tvStartDate.getText().toString())) {
                showToastShort(getString(R.string.select_start_date_tip));
            } else if (getString(R.string.end_date).equals(binding.tvEndDate.getText().toString())) {
                showToastShort(getString(R.string.select_end_date_tip));
            } else {
                Date startDateDate = TimeUtils.
                        getSafeDateFormat("yyyy-MM-dd").
                        parse(binding.tvStartDate.getText().toString());
                Date endDateDate = TimeUtils.
                        getSafeDateFormat("yyyy-MM-dd").
                        parse(binding.tvEndDate.getText().toString());
                // If the dates are reversed they are swapped, so start "Y-05-10" with end
                // "Y-05-01" returns start Y-05-01 and end Y-05-10. Equal dates pass through
                // unchanged.
                if (startDateDate.getTime() <= endDateDate.getTime()) {
                    // Formatting again with the same pattern gives zero-padded yyyy-MM-dd strings
                    // whatever the label held.
                    startDate = TimeUtils.date2String(startDateDate, "yyyy-MM-dd");
                    endDate = TimeUtils.date2String(endDateDate, "yyyy-MM-dd");
                } else {
                    endDate = TimeUtils.date2String(startDateDate, "yyyy-MM-dd");
                    startDate = TimeUtils.date2String(endDateDate, "yyyy-MM-dd");
                }

                Intent intent = new Intent();
                intent.putExtra(START_DATE, startDate);
                intent.putExtra(END_DATE, endDate);
                setResult(DATE_SELECT_RESULT, intent);
                finish();
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(view -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.select_time));
        binding.title.toolbarSubtitle.setText(getString(R.string.common_finish));
    }

    @Override
    public void loadData() {

        // With no start date passed, the start label shows the picker's range end (tomorrow),
        // which matches the default initData gave the start picker. With no end date passed, the
        // end label is left as it is.
        if (startDate != null && !TextUtils.isEmpty(startDate))
            binding.tvStartDate.setText(startDate);
        else
            binding.tvStartDate.setText(binding.startDatePicker.getEndValue().getYear() + "-" +
                    String.format("%02d", binding.startDatePicker.getEndValue().getMonth()) + "-" +
                    String.format("%02d", binding.startDatePicker.getEndValue().getDay()));
        if (endDate != null && !TextUtils.isEmpty(endDate))
            binding.tvEndDate.setText(endDate);

        // The start side opens highlighted with its picker visible; the end picker's initial
        // visibility is left to the layout.
        binding.tvStartDate.setTextColor(ContextCompat.getColor(this, R.color.color_0B84FF));
        binding.viewStart.setBackgroundColor(ContextCompat.getColor(this, R.color.color_0B84FF));
        binding.startDatePicker.setVisibility(View.VISIBLE);
    }

    @Override
    public void initView() {

    }

    @Override
    public View setLayoutView() {
        // Every other method reaches views through this binding, so it must exist before initData
        // touches the pickers.
        binding = ActivityDatePickerBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }
}
