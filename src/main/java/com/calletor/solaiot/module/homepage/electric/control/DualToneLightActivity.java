/*
 * Shows and controls one two-tone light. loadData queries the device, and each user action
 * (switch, colour choice, brightness drag) sends a command through SendCmdToCloudUtil together
 * with a Message from uiHandler; the Message's what names the operation and its arg1 carries the
 * requested value. uiHandler runs on the main looper and dispatches each reply by what to a
 * handle…Response method. That method parses the JSON, commits the value or restores the UI, and
 * toasts the server message on failure. lightStatus, lightType and brightness hold the last known
 * state, shared by these handlers and the ring redraw. EventBus events rename or close the screen
 * and track the offline flag.
 */
package com.calletor.solaiot.module.homepage.electric.control;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.CompoundButton;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.ActivityDualToneLightBinding;
import com.calletor.solaiot.event.electric.DeleteElectricEvent;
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
 * The state fields mirror the device, but only after the device answers: commands are sent first,
 * and the fields are committed or reverted when the matching reply is handled. The one exception
 * is lightStatus, which the switch listener sets before sending.
 */
public class DualToneLightActivity extends BaseActivity {

    //光类型为黄光
    public static final int LIGHT_TYPE_YELLOW = 0;
    //光类型为白光
    public static final int LIGHT_TYPE_WHITE = 1;
    //电的开关状态--关
    public static final int STATUS_OFF = 0;
    //电的开关状态--开
    public static final int STATUS_ON = 1;
    //调光
    public static final int MSG_BRIGHTNESS = 0x55;
    //开光
    public static final int MSG_STATE = 0x22;
    //关光
    public static final int MSG_LIGHT_OFF = 0x33;
    //设置光的类型
    public static final int MSG_LIGHT_TYPE_SET = 0x44;
    //获取电器状态
    public static final int MSG_LIGHT_TYPE = 0x11;
    //跳转传过来的家庭信息
    public AccountFamilyBean accountFamilyBean;
    //跳转传过来的房间信息
    public RoomBean roomBean;
    //跳转传过来的电器信息
    public ElectricBean electricBean;
    /**
     * Created in setLayoutView and read by every UI method, so it must be set before initToolBar,
     * the listeners or any reply handler run.
     */
    public ActivityDualToneLightBinding binding;
    //当前电的类型
    public int lightType;
    //当前电的开关状态
    public int lightStatus;
    //当前的进度
    public int brightness;
    /**
     * Created in initView on the main looper. loadData and every listener call obtainMessage on
     * it, so initView must run before any of them.
     */
    public DualToneLightHandler uiHandler;
    //代码设置开关状态时不发送命令
    private boolean suppressSwitchListener;

    /**
     * 获取家庭信息/房间信息/电器信息
     */
    @Override
    public void initData() {
        // All three extras are required: electricBean is dereferenced without a null check by the
        // toolbar, every command and every event handler.
        Intent intent = getIntent();
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");
    }

