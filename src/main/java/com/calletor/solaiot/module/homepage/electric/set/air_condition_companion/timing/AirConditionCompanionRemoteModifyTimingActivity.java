/*
 * Lets the user edit an existing scheduled on/off task for a Wi-Fi air conditioner companion
 * remote and save it to the cloud. initData reads the remote's identifiers and the task being
 * edited from the launching Intent. initView then copies that task's time, weekday mask and power
 * state into the screen, so initData must run first. Pickers and a dialog rewrite the shared
 * fields time, loops and the command text. Save checks them, asks for confirmation, then
 * submitTiming sends them, decrypts the reply and on success posts a refresh event and closes the
 * screen.
 */
package com.calletor.solaiot.module.homepage.electric.set.air_condition_companion.timing;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.air_condition_companion.AirCompanionRemoteTimingBean;
import com.calletor.solaiot.bean.air_condition_controller.AirConditionControllerExecuteCommandBean;
import com.calletor.solaiot.databinding.ActivityAirConditionCompanionRemoteModifyTimingBinding;
import com.calletor.solaiot.dialog.air_condition_companion.AirConditionCompanionRemoteTimingLoopDialog;
import com.calletor.solaiot.dialog.base.CommonDialog;
import com.calletor.solaiot.event.air_condition_companion.AirConditionCompanionRemoteTimingRefreshEvent;
import com.calletor.solaiot.model.WifiControllerModel;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;
import com.calletor.solaiot.widget.picker.MyOptionPicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.github.gzuliyujiang.wheelpicker.contract.OnTimeSelectedListener;
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * WiFi空调伴侣 - 修改定时
 */
public class AirConditionCompanionRemoteModifyTimingActivity extends BaseActivity {

    public ActivityAirConditionCompanionRemoteModifyTimingBinding binding;
    /**
     * Holds the request started in submitTiming so that onDestroy can dispose of it if the screen
     * closes before the reply arrives.
     */
    public CompositeDisposable disposables;

    public AccountFamilyBean familyBean;
    public int floorId;
    public int roomId;
    public String infraredId;
    public String remoteId;

    public int appElectricId;
    public String electricName;
    public String electricType;

    public AirCompanionRemoteTimingBean timingBean;

    /**
     * Time of day as zero-padded "HH:mm". It starts as the task's stored time and is replaced only
     * when the user moves the time wheel.
     */
    public String time;
    /**
     * Seven-character weekday mask, Monday first. A '1' means the task repeats that day, and
     * "0000000" means it runs once.
     */
    public String loops;
    /**
     * Picker choices, with index 0 for open and index 1 for close. The chosen entry's text goes
     * into tvTiming, and submitTiming maps that text back to power.
     */
    public List<AirConditionControllerExecuteCommandBean> commands;

    @Override
    public void initData() {
        Intent intent = getIntent();
        familyBean = intent.getParcelableExtra("account_family_bean");
        // Missing int extras fall back to -1. Missing string or parcelable extras are left null.
        floorId = intent.getIntExtra("appFloorId", -1);
        roomId = intent.getIntExtra("appRoomId", -1);
        infraredId = intent.getStringExtra("infraredId");
        remoteId = intent.getStringExtra("remoteId");

        appElectricId = intent.getIntExtra("appElectricId", -1);
        electricName = intent.getStringExtra("electricName");
        electricType = intent.getStringExtra("electricType");

        timingBean = intent.getParcelableExtra("AirCompanionRemoteTimingBean");

        commands = new ArrayList<>();
        commands.add(new AirConditionControllerExecuteCommandBean(getString(R.string.open)));
        commands.add(new AirConditionControllerExecuteCommandBean(getString(R.string.close)));
    }

    @Override
    public void initView() {
        disposables = new CompositeDisposable();

        // The stored time must contain a ':'. For example "07:30" splits into hour 7 and minute
        // 30, and seconds are fixed at 0. Without a ':' the [1] index throws.
        time = timingBean.getTime();
        binding.layoutTime.setDefaultValue(TimeEntity.target(Integer.parseInt(time.split(":")[0]), Integer.parseInt(time.split(":")[1]), 0));

        loops = timingBean.getLoops();
        updateRepeatText();

        // Power 1 shows the open label and any other value shows close. This is the same
        // text-to-power rule that submitTiming applies in reverse.
        if (timingBean.getPower() == 1) {
            binding.tvTiming.setText(getString(R.string.open));
        } else {
            binding.tvTiming.setText(getString(R.string.close));
        }
    }

