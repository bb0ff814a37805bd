/*
 * Shows a finger-bot appliance and sends it commands. It fetches the device state, then its
 * attributes, and one button either sends a single press (mode "0") or switches on and off (mode
 * "1"). Each cloud request carries a Message from messageHandler whose what code names the
 * request, and FingerBotHandler routes the reply text in msg.obj to the matching handle method on
 * the main looper. botBean is created by the state reply and filled by the attribute reply, so the
 * attributes must come second. isControl blocks further commands until a failed reply or host push
 * "5" clears it.
 */
package com.calletor.solaiot.module.homepage.electric.control;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.electric.FingerBotBean;
import com.calletor.solaiot.databinding.ActivityFingerBotBinding;
import com.calletor.solaiot.event.electric.DeleteElectricEvent;
import com.calletor.solaiot.module.homepage.electric.base.BaseElectricActivity;
import com.calletor.solaiot.module.homepage.electric.set.common.ElectricSetActivity;
import com.calletor.solaiot.module.homepage.electric.set.finger_bot.FingerBotAdvancedSetActivity;
import com.calletor.solaiot.module.homepage.electric.set.finger_bot.FingerBotSportsSetActivity;
import com.calletor.solaiot.module.homepage.electric.set.finger_bot.FingerBotTimerListActivity;
import com.calletor.solaiot.utils.SendCmdToCloudUtil;
import com.calletor.solaiot.widget.MultipleStatusView;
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

public class FingerBotActivity extends BaseElectricActivity {

    /**
     * 指头狗
     **/
    public ActivityFingerBotBinding binding;

    /**
     * hande命令
     **/
    public static final int MSG_STATE = 0x011;
    /**
     * The what codes tag each request's Message so handleMessage can tell the replies apart. The
     * five values are distinct, and a reply with any other code is ignored.
     */
    public static final int MSG_TOUCH = 0x033;
    public static final int MSG_ON = 0x044;
    public static final int MSG_OFF = 0x055;
    public static final int MSG_ATTR = 0x022;
    /**
     * 设备状态和属性
     **/
    public FingerBotBean botBean;
    /**
     * 是否正在发送控制命令
     **/
    public boolean isControl = false;
    /**
     * 主线程消息处理
     **/
    public FingerBotHandler messageHandler;

