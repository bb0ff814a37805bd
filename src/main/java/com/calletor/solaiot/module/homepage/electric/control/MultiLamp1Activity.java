/*
 * Shows and controls a one-channel lamp; the lamp view and every status read or write use only the
 * first entry of electricBean's status list. Cloud requests go through SendCmdToCloudUtil with a
 * Message taken from handler, and its what code picks the method that parses the reply on the main
 * thread: initial state fetch, toggle result or refresh query. A tap updates the view and the
 * cached status at once. Cloud replies and EventBus events (status 5 online or value, status 30
 * offline, renames, deletion, icon edits) then overwrite the cached data and redraw through
 * updateLampView. handler and lampImageIds are first set in initView, so the click handlers and
 * loadData rely on it having run.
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
import com.calletor.solaiot.bean.electric.ElectricStatusBean;
import com.calletor.solaiot.databinding.ActivityMultiLamp1Binding;
import com.calletor.solaiot.event.electric.DeleteElectricEvent;
import com.calletor.solaiot.module.homepage.electric.base.BaseElectricActivity;
import com.calletor.solaiot.module.homepage.electric.set.common.ElectricSetActivity;
import com.calletor.solaiot.utils.IconSourceUtil;
import com.calletor.solaiot.utils.MySpUtils;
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
 * 复合灯一路的详情界面
 */
public class MultiLamp1Activity extends BaseElectricActivity {

    /**
     * Inflated in setLayoutView; every other method reaches the views through it.
     */
    public ActivityMultiLamp1Binding binding;

    /**
     * 灯一路的图标
     */
    public int[] lampImageIds;

    /**
     * what code for the getEleState fetch in loadData; routed to parseElectricState.
     */
    public static final int MSG_GET_ELE_STATE = 0x11;

    /**
     * what code for getElectricState requests from the refresh button, and from loadData when the
     * stored switch-panel option is on; routed to handleStateQuery, which also stops the refresh
     * animation.
     */
    public static final int MSG_QUERY_STATE = 0x33;

    /**
     * what code for setOn and setOff requests; routed to handleSetResult.
     */
    public static final int MSG_SET_STATE = 0x22;

    /**
     * 处理云端返回结果的Handler
     */
    public LampMessageHandler handler;

    /**
     * Holds the activity through a WeakReference, so a queued reply does not keep a finished
     * activity in memory; if it has been collected, the message is dropped.
     */
    public static class LampMessageHandler extends Handler {
        public final WeakReference<MultiLamp1Activity> activityRef;

        public LampMessageHandler(Looper looper, MultiLamp1Activity activity) {
            super(looper);
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            MultiLamp1Activity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            // Each case calls toString on obj, so the reply must be stored in obj before the
            // message is delivered. Any other what code is ignored.
            switch (msg.what) {
                case MSG_GET_ELE_STATE:
                    activity.parseElectricState(msg.obj.toString());
                    break;
                case MSG_SET_STATE:
                    activity.handleSetResult(msg.obj.toString());
                    break;
                case MSG_QUERY_STATE:
                    activity.handleStateQuery(msg.obj.toString());
                    break;
            }
        }
    }

