/*
 * A settings screen for one gas sensor device. It loads the sensor's alarm config from the cloud,
 * lets the user start a self-test, and lets the user switch the alarm and its push notifications
 * on or off. Each cloud request carries a Message from the StatusHandler, and the Message's what
 * code decides which method parses the JSON reply on the main looper. The config reply fills three
 * shared status strings, and refreshSwitchStates turns them into the label text and the switch
 * positions. EventBus pushes with status "33" or "34" for this same device update the self-test
 * label between replies. The handler is created in initView and is used by loadData, the retry
 * click and every listener, so it must exist before any of them runs.
 */
package com.calletor.solaiot.module.homepage.electric.set.gas_sensor;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.ActivityGasSensorSetBinding;
import com.calletor.solaiot.dialog.base.CommonDialog;
import com.calletor.solaiot.utils.SendCmdToCloudUtil;
import com.calletor.solaiot.widget.MultipleStatusView;
import com.calletor.solasdk.model.HostPushBean;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 气敏传感器设置界面
 */
public class GasSensorSetActivity extends BaseActivity {

    /**
     * Request codes: each one tags the Message sent with a command, so that handleMessage can
     * route the reply to its parser. Only their distinctness matters.
     */
    public static final int MSG_GET_GAS_ALARM_CONFIG = 0x11;
    public static final int MSG_SELF_TEST = 0x22;
    public static final int MSG_ALARM_SWITCH = 0x33;
    public static final int MSG_ALARM_PUSH = 0x44;

    public ActivityGasSensorSetBinding binding;

    public AccountFamilyBean accountFamilyBean;
    public RoomBean roomBean;
    public ElectricBean electricBean;

    /**
     * Every request gets a fresh Message from this handler, and handleMessage later reads that
     * request's reply from msg.obj as a string.
     */
    public StatusHandler handler;

    // 设备自检状态
    public String selfTestStatus;
    // 报警推送状态
    public String alarmPushStatus;
    // 报警状态
    public String alarmStatus;

    @Override
    public View setLayoutView() {
        binding = ActivityGasSensorSetBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // These keys must match the ones the launching screen uses. getParcelableExtra returns
        // null for a missing key, and every request dereferences electricBean.
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");
    }

    @Override
    public void initListener() {
        bindSelfTestClick();
        bindAlarmSwitch();
        bindAlarmPushSwitch();
    }

