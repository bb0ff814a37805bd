/*
 * Shows one water sensor device: it asks the cloud for the device's current state, paints the
 * header red while it is in water alarm, and lets the user open its settings, history and linkage
 * screens. loadData obtains a message from the main-looper handler and passes it to
 * SendCmdToCloudUtil.getEleState. When that message is dispatched back, the handler hands its obj
 * text to handleElectricState. Pushes "39" and "40" arriving on EventBus switch the same views
 * between the alarm and normal looks, and delete and rename events keep the screen in step with
 * the device. The inherited electricBean, accountFamilyBean and roomBean are shared by every click
 * handler and request. The binding must be inflated in setLayoutView, and the handler created in
 * initView, before loadData or any view setup runs.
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
import com.calletor.solaiot.databinding.ActivityWaterSensorBinding;
import com.calletor.solaiot.event.electric.DeleteElectricEvent;
import com.calletor.solaiot.module.homepage.electric.base.BaseElectricActivity;
import com.calletor.solaiot.module.homepage.electric.linkage.list.IntelligentLinkageActivity;
import com.calletor.solaiot.module.homepage.electric.set.common.ElectricSetActivity;
import com.calletor.solaiot.module.homepage.electric.set.common.log.ElectricLogActivity;
import com.calletor.solaiot.module.homepage.electric.set.water_sensor.WaterSensorSetActivity;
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

public class WaterSensorActivity extends BaseElectricActivity {

    /**
     * What code the handler reacts to; a message with any other what value is ignored.
     */
    public static final int MSG_GET_ELECTRIC_STATE = 17;

    public ActivityWaterSensorBinding binding;
    /**
     * Created in initView; loadData dereferences it, so initView must run first.
     */
    public WaterSensorHandler handler;

    /**
     * Holds the activity only through a WeakReference, so a message still queued on the main
     * looper does not keep a closed screen alive.
     */
    public static class WaterSensorHandler extends Handler {
        public final WeakReference<WaterSensorActivity> activityRef;

        public WaterSensorHandler(Looper looper, WaterSensorActivity activity) {
            super(looper);
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            WaterSensorActivity activity = activityRef.get();
            // The activity has already been collected, so the reply is dropped with no UI change.
            if (activity == null) {
                return;
            }
            switch (msg.what) {
                case MSG_GET_ELECTRIC_STATE:
                    // The message obj is turned into text and must be a JSON object, or
                    // handleElectricState only logs the parse error.
                    activity.handleElectricState(msg.obj.toString());
                    break;
                default:
                    break;
            }
        }
    }

    private void bindSetUpClick() {
        RxView.clicks(binding.layoutSetUp)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    // Copies every extra of this screen's own intent, so the set-up screen gets
                    // the same beans this one was opened with.
                    Intent intent = new Intent(this, WaterSensorSetActivity.class);
                    intent.putExtras(getIntent());
                    startActivity(intent);
                });
    }

    /**
     * There are three outcomes, keyed on the exact text of "status". "1" reads the first data
     * entry, broadcasts offline if its IsFailed is "1" and shows the alarm, as push "39" does, if
     * its Status is "1". "0x01" only shows the message. Any other value broadcasts offline only
     * when the cached bean is marked failed, and then shows the message.
     */
    private void handleElectricState(String state) {
        try {
            JSONObject tool = new JSONObject(state);
            String status = tool.optString("status");
            String msg = tool.optString("msg");
            JSONArray data = tool.optJSONArray("data");
            if (status.equals("1")) {
                // A missing data array, or a first entry that is not an object, ends the call
                // without a toast or any change.
                JSONObject da = data == null ? null : data.optJSONObject(0);
                if (da == null) {
                    return;
                }
                String isFailed = da.optString("IsFailed");
                String deviceState = da.optString("Status");
                if (isFailed.equals("1")) {
                    // The cached bean is marked failed before it is put into the broadcast, so
                    // receivers see IsFailed 1. For example,
                    // {"status":"1","data":[{"IsFailed":"1","Status":"1"}]} marks it, broadcasts,
                    // and then shows the red alarm.
                    electricBean.setIsFailed(Integer.parseInt("1"));
                    Intent intent = new Intent();
                    intent.putExtra("electric_bean", electricBean);
                    intent.setAction("app_electric_offline");
                    // Limits delivery of the offline broadcast to receivers in this app's package.
                    intent.setPackage("com.calletor.solaiot");
                    MyApplication.getInstance().sendBroadcast(intent);
                }
                if (deviceState.equals("1")) { // 1 水浸报警, as push "39"
                    binding.title.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_FF3B49));
                    binding.bgWaterSensor.setBackgroundResource(R.color.color_FF3B49);
                    binding.tvElectricState.setTextColor(ContextCompat.getColor(this, R.color.color_FF3B49));
                    binding.tvElectricState.setText(getString(R.string.water_immersion_alarm));
                }
            } else if (status.equals("0x01")) {
                showToastShort(msg);
            } else {
                // For example, status "0" with a cached failed flag of 1 sends the offline
                // broadcast and then the toast; with any other flag it shows only the toast.
                if (electricBean.getIsFailed() == Integer.parseInt("1")) {
                    // 失败情况，发送离线广播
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

    private void bindSettingsClick() {
        RxView.clicks(binding.title.toolbarSubtitle)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Passes the three beans explicitly instead of copying this screen's
                        // intent extras as the set-up click does.
                        ElectricSetActivity.openActivity(WaterSensorActivity.this, accountFamilyBean, roomBean, electricBean);
                    }
                });
    }

    private void bindHistoryClick() {
        RxView.clicks(binding.layoutHistoricalRecords)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> ElectricLogActivity.openActivity(this, electricBean));
    }

    private void bindLinkageClick() {
        RxView.clicks(binding.layoutIntelligentLinkage)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(unit -> IntelligentLinkageActivity.openActivity(this, accountFamilyBean, roomBean, electricBean));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteElectric(DeleteElectricEvent event) {
        // Matches on the app electric id, so a delete of any other device leaves this screen open.
        if (electricBean.getAppElectricId() == event.getElectricBean().getAppElectricId()) {
            // 当前设备被删除了
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getHostPushBean(HostPushBean bean) {
        if (bean.getStatus().equals("39")) {
            // 水浸报警推送
            try {
                JSONObject data = new JSONObject(bean.getData());
                String eid = data.optString("eid");
                String devid = data.optString("devId");
                // Only a push whose eid and devId both equal this bean's ids changes the screen;
                // pushes for other devices are ignored.
                if (eid.equals(electricBean.getElectricId()) && devid.equals(electricBean.getDevid())) {
                    // 设备处于水浸警报器状态
                    binding.title.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_FF3B49));
                    binding.bgWaterSensor.setBackgroundResource(R.color.color_FF3B49);
                    binding.tvElectricState.setTextColor(ContextCompat.getColor(this, R.color.color_FF3B49));
                    binding.tvElectricState.setText(getString(R.string.water_immersion_alarm));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (bean.getStatus().equals("40")) {
            // 水浸报警解除推送
            try {
                JSONObject data = new JSONObject(bean.getData());
                String eid = data.optString("eid");
                String devid = data.optString("devId");
                if (eid.equals(electricBean.getElectricId()) && devid.equals(electricBean.getDevid())) {
                    // 设备恢复正常状态
                    binding.title.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_6495ED));
                    binding.bgWaterSensor.setBackgroundResource(R.color.color_6495ED);
                    binding.tvElectricState.setTextColor(ContextCompat.getColor(this, R.color.black));
                    binding.tvElectricState.setText(getString(R.string.normal));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initListener() {
        // Each click binding drops further taps for one second after the first, so a double tap
        // opens one screen.
        bindSettingsClick();
        bindHistoryClick();
        bindLinkageClick();
        bindSetUpClick();
    }

    @Override
    public void initStatusBar() {
        // Light status bar icons over the coloured header; setStatusBarView sizes the placeholder
        // view to the status bar height.
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();
        ImmersionBar.setStatusBarView(this, binding.statusBarView);
    }

    @Override
    public void initToolBar() {
        // Starts in the normal blue look; only the alarm paths switch it to red.
        binding.title.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_6495ED));
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbarTitle.setText(electricBean.getElectricName());
    }

    @Override
    public void initView() {
        super.initView();
        // Bound to the main looper, so handleElectricState updates views on the UI thread.
        handler = new WaterSensorHandler(getMainLooper(), this);
    }

    @Override
    public void loadData() {
        // obtainMessage sets this handler as the target, so wherever the message is sent from, it
        // is delivered back to handleMessage.
        Message msg = handler.obtainMessage();
        msg.what = MSG_GET_ELECTRIC_STATE;
        SendCmdToCloudUtil.getInstance().getEleState(electricBean.getDevid(), msg, electricBean.getElectricId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void modifyElectricName(ElectricBean bean) {
        if (electricBean.getAppElectricId() == bean.getAppElectricId()) {
            // Replaces the whole cached bean, so later requests and clicks use the renamed copy.
            electricBean = bean;
            binding.title.toolbarTitle.setText(electricBean.getElectricName());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public View setLayoutView() {
        // Every binding access in this class depends on this inflation having run first.
        binding = ActivityWaterSensorBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }
}
