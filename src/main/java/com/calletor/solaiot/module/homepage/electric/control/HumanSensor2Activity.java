/*
 * Shows one human-presence sensor's readings and links to its log, linkage and settings screens.
 * loadData and the retry button each send a settings query through SendCmdToCloudUtil, using a
 * message tagged SENSOR_MESSAGE_WHAT from the main-looper ActivityHandler. handleMessage passes
 * msg.obj's text to updateSensorData, which fills humanSensorBean and draws illuminance, distance
 * and presence state. After that, EventBus subscribers running on the main thread patch single
 * readings from host pushes, swap the bean when a refresh event arrives, rename the title, or
 * close the screen when this appliance is deleted. humanSensorBean stays null until the first
 * successful reply, and the settings button does nothing until then.
 */
package com.calletor.solaiot.module.homepage.electric.control;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.electric.HumanSensorBean;
import com.calletor.solaiot.databinding.ActivityHumanSensor2Binding;
import com.calletor.solaiot.event.electric.DeleteElectricEvent;
import com.calletor.solaiot.event.electric.HumanSensorRefreshEvent;
import com.calletor.solaiot.module.homepage.electric.base.BaseElectricActivity;
import com.calletor.solaiot.module.homepage.electric.linkage.list.IntelligentLinkageActivity;
import com.calletor.solaiot.module.homepage.electric.set.common.ElectricSetActivity;
import com.calletor.solaiot.module.homepage.electric.set.common.log.ElectricLogActivity;
import com.calletor.solaiot.module.homepage.electric.set.human_sensor.HumanSensor2SetActivity;
import com.calletor.solaiot.utils.SendCmdToCloudUtil;
import com.calletor.solaiot.widget.MultipleStatusView;
import com.calletor.solasdk.model.HostPushBean;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class HumanSensor2Activity extends BaseElectricActivity {

    /**
     * Tag that handleMessage matches; the queries from loadData and the retry button carry it, and
     * messages with any other what are ignored.
     */
    public static final int SENSOR_MESSAGE_WHAT = 17;

    /**
     * Created in setLayoutView, so every view access in this class assumes that method has already
     * run.
     */
    public ActivityHumanSensor2Binding binding;

    /**
     * Handler，用来刷新信息
     */
    public ActivityHandler handler;

    /**
     * 传感器信息
     */
    public HumanSensorBean humanSensorBean;

    @Override
    public View setLayoutView() {
        binding = ActivityHumanSensor2Binding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initStatusBar() {
        // Turns off dark status-bar font and gives binding.statusBarView to ImmersionBar as the
        // view placed under the status bar.
        ImmersionBar.with(this).statusBarDarkFont(false).init();
        ImmersionBar.setStatusBarView(this, binding.statusBarView);
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_86EAEA));
        binding.title.toolbar.setNavigationOnClickListener(view -> finish());
        // electricBean comes from the base class and must already be set here; modifyElectricName
        // later rewrites this title when the same appliance is renamed.
        binding.title.toolbarTitle.setText(electricBean.getElectricName());
    }

    @Override
    public void initStatusView() {
        multipleStatusView = MultipleStatusView.attach(binding.layoutContent);
        // attach may return null, and in that case no retry listener is installed.
        if (multipleStatusView != null) {
            // Retry repeats the same query as loadData, so the handler created in initView must
            // exist by the time the user taps it.
            multipleStatusView.setOnRetryClickListener(v -> {
                showLoadingView();
                Message msg = handler.obtainMessage();
                msg.what = SENSOR_MESSAGE_WHAT;
                SendCmdToCloudUtil.getInstance().getZG205ZSet(electricBean.getDevid(), msg, electricBean.getElectricId());
            });
        }
    }

    @Override
    public void initView() {
        super.initView();
        // Bound to the main looper so handleMessage, and thus every view update from a query
        // reply, runs on the UI thread; loadData uses this handler, so it depends on initView
        // having run first.
        handler = new ActivityHandler(Looper.getMainLooper(), this);
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void loadData() {
        // The loading view stays up until updateSensorData swaps it for content or an error.
        showLoadingView();
        Message msg = handler.obtainMessage();
        msg.what = SENSOR_MESSAGE_WHAT;
        // The message is handed over unsent; handleMessage later expects its obj to hold the reply
        // text as JSON.
        SendCmdToCloudUtil.getInstance().getZG205ZSet(electricBean.getDevid(), msg, electricBean.getElectricId());
    }

    @Override
    public void initListener() {
        // Each click stream uses throttleFirst, which lets the first tap in each one-second window
        // through and drops the rest, so a quick double tap opens a screen only once.
        bindTitleSubtitle();
        bindHistoricalRecords();
        bindIntelligentLinkage();
        bindSetUp();
    }

    /**
     * 处理Handler
     */
    public static class ActivityHandler extends Handler {

        // 弱引用
        public final WeakReference<HumanSensor2Activity> activityRef;

        /**
         * Static and holding the activity only weakly, so a reply still queued on the looper does
         * not keep a finished activity in memory.
         */
        public ActivityHandler(Looper looper, HumanSensor2Activity activity) {
            super(looper);
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            HumanSensor2Activity activity = activityRef.get();

            // The activity has already been collected, so the reply is dropped.
            if (activity == null) {
                return;
            }

            switch (msg.what) {
                case SENSOR_MESSAGE_WHAT:
                    // msg.obj is turned into text with toString and then parsed by
                    // updateSensorData.
                    dispatchSensorData(activity, msg.obj.toString());
                    break;
            }
        }
    }

    /**
     * Static bridge that lets the nested handler reach the instance method; it does no checks of
     * its own.
     */
    public static void dispatchSensorData(HumanSensor2Activity activity, String data) {
        activity.updateSensorData(data);
    }

    /**
     * 更新传感器数据
     */
    public final void updateSensorData(String data) {
        // A status of "1" fills a fresh bean and shows the content; any other status shows the
        // server's msg as an error. Absent fields become empty strings through optString. Text
        // that does not parse also shows the error view, from which retry sends the query again.
        try {
            JSONObject jsonObject = new JSONObject(data);
            String status = jsonObject.optString("status");
            String msg = jsonObject.optString("msg");
            JSONObject jsonData = jsonObject.optJSONObject("data");
            // The comparison is on text, so a status sent as the JSON number 1 also passes,
            // because optString turns it into "1".
            if (status.equals("1")) {
                // A new bean is built for every reply, so a field missing from this reply does not
                // keep a value from an earlier one; it becomes an empty string instead.
                humanSensorBean = new HumanSensorBean();
                humanSensorBean.setKeepOnTime(jsonData.optString("KeepOnTime"));
                humanSensorBean.setPilotLamp(jsonData.optString("PilotLamp"));
                humanSensorBean.setSportFarDis(jsonData.optString("SportFarDis"));
                humanSensorBean.setSportSensitivity(jsonData.optString("SportSensitivity"));
                humanSensorBean.setmMFarDis(jsonData.optString("MMFarDis"));
                humanSensorBean.setmMSensitivity(jsonData.optString("MMSensitivity"));
                humanSensorBean.setStillFarDis(jsonData.optString("StillFarDis"));
                humanSensorBean.setStillSensitivity(jsonData.optString("StillSensitivity"));
                humanSensorBean.setSportNearDis(jsonData.optString("SportNearDis"));
                humanSensorBean.setTagDis(jsonData.optString("TagDis"));
                humanSensorBean.setLight(jsonData.optString("Light"));
                humanSensorBean.setRepeat(jsonData.optString("Repeat"));
                humanSensorBean.setSportMAFAD(jsonData.optString("SportMAFAD"));
                humanSensorBean.setStatus(jsonData.optString("Status"));
                // The views are drawn before showContentView, so the content appears already
                // filled.
                updateSensorViews();
                showContentView();
            } else {
                showErrorView(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            showErrorView(e.getMessage());
        }
    }

    /**
     * 更新传感器视图
     */
    private void updateSensorViews() {
        // Guards against a call made before any successful reply has created the bean.
        if (humanSensorBean != null) {
            // A Light value of "120" is shown as "120x"; a TagDis value of "85" becomes "85"
            // followed by the centimeter string resource.
            binding.tvIlluminance.setText(String.format("%sx", humanSensorBean.getLight()));
            binding.tvPeopleDistance.setText(String.format("%s%s", humanSensorBean.getTagDis(), getString(R.string.centimeter)));
            // 0.无人 1.有人运动 3.有静止 4.远离 5.靠近
            if (humanSensorBean.getStatus().equals("0")) {
                // With nobody present, the person label and both distance views are set to
                // INVISIBLE, which keeps their layout space so the card does not shift.
                binding.imageSensorStatus.setImageResource(R.drawable.ic_sensor_unmanned);
                binding.tvPeopleStatus.setText("");
                binding.tvPeopleStatus.setVisibility(View.INVISIBLE);
                binding.tvSensorStatus.setText(getString(R.string.unmanned));
                binding.tvPeopleDistanceSign.setVisibility(View.INVISIBLE);
                binding.tvPeopleDistance.setVisibility(View.INVISIBLE);
            } else if (humanSensorBean.getStatus().equals("3")) {
                binding.imageSensorStatus.setImageResource(R.drawable.ic_sensor_static_people);
                binding.tvPeopleStatus.setText(getString(R.string.static_people));
                binding.tvPeopleStatus.setVisibility(View.VISIBLE);
                binding.tvSensorStatus.setText(getString(R.string.someone));
                binding.tvPeopleDistanceSign.setVisibility(View.VISIBLE);
                binding.tvPeopleDistance.setVisibility(View.VISIBLE);
            } else if (humanSensorBean.getStatus().equals("4")) {
                binding.imageSensorStatus.setImageResource(R.drawable.ic_sensor_someone);
                binding.tvPeopleStatus.setText(getString(R.string.stay_far_away));
                binding.tvPeopleStatus.setVisibility(View.VISIBLE);
                binding.tvSensorStatus.setText(getString(R.string.someone));
                binding.tvPeopleDistanceSign.setVisibility(View.VISIBLE);
                binding.tvPeopleDistance.setVisibility(View.VISIBLE);
            } else if (humanSensorBean.getStatus().equals("1")) {
                binding.imageSensorStatus.setImageResource(R.drawable.ic_sensor_someone);
                binding.tvPeopleStatus.setText(getString(R.string.move));
                binding.tvPeopleStatus.setVisibility(View.VISIBLE);
                binding.tvSensorStatus.setText(getString(R.string.someone));
                binding.tvPeopleDistanceSign.setVisibility(View.VISIBLE);
                binding.tvPeopleDistance.setVisibility(View.VISIBLE);
            } else if (humanSensorBean.getStatus().equals("5")) {
                binding.imageSensorStatus.setImageResource(R.drawable.ic_sensor_someone);
                binding.tvPeopleStatus.setText(getString(R.string.near));
                binding.tvPeopleStatus.setVisibility(View.VISIBLE);
                binding.tvSensorStatus.setText(getString(R.string.someone));
                binding.tvPeopleDistanceSign.setVisibility(View.VISIBLE);
                binding.tvPeopleDistance.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 点击历史记录
     */
    private void bindHistoricalRecords() {
        RxView.clicks(binding.layoutHistoricalRecords).throttleFirst(1, TimeUnit.SECONDS).subscribe((x) -> {
            // electricBean is read when the click happens, so a bean replaced by
            // modifyElectricName is the one passed on.
            ElectricLogActivity.openActivity(HumanSensor2Activity.this, electricBean);
        });
    }

    /**
     * 点击智能联动
     */
    private void bindIntelligentLinkage() {
        RxView.clicks(binding.layoutIntelligentLinkage).throttleFirst(1, TimeUnit.SECONDS).subscribe((x) -> {
            // Passes the family and room beans held by the base class along with this appliance.
            IntelligentLinkageActivity.openActivity(HumanSensor2Activity.this, accountFamilyBean, roomBean, electricBean);
        });
    }

    /**
     * 点击设置
     */
    private void bindSetUp() {
        RxView.clicks(binding.layoutSetUp).throttleFirst(1, TimeUnit.SECONDS).subscribe((x) -> {
            // Before the first successful reply the bean is null, and the tap is silently ignored.
            if (humanSensorBean != null) {
                Intent intent = new Intent(HumanSensor2Activity.this, HumanSensor2SetActivity.class);
                // Copies every extra this screen was started with, then adds the current bean so
                // the settings screen opens with the latest values.
                intent.putExtras(getIntent());
                intent.putExtra("humanSensorBean", humanSensorBean);
                startActivity(intent);
            }
        });
    }

    /**
     * 点击标题副标题
     */
    private void bindTitleSubtitle() {
        RxView.clicks(binding.title.toolbarSubtitle).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object object) throws Exception {
                // Takes the same arguments as the linkage screen, with the fields read at click
                // time.
                ElectricSetActivity.openActivity(HumanSensor2Activity.this, accountFamilyBean, roomBean, electricBean);
            }
        });
    }

    /**
     * 刷新设备名称
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void modifyElectricName(ElectricBean electricBean) {
        // Only events whose getAppElectricId matches are applied; the whole bean is replaced, so
        // screens opened from here afterwards receive the new one.
        if (this.electricBean.getAppElectricId() == electricBean.getAppElectricId()) {
            this.electricBean = electricBean;
            binding.title.toolbarTitle.setText(electricBean.getElectricName());
        }
    }

    /**
     * 删除电器
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteElectric(DeleteElectricEvent event) {
        // Deletion events for any other appliance are ignored.
        if (electricBean.getAppElectricId() == event.getElectricBean().getAppElectricId()) {
            finish();
        }
    }

    /**
     * 刷新人体感应信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getHostPushBean(HostPushBean hostPushBean) {
        // Only pushes with this status are read; their data field is itself a JSON string and is
        // parsed a second time below.
        if (hostPushBean.getStatus().equals("36")) {
            try {
                JSONObject jsonObject = new JSONObject(hostPushBean.getData());
                String eid = jsonObject.optString("eid");
                String devId = jsonObject.optString("devId");
                // Both the appliance id and the device id must match, so a push for another sensor
                // does not alter this screen.
                if (eid.equals(electricBean.getElectricId()) && devId.equals(electricBean.getDevid())) {
                    String type = jsonObject.optString("type");
                    String value = jsonObject.optString("value");
                    // Each push carries one reading, and only the matching view changes;
                    // humanSensorBean is not updated, so the settings screen still gets values
                    // from the last full query or refresh event.
                    if (type.equals("Light")) {
                        binding.tvIlluminance.setText(String.format("%sx", value));
                    } else if (type.equals("TagDis")) {
                        binding.tvPeopleDistance.setText(String.format("%s%s", value, getString(R.string.centimeter)));
                    } else if (type.equals("Status")) {
                        // 0.无人 1.有人运动 3.有静止 4.远离 5.靠近
                        if (value.equals("0")) {
                            // Same five-way mapping as updateSensorViews, applied to the pushed
                            // value; keep both in step when adding a code.
                            binding.imageSensorStatus.setImageResource(R.drawable.ic_sensor_unmanned);
                            binding.tvPeopleStatus.setText("");
                            binding.tvPeopleStatus.setVisibility(View.INVISIBLE);
                            binding.tvSensorStatus.setText(getString(R.string.unmanned));
                            binding.tvPeopleDistanceSign.setVisibility(View.INVISIBLE);
                            binding.tvPeopleDistance.setVisibility(View.INVISIBLE);
                        } else if (value.equals("3")) {
                            binding.imageSensorStatus.setImageResource(R.drawable.ic_sensor_static_people);
                            binding.tvPeopleStatus.setText(getString(R.string.static_people));
                            binding.tvPeopleStatus.setVisibility(View.VISIBLE);
                            binding.tvSensorStatus.setText(getString(R.string.someone));
                            binding.tvPeopleDistanceSign.setVisibility(View.VISIBLE);
                            binding.tvPeopleDistance.setVisibility(View.VISIBLE);
                        } else if (value.equals("4")) {
                            binding.imageSensorStatus.setImageResource(R.drawable.ic_sensor_someone);
                            binding.tvPeopleStatus.setText(getString(R.string.stay_far_away));
                            binding.tvPeopleStatus.setVisibility(View.VISIBLE);
                            binding.tvSensorStatus.setText(getString(R.string.someone));
                            binding.tvPeopleDistanceSign.setVisibility(View.VISIBLE);
                            binding.tvPeopleDistance.setVisibility(View.VISIBLE);
                        } else if (value.equals("1")) {
                            binding.imageSensorStatus.setImageResource(R.drawable.ic_sensor_someone);
                            binding.tvPeopleStatus.setText(getString(R.string.move));
                            binding.tvPeopleStatus.setVisibility(View.VISIBLE);
                            binding.tvSensorStatus.setText(getString(R.string.someone));
                            binding.tvPeopleDistanceSign.setVisibility(View.VISIBLE);
                            binding.tvPeopleDistance.setVisibility(View.VISIBLE);
                        } else if (value.equals("5")) {
                            binding.imageSensorStatus.setImageResource(R.drawable.ic_sensor_someone);
                            binding.tvPeopleStatus.setText(getString(R.string.near));
                            binding.tvPeopleStatus.setVisibility(View.VISIBLE);
                            binding.tvSensorStatus.setText(getString(R.string.someone));
                            binding.tvPeopleDistanceSign.setVisibility(View.VISIBLE);
                            binding.tvPeopleDistance.setVisibility(View.VISIBLE);
                        }
                    }
                }
            } catch (JSONException e) {
                // A malformed push is logged and otherwise ignored, and the screen keeps its last
                // values.
                e.printStackTrace();
            }
        }
    }
    /**
     * 刷新传感器参数
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void humanSensorRefresh(HumanSensorRefreshEvent event) {
        // Only the stored bean is swapped; the displayed readings are not redrawn, and the next
        // tap on settings passes this bean on.
        humanSensorBean = event.getHumanSensorBean();
    }

    @Override
    public void onDestroy() {
        // Pending handler messages are not removed here; the weak reference in ActivityHandler is
        // what stops them from reaching a collected activity.
        super.onDestroy();
    }
}
