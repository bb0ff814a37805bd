/*
 * Shows and controls one air-conditioner unit, identified by the three "-"-separated parts of its
 * id: parent device, out address and inner address. initData takes these parts from the intent
 * beans. loadData asks the presenter for the unit's current state, which arrives in
 * singleShowAirElectricResult. Power, mode, temperature and wind speed live in four fields that
 * the click handlers, the MQTT push handler and updatePowerView all read and write. A click
 * changes a field and redraws at once, then sendCommand wraps a category number and a small cmd
 * object into one JSON envelope for presenter.airSetCmdElectric. Once the exact-alarm permission
 * is granted, an MQTT client subscribes to the unit's topic, and each decrypted push overwrites
 * the flagged fields and redraws; EventBus rename and delete events for the same remote update the
 * title or close the screen.
 */
package com.calletor.solaiot.module.homepage.electric.control.air_condition_controller.single_control;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.air_condition_controller.AirConditionRemoteControlBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.ActivityAirConditionSingleControlBinding;
import com.calletor.solaiot.dialog.base.PermissionDescriptionDialog;
import com.calletor.solaiot.event.air_condition_controller.DeleteAirConditionControllerRemoteEvent;
import com.calletor.solaiot.event.air_condition_controller.ModifyAirConditionControllerRemoteEvent;
import com.calletor.solaiot.module.homepage.electric.set.air_condition_controller.AirConditionControllerSubSetActivity;
import com.calletor.solaiot.net.NetHelper;
import com.calletor.solaiot.utils.AirConditionControllerAesUtil;
import com.calletor.solaiot.utils.MySpUtils;
import com.calletor.solaiot.utils.NotificationUtil;
import com.calletor.solaiot.widget.MultipleStatusView;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 空调控制器-单体控制
 * **/
