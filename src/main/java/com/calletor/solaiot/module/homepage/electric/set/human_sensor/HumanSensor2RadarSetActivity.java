/*
 * Shows a human-presence radar sensor's detection parameters and lets the user change them one at
 * a time on the cloud side. Device, room and sensor data come from intent extras, and each value
 * is drawn onto a seek bar with a fixed range. A finished drag or a scene-preset tap sends a
 * command through SendCmdToCloudUtil, carrying a Message taken from the main-thread handler, so
 * the reply returns to handleMessage and is routed by its what code to a response method. On
 * status "1" the response method copies the seek bar's progress into humanSensorBean, updates the
 * label and posts a HumanSensorRefreshEvent; on any other status it moves the seek bar back to the
 * stored value. Host pushes with status "41" for this device overwrite all seven values and redraw
 * every view.
 */
package com.calletor.solaiot.module.homepage.electric.set.human_sensor;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.SeekBar;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.electric.HumanSensorBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.ActivityHumanSensor2RadarSetBinding;
import com.calletor.solaiot.event.electric.HumanSensorRefreshEvent;
import com.calletor.solaiot.utils.SendCmdToCloudUtil;
import com.calletor.solasdk.model.HostPushBean;
import com.jakewharton.rxbinding2.view.RxView;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @file HumanSensor2RadarSetActivity
 * @brief 人体传感器2雷达参数设置页面
 */
public class HumanSensor2RadarSetActivity extends BaseActivity {
    /**
     * Message codes used as Message.what; each seek bar owns one code and its matching response
     * method, while all five scene-preset buttons share MSG_FAST_SETUP. The codes only need to
     * differ from one another within HumanSensorHandler.
     */
    public static final int MSG_FAST_SETUP = 0x11;
    public static final int MSG_SPORT_FAR_DIS = 0x22;
    public static final int MSG_SPORT_SENSITIVITY = 0x33;
    public static final int MSG_MICRO_FAR_DIS = 0x44;
    public static final int MSG_MICRO_SENSITIVITY = 0x55;
    public static final int MSG_STILL_FAR_DIS = 0x66;
    public static final int MSG_STILL_SENSITIVITY = 0x77;
    public static final int MSG_SPORT_NEAR_DIS = 0x88;

    /**
     * Created in setLayoutView; every view read and write in this class goes through it.
     */
    public ActivityHumanSensor2RadarSetBinding binding;

    /**
     * Read from intent extras in initData and never replaced afterwards.
     */
    public AccountFamilyBean accountFamilyBean;
    public RoomBean roomBean;
    /**
     * Source of the device id and electric id sent with every command and matched against host
     * pushes; initToolBar and every listener dereference it.
     */
    public ElectricBean electricBean;
    /**
     * Local copy of the current radar parameters, held as strings. It is changed after a
     * successful reply and on a matching host push, and it is the payload of each
     * HumanSensorRefreshEvent. Every value is passed to Integer.parseInt when drawn or restored,
     * so each must be a decimal integer string; otherwise a NumberFormatException is thrown, which
     * the JSONException handlers around those calls do not catch.
     */
    public HumanSensorBean humanSensorBean;

    /**
     * Created in initView on the main looper. Every listener calls handler.obtainMessage, so no
     * click or drag may reach a listener before initView has run.
     */
    public HumanSensorHandler handler;

