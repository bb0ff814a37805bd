/*
 * Lets the user build one air-conditioner timer by choosing an on/off command, an HH:mm time and a
 * repeat rule, then confirming and sending it. initData reads the family, room, device and
 * remote-control list from the launching Intent, and initView shows the first remote's name and
 * room. initListener wires four click handlers, each throttled. The picked command and time are
 * stored only as TextView text, and the repeat rule is kept in loopMode and loopWeeks.
 * checkAndConfirm reads these values back, validates them and asks for confirmation, then
 * submitTimer builds a JSON body for the presenter. On success the screen posts a refresh event
 * and closes.
 */
package com.calletor.solaiot.module.homepage.electric.control.air_condition_controller_mini.timing;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.air_condition_controller.AirConditionControllerExecuteCommandBean;
import com.calletor.solaiot.bean.air_condition_controller.AirConditionRemoteControlBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.ActivityAirMiniAddTimingBinding;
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

public class AirMiniAddTimingActivity extends BaseMvpActivity<AirMiniAddTimingContract.View, AirMiniAddTimingContract.Presenter> implements AirMiniAddTimingContract.View {

    private ActivityAirMiniAddTimingBinding binding;

    private AccountFamilyBean accountFamilyBean;
    private RoomBean roomBean;
    private List<AirConditionRemoteControlBean> remoteControlBeans;
    private ElectricBean electricBean;

    /**
     * Holds two picker entries: index 0 turns the unit on and index 1 turns it off. submitTimer
     * compares the chosen text with the same localized strings to pick the status, so the labels
     * and that comparison must stay in step.
     */
    private List<AirConditionControllerExecuteCommandBean> executeCommands;

    // 循环方式(1每天 2只执行一次 3自定义)
    private int loopMode = -1;
    /**
     * loopMode stays -1 until the loop dialog reports a choice, and checkAndConfirm treats -1 as
     * not chosen. loopWeeks is JSON array text whose objects carry a "week" field from 1 to 7,
     * Monday to Sunday. It stays null until the dialog sets it.
     */
    private String loopWeeks;

    @Override
    public void initData() {

        // The extras are read once here. The remote list may be null or empty, and initView and
        // checkAndConfirm both check for that case.
        Intent intent = getIntent();
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");
        remoteControlBeans = intent.getParcelableArrayListExtra("AirConditionRemoteControlBeanList");

        // The entries are built from string resources, so the picker labels and the text compared
        // in submitTimer come from the same source.
        executeCommands = new ArrayList<>();
        executeCommands.add(new AirConditionControllerExecuteCommandBean(getString(R.string.turn_on_the_air_conditioning)));
        executeCommands.add(new AirConditionControllerExecuteCommandBean(getString(R.string.turn_off_the_air_conditioning)));
    }

    @Override
    public void initView() {

        // Only the first remote's name and room are shown, even when several are passed in.
        // submitTimer still sends every remote in taskSubList.
        if (remoteControlBeans != null && remoteControlBeans.size() != 0) {

            binding.tvElectricName.setText(remoteControlBeans.get(0).getElectricName());
            binding.tvElectricRoom.setText(remoteControlBeans.get(0).getRoomName());
        }
    }

    @Override
    public void initToolBar() {

        // The subtitle acts as the save button, and setupSaveClick wires its clicks.
        binding.title.toolbar.setNavigationOnClickListener(this::onNavigationClick);
        binding.title.toolbarTitle.setText(getString(R.string.add_timing));
        binding.title.toolbarSubtitle.setText(getString(R.string.common_save));
    }

    @Override
    public void initListener() {

        setupExecuteCommandPicker();
        setupExecutionTimePicker();
        setupLoopDialog();
        setupSaveClick();
    }

    @Override
    public void loadData() {
    }

    @Override
    public View setLayoutView() {

        // binding is assigned only here, and every method that touches views goes through it.
        binding = ActivityAirMiniAddTimingBinding.inflate(getLayoutInflater());

        return binding.getRoot();
    }

    @Override
    public AirMiniAddTimingContract.Presenter createPresenter() {
        return new AirMiniAddTimingPresenter();
    }

    @Override
    public AirMiniAddTimingContract.View createView() {
        return this;
    }

