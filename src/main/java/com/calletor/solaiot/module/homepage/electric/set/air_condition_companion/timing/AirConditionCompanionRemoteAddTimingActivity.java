/*
 * Lets the user build one scheduled open or close task for an infrared air-conditioner companion
 * remote and send it to the cloud. The time wheel keeps `time` as "HH:mm", the repeat dialog fills
 * `repeatDays`, and the option picker writes the chosen command label into tvTiming. Tapping the
 * toolbar subtitle checks that repeat days and a command are set, asks for confirmation, and only
 * then does submitTiming call WifiControllerModel. A decrypted JSON reply with success true posts
 * a refresh event and closes the screen; request subscriptions are collected in `disposables` and
 * cleared in onDestroy.
 */
package com.calletor.solaiot.module.homepage.electric.set.air_condition_companion.timing;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.air_condition_controller.AirConditionControllerExecuteCommandBean;
import com.calletor.solaiot.databinding.ActivityAirConditionCompanionRemoteAddTimingBinding;
import com.calletor.solaiot.dialog.air_condition_companion.AirConditionCompanionRemoteTimingLoopDialog;
import com.calletor.solaiot.dialog.base.CommonDialog;
import com.calletor.solaiot.event.air_condition_companion.AirConditionCompanionRemoteTimingRefreshEvent;
import com.calletor.solaiot.model.WifiControllerModel;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;
import com.calletor.solaiot.widget.picker.MyOptionPicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.github.gzuliyujiang.wheelpicker.contract.OnTimeSelectedListener;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * describe：添加定时
 */
public class AirConditionCompanionRemoteAddTimingActivity extends BaseActivity {

    public ActivityAirConditionCompanionRemoteAddTimingBinding binding;

    /**
     * Holds the request subscription handed over in submitTiming's startRequest, so onDestroy can
     * dispose a request still in flight.
     */
    public CompositeDisposable disposables;

    /**
     * Task time in 24-hour "HH:mm" form sent to the server; it starts as the current time and is
     * replaced on every wheel change.
     */
    public String time;

    /**
     * Seven characters of '0' or '1', Monday at index 0 through Sunday at index 6, as read by
     * refreshRepeatText; "0000000" means run once. It stays null until the dialog returns a value,
     * and save is refused while it is empty.
     */
    public String repeatDays;

    /**
     * infraredId and remoteId identify the target device in addScheduledTasks; all four are read
     * from the launching Intent.
     */
    public String electricName, electricType, infraredId, remoteId;

    public AccountFamilyBean accountFamily;

    /**
     * The two picker options, Open then Close; submitTiming sends state 1 when the shown label
     * equals R.string.open and 0 for anything else.
     */
    public List<AirConditionControllerExecuteCommandBean> commands;

    public int appFloorId, appRoomId, appElectricId;