public class AirConditionSingleControlActivity extends BaseMvpActivity<AirConditionSingleControlContract.View, AirConditionSingleControlContract.Presenter>
        implements AirConditionSingleControlContract.View, MqttCallback {

    /**
     * Set in setLayoutView, and every view access goes through it, so setLayoutView has to run
     * before any other hook that touches views.
     */
    private ActivityAirConditionSingleControlBinding binding;
    /**
     * The four beans below come from the intent and are passed on unchanged to the sub-settings
     * screen; only accountFamilyBean is read here for the family id.
     */
    public AccountFamilyBean accountFamilyBean;
    public RoomBean roomBean;
    public ElectricBean electricBean;
    private int appElectricId;
    /**
     * Full "parent-out-inner" id of the remote; the EventBus handlers compare it with the event's
     * remote id.
     */
    private String electricId;
    /**
     * Shown in the title together with roomName; replaced when a matching rename event arrives.
     */
    private String electricName;
    private String roomName;
    /**
     * First part of the device id. It is sent as masterDeviceId in every command and forms the
     * first part of the MQTT topic.
     */
    private String parentElectricId;
    /**
     * Second and third "-"-separated parts of the id. They go into the state request, into
     * listAddress of each command and into the MQTT topic.
     */
    private String outAddress;
    private String innerAddress;
    private static final String brokerUrl = NetHelper.MQTT_SERVER_URI;
    /**
     * Second source of the ids; initData applies it after electricBean, so when both extras are
     * present its values win.
     */
    private AirConditionRemoteControlBean remoteControlBean;
    /**
     * Stays null until the permission callback calls connectMqtt, so onDestroy checks it before
     * tearing down.
     */
    private MqttAndroidClient mqttClient;
    /**
     * 1 means on and 0 means off; 0 is also the default before the first state result. While it is
     * 0, mode and wind taps are refused and their highlights are cleared.
     */
    private int powerStatus;//开关
    /**
     * Mode code as mapped in updateModeViews: 0 to 6 and 8 to 10 each have an icon. Any other
     * value, 7 included, selects nothing.
     */
    private int airMode;//模式
    /**
     * The plus and minus buttons keep this within 16 to 30. Values from the server or from MQTT
     * are stored without that check.
     */
    private int configTemp; //温度
    /**
     * Wind code 0 to 5 as mapped in updateWindViews.
     */
    private int windSpeed; //风速
    /**
     * Kept in a field so both permission callbacks can dismiss it; it stays null when the
     * permission was already held.
     */
    private PermissionDescriptionDialog permissionDialog;

    @Override
    public View setLayoutView() {
        // Inflates the generated view binding; the root it returns becomes the activity's content
        // view.
        binding = ActivityAirConditionSingleControlBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initStatusBar() {
        // Light status-bar icons over the page header; setStatusBarView sizes the placeholder view
        // to the status bar height.
        ImmersionBar.with(this).statusBarDarkFont(false).init();
        ImmersionBar.setStatusBarView(this, binding.statusBarView);
    }

    @Override
    public void initStatusView() {
        // attach can return null, so the retry listener is only set when a status view exists.
        multipleStatusView = MultipleStatusView.attach(binding.layoutContent);
        if (multipleStatusView != null) {
            multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLoadingView();
                    // Retry repeats the same request loadData makes, so the result again lands in
                    // singleShowAirElectricResult.
                    presenter.singleShowAirElectric(accountFamilyBean.getAppFamilyId(), innerAddress, outAddress, parentElectricId);
                }
            });
        }
    }

    /**
     * Runs on the main thread. Both the master device id and the remote id must match, so another
     * remote under the same controller, or the same remote id under a different controller, leaves
     * this screen open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteAirConditionControllerRemote(DeleteAirConditionControllerRemoteEvent event) {
        if (event.getMasterDeviceId().equals(parentElectricId) && event.getRemoteId().equals(electricId)) {
            //删除遥控器，结束当前界面
            finish();
        }
    }

    /**
     * Same two-id match as the delete handler.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void modifyAirConditionControllerRemote(ModifyAirConditionControllerRemoteEvent event) {
        if (event.getMasterDeviceId().equals(parentElectricId) && event.getRemoteId().equals(electricId)) {
            //更新遥控器名称
            electricName = event.getRemoteName();
            // Both beans get the new name so a later trip to the sub-settings screen carries it;
            // either bean may be absent, hence the null checks.
            if (electricBean != null) {
                electricBean.setElectricName(electricName);
            }
            if (remoteControlBean != null) {
                remoteControlBean.setElectricName(electricName);
            }
            // Title format is "name(room)", e.g. name "AC1" in room "Study" gives "AC1(Study)".
            binding.title.toolbarTitle.setText(String.format("%s(%s)", electricName, roomName));
        }
    }

    @Override
    public AirConditionSingleControlContract.View createView() {
        return this;
    }

    @Override
    public AirConditionSingleControlContract.Presenter createPresenter() {
        return new AirConditionSingleControlPresenter();
    }


    @Override
    public void initToolBar() {
        // Back arrow only finishes the activity; no state is saved or sent.
        binding.title.toolbar.setNavigationOnClickListener(this::onNavigationClick);
        // Reads electricName and roomName, so it relies on initData having filled them first.
        binding.title.toolbarTitle.setText(String.format("%s(%s)", electricName, roomName));
    }

    @Override
    public void initData() {
        // The extra keys read here are the same ones bindSubtitleClick writes when it forwards the
        // beans.
        Intent intent = getIntent();
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");
        remoteControlBean = intent.getParcelableExtra("air_condition_remote_control_bean");
        // With electricBean, the parent id comes from its own getter, while the addresses are cut
        // from the id string.
        if (electricBean != null) {
            appElectricId = electricBean.getAppElectricId();
            electricId = electricBean.getElectricId();
            electricName = electricBean.getElectricName();
            parentElectricId = electricBean.getParentElectricId();
            // Example: id "M01-3-7" gives outAddress "3" and innerAddress "7". An id with fewer
            // than three parts makes the index throw.
            outAddress = electricBean.getElectricId().split("-")[1];
            innerAddress = electricBean.getElectricId().split("-")[2];
            roomName = electricBean.getRoomName();
        }

        // Here all three parts come from the one id string. For "M01-3-7" parentElectricId becomes
        // "M01", so the MQTT topic rebuilt later equals electricId.
        if (remoteControlBean != null) {
            appElectricId = remoteControlBean.getAppElectricId();
            electricId = remoteControlBean.getElectricId();
            electricName = remoteControlBean.getElectricName();
            parentElectricId = remoteControlBean.getElectricId().split("-")[0];
            outAddress = remoteControlBean.getElectricId().split("-")[1];
            innerAddress = remoteControlBean.getElectricId().split("-")[2];
            roomName = remoteControlBean.getRoomName();
        }

    }

    @Override
    public void initListener() {
        // Wires every button on the page. Most handlers drop further taps for one second after a
        // tap; the two temperature buttons do not.
        bindSubtitleClick();
        bindPowerClick();
        bindTempReduceClick();
        bindTempPlusClick();
        bindAutomaticModeClick();
        bindColdModeClick();
        bindHeatModeClick();
        bindBlowModeClick();
        bindXeransisModeClick();
        bindRefreshingModeClick();
        bindSleepModeClick();
        bindAutoXeransisModeClick();
        bindFloorHeatModeClick();
        bindStrongHeatModeClick();
        bindWindAutomaticClick();
        bindWindHighClick();
        bindWindMidClick();
        bindWindMidHighClick();
        bindWindLowClick();
        bindWindMidLowClick();
    }

    private void bindSubtitleClick() {
        // throttleFirst passes the first tap and ignores the rest for one second, so a double tap
        // opens the sub-settings screen once.
        RxView.clicks(binding.title.toolbarSubtitle)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Forwards all four beans under the keys initData reads, so the
                        // sub-settings screen gets the same context.
                        Intent intent = new Intent(AirConditionSingleControlActivity.this, AirConditionControllerSubSetActivity.class);
                        intent.putExtra("account_family_bean", accountFamilyBean);
                        intent.putExtra("room_bean", roomBean);
                        intent.putExtra("electric_bean", electricBean);
                        intent.putExtra("air_condition_remote_control_bean", remoteControlBean);
                        startActivity(intent);
                    }
                });
    }

    private void bindPowerClick() {
        // Power toggle; it is the one control that still works while the unit is off.
        RxView.clicks(binding.imageAirStatus)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        try {
                            // Only 0 and 1 flip; any other stored value is left as it is and sent
                            // unchanged.
                            if (powerStatus == 1) {
                                powerStatus = 0;
                            } else if (powerStatus == 0) {
                                powerStatus = 1;
                            }
                            // Redraws before sending, so the screen shows the new state even if
                            // the command later fails; updatePowerView also refreshes the mode and
                            // wind highlights.
                            updatePowerView(powerStatus);
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("status", powerStatus);
                            // Category 1 carries {"status": 0 or 1}.
                            sendCommand(1, jsonObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void bindTempReduceClick() {
        // Not throttled, so each tap sends its own command.
        RxView.clicks(binding.imageTempReduce)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        try {
                            // Lower bound 16. At 16 the value stays 16, but the command is still
                            // sent.
                            if (configTemp > 16) {
                                configTemp = configTemp - 1;
                                // updateTempText writes the same text again just below, so the
                                // label is right whether or not the bound was hit.
                                binding.tvTemp.setText(String.format(Locale.CANADA, "%d°", configTemp));
                            }
                            updateTempText(configTemp);
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("configTemp", configTemp);
                            // Category 2 carries {"configTemp": value}. Unlike mode and wind,
                            // temperature commands are sent even while the power is off.
                            sendCommand(2, jsonObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void bindTempPlusClick() {
        RxView.clicks(binding.imageTempPlus)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        try {
                            // Upper bound 30. From 29 one tap gives 30, and further taps keep
                            // sending 30.
                            if (configTemp < 30) {
                                configTemp = configTemp + 1;
                                binding.tvTemp.setText(String.format(Locale.CANADA, "%d°", configTemp));
                            }
                            updateTempText(configTemp);
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("configTemp", configTemp);
                            sendCommand(2, jsonObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void bindAutomaticModeClick() {
        // This and the nine mode handlers below share one pattern: refuse while off, store the
        // mode code, redraw, then send category 3 with {"airMode": code}.
        RxView.clicks(binding.layoutAirModeAutomatic)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Refuses with a toast while off, so no mode is stored and no command goes
                        // out.
                        if (powerStatus == 0) {
                            showToastShort(getString(R.string.please_turn_on_the_air_conditioning_first));
                            return;
                        }
                        try {
                            // Code 0 is the value updateModeViews shows with the automatic icon.
                            airMode = 0;
                            updateModeViews(airMode);
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("airMode", airMode);
                            // Category 3 is the mode command shared by all ten mode buttons.
                            sendCommand(3, jsonObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void bindColdModeClick() {
        RxView.clicks(binding.layoutAirModeCold)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (powerStatus == 0) {
                            showToastShort(getString(R.string.please_turn_on_the_air_conditioning_first));
                            return;
                        }
                        try {
                            // Code 1 is shown with the cold icon.
                            airMode = 1;
                            updateModeViews(airMode);
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("airMode", airMode);
                            sendCommand(3, jsonObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void bindHeatModeClick() {
        RxView.clicks(binding.layoutAirModeHeat)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (powerStatus == 0) {
                            showToastShort(getString(R.string.please_turn_on_the_air_conditioning_first));
                            return;
                        }
                        try {
                            // Code 8 is shown with the heat icon; codes do not follow the order of
                            // the buttons on screen.
                            airMode = 8;
                            updateModeViews(airMode);
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("airMode", airMode);
                            sendCommand(3, jsonObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    private void bindBlowModeClick() {
        RxView.clicks(binding.layoutAirModeBlow)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (powerStatus == 0) {
                            showToastShort(getString(R.string.please_turn_on_the_air_conditioning_first));
                            return;
                        }
                        try {
                            // Code 4 is shown with the blow icon.
                            airMode = 4;
                            updateModeViews(airMode);
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("airMode", airMode);
                            sendCommand(3, jsonObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void bindXeransisModeClick() {
        RxView.clicks(binding.layoutAirModeXeransis)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (powerStatus == 0) {
                            showToastShort(getString(R.string.please_turn_on_the_air_conditioning_first));
                            return;
                        }
                        try {
                            // Code 2 is shown with the xeransis icon.
                            airMode = 2;
                            updateModeViews(airMode);
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("airMode", airMode);
                            sendCommand(3, jsonObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void bindRefreshingModeClick() {
        RxView.clicks(binding.layoutAirModeRefreshing)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (powerStatus == 0) {
                            showToastShort(getString(R.string.please_turn_on_the_air_conditioning_first));
                            return;
                        }
                        try {
                            // Code 3 is shown with the refreshing icon.
                            airMode = 3;
                            updateModeViews(airMode);
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("airMode", airMode);
                            sendCommand(3, jsonObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void bindSleepModeClick() {
        RxView.clicks(binding.layoutAirModeSleep)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (powerStatus == 0) {
                            showToastShort(getString(R.string.please_turn_on_the_air_conditioning_first));
                            return;
                        }
                        try {
                            // Code 6 is shown with the sleep icon.
                            airMode = 6;
                            updateModeViews(airMode);
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("airMode", airMode);
                            sendCommand(3, jsonObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void bindAutoXeransisModeClick() {
        RxView.clicks(binding.layoutAirModeAutoXeransis)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (powerStatus == 0) {
                            showToastShort(getString(R.string.please_turn_on_the_air_conditioning_first));
                            return;
                        }
                        try {
                            // Code 5 is shown with the auto-xeransis icon.
                            airMode = 5;
                            updateModeViews(airMode);
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("airMode", airMode);
                            sendCommand(3, jsonObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void bindFloorHeatModeClick() {
        RxView.clicks(binding.layoutAirModeFloorHeat)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (powerStatus == 0) {
                            showToastShort(getString(R.string.please_turn_on_the_air_conditioning_first));
                            return;
                        }
                        try {
                            // Code 9 is shown with the floor-heat icon.
                            airMode = 9;
                            updateModeViews(airMode);
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("airMode", airMode);
                            sendCommand(3, jsonObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void bindStrongHeatModeClick() {
        RxView.clicks(binding.layoutAirModeStrongHeat)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (powerStatus == 0) {
                            showToastShort(getString(R.string.please_turn_on_the_air_conditioning_first));
                            return;
                        }
                        try {
                            // Code 10 is shown with the strong-heat icon.
                            airMode = 10;
                            updateModeViews(airMode);
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("airMode", airMode);
                            sendCommand(3, jsonObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    private void bindWindAutomaticClick() {
        // The six wind handlers below follow the mode pattern but store windSpeed and send
        // category 4 with {"windSpeed": code}.
        RxView.clicks(binding.layoutAirWindAutomatic)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (powerStatus == 0) {
                            showToastShort(getString(R.string.please_turn_on_the_air_conditioning_first));
                            return;
                        }
                        try {
                            // Code 0 is shown with the automatic wind icon.
                            windSpeed = 0;
                            updateWindViews(windSpeed);
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("windSpeed", windSpeed);
                            sendCommand(4, jsonObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void bindWindHighClick() {
        RxView.clicks(binding.layoutAirWindHigh)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (powerStatus == 0) {
                            showToastShort(getString(R.string.please_turn_on_the_air_conditioning_first));
                            return;
                        }
                        try {
                            // Code 1 is shown with the high icon; codes are not ordered by fan
                            // strength.
                            windSpeed = 1;
                            updateWindViews(windSpeed);
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("windSpeed", windSpeed);
                            sendCommand(4, jsonObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void bindWindMidClick() {
        RxView.clicks(binding.layoutAirWindMid)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (powerStatus == 0) {
                            showToastShort(getString(R.string.please_turn_on_the_air_conditioning_first));
                            return;
                        }
                        try {
                            // Code 2 is shown with the mid icon.
                            windSpeed = 2;
                            updateWindViews(windSpeed);
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("windSpeed", windSpeed);
                            sendCommand(4, jsonObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    private void bindWindMidHighClick() {
        RxView.clicks(binding.layoutAirWindMidHigh)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (powerStatus == 0) {
                            showToastShort(getString(R.string.please_turn_on_the_air_conditioning_first));
                            return;
                        }
                        try {
                            // Code 3 is shown with the mid-high icon.
                            windSpeed = 3;
                            updateWindViews(windSpeed);
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("windSpeed", windSpeed);
                            sendCommand(4, jsonObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void bindWindLowClick() {
        RxView.clicks(binding.layoutAirWindLow)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (powerStatus == 0) {
                            showToastShort(getString(R.string.please_turn_on_the_air_conditioning_first));
                            return;
                        }
                        try {
                            // Code 4 is shown with the low icon.
                            windSpeed = 4;
                            updateWindViews(windSpeed);
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("windSpeed", windSpeed);
                            sendCommand(4, jsonObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void bindWindMidLowClick() {
        RxView.clicks(binding.layoutAirWindMidLow)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (powerStatus == 0) {
                            showToastShort(getString(R.string.please_turn_on_the_air_conditioning_first));
                            return;
                        }
                        try {
                            // Code 5 is shown with the mid-low icon.
                            windSpeed = 5;
                            updateWindViews(windSpeed);
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("windSpeed", windSpeed);
                            sendCommand(4, jsonObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void initView() {
        // Registration is paired with the unregister in onDestroy; without it the rename and
        // delete handlers never fire.
        EventBus.getDefault().register(this);
    }

    @Override
    public void loadData() {
        // Shows the loading view, asks for the unit's state, then starts the permission flow that
        // leads to the MQTT connection.
        showLoadingView();
        // The request sends innerAddress before outAddress, the reverse of their field order.
        presenter.singleShowAirElectric(accountFamilyBean.getAppFamilyId(), innerAddress, outAddress, parentElectricId);
        checkExactAlarmPermission();
    }


    @Override
    public void singleShowAirElectricResult(int onOff, int airMode, int configTemp, int windSpeed) {
        // All four fields are set before the redraw, because updatePowerView reads temperature,
        // mode and wind from the fields, not from its argument.
        powerStatus = onOff;
        this.airMode = airMode;
        this.configTemp = configTemp;
        this.windSpeed = windSpeed;
        updatePowerView(onOff);
    }

    /**
     * Central redraw: sets the on/off look from the argument, then refreshes temperature, mode and
     * wind from the fields. Both click handlers and MQTT pushes end here.
     */
    private void updatePowerView(int onOff) {
        // Values other than 0 and 1 leave the on/off views as they were, but the three calls below
        // still run.
        if (onOff == 1) {
            binding.layoutAirStatus.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_air_on));
            binding.imageAirStatus.setImageResource(R.drawable.ic_air_on);
            binding.layoutAirOn.setVisibility(View.VISIBLE);
            binding.layoutAirOff.setVisibility(View.GONE);
        } else if (onOff == 0) {
            binding.layoutAirStatus.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_air_off));
            binding.imageAirStatus.setImageResource(R.drawable.ic_air_off);
            binding.layoutAirOn.setVisibility(View.GONE);
            binding.layoutAirOff.setVisibility(View.VISIBLE);
        }
        // Uses the field values, so callers must store their new state before calling this.
        updateTempText(configTemp);
        updateModeViews(airMode);
        updateWindViews(windSpeed);

    }

    /**
     * The command result triggers nothing here; the screen already changed when the tap happened.
     */
    @Override
    public void airSetCmdElectricResult() {
        //控制回调
    }

    private void updateModeViews(int airMode) {
        // Every icon is reset to its normal image first, so that at most one mode ends up
        // highlighted.
        binding.imageAirModeAutomatic.setImageResource(R.drawable.ic_air_mode_automatic_nor);
        binding.imageAirModeCold.setImageResource(R.drawable.ic_air_mode_cold_nor);
        binding.imageAirModeXeransis.setImageResource(R.drawable.ic_air_mode_xeransis_nor);
        binding.imageAirModeRefreshing.setImageResource(R.drawable.ic_air_mode_refreshing_nor);
        binding.imageAirModeBlow.setImageResource(R.drawable.ic_air_mode_blow_nor);
        binding.imageAirModeAutoXeransis.setImageResource(R.drawable.ic_air_mode_auto_xeransis_nor);
        binding.imageAirModeSleep.setImageResource(R.drawable.ic_air_mode_sleep_nor);
        binding.imageAirModeHeat.setImageResource(R.drawable.ic_air_mode_heat_nor);
        binding.imageAirModeFloorHeat.setImageResource(R.drawable.ic_air_mode_floor_heat_nor);
        binding.imageAirModeStrongHeat.setImageResource(R.drawable.ic_air_mode_strong_heat_nor);
        // While off, all icons stay normal and tvModeDescribe keeps its last text.
        if (powerStatus == 0) {
            return;
        }
        // Example: airMode 8 highlights the heat icon and sets the text to the heat label followed
        // by the mode label.
        switch (airMode) {
            case 0:
                binding.imageAirModeAutomatic.setImageResource(R.drawable.ic_air_mode_automatic_pre);
                binding.tvModeDescribe.setText(String.format("%s%s", getString(R.string.air_mode_automatic), getString(R.string.mode)));
                break;
            case 1:
                binding.imageAirModeCold.setImageResource(R.drawable.ic_air_mode_cold_pre);
                binding.tvModeDescribe.setText(String.format("%s%s", getString(R.string.air_mode_cold), getString(R.string.mode)));
                break;
            case 2:
                binding.imageAirModeXeransis.setImageResource(R.drawable.ic_air_mode_xeransis_pre);
                binding.tvModeDescribe.setText(String.format("%s%s", getString(R.string.air_mode_xeransis), getString(R.string.mode)));
                break;
            case 3:
                binding.imageAirModeRefreshing.setImageResource(R.drawable.ic_air_mode_refreshing_pre);
                binding.tvModeDescribe.setText(String.format("%s%s", getString(R.string.air_mode_refreshing), getString(R.string.mode)));
                break;
            case 4:
                binding.imageAirModeBlow.setImageResource(R.drawable.ic_air_mode_blow_pre);
                binding.tvModeDescribe.setText(String.format("%s%s", getString(R.string.air_mode_blow), getString(R.string.mode)));
                break;
            case 5:
                binding.imageAirModeAutoXeransis.setImageResource(R.drawable.ic_air_mode_auto_xeransis_pre);
                binding.tvModeDescribe.setText(String.format("%s%s", getString(R.string.air_mode_auto_xeransis), getString(R.string.mode)));
                break;
            case 6:
                binding.imageAirModeSleep.setImageResource(R.drawable.ic_air_mode_sleep_pre);
                binding.tvModeDescribe.setText(String.format("%s%s", getString(R.string.air_mode_sleep), getString(R.string.mode)));
                break;
            case 8:
                binding.imageAirModeHeat.setImageResource(R.drawable.ic_air_mode_heat_pre);
                binding.tvModeDescribe.setText(String.format("%s%s", getString(R.string.air_mode_heat), getString(R.string.mode)));
                break;
            case 9:
                binding.imageAirModeFloorHeat.setImageResource(R.drawable.ic_air_mode_floor_heat_pre);
                binding.tvModeDescribe.setText(String.format("%s%s", getString(R.string.air_mode_floor_heat), getString(R.string.mode)));
                break;
            case 10:
                binding.imageAirModeStrongHeat.setImageResource(R.drawable.ic_air_mode_strong_heat_pre);
                binding.tvModeDescribe.setText(String.format("%s%s", getString(R.string.air_mode_strong_heat), getString(R.string.mode)));
                break;
            // Code 7 or any unknown code leaves every icon normal and the text unchanged.
            default:
                break;
        }
    }

    private void updateTempText(int configTemp) {
        // Example: 24 is shown as "24°".
        binding.tvTemp.setText(String.format(Locale.CANADA, "%d°", configTemp));
    }

    private void updateWindViews(int windSpeed) {
        // Same reset-then-highlight pattern as updateModeViews, for the six wind icons.
        binding.imageAirWindAutomatic.setImageResource(R.drawable.ic_air_wind_automatic_nor);
        binding.imageAirWindHigh.setImageResource(R.drawable.ic_air_wind_high_nor);
        binding.imageAirWindMid.setImageResource(R.drawable.ic_air_wind_mid_nor);
        binding.imageAirWindMidHigh.setImageResource(R.drawable.ic_air_wind_mid_high_nor);
        binding.imageAirWindLow.setImageResource(R.drawable.ic_air_wind_low_nor);
        binding.imageAirWindMidLow.setImageResource(R.drawable.ic_air_wind_mid_low_nor);
        // While off, no wind icon is highlighted and tvWindDescribe keeps its old text.
        if (powerStatus == 0) {
            return;
        }
        // Example: windSpeed 3 highlights the mid-high icon and sets the text to the mid-high
        // label followed by the bracketed wind-speed label.
        switch (windSpeed) {
            case 0:
                binding.imageAirWindAutomatic.setImageResource(R.drawable.ic_air_wind_automatic_pre);
                binding.tvWindDescribe.setText(String.format("%s%s", getString(R.string.air_wind_automatic), getString(R.string.wind_speed_brackets)));
                break;
            case 1:
                binding.imageAirWindHigh.setImageResource(R.drawable.ic_air_wind_high_pre);
                binding.tvWindDescribe.setText(String.format("%s%s", getString(R.string.air_wind_high), getString(R.string.wind_speed_brackets)));
                break;
            case 2:
                binding.imageAirWindMid.setImageResource(R.drawable.ic_air_wind_mid_pre);
                binding.tvWindDescribe.setText(String.format("%s%s", getString(R.string.air_wind_mid), getString(R.string.wind_speed_brackets)));
                break;
            case 3:
                binding.imageAirWindMidHigh.setImageResource(R.drawable.ic_air_wind_mid_high_pre);
                binding.tvWindDescribe.setText(String.format("%s%s", getString(R.string.air_wind_mid_high), getString(R.string.wind_speed_brackets)));
                break;
            case 4:
                binding.imageAirWindLow.setImageResource(R.drawable.ic_air_wind_low_pre);
                binding.tvWindDescribe.setText(String.format("%s%s", getString(R.string.air_wind_low), getString(R.string.wind_speed_brackets)));
                break;
            case 5:
                binding.imageAirWindMidLow.setImageResource(R.drawable.ic_air_wind_mid_low_pre);
                binding.tvWindDescribe.setText(String.format("%s%s", getString(R.string.air_wind_mid_low), getString(R.string.wind_speed_brackets)));
                break;
            // Unknown codes leave every wind icon normal.
            default:
                break;
        }
    }

    private void connectMqtt() {
        // The client id is the stored phone number, so two sessions under the same number share
        // one client id at the broker.
        mqttClient = new MqttAndroidClient(this, brokerUrl, MySpUtils.getPhoneNumber());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android O on, the Paho service runs in the foreground with this notification
            // under id 1.
            mqttClient.setForegroundService(NotificationUtil.getInstance().getNotification(this, getString(R.string.running), R.mipmap.ic_launcher), 1);
        }
        // The callback must be set before connecting, so pushes reach messageArrived.
        mqttClient.setCallback(this);
        MqttConnectOptions options = new MqttConnectOptions();
        options.setUserName(NetHelper.MQTT_USERNAME);
        options.setPassword(NetHelper.MQTT_PASSWORD.toCharArray());
        try {
            // Connecting is asynchronous; the subscription is only made from onSuccess, once the
            // link is up.
            mqttClient.connect(options, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    subscribeTopic();
                    LogUtils.e("mqtt", "连接成功");
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    // A failed connection is only logged; nothing retries it while the screen is
                    // open.
                    LogUtils.e("mqtt", "连接失败" + exception.getMessage());
                }
            });
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    private void subscribeTopic() {
        try {
            // Topic is "parent-out-inner", e.g. "M01-3-7", with QoS 2, the MQTT level for
            // exactly-once delivery.
            mqttClient.subscribe(parentElectricId + "-" + outAddress + "-" + innerAddress, 2, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken iMqttToken) {
                    LogUtils.e("mqtt", "订阅成功");
                }

                @Override
                public void onFailure(IMqttToken iMqttToken, Throwable throwable) {
                    LogUtils.e("mqtt", "订阅失败");
                }
            });
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }


    /**
     * Explains the permission in a dialog only when it is missing, then requests it in either
     * case.
     */
    private void checkExactAlarmPermission() {
        if (!XXPermissions.isGranted(this, "android.permission.SCHEDULE_EXACT_ALARM")) {
            permissionDialog = new PermissionDescriptionDialog(this);
            permissionDialog.setContent(getString(R.string.permission_description_9));
            new XPopup.Builder(this)
                    .isDestroyOnDismiss(true)
                    .isCenterHorizontal(true)
                    .offsetY(150)
                    .asCustom(permissionDialog)
                    .show();
        }
        // connectMqtt is reached only from onGranted with allGranted, so MQTT updates depend on
        // this permission.
        requestExactAlarmPermission();
    }

    private void requestExactAlarmPermission() {
        XXPermissions.with(this).permission("android.permission.SCHEDULE_EXACT_ALARM").request(new OnPermissionCallback() {
            @Override
            public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                // Partial grants show a toast and do not connect.
                if (allGranted) {
                    connectMqtt();
                } else {
                    Toast.makeText(AirConditionSingleControlActivity.this, getString(R.string.some_permissions_not_granted), Toast.LENGTH_SHORT).show();
                }
                // The dialog is dismissed on every callback; it is null when no explanation was
                // shown.
                if (permissionDialog != null) {
                    permissionDialog.dismiss();
                }
            }

            @Override
            public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
                // doNotAskAgain picks the message that points the user to granting the permission
                // by hand.
                if (doNotAskAgain) {
                    Toast.makeText(AirConditionSingleControlActivity.this, getString(R.string.permission_denied_authorization_grant_manually), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(AirConditionSingleControlActivity.this, getString(R.string.permission_not_granted), Toast.LENGTH_SHORT).show();
                }
                if (permissionDialog != null) {
                    permissionDialog.dismiss();
                }
            }
        });
    }

    /**
     * Builds the envelope for every control command: family id, master device, time, category (1
     * power, 2 temperature, 3 mode, 4 wind), the cmd object, and the unit's address.
     */
    private void sendCommand(int cate, JSONObject cmd) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("appFamilyId", accountFamilyBean.getAppFamilyId());
            jsonObject.put("masterDeviceId", parentElectricId);
            // Milliseconds since the epoch at the time of sending.
            jsonObject.put("timeStamp", System.currentTimeMillis());
            jsonObject.put("cate", cate);
            // num is 1, matching the single address entry put into listAddress below.
            jsonObject.put("num", 1);
            jsonObject.put("cmd", cmd);
            JSONArray jsonArray = new JSONArray();
            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put("innerAddress", innerAddress);
            jsonObject1.put("outAddress", outAddress);
            // Example element: {"innerAddress":"7","outAddress":"3"}.
            jsonArray.put(jsonObject1);
            jsonObject.put("listAddress", jsonArray);
            // The whole envelope goes to the presenter as one JSON string.
            presenter.airSetCmdElectric(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * A lost connection is ignored; no reconnect is attempted here.
     */
    @Override
    public void connectionLost(Throwable cause) {

    }

    /**
     * Handles a push: the payload bytes become a hex string, AirConditionControllerAesUtil
     * decrypts it, and the text is cut after its first "}" so anything past the object is dropped.
     */
    @Override
    public void messageArrived(String topic, MqttMessage message) throws Exception {
        String hexString = ConvertUtils.bytes2HexString(message.getPayload());
        String decrypt = AirConditionControllerAesUtil.decrypt(hexString);
        // Example: "{\"a\":1}xyz" gives split[0] "{\"a\":1" of length 6, so 7 characters are kept:
        // "{\"a\":1}". With no "}" the min keeps the whole string. Only a flat object with no
        // nested braces survives this cut.
        String[] split = decrypt.split("\\}");
        String body = decrypt.substring(0, Math.min(split[0].length() + 1, decrypt.length()));
        try {
            JSONObject jsonObject = new JSONObject(body);
            // combineCate needs at least four characters; positions one to four flag power,
            // temperature, mode and wind. Example: "1010" updates only powerStatus and airMode.
            String combineCate = jsonObject.optString("combineCate");
            String cate1 = combineCate.substring(0, 1);
            String cate2 = combineCate.substring(1, 2);
            String cate3 = combineCate.substring(2, 3);
            String cate4 = combineCate.substring(3, 4);
            if ("1".equals(cate1)) {
                // optInt gives 0 when the key is missing, so a set flag with no value stores 0.
                powerStatus = jsonObject.optInt("status");
            }
            if ("1".equals(cate2)) {
                configTemp = jsonObject.optInt("configTemp");
            }
            if ("1".equals(cate3)) {
                airMode = jsonObject.optInt("airMode");
            }
            if ("1".equals(cate4)) {
                windSpeed = jsonObject.optInt("windSpeed");
            }
            // Redraws from the merged fields; fields not flagged keep their earlier values.
            updatePowerView(powerStatus);
        } catch (JSONException e) {
            // A body that does not parse as JSON is logged, and the screen is left as it was.
            e.printStackTrace();
        }

    }

    @Override
    public void deliveryComplete(IMqttDeliveryToken token) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the register in initView, so a closed screen no longer receives rename or
        // delete events.
        EventBus.getDefault().unregister(this);
        if (mqttClient != null) {
            try {
                // A disconnect failure is only logged, and close and unregisterResources still run
                // after it.
                mqttClient.disconnect();
            } catch (MqttException e) {
                e.printStackTrace();
            }
            mqttClient.close();
            mqttClient.unregisterResources();
        }
    }

    /**
     * Target of the toolbar navigation listener set in initToolBar.
     */
    private void onNavigationClick(View view) {
        finish();
    }
}
