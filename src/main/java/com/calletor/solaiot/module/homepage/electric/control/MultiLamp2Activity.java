/*
 * Shows and switches a two-gang lamp whose two sub-lamps are entries 0 (left) and 1 (right) of
 * electricBean's status list. State queries and switch commands go out through SendCmdToCloudUtil,
 * each carrying a Message from the handler. Replies come back as JSON text in the message's obj,
 * and LampHandler routes them by their what code to one of three parsers. Those parsers, the click
 * handlers and the EventBus subscribers all write into the shared electricBean and call
 * refreshLamps to redraw. The handler is created in initView, and loadData and every click use it,
 * so they rely on initView having run first.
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
import com.calletor.solaiot.databinding.ActivityMultiLamp2Binding;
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
 * 双联灯控制
 */

public class MultiLamp2Activity extends BaseElectricActivity {
    /**
     * Inflated in setLayoutView; every view on this screen is reached through it.
     */
    public ActivityMultiLamp2Binding binding;
    /**
     * Two-element arrays from IconSourceUtil, filled by refreshLamps. Index 0 is drawn when a lamp
     * is on and index 1 when it is off. The click handlers read them, so refreshLamps must have
     * run before the first tap.
     */
    public int[] leftLampIcons, rightLampIcons;
    /**
     * Each what code chooses which parser handleMessage runs on the reply text, so a request must
     * use the code whose parser matches the format of its reply.
     */
    public static final int WHAT_ELECTRIC_STATE = 0x11;
    public static final int WHAT_SWITCH = 0x22;
    public static final int WHAT_STATE = 0x33;
    //最近一次点击切换的灯下标，命令失败时恢复；全开/全关为-1
    private int toggledLamp = -1;

    /**
     * The handler is static and holds the activity only weakly, so a reply still queued does not
     * keep a closed screen in memory.
     */
    public static class LampHandler extends Handler {

        public final WeakReference<MultiLamp2Activity> activityRef;

        public LampHandler(Looper looper, MultiLamp2Activity activity) {
            super(looper);
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            MultiLamp2Activity activity = activityRef.get();
            // Once the activity has been collected, the reply is dropped and nothing is redrawn.
            if (activity == null) return;
            // A message with any other what value is ignored.
            switch (msg.what) {
                case WHAT_ELECTRIC_STATE:
                    // msg.obj must be non-null here, because toString is called on it before
                    // parsing.
                    activity.handleMultiStateResponse(msg.obj.toString());
                    break;
                case WHAT_SWITCH:
                    activity.handleControlResponse(msg.obj.toString());
                    break;
                case WHAT_STATE:
                    activity.handleStateResponse(msg.obj.toString());
                    break;
            }
        }
    }

    public LampHandler handler;

