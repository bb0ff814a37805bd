/*
 * Drives a Bluetooth provisioning flow for a Wi-Fi device. It connects over Blufi, queries the
 * device with an encrypted custom command, and sends the Wi-Fi credentials. It then either binds
 * the device to a family and registers it with the server, or simply finishes when only the
 * network is being changed. loadData starts a 30-second countdown and the connection together, and
 * GATT and Blufi callbacks arrive off the main thread and hop back with runOnUiThread. Every Rx
 * subscription goes into one CompositeDisposable, so showFailure and onDestroy stop timers and
 * requests in one step, and a failure screen returning RESULT_OK re-runs loadData.
 */
package com.calletor.solaiot.module.homepage.electric.add.wifi_switch;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import com.calletor.solaiot.event.electric.AddElectricCommonEvent;
import com.calletor.solaiot.model.ElectricModel;
import com.calletor.solaiot.module.MainActivity;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AirConditionControllerAesUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

public class WifiSwitchConnectNetworkActivity extends BaseActivity {

    /**
     * View binding for the progress screen; its three step icons (device connection, device
     * initialisation, cloud) go from their start icons to the end icon as each stage completes.
     */
    public ActivityAirConditionControllerConnectNetworkBinding binding;

    // 蓝牙通信
    public static final int DEFAULT_MTU_LENGTH = 512;
    /**
     * Handed to setGattWriteTimeout just before connect; it is not read anywhere else.
     */
    public static final long GATT_WRITE_TIMEOUT = 5000;

    /**
     * Recreated by each attempt in connectBluetoothDevice; showFailure and onDestroy close it and
     * set it to null.
     */
    public BlufiClient blufiClient;
    /**
     * Written from Bluetooth callback threads and read on the main thread by the delayed query and
     * the command senders, hence volatile; it becomes true on STATE_CONNECTED and false on a
     * disconnect, a failed GATT status or Blufi error -4000.
     */
    public volatile boolean connected;

    // 连接网络
    public static final int COUNTDOWN_SECONDS = 30;
    /**
     * Spinner placed on the device-connection icon while connecting and cleared once GATT reports
     * connected.
     */
    public Animation rotateAnimation;

    // 订阅管理
    public CompositeDisposable disposables;

    public AccountFamilyBean familyBean;
    public RoomBean roomBean;
    public String electricName;
    public String electricType;

    public BluetoothDevice bluetoothDevice;
    public String wifiName;
    public String wifiPassword;
    /**
     * Raw SSID bytes from the previous screen; when absent, configureWifi falls back to wifiName
     * encoded with the platform default charset.
     */
    public byte[] ssidBytes;

    // 连接网络方式
    public int connectNetworkMode;
    // 设备ID
    public String deviceId;
    // 设备固件版本
    public String firmwareVersion;

    // 回调参数定义
    public ActivityResultLauncher<Intent> failLauncher;

    @Override
    public View setLayoutView() {
        binding = ActivityAirConditionControllerConnectNetworkBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        familyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        electricName = intent.getStringExtra("electric_name");
        electricType = intent.getStringExtra("electric_type");
        bluetoothDevice = intent.getParcelableExtra("BluetoothDevice");
        wifiName = intent.getStringExtra("wifiName");
        wifiPassword = intent.getStringExtra("wifiPassword");
        ssidBytes = intent.getByteArrayExtra("ssidBytes");
        // All extras are read once here; connectNetworkMode defaults to 1 (adding a device) when
        // the extra is missing.
        connectNetworkMode = intent.getIntExtra("airConditionControllerConnectNetwork", 1);
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(view -> finish());
    }

    @Override
    public void initView() {
        // Created before loadData so the countdown and timers have a container; clear() later
        // disposes its contents but leaves the composite usable, which the retry path through
        // loadData needs.
        disposables = new CompositeDisposable();

        // Mode 1 adds a new device and mode 2 only changes the network of an existing one; any
        // other value leaves the label as laid out.
        if (connectNetworkMode == 1) {
            binding.tvAddType.setText(getString(R.string.adding_device));
        } else if (connectNetworkMode == 2) {
            binding.tvAddType.setText(getString(R.string.modifying_network));
        }

        // 加载动画
        rotateAnimation = new RotateAnimation(
                0, 359,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
        );
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setDuration(1500);
        rotateAnimation.setInterpolator(new LinearInterpolator());

        // 注册回调
        registerResultLauncher();
    }

    @Override
    public void initListener() {

    }

