/*
 * Drives a light-strip control screen that sends every user change to the cloud and reacts to the
 * reply. The color picker, preset buttons, temperature controls, brightness slider and power
 * button each show a loading dialog. Each then takes a Message from the shared MessageHandler,
 * tags it with a MSG_ code, and hands it with the device and electric ids to SendCmdToCloudUtil.
 * MessageHandler reads the reply string from msg.obj, hides the dialog and routes by code through
 * static dispatch helpers to the matching handle method. Those parse the JSON reply, toast its
 * msg, and on status "1" commit UI state, otherwise restoring what was changed beforehand.
 */
package com.calletor.solaiot.module.homepage.electric.control;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.databinding.ActivityLightStripBinding;
import com.calletor.solaiot.event.electric.DeleteElectricEvent;
import com.calletor.solaiot.module.homepage.electric.base.BaseElectricActivity;
import com.calletor.solaiot.module.homepage.electric.set.common.ElectricSetActivity;
import com.calletor.solaiot.utils.SendCmdToCloudUtil;
import com.calletor.solaiot.widget.BrightnessView;
import com.calletor.solaiot.widget.colorpicker.ColorGradientView;
import com.calletor.solaiot.widget.colorpicker.OnColorChangedListener;
import com.calletor.solasdk.model.HostPushBean;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 灯带界面
 */
public class LightStripActivity extends BaseElectricActivity {

    /**
     * Codes placed in Message.what so handleMessage can tell which command a returned reply
     * belongs to; each sender sets exactly one before passing the message on.
     */
    public static final int MSG_QUERY_STATE = 0x11;
    public static final int MSG_POWER_ON = 0x22;
    public static final int MSG_POWER_OFF = 0x33;
    public static final int MSG_COLOR_TEMPERATURE = 0x44;
    public static final int MSG_BRIGHTNESS = 0x55;
    public static final int MSG_RGB = 0x66;
    
    /**
     * Values of powerState; the power button reads it to choose between the on and the off
     * command.
     */
    public static final int STATE_OFF = 0;
    public static final int STATE_ON = 1;
    
    /**
     * Created in setLayoutView; every view access in this class goes through it, so setLayoutView
     * must have run before initView, initToolBar and the listener setup.
     */
    public ActivityLightStripBinding binding;
    /**
     * Created in initView on the main looper; loadData and every command sender call obtainMessage
     * on it, so initView must have run before any command is sent.
     */
    public MessageHandler handler;
    /**
     * Flipped by the power button before its command is sent and flipped back by the response
     * handler when the reply status is not "1", so while a command is pending it holds the
     * requested state.
     */
    public int powerState;
    /**
     * True while the colored-light panel is shown; the tab handlers check it so tapping the
     * already active tab does nothing. It starts true to match the 18 and 16 text sizes set in
     * initView.
     */
    public boolean coloredLightSelected = true;
    /**
     * Last brightness on the 0-255 scale confirmed by the cloud; written only on a successful
     * reply and used to redraw the slider when a later change fails.
     */
    public int brightnessValue;
    public int defaultColorTemperature = 1000;
    public int lastValue;

