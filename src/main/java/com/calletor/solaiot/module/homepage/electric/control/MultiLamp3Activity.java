/*
 * Shows and drives a three-lamp switch whose left, middle and right lamps are the first three
 * entries of the appliance's status list. Tapping a lamp flips its local status and images at once
 * and sends an on or off command, while full-open and full-close send one command for all lamps.
 * Every cloud request carries a Message from LampHandler, whose what code routes the reply, read
 * through obj.toString() as JSON, on the main looper to one of three parsers that update statuses,
 * redraw through refreshLampViews, toast, or broadcast an offline notice. EventBus subscribers
 * apply pushed lamp states, offline pushes, renames, icon edits and deletions. toggledLamp is
 * shared between the tap handlers and parseControlResult so that a failed single-lamp command can
 * undo its flip.
 */
package com.calletor.solaiot.module.homepage.electric.control;

import android.annotation.SuppressLint;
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
import com.calletor.solaiot.databinding.ActivityMultiLamp3Binding;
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

public class MultiLamp3Activity extends BaseElectricActivity {

    /**
     * These what codes choose which parser handles a reply, so they only need to differ from one
     * another.
     */
    public static final int GET_ELE_STATE_WHAT = 17;
    public static final int CONTROL_WHAT = 34;
    public static final int GET_ELECTRIC_STATE_WHAT = 51;
    //最近一次点击切换的灯下标，命令失败时恢复；全开/全关为-1
    private int toggledLamp = -1;

    /**
     * Icon pairs for each lamp, filled by refreshLampViews: index 0 is drawn when the lamp is on
     * and index 1 when it is off. The tap handlers read them, so refreshLampViews must have run
     * before the first tap.
     */
    public int[] leftLampImages;
    public int[] midLampImages;
    public int[] rightLampImages;

    /**
     * Created in initView; loadData and every click consumer call obtainMessage on it, so none of
     * them may run before initView.
     */
    public LampHandler handler;


    /**
     * Because the activity is held only weakly, queued replies do not keep a finished activity
     * reachable. A reply that arrives after the activity has been collected is dropped.
     */
    public static class LampHandler extends Handler {
        public final WeakReference<MultiLamp3Activity> activityRef;

        public LampHandler(Looper looper, MultiLamp3Activity activity) {
            super(looper);
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            MultiLamp3Activity activity = activityRef.get();
            if (activity == null) return;
            // Each case passes msg.obj as text, so any request sent with one of these codes must
            // come back with its JSON reply in obj.
            switch (msg.what) {
                case GET_ELECTRIC_STATE_WHAT:
                    activity.parseStateResult(msg.obj.toString());
                    break;

                case CONTROL_WHAT:
                    activity.parseControlResult(msg.obj.toString());
                    break;

                case GET_ELE_STATE_WHAT:
                    activity.parseEleStateResult(msg.obj.toString());
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Set by setLayoutView, and every view access in this class goes through it, so it has to be
     * inflated before anything else touches views.
     */
    public ActivityMultiLamp3Binding binding;


    @Override
    public View setLayoutView() {
        binding = ActivityMultiLamp3Binding.inflate(getLayoutInflater());
        return binding.getRoot();
    }


    @SuppressLint("CheckResult")
    private void bindRefresh() {
        // throttleFirst ignores any refresh tap that comes within one second of an accepted one.
        // The spin started here is stopped by parseStateResult when the reply arrives.
        RxView
                .clicks(binding.title.toolbarSubtitleRefresh)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        binding.title.toolbarSubtitleRefresh.startAnimation(refreshAnimation);
                        Message message = handler.obtainMessage();
                        message.what = GET_ELECTRIC_STATE_WHAT;
                        SendCmdToCloudUtil.getInstance().getElectricState(electricBean.getDevid(), message, electricBean.getElectricId());
                    }
                });
    }

