/*
 * Shows and drives a single mini air-conditioner remote, identified by a master device id plus
 * outdoor and indoor unit addresses read from the launching intent. On load it asks the presenter
 * for the current power, mode, set temperature and wind speed. In parallel it connects to an MQTT
 * broker and subscribes to a topic built from the same three ids, so state pushed by the device
 * arrives in messageArrived. The four state fields are shared by the presenter result, the MQTT
 * callback and every click handler: a click changes a field, redraws the affected widgets and
 * passes a JSON command to the presenter through publishCommand. EventBus events for renaming or
 * deleting this same remote update the title or close the screen.
 */
package com.calletor.solaiot.module.homepage.electric.control.wifi_product.air_condition_controller_mini.single_control;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;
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
import com.calletor.solaiot.event.air_condition_controller.DeleteAirConditionControllerRemoteEvent;
import com.calletor.solaiot.event.air_condition_controller.ModifyAirConditionControllerRemoteEvent;
import com.calletor.solaiot.module.homepage.electric.set.air_condition_controller_mini.AirMiniSubSetActivity;
import com.calletor.solaiot.net.NetHelper;
import com.calletor.solaiot.utils.AirConditionControllerAesUtil;
import com.calletor.solaiot.utils.MySpUtils;
import com.calletor.solaiot.widget.MultipleStatusView;
import com.gyf.immersionbar.ImmersionBar;
import com.jakewharton.rxbinding2.view.RxView;

import info.mqtt.android.service.MqttAndroidClient;

import io.reactivex.functions.Consumer;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as both the MVP view and the MqttCallback, so presenter results and broker messages both
 * write into the same four state fields below and redraw through updatePowerViews.
 */
public class AirMiniSingleControlActivity extends BaseMvpActivity<AirMiniSingleControlContract.View, AirMiniSingleControlContract.Presenter> implements AirMiniSingleControlContract.View, MqttCallback {

    /**
     * 空调迷你版MQTT服务器地址
     */
    public static final String MQTT_SERVER_URI = NetHelper.MQTT_SERVER_URI;
    /**
     * Created fresh by connectMqtt on each loadData and stays null until then, which is why
     * onDestroy checks it before tearing the connection down.
     */
    public MqttAndroidClient mqttClient;

    /**
     * 家庭bean
     */
    public AccountFamilyBean accountFamilyBean;

    /**
     * 电器实体类
     */
    public ElectricBean electricBean;
    /**
     * 房间bean
     */
    public RoomBean roomBean;
    /**
     * Filled in initData from whichever bean came with the intent; when both beans are present the
     * remote-control bean is read second, so its values win.
     */
    public int appElectricId;
    /**
     * Full electric id of the remote; the delete and modify event handlers compare it with the
     * event's remote id.
     */
    public String remoteId;
    /**
     * Shown in the toolbar as "name(room)" and replaced when a matching modify event arrives.
     */
    public String remoteName;
    /**
     * Second half of the toolbar title; unlike remoteName it is never changed after initData.
     */
    public String roomName;
    /**
     * 父设备id
     */
    public String masterDeviceId;
    /**
     * 内机地址
     */
    public String innerAddress;
    /**
     * 外机地址
     */
    public String outAddress;

    /**
     * viewBinding
     */
    public ActivityAirMiniSingleControlBinding binding;

    /**
     * 空调迷你遥控器
     */
    public AirConditionRemoteControlBean remoteControlBean;

    /**
     * 空调上下电状态 0:off 1:on
     */
    public int powerStatus;
    /**
     * 空调模式 0自动,1制冷,2抽湿,3换气,4送风,5自动抽湿,6睡眠,8制热,9地暖,10强力制热
     */
    public int airMode;
    /**
     * 风速 0自动,4低风,2中风,3中高风,1高风,5中低风
     */
    public int windSpeed;
    /**
     * 设定温度
     */
    public int configTemp;


    /**
     * Returns the activity itself, so the presenter's callbacks land in
     * singleShowAirElectricResult and airSetCmdElectricResult on this instance.
     */
    @Nullable
    @Override
    public AirMiniSingleControlContract.View createView() {
        return this;
    }

    @Override
    public AirMiniSingleControlContract.Presenter createPresenter() {
        // A new presenter per activity instance; it performs the state query and the command send
        // that this screen triggers.
        return new AirMiniSingleControlPresenter();
    }

