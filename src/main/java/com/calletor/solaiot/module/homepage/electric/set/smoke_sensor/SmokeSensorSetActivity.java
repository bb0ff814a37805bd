/*
 * Shows a smoke sensor's tamper state and battery level, and three switches for the smoke alarm,
 * anti-disassembly alarm and low-battery reminder. Each cloud command is sent with a Message from
 * SmokeSensorHandler. The handler brings the reply back on the main thread and uses the message
 * code to pick the matching handle method. A status query in loadData, or from the retry button,
 * fills the five status strings and then updateViews pushes them into the views. Pushed host
 * events with status "37" update the tamper text live once the first query has filled the fields.
 * Switch listeners ignore changes that are not presses, so the setChecked calls in updateViews do
 * not send commands.
 */
package com.calletor.solaiot.module.homepage.electric.set.smoke_sensor;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.CompoundButton;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.ActivitySmokeSensorSetBinding;
import com.calletor.solaiot.utils.SendCmdToCloudUtil;
import com.calletor.solaiot.widget.MultipleStatusView;
import com.calletor.solasdk.model.HostPushBean;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class SmokeSensorSetActivity extends BaseActivity {

    public ActivitySmokeSensorSetBinding binding;
    public AccountFamilyBean accountFamilyBean;
    public RoomBean roomBean;
    public ElectricBean electricBean;
    /**
     * Status fields are kept as raw strings from the cloud; "1" means on or triggered, and "0"
     * means cleared for the tamper status.
     */
    public String tamperStatus;
    public String batteryLevel;
    public String smokeAlarmStatus;
    public String antiAlarmStatus;
    public String lowBatteryStatus;

    /**
     * Each command type has its own code, so SmokeSensorHandler can route its reply to the
     * matching handle method.
     */
    public static final int MSG_QUERY_STATUS = 0x11;
    public static final int MSG_SMOKE_ALARM = 0x22;
    public static final int MSG_ANTI_DISASSEMBLY = 0x33;
    public static final int MSG_LOW_BATTERY = 0x44;

    public SmokeSensorHandler handler;

    @Override
    public View setLayoutView() {
        binding = ActivitySmokeSensorSetBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");
    }

    @Override
    public void initStatusView() {
        // The status view wraps the content layout; the retry listener is only set when attaching
        // succeeds.
        multipleStatusView = MultipleStatusView.attach(binding.layoutContent);
        if (multipleStatusView != null) {
            // Retry reissues the same status query as loadData, showing the loading view first.
            multipleStatusView.setOnRetryClickListener((view) -> {
                showLoadingView();
                Message msg = handler.obtainMessage();
                msg.what = MSG_QUERY_STATUS;
                SendCmdToCloudUtil.getInstance().getSmokeAlarmCon(electricBean.getDevid(), msg, electricBean.getElectricId());
            });
        }
    }


    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener((view) -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.set_up));
    }

    @Override
    public void initView() {
        // Created on the main looper so replies and the UI updates they trigger run on the UI
        // thread.
        handler = new SmokeSensorHandler(this.getMainLooper(), this);
        EventBus.getDefault().register(this);
    }

    @Override
    public void initListener() {
        bindSmokeAlarmSwitch();
        bindAntiAlarmSwitch();
        bindLowBatterySwitch();
    }

    @Override
    public void loadData() {
        // The loading view stays until handleStatusResponse shows the content or the error view.
        showLoadingView();
        Message msg = handler.obtainMessage();
        msg.what = MSG_QUERY_STATUS;
        SendCmdToCloudUtil.getInstance().getSmokeAlarmCon(electricBean.getDevid(), msg, electricBean.getElectricId());
    }

    /**
     * 处理查询开关量结果
     *
     * @param result 结果Str
     */
    public final void handleStatusResponse(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            String status = jsonObject.optString("status");
            String message = jsonObject.optString("msg");
            JSONObject objData = jsonObject.optJSONObject("data");
            // Status "1" fills every status field before updateViews, which needs all of them
            // non-null.
            if (status.equals("1")) {
                // optString returns "" for a missing key, so a missing switch value later leaves
                // its switch unchecked, since "" is not "1".
                tamperStatus = objData.optString("tamperStatus");
                batteryLevel = objData.optString("power");
                smokeAlarmStatus = objData.optString("smokeAlarmStatus");
                antiAlarmStatus = objData.optString("antiAlarmStatus");
                lowBatteryStatus = objData.optString("lowbatt");
                updateViews();
                showContentView();
            } else {
                // A non-success status shows the server's msg in the error view, which offers the
                // retry button.
                showErrorView(message);
            }
        } catch (JSONException exception) {
            exception.printStackTrace();
            showErrorView(exception.getMessage());
        }
    }

    /**
     * Runs on the main thread for every HostPushBean; only status "37", the tamper alarm push, is
     * handled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getHostPushBean(HostPushBean hostPushBean) {
        if (hostPushBean.getStatus().equals("37")) {//拆除报警
            try {
                JSONObject jsonObject = new JSONObject(hostPushBean.getData());
                String eid = jsonObject.optString("eid");
                String devId = jsonObject.optString("devId");
                tamperStatus = jsonObject.optString("tamperStatus");
                // A null smokeAlarmStatus means no query has succeeded yet, and updateViews would
                // fail on the null strings, so the refresh waits for the first query; eid and
                // devId must both match this device.
                if (smokeAlarmStatus != null && eid.equals(electricBean.getElectricId()) && devId.equals(electricBean.getDevid())) {
                    updateViews();
                }
            } catch (JSONException exception) {
                exception.printStackTrace();
            }
        }
    }

    /**
     * 刷新视图
     */
    private void updateViews() {
        // A tamper value other than "0" or "1", such as "", leaves the label text as it was.
        if (tamperStatus.equals("0")) {
            binding.tvAntiDisassemblyAlarm.setText(getString(R.string.anti_disassembly_alarm_cleared));
        } else if (tamperStatus.equals("1")) {
            binding.tvAntiDisassemblyAlarm.setText(getString(R.string.anti_disassembly_alarm_triggered));
        }

        binding.tvBatteryLevel.setText(batteryLevel);
        // Only exactly "1" checks a switch; for example "0" or "" leaves it unchecked. These calls
        // fire the switch listeners, which return early because the switch is not pressed.
        binding.switchCompatSmokeAlarm.setChecked(smokeAlarmStatus.equals("1"));
        binding.switchCompatAntiDisassemblyAlarm.setChecked(antiAlarmStatus.equals("1"));
        binding.switchCompatLowBatteryReminder.setChecked(lowBatteryStatus.equals("1"));
    }

    /**
     * Holds the activity weakly so a late reply does not keep a destroyed activity alive; replies
     * arriving after it is collected are dropped.
     */
    public static class SmokeSensorHandler extends Handler {
        public final WeakReference<SmokeSensorSetActivity> mActivity;

        public SmokeSensorHandler(Looper looper, SmokeSensorSetActivity activity) {
            super(looper);
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            final SmokeSensorSetActivity activity = mActivity.get();
            if (activity != null) {
                if (msg.what == MSG_QUERY_STATUS) {
                    // Each branch expects the reply text in obj.
                    activity.handleStatusResponse(msg.obj.toString());
                } else if (msg.what == MSG_SMOKE_ALARM) {
                    activity.handleSmokeAlarmResponse(msg.obj.toString());
                } else if (msg.what == MSG_ANTI_DISASSEMBLY) {
                    activity.handleAntiAlarmResponse(msg.obj.toString());
                } else if (msg.what == MSG_LOW_BATTERY) {
                    activity.handleLowBatteryResponse(msg.obj.toString());
                }
            }
        }
    }

    /**
     * 处理低电量提醒结果
     *
     * @param result 结果Str
     */
    public final void handleLowBatteryResponse(String result) {
        // The reply's msg is shown as a toast; the switch keeps the position the user set.
        try {
            JSONObject jsonObject = new JSONObject(result);
            String status = jsonObject.optString("status");
            String message = jsonObject.optString("msg");
            showToastShort(message);
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
    }

    /**
     * 处理拆除报警结果
     *
     * @param result 结果Str
     */
    public final void handleAntiAlarmResponse(String result) {
        // Same handling as the low-battery reply: the server's msg is toasted and views are left
        // alone.
        try {
            JSONObject jsonObject = new JSONObject(result);
            String status = jsonObject.optString("status");
            String message = jsonObject.optString("msg");
            showToastShort(message);
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
    }

    /**
     * 处理烟雾报警结果
     *
     * @param result 结果Str
     */
    public final void handleSmokeAlarmResponse(String result) {
        // Same handling as the other command replies: the server's msg is toasted and views are
        // left alone.
        try {
            JSONObject jsonObject = new JSONObject(result);
            String status = jsonObject.optString("status");
            String message = jsonObject.optString("msg");
            showToastShort(message);
        } catch (JSONException exception) {
            exception.printStackTrace();
        }
    }


    /**
     * 烟雾报警开关
     */
    public final void bindSmokeAlarmSwitch() {
        binding.switchCompatSmokeAlarm.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // isPressed separates user touches from programmatic setChecked calls, so
                // refreshing the views never sends a command.
                if (!buttonView.isPressed()) {
                    //如果不是人为拖动Switch，不做处理
                    return;
                }
                // The on and off commands use the same message code, so one reply method handles
                // both.
                if (isChecked) {//开启
                    Message msg = handler.obtainMessage();
                    msg.what = MSG_SMOKE_ALARM;
                    SendCmdToCloudUtil.getInstance().smokeAlarmOn(electricBean.getDevid(), msg, electricBean.getElectricId());
                } else {//关闭
                    Message msg = handler.obtainMessage();
                    msg.what = MSG_SMOKE_ALARM;
                    SendCmdToCloudUtil.getInstance().smokeAlarmOff(electricBean.getDevid(), msg, electricBean.getElectricId());
                }
            }
        });
    }

    /**
     * 拆除报警开关
     */
    public final void bindAntiAlarmSwitch() {
        binding.switchCompatAntiDisassemblyAlarm.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Filters out programmatic changes, as in the smoke alarm switch.
                if (!buttonView.isPressed()) {
                    //如果不是人为拖动Switch，不做处理
                    return;
                }
                // Sends antiAlarmOn or antiAlarmOff, and both replies go to
                // handleAntiAlarmResponse.
                if (isChecked) {//开启
                    Message msg = handler.obtainMessage();
                    msg.what = MSG_ANTI_DISASSEMBLY;
                    SendCmdToCloudUtil.getInstance().antiAlarmOn(electricBean.getDevid(), msg, electricBean.getElectricId());
                } else {//关闭
                    Message msg = handler.obtainMessage();
                    msg.what = MSG_ANTI_DISASSEMBLY;
                    SendCmdToCloudUtil.getInstance().antiAlarmOff(electricBean.getDevid(), msg, electricBean.getElectricId());
                }
            }
        });
    }

    /**
     * 低电量提醒开关
     */
    public final void bindLowBatterySwitch() {
        binding.switchCompatLowBatteryReminder.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Filters out programmatic changes, as in the other two switches.
                if (!buttonView.isPressed()) {
                    //如果不是人为拖动Switch，不做处理
                    return;
                }
                // Sends lowbattOn or lowbattOff, and both replies go to handleLowBatteryResponse.
                if (isChecked) {//开启
                    Message msg = handler.obtainMessage();
                    msg.what = MSG_LOW_BATTERY;
                    SendCmdToCloudUtil.getInstance().lowbattOn(electricBean.getDevid(), msg, electricBean.getElectricId());
                } else {//关闭
                    Message msg = handler.obtainMessage();
                    msg.what = MSG_LOW_BATTERY;
                    SendCmdToCloudUtil.getInstance().lowbattOff(electricBean.getDevid(), msg, electricBean.getElectricId());
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register in initView so EventBus stops delivering host pushes to the
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
