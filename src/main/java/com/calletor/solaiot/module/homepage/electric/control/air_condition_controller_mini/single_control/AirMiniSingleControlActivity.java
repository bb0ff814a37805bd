/*
 * Shows and controls one air conditioner reached through a master device, identified by a master
 * id, an outer address and an inner address taken from a dash-separated electric id in the launch
 * extras. loadData asks the presenter for the current power, mode, temperature and wind speed.
 * singleShowAirElectricResult stores these in four shared fields and redraws through
 * updatePowerView. Each button press changes one field, redraws at once and sends a JSON command
 * through sendCommand with category 1 (power), 2 (temperature), 3 (mode) or 4 (wind). Once the
 * exact-alarm permission is fully granted, an MQTT client subscribes to the unit's topic, and
 * messageArrived merges pushed changes into the same fields. EventBus events close the screen or
 * rename its title when this remote is deleted or renamed elsewhere.
 */
package com.calletor.solaiot.module.homepage.electric.control.air_condition_controller_mini.single_control;

import android.app.Notification;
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
import com.calletor.solaiot.databinding.ActivityAirMiniSingleControlBinding;
import com.calletor.solaiot.dialog.base.PermissionDescriptionDialog;
import com.calletor.solaiot.event.air_condition_controller.DeleteAirConditionControllerRemoteEvent;
import com.calletor.solaiot.event.air_condition_controller.ModifyAirConditionControllerRemoteEvent;
import com.calletor.solaiot.module.homepage.electric.set.air_condition_controller_mini.AirMiniSubSetActivity;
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
 * MVP view for the single-unit screen, and also the MqttCallback for the client it creates. The
 * fields status, airMode, windSpeed and configTemp are written by the presenter result, by
 * incoming MQTT messages and by the click handlers. Every one of those paths ends in the same
 * redraw methods, which read the fields rather than trusting their arguments alone.
 */