    /**
     * Static nested class holding only a weak reference, so a queued reply does not keep a
     * finished activity from being collected. Replies that arrive after the activity is gone are
     * dropped.
     */
    public static class HumanSensorHandler extends Handler {
        public final WeakReference<HumanSensor2RadarSetActivity> activityWeakReference;
        public HumanSensorHandler(Looper looper, HumanSensor2RadarSetActivity activity) {
            super(looper);
            activityWeakReference = new WeakReference<>(activity);
        }
        @Override
        public void handleMessage(Message msg) {
            // Null once the activity has been garbage-collected; the whole message is then
            // ignored.
            HumanSensor2RadarSetActivity activity = activityWeakReference.get();
            if (activity != null){
                switch (msg.what){
                    case MSG_FAST_SETUP:{
                        // Every branch calls msg.obj.toString(), so whatever delivers the message
                        // must set obj to the reply text (parsed as JSON further on). A message
                        // with a null obj would throw here.
                        handleFastSetupMessage(activity, msg.obj.toString());
                        break;
                    }
                    case MSG_SPORT_FAR_DIS:{
                        handleSportFarDisMessage(activity, msg.obj.toString());
                        break;
                    }
                    case MSG_SPORT_SENSITIVITY:{
                        handleSportSensitivityMessage(activity, msg.obj.toString());
                        break;
                    }
                    case MSG_MICRO_FAR_DIS:{
                        handleMicroFarDisMessage(activity, msg.obj.toString());
                        break;
                    }
                    case MSG_MICRO_SENSITIVITY:{
                        handleMicroSensitivityMessage(activity, msg.obj.toString());
                        break;
                    }
                    case MSG_STILL_FAR_DIS:{
                        handleStillFarDisMessage(activity, msg.obj.toString());
                        break;
                    }
                    case MSG_STILL_SENSITIVITY:{
                        handleStillSensitivityMessage(activity, msg.obj.toString());
                        break;
                    }
                    case MSG_SPORT_NEAR_DIS:{
                        handleSportNearDisMessage(activity,msg.obj.toString());
                        break;
                    }
                    default:
                        // 忽略未定义的消息
                        break;
                }
            }
        }
    }

    @Override
    public View setLayoutView() {
        // Inflated before any other lifecycle hook touches binding; the root view becomes the
        // activity's content.
        binding = ActivityHumanSensor2RadarSetBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }


    @Override
    public void initListener() {
        // Each call attaches one listener: five scene-preset buttons followed by seven seek bars.
        // Their order has no effect, because none of them does anything until the user interacts.
        setupParlourClick();
        setupBedroomClick();
        setupRestroomClick();
        setupAisleClick();
        setupKitchenClick();
        setupSportFarDisSeekBar();
        setupSportSensitivitySeekBar();
        setupMicroFarDisSeekBar();
        setupMicroSensitivitySeekBar();
        setupStillFarDisSeekBar();
        setupStillSensitivitySeekBar();
        setupNearestDistanceSeekBar();
    }

    @Override
    public void initToolBar() {
        //设置toolbar
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        // Dereferences electricBean, so initData must already have filled it before the toolbar is
        // set up.
        binding.title.toolbarTitle.setText(electricBean.getElectricName());
    }

    @Override
    public void initData() {
        // Extra keys must match exactly what the launching screen puts; a missing key leaves the
        // field null, and the first dereference then throws.
        accountFamilyBean = getIntent().getParcelableExtra("account_family_bean");
        roomBean = getIntent().getParcelableExtra("room_bean");
        electricBean = getIntent().getParcelableExtra("electric_bean");
        humanSensorBean = getIntent().getParcelableExtra("humanSensorBean");
    }

    @Override
    public void initView() {
        //注册EventBus
        EventBus.getDefault().register(this);
        //实例化Handler
        handler = new HumanSensorHandler(Looper.getMainLooper(), this);
        //刷新检测参数显示
        updateDetectionViews();
    }

    @Override
    public void loadData() {

    }