    @Override
    public void initStatusView() {
        // attach can return null, and then no retry listener is set. A retry re-sends the same
        // config request as loadData, with a newly obtained Message.
        multipleStatusView = MultipleStatusView.attach(binding.layoutContent);
        if (multipleStatusView != null) {
            multipleStatusView.setOnRetryClickListener(view -> {
                showLoadingView();
                Message message = handler.obtainMessage();
                message.what = MSG_GET_GAS_ALARM_CONFIG;
                SendCmdToCloudUtil.getInstance().getGasAlarmCon(electricBean.getDevid(), message, electricBean.getElectricId());
            });
        }
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.set_up));
    }

    @Override
    public void initView() {
        handler = new StatusHandler(getMainLooper(), this);
        EventBus.getDefault().register(this);
    }

    @Override
    public void loadData() {
        showLoadingView();
        // 请求网关气敏报警配置
        Message message = handler.obtainMessage();
        message.what = MSG_GET_GAS_ALARM_CONFIG;
        SendCmdToCloudUtil.getInstance().getGasAlarmCon(electricBean.getDevid(), message, electricBean.getElectricId());
    }

    /**
     * 绑定气敏设备自检点击事件
     */
    public final void bindSelfTestClick() {
        // throttleFirst keeps only the first click in each one-second window, so a double tap
        // opens one dialog, not two.
        RxView.clicks(binding.layoutEquipmentSelfTest)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    CommonDialog commonDialog = new CommonDialog(GasSensorSetActivity.this);
                    commonDialog.setTitle(getString(R.string.reminder));
                    commonDialog.setContent(getString(R.string.equipment_self_test_tip));
                    // The self-test command is sent only when the user confirms; dismissing the
                    // dialog sends nothing.
                    commonDialog.setConfirmListener(() -> {
                        // 发送气敏报警自检命令，并接收该反馈
                        Message message = handler.obtainMessage();
                        message.what = MSG_SELF_TEST;
                        SendCmdToCloudUtil.getInstance().selfTest(electricBean.getDevid(), message, electricBean.getElectricId());
                    });
                    new XPopup.Builder(GasSensorSetActivity.this)
                            .asCustom(commonDialog)
                            .show();
                });
    }

    /**
     * 绑定燃气警报开关点击事件
     */
    public final void bindAlarmSwitch() {
        binding.switchCompatAlarmSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // setChecked calls from refreshSwitchStates and from the reply rollback also fire this
            // listener. Only a change the user makes by pressing the switch sends a command, so
            // applying the config never echoes commands back to the cloud.
            if (buttonView.isPressed()) {
                // isChecked is the new position. Both branches use MSG_ALARM_SWITCH, so one reply
                // handler covers both on and off.
                if (isChecked) {
                    Message message = handler.obtainMessage();
                    message.what = MSG_ALARM_SWITCH;
                    SendCmdToCloudUtil.getInstance().alarmOpenV3(electricBean.getDevid(), message, electricBean.getElectricId());
                } else {
                    Message message = handler.obtainMessage();
                    message.what = MSG_ALARM_SWITCH;
                    SendCmdToCloudUtil.getInstance().alarmCloseV3(electricBean.getDevid(), message, electricBean.getElectricId());
                }
            }
        });
    }

    /**
     * 绑定气敏报警开关推送点击事件
     */
    public final void bindAlarmPushSwitch() {
        binding.switchCompatGasAlarm.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The same pressed-only guard as the alarm switch applies here, for the same reason.
            if (buttonView.isPressed()) {
                if (isChecked) {
                    // 打开气敏报警推送
                    Message message = handler.obtainMessage();
                    message.what = MSG_ALARM_PUSH;
                    SendCmdToCloudUtil.getInstance().alarmPushOpen(electricBean.getDevid(), message, electricBean.getElectricId());
                } else {
                    // 关闭气敏报警推送
                    Message message = handler.obtainMessage();
                    message.what = MSG_ALARM_PUSH;
                    SendCmdToCloudUtil.getInstance().alarmPushClose(electricBean.getDevid(), message, electricBean.getElectricId());
                }
            }
        });
    }

    /**
     * 接收气敏报警配置信息
     *
     * @param msg 报警配置信息
     */
    public final void applyGasAlarmConfig(String msg) {
        // The reply has a status, a msg and a data object. Status "1" applies the data; any other
        // status puts msg into the error view. A string that fails to parse is only logged, and
        // the loading view stays up.
        try {
            JSONObject object = new JSONObject(msg);
            String status = object.optString("status");
            String message = object.optString("msg");
            JSONObject data = object.optJSONObject("data");
            if (status.equals("1")) {
                // check: 1 成功 * 0 正在执行
                selfTestStatus = data.optString("check");
                alarmPushStatus = data.optString("alarmPush");
                alarmStatus = data.optString("alarmStatus");
                // 刷新开关
                refreshSwitchStates();
                showContentView();
            } else {
                showErrorView(message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 刷新开关状态
     */
    private void refreshSwitchStates() {
        // optString gives "" for a missing key. A check value other than "1" or "0" therefore
        // leaves the label text unchanged.
        if (selfTestStatus.equals("1")) {
            binding.tvEquipmentSelfTestResults.setText(getString(R.string.self_check_successful));
        } else if (selfTestStatus.equals("0")) {
            binding.tvEquipmentSelfTestResults.setText(getString(R.string.self_checking_in_progress));
        }
        // Any value other than "1", including "" for a missing key, unchecks the switch. These
        // calls do not resend commands because the switch is not pressed.
        binding.switchCompatAlarmSwitch.setChecked(alarmStatus.equals("1"));
        binding.switchCompatGasAlarm.setChecked(alarmPushStatus.equals("1"));
    }

    /**
     * 接收自检结果
     *
     * @param msg 自检结果信息
     */
    public final void applySelfTestResult(String msg) {
        try {
            JSONObject object = new JSONObject(msg);
            String status = object.optString("status");
            String message = object.optString("msg");
            // Status "1" means the self-test command was accepted, not that the test has finished.
            // The label shows in progress until a "34" push arrives in getHostPushBean.
            if (status.equals("1")) {
                showToastShort(getString(R.string.equipment_self_checking_in_progress_tip));
                binding.tvEquipmentSelfTestResults.setText(getString(R.string.self_checking_in_progress));
            } else {
                showToastShort(message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 接收开启/关闭报警开关反馈的结果
     *
     * @param msg 开启/关闭报警开关反馈的结果
     */
    public final void showAlarmSwitchResult(String msg) {
        try {
            JSONObject object = new JSONObject(msg);
            String status = object.optString("status");
            String message = object.optString("msg");
            // The reply's msg is toasted whatever the status is. On a non-"1" status the switch goes
            // back to its previous position.
            showToastShort(message);
            // The user's tap already flipped the switch, so inverting the current state restores
            // it. For example, the user turns the switch on and the reply has status "0", so
            // setChecked(false) runs, and the pressed-only guard keeps this from sending another
            // command.
            if (!status.equals("1")) {
                binding.switchCompatAlarmSwitch.setChecked(!binding.switchCompatAlarmSwitch.isChecked());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 接收开启/关闭报警推送开关反馈的结果
     *
     * @param msg 开启/关闭报警推送开关反馈的结果
     */
    public final void showAlarmPushResult(String msg) {
        try {
            JSONObject object = new JSONObject(msg);
            String status = object.optString("status");
            String message = object.optString("msg");
            // Like the alarm switch reply, this toasts msg and on a non-"1" status sets the push
            // switch back.
            showToastShort(message);
            // The same inversion restores the push switch without resending a command, because the
            // switch is not pressed.
            if (!status.equals("1")) {
                binding.switchCompatGasAlarm.setChecked(!binding.switchCompatGasAlarm.isChecked());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * MAIN delivery runs this on the UI thread, so it can touch views directly. Pushes with any
     * status other than "33" or "34" are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getHostPushBean(HostPushBean hostPushBean) {
        if (hostPushBean.getStatus().equals("33")) {
            // 正在自检中
            try {
                JSONObject object = new JSONObject(hostPushBean.getData());
                String eid = object.optString("eid");
                String devId = object.optString("devId");
                // Both eid and devId must match this screen's device, so pushes for other sensors
                // do not change the label.
                if (eid.equals(electricBean.getElectricId()) && devId.equals(electricBean.getDevid())) {
                    binding.tvEquipmentSelfTestResults.setText(getString(R.string.self_checking_in_progress));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (hostPushBean.getStatus().equals("34")) {
            // 已自检完成
            try {
                JSONObject object = new JSONObject(hostPushBean.getData());
                String eid = object.optString("eid");
                String devId = object.optString("devId");
                if (eid.equals(electricBean.getElectricId()) && devId.equals(electricBean.getDevid())) {
                    binding.tvEquipmentSelfTestResults.setText(getString(R.string.self_check_successful));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The handler is static and holds the activity through a WeakReference, so a pending reply
     * does not keep a destroyed screen alive. If the activity has been collected, the reply is
     * dropped.
     */
    public static class StatusHandler extends Handler {

        public final WeakReference<GasSensorSetActivity> activityRef;

        public StatusHandler(Looper looper, GasSensorSetActivity activity) {
            super(looper);
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            GasSensorSetActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            switch (msg.what) {

                case MSG_GET_GAS_ALARM_CONFIG:
                    activity.applyGasAlarmConfig(msg.obj.toString());
                    break;

                case MSG_SELF_TEST:
                    activity.applySelfTestResult(msg.obj.toString());
                    break;

                case MSG_ALARM_SWITCH:
                    activity.showAlarmSwitchResult(msg.obj.toString());
                    break;

                case MSG_ALARM_PUSH:
                    activity.showAlarmPushResult(msg.obj.toString());
                    break;

                default:
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This unregister pairs with the register in initView, so events stop reaching this
        // instance after it is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