public class AirMiniSingleControlActivity extends BaseMvpActivity<AirMiniSingleControlContract.View, AirMiniSingleControlContract.Presenter>
        implements AirMiniSingleControlContract.View, MqttCallback {
    /**
     * 账号亲情信息
     */
    public AccountFamilyBean accountFamilyBean;
    /**
     * 房间信息
     */
    public RoomBean roomBean;
    /**
     * 电器信息
     */
    public ElectricBean electricBean;
    /**
     * Mqtt云地址
     */
    private static final String MQTT_SERVER_URI = NetHelper.MQTT_SERVER_URI;
    /**
     * mqtt客户端
     */
    private MqttAndroidClient mqttClient;
    /**
     * View binding created in setLayoutView; every other method reads views through it, so it must
     * exist before initToolBar, initStatusView or any redraw runs.
     */
    private ActivityAirMiniSingleControlBinding binding;
    /**
     * Remote-control form of the device passed by the caller; when present, its values override
     * those taken from electricBean in initData.
     */
    private AirConditionRemoteControlBean remoteControlBean;
    /**
     * Kept in a field so both permission callbacks can dismiss the explanation dialog that
     * checkScheduleAlarmPermission opened; null when the permission was already granted.
     */
    private PermissionDescriptionDialog permissionDialog;
    /**
     * Taken from whichever bean initData reads last.
     */
    private int appElectricId;
    /**
     * Full dash-separated electric id of this remote. The EventBus handlers compare it with event
     * ids, so events for other remotes are ignored.
     */
    private String remoteId;
    private String electricName;
    /**
     * Master device id: the parent electric id when only electricBean is given, or the first dash
     * segment when remoteControlBean is given. Used in the status query, in every command and in
     * the MQTT topic.
     */
    private String masterDeviceId;
    /**
     * Second dash segment of the electric id; sent as outAddress in queries and commands and used
     * as the middle part of the MQTT topic.
     */
    private String outAddress;
    /**
     * Third dash segment of the electric id; sent as innerAddress and used as the last part of the
     * MQTT topic.
     */
    private String innerAddress;
    /**
     * Shown in brackets after the device name in the toolbar title.
     */
    private String roomName;

    /**
     * 状态 0:关机 1:开机
     */
    private int status;
    /**
     * 模式 0:自动 1:制冷 2:除湿 3:清爽 4:送风 5:自动除湿 6:睡眠 8:制热 9:地暖 10:强热
     */
    private int airMode;
    /**
     * 风速 0: 自动风 1:强风 2:中风 3:中强风 4:弱风 5:中弱风
     */
    private int windSpeed;
    /**
     * 设置温度
     */
    private int configTemp;

    @Override
    public void initData() {
        // Both beans are read. When both are present, the remoteControlBean block runs second and
        // its values win. When neither is present, every id stays null and later queries and
        // commands carry null values.
        Intent intent = getIntent();
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");
        remoteControlBean = intent.getParcelableExtra("air_condition_remote_control_bean");
        if (electricBean != null) {
            appElectricId = electricBean.getAppElectricId();
            remoteId = electricBean.getElectricId();
            electricName = electricBean.getElectricName();
            masterDeviceId = electricBean.getParentElectricId();
            // The electric id needs at least three dash-separated parts, or split throws
            // ArrayIndexOutOfBoundsException. For example, "A-3-7" gives outAddress "3" and
            // innerAddress "7".
            outAddress = electricBean.getElectricId().split("-")[1];
            innerAddress = electricBean.getElectricId().split("-")[2];
            roomName = electricBean.getRoomName();
        }
        if (remoteControlBean != null) {
            appElectricId = remoteControlBean.getAppElectricId();
            remoteId = remoteControlBean.getElectricId();
            electricName = remoteControlBean.getElectricName();
            // Here the master id comes from the id string itself, so "A-3-7" yields masterDeviceId
            // "A" instead of the bean's parent id.
            masterDeviceId = remoteControlBean.getElectricId().split("-")[0];
            outAddress = remoteControlBean.getElectricId().split("-")[1];
            innerAddress = remoteControlBean.getElectricId().split("-")[2];
            roomName = remoteControlBean.getRoomName();
        }
    }

    @Override
    public View setLayoutView() {
        // Inflated before the base class uses the returned root, so binding is set for every later
        // init step.
        binding = ActivityAirMiniSingleControlBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public AirMiniSingleControlContract.Presenter createPresenter() {
        return new AirMiniSingleControlPresenter();
    }

    @Override
    public AirMiniSingleControlContract.View createView() {
        return this;
    }

    @Override
    public void initToolBar() {
        // The toolbar back arrow simply finishes this screen.
        binding.title.toolbar.setNavigationOnClickListener(this::onNavigateBack);
        // Title format is name followed by the room in brackets, for example "AC(Bedroom)".
        // modifyAirConditionControllerRemote rebuilds it the same way after a rename.
        binding.title.toolbarTitle.setText(String.format("%s(%s)", electricName, roomName));
    }

    @Override
    public void initView() {
        // Enables the two @Subscribe handlers below. The matching unregister in onDestroy keeps
        // EventBus from delivering to a finished activity.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initStatusBar() {
        // Light status-bar icons, with the layout's own statusBarView sized to fill the status-bar
        // area.
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init();
        ImmersionBar.setStatusBarView(this, binding.statusBarView);
    }

    @Override
    public void initListener() {
        // Each bind method sets up its own RxView subscription, so the order here has no effect.
        bindSubtitleClick();
        bindPowerClick();
        bindTempReduceClick();
        bindTempPlusClick();
        bindAirModeAutomaticClick();
        bindAirModeColdClick();
        bindAirModeHeatClick();
        bindAirModeBlowClick();
        bindAirModeXeransisClick();
        bindAirModeRefreshingClick();
        bindAirModeSleepClick();
        bindAirModeAutoXeransisClick();
        bindAirModeFloorHeatClick();
        bindAirModeStrongHeatClick();
        bindWindAutomaticClick();
        bindWindHighClick();
        bindWindMidClick();
        bindWindMidHighClick();
        bindWindLowClick();
        bindWindMidLowClick();
    }

    @Override
    public void initStatusView() {
        // Wraps layoutContent so loading and error states can replace it. attach may return null,
        // in which case no retry handler is installed.
        multipleStatusView = MultipleStatusView.attach(binding.layoutContent);
        if (multipleStatusView != null) {
            multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLoadingView();
                    // Retry repeats exactly the query made in loadData, after putting the loading
                    // state back.
                    presenter.singleShowAirElectric(accountFamilyBean.getAppFamilyId(), innerAddress, outAddress, masterDeviceId);
                }
            });
        }
    }

    @Override
    public void loadData() {
        // The loading view is shown before the asynchronous query. The presenter's result then
        // fills the fields and draws the real state.
        showLoadingView();
        presenter.singleShowAirElectric(accountFamilyBean.getAppFamilyId(), innerAddress, outAddress, masterDeviceId);
        // The permission check runs independently of the query. The MQTT client connects only once
        // the permission is granted, so pushed updates may begin before or after the query result
        // arrives.
        checkScheduleAlarmPermission();
    }

    /**
     * 删除控制器遥控器的消息
     *
     * @param event 删除控制器遥控器的消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteAirConditionControllerRemote(DeleteAirConditionControllerRemoteEvent event) {
        // Both the master device id and the remote id must match. A deleted sibling remote on the
        // same master leaves this screen open.
        if (event.getMasterDeviceId().equals(masterDeviceId) && event.getRemoteId().equals(remoteId)) {
            finish();
        }
    }

    /**
     * 修改控制器遥控器的消息
     *
     * @param event 修改控制器遥控器的消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void modifyAirConditionControllerRemote(ModifyAirConditionControllerRemoteEvent event) {
        if (event.getMasterDeviceId().equals(masterDeviceId) && event.getRemoteId().equals(remoteId)) {
            // The new name is written into both beans. The settings screen opened later from the
            // subtitle then receives the renamed device in its extras.
            electricName = event.getRemoteName();
            if (electricBean != null) {
                electricBean.setElectricName(electricName);
            }
            if (remoteControlBean != null) {
                remoteControlBean.setElectricName(electricName);
            }
            binding.title.toolbarTitle.setText(String.format("%s(%s)", electricName, roomName));
        }
    }

    /**
     * 显示空调的当前状态
     *
     * @param status   状态 0:关机 1:开机
     * @param airMode  模式 0:自动 1:制冷 2:除湿 3:清爽 4:送风 5:自动除湿 6:睡眠 8:制热 9:地暖 10:强热
     * @param temp     设置温度
     * @param windSpeed 风速 0: 自动风 1:强风 2:中风 3:中强风 4:弱风 5:中弱风
     */
    @Override
    public void singleShowAirElectricResult(int status, int airMode, int temp, int windSpeed) {
        // All four fields are stored before the redraw because updatePowerView ignores everything
        // except status and reads temperature, mode and wind from these fields.
        this.status = status;
        this.airMode = airMode;
        this.configTemp = temp;
        this.windSpeed = windSpeed;
        updatePowerView(status);
    }

    /**
     * Nothing is redrawn on acknowledgement; each click handler already updated the view before
     * sending its command.
     */
    @Override
    public void airSetCmdElectricResult() {

    }

    /**
     * 申请精准定时闹钟权限
     */
    private void requestScheduleAlarmPermission() {
        // Only the exact-alarm permission is requested. The MQTT client is created only inside
        // onGranted when allGranted is true, so without this permission no live updates arrive.
        XXPermissions.with(this)
                .permission("android.permission.SCHEDULE_EXACT_ALARM")
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean allGranted) {
                        // With a single permission requested, allGranted false means the grant was
                        // partial, so only a notice is shown and MQTT stays disconnected.
                        if (allGranted) {
                            connectMqtt();
                        } else {
                            Toast.makeText(AirMiniSingleControlActivity.this, getString(R.string.some_permissions_not_granted), Toast.LENGTH_SHORT).show();
                        }
                        // The explanation dialog is dismissed on every outcome, whether granted or
                        // not.
                        if (permissionDialog != null) {
                            permissionDialog.dismiss();
                        }
                    }

                    @Override
                    public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
                        // doNotAskAgain means the system will not prompt again, so the message
                        // tells the user to grant it manually in settings.
                        if (doNotAskAgain) {
                            Toast.makeText(AirMiniSingleControlActivity.this, getString(R.string.permission_denied_authorization_grant_manually), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(AirMiniSingleControlActivity.this, getString(R.string.permission_not_granted), Toast.LENGTH_SHORT).show();
                        }
                        if (permissionDialog != null) {
                            permissionDialog.dismiss();
                        }
                    }

                });
    }

    /**
     * Every mode icon is reset to its normal image before at most one is highlighted, so switching
     * modes never leaves two icons highlighted.
     */
    private void updateAirModeView(int airMode) {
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

        // The field status is checked, not a parameter. When the unit is off, all icons stay
        // normal and tvModeDescribe keeps its previous text.
        if (status == 0) return;

        // Code 7 and any other value not listed fall to default. All icons then stay normal and
        // the description text is left unchanged.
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
            default:
                break;
        }
    }

    /**
     * Status 1 draws the "on" layout and status 0 the "off" layout. Any other value keeps the
     * current power visuals but still redraws temperature, mode and wind.
     */
    private void updatePowerView(int status) {
        if (status == 1) {
            binding.layoutAirStatus.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_air_on));
            binding.imageAirStatus.setImageResource(R.drawable.ic_air_on);
            binding.layoutAirOn.setVisibility(View.VISIBLE);
            binding.layoutAirOff.setVisibility(View.GONE);
        } else if (status == 0) {
            binding.layoutAirStatus.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_air_off));
            binding.imageAirStatus.setImageResource(R.drawable.ic_air_off);
            binding.layoutAirOn.setVisibility(View.GONE);
            binding.layoutAirOff.setVisibility(View.VISIBLE);
        }
        // The three sub-views are redrawn from the fields on every power change. Because they
        // check status themselves, turning the unit off clears both highlights.
        updateTempView(configTemp);
        updateAirModeView(airMode);
        updateWindView(windSpeed);
    }

    private void updateTempView(int temp) {
        // A fixed locale keeps the digits in Latin form whatever the device locale is, so 24 is
        // shown as "24°".
        binding.tvTemp.setText(String.format(Locale.CANADA, "%d°", temp));
    }

    /**
     * 更新风速视图
     *
     * @param windSpeed 0: 自动风 1:强风 2:中风 3:中强风 4:弱风 5:中弱风
     */
    private void updateWindView(int windSpeed) {
        // Same reset-then-highlight pattern as updateAirModeView, applied to the six wind icons.
        binding.imageAirWindAutomatic.setImageResource(R.drawable.ic_air_wind_automatic_nor);
        binding.imageAirWindHigh.setImageResource(R.drawable.ic_air_wind_high_nor);
        binding.imageAirWindMid.setImageResource(R.drawable.ic_air_wind_mid_nor);
        binding.imageAirWindMidHigh.setImageResource(R.drawable.ic_air_wind_mid_high_nor);
        binding.imageAirWindLow.setImageResource(R.drawable.ic_air_wind_low_nor);
        binding.imageAirWindMidLow.setImageResource(R.drawable.ic_air_wind_mid_low_nor);
        // When the unit is off, no wind icon is highlighted and tvWindDescribe keeps its last
        // text.
        if (status == 0) return;
        // Values outside 0–5 leave every wind icon in its normal image.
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
            default:
                break;
        }
    }

    /**
     * 连接mqtt
     */
    private void connectMqtt() {
        // The client id is the stored phone number, so every connection made from the same account
        // uses the same id.
        mqttClient = new MqttAndroidClient(this, AirMiniSingleControlActivity.MQTT_SERVER_URI, MySpUtils.getPhoneNumber());
        // 前台服务保活
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Notification notification =
                    NotificationUtil.getInstance().getNotification(this, getString(R.string.running), R.mipmap.ic_launcher);
            mqttClient.setForegroundService(notification, 1);
        }
        // Registered before connect, so messageArrived and connectionLost receive everything from
        // the first moment the connection exists.
        mqttClient.setCallback(this);
        // 连接选项
        MqttConnectOptions options = new MqttConnectOptions();
        // Broker credentials come from NetHelper constants rather than from the logged-in user.
        options.setUserName(NetHelper.MQTT_USERNAME);
        options.setPassword(NetHelper.MQTT_PASSWORD.toCharArray());
        try {
            // connect is asynchronous. The subscription happens only in onSuccess, so it is never
            // attempted on an unconnected client. A failed connect is only logged and is not
            // retried here.
            mqttClient.connect(options, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    subscribeMqttTopic();
                    LogUtils.e("mqtt", "连接成功");
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    LogUtils.e("mqtt", "连接失败" + exception.getMessage());
                }
            });
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    private void onNavigateBack(View v) {
        finish();
    }

    /**
     * 订阅mqtt主题
     */
    private void subscribeMqttTopic() {
        try {
            // The topic joins master, outer and inner address with dashes. For an id "A-3-7" this
            // is "A-3-7" again; QoS 2 asks for exactly-once delivery.
            String topic = masterDeviceId + "-" + outAddress + "-" + innerAddress;
            // 订阅一个主题
            mqttClient.subscribe(topic, 2, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    LogUtils.e("mqtt", "订阅成功");
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    LogUtils.e("mqtt", "订阅失败");
                }
            });
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    /**
     * 检查精准定时闹钟权限
     */
    private void checkScheduleAlarmPermission() {
        // When the permission is missing, an explanation dialog is shown first. Both branches then
        // call requestScheduleAlarmPermission, so connectMqtt is reached only through that
        // request's onGranted callback.
        if (!XXPermissions.isGranted(this, "android.permission.SCHEDULE_EXACT_ALARM")) {
            permissionDialog = new PermissionDescriptionDialog(this);
            permissionDialog.setContent(getString(R.string.permission_description_9));
            // The dialog is centred horizontally, shifted 150 px down and destroyed on dismiss. A
            // new instance is therefore created on each check.
            new XPopup.Builder(this)
                    .isDestroyOnDismiss(true)
                    .isCenterHorizontal(true)
                    .offsetY(150)
                    .asCustom(permissionDialog)
                    .show();
            // 申请精准定时闹钟权限
            requestScheduleAlarmPermission();
        } else {
            // 申请精准定时闹钟权限
            requestScheduleAlarmPermission();
        }
    }

    /**
     * 空调单品发送命令
     *
     * @param cate 命令类别
     * @param cmd 命令
     */
    private void sendCommand(int cate, JSONObject cmd) {
        // Builds the command envelope around cmd. For example, pressing plus at 24 sends cate 2
        // and cmd {"configTemp":25}, along with family id, master id, a millisecond timeStamp, num
        // 1 and a one-entry listAddress holding this unit's inner and outer addresses.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("appFamilyId", accountFamilyBean.getAppFamilyId());
            jsonObject.put("masterDeviceId", masterDeviceId);
            jsonObject.put("timeStamp", System.currentTimeMillis());
            jsonObject.put("cate", cate);
            // num 1 matches the single address object placed in listAddress below.
            jsonObject.put("num", 1);
            jsonObject.put("cmd", cmd);
            JSONArray jsonArray = new JSONArray();
            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put("innerAddress", innerAddress);
            jsonObject1.put("outAddress", outAddress);
            jsonArray.put(jsonObject1);
            jsonObject.put("listAddress", jsonArray);
            // The command goes to the presenter as a JSON string. A JSONException while building
            // it is only logged, and in that case nothing is sent.
            presenter.airSetCmdElectric(jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters from EventBus, then disconnects and releases the Paho service resources.
        // mqttClient is null when the permission was never granted, so that part is skipped.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mqttClient != null) {
            try {
                mqttClient.disconnect();
            } catch (MqttException e) {
                e.printStackTrace();
            }
            mqttClient.unregisterResources();
        }
    }

    @Override
    public void connectionLost(Throwable cause) {

    }

    @Override
    public void messageArrived(String topic, MqttMessage message) throws Exception {
        // The payload bytes are turned into a hex string before decryption. The result is then cut
        // to end at the first "}". For example, '{"a":1}xyz' keeps '{"a":1}', and text with no "}"
        // is kept whole.
        String msg = AirConditionControllerAesUtil.decrypt(ConvertUtils.bytes2HexString(message.getPayload()));
        String jsonStr = msg.substring(0, Math.min(msg.split("\\}")[0].length() + 1, msg.length()));
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            // 每一位为"1"表示对应的字段有更新：状态、温度、模式、风速
            String combineCate = jsonObject.optString("combineCate");
            String statusFlag = combineCate.substring(0, 1);
            String configTempFlag = combineCate.substring(1, 2);
            String airModeFlag = combineCate.substring(2, 3);
            String windSpeedFlag = combineCate.substring(3, 4);
            // Only flagged fields change. For example, combineCate "1010" updates status and
            // airMode and keeps the stored temperature and wind.
            if ("1".equals(statusFlag)) {
                this.status = jsonObject.optInt("status");
            }
            if ("1".equals(configTempFlag)) {
                this.configTemp = jsonObject.optInt("configTemp");
            }
            if ("1".equals(airModeFlag)) {
                this.airMode = jsonObject.optInt("airMode");
            }
            if ("1".equals(windSpeedFlag)) {
                this.windSpeed = jsonObject.optInt("windSpeed");
            }
            // Redraws from the merged fields, so values not flagged in the message keep showing
            // what the screen already had.
            updatePowerView(this.status);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void deliveryComplete(IMqttDeliveryToken token) {

    }

    private void bindSubtitleClick() {
        // throttleFirst lets the first tap through and drops further taps for one second, so one
        // burst of taps opens a single settings screen.
        RxView.clicks(binding.title.toolbarSubtitle)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object unit) throws Exception {
                        // Passes the same four extras under the same keys that initData reads, so
                        // the settings screen works on this exact remote.
                        Intent intent = new Intent(AirMiniSingleControlActivity.this, AirMiniSubSetActivity.class);
                        intent.putExtra("account_family_bean", accountFamilyBean);
                        intent.putExtra("room_bean", roomBean);
                        intent.putExtra("electric_bean", electricBean);
                        intent.putExtra("air_condition_remote_control_bean", remoteControlBean);
                        startActivity(intent);
                    }
                });
    }

    /**
     * Power toggles between 1 and 0. Any other stored status is left as is but still sent with
     * category 1.
     */
    private void bindPowerClick() {
        RxView.clicks(binding.imageAirStatus)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object unit) throws Exception {
                        try {
                            if (status == 1) {
                                status = 0;
                            } else if (status == 0) {
                                status = 1;
                            }
                            // The view is redrawn before the command is sent, so the screen shows
                            // the new state even if the command later fails.
                            updatePowerView(status);
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("status", status);
                            sendCommand(1, jsonObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Not throttled, so every tap sends a category-2 command. Unlike the mode and wind handlers,
     * it also works while status is 0.
     */
    private void bindTempReduceClick() {
        RxView.clicks(binding.imageTempReduce)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object unit) throws Exception {
                        try {
                            // Lower limit 16: from 17 a tap sends 16, and a further tap leaves 16
                            // and sends 16 again.
                            if (configTemp > 16) {
                                configTemp--;
                                binding.tvTemp.setText(String.format(Locale.CANADA, "%d°", configTemp));
                            }
                            updateTempView(configTemp);
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("configTemp", configTemp);
                            sendCommand(2, jsonObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Not throttled, and not blocked when the unit is off; each tap sends a category-2 command.
     */
    private void bindTempPlusClick() {
        RxView.clicks(binding.imageTempPlus)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object unit) throws Exception {
                        try {
                            // Upper limit 30: from 29 a tap sends 30, and a further tap leaves 30
                            // and sends 30 again.
                            if (configTemp < 30) {
                                configTemp++;
                                binding.tvTemp.setText(String.format(Locale.CANADA, "%d°", configTemp));
                            }
                            updateTempView(configTemp);
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("configTemp", configTemp);
                            sendCommand(2, jsonObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Mode 0 (automatic), category 3. Like every mode handler, it refuses while status is 0, so a
     * switched-off unit never receives mode commands from here.
     */
    private void bindAirModeAutomaticClick() {
        RxView.clicks(binding.layoutAirModeAutomatic)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object unit) throws Exception {
                        if (status == 0) {
                            showToastShort(getString(R.string.please_turn_on_the_air_conditioning_first));
                            return;
                        }
                        try {
                            airMode = 0;
                            updateAirModeView(airMode);
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("airMode", airMode);
                            sendCommand(3, jsonObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Mode 1 (cooling), which updateAirModeView highlights with the cold icon.
     */
    private void bindAirModeColdClick() {
        RxView.clicks(binding.layoutAirModeCold)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object unit) throws Exception {
                        if (status == 0) {
                            showToastShort(getString(R.string.please_turn_on_the_air_conditioning_first));
                            return;
                        }
                        try {
                            airMode = 1;
                            updateAirModeView(airMode);
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("airMode", airMode);
                            sendCommand(3, jsonObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Mode 8 (heating). Code 7 has no button or icon on this screen.
     */
    private void bindAirModeHeatClick() {
        RxView.clicks(binding.layoutAirModeHeat)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object unit) throws Exception {
                        if (status == 0) {
                            showToastShort(getString(R.string.please_turn_on_the_air_conditioning_first));
                            return;
                        }
                        try {
                            airMode = 8;
                            updateAirModeView(airMode);
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("airMode", airMode);
                            sendCommand(3, jsonObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Mode 4 (fan only), sent with category 3.
     */
    private void bindAirModeBlowClick() {
        RxView.clicks(binding.layoutAirModeBlow)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object unit) throws Exception {
                        if (status == 0) {
                            showToastShort(getString(R.string.please_turn_on_the_air_conditioning_first));
                            return;
                        }
                        try {
                            airMode = 4;
                            updateAirModeView(airMode);
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("airMode", airMode);
                            sendCommand(3, jsonObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Mode 2 (dehumidify), the xeransis icon.
     */
    private void bindAirModeXeransisClick() {
        RxView.clicks(binding.layoutAirModeXeransis)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object unit) throws Exception {
                        if (status == 0) {
                            showToastShort(getString(R.string.please_turn_on_the_air_conditioning_first));
                            return;
                        }
                        try {
                            airMode = 2;
                            updateAirModeView(airMode);
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("airMode", airMode);
                            sendCommand(3, jsonObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Mode 3, the refreshing icon.
     */
    private void bindAirModeRefreshingClick() {
        RxView.clicks(binding.layoutAirModeRefreshing)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object unit) throws Exception {
                        if (status == 0) {
                            showToastShort(getString(R.string.please_turn_on_the_air_conditioning_first));
                            return;
                        }
                        try {
                            airMode = 3;
                            updateAirModeView(airMode);
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("airMode", airMode);
                            sendCommand(3, jsonObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Mode 6 (sleep), sent with category 3.
     */
    private void bindAirModeSleepClick() {
        RxView.clicks(binding.layoutAirModeSleep)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object unit) throws Exception {
                        if (status == 0) {
                            showToastShort(getString(R.string.please_turn_on_the_air_conditioning_first));
                            return;
                        }
                        try {
                            airMode = 6;
                            updateAirModeView(airMode);
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("airMode", airMode);
                            sendCommand(3, jsonObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Mode 5 (automatic dehumidify).
     */
    private void bindAirModeAutoXeransisClick() {
        RxView.clicks(binding.layoutAirModeAutoXeransis)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object unit) throws Exception {
                        if (status == 0) {
                            showToastShort(getString(R.string.please_turn_on_the_air_conditioning_first));
                            return;
                        }
                        try {
                            airMode = 5;
                            updateAirModeView(airMode);
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("airMode", airMode);
                            sendCommand(3, jsonObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Mode 9 (floor heating).
     */
    private void bindAirModeFloorHeatClick() {
        RxView.clicks(binding.layoutAirModeFloorHeat)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object unit) throws Exception {
                        if (status == 0) {
                            showToastShort(getString(R.string.please_turn_on_the_air_conditioning_first));
                            return;
                        }
                        try {
                            airMode = 9;
                            updateAirModeView(airMode);
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("airMode", airMode);
                            sendCommand(3, jsonObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Mode 10 (strong heating), the highest mode code handled by updateAirModeView.
     */
    private void bindAirModeStrongHeatClick() {
        RxView.clicks(binding.layoutAirModeStrongHeat)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object unit) throws Exception {
                        if (status == 0) {
                            showToastShort(getString(R.string.please_turn_on_the_air_conditioning_first));
                            return;
                        }
                        try {
                            airMode = 10;
                            updateAirModeView(airMode);
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("airMode", airMode);
                            sendCommand(3, jsonObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Wind speed 0 (automatic), category 4. Like every wind handler, it is blocked while status is
     * 0 and throttled to one accepted tap per second.
     */
    private void bindWindAutomaticClick() {
        RxView.clicks(binding.layoutAirWindAutomatic)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object unit) throws Exception {
                        if (status == 0) {
                            showToastShort(getString(R.string.please_turn_on_the_air_conditioning_first));
                            return;
                        }
                        try {
                            windSpeed = 0;
                            updateWindView(windSpeed);
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("windSpeed", windSpeed);
                            sendCommand(4, jsonObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Wind 1 (strong), highlighted by updateWindView case 1.
     */
    private void bindWindHighClick() {
        RxView.clicks(binding.layoutAirWindHigh)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object unit) throws Exception {
                        if (status == 0) {
                            showToastShort(getString(R.string.please_turn_on_the_air_conditioning_first));
                            return;
                        }
                        try {
                            windSpeed = 1;
                            updateWindView(windSpeed);
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("windSpeed", windSpeed);
                            sendCommand(4, jsonObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Wind 2 (medium).
     */
    private void bindWindMidClick() {
        RxView.clicks(binding.layoutAirWindMid)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object unit) throws Exception {
                        if (status == 0) {
                            showToastShort(getString(R.string.please_turn_on_the_air_conditioning_first));
                            return;
                        }
                        try {
                            windSpeed = 2;
                            updateWindView(windSpeed);
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("windSpeed", windSpeed);
                            sendCommand(4, jsonObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Wind 3 (medium-strong).
     */
    private void bindWindMidHighClick() {
        RxView.clicks(binding.layoutAirWindMidHigh)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object unit) throws Exception {
                        if (status == 0) {
                            showToastShort(getString(R.string.please_turn_on_the_air_conditioning_first));
                            return;
                        }
                        try {
                            windSpeed = 3;
                            updateWindView(windSpeed);
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("windSpeed", windSpeed);
                            sendCommand(4, jsonObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Wind 4 (weak).
     */
    private void bindWindLowClick() {
        RxView.clicks(binding.layoutAirWindLow)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object unit) throws Exception {
                        if (status == 0) {
                            showToastShort(getString(R.string.please_turn_on_the_air_conditioning_first));
                            return;
                        }
                        try {
                            windSpeed = 4;
                            updateWindView(windSpeed);
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("windSpeed", windSpeed);
                            sendCommand(4, jsonObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Wind 5 (medium-weak), the last speed code updateWindView highlights.
     */
    private void bindWindMidLowClick() {
        RxView.clicks(binding.layoutAirWindMidLow)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object unit) throws Exception {
                        if (status == 0) {
                            showToastShort(getString(R.string.please_turn_on_the_air_conditioning_first));
                            return;
                        }
                        try {
                            windSpeed = 5;
                            updateWindView(windSpeed);
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("windSpeed", windSpeed);
                            sendCommand(4, jsonObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
