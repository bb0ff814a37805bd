/*
 * Shows a sensor appliance's alarm or normal state and lets the user silence it or open its log,
 * linkage and settings screens. The state and silencing requests carry a Message from
 * messageHandler; GasSensorHandler reads each reply from msg.obj on the main looper and routes it
 * by what code. Host pushes "39" and "40" go through forDeviceAlarm, which repaints the toolbar
 * and background and swaps the alarm and normal layouts. Subscriptions are removed from the
 * default EventBus in onDestroy.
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
import com.calletor.solaiot.databinding.ActivityGasSensorBinding;
import com.calletor.solaiot.event.electric.DeleteElectricEvent;
import com.calletor.solaiot.module.homepage.electric.base.BaseElectricActivity;
import com.calletor.solaiot.module.homepage.electric.linkage.list.IntelligentLinkageActivity;
import com.calletor.solaiot.module.homepage.electric.set.common.ElectricSetActivity;
import com.calletor.solaiot.module.homepage.electric.set.common.log.ElectricLogActivity;
import com.calletor.solaiot.module.homepage.electric.set.gas_sensor.GasSensorSetActivity;
import com.calletor.solaiot.utils.SendCmdToCloudUtil;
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
 * 可燃气体传感器
 */
public class GasSensorActivity extends BaseElectricActivity {
    /**
     * viewBinding
     **/
    public ActivityGasSensorBinding binding;

    /**
     * 命令类型
     **/
    public static final int MSG_STATE = 0x011;
    /**
     * MSG_STATE and MSG_SILENCING are distinct what codes; handleMessage ignores any other code.
     */
    public static final int MSG_SILENCING = 0x022;
    /**
     * 主线程消息处理
     **/
    public GasSensorHandler messageHandler;

