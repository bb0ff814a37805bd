/*
 * Lets the user edit an existing air-conditioner timer and save it. The timer and its context
 * beans come from the launching intent, and initUi copies them into the command, time and loop
 * views and the device list. Each field then changes through its own picker, dialog or the
 * device-selection screen. State is split between view text and the fields period, weekName and
 * remoteControlBeanList. The save path validates these, builds a JSON body and hands it to the
 * presenter. On success it posts a refresh event on EventBus and closes the screen.
 */
package com.calletor.solaiot.module.homepage.electric.control.wifi_product.air_condition_controller.timing;

import android.annotation.SuppressLint;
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
import com.calletor.solaiot.bean.air_condition_controller.AirConditionControllerTimingBean;
import com.calletor.solaiot.bean.air_condition_controller.AirConditionRemoteControlBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.ActivityAirConditionEditTimingBinding;
import com.calletor.solaiot.dialog.base.CommonDeleteDialog;
import com.calletor.solaiot.dialog.base.CommonDialog;
import com.calletor.solaiot.dialog.electric_command.air_condition_controller.AirConditionControllerTimingLoopDialog;
import com.calletor.solaiot.event.air_condition_controller.AirConditionControllerTimingRefreshEvent;
import com.calletor.solaiot.widget.picker.MyOptionPicker;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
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

public class AirConditionEditTimingActivity extends BaseMvpActivity<AirConditionEditTimingContract.View, AirConditionEditTimingContract.Presenter> implements AirConditionEditTimingContract.View {

    /**
     * Set in setLayoutView, and every other method reaches its views through it, so setLayoutView
     * must run before any of them.
     */
    private ActivityAirConditionEditTimingBinding binding;
    //    房间对象
    private RoomBean roomBean;
    //    被选空调列表
    private List<AirConditionRemoteControlBean> remoteControlBeanList;


    //    执行指令列表
    private List<AirConditionControllerExecuteCommandBean> executeCommandList;
    //    要更换的定时对象
    private AirConditionControllerTimingBean timingBean;


    //    当前被选的执行列表适配器
    private AirConditionPerformedListAdapter performedAdapter;
    /**
     * Passed on to the selection screen; its electric id becomes masterDeviceId in the saved body.
     */
    private ElectricBean electricBean;
    /**
     * Passed on to the selection screen; its family id becomes appFamilyId in the saved body.
     */
    private AccountFamilyBean accountFamilyBean;

    // 循环方式 1 每天 2 仅一次 3 按星期，-1 未选择
    private int period = -1;

    // 星期名称
    private String weekName;

    //    选择设备需要返回的请求码
    private static final int REQUEST_SELECT_DEVICE_CODE = 100;

