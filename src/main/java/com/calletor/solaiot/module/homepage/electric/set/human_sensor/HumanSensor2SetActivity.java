/*
 * Shows and changes the settings of a human presence sensor device. initData reads the account,
 * room, device and sensor beans from the launching Intent, and initToolBar and initView need it to
 * have run first because both read those beans. For the keep-on time, pilot lamp, repeat report,
 * anti-false-alarm and factory reset settings, a user action builds a Message from SettingHandler,
 * tags it with a MSG_ code and passes it to SendCmdToCloudUtil. The handler then routes the reply
 * text in msg.obj to the matching on...Response method on the main thread. A reply with status "1"
 * updates humanSensorBean and the view, then posts a HumanSensorRefreshEvent, which this activity
 * also receives through humanSensorRefresh.
 */
package com.calletor.solaiot.module.homepage.electric.set.human_sensor;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.CompoundButton;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.electric.HumanSensorBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.ActivityHumanSensor2SetBinding;
import com.calletor.solaiot.dialog.base.CommonDeleteDialog;
import com.calletor.solaiot.dialog.electric.HumanSensorDialog;
import com.calletor.solaiot.dialog.electric.HumanSensorExistKeepTimeDialog;
import com.calletor.solaiot.event.electric.HumanSensorRefreshEvent;
import com.calletor.solaiot.utils.SendCmdToCloudUtil;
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
 * 人体传感器2设置界面
 */
public class HumanSensor2SetActivity extends BaseActivity {

    /**
     * Message.what codes that tag each command so SettingHandler.handleMessage can send its reply
     * to the right response method; they must stay distinct from one another.
     */
    public static final int MSG_KEEP_ON_TIME = 0x0011;
    public static final int MSG_PILOT_LAMP = 0x0022;
    public static final int MSG_REPEAT = 0x0033;
    public static final int MSG_SPORT_MAFAD = 0x0044;
    public static final int MSG_FACTORY_RESET = 0x0055;

    public ActivityHumanSensor2SetBinding binding;
    public AccountFamilyBean accountFamilyBean;
    public RoomBean roomBean;
    public ElectricBean electricBean;
    /**
     * Current sensor settings. They come from the Intent, are changed after each successful reply,
     * and are replaced by every HumanSensorRefreshEvent, including the events this screen posts
     * itself.
     */
    public HumanSensorBean humanSensorBean;
    /**
     * Built in initView on the main looper, so replies are handled on the UI thread; every command
     * Message is obtained from it so that it targets this handler.
     */
    public SettingHandler handler;

    @Override
    public View setLayoutView() {
        binding = ActivityHumanSensor2SetBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        // Needs electricBean already filled by initData; the toolbar title is the device name.
        binding.title.toolbarTitle.setText(electricBean.getElectricName());
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // These extra keys must match the ones the launching screen used; a missing extra leaves
        // the field null and the later reads fail.
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");
        humanSensorBean = intent.getParcelableExtra("humanSensorBean");
    }

