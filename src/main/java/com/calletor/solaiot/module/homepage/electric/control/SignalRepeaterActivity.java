/*
 * Shows a signal repeater device, which has no control buttons: the screen queries the device
 * state on load and offers a settings entry. EventBus subscribers handle rename and delete events.
 * loadData sends the state query with a Message from SignalRepeaterHandler, whose handleMessage
 * passes the reply JSON to getEleventAck on the main looper. That method only tracks whether the
 * device is offline: it updates electricBean's failed flag and announces offline state through a
 * broadcast limited to the app's own package, or shows the server's message as a toast.
 */
package com.calletor.solaiot.module.homepage.electric.control;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.databinding.ActivitySignalRepeaterBinding;
import com.calletor.solaiot.event.electric.DeleteElectricEvent;
import com.calletor.solaiot.module.homepage.electric.base.BaseElectricActivity;
import com.calletor.solaiot.module.homepage.electric.set.common.ElectricSetActivity;
import com.calletor.solaiot.utils.SendCmdToCloudUtil;
import com.calletor.solasdk.model.HostPushBean;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 信号放大器的控制界面
 */
public class SignalRepeaterActivity extends BaseElectricActivity {

    /**
     * The only message type this screen's handler acts on. Any other what value is ignored.
     */
    public static final int MSG_STATE = 0x33;
    public ActivitySignalRepeaterBinding binding;//控件集合
    /**
     * Created in initView. loadData calls obtainMessage on it, so it relies on initView having run
     * first.
     */
    public SignalRepeaterHandler handler;

    @Override
    public View setLayoutView() {
        binding = ActivitySignalRepeaterBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initListener() {
        initSettingClick();
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(view -> finish());
        binding.title.toolbarTitle.setText(electricBean.getElectricName());
    }

    @Override
    public void initStatusBar() {
        // Sets light status bar icons and sizes statusBarView to the status bar height.
        ImmersionBar.with(this).statusBarDarkFont(false).init();
        ImmersionBar.setStatusBarView(this, binding.statusBarView);
    }


    @Override
    public void loadData() {
        Message msgGetState = handler.obtainMessage();
        msgGetState.what = MSG_STATE;
        SendCmdToCloudUtil.getInstance().getEleState(electricBean.getDevid(), msgGetState, electricBean.getElectricId());
    }

    @Override
    public void initView() {
        super.initView();
        // Bound to the main looper so that the reply handler can show toasts and touch views
        // directly.
        handler = new SignalRepeaterHandler(getMainLooper(), this);
    }

    /**
     * 进入设置界面
     */
    private void initSettingClick() {
        // throttleFirst passes the first click and drops further clicks for one second, so only
        // one settings screen opens.
        RxView.clicks(binding.title.toolbarSubtitle).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                ElectricSetActivity.openActivity(SignalRepeaterActivity.this, accountFamilyBean, roomBean, electricBean);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteElectric(DeleteElectricEvent event) {
        // Only a delete event for this device's app id closes the screen. Events for other devices
        // are ignored.
        if (electricBean.getAppElectricId() == event.getElectricBean().getAppElectricId()) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getHostPushBean(HostPushBean bean) {

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void modifyElectricName(ElectricBean bean) {
        // Only a bean with this screen's app id replaces electricBean and updates the title.
        if (electricBean.getAppElectricId() == bean.getAppElectricId()) {
            this.electricBean = bean;
            binding.title.toolbarTitle.setText(electricBean.getElectricName());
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


                // A missing or empty data array yields null, and the method returns silently.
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
     * Static and holding the activity weakly, so a pending reply does not keep a finished screen
     * alive.
     */
    public static class SignalRepeaterHandler extends Handler {

        public final WeakReference<SignalRepeaterActivity> signalRepeaterActivityWeakReference;

        public SignalRepeaterHandler(Looper looper, SignalRepeaterActivity activity) {
            super(looper);
            signalRepeaterActivityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            SignalRepeaterActivity activity = signalRepeaterActivityWeakReference.get();
            // Once the activity has been collected, the reply is dropped.
            if (null == activity) {
                return;
            }
            if (msg.what == MSG_STATE) {
                activity.getEleventAck(msg.obj.toString());
            }
        }
    }
}
