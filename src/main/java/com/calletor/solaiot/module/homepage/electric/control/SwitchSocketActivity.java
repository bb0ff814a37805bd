/*
 * Shows one two-way switch socket as a pair of open and close cards, and sends open or close
 * commands to the cloud. The state request in loadData and every command each take a Message from
 * SwitchSocketHandler. Replies arrive on the main looper and are routed by what-code to
 * handleStateResponse or handleCommandResult. EventBus host pushes update the cards (status 5) or
 * mark the appliance offline and broadcast it (status 30), while delete and rename events close
 * the screen or refresh the title. dispatchSwitchState is the one place the cards are recoloured,
 * and a tap recolours them at once, before the cloud answers.
 */
package com.calletor.solaiot.module.homepage.electric.control;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.databinding.ActivitySwitchSocketBinding;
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

/**
 * The held bean's failed flag is shared state. Pushes 5 and 30 set it, the state reply may set it,
 * and handleCommandResult reads it to decide whether to post a synthetic push.
 */
public class SwitchSocketActivity extends BaseElectricActivity {

    public ActivitySwitchSocketBinding binding;

    /**
     * MSG_GET_STATE tags the state request from loadData, and MSG_SET_STATE tags every open and
     * close command. handleMessage dispatches on these two values and ignores any other.
     */
    public static final int MSG_GET_STATE = 17; // 获取电器状态
    public static final int MSG_SET_STATE = 34; // 设置电器状态

    /**
     * Static with a weak reference, so a late reply neither keeps the activity reachable nor
     * touches it once it is gone.
     */
    public static class SwitchSocketHandler extends Handler {
        public final WeakReference<SwitchSocketActivity> activityRef;

        public SwitchSocketHandler(Looper looper, SwitchSocketActivity activity) {
            super(looper);
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            SwitchSocketActivity activity = activityRef.get();
            if (activity == null) return;

            switch (msg.what) {
                case MSG_GET_STATE:
                    activity.handleStateResponse(msg.obj.toString());
                    break;
                // Open and close replies share this code, so handleCommandResult cannot tell which
                // command a reply answers.
                case MSG_SET_STATE:
                    activity.handleCommandResult(msg.obj.toString());
                    break;
            }
        }
    }

    public SwitchSocketHandler handler;

