/*
 * Builds and submits one air-conditioner timer: the user picks an on/off command, an "HH:mm" time,
 * a repeat rule and one or more target air conditioners, then saves. The pickers write their
 * choices into the screen's text views and into loopPeriod, loopWeekJson and remoteControlBeans.
 * confirmAndSave reads these back and validates them, and after a confirmation dialog
 * buildAndSubmitTimer turns them into JSON for the presenter. The target list arrives from
 * SelectAirConditionControllerActivity through request code 100 and onActivityResult. On success
 * the presenter calls addAirTimerSuccess, which posts a refresh event on EventBus and closes the
 * screen.
 */
package com.calletor.solaiot.module.homepage.electric.control.air_condition_controller.timing;

import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.air_condition_controller.AirConditionPerformedListAdapter;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.air_condition_controller.AirConditionControllerExecuteCommandBean;
import com.calletor.solaiot.bean.air_condition_controller.AirConditionRemoteControlBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.ActivityAirConditionAddTimingBinding;
import com.calletor.solaiot.dialog.base.CommonDeleteDialog;
import com.calletor.solaiot.dialog.base.CommonDialog;
import com.calletor.solaiot.dialog.electric_command.air_condition_controller.AirConditionControllerTimingLoopDialog;
import com.calletor.solaiot.event.air_condition_controller.AirConditionControllerTimingRefreshEvent;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.github.gzuliyujiang.wheelpicker.OptionPicker;
import com.github.gzuliyujiang.wheelpicker.TimePicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.github.gzuliyujiang.wheelpicker.contract.OnTimePickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AirConditionAddTimingActivity extends BaseMvpActivity<AirConditionAddTimingContract.View, AirConditionAddTimingContract.Presenter> implements AirConditionAddTimingContract.View {
	private ActivityAirConditionAddTimingBinding binding;
	private AccountFamilyBean accountFamilyBean;
	private RoomBean roomBean;
	private ElectricBean electricBean;
	/**
	 * Air conditioners the timer will drive, as returned by the selector screen; an empty or null
	 * list blocks saving, and its size becomes "num" in the request.
	 */
	private List<AirConditionRemoteControlBean> remoteControlBeans;
	/**
	 * The two command options; their display text is the only link to the on/off status, because
	 * buildAndSubmitTimer compares the chosen text with these same strings.
	 */
	private List<AirConditionControllerExecuteCommandBean> executeCommands;
	private AirConditionPerformedListAdapter performedListAdapter;
	
	/**
	 * Repeat rule from the loop dialog: 1 shows every day, 2 only once and 3 selected weekdays; -1
	 * means nothing is chosen yet, and confirmAndSave then refuses to save.
	 */
	private int loopPeriod = -1;
	/**
	 * JSON array text from the loop dialog, read as objects with an integer "week" from 1 (Monday)
	 * to 7 (Sunday) when loopPeriod is 3; it is sent unchanged as "weekName".
	 */
	private String loopWeekJson;
	
	@Override
	public View setLayoutView() {
		binding = ActivityAirConditionAddTimingBinding.inflate(getLayoutInflater());
		return binding.getRoot();
	}
	
	@Override
	public void initData() {
		Intent intent = getIntent();
		// These three beans are forwarded unchanged to the selector screen; accountFamilyBean and
		// electricBean also supply the family id and master device id in the request.
		accountFamilyBean = intent.getParcelableExtra("account_family_bean");
		roomBean = intent.getParcelableExtra("room_bean");
		electricBean = intent.getParcelableExtra("electric_bean");
		remoteControlBeans = new ArrayList<>();
		
		executeCommands = new ArrayList<>();
		executeCommands.add(new AirConditionControllerExecuteCommandBean(getString(R.string.turn_on_the_air_conditioning)));
		executeCommands.add(new AirConditionControllerExecuteCommandBean(getString(R.string.turn_off_the_air_conditioning)));
	}
	
	@Override
	public void initView() {
		performedListAdapter = new AirConditionPerformedListAdapter(R.layout.adapter_air_condition_performed_list);
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		binding.recyclerViewAirPerformedList.setLayoutManager(layoutManager);
		binding.recyclerViewAirPerformedList.setAdapter(performedListAdapter);
	}
	
	@Override
	public void loadData() {
	
	}
	
	@Override
	public void initToolBar() {
		// The subtitle acts as the Save button; its clicks are wired in bindSaveClick.
		binding.title.toolbar.setNavigationOnClickListener(this::onBackClick);
		binding.title.toolbarTitle.setText(getString(R.string.add_timing));
		binding.title.toolbarSubtitle.setText(getString(R.string.common_save));
	}
	
	@Override
	public void initListener() {
		bindExecuteCommandPicker();
		bindExecutionTimePicker();
		bindLoopPicker();
		bindJustExecuteClick();
		bindItemDeleteClick();
		bindSaveClick();
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 100 matches the one in bindJustExecuteClick. The returned list replaces the
		// previous selection rather than adding to it, and the adapter shows it. A cancelled
		// selection leaves the old list in place.
		if (requestCode == 100 && resultCode == RESULT_OK) {
			if (data != null) {
				remoteControlBeans = data.getParcelableArrayListExtra("air_condition_remote_control_bean_list");
				performedListAdapter.setNewInstance(remoteControlBeans);
			}
		}
	}
	
	@Override
	public AirConditionAddTimingContract.Presenter createPresenter() {
		return new AirConditionAddTimingPresenter();
	}
	
	@Override
	public AirConditionAddTimingContract.View createView() {
		return this;
	}
	
	private void bindExecuteCommandPicker() {
		// throttleFirst passes only the first click in each one-second window, so a quick double
		// tap opens a single picker; every click binding below uses the same throttle.
		RxView.clicks(binding.layoutExecuteCommand)
				.throttleFirst(1, TimeUnit.SECONDS)
				.subscribe(new Consumer<Object>() {
					@Override
					public void accept(Object o) throws Exception {
						// Preselects the wheel at the command now shown; before anything is chosen
						// no text matches, so the first option (turn on) is preselected.
						int defaultPosition = 0;
						for (int i = 0; i < executeCommands.size(); i++) {
							if (executeCommands.get(i).getContent().equals(binding.tvExecuteCommand.getText().toString())) {
								defaultPosition = i;
							}
						}
						OptionPicker picker = new OptionPicker(AirConditionAddTimingActivity.this);
						picker.setTitle(getString(R.string.execute_command));
						picker.setData(executeCommands);
						picker.setOnOptionPickedListener(new OnOptionPickedListener() {
							@Override
							public void onOptionPicked(int position, Object item) {
								binding.tvExecuteCommand.setText(executeCommands.get(position).getContent());
							}
						});
						picker.setDefaultPosition(defaultPosition);
						picker.show();
					}
				});
	}
	
	private void bindExecutionTimePicker() {
		RxView.clicks(binding.layoutExecutionTime)
				.throttleFirst(1, TimeUnit.SECONDS)
				.subscribe(new Consumer<Object>() {
					@Override
					public void accept(Object o) throws Exception {
						// Reads the shown "HH:mm" back into the wheel, e.g. "07:05" splits into
						// hour 7 and minute 5; an empty field starts the wheel at 09:00.
						int defaultHour = !TextUtils.isEmpty(binding.tvExecutionTime.getText().toString()) ? Integer.parseInt(binding.tvExecutionTime.getText().toString().split(":")[0]) : 9;
						int defaultMinute = !TextUtils.isEmpty(binding.tvExecutionTime.getText().toString()) ? Integer.parseInt(binding.tvExecutionTime.getText().toString().split(":")[1]) : 0;
						TimePicker picker = new TimePicker(AirConditionAddTimingActivity.this);
						picker.setBodyWidth(200);
						picker.setTitle(getString(R.string.execution_time));
						picker.getWheelLayout().setTimeLabel(getString(R.string.hour), getString(R.string.minute_single), getString(R.string.second));
						picker.getWheelLayout().setDefaultValue(TimeEntity.target(defaultHour, defaultMinute, 0));
						picker.setOnTimePickedListener(new OnTimePickedListener() {
							@Override
							public void onTimePicked(int hour, int minute, int second) {
								// Zero-pads both parts so the text keeps the "HH:mm" form that is
								// split above and sent as "time", e.g. 7 and 5 become "07:05"; the
								// seconds wheel value is dropped.
								binding.tvExecutionTime.setText(String.format("%s:%s", String.format(Locale.CHINA, "%02d", hour), String.format(Locale.CHINA, "%02d", minute)));
							}
						});
						picker.show();
					}
				});
	}
	
	private void bindLoopPicker() {
		RxView.clicks(binding.layoutLoop)
				.throttleFirst(1, TimeUnit.SECONDS)
				.subscribe(new Consumer<Object>() {
					@Override
					public void accept(Object o) throws Exception {
						// The dialog gets the current period and week JSON so reopening it shows
						// the previous choice; its callback stores both fields and then refreshes
						// the label.
						AirConditionControllerTimingLoopDialog dialog = new AirConditionControllerTimingLoopDialog(AirConditionAddTimingActivity.this, loopPeriod, loopWeekJson);
						dialog.setOnSelect(new AirConditionControllerTimingLoopDialog.OnSelect() {
							@Override
							public void select(int period, String weekName) {
								loopPeriod = period;
								loopWeekJson = weekName;
								updateLoopText();
							}
						});
						new XPopup.Builder(AirConditionAddTimingActivity.this).asCustom(dialog).show();
					}
				});
	}
	
	private void bindJustExecuteClick() {
		RxView.clicks(binding.imageAddJustExecute)
				.throttleFirst(1, TimeUnit.SECONDS)
				.subscribe(new Consumer<Object>() {
					@Override
					public void accept(Object o) throws Exception {
						// Passes the current selection so the selector can start from it; the
						// result returns through onActivityResult with the same code 100.
						Intent intent = new Intent(AirConditionAddTimingActivity.this, SelectAirConditionControllerActivity.class);
						intent.putExtra("account_family_bean", accountFamilyBean);
						intent.putExtra("room_bean", roomBean);
						intent.putExtra("electric_bean", electricBean);
						intent.putParcelableArrayListExtra("air_condition_remote_control_bean_list", (ArrayList<? extends Parcelable>) remoteControlBeans);
						startActivityForResult(intent, 100);
					}
				});
	}
	
	private void bindItemDeleteClick() {
		performedListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
			@Override
			public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
				// Removal happens only after the delete dialog is confirmed, using the position
				// captured when the item's child view was clicked.
				CommonDeleteDialog dialog = new CommonDeleteDialog(AirConditionAddTimingActivity.this);
				dialog.setConfirmListener(new CommonDeleteDialog.ConfirmListener() {
					@Override
					public void confirm() {
						performedListAdapter.removeAt(position);
					}
				});
				new XPopup.Builder(AirConditionAddTimingActivity.this).asCustom(dialog).show();
			}
		});
	}
	
	private void bindSaveClick() {
		RxView.clicks(binding.title.toolbarSubtitle)
				.throttleFirst(1, TimeUnit.SECONDS)
				.subscribe(new Consumer<Object>() {
					@Override
					public void accept(Object o) throws Exception {
						confirmAndSave();
					}
				});
	}
	
	private void updateLoopText() {
		try {
			// Maps the period to a label. For period 3 it joins weekday names with commas, e.g.
			// [{"week":1},{"week":3}] gives "Monday,Wednesday," and the last character is then
			// cut. Week values outside 1–7 are skipped, and any other period leaves the label as
			// it was.
			if (loopPeriod == 2) {
				binding.tvLoop.setText(getString(R.string.only_once));
			} else if (loopPeriod == 1) {
				binding.tvLoop.setText(getString(R.string.every_day));
			} else if (loopPeriod == 3) {
				StringBuilder builder = new StringBuilder();
				JSONArray jsonArray = new JSONArray(loopWeekJson);
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject jsonObject = jsonArray.optJSONObject(i);
					int week = jsonObject.optInt("week");
					if (week == 1) {
						builder.append(getString(R.string.monday));
						builder.append(",");
					} else if (week == 2) {
						builder.append(getString(R.string.tuesday));
						builder.append(",");
					} else if (week == 3) {
						builder.append(getString(R.string.wednesday));
						builder.append(",");
					} else if (week == 4) {
						builder.append(getString(R.string.thursday));
						builder.append(",");
					} else if (week == 5) {
						builder.append(getString(R.string.friday));
						builder.append(",");
					} else if (week == 6) {
						builder.append(getString(R.string.saturday));
						builder.append(",");
					} else if (week == 7) {
						builder.append(getString(R.string.sunday));
						builder.append(",");
					}
				}
				// Cuts the trailing comma left by the loop.
				binding.tvLoop.setText(builder.substring(0, builder.length() - 1));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	private void onBackClick(View v) {
		finish();
	}
	
	private void confirmAndSave() {
		// Checks run in order: command, time, loop rule, then targets. The first missing item
		// shows its own toast and stops, so one tap gives at most one prompt, and nothing is sent
		// until the confirmation dialog is accepted.
		String executeCommand = binding.tvExecuteCommand.getText().toString();
		String executionTime = binding.tvExecutionTime.getText().toString();
		
		if (TextUtils.isEmpty(executeCommand)) {
			showToastShort(getString(R.string.please_choose_to_execute_the_command));
			return;
		}
		if (TextUtils.isEmpty(executionTime)) {
			showToastShort(getString(R.string.please_select_the_execution_time));
			return;
		}
		if (loopPeriod == -1) {
			showToastShort(getString(R.string.please_select_the_loop_condition));
			return;
		}
		if (remoteControlBeans == null || remoteControlBeans.size() == 0) {
			showToastShort(getString(R.string.please_select_the_air_conditioner_to_be_executed));
			return;
		}
		CommonDialog dialog = new CommonDialog(this);
		dialog.setTitle(getString(R.string.reminder));
		dialog.setContent(getString(R.string.are_you_sure_you_want_to_add_it));
		dialog.setConfirmListener(new CommonDialog.ConfirmListener() {
			@Override
			public void confirmDialog() {
				// Uses the command and time read when Save was tapped, not values read again at
				// confirmation.
				buildAndSubmitTimer(executeCommand, executionTime);
			}
		});
		new XPopup.Builder(this).asCustom(dialog).show();
	}
	
	private void buildAndSubmitTimer(String executeCommand, String executionTime) {
		try {
			JSONObject jsonObject = new JSONObject();
			// currentStatus is always 1 and timeStamp is the current time in milliseconds.
			jsonObject.put("appFamilyId", accountFamilyBean.getAppFamilyId());
			jsonObject.put("masterDeviceId", electricBean.getElectricId());
			jsonObject.put("currentStatus", 1);
			jsonObject.put("timeStamp", System.currentTimeMillis());
			// Status 1 means on and 0 means off, chosen by comparing with the localized option
			// text; the picker only offers these two texts, so once validation passes one of them
			// matches.
			if (executeCommand.equals(getString(R.string.turn_on_the_air_conditioning))) {
				jsonObject.put("status", 1);
			} else if (executeCommand.equals(getString(R.string.turn_off_the_air_conditioning))) {
				jsonObject.put("status", 0);
			}
			jsonObject.put("time", executionTime);
			jsonObject.put("period", loopPeriod);
			jsonObject.put("weekName", loopWeekJson);
			// "num" equals the number of entries in taskSubList; each entry carries one air
			// conditioner's appElectricId and electricId.
			jsonObject.put("num", remoteControlBeans.size());
			JSONArray subJsonArray = new JSONArray();
			for (AirConditionRemoteControlBean item : remoteControlBeans) {
				JSONObject subJsonObject = new JSONObject();
				subJsonObject.put("appElectricId", item.getAppElectricId());
				subJsonObject.put("electricId", item.getElectricId());
				subJsonArray.put(subJsonObject);
			}
			jsonObject.put("taskSubList", subJsonArray);
			presenter.addAirTimer(jsonObject.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void addAirTimerSuccess() {
		// The event is posted before finish so that listening screens can reload their timer
		// lists; the presenter shows the success toast after this method returns.
		AirConditionControllerTimingRefreshEvent event = new AirConditionControllerTimingRefreshEvent();
		EventBus.getDefault().post(event);
		finish();
	}
}
