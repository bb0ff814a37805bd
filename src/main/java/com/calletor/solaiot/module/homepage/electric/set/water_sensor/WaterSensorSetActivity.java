/*
 * Shows and sets the water-leakage alarm switch for one device that arrives in the intent. The
 * initial query, and the retry button, pass SendCmdToCloudUtil a Message obtained from a
 * main-looper handler, and MessageHandler routes each reply by its what code. A status reply
 * stores waterAlarm and sets the switch. A tap on the switch sends an on or off command, and
 * onSetResponse either keeps the new position or flips it back. The handler is created in
 * initView, so loadData only works after initView has run.
 */
package com.calletor.solaiot.module.homepage.electric.set.water_sensor;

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
import com.calletor.solaiot.databinding.ActivityWaterSensorSetBinding;
import com.calletor.solaiot.utils.SendCmdToCloudUtil;
import com.calletor.solaiot.widget.MultipleStatusView;
import com.calletor.solasdk.model.HostPushBean;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 水感
 */
public class WaterSensorSetActivity extends BaseActivity {

    /**
     * Set in setLayoutView; every view in this screen is reached through it.
     */
    public ActivityWaterSensorSetBinding binding;

    public AccountFamilyBean accountFamilyBean;
    public RoomBean roomBean;
    /**
     * Read from the intent in initData; its device id and electric id go into every command sent
     * from this screen.
     */
    public ElectricBean electricBean;

    /**
     * Built in initView; every outgoing command takes its Message from here, so each reply comes
     * back on the main thread.
     */
    public MessageHandler handler;

    /**
     * Reply routing codes: 17 marks a status query reply and 34 marks a reply to an alarm on/off
     * command.
     */
    public static final int MSG_GET_STATUS = 17;
    public static final int MSG_SET_ALARM = 34;

    /**
     * Holds the last queried alarm state as text; refreshSwitch treats "1" as on and anything
     * else, including "" for a missing key, as off.
     */
    public String waterAlarm;

    @Override
    public View setLayoutView() {
        binding = ActivityWaterSensorSetBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initStatusView() {
        // attach may return null; in that case no retry listener is installed.
        multipleStatusView = MultipleStatusView.attach(binding.layoutContent);
        if (multipleStatusView != null) {
            // Retry repeats the same status query as loadData, with the loading view shown first.
            multipleStatusView.setOnRetryClickListener(v -> {
                showLoadingView();
                Message message = handler.obtainMessage();
                message.what = MSG_GET_STATUS;
                SendCmdToCloudUtil.getInstance().getSmokeAlarmCon(electricBean.getDevid(), message, electricBean.getElectricId());
            });
        }
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.set_up));
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");
    }

    @Override
    public void initView() {
        handler = new MessageHandler(getMainLooper(), this);
        // Registration is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void loadData() {
        // The loading view stays up until onStatusResponse shows either the content or the error
        // view.
        showLoadingView();
        Message message = handler.obtainMessage();
        message.what = MSG_GET_STATUS;
        SendCmdToCloudUtil.getInstance().getSmokeAlarmCon(electricBean.getDevid(), message, electricBean.getElectricId());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initListener() {
        setupSwitchListener();
    }

    public final void setupSwitchListener() {
        binding.switchCompatWaterLeakageAlarm.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // only react to user taps, not to programmatic setChecked
                if (!buttonView.isPressed()) {
                    return;
                }
                // Both commands use MSG_SET_ALARM, so both replies go to onSetResponse; the switch
                // already shows the new position while the reply is pending.
                if (isChecked) {
                    Message message = handler.obtainMessage();
                    message.what = MSG_SET_ALARM;
                    SendCmdToCloudUtil.getInstance().waterAlarmOn(electricBean.getDevid(), message, electricBean.getElectricId());
                } else {
                    Message message = handler.obtainMessage();
                    message.what = MSG_SET_ALARM;
                    SendCmdToCloudUtil.getInstance().waterAlarmOff(electricBean.getDevid(), message, electricBean.getElectricId());
                }
            }
        });
    }

    /**
     * Static, with only a weak reference to the activity, so queued messages do not keep a
     * finished activity alive; once it is collected, replies are dropped.
     */
    public static class MessageHandler extends Handler {
        public final WeakReference<WaterSensorSetActivity> activityRef;

        public MessageHandler(Looper looper, WaterSensorSetActivity activity) {
            super(looper);
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            WaterSensorSetActivity activity = activityRef.get();
            if (activity != null) {
                // A message with any other what code is ignored.
                switch (msg.what) {
                    case MSG_GET_STATUS:
                        activity.onStatusResponse(msg.obj.toString());
                        break;
                    case MSG_SET_ALARM:
                        activity.onSetResponse(msg.obj.toString());
                        break;
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getHostPushBean(HostPushBean hostPushBean) {
    }

    public final void onStatusResponse(String result) {
        try {
            JSONObject object = new JSONObject(result);
            String status = object.optString("status");
            String msg = object.optString("msg");
            JSONObject jsonObject = object.optJSONObject("data");

            // Only status "1" counts as success; any other status shows the server's msg in the
            // error view.
            if (status.equals("1")) {
                waterAlarm = jsonObject.optString("waterAlarm");

                refreshSwitch();
                showContentView();
            } else {
                showErrorView(msg);
            }
        } catch (JSONException e) {
            // A reply that is not JSON is only logged, and no view is changed.
            e.printStackTrace();
        }
    }

    /**
     * Toasts the server's msg whatever the status. On a non-"1" status the switch goes back to its
     * previous position.
     */
    public final void onSetResponse(String result) {
        try {
            JSONObject object = new JSONObject(result);
            String status = object.optString("status");
            String msg = object.optString("msg");
            showToastShort(msg);
            if (!status.equals("1")) {
                // A setChecked call from code does not pass the isPressed check in the listener,
                // so reverting the switch sends no new command.
                binding.switchCompatWaterLeakageAlarm.setChecked(!binding.switchCompatWaterLeakageAlarm.isChecked());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void refreshSwitch() {
        // Only the exact string "1" turns the switch on.
        binding.switchCompatWaterLeakageAlarm.setChecked(waterAlarm.equals("1"));
    }

}