    @Override
    public View setLayoutView() {
        // The inflated root is returned as this screen's content view.
        binding = ActivityAirConditionEditTimingBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initToolBar() {
        // Back navigation only finishes the screen, so unsaved edits are dropped.
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.modify_timing));
        // The toolbar subtitle serves as the save button, and bindSaveClick subscribes to its
        // clicks.
        binding.title.toolbarSubtitle.setText(getString(R.string.common_save));
    }

    @Override
    public AirConditionEditTimingContract.View createView() {
        return this;
    }

    @Override
    public AirConditionEditTimingContract.Presenter createPresenter() {
        return new AirConditionEditTimingPresenter();
    }

    @Override
    public void initData() {
        // Each extra is null when absent; initUi then returns early and leaves every field blank
        // for a missing timing bean.
        Intent intent = getIntent();
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");
        timingBean = intent.getParcelableExtra("airConditionControllerTimingBean");
        remoteControlBeanList = new ArrayList<>();
        executeCommandList = new ArrayList<>();
        // These two entries are the command picker's options, with "on" at index 0 and "off" at
        // index 1. Their text is matched against tvExecuteCommand when the picker opens and
        // against the command string when saving, so the wording must stay in step with those
        // comparisons.
        executeCommandList.add(new AirConditionControllerExecuteCommandBean(getString(R.string.turn_on_the_air_conditioning)));
        executeCommandList.add(new AirConditionControllerExecuteCommandBean(getString(R.string.turn_off_the_air_conditioning)));
    }

    @Override
    public void initView() {
        /*
         * 执行空调列表适配器初始化*/
        performedAdapter = new AirConditionPerformedListAdapter(R.layout.adapter_air_condition_performed_list);
        // A vertical list for the air conditioners this timer will drive.
        LinearLayoutManager centralControlLinearLayoutManager = new LinearLayoutManager(this);
        binding.recyclerViewAirPerformedList.setLayoutManager(centralControlLinearLayoutManager);
        binding.recyclerViewAirPerformedList.setAdapter(performedAdapter);
        // Runs after the adapter is attached because initUi hands the timer's device list to
        // performedAdapter.
        initUi();
    }

    @SuppressLint("CheckResult")
    @Override
    public void initListener() {
//执行指令点击
        bindExecuteCommandClick();
//        执行时间点击
        bindExecutionTimeClick();
//        循环点击
        bindLoopClick();
//        添加按钮点击
        bindAddJustExecuteClick();
//        删除按键
        bindDeleteItemClick();

//        提交点击
        bindSaveClick();
    }

