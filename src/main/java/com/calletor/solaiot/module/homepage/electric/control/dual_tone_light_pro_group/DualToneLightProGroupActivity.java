/*
 * Runs a control screen for a group of two-tone lights. It fetches the group's power state, color
 * temperature, brightness and its in-group and out-of-group member lists, shows them, and sends
 * group-wide and per-member commands. Each request is sent through SendCmdToCloudUtil together
 * with a Message obtained from the ActivityHandler. handleMessage expects the reply JSON text in
 * msg.obj and routes it by msg.what to a parse or apply method. The fields status,
 * colorTemperature and progress hold the last confirmed state: sliders and presets update the
 * display before the reply arrives, and failed replies redraw the display from those fields.
 */
package com.calletor.solaiot.module.homepage.electric.control.dual_tone_light_pro_group;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.adapter.dual_tone_light_pro_group.DualToneLightProGroupAdapter;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.dual_tone_light_pro_group.DualToneLightProBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.ActivityDualToneLightProGroupBinding;
import com.calletor.solaiot.module.homepage.electric.set.dual_tone_light_pro_group.DualToneLightProModifyGroupActivity;
import com.calletor.solaiot.utils.SendCmdToCloudUtil;
import com.calletor.solaiot.widget.BrightnessView;
import com.calletor.solasdk.model.HostPushBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 双色灯Pro组界面
 */
public class DualToneLightProGroupActivity extends BaseActivity {

    /**
     * Each request's Message carries one of these codes in what, which is how handleMessage pairs
     * a reply with its handler; for color temperature and brightness, arg1 also carries the
     * requested value so the reply handler can commit it.
     */
    public static final int MSG_ELECTRIC_STATE = 0x10;//获取电器状态
    public static final int MSG_GROUP_LIST = 0x11;//获取设备组信息
    public static final int MSG_GROUP_ON = 0x22;//组打开
    public static final int MSG_GROUP_OFF = 0x33;//组关闭
    public static final int MSG_COLOR_TEMP = 0x44;//设置色温
    public static final int MSG_BRIGHTNESS = 0x55;//设置亮度
    public static final int MSG_ITEM_ON = 0x66;//item打开
    public static final int MSG_ITEM_OFF = 0x77;//item关闭
    /**
     * Created in initView; loadData and every listener obtain their Messages from it, so initView
     * must have run before either is used.
     */
    public ActivityHandler handler;
    public AccountFamilyBean accountFamilyBean;
    public RoomBean roomBean;
    public ElectricBean electricBean;
    /**
     * Set from the Status of a state reply; refreshControls only moves the switch for STATUS_OFF
     * or STATUS_ON, and any other value leaves the switch as it was.
     */
    public int status;//状态
    /**
     * Last confirmed color temperature, kept within 1000 to 6500 by parseElectricState and updated
     * on a successful color temperature reply; failed replies redraw the controls from it.
     */
    public int colorTemperature = 1000;//色温
    /**
     * Last confirmed brightness on a 0 to 255 scale, matching the slider conversion in
     * setupBrightnessListener and the progress / 255.0 drawing rate.
     */
    public int progress;//亮度
    public static final int STATUS_OFF = 0;
    public static final int STATUS_ON = 1;
    public ActivityDualToneLightProGroupBinding binding;
    /**
     * Both lists stay null until a successful group list reply contains a non-empty array, and
     * both are passed as they are to the modify screen.
     */
    public List<DualToneLightProBean> inGroupList;//组内设备
    public List<DualToneLightProBean> noGroupList;//组外设备
    public DualToneLightProGroupAdapter adapter;

    @Override
    public View setLayoutView() {
        // Every other method reaches its views through binding, so they all rely on this having
        // run first.
        binding = ActivityDualToneLightProGroupBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initStatusBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.color_EBEFF2)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void initData() {
        // The caller must supply electric_bean, because the toolbar title and every command read
        // its name, devid and electric id.
        Intent intent = getIntent();
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");
    }

