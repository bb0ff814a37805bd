/*
 * Lets the user change a finger-bot device's motion settings and trigger it, keeping the screen in
 * step with command replies and pushes. Each control takes a Message from SportsHandler, tags it
 * with a MSG_ code (some also attach the sent value in a Bundle) and passes it with the device and
 * electric ids to a SendCmdToCloudUtil call. SportsHandler later switches on that code to an
 * on...Result method, which parses the JSON reply found in message.obj. A successful setting
 * change is written into fingerBotBean and posted on EventBus; this activity receives that post
 * too, so refreshModeViews redraws from the bean. Host pushes with status "5" end a pending touch
 * or switch command.
 */
package com.calletor.solaiot.module.homepage.electric.set.finger_bot;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.electric.FingerBotBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.ActivityFingerBotSportsSetBinding;
import com.calletor.solaiot.dialog.electric.FingerBotModeDialog;
import com.calletor.solaiot.utils.SendCmdToCloudUtil;
import com.calletor.solasdk.model.HostPushBean;
import com.jakewharton.rxbinding2.view.RxView;
import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import com.lxj.xpopup.XPopup;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen state lives in fingerBotBean, whose mode string picks the layout: "0" is click mode and
 * "1" is switch mode. Any other mode shows nothing from refreshModeViews, and the send button does
 * nothing.
 */
public class FingerBotSportsSetActivity extends BaseActivity {

    /**
     * Request codes put in Message.what, so SportsHandler can route each reply to its result
     * method. The ten values are distinct, so no reply reaches the wrong method.
     */
    public static final int MSG_SWITCH_MODE = 0x11;
    public static final int MSG_TOUCH_MODE = 0x22;
    public static final int MSG_REVERSE = 0x33;
    public static final int MSG_RISE_AMP = 0x44;
    public static final int MSG_DROP_AMP = 0x55;
    public static final int MSG_DURATION = 0x66;
    public static final int MSG_CALIBRATION = 0x77;
    public static final int MSG_TOUCH = 0x88;
    public static final int MSG_SWITCH_ON = 0x99;
    public static final int MSG_SWITCH_OFF = 0x100;

    /**
     * View binding created in setLayoutView. All view access in this class goes through it.
     */
    public ActivityFingerBotSportsSetBinding binding;
    public AccountFamilyBean accountFamilyBean;
    public RoomBean roomBean;
    public ElectricBean electricBean;
    /**
     * Current finger-bot settings. It is replaced whenever a FingerBotBean is posted on EventBus,
     * and the result and push handlers change it in place.
     */
    public FingerBotBean fingerBotBean;
    /**
     * Built in initView on the main looper. Listeners call handler.obtainMessage only when an
     * event fires, so the handler only has to exist before the first user action.
     */
    public SportsHandler handler;
    /**
     * True while a touch, switch-on or switch-off command is in flight. It blocks further presses
     * of the send button until a failure reply or a matching host push clears it.
     */
    public boolean commandPending = false;

    @Override
    public View setLayoutView() {
        binding = ActivityFingerBotSportsSetBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // These extra keys must match the ones the launching screen used. refreshModeViews and
        // every send path dereference fingerBotBean and electricBean, so both are expected to be
        // present.
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");
        fingerBotBean = intent.getParcelableExtra("fingerBotBean");
    }