    /**
     * Also the retry entry point from the failure screen; each call starts a new countdown and a
     * brand-new Blufi client.
     */
    @Override
    public void loadData() {
        // 开始计时
        startCountdown();
        // 开始蓝牙连接
        connectBluetoothDevice();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing pending timers and requests and closing the client stops callbacks from
        // touching views after the activity is gone.
        if (disposables != null) {
            disposables.clear();
        }
        if (blufiClient != null) {
            blufiClient.close();
            blufiClient = null;
        }
    }

    private void connectBluetoothDevice() {
        // On a retry the previous client may still exist, so it is closed to release its GATT
        // connection before a new one is made.
        if (blufiClient != null) {
            blufiClient.close();
            blufiClient = null;
        }
        // Reset all three step indicators to their start state, since a retry may follow a partly
        // completed run.
        binding.imageConnectDevice.clearAnimation();
        binding.imageConnectDevice.setImageResource(R.drawable.ic_wifi_controller_start);
        binding.viewConnectDevice.setBackgroundColor(ContextCompat.getColor(this, R.color.color_D1D1D6));
        binding.imageInitDevice.setImageResource(R.drawable.ic_wifi_controller_init);
        binding.viewInitDevice.setBackgroundColor(ContextCompat.getColor(this, R.color.color_D1D1D6));
        binding.imageCloud.setImageResource(R.drawable.ic_wifi_controller_cloud);
        binding.diffuseView.start();
        binding.imageConnectDevice.startAnimation(rotateAnimation);

        // Both callbacks are installed before connect so no connection or protocol event arrives
        // without a handler.
        blufiClient = new BlufiClient(getApplicationContext(), bluetoothDevice);
        blufiClient.setGattCallback(new GattStateCallback());
        blufiClient.setBlufiCallback(new BlufiResultCallback());
        blufiClient.setGattWriteTimeout(GATT_WRITE_TIMEOUT);
        blufiClient.connect();
    }

    /**
     * 延时查询设备状态
     */
    private void scheduleStatusQuery() {
        // Waits 3 seconds, then sends the encrypted {"cmd":"8001"} query; the device's reply comes
        // back through onReceiveCustomData into handleDeviceResponse. The timer is kept in
        // disposables, so a failure or destroy before it fires cancels the query.
        Disposable disposable = Observable.timer(3L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {

                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Skipped if the link dropped during the wait; in that case the disconnect
                        // path has already shown the failure.
                        if (connected) {
                            try {
                                JSONObject JsonObject = new JSONObject();
                                JsonObject.put("cmd", "8001");
                                // encrypt returns a hex string, which is turned back into raw
                                // bytes for the custom-data channel; onReceiveCustomData reverses
                                // this for replies.
                                String ciphertext = AirConditionControllerAesUtil.encrypt(JsonObject.toString());
                                blufiClient.postCustomData(ConvertUtils.hexString2Bytes(ciphertext));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                });
        disposables.add(disposable);
    }

    /**
     * Receives the GATT events the Blufi client forwards, on a Bluetooth thread, so all view work
     * is posted with runOnUiThread.
     */
    public class GattStateCallback extends BluetoothGattCallback {
        @SuppressLint("MissingPermission")
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            // Any non-success status is treated as a lost link, whatever newState says.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                switch (newState) {
                    case BluetoothProfile.STATE_CONNECTED:
                        connected = true;
                        runOnUiThread(() -> {
                            binding.imageConnectDevice.clearAnimation();
                            binding.imageConnectDevice.setImageResource(R.drawable.ic_wifi_controller_end);
                            binding.viewConnectDevice.setBackgroundColor(ContextCompat.getColor(WifiSwitchConnectNetworkActivity.this, R.color.color_0B84FF));
                        });
                        break;
                    case BluetoothProfile.STATE_DISCONNECTED:
                        // Closing the GATT releases the connection; showFailure then also closes
                        // the Blufi client and opens the failure screen.
                        gatt.close();
                        connected = false;
                        runOnUiThread(() -> showFailure(getString(R.string.bluetooth_connection_failed)));
                        break;
                }
            } else {
                gatt.close();
                connected = false;
                runOnUiThread(() -> showFailure(getString(R.string.bluetooth_connection_failed)));
            }
        }