    /**
     * 设置执行命令点击
     */
    private void setupExecuteCommandPicker() {

        // throttleFirst drops any further clicks within one second of the click that opened the
        // picker, so repeated taps do not stack pickers.
        RxView.clicks(binding.layoutExecuteCommand)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Finds the entry whose text matches the current label. When nothing has
                        // been picked yet, no entry matches and the index stays 0, so the picker
                        // opens on "turn on".
                        int selectIndex = 0;
                        for (int i = 0; i < executeCommands.size(); i++) {
                            if (executeCommands.get(i).getContent().equals(binding.tvExecuteCommand.getText().toString())) {
                                selectIndex = i;
                            }
                        }

                        OptionPicker picker = new OptionPicker(AirMiniAddTimingActivity.this);
                        picker.setTitle(getString(R.string.execute_command));
                        picker.setData(executeCommands);
                        picker.setOnOptionPickedListener(new OnOptionPickedListener() {
                            @Override
                            public void onOptionPicked(int position, Object item) {
                                // This label is the only record of the chosen command;
                                // checkAndConfirm and submitTimer read it back.
                                binding.tvExecuteCommand.setText(executeCommands.get(position).getContent());
                            }
                        });
                        picker.setDefaultPosition(selectIndex);
                        picker.show();
                    }
                });
    }

    /**
     * 设置执行时间点击
     */
    private void setupExecutionTimePicker() {

        RxView.clicks(binding.layoutExecutionTime)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // 默认是9点00分
                        int hour = !TextUtils.isEmpty(binding.tvExecutionTime.getText().toString()) ? Integer.parseInt(binding.tvExecutionTime.getText().toString().split(":")[0]) : 9;
                        // Parses the "HH:mm" label. For "07:30", the line above gets hour 7 from
                        // part 0 and this line gets minute 30 from part 1. An empty label gives
                        // the default of 9:00.
                        int minute = !TextUtils.isEmpty(binding.tvExecutionTime.getText().toString()) ? Integer.parseInt(binding.tvExecutionTime.getText().toString().split(":")[1]) : 0;
                        TimePicker picker = new TimePicker(AirMiniAddTimingActivity.this);
                        picker.setBodyWidth(200);
                        picker.setTitle(getString(R.string.execution_time));
                        picker.getWheelLayout().setTimeLabel(getString(R.string.hour), getString(R.string.minute_single), getString(R.string.second));
                        picker.getWheelLayout().setDefaultValue(TimeEntity.target(hour, minute, 0));
                        picker.setOnTimePickedListener(new OnTimePickedListener() {
                            @Override
                            public void onTimePicked(int pickedHour, int pickedMinute, int pickedSecond) {

                                // Zero-pads both parts, so hour 7 and minute 5 become "07:05".
                                // This form is what the parsing above expects and what submitTimer
                                // sends as "time".
                                binding.tvExecutionTime.setText(String.format("%s:%s", String.format(Locale.CHINA, "%02d", pickedHour), String.format(Locale.CHINA, "%02d", pickedMinute)));
                            }
                        });
                        picker.show();
                    }
                });
    }

    /**
     * 设置弹出循环选择对话框
     */
    private void setupLoopDialog() {

        RxView.clicks(binding.layoutLoop)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {

                        // The current loopMode and loopWeeks are passed in each time the dialog
                        // opens.
                        AirConditionControllerTimingLoopDialog dialog = new AirConditionControllerTimingLoopDialog(AirMiniAddTimingActivity.this, loopMode, loopWeeks);
                        dialog.setOnSelect(new AirConditionControllerTimingLoopDialog.OnSelect() {
                            @Override
                            public void select(int type, String weeks) {

                                // Both fields are set before refreshLoopText, because that method
                                // reads them to build the label.
                                loopMode = type;
                                loopWeeks = weeks;

                                refreshLoopText();
                            }
                        });

                        new XPopup.Builder(AirMiniAddTimingActivity.this).asCustom(dialog).show();
                    }
                });
    }

    private void setupSaveClick() {

        RxView.clicks(binding.title.toolbarSubtitle)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {

                        checkAndConfirm();
                    }
                });
    }

    /**
     * 刷新循环选择文本
     */
    private void refreshLoopText() {

        try {

            // Mode 1 means every day, 2 means once and 3 means chosen weekdays. Any other value
            // leaves the label unchanged.
            if (loopMode == 2) {

                binding.tvLoop.setText(getString(R.string.only_once));
            } else if (loopMode == 1) {

                binding.tvLoop.setText(getString(R.string.every_day));
            } else if (loopMode == 3) {

                StringBuilder result = new StringBuilder();

                // For loopWeeks [{"week":1},{"week":3}], the loop builds "Monday,Wednesday," and
                // the trailing comma is cut afterwards. Week values outside 1 to 7 are skipped.
                JSONArray jsonArray = new JSONArray(loopWeeks);
                for (int i = 0; i < jsonArray.length(); i++) {

                    JSONObject object = jsonArray.optJSONObject(i);
                    int week = object.optInt("week");
                    if (week == 1) {

                        result.append(getString(R.string.monday));
                        result.append(",");
                    } else if (week == 2) {

                        result.append(getString(R.string.tuesday));
                        result.append(",");
                    } else if (week == 3) {

                        result.append(getString(R.string.wednesday));
                        result.append(",");
                    } else if (week == 4) {

                        result.append(getString(R.string.thursday));
                        result.append(",");
                    } else if (week == 5) {

                        result.append(getString(R.string.friday));
                        result.append(",");
                    } else if (week == 6) {

                        result.append(getString(R.string.saturday));
                        result.append(",");
                    } else if (week == 7) {

                        result.append(getString(R.string.sunday));
                        result.append(",");
                    }
                }
                binding.tvLoop.setText(result.substring(0, result.length() - 1));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void onNavigationClick(View view) {

        finish();
    }

    /**
     * 检查确定
     */
    private void checkAndConfirm() {

        String executeCommand = binding.tvExecuteCommand.getText().toString();
        String executionTime = binding.tvExecutionTime.getText().toString();

        // The checks run in order, and the first one that fails shows its toast and stops. The
        // confirm dialog appears only when all four pass.
        if (TextUtils.isEmpty(executeCommand)) {

            showToastShort(getString(R.string.please_choose_to_execute_the_command));
        } else if (TextUtils.isEmpty(executionTime)) {

            showToastShort(getString(R.string.please_select_the_execution_time));
        } else if (loopMode == -1) {

            showToastShort(getString(R.string.please_select_the_loop_condition));
        } else if (remoteControlBeans == null || remoteControlBeans.size() == 0) {

            showToastShort(getString(R.string.please_select_the_air_conditioner_to_be_executed));
        } else {

            CommonDialog dialog = new CommonDialog(this);
            dialog.setTitle(getString(R.string.reminder));
            dialog.setContent(getString(R.string.are_you_sure_you_want_to_add_it));
            dialog.setConfirmListener(new CommonDialog.ConfirmListener() {
                @Override
                public void confirmDialog() {

                    // The command and time are captured when save is tapped, not when the dialog
                    // is confirmed.
                    submitTimer(executeCommand, executionTime);
                }
            });
            new XPopup.Builder(this).asCustom(dialog).show();
        }
    }

    /**
     * 提交空调定时
     */
    private void submitTimer(String executeCommand, String executionTime) {

        try {

            JSONObject object = new JSONObject();
            object.put("appFamilyId", accountFamilyBean.getAppFamilyId());
            object.put("masterDeviceId", electricBean.getElectricId());
            // currentStatus is always 1, and timeStamp is the device clock in milliseconds at the
            // moment of submission.
            object.put("currentStatus", 1);
            object.put("timeStamp", System.currentTimeMillis());

            // status is 1 for "turn on" and 0 for "turn off". It is matched against the same
            // strings used to fill executeCommands.
            if (executeCommand.equals(getString(R.string.turn_on_the_air_conditioning))) {
                object.put("status", 1);
            } else if (executeCommand.equals(getString(R.string.turn_off_the_air_conditioning))) {

                object.put("status", 0);
            }

            object.put("time", executionTime);
            object.put("period", loopMode);
            // loopWeeks is sent as raw text under weekName. org.json's put with a null value
            // removes the key, so weekName is left out while loopWeeks is null.
            object.put("weekName", loopWeeks);

            int num = remoteControlBeans.size();
            // num always equals the length of taskSubList.
            object.put("num", num);

            JSONArray jsonArray = new JSONArray();
            // Adds one entry per remote, each with its appElectricId and electricId.
            for (AirConditionRemoteControlBean remoteControlBean : remoteControlBeans) {

                JSONObject jsonObject = new JSONObject();
                jsonObject.put("appElectricId", remoteControlBean.getAppElectricId());
                jsonObject.put("electricId", remoteControlBean.getElectricId());
                jsonArray.put(jsonObject);
            }

            object.put("taskSubList", jsonArray);

            presenter.addAirTimer(object.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void addAirTimerSuccess() {

        // Posts a refresh event so any subscriber to it can reload, then closes the screen.
        AirConditionControllerTimingRefreshEvent event = new AirConditionControllerTimingRefreshEvent();
        EventBus.getDefault().post(event);

        finish();
    }
}
