/*
 * Shows one temperature-and-humidity sensor. loadData and the retry button hand a message from
 * ActivityHandler to SendCmdToCloudUtil; when that message is handled, its obj text goes to
 * parseResponse. parseResponse stores the readings and alarm codes in the shared fields, repaints
 * them through refreshSensorViews and opens the temperature tab. Host pushes for the same device
 * update those fields and views without changing the tab. The two tab strips swap in a fresh
 * HumitureSensorFragment for type 0 or 1, and other controls open the alarm, more, settings and
 * linkage screens. EventBus events close the screen on deletion or retitle it on rename.
 */
package com.calletor.solaiot.module.homepage.electric.control.humiture_sensor;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.databinding.ActivityHumitureSensorBinding;
import com.calletor.solaiot.event.electric.DeleteElectricEvent;
import com.calletor.solaiot.module.homepage.electric.base.BaseElectricActivity;
import com.calletor.solaiot.module.homepage.electric.linkage.list.IntelligentLinkageActivity;
import com.calletor.solaiot.module.homepage.electric.set.common.ElectricSetActivity;
import com.calletor.solaiot.module.homepage.electric.set.humiture_sensor.HumitureSensorAlarmSetActivity;
import com.calletor.solaiot.utils.SendCmdToCloudUtil;
import com.calletor.solaiot.widget.MultipleStatusView;
import com.calletor.solasdk.model.HostPushBean;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description 温湿度传感器
 */

public class HumitureSensorActivity extends BaseElectricActivity {
    /**
     * Tag set on messages handed to SendCmdToCloudUtil; ActivityHandler parses only messages
     * carrying this what value, and any other message is ignored.
     */
    public static final int MESSAGE_WHAT_INFO = 0x11;
    public ActivityHumitureSensorBinding binding;

    public FragmentManager fragmentManager;

    /**
     * Latest readings as received, shown verbatim in the views; written by parseResponse and by
     * matching host pushes.
     */
    public String temperatureStr, humidityStr;
    /**
     * Alarm codes read by refreshSensorViews: 0 is normal, 1 is high temperature or dry, and 2 is
     * low temperature or moist. Any other value updates the text but keeps the icon and colours
     * from the previous refresh.
     */
    public int temperatureAlarm, humidityAlarm;
    public ActivityHandler handler;

    @Override
    public View setLayoutView() {
        binding = ActivityHumitureSensorBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        super.initView();
        fragmentManager = getSupportFragmentManager();
        // Created here because loadData and the retry listener both obtain messages from it;
        // binding it to the main looper means parseResponse runs on the UI thread and may touch
        // views.
        handler = new ActivityHandler(getMainLooper(), this);
    }

    @Override
    public void initStatusView() {
        multipleStatusView = MultipleStatusView.attach(binding.layoutContent);
        if (multipleStatusView != null) {
            // Retry repeats the request loadData sends, showing the loading view first so
            // parseResponse can later switch to content or error.
            multipleStatusView.setOnRetryClickListener(view -> {
                showLoadingView();
                Message msg = handler.obtainMessage();
                msg.what = MESSAGE_WHAT_INFO;
                SendCmdToCloudUtil.getInstance().getHumitureSensorInfo(electricBean.getDevid(), msg, electricBean.getElectricId());
            });
        }
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initListener() {
        bindSettingsClick();

        bindTemperatureTabClick();
        bindHumidityTabClick();
        bindMoreClick();
        bindAlarmClick();
        bindLinkageClick();
    }

    @Override
    public void loadData() {
        showLoadingView();
        Message msg = handler.obtainMessage();
        msg.what = MESSAGE_WHAT_INFO;
        SendCmdToCloudUtil.getInstance().getHumitureSensorInfo(electricBean.getDevid(), msg, electricBean.getElectricId());
    }

    /**
     * Type 0 selects temperature and 1 selects humidity. The chosen strip gets the white
     * background and the other gets grey. A new fragment built with the current beans replaces
     * whatever sits in R.id.fragment, so each tap reloads that fragment's chart.
     */
    public final void showTab(int type) {
        binding.layoutTemperature.setBackgroundResource(type == 0 ? R.drawable.bg_white_corners_30 : R.drawable.bg_grey_corners_30);
        binding.layoutHumidity.setBackgroundResource(type == 1 ? R.drawable.bg_white_corners_30 : R.drawable.bg_grey_corners_30);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        HumitureSensorFragment fragment = HumitureSensorFragment.getInstance(accountFamilyBean, roomBean, electricBean, type);
        transaction.replace(R.id.fragment, fragment);
        // Lets the new fragment reach the resumed state as soon as the transaction runs.
        transaction.setMaxLifecycle(fragment, Lifecycle.State.RESUMED);
        // Allowing state loss means a tab switch after the activity has saved its state does not
        // throw; the swap may then be lost on restore.
        transaction.commitAllowingStateLoss();
    }


    /**
     * throttleFirst passes only the first tap in each one-second window, so rapid taps do not
     * rebuild the fragment repeatedly; the same throttle guards every click binding here.
     */
    public final void bindTemperatureTabClick() {
        RxView.clicks(binding.layoutTemperature)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> showTab(0));
    }