    /**
     * 初始化状态栏
     */
    @Override
    public void initStatusBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.color_EBEFF2)
                .statusBarDarkFont(true)
                .init();
    }

    /**
     * 初始化标题栏
     */
    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(view -> finish());
        binding.title.toolbarTitle.setText(electricBean.getElectricName());
    }

    /**
     * 初始化点击事件
     */
    @Override
    public void initListener() {
        //绑定设置监听
        bindTitleClick();
        //绑定开关监听
        bindSwitchListener();
        //绑定白光监听
        bindWhiteClick();
        //绑定黄光监听
        bindYellowClick();
        //绑定调光监听
        bindBrightnessListener();
    }

    /**
     * 白光点击事件监听
     */
    public final void bindWhiteClick() {
        RxView.clicks(binding.layoutWhite)
                .throttleFirst(1L, TimeUnit.SECONDS)//1秒钟内只允许点击1次
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // arg1 carries the requested type so that handleLightTypeResponse can
                        // commit it to lightType only after the device confirms; lightType is not
                        // touched here.
                        Message message = uiHandler.obtainMessage();
                        message.what = MSG_LIGHT_TYPE_SET;
                        message.arg1 = LIGHT_TYPE_WHITE;
                        SendCmdToCloudUtil.getInstance().dualToneLightSwitch(electricBean.getDevid(), message,
                                electricBean.getElectricId(), LIGHT_TYPE_WHITE);
                    }
                });
    }

    /**
     * 绑定黄光点击事件监听
     */
    public final void bindYellowClick() {
        RxView.clicks(binding.layoutYellow)
                .throttleFirst(1L, TimeUnit.SECONDS)//1秒钟内只允许点击1次
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Same as the white button but with LIGHT_TYPE_YELLOW; the ring keeps its
                        // old colour until a successful reply arrives.
                        Message message = uiHandler.obtainMessage();
                        message.what = MSG_LIGHT_TYPE_SET;
                        message.arg1 = LIGHT_TYPE_YELLOW;
                        SendCmdToCloudUtil.getInstance().dualToneLightSwitch(electricBean.getDevid(), message,
                                electricBean.getElectricId(), LIGHT_TYPE_YELLOW);
                    }
                });
    }

    /**
     * 调光事件监听
     */
    private void bindBrightnessListener() {
        // The two callbacks split a local preview during the drag from the single command sent on
        // release.
        binding.brightnessView.setBrightnessListener(new BrightnessView.BrightnessListener() {
            @Override
            public void brightnessMove(int currentBrightness) { //实时监听，手指滑动，界面刷新
                // No command is sent while dragging, and brightness keeps the last confirmed
                // value; handleBrightnessResponse restores that value if the later command fails.
                updateRingColor(currentBrightness);//刷新ringView颜色
            }

            @Override
            public void brightnessUp(int currentBrightness) {//手指抬起后，放开滚动区域
                // One command is sent per gesture. arg1 holds the requested level, which is copied
                // into brightness only on success.
                Message message = uiHandler.obtainMessage();
                message.what = MSG_BRIGHTNESS;
                message.arg1 = currentBrightness;
                SendCmdToCloudUtil.getInstance().dualToneLightBrt(electricBean.getDevid(), message,
                        electricBean.getElectricId(), currentBrightness);
            }
        });
    }

    /**
     * 绑定开关点击事件监听
     */
    private void bindSwitchListener() {
        binding.switchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Raised while setSwitchCheckedSilently changes the switch from code, so restoring
                // state from a reply or a revert does not send a new on/off command.
                if (suppressSwitchListener) return;
                if (isChecked) {//打开
                    // Set optimistically before sending. handleOnResponse resets it to STATUS_OFF
                    // and unchecks the switch if the device rejects the command.
                    lightStatus = STATUS_ON;
                    Message message = uiHandler.obtainMessage();
                    message.what = MSG_STATE;
                    SendCmdToCloudUtil.getInstance().dualToneLightOn(electricBean.getDevid(), message, electricBean.getElectricId());
                } else {//关闭
                    // Mirror case: handleOffResponse restores STATUS_ON and re-checks the switch
                    // on failure.
                    lightStatus = STATUS_OFF;
                    Message message = uiHandler.obtainMessage();
                    message.what = MSG_LIGHT_OFF;
                    SendCmdToCloudUtil.getInstance().dualToneLightOff(electricBean.getDevid(), message, electricBean.getElectricId());
                }
            }
        });
    }

    /**
     * 绑定设置图标监听
     */
    private void bindTitleClick() {
        RxView.clicks(binding.title.toolbarSubtitle)
                .throttleFirst(1L, TimeUnit.SECONDS)//1秒钟内只允许点击1次
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Changes announced on EventBus as an ElectricBean or a
                        // DeleteElectricEvent are picked up here by modifyElectricName and
                        // deleteElectric.
                        ElectricSetActivity.openActivity(DualToneLightActivity.this, accountFamilyBean, roomBean, electricBean);
                    }
                });
    }

    /**
     * 初始化视图
     */
    @Override
    public void initView() {
        // Pairs with the unregister in onDestroy; the three @Subscribe methods receive events only
        // between these two calls.
        EventBus.getDefault().register(this);
        uiHandler = new DualToneLightHandler(getMainLooper(), this);
    }

    /**
     * 获取按钮的状态/进度
     */
    @Override
    public void loadData() {
        // Initial state query. Its reply reaches handleStateResponse, which fills lightStatus,
        // lightType and brightness and redraws the switch and ring.
        Message message = uiHandler.obtainMessage();
        message.what = MSG_LIGHT_TYPE;
        SendCmdToCloudUtil.getInstance().getEleState(electricBean.getDevid(), message, electricBean.getElectricId());
    }

    /**
     * 设置视图
     */
    @Override
    public View setLayoutView() {
        binding = ActivityDualToneLightBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Handler 刷新UI
     */
    public static class DualToneLightHandler extends Handler {
        /**
         * Held weakly so that a reply queued after the activity is gone does not keep the activity
         * in memory.
         */
        public final WeakReference<DualToneLightActivity> softReference;

        public DualToneLightHandler(Looper mainLooper, DualToneLightActivity activity) {
            super(mainLooper);
            softReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            DualToneLightActivity activity = softReference.get();
            // A reply that arrives after the activity has been collected is dropped.
            if (activity == null) return;
            // Cases match the what set by each sender, and every case calls toString on obj, so
            // each reply must carry its response text there. Unknown what values are ignored.
            switch (msg.what) {
                case MSG_LIGHT_TYPE: //查询状态
                    activity.handleStateResponse(msg.obj.toString());
                    break;
                case MSG_STATE://开灯结果
                    activity.handleOnResponse(msg.obj.toString());
                    break;
                case MSG_LIGHT_OFF://关灯结果
                    activity.handleOffResponse(msg.obj.toString());
                    break;
                case MSG_LIGHT_TYPE_SET: //灯光类型设置
                    // arg1 is the value the sender stored before issuing the command: the
                    // requested colour here, the requested brightness below.
                    activity.handleLightTypeResponse(msg.obj.toString(), msg.arg1);
                    break;
                case MSG_BRIGHTNESS: //亮度调节
                    activity.handleBrightnessResponse(msg.obj.toString(), msg.arg1);
                    break;
            }
        }
    }

    /**
     * 处理获取状态返回事件
     *
     * @param responseInfo API返回的信息
     */
    private void handleStateResponse(final String responseInfo) {

        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(responseInfo);
            // optString returns an empty string for a missing key, so a reply without a status
            // falls through to the last branch.
            String status = jsonObject.optString("status");
            String msg = jsonObject.optString("msg");
            JSONArray datas = jsonObject.optJSONArray("data");
            // Worked case:
            // {"status":"1","data":[{"IsFailed":"0","Status":"1","LightType":"0","Progress":"60"}]}
            // turns the switch on and draws a yellow ring at alpha 153 (0x99) with brightness rate
            // 0.6.
            if (status.equals("1")) {//执行成功
                // Only the first element of data is read; a missing or empty array ends handling
                // with no change to the UI.
                JSONObject data = datas == null ? null : datas.optJSONObject(0);
                if (data == null) {
                    return;
                }
                String IsFailed = data.optString("IsFailed");//处于离线状态
                // The fields are stored before the offline check, so refreshUi below shows the
                // reported state even for an offline device.
                lightStatus = Integer.parseInt(data.optString("Status"));//状态;0 关 1 开
                lightType = Integer.parseInt(data.optString("LightType"));//类型;0:黄光 1:白光
                brightness = Integer.parseInt(data.optString("Progress"));//亮度：整型 0-100
                // An offline device is flagged on electricBean and announced with an
                // app_electric_offline broadcast, which setPackage limits to this app.
                if (IsFailed.equals("1")) { //离线
                    electricBean.setIsFailed(Integer.parseInt("1"));
                    Intent intent = new Intent();
                    intent.putExtra("electric_bean", electricBean);
                    intent.setAction("app_electric_offline");
                    intent.setPackage("com.calletor.solaiot");
                    MyApplication.getInstance().sendBroadcast(intent);
                }
                //刷新UI
                refreshUi();
            } else if (status.equals("0x01")) {
                // Status 0x01 only shows the server message, without the offline re-broadcast done
                // in the last branch.
                showToastShort(msg);
            } else {
                // Any other status re-announces the offline state if electricBean was already
                // flagged, then shows the message.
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
            // Malformed JSON is only logged, and the screen keeps its previous state.
            e.printStackTrace();
        }
    }

    /**
     * 刷新UI
     */
    private void refreshUi() {
        // A lightStatus other than 0 or 1 leaves the switch as it is.
        if (lightStatus == STATUS_OFF) {
            setSwitchCheckedSilently(false);
        } else if (lightStatus == STATUS_ON) {
            setSwitchCheckedSilently(true);
        }
        // The ring and the brightness view are both driven from brightness; for example, 45 gives
        // a rate of 0.45.
        updateRingColor(brightness);
        binding.brightnessView.setCurrentDrawBrightnessRate((float) brightness / 100.0);
    }

    /**
     * 设置开关状态，不触发命令发送
     */
    private void setSwitchCheckedSilently(boolean checked) {
        // setChecked calls the change listener synchronously, so the flag must be raised before
        // the call and lowered after it. If the switch already has that state, no callback fires.
        suppressSwitchListener = true;
        binding.switchCompat.setChecked(checked);
        suppressSwitchListener = false;
    }

    /**
     * 处理设置光类型返回事件
     *
     * @param responseInfo API返回的信息
     * @param arg1         当前灯光类型
     */
    public final void handleLightTypeResponse(String responseInfo, int arg1) {

        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(responseInfo);
            String status = jsonObject.optString("status");
            String msg = jsonObject.optString("msg");
            if (status.equals("1")) {//执行成功
                // On success, the requested type becomes lightType and the ring is redrawn in the
                // new colour at the stored brightness. On failure, both lightType and the ring
                // stay unchanged.
                lightType = arg1;//灯光类型;0:黄光 1:白光
                updateRingColor(brightness);
                // A successful command to a device flagged offline shows it is reachable. A
                // status-5 HostPushBean with this eid and devId is posted on EventBus, where
                // getHostPushBean in this class can match it and clear the flag.
                if (electricBean.getIsFailed() == Integer.parseInt("1")) {
                    try {
                        HostPushBean hostPushBean = new HostPushBean();
                        hostPushBean.setStatus("5");
                        JSONObject dataObject = new JSONObject();
                        dataObject.put("status", 5);
                        dataObject.put("eid", electricBean.getElectricId());
                        dataObject.put("devId", electricBean.getDevid());
                        hostPushBean.setData(dataObject.toString());
                        EventBus.getDefault().post(hostPushBean);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } else {//返回错误代码
                showToastShort(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 处理开电器返回事件
     *
     * @param responseInfo API返回的信息
     */
    private void handleOnResponse(String responseInfo) {

        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(responseInfo);
            String status = jsonObject.optString("status");
            String msg = jsonObject.optString("msg");
            // Success keeps the lightStatus the switch listener already set.
            if (status.equals("1")) {//执行成功
                if (electricBean.getIsFailed() == Integer.parseInt("1")) {
                    try {
                        HostPushBean hostPushBean = new HostPushBean();
                        hostPushBean.setStatus("5");
                        JSONObject dataObject = new JSONObject();
                        dataObject.put("status", 5);
                        dataObject.put("eid", electricBean.getElectricId());
                        dataObject.put("devId", electricBean.getDevid());
                        hostPushBean.setData(dataObject.toString());
                        EventBus.getDefault().post(hostPushBean);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } else {//返回错误代码
                // Failure reverts both the field and the switch without sending an off command,
                // because setSwitchCheckedSilently suppresses the listener.
                showToastShort(msg);
                lightStatus = STATUS_OFF;
                setSwitchCheckedSilently(false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 处理关电器返回事件
     *
     * @param responseInfo API返回的信息
     */
    private void handleOffResponse(String responseInfo) {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(responseInfo);
            String status = jsonObject.optString("status");
            String msg = jsonObject.optString("msg");
            if (status.equals("1")) {//执行成功
                // Same offline-recovery post as the one for the on command.
                if (electricBean.getIsFailed() == Integer.parseInt("1")) {
                    try {
                        HostPushBean hostPushBean = new HostPushBean();
                        hostPushBean.setStatus("5");
                        JSONObject dataObject = new JSONObject();
                        dataObject.put("status", 5);
                        dataObject.put("eid", electricBean.getElectricId());
                        dataObject.put("devId", electricBean.getDevid());
                        hostPushBean.setData(dataObject.toString());
                        EventBus.getDefault().post(hostPushBean);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } else {//返回错误代码
                // Mirror of the on-command handler: a rejected off command restores STATUS_ON and
                // a checked switch.
                showToastShort(msg);
                lightStatus = STATUS_ON;
                setSwitchCheckedSilently(true);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 处理调节进度返回事件
     *
     * @param responseInfo API返回的信息
     * @param arg1         进度
     */
    private void handleBrightnessResponse(String responseInfo, int arg1) {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(responseInfo);
            String status = jsonObject.optString("status");
            String msg = jsonObject.optString("msg");
            if (status.equals("1")) {//执行成功
                // brightness advances only here and in handleStateResponse, so it holds the last
                // level the device accepted or reported.
                brightness = arg1;
                if (electricBean.getIsFailed() == Integer.parseInt("1")) {
                    try {
                        HostPushBean hostPushBean = new HostPushBean();
                        hostPushBean.setStatus("5");
                        JSONObject dataObject = new JSONObject();
                        dataObject.put("status", 5);
                        dataObject.put("eid", electricBean.getElectricId());
                        dataObject.put("devId", electricBean.getDevid());
                        hostPushBean.setData(dataObject.toString());
                        EventBus.getDefault().post(hostPushBean);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } else {//返回错误代码
                showToastShort(msg);
                // Worked case: confirmed level 30, user released at 80, command failed. The ring
                // returns to alpha 77 (76.5 rounded, 0x4d) and the view to rate 0.3, undoing the
                // drag preview.
                updateRingColor(brightness);
                binding.brightnessView.setCurrentDrawBrightnessRate((float) brightness / 100.0);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 更新色环
     *
     * @param progress 进度
     */
    public final void updateRingColor(int progress) {
        // Scales 0 to 100 onto an alpha byte; for example, 50 gives 127.5, which rounds to 128
        // (0x80).
        int alpha = (int) Math.round(progress * 2.55);//将progress映射到0-255之间
        String alphaHexString = Integer.toHexString(alpha);
        // Pads single-digit hex so the colour keeps eight digits; for example, 5 gives 12.75,
        // rounded to 13, which becomes "d" and then "0d".
        if (alphaHexString.length() <= 1) {
            alphaHexString = "0" + alphaHexString;
        }
        String hexString;
        // The result has the form #AARRGGBB, so white at 50 gives #80FFFFFF. An unknown type falls
        // back to an opaque six-digit yellow that ignores progress.
        if (lightType == LIGHT_TYPE_WHITE)//白光
            hexString = "#" + alphaHexString + "FFFFFF";
        else if (lightType == LIGHT_TYPE_YELLOW)//黄光
            hexString = "#" + alphaHexString + "FFB025";
        else
            hexString = "#" + "FFB025";
        binding.ringView.setUnfinishedStrokeColor(Color.parseColor(hexString));
    }

    /**
     * 处理编辑电器返回的事件
     *
     * @param electricBean 电器实体
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void modifyElectricName(ElectricBean electricBean) {
        // Matches on getAppElectricId and replaces the whole bean, so later commands and the title
        // use the edited values; events for other appliances are ignored.
        if (this.electricBean.getAppElectricId() == electricBean.getAppElectricId()) {
            this.electricBean = electricBean;
            binding.title.toolbarTitle.setText(electricBean.getElectricName());
        }
    }

    /**
     * 接收推送的消息
     *
     * @param hostPushBean 推送的消息Bean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getHostPushBean(HostPushBean hostPushBean) {
        // Status 5 marks the device reachable and clears its offline flag. Status 30 marks it
        // offline and broadcasts app_electric_offline, just as handleStateResponse does. Other
        // statuses are ignored.
        if (hostPushBean.getStatus().equals("5")) {
            try {
                JSONObject data = new JSONObject(hostPushBean.getData());
                String eid = data.optString("eid");//ID
                String value = data.optString("value");
                String devId = data.optString("devId");//设备ID
                // Both eid and devId, read as strings from the data JSON, must equal this
                // appliance's ids before the flag changes.
                if (eid.equals(electricBean.getElectricId()) && devId.equals(electricBean.getDevid())) {
                    electricBean.setIsFailed(Integer.parseInt("0"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (hostPushBean.getStatus().equals("30")) {
            try {
                JSONObject data = new JSONObject(hostPushBean.getData());
                String eid = data.optString("eid");//ID
                String devId = data.optString("devId");//设备ID
                if (eid.equals(electricBean.getElectricId()) && devId.equals(electricBean.getDevid())) {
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
     * 接收删除电器的消息
     *
     * @param deleteElectricEvent 删除电器的事件实体
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteElectric(DeleteElectricEvent deleteElectricEvent) {
        // Closes the screen only when the deleted appliance is the one shown, compared by
        // getAppElectricId.
        if (electricBean.getAppElectricId() == deleteElectricEvent.getElectricBean().getAppElectricId()) {
            finish();
        }
    }

    /**
     * 释放资源
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this, EventBus would keep a reference to the finished activity and continue
        // delivering events to it.
        EventBus.getDefault().unregister(this);
    }
}