    @Override
    public View setLayoutView() {
        binding = ActivityMultiLamp2Binding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(view -> finish());
        binding.title.toolbarTitle.setText(electricBean.getElectricName());
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initListener() {
        bindRefreshClick();
        bindMoreClick();
        bindLeftLampClick();
        bindRightLampClick();
        bindFullOpenClick();
        bindFullCloseClick();
        // Intelligent linkage is not offered for this appliance; tapping it only shows a toast.
        binding.layoutIntelligentLinkage.setOnClickListener(view -> showToastShort(getString(R.string.electrical_appliances_are_not_supported)));
    }

    @Override
    public void initView() {
        super.initView();
        // The handler is bound to the main looper, so every parser runs on the UI thread and can
        // touch views directly.
        handler = new LampHandler(getMainLooper(), this);
        // Draws the initial state and fills the icon arrays that the lamp taps read.
        refreshLamps();
    }

    @Override
    public void loadData() {
        // A stored preference picks the query. When it is false, getEleState replies in the
        // MultiElectrics format parsed by handleMultiStateResponse. When it is true,
        // getElectricState replies with a per-lamp data array parsed by handleStateResponse.
        if (!MySpUtils.getSwitchPanelToObtainStatus()) {
            Message message = handler.obtainMessage();
            message.what = WHAT_ELECTRIC_STATE;
            SendCmdToCloudUtil.getInstance().getEleState(electricBean.getDevid(), message,
                    electricBean.getElectricId());
        } else {
            Message message = handler.obtainMessage();
            message.what = WHAT_STATE;
            SendCmdToCloudUtil.getInstance().getElectricState(electricBean.getDevid(), message,
                    electricBean.getElectricId());
        }
    }

    private void bindRefreshClick() {
        // throttleFirst passes the first tap and ignores any further taps within the next second,
        // which limits repeated state queries.
        RxView.clicks(binding.title.toolbarSubtitleRefresh)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The spin is stopped in handleStateResponse, because this request uses
                        // WHAT_STATE.
                        binding.title.toolbarSubtitleRefresh.startAnimation(refreshAnimation);
                        Message message = handler.obtainMessage();
                        message.what = WHAT_STATE;
                        SendCmdToCloudUtil.getInstance().getElectricState(electricBean.getDevid(), message,
                                electricBean.getElectricId());
                    }
                });
    }

    /**
     * 多联设备状态轮询返回数据
     */
    private void handleMultiStateResponse(String messageData) {
        // Only status "1" is success. Status "0x01" only shows the message. Any other status is
        // treated as a gateway fault.
        try {
            JSONObject jsonObject = new JSONObject(messageData);
            String status = jsonObject.optString("status");
            String msg = jsonObject.optString("msg");
            JSONArray data = jsonObject.optJSONArray("data");
            if (!status.equals("1")) {
                if (status.equals("0x01")) {
                    showToastShort(msg);
                    return;
                }
                //网关断网
                //判断网关是否在线
                if (electricBean.getIsFailed() == Integer.parseInt("1")) {
                    Intent intent = new Intent();
                    intent.putExtra("electric_bean", electricBean);
                    intent.setAction("app_electric_offline");
                    // Setting the package limits delivery of the broadcast to receivers inside
                    // this app.
                    intent.setPackage("com.calletor.solaiot");
                    MyApplication.getInstance().sendBroadcast(intent);
                }
                showToastShort(msg);
                return;
            }
            // Only the first element of data is read. A missing or empty array returns without
            // redrawing.
            JSONObject jsonObject1 = data == null ? null : data.optJSONObject(0);
            if (jsonObject1 == null) {
                return;
            }
            String isFailed = jsonObject1.optString("IsFailed");
            JSONArray multiElectrics = jsonObject1.optJSONArray("MultiElectrics");
            //网关断网
            //判断网关是否在线
            if (isFailed.equals("1")) {
                electricBean.setIsFailed(Integer.parseInt("1"));
                Intent intent = new Intent();
                intent.putExtra("electric_bean", electricBean);
                intent.setAction("app_electric_offline");
                intent.setPackage("com.calletor.solaiot");
                MyApplication.getInstance().sendBroadcast(intent);
            }
            // The i-th MultiElectrics entry sets the i-th sub-lamp, so the reply must list the
            // lamps in the same order as the status list. A non-numeric Status throws
            // NumberFormatException, which the JSONException catch does not handle.
            for (int i = 0; i < multiElectrics.length(); i++) {
                JSONObject jsonObject2 = multiElectrics.optJSONObject(i);
                String status1 = jsonObject2.optString("Status");
                electricBean.getElectricStatusBeanList().get(i).setStatus(Integer.parseInt(status1));
            }
            refreshLamps();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 电器状态轮询返回数据
     */
    private void handleStateResponse(String messageData) {
        // Stops the refresh spin on every reply, whether it succeeded or failed.
        binding.title.toolbarSubtitleRefresh.clearAnimation();
        try {
            JSONObject jsonObject = new JSONObject(messageData);
            String status = jsonObject.optString("status");
            String msg = jsonObject.optString("msg");
            JSONArray data1 = jsonObject.optJSONArray("data");
            // Values map by position. For example, data [{"state":"1"},{"state":"0"}] sets the
            // left lamp on and the right lamp off, and then redraws.
            if (status.equals("1")) {
                for (int i = 0; i < data1.length(); i++) {
                    JSONObject jsonObject1 = data1.optJSONObject(i);
                    String s = jsonObject1.optString("state");
                    electricBean.getElectricStatusBeanList().get(i).setStatus(Integer.parseInt(s));
                }
                refreshLamps();
            } else if (!status.equals("0x01")) {
                //网关断网
                //判断网关是否在线
                if (electricBean.getIsFailed() == Integer.parseInt("1")) {
                    Intent intent = new Intent();
                    intent.putExtra("electric_bean", electricBean);
                    intent.setAction("app_electric_offline");
                    intent.setPackage("com.calletor.solaiot");
                    MyApplication.getInstance().sendBroadcast(intent);
                }
            }
            // The message is shown as a toast in every outcome, including success and "0x01".
            showToastShort(msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Redraws both lamps from the bean. The status list must hold at least two entries. Only a
     * status of exactly 1 is drawn as on, so a status of 2 is drawn as off.
     */
    private void refreshLamps() {
        leftLampIcons = IconSourceUtil.getElectricKeyImage(electricBean.getElectricStatusBeanList().get(0).getElectricIcon());
        rightLampIcons = IconSourceUtil.getElectricKeyImage(electricBean.getElectricStatusBeanList().get(1).getElectricIcon());
        binding.tvLeftLampName.setText(electricBean.getElectricStatusBeanList().get(0).getSubElectricName());
        binding.tvRightLampName.setText(electricBean.getElectricStatusBeanList().get(1).getSubElectricName());
        if (electricBean.getElectricStatusBeanList().get(0).getStatus() == 1) {
            binding.bgLeftLamp.setImageResource(R.drawable.bg_two_lamp_left_on);
            binding.imageLeftLamp.setImageResource(leftLampIcons[0]);
            binding.imageLeftLampSpot.setImageResource(R.drawable.ic_lamp_spot_on);
        } else {
            binding.bgLeftLamp.setImageResource(R.drawable.bg_two_lamp_left_off);
            binding.imageLeftLamp.setImageResource(leftLampIcons[1]);
            binding.imageLeftLampSpot.setImageResource(R.drawable.ic_lamp_spot_off);
        }
        if (electricBean.getElectricStatusBeanList().get(1).getStatus() == 1) {
            binding.bgRightLamp.setImageResource(R.drawable.bg_two_lamp_right_on);
            binding.imageRightLamp.setImageResource(rightLampIcons[0]);
            binding.imageRightLampSpot.setImageResource(R.drawable.ic_lamp_spot_on);

        } else {
            binding.bgRightLamp.setImageResource(R.drawable.bg_two_lamp_right_off);
            binding.imageRightLamp.setImageResource(rightLampIcons[1]);
            binding.imageRightLampSpot.setImageResource(R.drawable.ic_lamp_spot_off);
        }
    }

    private void bindMoreClick() {
        RxView.clicks(binding.title.toolbarSubtitleMore)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Opens the settings screen with the family, room and appliance held by
                        // the base class.
                        ElectricSetActivity.openActivity(MultiLamp2Activity.this, accountFamilyBean, roomBean,
                                electricBean);
                    }
                });
    }

    public final void bindLeftLampClick() {
        RxView.clicks(binding.bgLeftLamp).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Optimistic toggle: the images and the local status flip before the command is
                // sent. Only a status of 0 counts as off here, so any other value switches the
                // lamp off. A failed reply flips the lamp back in handleControlResponse.
                toggledLamp = 0;
                if (electricBean.getElectricStatusBeanList().get(0).getStatus() == 0) {
                    binding.bgLeftLamp.setImageResource(R.drawable.bg_two_lamp_left_on);
                    binding.imageLeftLamp.setImageResource(leftLampIcons[0]);
                    binding.imageLeftLampSpot.setImageResource(R.drawable.ic_lamp_spot_on);
                    electricBean.getElectricStatusBeanList().get(0).setStatus(1);
                    Message message = handler.obtainMessage();
                    message.what = WHAT_SWITCH;
                    // The sub-lamp's ZigBee port tells the command which gang of the device to
                    // switch.
                    SendCmdToCloudUtil.getInstance().setSwitchOn(electricBean.getDevid(), message,
                            electricBean.getElectricId(), electricBean.getElectricStatusBeanList().get(0).getZigBeePort());
                } else {
                    binding.bgLeftLamp.setImageResource(R.drawable.bg_two_lamp_left_off);
                    binding.imageLeftLamp.setImageResource(leftLampIcons[1]);
                    binding.imageLeftLampSpot.setImageResource(R.drawable.ic_lamp_spot_off);
                    electricBean.getElectricStatusBeanList().get(0).setStatus(0);
                    Message message = handler.obtainMessage();
                    message.what = WHAT_SWITCH;
                    SendCmdToCloudUtil.getInstance().setSwitchOff(electricBean.getDevid(), message,
                            electricBean.getElectricId(), electricBean.getElectricStatusBeanList().get(0).getZigBeePort());
                }
            }
        });
    }

    public final void bindRightLampClick() {
        RxView.clicks(binding.bgRightLamp).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Records the right lamp as the last toggled one, so that a failed reply flips
                // index 1 back.
                toggledLamp = 1;
                if (electricBean.getElectricStatusBeanList().get(1).getStatus() == 0) {
                    binding.bgRightLamp.setImageResource(R.drawable.bg_two_lamp_right_on);
                    binding.imageRightLamp.setImageResource(rightLampIcons[0]);
                    binding.imageRightLampSpot.setImageResource(R.drawable.ic_lamp_spot_on);
                    electricBean.getElectricStatusBeanList().get(1).setStatus(1);
                    Message message = handler.obtainMessage();
                    message.what = WHAT_SWITCH;
                    SendCmdToCloudUtil.getInstance().setSwitchOn(electricBean.getDevid(), message,
                            electricBean.getElectricId(), electricBean.getElectricStatusBeanList().get(1).getZigBeePort());
                } else {
                    binding.bgRightLamp.setImageResource(R.drawable.bg_two_lamp_right_off);
                    binding.imageRightLamp.setImageResource(rightLampIcons[1]);
                    binding.imageRightLampSpot.setImageResource(R.drawable.ic_lamp_spot_off);
                    electricBean.getElectricStatusBeanList().get(1).setStatus(0);
                    Message message = handler.obtainMessage();
                    message.what = WHAT_SWITCH;
                    SendCmdToCloudUtil.getInstance().setSwitchOff(electricBean.getDevid(), message,
                            electricBean.getElectricId(), electricBean.getElectricStatusBeanList().get(1).getZigBeePort());
                }
            }
        });
    }

    public final void bindFullOpenClick() {
        RxView.clicks(binding.layoutFullOpen).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The value -1 means a failed reply flips nothing back. All-on changes neither the
                // local statuses nor the images, so the lamps redraw only on a later state reply
                // or host push.
                toggledLamp = -1;
                Message message = handler.obtainMessage();
                message.what = WHAT_SWITCH;
                SendCmdToCloudUtil.getInstance().setFullOpen(electricBean.getDevid(), message,
                        electricBean.getElectricId());
            }
        });
    }

    public final void bindFullCloseClick() {
        RxView.clicks(binding.layoutFullClose).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Works like all-on: nothing local is changed, so there is nothing to undo on
                // failure.
                toggledLamp = -1;
                Message message = handler.obtainMessage();
                message.what = WHAT_SWITCH;
                SendCmdToCloudUtil.getInstance().setFullClose(electricBean.getDevid(), message,
                        electricBean.getElectricId());
            }
        });
    }

    /**
     * A non-success reply shows its message and flips back the lamp the last tap toggled.
     */
    private void handleControlResponse(String messageData) {
        try {
            JSONObject jsonObject = new JSONObject(messageData);
            String status = jsonObject.optString("status");
            String msg = jsonObject.optString("msg");
            if (!status.equals("1")) {
                if (toggledLamp >= 0) {
                    ElectricStatusBean statusBean = electricBean.getElectricStatusBeanList().get(toggledLamp);
                    // Undoes the optimistic flip. For example, the left lamp was 0, the tap set it
                    // to 1, and the failure sets it back to 0 and redraws.
                    statusBean.setStatus(statusBean.getStatus() == 0 ? 1 : 0);
                    refreshLamps();
                }
                showToastShort(msg);
            } else {
                //用户控制 唤醒 失效设备
                if (electricBean.getIsFailed() == Integer.parseInt("1")) {
                    //将用户控制唤醒失效设备作为推送事件发出
                    try {
                        HostPushBean hostPushBean = new HostPushBean();
                        hostPushBean.setStatus("5");
                        JSONObject object = new JSONObject();
                        object.put("status", 5);
                        object.put("eid", electricBean.getElectricId());
                        object.put("devId", electricBean.getDevid());
                        hostPushBean.setData(object.toString());
                        EventBus.getDefault().post(hostPushBean);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the refresh spin if a query was still pending when the screen closed.
        binding.title.toolbarSubtitleRefresh.clearAnimation();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void modifyElectricName(ElectricBean electricBeanTemp) {
        // Matches on appElectricId and replaces the whole bean with the posted one, so the status
        // list is read from that object from now on.
        if (electricBean.getAppElectricId() == electricBeanTemp.getAppElectricId()) {
            electricBean = electricBeanTemp;
            binding.title.toolbarTitle.setText(electricBeanTemp.getElectricName());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void modifyPositionAndIcon(ElectricStatusBean electricStatusBeanTemp) {
        // Updates only the first sub-lamp with the same appElectricStatusId. Both lamps are
        // redrawn even when none matches.
        for (final ElectricStatusBean electricStatusBean : electricBean.getElectricStatusBeanList()) {
            if (electricStatusBean.getAppElectricStatusId() == electricStatusBeanTemp.getAppElectricStatusId()) {
                electricStatusBean.setSubElectricName(electricStatusBeanTemp.getSubElectricName());
                electricStatusBean.setAppFloorId(electricStatusBeanTemp.getAppFloorId());
                electricStatusBean.setFloorName(electricStatusBeanTemp.getFloorName());
                electricStatusBean.setAppRoomId(electricStatusBeanTemp.getAppRoomId());
                electricStatusBean.setRoomName(electricStatusBeanTemp.getRoomName());
                electricStatusBean.setElectricIcon(electricStatusBeanTemp.getElectricIcon());
                break;
            }
        }
        refreshLamps();
    }

    /**
     * 删除电器
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteElectric(DeleteElectricEvent deleteElectricEvent) {
        // Closes this screen only when the deleted appliance is the one shown.
        if (electricBean.getAppElectricId() == deleteElectricEvent.getElectricBean().getAppElectricId()) {
            finish();
        }
    }

    /**
     * 主机推送：设备状态变化（5）与设备离线（30）
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getHostPushBean(HostPushBean hostPushBean) {
        // For status 5, bit is 1-based: "1" sets index 0 (left) and "2" sets index 1 (right).
        if (hostPushBean.getStatus().equals("5")) {
            try {
                JSONObject object = new JSONObject(hostPushBean.getData());
                String eid = object.optString("eid");
                String bit = object.optString("bit");
                String value = object.optString("value");
                String devId = object.optString("devId");
                // Both the appliance id and the device id must match, so pushes for other
                // appliances are ignored.
                if (eid.equals(electricBean.getElectricId()) && devId.equals(electricBean.getDevid())) {
                    // Any matching status 5 push marks the device reachable again, even one with
                    // no value.
                    electricBean.setIsFailed(Integer.parseInt("0"));
                    // An empty value only clears the failed flag and leaves the lamps as drawn.
                    if (!TextUtils.isEmpty(value)) {
                        electricBean.getElectricStatusBeanList().get(Integer.parseInt(bit) - 1).setStatus(Integer.parseInt(value));
                        refreshLamps();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (hostPushBean.getStatus().equals("30")) {
            try {
                JSONObject object = new JSONObject(hostPushBean.getData());
                String eid = object.optString("eid");
                String devId = object.optString("devId");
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
}
