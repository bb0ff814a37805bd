/*
 * Lets the user change an existing air-conditioner timer task. initData reads the family, room,
 * controller device and timer from the launching intent. initView creates the list adapter and
 * fills the form from the timer through initUi, and initListener attaches the command, time and
 * repeat pickers plus the add, delete and save handlers. The displayed command and time texts are
 * the state read back at save time, while period, weekName and remoteControlBeans hold the repeat
 * rule and target air conditioners. Saving validates the form, asks for confirmation and builds a
 * JSON body for the presenter; on success a refresh event is posted and the screen closes.
 */
package com.calletor.solaiot.module.homepage.electric.control.air_condition_controller.timing;

import android.content.Intent;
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
import com.calletor.solaiot.bean.air_condition_controller.AirConditionControllerTimingBean;
import com.calletor.solaiot.bean.air_condition_controller.AirConditionRemoteControlBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.ActivityAirConditionEditTimingBinding;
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

/**
 * Acts as its own MVP view: createView returns this, and the presenter calls updateAirTimerSuccess
 * back on it.
 */
public class AirConditionEditTimingActivity extends BaseMvpActivity<AirConditionEditTimingContract.View, AirConditionEditTimingContract.Presenter> implements AirConditionEditTimingContract.View {
    private ActivityAirConditionEditTimingBinding binding;
    private AccountFamilyBean accountFamily;
    private RoomBean room;
    private ElectricBean electric;
    /**
     * Timer being edited, taken from the intent; its taskTimerId identifies the record in the save
     * request.
     */
    private AirConditionControllerTimingBean timingBean;
    /**
     * Options for the command picker, in the order turn on, turn off; picker positions index into
     * this list, and the chosen entry is recognised again by its text.
     */
    private List<AirConditionControllerExecuteCommandBean> executeCommands;
    /**
     * Repeat code as the labels show it: 1 every day, 2 only once, 3 chosen weekdays; -1 means
     * nothing chosen and blocks saving.
     */
    private int period = -1;
    /**
     * JSON array text of objects with a "week" field, 1 for Monday through 7 for Sunday, read when
     * period is 3 and sent unchanged in the save body.
     */
    private String weekName;
    /**
     * Air conditioners the timer will drive; replaced by initUi and by the selection screen's
     * result, and listed through the adapter.
     */
    private List<AirConditionRemoteControlBean> remoteControlBeans;
    private AirConditionPerformedListAdapter adapter;

