/*
 * Lets the user build an air-conditioner timer from an on or off command, an HH:mm execution time,
 * a loop condition and a list of controllers, then sends it as one JSON string to the presenter.
 * Each setting is edited through a throttled click that opens a picker or dialog and writes the
 * result back into a TextView or a field. The controller list comes back from
 * SelectAirConditionControllerActivity under request code 100. Save reads those same TextViews and
 * fields, checks them in turn, asks for confirmation and calls buildAndSubmitTiming. On success
 * the presenter calls addAirTimerSuccess, which posts a refresh event and closes the screen.
 */
package com.calletor.solaiot.module.homepage.electric.control.wifi_product.air_condition_controller.timing;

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
import com.calletor.solaiot.widget.picker.MyOptionPicker;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.github.gzuliyujiang.wheelpicker.TimePicker;
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @function 新增定时器
 */

public class AirConditionAddTimingActivity extends BaseMvpActivity<AirConditionAddTimingContract.View, AirConditionAddTimingContract.Presenter> implements AirConditionAddTimingContract.View {

    private ActivityAirConditionAddTimingBinding binding;

    private AccountFamilyBean accountFamilyBean;
    private RoomBean roomBean;
    private ElectricBean electricBean;
    /**
     * The two choices shown by the command picker. buildAndSubmitTiming compares the command text
     * against these same localized strings to set status, so the two must stay in step.
     */
    private List<AirConditionControllerExecuteCommandBean> executeCommands;
    /**
     * Controllers the timer acts on. The selection screen's result replaces this list as a whole,
     * and Save requires it to be non-empty.
     */
    private List<AirConditionRemoteControlBean> remoteControlBeans;
    private AirConditionPerformedListAdapter performedAdapter;

    //循环条件
    private int loopPeriod = -1;
    //星期选择
    private String weekName;

    @Override
    public AirConditionAddTimingContract.View createView() {
        return this;
    }

    @Override
    public AirConditionAddTimingContract.Presenter createPresenter() {
        return new AirConditionAddTimingPresenter();
    }