    @Override
    public View setLayoutView() {
        binding = ActivityGasSensorBinding.inflate(getLayoutInflater());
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
        binding.title.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_86EAEA));
        binding.title.toolbar.setNavigationOnClickListener(view -> finish());
        binding.title.toolbarTitle.setText(electricBean.getElectricName());
    }

    @Override
    public void initView() {
        super.initView();
        // The handler must exist before loadData or the silencing button asks it for a Message.
        // Using the main looper lets reply handling update views.
        messageHandler = new GasSensorHandler(getMainLooper(), this);
    }

    /**
     * The reply goes to handleStateResponse. A normal state changes nothing on screen. A state of
     * "1" shows the alarm layout in red, as push "39" does, and push "40" switches back.
     */
    @Override
    public void loadData() {
        //当前状态
        Message messageState = messageHandler.obtainMessage();
        // No loading view is shown, so the screen keeps its inflated layout until a reply or a
        // push changes it.
        messageState.what = MSG_STATE;
        SendCmdToCloudUtil.getInstance().getEleState(electricBean.getDevid(),
                messageState,
                electricBean.getElectricId());
    }

    @Override
    public void initListener() {
        bindTitleClick();
        // Every binding uses throttleFirst, so only the first tap in each one-second window is
        // acted on.
        bindSilencingClick();
        bindLogClick();
        bindLinkageClick();
        bindSetClick();
    }

    /**
     * 记录
     **/
    public final void bindLogClick() {
        RxView.clicks(binding.layoutHistoricalRecords)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // The log screen receives only the appliance bean.
                    ElectricLogActivity.openActivity(this, electricBean);
                });
    }

    /**
     * 设置
     **/
    public final void bindSetClick() {
        RxView.clicks(binding.layoutSetUp)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // The settings screen receives this activity's extras unchanged.
                    Intent intent = new Intent(this, GasSensorSetActivity.class);
                    intent.putExtras(getIntent());
                    startActivity(intent);
                });
    }

    /**
     * 联动
     **/
    private void bindLinkageClick() {
        RxView.clicks(binding.layoutIntelligentLinkage)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // The linkage list receives the family, room and appliance beans.
                    IntelligentLinkageActivity.openActivity(this, accountFamilyBean, roomBean, electricBean);
                });
    }

    /**
     * 静音
     **/
    public final void bindSilencingClick() {
        RxView.clicks(binding.btnSilencing)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    //静音
                    Message message = messageHandler.obtainMessage();
                    message.what = MSG_SILENCING;
                    // Each tap that passes the throttle sends a silencing request. Its reply only
                    // shows a toast; the alarm look changes only through the state reply or a
                    // push.
                    SendCmdToCloudUtil.getInstance().setSilencing(electricBean.getDevid(),
                            message,
                            electricBean.getElectricId());
                });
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
                        ElectricSetActivity.openActivity(GasSensorActivity.this, accountFamilyBean, roomBean, electricBean);
                    }
                });
    }

    /**
     * 删除
     **/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteElectric(DeleteElectricEvent event) {
        // Only a deletion of the appliance shown here closes the screen.
        if (electricBean.getAppElectricId() == event.getElectricBean().getAppElectricId()) {
            finish();
        }
    }

    /**
     * 修改
     **/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void modifyElectricName(ElectricBean electricBean) {
        if (this.electricBean.getAppElectricId() == electricBean.getAppElectricId()) {
            // The whole bean is replaced, so later requests use the received bean's devid and
            // electric id.
            this.electricBean = electricBean;
            binding.title.toolbarTitle.setText(electricBean.getElectricName());
        }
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
        EventBus.getDefault().unregister(this);
    }

    /**
     * 主机推送的消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getHostPushBean(HostPushBean bean) {
        // Push "39" shows the alarm look in red. Push "40" restores the normal look in the toolbar
        // color set in initToolBar. Any other status is ignored here.
        if (bean.getStatus().equals("39")) {
            forDeviceAlarm(bean, View.VISIBLE, View.GONE, R.color.color_FF3B49);
        } else if (bean.getStatus().equals("40")) {
            forDeviceAlarm(bean, View.GONE, View.VISIBLE, R.color.color_86EAEA);
        }
    }

    //设备告警/恢复正常
    private void forDeviceAlarm(HostPushBean bean, int alert, int normal, int title) {
        // The push applies only when both eid and devId match. title is one color resource used
        // both for the toolbar color and as the background, while alert and normal are visibility
        // values for the alarm and normal layouts.
        try {
            JSONObject jsonObject = new JSONObject(bean.getData());
            String eid = jsonObject.optString("eid");
            String devId = jsonObject.optString("devId");
            if (eid.equals(electricBean.getElectricId()) && devId.equals(electricBean.getDevid())) {
                binding.title.toolbar.setBackgroundColor(ContextCompat.getColor(this, title));
                binding.bgGasSensor.setBackgroundResource(title);
                binding.layoutSensorStatusNormal.setVisibility(normal);
                binding.layoutSensorStatusAlarm.setVisibility(alert);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 主线程
     */
    public static class GasSensorHandler extends Handler {
        // 用弱引用持有Activity实例
        public final WeakReference<GasSensorActivity> activityReference;

        //构造方法传入对象
        public GasSensorHandler(Looper looper, GasSensorActivity activity) {
            super(looper);
            this.activityReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // The activity is held only weakly; if it has been collected, the reply is dropped.
            GasSensorActivity activity = activityReference.get();
            if (activity == null) {
                // Activity已被回收
                return;
            }
            // Both cases read the reply as text from msg.obj.
            switch (msg.what) {
                //获取当前状态
                case MSG_STATE:
                    dispatchStateResponse(activity, msg.obj.toString());
                    break;
                //静音
                case MSG_SILENCING:
                    dispatchSilencingResponse(activity, msg.obj.toString());
                    break;
            }
        }
    }

    /**
     * 状态
     **/
    public static void dispatchStateResponse(GasSensorActivity activity, String result) {
        // This static bridge lets the static handler call the private state handler on the
        // activity it resolved.
        activity.handleStateResponse(result);
    }

    /**
     * 状态
     */
    private void handleStateResponse(String result) {
        // With status "1", IsFailed "1" sends an offline broadcast, and a Status of "1" shows the
        // alarm layout as push "39" does. Status "0x01" shows msg. Any other status broadcasts
        // offline if the appliance is already marked failed, then shows msg.
        try {
            JSONObject jsonObject = new JSONObject(result);
            String status = jsonObject.optString("status");
            String msg = jsonObject.optString("msg");
            JSONArray dataArray = jsonObject.optJSONArray("data");
            if (status.equals("1")) {

                // A missing data entry returns without any toast, so the screen stays as it is.
                JSONObject dataObject = dataArray == null ? null : dataArray.optJSONObject(0);
                if (dataObject == null) {
                    return;
                }
                //为"1"时离线
                String IsFailed = dataObject.optString("IsFailed");
                String eleStatus = dataObject.optString("Status");
                // Only an alarm is applied here. Status "0" leaves the current look, so an alarm
                // shown earlier by push "39" is not cleared by this reply.
                if (eleStatus.equals("1")) { // 传感器状态  1报警  0正常
                    binding.title.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_FF3B49));
                    binding.bgGasSensor.setBackgroundResource(R.color.color_FF3B49);
                    binding.layoutSensorStatusNormal.setVisibility(View.GONE);
                    binding.layoutSensorStatusAlarm.setVisibility(View.VISIBLE);
                }
                if (IsFailed.equals("1")) {
                    electricBean.setIsFailed(Integer.parseInt("1"));
                    Intent intent = new Intent();
                    intent.putExtra("electric_bean", electricBean);
                    //电器离线
                    intent.setAction("app_electric_offline");
                    intent.setPackage("com.calletor.solaiot");
                    MyApplication.getInstance().sendBroadcast(intent);
                    // Returning here ends handling after the offline broadcast.
                    return;
                }
            } else if (status.equals("0x01")) {
                showToastShort(msg);
            } else {
                if (electricBean.getIsFailed() == Integer.parseInt("1")) {
                    Intent intent = new Intent();
                    intent.putExtra("electric_bean", electricBean);
                    //电器离线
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
     * 静音
     **/
    public static void dispatchSilencingResponse(GasSensorActivity activity, String result) {
        activity.handleSilencingResponse(result);
    }

    /**
     * 静音
     */
    public final void handleSilencingResponse(String result) {
        // The reply's msg is shown whatever the status, so success and failure differ only in
        // their text.
        try {
            JSONObject jsonObject = new JSONObject(result);
            jsonObject.optString("status");
            String msg = jsonObject.optString("msg");
            showToastShort(msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