    @Override
    public View setLayoutView() {
        binding = ActivityFingerBotBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initStatusBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();
        ImmersionBar.setStatusBarView(this, binding.statusBarView);
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_6495ED));
        binding.title.toolbar.setNavigationOnClickListener(view -> finish());
        binding.title.toolbarTitle.setText(electricBean.getElectricName());
    }

    @Override
    public void initStatusView() {
        // The loading, error and content views used below take the place of layoutContent. The
        // retry listener is set only when attach returns a view.
        multipleStatusView = MultipleStatusView.attach(binding.layoutContent);
        if (multipleStatusView != null) {
            //点击监听
            multipleStatusView.setOnRetryClickListener(view -> {
                showLoadingView();
                //当前状态
                Message message = messageHandler.obtainMessage();
                message.what = MSG_STATE;
                SendCmdToCloudUtil.getInstance().getEleState(electricBean.getDevid(),
                        message,
                        electricBean.getElectricId());
            });
        }
    }

    @Override
    public void initView() {
        super.initView();
        // The handler must exist before loadData or any click asks it for a Message. It is bound
        // to the main looper so reply handling can update views.
        messageHandler = new FingerBotHandler(getMainLooper(), this);
    }

    @Override
    public void loadData() {
        // The loading view stays until applyAttributes shows the content or a state or attribute
        // failure shows the error view.
        showLoadingView();
        //当前状态
        Message message = messageHandler.obtainMessage();
        message.what = MSG_STATE;
        SendCmdToCloudUtil.getInstance().getEleState(electricBean.getDevid(),
                message,
                electricBean.getElectricId());
    }

    @Override
    public void initListener() {
        // Every binding uses throttleFirst, so only the first tap in each one-second window is
        // acted on.
        bindTitleClick();
        bindSendCmdClick();
        bindSportsSetClick();
        bindTimerClick();
        bindAdvancedSetClick();
    }

    @Override
    public void initData() {
        super.initData();
    }

    /**
     * 销毁注册的订阅者
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters this activity from the default EventBus so the subscriber methods below get
        // no events after destruction.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 标题点击事件
     **/
    private void bindTitleClick() {
        RxView.clicks(binding.title.toolbarSubtitle)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Opens the common appliance settings with the family, room and appliance
                        // beans this activity holds.
                        ElectricSetActivity.openActivity(FingerBotActivity.this, accountFamilyBean, roomBean, electricBean);
                    }
                });
    }

    /***
     * 立即发送/自由模式1/开关模式
     **/
    public final void bindSendCmdClick() {
        RxView.clicks(binding.layoutSendCmd)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // A tap does nothing before the state reply has created botBean, or while an
                    // earlier command is still open. isControl is set before sending so a second
                    // tap cannot send a second command.
                    if (botBean != null && !isControl) {
                        //点动布防/自由布防
                        if (botBean.getMode().equals("0")) {
                            isControl = true;
                            binding.tvSendCmd.setText(getString(R.string.click_on_it));
                            binding.progressBar.setVisibility(View.VISIBLE);
                            Message messageTouch = messageHandler.obtainMessage();
                            messageTouch.what = MSG_TOUCH;
                            SendCmdToCloudUtil.getInstance().FBPTouch(electricBean.getDevid(),
                                    messageTouch,
                                    electricBean.getElectricId());
                            //开关布防
                        } else if (botBean.getMode().equals("1")) {
                            isControl = true;
                            binding.progressBar.setVisibility(View.VISIBLE);
                            //开
                            if (Integer.parseInt(botBean.getStatus()) == 1) {
                                Message messageOff = messageHandler.obtainMessage();
                                messageOff.what = MSG_OFF;
                                SendCmdToCloudUtil.getInstance().setOff(electricBean.getDevid(),
                                        messageOff,
                                        electricBean.getElectricId());
                                //关
                            } else {
                                Message messageOn = messageHandler.obtainMessage();
                                messageOn.what = MSG_ON;
                                SendCmdToCloudUtil.getInstance().setOn(electricBean.getDevid(),
                                        messageOn,
                                        electricBean.getElectricId());
                            }
                        }
                    }
                });
    }

    /**
     * 运动设置
     **/
    public final void bindSportsSetClick() {
        RxView.clicks(binding.layoutSportsSettings)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // Each settings screen gets this activity's own extras plus the current
                    // botBean under "fingerBotBean", so none of them opens before the state reply
                    // has created botBean.
                    if (botBean != null) {
                        Intent intent = new Intent(this, FingerBotSportsSetActivity.class);
                        intent.putExtras(getIntent());
                        intent.putExtra("fingerBotBean", botBean);
                        startActivity(intent);
                    }
                });
    }

    /**
     * 定时
     **/
    public final void bindTimerClick() {
        RxView.clicks(binding.layoutTimer)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // Uses the same guard and extras as the sports settings, opening the timer
                    // list instead.
                    if (botBean != null) {
                        Intent intent = new Intent(this, FingerBotTimerListActivity.class);
                        intent.putExtras(getIntent());
                        intent.putExtra("fingerBotBean", botBean);
                        startActivity(intent);
                    }
                });
    }

    /**
     * 高级设置
     **/
    public final void bindAdvancedSetClick() {
        RxView.clicks(binding.layoutSet)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // Uses the same guard and extras as the sports settings, opening the advanced
                    // settings instead.
                    if (botBean != null) {
                        Intent intent = new Intent(this, FingerBotAdvancedSetActivity.class);
                        intent.putExtras(getIntent());
                        intent.putExtra("fingerBotBean", botBean);
                        startActivity(intent);
                    }
                });
    }

    /**
     * 删除电器
     **/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteElectric(DeleteElectricEvent event) {
        // Only a deletion of the appliance shown here closes the screen; deletions of other
        // appliances are ignored.
        if (electricBean.getAppElectricId() == event.getElectricBean().getAppElectricId()) {
            finish();
        }
    }

    /**
     * 修改电器名字
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void modifyElectricName(ElectricBean electricBean) {
        if (this.electricBean.getAppElectricId() == electricBean.getAppElectricId()) {
            // The whole bean is replaced, not just its name, so later commands use the devid and
            // electric id of the received bean.
            this.electricBean = electricBean;
            binding.title.toolbarTitle.setText(electricBean.getElectricName());
        }
    }

    /***
    更新按钮文本
     **/
    private void refreshButtonText() {
        // Sets both labels from botBean. Mode "0" gives click and free; mode "1" gives switch, and
        // open or close by status. For example, mode "1" with status "0" shows common_close. With
        // no botBean, or with any other mode, the labels stay as they are.
        if (botBean != null) {
            if (botBean.getMode().equals("0")) {
                binding.tvSportsSettings.setText(getString(R.string.click));
                binding.tvSendCmd.setText(getString(R.string.free));
            } else if (botBean.getMode().equals("1")) {
                binding.tvSportsSettings.setText(getString(R.string.common_switch));
                if (Integer.parseInt(botBean.getStatus()) == 1) {
                    binding.tvSendCmd.setText(getString(R.string.common_open));
                } else {
                    binding.tvSendCmd.setText(getString(R.string.common_close));
                }
            }
        }
    }

    /****
    eventbus监听到设备对象
     **/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void fingerBotBean(FingerBotBean fingerBotBean) {
        // Replaces botBean with whichever FingerBotBean is posted on the bus, then relabels the
        // buttons from it.
        this.botBean = fingerBotBean;
        refreshButtonText();
    }

    /**
     * 主机推送的消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getHostPushBean(HostPushBean bean) {
        // Push "42" reports a changed setting and applies only when both eid and devId match this
        // appliance. "SwitchMode" asks for the state again; that rebuilds botBean and fetches the
        // attributes again, so the new mode arrives through applyAttributes.
        if (bean.getStatus().equals("42")) {
            try {
                JSONObject jsonObject = new JSONObject(bean.getData());
                String eid = jsonObject.optString("eid");
                String type = jsonObject.optString("type");
                String devId = jsonObject.optString("devId");
                String value = jsonObject.optString("value");
                if (electricBean.getElectricId().equals(eid) && electricBean.getDevid().equals(devId)) {
                    //开关模式
                    if (type.equals("SwitchMode")) {
                        Message message = messageHandler.obtainMessage();
                        message.what = MSG_STATE;
                        SendCmdToCloudUtil.getInstance().getEleState(electricBean.getDevid(),
                                message,
                                electricBean.getElectricId());
                    }

                    if (type.equals("Reverse")) {
                        // A Reverse push that comes before the state reply has created botBean is
                        // dropped. Otherwise the flag is written into the existing bean.
                        if (botBean != null) {
                            botBean.setReverse(value);
                            //更新文本
                            refreshButtonText();
                        }
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Push "5" ends the open command for this appliance by clearing isControl and hiding the
        // progress bar. In mode "0" the label goes back to free. In mode "1", value becomes the
        // new status: for example, value "1" shows open and value "0" shows close.
        if (bean.getStatus().equals("5")) {
            try {
                JSONObject jsonObject = new JSONObject(bean.getData());
                String eid = jsonObject.optString("eid");
                jsonObject.optString("status");
                String value = jsonObject.optString("value");
                String devId = jsonObject.optString("devId");
                if (electricBean.getElectricId().equals(eid) && electricBean.getDevid().equals(devId)) {
                    //点动布防/自由布防
                    if (botBean != null && "0".equals(botBean.getMode())) {
                        isControl = false;
                        binding.tvSendCmd.setText(getString(R.string.free));
                        binding.progressBar.setVisibility(View.GONE);
                        //开关布防
                    } else if (botBean != null && "1".equals(botBean.getMode())) {
                        isControl = false;
                        binding.progressBar.setVisibility(View.GONE);
                        //更新状态
                        botBean.setStatus(value);
                        //开
                        if (Integer.parseInt(botBean.getStatus()) == 1) {
                            binding.tvSendCmd.setText(getString(R.string.common_open));
                            //关
                        } else {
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
     * 主线程
     */
    public static class FingerBotHandler extends Handler {
        // 用弱引用持有Activity实例
        public final WeakReference<FingerBotActivity> activityReference;

        //构造方法传入对象
        public FingerBotHandler(Looper looper, FingerBotActivity activity) {
            super(looper);
            this.activityReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // The activity is held only weakly, so a pending reply does not keep it reachable; if
            // it has been collected, the reply is dropped.
            FingerBotActivity activity = activityReference.get();
            if (activity == null) {
                // Activity已被回收
                return;
            }
            // Each case reads the reply as text from msg.obj. Any what code other than the five
            // constants falls through with no action.
            switch (msg.what) {
                case MSG_STATE://获取状态
                    dispatchStateResponse(activity, msg.obj.toString());
                    break;
                case MSG_TOUCH://点击布防/自由
                    dispatchTouchResponse(activity, msg.obj.toString());
                    break;
                case MSG_OFF://开关布防关闭
                    dispatchOffResponse(activity, msg.obj.toString());
                    break;
                case MSG_ON://开关布防开
                    dispatchOnResponse(activity, msg.obj.toString());
                    break;
                case MSG_ATTR://设备属性
                    dispatchAttributesResponse(activity, msg.obj.toString());
                    break;
            }
        }
    }

    /**
     * 状态
     **/
    public static void dispatchStateResponse(FingerBotActivity activity, String result) {
        // These static bridges let the static handler reach instance methods, including private
        // ones, on the activity it resolved.
        activity.handleStateResponse(result);
    }

    /**
     * 处理状态响应
     */
    private void handleStateResponse(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            String status = jsonObject.optString("status");
            String msg = jsonObject.optString("msg");
            JSONArray dataArray = jsonObject.optJSONArray("data");
            // With status "1" and a first data entry, a fresh FingerBotBean is made that holds
            // only Status, and then the attributes are requested. A missing entry shows the error
            // view and stops the chain. Status "0x01" shows msg. Any other status also shows msg,
            // after an offline broadcast if the appliance is already marked failed.
            if (status.equals("1")) {
                JSONObject dataObject = dataArray == null ? null : dataArray.optJSONObject(0);
                if (dataObject == null) {
                    showErrorView();
                    return;
                }
                String IsFailed = dataObject.optString("IsFailed");
                String Status = dataObject.optString("Status");
                botBean = new FingerBotBean();
                botBean.setStatus(Status);
                // IsFailed "1" marks the bean failed and sends app_electric_offline to this app's
                // package only. The attribute request below is still sent.
                if (IsFailed.equals("1")) {
                    electricBean.setIsFailed(Integer.parseInt("1"));
                    Intent intent = new Intent();
                    intent.putExtra("electric_bean", electricBean);
                    //电器离线
                    intent.setAction("app_electric_offline");
                    intent.setPackage("com.calletor.solaiot");
                    MyApplication.getInstance().sendBroadcast(intent);
                }

                //获取设备属性
                Message messageAttr = messageHandler.obtainMessage();
                messageAttr.what = MSG_ATTR;
                SendCmdToCloudUtil.getInstance().FBPGetAttr(electricBean.getDevid(),
                        messageAttr,
                        electricBean.getElectricId());
            } else if (status.equals("0x01")) {
                showErrorView(msg);
            } else {
                if (electricBean.getIsFailed() == Integer.parseInt("1")) {
                    Intent intent = new Intent();
                    intent.putExtra("electric_bean", electricBean);
                    //电器离线
                    intent.setAction("app_electric_offline");
                    intent.setPackage("com.calletor.solaiot");
                    MyApplication.getInstance().sendBroadcast(intent);
                }
                showErrorView(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 属性
     **/
    public static void dispatchAttributesResponse(FingerBotActivity activity, String result) {
        activity.applyAttributes(result);
    }

    /**
     * 属性
     */
    public final void applyAttributes(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            //status为1是正常
            String status = jsonObject.optString("status");
            String msg = jsonObject.optString("msg");
            JSONArray dataArray = jsonObject.optJSONArray("data");
            // On status "1", the first data entry's fields are copied into the botBean made by the
            // state reply, and the bean is posted on the default EventBus. The content view then
            // replaces the loading view and the labels follow the new mode. Any other status shows
            // msg in the error view.
            if (status.equals("1")) {
                JSONObject dataObject = dataArray.optJSONObject(0);
                //模式 "0" = 点动布防 "1" = 开关布防
                String Mode = dataObject.optString("mode");
                String touch = dataObject.optString("touch");
                String rise = dataObject.optString("rise");
                String drop = dataObject.optString("drop");
                String duration = dataObject.optString("duration");
                String reverse = dataObject.optString("reverse");
                String drag = dataObject.optString("drag");
                String ratio = dataObject.optString("ratio");
                String am = dataObject.optString("am");

                botBean.setMode(Mode);
                botBean.setTouch(touch);
                botBean.setRise(rise);
                botBean.setDrop(drop);
                botBean.setDuration(duration);
                botBean.setReverse(reverse);
                botBean.setDrag(drag);
                botBean.setRatio(ratio);
                botBean.setAm(am);

                EventBus.getDefault().post(botBean);

                showContentView();

                //刷新按钮状态
                refreshButtonText();
            } else {
                showErrorView(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 点动布防/自由
     **/
    public static void dispatchTouchResponse(FingerBotActivity activity, String result) {
        activity.handleTouchResponse(result);
    }

    /**
     * 点动布防/自由
     */
    public final void handleTouchResponse(String result) {
        // A failed status shows a toast and ends the command. On success, isControl and the
        // progress bar stay as they are until push "5" arrives.
        try {
            JSONObject jsonObject = new JSONObject(result);
            String status = jsonObject.optString("status");
            String msg = jsonObject.optString("msg");
            if (!status.equals("1")) {
                isControl = false;
                binding.progressBar.setVisibility(View.GONE);
                refreshButtonText();
                showToastShort(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 开
     **/
    public static void dispatchOnResponse(FingerBotActivity activity, String result) {
        activity.handleOnResponse(result);
    }

    /**
     * 开
     **/
    public final void handleOnResponse(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            String status = jsonObject.optString("status");
            String msg = jsonObject.optString("msg");
            if (!status.equals("1")) {
                isControl = false;
                binding.progressBar.setVisibility(View.GONE);
                refreshButtonText();
                showToastShort(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 关
     **/
    public static void dispatchOffResponse(FingerBotActivity activity, String result) {
        activity.handleOffResponse(result);
    }

    /**
     * 关
     **/
    public final void handleOffResponse(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            String status = jsonObject.optString("status");
            String msg = jsonObject.optString("msg");
            if (!status.equals("1")) {
                isControl = false;
                binding.progressBar.setVisibility(View.GONE);
                refreshButtonText();
                showToastShort(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
