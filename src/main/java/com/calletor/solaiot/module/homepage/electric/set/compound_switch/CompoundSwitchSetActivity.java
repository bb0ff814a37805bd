/*
 * Shows and changes a compound switch's screen saver, power-on state, radar mode, backlight and
 * device clock, keeping the last confirmed value of each setting as a "0"/"1"/"2" string. Each
 * cloud request goes through SendCmdToCloudUtil with a Message from the shared handler, tagged
 * with one of the MSG_ codes. ActivityHandler reads the JSON reply text from obj on the main
 * looper and routes it by that code to one result method. The load reply fills all four status
 * strings before any view shows them. Later results update one string, or roll a switch back to
 * it.
 */
package com.calletor.solaiot.module.homepage.electric.set.compound_switch;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.ActivityCompoundSwitchSetBinding;
import com.calletor.solaiot.dialog.electric.CompoundSwitchPowerOnSetDialog;
import com.calletor.solaiot.dialog.electric.CompoundSwitchRadarSetDialog;
import com.calletor.solaiot.utils.SendCmdToCloudUtil;
import com.calletor.solaiot.widget.MultipleStatusView;
import com.github.gzuliyujiang.wheelpicker.DatimePicker;
import com.github.gzuliyujiang.wheelpicker.entity.DatimeEntity;
import com.github.gzuliyujiang.wheelpicker.widget.DatimeWheelLayout;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class CompoundSwitchSetActivity extends BaseActivity {
    public ActivityCompoundSwitchSetBinding binding;
    public AccountFamilyBean accountFamily;
    public RoomBean room;
    public ElectricBean electric;
    public ActivityHandler handler;
    /**
     * Hold the last values confirmed by the cloud, not what the widgets show; they stay null until
     * a load reply with status "1" arrives.
     */
    public String screenSaverStatus, powerOnStatus, radarStatus, backLightStatus;

    /**
     * Request tags; handleMessage matches on these to pick the result method, so each request type
     * needs its own distinct value.
     */
    public static final int MSG_BACKLIGHT = 0x11;
    public static final int MSG_SCREEN_SAVER = 0x22;
    public static final int MSG_POWER_ON = 0x33;
    public static final int MSG_RADAR = 0x44;
    public static final int MSG_BACKLIGHT_SET = 0x55;
    public static final int MSG_UPDATE_TIME = 0x66;

    /**
     * Static accessor that lets DatimePickedListener reach the device identifiers of the activity
     * it was given.
     */
    public static ElectricBean getElectric(CompoundSwitchSetActivity activity) {
        return activity.electric;
    }

    /**
     * Gives DatimePickedListener the handler, so the time update reply is routed like every other
     * reply.
     */
    public static ActivityHandler getHandler(CompoundSwitchSetActivity activity) {
        return activity.handler;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // All three beans come from the launching Intent; electric supplies the devid and
        // electricId sent with every request.
        accountFamily = intent.getParcelableExtra("account_family_bean");
        room = intent.getParcelableExtra("room_bean");
        electric = intent.getParcelableExtra("electric_bean");
    }

    @Override
    public void initListener() {
        bindScreenSaverSwitch();
        bindPowerOnSetting();
        bindRadarSetting();
        bindBacklightSwitch();
        bindManualTimeSetting();
    }

    @Override
    public void initStatusView() {
        multipleStatusView = MultipleStatusView.attach(binding.layoutContent);
        if (multipleStatusView != null) {
            // status view retry button click listener
            multipleStatusView.setOnRetryClickListener(view -> {
                showLoadingView();
                Message message = handler.obtainMessage();
                message.what = MSG_BACKLIGHT;
                SendCmdToCloudUtil.getInstance().getCompoundSwitchSet(electric.getDevid(), message, electric.getElectricId());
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
        // Bound to the main looper, so result methods can touch views directly; it must exist
        // before any request obtains a Message from it.
        handler = new ActivityHandler(Looper.getMainLooper(), this);
    }

    @Override
    public void loadData() {
        // The request is tagged MSG_BACKLIGHT, but that tag routes the reply to onLoadSetResult,
        // which reads all four settings at once.
        showLoadingView();
        Message message = handler.obtainMessage();
        message.what = MSG_BACKLIGHT;
        SendCmdToCloudUtil.getInstance().getCompoundSwitchSet(electric.getDevid(), message, electric.getElectricId());
    }

    @Override
    public View setLayoutView() {
        binding = ActivityCompoundSwitchSetBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Holds the activity only through a WeakReference, so a pending reply does not keep a closed
     * screen in memory.
     */
    public static class ActivityHandler extends Handler {
        public final WeakReference<CompoundSwitchSetActivity> activityWeakReference;

        public ActivityHandler(Looper mainLooper, CompoundSwitchSetActivity activity) {
            super(mainLooper);
            activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // If the activity has already been collected, the reply is dropped without any view
            // work.
            CompoundSwitchSetActivity activity = activityWeakReference.get();
            if (activity == null) {
                return;
            }
            switch (msg.what) {
                case MSG_BACKLIGHT:
                    // Every branch calls toString on obj, so each reply must carry its text there;
                    // power-on and radar also pass the Bundle set when the request was built.
                    activity.onLoadSetResult(msg.obj.toString());
                    break;
                case MSG_SCREEN_SAVER:
                    activity.onScreenSaverResult(msg.obj.toString());
                    break;
                case MSG_POWER_ON:
                    activity.onPowerOnSetResult(msg.obj.toString(), msg.getData());
                    break;
                case MSG_RADAR:
                    activity.onRadarSetResult(msg.obj.toString(), msg.getData());
                    break;
                case MSG_BACKLIGHT_SET:
                    activity.onBacklightSetResult(msg.obj.toString());
                    break;
                case MSG_UPDATE_TIME:
                    activity.onTimeUpdateResult(msg.obj.toString());
                    break;
            }
        }
    }

    /**
     * Shows the reply's msg as a toast whatever the status is; no stored state or view changes
     * here.
     */
    public final void onTimeUpdateResult(String resultStr) {
        try {
            JSONObject json = new JSONObject(resultStr);
            json.optString("status");
            String msg = json.optString("msg");
            showToastShort(msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public final void bindManualTimeSetting() {
        // throttleFirst lets only the first click in each one-second window through, so a quick
        // double tap opens one picker rather than two.
        RxView.clicks(binding.layoutManuallySetDeviceTime).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    DatimePicker picker = new DatimePicker(this);
                    DatimeWheelLayout wheelLayout = picker.getWheelLayout();
                    picker.setOnDatimePickedListener(new DatimePickedListener(this));
                    wheelLayout.setDateMode(0);
                    wheelLayout.setTimeMode(1);
                    // The picker only offers times from now up to ten years ahead.
                    wheelLayout.setRange(DatimeEntity.now(), DatimeEntity.yearOnFuture(10));
                    wheelLayout.setDateLabel(getString(R.string.year), getString(R.string.month), getString(R.string.day));
                    wheelLayout.setTimeLabel(getString(R.string.hour), getString(R.string.minute_single), getString(R.string.second));
                    // set font size
                    wheelLayout.getDateWheelLayout().setTextSize(SizeUtils.sp2px(14));
                    wheelLayout.getDateWheelLayout().setSelectedTextSize(SizeUtils.sp2px(14));
                    wheelLayout.getTimeWheelLayout().setTextSize(SizeUtils.sp2px(14));
                    wheelLayout.getTimeWheelLayout().setSelectedTextSize(SizeUtils.sp2px(14));
                    picker.show();
                });
    }

    /**
     * On status "1" the switch position becomes the new confirmed value. Any other status moves
     * the switch back to the stored value: with backLightStatus "0", a failed attempt to turn it
     * on leaves it checked false again.
     */
    public final void onBacklightSetResult(String resultStr) {
        try {
            JSONObject json = new JSONObject(resultStr);
            String status = json.optString("status");
            String msg = json.optString("msg");
            if (status.equals("1")) {
                backLightStatus = binding.switchCompatBacklightSwitch.isChecked() ? "1" : "0";
            } else {
                binding.switchCompatBacklightSwitch.setChecked(backLightStatus.equals("1"));
            }
            showToastShort(msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public final void bindBacklightSwitch() {
        binding.switchCompatBacklightSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // isPressed is true only for a user touch, so setChecked calls from
            // refreshSettingViews or a rollback do not send a new request.
            if (!buttonView.isPressed()) {
                return;
            }
            // The switch's new state sets the value sent: checked sends 1, unchecked sends 0.
            if (binding.switchCompatBacklightSwitch.isChecked()) {
                Message message = handler.obtainMessage();
                message.what = MSG_BACKLIGHT_SET;
                SendCmdToCloudUtil.getInstance().backLightSet(electric.getDevid(), message, electric.getElectricId(), 1);
            } else {
                Message message = handler.obtainMessage();
                message.what = MSG_BACKLIGHT_SET;
                SendCmdToCloudUtil.getInstance().backLightSet(electric.getDevid(), message, electric.getElectricId(), 0);
            }
        });
    }

    /**
     * The reply does not echo the chosen value, so it is read back from the Bundle attached when
     * the request was made. On failure radarStatus and the label keep their old value.
     */
    public final void onRadarSetResult(String jsonResult, Bundle bundle) {
        try {
            JSONObject json = new JSONObject(jsonResult);
            String status = json.optString("status");
            String msg = json.optString("msg");
            if (status.equals("1")) {
                radarStatus = bundle.getString("value");
                refreshSettingViews();
            }
            showToastShort(msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public final void bindRadarSetting() {
        RxView.clicks(binding.layoutRadarSettings).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // The dialog starts from the last confirmed value, not from a choice still
                    // waiting for a reply.
                    CompoundSwitchRadarSetDialog radarSetDialog = new CompoundSwitchRadarSetDialog(this, radarStatus);
                    radarSetDialog.setSelectListener(radarStatus -> {
                        Message message = handler.obtainMessage();
                        message.what = MSG_RADAR;
                        // Putting the chosen value on the Message lets onRadarSetResult store
                        // exactly what was sent.
                        Bundle data = new Bundle();
                        data.putString("value", radarStatus);
                        message.setData(data);
                        SendCmdToCloudUtil.getInstance().radarSet(electric.getDevid(), message, electric.getElectricId(), radarStatus);
                    });
                    new XPopup.Builder(this).asCustom(radarSetDialog).show();
                });
    }

    /**
     * Works like onRadarSetResult: on status "1" powerOnStatus takes the value from the Bundle and
     * all views are redrawn; otherwise only the toast appears.
     */
    public final void onPowerOnSetResult(String jsonResult, Bundle bundle) {
        try {
            JSONObject json = new JSONObject(jsonResult);
            String status = json.optString("status");
            String msg = json.optString("msg");
            if (status.equals("1")) {
                powerOnStatus = bundle.getString("value");
                refreshSettingViews();
            }
            showToastShort(msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public final void bindPowerOnSetting() {
        RxView.clicks(binding.layoutPowerOnStatusSetting).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // The listener gets the selected power-on value, which goes to the cloud and
                    // is also kept in the Message's Bundle under "value".
                    CompoundSwitchPowerOnSetDialog powerOnSetDialog = new CompoundSwitchPowerOnSetDialog(this, powerOnStatus);
                    powerOnSetDialog.setSelectListener(powerOn -> {
                        Message message = handler.obtainMessage();
                        message.what = MSG_POWER_ON;
                        Bundle data = new Bundle();
                        data.putString("value", powerOn);
                        message.setData(data);
                        SendCmdToCloudUtil.getInstance().powerOnSet(electric.getDevid(), message, electric.getElectricId(), powerOn);
                    });
                    new XPopup.Builder(this).asCustom(powerOnSetDialog).show();
                });
    }

    /**
     * Redraws every setting view from the four stored strings, so one changed setting also resets
     * the switches to their confirmed values.
     */
    private void refreshSettingViews() {
        binding.switchCompatScreenSaverSwitch.setChecked(screenSaverStatus.equals("1"));
        // Codes map to labels: "0" power failure, "1" power on, "2" power-off memory, anything
        // else (including "") unknown.
        switch (powerOnStatus) {
            case "0":
                binding.tvPowerOnStatusSetting.setText(getString(R.string.power_failure));
                break;
            case "1":
                binding.tvPowerOnStatusSetting.setText(getString(R.string.power_on_));
                break;
            case "2":
                binding.tvPowerOnStatusSetting.setText(getString(R.string.power_off_memory));
                break;
            default:
                binding.tvPowerOnStatusSetting.setText(getString(R.string.unknown));
        }
        // Same three codes as power-on, but with radar labels; for example "2" shows the
        // screen-always-on text.
        switch (radarStatus) {
            case "0":
                binding.tvRadarSettings.setText(getString(R.string.radar_off));
                break;
            case "1":
                binding.tvRadarSettings.setText(getString(R.string.radar_turned_on));
                break;
            case "2":
                binding.tvRadarSettings.setText(getString(R.string.screen_always_on));
                break;
            default:
                binding.tvRadarSettings.setText(getString(R.string.unknown));
        }
        binding.switchCompatBacklightSwitch.setChecked(backLightStatus.equals("1"));
    }

    /**
     * Same confirm-or-rollback rule as onBacklightSetResult, applied to the screen saver switch
     * and screenSaverStatus.
     */
    public final void onScreenSaverResult(String resultStr) {
        try {
            JSONObject json = new JSONObject(resultStr);
            String status = json.optString("status");
            String msg = json.optString("msg");
            if (status.equals("1")) {
                screenSaverStatus = binding.switchCompatScreenSaverSwitch.isChecked() ? "1" : "0";
            } else {
                binding.switchCompatScreenSaverSwitch.setChecked(screenSaverStatus.equals("1"));
            }
            showToastShort(msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public final void bindScreenSaverSwitch() {
        binding.switchCompatScreenSaverSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Only a user touch sends a request, which keeps rollbacks and refreshes from looping
            // back into another request.
            if (!buttonView.isPressed()) {
                return;
            }
            if (binding.switchCompatScreenSaverSwitch.isChecked()) {
                Message message = handler.obtainMessage();
                message.what = MSG_SCREEN_SAVER;
                SendCmdToCloudUtil.getInstance().screenSwitch(electric.getDevid(), message, electric.getElectricId(), 1);
            } else {
                Message message = handler.obtainMessage();
                message.what = MSG_SCREEN_SAVER;
                SendCmdToCloudUtil.getInstance().screenSwitch(electric.getDevid(), message, electric.getElectricId(), 0);
            }
        });
    }

    /**
     * Loads all four settings at once. Status "1" fills them from "data" and shows the content.
     * Any other status, including a missing one read as "", shows the error view with msg. A reply
     * that is not JSON is logged and also shows the error view.
     */
    public final void onLoadSetResult(String resultStr) {
        try {
            JSONObject json = new JSONObject(resultStr);
            String status = json.optString("status");
            String msg = json.optString("msg");
            if (status.equals("1")) {
                // Each of the four keys gives "" when it is missing, which refreshSettingViews
                // shows as off or unknown.
                JSONObject object = json.optJSONObject("data");
                screenSaverStatus = object.optString("screenSwitch");
                powerOnStatus = object.optString("powerOnSet");
                radarStatus = object.optString("radarSet");
                backLightStatus = object.optString("backLightSet");
                refreshSettingViews();
                showContentView();
            } else {
                showErrorView(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            showErrorView(e.getMessage());
        }
    }
}