    /**
     * Scene preset 4. throttleFirst passes the first tap and drops any further taps in the
     * following second, so a double tap sends a single command.
     */
    public final void setupAisleClick() {
        // 设置模式：过道设定
        RxView.clicks(binding.layoutAisle)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    // The loading indicator shown here is hidden only in handleFastSetupResponse,
                    // so the presets rely on a MSG_FAST_SETUP reply arriving. The seek-bar
                    // commands show no indicator.
                    showLoading(getString(R.string.modify_ing));
                    // obtainMessage sets this handler as the message target, which is how the
                    // cloud reply finds its way back to handleMessage.
                    Message message = handler.obtainMessage();
                    message.what = MSG_FAST_SETUP;
                    // Passes the device id, the message to be delivered with the reply, the
                    // electric id and the preset number (1 parlour, 2 bedroom, 3 restroom, 4
                    // aisle, 5 kitchen).
                    SendCmdToCloudUtil.getInstance().setFastSetup(electricBean.getDevid(), message, electricBean.getElectricId(), 4);
                });
    }

    /**
     * Scene preset 2, with the same throttling and reply path as the other presets.
     */
    public final void setupBedroomClick(){
        // 设置模式：卧室
        RxView.clicks(binding.layoutBedroom)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    showLoading(getString(R.string.modify_ing));
                    Message message = handler.obtainMessage();
                    message.what = MSG_FAST_SETUP;
                    SendCmdToCloudUtil.getInstance().setFastSetup(electricBean.getDevid(), message, electricBean.getElectricId(), 2);
                });
    }

    /**
     * 设置最近距离SeekBar监听器。
     */
    public final void setupNearestDistanceSeekBar() {
        // Nearest-distance bar, range 0 to 600 set in updateDetectionViews. Only
        // onStopTrackingTouch sends, so a drag produces one command carrying the final position.
        // Calls to setProgress from code, in updateDetectionViews or in a failed-reply restore, do
        // not trigger touch tracking and therefore send nothing.
        binding.seekBarDetectNearestDistance.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // 当停止拖动进度条时执行网络请求
                Message message = handler.obtainMessage();
                message.what = MSG_SPORT_NEAR_DIS;
                // getElectricBean returns the same electricBean field; the final argument is the
                // released position, for example 150 for 150 cm.
                SendCmdToCloudUtil.getInstance().setSportNearDis(getElectricBean(HumanSensor2RadarSetActivity.this).getDevid(), message, getElectricBean(HumanSensor2RadarSetActivity.this).getElectricId(), seekBar.getProgress());
            }
        });
    }

    /**
     * Scene preset 5, with the same throttling and reply path as the other presets.
     */
    public final void setupKitchenClick(){
        // 设置模式：厨房
        RxView.clicks(binding.layoutKitchen)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    showLoading(getString(R.string.modify_ing));
                    Message message = handler.obtainMessage();
                    message.what = MSG_FAST_SETUP;
                    SendCmdToCloudUtil.getInstance().setFastSetup(electricBean.getDevid(), message, electricBean.getElectricId(), 5);
                });
    }

    /**
     * Micro-motion farthest-distance bar, range 0 to 600. Its reply goes to
     * handleMicroFarDisResponse through MSG_MICRO_FAR_DIS.
     */
    public final void setupMicroFarDisSeekBar(){
        // 微动最远距离 SeekBar
        binding.seekBarMicroMotionDetectionMaxDistance.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // 当停止拖动进度条时执行网络请求
                Message message = handler.obtainMessage();
                message.what = MSG_MICRO_FAR_DIS;
                // Sends the released progress unchanged; the bean is not touched until a status
                // "1" reply arrives.
                SendCmdToCloudUtil.getInstance().setMMFarDis(getElectricBean(HumanSensor2RadarSetActivity.this).getDevid(), message, getElectricBean(HumanSensor2RadarSetActivity.this).getElectricId(), seekBar.getProgress());
            }
        });
    }


    /**
     * Motion farthest-distance bar, the only distance bar with a range of 0 to 1000. Its reply
     * goes to handleSportFarDisResponse.
     */
    public final void setupSportFarDisSeekBar(){
        // 运动最远距离 SeekBar
        binding.seekBarMotionDetectionMaxDistance.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // 当停止拖动进度条时执行网络请求
                Message message = handler.obtainMessage();
                message.what = MSG_SPORT_FAR_DIS;
                // Sends the released progress, for example 800 after a drag to 800 cm.
                SendCmdToCloudUtil.getInstance().setSportFarDis(getElectricBean(HumanSensor2RadarSetActivity.this).getDevid(), message, getElectricBean(HumanSensor2RadarSetActivity.this).getElectricId(), seekBar.getProgress());
            }
        });
    }

    /**
     * Static farthest-distance bar, range 0 to 600. Its reply goes to handleStillFarDisResponse.
     */
    public final void setupStillFarDisSeekBar(){
        // 静止最远距离 SeekBar
        binding.seekBarStaticDetectionMaxDistance.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // 当停止拖动进度条时执行网络请求
                Message message = handler.obtainMessage();
                message.what = MSG_STILL_FAR_DIS;
                SendCmdToCloudUtil.getInstance().setStillFarDis(getElectricBean(HumanSensor2RadarSetActivity.this).getDevid(), message, getElectricBean(HumanSensor2RadarSetActivity.this).getElectricId(), seekBar.getProgress());
            }
        });
    }

    /**
     * Micro-motion sensitivity bar, range 0 to 10. Its reply goes to
     * handleMicroSensitivityResponse.
     */
    public final void setupMicroSensitivitySeekBar(){
        // 微动灵敏度 SeekBar
        binding.seekBarMicroMotionDetectionSensitivity.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // 当停止拖动进度条时执行网络请求
                Message message = handler.obtainMessage();
                message.what = MSG_MICRO_SENSITIVITY;
                SendCmdToCloudUtil.getInstance().setMMSensitivity(getElectricBean(HumanSensor2RadarSetActivity.this).getDevid(), message, getElectricBean(HumanSensor2RadarSetActivity.this).getElectricId(), seekBar.getProgress());
            }
        });
    }

    /**
     * Motion sensitivity bar, range 0 to 10. Its reply goes to handleSportSensitivityResponse.
     */
    public final void setupSportSensitivitySeekBar(){
        // 运动灵敏度
        binding.seekBarMotionDetectionSensitivity.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // 当停止拖动进度条时执行网络请求
                Message message = handler.obtainMessage();
                message.what = MSG_SPORT_SENSITIVITY;
                SendCmdToCloudUtil.getInstance().setSportSensitivity(getElectricBean(HumanSensor2RadarSetActivity.this).getDevid(), message, getElectricBean(HumanSensor2RadarSetActivity.this).getElectricId(), seekBar.getProgress());
            }
        });
    }

    /**
     * Scene preset 1, with the same throttling and reply path as the other presets.
     */
    public final void setupParlourClick() {
        // 设置模式：客厅
        RxView.clicks(binding.layoutParlour)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    showLoading(getString(R.string.modify_ing));
                    Message message = handler.obtainMessage();
                    message.what = MSG_FAST_SETUP;
                    SendCmdToCloudUtil.getInstance().setFastSetup(electricBean.getDevid(), message, electricBean.getElectricId(), 1);
                });
    }

    /**
     * Scene preset 3, with the same throttling and reply path as the other presets.
     */
    public final void setupRestroomClick() {
        // 设置模式：卫生间
        RxView.clicks(binding.layoutRestroom)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    showLoading(getString(R.string.modify_ing));
                    Message message = handler.obtainMessage();
                    message.what = MSG_FAST_SETUP;
                    SendCmdToCloudUtil.getInstance().setFastSetup(electricBean.getDevid(), message, electricBean.getElectricId(), 3);
                });
    }

    /**
     * Static bridge from the static handler to the instance response method, so the handler never
     * holds a strong reference to the activity.
     */
    public static void handleFastSetupMessage(HumanSensor2RadarSetActivity activity, String msgObj) {
        activity.handleFastSetupResponse(msgObj);
    }

    public static void handleSportFarDisMessage(HumanSensor2RadarSetActivity activity, String msgObj) {
        activity.handleSportFarDisResponse(msgObj);
    }

    public static void handleSportSensitivityMessage(HumanSensor2RadarSetActivity activity, String msgObj) {
        activity.handleSportSensitivityResponse(msgObj);
    }

    public static void handleMicroFarDisMessage(HumanSensor2RadarSetActivity activity, String msgObj) {
        activity.handleMicroFarDisResponse(msgObj);
    }

    public static void handleMicroSensitivityMessage(HumanSensor2RadarSetActivity activity, String msgObj) {
        activity.handleMicroSensitivityResponse(msgObj);
    }

    /**
     * Bridge for MSG_SPORT_NEAR_DIS, used like the other static bridges.
     */
    public static void handleSportNearDisMessage(HumanSensor2RadarSetActivity activity, String msgObj) { activity.handleSportNearDisResponse(msgObj);}

    public static void handleStillFarDisMessage(HumanSensor2RadarSetActivity activity, String msgObj) {
        activity.handleStillFarDisResponse(msgObj);
    }

    public static void handleStillSensitivityMessage(HumanSensor2RadarSetActivity activity, String msgObj) {
        activity.handleStillSensitivityResponse(msgObj);
    }

    /**
     * Preset replies only hide the loading indicator and toast the reply's msg, whatever the
     * status; neither the seek bars nor humanSensorBean change here. Local values change only when
     * a host push arrives.
     */
    public final void handleFastSetupResponse(String response) {
        hideLoading();
        try {
            JSONObject jsonObject = new JSONObject(response);
            jsonObject.optString("status");
            // optString returns an empty string when "msg" is absent, so the toast can be empty.
            String msg = jsonObject.optString("msg");
            showToastShort(msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same pattern as the other six seek-bar replies. Suppose the bar is released at 350 and the
     * stored value is "200". A reply of {"status":"1"} stores "350", labels it 350 followed by the
     * centimeter string, and broadcasts the bean. Any other status sets the bar back to 200. The
     * msg toast is shown in both cases.
     */
    public final void handleMicroFarDisResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String status = jsonObject.optString("status");
            String msg = jsonObject.optString("msg");
            // Compared as a string; optString also turns a numeric 1 into "1", and a missing key
            // gives "", which counts as failure.
            if (status.equals("1")){
                // Takes the bar's progress at the time the reply arrives, not a value echoed by
                // the server, so a drag made before the reply lands is what gets stored.
                humanSensorBean.setmMFarDis(String.valueOf(binding.seekBarMicroMotionDetectionMaxDistance.getProgress()));

                binding.tvMicroMotionDetectionMaxDistance.setText(String.format("%s%s", humanSensorBean.getmMFarDis(), getString(R.string.centimeter)));

                HumanSensorRefreshEvent humanSensorRefreshEvent = new HumanSensorRefreshEvent(humanSensorBean);
                // Lets other screens holding this sensor pick up the new value.
                EventBus.getDefault().post(humanSensorRefreshEvent);
            } else {
                // The restore path depends on the stored string being a parseable integer.
                binding.seekBarMicroMotionDetectionMaxDistance.setProgress(Integer.parseInt(humanSensorBean.getmMFarDis()));
            }
            showToastShort(msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same success-or-restore pattern, for micro-motion sensitivity; the label suffix is "x"
     * instead of centimeters, for example "7x".
     */
    public final void handleMicroSensitivityResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String status = jsonObject.optString("status");
            String msg = jsonObject.optString("msg");
            if (status.equals("1")){
                humanSensorBean.setmMSensitivity(String.valueOf(binding.seekBarMicroMotionDetectionSensitivity.getProgress()));

                binding.tvMicroMotionDetectionSensitivity.setText(String.format("%s%s", humanSensorBean.getmMSensitivity(), "x"));

                HumanSensorRefreshEvent humanSensorRefreshEvent = new HumanSensorRefreshEvent(humanSensorBean);
                EventBus.getDefault().post(humanSensorRefreshEvent);
            } else {
                binding.seekBarMicroMotionDetectionSensitivity.setProgress(Integer.parseInt(humanSensorBean.getmMSensitivity()));
            }
            showToastShort(msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same success-or-restore pattern, for the motion farthest distance (0 to 1000 cm).
     */
    public final void handleSportFarDisResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String status = jsonObject.optString("status");
            String msg = jsonObject.optString("msg");

            if (status.equals("1")){
                humanSensorBean.setSportFarDis(String.valueOf(binding.seekBarMotionDetectionMaxDistance.getProgress()));

                binding.tvMotionDetectionMaxDistance.setText(String.format("%s%s", humanSensorBean.getSportFarDis(), getString(R.string.centimeter)));

                HumanSensorRefreshEvent humanSensorRefreshEvent = new HumanSensorRefreshEvent(humanSensorBean);
                EventBus.getDefault().post(humanSensorRefreshEvent);
            } else {
                binding.seekBarMotionDetectionMaxDistance.setProgress(Integer.parseInt(humanSensorBean.getSportFarDis()));
            }
            showToastShort(msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same success-or-restore pattern, for the nearest distance, which is stored in the bean's
     * sportNearDis field.
     */
    public final void handleSportNearDisResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String status = jsonObject.optString("status");
            String msg = jsonObject.optString("msg");
            if (status.equals("1")){
                humanSensorBean.setSportNearDis(String.valueOf(binding.seekBarDetectNearestDistance.getProgress()));

                binding.tvDetectNearestDistance.setText(String.format("%s%s", humanSensorBean.getSportNearDis(), getString(R.string.centimeter)));

                HumanSensorRefreshEvent humanSensorRefreshEvent = new HumanSensorRefreshEvent(humanSensorBean);
                EventBus.getDefault().post(humanSensorRefreshEvent);
            } else {
                binding.seekBarDetectNearestDistance.setProgress(Integer.parseInt(humanSensorBean.getSportNearDis()));
            }
            showToastShort(msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same success-or-restore pattern, for motion sensitivity (0 to 10, suffix "x").
     */
    public final void handleSportSensitivityResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String status = jsonObject.optString("status");
            String msg = jsonObject.optString("msg");
            if (status.equals("1")){
                humanSensorBean.setSportSensitivity(String.valueOf(binding.seekBarMotionDetectionSensitivity.getProgress()));

                binding.tvMotionDetectionSensitivity.setText(String.format("%s%s", humanSensorBean.getSportSensitivity(), "x"));

                HumanSensorRefreshEvent humanSensorRefreshEvent = new HumanSensorRefreshEvent(humanSensorBean);
                EventBus.getDefault().post(humanSensorRefreshEvent);
            } else {
                binding.seekBarMotionDetectionSensitivity.setProgress(Integer.parseInt(humanSensorBean.getSportSensitivity()));
            }
            showToastShort(msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same success-or-restore pattern, for the static farthest distance (0 to 600 cm).
     */
    public final void handleStillFarDisResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String status = jsonObject.optString("status");
            String msg = jsonObject.optString("msg");
            if (status.equals("1")){
                humanSensorBean.setStillFarDis(String.valueOf(binding.seekBarStaticDetectionMaxDistance.getProgress()));

                binding.tvStaticDetectionMaxDistance.setText(String.format("%s%s", humanSensorBean.getStillFarDis(), getString(R.string.centimeter)));

                HumanSensorRefreshEvent humanSensorRefreshEvent = new HumanSensorRefreshEvent(humanSensorBean);
                EventBus.getDefault().post(humanSensorRefreshEvent);
            } else {
                binding.seekBarStaticDetectionMaxDistance.setProgress(Integer.parseInt(humanSensorBean.getStillFarDis()));
            }
            showToastShort(msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same success-or-restore pattern, for static sensitivity (0 to 10, suffix "x").
     */
    public final void handleStillSensitivityResponse(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            String status = jsonObject.optString("status");
            String msg = jsonObject.optString("msg");
            if (status.equals("1")){
                humanSensorBean.setStillSensitivity(String.valueOf(binding.seekBarStaticDetectionSensitivity.getProgress()));

                binding.tvStaticDetectionSensitivity.setText(String.format("%s%s", humanSensorBean.getStillSensitivity(), "x"));

                HumanSensorRefreshEvent humanSensorRefreshEvent = new HumanSensorRefreshEvent(humanSensorBean);
                EventBus.getDefault().post(humanSensorRefreshEvent);
            } else {
                binding.seekBarStaticDetectionSensitivity.setProgress(Integer.parseInt(humanSensorBean.getStillSensitivity()));
            }
            showToastShort(msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置静止灵敏度的SeekBar。
     */
    public final void setupStillSensitivitySeekBar() {
        // Static sensitivity bar, range 0 to 10. Its reply goes to handleStillSensitivityResponse
        // through MSG_STILL_SENSITIVITY.
        binding.seekBarStaticDetectionSensitivity.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // 当停止拖动进度条时执行网络请求
                Message message = handler.obtainMessage();
                message.what = MSG_STILL_SENSITIVITY;
                SendCmdToCloudUtil.getInstance().setStillSensitivity(getElectricBean(HumanSensor2RadarSetActivity.this).getDevid(), message, getElectricBean(HumanSensor2RadarSetActivity.this).getElectricId(), seekBar.getProgress());
            }
        });
    }

    /**
     * Runs on the main thread because of ThreadMode.MAIN, so it can redraw views directly. Only
     * pushes with status "41" are handled, and getStatus() must not return null, or equals throws.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getHostPushBean(HostPushBean hostPushBean){
        if (hostPushBean.getStatus().equals("41")){
            try {
                // 电器ID或设备ID不一致则不处理
                JSONObject jsonObject = new JSONObject(hostPushBean.getData());
                // optString yields "" for a missing key, so a push without these ids does not
                // match a device that has ids.
                String eid = jsonObject.optString("eid");
                String did = jsonObject.optString("devId");

                // Both ids must match, so a push for another sensor, or for another device holding
                // the same electric id, is ignored.
                if (eid.equals(electricBean.getElectricId()) && did.equals(electricBean.getDevid())){
                    // All seven values are replaced together. A key missing from the push becomes
                    // "", which then fails Integer.parseInt in updateDetectionViews.
                    humanSensorBean.setmMFarDis(jsonObject.optString("MMFarDis"));
                    humanSensorBean.setmMSensitivity(jsonObject.optString("MMSensitivity"));
                    humanSensorBean.setSportFarDis(jsonObject.optString("SportFarDis"));
                    humanSensorBean.setSportNearDis(jsonObject.optString("SportNearDis"));
                    humanSensorBean.setSportSensitivity(jsonObject.optString("SportSensitivity"));
                    humanSensorBean.setStillFarDis(jsonObject.optString("StillFarDis"));
                    humanSensorBean.setStillSensitivity(jsonObject.optString("StillSensitivity"));

                    HumanSensorRefreshEvent humanSensorRefreshEvent = new HumanSensorRefreshEvent(humanSensorBean);
                    // Posted before the redraw, so other subscribers are refreshed even if a bad
                    // value later makes parsing throw.
                    EventBus.getDefault().post(humanSensorRefreshEvent);

                    // Redraws from the new bean values. The setProgress calls inside do not send
                    // commands back to the cloud, because only onStopTrackingTouch sends.
                    updateDetectionViews();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sets each label, each min and max caption, and each seek bar from humanSensorBean with fixed
     * ranges: motion distance 0 to 1000 cm, other distances 0 to 600 cm, sensitivities 0 to 10.
     * setMax runs before setProgress because a seek bar clamps progress to its current max. A
     * stored "1200" would show "1200" in the label while the bar sits at 1000.
     */
    private void updateDetectionViews() {
        // 运动检测
        binding.tvMotionDetectionMaxDistance.setText(String.format("%s%s",humanSensorBean.getSportFarDis(), getString(R.string.centimeter)));
        // The min and max captions are fixed text that matches the setMax values below; changing a
        // range means editing both.
        binding.tvMotionDetectionMaxDistanceMin.setText(String.format("0%s", getString(R.string.centimeter)));
        binding.tvMotionDetectionMaxDistanceMax.setText(String.format("1000%s", getString(R.string.centimeter)));
        binding.seekBarMotionDetectionMaxDistance.setMax(1000);
        // Throws NumberFormatException if the stored value is empty or not numeric; the call sites
        // catch only JSONException.
        binding.seekBarMotionDetectionMaxDistance.setProgress(Integer.parseInt(humanSensorBean.getSportFarDis()));

        binding.tvMotionDetectionSensitivity.setText(String.format("%s%s", humanSensorBean.getSportSensitivity(), "x"));
        binding.tvMotionDetectionSensitivityMin.setText(String.format("0%s", "x"));
        binding.tvMotionDetectionSensitivityMax.setText(String.format("10%s", "x"));
        binding.seekBarMotionDetectionSensitivity.setMax(10);
        binding.seekBarMotionDetectionSensitivity.setProgress(Integer.parseInt(humanSensorBean.getSportSensitivity()));

        // 微动检测
        binding.tvMicroMotionDetectionMaxDistance.setText(String.format("%s%s", humanSensorBean.getmMFarDis(),getString(R.string.centimeter)));
        binding.tvMicroMotionDetectionMaxDistanceMin.setText(String.format("0%s", getString(R.string.centimeter)));
        // The micro-motion distance range is 600, not 1000 like motion distance; the caption and
        // setMax must agree.
        binding.tvMicroMotionDetectionMaxDistanceMax.setText(String.format("600%s", getString(R.string.centimeter)));
        binding.seekBarMicroMotionDetectionMaxDistance.setMax(600);
        binding.seekBarMicroMotionDetectionMaxDistance.setProgress(Integer.parseInt(humanSensorBean.getmMFarDis()));

        binding.tvMicroMotionDetectionSensitivity.setText(String.format("%s%s", humanSensorBean.getmMSensitivity(), "x"));
        binding.tvMicroMotionDetectionSensitivityMin.setText(String.format("0%s", "x"));
        binding.tvMicroMotionDetectionSensitivityMax.setText(String.format("10%s", "x"));
        binding.seekBarMicroMotionDetectionSensitivity.setMax(10);
        binding.seekBarMicroMotionDetectionSensitivity.setProgress(Integer.parseInt(humanSensorBean.getmMSensitivity()));

        // 静止检测
        binding.tvStaticDetectionMaxDistance.setText(String.format("%s%s", humanSensorBean.getStillFarDis(),getString(R.string.centimeter)));
        binding.tvStaticDetectionMaxDistanceMin.setText(String.format("0%s", getString(R.string.centimeter)));
        binding.tvStaticDetectionMaxDistanceMax.setText(String.format("600%s", getString(R.string.centimeter)));
        binding.seekBarStaticDetectionMaxDistance.setMax(600);
        binding.seekBarStaticDetectionMaxDistance.setProgress(Integer.parseInt(humanSensorBean.getStillFarDis()));

        binding.tvStaticDetectionSensitivity.setText(String.format("%s%s", humanSensorBean.getStillSensitivity(), "x"));
        binding.tvStaticDetectionSensitivityMin.setText(String.format("0%s", "x"));
        binding.tvStaticDetectionSensitivityMax.setText(String.format("10%s", "x"));
        binding.seekBarStaticDetectionSensitivity.setMax(10);
        // A sensitivity above 10 is clamped on the bar, while the label above still shows the raw
        // stored value.
        binding.seekBarStaticDetectionSensitivity.setProgress(Integer.parseInt(humanSensorBean.getStillSensitivity()));

        // 最近距离
        binding.tvDetectNearestDistance.setText(String.format("%s%s", humanSensorBean.getSportNearDis(),getString(R.string.centimeter)));
        binding.tvDetectNearestDistanceMin.setText(String.format("0%s", getString(R.string.centimeter)));
        binding.tvDetectNearestDistanceMax.setText(String.format("600%s", getString(R.string.centimeter)));
        binding.seekBarDetectNearestDistance.setMax(600);
        // The nearest distance shares the 0 to 600 cm range with the micro-motion and static
        // distance bars.
        binding.seekBarDetectNearestDistance.setProgress(Integer.parseInt(humanSensorBean.getSportNearDis()));
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        // Pairs with the register call in initView; after this, host pushes no longer reach the
        // activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Static accessor for electricBean, which the anonymous seek-bar listeners use.
     */
    public static ElectricBean getElectricBean(HumanSensor2RadarSetActivity humanSensor2RadarSetActivity) {
        return humanSensor2RadarSetActivity.electricBean;
    }
}
