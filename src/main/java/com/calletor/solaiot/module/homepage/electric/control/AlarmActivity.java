/*
 * Shows and controls one alarm-type appliance: it asks the cloud for the appliance state, blinks
 * an alarm image while the appliance is on, and highlights either the open or the close card. Each
 * cloud request carries a Message from MessageHandler with a what code; the reply comes back
 * through handleMessage, which sends it to handleStateResponse or handleSetResponse. Taps on the
 * open and close cards update the screen at once and then send setOn or setOff. EventBus
 * subscribers keep electricBean in step with other screens: deletion closes this screen, a new
 * bean replaces the title, and status "5" pushes mark the appliance online. handler exists only
 * after initView, so loadData and the card clicks must come after it.
 */
package com.calletor.solaiot.module.homepage.electric.control;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.core.content.ContextCompat;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.databinding.ActivityAlarmBinding;
import com.calletor.solaiot.event.electric.DeleteElectricEvent;
import com.calletor.solaiot.module.homepage.electric.base.BaseElectricActivity;
import com.calletor.solaiot.module.homepage.electric.set.common.ElectricSetActivity;
import com.calletor.solaiot.utils.SendCmdToCloudUtil;
import com.calletor.solasdk.model.HostPushBean;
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

public class AlarmActivity extends BaseElectricActivity {

    /**
     * Created in setLayoutView; every view change in this class goes through it.
     */
    public ActivityAlarmBinding binding;
    /**
     * Null until initView; loadData and both card clicks take their reply Message from it.
     */
    public MessageHandler handler;

    /**
     * 获取电器状态
     */
    public static final int MSG_GET_STATE = 0x11;

    /**
     * 设置电器
     */
    public static final int MSG_SET_STATE = 0x22;

    /**
     * Holds the activity through a WeakReference, so a pending cloud reply does not keep a closed
     * screen in memory.
     */
    public static class MessageHandler extends Handler {
        public final WeakReference<AlarmActivity> activityRef;

        public MessageHandler(Looper looper, AlarmActivity activity) {
            super(looper);
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            AlarmActivity activity = activityRef.get();
            // The activity has been collected, so the late reply is dropped.
            if (activity == null) return;

            // The caller sets what before passing the message to SendCmdToCloudUtil; a code other
            // than the two constants is ignored.
            switch (msg.what) {
                case MSG_GET_STATE:
                    dispatchStateResponse(activity, msg.obj.toString());
                    break;
                case MSG_SET_STATE:
                    dispatchSetResponse(activity, msg.obj.toString());
                    break;
            }
        }
    }

    /**
     * These static helpers let the anonymous click consumers reach the instance methods through an
     * explicit activity argument.
     */
    public static MessageHandler getHandler(AlarmActivity activity) {
        return activity.handler;
    }

    public static void dispatchSetResponse(AlarmActivity activity, String payload) {
        activity.handleSetResponse(payload);
    }

    public static void dispatchStateResponse(AlarmActivity activity, String payload) {
        activity.handleStateResponse(payload);
    }

    public static void applySwitchState(AlarmActivity activity, boolean isOn) {
        activity.updateSwitchState(isOn);
    }

    public static void startAlarm(AlarmActivity activity) {
        activity.startAlarmAnimation();
    }

    public static void stopAlarm(AlarmActivity activity) {
        activity.stopAlarmAnimation();
    }

