/*
 * Shows one key of a compound switch and lets the user pick its mode (plain switch or scene
 * switch), rename it, change its icon, and bind or unbind a scene. initData fills the fields from
 * the launching Intent, and refreshView draws them. Mode changes and scene removal go out through
 * SendCmdToCloudUtil together with a Message from ActivityHandler. The reply text comes back in
 * msg.obj on the main looper and is routed to handleSwitchModeResult or handleRemoveResult. The
 * click handlers rely on handler, which is only created in initView. EventBus is registered in
 * initView and unregistered in onDestroy; the subscribers update fields from incoming events and
 * then redraw.
 */
package com.calletor.solaiot.module.homepage.electric.set.compound_switch;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.electric.CompoundSwitchBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.electric.ElectricStatusBean;
import com.calletor.solaiot.bean.electric.SightPanelDetailBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.ActivityCompoundSwitchKeysSetBinding;
import com.calletor.solaiot.dialog.base.CommonDeleteDialog;
import com.calletor.solaiot.event.electric.CompoundSwitchRefreshEvent;
import com.calletor.solaiot.event.electric.SightPanelEvent;
import com.calletor.solaiot.module.homepage.electric.set.common.key.ElectricKeyModifyNameActivity;
import com.calletor.solaiot.module.homepage.electric.set.common.key.ElectricKeySelectIconActivity;
import com.calletor.solaiot.module.homepage.electric.set.sight_panel.SightPanelBindActivity;
import com.calletor.solaiot.utils.IconSourceUtil;
import com.calletor.solaiot.utils.SendCmdToCloudUtil;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class CompoundSwitchKeysSetActivity extends BaseActivity {

    // 仅作为开关使用，开关总开关
    public static final int MODE_NORMAL = 1;
    // 场景开关，可与sight联动
    public static final int MODE_SCENE = 2;

    /**
     * View binding created in setLayoutView; refreshView and both result handlers write to it, so
     * they must not run before it exists.
     */
    public ActivityCompoundSwitchKeysSetBinding binding;

    // 传递的数据
    // 账号族，房间，子设备
    public AccountFamilyBean accountFamily;
    public RoomBean room;
    public ElectricBean electric;

    // 当前子设备信息
    public int appElectricStatusId;
    /**
     * Sent as the port in mode-change and scene-removal commands, and copied into every bean
     * handed to the edit and bind screens.
     */
    public int zigBeePort;
    public String electricIcon;
    public String subElectricName;

    // 当前的模式
    public int switchMode;
    // 最近一次请求的模式
    private int requestedMode;

    // 场景信息
    public int sightBound;
    /**
     * Sent as "sightId" in the removal request built by DeleteConfirmListener; it is left
     * unchanged after a successful removal.
     */
    public int sightId;
    public String sightName;

    // handler
    public static final int MSG_SWITCH_MODE = 0x33;
    /**
     * The what code that DeleteConfirmListener puts on its message, so the removal reply reaches
     * handleRemoveResult.
     */
    public static final int MSG_REMOVE_SIGHT = 0X44;
    /**
     * Messages obtained from this handler carry the cloud replies back to this screen.
     */
    public ActivityHandler handler;

    /**
     * These static accessors let DeleteConfirmListener read the activity's device, handler, scene
     * id and port when it builds the removal request.
     */
    public static ElectricBean getElectric(CompoundSwitchKeysSetActivity capture) {
        return capture.electric;
    }

    public static ActivityHandler getHandler(CompoundSwitchKeysSetActivity capture) {
        return capture.handler;
    }

    public static int getSightId(CompoundSwitchKeysSetActivity capture) {
        return capture.sightId;
    }

    public static int getZigBeePort(CompoundSwitchKeysSetActivity capture) {
        return capture.zigBeePort;
    }

    /**
     * Keeps the activity in a WeakReference, so a reply that arrives after the activity has been
     * collected is dropped instead of holding it in memory.
     */
    public static class ActivityHandler extends Handler {

        public final WeakReference<CompoundSwitchKeysSetActivity> activityRef;

        public ActivityHandler(Looper looper, CompoundSwitchKeysSetActivity activity) {
            super(looper);
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // A null result means the activity is gone, and the message is ignored.
            CompoundSwitchKeysSetActivity activity = activityRef.get();
            if (activity != null) {
                if (msg.what == MSG_SWITCH_MODE) {
                    // The reply is read as a string from msg.obj; the what code chooses which
                    // result handler parses it.
                    dispatchSwitchModeResult(activity, msg.obj.toString());
                } else if (msg.what == MSG_REMOVE_SIGHT) {
                    dispatchRemoveResult(activity, msg.obj.toString());
                }
            }
        }
    }

    public static void dispatchSwitchModeResult(CompoundSwitchKeysSetActivity activity, String result) {
        activity.handleSwitchModeResult(result);
    }

    public static void dispatchRemoveResult(CompoundSwitchKeysSetActivity activity, String result) {
        activity.handleRemoveResult(result);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        accountFamily = intent.getParcelableExtra("account_family_bean");
        room = intent.getParcelableExtra("room_bean");
        electric = intent.getParcelableExtra("electric_bean");

        // The extras say which kind of key this is; normally only one of them is present.
        CompoundSwitchBean.NormalSwitch normalSwitch = intent.getParcelableExtra("compound_switch_bean_normal");
        CompoundSwitchBean.SightSwitch sightSwitch = intent.getParcelableExtra("compound_switch_bean_scene");
        // If both extras are present, the scene block below runs second and wins. If neither is
        // present, switchMode stays 0, so neither mode is marked as checked and neither layout is
        // shown.
        if (normalSwitch != null) {
            switchMode = MODE_NORMAL;
            appElectricStatusId = normalSwitch.getAppElectricStatusId();
            electricIcon = normalSwitch.getElectricIcon();
            subElectricName = normalSwitch.getSubElectricName();
            zigBeePort = normalSwitch.getZigBeePort();
            // A plain switch has no scene binding, so the bound flag is cleared.
            sightBound = 0;
        }
        if (sightSwitch != null) {
            switchMode = MODE_SCENE;
            appElectricStatusId = sightSwitch.getAppElectricStatusId();
            electricIcon = sightSwitch.getElectricIcon();
            subElectricName = sightSwitch.getSubElectricName();
            zigBeePort = sightSwitch.getZigBeePort();
            // Any non-zero value counts as bound in refreshView; only 0 shows the "please bind"
            // row.
            sightBound = sightSwitch.getZigBeeBindSight();
            sightId = sightSwitch.getSightId();
            sightName = sightSwitch.getSightName();
        }
    }

    @Override
    public View setLayoutView() {
        binding = ActivityCompoundSwitchKeysSetBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    public void initView() {
        // Built on the main looper, so the result handlers can touch views directly.
        handler = new ActivityHandler(Looper.getMainLooper(), CompoundSwitchKeysSetActivity.this);
        // 注册EventBus
        EventBus.getDefault().register(this);
    }

    @Override
    public void loadData() {
        refreshView();
    }


    /**
     * The scene-binding rows are only updated in scene mode; in normal mode they are left as they
     * are. The name, icon and mode rows are redrawn every time.
     */
    private void refreshView() {
        if (switchMode == MODE_SCENE) {
            //  场景开关
            if (sightBound == 0) {
                binding.tvPleaseBindScene.setVisibility(View.VISIBLE);
                binding.imagePleaseBindScene.setVisibility(View.VISIBLE);
                binding.tvSceneSetName.setVisibility(View.GONE);
                binding.imageDeleteScene.setVisibility(View.GONE);
                binding.tvSceneSetName.setText("");
            } else {
                binding.tvPleaseBindScene.setVisibility(View.GONE);
                binding.imagePleaseBindScene.setVisibility(View.GONE);
                binding.tvSceneSetName.setVisibility(View.VISIBLE);
                binding.imageDeleteScene.setVisibility(View.VISIBLE);
                binding.tvSceneSetName.setText(sightName);
            }
        }

        // icon名称
        binding.title.toolbarTitle.setText(subElectricName);
        binding.tvKeyName.setText(subElectricName);
        binding.tvSceneName.setText(subElectricName);
        int[] keyImage = IconSourceUtil.getElectricKeyImage(electricIcon);
        // Only the second entry of the returned array is used for the key icon.
        binding.imageKeyIcon.setImageResource(keyImage[1]);

        // Exactly one mode is shown as checked and has its layout visible, matching switchMode.
        binding.imageNormalKeyCheck.setImageResource(switchMode == MODE_NORMAL ? R.drawable.icon_check_circle : R.drawable.icon_no_check_circle);
        binding.layoutNormalSwitch.setVisibility(switchMode == MODE_NORMAL ? View.VISIBLE : View.GONE);

        binding.imageSceneKeyCheck.setImageResource(switchMode == MODE_SCENE ? R.drawable.icon_check_circle : R.drawable.icon_no_check_circle);
        binding.layoutSwitchSwitch.setVisibility(switchMode == MODE_SCENE ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initListener() {
        setupNormalSwitchClick();
        setupSceneSwitchClick();
        setupKeyNameClick();
        setupModifyIconClick();
        setupSceneNameClick();
        setupBindSceneClick();
        setupDeleteSceneClick();
    }

    /**
     * Clicking the mode that is already active does nothing. Otherwise the request is sent with a
     * trailing 0 for normal mode. Unlike the other rows, these clicks are not throttled.
     */
    public final void setupNormalSwitchClick() {
        RxView.clicks(binding.layoutSetNormalSwitch).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (switchMode == MODE_NORMAL) {
                } else {
                    Message message = handler.obtainMessage();
                    message.what = MSG_SWITCH_MODE;
                    // Recorded before sending, because handleSwitchModeResult applies
                    // requestedMode rather than reading the mode from the reply.
                    requestedMode = MODE_NORMAL;
                    SendCmdToCloudUtil.getInstance().cosSwitchMode(electric.getDevid(), message, electric.getElectricId(), zigBeePort, 0);
                }
            }
        });
    }

    public final void setupSceneSwitchClick() {
        RxView.clicks(binding.layoutSetSceneSwitch).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                if (switchMode == MODE_SCENE) {
                } else {
                    Message message = handler.obtainMessage();
                    message.what = MSG_SWITCH_MODE;
                    requestedMode = MODE_SCENE;
                    // A trailing 1 requests scene mode; a success reply then switches to
                    // MODE_SCENE through requestedMode.
                    SendCmdToCloudUtil.getInstance().cosSwitchMode(electric.getDevid(), message, electric.getElectricId(), zigBeePort, 1);
                }
            }
        });
    }

    public final void setupKeyNameClick() {
        // throttleFirst passes the first click and ignores any more within one second, so a double
        // tap does not open two screens.
        RxView.clicks(binding.layoutKeyName).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The edit screen gets a new bean built from the current fields, not the one the
                // Intent carried.
                ElectricStatusBean electricStatusBean = new ElectricStatusBean();
                electricStatusBean.setAppElectricStatusId(appElectricStatusId);
                electricStatusBean.setSubElectricName(subElectricName);
                electricStatusBean.setZigBeePort(zigBeePort);
                electricStatusBean.setElectricIcon(electricIcon);
                ElectricKeyModifyNameActivity.openActivity(CompoundSwitchKeysSetActivity.this, electric, electricStatusBean);
            }
        });
    }

    public final void setupModifyIconClick() {
        RxView.clicks(binding.layoutModifyIcon).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                ElectricStatusBean electricStatusBean = new ElectricStatusBean();
                electricStatusBean.setAppElectricStatusId(appElectricStatusId);
                electricStatusBean.setSubElectricName(subElectricName);
                electricStatusBean.setZigBeePort(zigBeePort);
                electricStatusBean.setElectricIcon(electricIcon);
                ElectricKeySelectIconActivity.openActivity(CompoundSwitchKeysSetActivity.this, electric, electricStatusBean);
            }
        });
    }

    /**
     * The scene name row opens the same rename screen as the key name row, with identical data.
     */
    public final void setupSceneNameClick() {
        RxView.clicks(binding.layoutSceneName).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                ElectricStatusBean electricStatusBean = new ElectricStatusBean();
                electricStatusBean.setAppElectricStatusId(appElectricStatusId);
                electricStatusBean.setSubElectricName(subElectricName);
                electricStatusBean.setZigBeePort(zigBeePort);
                electricStatusBean.setElectricIcon(electricIcon);
                ElectricKeyModifyNameActivity.openActivity(CompoundSwitchKeysSetActivity.this, electric, electricStatusBean);
            }
        });
    }

    public final void setupBindSceneClick() {
        RxView.clicks(binding.tvPleaseBindScene).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // 传递
                SightPanelDetailBean.AppElectricStatusListBean bean = new SightPanelDetailBean.AppElectricStatusListBean();
                bean.setSubElectricName(subElectricName);
                bean.setZigBeePort(zigBeePort);
                Intent intent = new Intent(CompoundSwitchKeysSetActivity.this, SightPanelBindActivity.class);
                // Copies every extra this screen received (account, room, device and switch beans)
                // so the bind screen has the same context, then adds the key's name and port.
                intent.putExtras(getIntent());
                intent.putExtra("app_electric_status_list_bean", bean);
                startActivity(intent);
            }
        });
    }

    public final void setupDeleteSceneClick() {
        RxView.clicks(binding.imageDeleteScene).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Confirming the dialog is handled by DeleteConfirmListener, which sends the
                // removal request; cancelling sends nothing.
                CommonDeleteDialog dialog = new CommonDeleteDialog(CompoundSwitchKeysSetActivity.this);
                dialog.setConfirmListener(new DeleteConfirmListener(CompoundSwitchKeysSetActivity.this));
                new XPopup.Builder(CompoundSwitchKeysSetActivity.this)
                        .asCustom(dialog)
                        .show();
            }
        });
    }

    /**
     * On status "1" this sets the mode that was last requested, so repeated identical replies
     * leave the same mode. Only the mode check
     * icons and layouts are redrawn, not the scene-binding row. A toast shows the server message
     * whatever the status, but malformed JSON is only logged.
     */
    public final void handleSwitchModeResult(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            String status = jsonObject.optString("status");
            String msg = jsonObject.optString("msg");
            // optString returns an empty string when "status" is missing, so a reply without a
            // status counts as failure.
            if (status.equals("1")) {// 状态变正常
                switchMode = requestedMode;
                // 刷新图标
                binding.imageNormalKeyCheck.setImageResource(switchMode == MODE_NORMAL ? R.drawable.icon_check_circle : R.drawable.icon_no_check_circle);
                binding.layoutNormalSwitch.setVisibility(switchMode == MODE_NORMAL ? View.VISIBLE : View.GONE);

                binding.imageSceneKeyCheck.setImageResource(switchMode == MODE_SCENE ? R.drawable.icon_check_circle : R.drawable.icon_no_check_circle);
                binding.layoutSwitchSwitch.setVisibility(switchMode == MODE_SCENE ? View.VISIBLE : View.GONE);

                // 发送EventBus
                EventBus.getDefault().post(new CompoundSwitchRefreshEvent());
            }
            showToastShort(msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The toast is shown before the status check, so it appears on failure too. On status "1" the
     * bound flag is cleared and refreshView shows the "please bind" row again, while sightId and
     * sightName keep their old values. Malformed JSON is only logged.
     */
    private void handleRemoveResult(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            String status = jsonObject.optString("status");
            String msg = jsonObject.optString("msg");
            showToastShort(msg);
            if (status.equals("1")) {
                sightBound = 0;
                // 刷新视图
                refreshView();

                // 发送EventBus
                EventBus.getDefault().post(new CompoundSwitchRefreshEvent());

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Marks the key as bound and stores the scene id and name from the event. If the key is in
     * normal mode, refreshView leaves the scene rows as they are, so the change is not visible.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bindSceneSuccess(SightPanelEvent sightPanelEvent) {
        sightBound = 1;
        sightId = sightPanelEvent.getSightId();
        sightName = sightPanelEvent.getSightName();

        // 刷新视图
        refreshView();
    }


    /**
     * Applies a new name and icon only when the event's status id matches this key. For example,
     * an event for another key's id changes nothing, but the view is still redrawn.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void modifyPositionAndIcon(ElectricStatusBean electricStatusBean) {
        // 和当前全局id相等就是当前选中，更新
        if (appElectricStatusId == electricStatusBean.getAppElectricStatusId()) {
            subElectricName = electricStatusBean.getSubElectricName();
            electricIcon = electricStatusBean.getElectricIcon();
        }
        refreshView();
    }

    @Override
    public void onDestroy() {
        // Unregistering stops events from reaching this destroyed screen and its views.
        super.onDestroy();
        // 销毁EventBus
        EventBus.getDefault().unregister(this);
    }
}