    @Override
    public void initView() {
        // Registered here and unregistered in onDestroy; the @Subscribe method humanSensorRefresh
        // is what makes registration valid.
        EventBus.getDefault().register(this);
        handler = new SettingHandler(Looper.getMainLooper(), this);
        // Needs a non-null humanSensorBean with non-null pilot lamp and repeat values, since
        // refreshSettingValues calls equals on them.
        refreshSettingValues();
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initListener() {
        //存在保持时间模块
        setKeepOnTimeClickListener();
        //运行指示灯模块
        setPilotLampCheckListener();
        //重复上报有人信息模块
        setRepeatCheckListener();
        //雷达参数设置模块
        setRadarParameterClickListener();
        //手机防假报警检测模块
        setSportMafadClickListener();
        //消息推送设置模块
        setMessagePushClickListener();
        //恢复出厂设置模块
        setRestoreFactoryClickListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 刷新各个设置项当前的值
     */
    private void refreshSettingValues() {
        //存在保持时间
        binding.tvExistenceRetentionTime.setText(String.format("%s%s", humanSensorBean.getKeepOnTime(), getString(R.string.second)));
        //运行指示灯
        binding.switchCompatStatusIndicatorLight.setChecked(humanSensorBean.getPilotLamp().equals("1"));
        //重复上报有人信息
        binding.switchCompatRepeatUploadSomeoneInfo.setChecked(humanSensorBean.getRepeat().equals("1"));
        //手机防假报警检测
        binding.tvMobileAntiFalseAlarmDetection.setText(String.format("%sx", humanSensorBean.getSportMAFAD()));
    }

    /**
     * 存在保持时间设置(点击更改)
     */
    public final void setKeepOnTimeClickListener() {
        // throttleFirst keeps the first tap and drops any others within one second, so a quick
        // double tap opens a single dialog.
        RxView.clicks(binding.layoutExistenceRetentionTime)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // The dialog starts on the current keep-on time; Integer.parseInt throws if
                    // the stored value is not a plain integer.
                    HumanSensorExistKeepTimeDialog dialog = new HumanSensorExistKeepTimeDialog(this,
                            Integer.parseInt(humanSensorBean.getKeepOnTime()));
                    dialog.setSelectListener(value -> {
                        showLoading(getString(R.string.modify_ing));
                        // The chosen value travels in the Message's Bundle so onKeepOnTimeResponse
                        // stores it only after success. For example, picking 30 stores value=30,
                        // and a reply with status "1" shows "30" followed by the seconds string.
                        Message message = handler.obtainMessage();
                        message.what = MSG_KEEP_ON_TIME;
                        Bundle bundle = new Bundle();
                        bundle.putInt("value", value);
                        message.setData(bundle);
                        // The util receives the tagged Message; its reply reaches handleMessage as
                        // MSG_KEEP_ON_TIME, with the reply text read from msg.obj.
                        SendCmdToCloudUtil.getInstance().setKeepOnTime(electricBean.getDevid(), message, electricBean.getElectricId(), value);
                    });
                    new XPopup.Builder(this)
                            .asCustom(dialog)
                            .show();
                });
    }

    /**
     * 存在保持时间响应
     */
    public final void onKeepOnTimeResponse(String value, Bundle data) {
        // Closes the loading view opened before the command on both success and failure. If the
        // reply is not valid JSON, only the stack trace is printed and no toast appears.
        hideLoading();
        try {
            JSONObject jsonObject = new JSONObject(value);
            String status = jsonObject.optString("status");
            String msg = jsonObject.optString("msg");
            // Only status "1" counts as success. Any other value, including a missing one
            // (optString gives ""), leaves the bean and the text unchanged, and the server's msg
            // is still shown as a toast.
            if (status.equals("1")) {
                int keepOnTime = data.getInt("value");
                humanSensorBean.setKeepOnTime(String.valueOf(keepOnTime));
                binding.tvExistenceRetentionTime.setText(String.format("%s%s", humanSensorBean.getKeepOnTime(), getString(R.string.second)));
                HumanSensorRefreshEvent event = new HumanSensorRefreshEvent(humanSensorBean);
                // Other subscribers get the new bean, and so does this activity's
                // humanSensorRefresh, which sets humanSensorBean to the bean carried by the event.
                EventBus.getDefault().post(event);
            }
            showToastShort(msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 运行指示灯/人体侦指示(勾选: 状态为开;没勾选: 状态为关)
     */
    public final void setPilotLampCheckListener() {
        binding.switchCompatStatusIndicatorLight.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // setChecked called from code, as in refreshSettingValues and the response
                // methods, also fires this listener; the isPressed check makes only a user touch
                // send a command.
                if (!buttonView.isPressed()) {
                    return;
                }
                Message message = handler.obtainMessage();
                message.what = MSG_PILOT_LAMP;
                // arg1 carries the requested state (1 on, 0 off) so onPilotLampResponse knows what
                // was sent, whatever the switch shows by then.
                message.arg1 = isChecked ? 1 : 0;
                if (isChecked) {
                    SendCmdToCloudUtil.getInstance().setOnPilotLamp(electricBean.getDevid(), message, electricBean.getElectricId());
                } else {
                    SendCmdToCloudUtil.getInstance().setOffPilotLamp(electricBean.getDevid(), message, electricBean.getElectricId());
                }
            }
        });
    }

