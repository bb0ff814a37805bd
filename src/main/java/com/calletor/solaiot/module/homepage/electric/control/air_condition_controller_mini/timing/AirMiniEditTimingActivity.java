/*
 * Edits one existing air-conditioner timer. initData reads the family, device and timer beans from
 * the intent and builds the two command options. initUi reads timingBean, so it only has content
 * once initData has run; it fills the command, time, loop and device labels. Three throttled
 * pickers change the command text, the HH:mm time, and the period and weekName fields, which the
 * save path also reads. Saving validates the labels and fields, asks for confirmation, builds a
 * JSON body for the presenter, and on success posts a refresh event and closes.
 */
package com.calletor.solaiot.module.homepage.electric.control.air_condition_controller_mini.timing;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.air_condition_controller.AirConditionControllerExecuteCommandBean;
import com.calletor.solaiot.bean.air_condition_controller.AirConditionControllerTimingBean;
import com.calletor.solaiot.bean.air_condition_controller.AirConditionRemoteControlBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.ActivityAirMiniEditTimingBinding;
import com.calletor.solaiot.dialog.base.CommonDialog;
import com.calletor.solaiot.dialog.electric_command.air_condition_controller.AirConditionControllerTimingLoopDialog;
import com.calletor.solaiot.event.air_condition_controller.AirConditionControllerTimingRefreshEvent;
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

public class AirMiniEditTimingActivity extends BaseMvpActivity<AirMiniEditTimingContract.View, AirMiniEditTimingContract.Presenter> implements AirMiniEditTimingContract.View {
    /**
     * Set in setLayoutView; every view in this screen is reached through it.
     */
    private ActivityAirMiniEditTimingBinding binding;

    private AccountFamilyBean accountFamily;
    private RoomBean room;
    private ElectricBean electric;
    private AirConditionControllerTimingBean timingBean;
    /**
     * Devices the timer drives, taken from timingBean. The first entry labels the screen, and
     * every entry becomes one taskSubList item when saving.
     */
    private List<AirConditionRemoteControlBean> remoteControlList;
    /**
     * The two command options built in initData. Pickers and submitTiming match them by their
     * display text, not by an id.
     */
    private List<AirConditionControllerExecuteCommandBean> executeCommands;
    /**
     * Loop mode: 1 every day, 2 only once, 3 chosen weekdays. -1 means nothing chosen, and
     * checkAndConfirm refuses to save in that case.
     */
    private int period = -1;
    /**
     * JSON array text whose objects carry a "week" number from 1 (Monday) to 7 (Sunday). It is
     * parsed only when period is 3 and is sent back unchanged.
     */
    private String weekName;