    /**
     * 删除空调迷你遥控器
     */
    @SuppressLint("CheckResult")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteAirConditionControllerRemote(DeleteAirConditionControllerRemoteEvent event) {
        // Both the master device id and the remote id must match, so deleting a different remote
        // under the same master leaves this screen open.
        if (event.getMasterDeviceId().equals(masterDeviceId) && event.getRemoteId().equals(remoteId)) {
            finish();
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void initData() {
        // Runs before the listeners, toolbar and loadData, which all read the ids and names set
        // here.
        Intent intent = getIntent();
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricBean = intent.getParcelableExtra("electric_bean");
        remoteControlBean = intent.getParcelableExtra("air_condition_remote_control_bean");
        // The electric id is split on "-" and must have at least three parts, else indexing [1] or
        // [2] throws; for example "M-05-02" gives outAddress "05" and innerAddress "02".
        if (null != electricBean) {
            appElectricId = electricBean.getAppElectricId();
            remoteId = electricBean.getElectricId();
            remoteName = electricBean.getElectricName();
            // With this bean the master id comes from a separate parent-id field rather than from
            // the first segment of the electric id.
            masterDeviceId = electricBean.getParentElectricId();
            outAddress = electricBean.getElectricId().split("-")[1];
            innerAddress = electricBean.getElectricId().split("-")[2];
            roomName = electricBean.getRoomName();
        }
        // Applied after the electric-bean block, so when both extras are present every field ends
        // up taken from this bean.
        if (null != remoteControlBean) {
            appElectricId = remoteControlBean.getAppElectricId();
            remoteId = remoteControlBean.getElectricId();
            remoteName = remoteControlBean.getElectricName();
            // Here the master id is the first dash segment, so for "M-05-02" masterDeviceId is
            // "M", and the MQTT topic built later rebuilds the same "M-05-02".
            masterDeviceId = remoteControlBean.getElectricId().split("-")[0];
            outAddress = remoteControlBean.getElectricId().split("-")[1];
            innerAddress = remoteControlBean.getElectricId().split("-")[2];
            roomName = remoteControlBean.getRoomName();
        }
    }

    /**
     * Each click stream except the two temperature buttons passes only the first click per second,
     * so fast repeated taps send one command; the temperature buttons send one command per tap.
     */
    @SuppressLint("CheckResult")
    @Override
    public void initListener() {
        listenSubtitleClick();
        listenPowerToggle();
        listenTempReduce();
        listenTempPlus();
        listenAirModeAutomatic();
        listenAirModeCold();
        listenAirModeHeat();
        listenAirModeBlow();
        listenAirModeXeransis();
        listenAirModeRefreshing();
        listenAirModeSleep();
        listenAirModeAutoXeransis();
        listenAirModeFloorHeat();
        listenAirModeStrongHeat();
        listenWindAutomatic();
        listenWindHigh();
        listenWindMid();
        listenWindMidHigh();
        listenWindLow();
        listenWindMidLow();
    }

    @Override
    public void initStatusBar() {
        // Light status-bar text over this screen's header; the binding's status bar view is sized
        // to match the bar.
        ImmersionBar.with(this).statusBarDarkFont(false).init();
        ImmersionBar.setStatusBarView(this, binding.statusBarView);
    }

    @Override
    public void initStatusView() {
        // Attaches loading, error and retry states to the content layout; attach may return null,
        // in which case no retry handler is set.
        multipleStatusView = MultipleStatusView.attach(binding.layoutContent);
        if (null != multipleStatusView) {
            multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Retry repeats only the presenter state query; the MQTT connection made by
                    // loadData is not re-created here.
                    showLoadingView();
                    presenter.singleShowAirElectric(accountFamilyBean.getAppFamilyId(), innerAddress,
                            outAddress, masterDeviceId);
                }
            });
        }
    }

    @Override
    public void initToolBar() {
        // Back navigation simply closes the screen; no state is saved here.
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        // Title format is "name(room)", for example "Bedroom AC(Bedroom)"; the modify handler
        // rebuilds the same format.
        binding.title.toolbarTitle.setText(String.format("%s(%s)", remoteName, roomName));
    }

    @Override
    public void initView() {
        // 订阅事件
        EventBus.getDefault().register(this);
    }

    @Override
    public void loadData() {
        // The loading view stays up until the presenter reports back; singleShowAirElectricResult
        // then fills the four state fields and redraws.
        showLoadingView();
        presenter.singleShowAirElectric(accountFamilyBean.getAppFamilyId(), innerAddress, outAddress,
                masterDeviceId);
        // Started right after the query, so broker pushes may arrive before or after the presenter
        // result, and whichever comes last sets the shown state.
        connectMqtt();
    }

    @Override
    public void messageArrived(String topic, MqttMessage message) throws Exception {
        // The payload bytes are turned into a hex string and decrypted back to JSON text; despite
        // its name, encrypt holds the decrypted text.
        String encrypt = AirConditionControllerAesUtil.decrypt(ConvertUtils.bytes2HexString(message.getPayload()));
        // Keeps the text up to and including the first '}', dropping anything after it; for
        // "{"a":1}xyz" the first split part has length 6, so min(7, 10) keeps 7 chars. With no '}'
        // the whole string stays, and a nested object would be cut at its first '}'.
        encrypt = encrypt.substring(0, Math.min(encrypt.split("\\}")[0].length() + 1, encrypt.length()));
        try {
            JSONObject object = new JSONObject(encrypt);
            //组合码，判断是否是我要的指令
            String combineCate = object.optString("combineCate");
            String status = combineCate.substring(0, 1);
            String configTemp = combineCate.substring(1, 2);
            String airMode = combineCate.substring(2, 3);
            String windSpeed = combineCate.substring(3, 4);

            // Fields whose flag is not "1" keep their previous values, so a partial message
            // updates only what it carries.
            if ("1".equals(status)) {
                //上下电
                powerStatus = object.optInt("status");
            }
            if ("1".equals(configTemp)) {
                //设定温度
                this.configTemp = object.optInt("configTemp");
            }
            if ("1".equals(airMode)) {
                //模式
                this.airMode = object.optInt("airMode");
            }
            if ("1".equals(windSpeed)) {
                //风速
                this.windSpeed = object.optInt("windSpeed");
            }
            // One redraw covers all four values, because updatePowerViews also refreshes
            // temperature, mode and wind speed.
            updatePowerViews(powerStatus);
        } catch (JSONException jsonException) {
            // Only JSON parse errors are caught here; the message is then ignored and the shown
            // state is left unchanged.
            jsonException.printStackTrace();
        }
    }

    /**
     * 修改空调迷你遥控器
     */
    @SuppressLint("CheckResult")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void modifyAirConditionControllerRemote(ModifyAirConditionControllerRemoteEvent event) {
        // Same two-id match as the delete handler, so renames of other remotes are ignored.
        if (event.getMasterDeviceId().equals(masterDeviceId) && event.getRemoteId().equals(remoteId)) {
            remoteName = event.getRemoteName();
            // The name is written into whichever beans exist so the settings screen, which
            // receives these beans, shows the new name.
            if (null != electricBean) {
                electricBean.setElectricName(remoteName);
            }
            if (null != remoteControlBean) {
                remoteControlBean.setElectricName(remoteName);
            }
            binding.title.toolbarTitle.setText(String.format("%s(%s)", remoteName, roomName));
        }
    }

    @Override
    public void onDestroy() {
        // EventBus is unregistered after the superclass teardown; the MQTT client is then
        // disconnected, closed and its Android resources released in that order.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mqttClient != null) {
            mqttClient.disconnect();
            mqttClient.close();
            mqttClient.unregisterResources();
        }
    }

    @Override
    public View setLayoutView() {
        // Inflated once here; every other method reaches the widgets through this binding.
        binding = ActivityAirMiniSingleControlBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void singleShowAirElectricResult(int powerStatus, int airMode,
                                            int configTemp, int windSpeed) {
        // The presenter's values replace all four fields at once before a single full redraw.
        this.powerStatus = powerStatus;
        this.airMode = airMode;
        this.configTemp = configTemp;
        this.windSpeed = windSpeed;
        // Also switches the on/off layouts, because this one call redraws power, temperature, mode
        // and wind.
        updatePowerViews(powerStatus);
    }

    @Override
    public void airSetCmdElectricResult() {

    }

    @Override
    public void connectionLost(Throwable cause) {

    }

    @Override
    public void deliveryComplete(IMqttDeliveryToken token) {

    }

    /**
     * 空调模式自动抽湿的点击
     */
    @SuppressLint("CheckResult")
    private void listenAirModeAutoXeransis() {
        // The pattern shared by all mode buttons: a click while off only shows a toast, otherwise
        // it sets the field, redraws and sends command category 3 with {"airMode": code}. Here
        // code 5 is automatic dehumidify, as listed on the airMode field.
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
                            airMode = 5;
                            updateAirModeViews(airMode);
                            //电器控制指令体 airMode
                            JSONObject object = new JSONObject();
                            object.put("airMode", airMode);
                            publishCommand(3, object);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 空调模式自动的点击
     */
    @SuppressLint("CheckResult")
    private void listenAirModeAutomatic() {
        // Same flow as the other mode buttons with code 0 (automatic); the field is set before the
        // redraw because updateAirModeViews highlights the icon from its argument.
        RxView.clicks(binding.layoutAirModeAutomatic)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (powerStatus == 0) {
                            showToastShort(getString(R.string.please_turn_on_the_air_conditioning_first));
                            return;
                        }
                        try {
                            airMode = 0;
                            updateAirModeViews(airMode);
                            //电器控制指令体 airMode
                            JSONObject object = new JSONObject();
                            object.put("airMode", airMode);
                            // Category 3 tells publishCommand's receiver that cmd holds a mode;
                            // the wrapper adds family, master and address data.
                            publishCommand(3, object);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 空调模式送风的点击
     */
    @SuppressLint("CheckResult")
    private void listenAirModeBlow() {
        // Code 4 is fan-only (blow); a click while off is refused before any state changes, so the
        // field keeps its last value.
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
                            airMode = 4;
                            updateAirModeViews(airMode);
                            //电器控制指令体 airMode
                            JSONObject object = new JSONObject();
                            object.put("airMode", airMode);
                            publishCommand(3, object);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 空调模式制冷的点击
     */
    @SuppressLint("CheckResult")
    private void listenAirModeCold() {
        // Code 1 is cooling; the local field already shows cooling before the device confirms
        // anything.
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
                            airMode = 1;
                            updateAirModeViews(airMode);
                            //电器控制指令体 airMode
                            JSONObject object = new JSONObject();
                            object.put("airMode", airMode);
                            publishCommand(3, object);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 空调模式地暖的点击
     */
    @SuppressLint("CheckResult")
    private void listenAirModeFloorHeat() {
        // Code 9 is floor heating; the sent value is exactly the field value, so the codes must
        // stay aligned with the switch in updateAirModeViews.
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
                            airMode = 9;
                            updateAirModeViews(airMode);
                            //电器控制指令体 airMode
                            JSONObject object = new JSONObject();
                            object.put("airMode", airMode);
                            publishCommand(3, object);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 空调模式制热的点击
     */
    @SuppressLint("CheckResult")
    private void listenAirModeHeat() {
        // Code 8 is heating; code 7 is not used by any button or by the switch in
        // updateAirModeViews.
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
                            airMode = 8;
                            updateAirModeViews(airMode);
                            //电器控制指令体 airMode
                            JSONObject object = new JSONObject();
                            object.put("airMode", airMode);
                            publishCommand(3, object);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 空调模式换气的点击
     */
    @SuppressLint("CheckResult")
    private void listenAirModeRefreshing() {
        // Code 3 is ventilation (refreshing), sent with category 3 like every mode button.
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
                            airMode = 3;
                            updateAirModeViews(airMode);
                            //电器控制指令体 airMode
                            JSONObject object = new JSONObject();
                            object.put("airMode", airMode);
                            publishCommand(3, object);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 空调模式强力制热的点击
     */
    @SuppressLint("CheckResult")
    private void listenAirModeStrongHeat() {
        // Code 10 is strong heating, the highest mode code handled by updateAirModeViews.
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
                            airMode = 10;
                            updateAirModeViews(airMode);
                            //电器控制指令体 airMode
                            JSONObject object = new JSONObject();
                            object.put("airMode", airMode);
                            publishCommand(3, object);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 空调模式睡眠的点击
     */
    @SuppressLint("CheckResult")
    private void listenAirModeSleep() {
        // Code 6 is sleep mode; like every mode button it is throttled to one click per second.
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
                            airMode = 6;
                            updateAirModeViews(airMode);
                            //电器控制指令体 airMode
                            JSONObject object = new JSONObject();
                            object.put("airMode", airMode);
                            publishCommand(3, object);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 空调模式抽湿的点击
     */
    @SuppressLint("CheckResult")
    private void listenAirModeXeransis() {
        // Code 2 is dehumidify, as opposed to code 5, which is automatic dehumidify.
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
                            airMode = 2;
                            updateAirModeViews(airMode);
                            //电器控制指令体 airMode
                            JSONObject object = new JSONObject();
                            object.put("airMode", airMode);
                            publishCommand(3, object);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 监听上下电
     */
    @SuppressLint("CheckResult")
    private void listenPowerToggle() {
        // Unlike the mode and wind buttons this one works while off, since it is the way to turn
        // the unit on.
        RxView.clicks(binding.imageAirStatus)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        try {
                            // Flips only 0 and 1; any other value is left as is but still redrawn
                            // and sent.
                            if (powerStatus == 1) {
                                powerStatus = 0;
                            } else if (powerStatus == 0) {
                                powerStatus = 1;
                            }
                            // Redrawing from the new power value greys out the mode and wind icons
                            // when switching off, because both update methods stop after the reset
                            // when powerStatus is 0.
                            updatePowerViews(powerStatus);
                            //电器控制指令体 status为0/1
                            JSONObject object = new JSONObject();
                            object.put("status", powerStatus);
                            // Category 1 carries the power command, with {"status": 0 or 1}.
                            publishCommand(1, object);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 跳转遥控器设置界面
     */
    @SuppressLint("CheckResult")
    private void listenSubtitleClick() {
        // The settings screen gets the same four extras this screen received, including any that
        // were null, so it can find the same remote.
        RxView.clicks(binding.title.toolbarSubtitle)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        Intent intent = new Intent(AirMiniSingleControlActivity.this,
                                AirMiniSubSetActivity.class);
                        intent.putExtra("account_family_bean", accountFamilyBean);
                        intent.putExtra("room_bean", roomBean);
                        intent.putExtra("electric_bean", electricBean);
                        intent.putExtra("air_condition_remote_control_bean", remoteControlBean);
                        startActivity(intent);
                    }
                });
    }

    /**
     * 增大温度
     */
    @SuppressLint("CheckResult")
    private void listenTempPlus() {
        // Not throttled and not gated on power, so every tap sends a category 2 command even while
        // the unit is off.
        RxView.clicks(binding.imageTempPlus)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        try {
                            // The upper limit is 30: at 30 the value stays 30, but {"configTemp":
                            // 30} is still sent.
                            if (configTemp < 30) {
                                configTemp++;
                                binding.tvTemp.setText(String.format(Locale.CANADA, "%d°", configTemp));
                            }
                            // Rewrites the same text just set above, and also covers the capped
                            // case where no increment happened.
                            updateTempView(configTemp);
                            //电器控制指令体 configTemp
                            JSONObject object = new JSONObject();
                            object.put("configTemp", configTemp);
                            publishCommand(2, object);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 减小温度
     */
    @SuppressLint("CheckResult")
    private void listenTempReduce() {
        // Mirrors the plus button with a lower limit of 16; at 16 the value stays 16 and 16 is
        // sent again.
        RxView.clicks(binding.imageTempReduce)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        try {
                            if (configTemp > 16) {
                                configTemp--;
                                binding.tvTemp.setText(String.format(Locale.CANADA, "%d°", configTemp));
                            }
                            // Called whether or not the value changed, so the label always matches
                            // the value about to be sent.
                            updateTempView(configTemp);
                            //电器控制指令体 configTemp
                            JSONObject object = new JSONObject();
                            object.put("configTemp", configTemp);
                            // Category 2 carries the set temperature.
                            publishCommand(2, object);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 自动风的点击事件
     */
    @SuppressLint("CheckResult")
    private void listenWindAutomatic() {
        // The pattern shared by all wind buttons: refused with a toast while off, otherwise the
        // field is set, the icons redrawn and category 4 sent with {"windSpeed": code}. Code 0 is
        // automatic wind.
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
                            windSpeed = 0;
                            updateWindSpeedViews(windSpeed);
                            //电器控制指令体 windSpeed
                            JSONObject object = new JSONObject();
                            object.put("windSpeed", windSpeed);
                            publishCommand(4, object);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 高风的点击事件
     */
    @SuppressLint("CheckResult")
    private void listenWindHigh() {
        // Code 1 is high wind; the numbering is not in speed order, as listed on the windSpeed
        // field.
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
                            windSpeed = 1;
                            updateWindSpeedViews(windSpeed);
                            //电器控制指令体 windSpeed
                            JSONObject object = new JSONObject();
                            object.put("windSpeed", windSpeed);
                            publishCommand(4, object);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 低风的点击事件
     */
    @SuppressLint("CheckResult")
    private void listenWindLow() {
        // Code 4 is low wind, drawn by the windSpeed == 4 branch in updateWindSpeedViews.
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
                            windSpeed = 4;
                            updateWindSpeedViews(windSpeed);
                            //电器控制指令体 windSpeed
                            JSONObject object = new JSONObject();
                            object.put("windSpeed", windSpeed);
                            publishCommand(4, object);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 中风的点击事件
     */
    @SuppressLint("CheckResult")
    private void listenWindMid() {
        // Code 2 is medium wind.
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
                            windSpeed = 2;
                            updateWindSpeedViews(windSpeed);
                            //电器控制指令体 windSpeed
                            JSONObject object = new JSONObject();
                            object.put("windSpeed", windSpeed);
                            publishCommand(4, object);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 中高风的点击事件
     */
    @SuppressLint("CheckResult")
    private void listenWindMidHigh() {
        // Code 3 is medium-high wind.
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
                            windSpeed = 3;
                            updateWindSpeedViews(windSpeed);
                            //电器控制指令体 windSpeed
                            JSONObject object = new JSONObject();
                            object.put("windSpeed", windSpeed);
                            publishCommand(4, object);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 中低风的点击事件
     */
    @SuppressLint("CheckResult")
    private void listenWindMidLow() {
        // Code 5 is medium-low wind, the highest wind code the redraw handles.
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
                            windSpeed = 5;
                            updateWindSpeedViews(windSpeed);
                            //电器控制指令体 windSpeed
                            JSONObject object = new JSONObject();
                            object.put("windSpeed", windSpeed);
                            publishCommand(4, object);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 更新空调模式界面
     */
    @SuppressLint("SetTextI18n")
    private void updateAirModeViews(int airMode) {
        //未点击状态
        binding.imageAirModeAutomatic.setImageResource(R.drawable.ic_air_mode_automatic_nor);
        // Every mode icon is first reset to its normal image, so at most one icon is highlighted
        // afterwards.
        binding.imageAirModeCold.setImageResource(R.drawable.ic_air_mode_cold_nor);
        binding.imageAirModeXeransis.setImageResource(R.drawable.ic_air_mode_xeransis_nor);
        binding.imageAirModeRefreshing.setImageResource(R.drawable.ic_air_mode_refreshing_nor);
        binding.imageAirModeBlow.setImageResource(R.drawable.ic_air_mode_blow_nor);
        binding.imageAirModeAutoXeransis.setImageResource(R.drawable.ic_air_mode_auto_xeransis_nor);
        binding.imageAirModeSleep.setImageResource(R.drawable.ic_air_mode_sleep_nor);
        binding.imageAirModeHeat.setImageResource(R.drawable.ic_air_mode_heat_nor);
        binding.imageAirModeFloorHeat.setImageResource(R.drawable.ic_air_mode_floor_heat_nor);
        binding.imageAirModeStrongHeat.setImageResource(R.drawable.ic_air_mode_strong_heat_nor);
        // Reads the powerStatus field, not a parameter; while off all icons stay normal and the
        // mode description keeps its previous text.
        if (powerStatus == 0) {
            //空调关闭时，不做操作
            return;
        }
        //已点击状态
        switch (airMode) {
            // Codes 0 to 6 and 8 to 10 each highlight one icon and set the description to the mode
            // name followed by the "mode" string.
            case 0:
                //空调模式自动
                binding.imageAirModeAutomatic.setImageResource(R.drawable.ic_air_mode_automatic_pre);
                //更新模式描述
                binding.tvModeDescribe.setText(String.format("%s%s", getString(R.string.air_mode_automatic), getString(R.string.mode)));
                break;
            case 1:
                //空调模式制冷
                binding.imageAirModeCold.setImageResource(R.drawable.ic_air_mode_cold_pre);
                //更新模式描述
                binding.tvModeDescribe.setText(String.format("%s%s", getString(R.string.air_mode_cold), getString(R.string.mode)));
                break;
            case 2:
                //空调模式抽湿
                binding.imageAirModeXeransis.setImageResource(R.drawable.ic_air_mode_xeransis_pre);
                //更新模式描述
                binding.tvModeDescribe.setText(String.format("%s%s", getString(R.string.air_mode_xeransis), getString(R.string.mode)));
                break;
            case 3:
                //空调模式换气
                binding.imageAirModeRefreshing.setImageResource(R.drawable.ic_air_mode_refreshing_pre);
                //更新模式描述
                binding.tvModeDescribe.setText(String.format("%s%s", getString(R.string.air_mode_refreshing), getString(R.string.mode)));
                break;
            case 4:
                //空调模式送风
                binding.imageAirModeBlow.setImageResource(R.drawable.ic_air_mode_blow_pre);
                //更新模式描述
                binding.tvModeDescribe.setText(String.format("%s%s", getString(R.string.air_mode_blow), getString(R.string.mode)));
                break;
            case 5:
                //空调模式自动抽湿
                binding.imageAirModeAutoXeransis.setImageResource(R.drawable.ic_air_mode_auto_xeransis_pre);
                //更新模式描述
                binding.tvModeDescribe.setText(String.format("%s%s", getString(R.string.air_mode_auto_xeransis), getString(R.string.mode)));
                break;
            case 6:
                //空调模式睡眠
                binding.imageAirModeSleep.setImageResource(R.drawable.ic_air_mode_sleep_pre);
                //更新模式描述
                binding.tvModeDescribe.setText(String.format("%s%s", getString(R.string.air_mode_sleep), getString(R.string.mode)));
                break;
            case 8:
                //空调模式制热
                binding.imageAirModeHeat.setImageResource(R.drawable.ic_air_mode_heat_pre);
                //更新模式描述
                binding.tvModeDescribe.setText(String.format("%s%s", getString(R.string.air_mode_heat), getString(R.string.mode)));
                break;
            case 9:
                //空调模式地暖
                binding.imageAirModeFloorHeat.setImageResource(R.drawable.ic_air_mode_floor_heat_pre);
                //更新模式描述
                binding.tvModeDescribe.setText(String.format("%s%s", getString(R.string.air_mode_floor_heat), getString(R.string.mode)));
                break;
            case 10:
                //空调模式强力制热
                binding.imageAirModeStrongHeat.setImageResource(R.drawable.ic_air_mode_strong_heat_pre);
                //更新模式描述
                binding.tvModeDescribe.setText(String.format("%s%s", getString(R.string.air_mode_strong_heat), getString(R.string.mode)));
                break;
            // An unknown code, such as 7, leaves every icon normal and the description unchanged.
            default:
                break;
        }
    }

    /**
     * 更新空调上下电界面
     */
    private void updatePowerViews(int powerStatus) {
        // Only 0 and 1 switch the on/off layouts; any other value keeps the current layout but
        // still refreshes the three groups below.
        if (powerStatus == 1) {
            binding.layoutAirStatus.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_air_on));
            binding.imageAirStatus.setImageResource(R.drawable.ic_air_on);
            binding.layoutAirOn.setVisibility(View.VISIBLE);
            binding.layoutAirOff.setVisibility(View.GONE);
        } else if (powerStatus == 0) {
            binding.layoutAirStatus.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_air_off));
            binding.imageAirStatus.setImageResource(R.drawable.ic_air_off);
            binding.layoutAirOn.setVisibility(View.GONE);
            binding.layoutAirOff.setVisibility(View.VISIBLE);
        }
        // These three calls read the current fields, so calling this method once brings the whole
        // screen in line with the stored state.
        updateTempView(configTemp);
        updateAirModeViews(airMode);
        updateWindSpeedViews(windSpeed);
    }

    /**
     * 更新温度界面
     */
    @SuppressLint("SetTextI18n")
    private void updateTempView(int configTemp) {
        // Formats with a fixed locale so the digits do not depend on the device language; 24
        // becomes "24°".
        binding.tvTemp.setText(String.format(Locale.CANADA, "%d°", configTemp));
    }

    /**
     * 更新风速界面
     */
    @SuppressLint("SetTextI18n")
    private void updateWindSpeedViews(int windSpeed) {
        //自动风
        binding.imageAirWindAutomatic.setImageResource(R.drawable.ic_air_wind_automatic_nor);
        //高风
        binding.imageAirWindHigh.setImageResource(R.drawable.ic_air_wind_high_nor);
        //中风
        binding.imageAirWindMid.setImageResource(R.drawable.ic_air_wind_mid_nor);
        //中高风
        binding.imageAirWindMidHigh.setImageResource(R.drawable.ic_air_wind_mid_high_nor);
        //低风
        binding.imageAirWindLow.setImageResource(R.drawable.ic_air_wind_low_nor);
        //中低风
        binding.imageAirWindMidLow.setImageResource(R.drawable.ic_air_wind_mid_low_nor);

        // Same rule as the mode icons: after the reset, a powered-off unit shows no highlighted
        // wind speed and the wind description keeps its previous text.
        if (powerStatus == 0) {
            //上下电成为关闭，不做操作
            return;
        }
        // Values outside 0 to 5 match no branch, so all icons stay normal and the description is
        // unchanged.
        if (windSpeed == 0) {
            //自动风
            binding.imageAirWindAutomatic.setImageResource(R.drawable.ic_air_wind_automatic_pre);
            //更新风速描述
            binding.tvWindDescribe.setText(String.format("%s%s", getString(R.string.air_wind_automatic), getString(R.string.wind_speed_brackets)));
        } else if (windSpeed == 1) {
            //高风
            binding.imageAirWindHigh.setImageResource(R.drawable.ic_air_wind_high_pre);
            //更新风速描述
            binding.tvWindDescribe.setText(String.format("%s%s", getString(R.string.air_wind_high), getString(R.string.wind_speed_brackets)));
        } else if (windSpeed == 2) {
            //中风
            binding.imageAirWindMid.setImageResource(R.drawable.ic_air_wind_mid_pre);
            //更新风速描述
            binding.tvWindDescribe.setText(String.format("%s%s", getString(R.string.air_wind_mid), getString(R.string.wind_speed_brackets)));
        } else if (windSpeed == 3) {
            //中高风
            binding.imageAirWindMidHigh.setImageResource(R.drawable.ic_air_wind_mid_high_pre);
            //更新风速描述
            binding.tvWindDescribe.setText(String.format("%s%s", getString(R.string.air_wind_mid_high), getString(R.string.wind_speed_brackets)));
        } else if (windSpeed == 4) {
            //低风
            binding.imageAirWindLow.setImageResource(R.drawable.ic_air_wind_low_pre);
            //更新风速描述
            binding.tvWindDescribe.setText(String.format("%s%s", getString(R.string.air_wind_low), getString(R.string.wind_speed_brackets)));
        } else if (windSpeed == 5) {
            //中低风
            binding.imageAirWindMidLow.setImageResource(R.drawable.ic_air_wind_mid_low_pre);
            //更新风速描述
            binding.tvWindDescribe.setText(String.format("%s%s", getString(R.string.air_wind_mid_low), getString(R.string.wind_speed_brackets)));
        }
    }

    /**
     * The client id comes from the stored phone number, and the username and password come from
     * NetHelper.
     */
    private void connectMqtt() {
        mqttClient = new MqttAndroidClient(this,
                MQTT_SERVER_URI, MySpUtils.getPhoneNumber());
        // The callback is set before connecting so that messages delivered right after the
        // subscription succeeds reach messageArrived.
        mqttClient.setCallback(this); // 设置回调监听
        MqttConnectOptions options = new MqttConnectOptions();
        options.setUserName(NetHelper.MQTT_USERNAME);
        options.setPassword(NetHelper.MQTT_PASSWORD.toCharArray()); // 空调迷你遥控器MQTT服务器密码
        // Connection is asynchronous; subscribing waits for onSuccess because the topic cannot be
        // subscribed to before the client is connected.
        mqttClient.connect(options, null, new IMqttActionListener() {
            @Override
            public void onSuccess(IMqttToken asyncActionToken) {
                subscribeMqttTopic();
                LogUtils.e("mqtt", "连接成功");
            }

            @Override
            public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                // A failed connection is only logged; no retry is made, so this screen then gets
                // no pushed updates.
                LogUtils.e("mqtt", "连接失败" + exception.getMessage());
            }
        });
    }

    private void subscribeMqttTopic() {
        // The topic is "master-out-inner", which for a remote opened with the remote-control bean
        // is its full electric id; QoS 2 asks the broker for exactly-once delivery.
        mqttClient.subscribe(masterDeviceId + "-" + outAddress + "-" + innerAddress,
                2, null, new IMqttActionListener() {
                    @Override
                    public void onSuccess(IMqttToken asyncActionToken) {
                        LogUtils.e("mqtt", "订阅成功");
                    }

                    @Override
                    public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                        // A failed subscription is only logged, like a failed connection.
                        LogUtils.e("mqtt", "订阅失败");
                    }
                });
    }

    /**
     * Builds the command envelope and sends it through the presenter, not through mqttClient.
     * Categories used on this screen are 1 power, 2 temperature, 3 mode and 4 wind speed. For
     * example, a cooling click sends cate 3 with cmd {"airMode":1} and one address pair.
     */
    private void publishCommand(int cate, JSONObject command) {
        try {
            JSONObject jsonObject = new JSONObject();
            // accountFamilyBean must be present here and in loadData, since both read the family
            // id from it without a null check.
            jsonObject.put("appFamilyId", accountFamilyBean.getAppFamilyId());
            jsonObject.put("masterDeviceId", masterDeviceId);
            jsonObject.put("timeStamp", System.currentTimeMillis());
            jsonObject.put("cate", cate);
            // num is fixed at 1, and listAddress below always carries exactly one indoor/outdoor
            // pair, this screen's unit.
            jsonObject.put("num", 1);
            jsonObject.put("cmd", command);
            JSONArray jsonArray = new JSONArray();
            JSONObject jsonAddress = new JSONObject();
            //内外机地址
            jsonAddress.put("innerAddress", innerAddress);
            jsonAddress.put("outAddress", outAddress);
            jsonArray.put(jsonAddress);
            jsonObject.put("listAddress", jsonArray);
            // The whole envelope goes to the presenter as a JSON string; the presenter reports
            // back through airSetCmdElectricResult.
            presenter.airSetCmdElectric(jsonObject.toString());
        } catch (JSONException e) {
            // A JSON build error is only printed; no command is sent, but the screen keeps the
            // value already drawn by the click handler.
            e.printStackTrace();
        }
    }
}
