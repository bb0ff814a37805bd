/*
 * Shows one smoke sensor and keeps its alarm look in step with the cloud. When the screen opens,
 * loadData sends a state request through SendCmdToCloudUtil, using a Message from
 * SmokeSensorHandler. The reply comes back on the main looper and handleStateResponse parses it.
 * After that, EventBus events keep the screen current: host pushes switch between the alarm and
 * normal colours, a delete event for the same appliance closes the screen, and a renamed bean
 * replaces the one held. loadData relies on the handler that initView creates. Four throttled
 * click bindings open the settings, log, linkage and sensor set screens.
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
import com.calletor.solaiot.databinding.ActivitySmokeSensorBinding;
import com.calletor.solaiot.event.electric.DeleteElectricEvent;
import com.calletor.solaiot.module.homepage.electric.base.BaseElectricActivity;
import com.calletor.solaiot.module.homepage.electric.linkage.list.IntelligentLinkageActivity;
import com.calletor.solaiot.module.homepage.electric.set.common.ElectricSetActivity;
import com.calletor.solaiot.module.homepage.electric.set.common.log.ElectricLogActivity;
import com.calletor.solaiot.module.homepage.electric.set.smoke_sensor.SmokeSensorSetActivity;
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
 * Smoke sensor detail screen. Pushes with status "39", and a state of "1" fetched on opening, turn
 * the toolbar, background and state text to the alarm colour, and push "40" turns them back. Each
 * push is applied only when both its eid and devId match the bean shown here.
 */
public class SmokeSensorActivity extends BaseElectricActivity {

    /**
     * Created in setLayoutView. Every other method reaches its views through it, so they all need
     * setLayoutView to have run first.
     */
    public ActivitySmokeSensorBinding binding;

    /**
     * What-code that loadData puts on its request Message. handleMessage routes only this code to
     * handleStateResponse, and any other what is ignored.
     */
    public static final int MSG_GET_STATE = 17; // 获取电器状态

    /**
     * Static, holding the activity only weakly, so a reply that arrives after the screen is gone
     * does not keep it reachable.
     */
    public static class SmokeSensorHandler extends Handler {
        public final WeakReference<SmokeSensorActivity> activityRef;

        public SmokeSensorHandler(Looper looper, SmokeSensorActivity activity) {
            super(looper);
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            SmokeSensorActivity activity = activityRef.get();
            // A cleared reference means the activity is gone, and the reply is dropped unread.
            if (activity == null) return;

            if (msg.what == MSG_GET_STATE) {
                // The reply body sits in msg.obj and is passed on as text, which
                // handleStateResponse parses as JSON.
                activity.handleStateResponse(msg.obj.toString());
            }
        }
    }

    public SmokeSensorHandler handler;