    /**
     * Handles the reply to setOn or setOff. The card and animation were already changed before the
     * command was sent. A reply with status "1" while the bean is marked failed posts a
     * HostPushBean with status "5" carrying eid and devId. getHostPushBean in this activity
     * receives that post and sets isFailed back to 0. The post has no "value" key, so the screen
     * itself is left as it is. Any other status only shows the reply's msg.
     */
    public final void handleSetResponse(String payload) {
        try {
            JSONObject obj = new JSONObject(payload);
            String status = obj.optString("status");
            String msg = obj.optString("msg");
            if (status.equals("1")) {
                int isFailed = electricBean.getIsFailed();
                if (isFailed == Integer.parseInt("1")) {
                    try {
                        HostPushBean hostPushBean = new HostPushBean();
                        // getHostPushBean checks this bean status, not the integer "status" inside
                        // the data JSON.
                        hostPushBean.setStatus("5");
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("status", 5);
                        jsonObject.put("eid", electricBean.getElectricId());
                        jsonObject.put("devId", electricBean.getDevid());
                        hostPushBean.setData(jsonObject.toString());
                        EventBus.getDefault().post(hostPushBean);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                showToastShort(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the reply to getEleState. Status "1" reads the first element of data; status "0x01"
     * only shows msg. Any other status sends the offline broadcast again if the bean is already
     * failed, and then shows msg.
     */
    private void handleStateResponse(String payload) {
        try {
            JSONObject obj = new JSONObject(payload);
            String status = obj.optString("status");
            String msg = obj.optString("msg");
            JSONArray data = obj.optJSONArray("data");
            if (status.equals("1")) {
                // A missing or empty data array leaves the screen and the bean unchanged.
                JSONObject object = data == null ? null : data.optJSONObject(0);
                if (object == null) {
                    return;
                }
                String IsFailed = object.optString("IsFailed");
                String Status = object.optString("Status");
                // The broadcast is limited to this app's package, and the bean it carries is
                // already marked failed.
                if (IsFailed.equals("1")) {
                    electricBean.setIsFailed(Integer.parseInt("1"));
                    Intent intent = new Intent();
                    intent.putExtra("electric_bean", electricBean);
                    intent.setAction("app_electric_offline");
                    intent.setPackage("com.calletor.solaiot");
                    MyApplication.getInstance().sendBroadcast(intent);
                }
                // An unexpected Status such as "2" leaves the animation as it was, but the next
                // line still highlights the close card, because only "1" counts as on.
                if ("0".equals(Status)) {
                    stopAlarmAnimation();
                } else if ("1".equals(Status)) {
                    startAlarmAnimation();
                }
                updateSwitchState("1".equals(Status));

            } else if (status.equals("0x01")) {
                showToastShort(msg);
            } else {
                int isFailed = electricBean.getIsFailed();
                if (isFailed == Integer.parseInt("1")) {
                    Intent intent = new Intent();
                    intent.putExtra("electric_bean", electricBean);
                    intent.setAction("app_electric_offline");
                    intent.setPackage("com.calletor.solaiot");
                    MyApplication.getInstance().sendBroadcast(intent);
                }
                showToastShort(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps the two cards opposite. When on, the open card is 0B84FF blue with white text and the
     * close card is white with black text; when off, the colours swap.
     */
    public final void updateSwitchState(boolean isOn) {
        binding.layoutOpen.setCardBackgroundColor(isOn ? ContextCompat.getColor(this, R.color.color_0B84FF) : ContextCompat.getColor(this, R.color.white));
        binding.tvOpen.setTextColor(isOn ? ContextCompat.getColor(this, R.color.white) : ContextCompat.getColor(this, R.color.color_000000));
        binding.layoutClose.setCardBackgroundColor(isOn ? ContextCompat.getColor(this, R.color.white) : ContextCompat.getColor(this, R.color.color_0B84FF));
        binding.tvClose.setTextColor(isOn ? ContextCompat.getColor(this, R.color.color_000000) : ContextCompat.getColor(this, R.color.white));
    }

    /**
     * Alpha goes from 1 to 0 in 500 ms and then back in reverse, forever, so one blink cycle takes
     * 1 s. Calling this again replaces the running animation.
     */
    public final void startAlarmAnimation() {
        binding.imageAlarm.setVisibility(View.VISIBLE);

        Animation blinkAnimation = new AlphaAnimation(1.0f, 0.0f);
        blinkAnimation.setDuration(500);
        blinkAnimation.setRepeatCount(Animation.INFINITE);
        blinkAnimation.setRepeatMode(Animation.REVERSE);
        binding.imageAlarm.startAnimation(blinkAnimation);
    }

    public final void stopAlarmAnimation() {
        // INVISIBLE rather than GONE, so the layout keeps the image's space.
        binding.imageAlarm.setVisibility(View.INVISIBLE);
        binding.imageAlarm.clearAnimation();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteElectric(DeleteElectricEvent deleteElectricEvent) {
        // Closes this screen only when the deleted appliance has the same app id as the one shown.
        if (electricBean.getAppElectricId() == deleteElectricEvent.getElectricBean().getAppElectricId()) finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getHostPushBean(HostPushBean hostPushBean) {
        String status = hostPushBean.getStatus();
        if (status.equals("5"))
            try {
                JSONObject obj = new JSONObject(hostPushBean.getData());
                String eid = obj.optString("eid");
                String value = obj.optString("value");
                String devId = obj.optString("devId");
                if (eid.equals(electricBean.getElectricId()) && devId.equals(electricBean.getDevid())) {
                    electricBean.setIsFailed(Integer.parseInt("0"));
                    if (!TextUtils.isEmpty(value)) {
                        if ("0".equals(value)) {
                            stopAlarmAnimation();
                        } else if ("1".equals(value)) {
                            startAlarmAnimation();
                        }
                        updateSwitchState(Integer.parseInt(value) == 1);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initListener() {
        // The subtitle opens the settings screen, throttled to one tap per second so that a double
        // tap does not open it twice.
        bindTitleClick();
        bindOpenClick();
        bindCloseClick();

        // Linkage is not offered for this appliance type, so tapping it only shows a notice.
        binding.layoutIntelligentLinkage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showToastShort(getString(R.string.electrical_appliances_are_not_supported));
            }
        });
    }

    private void bindTitleClick() {
        RxView.clicks(binding.title.toolbarSubtitle)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        ElectricSetActivity.openActivity(AlarmActivity.this, accountFamilyBean, roomBean, electricBean);
                    }
                });
    }

    private void bindOpenClick() {
        // Unlike the close card, this card has no throttle, so each tap sends its own setOn
        // command.
        RxView.clicks(binding.layoutOpen).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The screen shows "on" before the cloud answers; the reply reaches
                // handleSetResponse through MSG_SET_STATE.
                startAlarm(AlarmActivity.this);
                applySwitchState(AlarmActivity.this, true);
                Message message = getHandler(AlarmActivity.this).obtainMessage();
                message.what = MSG_SET_STATE;
                SendCmdToCloudUtil.getInstance().setOn(electricBean.getDevid(), message, electricBean.getElectricId());
            }
        });
    }

    private void bindCloseClick() {
        RxView.clicks(binding.layoutClose)
                .throttleFirst(400, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Close taps are throttled to one per 400 ms before setOff is sent.
                        stopAlarm(AlarmActivity.this);
                        applySwitchState(AlarmActivity.this, false);
                        Message message = getHandler(AlarmActivity.this).obtainMessage();
                        message.what = MSG_SET_STATE;
                        SendCmdToCloudUtil.getInstance().setOff(electricBean.getDevid(), message, electricBean.getElectricId());
                    }
                });
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(view -> finish());
        // Later renames arrive through modifyElectricName, which sets this title again.
        binding.title.toolbarTitle.setText(electricBean.getElectricName());
    }

    @Override
    public void initView() {
        super.initView();
        // The main looper makes handleMessage run on the UI thread, so the response handlers can
        // change views directly.
        handler = new MessageHandler(getMainLooper(), this);
    }

    @Override
    public void loadData() {
        // Starts the state query; the reply is handled by handleStateResponse.
        Message message = handler.obtainMessage();
        message.what = MSG_GET_STATE;
        SendCmdToCloudUtil.getInstance().getEleState(electricBean.getDevid(), message, electricBean.getElectricId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void modifyElectricName(ElectricBean electricBean) {
        if (this.electricBean.getAppElectricId() == electricBean.getAppElectricId()) {
            this.electricBean = electricBean;
            binding.title.toolbarTitle.setText(electricBean.getElectricName());
        }
    }

    @Override
    public View setLayoutView() {
        // Must run before any method that reads binding.
        binding = ActivityAlarmBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }
}