    @Override
    public View setLayoutView() {
        binding = ActivityAirConditionAddTimingBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        Intent commonIntent = getIntent();
        // All three extras are passed on to the controller selection screen. accountFamilyBean and
        // electricBean also supply the family id and device id in the request.
        accountFamilyBean = commonIntent.getParcelableExtra("account_family_bean");
        roomBean = commonIntent.getParcelableExtra("room_bean");
        electricBean = commonIntent.getParcelableExtra("electric_bean");

        remoteControlBeans = new ArrayList<>();
        executeCommands = new ArrayList<>();
        // Open is added first and close second, so picker position 0 means on and position 1 means
        // off.
        AirConditionControllerExecuteCommandBean executeCommandOpen = new AirConditionControllerExecuteCommandBean(getString(R.string.turn_on_the_air_conditioning));
        executeCommands.add(executeCommandOpen);
        AirConditionControllerExecuteCommandBean executeCommandClose = new AirConditionControllerExecuteCommandBean(getString(R.string.turn_off_the_air_conditioning));
        executeCommands.add(executeCommandClose);
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener((v) -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.add_timing));
        binding.title.toolbarSubtitle.setText(getString(R.string.common_save));
    }

    @Override
    public void initListener() {
        initExecuteCommandListener();
        initExecutionTimeListener();
        initLoopListener();
        initAddCommandListener();
        initPerformedItemListener();
        initSaveListener();
    }

    @Override
    public void initView() {
        // The adapter starts empty and is filled only in onActivityResult.
        performedAdapter = new AirConditionPerformedListAdapter(R.layout.adapter_air_condition_performed_list);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        binding.recyclerViewAirPerformedList.setLayoutManager(manager);
        binding.recyclerViewAirPerformedList.setAdapter(performedAdapter);
    }

    /**
     * Nothing is fetched here, because a new timer starts blank and every value comes from user
     * input.
     */
    @Override
    public void loadData() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 is the one used by initAddCommandListener. The returned list replaces
        // the previous selection rather than merging with it, and a result with no data leaves the
        // current list in place.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            if (data != null) {
                remoteControlBeans = data.getParcelableArrayListExtra("air_condition_remote_control_bean_list");
                performedAdapter.setNewInstance(remoteControlBeans);
            }
        }
    }

    /**
     * @function 选择执行命令
     */
    private void initExecuteCommandListener() {
        // throttleFirst passes the first click and ignores further clicks for one second, so a
        // double tap opens only one picker. The other click handlers use the same pattern.
        RxView.clicks(binding.layoutExecuteCommand)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe((v) -> {
                    // Preselects the command currently shown. If the TextView is empty or matches
                    // nothing, position stays 0 (turn on); if several texts match, the last match
                    // wins.
                    int position = 0;
                    for (int index = 0; index < executeCommands.size(); index++) {
                        if (executeCommands.get(index).getContent().equals(binding.tvExecuteCommand.getText().toString())) {
                            position = index;
                        }
                    }
                    MyOptionPicker picker = new MyOptionPicker(this);
                    picker.setTitle(getString(R.string.execute_command));
                    picker.setData(executeCommands);
                    // The picked index is mapped back through executeCommands, so the TextView
                    // gets one of the exact strings buildAndSubmitTiming recognises.
                    picker.setOnOptionPickedListener((pos, item) ->
                            binding.tvExecuteCommand.setText(executeCommands.get(pos).getContent()));
                    picker.setDefaultPosition(position);
                    picker.show();
                });
    }

    /**
     * @function 执行时间
     */
    private void initExecutionTimeListener() {
        RxView.clicks(binding.layoutExecutionTime)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe((v) -> {
                    // Once set, the TextView holds HH:mm, so splitting on the colon gives hour and
                    // minute; for example, "07:30" gives 7 and 30. While the TextView is empty,
                    // the picker opens at 09:00.
                    final int hour = !TextUtils.isEmpty(binding.tvExecutionTime.getText().toString()) ? Integer.parseInt(binding.tvExecutionTime.getText().toString().split(":")[0]) : 9;
                    final int minute = !TextUtils.isEmpty(binding.tvExecutionTime.getText().toString()) ? Integer.parseInt(binding.tvExecutionTime.getText().toString().split(":")[1]) : 0;
                    TimePicker picker = new TimePicker(this);
                    picker.setBodyWidth(200);
                    picker.setTitle(getString(R.string.execution_time));
                    picker.getWheelLayout().setTimeLabel(
                            getString(R.string.hour),
                            getString(R.string.minute_single),
                            getString(R.string.second)
                    );
                    picker.getWheelLayout().setDefaultValue(TimeEntity.target(hour, minute, 0));
                    // Both parts are zero-padded with Locale.US so the digits stay ASCII on any
                    // device locale; for example, 7 and 5 become "07:05". The seconds wheel value
                    // is dropped.
                    picker.setOnTimePickedListener((pickHour, pickerMinute, second) -> binding.tvExecutionTime.setText(String.format("%s:%s",
                            String.format(Locale.US, "%02d", pickHour),
                            String.format(Locale.US, "%02d", pickerMinute)
                    )));
                    picker.show();
                });
    }

    /**
     * @function 循环条件
     */
    private void initLoopListener() {
        RxView.clicks(binding.layoutLoop)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe((v) -> {
                    // The dialog receives the current period and weekName so it can reopen on the
                    // earlier choice. Its callback stores both fields before updateLoopText reads
                    // them.
                    AirConditionControllerTimingLoopDialog dialog = new AirConditionControllerTimingLoopDialog(this, loopPeriod, weekName);
                    dialog.setOnSelect((week, weekName) -> {
                        AirConditionAddTimingActivity.this.loopPeriod = week;
                        AirConditionAddTimingActivity.this.weekName = weekName;
                        updateLoopText();
                    });
                    new XPopup.Builder(this).asCustom(dialog).show();
                });
    }

    /**
     * @function 增加指令
     */
    private void initAddCommandListener() {
        RxView.clicks(binding.imageAddJustExecute)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe((v) -> {
                    Intent intent = new Intent(this, SelectAirConditionControllerActivity.class);
                    intent.putExtra("account_family_bean", accountFamilyBean);
                    intent.putExtra("room_bean", roomBean);
                    intent.putExtra("electric_bean", electricBean);
                    // Passing the current selection hands it to the selection screen. The cast
                    // holds because the list is either created as an ArrayList or comes from
                    // getParcelableArrayListExtra.
                    intent.putParcelableArrayListExtra("air_condition_remote_control_bean_list", (ArrayList<? extends Parcelable>) remoteControlBeans);
                    // The request code must match the check in onActivityResult.
                    startActivityForResult(intent, 100);
                });
    }

    /**
     * @function 删除
     */
    private void initPerformedItemListener() {
        performedAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                CommonDeleteDialog dialog = new CommonDeleteDialog(AirConditionAddTimingActivity.this);
                dialog.setConfirmListener(new CommonDeleteDialog.ConfirmListener() {
                    @Override
                    public void confirm() {
                        // position is the one captured when the row's child view was tapped, and
                        // removeAt drops that row from the adapter.
                        performedAdapter.removeAt(position);
                    }
                });
                new XPopup.Builder(AirConditionAddTimingActivity.this).asCustom(dialog).show();
            }
        });
    }

    /**
     * @function 保存
     */
    private void initSaveListener() {
        RxView.clicks(binding.title.toolbarSubtitle)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe((v) -> {
                    // The checks run in this order: command, time, loop condition, controllers.
                    // The first check that fails shows its prompt and stops the save. loopPeriod
                    // still at -1 means no loop condition has been picked.
                    final String command = binding.tvExecuteCommand.getText().toString();
                    final String time = binding.tvExecutionTime.getText().toString();
                    if (TextUtils.isEmpty(command)) {
                        showToastShort(getString(R.string.please_choose_to_execute_the_command));
                        return;
                    }
                    if (TextUtils.isEmpty(time)) {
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
                    final CommonDialog dialog = new CommonDialog(this);
                    dialog.setTitle(getString(R.string.reminder));
                    dialog.setContent(getString(R.string.are_you_sure_you_want_to_add_it));
                    dialog.setConfirmListener(new CommonDialog.ConfirmListener() {
                        @Override
                        public void confirmDialog() {
                            // Command and time are passed as read when Save was tapped, while
                            // loopPeriod, weekName and the controller list are read from the
                            // fields when the request is built.
                            buildAndSubmitTiming(command, time);
                        }
                    });
                    new XPopup.Builder(AirConditionAddTimingActivity.this).asCustom(dialog).show();
                });
    }

    /**
     * @function 更新循环文本
     */
    private void updateLoopText() {
        // A JSONException can only come from parsing weekName in the weekly case, and it leaves
        // the text unchanged.
        try {
            // Period values map to labels: 1 is every day, 2 is only once, and 3 is a list of
            // weekdays built from weekName. Any other value leaves the text as it was.
            if (loopPeriod == 2) {
                binding.tvLoop.setText(getString(R.string.only_once));
            } else if (loopPeriod == 1) {
                binding.tvLoop.setText(getString(R.string.every_day));
            } else if (loopPeriod == 3) {
                StringBuilder stringBuilder = new StringBuilder();
                // weekName is a JSON array of objects, each with a week number from 1 (Monday) to
                // 7 (Sunday). Any other number is skipped.
                JSONArray jsonArray = new JSONArray(weekName);
                for (int index = 0; index < jsonArray.length(); index++) {
                    switch (jsonArray.optJSONObject(index).optInt("week")) {
                        case 1:
                            stringBuilder.append(getString(R.string.monday));
                            stringBuilder.append(",");
                            break;
                        case 2:
                            stringBuilder.append(getString(R.string.tuesday));
                            stringBuilder.append(",");
                            break;
                        case 3:
                            stringBuilder.append(getString(R.string.wednesday));
                            stringBuilder.append(",");
                            break;
                        case 4:
                            stringBuilder.append(getString(R.string.thursday));
                            stringBuilder.append(",");
                            break;
                        case 5:
                            stringBuilder.append(getString(R.string.friday));
                            stringBuilder.append(",");
                            break;
                        case 6:
                            stringBuilder.append(getString(R.string.saturday));
                            stringBuilder.append(",");
                            break;
                        case 7:
                            stringBuilder.append(getString(R.string.sunday));
                            stringBuilder.append(",");
                            break;
                        default:
                            break;
                    }
                }
                // Every name is followed by a comma, so the last character is cut off. For
                // example, weeks 1 and 3 give "Monday,Wednesday" in the localized names.
                binding.tvLoop.setText(stringBuilder.substring(0, stringBuilder.length() - 1));
            }
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
    }

    /**
     * @param executeCommand 执行指令
     * @param executeTime 执行时间
     * @function 组装并提交定时器
     */
    private void buildAndSubmitTiming(String executeCommand, String executeTime) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("appFamilyId", accountFamilyBean.getAppFamilyId());
            jsonObject.put("masterDeviceId",electricBean.getElectricId());
            // currentStatus is always sent as 1, and timeStamp is the moment of submission in
            // epoch milliseconds.
            jsonObject.put("currentStatus", 1);
            jsonObject.put("timeStamp", System.currentTimeMillis());
            // status follows the command text: 1 for turn on and 0 for turn off. A text that
            // matches neither leaves status out of the request.
            if (executeCommand.equals(getString(R.string.turn_on_the_air_conditioning))) {
                jsonObject.put("status", 1);
            } else if (executeCommand.equals(getString(R.string.turn_off_the_air_conditioning))) {
                jsonObject.put("status", 0);
            }
            jsonObject.put("time", executeTime);
            jsonObject.put("period", loopPeriod);
            // weekName is sent as the JSON-array string the loop dialog produced, not as a nested
            // array.
            jsonObject.put("weekName", weekName);
            // num equals the number of taskSubList entries. For example, two selected controllers
            // give num 2 and two objects, each holding appElectricId and electricId.
            jsonObject.put("num", remoteControlBeans.size());
            JSONArray performedArray = new JSONArray();
            for (AirConditionRemoteControlBean bean : remoteControlBeans) {
                JSONObject itemObject = new JSONObject();
                itemObject.put("appElectricId", bean.getAppElectricId());
                itemObject.put("electricId", bean.getElectricId());
                performedArray.put(itemObject);
            }
            jsonObject.put("taskSubList", performedArray);
            // The presenter sends the request, and the screen stays open until it reports success.
            presenter.addAirTimer(jsonObject.toString());
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void addAirTimerSuccess() {
        // The refresh event is posted to EventBus for any subscriber before this screen finishes.
        AirConditionControllerTimingRefreshEvent event = new AirConditionControllerTimingRefreshEvent();
        EventBus.getDefault().post(event);
        finish();
    }
}
