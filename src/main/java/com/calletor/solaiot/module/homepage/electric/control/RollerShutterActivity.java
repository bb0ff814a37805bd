/*
 * Shows one roller shutter device and sends rise, drop and stop commands to it through
 * SendCmdToCloudUtil. Each request carries a Message from the shared RollerShutterHandler, so the
 * cloud reply comes back on the main looper, where the handler routes it by what: MSG_STATE
 * replies go to getEleventAck and MSG_CONTROL replies go to getControlEleven. EventBus subscribers
 * keep the screen in step with rename, delete and host push events. The overlay fgRollerShutter is
 * shown for the closed state and hidden for the open one. All paths share electricBean's failed
 * flag, and an offline device is announced by a broadcast limited to the app's own package.
 */
package com.calletor.solaiot.module.homepage.electric.control;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.databinding.ActivityRollerShutterBinding;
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
 * 窗帘控制界面
 */
public class RollerShutterActivity extends BaseElectricActivity {

    public ActivityRollerShutterBinding binding;//控件集
    /**
     * The two what values only need to differ so that handleMessage can tell a control reply from
     * a state reply.
     */
    public static final int MSG_CONTROL = 0x22;
    public static final int MSG_STATE = 0x11;
    /**
     * Created in initView. loadData and every click consumer call handler.obtainMessage, so they
     * rely on initView having run before them.
     */
    public RollerShutterHandler handler;