    @Override
    public void initListener() {
        bindTimeListener();
        bindRepeatListener();
        bindTimingListener();
        bindSaveListener();
    }

    private void bindTimeListener() {
        binding.layoutTime.setOnTimeSelectedListener(new OnTimeSelectedListener() {
            @Override
            public void onTimeSelected(int hour, int minute, int second) {
                // Locale.US keeps the digits ASCII. For example 9 and 5 become "09:05", the format
                // the initView parser reads back.
                time = String.format(Locale.US, "%02d", hour) + ":" + String.format(Locale.US, "%02d", minute);
            }
        });
    }

    private void bindRepeatListener() {
        // throttleFirst ignores further taps within one second of the first, so a quick double tap
        // opens only one dialog.
        RxView.clicks(binding.layoutRepeat)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The dialog is seeded with the current mask. Its callback replaces the
                        // activity's loops and refreshes the label, so cancelling leaves both
                        // unchanged.
                        AirConditionCompanionRemoteTimingLoopDialog timingLoopDialog = new AirConditionCompanionRemoteTimingLoopDialog(AirConditionCompanionRemoteModifyTimingActivity.this, loops);
                        timingLoopDialog.setOnSelect(new AirConditionCompanionRemoteTimingLoopDialog.OnSelect() {
                            @Override
                            public void select(String loops) {
                                AirConditionCompanionRemoteModifyTimingActivity.this.loops = loops;
                                updateRepeatText();
                            }
                        });
                        new XPopup.Builder(AirConditionCompanionRemoteModifyTimingActivity.this)
                                .asCustom(timingLoopDialog)
                                .show();
                    }
                });
    }

    private void bindTimingListener() {
        RxView.clicks(binding.layoutTiming)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Preselects the entry whose text matches the label on screen. If nothing
                        // matches, the first entry, open, stays selected.
                        int defaultPosition = 0;
                        for (int i = 0; i < commands.size(); i++) {
                            if (commands.get(i).getContent().equals(binding.tvTiming.getText().toString())) {
                                defaultPosition = i;
                            }
                        }
                        MyOptionPicker myOptionPicker = new MyOptionPicker(AirConditionCompanionRemoteModifyTimingActivity.this);
                        myOptionPicker.setTitle(getString(R.string.execute_command));
                        myOptionPicker.setData(commands);
                        myOptionPicker.setOnOptionPickedListener(new OnOptionPickedListener() {
                            @Override
                            public void onOptionPicked(int position, Object item) {
                                binding.tvTiming.setText(commands.get(position).getContent());
                            }
                        });
                        myOptionPicker.setDefaultPosition(defaultPosition);
                        myOptionPicker.show();
                    }
                });
    }

    private void bindSaveListener() {
        // The toolbar subtitle acts as the save button. Throttling it also keeps a double tap from
        // opening two confirmation dialogs.
        RxView.clicks(binding.title.toolbarSubtitle)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Both checks only guard against empty values. The picker can only set
                        // texts taken from commands.
                        if (TextUtils.isEmpty(loops)) {
                            showToastShort(getString(R.string.please_select_a_repetition_time));
                            return;
                        }
                        if (TextUtils.isEmpty(binding.tvTiming.getText().toString())) {
                            showToastShort(getString(R.string.please_select_a_timed_command));
                            return;
                        }
                        showConfirmDialog();
                    }
                });
    }

    /**
     * 更新重复时间
     */
    private void updateRepeatText() {
        // The all-zero mask is matched first, so it shows the single-run label instead of an empty
        // day list.
        if ("0000000".equals(loops)) {
            binding.tvRepeat.setText(getString(R.string.only_once));
        } else {
            StringBuilder repeatCycle = new StringBuilder();

            String monday = loops.substring(0, 1);
            if ("1".equals(monday)) {
                repeatCycle.append(getString(R.string.monday));
                repeatCycle.append(",");
            }

            String tuesday = loops.substring(1, 2);
            if ("1".equals(tuesday)) {
                repeatCycle.append(getString(R.string.tuesday));
                repeatCycle.append(",");
            }

            String wednesday = loops.substring(2, 3);
            if ("1".equals(wednesday)) {
                repeatCycle.append(getString(R.string.wednesday));
                repeatCycle.append(",");
            }

            String thursday = loops.substring(3, 4);
            if ("1".equals(thursday)) {
                repeatCycle.append(getString(R.string.thursday));
                repeatCycle.append(",");
            }

            String friday = loops.substring(4, 5);
            if ("1".equals(friday)) {
                repeatCycle.append(getString(R.string.friday));
                repeatCycle.append(",");
            }

            String saturday = loops.substring(5, 6);
            if ("1".equals(saturday)) {
                repeatCycle.append(getString(R.string.saturday));
                repeatCycle.append(",");
            }

            String sunday = loops.substring(6, 7);
            if ("1".equals(sunday)) {
                repeatCycle.append(getString(R.string.sunday));
                repeatCycle.append(",");
            }

            // Every appended day name is followed by a comma, so dropping the last character
            // removes the one after the final day.
            binding.tvRepeat.setText(repeatCycle.substring(0, repeatCycle.length() - 1));
        }
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(view -> finish());

        binding.title.toolbarTitle.setText(getString(R.string.modify_timing));
        binding.title.toolbarSubtitle.setText(getString(R.string.common_save));
    }

    /**
     * Nothing is fetched here. The screen works entirely from the task passed in the Intent.
     */
    @Override
    public void loadData() {

    }

    private void showConfirmDialog() {
        CommonDialog commonDialog = new CommonDialog(this);
        commonDialog.setTitle(getString(R.string.reminder));
        commonDialog.setContent(getString(R.string.are_you_sure_you_want_to_make_changes));
        // The network call starts only after the user confirms. Dismissing the dialog leaves the
        // edits unsaved on screen.
        commonDialog.setConfirmListener(this::submitTiming);
        new XPopup.Builder(this)
                .asCustom(commonDialog)
                .show();
    }

    /**
     * 修改定时
     */
    public final void submitTiming() {
        showLoading(getString(R.string.modify_ing));
        int power;
        if (binding.tvTiming.getText().toString().equals(getString(R.string.open))) {
            power = 1;
        } else {
            power = 0;
        }
        new WifiControllerModel().updateScheduledTasks(infraredId, remoteId, timingBean.getTimingId(), power, time, loops, TimeZone.getDefault().getID(), new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable disposable) {
                // Registering the request's disposable lets onDestroy cancel it.
                disposables.add(disposable);
            }

            @Override
            public void onSuccess(String response) {
                try {
                    // The response body arrives AES-encrypted and is decrypted with the CLOUD key
                    // before being parsed as JSON.
                    AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
                    String data = aesUtils.decrypt(response);
                    JSONObject json = new JSONObject(data);
                    // optBoolean returns false when "success" is missing, so such replies take the
                    // error branch and show "msg".
                    boolean success = json.optBoolean("success");
                    if (success) {
                        showToastShort(getString(R.string.modify_success));
                        // The event is posted before finish so that listeners can reload their
                        // timing list without this screen returning a result.
                        EventBus.getDefault().post(new AirConditionCompanionRemoteTimingRefreshEvent());
                        finish();
                    } else {
                        String errorMessage = json.optString("msg");
                        showToastShort(errorMessage);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int code, String result) {
                showToastShort(result);
            }

            @Override
            public void onFailed(int code, String result) {
                showToastShort(result);
            }

            @Override
            public void endRequest() {
                // Hides the loading indicator shown at the start of submitTiming.
                hideLoading();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposables != null) {
            // clear disposes every registered request, and the container stays usable.
            disposables.clear();
        }
    }

    @Override
    public View setLayoutView() {
        // The binding is created here, and initView and the listeners read views from it.
        binding = ActivityAirConditionCompanionRemoteModifyTimingBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }
}