    @Override
    public void initToolBar() {
        // The back arrow closes the screen without saving.
        binding.title.toolbar.setNavigationOnClickListener(this::onBackClick);
        binding.title.toolbarTitle.setText(getString(R.string.modify_timing));
        // The subtitle doubles as the save button; bindSaveClick listens on this view.
        binding.title.toolbarSubtitle.setText(getString(R.string.common_save));
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initView() {
        initUi();
    }

    private void initUi() {
        // With no timer in the intent, all labels stay empty and period stays -1, so a save
        // attempt stops at the first validation check.
        if (timingBean == null) {
            return;
        }

        // airStatus 1 is on and 0 is off. Any other value leaves the command label blank, which
        // checkAndConfirm then rejects.
        if (timingBean.getAirStatus() == 1) {
            binding.tvExecuteCommand.setText(getString(R.string.turn_on_the_air_conditioning));
        } else if (timingBean.getAirStatus() == 0) {
            binding.tvExecuteCommand.setText(getString(R.string.turn_off_the_air_conditioning));
        }

        // Expected in "HH:mm" form, because bindExecutionTimeClick splits it on ':'.
        binding.tvExecutionTime.setText(timingBean.getExecuteTime());

        try {
            // Copied into the fields so the loop dialog opens on the current choice, and so an
            // untouched loop is still sent when saving.
            period = timingBean.getPeriod();
            weekName = timingBean.getWeekName();
            if (period == 2) {
                binding.tvLoop.setText(getString(R.string.only_once));
            } else if (period == 1) {
                binding.tvLoop.setText(getString(R.string.every_day));
            } else if (period == 3) {
                // Example: weekName [{"week":1},{"week":3}] builds "Monday,Wednesday," (in the
                // localized day names). Week numbers outside 1 to 7 add nothing.
                StringBuilder sb = new StringBuilder();
                JSONArray jsonArray = new JSONArray(weekName);
                for (int i = 0; i < jsonArray.length(); i++) {
                    int week = jsonArray.optJSONObject(i).optInt("week");
                    if (week == 1) {
                        sb.append(getString(R.string.monday)).append(",");
                    } else if (week == 2) {
                        sb.append(getString(R.string.tuesday)).append(",");
                    } else if (week == 3) {
                        sb.append(getString(R.string.wednesday)).append(",");
                    } else if (week == 4) {
                        sb.append(getString(R.string.thursday)).append(",");
                    } else if (week == 5) {
                        sb.append(getString(R.string.friday)).append(",");
                    } else if (week == 6) {
                        sb.append(getString(R.string.saturday)).append(",");
                    } else if (week == 7) {
                        sb.append(getString(R.string.sunday)).append(",");
                    }
                }
                // Drops the comma appended after the last day.
                binding.tvLoop.setText(sb.substring(0, sb.length() - 1));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }


        remoteControlList = timingBean.getAirConditionRemoteControlBeanList();
        if (remoteControlList != null && remoteControlList.size() != 0) {
            // Only the first device's name and room are shown, even when several are targeted.
            binding.tvElectricName.setText(remoteControlList.get(0).getElectricName());
            binding.tvElectricRoom.setText(remoteControlList.get(0).getRoomName());
        }
    }

    @Override
    public void initListener() {
        bindExecuteCommandClick();
        bindExecutionTimeClick();
        bindLoopClick();
        bindSaveClick();
    }

    private void bindExecuteCommandClick() {
        // throttleFirst ignores further clicks for one second after each accepted one, so a double
        // tap opens one picker.
        RxView.clicks(binding.layoutExecuteCommand)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Preselects the option whose text equals the current label. If none
                        // matches, it stays at 0, the turn-on option.
                        int position = 0;
                        for (int i = 0; i < executeCommands.size(); i++) {
                            if (executeCommands.get(i).getContent().equals(binding.tvExecuteCommand.getText().toString())) {
                                position = i;
                            }
                        }

                        OptionPicker picker = new OptionPicker(AirMiniEditTimingActivity.this);
                        picker.setTitle(getString(R.string.execute_command));
                        picker.setData(executeCommands);
                        picker.setOnOptionPickedListener(new OnOptionPickedListener() {
                            @Override
                            public void onOptionPicked(int position1, Object item) {
                                // Only the label changes here; submitTiming turns this text back
                                // into the status number.
                                binding.tvExecuteCommand.setText(executeCommands.get(position1).getContent());
                            }
                        });
                        picker.setDefaultPosition(position);
                        picker.show();
                    }
                });
    }

    private void bindExecutionTimeClick() {
        RxView.clicks(binding.layoutExecutionTime)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Example: "07:30" splits into hour 7 and minute 30. An empty label
                        // defaults the wheel to 09:00.
                        int hour = !TextUtils.isEmpty(binding.tvExecutionTime.getText().toString()) ? Integer.parseInt(binding.tvExecutionTime.getText().toString().split(":")[0]) : 9;
                        int min = !TextUtils.isEmpty(binding.tvExecutionTime.getText().toString()) ? Integer.parseInt(binding.tvExecutionTime.getText().toString().split(":")[1]) : 0;

                        TimePicker picker = new TimePicker(AirMiniEditTimingActivity.this);
                        picker.setBodyWidth(200);
                        picker.setTitle(getString(R.string.execution_time));
                        picker.getWheelLayout().setTimeLabel(getString(R.string.hour), getString(R.string.minute_single), getString(R.string.second));
                        picker.getWheelLayout().setDefaultValue(TimeEntity.target(hour, min, 0));
                        picker.setOnTimePickedListener(new OnTimePickedListener() {
                            @Override
                            public void onTimePicked(int hour, int minute, int second) {
                                // Zero-pads both parts, so 7 and 5 become "07:05" and the next
                                // open can parse it again. The fixed locale keeps the digit format
                                // independent of the device's locale.
                                binding.tvExecutionTime.setText(String.format("%s:%s", String.format(Locale.CHINA, "%02d", hour), String.format(Locale.CHINA, "%02d", minute)));
                            }
                        });
                        picker.show();
                    }
                });
    }

    private void bindLoopClick() {
        RxView.clicks(binding.layoutLoop)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The dialog is seeded with the current period and weekName so it shows
                        // the present selection.
                        AirConditionControllerTimingLoopDialog loopDialog = new AirConditionControllerTimingLoopDialog(AirMiniEditTimingActivity.this, period, weekName);
                        loopDialog.setOnSelect(new AirConditionControllerTimingLoopDialog.OnSelect() {
                            @Override
                            public void select(int period1, String weekName) {
                                // Both fields are stored before refreshLoopText runs, because it
                                // renders from these fields.
                                period = period1;
                                AirMiniEditTimingActivity.this.weekName = weekName;
                                refreshLoopText();
                            }
                        });
                        // XPopup hosts the loop dialog, as it does the confirm dialog in
                        // checkAndConfirm.
                        new XPopup.Builder(AirMiniEditTimingActivity.this).asCustom(loopDialog).show();
                    }
                });
    }

    private void bindSaveClick() {
        RxView.clicks(binding.title.toolbarSubtitle)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        checkAndConfirm();
                    }
                });
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Renders the loop label from period and weekName in the same way initUi does. It is called
     * after the loop dialog changes them.
     */
    private void refreshLoopText() {
        try {
            if (period == 2) {
                binding.tvLoop.setText(getString(R.string.only_once));
            } else if (period == 1) {
                binding.tvLoop.setText(getString(R.string.every_day));
            } else if (period == 3) {
                StringBuilder sb = new StringBuilder();
                JSONArray jsonArray = new JSONArray(weekName);
                for (int i = 0; i < jsonArray.length(); i++) {
                    int week = jsonArray.optJSONObject(i).optInt("week");
                    if (week == 1) {
                        sb.append(getString(R.string.monday)).append(",");
                    } else if (week == 2) {
                        sb.append(getString(R.string.tuesday)).append(",");
                    } else if (week == 3) {
                        sb.append(getString(R.string.wednesday)).append(",");
                    } else if (week == 4) {
                        sb.append(getString(R.string.thursday)).append(",");
                    } else if (week == 5) {
                        sb.append(getString(R.string.friday)).append(",");
                    } else if (week == 6) {
                        sb.append(getString(R.string.saturday)).append(",");
                    } else if (week == 7) {
                        sb.append(getString(R.string.sunday)).append(",");
                    }
                }
                // Removes the trailing comma; for example, "Friday,Sunday," becomes
                // "Friday,Sunday".
                binding.tvLoop.setText(sb.substring(0, sb.length() - 1));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Checks run in a fixed order: command, time, loop, devices. The first missing item shows its
     * toast and nothing is sent.
     */
    private void checkAndConfirm() {
        String executeCommand = binding.tvExecuteCommand.getText().toString();
        String time = binding.tvExecutionTime.getText().toString();

        if (TextUtils.isEmpty(executeCommand)) {
            showToastShort(getString(R.string.please_choose_to_execute_the_command));
            return;
        }

        if (TextUtils.isEmpty(time)) {
            showToastShort(getString(R.string.please_select_the_execution_time));
            return;
        }

        if (period == -1) {
            showToastShort(getString(R.string.please_select_the_loop_condition));
            return;
        }

        if (remoteControlList == null || remoteControlList.size() == 0) {
            showToastShort(getString(R.string.please_select_the_air_conditioner_to_be_executed));
            return;
        }

        CommonDialog dialog = new CommonDialog(this);
        dialog.setTitle(getString(R.string.reminder));
        dialog.setContent(getString(R.string.are_you_sure_you_want_to_make_changes));
        dialog.setConfirmListener(new CommonDialog.ConfirmListener() {
            @Override
            public void confirmDialog() {
                // The command and time captured when save was tapped are sent, not the labels as
                // they are when confirm is pressed.
                submitTiming(executeCommand, time);
            }
        });
        new XPopup.Builder(this).asCustom(dialog).show();
    }

    private void submitTiming(String executeCommand, String time) {
        try {
            JSONObject data = new JSONObject();
            // taskTimerId tells the server which existing timer to overwrite.
            data.put("taskTimerId", timingBean.getTaskTimerId());
            data.put("appFamilyId", accountFamily.getAppFamilyId());
            data.put("masterDeviceId", electric.getElectricId());
            data.put("currentStatus", 1);
            data.put("timeStamp", System.currentTimeMillis());

            // Maps the label back by comparing it with the same strings used for the options: turn
            // on gives status 1, turn off gives 0.
            if (executeCommand.equals(getString(R.string.turn_on_the_air_conditioning))) {
                data.put("status", 1);
            } else if (executeCommand.equals(getString(R.string.turn_off_the_air_conditioning))) {
                data.put("status", 0);
            }

            data.put("time", time);
            data.put("period", period);
            data.put("weekName", weekName);
            // num always equals the number of entries placed in taskSubList below.
            data.put("num", remoteControlList.size());

            JSONArray taskSubList = new JSONArray();
            // Each targeted device contributes its appElectricId and electricId as one entry.
            for (AirConditionRemoteControlBean remoteControlBean : remoteControlList) {
                JSONObject taskSubBean = new JSONObject();
                taskSubBean.put("appElectricId", remoteControlBean.getAppElectricId());
                taskSubBean.put("electricId", remoteControlBean.getElectricId());
                taskSubList.put(taskSubBean);
            }
            data.put("taskSubList", taskSubList);

            // The presenter performs the request; success comes back through
            // updateAirTimerSuccess.
            presenter.updateAirTimer(data.toString());
        } catch (JSONException e) {
            // A JSON build error is only logged, and no request is sent.
            e.printStackTrace();
        }

    }

    @Override
    public View setLayoutView() {
        binding = ActivityAirMiniEditTimingBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // These keys must match the extras the launching screen puts into the intent.
        accountFamily = intent.getParcelableExtra("account_family_bean");
        room = intent.getParcelableExtra("room_bean");
        electric = intent.getParcelableExtra("electric_bean");
        timingBean = intent.getParcelableExtra("airConditionControllerTimingBean");

        // Order matters: index 0 (turn on) is the picker's fallback preselection.
        executeCommands = new ArrayList<>();
        executeCommands.add(new AirConditionControllerExecuteCommandBean(getString(R.string.turn_on_the_air_conditioning)));
        executeCommands.add(new AirConditionControllerExecuteCommandBean(getString(R.string.turn_off_the_air_conditioning)));
    }

    @Override
    public AirMiniEditTimingContract.Presenter createPresenter() {
        return new AirMiniEditTimingPresenter();
    }

    @Override
    public AirMiniEditTimingContract.View createView() {
        return this;
    }

    @Override
    public void updateAirTimerSuccess() {
        AirConditionControllerTimingRefreshEvent updateEvent = new AirConditionControllerTimingRefreshEvent();
        EventBus.getDefault().post(updateEvent);
        finish();
    }
}
