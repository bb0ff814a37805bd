/*
 * Shows a presence sensor's settings and live readings, and writes single setting changes to the
 * device through a cloud command helper. loadData sends an attribute query, and each row's click
 * listener opens a picker dialog and sends a set command. Every command carries a Message from the
 * activity's handler, and handleMessage sends the reply JSON to the matching handle*Response
 * method by its what code. The string fields hold the last values the device confirmed. Set
 * handlers keep the edited text when the reply succeeds and restore it from those fields when it
 * fails. EventBus subscribers apply deletes, renames and pushed light or distance readings.
 */
package com.calletor.solaiot.module.homepage.electric.control;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.databinding.ActivityHumanSensorBinding;
import com.calletor.solaiot.dialog.electric.HumanSensorDialog;
import com.calletor.solaiot.event.electric.DeleteElectricEvent;
import com.calletor.solaiot.module.homepage.electric.base.BaseElectricActivity;
import com.calletor.solaiot.module.homepage.electric.linkage.list.IntelligentLinkageActivity;
import com.calletor.solaiot.module.homepage.electric.set.common.ElectricSetActivity;
import com.calletor.solaiot.utils.SendCmdToCloudUtil;
import com.calletor.solaiot.widget.MultipleStatusView;
import com.calletor.solasdk.model.HostPushBean;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;