    @Override
    public void initListener() {
        // setupItemClickListener attaches to adapter, so this relies on initView having already
        // created the adapter.
        setupModifyClick();
        setupWarmLightClick();
        setupNeutralLightClick();
        setupWhiteLightClick();
        setupSwitchListener();
        setupColorTempListener();
        setupBrightnessListener();
        setupItemClickListener();
    }

    @Override
    public void initToolBar() {
        // The subtitle text acts as the edit button; its clicks are handled in setupModifyClick.
        binding.title.toolbar.setNavigationOnClickListener(view -> finish());
        binding.title.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.color_EBEFF2));
        binding.title.toolbarTitle.setText(electricBean.getElectricName());
        binding.title.toolbarSubtitle.setText(getString(R.string.common_edit));
    }

    @Override
    public void initView() {
        // Bound to the main looper so reply handling, which updates views and shows toasts, runs
        // on the UI thread.
        handler = new ActivityHandler(this.getMainLooper(), this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        adapter = new DualToneLightProGroupAdapter(R.layout.adapter_dual_tone_light_pro_group);
        binding.recyclerViewAirDualToneLightProGroup.setLayoutManager(layoutManager);
        binding.recyclerViewAirDualToneLightProGroup.setAdapter(adapter);
    }

    @Override
    public void loadData() {
        // Both requests go out together, so their replies can arrive in either order; each one
        // updates its own state independently.
        Message msg_16 = handler.obtainMessage();
        msg_16.what = MSG_ELECTRIC_STATE;
        SendCmdToCloudUtil.getInstance().getEleState(electricBean.getDevid(), msg_16, electricBean.getElectricId());

        Message msg_17 = handler.obtainMessage();
        msg_17.what = MSG_GROUP_LIST;
        SendCmdToCloudUtil.getInstance().getDTLGroupList(electricBean.getDevid(), msg_17, electricBean.getElectricId());
    }

    /**
     * 设置点击
     */
    private void setupModifyClick() {
        // throttleFirst lets the first click in any one-second window through and drops the rest,
        // so a double tap opens one screen. If the group list reply has not arrived yet, the lists
        // passed on are still null.
        RxView.clicks(binding.title.toolbarSubtitle)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object object) throws Exception {
                        DualToneLightProModifyGroupActivity.openActivity(DualToneLightProGroupActivity.this, accountFamilyBean, roomBean, electricBean, inGroupList, noGroupList);
                    }
                });
    }

    /**
     * 暖光点击
     */
    private void setupWarmLightClick() {
        RxView.clicks(binding.layoutWarmLight)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The preset draws at rate (1000 - 1000) / 5500 = 0, the left end of the
                        // slider. Label and slider change at once; applyColorTempResult redraws
                        // the previous value if the reply fails.
                        int colorTemp = 1000;
                        binding.tvCurrentColorTemperature.setText(String.format("%s%s", getString(R.string.color_temperature_symbol), colorTemp));
                        binding.brightnessViewColorTemperature.setCurrentDrawBrightnessRate(0 / 5500.0);

                        Message msg_68 = handler.obtainMessage();
                        msg_68.what = MSG_COLOR_TEMP;
                        msg_68.arg1 = colorTemp;
                        SendCmdToCloudUtil.getInstance().setDTLGroupCT(electricBean.getDevid(), msg_68, electricBean.getElectricId(), colorTemp);
                    }
                });
    }

    /**
     * 中性光点击
     */
    private void setupNeutralLightClick() {
        RxView.clicks(binding.layoutNeutralLight)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Worked rate: (4000 - 1000) / 5500 ≈ 0.545, a little past the middle of
                        // the slider.
                        int colorTemp = 4000;
                        binding.tvCurrentColorTemperature.setText(String.format("%s%s", getString(R.string.color_temperature_symbol), colorTemp));
                        binding.brightnessViewColorTemperature.setCurrentDrawBrightnessRate((colorTemp - 1000) / 5500.0);

                        Message msg_68 = handler.obtainMessage();
                        msg_68.what = MSG_COLOR_TEMP;
                        msg_68.arg1 = colorTemp;
                        SendCmdToCloudUtil.getInstance().setDTLGroupCT(electricBean.getDevid(), msg_68, electricBean.getElectricId(), colorTemp);
                    }
                });
    }

    /**
     * 白光点击
     */
    private void setupWhiteLightClick() {
        RxView.clicks(binding.layoutWhiteLight)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Worked rate: (6500 - 1000) / 5500 = 1.0, the right end of the slider.
                        int colorTemp = 6500;
                        binding.tvCurrentColorTemperature.setText(String.format("%s%s", getString(R.string.color_temperature_symbol), colorTemp));
                        binding.brightnessViewColorTemperature.setCurrentDrawBrightnessRate((colorTemp - 1000) / 5500.0);

                        Message msg_68 = handler.obtainMessage();
                        msg_68.what = MSG_COLOR_TEMP;
                        msg_68.arg1 = colorTemp;
                        SendCmdToCloudUtil.getInstance().setDTLGroupCT(electricBean.getDevid(), msg_68, electricBean.getElectricId(), colorTemp);
                    }
                });
    }

    private void setupSwitchListener() {
        binding.switchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // refreshControls calls setChecked when a state reply arrives; that change is not
                // a press, so it returns here and no command is echoed back. Only a user's touch
                // sends a command.
                if (!buttonView.isPressed()) {
                    return;
                }
                // The group on and off reply handlers change neither the switch nor the status
                // field, so the switch keeps the user's position whatever the reply says.
                if (isChecked) {
                    Message msg_34 = handler.obtainMessage();
                    msg_34.what = MSG_GROUP_ON;
                    SendCmdToCloudUtil.getInstance().setDTLGroupOn(electricBean.getDevid(), msg_34, electricBean.getElectricId());
                } else {
                    Message msg_51 = handler.obtainMessage();
                    msg_51.what = MSG_GROUP_OFF;
                    SendCmdToCloudUtil.getInstance().setDTLGroupOff(electricBean.getDevid(), msg_51, electricBean.getElectricId());
                }
            }
        });
    }

    private void setupColorTempListener() {
        binding.brightnessViewColorTemperature.setBrightnessListener(new BrightnessView.BrightnessListener() {
            @Override
            public void brightnessMove(int value) {
                // Live label only, with nothing sent. The 0 to 100 slider value maps linearly onto
                // 1000 to 6500, multiplying before dividing in integer math: 50 gives 50 * 5500 /
                // 100 = 2750, so the label shows 3750.
                binding.tvCurrentColorTemperature.setText(String.format("%s%s", getString(R.string.color_temperature_symbol), 1000 + value * 5500 / 100));
            }

            @Override
            public void brightnessUp(int value) {
                // The command is sent only on release, with the same mapping as the live label;
                // arg1 keeps the requested value for applyColorTempResult.
                int colorTemp = 1000 + value * 5500 / 100;
                Message msg_68 = handler.obtainMessage();
                msg_68.what = MSG_COLOR_TEMP;
                msg_68.arg1 = colorTemp;
                SendCmdToCloudUtil.getInstance().setDTLGroupCT(electricBean.getDevid(), msg_68, electricBean.getElectricId(), colorTemp);
            }
        });
    }

    private void setupBrightnessListener() {
        binding.brightnessView.setBrightnessListener(new BrightnessView.BrightnessListener() {
            // Brightness shows no live label, so movement is ignored and only the release sends a
            // command.
            @Override
            public void brightnessMove(int value) {

            }

            @Override
            public void brightnessUp(int value) {
                // Maps the 0 to 100 slider value onto 0 to 255 in integer math: 40 gives 10200 /
                // 100 = 102, 100 gives 255, and 0 gives 0, which is raised to 1 below.
                int progress = value * 255 / 100;
                if (progress == 0) {//亮度最小为1
                    progress = 1;
                }
                Message msg_85 = handler.obtainMessage();
                msg_85.what = MSG_BRIGHTNESS;
                msg_85.arg1 = progress;
                SendCmdToCloudUtil.getInstance().setDTLGroupBrt(electricBean.getDevid(), msg_85, electricBean.getElectricId(), progress);
            }
        });
    }

    private void setupItemClickListener() {
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The member's status is flipped locally before the command is sent; the reply
                // handlers only show the reply message and do not touch this bean again.
                DualToneLightProBean dualToneLightProBean = DualToneLightProGroupActivity.this.adapter.getData().get(position);
                int flag = dualToneLightProBean.getStatus();
                // Only a status of 1 counts as on; any other value is treated as off, so the tap
                // turns that member on.
                if (flag == 1) {
                    dualToneLightProBean.setStatus(0);
                    Message msg_119 = handler.obtainMessage();
                    msg_119.what = MSG_ITEM_OFF;
                    // Member commands use the group's devid together with the member's own eid,
                    // not the group's electric id.
                    SendCmdToCloudUtil.getInstance().dualToneLightOff2(electricBean.getDevid(), msg_119, dualToneLightProBean.getEid());
                } else {
                    dualToneLightProBean.setStatus(1);
                    Message msg_102 = handler.obtainMessage();
                    msg_102.what = MSG_ITEM_ON;
                    SendCmdToCloudUtil.getInstance().dualToneLightOn2(electricBean.getDevid(), msg_102, dualToneLightProBean.getEid());
                }
                // Passing a payload lets the adapter rebind only the part tagged powerIcon rather
                // than the whole row.
                DualToneLightProGroupActivity.this.adapter.notifyItemChanged(position, "powerIcon");
            }
        });
    }

    private void refreshControls() {
        // setChecked here is not a user press, so the switch listener ignores the change and sends
        // nothing.
        if (status == STATUS_OFF) {
            binding.switchCompat.setChecked(false);
        } else if (status == STATUS_ON) {
            binding.switchCompat.setChecked(true);
        }
        binding.tvCurrentColorTemperature.setText(String.format("%s%s", getString(R.string.color_temperature_symbol), colorTemperature));
        // Maps the clamped 1000 to 6500 range onto a 0.0 to 1.0 drawing rate; for example, 3750
        // gives 2750 / 5500 = 0.5.
        binding.brightnessViewColorTemperature.setCurrentDrawBrightnessRate((colorTemperature - 1000) / 5500.0);
        // progress comes straight from the reply without clamping, so the rate is only within 0 to
        // 1 while the device reports 0 to 255.
        binding.brightnessView.setCurrentDrawBrightnessRate(progress / 255.0);
    }

    /**
     * Static and holding only a weak reference, so queued replies do not keep a finished activity
     * alive; once the activity has been collected, any reply that arrives after that is dropped.
     */
    public static class ActivityHandler extends Handler {
        public final WeakReference<DualToneLightProGroupActivity> activityReference;

        public ActivityHandler(@NonNull Looper looper, DualToneLightProGroupActivity activity) {
            super(looper);
            activityReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            DualToneLightProGroupActivity activity = activityReference.get();
            if (activity != null) {
                // Each case calls msg.obj.toString(), so every reply must carry a non-null obj;
                // codes not listed here are ignored.
                switch (msg.what) {
                    case MSG_ELECTRIC_STATE:
                        activity.parseElectricState(msg.obj.toString());
                        break;
                    case MSG_GROUP_LIST:
                        activity.parseGroupList(msg.obj.toString());
                        break;
                    case MSG_GROUP_ON:
                        activity.applyGroupOnResult(msg.obj.toString());
                        break;
                    case MSG_GROUP_OFF:
                        activity.applyGroupOffResult(msg.obj.toString());
                        break;
                    case MSG_COLOR_TEMP:
                        // arg1 is the requested color temperature that was set when the command
                        // was sent, and it is committed only if the reply succeeds.
                        activity.applyColorTempResult(msg.obj.toString(), msg.arg1);
                        break;
                    case MSG_BRIGHTNESS:
                        activity.applyBrightnessResult(msg.obj.toString(), msg.arg1);
                        break;
                    case MSG_ITEM_ON:
                        activity.showItemOnResult(msg.obj.toString());
                        break;
                    case MSG_ITEM_OFF:
                        activity.showItemOffResult(msg.obj.toString());
                        break;
                }
            }
        }
    }

    /**
     * Shows the reply's msg text and nothing else; the member's status that was flipped locally on
     * tap stays as it is.
     */
    private void showItemOffResult(String msgFeedBack) {
        try {
            JSONObject object = new JSONObject(msgFeedBack);
            String status = object.optString("status");
            String msg = object.optString("msg");
            showToastShort(msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same handling as showItemOffResult: only the reply's msg is shown.
     */
    private void showItemOnResult(String msgFeedBack) {
        try {
            JSONObject object = new JSONObject(msgFeedBack);
            String status = object.optString("status");
            String msg = object.optString("msg");
            showToastShort(msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The reply's msg is shown whether or not the command succeeded; the status field and the
     * switch are left untouched.
     */
    public final void applyGroupOnResult(String msgFeedBack) {
        try {
            JSONObject object = new JSONObject(msgFeedBack);
            String status = object.optString("status");
            String msg = object.optString("msg");
            showToastShort(msg);
            // When a command succeeds for an electric whose bean has IsFailed 1, a HostPushBean
            // with status 5, eid and devId is posted on EventBus for subscribers elsewhere. The
            // bean's IsFailed value here is the one passed in the intent, or 1 once a state reply
            // reported the electric offline.
            if (status.equals("1")) {//成功
                if (electricBean.getIsFailed() == Integer.parseInt("1")) {//异常
                    try {
                        HostPushBean hostPushBean = new HostPushBean();
                        hostPushBean.setStatus("5");
                        JSONObject content = new JSONObject();
                        content.put("status", 5);
                        content.put("eid", electricBean.getElectricId());
                        content.put("devId", electricBean.getDevid());
                        hostPushBean.setData(content.toString());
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

    /**
     * Same flow as applyGroupOnResult: the message is always shown, and on success a HostPushBean
     * is posted when the electric's bean has IsFailed set to 1.
     */
    public final void applyGroupOffResult(String msgFeedBack) {
        try {
            JSONObject jsonObject = new JSONObject(msgFeedBack);
            String status = jsonObject.optString("status");
            String msg = jsonObject.optString("msg");
            showToastShort(msg);
            if (status.equals("1")) {//成功
                if (electricBean.getIsFailed() == Integer.parseInt("1")) {//异常
                    try {
                        HostPushBean hostPushBean = new HostPushBean();
                        hostPushBean.setStatus("5");
                        JSONObject content = new JSONObject();
                        content.put("status", 5);
                        content.put("eid", electricBean.getElectricId());
                        content.put("devId", electricBean.getDevid());
                        hostPushBean.setData(content.toString());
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

    /**
     * On success the requested value becomes the confirmed colorTemperature. On failure the label
     * and slider, which were already moved to the requested value, are redrawn from the last
     * confirmed value.
     */
    public final void applyColorTempResult(String msgFeedBack, int currentColorTemp) {
        try {
            JSONObject jsonObject = new JSONObject(msgFeedBack);
            String status = jsonObject.optString("status");
            String msg = jsonObject.optString("msg");
            showToastShort(msg);
            if (status.equals("1")) {//成功
                colorTemperature = currentColorTemp;

                if (electricBean.getIsFailed() == Integer.parseInt("1")) {//异常
                    try {
                        HostPushBean hostPushBean = new HostPushBean();
                        hostPushBean.setStatus("5");
                        JSONObject content = new JSONObject();
                        content.put("status", 5);
                        content.put("eid", electricBean.getElectricId());
                        content.put("devId", electricBean.getDevid());
                        hostPushBean.setData(content.toString());
                        EventBus.getDefault().post(hostPushBean);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // Worked case: confirmed 4000 and a failed request for 6500 puts the label back to
                // 4000 and the slider rate back to (4000 - 1000) / 5500 ≈ 0.545.
                binding.tvCurrentColorTemperature.setText(String.format("%s%s", getString(R.string.color_temperature_symbol), colorTemperature));
                binding.brightnessViewColorTemperature.setCurrentDrawBrightnessRate((colorTemperature - 1000) / 5500.0);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Follows the color temperature pattern: success commits the requested 0 to 255 value to
     * progress, and failure redraws only the brightness slider from the old progress, since
     * brightness has no label.
     */
    public final void applyBrightnessResult(String msgFeedBack, int currentProgress) {
        try {
            JSONObject object = new JSONObject(msgFeedBack);
            String status = object.optString("status");
            String msg = object.optString("msg");
            showToastShort(msg);
            if (status.equals("1")) {//成功
                progress = currentProgress;

                if (electricBean.getIsFailed() == Integer.parseInt("1")) {//异常
                    try {
                        HostPushBean hostPushBean = new HostPushBean();
                        hostPushBean.setStatus("5");
                        JSONObject content = new JSONObject();
                        content.put("status", 5);
                        content.put("eid", electricBean.getElectricId());
                        content.put("devId", electricBean.getDevid());
                        hostPushBean.setData(content.toString());
                        EventBus.getDefault().post(hostPushBean);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                binding.brightnessView.setCurrentDrawBrightnessRate(progress / 255.0);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds fresh member lists from the data object's InGroup and NoInGroup arrays. A toast is
     * shown only when the reply fails; on success nothing is shown.
     */
    public final void parseGroupList(String msgFeedBack) {
        try {
            JSONObject data = new JSONObject(msgFeedBack);
            String status = data.optString("status");
            String msg = data.optString("msg");
            JSONObject jsonObject_data = data.optJSONObject("data");
            if (status.equals("1")) {//成功
                if (jsonObject_data != null) {
                    JSONArray jsonArray_InGroup = jsonObject_data.optJSONArray("InGroup");
                    JSONArray jsonArray_NoInGroup = jsonObject_data.optJSONArray("NoInGroup");
                    // A missing or empty InGroup array leaves inGroupList and the adapter exactly
                    // as they were, so an old list can stay on screen.
                    if (jsonArray_InGroup != null && jsonArray_InGroup.length() > 0) {
                        inGroupList = new ArrayList<>();
                        for (int i = 0; i < jsonArray_InGroup.length(); i++) {
                            JSONObject inGroupObject = jsonArray_InGroup.optJSONObject(i);
                            DualToneLightProBean dualToneLightProBean = new DualToneLightProBean();
                            dualToneLightProBean.setEid(inGroupObject.optString("eid"));
                            dualToneLightProBean.setEleName(inGroupObject.optString("eleName"));
                            dualToneLightProBean.setFloorName(inGroupObject.optString("floorName"));
                            dualToneLightProBean.setRoomName(inGroupObject.optString("roomName"));
                            dualToneLightProBean.setStatus(inGroupObject.optInt("status"));
                            dualToneLightProBean.setIsFailed(inGroupObject.optInt("IsFailed"));
                            dualToneLightProBean.setIsValid(inGroupObject.optInt("IsValid"));
                            dualToneLightProBean.setIcon(inGroupObject.optString("Icon"));
                            inGroupList.add(dualToneLightProBean);
                            // Called on every pass with the same growing list, so after the last
                            // pass the adapter shows every in-group member.
                            adapter.setList(inGroupList);
                        }
                    }
                    // Only in-group members are displayed; noGroupList is kept solely to hand to
                    // the modify screen.
                    if (jsonArray_NoInGroup != null && jsonArray_NoInGroup.length() > 0) {
                        noGroupList = new ArrayList<>();
                        for (int i = 0; i < jsonArray_NoInGroup.length(); i++) {
                            JSONObject noInGroupObject = jsonArray_NoInGroup.optJSONObject(i);
                            DualToneLightProBean dualToneLightProBean = new DualToneLightProBean();
                            dualToneLightProBean.setEid(noInGroupObject.optString("eid"));
                            dualToneLightProBean.setEleName(noInGroupObject.optString("eleName"));
                            dualToneLightProBean.setFloorName(noInGroupObject.optString("floorName"));
                            dualToneLightProBean.setRoomName(noInGroupObject.optString("roomName"));
                            dualToneLightProBean.setStatus(noInGroupObject.optInt("status"));
                            dualToneLightProBean.setIsFailed(noInGroupObject.optInt("IsFailed"));
                            dualToneLightProBean.setIsValid(noInGroupObject.optInt("IsValid"));
                            dualToneLightProBean.setIcon(noInGroupObject.optString("Icon"));
                            noGroupList.add(dualToneLightProBean);
                        }
                    }
                }
            } else {
                showToastShort(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the Status, ColorTemp and Progress strings with Integer.parseInt. A missing key yields
     * an empty string, so parsing throws NumberFormatException, which is caught. Every step after
     * the failure is skipped, while fields assigned before it keep their new values: a valid
     * Status followed by a missing ColorTemp updates status but never calls refreshControls.
     */
    private void parseElectricState(String msgFeedBack) {
        try {
            JSONObject jsonObject = new JSONObject(msgFeedBack);
            String status = jsonObject.optString("status");
            String msg = jsonObject.optString("msg");
            JSONArray jsonArray_data = jsonObject.optJSONArray("data");
            if (status.equals("1")) {//成功
                // Only the first element of data is read. A success reply with no data array, or
                // an empty one, is ignored.
                JSONObject jsonObject_data = jsonArray_data == null ? null : jsonArray_data.optJSONObject(0);
                if (jsonObject_data == null) {
                    return;
                }
                String isFailed = jsonObject_data.optString("IsFailed");
                String status1 = jsonObject_data.optString("Status");
                this.status = Integer.parseInt(status1);
                String colorTemp = jsonObject_data.optString("ColorTemp");
                int currentColorTemp = Integer.parseInt(colorTemp);
                // Clamps out-of-range values so the slider rate stays within 0 to 1: 800 becomes
                // 1000 and 7000 becomes 6500.
                if (currentColorTemp < 1000) {
                    currentColorTemp = 1000;
                } else if (currentColorTemp > 6500) {
                    currentColorTemp = 6500;
                }
                colorTemperature = currentColorTemp;
                String brightness = jsonObject_data.optString("Progress");
                // Progress is not clamped, unlike ColorTemp.
                progress = Integer.parseInt(brightness);
                // Marking the bean as failed makes later successful command replies post a
                // HostPushBean. setPackage limits the broadcast to receivers in the app's own
                // package.
                if (isFailed.equals("1")) {//异常
                    electricBean.setIsFailed(Integer.parseInt("1"));
                    //广播
                    Intent intent = new Intent();
                    intent.putExtra("electric_bean", electricBean);
                    intent.setAction("app_electric_offline");
                    intent.setPackage("com.calletor.solaiot");
                    MyApplication.getInstance().sendBroadcast(intent);
                }
                refreshControls();
            } else if (status.equals("0x01")) {
                showToastShort(msg);
            } else {//其他
                if (electricBean.getIsFailed() == Integer.parseInt("1")) {//异常
                    //广播
                    Intent intent = new Intent();
                    intent.putExtra("electric_bean", electricBean);
                    intent.setAction("app_electric_offline");
                    // For replies other than "1" and "0x01", the offline broadcast depends on the
                    // IsFailed flag held on the bean, not on the reply.
                    intent.setPackage("com.calletor.solaiot");
                    MyApplication.getInstance().sendBroadcast(intent);
                }
                showToastShort(msg);
            }
        } catch (JSONException | NumberFormatException e) {
            e.printStackTrace();
        }
    }
}
