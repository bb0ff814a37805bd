/*
 * Provisions a controller device's Wi-Fi over Bluetooth with BlufiClient, then either registers it
 * to a family or finishes a network switch. loadData starts a 30-second countdown and connects.
 * Once GATT is prepared, a delayed encrypted "8001" query returns the device id and firmware
 * version, which triggers configureWifi. A status response showing the station on Wi-Fi either
 * sends the "4001" family bind (add mode), whose success registers the device on the server, or
 * closes the setup screens (switch mode). Failures route through navigateToFailPage, and a
 * RESULT_OK from the fail page reruns loadData.
 */
package com.calletor.solaiot.module.homepage.electric.add.air_condition_controller;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import blufi.espressif.BlufiCallback;
import blufi.espressif.BlufiClient;
import blufi.espressif.params.BlufiConfigureParams;
import blufi.espressif.response.BlufiStatusResponse;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.ActivityAirConditionControllerConnectNetworkBinding;
import com.calletor.solaiot.event.air_condition_controller.AddAirConditionControllerEvent;
import com.calletor.solaiot.model.AirModel;
import com.calletor.solaiot.module.MainActivity;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AirConditionControllerAesUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 中央空调控制器连接网络页面
 */
public class AirConditionControllerConnectNetworkActivity extends BaseActivity {


    /**
     * gatt write超时时间
     */
    public static final long GATT_WRITE_TIMEOUT = 5000;
    /**
     * 蓝牙mtu长度
     */
    public static final int DEFAULT_MTU_LENGTH = 512;
    /**
     * 添加设备倒计时
     */
    public static final int COUNTDOWN_SECONDS = 30;

    /**
     * Inflated in setLayoutView. Every progress step on screen is updated through it, from
     * callbacks by way of runOnUiThread.
     */
    public ActivityAirConditionControllerConnectNetworkBinding binding;
    /**
     * 选中的家庭
     */
    public AccountFamilyBean familyBean;
    /**
     * 选中的房间
     */
    public RoomBean roomBean;
    /**
     * 蓝牙设备
     */
    public BluetoothDevice bluetoothDevice;
    /**
     * Wi-Fi名称
     */
    public String wifiName;
    /**
     * Wi-Fi密码
     */
    public String wifiPassword;
    /**
     * Wi-Fi名称编码
     */
    public byte[] ssidBytes;
    /**
     * 网络配置类型 1 添加设备 2 切换网络
     */
    public int networkType;


    /**
     * Blufi客户端
     */
    public BlufiClient blufiClient;

    /**
     * Registered in initView. navigateToFailPage needs it to be set, and Android requires the
     * registration to happen before the activity reaches STARTED.
     */
    public ActivityResultLauncher<Intent> resultLauncher;
    /**
     * 设备id
     */
    public String deviceId;
    /**
     * Filled from the "firmver" field of the 8001 reply and sent with the device registration.
     */
    public String firmwareVersion;
    /**
     * 设备连接状态
     */
    public volatile boolean deviceConnected;
    /**
     * 旋转动画
     */
    public Animation rotateAnimation;
    /**
     * Holds the countdown, the delayed status query and every server request. It is cleared rather
     * than disposed, so a retry through loadData can add new subscriptions to the same container.
     */
    public CompositeDisposable disposables;