import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class HumanSensorActivity extends BaseElectricActivity {
    /**
     * Reply codes placed in Message.what so ActivityHandler can tell which command a reply
     * answers; each code must stay distinct from the others.
     */
    public static final int MSG_GET_ATTR = 17;
    public static final int MSG_SET_SENSITIVITY = 34;
    public static final int MSG_SET_NEAR_DIS = 51;
    public static final int MSG_SET_FAR_DIS = 68;
    public static final int MSG_SET_LEVEL = 85;
    public static final int MSG_SET_INDENT_LEVEL = 102;
    public static final int MSG_SET_CONFIRM_TIME = 119;
    public static final int MSG_SET_OUT_TIME = 136;
    public ActivityHumanSensorBinding binding;
    /**
     * Last values the device confirmed, kept as the raw strings from the reply JSON with no unit
     * suffix. Each set handler restores its row from these fields when a write fails. They stay
     * null until the first successful attribute query.
     */
    public String sensitivity, nearDis, farDis, level, light, indentLevel, confirmTime, outTime, tagDis;
    /**
     * Created in initView; loadData, the retry button and every set command take their Message
     * from it, so it must exist before any of them run.
     */
    public ActivityHandler handler;

    @Override
    public View setLayoutView() {
        // View binding inflated here gives typed access to every row, text view and the title bar
        // used throughout the activity.
        binding = ActivityHumanSensorBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        super.initView();
        // Built on the main looper so that reply handling and all view updates run on the UI
        // thread.
        handler = new ActivityHandler(getMainLooper(), this);

    }

    @Override
    public void initToolBar() {
        // Back arrow closes the screen; the title starts from the device name and is later
        // refreshed by modifyElectricName.
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbarTitle.setText(electricBean.getElectricName());
    }

    @Override
    public void initStatusBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.color_f3f5f7)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    public void initStatusView() {
        // attach may return null, in which case no retry listener is set and error views cannot be
        // retried.
        multipleStatusView = MultipleStatusView.attach(binding.layoutContent);
        if (multipleStatusView != null) {
            multipleStatusView.setOnRetryClickListener(v -> {
                showLoadingView();
                // Retry repeats exactly what loadData does: show the loading state and send a
                // fresh attribute query whose reply comes back as MSG_GET_ATTR.
                Message ms = handler.obtainMessage();
                ms.what = MSG_GET_ATTR;
                SendCmdToCloudUtil.getInstance().getHumanSensorGetAttr(electricBean.getDevid(), ms, electricBean.getElectricId());
            });
        }
    }

    @Override
    public void initData() {
        super.initData();
    }


    @Override
    public void initListener() {
        // Every listener reads electricBean, accountFamilyBean and roomBean when it fires, not
        // when it is bound, so a bean replaced later by modifyElectricName is the one used.
        bindSettingsClickListener();
        clickSensitivityListener();
        clickRecentDetectionDistanceListener();
        clickFarthestDetectionDistanceListener();
        clickTriggerLevelListener();
        clickTriggerIndentationLevelListener();
        clickTargetConfirmationTimeListener();
        clickTargetDisappearanceTimeListener();
        bindLinkageClickListener();
    }

    /**
     * 绑定联动点击
     */
    private void bindLinkageClickListener() {
        // throttleFirst lets the first tap through and drops further taps for one second, so a
        // double tap opens only one screen or dialog. The same throttle is used on every row
        // below.
        RxView.clicks(binding.layoutIntelligentLinkage)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object obj) throws Exception {
                        IntelligentLinkageActivity.openActivity(HumanSensorActivity.this, accountFamilyBean, roomBean, electricBean);
                    }
                });
    }

    /**
     * 绑定设置
     */
    private void bindSettingsClickListener() {
        // The toolbar subtitle acts as the settings button.
        RxView.clicks(binding.title.toolbarSubtitle)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object obj) throws Exception {
                        ElectricSetActivity.openActivity(HumanSensorActivity.this, accountFamilyBean, roomBean, electricBean);
                    }
                });
    }

    /**
     * 点击灵敏度
     */
    public void clickSensitivityListener() {
        RxView.clicks(binding.layoutSensitivity)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object obj) throws Exception {
                        // The dialog is seeded with the last confirmed value, which is null before
                        // the first successful query.
                        HumanSensorDialog humanSensorDialog = new HumanSensorDialog(HumanSensorActivity.this, MSG_GET_ATTR, sensitivity);
                        humanSensorDialog.setSelectListener(value -> {
                            // The text is changed before the device answers.
                            // handleSensitivityResponse then either copies this text into the
                            // field or puts the old value back.
                            binding.tvSensitivity.setText(value);
                            Message ms = handler.obtainMessage();
                            ms.what = MSG_SET_SENSITIVITY;
                            // Device id and electric id together address the command; the reply is
                            // expected to come back through the handler as MSG_SET_SENSITIVITY
                            // with the JSON in obj.
                            SendCmdToCloudUtil.getInstance().setSensitivity(electricBean.getDevid(), ms, electricBean.getElectricId(), value);
                        });
                        new XPopup.Builder(HumanSensorActivity.this)
                                .asCustom(humanSensorDialog)
                                .show();
                    }
                });
    }

    /**
     * 点击最近感应距离
     */
    public void clickRecentDetectionDistanceListener() {
        RxView.clicks(binding.layoutRecentDetectionDistance)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object obj) throws Exception {
                        HumanSensorDialog humanSensorDialog = new HumanSensorDialog(HumanSensorActivity.this, MSG_SET_SENSITIVITY, nearDis);
                        humanSensorDialog.setSelectListener(value -> {
                            // The picked value is shown with an "m" suffix; handleNearDisResponse
                            // strips that suffix again when it saves the value.
                            binding.tvRecentDetectionDistance.setText(String.format("%sm", value));
                            Message ms = handler.obtainMessage();
                            ms.what = MSG_SET_NEAR_DIS;
                            SendCmdToCloudUtil.getInstance().setNearDis(electricBean.getDevid(), ms, electricBean.getElectricId(), value);
                        });
                        new XPopup.Builder(HumanSensorActivity.this)
                                .asCustom(humanSensorDialog)
                                .show();
                    }
                });
    }

    /**
     * 点击最远感应距离
     */
    public void clickFarthestDetectionDistanceListener() {
        RxView.clicks(binding.layoutFarthestDetectionDistance)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object obj) throws Exception {
                        HumanSensorDialog humanSensorDialog = new HumanSensorDialog(HumanSensorActivity.this, MSG_SET_NEAR_DIS, farDis);
                        humanSensorDialog.setSelectListener(value -> {
                            // Same pattern as the near distance row: show with "m", send, then
                            // confirm or roll back in handleFarDisResponse.
                            binding.tvFarthestDetectionDistance.setText(String.format("%sm", value));
                            Message ms = handler.obtainMessage();
                            ms.what = MSG_SET_FAR_DIS;
                            SendCmdToCloudUtil.getInstance().setFarDis(electricBean.getDevid(), ms, electricBean.getElectricId(), value);
                        });
                        new XPopup.Builder(HumanSensorActivity.this)
                                .asCustom(humanSensorDialog)
                                .show();
                    }
                });
    }

    /**
     * 点击触发电平
     */
    public void clickTriggerLevelListener() {
        RxView.clicks(binding.layoutTriggerLevel)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object obj) throws Exception {
                        HumanSensorDialog humanSensorDialog = new HumanSensorDialog(HumanSensorActivity.this, MSG_SET_FAR_DIS, level);
                        humanSensorDialog.setSelectListener(value -> {
                            // Level is shown without a unit, so handleLevelResponse copies the
                            // text back unchanged.
                            binding.tvTriggerLevel.setText(value);
                            Message ms = handler.obtainMessage();
                            ms.what = MSG_SET_LEVEL;
                            SendCmdToCloudUtil.getInstance().setLevel(electricBean.getDevid(), ms, electricBean.getElectricId(), value);
                        });
                        new XPopup.Builder(HumanSensorActivity.this)
                                .asCustom(humanSensorDialog)
                                .show();
                    }
                });
    }

    /**
     * 点击触发凹陷电平
     */
    public void clickTriggerIndentationLevelListener() {
        RxView.clicks(binding.layoutTriggerIndentationLevel)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object obj) throws Exception {
                        HumanSensorDialog humanSensorDialog = new HumanSensorDialog(HumanSensorActivity.this, MSG_SET_LEVEL, indentLevel);
                        humanSensorDialog.setSelectListener(value -> {
                            // Indentation level is also shown without a unit, so
                            // handleIndentLevelResponse copies the text back as it is.
                            binding.tvTriggerIndentationLevel.setText(value);
                            Message ms = handler.obtainMessage();
                            ms.what = MSG_SET_INDENT_LEVEL;
                            SendCmdToCloudUtil.getInstance().setIndentLevel(electricBean.getDevid(), ms, electricBean.getElectricId(), value);
                        });
                        new XPopup.Builder(HumanSensorActivity.this)
                                .asCustom(humanSensorDialog)
                                .show();
                    }
                });
    }

    public void clickTargetConfirmationTimeListener() {
        RxView.clicks(binding.layoutTargetConfirmationTime)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object obj) throws Exception {
                        HumanSensorDialog humanSensorDialog = new HumanSensorDialog(HumanSensorActivity.this, MSG_SET_INDENT_LEVEL, confirmTime);
                        humanSensorDialog.setSelectListener(value -> {
                            // Seconds are shown with an "s" suffix, which
                            // handleConfirmTimeResponse removes by splitting on "s".
                            binding.tvTargetConfirmationTime.setText(String.format("%ss", value));
                            Message ms = handler.obtainMessage();
                            ms.what = MSG_SET_CONFIRM_TIME;
                            SendCmdToCloudUtil.getInstance().setConfirmTime(electricBean.getDevid(), ms, electricBean.getElectricId(), value);
                        });
                        new XPopup.Builder(HumanSensorActivity.this)
                                .asCustom(humanSensorDialog)
                                .show();
                    }
                });
    }

    public void clickTargetDisappearanceTimeListener() {
        RxView.clicks(binding.layoutTargetDisappearanceTime)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object obj) throws Exception {
                        HumanSensorDialog humanSensorDialog = new HumanSensorDialog(HumanSensorActivity.this, MSG_SET_CONFIRM_TIME, outTime);
                        humanSensorDialog.setSelectListener(value -> {
                            // Same seconds formatting as the confirmation time row;
                            // handleOutTimeResponse strips the "s" on success.
                            binding.tvTargetDisappearanceTime.setText(String.format("%ss", value));
                            Message ms = handler.obtainMessage();
                            ms.what = MSG_SET_OUT_TIME;
                            SendCmdToCloudUtil.getInstance().setOutTime(electricBean.getDevid(), ms, electricBean.getElectricId(), value);
                        });
                        new XPopup.Builder(HumanSensorActivity.this)
                                .asCustom(humanSensorDialog)
                                .show();
                    }
                });
    }

    @Override
    public void loadData() {
        // The loading view stays up until handleAttrResponse switches to content or to the error
        // view.
        showLoadingView();
        Message ms = handler.obtainMessage();
        ms.what = MSG_GET_ATTR;
        SendCmdToCloudUtil.getInstance().getHumanSensorGetAttr(electricBean.getDevid(), ms, electricBean.getElectricId());
    }

    /**
     * Writes every field into its row with the unit for that row, for example nearDis "2" shows as
     * "2m" and light "120" as "120lux".
     */
    private void refreshViews() {
        binding.tvSensitivity.setText(sensitivity);
        binding.tvRecentDetectionDistance.setText(String.format("%sm", nearDis));
        binding.tvFarthestDetectionDistance.setText(String.format("%sm", farDis));
        binding.tvTriggerLevel.setText(level);
        binding.tvLightPerception.setText(String.format("%slux", light));
        binding.tvTriggerIndentationLevel.setText(indentLevel);
        binding.tvTargetConfirmationTime.setText(String.format("%ss", confirmTime));
        binding.tvTargetDisappearanceTime.setText(String.format("%ss", outTime));
        binding.tvTargetDistance.setText(String.format("%sm", tagDis));
        // Any positive target distance counts as occupied: "0" shows the unmanned text and "1.5"
        // shows the someone text. The push handler applies the same rule.
        if (Float.parseFloat(tagDis) > 0) {
            binding.tvHumanSensorState.setText(getString(R.string.someone_state));
        } else {
            binding.tvHumanSensorState.setText(getString(R.string.unmanned_state));
        }
    }

    /**
     * Static class with a weak reference, so pending replies do not keep a finished activity in
     * memory.
     */
    public static class ActivityHandler extends Handler {
        public final WeakReference<HumanSensorActivity> activityRef;

        public ActivityHandler(Looper looper, HumanSensorActivity activity) {
            super(looper);
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Replies that arrive after the activity has been collected are dropped without any
            // action.
            HumanSensorActivity activity = activityRef.get();
            if (activity != null) {
                switch (msg.what) {
                    case MSG_GET_ATTR:
                        // obj is read as the reply text and parsed as JSON by the handler method;
                        // codes not listed fall to default and are ignored.
                        activity.handleAttrResponse(msg.obj.toString());
                        break;
                    case MSG_SET_SENSITIVITY:
                        activity.handleSensitivityResponse(msg.obj.toString());
                        break;
                    case MSG_SET_NEAR_DIS:
                        activity.handleNearDisResponse(msg.obj.toString());
                        break;
                    case MSG_SET_FAR_DIS:
                        activity.handleFarDisResponse(msg.obj.toString());
                        break;
                    case MSG_SET_LEVEL:
                        activity.handleLevelResponse(msg.obj.toString());
                        break;
                    case MSG_SET_INDENT_LEVEL:
                        activity.handleIndentLevelResponse(msg.obj.toString());
                        break;
                    case MSG_SET_CONFIRM_TIME:
                        activity.handleConfirmTimeResponse(msg.obj.toString());
                        break;
                    case MSG_SET_OUT_TIME:
                        activity.handleOutTimeResponse(msg.obj.toString());
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Parses the attribute query reply and chooses between three outcomes by its status string.
     */
    public final void handleAttrResponse(String resultMsg) {
        try {
            JSONObject jsonObject = new JSONObject(resultMsg);
            String status = jsonObject.optString("status");
            String msg = jsonObject.optString("msg");
            JSONObject data = jsonObject.optJSONObject("data");
            // Status "1" is success. All nine fields are copied from data with optString, which
            // gives "" for a missing key, and the rows are then redrawn.
            if (status.equals("1")) {
                sensitivity = data.optString("Sensitivity");
                nearDis = data.optString("NearDis");
                farDis = data.optString("FarDis");
                level = data.optString("Level");
                light = data.optString("Light");
                indentLevel = data.optString("IndentLevel");
                confirmTime = data.optString("ConfirmTime");
                outTime = data.optString("OutTime");
                tagDis = data.optString("TagDis");
                refreshViews();
                showContentView();
                return;
            } else if (!status.equals("0x01")) {
                // When the bean is marked failed, an offline broadcast carrying the bean goes out
                // before the toast.
                if (electricBean.getIsFailed() == Integer.parseInt("1")) {
                    Intent intent = new Intent();
                    intent.putExtra("electric_bean", electricBean);
                    intent.setAction("app_electric_offline");
                    // The broadcast is limited to the app's own package, so only its receivers get
                    // it.
                    intent.setPackage("com.calletor.solaiot");
                    MyApplication.getInstance().sendBroadcast(intent);
                }
                showToastShort(msg);
                showContentView();
                return;
            }
            // This line is reached only when status is exactly "0x01", and that case shows the
            // error view with the retry button.
            showErrorView(msg);
        } catch (JSONException e) {
            e.printStackTrace();
            showErrorView(e.getMessage());
        }
    }

    /**
     * Confirms or rolls back the sensitivity edit. In both cases the reply message is shown as a
     * toast.
     */
    public final void handleSensitivityResponse(String resultMsg) {
        try {
            JSONObject jsonObject = new JSONObject(resultMsg);
            String status = jsonObject.optString("status");
            String msg = jsonObject.optString("msg");
            if (status.equals("1")) {
                // On success the text the listener set becomes the confirmed value.
                sensitivity = binding.tvSensitivity.getText().toString();
            } else {
                // On failure the row goes back to the last confirmed value.
                binding.tvSensitivity.setText(sensitivity);
            }
            showToastShort(msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public final void handleNearDisResponse(String resultMsg) {
        try {
            JSONObject jsonObject = new JSONObject(resultMsg);
            String status = jsonObject.optString("status");
            String msg = jsonObject.optString("msg");
            if (status.equals("1")) {
                // Removes the unit that the listener added, for example "3.5m" split on "m" gives
                // "3.5".
                nearDis = binding.tvRecentDetectionDistance.getText().toString().split("m")[0];
            } else {
                binding.tvRecentDetectionDistance.setText(String.format("%sm", nearDis));
            }
            showToastShort(msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public final void handleFarDisResponse(String resultMsg) {
        try {
            JSONObject jsonObject = new JSONObject(resultMsg);
            String status = jsonObject.optString("status");
            String msg = jsonObject.optString("msg");
            if (status.equals("1")) {
                // Same suffix removal as the near distance, for example "6m" gives "6".
                farDis = binding.tvFarthestDetectionDistance.getText().toString().split("m")[0];
            } else {
                binding.tvFarthestDetectionDistance.setText(String.format("%sm", farDis));
            }
            showToastShort(msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public final void handleLevelResponse(String resultMsg) {
        try {
            JSONObject jsonObject = new JSONObject(resultMsg);
            String status = jsonObject.optString("status");
            String msg = jsonObject.optString("msg");
            if (status.equals("1")) {
                // Level has no unit, so the row text is stored as it is.
                level = binding.tvTriggerLevel.getText().toString();
            } else {
                binding.tvTriggerLevel.setText(level);
            }
            showToastShort(msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public final void handleIndentLevelResponse(String resultMsg) {
        try {
            JSONObject jsonObject = new JSONObject(resultMsg);
            String status = jsonObject.optString("status");
            String msg = jsonObject.optString("msg");
            if (status.equals("1")) {
                // No unit to strip; the text is stored as it is.
                indentLevel = binding.tvTriggerIndentationLevel.getText().toString();
            } else {
                binding.tvTriggerIndentationLevel.setText(indentLevel);
            }
            showToastShort(msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public final void handleConfirmTimeResponse(String resultMsg) {
        try {
            JSONObject jsonObject = new JSONObject(resultMsg);
            String status = jsonObject.optString("status");
            String msg = jsonObject.optString("msg");
            if (status.equals("1")) {
                // Removes the seconds suffix, for example "10s" split on "s" gives "10".
                confirmTime = binding.tvTargetConfirmationTime.getText().toString().split("s")[0];
            } else {
                binding.tvTargetConfirmationTime.setText(String.format("%ss", confirmTime));
            }
            showToastShort(msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public final void handleOutTimeResponse(String resultMsg) {
        try {
            JSONObject jsonObject = new JSONObject(resultMsg);
            String status = jsonObject.optString("status");
            String msg = jsonObject.optString("msg");
            if (status.equals("1")) {
                // Same seconds suffix removal, for example "30s" gives "30".
                outTime = binding.tvTargetDisappearanceTime.getText().toString().split("s")[0];
            } else {
                binding.tvTargetDisappearanceTime.setText(String.format("%ss", outTime));
            }
            showToastShort(msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes this screen when the deleted device is the one shown here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteElectric(DeleteElectricEvent event) {
        if (electricBean.getAppElectricId() == event.getElectricBean().getAppElectricId()) {
            finish();
        }
    }

    /**
     * Rename events carry a whole ElectricBean. When the ids match, the bean is replaced, so later
     * commands and dialogs use the new object and the title shows the new name.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void modifyElectricName(ElectricBean electricBean) {
        if (this.electricBean.getAppElectricId() == electricBean.getAppElectricId()) {
            this.electricBean = electricBean;
            binding.title.toolbarTitle.setText(electricBean.getElectricName());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getHostPushBean(HostPushBean hostPushBean) {
        // Only host pushes with status "35" are read; all other pushes are ignored.
        if (hostPushBean.getStatus().equals("35")) {
            try {
                JSONObject jsonObject = new JSONObject(hostPushBean.getData());
                String eId = jsonObject.optString("eid");
                String devid = jsonObject.optString("devId");
                // Both the electric id and the device id must match, so readings from other
                // devices do not change this screen.
                if (eId.equals(electricBean.getElectricId()) && devid.equals(electricBean.getDevid())) {
                    String type = jsonObject.optString("type");
                    String value = jsonObject.optString("value");
                    // Only the Light and TagDis readings are pushed here; any other type is
                    // ignored and the settings rows are left alone.
                    if (type.equals("Light")) {
                        light = value;
                        binding.tvLightPerception.setText(String.format("%slux", light));
                    } else if (type.equals("TagDis")) {
                        tagDis = value;
                        binding.tvTargetDistance.setText(String.format("%sm", tagDis));
                        // Same occupancy rule as refreshViews: a positive distance means someone
                        // is present.
                        if (Float.parseFloat(tagDis) > 0) {
                            binding.tvHumanSensorState.setText(getString(R.string.someone_state));
                        } else {
                            binding.tvHumanSensorState.setText(getString(R.string.unmanned_state));
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from the default EventBus so the subscribers here stop getting events once
        // the activity is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
