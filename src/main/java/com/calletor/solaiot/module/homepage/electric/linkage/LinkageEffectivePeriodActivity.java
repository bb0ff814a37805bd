/*
 * Lets the user choose the time window in which a linkage is effective: either the whole day, or a
 * custom start and end picked on two time pickers. start launches the screen for a result with the
 * current window, and readIntentExtras preselects the matching mode. Every click or picker change
 * rewrites the shared startTime and endTime fields. The confirm button orders the two times, pads
 * them to two-digit hours and minutes, returns them as "startTime" and "endTime" extras and then
 * finishes.
 */
package com.calletor.solaiot.module.homepage.electric.linkage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.databinding.ActivityLinkageEffectivePeriodBinding;

import java.util.concurrent.TimeUnit;

import unnamed.RxConsumer;
import unnamed.RxViewHelper;
import unnamed.TimePoint;
import unnamed.TimeSelectedListener;

public class LinkageEffectivePeriodActivity extends BaseActivity {
	public ActivityLinkageEffectivePeriodBinding binding;
	/**
	 * Held as hour:minute text. Picker callbacks store unpadded numbers such as "7:5", and
	 * returnTimeRange pads them before returning.
	 */
	public String startTime;
	public String endTime;

	private void onBackClicked(View view) {
		finish();
	}

	/**
	 * context must be an Activity, because the cast launches the screen for a result with request
	 * code 1011; any other context throws ClassCastException.
	 */
	public static void start(Context context, String startTime, String endTime) {
		Intent intent = new Intent(context, LinkageEffectivePeriodActivity.class);
		intent.putExtra("startTime", startTime);
		intent.putExtra("endTime", endTime);
		((Activity) context).startActivityForResult(intent, 1011);
	}

	@Override
	public void setupToolbar() {
		binding.titleBar.toolbar.setNavigationOnClickListener(v -> onBackClicked(v));

		binding.titleBar.toolbarTitle.setText(getString(R.string.linkage_effective_period));
		binding.titleBar.toolbarRight.setText(getString(R.string.sure_btn));
	}

	@Override
	public View createContentView() {
		binding = ActivityLinkageEffectivePeriodBinding.inflate(getLayoutInflater());
		return binding.getRoot();
	}

	/**
	 * Puts the earlier time first by comparing hours, and minutes when the hours are equal.
	 * Example: start "18:5" and end "7:30" give 18 > 7, so the result is start "07:30" and end
	 * "18:05". Equal times such as "8:0" and "8:0" take the swap branch and return "08:00" twice.
	 * The all-day pair "00:00" and "24:00" is kept as it is because 0 < 24. The result is sent
	 * with code 1012.
	 */
	public final void returnTimeRange() {
		String hourStart = startTime.split(":")[0];
		String minuteStart = startTime.split(":")[1];
		String hourEnd = endTime.split(":")[0];
		String minuteEnd = endTime.split(":")[1];
		String resultStart;
		String resultEnd;
		if (Integer.parseInt(hourStart) < Integer.parseInt(hourEnd)) {
			resultStart = String.format("%02d", Integer.parseInt(hourStart)) + ":" + String.format("%02d", Integer.parseInt(minuteStart));
			resultEnd = String.format("%02d", Integer.parseInt(hourEnd)) + ":" + String.format("%02d", Integer.parseInt(minuteEnd));
		} else if (Integer.parseInt(hourStart) > Integer.parseInt(hourEnd)) {
			resultStart = String.format("%02d", Integer.parseInt(hourEnd)) + ":" + String.format("%02d", Integer.parseInt(minuteEnd));
			resultEnd = String.format("%02d", Integer.parseInt(hourStart)) + ":" + String.format("%02d", Integer.parseInt(minuteStart));
		} else {
			if (Integer.parseInt(minuteStart) < Integer.parseInt(minuteEnd)) {
				resultStart = String.format("%02d", Integer.parseInt(hourStart)) + ":" + String.format("%02d", Integer.parseInt(minuteStart));
				resultEnd = String.format("%02d", Integer.parseInt(hourEnd)) + ":" + String.format("%02d", Integer.parseInt(minuteEnd));
			} else {
				resultStart = String.format("%02d", Integer.parseInt(hourEnd)) + ":" + String.format("%02d", Integer.parseInt(minuteEnd));
				resultEnd = String.format("%02d", Integer.parseInt(hourStart)) + ":" + String.format("%02d", Integer.parseInt(minuteStart));
			}
		}

		Intent intent = new Intent();
		intent.putExtra("startTime", resultStart);
		intent.putExtra("endTime", resultEnd);
		setResult(1012, intent);
		finish();
	}