    @Override
    public View setLayoutView() {
        this.binding = ActivityRollerShutterBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initListener() {
        initSettingClick();
        initRiseClick();
        initDropClick();
        initStopClick();


        // Linkage is not offered for this device, so the tap only shows a toast.
        binding.layoutIntelligentLinkage.setOnClickListener(view -> showToastShort(getString(R.string.electrical_appliances_are_not_supported)));
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(view -> finish());
        binding.title.toolbarTitle.setText(electricBean.getElectricName());
    }

    @Override
    public void initView() {
        super.initView();
        // Bound to the main looper so that handleMessage can touch views directly when a cloud
        // reply arrives.
        handler = new RollerShutterHandler(getMainLooper(), this);
    }

    @Override
    public void loadData() {
        // obtainMessage ties the message to this handler. As handleMessage expects, the reply
        // returns with obj holding the JSON text.
        Message msgGetState = handler.obtainMessage();
        msgGetState.what = MSG_STATE;
        SendCmdToCloudUtil.getInstance().getEleState(electricBean.getDevid(), msgGetState, electricBean.getElectricId());
    }

    /**
     * 控制关闭
     */
    private void initDropClick() {
        RxView.clicks(binding.imageDrop).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The overlay is shown at once, before any reply. A failed reply only shows a
                // toast and does not hide it again.
                binding.fgRollerShutter.setVisibility(View.VISIBLE);
                Message msg = handler.obtainMessage();
                msg.what = MSG_CONTROL;
                SendCmdToCloudUtil.getInstance().drop(electricBean.getDevid(), msg, electricBean.getElectricId());
            }
        });
    }

    /**
     * 控制打开
     */
    private void initRiseClick() {
        RxView.clicks(binding.imageRise).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Hidden at once, mirroring the drop click. A failed reply does not restore it.
                binding.fgRollerShutter.setVisibility(View.GONE);
                Message msg = handler.obtainMessage();
                msg.what = MSG_CONTROL;
                SendCmdToCloudUtil.getInstance().rise(electricBean.getDevid(), msg, electricBean.getElectricId());
            }
        });
    }

    /**
     * 控制停止运作
     */
    private void initStopClick() {
        RxView.clicks(binding.imageSuspend).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Stop leaves the overlay as it is, since the shutter's final position is not
                // known.
                Message msg = handler.obtainMessage();
                msg.what = MSG_CONTROL;
                SendCmdToCloudUtil.getInstance().stop(electricBean.getDevid(), msg, electricBean.getElectricId());
            }
        });
    }

    /**
     * 进入设置界面
     */
    private void initSettingClick() {
        // throttleFirst passes the first click and drops further clicks for one second, so
        // repeated taps open only one settings screen.
        RxView.clicks(binding.title.toolbarSubtitle).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                ElectricSetActivity.openActivity(RollerShutterActivity.this, accountFamilyBean, roomBean, electricBean);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void modifyElectricName(ElectricBean bean) {
        // Every subscriber receives the event, so only a bean with this screen's app id replaces
        // electricBean.
        if (electricBean.getAppElectricId() == bean.getAppElectricId()) {
            this.electricBean = bean;
            binding.title.toolbarTitle.setText(electricBean.getElectricName());
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteElectric(DeleteElectricEvent event) {
        if (electricBean.getAppElectricId() == event.getElectricBean().getAppElectricId()) {
            finish();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getHostPushBean(HostPushBean bean) {
        // Status "5" is a state report from the host, and status "30" means the device went
        // offline.
        if (bean.getStatus().equals("5")) {
            try {
                JSONObject objectBean = new JSONObject(bean.getData());
                String electricId = objectBean.optString("eid");
                String status = objectBean.optString("value");
                String devId = objectBean.optString("devId");
                // Both eid and devId must match, so a push for any other device is ignored.
                if (electricId.equals(electricBean.getElectricId()) && devId.equals(electricBean.getDevid())) {
                    // Any state report for this device counts as proof that it is online.
                    electricBean.setIsFailed(Integer.parseInt("0"));
                    // A missing value gives "" from optString and leaves the overlay unchanged.
                    // The synthetic push from getControlEleven relies on this.
                    if (!TextUtils.isEmpty(status)) {
                        if ("0".equals(status)) {
                            binding.fgRollerShutter.setVisibility(View.VISIBLE);
                        } else if ("1".equals(status)) {
                            binding.fgRollerShutter.setVisibility(View.GONE);
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (bean.getStatus().equals("30")) {
            try {
                JSONObject objectBean = new JSONObject(bean.getData());
                String electricId = objectBean.optString("eid");
                String devId = objectBean.optString("devId");
                if (electricId.equals(electricBean.getElectricId()) && devId.equals(electricBean.getDevid())) {
                    //说明该电器离线了，设置该电器离线状态
                    electricBean.setIsFailed(Integer.parseInt("1"));
                    Intent intent = new Intent();
                    intent.putExtra("electric_bean", electricBean);
                    intent.setAction("app_electric_offline");
                    // setPackage limits delivery of the offline broadcast to receivers in this
                    // app.
                    intent.setPackage("com.calletor.solaiot");
                    MyApplication.getInstance().sendBroadcast(intent);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取电器是否在线
     */
    private void getEleventAck(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            String status = jsonObject.optString("status");
            String msg = jsonObject.optString("msg");
            JSONArray jsonArray = jsonObject.optJSONArray("data");

            if (status.equals("1")) {
                // A missing or empty data array yields null, and the method returns without
                // touching the UI.
                JSONObject dataBean = jsonArray == null ? null : jsonArray.optJSONObject(0);
                if (dataBean == null) {
                    return;
                }
                String IsFailed = dataBean.optString("IsFailed");
                String Status = dataBean.optString("Status");

                //如果电器离线了
                if (IsFailed.equals("1")) {
                    electricBean.setIsFailed(Integer.parseInt("1"));
                    //通知该电器离线
                    Intent intent = new Intent();
                    intent.putExtra("electric_bean", electricBean);
                    intent.setAction("app_electric_offline");
                    intent.setPackage("com.calletor.solaiot");
                    MyApplication.getInstance().sendBroadcast(intent);
                }

                //根据电器状态展示按钮状态
                if ("0".equals(Status)) {
                    binding.fgRollerShutter.setVisibility(View.VISIBLE);
                } else if ("1".equals(Status)) {
                    binding.fgRollerShutter.setVisibility(View.GONE);
                }

            } else if (status.equals("0x01")) {
                showToastShort(msg);
            } else {
                // On any other failure, the offline broadcast is repeated only if the device is
                // already marked failed. msg is toasted either way.
                if (electricBean.getIsFailed() == Integer.parseInt("1")) {
                    //通知该电器离线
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
     * Static, holding the activity only weakly, so pending replies do not keep a finished screen
     * in memory.
     */
    public static class RollerShutterHandler extends Handler {

        public final WeakReference<RollerShutterActivity> rollerShutterActivityWeakReference;

        public RollerShutterHandler(Looper looper, RollerShutterActivity activity) {
            super(looper);
            rollerShutterActivityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            RollerShutterActivity activity = rollerShutterActivityWeakReference.get();
            // Once the activity has been collected, late replies are dropped.
            if (null == activity) {
                return;
            }
            if (msg.what == MSG_STATE) {
                activity.getEleventAck(msg.obj.toString());
            } else if (msg.what == MSG_CONTROL) {
                activity.getControlEleven(msg.obj.toString());
            }
        }
    }

    private void getControlEleven(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            String status = jsonObject.optString("status");
            String msg = jsonObject.optString("msg");

            if (status.equals("1")) {

                // A successful command while marked offline shows that the device is reachable
                // again.
                if (electricBean.getIsFailed() == Integer.parseInt("1")) {
                    //电器离线后控制命令执行成功，更新设备的连接状态
                    try {
                        HostPushBean deviceBean = new HostPushBean();
                        deviceBean.setStatus("5");
                        JSONObject object1 = new JSONObject();
                        object1.put("status", 5);
                        object1.put("eid", electricBean.getElectricId());
                        object1.put("devId", electricBean.getDevid());
                        deviceBean.setData(object1.toString());
                        //模拟主机端上报数据在线
                        EventBus.getDefault().post(deviceBean);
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
}