        @SuppressLint("MissingPermission")
        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            // A failed discovery or write only disconnects; the resulting STATE_DISCONNECTED in
            // onConnectionStateChange is what reports the failure.
            if (status != BluetoothGatt.GATT_SUCCESS) {
                gatt.disconnect();
            }
        }

        @SuppressLint("MissingPermission")
        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            if (status != BluetoothGatt.GATT_SUCCESS) {
                gatt.disconnect();
            }
        }
    }

    /**
     * Protocol-level events; the flow relies on onGattPrepared first, then custom-data replies,
     * then a device status response after configure.
     */
    public class BlufiResultCallback extends BlufiCallback {

        @SuppressLint("MissingPermission")
        @Override
        public void onGattPrepared(BlufiClient client, BluetoothGatt gatt, BluetoothGattService service,
                                   BluetoothGattCharacteristic writeChar, BluetoothGattCharacteristic notifyChar) {
            // If the service or either characteristic is missing, the channel cannot be used, so
            // the link is dropped and the failure surfaces through onConnectionStateChange.
            if (service == null) {
                gatt.disconnect();
            } else if (writeChar == null) {
                gatt.disconnect();
            } else if (notifyChar == null) {
                gatt.disconnect();
            } else {
                // The 3-second delay in scheduleStatusQuery separates the first command from this
                // MTU request.
                gatt.requestMtu(DEFAULT_MTU_LENGTH);
                scheduleStatusQuery();
            }
        }

        @Override
        public void onReceiveCustomData(BlufiClient client, int status, byte[] data) {
            // Status 0 means the frame arrived; the hex form of the payload is decrypted, and an
            // empty result is treated as an error reply whose entire payload, as hex, is matched
            // against four known codes.
            if (status == 0) {
                String dataStr = ConvertUtils.bytes2HexString(data);
                String deciphering = AirConditionControllerAesUtil.decrypt(dataStr);
                if (TextUtils.isEmpty(deciphering)) {
                    String errorHint;
                    switch (ConvertUtils.bytes2HexString(data)) {
                        case "64":
                            errorHint = getString(R.string.the_ciphertext_length_is_incorrect);
                            break;
                        case "65":
                            errorHint = getString(R.string.ciphertext_anomaly);
                            break;
                        case "66":
                            errorHint = getString(R.string.json_incorrect_format);
                            break;
                        case "67":
                            errorHint = getString(R.string.parameter_exception);
                            break;
                        default:
                            errorHint = getString(R.string.unknown_error);
                    }
                    // errorHint is effectively final and can be captured by the lambda; status is
                    // always 0 on this branch, so the message always ends in ", code=0".
                    runOnUiThread(() -> showFailure(errorHint + ", code=" + status));
                } else {
                    // Parsing and the follow-up commands run on the main thread, the same thread
                    // as the timer-driven sends.
                    runOnUiThread(() -> handleDeviceResponse(deciphering));
                }
            } else {
                runOnUiThread(() -> showFailure(getString(R.string.receiving_device_data_error) + ", code=" + status));
            }
        }

        @Override
        public void onPostCustomDataResult(BlufiClient client, int status, byte[] data) {
            // Only failed sends are acted on; a successful send waits for the device's reply in
            // onReceiveCustomData.
            if (status != 0) {
                runOnUiThread(() -> showFailure(getString(R.string.sending_data_to_device_error) + ", code=" + status));
            }
        }

        @Override
        public void onDeviceStatusResponse(BlufiClient client, int status, BlufiStatusResponse response) {
            // Reached after configure. If status is 0 but the device reports it has not joined
            // Wi-Fi, nothing happens here and the countdown decides the outcome.
            if (status == 0) {
                if (response.isStaConnectWifi()) {
                    runOnUiThread(() -> {
                        binding.imageInitDevice.setImageResource(R.drawable.ic_wifi_controller_end);
                        binding.viewInitDevice.setBackgroundColor(ContextCompat.getColor(WifiSwitchConnectNetworkActivity.this, R.color.color_0B84FF));

                        // Adding a device: log the joined SSID, then ask the device to bind to the
                        // family with command 4001, whose reply continues in handleDeviceResponse.
                        if (connectNetworkMode == 1) {
                            try {
                                JSONObject JsonObject = new JSONObject();
                                JsonObject.put("afterSsid", wifiName);
                                logWifiOptEvent(JsonObject.toString(), getString(R.string.network_configuration_successful));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // 发送绑定家庭命令
                            sendFamilyBind();
                        } else if (connectNetworkMode == 2) {
                            try {
                                JSONObject JsonObject = new JSONObject();
                                JsonObject.put("afterSsid", wifiName);
                                logWifiOptEvent(JsonObject.toString(), getString(R.string.successfully_switched_networks));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // Changing the network is complete once the device joins, so the
                            // earlier setup screens close along with this one and no server
                            // registration is made.
                            ActivityUtils.finishActivity(WifiSwitchSelectDeviceActivity.class);
                            ActivityUtils.finishActivity(WifiSwitchSetNetworkActivity.class);
                            finish();
                            showToastShort(getString(R.string.modify_success));
                        }
                    });
                }
            } else {
                // A failed status response is logged with the target SSID before the failure
                // screen opens.
                runOnUiThread(() -> {
                    try {
                        JSONObject JsonObject = new JSONObject();
                        JsonObject.put("afterSsid", wifiName);
                        logWifiOptEvent(JsonObject.toString(), getString(R.string.network_configuration_failed));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    showFailure(getString(R.string.equipment_status_response_error) + ", code=" + status);
                });
            }
        }

        @Override
        public void onPostConfigureParams(BlufiClient client, int status) {
            if (status != 0) {
                runOnUiThread(() -> showFailure(getString(R.string.failed_to_send_configuration_parameters) + ", code=" + status));
            }
        }

        @Override
        public void onError(BlufiClient client, int errCode) {
            // Only -4000 ends the attempt here; every other Blufi error code is ignored, leaving
            // the outcome to the GATT callbacks or the countdown.
            switch (errCode) {
                case -4000:
                    client.close();
                    connected = false;
                    runOnUiThread(() -> showFailure(getString(R.string.device_configuration_network_failure)));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Sends {"cmd":"4001","familyid":<appFamilyId>} encrypted over custom data; if the link is
     * down nothing is sent and the countdown eventually reports a timeout.
     */
    private void sendFamilyBind() {
        if (connected) {
            try {
                JSONObject JsonObject = new JSONObject();
                JsonObject.put("cmd", "4001");
                JsonObject.put("familyid", familyBean.getAppFamilyId());
                String ciphertext = AirConditionControllerAesUtil.encrypt(JsonObject.toString());
                blufiClient.postCustomData(ConvertUtils.hexString2Bytes(ciphertext));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Called after the device answers the status query; op mode 1 with SSID and password goes to
     * the client, and the outcome arrives in onPostConfigureParams and onDeviceStatusResponse.
     */
    private void configureWifi() {
        if (!connected) {
            return;
        }

        BlufiConfigureParams params = new BlufiConfigureParams();
        params.setOpMode(1);
        // Prefers the raw bytes so an SSID that does not survive as a Java string still reaches
        // the device unchanged.
        params.setStaSSIDBytes(ssidBytes == null ? wifiName.getBytes() : ssidBytes);
        params.setStaPassword(wifiPassword);
        blufiClient.configure(params);
    }

    // 开始计时
    private void startCountdown() {
        // interval emits 0, 1, 2… starting immediately, and take(31) keeps 0 through 30, so the
        // label reads 30s, 29s, … 0s and showFailure runs on the final tick at about 30 seconds.
        // Any earlier failure clears disposables and stops this subscription too.
        Observable.interval(0, 1, TimeUnit.SECONDS, Schedulers.io())
                .take(COUNTDOWN_SECONDS + 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(@NotNull Disposable d) {
                        // Stored at once so showFailure and onDestroy can stop the countdown.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(@NotNull Long aLong) {
                        long showTime = COUNTDOWN_SECONDS - aLong;
                        binding.tvCountdown.setText(String.format(Locale.getDefault(), "%ds", showTime));
                        if (showTime <= 0L) {
                            showFailure(getString(R.string.add_device_timeout));
                        }
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        // no-op
                    }

                    @Override
                    public void onComplete() {
                        // no-op
                    }
                });
    }

    // 显示失败页面
    private void showFailure(String failInfo) {
        // Clearing disposables stops the countdown, the pending status query and any server
        // requests; closing and nulling the client ends the Bluetooth link, so a retry through
        // loadData starts clean.
        if (disposables != null) {
            disposables.clear();
        }
        if (blufiClient != null) {
            blufiClient.close();
            blufiClient = null;
        }
        Intent intent = new Intent(this, WifiSwitchConnectNetworkFailActivity.class);
        intent.putExtra("failInfo", failInfo);
        // The failure screen's result is handled by the callback in registerResultLauncher.
        failLauncher.launch(intent);
    }

    // 注册回调
    private void registerResultLauncher() {
        failLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // Only RESULT_OK triggers a retry; any other result leaves this screen idle
                    // with its countdown already stopped.
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        loadData();
                    }
                }
        );
    }

    /**
     * 处理返回数据
     */
    private void handleDeviceResponse(String deciphering) {
        // Keeps text up to and including the first '}', dropping anything after the JSON. Example:
        // for {"cmd":"8001"}xx the first piece has 13 characters, so 14 are kept; with no '}' the
        // +1 overshoots and min clamps to the whole string.
        int charPosition = Math.min(deciphering.split("\\}")[0].length() + 1, deciphering.length());
        String subString = deciphering.substring(0, charPosition);
        try {
            JSONObject JsonObject = new JSONObject(subString);
            String cmd = JsonObject.optString("cmd");
            // The status reply supplies devid and firmver; the id is used afterwards in the bind
            // logs and the server registration.
            if ("8001".equals(cmd)) {
                // 设备状态查询
                deviceId = JsonObject.optString("devid");
                firmwareVersion = JsonObject.optString("firmver");
                configureWifi();
            } else if ("4001".equals(cmd)) {
                // 设备绑定家庭
                String code = JsonObject.optString("status");
                // Only status "1" counts as a successful bind; any other value, including the
                // empty string optString returns when the field is missing, fails the attempt.
                if ("1".equals(code)) {
                    JSONObject innerJsonObject = new JSONObject();
                    innerJsonObject.put("deviceId", deviceId);
                    innerJsonObject.put("appFamilyId", familyBean.getAppFamilyId());
                    innerJsonObject.put("code", code);
                    logWifiOptEvent(innerJsonObject.toString(), getString(R.string.successfully_bound_family));
                    addDevice();
                } else {
                    JSONObject innerJsonObject = new JSONObject();
                    innerJsonObject.put("deviceId", deviceId);
                    innerJsonObject.put("appFamilyId", familyBean.getAppFamilyId());
                    innerJsonObject.put("code", code);
                    logWifiOptEvent(innerJsonObject.toString(), getString(R.string.failed_to_bind_family));
                    showFailure(getString(R.string.failed_to_allocate_family_id) + ", code=" + code);
                }
            }
        } catch (JSONException e) {
            // A reply that does not parse is only printed; the attempt then waits on the
            // countdown.
            e.printStackTrace();
        }
    }

    // 添加设备
    private void addDevice() {
        // Registers the device under the family, floor and room with the id learned from the
        // status reply; server errors and failures both go to showFailure with the server's
        // message.
        new ElectricModel().addWifiElectric(familyBean.getAppFamilyId(), familyBean.getAppFloorId(),
                roomBean.getAppRoomId(), deviceId, electricName, electricType, new BaseObserver<String>() {

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        showFailure(errorMsg);
                    }

                    @Override
                    public void onFailed(int failCode, String failureMsg) {
                        showFailure(failureMsg);
                    }

                    @Override
                    public void startRequest(Disposable disposable) {
                        // Tracked so a failure or destroy during the request cancels it.
                        disposables.add(disposable);
                    }

                    @Override
                    public void onSuccess(String s) {
                        showSuccessToast(getString(R.string.add_success));
                        binding.imageCloud.setImageResource(R.drawable.ic_wifi_controller_end);

                        // Subscribers receive the family, floor and room ids of the newly added
                        // device.
                        AddElectricCommonEvent event = new AddElectricCommonEvent();
                        event.setAppFamilyId(familyBean.getAppFamilyId());
                        event.setAppFloorId(familyBean.getAppFloorId());
                        event.setAppRoomId(roomBean.getAppRoomId());
                        EventBus.getDefault().post(event);

                        // Returns to the main screen and closes this one.
                        startActivity(new Intent(WifiSwitchConnectNetworkActivity.this, MainActivity.class));
                        finish();
                    }

                    @Override
                    public void endRequest() {
                        // no-op
                    }

                });
    }

    /**
     * 埋点
     */
    private void logWifiOptEvent(String afterSsid, String details) {
        // Sends an operation log to the server and ignores every outcome; the first argument
        // carries a JSON string, such as the SSID or the bind result, and the request's disposable
        // joins disposables so a later clear cancels it.
        new ElectricModel().wifiOptLog(
                familyBean.getAppFamilyId(), deviceId, afterSsid, details,
                electricType, new BaseObserver<String>() {
                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        // no-op
                    }

                    @Override
                    public void onFailed(int failCode, String failureMsg) {
                        // no-op
                    }

                    @Override
                    public void startRequest(Disposable disposable) {
                        disposables.add(disposable);
                    }

                    @Override
                    public void onSuccess(String s) {
                        // no-op
                    }

                    @Override
                    public void endRequest() {
                        // no-op
                    }
                });
    }

}
