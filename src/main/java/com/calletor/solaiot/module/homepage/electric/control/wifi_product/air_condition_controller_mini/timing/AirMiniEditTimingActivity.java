/*
 * Edits one existing air-conditioner controller timer. initUi fills the command, time, loop and
 * target air conditioner from the timer passed in the intent. Three pickers let the user change
 * the command, the time and the loop, and the toolbar subtitle acts as the save button. Saving
 * checks the fields, asks for confirmation, builds a JSON body and hands it to the presenter. On
 * success the presenter calls updateAirTimerSuccess, which posts a refresh event and closes the
 * screen. period, weekName and remoteControlList are shared state, set by initUi or the loop
 * dialog and read at save time, while the command and time live only in their TextViews.
 */
package com.calletor.solaiot.module.homepage.electric.control.wifi_product.air_condition_controller_mini.timing;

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
import com.calletor.solaiot.widget.picker.MyOptionPicker;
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

public class AirMiniEditTimingActivity extends BaseMvpActivity<AirMiniEditTimingContract.View, AirMiniEditTimingContract.Presenter>
        implements AirMiniEditTimingContract.View {

    /**
     * Created in setLayoutView; every view in this screen is reached through it.
     */
    public ActivityAirMiniEditTimingBinding binding;
    public AccountFamilyBean accountFamily;
    public RoomBean room;
    public AirConditionControllerTimingBean timingBean;
    /**
     * Always two entries in this order, turn on then turn off; picker positions index into it, and
     * submitUpdate maps the chosen text back to status 1 or 0 by string comparison.
     */
    public List<AirConditionControllerExecuteCommandBean> commandList;
    /**
     * -1 means no loop chosen, and confirmSave refuses to save in that state; 1 is shown as every
     * day, 2 as only once and 3 as selected weekdays.
     */
    public int period = -1;
    /**
     * JSON array text of objects with a "week" number from 1 (Monday) to 7 (Sunday); it is parsed
     * only when period is 3 and is sent to the server unchanged.
     */
    public String weekName;
    public ElectricBean electric;

    /**
     * Set only from the timer in initUi and never changed on this screen, so saving requires the
     * timer to already hold at least one air conditioner.
     */
    public List<AirConditionRemoteControlBean> remoteControlList;

    @Override
    public void initData() {
        // The extra keys must match the ones the launching screen used, otherwise these fields
        // stay null.
        Intent intent = getIntent();
        accountFamily = intent.getParcelableExtra("account_family_bean");
        room = intent.getParcelableExtra("room_bean");
        electric = intent.getParcelableExtra("electric_bean");
        timingBean = intent.getParcelableExtra("airConditionControllerTimingBean");
        commandList = new ArrayList<>();
        commandList.add(new AirConditionControllerExecuteCommandBean(getString(R.string.turn_on_the_air_conditioning)));
        commandList.add(new AirConditionControllerExecuteCommandBean(getString(R.string.turn_off_the_air_conditioning)));
    }

    @Override
    public void initListener() {
        //设置执行命令点击事件
        setupCommandPicker();

        //设置执行时间点击事件
        setupTimePicker();

        //设置循环点击事件
        setupLoopDialog();

        //设置保存按钮的点击事件
        setupSaveClick();
    }

    @Override
    public void initToolBar() {
        // The back arrow closes the screen without saving anything.
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.modify_timing));
        // This subtitle is the save button; its click is wired in setupSaveClick.
        binding.title.toolbarSubtitle.setText(getString(R.string.common_save));
    }

    @Override
    public void initView() {
        //初始化UI
        initUi();
    }

    @Override
    public void loadData() {
    }

    @Override
    public View setLayoutView() {
        binding = ActivityAirMiniEditTimingBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public AirMiniEditTimingContract.View createView() {
        return this;
    }

    @Override
    public AirMiniEditTimingContract.Presenter createPresenter() {
        return new AirMiniEditTimingPresenter();
    }

    /**
     * Posts the refresh event for any subscriber that shows timers, then closes this screen.
     */
    @Override
    public void updateAirTimerSuccess() {
        AirConditionControllerTimingRefreshEvent refreshEvent = new AirConditionControllerTimingRefreshEvent();
        EventBus.getDefault().post(refreshEvent);
        finish();
    }

    /**
     * 设置执行命令点击事件的监听
     */
    private void setupCommandPicker() {
        // throttleFirst drops clicks for one second after the first one, so a quick double tap
        // opens only one picker.
        RxView.clicks(binding.layoutExecuteCommand)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Preselects the entry whose text matches the current label; if nothing
                        // matches, position stays 0 (turn on). The loop does not break, so the
                        // last match wins.
                        int position = 0;
                        for (int i = 0; i < commandList.size(); i++) {
                            if (commandList.get(i).getContent().equals(binding.tvExecuteCommand.getText().toString())) {
                                position = i;
                            }
                        }
                        MyOptionPicker picker = new MyOptionPicker(AirMiniEditTimingActivity.this);
                        picker.setTitle(getString(R.string.execute_command));
                        picker.setData(commandList);
                        picker.setOnOptionPickedListener(new OnOptionPickedListener() {
                            @Override
                            public void onOptionPicked(int position, Object item) {
                                // This position is the picker's own parameter and shadows the
                                // outer one; the label text set here is what confirmSave later
                                // reads.
                                binding.tvExecuteCommand.setText(commandList.get(position).getContent());
                            }
                        });
                        picker.setDefaultPosition(position);
                        picker.show();
                    }
                });
    }

    /**
     * 设置执行时间点击事件的监听
     */
    private void setupTimePicker() {
        RxView.clicks(binding.layoutExecutionTime)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Reads the "HH:mm" label, so "07:30" gives hour 7 and minute 30; an empty
                        // label falls back to 09:00.
                        int hour = !TextUtils.isEmpty(binding.tvExecutionTime.getText().toString()) ? Integer.parseInt(binding.tvExecutionTime.getText().toString().split(":")[0]) : 9;
                        int minute = !TextUtils.isEmpty(binding.tvExecutionTime.getText().toString()) ? Integer.parseInt(binding.tvExecutionTime.getText().toString().split(":")[1]) : 0;
                        TimePicker picker = new TimePicker(AirMiniEditTimingActivity.this);
                        picker.setBodyWidth(200);
                        picker.setTitle(getString(R.string.execution_time));
                        picker.getWheelLayout().setTimeLabel(getString(R.string.hour), getString(R.string.minute_single), getString(R.string.second));
                        picker.getWheelLayout().setDefaultValue(TimeEntity.target(hour, minute, 0));
                        picker.setOnTimePickedListener(new OnTimePickedListener() {
                            @Override
                            public void onTimePicked(int hour, int minute, int second) {
                                // Zero-pads both parts, so hour 7 and minute 5 become "07:05", the
                                // same form the parser above and the server "time" field use.
                                binding.tvExecutionTime.setText(String.format("%s:%s",
                                        String.format(Locale.US, "%02d", hour),
                                        String.format(Locale.US, "%02d", minute)));
                            }
                        });
                        picker.show();
                    }
                });
    }

    /**
     * 设置循环点击事件的监听
     */
    private void setupLoopDialog() {
        RxView.clicks(binding.layoutLoop)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The current period and weekName are passed in so the dialog can
                        // preselect them.
                        AirConditionControllerTimingLoopDialog loopDialog = new AirConditionControllerTimingLoopDialog(AirMiniEditTimingActivity.this, period, weekName);
                        loopDialog.setOnSelect(new AirConditionControllerTimingLoopDialog.OnSelect() {
                            @Override
                            public void select(int period, String weekName) {
                                // Stores the choice first so confirmSave and submitUpdate see it
                                // even if the label code below throws.
                                AirMiniEditTimingActivity.this.period = period;
                                AirMiniEditTimingActivity.this.weekName = weekName;

                                try {
                                    if (period == 2) {
                                        binding.tvLoop.setText(getString(R.string.only_once));
                                    } else if (period == 1) {
                                        binding.tvLoop.setText(getString(R.string.every_day));
                                    } else if (period == 3) {
                                        StringBuilder sb = new StringBuilder();
                                        // Builds a comma-joined weekday label; week numbers
                                        // outside 1 to 7 add nothing.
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

                                        // Drops the trailing comma, e.g. [{"week":1},{"week":3}]
                                        // builds "Monday,Wednesday," and shows "Monday,Wednesday".
                                        binding.tvLoop.setText(sb.substring(0, sb.length() - 1));
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                        new XPopup.Builder(AirMiniEditTimingActivity.this).asCustom(loopDialog).show();
                    }
                });
    }

    /**
     * 设置保存按钮的点击事件
     */
    private void setupSaveClick() {
        RxView.clicks(binding.title.toolbarSubtitle)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        confirmSave();
                    }
                });
    }

    /**
     * 保存确认
     */
    private void confirmSave() {
        // The TextViews are the only store of the chosen command and time, so they are read back
        // here.
        final String command = binding.tvExecuteCommand.getText().toString();
        final String time = binding.tvExecutionTime.getText().toString();

        // Checks run in order, and only the first missing item is reported in a toast.
        if (TextUtils.isEmpty(command)) {
            showToastShort(getString(R.string.please_choose_to_execute_the_command));
        } else if (TextUtils.isEmpty(time)) {
            showToastShort(getString(R.string.please_select_the_execution_time));
        } else if (period == -1) {
            showToastShort(getString(R.string.please_select_the_loop_condition));
        } else if (remoteControlList == null || remoteControlList.size() == 0) {
            showToastShort(getString(R.string.please_select_the_air_conditioner_to_be_executed));
        } else {
            // The request is sent only when the user confirms; dismissing the dialog sends
            // nothing.
            CommonDialog commonDialog = new CommonDialog(AirMiniEditTimingActivity.this);
            commonDialog.setTitle(getString(R.string.reminder));
            commonDialog.setContent(getString(R.string.are_you_sure_you_want_to_make_changes));
            commonDialog.setConfirmListener(new CommonDialog.ConfirmListener() {
                @Override
                public void confirmDialog() {
                    submitUpdate(command, time);
                }
            });
            new XPopup.Builder(AirMiniEditTimingActivity.this)
                    .asCustom(commonDialog)
                    .show();
        }
    }

    /**
     * 提交定时修改
     */
    private void submitUpdate(String command, String time) {
        try {
            JSONObject json = new JSONObject();
            // taskTimerId selects which existing timer the server updates.
            json.put("taskTimerId", timingBean.getTaskTimerId());
            json.put("appFamilyId", accountFamily.getAppFamilyId());
            json.put("masterDeviceId", electric.getElectricId());
            // currentStatus is always sent as 1, and timeStamp is the current time in
            // milliseconds.
            json.put("currentStatus", 1);
            json.put("timeStamp", System.currentTimeMillis());
            // If the text matches neither command string, no status field is sent; labels set by
            // this screen always match one of them.
            if (command.equals(getString(R.string.turn_on_the_air_conditioning))) {
                json.put("status", 1);
            } else if (command.equals(getString(R.string.turn_off_the_air_conditioning))) {
                json.put("status", 0);
            }
            json.put("time", time);
            json.put("period", period);
            json.put("weekName", weekName);
            // num always equals the number of entries in taskSubList below.
            json.put("num", remoteControlList.size());

            JSONArray taskSubListArray = new JSONArray();
            // One sub-task per air conditioner, carrying both of its ids.
            for (AirConditionRemoteControlBean remoteControlBean : remoteControlList) {
                JSONObject object = new JSONObject();
                object.put("appElectricId", remoteControlBean.getAppElectricId());
                object.put("electricId", remoteControlBean.getElectricId());
                taskSubListArray.put(object);
            }
            json.put("taskSubList", taskSubListArray);
            // On JSONException the error is only printed and no request is made.
            presenter.updateAirTimer(json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化Ui
     */
    private void initUi() {
        // With no timer in the intent every field stays empty and period stays -1, so saving is
        // blocked.
        if (timingBean != null) {
            // airStatus 1 shows turn on and 0 shows turn off; any other value leaves the command
            // empty.
            if (timingBean.getAirStatus() == 1) {
                binding.tvExecuteCommand.setText(getString(R.string.turn_on_the_air_conditioning));
            } else if (timingBean.getAirStatus() == 0) {
                binding.tvExecuteCommand.setText(getString(R.string.turn_off_the_air_conditioning));
            }
            binding.tvExecutionTime.setText(timingBean.getExecuteTime());

            try {
                // Copying period and weekName here means an untouched loop is sent back unchanged
                // on save.
                period = timingBean.getPeriod();
                weekName = timingBean.getWeekName();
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

                    binding.tvLoop.setText(sb.substring(0, sb.length() - 1));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Only the first air conditioner's name and room are shown, but the whole list is sent
            // on save.
            remoteControlList = timingBean.getAirConditionRemoteControlBeanList();
            if (remoteControlList != null && remoteControlList.size() != 0) {
                binding.tvElectricName.setText(remoteControlList.get(0).getElectricName());
                binding.tvElectricRoom.setText(remoteControlList.get(0).getRoomName());
            }
        }
    }
}