    public final void bindHumidityTabClick() {
        RxView.clicks(binding.layoutHumidity)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> showTab(1));
    }

    public final void bindAlarmClick() {
        // 温湿度告警设置
        RxView.clicks(binding.toolbarSubtitleAlarm)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    Intent intent = new Intent(HumitureSensorActivity.this, HumitureSensorAlarmSetActivity.class);
                    // Copies the extras this activity was started with, so the alarm screen
                    // receives the same device data; the more screen does the same.
                    intent.putExtras(getIntent());
                    startActivity(intent);
                });
    }

    private void bindMoreClick() {
        // 更多
        RxView.clicks(binding.imageMore)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    Intent intent = new Intent(HumitureSensorActivity.this, HumitureSensorMoreActivity.class);
                    intent.putExtras(getIntent());
                    startActivity(intent);
                });
    }

    /**
     * Three outcomes depend on status. For "1", the data object fills the fields, repaints the
     * views, opens tab 0 and shows content. For any status other than "1" and "0x01", the msg is
     * toasted and content is shown. For "0x01", the error view shows msg. For example,
     * {"status":"1","data":{"temperature":"25","temperatureAlarm":1,...}} shows 25 in red with the
     * high-temperature text. Malformed JSON is only logged, so the loading view stays.
     */
    public final void parseResponse(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            String status = jsonObject.optString("status");
            String msg = jsonObject.optString("msg");
            JSONObject jsonDataObject = jsonObject.optJSONObject("data");
            if (status.equals("1")) {
                temperatureStr = jsonDataObject.optString("temperature");
                humidityStr = jsonDataObject.optString("humidity");
                temperatureAlarm = jsonDataObject.optInt("temperatureAlarm");
                humidityAlarm = jsonDataObject.optInt("humidityAlarm");
                refreshSensorViews();
                showTab(0);
                showContentView();
            } else if (!status.equals("0x01")) {
                // A device flagged as failed (isFailed equal to 1) triggers a broadcast with
                // action app_electric_offline, restricted to this app's package and carrying the
                // bean.
                if (electricBean.getIsFailed() == Integer.parseInt("1")) {
                    Intent intent = new Intent();
                    intent.putExtra("electric_bean", electricBean);
                    intent.setAction("app_electric_offline");
                    intent.setPackage("com.calletor.solaiot");
                    MyApplication.getInstance().sendBroadcast(intent);
                }
                showToastShort(msg);
                showContentView();
            } else {
                showErrorView(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Static, holding the activity only weakly, so a pending reply does not keep a closed activity
     * in memory; once the activity is collected, messages are dropped.
     */
    public static class ActivityHandler extends Handler {
        public final WeakReference<HumitureSensorActivity> activityWeakReference;

        public ActivityHandler(Looper mainLooper, HumitureSensorActivity activity) {
            super(mainLooper);
            activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            HumitureSensorActivity activity = activityWeakReference.get();
            if (activity == null) {
                return;
            }
            if (msg.what == MESSAGE_WHAT_INFO) {
                activity.parseResponse(msg.obj.toString());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteElectric(DeleteElectricEvent deleteElectricEvent) {
        // Closes this screen only when the deleted device has the same app electric id as the one
        // shown.
        if (electricBean.getAppElectricId() == deleteElectricEvent.getElectricBean().getAppElectricId()) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getHostPushBean(HostPushBean hostPushBean) {
        // Only host pushes with status "32" carry sensor readings here; all other pushes are
        // ignored.
        if (hostPushBean.getStatus().equals("32")) {
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(hostPushBean.getData());
                String eId = jsonObject.optString("eid");
                String devId = jsonObject.optString("devId");
                // Both eid and devId must match this device, since pushes for other sensors arrive
                // on the same event.
                if (eId.equals(electricBean.getElectricId()) && devId.equals(electricBean.getDevid())) {
                    temperatureStr = jsonObject.optString("temperature");
                    humidityStr = jsonObject.optString("humidity");
                    temperatureAlarm = jsonObject.optInt("temperatureAlarm");
                    humidityAlarm = jsonObject.optInt("humidityAlarm");
                    // Unlike parseResponse, this leaves the selected tab and the status view as
                    // they are.
                    refreshSensorViews();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void modifyElectricName(ElectricBean electricBean) {
        if (this.electricBean.getAppElectricId() == electricBean.getAppElectricId()) {
            // Replacing the bean means later showTab calls and opened screens receive the renamed
            // device.
            this.electricBean = electricBean;
            binding.toolbarTitle.setText(electricBean.getElectricName());
        }
    }

    /**
     * The temperature and humidity halves are independent: each sets its text first, then chooses
     * icon, description and colours from its own alarm code.
     */
    private void refreshSensorViews() {
        binding.tvTemperature.setText(temperatureStr);
        if (temperatureAlarm == 0) {
            binding.imageTemperature.setImageResource(R.drawable.ic_temperature_normal);
            binding.tvTemperatureDesc.setText(getString(R.string.comfortable));
            binding.tvTemperatureDesc.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
            binding.tvTemperature.setTextColor(ContextCompat.getColor(this, R.color.black));
            binding.tvTemperatureSymbol.setTextColor(ContextCompat.getColor(this, R.color.black));
        } else if (temperatureAlarm == 1) {
            binding.imageTemperature.setImageResource(R.drawable.ic_temperature_abnormal);
            binding.tvTemperatureDesc.setText(getString(R.string.high_temperature_alarm));
            binding.tvTemperatureDesc.setTextColor(ContextCompat.getColor(this, R.color.color_fd3c31));
            binding.tvTemperature.setTextColor(ContextCompat.getColor(this, R.color.color_fd3c31));
            binding.tvTemperatureSymbol.setTextColor(ContextCompat.getColor(this, R.color.color_fd3c31));
        } else if (temperatureAlarm == 2) {
            binding.imageTemperature.setImageResource(R.drawable.ic_temperature_abnormal);
            binding.tvTemperatureDesc.setText(getString(R.string.low_temperature_alarm));
            binding.tvTemperatureDesc.setTextColor(ContextCompat.getColor(this, R.color.color_fd3c31));
            binding.tvTemperature.setTextColor(ContextCompat.getColor(this, R.color.color_fd3c31));
            binding.tvTemperatureSymbol.setTextColor(ContextCompat.getColor(this, R.color.color_fd3c31));
        }
        binding.tvHumidity.setText(humidityStr);
        if (humidityAlarm == 0) {
            binding.imageHumidity.setImageResource(R.drawable.ic_humidity_normal);
            binding.tvHumidityDesc.setText(getString(R.string.comfortable));
            binding.tvHumidityDesc.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
            binding.tvHumidity.setTextColor(ContextCompat.getColor(this, R.color.black));
            binding.tvHumiditySymbol.setTextColor(ContextCompat.getColor(this, R.color.black));
        } else if (humidityAlarm == 1) {
            binding.imageHumidity.setImageResource(R.drawable.ic_humidity_abnormal);
            binding.tvHumidityDesc.setText(getString(R.string.dry_alarm));
            binding.tvHumidityDesc.setTextColor(ContextCompat.getColor(this, R.color.color_fd3c31));
            binding.tvHumidity.setTextColor(ContextCompat.getColor(this, R.color.color_fd3c31));
            binding.tvHumiditySymbol.setTextColor(ContextCompat.getColor(this, R.color.color_fd3c31));
        } else if (humidityAlarm == 2) {
            binding.imageHumidity.setImageResource(R.drawable.ic_humidity_abnormal);
            binding.tvHumidityDesc.setText(getString(R.string.moisture_alarm));
            binding.tvHumidityDesc.setTextColor(ContextCompat.getColor(this, R.color.color_fd3c31));
            binding.tvHumidity.setTextColor(ContextCompat.getColor(this, R.color.color_fd3c31));
            binding.tvHumiditySymbol.setTextColor(ContextCompat.getColor(this, R.color.color_fd3c31));
        }
    }

    @Override
    public void initToolBar() {
        // The toolbar back arrow closes the screen, and the title starts from the bean's name,
        // which modifyElectricName may later replace.
        binding.toolbar.setNavigationOnClickListener(view -> finish());
        binding.toolbarTitle.setText(electricBean.getElectricName());
    }

    private void bindSettingsClick() {
        // 设备设置
        RxView.clicks(binding.toolbarSubtitleMore)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> ElectricSetActivity.openActivity(HumitureSensorActivity.this, accountFamilyBean, roomBean, electricBean));
    }

    private void bindLinkageClick() {
        // 智能联动
        RxView.clicks(binding.layoutIntelligentLinkage)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        IntelligentLinkageActivity.openActivity(HumitureSensorActivity.this, accountFamilyBean, roomBean, electricBean);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops EventBus from delivering delete, push and rename events to this activity after it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