@Override
public void loadData() {
    // 当前界面不需要执行数据加载逻辑
}

    /**
     * 初始化UI
     */
    private void initUi() {
        //        判断数据完整性
        if (timingBean == null) {
            // With no timer, period stays -1 and the lists stay empty, so saving stops at
            // validation.
            return;
        }
//        执行指令
        if (timingBean.getAirStatus() == 1) {
            //        开启
            binding.tvExecuteCommand.setText(getString(R.string.turn_on_the_air_conditioning));
        } else if (timingBean.getAirStatus() == 0) {
//            关闭
            binding.tvExecuteCommand.setText(getString(R.string.turn_off_the_air_conditioning));
        }
//        执行时间
        binding.tvExecutionTime.setText(timingBean.getExecuteTime());
//        循环
        try {
            // Both fields are set before the branches, so a JSON failure below still leaves period
            // and weekName usable for saving.
            period = timingBean.getPeriod();
            weekName = timingBean.getWeekName();
            if (period == 2) {
                binding.tvLoop.setText(getString(R.string.only_once));
            } else if (period == 1) {
                binding.tvLoop.setText(getString(R.string.every_day));
            } else if (period == 3) {
//            按星期循环时，weekName 为星期的 JSON 数组
                StringBuilder weekDateString = new StringBuilder();
                // For example, a weekName of [{"week":1},{"week":3}] yields "Monday,Wednesday,",
                // and the trailing comma is cut off below. Week values outside 1..7 are skipped.
                JSONArray jsonArray = new JSONArray(weekName);
                for (int i = 0; i < jsonArray.length(); i++) {
                    int week = jsonArray.optJSONObject(i).optInt("week");
                    if (week == 1) {
                        weekDateString.append(getString(R.string.monday)).append(",");
                    } else if (week == 2) {
                        weekDateString.append(getString(R.string.tuesday)).append(",");
                    } else if (week == 3) {
                        weekDateString.append(getString(R.string.wednesday)).append(",");
                    } else if (week == 4) {
                        weekDateString.append(getString(R.string.thursday)).append(",");
                    } else if (week == 5) {
                        weekDateString.append(getString(R.string.friday)).append(",");
                    } else if (week == 6) {
                        weekDateString.append(getString(R.string.saturday)).append(",");
                    } else if (week == 7) {
                        weekDateString.append(getString(R.string.sunday)).append(",");
                    }
                }
                binding.tvLoop.setText(weekDateString.substring(0, weekDateString.length() - 1));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
//        执行列表

        remoteControlBeanList = timingBean.getAirConditionRemoteControlBeanList();
        performedAdapter.setNewInstance(remoteControlBeanList);

    }


    private void bindExecuteCommandClick() {
        // throttleFirst ignores further taps within one second of the first, so repeated taps open
        // only one picker.
        RxView.clicks(binding.layoutExecuteCommand).
                throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The index defaults to 0 ("on") when the current text matches no option,
                        // for example when it is blank.
                        int index = 0;
                        for (int i = 0; i < executeCommandList.size(); i++) {
                            if (executeCommandList.get(i).getContent().equals(binding.tvExecuteCommand.getText().toString())) {
                                index = i;
                            }
                        }
                        MyOptionPicker stringOptionPicker = new MyOptionPicker(AirConditionEditTimingActivity.this);
                        stringOptionPicker.setTitle(getString(R.string.execute_command));
                        stringOptionPicker.setData(executeCommandList);
                        stringOptionPicker.setOnOptionPickedListener(new OnOptionPickedListener() {
                            @Override
                            public void onOptionPicked(int position, Object item) {
                                // Stores only the option text; buildAndSendTimer maps that text
                                // back to a status of 1 or 0.
                                binding.tvExecuteCommand.setText(executeCommandList.get(position).getContent());
                            }
                        });
                        stringOptionPicker.setDefaultPosition(index);
                        stringOptionPicker.show();
                    }
                });

    }


    @SuppressLint("CheckResult")
    private void bindExecutionTimeClick() {
        RxView.clicks(binding.layoutExecutionTime).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
//                拿到当前时间的默认值
                int hour = 9;
                if (!TextUtils.isEmpty(binding.tvExecutionTime.getText().toString())) {
                    hour = Integer.parseInt(binding.tvExecutionTime.getText().toString().split(":")[0]);
                }
                int minute = 0;
                if (!TextUtils.isEmpty(binding.tvExecutionTime.getText().toString())) {
                    minute = Integer.parseInt(binding.tvExecutionTime.getText().toString().split(":")[1]);
                }

                TimePicker picker = new TimePicker(AirConditionEditTimingActivity.this);
                //滚轮区域宽度
                picker.setBodyWidth(200);
                picker.setTitle(getString(R.string.execution_time));
                picker.getWheelLayout().setTimeLabel(getString(R.string.hour), getString(R.string.minute_single), getString(R.string.second));
                // Seconds always start at 0 and are dropped on pick, since only hour and minute
                // are stored.
                picker.getWheelLayout().setDefaultValue(TimeEntity.target(hour, minute, 0));
                picker.setOnTimePickedListener(new OnTimePickedListener() {
                    @Override
                    public void onTimePicked(int hour, int minute, int second) {
                        // Zero-padding in a fixed locale keeps the "HH:mm" form the parse above
                        // relies on, so hour 7 and minute 5 become "07:05".
                        String hourStr = String.format(Locale.US, "%02d", hour);
                        String minuteStr = String.format(Locale.US, "%02d", minute);
                        binding.tvExecutionTime.setText(String.format("%s:%s", hourStr, minuteStr));
                    }
                });
                picker.show();
            }
        });


    }

    private void bindLoopClick() {
        RxView.clicks(binding.layoutLoop).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The dialog receives the current period and weekName so it opens showing the
                // existing choice.
                AirConditionControllerTimingLoopDialog alarmClockLoopDialog = new AirConditionControllerTimingLoopDialog(
                        AirConditionEditTimingActivity.this, period, weekName);
                alarmClockLoopDialog.setOnSelect(new AirConditionControllerTimingLoopDialog.OnSelect() {
                    @Override
                    public void select(int period, String weekName) {
                        // The callback's parameters shadow the fields, hence the qualified this
                        // when writing back to them.
                        AirConditionEditTimingActivity.this.period = period;
                        AirConditionEditTimingActivity.this.weekName = weekName;
                        // Redraws the loop text from the fields just updated.
                        refreshLoopText();
                    }
                });
                new XPopup.Builder(AirConditionEditTimingActivity.this).
                        asCustom(alarmClockLoopDialog)
                        .show();
            }
        });

    }

    /**
     * 刷新循环文本
     */
    private void refreshLoopText() {
        // Renders the loop text in the same way initUi does. A period of -1 matches no branch and
        // leaves the text untouched.
        try {
            if (period == 2) {
                binding.tvLoop.setText(getString(R.string.only_once));
            } else if (period == 1) {
                binding.tvLoop.setText(getString(R.string.every_day));
            } else if (period == 3) {
//            按星期循环时，weekName 为星期的 JSON 数组
                StringBuilder weekDateString = new StringBuilder();
                // Parses the same week JSON format as initUi, for example [{"week":6},{"week":7}]
                // becomes "Saturday,Sunday".
                JSONArray jsonArray = new JSONArray(weekName);
                for (int i = 0; i < jsonArray.length(); i++) {
                    int week = jsonArray.optJSONObject(i).optInt("week");
                    if (week == 1) {
                        weekDateString.append(getString(R.string.monday)).append(",");
                    } else if (week == 2) {
                        weekDateString.append(getString(R.string.tuesday)).append(",");
                    } else if (week == 3) {
                        weekDateString.append(getString(R.string.wednesday)).append(",");
                    } else if (week == 4) {
                        weekDateString.append(getString(R.string.thursday)).append(",");
                    } else if (week == 5) {
                        weekDateString.append(getString(R.string.friday)).append(",");
                    } else if (week == 6) {
                        weekDateString.append(getString(R.string.saturday)).append(",");
                    } else if (week == 7) {
                        weekDateString.append(getString(R.string.sunday)).append(",");
                    }
                }
                binding.tvLoop.setText(weekDateString.substring(0, weekDateString.length() - 1));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void bindAddJustExecuteClick() {
        RxView.clicks(binding.imageAddJustExecute).
                throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Object o) throws Exception {
                        // The current device list is sent along so the selection screen can show
                        // what is already chosen. The cast requires that list to be an ArrayList.
                        Intent intent = new Intent(AirConditionEditTimingActivity.this, SelectAirConditionControllerActivity.class);
                        intent.putExtra("account_family_bean", accountFamilyBean);
                        intent.putExtra("room_bean", roomBean);
                        intent.putExtra("electric_bean", electricBean);
                        intent.putParcelableArrayListExtra("air_condition_remote_control_bean_list",
                                (ArrayList<? extends Parcelable>) remoteControlBeanList);
                        // The result comes back in onActivityResult under
                        // REQUEST_SELECT_DEVICE_CODE.
                        AirConditionEditTimingActivity.this.startActivityForResult(intent, REQUEST_SELECT_DEVICE_CODE);
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

//        选择设备返回
        if (requestCode == REQUEST_SELECT_DEVICE_CODE && resultCode == RESULT_OK && data != null) {
//            设置当前设备被执行对象
            remoteControlBeanList = data.getParcelableArrayListExtra("air_condition_remote_control_bean_list");
            performedAdapter.setNewInstance(remoteControlBeanList);
        }


    }


    /**
     * 删除点击
     */
    private void bindDeleteItemClick() {
        performedAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // An item-child click first asks for confirmation; the row goes only after the
                // user confirms.
                CommonDeleteDialog deleteDialog = new CommonDeleteDialog(AirConditionEditTimingActivity.this);
                deleteDialog.setConfirmListener(new CommonDeleteDialog.ConfirmListener() {
                    @Override
                    public void confirm() {
                        // Uses the position captured at click time. Removing from the adapter also
                        // removes from remoteControlBeanList, since both share one list.
                        performedAdapter.removeAt(position);
                    }
                });
                new XPopup.Builder(AirConditionEditTimingActivity.this)
                        .asCustom(deleteDialog)
                        .show();
            }
        });
    }


    /**
     * 保存数据
     */
    private void bindSaveClick() {
//        提交
        RxView.clicks(binding.title.toolbarSubtitle)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Validation and the confirm dialog live in checkAndConfirmSave, so a
                        // throttled click does no more than call it.
                        checkAndConfirmSave();
                    }
                });
    }

    /**
     * 校验输入并弹出确认保存对话框
     */
    private void checkAndConfirmSave() {
        // Values are read from the views at save time, so they reflect the latest picker choices.
        String command = binding.tvExecuteCommand.getText().toString();
        String time = binding.tvExecutionTime.getText().toString();
        if (TextUtils.isEmpty(command)) {
            showToastShort(getString(R.string.please_choose_to_execute_the_command));
            return;
        }
        if (TextUtils.isEmpty(time)) {
            showToastShort(getString(R.string.please_select_the_execution_time));
            return;
        }
        // -1 means no loop was ever chosen, either from the timer or from the loop dialog.
        if (period == -1) {
            showToastShort(getString(R.string.please_select_the_loop_condition));
            return;
        }
        // A null list can occur when the timer bean carried none or the selection screen returned
        // none.
        if (remoteControlBeanList == null || remoteControlBeanList.size() == 0) {
            showToastShort(getString(R.string.please_select_the_air_conditioner_to_be_executed));
            return;
        }
        CommonDialog commonDialog = new CommonDialog(AirConditionEditTimingActivity.this);
        commonDialog.setTitle(getString(R.string.reminder));
        commonDialog.setContent(getString(R.string.are_you_sure_you_want_to_make_changes));
        commonDialog.setConfirmListener(new CommonDialog.ConfirmListener() {
            @Override
            public void confirmDialog() {
                // The body is built and sent only after the user confirms the change.
                buildAndSendTimer(command, time);
            }
        });
        new XPopup.Builder(AirConditionEditTimingActivity.this)
                .asCustom(commonDialog)
                .show();
    }

    /**
     * 构建参数并提交
     */
    private void buildAndSendTimer(String command, String time) {
        try {
            JSONObject jsonObject = new JSONObject();
            // The timer's id tells the server which timer this update replaces.
            jsonObject.put("taskTimerId", timingBean.getTaskTimerId());
            jsonObject.put("appFamilyId", accountFamilyBean.getAppFamilyId());
            jsonObject.put("masterDeviceId", electricBean.getElectricId());
            // currentStatus is always sent as 1, whatever the previous state.
            jsonObject.put("currentStatus", 1);
            jsonObject.put("timeStamp", System.currentTimeMillis());
            // The command text maps back to status 1 for "on" and 0 for "off"; text matching
            // neither leaves status out of the body.
            if (command.equals(getString(R.string.turn_on_the_air_conditioning))) {
                jsonObject.put("status", 1);
            } else if (command.equals(getString(R.string.turn_off_the_air_conditioning))) {
                jsonObject.put("status", 0);
            }
            jsonObject.put("time", time);
            jsonObject.put("period", period);
            // weekName is sent as is, whatever the period; only period 3 gives it meaning here.
            jsonObject.put("weekName", weekName);
            // num is the count of entries written to taskSubList below.
            jsonObject.put("num", remoteControlBeanList.size());
            JSONArray jsonArray = new JSONArray();
            for (AirConditionRemoteControlBean bean : remoteControlBeanList) {
                JSONObject bj = new JSONObject();
                bj.put("appElectricId", bean.getAppElectricId());
                bj.put("electricId", bean.getElectricId());
                jsonArray.put(bj);
            }
            jsonObject.put("taskSubList", jsonArray);
            // The presenter performs the request and, on success, calls updateAirTimerSuccess.
            presenter.updateAirTimer(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateAirTimerSuccess() {
        AirConditionControllerTimingRefreshEvent timingRefreshEvent = new AirConditionControllerTimingRefreshEvent();
        // Tells subscribers of this event to refresh their timer lists before the screen closes.
        EventBus.getDefault().post(timingRefreshEvent);
        finish();
    }


}