    /**
     * Parses a reply of the form status, msg and data[].state, where data[i] maps to status-list
     * entry i, so the list needs at least as many entries as data has. It handles replies to the
     * refresh button and to loadData when the switch-panel preference is on.
     */
    private void parseStateResult(String json) {
        // Stops the refresh spin on every reply, success or not. A reply that came from loadData
        // without a tap clears nothing.
        binding.title.toolbarSubtitleRefresh.clearAnimation();
        try {
            JSONObject jsonObject = new JSONObject(json);
            String status = jsonObject.optString("status");
            String msg = jsonObject.optString("msg");
            JSONArray jsonArray = jsonObject.optJSONArray("data");
            // For example, status "1" with data [{"state":"1"},{"state":"0"},{"state":"1"}] sets
            // left on, middle off and right on, and then redraws all three lamps.
            if (status.equals("1")) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject2 = jsonArray.optJSONObject(i);
                    String true_state = jsonObject2.optString("state");
                    electricBean.getElectricStatusBeanList().get(i).setStatus(Integer.parseInt(true_state));
                }
                refreshLampViews();
            } else {
                // A failure with status "0x01" only shows the message. Any other failure also
                // broadcasts the offline notice, but only while isFailed is 1.
                if (!status.equals("0x01")) {
                    if (electricBean.getIsFailed() == Integer.parseInt("1")) {
                        Intent intent = new Intent();
                        intent.putExtra("electric_bean", electricBean);
                        intent.setAction("app_electric_offline");
                        intent.setPackage("com.calletor.solaiot");
                        MyApplication.getInstance().sendBroadcast(intent);
                    }
                }
            }
            // Runs for success and failure alike, so every parsed state reply shows its msg.
            showToastShort(msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles replies to single-lamp and full-open/close commands. On success statuses are left as
     * they are, because the tap handlers already set them. On failure the last single-lamp flip is
     * undone and the message is shown.
     */
    private void parseControlResult(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            String status = jsonObject.optString("status");
            String msg = jsonObject.optString("msg");
            if (status.equals("1")) {
                // If the appliance is still marked failed, the success is re-posted as a status
                // "5" push. getHostPushBean handles such a bean by setting isFailed back to 0, and
                // because no "value" key is set it leaves every lamp status alone.
                if (electricBean.getIsFailed() == Integer.parseInt("1")) {
                    try {
                        HostPushBean pushBean = new HostPushBean();
                        pushBean.setStatus("5");
                        JSONObject data = new JSONObject();
                        data.put("status", 5);
                        data.put("eid", electricBean.getElectricId());
                        data.put("devId", electricBean.getDevid());
                        pushBean.setData(data.toString());
                        EventBus.getDefault().post(pushBean);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // toggledLamp is -1 after full-open or full-close, so those failures revert
                // nothing. Those commands never changed local status before sending, so there is
                // nothing to undo.
                if (toggledLamp >= 0) {
                    ElectricStatusBean statusBean = electricBean.getElectricStatusBeanList().get(toggledLamp);
                    // For example, tapping the left lamp while it is off sets status 1. A failed
                    // reply then reads 1, writes 0 back and redraws the lamp as off.
                    statusBean.setStatus(statusBean.getStatus() == 0 ? 1 : 0);
                    refreshLampViews();
                }
                showToastShort(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses replies to getEleState, used by loadData when the switch-panel preference is off. The
     * lamp states sit under data[0].MultiElectrics[i].Status, and the offline flag sits under
     * data[0].IsFailed.
     */
    private void parseEleStateResult(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            String status = jsonObject.optString("status");
            String msg = jsonObject.optString("msg");
            JSONArray jsonArray = jsonObject.optJSONArray("data");
            if (status.equals("1")) {
                // A success whose data is missing or empty returns here without a redraw or a
                // toast.
                JSONObject jsonObject2 = jsonArray == null ? null : jsonArray.optJSONObject(0);
                if (jsonObject2 == null) {
                    return;
                }
                String isFailed = jsonObject2.optString("IsFailed");
                JSONArray multiElectrics = jsonObject2.optJSONArray("MultiElectrics");
                // A pushed IsFailed of "1" marks the bean failed and broadcasts the offline
                // notice. Any other value leaves isFailed unchanged, so this path never clears it.
                if (isFailed.equals("1")) {
                    electricBean.setIsFailed(Integer.parseInt("1"));
                    Intent intent = new Intent();
                    intent.putExtra("electric_bean", electricBean);
                    intent.setAction("app_electric_offline");
                    intent.setPackage("com.calletor.solaiot");
                    MyApplication.getInstance().sendBroadcast(intent);
                }
                // MultiElectrics[i] maps to status-list entry i, as data[i] does in
                // parseStateResult. A success here shows no toast.
                for (int i = 0; i < multiElectrics.length(); i++) {
                    JSONObject jsonObject1 = multiElectrics.optJSONObject(i);
                    String s = jsonObject1.optString("Status");
                    electricBean.getElectricStatusBeanList().get(i).setStatus(Integer.parseInt(s));
                }
                refreshLampViews();
            } else {
                // The failure branches match parseStateResult's: "0x01" only shows the message,
                // while other codes also broadcast offline when isFailed is 1.
                if (status.equals("0x01")) {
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
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds all three lamps from the status list, reading entries 0, 1 and 2 without checking
     * the list's size. It reloads each icon pair so that icon changes from modifyPositionAndIcon
     * take effect. Only a status of exactly 1 draws a lamp as on, and any other value draws it as
     * off.
     */
    private void refreshLampViews() {
        leftLampImages = IconSourceUtil.getElectricKeyImage(electricBean.getElectricStatusBeanList().get(0).getElectricIcon());
        midLampImages = IconSourceUtil.getElectricKeyImage(electricBean.getElectricStatusBeanList().get(1).getElectricIcon());
        rightLampImages = IconSourceUtil.getElectricKeyImage(electricBean.getElectricStatusBeanList().get(2).getElectricIcon());
        binding.tvLeftLampName.setText(electricBean.getElectricStatusBeanList().get(0).getSubElectricName());
        binding.tvMidLampName.setText(electricBean.getElectricStatusBeanList().get(1).getSubElectricName());
        binding.tvRightLampName.setText(electricBean.getElectricStatusBeanList().get(2).getSubElectricName());

        // Each lamp sets three images together: a position-specific background, its icon from the
        // pair, and a shared spot drawable.
        if (electricBean.getElectricStatusBeanList().get(0).getStatus() == 1) {
            binding.bgLeftLamp.setImageResource(R.drawable.bg_three_lamp_left_on);
            binding.imageLeftLamp.setImageResource(leftLampImages[0]);
            binding.imageLeftLampSpot.setImageResource(R.drawable.ic_lamp_spot_on);
        } else {
            binding.bgLeftLamp.setImageResource(R.drawable.bg_three_lamp_left_off);
            binding.imageLeftLamp.setImageResource(leftLampImages[1]);
            binding.imageLeftLampSpot.setImageResource(R.drawable.ic_lamp_spot_off);
        }


        if (electricBean.getElectricStatusBeanList().get(1).getStatus() == 1) {
            binding.bgMidLamp.setImageResource(R.drawable.bg_three_lamp_mid_on);
            binding.imageMidLamp.setImageResource(midLampImages[0]);
            binding.imageMidLampSpot.setImageResource(R.drawable.ic_lamp_spot_on);
        } else {
            binding.bgMidLamp.setImageResource(R.drawable.bg_three_lamp_mid_off);
            binding.imageMidLamp.setImageResource(midLampImages[1]);
            binding.imageMidLampSpot.setImageResource(R.drawable.ic_lamp_spot_off);
        }

        if (electricBean.getElectricStatusBeanList().get(2).getStatus() == 1) {
            binding.bgRightLamp.setImageResource(R.drawable.bg_three_lamp_right_on);
            binding.imageRightLamp.setImageResource(rightLampImages[0]);
            binding.imageRightLampSpot.setImageResource(R.drawable.ic_lamp_spot_on);
        } else {
            binding.bgRightLamp.setImageResource(R.drawable.bg_three_lamp_right_off);
            binding.imageRightLamp.setImageResource(rightLampImages[1]);
            binding.imageRightLampSpot.setImageResource(R.drawable.ic_lamp_spot_off);
        }
    }

    /**
     * Toggles status entry 0 and addresses the lamp by that entry's ZigBee port within the
     * appliance. Lamp taps are not throttled, so every tap sends a command.
     */
    @SuppressLint("CheckResult")
    private void bindLeftLamp() {
        RxView
                .clicks(binding.bgLeftLamp)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The view and local status flip before the command is sent, and a
                        // failed control result flips them back. Status 0 turns the lamp on, and
                        // any other value, not just 1, sends off.
                        toggledLamp = 0;
                        if (electricBean.getElectricStatusBeanList().get(0).getStatus() == 0) {
                            binding.bgLeftLamp.setImageResource(R.drawable.bg_three_lamp_left_on);
                            binding.imageLeftLamp.setImageResource(leftLampImages[0]);
                            binding.imageLeftLampSpot.setImageResource(R.drawable.ic_lamp_spot_on);

                            // The status is written before the command is sent, so a second tap
                            // before the reply sends the opposite command and moves toggledLamp to
                            // this latest flip.
                            electricBean.getElectricStatusBeanList().get(0).setStatus(1);
                            Message message = handler.obtainMessage();
                            message.what = CONTROL_WHAT;
                            SendCmdToCloudUtil.getInstance().setSwitchOn(electricBean.getDevid(),
                                    message, electricBean.getElectricId(), electricBean.getElectricStatusBeanList().get(0).getZigBeePort());
                        } else {
                            binding.bgLeftLamp.setImageResource(R.drawable.bg_three_lamp_left_off);
                            binding.imageLeftLamp.setImageResource(leftLampImages[1]);
                            binding.imageLeftLampSpot.setImageResource(R.drawable.ic_lamp_spot_off);

                            electricBean.getElectricStatusBeanList().get(0).setStatus(0);
                            Message message = handler.obtainMessage();
                            message.what = CONTROL_WHAT;
                            SendCmdToCloudUtil.getInstance().setSwitchOff(electricBean.getDevid(),
                                    message, electricBean.getElectricId(), electricBean.getElectricStatusBeanList().get(0).getZigBeePort());
                        }
                    }
                });
    }


    /**
     * Works like bindLeftLamp, but on status entry 1 and the middle images, with toggledLamp set
     * to 1.
     */
    public final void bindMidLamp() {
        RxView
                .clicks(binding.bgMidLamp)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        toggledLamp = 1;
                        if (electricBean.getElectricStatusBeanList().get(1).getStatus() == 0) {
                            binding.bgMidLamp.setImageResource(R.drawable.bg_three_lamp_mid_on);
                            binding.imageMidLamp.setImageResource(midLampImages[0]);
                            binding.imageMidLampSpot.setImageResource(R.drawable.ic_lamp_spot_on);

                            electricBean.getElectricStatusBeanList().get(1).setStatus(1);
                            Message message = handler.obtainMessage();
                            message.what = CONTROL_WHAT;
                            SendCmdToCloudUtil.getInstance().setSwitchOn(electricBean.getDevid(),
                                    message, electricBean.getElectricId(), electricBean.getElectricStatusBeanList().get(1).getZigBeePort());
                        } else {
                            binding.bgMidLamp.setImageResource(R.drawable.bg_three_lamp_mid_off);
                            binding.imageMidLamp.setImageResource(midLampImages[1]);
                            binding.imageMidLampSpot.setImageResource(R.drawable.ic_lamp_spot_off);

                            electricBean.getElectricStatusBeanList().get(1).setStatus(0);
                            Message message = handler.obtainMessage();
                            message.what = CONTROL_WHAT;
                            SendCmdToCloudUtil.getInstance().setSwitchOff(electricBean.getDevid(),
                                    message, electricBean.getElectricId(), electricBean.getElectricStatusBeanList().get(1).getZigBeePort());
                        }
                    }
                });
    }

    /**
     * Works like bindLeftLamp, but on status entry 2 and the right images, with toggledLamp set to
     * 2.
     */
    @SuppressLint("CheckResult")
    private void bindRightLamp() {
        RxView
                .clicks(binding.bgRightLamp)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        toggledLamp = 2;
                        if (electricBean.getElectricStatusBeanList().get(2).getStatus() == 0) {
                            binding.bgRightLamp.setImageResource(R.drawable.bg_three_lamp_right_on);
                            binding.imageRightLamp.setImageResource(rightLampImages[0]);
                            binding.imageRightLampSpot.setImageResource(R.drawable.ic_lamp_spot_on);

                            electricBean.getElectricStatusBeanList().get(2).setStatus(1);
                            Message message = handler.obtainMessage();
                            message.what = CONTROL_WHAT;
                            SendCmdToCloudUtil.getInstance().setSwitchOn(electricBean.getDevid(),
                                    message, electricBean.getElectricId(), electricBean.getElectricStatusBeanList().get(2).getZigBeePort());
                        } else {
                            binding.bgRightLamp.setImageResource(R.drawable.bg_three_lamp_right_off);
                            binding.imageRightLamp.setImageResource(rightLampImages[1]);
                            binding.imageRightLampSpot.setImageResource(R.drawable.ic_lamp_spot_off);

                            electricBean.getElectricStatusBeanList().get(2).setStatus(0);
                            Message message = handler.obtainMessage();
                            message.what = CONTROL_WHAT;
                            SendCmdToCloudUtil.getInstance().setSwitchOff(electricBean.getDevid(),
                                    message, electricBean.getElectricId(), electricBean.getElectricStatusBeanList().get(2).getZigBeePort());
                        }
                    }
                });
    }