    @Override
    public View setLayoutView() {
        binding = ActivitySwitchSocketBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        super.initView();
        // Main looper, so both reply handlers may change views directly.
        handler = new SwitchSocketHandler(getMainLooper(), this);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void loadData() {
        Message msg = handler.obtainMessage();
        msg.what = MSG_GET_STATE;
        SendCmdToCloudUtil.getInstance().getEleState(electricBean.getDevid(), msg, electricBean.getElectricId());
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbarTitle.setText(electricBean.getElectricName());
    }

    @Override
    public void initListener() {
        bindTitleSubtitleClick(); // 标题头部右边设置点击事件
        bindOpenClick(); // 开点击事件
        bindCloseClick(); // 合点击事件
        // Linkage is not offered for this appliance, so the tap only shows a notice.
        binding.layoutIntelligentLinkage.setOnClickListener(v -> showToastShort(getString(R.string.electrical_appliances_are_not_supported)));
    }

    /**
     * 标题头部右边设置点击事件
     */
    private void bindTitleSubtitleClick() {
        // throttleFirst keeps only the first click per second, so a quick double tap opens one
        // settings screen.
        RxView.clicks(binding.title.toolbarSubtitle)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        ElectricSetActivity.openActivity(SwitchSocketActivity.this, accountFamilyBean, roomBean, electricBean);
                    }
                });
    }

    /**
     * 开点击事件
     */
    public final void bindOpenClick() {
        // Unlike the settings click, there is no throttle here, so every tap sends its own
        // command.
        RxView.clicks(binding.layoutOpen)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The cards show open before the cloud answers. A failed reply only shows
                        // its message and does not undo them.
                        dispatchSwitchState(true);
                        Message msg = handler.obtainMessage();
                        msg.what = MSG_SET_STATE;
                        // Each tap takes a fresh Message from the handler, and its reply comes
                        // back under MSG_SET_STATE.
                        SendCmdToCloudUtil.getInstance().setOn(electricBean.getDevid(), msg, electricBean.getElectricId());
                    }
                });
    }

    /**
     * 合点击事件
     */
    public final void bindCloseClick() {
        RxView.clicks(binding.layoutClose)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Mirrors the open click: the cards show closed at once, then setOff is
                        // sent with a fresh MSG_SET_STATE message.
                        dispatchSwitchState(false);
                        Message msg = handler.obtainMessage();
                        msg.what = MSG_SET_STATE;
                        SendCmdToCloudUtil.getInstance().setOff(electricBean.getDevid(), msg, electricBean.getElectricId());
                    }
                });
    }

    /**
     * 接收EventBus发过来消息  删除电器
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteElectric(DeleteElectricEvent deleteElectricEvent) {
        // Only a delete for this same appliance closes the screen.
        if (electricBean.getAppElectricId() == deleteElectricEvent.getElectricBean().getAppElectricId()) { // 判断是否同一台电器
            finish();
        }
    }

    /**
     * 接收EventBus发过来消息 判断是否已开合设备
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getHostPushBean(final HostPushBean hostPushBean) {
        // Status 5 carries the switch value. Any status other than 5 or 30 is ignored.
        if (hostPushBean.getStatus().equals("5")) {
            try {
                JSONObject object = new JSONObject(hostPushBean.getData());
                String electricId = object.optString("eid"); // 电器id
                String status = object.optString("value"); // 0合 1开
                String deviceId = object.optString("devId"); // 设备id
                if (electricId.equals(electricBean.getElectricId()) && deviceId.equals(electricBean.getDevid())) { // 判断是否同一台电器
                    // A status-5 push for this appliance clears the failed flag even when value is
                    // empty.
                    electricBean.setIsFailed(Integer.parseInt("0"));
                    // An empty value leaves the cards as they are. Value 1 shows open and any
                    // other number shows closed; for example, 0 gives false and highlights the
                    // close card.
                    if (!TextUtils.isEmpty(status)) {
                        dispatchSwitchState(Integer.parseInt(status) == 1);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (hostPushBean.getStatus().equals("30")) { // 电器离线
            try {
                JSONObject object = new JSONObject(hostPushBean.getData());
                String electricId = object.optString("eid"); // 电器id
                String deviceId = object.optString("devId"); // 设备id
                if (electricId.equals(electricBean.getElectricId()) && deviceId.equals(electricBean.getDevid())) { // 判断是否同一台电器
                    // Marks the bean failed, then broadcasts it within the app package. The cards
                    // are not changed.
                    electricBean.setIsFailed(Integer.parseInt("1"));
                    Intent intent = new Intent();
                    intent.putExtra("electric_bean", electricBean);
                    intent.setAction("app_electric_offline");
                    intent.setPackage("com.calletor.solaiot");
                    MyApplication.getInstance().sendBroadcast(intent);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 接收EventBus发过来修改电器名称消息类
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void modifyElectricName(ElectricBean electricBean) {
        if (this.electricBean.getAppElectricId() == electricBean.getAppElectricId()) { // 判断是否是同一台电器
            // Later pushes and commands use the ids of the new bean.
            this.electricBean = electricBean;
            binding.title.toolbarTitle.setText(electricBean.getElectricName());
        }
    }

    /**
     * 处理获取状态响应
     */
    private void handleStateResponse(String stateInfo) {
        // Apart from the cards, the branches match the smoke sensor's state reply: status 1 reads
        // the first data entry, 0x01 only shows the message, and any other status shows the
        // message and broadcasts if the bean is already failed.
        try {
            JSONObject jsonObject = new JSONObject(stateInfo);
            String status = jsonObject.optString("status");
            String msg = jsonObject.optString("msg");
            JSONArray dataArray = jsonObject.optJSONArray("data");
            if (status.equals("1")) {
                // optJSONObject(0) gives null for an empty array or a non-object entry, and the
                // method then returns with no change.
                JSONObject dataObject = dataArray == null ? null : dataArray.optJSONObject(0);
                if (dataObject == null) {
                    return;
                }
                String isFailed = dataObject.optString("IsFailed");
                String eleStatus = dataObject.optString("Status");
                if (isFailed.equals("1")) {
                    // Flag set before the bean goes into the offline broadcast, so receivers see
                    // it as failed.
                    electricBean.setIsFailed(Integer.parseInt("1"));
                    Intent intent = new Intent();
                    intent.putExtra("electric_bean", electricBean);
                    intent.setAction("app_electric_offline");
                    intent.setPackage("com.calletor.solaiot");
                    MyApplication.getInstance().sendBroadcast(intent);
                }

                // Status 1 means open and any other number closed; for example, "0" gives false
                // and dispatchSwitchState highlights the close card.
                boolean isStatus = Integer.parseInt(eleStatus) == 1;
                dispatchSwitchState(isStatus);
            } else if (status.equals("0x01")) {
                showToastShort(msg);
            } else {
                // The bean's own failed flag decides the broadcast, not the reply.
                if (electricBean.getIsFailed() == Integer.parseInt("1")) {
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
     * 处理设置状态响应
     */
    private void handleCommandResult(String commandResult) {
        try {
            JSONObject jsonObject = new JSONObject(commandResult);
            String value = jsonObject.optString("status");
            String msg = jsonObject.optString("msg");
            // Only status 1 counts as success. Any other value shows the server message and leaves
            // the cards as the tap set them.
            if (value.equals("1")) {
                // 控制成功再更新
                if (electricBean.getIsFailed() == Integer.parseInt("1")) {
                    // While the bean is still marked failed, a status-5 push for this appliance is
                    // posted. It has no value key, so getHostPushBean here clears the failed flag
                    // and leaves the cards alone.
                    try {
                        HostPushBean hostPushBean = new HostPushBean();
                        hostPushBean.setStatus("5");
                        JSONObject hostPushBeanDataObject = new JSONObject();
                        hostPushBeanDataObject.put("status", 5);
                        hostPushBeanDataObject.put("eid", electricBean.getElectricId());
                        hostPushBeanDataObject.put("devId", electricBean.getDevid());
                        hostPushBean.setData(hostPushBeanDataObject.toString());
                        // Posted from the main thread, so this screen's MAIN-mode subscriber runs
                        // before post returns. Any other registered subscriber for HostPushBean
                        // also receives it.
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
     * 切换开关视觉状态
     */
    private void dispatchSwitchState(boolean isOpen) {
        // Exactly one card is highlighted. For isOpen true, the open card gets color_0B84FF with
        // white text and the close card turns white with black text; false swaps the two.
        binding.layoutOpen.setCardBackgroundColor(isOpen ? ContextCompat.getColor(SwitchSocketActivity.this, R.color.color_0B84FF) : ContextCompat.getColor(SwitchSocketActivity.this, R.color.white));
        binding.tvOpen.setTextColor(isOpen ? ContextCompat.getColor(SwitchSocketActivity.this, R.color.white) : ContextCompat.getColor(SwitchSocketActivity.this, R.color.color_000000));

        binding.layoutClose.setCardBackgroundColor(isOpen ? ContextCompat.getColor(SwitchSocketActivity.this, R.color.white) : ContextCompat.getColor(SwitchSocketActivity.this, R.color.color_0B84FF));
        binding.tvClose.setTextColor(isOpen ? ContextCompat.getColor(SwitchSocketActivity.this, R.color.color_000000) : ContextCompat.getColor(SwitchSocketActivity.this, R.color.white));
    }
}