    @Override
    public void initListener() {
        setupModeClick();
        setupTouchSwitch();
        setupReverseSwitch();
        setupRiseAmpSeekBar();
        setupDropAmpSeekBar();
        setupDurationSeekBar();
        setupCalibrationClick();
        setupSendCmdClick();
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.sports_settings));
    }

    @Override
    public void initView() {
        // Registers for FingerBotBean and HostPushBean events. onDestroy unregisters, so EventBus
        // keeps no reference to a finished activity.
        EventBus.getDefault().register(this);
        handler = new SportsHandler(Looper.getMainLooper(), this);
    }

    @Override
    public void loadData() {
        refreshModeViews();
    }

    /**
     * Rebuilds the visible rows and values from fingerBotBean. Click mode shows touch control,
     * drop amplitude, duration and calibration. Switch mode swaps duration for reverse direction
     * and rise amplitude, and labels the send button with the on/off status.
     */
    private void refreshModeViews() {
        if (fingerBotBean.getMode().equals("0")){
            binding.layoutTouchControl.setVisibility(View.VISIBLE);
            binding.layoutSwitchDirection.setVisibility(View.GONE);
            binding.layoutIncreaseAmplitude.setVisibility(View.GONE);
            binding.layoutDecreaseAmplitude.setVisibility(View.VISIBLE);
            binding.layoutDuration.setVisibility(View.VISIBLE);
            binding.layoutCalibration.setVisibility(View.VISIBLE);
            binding.tvMode.setText(getString(R.string.click));
            // setChecked here is programmatic, so the isPressed guard in the switch listeners
            // stops it from sending a command back to the device.
            binding.switchCompatTouchControl.setChecked(fingerBotBean.getTouch().equals("1"));
            binding.tvDecreaseAmplitudeValue.setText(String.format("%s%%",fingerBotBean.getDrop()));
            // Drop amplitude is limited to 51..100 and rise amplitude to 0..50, so the two thumbs
            // cover separate halves of the travel. The stored strings must parse as floats, or
            // parseFloat throws.
            binding.seekBarDecreaseAmplitude.setRange(51,100);
            binding.seekBarDecreaseAmplitude.setProgress(Float.parseFloat(fingerBotBean.getDrop()));
            binding.tvDurationValue.setText(String.format("%s%s",fingerBotBean.getDuration(),getString(R.string.second)));
            // Duration runs from 0 to 10; the label appends the localized "second" string, so "3"
            // shows as 3 plus that unit.
            binding.seekBarDuration.setRange(0,10);
            binding.seekBarDuration.setProgress(Float.parseFloat(fingerBotBean.getDuration()));
            binding.tvSendCmd.setText(getString(R.string.free));
        }else if (fingerBotBean.getMode().equals("1")){
            binding.layoutTouchControl.setVisibility(View.VISIBLE);
            binding.layoutSwitchDirection.setVisibility(View.VISIBLE);
            binding.layoutIncreaseAmplitude.setVisibility(View.VISIBLE);
            binding.layoutDecreaseAmplitude.setVisibility(View.VISIBLE);
            binding.layoutDuration.setVisibility(View.GONE);
            binding.layoutCalibration.setVisibility(View.VISIBLE);
            binding.tvMode.setText(getString(R.string.common_switch));
            binding.switchCompatTouchControl.setChecked(fingerBotBean.getTouch().equals("1"));
            binding.switchCompatSwitchDirection.setChecked(fingerBotBean.getReverse().equals("1"));
            binding.tvIncreaseAmplitudeValue.setText(String.format("%s%%",fingerBotBean.getRise()));
            binding.seekBarIncreaseAmplitude.setRange(0,50);
            binding.seekBarIncreaseAmplitude.setProgress(Float.parseFloat(fingerBotBean.getRise()));
            binding.tvDecreaseAmplitudeValue.setText(String.format("%s%%",fingerBotBean.getDrop()));
            binding.seekBarDecreaseAmplitude.setRange(51,100);
            binding.seekBarDecreaseAmplitude.setProgress(Float.parseFloat(fingerBotBean.getDrop()));
            // Status "1" means the switch is on, so the button offers the open label; any other
            // integer shows close. A non-numeric status would throw here.
            if (Integer.parseInt(fingerBotBean.getStatus()) == 1){
                binding.tvSendCmd.setText(getString(R.string.common_open));
            }else {
                binding.tvSendCmd.setText(getString(R.string.common_close));
            }
        }
    }

    /**
     * Opens the mode picker at most once per second; throttleFirst drops further taps within that
     * window. The chosen mode is only sent; onModeResult reports failure and does not change
     * fingerBotBean.
     */
    public final void setupModeClick(){
        RxView.clicks(binding.layoutMode)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    // The dialog gets the current mode so it can show the present choice.
                    FingerBotModeDialog fingerBotModeDialog = new FingerBotModeDialog(FingerBotSportsSetActivity.this,fingerBotBean.getMode());
                    fingerBotModeDialog.setSelectListener(mode -> {
                        Message message = this.handler.obtainMessage();
                        message.what = MSG_SWITCH_MODE;
                        SendCmdToCloudUtil.getInstance().FBPSwitchMode(electricBean.getDevid(),message,electricBean.getElectricId(),mode);
                    });
                    new XPopup.Builder(FingerBotSportsSetActivity.this)
                            .asCustom(fingerBotModeDialog)
                            .show();
                });
    }

    /**
     * Only changes made by the user's finger pass the isPressed check, so programmatic setChecked
     * calls, including the rollback in onTouchModeResult, never send a command. The new state goes
     * out as 1 or 0.
     */
    public final void setupTouchSwitch(){
        binding.switchCompatTouchControl.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!buttonView.isPressed()) return;
            Message message = this.handler.obtainMessage();
            message.what = MSG_TOUCH_MODE;
            SendCmdToCloudUtil.getInstance().FBPTouchMode(electricBean.getDevid(),message,electricBean.getElectricId(),isChecked ? 1 : 0);
        });
    }

    /**
     * Same pattern as the touch switch: a user toggle sends 1 or 0, and onReverseResult keeps or
     * reverts the switch.
     */
    public final void setupReverseSwitch(){
        binding.switchCompatSwitchDirection.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!buttonView.isPressed()) return;
            Message message = this.handler.obtainMessage();
            message.what = MSG_REVERSE;
            SendCmdToCloudUtil.getInstance().FBPReverse(electricBean.getDevid(),message,electricBean.getElectricId(),isChecked ? 1 : 0);
        });
    }

    /**
     * Dragging only updates the label; the command is sent once, on release, with the left thumb's
     * value rounded to a whole number.
     */
    public final void setupRiseAmpSeekBar() {
        binding.seekBarIncreaseAmplitude.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                binding.tvIncreaseAmplitudeValue.setText(String.format("%s%%",new DecimalFormat("0").format(leftValue)));
            }
            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {
            }
            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
                // DecimalFormat("0") rounds to an integer string, for example 37.6 becomes "38".
                // The same string is sent and kept in the Bundle, so onRiseAmpResult stores
                // exactly what was sent rather than re-reading the bar.
                String achieveCount = new DecimalFormat("0").format(binding.seekBarIncreaseAmplitude.getLeftSeekBar().getProgress());
                Message message = handler.obtainMessage();
                message.what = MSG_RISE_AMP;
                Bundle bundle = new Bundle();
                bundle.putString("RISE_AMP",achieveCount);
                message.setData(bundle);
                SendCmdToCloudUtil.getInstance().FBPRiseAMP(electricBean.getDevid(),message,electricBean.getElectricId(),achieveCount);
            }
        });
    }

    /**
     * Mirrors the rise-amplitude bar for the 51..100 drop range. The rounded value travels in the
     * Bundle under DROP_AMP.
     */
    public final void setupDropAmpSeekBar() {
        binding.seekBarDecreaseAmplitude.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                binding.tvDecreaseAmplitudeValue.setText(String.format("%s%%",new DecimalFormat("0").format(leftValue)));
            }
            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
                String achieveCount = new DecimalFormat("0").format(binding.seekBarDecreaseAmplitude.getLeftSeekBar().getProgress());
                Message message = handler.obtainMessage();
                message.what = MSG_DROP_AMP;
                Bundle bundle = new Bundle();
                bundle.putString("DROP_AMP",achieveCount);
                message.setData(bundle);
                SendCmdToCloudUtil.getInstance().FBPDropAMP(electricBean.getDevid(),message,electricBean.getElectricId(),achieveCount);
            }
        });
    }

    /**
     * Mirrors the amplitude bars for duration, with the value carried under DURATION. Labels read
     * the rounded whole number followed by the seconds unit.
     */
    public final void setupDurationSeekBar() {
        binding.seekBarDuration.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                binding.tvDurationValue.setText(String.format("%s%s",new DecimalFormat("0").format(leftValue),getString(R.string.second)));
            }
            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {
            }
            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
                String achieveCount = new DecimalFormat("0").format(binding.seekBarDuration.getLeftSeekBar().getProgress());
                Message message = handler.obtainMessage();
                message.what = MSG_DURATION;
                Bundle bundle = new Bundle();
                bundle.putString("DURATION",achieveCount);
                message.setData(bundle);
                SendCmdToCloudUtil.getInstance().FBPDuration(electricBean.getDevid(),message,electricBean.getElectricId(),achieveCount);
            }
        });
    }

    /**
     * Starts calibration, throttled to one tap per second. Only a failure reply has a visible
     * effect, a toast.
     */
    public final void setupCalibrationClick(){
        RxView.clicks(binding.btnCalibrationStart)
                .throttleFirst(1,TimeUnit.SECONDS)
                .subscribe(unit -> {
                    Message message = handler.obtainMessage();
                    message.what = MSG_CALIBRATION;
                    SendCmdToCloudUtil.getInstance().FBPAC(electricBean.getDevid(),message,electricBean.getElectricId());
                });
    }

    /**
     * The send button's action depends on mode: in click mode it triggers a single touch; in
     * switch mode it sends the opposite of the current status.
     */
    private void setupSendCmdClick(){
        RxView.clicks(binding.layoutSendCmd)
                .throttleFirst(1,TimeUnit.SECONDS)
                .subscribe(unit -> {
                    if (fingerBotBean == null)return;
                    // commandPending is cleared in getHostPushBean, by a matching host push, or by
                    // the result handlers for MSG_TOUCH, MSG_SWITCH_ON and MSG_SWITCH_OFF on a
                    // failure reply, so another press is ignored until then.
                    if (commandPending)return;
                    // The label changes to the in-progress text at once. It goes back to free
                    // either on a failure reply in onTouchResult or on the next matching host
                    // push.
                    if (fingerBotBean.getMode().equals("0")){
                        commandPending = true;
                        binding.tvSendCmd.setText(getString(R.string.click_on_it));
                        Message message = handler.obtainMessage();
                        message.what = MSG_TOUCH;
                        SendCmdToCloudUtil.getInstance().FBPTouch(electricBean.getDevid(),message,electricBean.getElectricId());
                    }else if (fingerBotBean.getMode().equals("1")){
                        commandPending = true;
                        // With status 1 (on) the press sends off, and otherwise on. The label is
                        // not changed here; the host push that reports the new value updates it.
                        if (Integer.parseInt(fingerBotBean.getStatus()) == 1){
                            Message message = handler.obtainMessage();
                            message.what = MSG_SWITCH_OFF;
                            SendCmdToCloudUtil.getInstance().setOff(electricBean.getDevid(),message,electricBean.getElectricId());
                        }else {
                            Message message = handler.obtainMessage();
                            message.what = MSG_SWITCH_ON;
                            SendCmdToCloudUtil.getInstance().setOn(electricBean.getDevid(),message,electricBean.getElectricId());
                        }
                    }
                });
    }

    // ===================== 处理返回结果 =====================

    public final void onModeResult(String data) {
        // The mode reply only shows the server message on failure; fingerBotBean's mode changes
        // only when a new bean arrives on EventBus.
        try {
            JSONObject object = new JSONObject(data);
            String status = object.optString("status");
            String msg = object.optString("msg");
            if (!status.equals("1")) {
                showToastShort(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The switch is already flipped by the user when this runs. Success copies its state into the
     * bean and broadcasts it; failure flips it back.
     */
    public final void onTouchModeResult(String data) {
        try {
            JSONObject object = new JSONObject(data);
            String status = object.optString("status");
            String msg = object.optString("msg");
            if (status.equals("1")) {
                String isCheck = binding.switchCompatTouchControl.isChecked() ? "1" : "0";
                fingerBotBean.setTouch(isCheck);
                EventBus.getDefault().post(fingerBotBean);
            }else {
                showToastShort(msg);
                // This programmatic setChecked passes through the listener, but isPressed is false
                // there, so no second command is sent.
                binding.switchCompatTouchControl.setChecked(!binding.switchCompatTouchControl.isChecked());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public final void onReverseResult(String data) {
        try {
            JSONObject object = new JSONObject(data);
            String status = object.optString("status");
            String msg = object.optString("msg");
            if (!status.equals("1")) {
                showToastShort(msg);
                // Failure flips the switch back. Success stores the switch state in fingerBotBean.reverse.
                binding.switchCompatSwitchDirection.setChecked(!binding.switchCompatSwitchDirection.isChecked());
            }else {
                // Unlike the other settings, success here only updates the bean field and posts no
                // event.
                fingerBotBean.setReverse(binding.switchCompatSwitchDirection.isChecked() ? "1" : "0");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Status "1" is success. Missing keys read as empty strings through optString, so a reply
     * without status counts as failure and toasts an empty message.
     */
    public final void onRiseAmpResult(String data,Bundle bundle) {
        try {
            JSONObject object = new JSONObject(data);
            String status = object.optString("status");
            String msg = object.optString("msg");
            if (status.equals("1")) {
                // The value comes from the Bundle attached when sending, with "0" if absent.
                String riseAmp = bundle.getString("RISE_AMP","0");
                fingerBotBean.setRise(riseAmp);
                // Posting the bean also reaches this activity's own fingerBotBean subscriber,
                // which redraws the views from the updated values.
                EventBus.getDefault().post(fingerBotBean);
            }else {
                showToastShort(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as onRiseAmpResult for the drop amplitude stored under DROP_AMP.
     */
    public final void onDropAmpResult(String data,Bundle bundle) {
        try {
            JSONObject object = new JSONObject(data);
            String status = object.optString("status");
            String msg = object.optString("msg");
            if (status.equals("1")) {
                String dropAmp = bundle.getString("DROP_AMP","0");
                fingerBotBean.setDrop(dropAmp);
                EventBus.getDefault().post(fingerBotBean);
            }else {
                showToastShort(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow for duration: success stores the sent whole-second string and broadcasts the bean.
     */
    public final void onDurationResult(String data,Bundle bundle) {
        try {
            JSONObject object = new JSONObject(data);
            String status = object.optString("status");
            String msg = object.optString("msg");
            if (status.equals("1")) {
                String duration = bundle.getString("DURATION","0");
                fingerBotBean.setDuration(duration);
                EventBus.getDefault().post(fingerBotBean);
            }else {
                showToastShort(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Calibration has no stored state, so only failures are surfaced.
     */
    public final void onCalibrationResult(String data) {
        try {
            JSONObject object = new JSONObject(data);
            String status = object.optString("status");
            String msg = object.optString("msg");
            if (!status.equals("1")) {
                showToastShort(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A successful touch reply leaves commandPending set; completion is signalled by the host push
     * in getHostPushBean. Failure releases the button and restores the free label.
     */
    private void onTouchResult(String data) {
        try {
            JSONObject object = new JSONObject(data);
            String status = object.optString("status");
            String msg = object.optString("msg");
            if (!status.equals("1")) {
                showToastShort(msg);
                commandPending = false;
                binding.tvSendCmd.setText(getString(R.string.free));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Success keeps the button blocked until the host push reports the new status; failure
     * unblocks it with no label change.
     */
    private void onSwitchOnResult(String data) {
        try {
            JSONObject object = new JSONObject(data);
            String status = object.optString("status");
            String msg = object.optString("msg");
            if (!status.equals("1")) {
                showToastShort(msg);
                commandPending = false;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void onSwitchOffResult(String data) {
        try {
            JSONObject object = new JSONObject(data);
            String status = object.optString("status");
            String msg = object.optString("msg");
            if (!status.equals("1")) {
                showToastShort(msg);
                commandPending = false;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // ===================== 处理 PUSH =====================


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void fingerBotBean(FingerBotBean bean) {
        // Takes whatever bean is posted, including ones this activity posts after a successful
        // change, and redraws. The subscription runs on the main thread, so touching views is
        // allowed.
        fingerBotBean = bean;
        refreshModeViews();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getHostPushBean(HostPushBean bean) {
        // Only status "5" pushes are handled. The eid and devId in the payload must both match
        // this screen's device, so pushes for other devices are ignored.
        if (bean.getStatus().equals("5")) {
            try {
                JSONObject object = new JSONObject(bean.getData());
                String eid = object.optString("eid");
                // The push's own status field is read but not used; only eid, devId and value
                // decide what happens.
                object.optString("status");
                String value = object.optString("value");
                String devId = object.optString("devId");
                if (electricBean.getElectricId().equals(eid) && electricBean.getDevid().equals(devId)) {
                    // In click mode a matching push means the touch finished: the button unlocks
                    // and shows free again.
                    if (fingerBotBean.getMode().equals("0")){
                        commandPending = false;
                        binding.tvSendCmd.setText(getString(R.string.free));
                    }else if (fingerBotBean.getMode().equals("1")){
                        commandPending = false;
                        // In switch mode the push value becomes the new status. For example value
                        // "1" sets the open label, so the next press sends off.
                        fingerBotBean.setStatus(value);
                        if (Integer.parseInt(fingerBotBean.getStatus()) == 1){
                            binding.tvSendCmd.setText(getString(R.string.common_open));
                        }else {
                            binding.tvSendCmd.setText(getString(R.string.common_close));
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Static nested class holding the activity only through a WeakReference, so a queued message
     * does not keep a closed activity alive.
     */
    public static class SportsHandler extends Handler {
        public final WeakReference<FingerBotSportsSetActivity> activityRef;
        public SportsHandler(Looper looper, FingerBotSportsSetActivity activity) {
            super(looper);
            this.activityRef = new WeakReference<>(activity);
        }
        @Override
        public void handleMessage(Message message) {
            // If the activity has been collected, the reply is dropped.
            FingerBotSportsSetActivity activity = activityRef.get();
            if (activity == null) return;
            // Each case passes message.obj as a string, so every reply Message is expected to
            // carry an obj. The three setting cases also pass the Bundle that was attached when
            // sending; codes not listed are ignored.
            switch (message.what) {
                case MSG_SWITCH_MODE:
                    activity.onModeResult(message.obj.toString());
                    break;
                case MSG_TOUCH_MODE:
                    activity.onTouchModeResult(message.obj.toString());
                    break;
                case MSG_REVERSE:
                    activity.onReverseResult(message.obj.toString());
                    break;
                case MSG_RISE_AMP:
                    activity.onRiseAmpResult(message.obj.toString(),message.getData());
                    break;
                case MSG_DROP_AMP:
                    activity.onDropAmpResult(message.obj.toString(),message.getData());
                    break;
                case MSG_DURATION:
                    activity.onDurationResult(message.obj.toString(),message.getData());
                    break;
                case MSG_CALIBRATION:
                    activity.onCalibrationResult(message.obj.toString());
                    break;
                case MSG_TOUCH:
                    activity.onTouchResult(message.obj.toString());
                    break;
                case MSG_SWITCH_ON:
                    activity.onSwitchOnResult(message.obj.toString());
                    break;
                case MSG_SWITCH_OFF:
                    activity.onSwitchOffResult(message.obj.toString());
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registration in initView; without it EventBus would keep delivering events
        // to this destroyed activity.
        EventBus.getDefault().unregister(this);
    }

}
