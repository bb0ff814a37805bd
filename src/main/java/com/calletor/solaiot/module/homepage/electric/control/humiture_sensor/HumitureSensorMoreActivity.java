/*
 * Shows one device's temperature and humidity history as two area charts, for either a chosen day
 * or a chosen month. initData reads the beans from the intent and sets the default dates and
 * picker range, and initView creates the main-looper handler, which switchPeriod needs, so
 * initView must run before loadData. switchPeriod sends two cloud requests, each carrying a
 * Message from that handler. The handler routes each reply by its what code to drawTemperature or
 * drawHumidity, which parse a status/msg/data JSON reply and either show an error text or draw a
 * chart. The day and month buttons set mode, and the date text opens a picker matching mode; a
 * pick stores the new date and reloads both charts.
 */
package com.calletor.solaiot.module.homepage.electric.control.humiture_sensor;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.blankj.utilcode.util.TimeUtils;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.ActivityHumitureSensorMoreBinding;
import com.calletor.solaiot.utils.SendCmdToCloudUtil;
import com.github.AAChartModel.AAChartCore.AAChartCreator.AAChartModel;
import com.github.AAChartModel.AAChartCore.AAChartCreator.AASeriesElement;
import com.github.AAChartModel.AAChartCore.AAOptionsModel.AAOptions;
import com.github.AAChartModel.AAChartCore.AAOptionsModel.AATooltip;
import com.github.gzuliyujiang.wheelpicker.DatePicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.jakewharton.rxbinding2.view.RxView;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HumitureSensorMoreActivity extends BaseActivity {

	/**
	 * What codes that tell the handler which chart a reply belongs to; any other code is ignored.
	 */
	public static final int MSG_TEMPERATURE = 0x0011;
	public static final int MSG_HUMIDITY = 0x0022;
	/**
	 * Selects which stored date string, request period and picker are used; switchPeriod treats
	 * any value other than 0 as month.
	 */
	public int mode = 0;// 0为天  1为月

	public ActivityHumitureSensorMoreBinding binding;

	/**
	 * 当前天和月的日期文本
	 */
	public String dayDate, monthDate;

	//选择器的起始日期和结束日期
	DateEntity startValue, endValue, defaultDate;

	//传递的参数
	public AccountFamilyBean accountFamilyBean;

	public RoomBean roomBean;

	public ElectricBean electricBean;

	@Override
	public View setLayoutView() {
		// The binding is needed by every view access below, so it must be inflated before the
		// other init methods run.
		binding = ActivityHumitureSensorMoreBinding.inflate(getLayoutInflater());
		return binding.getRoot();
	}

	@Override
	public void initData() {
		Intent intent = getIntent();
		// electric_bean must be supplied, because initToolBar and every request read electricBean
		// without a null check.
		accountFamilyBean = intent.getParcelableExtra("account_family_bean");
		roomBean = intent.getParcelableExtra("room_bean");
		electricBean = intent.getParcelableExtra("electric_bean");

		// Both defaults are today, one formatted as year-month-day and one as year-month, so each
		// mode has its own date.
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
		dayDate = TimeUtils.getNowString(simpleDateFormat);

		simpleDateFormat = new SimpleDateFormat("yyyy-MM");
		monthDate = TimeUtils.getNowString(simpleDateFormat);

		//设置选择器日期范围为一年
		Calendar calendar = Calendar.getInstance();
		int year = calendar.get(Calendar.YEAR);
		// Calendar months are 0-based while DateEntity takes 1 to 12, hence the +1.
		int month = calendar.get(Calendar.MONTH) + 1;//1 - 12
		int day = calendar.get(Calendar.DATE);
		// The range starts on January 1 of the previous year and ends today, so if today is month
		// 6, day 15 of year Y, the pickers run from Y-1/1/1 to Y/6/15.
		calendar.add(Calendar.YEAR, -1);
		startValue = DateEntity.target(calendar.get(Calendar.YEAR), 1, 1);
		endValue = DateEntity.target(year, month, day);
		defaultDate = DateEntity.target(year, month, day);
	}

	@Override
	public void initListener() {
		//天按钮点击事件
		bindDayClick();
		//月按钮点击事件
		bindMonthClick();

		//日期选择器点击事件
		bindDateClick();

	}

	@Override
	public void initToolBar() {
		binding.title.toolbar.setNavigationOnClickListener(v -> finish());
		binding.title.toolbarTitle.setText(electricBean.getElectricName());
	}

	/**
	 * Holds the activity only weakly, so a reply still queued after the activity is gone does not
	 * keep it alive and is dropped.
	 */
	public static class ActivityHandler extends Handler {
		public final WeakReference<HumitureSensorMoreActivity> activityRef;

		public ActivityHandler(Looper looper, HumitureSensorMoreActivity activity) {
			super(looper);
			activityRef = new WeakReference<>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			HumitureSensorMoreActivity activity = activityRef.get();
			if (activity != null) {
				// msg.obj must be non-null, since its text is passed on as the JSON reply.
				switch (msg.what) {
					case MSG_TEMPERATURE:
						activity.drawTemperature(msg.obj.toString());
						break;
					case MSG_HUMIDITY:
						activity.drawHumidity(msg.obj.toString());
						break;
				}
			}
		}
	}

	public ActivityHandler handler;

	@Override
	public void initView() {
		// Bound to the main looper, so the draw methods update views on the UI thread.
		handler = new ActivityHandler(getMainLooper(), this);

	}

	@Override
	public void loadData() {
		// The first load uses day mode with today's date.
		switchPeriod(mode);
	}

	private void switchPeriod(int mode) {
		// The selected period's button gets the white background and the other gets grey.
		binding.layoutDay.setBackgroundResource(mode == 0 ? R.drawable.bg_white_corners_30 : R.drawable.bg_grey_corners_30);
		binding.layoutMonth.setBackgroundResource(mode == 1 ? R.drawable.bg_white_corners_30 : R.drawable.bg_grey_corners_30);
		if (mode == 0) {
			binding.tvDate.setText(dayDate);
			// Each request gets its own Message from obtainMessage, so the two replies are routed
			// to the handler separately.
			Message message = handler.obtainMessage();
			message.what = MSG_TEMPERATURE;
			// The first number is 0 for the temperature request and 1 for humidity; the second is
			// the period (0 day, 1 month), matched with dayDate or monthDate.
			SendCmdToCloudUtil.getInstance().getHTInfo(electricBean.getDevid(), message,
				electricBean.getElectricId(), 0, 0, dayDate);

			Message message1 = handler.obtainMessage();
			message1.what = MSG_HUMIDITY;
			SendCmdToCloudUtil.getInstance().getHTInfo(electricBean.getDevid(), message1,
				electricBean.getElectricId(), 1, 0, dayDate);
		} else {
			binding.tvDate.setText(monthDate);

			Message message = handler.obtainMessage();
			message.what = MSG_TEMPERATURE;
			SendCmdToCloudUtil.getInstance().getHTInfo(electricBean.getDevid(), message,
				electricBean.getElectricId(), 0, 1, monthDate);

			Message message1 = handler.obtainMessage();
			message1.what = MSG_HUMIDITY;
			SendCmdToCloudUtil.getInstance().getHTInfo(electricBean.getDevid(), message1,
				electricBean.getElectricId(), 1, 1, monthDate);
		}
	}

	/**
	 * 天按钮的点击事件
	 */
	@SuppressLint("CheckResult")
	public final void bindDayClick() {
		// throttleFirst drops repeat clicks within one second; a click always resends both
		// requests, even if mode was already 0.
		RxView.clicks(binding.layoutDay)
			.throttleFirst(1, TimeUnit.SECONDS)
			.subscribe(unit -> {
				mode = 0;
				switchPeriod(mode);
			});
	}

	/**
	 * 月按钮的点击事件
	 */
	@SuppressLint("CheckResult")
	public final void bindMonthClick() {
		RxView.clicks(binding.layoutMonth)
			.throttleFirst(1, TimeUnit.SECONDS)
			.subscribe(unit -> {
				mode = 1;
				switchPeriod(mode);
			});
	}

	/**
	 * 日期选择器点击事件
	 */
	@SuppressLint("CheckResult")
	private void bindDateClick() {
		RxView.clicks(binding.tvDate)
			.throttleFirst(1, TimeUnit.SECONDS)
			.subscribe(unit -> {
				// The picker matches the current mode, so the chosen date fills the string that
				// mode sends.
				if (mode == 0) {
					showDayPicker();
				} else {
					showMonthPicker();
				}
			});
	}

	/**
	 * 使用日期选择器--天
	 */
	@SuppressLint("SimpleDateFormat")
	public final void showDayPicker() {
		DatePicker picker = new DatePicker(this);
		DateWheelLayout wheelLayout = picker.getWheelLayout();
		picker.setOnDatePickedListener(new OnDatePickedListener() {
			@Override
			public void onDatePicked(int year, int month, int day) {
				Calendar calendar = Calendar.getInstance();
				// The picker's month is 1 to 12, so month 3 becomes Calendar.MONTH 2 and formats
				// back as "03".
				calendar.set(year, month - 1, day);
				SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
				dayDate = simpleDateFormat.format(calendar.getTime());
				binding.tvDate.setText(dayDate);
				// Reloads both charts for the new day.
				switchPeriod(mode);
			}
		});

		// 年月日
		wheelLayout.setDateMode(0);
		// Month mode also passes a day label, so both pickers are set up the same way.
		wheelLayout.setDateLabel(getString(R.string.year), getString(R.string.month), getString(R.string.day));
		// Both pickers share the one-year range and default to today, not to the last picked date.
		wheelLayout.setRange(startValue, endValue, defaultDate);
		picker.show();
	}

	/**
	 * 使用日期选择器--月
	 */
	@SuppressLint("SimpleDateFormat")
	public final void showMonthPicker() {
		DatePicker picker = new DatePicker(this);
		DateWheelLayout wheelLayout = picker.getWheelLayout();
		picker.setOnDatePickedListener(new OnDatePickedListener() {
			@Override
			public void onDatePicked(int year, int month, int day) {
				Calendar calendar = Calendar.getInstance();
				// Only the year and month survive the yyyy-MM format, so the day passed here does
				// not affect the request.
				calendar.set(year, month - 1, day);
				SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM");
				monthDate = simpleDateFormat.format(calendar.getTime());
				binding.tvDate.setText(monthDate);
				// Reloads both charts for the new month.
				switchPeriod(mode);
			}
		});

		// 年月
		wheelLayout.setDateMode(1);
		wheelLayout.setDateLabel(getString(R.string.year), getString(R.string.month), getString(R.string.day));
		wheelLayout.setRange(startValue, endValue, defaultDate);
		picker.show();
	}

	/**
	 * 解析温度点图
	 */
	public final void drawTemperature(String result) {
		try {
			JSONObject jsonObject = new JSONObject(result);
			String status = jsonObject.optString("status");
			String msg = jsonObject.optString("msg");
			JSONArray hTLineDataBeans = jsonObject.optJSONArray("data");

			// Only status "1" counts as success; a missing status reads as "" and, like any other
			// value, hides the chart and shows the reply's msg.
			if (!status.equals("1")) {
				binding.chartViewTemperature.setVisibility(View.GONE);
				binding.tvTemperatureError.setText(msg);
				binding.tvTemperatureError.setVisibility(View.VISIBLE);
				return;
			}

			// With status "1" but no data array, the views stay as they were.
			if (hTLineDataBeans != null) {
				String[] xCategories = new String[hTLineDataBeans.length()];
				Object[] seriesData = new Object[hTLineDataBeans.length()];
				for (int i = 0; i < hTLineDataBeans.length(); i++) {
					JSONObject dataBean = hTLineDataBeans.optJSONObject(i);
					xCategories[i] = dataBean.optString("x");
					// y is read as text and then parsed, so both "23.5" and the number 23.5 give
					// 23.5.
					seriesData[i] = Double.valueOf(dataBean.optString("y"));
				}

				AAOptions aaOptions = buildTemperatureOptions(xCategories, seriesData);
				binding.chartViewTemperature.aa_drawChartWithChartOptions(aaOptions);
				binding.chartViewTemperature.setVisibility(View.VISIBLE);
				// A successful draw clears any error left by an earlier failed reply.
				binding.tvTemperatureError.setText("");
				binding.tvTemperatureError.setVisibility(View.GONE);
			}
		} catch (JSONException | NumberFormatException e) {
			// Reply text that is not valid JSON, or a y value that is not a number, reaches here.
			// The views are left as they were.
			e.printStackTrace();
		}
	}

	/**
	 * 解析湿度点图
	 */
	public final void drawHumidity(String result) {
		try {
			JSONObject jsonObject = new JSONObject(result);
			String status = jsonObject.optString("status");
			String msg = jsonObject.optString("msg");
			JSONArray hTLineDataBeans = jsonObject.optJSONArray("data");

			// Same handling as drawTemperature, applied to the humidity chart and error text.
			if (!status.equals("1")) {
				binding.chartViewHumidity.setVisibility(View.GONE);
				binding.tvHumidityError.setText(msg);
				binding.tvHumidityError.setVisibility(View.VISIBLE);
				return;
			}

			if (hTLineDataBeans != null) {
				String[] xCategories = new String[hTLineDataBeans.length()];
				Object[] seriesData = new Object[hTLineDataBeans.length()];
				for (int i = 0; i < hTLineDataBeans.length(); i++) {
					JSONObject dataBean = hTLineDataBeans.optJSONObject(i);
					xCategories[i] = dataBean.optString("x");
					seriesData[i] = Double.valueOf(dataBean.optString("y"));
				}

				AAOptions aaOptions = buildHumidityOptions(xCategories, seriesData);
				binding.chartViewHumidity.aa_drawChartWithChartOptions(aaOptions);
				binding.chartViewHumidity.setVisibility(View.VISIBLE);
				binding.tvHumidityError.setText("");
				binding.tvHumidityError.setVisibility(View.GONE);
			}
		} catch (JSONException | NumberFormatException e) {
			// Unparseable reply text or a non-numeric y ends up here and leaves the humidity views
			// unchanged.
			e.printStackTrace();
		}
	}

	/**
	 * 生成温度图表的展示样式
	 */
	public final AAOptions buildTemperatureOptions(String[] xCategories, Object[] seriesData) {
		// The categories and series data come from the same loop, so point i is plotted at label
		// i.
		AAChartModel aaChartModel = new AAChartModel();
		//图标类型
		aaChartModel.chartType("areaspline");
		//X
		aaChartModel.categories(xCategories);
		//显示数据
		aaChartModel.dataLabelsEnabled(false);
		//Y轴线的宽度
		aaChartModel.yAxisGridLineWidth(1f);

		//显示色线，以及ToolTip取消颜色
		aaChartModel.series(new AASeriesElement[]{
			new AASeriesElement()
				.name(getString(R.string.temperature))
				.color("#6cb5ff")
				.fillOpacity(0.2).data(seriesData)
		});

		// The model is turned into options so that the tooltip can be replaced with a JavaScript
		// formatter that prints the x label and the y value followed by ℃.
		AAOptions aaOptions = aaChartModel.aa_toAAOptions();
		//ToolTip内部样式定制
		aaOptions.tooltip(new AATooltip()
			.useHTML(true)
			.formatter("function () {\n" +
				"        let wholeContentStr ='<span style=\\\"' + 'color:white; font-size:13px\\\"' + '>' + this.x + '</span><br/>';\n" +
				"        let spanStyleStartStr ='<span style=\\\"' + 'color:white; font-size:15px\\\"' + '>' + this.y + '℃' + '</span><br/>';\n" +
				"        return wholeContentStr += spanStyleStartStr;\n" +
				"    }")
			.backgroundColor("#6cb5ff"));

		return aaOptions;
	}

	/**
	 * 生成湿度图表的展示样式
	 */
	public final AAOptions buildHumidityOptions(String[] xCategories, Object[] seriesData) {
		AAChartModel aaChartModel = new AAChartModel();
		//图标类型
		aaChartModel.chartType("areaspline");
		//X
		aaChartModel.categories(xCategories);
		//显示数据
		aaChartModel.dataLabelsEnabled(false);
		//Y轴线的宽度
		aaChartModel.yAxisGridLineWidth(1f);

		//显示色线，以及ToolTip取消颜色
		aaChartModel.series(new AASeriesElement[]{
			new AASeriesElement()
				.name(getString(R.string.humidity))
				.color("#6cb5ff")
				.fillOpacity(0.2).data(seriesData)
		});

		// Same chart setup as buildTemperatureOptions except for the series name and the % unit in
		// the tooltip.
		AAOptions aaOptions = aaChartModel.aa_toAAOptions();
		//ToolTip内部样式定制
		aaOptions.tooltip(new AATooltip()
			.useHTML(true)
			.formatter("function () {\n" +
				"        let wholeContentStr ='<span style=\\\"' + 'color:white; font-size:13px\\\"' + '>' + this.x + '</span><br/>';\n" +
				"        let spanStyleStartStr ='<span style=\\\"' + 'color:white; font-size:15px\\\"' + '>' + this.y + '%' +'</span><br/>';\n" +
				"        return wholeContentStr += spanStyleStartStr;\n" +
				"    }")
			.backgroundColor("#6cb5ff"));

		return aaOptions;
	}

}