    /**
     * Closes this screen only when the deleted appliance has the same app electric id as the one
     * shown; deletions of other appliances are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteElectric(DeleteElectricEvent event) {
        if (electricBean.getAppElectricId() == event.getElectricBean().getAppElectricId()) {
            finish();
        }
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initListener() {
        // Each call below attaches listeners that read binding and handler when they fire, so both
        // must exist before the user can interact.
        initSettingsClick();
        initModeTabs();
        initColoredLightView();
        initPureRedButton();
        initForestGreenButton();
        initSkyBlueButton();
        initVioletButton();
        
        initColorTemperatureView();
        initWarmLightButton();
        initNeutralLightButton();
        initWhiteLightButton();
        
        initBrightnessListener();
        initPowerListener();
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
        // Back navigation simply finishes; the title starts as the appliance name and is refreshed
        // later by modifyElectricName when a renamed bean arrives.
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbarTitle.setText(electricBean.getElectricName());
    }

    @Override
    public void initView() {
        super.initView();
        
        // Both pickers get the same corner radius. The temperature picker is additionally switched
        // by asBrightnessGradient; its release handler reads only the red channel of the chosen
        // color.
        binding.coloredLightColorGradientView.setRadius(20);
        binding.colorTemperatureColorGradientView.setRadius(20);
        binding.colorTemperatureColorGradientView.asBrightnessGradient();
        
        // Initial tab styling: the larger size 18 marks the colored-light tab as active, matching
        // coloredLightSelected starting as true.
        binding.tvNavColoredLight.setTextSize(18);
        binding.tvNavColorTemperature.setTextSize(16);
        
        // Binding the handler to the main looper means handleMessage, and so every response
        // handler, runs on the UI thread and may update views directly.
        handler = new MessageHandler(getMainLooper(), this);
    }

    /**
     * Receives cloud replies for this screen. It holds the activity only through a WeakReference,
     * so a reply arriving after the activity has been collected is dropped instead of keeping the
     * screen in memory.
     */
    public static class MessageHandler extends Handler {
        public final WeakReference<LightStripActivity> activityRef;

        public MessageHandler(Looper looper, LightStripActivity activity) {
            super(looper);
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            LightStripActivity activity = activityRef.get();
            // Reference cleared because the activity was garbage collected, so there is nothing
            // left to update.
            if (activity == null) {
                return;
            }

            // msg.obj must be non-null, since its toString() is taken as the reply text in every
            // case. Each command reply hides the loading dialog first; the state query in loadData
            // never showed one. Codes not listed are ignored.
            switch (msg.what) {
                case MSG_QUERY_STATE:
                    dispatchStateResult(activity, msg.obj.toString());
                    break;
                case MSG_POWER_ON:
                    activity.hideLoading();
                    dispatchPowerOnResult(activity, msg.obj.toString());
                    break;
                case MSG_POWER_OFF:
                    activity.hideLoading();
                    dispatchPowerOffResult(activity, msg.obj.toString());
                    break;
                case MSG_COLOR_TEMPERATURE:
                    activity.hideLoading();
                    dispatchColorTemperatureResult(activity, msg.obj.toString());
                    break;
                case MSG_RGB:
                    activity.hideLoading();
                    dispatchRgbResult(activity, msg.obj.toString());
                    break;
                // Only this branch reads arg1, which holds the 0-255 brightness the sender
                // requested, so the response handler can commit that value on success.
                case MSG_BRIGHTNESS:
                    activity.hideLoading();
                    dispatchBrightnessResult(activity, msg.obj.toString(), msg.arg1);
                    break;
            }
        }
    }

    /**
     * Static bridges from the nested handler to the activity's instance methods; each forwards its
     * arguments unchanged.
     */
    public static void dispatchColorTemperatureResult(LightStripActivity activity, String result) {
        activity.handleColorTemperatureResponse(result);
    }

    public static void dispatchPowerOffResult(LightStripActivity activity, String result) {
        activity.handlePowerOffResponse(result);
    }

    public static void dispatchPowerOnResult(LightStripActivity activity, String result) {
        activity.handlePowerOnResponse(result);
    }

    public static void dispatchRgbResult(LightStripActivity activity, String result) {
        activity.handleRgbResponse(result);
    }

    public static void dispatchStateResult(LightStripActivity activity, String result) {
        activity.handleStateResponse(result);
    }

    /**
     * Accessors used by the anonymous listeners to reach the handler and power state through an
     * explicit activity reference.
     */
    public static MessageHandler getHandler(LightStripActivity activity) {
        return activity.handler;
    }

    public static void setPowerState(LightStripActivity activity, int state) {
        activity.powerState = state;
    }

    public static void dispatchBrightnessResult(LightStripActivity activity, String result, int value) {
        activity.handleBrightnessResponse(result, value);
    }

    public static int getPowerState(LightStripActivity activity) {
        return activity.powerState;
    }