    /**
     * Opens the settings screen with the family, room and appliance beans, and throttles taps to
     * one per second. Edits made there come back through the EventBus subscribers below.
     */
    private void bindMore() {
        RxView
                .clicks(binding.title.toolbarSubtitleMore)
                .throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        ElectricSetActivity.openActivity(MultiLamp3Activity.this, accountFamilyBean, roomBean, electricBean);
                    }
                });
    }

    /**
     * Sends a single command for all lamps without changing local status. A successful reply
     * updates nothing in parseControlResult, so the lamps redraw only after a push or a state
     * refresh.
     */
    @SuppressLint("CheckResult")
    private void bindFullOpen() {
        RxView.clicks(binding.layoutFullOpen)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Clearing the index keeps a failed full command from reverting the lamp
                        // tapped most recently.
                        toggledLamp = -1;
                        Message message = handler.obtainMessage();
                        message.what = CONTROL_WHAT;
                        SendCmdToCloudUtil.getInstance().setFullOpen(electricBean.getDevid(), message, electricBean.getElectricId());
                    }
                });
    }

    /**
     * Mirrors bindFullOpen with the full-close command, and it redraws nothing locally either.
     */
    @SuppressLint("CheckResult")
    private void bindFullClose() {
        RxView.clicks(binding.layoutFullClose)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        toggledLamp = -1;
                        Message message = handler.obtainMessage();
                        message.what = CONTROL_WHAT;
                        SendCmdToCloudUtil.getInstance().setFullClose(electricBean.getDevid(), message, electricBean.getElectricId());
                    }
                });
    }

    /**
     * Back navigation finishes the activity. The title is set again by modifyElectricName when the
     * appliance is renamed.
     */
    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbarTitle.setText(electricBean.getElectricName());
    }

    @Override
    public void initData() {
        super.initData();
    }

    /**
     * The handler must be created here before loadData or any tap uses it. refreshLampViews runs
     * here so the icon arrays exist before the first lamp tap.
     */
    @Override
    public void initView() {
        super.initView();
        handler = new LampHandler(getMainLooper(), this);
        refreshLampViews();
    }

    @Override
    public void initListener() {
        bindRefresh();
        bindMore();
        bindLeftLamp();
        bindMidLamp();
        bindRightLamp();
        bindFullOpen();
        bindFullClose();

        // The linkage entry only shows a not-supported message and opens nothing.
        binding.layoutIntelligentLinkage.setOnClickListener(v -> {
            showToastShort(getString(R.string.electrical_appliances_are_not_supported));
        });
    }

    /**
     * Closes this screen when the deleted appliance has the same appElectricId as the one on
     * display.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteElectric(DeleteElectricEvent deleteElectricEvent) {
        if (electricBean.getAppElectricId() == deleteElectricEvent.getElectricBean().getAppElectricId()) {
            finish();
        }
    }

    /**
     * A status "5" push that matches both eid and devId marks the appliance online and may set one
     * lamp. A matching status "30" push marks it failed and broadcasts the offline notice. Any
     * other status is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getHostPushBean(HostPushBean pushBean) {
        if (pushBean.getStatus().equals("5")) {
            try {
                JSONObject jsonObject = new JSONObject(pushBean.getData());
                String eid = jsonObject.optString("eid");
                String bit = jsonObject.optString("bit");
                String val = jsonObject.optString("value");
                String devId = jsonObject.optString("devId");
                // Both eid and devId must match, so a push for another appliance on the same
                // device is ignored.
                if (eid.equals(electricBean.getElectricId()) && devId.equals(electricBean.getDevid())) {
                    electricBean.setIsFailed(Integer.parseInt("0"));
                    if (!TextUtils.isEmpty(val)) {
                        // bit is 1-based: bit "2" with value "1" turns status entry 1, the middle
                        // lamp, on. An empty value, as in the bean posted by parseControlResult,
                        // only clears isFailed.
                        electricBean.getElectricStatusBeanList().get(Integer.parseInt(bit) - 1).setStatus(Integer.parseInt(val));
                        refreshLampViews();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            if (pushBean.getStatus().equals("30")) {
                try {
                    JSONObject jsonObject = new JSONObject(pushBean.getData());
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
    }

    /**
     * Copies the name, floor, room and icon from the first status entry with the same
     * appElectricStatusId, then stops searching. The lamp statuses themselves are not touched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void modifyPositionAndIcon(ElectricStatusBean statusBean) {
        for (ElectricStatusBean electricStatus : electricBean.getElectricStatusBeanList()) {
            if (electricStatus.getAppElectricStatusId() == statusBean.getAppElectricStatusId()) {
                electricStatus.setSubElectricName(statusBean.getSubElectricName());
                electricStatus.setAppFloorId(statusBean.getAppFloorId());
                electricStatus.setFloorName(statusBean.getFloorName());
                electricStatus.setAppRoomId(statusBean.getAppRoomId());
                electricStatus.setRoomName(statusBean.getRoomName());
                electricStatus.setElectricIcon(statusBean.getElectricIcon());
                break;
            }
        }
        // Redraws even when no entry matched, which then only repeats the current state.
        refreshLampViews();
    }

    /**
     * Replaces the whole bean, not just its name, when appElectricIds match, so later commands and
     * parsers use the new bean's status list and ids. The lamp views are not redrawn here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void modifyElectricName(ElectricBean electricBean) {
        if (this.electricBean.getAppElectricId() == electricBean.getAppElectricId()) {
            this.electricBean = electricBean;
            binding.title.toolbarTitle.setText(electricBean.getElectricName());
        }
    }

    /**
     * Clears any refresh spin still running, because a reply can no longer reach parseStateResult
     * once the handler's weak reference is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        binding.title.toolbarSubtitleRefresh.clearAnimation();
    }

    /**
     * Fetches the initial state by one of two requests, and each comes back to its own parser with
     * its own JSON shape.
     */
    @Override
    public void loadData() {
        // When the switch-panel preference is off, getEleState is used and parseEleStateResult
        // handles the reply. When it is on, getElectricState is used, the same request as the
        // refresh button, and parseStateResult handles the reply.
        if (!MySpUtils.getSwitchPanelToObtainStatus()) {
            Message message = handler.obtainMessage();
            message.what = GET_ELE_STATE_WHAT;
            SendCmdToCloudUtil.getInstance().getEleState(electricBean.getDevid(), message, electricBean.getElectricId());
        } else {
            Message message = handler.obtainMessage();
            message.what = GET_ELECTRIC_STATE_WHAT;
            SendCmdToCloudUtil.getInstance().getElectricState(electricBean.getDevid(), message, electricBean.getElectricId());
        }
    }
}
