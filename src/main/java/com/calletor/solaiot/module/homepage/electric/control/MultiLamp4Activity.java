/*
 * Shows and drives a four-lamp switch panel whose four tappable lamp views mirror the inherited
 * electricBean status list, with indices 0 to 3 mapped to left, left-middle, right-middle and
 * right. A tap flips that entry's status and its views at once, then sends an on or off command
 * through SendCmdToCloudUtil with a Message taken from LampHandler. The reply comes back on the
 * main looper and is routed by its what code to one of three result methods, which parse the JSON,
 * update the status list and call updateLampViews. EventBus subscribers on the main thread keep
 * the bean in step with renames, icon or room edits, deletion and host pushes. The handler is
 * created in initView, so loadData and every click listener depend on initView having run first.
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
import com.calletor.solaiot.databinding.ActivityMultiLamp4Binding;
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

//四联灯
public class MultiLamp4Activity extends BaseElectricActivity {

    /**
     * Message what codes that tie a cloud reply to its parser: each request sets one on the
     * Message it hands to SendCmdToCloudUtil, and LampHandler.handleMessage switches on it,
     * silently dropping any other code.
     */
    public static final int MSG_ELECTRIC_STATE_SINGLE = 17;
    public static final int MSG_CONTROL_RESULT = 34;
    public static final int MSG_ELECTRIC_STATE = 51;

    /**
     * Inflated in setLayoutView; every view read or written in this class, including the toolbar
     * under binding.title, goes through it.
     */
    public ActivityMultiLamp4Binding binding;
    //最近一次点击切换的灯下标，命令失败时恢复；全开/全关为-1
    private int toggledLamp = -1;
    //灯图标
    public int[] leftLampImages;
    /**
     * Each array comes from IconSourceUtil.getElectricKeyImage for that lamp's icon; index 0 is
     * drawn while the lamp's status is 1 and index 1 otherwise, and updateLampViews rebuilds all
     * four on every redraw so an icon change from the settings screen shows at once.
     */
    public int[] leftMidLampImages;
    public int[] rightMidLampImages;
    public int[] rightLampImages;

    /**
     * Built in initView on the main looper, so every reply method it dispatches to runs on the UI
     * thread and may touch views directly.
     */
    public LampHandler handler;

    /**
     * Static and holding the activity only through a WeakReference, so a reply still queued after
     * the screen closes does not keep the activity reachable through the handler.
     */
    public static class LampHandler extends Handler {
        public final WeakReference<MultiLamp4Activity> activityRef;

        public LampHandler(Looper looper, MultiLamp4Activity activity) {
            super(looper);
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Once the activity has been collected the reply is dropped without being parsed.
            MultiLamp4Activity activity = activityRef.get();
            if (activity == null) return;
            switch (msg.what) {
                case MSG_ELECTRIC_STATE_SINGLE: {//17
                    // msg.obj is turned into a string and treated as the JSON reply text by every
                    // branch.
                    dispatchSingleStateResult(activity, msg.obj.toString());
                    break;
                }
                case MSG_CONTROL_RESULT: {//34
                    dispatchControlResult(activity, msg.obj.toString());
                    break;
                }
                case MSG_ELECTRIC_STATE: {//51
                    dispatchElectricStateResult(activity, msg.obj.toString());
                    break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * Thin static bridges that pass the reply text to the matching instance method of the activity
     * the handler still holds.
     */
    private static void dispatchSingleStateResult(MultiLamp4Activity activity, String result) {
        activity.handleSingleStateResult(result);
    }
    private static void dispatchControlResult(MultiLamp4Activity activity, String result) {
        activity.handleControlResult(result);
    }
    private static void dispatchElectricStateResult(MultiLamp4Activity activity, String result) {
        activity.handleElectricStateResult(result);
    }

    @Override
    public View setLayoutView() {
        // Inflating here gives the binding before any other lifecycle hook in this class reads a
        // view through it.
        binding = ActivityMultiLamp4Binding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        super.initData();
    }

    /**
     * Finds the sub-status entry whose appElectricStatusId matches the edited one and copies only
     * name, floor, room and icon onto it, stopping at the first match; the on/off status is not
     * copied, so the lamp keeps its current state. The redraw runs even if no entry matched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void modifyPositionAndIcon(ElectricStatusBean electricStatusBean) {
        for (ElectricStatusBean eStatusBean : this.electricBean.getElectricStatusBeanList()) {
            if (eStatusBean.getAppElectricStatusId() == electricStatusBean.getAppElectricStatusId()) {
                eStatusBean.setSubElectricName(electricStatusBean.getSubElectricName());
                eStatusBean.setAppFloorId(electricStatusBean.getAppFloorId());
                eStatusBean.setFloorName(electricStatusBean.getFloorName());
                eStatusBean.setAppRoomId(electricStatusBean.getAppRoomId());
                eStatusBean.setRoomName(electricStatusBean.getRoomName());
                eStatusBean.setElectricIcon(electricStatusBean.getElectricIcon());
                break;
            }
        }
        updateLampViews();
    }

    /**
     * Replaces the whole bean only when appElectricId matches, so edits to other appliances are
     * ignored; later taps and redraws then read the new bean's status list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void modifyElectricName(ElectricBean electricBean) {
        if (this.electricBean.getAppElectricId() == electricBean.getAppElectricId()) {
            this.electricBean = electricBean;
            binding.title.toolbarTitle.setText(electricBean.getElectricName());
        }
    }

    /**
     * Closes this screen when the deleted appliance is the one being shown; deletions of other
     * appliances are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteElectric(DeleteElectricEvent deleteElectricEvent) {
        if (this.electricBean.getAppElectricId() == deleteElectricEvent.getElectricBean().getAppElectricId()) {
            finish();
        }
    }

    /**
     * Acts only on pushes whose eid and devId both match this bean. For status "5", the bit field
     * is 1-based: bit "3" with value "1" sets index 2, the right-middle lamp, to 1 and redraws.
     * The failed flag is cleared even when value is empty, and in that case no lamp changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getHostPushBean(HostPushBean hostPushBean) {
        if (hostPushBean.getStatus().equals("5")) {
            try {
                JSONObject object = new JSONObject(hostPushBean.getData());
                String eid = object.optString("eid");
                String bit = object.optString("bit");
                String value = object.optString("value");
                String devId = object.optString("devId");
                if (eid.equals(this.electricBean.getElectricId()) && devId.equals(this.electricBean.getDevid())) {
                    this.electricBean.setIsFailed(Integer.parseInt("0"));
                    if (!TextUtils.isEmpty(value)) {
                        this.electricBean.getElectricStatusBeanList().get(Integer.parseInt(bit) - 1).setStatus(Integer.parseInt(value));
                        updateLampViews();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (hostPushBean.getStatus().equals("30")) {//设备离线
            try {
                JSONObject object = new JSONObject(hostPushBean.getData());
                String eid = object.optString("eid");
                String devId = object.optString("devId");
                if (eid.equals(this.electricBean.getElectricId()) && devId.equals(this.electricBean.getDevid())) {
                    // Marks the bean failed and broadcasts it under action app_electric_offline,
                    // restricted to one package, so receivers of that action can react; the lamp
                    // views are not redrawn here.
                    this.electricBean.setIsFailed(Integer.parseInt("1"));
                    Intent intent = new Intent();
                    intent.putExtra("electric_bean", this.electricBean);
                    intent.setAction("app_electric_offline");
                    intent.setPackage("com.calletor.solaiot");
                    MyApplication.getInstance().sendBroadcast(intent);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void initView() {
        super.initView();
        // Created before the first redraw and before any listener can fire, since loadData and
        // every tap obtain their Message from it.
        handler = new LampHandler(getMainLooper(), this);
        updateLampViews();
    }

    /**
     * 刷新灯光状态相关的所有UI
     */
    private void updateLampViews() {
        //灯图标
        leftLampImages = IconSourceUtil.getElectricKeyImage(this.electricBean.getElectricStatusBeanList().get(0).getElectricIcon());
        // Assumes the status list holds at least four entries; indices 0 to 3 are fixed to the
        // left, left-middle, right-middle and right views, and names and icons are refreshed on
        // every call, not only statuses.
        leftMidLampImages = IconSourceUtil.getElectricKeyImage(this.electricBean.getElectricStatusBeanList().get(1).getElectricIcon());
        rightMidLampImages = IconSourceUtil.getElectricKeyImage(this.electricBean.getElectricStatusBeanList().get(2).getElectricIcon());
        rightLampImages = IconSourceUtil.getElectricKeyImage(this.electricBean.getElectricStatusBeanList().get(3).getElectricIcon());
        //灯名称
        binding.tvLeftLampName.setText(this.electricBean.getElectricStatusBeanList().get(0).getSubElectricName());
        binding.tvLeftMidLampName.setText(this.electricBean.getElectricStatusBeanList().get(1).getSubElectricName());
        binding.tvRightMidLampName.setText(this.electricBean.getElectricStatusBeanList().get(2).getSubElectricName());
        binding.tvRightLampName.setText(this.electricBean.getElectricStatusBeanList().get(3).getSubElectricName());
        //开关状态
        //左边
        if (this.electricBean.getElectricStatusBeanList().get(0).getStatus() == 1) {
            // Only status 1 gets the lit background, on icon and on spot; any other value, 0
            // included, falls to the off images.
            binding.bgLeftLamp.setImageResource(R.drawable.bg_four_lamp_left_on);
            binding.imageLeftLamp.setImageResource(leftLampImages[0]);
            binding.imageLeftLampSpot.setImageResource(R.drawable.ic_lamp_spot_on);
        } else {
            binding.bgLeftLamp.setImageResource(R.drawable.bg_four_lamp_left_off);
            binding.imageLeftLamp.setImageResource(leftLampImages[1]);
            binding.imageLeftLampSpot.setImageResource(R.drawable.ic_lamp_spot_off);
        }
        //左边中间
        if (this.electricBean.getElectricStatusBeanList().get(1).getStatus() == 1) {
            binding.bgLeftMidLamp.setImageResource(R.drawable.bg_four_lamp_mid_on);
            binding.imageLeftMidLamp.setImageResource(leftMidLampImages[0]);
            binding.imageLeftMidLampSpot.setImageResource(R.drawable.ic_lamp_spot_on);
        } else {
            binding.bgLeftMidLamp.setImageResource(R.drawable.bg_four_lamp_mid_off);
            binding.imageLeftMidLamp.setImageResource(leftMidLampImages[1]);
            binding.imageLeftMidLampSpot.setImageResource(R.drawable.ic_lamp_spot_off);
        }
        //右边中间
        if (this.electricBean.getElectricStatusBeanList().get(2).getStatus() == 1) {
            binding.bgRightMidLamp.setImageResource(R.drawable.bg_four_lamp_mid_on);
            binding.imageRightMidLamp.setImageResource(rightMidLampImages[0]);
            binding.imageRightMidLampSpot.setImageResource(R.drawable.ic_lamp_spot_on);
        } else {
            binding.bgRightMidLamp.setImageResource(R.drawable.bg_four_lamp_mid_off);
            binding.imageRightMidLamp.setImageResource(rightMidLampImages[1]);
            binding.imageRightMidLampSpot.setImageResource(R.drawable.ic_lamp_spot_off);
        }
        //右边
        if (this.electricBean.getElectricStatusBeanList().get(3).getStatus() == 1) {
            binding.bgRightLamp.setImageResource(R.drawable.bg_four_lamp_right_on);
            binding.imageRightLamp.setImageResource(rightLampImages[0]);
            binding.imageRightLampSpot.setImageResource(R.drawable.ic_lamp_spot_on);
        } else {
            binding.bgRightLamp.setImageResource(R.drawable.bg_four_lamp_right_off);
            binding.imageRightLamp.setImageResource(rightLampImages[1]);
            binding.imageRightLampSpot.setImageResource(R.drawable.ic_lamp_spot_off);
        }
    }

    @Override
    public void initToolBar() {
        // The navigation arrow simply finishes the activity.
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbarTitle.setText(this.electricBean.getElectricName());
    }

    @Override
    public void initListener() {
        // Listeners are bound once; refresh and settings taps are throttled to one per second,
        // while lamp taps and all-on or all-off taps are not throttled.
        bindRefreshClick();
        bindMoreClick();
        //左灯
        bindLeftLampClick();
        //左中间
        bindLeftMidLampClick();
        //右中间
        bindRightMidLampClick();
        //右灯
        bindRightLampClick();
        //全开
        bindFullOpenClick();
        //全关
        bindFullCloseClick();
        //智能联动
        binding.layoutIntelligentLinkage.setOnClickListener(v -> showToastShort(getString(R.string.electrical_appliances_are_not_supported)));
    }

    @Override
    public void loadData() {
        // A stored switch preference picks the request: false asks for per-channel status, whose
        // reply goes to handleSingleStateResult under code 17; true asks for the full state,
        // handled by handleElectricStateResult under code 51. Both send devid and electricId.
        if (!MySpUtils.getSwitchPanelToObtainStatus()) {
            //请求状态
            Message message = handler.obtainMessage();
            message.what = MSG_ELECTRIC_STATE_SINGLE;
            SendCmdToCloudUtil.getInstance().getEleState(this.electricBean.getDevid(), message, this.electricBean.getElectricId());
        } else {
            Message message = handler.obtainMessage();
            message.what = MSG_ELECTRIC_STATE;
            SendCmdToCloudUtil.getInstance().getElectricState(this.electricBean.getDevid(), message, this.electricBean.getElectricId());
        }
    }

    //刷新
    private void bindRefreshClick() {
        // throttleFirst passes the first tap and drops further taps for one second. The spin
        // started below is stopped in handleElectricStateResult when the reply arrives, and in
        // onDestroy.
        RxView.clicks(binding.title.toolbarSubtitleRefresh)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object unit) throws Exception {
                        binding.title.toolbarSubtitleRefresh.startAnimation(refreshAnimation);
                        //请求状态
                        Message message = handler.obtainMessage();
                        message.what = MSG_ELECTRIC_STATE;
                        SendCmdToCloudUtil.getInstance().getElectricState(MultiLamp4Activity.this.electricBean.getDevid(),
                                message, MultiLamp4Activity.this.electricBean.getElectricId());
                    }
                });
    }

    //设置
    private void bindMoreClick() {
        RxView.clicks(binding.title.toolbarSubtitleMore)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object unit) throws Exception {
                        // Opens the settings screen with the family, room and bean held by the
                        // base class; edits made there come back through the EventBus subscribers
                        // above.
                        ElectricSetActivity.openActivity(MultiLamp4Activity.this, accountFamilyBean, roomBean, electricBean);
                    }
                });
    }

    private void bindLeftLampClick() {
        RxView.clicks(binding.bgLeftLamp).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object unit) throws Exception {
                // The index is recorded before the command goes out so handleControlResult knows
                // which entry to flip back if the reply reports failure.
                toggledLamp = 0;
                // Status 0 means off, so this tap turns the lamp on; any other value is treated as
                // on and the tap turns it off.
                if (electricBean.getElectricStatusBeanList().get(0).getStatus() == 0) {
                    // The views and the local status flip before the command is sent. A failed
                    // reply flips them back in handleControlResult.
                    binding.bgLeftLamp.setImageResource(R.drawable.bg_four_lamp_left_on);
                    binding.imageLeftLamp.setImageResource(MultiLamp4Activity.this.leftLampImages[0]);
                    binding.imageLeftLampSpot.setImageResource(R.drawable.ic_lamp_spot_on);
                    electricBean.getElectricStatusBeanList().get(0).setStatus(1);
                    Message message = handler.obtainMessage();
                    message.what = MSG_CONTROL_RESULT;
                    // devid, electricId and this entry's ZigBee port go with the command; the
                    // reply arrives under code 34 in handleControlResult.
                    SendCmdToCloudUtil.getInstance().setSwitchOn(electricBean.getDevid(), message
                            , electricBean.getElectricId(), electricBean.getElectricStatusBeanList().get(0).getZigBeePort());
                } else {
                    binding.bgLeftLamp.setImageResource(R.drawable.bg_four_lamp_left_off);
                    binding.imageLeftLamp.setImageResource(MultiLamp4Activity.this.leftLampImages[1]);
                    binding.imageLeftLampSpot.setImageResource(R.drawable.ic_lamp_spot_off);
                    electricBean.getElectricStatusBeanList().get(0).setStatus(0);
                    Message message = handler.obtainMessage();
                    message.what = MSG_CONTROL_RESULT;
                    SendCmdToCloudUtil.getInstance().setSwitchOff(electricBean.getDevid(), message
                            , electricBean.getElectricId(), electricBean.getElectricStatusBeanList().get(0).getZigBeePort());
                }

            }
        });
    }

    /**
     * Same flow as the left lamp for index 3, using the right-side drawables and rightLampImages.
     */
    private void bindRightLampClick() {
        RxView.clicks(binding.bgRightLamp).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object unit) throws Exception {
                toggledLamp = 3;
                if (electricBean.getElectricStatusBeanList().get(3).getStatus() == 0) {
                    binding.bgRightLamp.setImageResource(R.drawable.bg_four_lamp_right_on);
                    binding.imageRightLamp.setImageResource(MultiLamp4Activity.this.rightLampImages[0]);
                    binding.imageRightLampSpot.setImageResource(R.drawable.ic_lamp_spot_on);
                    electricBean.getElectricStatusBeanList().get(3).setStatus(1);
                    Message message = handler.obtainMessage();
                    message.what = MSG_CONTROL_RESULT;
                    SendCmdToCloudUtil.getInstance().setSwitchOn(electricBean.getDevid(), message
                            , electricBean.getElectricId(), electricBean.getElectricStatusBeanList().get(3).getZigBeePort());
                } else {
                    binding.bgRightLamp.setImageResource(R.drawable.bg_four_lamp_right_off);
                    binding.imageRightLamp.setImageResource(MultiLamp4Activity.this.rightLampImages[1]);
                    binding.imageRightLampSpot.setImageResource(R.drawable.ic_lamp_spot_off);
                    electricBean.getElectricStatusBeanList().get(3).setStatus(0);
                    Message message = handler.obtainMessage();
                    message.what = MSG_CONTROL_RESULT;
                    SendCmdToCloudUtil.getInstance().setSwitchOff(electricBean.getDevid(), message
                            , electricBean.getElectricId(), electricBean.getElectricStatusBeanList().get(3).getZigBeePort());
                }

            }
        });
    }

    /**
     * Sets toggledLamp to -1 so a failed reply reverts no lamp. Local statuses and views are not
     * touched here; they change only when a host push or a status reply arrives.
     */
    private void bindFullOpenClick() {
        RxView.clicks(binding.layoutFullOpen).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object object) throws Exception {
                //全开
                toggledLamp = -1;
                // The reply comes back under code 34 like a single-lamp command, so success and
                // failure go through handleControlResult.
                Message message = handler.obtainMessage();
                message.what = MSG_CONTROL_RESULT;
                SendCmdToCloudUtil.getInstance().setFullOpen(electricBean.getDevid(), message, electricBean.getElectricId());
            }
        });
    }

    /**
     * Mirrors the all-on action: toggledLamp becomes -1 and the views wait for a later push or
     * status reply.
     */
    private void bindFullCloseClick() {
        RxView.clicks(binding.layoutFullClose).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object object) throws Exception {
                //全关
                toggledLamp = -1;
                Message message = handler.obtainMessage();
                message.what = MSG_CONTROL_RESULT;
                SendCmdToCloudUtil.getInstance().setFullClose(electricBean.getDevid(), message, electricBean.getElectricId());
            }
        });
    }

    //左中间
    public final void bindLeftMidLampClick() {
        // Index 1 uses the middle background drawables, which it shares with index 2, plus its own
        // leftMidLampImages.
        RxView.clicks(binding.bgLeftMidLamp).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object unit) throws Exception {
                toggledLamp = 1;
                if (electricBean.getElectricStatusBeanList().get(1).getStatus() == 0) {
                    binding.bgLeftMidLamp.setImageResource(R.drawable.bg_four_lamp_mid_on);
                    binding.imageLeftMidLamp.setImageResource(MultiLamp4Activity.this.leftMidLampImages[0]);
                    binding.imageLeftMidLampSpot.setImageResource(R.drawable.ic_lamp_spot_on);
                    electricBean.getElectricStatusBeanList().get(1).setStatus(1);
                    Message message = handler.obtainMessage();
                    message.what = MSG_CONTROL_RESULT;
                    SendCmdToCloudUtil.getInstance().setSwitchOn(electricBean.getDevid(), message
                            , electricBean.getElectricId(), electricBean.getElectricStatusBeanList().get(1).getZigBeePort());
                } else {
                    binding.bgLeftMidLamp.setImageResource(R.drawable.bg_four_lamp_mid_off);
                    binding.imageLeftMidLamp.setImageResource(MultiLamp4Activity.this.leftMidLampImages[1]);
                    binding.imageLeftMidLampSpot.setImageResource(R.drawable.ic_lamp_spot_off);
                    electricBean.getElectricStatusBeanList().get(1).setStatus(0);
                    Message message = handler.obtainMessage();
                    message.what = MSG_CONTROL_RESULT;
                    SendCmdToCloudUtil.getInstance().setSwitchOff(electricBean.getDevid(), message
                            , electricBean.getElectricId(), electricBean.getElectricStatusBeanList().get(1).getZigBeePort());
                }
            }
        });
    }

    //右中间
    public final void bindRightMidLampClick() {
        // Index 2 follows the same flow with rightMidLampImages and the shared middle drawables.
        RxView.clicks(binding.bgRightMidLamp).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object unit) throws Exception {
                toggledLamp = 2;
                if (electricBean.getElectricStatusBeanList().get(2).getStatus() == 0) {
                    binding.bgRightMidLamp.setImageResource(R.drawable.bg_four_lamp_mid_on);
                    binding.imageRightMidLamp.setImageResource(MultiLamp4Activity.this.rightMidLampImages[0]);
                    binding.imageRightMidLampSpot.setImageResource(R.drawable.ic_lamp_spot_on);
                    electricBean.getElectricStatusBeanList().get(2).setStatus(1);
                    Message message = handler.obtainMessage();
                    message.what = MSG_CONTROL_RESULT;
                    SendCmdToCloudUtil.getInstance().setSwitchOn(electricBean.getDevid(), message
                            , electricBean.getElectricId(), electricBean.getElectricStatusBeanList().get(2).getZigBeePort());
                } else {
                    binding.bgRightMidLamp.setImageResource(R.drawable.bg_four_lamp_mid_off);
                    binding.imageRightMidLamp.setImageResource(MultiLamp4Activity.this.rightMidLampImages[1]);
                    binding.imageRightMidLampSpot.setImageResource(R.drawable.ic_lamp_spot_off);
                    electricBean.getElectricStatusBeanList().get(2).setStatus(0);
                    Message message = handler.obtainMessage();
                    message.what = MSG_CONTROL_RESULT;
                    SendCmdToCloudUtil.getInstance().setSwitchOff(electricBean.getDevid(), message
                            , electricBean.getElectricId(), electricBean.getElectricStatusBeanList().get(2).getZigBeePort());
                }
            }
        });
    }

    //control
    private void handleControlResult(String result) {
        // A reply status of "1" counts as success. If the bean was flagged failed, a HostPushBean
        // with status "5" carrying only eid and devId is posted; getHostPushBean then reads value
        // as "" and only clears the failed flag, leaving every lamp as it is. Every other
        // subscriber to HostPushBean receives it too.
        try {
            JSONObject object = new JSONObject(result);
            String resultStatus = object.optString("status");
            String resultMessage = object.optString("msg");
            if (resultStatus.equals("1")) {
                if (this.electricBean.getIsFailed() == Integer.parseInt("1")) {
                    try {
                        HostPushBean hostPushBean = new HostPushBean();
                        hostPushBean.setStatus("5");
                        JSONObject object1 = new JSONObject();
                        object1.put("status", 5);
                        object1.put("eid", this.electricBean.getElectricId());
                        object1.put("devId", this.electricBean.getDevid());
                        hostPushBean.setData(object1.toString());
                        EventBus.getDefault().post(hostPushBean);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // Any status other than "1" flips the last tapped entry back and redraws. Example:
                // tapping index 2 moved it from 0 to 1; a failed reply flips it to 1 == 0 ? 1 : 0,
                // giving 0, so the lamp shows off again. After all-on or all-off, -1 skips this.
                if (toggledLamp >= 0) {
                    ElectricStatusBean statusBean = this.electricBean.getElectricStatusBeanList().get(toggledLamp);
                    statusBean.setStatus(statusBean.getStatus() == 0 ? 1 : 0);
                    updateLampViews();
                }
                // On failure the reply's msg text is shown; a successful command shows nothing.
                showToastShort(resultMessage);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //获取电器操作的状态
    private void handleElectricStateResult(String result) {
        // The refresh spin stops before parsing, so it ends even when the reply is not valid JSON.
        binding.title.toolbarSubtitleRefresh.clearAnimation();
        try {
            JSONObject object = new JSONObject(result);
            String resultStatus = object.optString("status");
            String resultMessage = object.optString("msg");
            JSONArray dataArray = object.optJSONArray("data");
            if (resultStatus.equals("1")) {
                // Entries map to the status list by position: entry i's state string is parsed and
                // stored at index i, and all four lamps are redrawn once after the loop.
                for (int i = 0; i < dataArray.length(); i++) {
                    JSONObject subObject = dataArray.optJSONObject(i);
                    String subState = subObject.optString("state");
                    this.electricBean.getElectricStatusBeanList().get(i).setStatus(Integer.parseInt(subState));
                }
                updateLampViews();
            } else if (!resultStatus.equals("0x01")) {//设备离线
                if (this.electricBean.getIsFailed() == Integer.parseInt("1")) {
                    Intent intent = new Intent();
                    intent.putExtra("electric_bean", this.electricBean);
                    intent.setAction("app_electric_offline");
                    intent.setPackage("com.calletor.solaiot");
                    MyApplication.getInstance().sendBroadcast(intent);
                }
            }
            // The reply message is shown for every reply that parses, successful ones included.
            showToastShort(resultMessage);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //获取多路电器的状态
    private void handleSingleStateResult(String result) {
        // Reads IsFailed and a MultiElectrics array from the first object in data.
        try {
            JSONObject object = new JSONObject(result);
            String resultStatus = object.optString("status");
            String resultMessage = object.optString("msg");
            JSONArray dataArray = object.optJSONArray("data");
            if (resultStatus.equals("1")) {
                // A missing data array or first element ends the method with no redraw and no
                // message.
                JSONObject subObject = dataArray == null ? null : dataArray.optJSONObject(0);
                if (subObject == null) {
                    return;
                }
                // IsFailed "1" sets the flag and broadcasts the offline intent, yet the loop below
                // still copies each channel status and redraws.
                String isFailed = subObject.optString("IsFailed");
                JSONArray multiElectrics = subObject.optJSONArray("MultiElectrics");
                if (isFailed.equals("1")) {//设备离线
                    this.electricBean.setIsFailed(Integer.parseInt("1"));
                    Intent intent = new Intent();
                    intent.putExtra("electric_bean", this.electricBean);
                    intent.setAction("app_electric_offline");
                    intent.setPackage("com.calletor.solaiot");
                    MyApplication.getInstance().sendBroadcast(intent);
                }
                // MultiElectrics entry i's Status is parsed and stored at status index i.
                for (int i = 0; i < multiElectrics.length(); i++) {
                    JSONObject electricsObject = multiElectrics.optJSONObject(i);
                    String status = electricsObject.optString("Status");
                    this.electricBean.getElectricStatusBeanList().get(i).setStatus(Integer.parseInt(status));
                }
                updateLampViews();
            } else if (!resultStatus.equals("0x01")) {
                if (this.electricBean.getIsFailed() == Integer.parseInt("1")) {
                    Intent intent = new Intent();
                    intent.putExtra("electric_bean", this.electricBean);
                    intent.setAction("app_electric_offline");
                    intent.setPackage("com.calletor.solaiot");
                    MyApplication.getInstance().sendBroadcast(intent);
                }
                showToastShort(resultMessage);
            } else {
                // A status of exactly "0x01" only shows the reply message; no status or flag
                // changes.
                showToastShort(resultMessage);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // Stops the refresh spin so it does not keep running after the screen is destroyed.
        super.onDestroy();
        binding.title.toolbarSubtitleRefresh.clearAnimation();
    }
}
