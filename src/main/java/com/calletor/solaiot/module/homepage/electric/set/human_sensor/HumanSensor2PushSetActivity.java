/*
 * Shows and edits two push-alert switches for a presence sensor: one alert for when someone is
 * present and one for when no one is. loadData shows a loading view and asks the cloud for the
 * current settings with a Message tagged MSG_SET_NO_ONE_ALERT; the handler passes the reply to
 * handleStatusResult, which sets both switches and shows the content view or an error view. When
 * the user flips a switch, an on or off command is sent, tagged MSG_SET_SOME_ONE_ALERT or
 * MSG_SET_NO_ONE_ALERT_RESULT, and if that reply reports failure the switch is flipped back.
 */
package com.calletor.solaiot.module.homepage.electric.set.human_sensor;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.CompoundButton;

import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.electric.HumanSensorBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.ActivityHumanSensor2PushSetBinding;
import com.calletor.solaiot.utils.SendCmdToCloudUtil;
import com.calletor.solaiot.widget.MultipleStatusView;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public class HumanSensor2PushSetActivity extends BaseActivity {

    /**
     * 0x11 tags the settings query from loadData and retry, 0x22 tags replies to the
     * someone-present switch, and 0x33 tags replies to the no-one switch.
     */
    public static final int MSG_SET_NO_ONE_ALERT = 0x11;
    public static final int MSG_SET_SOME_ONE_ALERT = 0x22;
    public static final int MSG_SET_NO_ONE_ALERT_RESULT = 0x33;

    public ActivityHumanSensor2PushSetBinding binding;

    /**
     * Built in initView on the main looper; every cloud request on this screen takes its reply
     * Message from it.
     */
    public HumanSensorPushHandler handler;

    public AccountFamilyBean accountFamily;
    public RoomBean room;
    public ElectricBean electricBean;
    public HumanSensorBean humanSensor;

    /**
     * Holds the activity weakly, so a late reply after the screen closes is dropped and does not
     * keep the activity alive.
     */
    public static class HumanSensorPushHandler extends Handler {
        public final WeakReference<HumanSensor2PushSetActivity> activityRef;

        public HumanSensorPushHandler(Looper looper, HumanSensor2PushSetActivity activity) {
            super(looper);
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            HumanSensor2PushSetActivity activity = activityRef.get();

            if (null != activity) {
                if (msg.what == MSG_SET_NO_ONE_ALERT) {
                    //处理 开关状态
                    activity.handleStatusResult(msg.obj.toString());
                } else if (msg.what == MSG_SET_SOME_ONE_ALERT) {
                    //处理 有人时 按钮的结果
                    activity.handleSomeOneResult(msg.obj.toString());
                } else if (msg.what == MSG_SET_NO_ONE_ALERT_RESULT) {
                    //处理 无人时 按钮的结果
                    activity.handleNoOneResult(msg.obj.toString());
                }
            }
        }
    }

    /**
     * 处理查询开关状态结果
     */
    public final void handleStatusResult(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            String status = jsonObject.optString("status");
            String msg = jsonObject.optString("msg");
            // May be null; it is only read when status is "1".
            JSONObject object = jsonObject.optJSONObject("data");

            if (status.equals("1")) {
                String someOneAlert = object.optString("SomeOneAlert");
                String noOneAlert = object.optString("NoOneAlert");

                // Only "1" turns a switch on; any other value, or a missing key (read as ""),
                // leaves it off. These calls send nothing, because the listeners ignore changes
                // made while the switch is not pressed.
                binding.switchCompatSomeoneStatusMessage.setChecked(someOneAlert.equals("1"));
                binding.switchCompatUnmannedStatusMessage.setChecked(noOneAlert.equals("1"));
                showContentView();
            } else {
                // The error view's retry button repeats the same query.
                showErrorView(msg);
            }
        } catch (JSONException e) {
            // On a parse error neither the content view nor the error view is shown, so the
            // loading view stays.
            e.printStackTrace();
        }
    }

    /**
     * 处理无人按钮结果
     */
    public final void handleNoOneResult(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            String status = jsonObject.optString("status");
            String msg = jsonObject.optString("msg");

            // The switch has already moved to the user's choice, so inverting it restores the old
            // value; for example, turning it on and getting status "0" puts it back off. This
            // setChecked does not send a command, because the switch is not pressed.
            if (!status.equals("1")) {
                //返回失败则恢复按钮之前的状态
                binding.switchCompatUnmannedStatusMessage.setChecked(!binding.switchCompatUnmannedStatusMessage.isChecked());
            }
            // The server's msg is shown for success and failure alike.
            showToastShort(msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 处理有人按钮结果
     */
    public final void handleSomeOneResult(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            String status = jsonObject.optString("status");
            String msg = jsonObject.optString("msg");

            // Same rollback rule as handleNoOneResult, applied to the someone-present switch.
            if (!status.equals("1")) {
                //返回失败则恢复按钮之前的状态
                binding.switchCompatSomeoneStatusMessage.setChecked(!binding.switchCompatSomeoneStatusMessage.isChecked());
            }
            showToastShort(msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 绑定有人状态开关
     */
    public final void bindSomeOneSwitch() {
        binding.switchCompatSomeoneStatusMessage.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only changes made while the user presses the switch send a command; programmatic
                // setChecked calls from handleStatusResult and the rollbacks stop here.
                if (!buttonView.isPressed()) {
                    return;
                }

                if (isChecked) {
                    Message message = handler.obtainMessage();
                    message.what = MSG_SET_SOME_ONE_ALERT;
                    // Both the gateway devid and the sensor's electricId are sent, and both the on
                    // and the off reply come back under MSG_SET_SOME_ONE_ALERT.
                    SendCmdToCloudUtil.getInstance().setSomeOneAlertOn(electricBean.getDevid(), message, electricBean.getElectricId());
                } else {
                    Message message = handler.obtainMessage();
                    message.what = MSG_SET_SOME_ONE_ALERT;
                    SendCmdToCloudUtil.getInstance().setSomeOneAlertOff(electricBean.getDevid(), message, electricBean.getElectricId());
                }
            }
        });
    }

    /**
     * 绑定无人状态开关
     */
    public final void bindNoOneSwitch() {
        binding.switchCompatUnmannedStatusMessage.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) {
                    return;
                }

                // Both the on and the off command reply under MSG_SET_NO_ONE_ALERT_RESULT, so
                // handleNoOneResult can roll back either one.
                if (isChecked) {
                    Message message = handler.obtainMessage();
                    message.what = MSG_SET_NO_ONE_ALERT_RESULT;
                    SendCmdToCloudUtil.getInstance().setNoOneAlertOn(electricBean.getDevid(), message, electricBean.getElectricId());
                } else {
                    Message message = handler.obtainMessage();
                    message.what = MSG_SET_NO_ONE_ALERT_RESULT;
                    SendCmdToCloudUtil.getInstance().setNoOneAlertOff(electricBean.getDevid(), message, electricBean.getElectricId());
                }
            }
        });
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        accountFamily = intent.getParcelableExtra("account_family_bean");
        room = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");
        humanSensor = intent.getParcelableExtra("humanSensorBean");
    }

    @Override
    public void initListener() {
        bindSomeOneSwitch();
        bindNoOneSwitch();
    }

    @Override
    public void initStatusView() {
        // attach may return null; in that case no retry listener is set.
        multipleStatusView = MultipleStatusView.attach(binding.layoutContent);
        if (null != multipleStatusView) {
            // Retry repeats loadData's request: it shows the loading view, then sends the same
            // query with the same tag.
            multipleStatusView.setOnRetryClickListener(v -> {
                showLoadingView();

                Message msg = handler.obtainMessage();
                msg.what = MSG_SET_NO_ONE_ALERT;
                SendCmdToCloudUtil.getInstance().getZG205ZCon(electricBean.getDevid(), msg, electricBean.getElectricId());
            });
        }
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        // electricBean is read here as well, so the intent must carry "electric_bean" for the
        // screen to open.
        binding.title.toolbarTitle.setText(electricBean.getElectricName());
    }

    @Override
    public void initView() {
        handler = new HumanSensorPushHandler(Looper.getMainLooper(), this);
    }

    @Override
    public void loadData() {
        // The loading view stays until handleStatusResult shows either the content view or the
        // error view.
        showLoadingView();

        Message message = handler.obtainMessage();
        message.what = MSG_SET_NO_ONE_ALERT;
        SendCmdToCloudUtil.getInstance().getZG205ZCon(electricBean.getDevid(), message, electricBean.getElectricId());
    }

    @Override
    public View setLayoutView() {
        binding = ActivityHumanSensor2PushSetBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }
}
