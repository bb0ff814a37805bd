/*
 * Drives a cloud-controlled light with two colour temperatures: it fetches the device's power,
 * colour temperature and brightness, shows them, and turns taps and slider releases into power,
 * colour-temperature and brightness commands. Each request takes a Message from ActivityHandler,
 * tags it with a MSG_ code and hands it to SendCmdToCloudUtil. The reply comes back on the main
 * looper with its JSON text in obj, and handleMessage routes it by that code to the matching
 * handle...Response method. The fields powerStatus, colorTemperature and brightness are shared by
 * the listeners, the response handlers and refreshUi. EventBus subscribers keep electricBean's
 * failed flag, its name and the page's lifetime in step with events posted elsewhere.
 */
package com.calletor.solaiot.module.homepage.electric.control;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.databinding.ActivityDualToneLightAdapterBinding;
import com.calletor.solaiot.event.electric.DeleteElectricEvent;
import com.calletor.solaiot.module.homepage.electric.base.BaseElectricActivity;
import com.calletor.solaiot.module.homepage.electric.set.common.ElectricSetActivity;
import com.calletor.solaiot.utils.SendCmdToCloudUtil;
import com.calletor.solaiot.widget.BrightnessView;
import com.calletor.solasdk.model.HostPushBean;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 双色温灯控制页面
 */
public class DualToneLightAdapterActivity extends BaseElectricActivity {

    /**
     * View binding for the page. It is created in setLayoutView, so the other methods that touch
     * views rely on that having run first.
     */
    public ActivityDualToneLightAdapterBinding binding;

    /**
     * Message what codes. ActivityHandler uses them to route each cloud reply to its handler; each
     * outgoing request sets exactly one of them.
     */
    public static final int MSG_ELECTRIC_STATE = 17;
    public static final int MSG_POWER_ON = 34;
    public static final int MSG_POWER_OFF = 51;
    public static final int MSG_COLOR_TEMP = 68;
    public static final int MSG_BRIGHTNESS = 85;

    /**
     * Power values as parsed from the device's Status field, and as toggled locally by the power
     * button.
     */
    public static final int STATE_OFF = 0;
    public static final int STATE_ON = 1;

    /**
     * Last known power state. The power button flips it before the request is sent, and a failed
     * reply flips it back.
     */
    public int powerStatus;
    /**
     * Colour temperature in kelvin, kept within 1000 to 6500, the same range the slider maps onto.
     * Its start value of 1000 is the slider's left end.
     */
    public int colorTemperature = 1000;
    /**
     * Device brightness on a 0 to 255 scale, drawn as brightness / 255 of the slider.
     */
    public int brightness;
    /**
     * Created in initView. loadData and every listener obtain their Message from it, so it must
     * exist before any of them runs.
     */
    public ActivityHandler handler;