    @Override
    public View setLayoutView() {
        binding = ActivityAirConditionCompanionRemoteAddTimingBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.add_timing));
        // The subtitle text acts as the save button: bindSaveClick listens for clicks on this
        // view.
        binding.title.toolbarSubtitle.setText(getString(R.string.common_save));
    }

    @Override
    public void initView() {
        // Created here, before any listener can fire, because the request callbacks in
        // submitTiming add to it.
        disposables = new CompositeDisposable();
        //初始化默认时间
        time = new SimpleDateFormat("HH:mm").format(new Date());
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        accountFamily = intent.getParcelableExtra("account_family_bean");
        // The integer extras fall back to -1 when the launching Intent does not carry them.
        appFloorId = intent.getIntExtra("appFloorId", -1);
        appRoomId = intent.getIntExtra("appRoomId", -1);
        infraredId = intent.getStringExtra("infraredId");
        remoteId = intent.getStringExtra("remoteId");
        appElectricId = intent.getIntExtra("appElectricId", -1);
        electricName = intent.getStringExtra("electricName");
        electricType = intent.getStringExtra("electricType");
        commands = new ArrayList<>();
        // List order matters: the picker reports a position that indexes straight back into this
        // list.
        commands.add(new AirConditionControllerExecuteCommandBean(getString(R.string.open)));
        commands.add(new AirConditionControllerExecuteCommandBean(getString(R.string.close)));
    }

    @Override
    public void initListener() {
        //设置时间
        bindTimeListener();
        //选择重复时间
        bindRepeatClick();
        //选择执行命令
        bindCommandPickerClick();
        //保存信息
        bindSaveClick();
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing pending requests keeps their callbacks from showing toasts or calling finish
        // on a destroyed screen.
        if (disposables != null)
            disposables.clear();
    }

    public final void bindTimeListener() {
        //设置时间
        binding.layoutTime.setOnTimeSelectedListener(new OnTimeSelectedListener() {
            @Override
            public void onTimeSelected(int hour, int minute, int second) {
                // The hour and minute are zero-padded with Locale.US so the digits stay ASCII; for
                // example, 7 and 5 give "07:05". Seconds are ignored.
                time = String.format(Locale.US, "%02d", hour) + ":" + String.format(Locale.US, "%02d", minute);
            }
        });
    }

    public final void bindRepeatClick() {
        //选择重复时间
        RxView.clicks(binding.layoutRepeat)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // Passes the current selection, which is null the first time, so the dialog
                    // opens with the previously chosen days.
                    AirConditionCompanionRemoteTimingLoopDialog dialog = new AirConditionCompanionRemoteTimingLoopDialog(AirConditionCompanionRemoteAddTimingActivity.this, repeatDays);
                    dialog.setOnSelect(repeatDays -> {
                        // The lambda parameter shadows the field, so the outer instance is named
                        // explicitly to store the result.
                        AirConditionCompanionRemoteAddTimingActivity.this.repeatDays = repeatDays;
                        refreshRepeatText();
                    });
                    new XPopup.Builder(AirConditionCompanionRemoteAddTimingActivity.this).asCustom(dialog).show();
                });
    }

    private void bindCommandPickerClick() {
        //选择执行命令
        RxView.clicks(binding.layoutTiming)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // Finds the index of the label now shown in tvTiming so the picker opens on
                    // it. If nothing matches, for example when no command has been chosen yet, it
                    // stays 0 and Open is highlighted.
                    int selectPosition = 0;
                    for (int i = 0; i < commands.size(); i++) {
                        if (commands.get(i).getContent().equals(binding.tvTiming.getText().toString())) {
                            selectPosition = i;
                        }
                    }
                    MyOptionPicker picker = new MyOptionPicker(AirConditionCompanionRemoteAddTimingActivity.this);
                    //标题
                    picker.setTitle(getString(R.string.execute_command));
                    //传递数据
                    picker.setData(commands);
                    //设置选项监听
                    picker.setOnOptionPickedListener(new OnOptionPickedListener() {
                        @Override
                        public void onOptionPicked(int position, Object item) {
                            // Writes the label back into tvTiming; that text is later read both by
                            // this loop and by submitTiming.
                            binding.tvTiming.setText(commands.get(position).getContent());
                        }
                    });
                    picker.setDefaultPosition(selectPosition);
                    picker.show();
                });
    }

    private void refreshRepeatText() {
        // The all-zero pattern is shown as a single run rather than as a list of days.
        if ("0000000".equals(repeatDays))
            binding.tvRepeat.setText(getString(R.string.only_once));
        else {
            StringBuilder builder = new StringBuilder();
            // Each position whose character is '1' adds that day's name and a comma; for example,
            // "1010000" builds "Monday,Wednesday,".
            if ("1".equals(repeatDays.substring(0, 1))) {
                builder.append(getString(R.string.monday));
                builder.append(",");
            }
            if ("1".equals(repeatDays.substring(1, 2))) {
                builder.append(getString(R.string.tuesday));
                builder.append(",");
            }
            if ("1".equals(repeatDays.substring(2, 3))) {
                builder.append(getString(R.string.wednesday));
                builder.append(",");
            }
            if ("1".equals(repeatDays.substring(3, 4))) {
                builder.append(getString(R.string.thursday));
                builder.append(",");
            }
            if ("1".equals(repeatDays.substring(4, 5))) {
                builder.append(getString(R.string.friday));
                builder.append(",");
            }
            if ("1".equals(repeatDays.substring(5, 6))) {
                builder.append(getString(R.string.saturday));
                builder.append(",");
            }
            if ("1".equals(repeatDays.substring(6, 7))) {
                builder.append(getString(R.string.sunday));
                builder.append(",");
            }
            // Drops the trailing comma left after the last day, so "Monday,Wednesday," becomes
            // "Monday,Wednesday".
            binding.tvRepeat.setText(builder.substring(0, builder.length() - 1));
        }
    }

    private void bindSaveClick() {
        //保存信息
        RxView.clicks(binding.title.toolbarSubtitle)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // Repeat days are checked before the command, so only the first missing choice
                    // is reported.
                    if (TextUtils.isEmpty(repeatDays)) {
                        showToastShort(getString(R.string.please_select_a_repetition_time));
                        return;
                    }

                    if (TextUtils.isEmpty(binding.tvTiming.getText().toString())) {
                        showToastShort(getString(R.string.please_select_a_timed_command));
                        return;
                    }
                    showSaveConfirmDialog();
                });
    }

    private void showSaveConfirmDialog() {
        CommonDialog commonDialog = new CommonDialog(AirConditionCompanionRemoteAddTimingActivity.this);
        commonDialog.setTitle(getString(R.string.reminder));
        commonDialog.setContent(getString(R.string.are_you_sure_you_want_to_save_it));
        // The request is sent only after the user confirms; cancelling the dialog sends nothing.
        commonDialog.setConfirmListener(() -> submitTiming());
        new XPopup.Builder(AirConditionCompanionRemoteAddTimingActivity.this).asCustom(commonDialog).show();
    }

    public final void submitTiming() {
        // The spinner stays up until endRequest calls hideLoading.
        showLoading(getString(R.string.saving_in_progress));
        // 1 = open, 0 = close
        int state = binding.tvTiming.getText().toString().equals(getString(R.string.open)) ? 1 : 0;
        WifiControllerModel wifiControllerModel = new WifiControllerModel();
        // The device's time-zone ID, such as "Asia/Shanghai", is sent along with the local "HH:mm"
        // time, presumably so the server can interpret that time in the user's zone.
        wifiControllerModel.addScheduledTasks(infraredId, remoteId, state, time, repeatDays, TimeZone.getDefault().getID(), new BaseObserver<String>() {

            @Override
            public void endRequest() {
                hideLoading();
            }

            @Override
            public void onError(int code, String msg) {
                showToastShort(msg);
            }

            @Override
            public void onFailed(int code, String msg) {
                showToastShort(msg);
            }

            @Override
            public void startRequest(Disposable d) {
                // Registering the request here is what lets onDestroy cancel it.
                disposables.add(d);
            }

            @Override
            public void onSuccess(String response) {
                try {
                    AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
                    // The body arrives encrypted; it is decrypted with the CLOUD AES instance
                    // before it is parsed as JSON.
                    JSONObject jsonObject = new JSONObject(aesUtils.decrypt(response));
                    // optBoolean returns false when the key is missing, so a reply without
                    // "success" is handled as a failure and its "msg" is shown, which is empty if
                    // absent.
                    boolean booleanValue = jsonObject.optBoolean("success");
                    if (booleanValue) {
                        showToastShort(getString(R.string.saved_successfully));
                        // Subscribers to this event can reload their timing data before this
                        // screen closes.
                        EventBus.getDefault().post(new AirConditionCompanionRemoteTimingRefreshEvent());
                        finish();
                    } else {
                        String msg = jsonObject.optString("msg");
                        showToastShort(msg);
                    }
                } catch (JSONException e) {
                    // A reply that is not valid JSON is only logged: no toast is shown and the
                    // screen stays open.
                    e.printStackTrace();
                }
            }
        });
    }
}