    /**
     * 运行指示灯响应
     */
    public final void onPilotLampResponse(String value, boolean sent) {
        try {
            JSONObject jsonObject = new JSONObject(value);
            String status = jsonObject.optString("status");
            String msg = jsonObject.optString("msg");
            if (status.equals("1")) {
                // Records the value that was sent with this command, not the current switch state.
                humanSensorBean.setPilotLamp(sent ? "1" : "0");
                // After a tap the switch usually already shows this state; if setChecked fires the
                // listener, the isPressed check stops a resend.
                binding.switchCompatStatusIndicatorLight.setChecked(sent);
                HumanSensorRefreshEvent event = new HumanSensorRefreshEvent(humanSensorBean);
                EventBus.getDefault().post(event);
            } else {
                // The switch has already moved when the user tapped it, so a failed reply restores
                // the last confirmed state. The isPressed guard keeps this from sending another command.
                binding.switchCompatStatusIndicatorLight.setChecked("1".equals(humanSensorBean.getPilotLamp()));
            }
            // The server's msg is shown on both success and failure.
            showToastShort(msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 重复上报有人信息(勾选: 状态为开;没勾选: 状态为关)
     */
    public final void setRepeatCheckListener() {
        binding.switchCompatRepeatUploadSomeoneInfo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) {
                    return;
                }
                Message message = handler.obtainMessage();
                message.what = MSG_REPEAT;
                // As with the pilot lamp, arg1 records the requested state for onRepeatResponse.
                message.arg1 = isChecked ? 1 : 0;
                if (isChecked) {
                    SendCmdToCloudUtil.getInstance().setOnRepeat(electricBean.getDevid(), message, electricBean.getElectricId());
                } else {
                    SendCmdToCloudUtil.getInstance().setOffRepeat(electricBean.getDevid(), message, electricBean.getElectricId());
                }
            }
        });
    }

    /**
     * 重复上报有人信息响应
     */
    public final void onRepeatResponse(String value, boolean sent) {
        try {
            JSONObject jsonObject = new JSONObject(value);
            String status = jsonObject.optString("status");
            String msg = jsonObject.optString("msg");
            if (status.equals("1")) {
                // Records the value that was sent with this command, not the current switch state.
                humanSensorBean.setRepeat(sent ? "1" : "0");
                // The switch usually already shows this state after a tap; the isPressed check in
                // the listener prevents a resend.
                binding.switchCompatRepeatUploadSomeoneInfo.setChecked(sent);
                HumanSensorRefreshEvent event = new HumanSensorRefreshEvent(humanSensorBean);
                EventBus.getDefault().post(event);
            } else {
                // Restores the last confirmed state on failure. No command is sent because the
                // switch is not pressed.
                binding.switchCompatRepeatUploadSomeoneInfo.setChecked("1".equals(humanSensorBean.getRepeat()));
            }
            // The server's msg is shown whatever the status.
            showToastShort(msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 雷达参数设置(点击更改)
     */
    public final void setRadarParameterClickListener() {
        RxView.clicks(binding.layoutRadarParameterSettings)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    Intent intent = new Intent(this, HumanSensor2RadarSetActivity.class);
                    // putExtras copies every extra of this screen's Intent, including its original
                    // "humanSensorBean". The putExtra on the next line must come after it so the
                    // current bean replaces the older one.
                    intent.putExtras(getIntent());
                    intent.putExtra("humanSensorBean", humanSensorBean);
                    startActivity(intent);
                });
    }

    /**
     * 手机防假报警检测(点击更改)
     */
    public final void setSportMafadClickListener() {
        RxView.clicks(binding.layoutMobileAntiFalseAlarmDetection)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // The dialog starts on the current anti-false-alarm value, and its select
                    // listener returns the choice as a String.
                    HumanSensorDialog dialog = new HumanSensorDialog(this, 153, humanSensorBean.getSportMAFAD());
                    dialog.setSelectListener(value -> {
                        showLoading(getString(R.string.modify_ing));
                        Message message = handler.obtainMessage();
                        message.what = MSG_SPORT_MAFAD;
                        Bundle bundle = new Bundle();
                        // The String choice is parsed once for the Bundle and once for the
                        // command, so both hold the same integer; a non-numeric choice throws
                        // before anything is sent.
                        bundle.putInt("value", Integer.parseInt(value));
                        message.setData(bundle);
                        SendCmdToCloudUtil.getInstance().setSportMAFAD(electricBean.getDevid(), message, electricBean.getElectricId(), Integer.parseInt(value));
                    });
                    new XPopup.Builder(this)
                            .asCustom(dialog)
                            .show();
                });
    }

    /**
     * 手机防假报警检测响应
     */
    public final void onSportMafadResponse(String value, Bundle data) {
        hideLoading();
        try {
            JSONObject jsonObject = new JSONObject(value);
            String status = jsonObject.optString("status");
            String msg = jsonObject.optString("msg");
            if (status.equals("1")) {
                int sportMAFAD = data.getInt("value");
                humanSensorBean.setSportMAFAD(String.valueOf(sportMAFAD));
                // The value is shown with an "x" suffix, so a stored 3 displays as "3x", in the
                // same format as refreshSettingValues.
                binding.tvMobileAntiFalseAlarmDetection.setText(String.format("%s%s", humanSensorBean.getSportMAFAD(), "x"));
                HumanSensorRefreshEvent event = new HumanSensorRefreshEvent(humanSensorBean);
                EventBus.getDefault().post(event);
            }
            showToastShort(msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 消息推送设置(点击更改)
     */
    public final void setMessagePushClickListener() {
        RxView.clicks(binding.layoutMessagePushSettings)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    Intent intent = new Intent(this, HumanSensor2PushSetActivity.class);
                    // As for the radar screen, the original extras are copied first and the
                    // current bean then replaces the forwarded "humanSensorBean".
                    intent.putExtras(getIntent());
                    intent.putExtra("humanSensorBean", humanSensorBean);
                    startActivity(intent);
                });
    }

    /**
     * 恢复出厂设置(点击恢复出厂设置)
     */
    public final void setRestoreFactoryClickListener() {
        RxView.clicks(binding.layoutRestoreFactorySettings)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // The reset command is sent only from the confirm listener, so dismissing the
                    // dialog sends nothing.
                    CommonDeleteDialog dialog = new CommonDeleteDialog(this);
                    dialog.setTitle(getString(R.string.reminder));
                    dialog.setContent(getString(R.string.restore_factory_settings_tip));
                    dialog.setConfirmListener(() -> {
                        showLoading(getString(R.string.setting_up));
                        Message message = handler.obtainMessage();
                        message.what = MSG_FACTORY_RESET;
                        // This Message carries no data, because the reply only produces a toast.
                        SendCmdToCloudUtil.getInstance().setFactoryReset(electricBean.getDevid(), message, electricBean.getElectricId());
                    });
                    new XPopup.Builder(this)
                            .asCustom(dialog)
                            .show();
                });
    }

    /**
     * 恢复出厂设置响应
     */
    public final void onFactoryResetResponse(String value) {
        // Closes the loading view and shows the server's msg whatever the status; no local setting
        // changes after a reset.
        hideLoading();
        try {
            JSONObject jsonObject = new JSONObject(value);
            jsonObject.optString("status");
            String msg = jsonObject.optString("msg");
            showToastShort(msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 当人体传感器数据发生改变时，更新该界面持有的数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void humanSensorRefresh(HumanSensorRefreshEvent event) {
        // Runs on the main thread and changes only the field. The displayed values are not redrawn
        // here, but later dialogs and the intents forwarded to the radar and push screens use the
        // new bean.
        humanSensorBean = event.getHumanSensorBean();
    }

    /**
     * 主线程Handler,用于处理云端指令的响应
     */
    public static class SettingHandler extends Handler {

        /**
         * A weak reference, so a reply still pending after the activity finishes does not keep the
         * activity alive; once it has been collected, the reply is dropped.
         */
        public final WeakReference<HumanSensor2SetActivity> activityRef;

        public SettingHandler(Looper looper, HumanSensor2SetActivity activity) {
            super(looper);
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // A null here means the activity is gone, and the reply is ignored.
            HumanSensor2SetActivity activity = activityRef.get();
            if (null != activity) {
                if (msg.what == MSG_KEEP_ON_TIME) {
                    // Every branch calls msg.obj.toString(), so each reply Message must arrive
                    // with a non-null obj; a what value that is not listed is ignored.
                    activity.onKeepOnTimeResponse(msg.obj.toString(), msg.getData());
                } else if (msg.what == MSG_PILOT_LAMP) {
                    activity.onPilotLampResponse(msg.obj.toString(), msg.arg1 == 1);
                } else if (msg.what == MSG_REPEAT) {
                    activity.onRepeatResponse(msg.obj.toString(), msg.arg1 == 1);
                } else if (msg.what == MSG_SPORT_MAFAD) {
                    activity.onSportMafadResponse(msg.obj.toString(), msg.getData());
                } else if (msg.what == MSG_FACTORY_RESET) {
                    activity.onFactoryResetResponse(msg.obj.toString());
                }
            }
        }
    }
}