    @Override
    public View setLayoutView() {
        binding = ActivityDualToneLightAdapterBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initStatusBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.color_EBEFF2)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> {
            finish();
        });

        // Reads electricBean, so the bean must already be set when the toolbar is initialised.
        binding.title.toolbarTitle.setText(electricBean.getElectricName());
    }

    @Override
    public void initView() {
        super.initView();
        // Bound to the main looper, so every reply handler below runs on the UI thread and may
        // touch views directly.
        handler = new ActivityHandler(getMainLooper(), this);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void loadData() {
        // The state query shows no loading dialog, which is why the MSG_ELECTRIC_STATE branch in
        // the handler does not hide one.
        Message msg = handler.obtainMessage();
        msg.what = MSG_ELECTRIC_STATE;
        SendCmdToCloudUtil.getInstance().getEleState(electricBean.getDevid(), msg, electricBean.getElectricId());
    }

    @Override
    public void initListener() {
        setupSettingsClick();
        setWarmLightClick();
        setNeutralLightClick();
        setWhiteLightClick();
        setPowerClickListener();
        setColorTempListener();
        setBrightnessListener();
    }

    /**
     * Static entry points that ActivityHandler calls with the activity it recovered from its weak
     * reference. Each one only forwards to the matching instance method.
     */
    public static void onStateResult(DualToneLightAdapterActivity activity, String msg) {
        activity.handleStateResponse(msg);
    }

    public static void onPowerOnResult(DualToneLightAdapterActivity activity, String msg) {
        activity.handlePowerOnResponse(msg);
    }

    public static void onPowerOffResult(DualToneLightAdapterActivity activity, String msg) {
        activity.handlePowerOffResponse(msg);
    }

    public static void onColorTempResult(DualToneLightAdapterActivity activity, String msg, int value) {
        activity.handleColorTempResponse(msg, value);
    }

    public static void onBrightnessResult(DualToneLightAdapterActivity activity, String msg, int value) {
        activity.handleBrightnessResponse(msg, value);
    }

    /**
     * Parses the state reply. On status "1" it loads the first element of data into the three
     * fields, raises the offline broadcast if the device reports IsFailed "1", and redraws. Any
     * other status only shows the server's msg as a toast.
     */
    private void handleStateResponse(String msg) {
        try {
            JSONObject json = new JSONObject(msg);
            String status = json.optString("status");
            String message = json.optString("msg");
            JSONArray data = json.optJSONArray("data");
            if (status.equals("1")) {
                // A missing or empty data array leaves the fields and UI unchanged.
                JSONObject item = data == null ? null : data.optJSONObject(0);
                if (item == null) {
                    return;
                }
                String offline = item.optString("IsFailed");
                // Status, ColorTemp and Progress are string fields parsed as integers.
                powerStatus = Integer.parseInt(item.optString("Status"));
                colorTemperature = Integer.parseInt(item.optString("ColorTemp"));
                // Clamps to the slider's range. For example, a reported 800 becomes 1000 and 7000
                // becomes 6500, so (colorTemperature - 1000) / 5500 always stays between 0 and 1.
                if (colorTemperature < 1000) colorTemperature = 1000;
                else if (colorTemperature > 6500) colorTemperature = 6500;
                brightness = Integer.parseInt(item.optString("Progress"));
                // The broadcast carries the bean and is limited to this application's package by
                // setPackage.
                if (offline.equals("1")) {
                    Intent modifyMacAddress = new Intent();
                    modifyMacAddress.putExtra("electric_bean", electricBean);
                    modifyMacAddress.setAction("app_electric_offline");
                    modifyMacAddress.setPackage("com.calletor.solaiot");
                    MyApplication.getInstance().sendBroadcast(modifyMacAddress);
                }
                refreshUi();
            } else if (status.equals("0x01")) {
                showToastShort(message);
            } else {
                // On other statuses, the offline broadcast depends on the bean's locally stored
                // failed flag rather than on the reply.
                if (electricBean.getIsFailed() == Integer.parseInt("1")) {
                    Intent modifyMacAddress = new Intent();
                    modifyMacAddress.putExtra("electric_bean", electricBean);
                    modifyMacAddress.setAction("app_electric_offline");
                    modifyMacAddress.setPackage("com.calletor.solaiot");
                    MyApplication.getInstance().sendBroadcast(modifyMacAddress);
                }
                showToastShort(message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the power-on reply. The toast shows for every outcome; success sets the open icon,
     * and failure restores powerStatus to off, undoing the flip made in the click listener.
     */
    private void handlePowerOnResponse(String msg) {
        try {
            JSONObject json = new JSONObject(msg);
            String status = json.optString("status");
            String message = json.optString("msg");
            showToastShort(message);
            if (status.equals("1")) {
                // If the bean was marked failed, a successful command posts a HostPushBean with
                // status 5 and this device's eid and devId. getHostPushBean below receives it and
                // clears the failed flag.
                if (electricBean.getIsFailed() == Integer.parseInt("1")) {
                    try {
                        HostPushBean electricBean1 = new HostPushBean();
                        electricBean1.setStatus("5");
                        JSONObject data = new JSONObject();
                        data.put("status", 5);
                        data.put("eid", electricBean.getElectricId());
                        data.put("devId", electricBean.getDevid());
                        electricBean1.setData(data.toString());
                        EventBus.getDefault().post(electricBean1);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                binding.imagePower.setImageResource(R.drawable.ic_rectangle_open);
            } else {
                powerStatus = STATE_OFF;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Mirror of the power-on handler: success sets the closed icon, and failure puts powerStatus
     * back to on.
     */
    private void handlePowerOffResponse(String msg) {
        try {
            JSONObject json = new JSONObject(msg);
            String status = json.optString("status");
            String message = json.optString("msg");
            showToastShort(message);
            if (status.equals("1")) {
                if (electricBean.getIsFailed() == Integer.parseInt("1")) {
                    try {
                        HostPushBean electricBean1 = new HostPushBean();
                        electricBean1.setStatus("5");
                        JSONObject data = new JSONObject();
                        data.put("status", 5);
                        data.put("eid", electricBean.getElectricId());
                        data.put("devId", electricBean.getDevid());
                        electricBean1.setData(data.toString());
                        EventBus.getDefault().post(electricBean1);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                binding.imagePower.setImageResource(R.drawable.ic_rectangle_close);
            } else {
                powerStatus = STATE_ON;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles a colour-temperature reply; value is the kelvin that was sent, carried in msg.arg1.
     * Success stores it. Failure leaves colorTemperature unchanged and redraws the label and
     * slider from it, undoing the preview the listeners drew before sending.
     */
    public final void handleColorTempResponse(String msg, int value) {
        try {
            JSONObject json = new JSONObject(msg);
            String status = json.optString("status");
            String message = json.optString("msg");
            showToastShort(message);
            if (status.equals("1")) {
                colorTemperature = value;
                if (electricBean.getIsFailed() == Integer.parseInt("1")) {
                    try {
                        HostPushBean electricBean1 = new HostPushBean();
                        electricBean1.setStatus("5");
                        JSONObject data = new JSONObject();
                        data.put("status", 5);
                        data.put("eid", electricBean.getElectricId());
                        data.put("devId", electricBean.getDevid());
                        electricBean1.setData(data.toString());
                        EventBus.getDefault().post(electricBean1);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // Rollback example: if the stored value is 4000, the label returns to 4000 and the
                // slider to 3000 / 5500 ≈ 0.545.
                binding.tvCurrentColorTemperature.setText(String.format("%s%s", getString(R.string.color_temperature_symbol), colorTemperature));
                binding.brightnessViewColorTemperature.setCurrentDrawBrightnessRate((colorTemperature - 1000) / 5500d);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same pattern for brightness: value is the 0 to 255 level that was sent. Success stores it;
     * failure moves the slider back to the stored brightness.
     */
    public final void handleBrightnessResponse(String msg, int value) {
        try {
            JSONObject json = new JSONObject(msg);
            String status = json.optString("status");
            String message = json.optString("msg");
            showToastShort(message);
            if (status.equals("1")) {
                brightness = value;
                if (electricBean.getIsFailed() == Integer.parseInt("1")) {
                    try {
                        HostPushBean electricBean1 = new HostPushBean();
                        electricBean1.setStatus("5");
                        JSONObject data = new JSONObject();
                        data.put("status", 5);
                        data.put("eid", electricBean.getElectricId());
                        data.put("devId", electricBean.getDevid());
                        electricBean1.setData(data.toString());
                        EventBus.getDefault().post(electricBean1);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // The brightness slider is not previewed while dragging, but after release it
                // shows the user's position, so a failure has to redraw it.
                binding.brightnessView.setCurrentDrawBrightnessRate(brightness / 255d);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Redraws every control from the three fields. A powerStatus other than 0 or 1 leaves the
     * power icon as it is.
     */
    private void refreshUi() {
        if (powerStatus == STATE_OFF) {
            binding.imagePower.setImageResource(R.drawable.ic_rectangle_close);
        } else if (powerStatus == STATE_ON) {
            binding.imagePower.setImageResource(R.drawable.ic_rectangle_open);
        }
        binding.tvCurrentColorTemperature.setText(String.format("%s%s", getString(R.string.color_temperature_symbol), colorTemperature));
        // Maps kelvin onto the slider fraction, for example 4000 gives (4000 - 1000) / 5500 ≈
        // 0.545 and 6500 gives 1.0.
        binding.brightnessViewColorTemperature.setCurrentDrawBrightnessRate((colorTemperature - 1000) / 5500d);
        // For example, brightness 127 draws at 127 / 255 ≈ 0.498.
        binding.brightnessView.setCurrentDrawBrightnessRate(brightness / 255d);
    }

    private void setupSettingsClick() {
        // throttleFirst passes the first click and drops the rest for one second, so taps at 0 ms
        // and 500 ms open the settings page once.
        RxView.clicks(binding.title.toolbarSubtitle)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        ElectricSetActivity.openActivity(DualToneLightAdapterActivity.this, accountFamilyBean, roomBean, electricBean);
                    }
                });
    }


    /**
     * Warm preset sends 1000 K. Like the neutral and white presets, it previews the label and
     * slider before the request and relies on handleColorTempResponse to store the value or roll
     * it back.
     */
    public final void setWarmLightClick() {
        RxView.clicks(binding.layoutWarmLight)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        showLoading(getString(R.string.under_control));
                        binding.tvCurrentColorTemperature.setText(String.format("%s%s", getString(R.string.color_temperature_symbol), 1000));
                        binding.brightnessViewColorTemperature.setCurrentDrawBrightnessRate((1000 - 1000) / 5500d);
                        Message msg = handler.obtainMessage();
                        msg.what = MSG_COLOR_TEMP;
                        // arg1 carries the requested kelvin through to handleColorTempResponse,
                        // which stores it only on success.
                        msg.arg1 = 1000;
                        SendCmdToCloudUtil.getInstance().dualToneLightCT(electricBean.getDevid(), msg, electricBean.getElectricId(), 1000);
                    }
                });
    }

    /**
     * Neutral preset sends 4000 K, which puts the slider at 3000 / 5500 ≈ 0.545 of its length.
     */
    public final void setNeutralLightClick() {
        RxView.clicks(binding.layoutNeutralLight)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        showLoading(getString(R.string.under_control));
                        binding.tvCurrentColorTemperature.setText(String.format("%s%s", getString(R.string.color_temperature_symbol), 4000));
                        binding.brightnessViewColorTemperature.setCurrentDrawBrightnessRate((4000 - 1000) / 5500d);
                        Message msg = handler.obtainMessage();
                        msg.what = MSG_COLOR_TEMP;
                        msg.arg1 = 4000;
                        SendCmdToCloudUtil.getInstance().dualToneLightCT(electricBean.getDevid(), msg, electricBean.getElectricId(), 4000);
                    }
                });
    }

    /**
     * White preset sends 6500 K, the top of the range, so the slider fraction is exactly 1.
     */
    public final void setWhiteLightClick() {
        RxView.clicks(binding.layoutWhiteLight)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        showLoading(getString(R.string.under_control));
                        binding.tvCurrentColorTemperature.setText(String.format("%s%s", getString(R.string.color_temperature_symbol), 6500));
                        binding.brightnessViewColorTemperature.setCurrentDrawBrightnessRate((6500 - 1000) / 5500d);
                        Message msg = handler.obtainMessage();
                        msg.what = MSG_COLOR_TEMP;
                        msg.arg1 = 6500;
                        SendCmdToCloudUtil.getInstance().dualToneLightCT(electricBean.getDevid(), msg, electricBean.getElectricId(), 6500);
                    }
                });
    }

    /**
     * Uses a plain click listener, so unlike the other controls it is not throttled. Every tap
     * sends a command and flips powerStatus.
     */
    public final void setPowerClickListener() {
        binding.imagePower.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading(getString(R.string.under_control));
                // powerStatus is flipped before the reply arrives, so a second tap before the
                // reply acts on the new value.
                if (powerStatus == STATE_OFF) {
                    powerStatus = STATE_ON;
                    Message msg = handler.obtainMessage();
                    msg.what = MSG_POWER_ON;
                    SendCmdToCloudUtil.getInstance().dualToneLightOn2(electricBean.getDevid(),msg,electricBean.getElectricId());
                } else {
                    powerStatus = STATE_OFF;
                    Message msg = handler.obtainMessage();
                    msg.what = MSG_POWER_OFF;
                    SendCmdToCloudUtil.getInstance().dualToneLightOff2(electricBean.getDevid(), msg, electricBean.getElectricId());
                }
            }
        });
    }

    /**
     * The slider reports a 0 to 100 position. Dragging only updates the label; releasing sends the
     * command.
     */
    public final void setColorTempListener() {
        binding.brightnessViewColorTemperature.setBrightnessListener(new BrightnessView.BrightnessListener() {
            @Override
            public void brightnessUp(int brightness) {
                showLoading(getString(R.string.under_control));
                // Linear map of 0 to 100 onto 1000 to 6500 K with integer division, for example 40
                // gives 2200 + 1000 = 3200 and 33 gives 1815 + 1000 = 2815.
                int kelvin = brightness * 5500 / 100 + 1000;
                Message msg = handler.obtainMessage();
                msg.what = MSG_COLOR_TEMP;
                msg.arg1 = kelvin;
                SendCmdToCloudUtil.getInstance().dualToneLightCT(electricBean.getDevid(), msg, electricBean.getElectricId(), kelvin);
            }

            @Override
            public void brightnessMove(int brightness) {
                int kelvin = brightness * 5500 / 100 + 1000;
                binding.tvCurrentColorTemperature.setText(String.format("%s%s", getString(R.string.color_temperature_symbol), kelvin));
            }
        });
    }

    /**
     * Brightness is sent only when the slider is released. Dragging does nothing, so the
     * label-free slider simply follows the finger.
     */
    public final void setBrightnessListener() {
        binding.brightnessView.setBrightnessListener(new BrightnessView.BrightnessListener() {
            @Override
            public void brightnessUp(int brightness) {
                showLoading(getString(R.string.under_control));
                // Scales a 0 to 100 position to 0 to 255, for example 50 gives 12750 / 100 = 127
                // and 100 gives 255.
                int value = brightness * 255 / 100;
                // A zero result is raised to 1, so releasing at the far left sends the lowest
                // level instead of 0.
                if (value == 0) value = 1;
                Message msg = handler.obtainMessage();
                msg.what = MSG_BRIGHTNESS;
                msg.arg1 = value;
                SendCmdToCloudUtil.getInstance().dualToneLightBRT2(electricBean.getDevid(), msg, electricBean.getElectricId(), value);
            }

            @Override
            public void brightnessMove(int brightness) {
            }
        });
    }

    /**
     * Static nested handler that holds the activity only through a weak reference, so a pending
     * cloud reply does not keep a finished page in memory.
     */
    public static class ActivityHandler extends Handler {

        public final WeakReference<DualToneLightAdapterActivity> activityRef;

        public ActivityHandler(Looper looper, DualToneLightAdapterActivity activity) {
            super(looper);
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // If the activity has already been collected, the reply is dropped unhandled.
            DualToneLightAdapterActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            switch (msg.what) {
                case MSG_ELECTRIC_STATE:
                    onStateResult(activity, msg.obj.toString());
                    break;

                case MSG_POWER_ON:
                    // Every command reply hides the loading dialog its listener showed before
                    // parsing. The state reply skips this because no dialog was shown for it.
                    activity.hideLoading();
                    onPowerOnResult(activity, msg.obj.toString());
                    break;

                case MSG_POWER_OFF:
                    activity.hideLoading();
                    onPowerOffResult(activity, msg.obj.toString());
                    break;

                case MSG_COLOR_TEMP:
                    activity.hideLoading();
                    onColorTempResult(activity, msg.obj.toString(), msg.arg1);
                    break;

                case MSG_BRIGHTNESS:
                    activity.hideLoading();
                    onBrightnessResult(activity, msg.obj.toString(), msg.arg1);
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Closes the page when the deleted device's app id matches the one shown here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteElectric(DeleteElectricEvent event) {
        if (electricBean.getAppElectricId() == event.getElectricBean().getAppElectricId()) {
            finish();
        }
    }

    /**
     * Tracks pushes for this device. Status 5 clears the local failed flag, and status 30 sets it
     * and raises the offline broadcast. Both need eid and devId to match electricBean, so pushes
     * for other devices are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getHostPushBean(HostPushBean electricBean1) {
        if (electricBean1.getStatus().equals("5")) {
            try {
                JSONObject data = new JSONObject(electricBean1.getData());
                String eid = data.optString("eid");
                data.optString("value");
                String devid = data.optString("devId");
                // Status 5 is also what this page posts after a successful command on a failed
                // device, so such a command ends up resetting the flag here.
                if (eid.equals(electricBean.getElectricId()) && devid.equals(electricBean.getDevid())) {
                    electricBean.setIsFailed(Integer.parseInt("0"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (electricBean1.getStatus().equals("30")) {
            try {
                // Status 30 marks the device failed and sends the same package-limited offline
                // broadcast as the state handler.
                JSONObject data = new JSONObject(electricBean1.getData());
                String eid = data.optString("eid");
                String devid = data.optString("devId");
                if (eid.equals(electricBean.getElectricId()) && devid.equals(electricBean.getDevid())) {
                    electricBean.setIsFailed(Integer.parseInt("1"));
                    Intent modifyMacAddress = new Intent();
                    modifyMacAddress.putExtra("electric_bean", electricBean);
                    modifyMacAddress.setAction("app_electric_offline");
                    modifyMacAddress.setPackage("com.calletor.solaiot");
                    MyApplication.getInstance().sendBroadcast(modifyMacAddress);

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Replaces the whole bean when the app ids match, so later commands use the new bean's devid
     * and electric id, and the title shows the new name.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void modifyElectricName(ElectricBean electricBean1) {
        if (electricBean.getAppElectricId() == electricBean1.getAppElectricId()) {
            electricBean = electricBean1;
            binding.title.toolbarTitle.setText(electricBean.getElectricName());
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops EventBus from delivering more events to this finished page, so the subscribers
        // above are not called after destruction.
        EventBus.getDefault().unregister(this);
    }
}
