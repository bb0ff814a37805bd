/*
 * Lets the user view and change the temperature and humidity alarm limits of one sensor device
 * through the cloud. loadData, and the status view's retry, send a limit query. Every command
 * carries a Message from MessageHandler whose what code names the request, and the handler routes
 * each message it gets to the matching parse method, passing obj as a string. The limits are kept
 * as strings in six fields shared by all handlers: type 0 is temperature, type 1 is humidity, and
 * a state of "0" means off. A switch tap or a finished seek bar drag sends the full state, upper
 * and lower for one type, and applyLimitsToViews redraws the controls from the fields.
 */
package com.calletor.solaiot.module.homepage.electric.set.humiture_sensor;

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
import com.calletor.solaiot.databinding.ActivityHumitureSensorAlarmSetBinding;
import com.calletor.solaiot.utils.SendCmdToCloudUtil;
import com.calletor.solaiot.widget.MultipleStatusView;
import com.gyf.immersionbar.ImmersionBar;
import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HumitureSensorAlarmSetActivity extends BaseActivity {

    public ActivityHumitureSensorAlarmSetBinding binding;
    public AccountFamilyBean accountFamilyBean;
    public RoomBean roomBean;
    public ElectricBean electricBean;
    /**
     * Created in initView. Every cloud command takes a Message from it, so it must be set before
     * loadData or the retry click runs.
     */
    public MessageHandler handler;
    /**
     * Formats seek bar progress with one decimal, for example 23.46f becomes "23.5". The formatted
     * text is what gets sent and later stored as a limit.
     */
    DecimalFormat indicatorTextDecimalFormat;
    /**
     * Request codes put in Message.what. Each marks which command a message belongs to, so
     * handleMessage can pick its parser.
     */
    public static final int MSG_GET_LIMIT = 0x00000011;
    public static final int MSG_SET_TEMP_SWITCH = 0x00000022;
    public static final int MSG_SET_TEMP_RANGE = 0x00000033;
    public static final int MSG_SET_HUMIDITY_SWITCH = 0x00000044;
    public static final int MSG_SET_HUMIDITY_RANGE = 0x00000055;
    /**
     * Limits as last confirmed by the cloud, kept as the received strings. A state of "0" means
     * the alarm is off, and any other value counts as on. Range and switch commands resend the
     * stored values for the part they don't change.
     */
    public String tempState;
    public String tempUpper;
    public String tempLower;
    public String humidityState;
    public String humidityUpper;
    public String humidityLower;

    @Override
    public View setLayoutView() {
        binding = ActivityHumitureSensorAlarmSetBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // The three beans come from intent extras. electricBean must be present, since its devid
        // and electricId address every command below.
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");
    }

    @Override
    public void initStatusBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.color_f3f5f7)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void initStatusView() {
        // The retry repeats the same query as loadData, so a failed load can be fetched again
        // without leaving the screen.
        multipleStatusView = MultipleStatusView.attach(binding.layoutContent);
        if (multipleStatusView != null) {
            multipleStatusView.setOnRetryClickListener(v -> {
                showLoadingView();
                Message msg = handler.obtainMessage();
                msg.what = MSG_GET_LIMIT;
                SendCmdToCloudUtil.getInstance().getTemperaturehumidityLimit(electricBean.getDevid(), msg,electricBean.getElectricId());
            });
        }
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbar.setBackgroundResource(R.color.color_f3f5f7);
        binding.title.toolbarTitle.setText(getString(R.string.alarm_management));
    }

    @Override
    public void loadData() {
        showLoadingView();
        Message msg = handler.obtainMessage();
        msg.what = MSG_GET_LIMIT;
        SendCmdToCloudUtil.getInstance().getTemperaturehumidityLimit(electricBean.getDevid(), msg,electricBean.getElectricId());
    }

    @Override
    public void initView() {
        indicatorTextDecimalFormat = new DecimalFormat("0.0");
        handler = new MessageHandler(getMainLooper(), this);
        // These bounds match the checks in applyLimitsToViews: -10 to 60 for temperature and 0 to
        // 100 for humidity. Stored limits outside them are not shown on the bars.
        binding.rangeSeekbarTemp.setRange(-10, 60, 0.1f);
        binding.rangeSeekbarTemp.setIndicatorTextDecimalFormat("0.0");
        // %s takes the one-decimal text, so a thumb at 23.5 reads "23.5℃". The humidity bar's
        // "%s%%" gives "45.0%".
        binding.rangeSeekbarTemp.setIndicatorTextStringFormat("%s℃");
        binding.rangeSeekbarHumidity.setRange(-0.0f, 100, 0.1f);
        binding.rangeSeekbarHumidity.setIndicatorTextDecimalFormat("0.0");
        binding.rangeSeekbarHumidity.setIndicatorTextStringFormat("%s%%");
    }

    @Override
    public void initListener() {
        bindTempSwitchListener();
        bindTempRangeListener();
        bindHumiditySwitchListener();
        bindHumidityRangeListener();
        bindExtraListener();
        bindReservedListener();
    }

    //-------------------------- 事件监听 --------------------------
    public final void bindTempSwitchListener() {
        binding.switchCompatTemp.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Only changes made while the switch is pressed send a command. setChecked calls from
            // applyLimitsToViews and the failure paths also fire this listener, and without this
            // check they would echo the value back to the cloud.
            if (!buttonView.isPressed()) {
                return;
            }
            Message message = handler.obtainMessage();
            message.what = MSG_SET_TEMP_SWITCH;
            // Type 0 is temperature. The stored upper and lower are resent unchanged with the new
            // state.
            SendCmdToCloudUtil.getInstance().setTemperaturehumidityLimit(electricBean.getDevid(), message, electricBean.getElectricId(), 0,isChecked ? "1" : "0", tempUpper, tempLower);
        });
    }

    public final void bindTempRangeListener() {
        binding.rangeSeekbarTemp.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {

            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
                // Only the end of a drag sends a command, so one drag makes one request. The right
                // thumb is the upper limit, the left thumb the lower, and the state is resent as
                // stored.
                String leftProgress = indicatorTextDecimalFormat.format(view.getLeftSeekBar().getProgress());
                String rightProgress = indicatorTextDecimalFormat.format(view.getRightSeekBar().getProgress());
                Message message = handler.obtainMessage();
                message.what = MSG_SET_TEMP_RANGE;
                SendCmdToCloudUtil.getInstance().setTemperaturehumidityLimit(electricBean.getDevid(), message, electricBean.getElectricId(), 0,tempState, rightProgress, leftProgress);
            }
        });
    }

    public final void bindHumiditySwitchListener() {
        binding.switchCompatHumidity.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!buttonView.isPressed()) {
                return;
            }
            Message message = handler.obtainMessage();
            message.what = MSG_SET_HUMIDITY_SWITCH;
            // Same as the temperature switch, but with type 1 and the humidity limits.
            SendCmdToCloudUtil.getInstance().setTemperaturehumidityLimit(electricBean.getDevid(), message, electricBean.getElectricId(), 1,isChecked ? "1" : "0", humidityUpper, humidityLower);
        });
    }

    public final void bindHumidityRangeListener() {
        binding.rangeSeekbarHumidity.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {

            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
                String leftProgress = indicatorTextDecimalFormat.format(view.getLeftSeekBar().getProgress());
                String rightProgress = indicatorTextDecimalFormat.format(view.getRightSeekBar().getProgress());
                Message message = handler.obtainMessage();
                message.what = MSG_SET_HUMIDITY_RANGE;
                // Type 1 command with the humidity thumbs, the right one as upper and the left one
                // as lower.
                SendCmdToCloudUtil.getInstance().setTemperaturehumidityLimit(electricBean.getDevid(), message, electricBean.getElectricId(), 1,humidityState, rightProgress, leftProgress);
            }
        });
    }

    public static class MessageHandler extends Handler {
        public final WeakReference<HumitureSensorAlarmSetActivity> activityWeakReference;

        public MessageHandler(Looper looper, HumitureSensorAlarmSetActivity activity) {
            super(looper);
            this.activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // The activity is held weakly so queued messages don't keep a finished screen alive,
            // and messages arriving after it is collected are dropped. The handler runs on the
            // main looper given in initView, so the parsers can touch views. obj must be non-null,
            // because toString is called on it.
            HumitureSensorAlarmSetActivity activity = activityWeakReference.get();
            if (activity == null) {
                return;
            }
            if (msg.what == MSG_GET_LIMIT) {
                activity.parseLimitsResponse(msg.obj.toString());
            } else if (msg.what == MSG_SET_TEMP_SWITCH) {
                activity.setTemperatureLimitStateResult(msg.obj.toString());
            } else if (msg.what == MSG_SET_TEMP_RANGE) {
                activity.parseTempRangeResponse(msg.obj.toString());
            } else if (msg.what == MSG_SET_HUMIDITY_SWITCH) {
                activity.parseHumiditySwitchResponse(msg.obj.toString());
            } else if (msg.what == MSG_SET_HUMIDITY_RANGE) {
                activity.parseHumidityRangeResponse(msg.obj.toString());
            }
        }
    }

    // 获取阈值信息
    public final void parseLimitsResponse(String result) {
        // msg starts empty, so the catch still has a text to show if the reply can't be parsed. A
        // reply counts as a success only when status is "1".
        String msg = "";
        try {
            JSONObject jsonObject = new JSONObject(result);
            String status = jsonObject.optString("status");
            msg = jsonObject.optString("msg");
            JSONArray data=jsonObject.optJSONArray("data");
            if (status.equals("1")) {
               // When the status is "1" but there is no data array, the error view is shown.
               if (data!=null){
                   // Entries whose type is neither "0" nor "1" are skipped, and a later entry of
                   // the same type overwrites an earlier one. The fields are not cleared first, so
                   // values from an earlier load stay if a reply leaves a type out.
                   for (int i = 0; i < data.length(); i++) {
                       JSONObject jsonObject1=data.optJSONObject(i);
                       String type=jsonObject1.optString("type");
                       String state=jsonObject1.optString("state");
                       String upper=jsonObject1.optString("upper");
                       String lower=jsonObject1.optString("lower");
                       if (type.equals("0")){
                           tempState=state;
                           tempUpper=upper;
                           tempLower=lower;
                       }else if (type.equals("1")){
                           humidityState=state;
                           humidityUpper=upper;
                           humidityLower=lower;
                       }
                   }
                   // Both types must have a state before the views are drawn, because
                   // applyLimitsToViews reads all six fields.
                   if (tempState != null && humidityState != null) {
                       applyLimitsToViews();
                       showContentView();
                   } else {
                       showErrorView(msg);
                   }
               } else {
                   showErrorView(msg);
               }
            } else {
                showErrorView(msg);
            }
        } catch (JSONException | NumberFormatException e) {
            // A reply that is not valid JSON, or whose limits are not numbers, is logged and the
            // error view is shown.
            e.printStackTrace();
            showErrorView(msg);
        }
    }
    // 设置温度阈值开关状态
    public void setTemperatureLimitStateResult(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            String status = jsonObject.optString("status");
            String msg = jsonObject.optString("msg");
            if (status.equals("1")) {
                // On success the switch's current position becomes the stored state, and the
                // redraw shows or hides the temperature bar to match.
                tempState=binding.switchCompatTemp.isChecked()?"1":"0";
                applyLimitsToViews();
            } else {
                // On failure the switch returns to the stored state. It isn't pressed at this
                // point, so its listener sends nothing.
                binding.switchCompatTemp.setChecked(!tempState.equals("0"));
                showToastShort(msg);
            }
        } catch (JSONException e) {
            // If the reply can't be parsed, only the stack trace is logged and the switch stays
            // where the user left it.
            e.printStackTrace();
        }
    }
    // 设置湿度阈值开关态
    public final void parseHumiditySwitchResponse(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            String status = jsonObject.optString("status");
            String msg = jsonObject.optString("msg");
            if (status.equals("1")) {
                // Same as the temperature switch result, for the humidity switch and bar.
                humidityState=binding.switchCompatHumidity.isChecked()?"1":"0";
                applyLimitsToViews();
            } else {
                binding.switchCompatHumidity.setChecked(!humidityState.equals("0"));
                showToastShort(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    // 设置温度阈值范围
    public final void parseTempRangeResponse(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            String status = jsonObject.optString("status");
            String msg = jsonObject.optString("msg");
            if (status.equals("1")) {
                // The thumbs already sit at the new limits, so success only copies them into the
                // fields, formatted the same way as in the command sent. Later switch commands
                // resend these values.
                tempLower=indicatorTextDecimalFormat.format(binding.rangeSeekbarTemp.getLeftSeekBar().getProgress());
                tempUpper=indicatorTextDecimalFormat.format(binding.rangeSeekbarTemp.getRightSeekBar().getProgress());
            } else {
                // On failure the toast shows the cloud's msg, and the redraw moves the thumbs back
                // to the stored limits.
                showToastShort(msg);
                applyLimitsToViews();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    // 设置湿度阈值范围
    public final void parseHumidityRangeResponse(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            String status = jsonObject.optString("status");
            String msg = jsonObject.optString("msg");
            if (status.equals("1")) {
                // Same as the temperature range result, for the humidity fields.
                humidityLower=indicatorTextDecimalFormat.format(binding.rangeSeekbarHumidity.getLeftSeekBar().getProgress());
                humidityUpper=indicatorTextDecimalFormat.format(binding.rangeSeekbarHumidity.getRightSeekBar().getProgress());
            } else {
                showToastShort(msg);
                applyLimitsToViews();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void applyLimitsToViews() {
        // Any state other than "0" checks the switch and shows its bar.
        binding.switchCompatTemp.setChecked(!tempState.equals("0"));
        binding.rangeSeekbarTemp.setVisibility(tempState.equals("0")?View.GONE:View.VISIBLE);
        // Progress is set only when the stored limits fit the bar's range. For example, lower
        // "-15" with upper "30" fails the first check, so the bar keeps its thumbs where they
        // were. Float.parseFloat throws NumberFormatException on empty or non-numeric text, and
        // parseLimitsResponse catches it.
        if(Float.parseFloat(tempLower)>=-10&&Float.parseFloat(tempUpper)<=60){
            binding.rangeSeekbarTemp.setProgress(Float.parseFloat(tempLower),Float.parseFloat(tempUpper));
        }
        binding.switchCompatHumidity.setChecked(!humidityState.equals("0"));
        binding.rangeSeekbarHumidity.setVisibility(humidityState.equals("0")?View.GONE:View.VISIBLE);
        // Humidity limits must lie within 0 to 100, the bar's range, before the thumbs are moved.
        if(Float.parseFloat(humidityLower)>=0&&Float.parseFloat(humidityUpper)<=100){
            binding.rangeSeekbarHumidity.setProgress(Float.parseFloat(humidityLower),Float.parseFloat(humidityUpper));
        }
    }

    public final void bindExtraListener() {

    }

    public final void bindReservedListener() {

    }
}