    @Override
    public void initData() {
        Intent intent = getIntent();
        familyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        bluetoothDevice = intent.getParcelableExtra("BluetoothDevice");
        wifiName = intent.getStringExtra("wifiName");
        wifiPassword = intent.getStringExtra("wifiPassword");
        ssidBytes = intent.getByteArrayExtra("ssidBytes");
        // When the extra is absent the value defaults to 1, so the page runs in add-device mode
        // unless the caller passes 2.
        networkType = intent.getIntExtra("airConditionControllerConnectNetwork", 1);
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    public View setLayoutView() {
        binding = ActivityAirConditionControllerConnectNetworkBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        // Must exist before loadData runs, because the countdown and timers add their
        // subscriptions to it.
        disposables = new CompositeDisposable();
        // Any value other than 1 or 2 leaves the label with its layout text.
        if (networkType == 1) {
            binding.tvAddType.setText(getString(R.string.adding_device));
        } else if (networkType == 2) {
            binding.tvAddType.setText(getString(R.string.modifying_network));
        }
        /*
         * 设置动画
         */
        rotateAnimation = new RotateAnimation(0, 359, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // 设置播放完后的效果
        rotateAnimation.setFillAfter(true);
        // 设置动画重复次数，-1无限重复，有限（正整数，0不算）
        rotateAnimation.setRepeatCount(RotateAnimation.INFINITE);
        // 设置动画一次播放时间
        rotateAnimation.setDuration(1500);
        // 匀速
        rotateAnimation.setInterpolator(new LinearInterpolator());
        // 注册结果启动活动
        registerResultLauncher();
    }

    @Override
    public void loadData() {
        // The countdown starts before connecting, so the timeout also covers a connection that
        // never completes. A retry calls this again and restarts both.
        startCountdown();
        connectBlufiDevice();
    }

    @Override
    public void initListener() {

    }

    /**
     * 添加设备倒计时，超时跳转失败页面
     */
    private void startCountdown() {
        // interval emits 0 immediately and then once per second, and take(31) stops it after the
        // value 30. The label therefore runs from "30s" (aLong=0) down to "0s" (aLong=30), and the
        // fail page opens at 0.
        Observable.interval(0, 1, TimeUnit.SECONDS, Schedulers.io())
                .take(COUNTDOWN_SECONDS + 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(@NotNull Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(@NotNull Long aLong) {
                        long countdown = COUNTDOWN_SECONDS - aLong;
                        binding.tvCountdown.setText(String.format(Locale.getDefault(), "%ds", countdown));
                        if (countdown <= 0) {
                            // navigateToFailPage clears disposables, which also cancels this
                            // subscription.
                            navigateToFailPage(getString(R.string.add_device_timeout));
                        }
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposables != null) {
            // Cancels any pending timer or request, so no callback later touches this destroyed
            // activity's views.
            disposables.clear();
        }
        if (blufiClient != null) {
            blufiClient.close();
            blufiClient = null;
        }
    }

    /**
     * 添加中央空调控制器
     */
    public final void addAirConditionController() {
        AirModel airModel = new AirModel();
        // Depends on deviceId and firmwareVersion, captured earlier from the 8001 reply. The model
        // string is passed exactly as written.
        airModel.doAddAirElectric(familyBean.getAppFamilyId(),
                familyBean.getAppFloorId(),
                roomBean.getAppRoomId(),
                getString(R.string.central_air_conditioning_controller),
                "JTB300505",
                deviceId,
                firmwareVersion,
                new BaseObserver<String>() {
                    @Override
                    public void startRequest(Disposable d) {
                        // Tracked so that a fail navigation or onDestroy cancels the registration
                        // request.
                        disposables.add(d);
                    }

                    @Override
                    public void endRequest() {

                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        navigateToFailPage(errorMsg);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        navigateToFailPage(msg);
                    }

                    @Override
                    public void onSuccess(String data) {
                        showSuccessToast(getString(R.string.add_success));
                        binding.imageCloud.setImageResource(R.drawable.ic_wifi_controller_end);
                        // 添加空气设备成功 发送事件
                        AddAirConditionControllerEvent airConditionControllerEvent = new AddAirConditionControllerEvent();
                        airConditionControllerEvent.setAppFamilyId(familyBean.getAppFamilyId());
                        airConditionControllerEvent.setAppFloorId(familyBean.getAppFloorId());
                        airConditionControllerEvent.setAppRoomId(roomBean.getAppRoomId());
                        // Carries the family, floor and room ids to any EventBus subscribers of
                        // this event.
                        EventBus.getDefault().post(airConditionControllerEvent);
                        //跳转首页
                        startActivity(new Intent(AirConditionControllerConnectNetworkActivity.this, MainActivity.class));
                        finish();
                    }
                });
    }

    /**
     * 发送家庭ID绑定命令
     */
    public final void sendFamilyBindCommand() {
        // Does nothing while disconnected and shows no error, so only the countdown can end the
        // flow in that case.
        if (!deviceConnected) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("cmd", "4001");
            jsonObject.put("familyid", familyBean.getAppFamilyId());
            String jsonStr = jsonObject.toString();

            // The JSON text is encrypted to a hex string, and that string is turned back into raw
            // bytes for the Blufi custom-data channel. The reply comes back through
            // onReceiveCustomData and is handled in the "4001" branch of handleDeviceResponse.
            String encryptData = AirConditionControllerAesUtil.encrypt(jsonStr);
            byte[] data = ConvertUtils.hexString2Bytes(encryptData);
            blufiClient.postCustomData(data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 配置指定的Wi-Fi
     */
    public final void configureWifi() {
        // Uses the same connection guard as sendFamilyBindCommand.
        if (!deviceConnected) {
            return;
        }
        BlufiConfigureParams params = new BlufiConfigureParams();
        params.setOpMode(1);
        // Prefers the raw SSID bytes so the name is sent exactly as received. Otherwise it falls
        // back to wifiName, encoded with the platform default charset.
        params.setStaSSIDBytes(ssidBytes == null ? wifiName.getBytes() : ssidBytes);
        params.setStaPassword(wifiPassword);
        // Whether the parameters were posted is reported in onPostConfigureParams. The device's
        // Wi-Fi state is then handled in onDeviceStatusResponse.
        blufiClient.configure(params);
    }

    /**
     * 连接蓝牙设备
     */
    public final void connectBlufiDevice() {
        // Closes any earlier client so a retry does not leave two connections open.
        if (blufiClient != null) {
            blufiClient.close();
            blufiClient = null;
        }
        // Resets every progress step to its initial look, so a retry starts from a clean screen.
        binding.imageConnectDevice.clearAnimation();
        binding.imageConnectDevice.setImageResource(R.drawable.ic_wifi_controller_start);
        binding.viewConnectDevice.setBackgroundColor(ContextCompat.getColor(this, R.color.color_D1D1D6));
        binding.imageInitDevice.setImageResource(R.drawable.ic_wifi_controller_init);
        binding.viewInitDevice.setBackgroundColor(ContextCompat.getColor(this, R.color.color_D1D1D6));
        binding.imageCloud.setImageResource(R.drawable.ic_wifi_controller_cloud);
        binding.diffuseView.start();
        binding.imageConnectDevice.startAnimation(rotateAnimation);
        blufiClient = new BlufiClient(getApplicationContext(), bluetoothDevice);
        // The GATT handler tracks the connection state, and the Blufi handler drives the protocol
        // steps. Both post UI work through runOnUiThread.
        blufiClient.setGattCallback(new AirConditionControllerConnectNetworkActivity.GattCallbackHandler());
        blufiClient.setBlufiCallback(new AirConditionControllerConnectNetworkActivity.BlufiCallbackHandler());
        // Each GATT write waits at most 5000 ms.
        blufiClient.setGattWriteTimeout(GATT_WRITE_TIMEOUT);
        blufiClient.connect();
    }

    /**
     * 蓝牙回调
     */
    public class BlufiCallbackHandler extends BlufiCallback {
        @SuppressLint("MissingPermission")
        @Override
        public void onGattPrepared(BlufiClient client, BluetoothGatt gatt, BluetoothGattService service,
                                   BluetoothGattCharacteristic writeChar, BluetoothGattCharacteristic notifyChar) {
            // A missing service or characteristic ends the session with a disconnect, and the
            // disconnect state change is handled in GattCallbackHandler.
            if (service == null) {
                gatt.disconnect();
                return;
            }
            if (writeChar == null) {
                gatt.disconnect();
                return;
            }
            if (notifyChar == null) {
                gatt.disconnect();
                return;
            }
            // The MTU request is sent first, and the status query goes out only after the delay in
            // scheduleDeviceStatusQuery.
            gatt.requestMtu(DEFAULT_MTU_LENGTH);
            // 安排设备状态查询
            scheduleDeviceStatusQuery();
        }

        @Override
        public void onPostConfigureParams(BlufiClient client, int status) {
            // Status 0 means the parameters were posted. Any other value opens the fail page with
            // the code appended.
            if (status != 0) {
                runOnUiThread(() -> navigateToFailPage(getString(R.string.failed_to_send_configuration_parameters) + ", code=" + status));
            }
        }

        @Override
        public void onDeviceStatusResponse(BlufiClient client, int status, BlufiStatusResponse response) {
            // A successful response whose station is not yet on Wi-Fi does nothing here, and the
            // countdown covers that case.
            if (status == 0) {
                if (response.isStaConnectWifi()) {
                    runOnUiThread(() -> {
                        binding.imageInitDevice.setImageResource(R.drawable.ic_wifi_controller_end);
                        binding.viewInitDevice.setBackgroundColor(ContextCompat.getColor(AirConditionControllerConnectNetworkActivity.this, R.color.color_0B84FF));
                        // Add mode logs the success and moves on to the family bind. Switch mode
                        // logs the success, closes the earlier setup screens and this page, and
                        // never contacts the server to register the device.
                        if (networkType == 1) {
                            try {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("afterSsid", wifiName);
                                logOperation(jsonObject.toString(), getString(R.string.network_configuration_successful));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            sendFamilyBindCommand();
                        } else if (networkType == 2) {
                            try {
                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("afterSsid", wifiName);
                                logOperation(jsonObject.toString(), getString(R.string.successfully_switched_networks));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // Finishes any open instances of these setup activities, so the user
                            // does not return to them.
                            ActivityUtils.finishActivity(AirConditionControllerSelectDeviceActivity.class);
                            ActivityUtils.finishActivity(AirConditionControllerSetNetworkActivity.class);
                            finish();
                            showToastShort(getString(R.string.modify_success));
                        }
                    });
                }
            } else {
                // A non-zero status is logged as a configuration failure before the fail page
                // opens.
                runOnUiThread(() -> {
                    try {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("afterSsid", wifiName);
                        logOperation(jsonObject.toString(), getString(R.string.network_configuration_failed));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    navigateToFailPage(getString(R.string.equipment_status_response_error) + ", code=" + status);
                });
            }
        }

        @Override
        public void onReceiveCustomData(BlufiClient client, int status, byte[] data) {
            if (status == 0) {
                // Decryption works on the hex text of the received bytes. An empty result means
                // the device sent a bare error code rather than ciphertext.
                String typCode = ConvertUtils.bytes2HexString(data);
                String customStr = AirConditionControllerAesUtil.decrypt(typCode);
                if (TextUtils.isEmpty(customStr)) {
                    String errText;
                    // The known codes contain only digits, so the letter case of the hex string
                    // does not matter. For example, the single byte 0x65 becomes "65" and maps to
                    // the ciphertext-anomaly message. Any other content maps to the unknown-error
                    // message.
                    switch (ConvertUtils.bytes2HexString(data)) {
                        case "64":
                            errText = getString(R.string.the_ciphertext_length_is_incorrect);
                            break;
                        case "65":
                            errText = getString(R.string.ciphertext_anomaly);
                            break;
                        case "66":
                            errText = getString(R.string.json_incorrect_format);
                            break;
                        case "67":
                            errText = getString(R.string.parameter_exception);
                            break;
                        default:
                            errText = getString(R.string.unknown_error);
                            break;
                    }
                    String ErrText = errText;
                    runOnUiThread(() -> navigateToFailPage(ErrText + ", code=" + status));
                    return;
                }

                // Handled on the main thread, because handleDeviceResponse changes state, may open
                // the fail page and starts requests.
                runOnUiThread(() -> {
                    // 处理接收到的自定义数据
                    handleDeviceResponse(customStr);
                });
            } else {
                runOnUiThread(() -> navigateToFailPage(getString(R.string.receiving_device_data_error) + ", code=" + status));
            }
        }

        @Override
        public void onPostCustomDataResult(BlufiClient client, int status, byte[] data) {
            // A non-zero status when posting custom data opens the fail page.
            if (status != 0) {
                runOnUiThread(() -> navigateToFailPage(getString(R.string.sending_data_to_device_error) + ", code=" + status));
            }
        }

        @Override
        public void onError(BlufiClient client, int errCode) {
            // Only error code -4000 is acted on here; this handler ignores every other code.
            if (errCode == -4000) {
                client.close();
                deviceConnected = false;
                runOnUiThread(() -> navigateToFailPage(getString(R.string.device_configuration_network_failure)));
            }
        }
    }

    /**
     * 定时器查询设备信息
     */
    public final void scheduleDeviceStatusQuery() {
        // Runs once, 3 seconds after GATT is prepared, on the main thread. If the device is not
        // connected by then nothing is sent, and only the countdown can end the flow. The 8001
        // reply leads to configureWifi through handleDeviceResponse.
        Disposable disposable = Observable.timer(3, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(op -> {
                    if (deviceConnected) {
                        try {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("cmd", "8001");
                            String jsonStr = jsonObject.toString();

                            String encryptData = AirConditionControllerAesUtil.encrypt(jsonStr);
                            byte[] data = ConvertUtils.hexString2Bytes(encryptData);
                            blufiClient.postCustomData(data);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
        // Tracked so that a fail navigation or onDestroy cancels the query if it has not fired
        // yet.
        disposables.add(disposable);
    }

    /**
     * gatt回调
     */
    public class GattCallbackHandler extends BluetoothGattCallback {

        @SuppressLint("MissingPermission")
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            // Any non-success status is treated as a failure, whatever newState reports.
            // deviceConnected is written from this callback thread and read on the main thread,
            // which is why the field is volatile.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                switch (newState) {
                    case BluetoothProfile.STATE_CONNECTED:
                        // This flag lets sendFamilyBindCommand, configureWifi and the scheduled
                        // query actually send.
                        deviceConnected = true;
                        runOnUiThread(() -> {
                            binding.imageConnectDevice.clearAnimation();
                            binding.imageConnectDevice.setImageResource(R.drawable.ic_wifi_controller_end);
                            binding.viewConnectDevice.setBackgroundColor(ContextCompat.getColor(AirConditionControllerConnectNetworkActivity.this, R.color.color_0B84FF));
                        });
                        break;
                    case BluetoothProfile.STATE_DISCONNECTED:
                        // Releases the GATT handle before the fail page is shown.
                        gatt.close();
                        deviceConnected = false;
                        runOnUiThread(() -> navigateToFailPage(getString(R.string.bluetooth_connection_failed)));
                        break;
                }
            } else {
                gatt.close();
                deviceConnected = false;
                runOnUiThread(() -> navigateToFailPage(getString(R.string.bluetooth_connection_failed)));
            }
        }

        @SuppressLint("MissingPermission")
        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            // A failed service discovery disconnects, and the resulting state change leads to the
            // fail page.
            if (status != BluetoothGatt.GATT_SUCCESS) {
                gatt.disconnect();
            }
        }

        @SuppressLint("MissingPermission")
        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            // Any failed write disconnects the same way.
            if (status != BluetoothGatt.GATT_SUCCESS) {
                gatt.disconnect();
            }
        }
    }


    /**
     * 注册失败页面的结果回调
     */
    public final void registerResultLauncher() {
        resultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // Only RESULT_OK from the fail page retries, restarting both the countdown and
                    // the connection. Any other result leaves this page idle.
                    if (result.getResultCode() == RESULT_OK) {
                        loadData();
                    }
                });
    }

    /**
     * 跳转失败页面
     *
     * @param failInfo 失败信息
     */
    public final void navigateToFailPage(String failInfo) {
        // Stops the countdown, timers and requests, and closes the client so no further callbacks
        // drive the flow. The fail page is launched after that.
        if (disposables != null) {
            disposables.clear();
        }
        if (blufiClient != null) {
            blufiClient.close();
            blufiClient = null;
        }
        Intent intent = new Intent(this, AirConditionControllerConnectNetworkFailActivity.class);
        intent.putExtra("failInfo", failInfo);
        resultLauncher.launch(intent);
    }

    /**
     * 处理设备响应
     *
     * @param str 数据包
     */
    public final void handleDeviceResponse(String str) {
        // Keeps the text up to and including the first '}'. For example,
        // `{"cmd":"4001","status":"1"}` followed by trailing bytes becomes the text ending at the
        // '}'. With no '}' present, split returns the whole string, so min picks its full length
        // and the JSON parse fails. Any nested object would be cut at its own first '}'.
        String resultStr = str.substring(0, Math.min(str.split("\\}")[0].length() + 1, str.length()));
        try {
            JSONObject jsonObject = new JSONObject(resultStr);
            // optString returns "" for a missing field. A missing or unknown cmd matches no case
            // and is ignored.
            String cmd = jsonObject.optString("cmd");
            switch (cmd) {
                case "8001":
                    // Stored for the later registration and for the operation logs.
                    deviceId = jsonObject.optString("devid");
                    firmwareVersion = jsonObject.optString("firmver");
                    configureWifi();
                    break;
                case "4001":
                    String status = jsonObject.optString("status");
                    // Only the status "1" counts as a successful bind. Anything else, including a
                    // missing status, opens the fail page.
                    if ("1".equals(status)) {
                        JSONObject object = new JSONObject();
                        object.put("deviceId", deviceId);
                        object.put("appFamilyId", familyBean.getAppFamilyId());
                        object.put("code", status);
                        logOperation(object.toString(), getString(R.string.successfully_bound_family));
                        addAirConditionController();
                    } else {
                        JSONObject object = new JSONObject();
                        object.put("deviceId", deviceId);
                        object.put("appFamilyId", familyBean.getAppFamilyId());
                        object.put("code", status);
                        logOperation(object.toString(), getString(R.string.failed_to_bind_family));
                        navigateToFailPage(getString(R.string.failed_to_allocate_family_id) + ", code=" + status);
                    }
                    break;
            }
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }
    }

    /**
     * 操作日志
     *
     * @param opt  操作方式
     * @param desc 操作描述
     */
    public final void logOperation(String opt, String desc) {
        AirModel airModel = new AirModel();
        // Fire-and-forget: every result callback is empty. The request is still tracked in
        // disposables, so clearing them cancels logs that are still pending.
        airModel.doAirOptLog(familyBean.getAppFamilyId(), deviceId, opt, desc, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(String data) {

            }

            @Override
            public void onFailed(int code, String msg) {

            }

            @Override
            public void onError(int code, String msg) {

            }

            @Override
            public void endRequest() {

            }
        });
    }

}