    @Override
    public View setLayoutView() {
        binding = ActivitySmokeSensorBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        super.initView();
        // Bound to the main looper, so replies are handled on the UI thread where the views may be
        // changed.
        handler = new SmokeSensorHandler(getMainLooper(), this);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void loadData() {
        // obtainMessage sets this handler as the Message's target. The Message goes to getEleState
        // with the device and appliance ids, and its reply is read back in handleMessage under
        // MSG_GET_STATE.
        Message msg = handler.obtainMessage();
        msg.what = MSG_GET_STATE;
        SendCmdToCloudUtil.getInstance().getEleState(electricBean.getDevid(), msg, electricBean.getElectricId());
    }

    @Override
    public void initStatusBar() {
        // Light status-bar icons over the coloured header. ImmersionBar then gives statusBarView
        // the status bar's height.
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();
        ImmersionBar.setStatusBarView(this, binding.statusBarView);
    }

    @Override
    public void initToolBar() {
        // Starts in the normal colour, the same one that push 40 restores.
        binding.title.toolbar.setBackgroundColor(ContextCompat.getColor(SmokeSensorActivity.this, R.color.color_86EAEA));
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbarTitle.setText(electricBean.getElectricName());
    }

    @Override
    public void initListener() {
        bindTitleSubtitleClick(); // 标题头部右边设置点击事件
        bindHistoryClick(); // 历史记录点击事件
        bindLinkageClick(); // 智能联动点击事件
        bindSetUpClick(); // 设置点击事件

    }

    /**
     * 标题头部右边设置点击事件
     */
    private void bindTitleSubtitleClick() {
        // throttleFirst keeps only the first click in each one-second window, so a double tap
        // opens one settings screen, not two.
        RxView.clicks(binding.title.toolbarSubtitle)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        ElectricSetActivity.openActivity(SmokeSensorActivity.this, accountFamilyBean, roomBean, electricBean);
                    }
                });
    }

    /**
     * 历史记录点击事件
     */
    private void bindHistoryClick() {
        // Same one-second throttle as the settings click.
        RxView.clicks(binding.layoutHistoricalRecords)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> ElectricLogActivity.openActivity(SmokeSensorActivity.this, electricBean));
    }

    /**
     * 智能联动点击事件
     */
    private void bindLinkageClick() {
        RxView.clicks(binding.layoutIntelligentLinkage)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> IntelligentLinkageActivity.openActivity(SmokeSensorActivity.this, accountFamilyBean, roomBean, electricBean));
    }

    /**
     * 设置点击事件
     */
    private void bindSetUpClick() {
        RxView.clicks(binding.layoutSetUp)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    Intent intent = new Intent(SmokeSensorActivity.this, SmokeSensorSetActivity.class);
                    // Copies every extra of this screen's own Intent, so the set screen gets the
                    // same extras this one was started with.
                    intent.putExtras(getIntent());
                    startActivity(intent);
                });
    }

    /**
     * 接收EventBus发过来消息  删除电器
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteElectric(DeleteElectricEvent deleteElectricEvent) {
        // Only a delete for the appliance shown here closes the screen. Events for other
        // appliances are ignored.
        if (electricBean.getAppElectricId() == deleteElectricEvent.getElectricBean().getAppElectricId()) { // 判断是否同一台电器
            finish();
        }
    }

    /**
     * 接收EventBus发过来消息 更新传感器报警状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getHostPushBean(final HostPushBean hostPushBean) {
        // A status other than 39 or 40 falls through both branches and changes nothing.
        if (hostPushBean.getStatus().equals("39")) { // 传感器状态  39报警  40正常
            try {
                // Data is a JSON string. optString gives empty text rather than null for a missing
                // key, so the equals calls below do not throw on it.
                JSONObject object = new JSONObject(hostPushBean.getData());
                String electricId = object.optString("eid"); // 电器id
                String deviceId = object.optString("devId"); // 设备id
                if (electricId.equals(electricBean.getElectricId()) && deviceId.equals(electricBean.getDevid())) { // 判断是否同一台电器
                    // All three views switch together: toolbar, page background and state text
                    // take the alarm colour, and the text reads the smoke alarm string.
                    binding.title.toolbar.setBackgroundColor(ContextCompat.getColor(SmokeSensorActivity.this, R.color.color_FF3B49));
                    binding.bgSmokeSensor.setBackgroundResource(R.color.color_FF3B49);
                    binding.tvElectricState.setTextColor(ContextCompat.getColor(SmokeSensorActivity.this, R.color.color_FF3B49));
                    binding.tvElectricState.setText(getString(R.string.smoke_alarm));
                }
            } catch (JSONException e) {
                // Data that is not valid JSON is only logged, and the screen keeps its current
                // look.
                e.printStackTrace();
            }
        } else if (hostPushBean.getStatus().equals("40")) {
            try {
                JSONObject object = new JSONObject(hostPushBean.getData());
                String electricId = object.optString("eid"); // 电器id
                String deviceId = object.optString("devId"); // 设备id
                if (electricId.equals(electricBean.getElectricId()) && deviceId.equals(electricBean.getDevid())) { // 判断是否同一台电器
                    // Restores the look that initToolBar sets, with black state text and the
                    // normal string.
                    binding.title.toolbar.setBackgroundColor(ContextCompat.getColor(SmokeSensorActivity.this, R.color.color_86EAEA));
                    binding.bgSmokeSensor.setBackgroundResource(R.color.color_86EAEA);
                    binding.tvElectricState.setTextColor(ContextCompat.getColor(SmokeSensorActivity.this, R.color.black));
                    binding.tvElectricState.setText(getString(R.string.normal));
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
        // The new bean replaces the held one, so later pushes and requests are matched against its
        // eid and devId.
        if (this.electricBean.getAppElectricId() == electricBean.getAppElectricId()) { // 判断是否是同一台电器
            this.electricBean = electricBean;
            binding.title.toolbarTitle.setText(electricBean.getElectricName());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered after super.onDestroy, so none of the subscribers above run once the screen
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 处理获取状态响应
     */
    private void handleStateResponse(String stateInfo) {
        // Status "1" reads the first data entry, sends the offline broadcast when IsFailed is "1"
        // and shows the alarm look, as push "39" does, when its Status is "1". Status "0x01" only
        // shows the server message. Any other status shows the message too, and sends the
        // broadcast if the bean is already marked failed.
        try {
            JSONObject jsonObject = new JSONObject(stateInfo);
            String status = jsonObject.optString("status");
            String msg = jsonObject.optString("msg");
            JSONArray dataArray = jsonObject.optJSONArray("data");
            if (status.equals("1")) {
                // optJSONObject(0) gives null for an empty array or for an entry that is not an
                // object, and that ends the handling with no change.
                JSONObject dataObject = dataArray == null ? null : dataArray.optJSONObject(0);
                if (dataObject == null) {
                    return;
                }
                String isFailed = dataObject.optString("IsFailed");
                String eleStatus = dataObject.optString("Status");
                if (isFailed.equals("1")) {
                    // The bean is marked failed before it is put in the broadcast, so receivers
                    // get a bean whose failed flag is 1.
                    electricBean.setIsFailed(Integer.parseInt("1"));
                    Intent intent = new Intent();
                    intent.putExtra("electric_bean", electricBean);
                    intent.setAction("app_electric_offline");
                    // setPackage limits delivery to receivers in that package.
                    intent.setPackage("com.calletor.solaiot");
                    MyApplication.getInstance().sendBroadcast(intent);
                }
                // Status 0 leaves the look untouched. Unlike push 40, this reply never restores
                // the normal colours.
                if (eleStatus.equals("1")) { // 传感器状态  1报警  0正常
                    binding.title.toolbar.setBackgroundColor(ContextCompat.getColor(SmokeSensorActivity.this, R.color.color_FF3B49));
                    binding.bgSmokeSensor.setBackgroundResource(R.color.color_FF3B49);
                    binding.tvElectricState.setTextColor(ContextCompat.getColor(SmokeSensorActivity.this, R.color.color_FF3B49));
                    binding.tvElectricState.setText(getString(R.string.smoke_alarm));
                }
            } else if (status.equals("0x01")) {
                showToastShort(msg);
            } else {
                // Here the bean's own failed flag, not anything in the reply, decides whether the
                // offline broadcast goes out.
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
}
