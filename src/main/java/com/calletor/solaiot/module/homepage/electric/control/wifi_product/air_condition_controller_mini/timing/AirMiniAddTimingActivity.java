/*
 * Collects a scheduled on/off task for a set of air conditioners and submits it through the
 * presenter. Intent extras supply the family, the controller device and the target remotes.
 * Separate pickers fill the command, time and loop fields, and each click stream is throttled.
 * Saving validates those fields, asks for confirmation, builds a JSON body in postTimer and passes
 * it to the presenter's addAirTimer. On success the screen posts a refresh event on the default
 * EventBus and closes. loopType and weekName are shared by the loop dialog, the loop label and the
 * request body.
 */
package com.calletor.solaiot.module.homepage.electric.control.wifi_product.air_condition_controller_mini.timing;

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

public class AirMiniAddTimingActivity extends BaseMvpActivity<AirMiniAddTimingContract.View, AirMiniAddTimingContract.Presenter>
        implements AirMiniAddTimingContract.View {

    /**
     * Assigned in setLayoutView. Every other view access in this class goes through it.
     */
    public ActivityAirMiniAddTimingBinding binding;

    /**
     * accountFamily and electric are read only in postTimer, where they supply appFamilyId and
     * masterDeviceId.
     */
    public AccountFamilyBean accountFamily;
    public RoomBean room;
    public ElectricBean electric;
    /**
     * The air conditioners the timer will drive. The first entry supplies the name and room
     * labels, and the whole list supplies the request's count and ids. It is null if the extra is
     * absent, which is why initView and validateAndConfirm check it.
     */
    public List<AirConditionRemoteControlBean> remoteControlList;

    /**
     * Holds exactly two entries, built in initData. Their content text is matched against the
     * displayed command, both to preselect a picker row and to choose the status value in
     * postTimer.
     */
    public List<AirConditionControllerExecuteCommandBean> commandList;

    // 1--每天  2--单次  3--一周的哪几天
    public int loopType = -1;
    // 循环条件
    public String weekName;

    @Override
    public View setLayoutView() {
        binding = ActivityAirMiniAddTimingBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // The extra keys must match the ones the launching screen uses, or these fields stay null.
        accountFamily = intent.getParcelableExtra("account_family_bean");
        room = intent.getParcelableExtra("room_bean");
        electric = intent.getParcelableExtra("electric_bean");
        remoteControlList = intent.getParcelableArrayListExtra("AirConditionRemoteControlBeanList");

        // The labels come from the same string resources that postTimer compares against, so a
        // chosen label maps back to an on or off status.
        commandList = new ArrayList<>();
        commandList.add(new AirConditionControllerExecuteCommandBean(getString(R.string.turn_on_the_air_conditioning)));
        commandList.add(new AirConditionControllerExecuteCommandBean(getString(R.string.turn_off_the_air_conditioning)));
    }

    @Override
    public void initToolBar() {
        // Navigating back closes the screen without saving anything.
        binding.title.toolbar.setNavigationOnClickListener(view -> finish());

        binding.title.toolbarTitle.setText(getString(R.string.add_timing));
        // The subtitle doubles as the save button; initSaveClick subscribes to its clicks.
        binding.title.toolbarSubtitle.setText(getString(R.string.common_save));
    }

    @Override
    public void initView() {
        // Only the first remote's name and room are shown, even when the list holds several.
        if (remoteControlList != null && remoteControlList.size() != 0) {
            binding.tvElectricName.setText(remoteControlList.get(0).getElectricName());
            binding.tvElectricRoom.setText(remoteControlList.get(0).getRoomName());
        }
    }

    /**
     * Nothing is fetched here; every input arrives through the intent.
     */
    @Override
    public void loadData() {

    }

    @Override
    public void initListener() {
        initCommandClick();
        initExecutionTimeClick();
        initLoopClick();
        initSaveClick();
    }


    /**
     * 选择需要执行的命令
     */
    private void initCommandClick(){
        // throttleFirst passes the first click and drops any others within the next second, so a
        // double tap opens only one picker.
        RxView.clicks(binding.layoutExecuteCommand)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Stays 0, the first command, when nothing has been chosen yet. The two
                        // labels differ, so at most one row matches.
                        int currentItem = 0;

                        // 初始化当前选择的条目
                        for (int i = 0; i < commandList.size(); i++) {
                            if (commandList.get(i).getContent().equals(binding.tvExecuteCommand.getText().toString())){
                                currentItem = i;
                            }
                        }

                        MyOptionPicker picker = new MyOptionPicker(AirMiniAddTimingActivity.this);
                        picker.setTitle(getString(R.string.execute_command));
                        picker.setData(commandList);
                        picker.setOnOptionPickedListener(new OnOptionPickedListener() {
                            @Override
                            public void onOptionPicked(int position, Object item) {
                                // position indexes commandList directly because the picker was
                                // given that same list.
                                binding.tvExecuteCommand.setText(commandList.get(position).getContent());
                            }
                        });
                        picker.setDefaultPosition(currentItem);
                        picker.show();

                    }
                });
    }

    /**
     * 执行时间
     */
    private void initExecutionTimeClick(){
        RxView.clicks(binding.layoutExecutionTime)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Defaults to 09:00 when no time has been chosen. Otherwise the "HH:mm"
                        // text written by onTimePicked is split back into numbers, so "07:30"
                        // gives 7 and 30.
                        int currentHour = 9;
                        int currentMinute = 0;

                        if (!TextUtils.isEmpty(binding.tvExecutionTime.getText().toString())){
                            currentHour = Integer.parseInt(binding.tvExecutionTime.getText().toString().split(":")[0]);
                            currentMinute = Integer.parseInt(binding.tvExecutionTime.getText().toString().split(":")[1]);
                        }

                        TimePicker picker = new TimePicker(AirMiniAddTimingActivity.this);
                        picker.setBodyWidth(200);
                        picker.setTitle(getString(R.string.execution_time));
                        picker.getWheelLayout().setTimeLabel(getString(R.string.hour),getString(R.string.minute_single),getString(R.string.second));
                        // Seconds are fixed at 0 and are never stored.
                        picker.getWheelLayout().setDefaultValue(TimeEntity.target(currentHour, currentMinute, 0));
                        picker.setOnTimePickedListener(new OnTimePickedListener() {
                            @Override
                            public void onTimePicked(int hour, int minute, int second) {
                                // Both fields are zero-padded, so hour 7 and minute 5 become
                                // "07:05". This is the form parsed above and sent as "time".
                                binding.tvExecutionTime.setText(String.format(Locale.US, "%s:%s", String.format(Locale.US, "%02d", hour),String.format(Locale.US, "%02d", minute)));
                            }
                        });
                        picker.show();
                    }
                });
    }

    /**
     * 循环条件
     */
    private void initLoopClick(){
        RxView.clicks(binding.layoutLoop)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The dialog is handed the current loopType and weekName so it can reopen
                        // with the previous choice. Its select callback overwrites both and
                        // refreshes the label.
                        AirConditionControllerTimingLoopDialog loopDialog = new AirConditionControllerTimingLoopDialog(AirMiniAddTimingActivity.this,loopType,weekName);
                        loopDialog.setOnSelect(new AirConditionControllerTimingLoopDialog.OnSelect() {
                            @Override
                            public void select(int type, String week) {
                                loopType = type;
                                weekName = week;
                                showLoopText();
                            }
                        });
                        new XPopup.Builder(AirMiniAddTimingActivity.this)
                                .asCustom(loopDialog)
                                .show();
                    }
                });
    }

    /**
     * Converts loopType into label text; any other value, such as the initial -1, leaves the label
     * unchanged. For type 3, weekName is parsed as a JSON array of objects whose integer "week"
     * runs from 1 (Monday) to 7 (Sunday). Each matching day name is appended with a trailing
     * comma, so [{"week":1},{"week":3}] becomes "Monday,Wednesday,", and the last comma is then
     * cut off. Entries outside 1 to 7 are skipped.
     */
    private void showLoopText(){
        try {
            if (loopType == 2){
                // 单次
                binding.tvLoop.setText(getString(R.string.only_once));
            } else if (loopType == 1){
                // 每天
                binding.tvLoop.setText(getString(R.string.every_day));
            } else if (loopType == 3){
                // 每周的某几天
                StringBuilder weekText = new StringBuilder();
                JSONArray loopArray = new JSONArray(weekName);
                for (int i = 0; i < loopArray.length(); i++) {
                    if (loopArray.optJSONObject(i).optInt("week") == 1){
                        weekText.append(getString(R.string.monday));
                        weekText.append(",");
                    } else if (loopArray.optJSONObject(i).optInt("week") == 2){
                        weekText.append(getString(R.string.tuesday));
                        weekText.append(",");
                    } else if (loopArray.optJSONObject(i).optInt("week") == 3){
                        weekText.append(getString(R.string.wednesday));
                        weekText.append(",");
                    } else if (loopArray.optJSONObject(i).optInt("week") == 4){
                        weekText.append(getString(R.string.thursday));
                        weekText.append(",");
                    } else if (loopArray.optJSONObject(i).optInt("week") == 5){
                        weekText.append(getString(R.string.friday));
                        weekText.append(",");
                    } else if (loopArray.optJSONObject(i).optInt("week") == 6){
                        weekText.append(getString(R.string.saturday));
                        weekText.append(",");
                    } else if (loopArray.optJSONObject(i).optInt("week") == 7){
                        weekText.append(getString(R.string.sunday));
                        weekText.append(",");
                    }
                }

                // Drops the final comma left by the loop.
                binding.tvLoop.setText(weekText.substring(0,weekText.length()-1));
            }
        } catch (JSONException e) {
            // A parse failure is only printed, and the label keeps its previous text.
            e.printStackTrace();
        }
    }

    /**
     * 保存事件
     */
    private void initSaveClick(){
        // Save clicks are throttled to one per second, so a quick double tap opens only one
        // confirmation dialog.
        RxView.clicks(binding.title.toolbarSubtitle)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // 校验信息后保存
                        validateAndConfirm();
                    }
                });
    }

    /**
     * 校验信息后确定保存
     */
    private void validateAndConfirm() {
        // Validation runs in a fixed order (command, time, loop, targets) and stops at the first
        // failure with a toast. The request is sent only from the confirm button of the dialog
        // shown after all four checks pass.
        String command = binding.tvExecuteCommand.getText().toString();
        String time = binding.tvExecutionTime.getText().toString();

        if (TextUtils.isEmpty(command)){
            showToastShort(getString(R.string.please_choose_to_execute_the_command));
            return;
        }

        if (TextUtils.isEmpty(time)){
            showToastShort(getString(R.string.please_select_the_execution_time));
            return;
        }

        // -1 is the initial value and means no loop condition has been picked yet.
        if (loopType == -1){
            showToastShort(getString(R.string.please_select_the_loop_condition));
            return;
        }

        if (remoteControlList == null || remoteControlList.size() == 0){
            showToastShort(getString(R.string.please_select_the_air_conditioner_to_be_executed));
            return;
        }

        CommonDialog dialog = new CommonDialog(AirMiniAddTimingActivity.this);
        dialog.setTitle(getString(R.string.reminder));
        dialog.setContent(getString(R.string.are_you_sure_you_want_to_add_it));
        dialog.setConfirmListener(new CommonDialog.ConfirmListener() {
            @Override
            public void confirmDialog() {
                // Posts the command and time that were read when validation ran.
                postTimer(command,time);
            }
        });
        new XPopup.Builder(AirMiniAddTimingActivity.this)
                .asCustom(dialog)
                .show();
    }

    /**
     * 提交定时器
     * @param command 执行命令
     * @param time 具体时间
     */
    private void postTimer(String command,String time){
        // Builds the request body. currentStatus is always 1, and timeStamp is the current epoch
        // time in milliseconds. status is 1 for the "turn on" label and 0 for "turn off"; if the
        // text matches neither, no status key is written. period carries loopType, and weekName
        // goes in as its raw JSON string rather than a nested array.
        try {
            JSONObject object = new JSONObject();
            object.put("appFamilyId",accountFamily.getAppFamilyId());
            object.put("masterDeviceId",electric.getElectricId());
            object.put("currentStatus",1);
            object.put("timeStamp",System.currentTimeMillis());
            if (command.equals(getString(R.string.turn_on_the_air_conditioning))){
                // 开机 0--关机 1--开机
                object.put("status",1);
            } else if (command.equals(getString(R.string.turn_off_the_air_conditioning))){
                object.put("status",0);
            }
            object.put("time",time);
            object.put("period",loopType);
            object.put("weekName",weekName);
            // num always equals the number of entries placed in taskSubList below.
            object.put("num",remoteControlList.size());
            JSONArray array = new JSONArray();
            // Each target contributes its appElectricId and electricId, in list order.
            for (AirConditionRemoteControlBean remoteControlBean : remoteControlList){
                JSONObject o = new JSONObject();
                o.put("appElectricId",remoteControlBean.getAppElectricId());
                o.put("electricId",remoteControlBean.getElectricId());
                array.put(o);
            }
            object.put("taskSubList",array);

            // The object is sent as one JSON string. The presenter makes the call and reports back
            // through addAirTimerSuccess.
            presenter.addAirTimer(object.toString());
        } catch (JSONException e) {
            // On a JSON error the trace is printed and no request is sent.
            e.printStackTrace();
        }
    }

    @Override
    public AirMiniAddTimingContract.View createView() {
        // The activity serves as its own view in the MVP pairing.
        return this;
    }

    @Override
    public AirMiniAddTimingContract.Presenter createPresenter() {
        return new AirMiniAddTimingPresenter();
    }

    @Override
    public void addAirTimerSuccess() {
        // Subscribers to this event on the default bus are notified before the screen closes.
        AirConditionControllerTimingRefreshEvent event = new AirConditionControllerTimingRefreshEvent();
        EventBus.getDefault().post(event);
        finish();
    }
}