    @Override
    public void loadData() {
        // Queries the appliance's current state; the reply returns tagged MSG_QUERY_STATE and is
        // routed to handleStateResponse.
        Message message = handler.obtainMessage();
        message.what = MSG_QUERY_STATE;
        SendCmdToCloudUtil.getInstance().getEleState(electricBean.getDevid(), message, electricBean.getElectricId());
    }

    /**
     * Receives appliance beans posted on the event bus. Only a bean with the same app electric id
     * replaces the current one, so later commands and the title use its values.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void modifyElectricName(ElectricBean electricBean) {
        if (this.electricBean.getAppElectricId() == electricBean.getAppElectricId()) {
            this.electricBean = electricBean;
            binding.title.toolbarTitle.setText(electricBean.getElectricName());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops event delivery so deleteElectric and modifyElectricName are no longer invoked on a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View setLayoutView() {
        // Must run before any other method here touches binding, since all of them dereference it
        // without a null check.
        binding = ActivityLightStripBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    private void initSettingsClick() {
        // throttleFirst passes the first tap and drops further taps for one second, so a quick
        // double tap opens the settings screen only once.
        RxView.clicks(binding.title.toolbarSubtitle)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Passes the family, room and appliance beans held by the base class on to
                        // the settings screen.
                        ElectricSetActivity.openActivity(LightStripActivity.this, accountFamilyBean, roomBean, electricBean);
                    }
                });
    }

    public final void initModeTabs() {
        // Tab clicks are not throttled; the coloredLightSelected checks turn repeated taps on the
        // active tab into no-ops. Each switch swaps panel visibility, text colors (333333 active,
        // 999999 inactive) and sizes (18 active, 16 inactive).
        RxView.clicks(binding.tvNavColoredLight)
                .subscribe(o -> {
                    if (!coloredLightSelected) {
                        binding.layoutColoredLight.setVisibility(View.VISIBLE);
                        binding.layoutColorTemperature.setVisibility(View.GONE);

                        binding.tvNavColoredLight.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
                        binding.tvNavColoredLight.setTextSize(18);
                        binding.tvNavColorTemperature.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
                        binding.tvNavColorTemperature.setTextSize(16);

                        coloredLightSelected = true;
                    }
                });

        RxView.clicks(binding.tvNavColorTemperature)
                .subscribe(o -> {
                    if (coloredLightSelected) {
                        binding.layoutColoredLight.setVisibility(View.GONE);
                        binding.layoutColorTemperature.setVisibility(View.VISIBLE);

                        binding.tvNavColorTemperature.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
                        binding.tvNavColorTemperature.setTextSize(18);
                        binding.tvNavColoredLight.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
                        binding.tvNavColoredLight.setTextSize(16);

                        coloredLightSelected = false;
                    }
                });
    }

    public final void initColoredLightView() {
        // onColorChanged is left empty so dragging sends nothing; only the release in
        // onColorChangedFinish sends a single RGB command.
        binding.coloredLightColorGradientView.setOnColorChangedListener(new OnColorChangedListener() {
            @Override
            public void onColorChanged(ColorGradientView view, int color) {
            }

            @Override
            public void onColorChangedFinish(ColorGradientView view, int color) {
                showLoading(getString(R.string.under_control));

                Message message = getHandler(LightStripActivity.this).obtainMessage();
                message.what = MSG_RGB;
                // Color.red, green and blue extract the 0-255 channels of the ARGB int and alpha
                // is not sent; for example 0xFF102030 is sent as 16, 32, 48.
                SendCmdToCloudUtil.getInstance().setDTLRgb(
                        electricBean.getDevid(),
                        message,
                        electricBean.getElectricId(),
                        Color.red(color),
                        Color.green(color),
                        Color.blue(color));
            }
        });
    }

    public final void initColorTemperatureView() {
        // Same pattern as the colored picker: nothing is sent while dragging, one command on
        // release.
        binding.colorTemperatureColorGradientView.setOnColorChangedListener(new OnColorChangedListener() {
            @Override
            public void onColorChanged(ColorGradientView view, int color) {
            }

            @Override
            public void onColorChangedFinish(ColorGradientView view, int color) {
                showLoading(getString(R.string.under_control));
                // Maps the red channel linearly from 6500 down to 1000. Red 0 gives 6500, red 255
                // gives 6500 - 5500 = 1000, and red 128 gives 6500 - 704000/255 = 6500 - 2760 =
                // 3740 with integer division. The product stays below 1.5 million, so it cannot
                // overflow.
                int temperature = 6500 - Color.red(color) * 5500 / 255;
                Message message = handler.obtainMessage();
                message.what = MSG_COLOR_TEMPERATURE;
                message.arg1 = temperature;
                SendCmdToCloudUtil.getInstance().dualToneLightCT(
                        electricBean.getDevid(),
                        message,
                        electricBean.getElectricId(),
                        temperature);
            }
        });
    }

    public final void initPureRedButton() {
        RxView.clicks(binding.layoutPureRed)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // Moves the picker to the preset color so the gradient view shows what is
                    // being sent, then sends it as an RGB command exactly as a picker release
                    // would.
                    int color = ContextCompat.getColor(this, R.color.color_FF3B49);
                    binding.coloredLightColorGradientView.setColor(color);
                    showLoading(getString(R.string.under_control));
                    
                    Message message = handler.obtainMessage();
                    message.what = MSG_RGB;
                    SendCmdToCloudUtil.getInstance().setDTLRgb(
                            electricBean.getDevid(),
                            message,
                            electricBean.getElectricId(),
                            Color.red(color),
                            Color.green(color),
                            Color.blue(color));
                });
    }

    public final void initForestGreenButton() {
        RxView.clicks(binding.layoutForestGreen)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // Same flow as the pure red preset, with a different color resource.
                    int color = ContextCompat.getColor(this, R.color.color_4DFA42);
                    binding.coloredLightColorGradientView.setColor(color);
                    showLoading(getString(R.string.under_control));
                    
                    Message message = handler.obtainMessage();
                    message.what = MSG_RGB;
                    SendCmdToCloudUtil.getInstance().setDTLRgb(
                            electricBean.getDevid(),
                            message,
                            electricBean.getElectricId(),
                            Color.red(color),
                            Color.green(color),
                            Color.blue(color));
                });
    }

    public final void initSkyBlueButton() {
        RxView.clicks(binding.layoutSkyBlue)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // Same flow as the pure red preset, with a different color resource.
                    int color = ContextCompat.getColor(this, R.color.color_54DFFE);
                    binding.coloredLightColorGradientView.setColor(color);
                    showLoading(getString(R.string.under_control));
                    
                    Message message = handler.obtainMessage();
                    message.what = MSG_RGB;
                    SendCmdToCloudUtil.getInstance().setDTLRgb(
                            electricBean.getDevid(),
                            message,
                            electricBean.getElectricId(),
                            Color.red(color),
                            Color.green(color),
                            Color.blue(color));
                });
    }

    public final void initVioletButton() {
        RxView.clicks(binding.layoutViolet)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // Same flow as the pure red preset, with a different color resource.
                    int color = ContextCompat.getColor(this, R.color.color_FF40DE);
                    binding.coloredLightColorGradientView.setColor(color);
                    showLoading(getString(R.string.under_control));
                    
                    Message message = handler.obtainMessage();
                    message.what = MSG_RGB;
                    SendCmdToCloudUtil.getInstance().setDTLRgb(
                            electricBean.getDevid(),
                            message,
                            electricBean.getElectricId(),
                            Color.red(color),
                            Color.green(color),
                            Color.blue(color));
                });
    }

    /**
     * The presets send 1000, 4000 and 6500. The first and last are the lowest and highest values
     * the picker formula can produce. Unlike the color presets, these send the value without
     * moving the picker.
     */
    public final void initWarmLightButton() {
        RxView.clicks(binding.layoutWarmLight)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        showLoading(getString(R.string.under_control));
                        int temperature = 1000;
                        Message message = handler.obtainMessage();
                        message.what = MSG_COLOR_TEMPERATURE;
                        message.arg1 = temperature;
                        SendCmdToCloudUtil.getInstance().dualToneLightCT(
                                electricBean.getDevid(),
                                message,
                                electricBean.getElectricId(),
                                temperature);
                    }
                });
    }

    public final void initNeutralLightButton() {
        RxView.clicks(binding.layoutNeutralLight)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        showLoading(getString(R.string.under_control));
                        // Same flow as the warm preset with the middle value 4000.
                        int temperature = 4000;
                        Message message = handler.obtainMessage();
                        message.what = MSG_COLOR_TEMPERATURE;
                        message.arg1 = temperature;
                        SendCmdToCloudUtil.getInstance().dualToneLightCT(
                                electricBean.getDevid(),
                                message,
                                electricBean.getElectricId(),
                                temperature);
                    }
                });
    }

    public final void initWhiteLightButton() {
        RxView.clicks(binding.layoutWhiteLight)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        showLoading(getString(R.string.under_control));
                        // Same flow as the warm preset with the top value 6500.
                        int temperature = 6500;
                        Message message = handler.obtainMessage();
                        message.what = MSG_COLOR_TEMPERATURE;
                        message.arg1 = temperature;
                        SendCmdToCloudUtil.getInstance().dualToneLightCT(
                                electricBean.getDevid(),
                                message,
                                electricBean.getElectricId(),
                                temperature);
                    }
                });
    }

    private void initPowerListener() {
        // A plain click listener without throttling; each tap sends a command based on the current
        // powerState.
        binding.imagePower.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading(getString(R.string.under_control));
                // The state is flipped before the command is sent; handlePowerOnResponse and
                // handlePowerOffResponse restore it when the reply status is not "1".
                if (getPowerState(LightStripActivity.this) == STATE_OFF) {
                    setPowerState(LightStripActivity.this, STATE_ON);
                    Message message = getHandler(LightStripActivity.this).obtainMessage();
                    message.what = MSG_POWER_ON;
                    SendCmdToCloudUtil.getInstance().dualToneLightOn2(
                            electricBean.getDevid(),
                            message,
                            electricBean.getElectricId());
                } else {
                    setPowerState(LightStripActivity.this, STATE_OFF);
                    Message message = getHandler(LightStripActivity.this).obtainMessage();
                    message.what = MSG_POWER_OFF;
                    SendCmdToCloudUtil.getInstance().dualToneLightOff2(
                            electricBean.getDevid(),
                            message,
                            electricBean.getElectricId());
                }
            }
        });
    }

    private void initBrightnessListener() {
        binding.brightnessView.setBrightnessListener(new BrightnessView.BrightnessListener() {
            // Dragging sends nothing; only releasing the slider sends one brightness command.
            @Override
            public void brightnessMove(int progress) {
            }

            @Override
            public void brightnessUp(int progress) {
                showLoading(getString(R.string.under_control));

                // Converts the 0-100 slider percent to 0-255 with integer division: 50 gives
                // 12750/100 = 127, 100 gives 255, 1 gives 2. Zero is raised to 1 so the lowest
                // position still sends a nonzero brightness.
                int brightness = progress * 255 / 100;
                if (brightness == 0) {
                    brightness = 1;
                }
                
                Message message = getHandler(LightStripActivity.this).obtainMessage();
                message.what = MSG_BRIGHTNESS;
                // The scaled value travels in arg1 and comes back to handleBrightnessResponse as
                // newValue.
                message.arg1 = brightness;
                SendCmdToCloudUtil.getInstance().dualToneLightBRT2(
                        electricBean.getDevid(),
                        message,
                        electricBean.getElectricId(),
                        brightness);
            }
        });
    }

    private void handleStateResponse(String responseMsg) {

    }

    /**
     * Shows the reply's msg field as a toast whatever the status is, and changes nothing else on
     * screen. A reply that is not valid JSON is only logged.
     */
    public final void handleRgbResponse(String responseMsg) {
        try {
            JSONObject jsonObj = new JSONObject(responseMsg);
            jsonObj.optString("status");
            String msg = jsonObj.optString("msg");
            showToastShort(msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same handling as handleRgbResponse, applied to color-temperature replies.
     */
    public final void handleColorTemperatureResponse(String responseMsg) {
        try {
            JSONObject jsonObj = new JSONObject(responseMsg);
            jsonObj.optString("status");
            String msg = jsonObj.optString("msg");
            showToastShort(msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * On a status other than "1" the STATE_ON set by the power button is undone; on "1" the icon
     * switches to the open image. optString turns a numeric 1 into the string "1", so both forms
     * count as success.
     */
    private void handlePowerOnResponse(String responseMsg) {
        try {
            JSONObject jsonObj = new JSONObject(responseMsg);
            String status = jsonObj.optString("status");
            String msg = jsonObj.optString("msg");
            showToastShort(msg);
            if (!status.equals("1")) {
                powerState = STATE_OFF;
            } else {
                // When the bean is marked failed (isFailed equals 1), a successful command posts a
                // HostPushBean to event-bus subscribers. It has status "5" and JSON data carrying
                // the same status, the electric id as eid and the device id as devId.
                if (electricBean.getIsFailed() == Integer.parseInt("1")) {
                    try {
                        HostPushBean hostPushBean = new HostPushBean();
                        hostPushBean.setStatus("5");
                        JSONObject jsonData = new JSONObject();
                        jsonData.put("status", 5);
                        jsonData.put("eid", electricBean.getElectricId());
                        jsonData.put("devId", electricBean.getDevid());
                        hostPushBean.setData(jsonData.toString());
                        EventBus.getDefault().post(hostPushBean);
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }
                }
                // The icon changes only after a successful reply, so a failed command leaves the
                // previous image in place.
                binding.imagePower.setImageResource(R.drawable.ic_rectangle_open);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Mirror of handlePowerOnResponse. Failure restores STATE_ON; success switches to the closed
     * image and posts the same HostPushBean when isFailed is 1.
     */
    private void handlePowerOffResponse(String responseMsg) {
        try {
            JSONObject jsonObj = new JSONObject(responseMsg);
            String status = jsonObj.optString("status");
            String msg = jsonObj.optString("msg");
            showToastShort(msg);
            if (!status.equals("1")) {
                powerState = STATE_ON;
            } else {
                if (electricBean.getIsFailed() == Integer.parseInt("1")) {
                    try {
                        HostPushBean hostPushBean = new HostPushBean();
                        hostPushBean.setStatus("5");
                        JSONObject jsonData = new JSONObject();
                        jsonData.put("status", 5);
                        jsonData.put("eid", electricBean.getElectricId());
                        jsonData.put("devId", electricBean.getDevid());
                        hostPushBean.setData(jsonData.toString());
                        EventBus.getDefault().post(hostPushBean);
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }
                }
                binding.imagePower.setImageResource(R.drawable.ic_rectangle_close);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Success stores newValue as the confirmed brightness. Failure redraws the slider at the last
     * confirmed value as a 0-1 rate; for example, 127 gives about 0.498. Before any success
     * brightnessValue is 0, so a failed first change draws rate 0.0.
     */
    private void handleBrightnessResponse(String responseMsg, int newValue) {
        try {
            JSONObject jsonObj = new JSONObject(responseMsg);
            String status = jsonObj.optString("status");
            String msg = jsonObj.optString("msg");
            showToastShort(msg);
            if (!status.equals("1")) {
                binding.brightnessView.setCurrentDrawBrightnessRate(
                        brightnessValue / 255.0
                );
            } else {
                brightnessValue = newValue;
                // Same failed-appliance notification as the power handlers, posted only after the
                // brightness change succeeded.
                if (electricBean.getIsFailed() == Integer.parseInt("1")) {
                    try {
                        HostPushBean hostPushBean = new HostPushBean();
                        hostPushBean.setStatus("5");
                        JSONObject jsonData = new JSONObject();
                        jsonData.put("status", 5);
                        jsonData.put("eid", electricBean.getElectricId());
                        jsonData.put("devId", electricBean.getDevid());
                        hostPushBean.setData(jsonData.toString());
                        EventBus.getDefault().post(hostPushBean);
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