    @Override
    public View setLayoutView() {
        binding = ActivityMultiLamp1Binding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initListener() {
        bindRefreshClick();
        bindMoreClick();
        bindLampToggle();
        binding.layoutIntelligentLinkage.setOnClickListener(v -> showToastShort(getString(R.string.electrical_appliances_are_not_supported)));
    }

    public final void bindRefreshClick() {
        // throttleFirst lets only the first tap in each one-second window send a query.
        RxView.clicks(binding.title.toolbarSubtitleRefresh)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The animation runs until handleStateQuery clears it when the reply
                        // arrives, or until onDestroy.
                        binding.title.toolbarSubtitleRefresh.startAnimation(refreshAnimation);
                        Message message = handler.obtainMessage();
                        message.what = MSG_QUERY_STATE;
                        SendCmdToCloudUtil.getInstance().getElectricState(electricBean.getDevid(), message, electricBean.getElectricId());
                    }
                });
    }

    private void bindMoreClick() {
        RxView.clicks(binding.title.toolbarSubtitleMore)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        ElectricSetActivity.openActivity(MultiLamp1Activity.this, accountFamilyBean, roomBean, electricBean);
                    }
                });
    }

    /**
     * 点击灯的开关
     */
    public final void bindLampToggle() {
        // No throttle here, so each tap flips the cached status and sends its own command.
        RxView.clicks(binding.bgLamp)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Only 0 counts as off here, so a tap turns an off lamp on and turns any
                        // other value off.
                        int currentState = electricBean.getElectricStatusBeanList().get(0).getStatus();
                        if (currentState == 0) {
                            binding.bgLamp.setImageResource(R.drawable.bg_one_lamp_on);
                            // Index 0 of lampImageIds is the on icon and index 1 the off icon. The
                            // array is filled by updateLampView.
                            binding.imageLamp.setImageResource(lampImageIds[0]);
                            binding.imageLampSpot.setImageResource(R.drawable.ic_lamp_spot_on);
                            // The view and the cached status change before the command goes out.
                            // handleSetResult changes them back if the cloud reports a failure,
                            // otherwise the next tap toggles from this new value.
                            electricBean.getElectricStatusBeanList().get(0).setStatus(1);
                            Message message = handler.obtainMessage();
                            message.what = MSG_SET_STATE;
                            SendCmdToCloudUtil.getInstance().setOn(electricBean.getDevid(), message, electricBean.getElectricId());
                        } else {
                            binding.bgLamp.setImageResource(R.drawable.bg_one_lamp_off);
                            binding.imageLamp.setImageResource(lampImageIds[1]);
                            binding.imageLampSpot.setImageResource(R.drawable.ic_lamp_spot_off);
                            electricBean.getElectricStatusBeanList().get(0).setStatus(0);
                            Message message = handler.obtainMessage();
                            message.what = MSG_SET_STATE;
                            SendCmdToCloudUtil.getInstance().setOff(electricBean.getDevid(), message, electricBean.getElectricId());
                        }
                    }
                });
    }

    //解析返回的电器状态数据
    private void parseElectricState(String jsonString) {
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            String status = jsonObject.optString("status");
            String msg = jsonObject.optString("msg");
            JSONArray data = jsonObject.optJSONArray("data");
            if (status.equals("1")) {
                // A missing or empty data array ends parsing without any change.
                JSONObject jsonObjectChild = data == null ? null : data.optJSONObject(0);
                if (jsonObjectChild == null) {
                    return;
                }
                String isFailed = jsonObjectChild.optString("IsFailed");
                String mStatus = jsonObjectChild.optString("Status");
                // IsFailed "1" marks the bean failed and broadcasts it as offline. The Status
                // value below is still applied afterwards.
                if (isFailed.equals("1")) {
                    electricBean.setIsFailed(Integer.parseInt("1"));
                    Intent intent = new Intent();
                    intent.putExtra("electric_bean", electricBean);
                    intent.setAction("app_electric_offline");
                    // setPackage limits delivery to receivers in this app's package.
                    intent.setPackage("com.calletor.solaiot");
                    MyApplication.getInstance().sendBroadcast(intent);
                }
                //更新电器状态值
                electricBean.getElectricStatusBeanList().get(0).setStatus(Integer.parseInt(mStatus));
                updateLampView();
            } else if (status.equals("0x01")) {
                showToastShort(msg);
            } else {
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

    //解析发送命令后返回的数据
    private void handleSetResult(String jsonString) {
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            String status = jsonObject.optString("status");
            String msg = jsonObject.optString("msg");
            if (status.equals("1")) {
                //电器原为离线状态时，命令成功后推送一条HostPush通知其恢复在线
                if (electricBean.getIsFailed() == Integer.parseInt("1")) {
                    try {
                        HostPushBean hostPushBean = new HostPushBean();
                        hostPushBean.setStatus("5");
                        JSONObject item = new JSONObject();
                        item.put("status", 5);
                        item.put("eid", electricBean.getElectricId());
                        item.put("devId", electricBean.getDevid());
                        hostPushBean.setData(item.toString());
                        EventBus.getDefault().post(hostPushBean);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } else if (status.equals("0x01")) {
                // Both failure branches undo the optimistic toggle before showing the message.
                revertLampToggle();
                showToastShort(msg);
            } else {
                revertLampToggle();
                showToastShort(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //命令失败时恢复点击前的灯状态
    private void revertLampToggle() {
        ElectricStatusBean statusBean = electricBean.getElectricStatusBeanList().get(0);
        // Flips the cached value back. Example: a tap moved 0 to 1, the command failed, so 1
        // becomes 0 and updateLampView shows the lamp off again.
        statusBean.setStatus(statusBean.getStatus() == 0 ? 1 : 0);
        updateLampView();
    }

    //解析刷新电器状态返回的结果
    private void handleStateQuery(String jsonString) {
        // Cleared before parsing, so the spinner stops on every reply, even one that is not valid
        // JSON.
        binding.title.toolbarSubtitleRefresh.clearAnimation();
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            String status = jsonObject.optString("status");
            String msg = jsonObject.optString("msg");
            JSONArray data = jsonObject.optJSONArray("data");
            if (status.equals("1")) {
                // Every item writes the same first status, so the last item wins: data
                // [{"state":"1"},{"state":"0"}] leaves status 0.
                for (int i = 0; i < data.length(); i++) {
                    JSONObject item = data.optJSONObject(i);
                    String state = item.optString("state");
                    electricBean.getElectricStatusBeanList().get(0).setStatus(Integer.parseInt(state));
                }
                updateLampView();
            } else if (!status.equals("0x01") && electricBean.getIsFailed() == Integer.parseInt("1")) {
                Intent intent = new Intent();
                intent.putExtra("electric_bean", electricBean);
                intent.setAction("app_electric_offline");
                intent.setPackage("com.calletor.solaiot");
                MyApplication.getInstance().sendBroadcast(intent);
            }
            // Shown for every parsed reply, success included.
            showToastShort(msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbarTitle.setText(electricBean.getElectricName());
    }

    @Override
    public void initView() {
        super.initView();
        // Built on the main looper, so handleMessage and the parsers it calls run on the UI
        // thread. It must exist before updateLampView or any request obtains a message.
        handler = new LampMessageHandler(getMainLooper(), this);
        updateLampView();
    }

    //更新灯的状态
    private void updateLampView() {
        // Re-read on every call, so an icon change from modifyPositionAndIcon shows on the next
        // redraw.
        lampImageIds = IconSourceUtil.getElectricKeyImage(electricBean.getElectricStatusBeanList().get(0).getElectricIcon());
        binding.tvLampName.setText(electricBean.getElectricStatusBeanList().get(0).getSubElectricName());
        // Only exactly 1 is drawn as on; any other value, unlike the toggle's check, is drawn as
        // off.
        if (electricBean.getElectricStatusBeanList().get(0).getStatus() == 1) {
            binding.bgLamp.setImageResource(R.drawable.bg_one_lamp_on);
            binding.imageLamp.setImageResource(lampImageIds[0]);
            binding.imageLampSpot.setImageResource(R.drawable.ic_lamp_spot_on);
        } else {
            binding.bgLamp.setImageResource(R.drawable.bg_one_lamp_off);
            binding.imageLamp.setImageResource(lampImageIds[1]);
            binding.imageLampSpot.setImageResource(R.drawable.ic_lamp_spot_off);
        }
    }

    @Override
    public void loadData() {
        // The stored option selects both the request and the reply parser. Querying also routes
        // the result through handleStateQuery's animation clearing and toast.
        if (MySpUtils.getSwitchPanelToObtainStatus()) {
            Message message = handler.obtainMessage();
            message.what = MSG_QUERY_STATE;
            SendCmdToCloudUtil.getInstance().getElectricState(electricBean.getDevid(), message, electricBean.getElectricId());
        } else {
            Message message = handler.obtainMessage();
            message.what = MSG_GET_ELE_STATE;
            SendCmdToCloudUtil.getInstance().getEleState(electricBean.getDevid(), message, electricBean.getElectricId());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getHostPushBean(HostPushBean hostPushBean) {
        // Both push types act only when eid and devId both equal this bean's ids. Status 5 marks
        // the lamp online and may carry a new value. Status 30 marks it failed and broadcasts it
        // as offline.
        if (hostPushBean.getStatus().equals("5")) {
            try {
                JSONObject jsonObject = new JSONObject(hostPushBean.getData());
                String eid = jsonObject.optString("eid");
                String value = jsonObject.optString("value");
                String devId = jsonObject.optString("devId");
                if (eid.equals(electricBean.getElectricId()) && devId.equals(electricBean.getDevid())) {
                    electricBean.setIsFailed(Integer.parseInt("0"));
                    // An empty value, as in the push from handleSetResult, clears only the failed
                    // flag.
                    if (!TextUtils.isEmpty(value)) {
                        electricBean.getElectricStatusBeanList().get(0).setStatus(Integer.parseInt(value));
                        updateLampView();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (hostPushBean.getStatus().equals("30")) {
            try {
                JSONObject jsonObject = new JSONObject(hostPushBean.getData());
                String eid = jsonObject.optString("eid");
                String devId = jsonObject.optString("devId");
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void modifyElectricName(ElectricBean electricBean) {
        // Replaces the whole bean, so later commands and status reads use the received object, not
        // just its new name.
        if (this.electricBean.getAppElectricId() == electricBean.getAppElectricId()) {
            this.electricBean = electricBean;
            binding.title.toolbarTitle.setText(electricBean.getElectricName());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteElectric(DeleteElectricEvent event) {
        // Closes this screen when the deleted appliance has the same app id.
        if (this.electricBean.getAppElectricId() == event.getElectricBean().getAppElectricId()) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void modifyPositionAndIcon(ElectricStatusBean electricStatusBean) {
        // Copies the edited fields onto the first sub-status with the same id and stops there. The
        // view is redrawn even when nothing matched.
        for (ElectricStatusBean statusBean : electricBean.getElectricStatusBeanList()) {
            if (statusBean.getAppElectricStatusId() == electricStatusBean.getAppElectricStatusId()) {
                statusBean.setSubElectricName(electricStatusBean.getSubElectricName());
                statusBean.setAppFloorId(electricStatusBean.getAppFloorId());
                statusBean.setFloorName(electricStatusBean.getFloorName());
                statusBean.setAppRoomId(electricStatusBean.getAppRoomId());
                statusBean.setRoomName(electricStatusBean.getRoomName());
                statusBean.setElectricIcon(electricStatusBean.getElectricIcon());
                break;
            }
        }
        updateLampView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the refresh animation if no reply arrived before the screen was destroyed.
        binding.title.toolbarSubtitleRefresh.clearAnimation();
    }
}
