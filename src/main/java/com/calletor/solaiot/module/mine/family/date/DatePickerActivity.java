/*
 * Lets the user pick a start day and an end day on two wheel pickers, then returns them to the
 * calling activity as yyyy-MM-dd strings. openActivity passes any earlier choice as extras.
 * initData reads them and sets both pickers to a range from January 1 of last year to today.
 * loadData fills the labels, and initListener wires up the tabs, pickers, delete button and
 * toolbar action. Tapping a tab shows its picker and hides the other, and each label follows its
 * picker's selection. The finish action puts the two days in order before returning them.
 */
package com.calletor.solaiot.module.mine.family.date;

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

/**
 * 功能：自定义日期选择器
 */
public class DatePickerActivity extends BaseActivity {

    /**
     * These are the extra keys and the request and result codes shared with the caller; the result
     * intent below uses the same "startDate" and "endDate" key strings.
     */
    public static final String START_DATE = "startDate";
    public static final int DATE_SELECT_RESULT = 1012;
    public static final String END_DATE = "endDate";
    public static final int DATE_SELECT_REQUEST = 1011;
    /**
     * Dates passed in by the caller as dash-separated year-month-day text; null or empty when the
     * caller had none.
     */
    public String startDate;
    public String endDate;
    /**
     * Created in setLayoutView; initData, loadData, initListener and initToolBar all read it, so
     * they depend on that having run first.
     */
    public ActivityDatePickerBinding binding;

    /**
     * context must be an Activity because of the cast below. The caller receives the outcome in
     * onActivityResult with request code DATE_SELECT_REQUEST.
     */
    public static void openActivity(Context context, String startDate,String endDate) {
        Intent intent = new Intent(context, DatePickerActivity.class);
        intent.putExtra(START_DATE, startDate);
        intent.putExtra(END_DATE, endDate);
        ((Activity) context).startActivityForResult(intent, DATE_SELECT_REQUEST);
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        startDate = intent.getStringExtra(START_DATE);
        endDate = intent.getStringExtra(END_DATE);
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0 while DateEntity takes months 1 to 12, hence the +1.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // Today's parts are captured above before the calendar moves back a year, so if the
        // current year is Y the pickers span January 1 of Y-1 through today.
        calendar.add(Calendar.YEAR,-1);
        DateEntity startValue = DateEntity.target(calendar.get(Calendar.YEAR), 1, 1);
        DateEntity endValue = DateEntity.target(year, month, day);
        DateEntity defaultValue;
        if (startDate != null && !TextUtils.isEmpty(startDate)) {
            // The text is split on "-" into year, month and day; Integer.parseInt accepts
            // zero-padded parts, so "07" becomes 7.
            defaultValue = DateEntity.target(Integer.parseInt(startDate.split("-")[0]), Integer.parseInt(startDate.split("-")[1]), Integer.parseInt(startDate.split("-")[2]));
        }else {
            defaultValue = DateEntity.target(year, month, day);
        }
        DateEntity endDefaultValue;
        if (endDate != null && !TextUtils.isEmpty(endDate)) {
            endDefaultValue = DateEntity.target(Integer.parseInt(endDate.split("-")[0]), Integer.parseInt(endDate.split("-")[1]), Integer.parseInt(endDate.split("-")[2]));
        }else {
            endDefaultValue = DateEntity.target(year, month, day);
        }
        // date mode 0: year, month and day
        binding.startDatePicker.setDateMode(0);
        binding.startDatePicker.setDateLabel(getString(R.string.year),getString(R.string.month),getString(R.string.day));
        binding.endDatePicker.setDateMode(0);
        binding.endDatePicker.setDateLabel(getString(R.string.year),getString(R.string.month),getString(R.string.day));
        // Both pickers share one range but start at their own defaults; with no extras, both start
        // on today.
        binding.startDatePicker.setRange(startValue, endValue, defaultValue);
        binding.endDatePicker.setRange(startValue, endValue, endDefaultValue);
    }

    @Override
    public void loadData() {
        if (startDate != null && !TextUtils.isEmpty(startDate)) {
            binding.tvStartDate.setText(startDate);
        }else {
            // With no incoming start date, the label shows the picker's end value (today). Month
            // and day are zero-padded by %02d, so month 5 prints as 05.
            binding.tvStartDate.setText(binding.startDatePicker.getEndValue().getYear() + "-" + String.format("%02d", binding.startDatePicker.getEndValue().getMonth()) + "-" + String.format("%02d", binding.startDatePicker.getEndValue().getDay()));
        }
        // Without an incoming end date, tvEndDate is not changed here; the finish action compares
        // it with the end_date placeholder text.
        if (endDate != null && !TextUtils.isEmpty(endDate)) {
            binding.tvEndDate.setText(endDate);
        }
        binding.tvStartDate.setTextColor(ContextCompat.getColor(this, R.color.color_0B84FF));
        binding.viewStart.setBackgroundColor(ContextCompat.getColor(this, R.color.color_0B84FF));
        // The start side is highlighted and its picker made visible; the end picker's visibility
        // is not changed here.
        binding.startDatePicker.setVisibility(View.VISIBLE);
    }