	@Override
	public void initView() {
		binding.allDayLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// All-day mode fixes the window to 00:00–24:00 and ignores what the pickers show.
				binding.allDayCheck.setVisibility(View.VISIBLE);
				binding.customCheck.setVisibility(View.GONE);
				startTime = "00:00";
				endTime = "24:00";
			}
		});

		binding.customLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				binding.allDayCheck.setVisibility(View.GONE);
				binding.customCheck.setVisibility(View.VISIBLE);
				// Switching back to custom reads the pickers' current selections, so the fields
				// match what is on screen.
				startTime = binding.startTimePicker.getSelectedHour() + ":" + binding.startTimePicker.getSelectedMinute();
				endTime = binding.endTimePicker.getSelectedHour() + ":" + binding.endTimePicker.getSelectedMinute();
			}
		});

		// throttleFirst drops further taps within one second, so a quick double tap cannot run
		// returnTimeRange and finish twice.
		RxViewHelper.clicks(binding.titleBar.toolbarRight)
				.throttleFirst(1, TimeUnit.SECONDS)
				.subscribe(new RxConsumer<Object>() {
					@Override
					public void accept(Object o) throws Exception {
						returnTimeRange();
					}
				});
	}

	@Override
	public void readIntentExtras() {
		Intent intent = getIntent();
		startTime = intent.getStringExtra("startTime");
		endTime = intent.getStringExtra("endTime");

		if (startTime.equals("00:00") && endTime.equals("24:00")) {
			binding.allDayCheck.setVisibility(View.VISIBLE);
			binding.customCheck.setVisibility(View.GONE);
		} else {
			TimePoint start = TimePoint.create(Integer.parseInt(startTime.split(":")[0]), Integer.parseInt(startTime.split(":")[1]), 0);
			TimePoint end = TimePoint.create(Integer.parseInt(endTime.split(":")[0]), Integer.parseInt(endTime.split(":")[1]), 0);
			binding.startTimePicker.setDefaultValue(start);
			binding.endTimePicker.setDefaultValue(end);
			binding.allDayCheck.setVisibility(View.GONE);
			binding.customCheck.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void releaseResources() {

	}

	@Override
	public void bindTimeListeners() {
		// Each picker callback also rereads the other picker, so both fields always reflect the
		// two pickers together. Any picker change switches the check mark to custom mode, and the
		// ampm argument is ignored.
		binding.startTimePicker.setOnTimeSelectedListener(new TimeSelectedListener() {
			@Override
			public void onTimeSelected(int hour, int minute, int ampm) {
				binding.allDayCheck.setVisibility(View.GONE);
				binding.customCheck.setVisibility(View.VISIBLE);
				startTime = hour + ":" + minute;
				endTime = binding.endTimePicker.getSelectedHour() + ":" + binding.endTimePicker.getSelectedMinute();
			}
		});

		binding.endTimePicker.setOnTimeSelectedListener(new TimeSelectedListener() {
			@Override
			public void onTimeSelected(int hour, int minute, int ampm) {
				binding.allDayCheck.setVisibility(View.GONE);
				binding.customCheck.setVisibility(View.VISIBLE);
				startTime = binding.startTimePicker.getSelectedHour() + ":" + binding.startTimePicker.getSelectedMinute();
				endTime = hour + ":" + minute;
			}
		});
	}
}