    /**
     * Fills the form from timingBean; with no timer it returns at once, leaving every field empty
     * and period at -1 so save asks for each value.
     */
    private void initUi() {
        if (timingBean == null) {
            return;
        }
        // airStatus 1 shows the turn-on text and 0 the turn-off text; any other value leaves the
        // command empty.
        if (timingBean.getAirStatus() == 1) {
            binding.tvExecuteCommand.setText(getString(R.string.turn_on_the_air_conditioning));
        } else if (timingBean.getAirStatus() == 0) {
            binding.tvExecuteCommand.setText(getString(R.string.turn_off_the_air_conditioning));
        }
        binding.tvExecutionTime.setText(timingBean.getExecuteTime());
        // A weekName that fails to parse is only logged, and the air-conditioner list below is
        // still loaded because it sits outside the try.
        try {
            period = timingBean.getPeriod();
            weekName = timingBean.getWeekName();
            if (period == 2) {
                binding.tvLoop.setText(getString(R.string.only_once));
            } else if (period == 1) {
                binding.tvLoop.setText(getString(R.string.every_day));
            } else if (period == 3) {
                // Joins day names with commas, e.g. weekName [{"week":1},{"week":3}] gives the
                // monday and wednesday strings joined by a comma; week values outside 1..7 add
                // nothing.
                StringBuilder stringBuilder = new StringBuilder();
                JSONArray jsonArray = new JSONArray(weekName);
                String weekDay;
                JSONObject jsonObject;
                for (int j = 0; j < jsonArray.length(); j++) {
                    jsonObject = jsonArray.optJSONObject(j);
                    int week = jsonObject.optInt("week");
                    if (week == 1) {
                        weekDay = getString(R.string.monday);
                        stringBuilder.append(weekDay);
                        stringBuilder.append(",");
                    } else if (week == 2) {
                        weekDay = getString(R.string.tuesday);
                        stringBuilder.append(weekDay);
                        stringBuilder.append(",");
                    } else if (week == 3) {
                        weekDay = getString(R.string.wednesday);
                        stringBuilder.append(weekDay);
                        stringBuilder.append(",");
                    } else if (week == 4) {
                        weekDay = getString(R.string.thursday);
                        stringBuilder.append(weekDay);
                        stringBuilder.append(",");
                    } else if (week == 5) {
                        weekDay = getString(R.string.friday);
                        stringBuilder.append(weekDay);
                        stringBuilder.append(",");
                    } else if (week == 6) {
                        weekDay = getString(R.string.saturday);
                        stringBuilder.append(weekDay);
                        stringBuilder.append(",");
                    } else if (week == 7) {
                        weekDay = getString(R.string.sunday);
                        stringBuilder.append(weekDay);
                        stringBuilder.append(",");
                    }
                }
                // Drops the trailing comma that each appended day leaves behind.
                binding.tvLoop.setText(stringBuilder.substring(0, stringBuilder.length() - 1));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Shows the timer's selected air conditioners in the list.
        remoteControlBeans = timingBean.getAirConditionRemoteControlBeanList();
        adapter.setNewInstance(remoteControlBeans);
    }

    @Override
    public View setLayoutView() {
        // Creates the binding every other method uses, so it must run before initView and
        // initListener.
        binding = ActivityAirConditionEditTimingBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        // The first three extras are forwarded to the selection screen, and the family and device
        // ones also go into the save body.
        Intent intent = getIntent();
        accountFamily = intent.getParcelableExtra("account_family_bean");
        room = intent.getParcelableExtra("room_bean");
        electric = intent.getParcelableExtra("electric_bean");
        timingBean = intent.getParcelableExtra("airConditionControllerTimingBean");
        // Starts with an empty list so the add button has a list to pass even when no timer was
        // given.
        remoteControlBeans = new ArrayList<>();
        executeCommands = new ArrayList<>();
        executeCommands.add(new AirConditionControllerExecuteCommandBean(getString(R.string.turn_on_the_air_conditioning)));
        executeCommands.add(new AirConditionControllerExecuteCommandBean(getString(R.string.turn_off_the_air_conditioning)));
    }

    @Override
    public void initListener() {
        // setupDeleteListener registers on the adapter, so initView must have created it before
        // this runs.
        setupExecuteCommandPicker();
        setupExecutionTimePicker();
        setupLoopPicker();
        setupAddButton();
        setupDeleteListener();
        setupSaveClick();
    }

    private void setupExecuteCommandPicker() {
        // throttleFirst drops further taps for one second, so a double tap opens only one picker.
        RxView.clicks(binding.layoutExecuteCommand)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Finds the option whose text equals the shown command; with no match,
                        // e.g. an empty label, the picker starts on position 0, turn on.
                        int pos = 0;
                        for (int i = 0; i < executeCommands.size(); i++) {
                            if (executeCommands.get(i).getContent().equals(binding.tvExecuteCommand.getText().toString())) {
                                pos = i;
                            }
                        }
                        OptionPicker picker = new OptionPicker(AirConditionEditTimingActivity.this);
                        picker.setTitle(getString(R.string.execute_command));
                        picker.setData(executeCommands);
                        picker.setOnOptionPickedListener(new OnOptionPickedListener() {
                            @Override
                            public void onOptionPicked(int position, Object item) {
                                // Writes the chosen text; submitTimer later maps this text back to
                                // status 1 or 0.
                                binding.tvExecuteCommand.setText(executeCommands.get(position).getContent());
                            }
                        });
                        picker.setDefaultPosition(pos);
                        picker.show();
                    }
                });
    }

    private void setupExecutionTimePicker() {
        RxView.clicks(binding.layoutExecutionTime)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Parses the shown "HH:mm" text, e.g. "07:30" gives hour 7 and minute 30;
                        // an empty label defaults the wheel to 09:00.
                        int hour = !TextUtils.isEmpty(binding.tvExecutionTime.getText().toString()) ? Integer.parseInt(binding.tvExecutionTime.getText().toString().split(":")[0]) : 9;
                        int min = !TextUtils.isEmpty(binding.tvExecutionTime.getText().toString()) ? Integer.parseInt(binding.tvExecutionTime.getText().toString().split(":")[1]) : 0;
                        TimePicker picker = new TimePicker(AirConditionEditTimingActivity.this);
                        picker.setBodyWidth(200);
                        picker.setTitle(getString(R.string.execution_time));
                        // A seconds label is set, but only hour and minute are written back.
                        picker.getWheelLayout().setTimeLabel(getString(R.string.hour), getString(R.string.minute_single), getString(R.string.second));
                        picker.getWheelLayout().setDefaultValue(TimeEntity.target(hour, min, 0));
                        picker.setOnTimePickedListener(new OnTimePickedListener() {
                            @Override
                            public void onTimePicked(int hour, int minute, int second) {
                                // Pads both parts to two digits, e.g. 7 and 5 become "07:05", the
                                // format the parse above and the save body expect.
                                binding.tvExecutionTime.setText(String.format("%s:%s", String.format(Locale.CHINA, "%02d", hour), String.format(Locale.CHINA, "%02d", minute)));
                            }
                        });
                        picker.show();
                    }
                });
    }

    private void setupLoopPicker() {
        RxView.clicks(binding.layoutLoop)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Seeds the dialog with the current rule; its select callback replaces
                        // both period and weekName, then refreshes the label.
                        AirConditionControllerTimingLoopDialog dialog = new AirConditionControllerTimingLoopDialog(AirConditionEditTimingActivity.this, period, weekName);
                        dialog.setOnSelect(new AirConditionControllerTimingLoopDialog.OnSelect() {
                            @Override
                            public void select(int period, String weekName) {
                                AirConditionEditTimingActivity.this.period = period;
                                AirConditionEditTimingActivity.this.weekName = weekName;
                                updateLoopText();
                            }
                        });
                        new XPopup.Builder(AirConditionEditTimingActivity.this)
                                .asCustom(dialog)
                                .show();
                    }
                });
    }

    private void setupAddButton() {
        RxView.clicks(binding.imageAddJustExecute)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Opens the air-conditioner selection screen with request code 100, which
                        // onActivityResult matches.
                        Intent intent2 = new Intent(AirConditionEditTimingActivity.this, SelectAirConditionControllerActivity.class);
                        intent2.putExtra("account_family_bean", accountFamily);
                        intent2.putExtra("room_bean", room);
                        intent2.putExtra("electric_bean", electric);
                        // Passes the current selection under the same key the result is read back
                        // from.
                        intent2.putParcelableArrayListExtra("air_condition_remote_control_bean_list", (ArrayList) remoteControlBeans);
                        startActivityForResult(intent2, 100);
                    }
                });
    }

    private void setupDeleteListener() {
        // Any child-view click in a row opens a delete confirmation for that row's position.
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                CommonDeleteDialog dialog = new CommonDeleteDialog(AirConditionEditTimingActivity.this);
                dialog.setConfirmListener(new CommonDeleteDialog.ConfirmListener() {
                    @Override
                    public void confirm() {
                        // Removes the row only after confirmation; the outer adapter is named
                        // explicitly because the callback parameter shadows it.
                        AirConditionEditTimingActivity.this.adapter.removeAt(position);
                    }
                });
                new XPopup.Builder(AirConditionEditTimingActivity.this)
                        .asCustom(dialog)
                        .show();
            }
        });
    }

    private void setupSaveClick() {
        // The toolbar subtitle, labelled save, is the save button.
        RxView.clicks(binding.title.toolbarSubtitle)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        checkAndConfirmSave();
                    }
                });
    }

    @Override
    public void initToolBar() {
        // The back arrow closes the screen without saving.
        binding.title.toolbar.setNavigationOnClickListener(this::onNavigationClick);
        binding.title.toolbarTitle.setText(getString(R.string.modify_timing));
        binding.title.toolbarSubtitle.setText(getString(R.string.common_save));
    }

    @Override
    public void initView() {
        // Created here so initUi, called next, can fill it.
        adapter = new AirConditionPerformedListAdapter(R.layout.adapter_air_condition_performed_list);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        binding.recyclerViewAirPerformedList.setLayoutManager(manager);
        binding.recyclerViewAirPerformedList.setAdapter(adapter);
        initUi();
    }

    /**
     * Nothing is fetched; all data comes from the intent.
     */
    @Override
    public void loadData() {

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 100 replaces the list; a cancelled selection leaves
        // it as it was.
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            remoteControlBeans = data.getParcelableArrayListExtra("air_condition_remote_control_bean_list");
            adapter.setNewInstance(remoteControlBeans);
        }
    }

    private void onNavigationClick(View v) {
        finish();
    }

    /**
     * Relabels the repeat row for the dialog's new period and weekName using the same mapping as
     * initUi; other period values leave the label unchanged.
     */
    private void updateLoopText() {
        try {
            if (period == 2) {
                binding.tvLoop.setText(getString(R.string.only_once));
            } else if (period == 1) {
                binding.tvLoop.setText(getString(R.string.every_day));
            } else if (period == 3) {
                StringBuilder stringBuilder = new StringBuilder();
                JSONArray jsonArray = new JSONArray(weekName);
                String weekDay;
                JSONObject jsonObject;
                for (int j = 0; j < jsonArray.length(); j++) {
                    jsonObject = jsonArray.optJSONObject(j);
                    int week = jsonObject.optInt("week");
                    if (week == 1) {
                        weekDay = getString(R.string.monday);
                        stringBuilder.append(weekDay);
                        stringBuilder.append(",");
                    } else if (week == 2) {
                        weekDay = getString(R.string.tuesday);
                        stringBuilder.append(weekDay);
                        stringBuilder.append(",");
                    } else if (week == 3) {
                        weekDay = getString(R.string.wednesday);
                        stringBuilder.append(weekDay);
                        stringBuilder.append(",");
                    } else if (week == 4) {
                        weekDay = getString(R.string.thursday);
                        stringBuilder.append(weekDay);
                        stringBuilder.append(",");
                    } else if (week == 5) {
                        weekDay = getString(R.string.friday);
                        stringBuilder.append(weekDay);
                        stringBuilder.append(",");
                    } else if (week == 6) {
                        weekDay = getString(R.string.saturday);
                        stringBuilder.append(weekDay);
                        stringBuilder.append(",");
                    } else if (week == 7) {
                        weekDay = getString(R.string.sunday);
                        stringBuilder.append(weekDay);
                        stringBuilder.append(",");
                    }
                }
                binding.tvLoop.setText(stringBuilder.substring(0, stringBuilder.length() - 1));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Checks command, time, repeat rule and at least one air conditioner in that order, and the
     * first gap shows a toast and stops; the request is sent only if the user confirms.
     */
    private void checkAndConfirmSave() {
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
        if (period == -1) {
            showToastShort(getString(R.string.please_select_the_loop_condition));
            return;
        }
        if (remoteControlBeans == null || remoteControlBeans.size() == 0) {
            showToastShort(getString(R.string.please_select_the_air_conditioner_to_be_executed));
            return;
        }

        CommonDialog dialog = new CommonDialog(this);
        dialog.setTitle(getString(R.string.reminder));
        dialog.setContent(getString(R.string.are_you_sure_you_want_to_make_changes));
        dialog.setConfirmListener(new CommonDialog.ConfirmListener() {
            @Override
            public void confirmDialog() {
                // Sends the command and time read when save was tapped, not values re-read at
                // confirm time.
                submitTimer(executeCommand, executionTime);
            }
        });
        new XPopup.Builder(this)
                .asCustom(dialog)
                .show();
    }

    /**
     * Builds the update body: status 1 for the turn-on text, 0 for turn-off, and no status key if
     * the text matches neither; currentStatus is fixed at 1 and timeStamp is the current epoch
     * milliseconds.
     */
    private void submitTimer(String executeCommand, String executionTime) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("taskTimerId", timingBean.getTaskTimerId());
            jsonObject.put("appFamilyId", accountFamily.getAppFamilyId());
            jsonObject.put("masterDeviceId", electric.getElectricId());
            jsonObject.put("currentStatus", 1);
            jsonObject.put("timeStamp", System.currentTimeMillis());
            if (executeCommand.equals(getString(R.string.turn_on_the_air_conditioning))) {
                jsonObject.put("status", 1);
            } else if (executeCommand.equals(getString(R.string.turn_off_the_air_conditioning))) {
                jsonObject.put("status", 0);
            }
            jsonObject.put("time", executionTime);
            jsonObject.put("period", period);
            jsonObject.put("weekName", weekName);

            // num equals the number of taskSubList entries, e.g. two air conditioners give num 2
            // and two objects, each holding appElectricId and electricId.
            jsonObject.put("num", remoteControlBeans.size());
            JSONArray jsonArray = new JSONArray();
            for (AirConditionRemoteControlBean bean : remoteControlBeans) {
                JSONObject jsonObject1 = new JSONObject();
                jsonObject1.put("appElectricId", bean.getAppElectricId());
                jsonObject1.put("electricId", bean.getElectricId());
                jsonArray.put(jsonObject1);
            }
            jsonObject.put("taskSubList", jsonArray);
            presenter.updateAirTimer(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public AirConditionEditTimingContract.Presenter createPresenter() {
        return new AirConditionEditTimingPresenter();
    }

    @Override
    public AirConditionEditTimingContract.View createView() {
        return this;
    }

    /**
     * Runs when the presenter reports success; posts a refresh event on the default EventBus so
     * subscribers learn the timer changed, then closes.
     */
    @Override
    public void updateAirTimerSuccess() {
        AirConditionControllerTimingRefreshEvent event = new AirConditionControllerTimingRefreshEvent();
        EventBus.getDefault().post(event);
        finish();
    }

}