    @Override
    public void initListener() {
        // throttleFirst passes the first click and drops further clicks within one second, here
        // and on the other click streams.
        RxView.clicks(binding.imageDelete).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Restoring the placeholder texts makes the finish action refuse to return until
                // each side has been picked again.
                binding.tvStartDate.setText(getString(R.string.start_date));
                binding.tvEndDate.setText(getString(R.string.end_date));
                binding.tvStartDate.setTextColor(ContextCompat.getColor(DatePickerActivity.this, R.color.color_999999));
                binding.viewStart.setBackgroundColor(ContextCompat.getColor(DatePickerActivity.this, R.color.color_999999));
                binding.tvEndDate.setTextColor(ContextCompat.getColor(DatePickerActivity.this, R.color.color_999999));
                binding.viewEnd.setBackgroundColor(ContextCompat.getColor(DatePickerActivity.this, R.color.color_999999));
                binding.startDatePicker.setVisibility(View.GONE);
                binding.endDatePicker.setVisibility(View.GONE);
                // Rerunning initData resets both pickers to the range and defaults taken from the
                // original intent extras, not to a blank state.
                initData();
            }
        });
        RxView.clicks(binding.layoutStartDate).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                binding.startDatePicker.setVisibility(View.VISIBLE);
                binding.endDatePicker.setVisibility(View.GONE);
                binding.tvStartDate.setTextColor(ContextCompat.getColor(DatePickerActivity.this, R.color.color_0B84FF));
                binding.viewStart.setBackgroundColor(ContextCompat.getColor(DatePickerActivity.this, R.color.color_0B84FF));
                binding.tvEndDate.setTextColor(ContextCompat.getColor(DatePickerActivity.this, R.color.color_999999));
                binding.viewEnd.setBackgroundColor(ContextCompat.getColor(DatePickerActivity.this, R.color.color_999999));
                // Opening the start tab also copies the picker's current selection into the label,
                // which replaces a placeholder left by the delete button.
                binding.tvStartDate.setText(binding.startDatePicker.getSelectedYear() + "-" + String.format("%02d", binding.startDatePicker.getSelectedMonth()) + "-" + String.format("%02d", binding.startDatePicker.getSelectedDay()));
            }
        });
        RxView.clicks(binding.layoutEndDate).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                binding.startDatePicker.setVisibility(View.GONE);
                binding.endDatePicker.setVisibility(View.VISIBLE);
                binding.tvStartDate.setTextColor(ContextCompat.getColor(DatePickerActivity.this, R.color.color_999999));
                binding.viewStart.setBackgroundColor(ContextCompat.getColor(DatePickerActivity.this, R.color.color_999999));
                binding.tvEndDate.setTextColor(ContextCompat.getColor(DatePickerActivity.this, R.color.color_0B84FF));
                binding.viewEnd.setBackgroundColor(ContextCompat.getColor(DatePickerActivity.this, R.color.color_0B84FF));
                binding.tvEndDate.setText(binding.endDatePicker.getSelectedYear() + "-" + String.format("%02d", binding.endDatePicker.getSelectedMonth()) + "-" + String.format("%02d", binding.endDatePicker.getSelectedDay()));
            }
        });
        // Scrolling a picker keeps its label in step, in the same zero-padded yyyy-MM-dd form that
        // the finish action parses.
        binding.startDatePicker.setOnDateSelectedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(int year, int month, int day) {
                binding.tvStartDate.setText(year + "-" + String.format("%02d", month) + "-" + String.format("%02d", day));
            }
        });
        binding.endDatePicker.setOnDateSelectedListener(new OnDateSelectedListener() {
            @Override
            public void onDateSelected(int year, int month, int day) {
                binding.tvEndDate.setText(year + "-" + String.format("%02d", month) + "-" + String.format("%02d", day));
            }
        });
        RxView.clicks(binding.title.toolbarSubtitle).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                try {
                    // A label still equal to its placeholder means that side has not been chosen,
                    // so the tip is shown and the screen stays open.
                    if (getString(R.string.start_date).equals(binding.tvStartDate.getText().toString())) {
                        showToastShort(getString(R.string.select_start_date_tip));
                        return;
                    }
                    if (getString(R.string.end_date).equals(binding.tvEndDate.getText().toString())) {
                        showToastShort(getString(R.string.select_end_date_tip));
                        return;
                    }
                    Date startDate = TimeUtils.getSafeDateFormat("yyyy-MM-dd").parse(binding.tvStartDate.getText().toString());
                    Date endDate = TimeUtils.getSafeDateFormat("yyyy-MM-dd").parse(binding.tvEndDate.getText().toString());
                    String time1ToStr;
                    String time2ToStr;
                    // If the chosen end day is earlier than the start day, the two are swapped so
                    // the returned startDate is never later than endDate; equal days pass through
                    // as they are.
                    if (startDate.getTime() <= endDate.getTime()) {
                        time1ToStr = TimeUtils.date2String(startDate, "yyyy-MM-dd");
                        time2ToStr = TimeUtils.date2String(endDate, "yyyy-MM-dd");
                    } else {
                        time1ToStr = TimeUtils.date2String(endDate, "yyyy-MM-dd");
                        time2ToStr = TimeUtils.date2String(startDate, "yyyy-MM-dd");
                    }
                    Intent intent = new Intent();
                    intent.putExtra("startDate", time1ToStr);
                    intent.putExtra("endDate",time2ToStr);
                    // The result code is DATE_SELECT_RESULT rather than RESULT_OK, so the caller
                    // must check for that value.
                    setResult(DATE_SELECT_RESULT, intent);
                    finish();
                } catch (ParseException e) {
                    // If a label cannot be parsed, only the stack trace is printed and the screen
                    // stays open with no result set.
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public View setLayoutView() {
        binding = ActivityDatePickerBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initToolBar() {
        // Going back finishes without calling setResult, so the caller gets RESULT_CANCELED and no
        // dates.
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.select_time));
        binding.title.toolbarSubtitle.setText(getString(R.string.common_finish));
    }
}
