/*
 * Runs the Wi-Fi provisioning flow for a small air-condition controller over Bluetooth using the
 * BluFi client, then registers the device with the server. loadData starts a 30-second countdown
 * and a BluFi connection. Once the GATT link is ready, a timed encrypted "8001" query is sent; its
 * reply supplies the device id and firmware version and triggers the Wi-Fi configure call. A
 * successful device status then either sends a "4001" bind query (mode 1) or closes the screens
 * (mode 2), and a bind reply with status "1" adds the device through the server. Any failure
 * routes through navigateToFail, whose result can restart the whole flow via loadData.
 */
package com.calletor.solaiot.module.homepage.electric.add.air_condition_controller_mini;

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
import com.calletor.solaiot.databinding.ActivityAirMiniConnectNetworkBinding;
import com.calletor.solaiot.event.air_condition_controller.AddAirConditionControllerEvent;
import com.calletor.solaiot.model.AirMiniModel;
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
 * Description: 智能空调控制器配网界面
 */
public class AirMiniConnectNetworkActivity extends BaseActivity {
    private ActivityAirMiniConnectNetworkBinding binding;
    private AccountFamilyBean familyBean;
    private RoomBean roomBean;
    private BluetoothDevice bluetoothDevice;
    private String wifiName;
    private String wifiPassword;
    /**
     * Raw SSID bytes from the previous screen, preferred over wifiName when present.
     */
    private byte[] ssidBytes;
    /**
     * 1 means adding a new device and 2 means changing the network of an existing one; it selects
     * the title text and what happens after the device joins Wi-Fi.
     */
    private int networkMode;
    /**
     * Shared by the countdown, the delayed status query and every server request, so one clear()
     * cancels all pending work together.
     */
    private CompositeDisposable disposables;
    /**
     * Filled from the "8001" reply; used in log entries and in the add request, and left null
     * until that reply arrives.
     */
    private String deviceId;
    private String firmwareVersion;
    //蓝牙连接成功标志(写入参数时使用)
    private volatile boolean connected;
    //蓝牙连接
    private BlufiClient blufiClient;
    //旋转动画
    private Animation rotateAnimation;
    //GATT写入超时时间（毫秒）
    public static final long GATT_WRITE_TIMEOUT = 5000L;
    //默认MTU长度
    public static final int DEFAULT_MTU_LENGTH = 512;
    //倒计时总时长（秒）
    public static final int COUNTDOWN_SECONDS = 30;
    //ActivityResultLauncher
    private ActivityResultLauncher<Intent> resultLauncher;

    @Override
    public void initData() {
        // Extras are read as given; a missing networkMode defaults to 1, the adding flow.
        Intent intent = getIntent();
        familyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        bluetoothDevice = intent.getParcelableExtra("BluetoothDevice");
        wifiName = intent.getStringExtra("wifiName");
        wifiPassword = intent.getStringExtra("wifiPassword");
        ssidBytes = intent.getByteArrayExtra("ssidBytes");
        networkMode = intent.getIntExtra("airConditionControllerConnectNetwork", 1);
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
    }

    @Override
    public View setLayoutView() {
        binding = ActivityAirMiniConnectNetworkBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        disposables = new CompositeDisposable();
        // Any mode other than 1 or 2 leaves the title text as laid out.
        if (networkMode == 1) {
            binding.tvAddType.setText(getString(R.string.adding_device));
        } else if (networkMode == 2) {
            binding.tvAddType.setText(getString(R.string.modifying_network));
        }
        // 创建旋转动画
        rotateAnimation = new RotateAnimation(0, 359, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // 无限循环，每圈1500毫秒
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setDuration(1500);
        rotateAnimation.setInterpolator(new LinearInterpolator()); // 线性插值器，使动画均匀旋转
        //注册结果回调
        registerResultLauncher();
    }

    @Override
    public void initListener() {
    }

    @Override
    public void loadData() {
        //开始倒计时
        startCountdown();
        //开始蓝牙连接
        startBlufiConnection();
    }

    /**
     * 发送设备绑定查询指令
     */
    private void sendBindQuery() {
        // Skipped while the link is down, so a call after a disconnect sends nothing.
        if (!connected) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("cmd", "4001");
            jsonObject.put("familyid", familyBean.getAppFamilyId());
            // The encrypt result is a hex string, turned back into bytes before posting, and the
            // device's reply is decoded the opposite way in onReceiveCustomData.
            String encrypt = AirConditionControllerAesUtil.encrypt(jsonObject.toString());
            // 向设备发送自定义指令
            blufiClient.postCustomData(ConvertUtils.hexString2Bytes(encrypt));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送WiFI密码
     */
    private void sendWifiConfig() {
        if (!connected) {
            return;
        }
        BlufiConfigureParams params = new BlufiConfigureParams();
        params.setOpMode(1);
        // If ssidBytes is null, the name's bytes in the platform default charset are used, which
        // can differ from the network's real SSID bytes for non-ASCII names.
        params.setStaSSIDBytes(ssidBytes != null ? ssidBytes : wifiName.getBytes());  //如果上一个页面未获取到ssidBytes，使用wifiName代替
        params.setStaPassword(wifiPassword);
        // The outcome arrives in onPostConfigureParams, and the join result arrives in
        // onDeviceStatusResponse.
        blufiClient.configure(params);
    }

    /**
     * 开始蓝牙连接
     */
    private void startBlufiConnection() {
        // A retry can reach here with the previous client still open, so it is closed first to
        // release its GATT link.
        if (blufiClient != null) {
            blufiClient.close();
            blufiClient = null;
        }
        // Resets every step indicator to its idle look because a retry reuses the same views left
        // in a success or failure state.
        binding.imageConnectDevice.clearAnimation();
        binding.imageConnectDevice.setImageResource(R.drawable.ic_wifi_controller_start);
        binding.viewConnectDevice.setBackgroundColor(ContextCompat.getColor(this, R.color.color_D1D1D6));
        binding.imageInitDevice.setImageResource(R.drawable.ic_wifi_controller_init);
        binding.viewInitDevice.setBackgroundColor(ContextCompat.getColor(this, R.color.color_D1D1D6));
        binding.imageCloud.setImageResource(R.drawable.ic_wifi_controller_cloud);
        // 开启声波动画
        binding.diffuseView.start();
        // 开始旋转
        binding.imageConnectDevice.startAnimation(rotateAnimation);
        //初始化
        blufiClient = new BlufiClient(this.getApplicationContext(), bluetoothDevice);
        // Connection-level events go to GattStateCallback and BluFi protocol events go to
        // BlufiEventCallback; both run off the main thread.
        blufiClient.setGattCallback(new GattStateCallback());
        blufiClient.setBlufiCallback(new BlufiEventCallback());
        blufiClient.setGattWriteTimeout(GATT_WRITE_TIMEOUT);
        // 开始连接
        blufiClient.connect();
    }

    /**
     * 延时3秒发送设备状态查询指令
     */
    private void scheduleStatusQuery() {
        // The timer runs on an io thread and delivers on the main thread; connected is checked
        // when it fires because the link may drop during the 3-second wait.
        Disposable disposable = Observable.timer(3, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    if (connected) {
                        try {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("cmd", "8001");
                            String encrypt = AirConditionControllerAesUtil.encrypt(jsonObject.toString());
                            // 向设备发送自定义指令
                            blufiClient.postCustomData(ConvertUtils.hexString2Bytes(encrypt));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
        // Added so that navigateToFail or onDestroy can cancel a query that has not yet fired.
        disposables.add(disposable);
    }

    /**
     * 跳转失败页面
     *
     * @param failInfo 失败信息
     */
    private void navigateToFail(String failInfo) {
        // Clearing disposes the countdown too, so a later tick cannot raise a second timeout
        // failure on top of this one.
        if (disposables != null) {
            disposables.clear();
        }
        // Closing the client stops further BluFi callbacks from reaching this activity while the
        // fail page is shown.
        if (blufiClient != null) {
            blufiClient.close();
            blufiClient = null;
        }
        Intent intent = new Intent(this, AirMiniConnectNetworkFailActivity.class);
        intent.putExtra("failInfo", failInfo);
        resultLauncher.launch(intent);
    }

    /**
     * 注册结果回调
     */
    private void registerResultLauncher() {
        // Called from initView because an activity result launcher must be registered before the
        // activity is started.
        resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // Only RESULT_OK restarts the flow; any other result leaves this screen idle with its
            // timers already cleared.
            if (result.getResultCode() == RESULT_OK) {
                loadData();
            }
        });
    }

    /**
     * 蓝牙连接状态回调类
     */
    private class GattStateCallback extends BluetoothGattCallback {

        @SuppressLint("MissingPermission")
        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            // A failed write disconnects, and the resulting state change lands in
            // onConnectionStateChange, which opens the fail page.
            if (status != BluetoothGatt.GATT_SUCCESS) {
                gatt.disconnect();
            }
        }

        @SuppressLint("MissingPermission")
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            // A non-success status is treated as a failure whatever newState reports.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                if (newState == BluetoothProfile.STATE_CONNECTED) { //连接成功
                    // Written on the Bluetooth thread and read on the main thread, which is why
                    // the field is volatile.
                    connected = true;
                    // View updates must happen on the main thread, so each UI change from this
                    // callback is posted with runOnUiThread.
                    runOnUiThread(() -> {
                        binding.imageConnectDevice.clearAnimation();
                        binding.imageConnectDevice.setImageResource(R.drawable.ic_wifi_controller_end);
                        binding.viewConnectDevice.setBackgroundColor(ContextCompat.getColor(AirMiniConnectNetworkActivity.this, R.color.color_0B84FF));
                    });
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) { //未连接成功
                    // The GATT is closed before connected is cleared so no later send tries to use
                    // a released link.
                    gatt.close();
                    connected = false;
                    runOnUiThread(() -> navigateToFail(getString(R.string.bluetooth_connection_failed)));
                }
            } else { //Gatt状态异常
                gatt.close();
                connected = false;
                runOnUiThread(() -> navigateToFail(getString(R.string.bluetooth_connection_failed)));
            }
        }

        @SuppressLint("MissingPermission")
        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            // As with a failed write, disconnecting here leads to the failure path through
            // onConnectionStateChange.
            if (status != BluetoothGatt.GATT_SUCCESS) {
                gatt.disconnect();
            }
        }
    }

    /**
     * 蓝牙事件回调类
     */
    private class BlufiEventCallback extends BlufiCallback {

        @SuppressLint("MissingPermission")
        @Override
        public void onGattPrepared(BlufiClient client, BluetoothGatt gatt, BluetoothGattService service, BluetoothGattCharacteristic writeChar, BluetoothGattCharacteristic notifyChar) {
            // Each of the service, write and notify characteristics is required; a missing one
            // disconnects and ends in the failure path.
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
            // The status query is scheduled whatever the MTU request returns; the 3-second delay
            // gives the link time to settle first.
            gatt.requestMtu(DEFAULT_MTU_LENGTH);
            //发送设备状态查询指令
            scheduleStatusQuery();
        }

        @Override
        public void onPostConfigureParams(BlufiClient client, int status) {
            // Status 0 means the parameters were sent; a nonzero status is shown with its code,
            // e.g. 5 shows the message followed by ", code=5".
            if (status != 0) {
                runOnUiThread(() -> navigateToFail(getString(R.string.failed_to_send_configuration_parameters) + ", code=" + status));
            }
        }

        @Override
        public void onDeviceStatusResponse(BlufiClient client, int status, BlufiStatusResponse response) {
            if (status == 0) {
                // Only a true result advances the flow; a false result with status 0 does nothing
                // and leaves the countdown to time out.
                boolean isConfigured = response.isStaConnectWifi();  //配网是否成功
                if (isConfigured) {
                    //连接网络成功
                    runOnUiThread(() -> {
                        binding.imageInitDevice.setImageResource(R.drawable.ic_wifi_controller_end);
                        binding.viewInitDevice.setBackgroundColor(ContextCompat.getColor(AirMiniConnectNetworkActivity.this, R.color.color_0B84FF));
                        // In mode 1 the bind query is sent after the log request starts; the bind
                        // reply comes back as custom data with cmd "4001".
                        if (networkMode == 1) {
                            //上报日志
                            try {
                                JSONObject afterJSONObject = new JSONObject();
                                afterJSONObject.put("afterSsid", wifiName);
                                logOperation(afterJSONObject.toString(), getString(R.string.network_configuration_successful));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            sendBindQuery();
                        } else if (networkMode == 2) {
                            //上报日志
                            try {
                                JSONObject afterJSONObject = new JSONObject();
                                afterJSONObject.put("afterSsid", wifiName);
                                logOperation(afterJSONObject.toString(), getString(R.string.successfully_switched_networks));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // Closes the earlier setup screens of this flow so that going back
                            // skips them, then finishes this one.
                            ActivityUtils.finishActivity(AirMiniSelectDeviceActivity.class);
                            ActivityUtils.finishActivity(AirMiniSetNetworkActivity.class);
                            finish();
                            showToastShort(getString(R.string.modify_success));
                        }
                    });
                }
            } else {
                // Any nonzero status is logged as a failed configuration before the fail page
                // opens.
                runOnUiThread(() -> {
                    //上报日志
                    try {
                        JSONObject afterJSONObject = new JSONObject();
                        afterJSONObject.put("afterSsid", wifiName);
                        logOperation(afterJSONObject.toString(), getString(R.string.network_configuration_failed));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    navigateToFail(getString(R.string.equipment_status_response_error) + ", code=" + status);
                });
            }
        }

        @Override
        public void onReceiveCustomData(BlufiClient client, int status, byte[] data) {
            if (status == 0) {
                // A reply that decrypts to a non-empty string is a command response; an empty
                // result means the payload is treated as an error code instead.
                String customStr = AirConditionControllerAesUtil.decrypt(ConvertUtils.bytes2HexString(data));
                if (!TextUtils.isEmpty(customStr)) {
                    runOnUiThread(() -> handleDeviceResponse(customStr));
                } else {
                    String s = ConvertUtils.bytes2HexString(data);
                    String failString;
                    // The hex form of the whole payload is matched; for example, a single byte
                    // 0x65 gives "65" and selects the ciphertext-anomaly message, while anything
                    // unmatched gives the unknown-error message.
                    switch (s) {
                        case "64":
                            failString = getString(R.string.the_ciphertext_length_is_incorrect);
                            break;
                        case "65":
                            failString = getString(R.string.ciphertext_anomaly);
                            break;
                        case "66":
                            failString = getString(R.string.json_incorrect_format);
                            break;
                        case "67":
                            failString = getString(R.string.parameter_exception);
                            break;
                        default:
                            failString = getString(R.string.unknown_error);
                            break;
                    }
                    // failString is assigned exactly once in each branch, so it can be captured by
                    // the lambda.
                    runOnUiThread(() -> navigateToFail(failString + ", code=" + status));
                }
            } else {
                runOnUiThread(() -> navigateToFail(getString(R.string.receiving_device_data_error) + ", code=" + status));
            }
        }

        @Override
        public void onPostCustomDataResult(BlufiClient client, int status, byte[] data) {
            if (status != 0) {
                runOnUiThread(() -> navigateToFail(getString(R.string.sending_data_to_device_error) + ", code=" + status));
            }
        }

        @Override
        public void onError(BlufiClient client, int errCode) {
            // Only this error code is handled; any other code is ignored here and is left to the
            // connection callbacks or the countdown.
            if (errCode == -4000) {
                client.close();
                connected = false;
                runOnUiThread(() -> navigateToFail(getString(R.string.device_configuration_network_failure)));
            }
        }
    }

    /**
     * 开启倒计时
     */
    private void startCountdown() {
        // interval emits 0, 1, 2 and so on each second starting at once, and take(31) stops after
        // 30, so the label runs from 30s down to 0s.
        Observable.interval(0, 1, TimeUnit.SECONDS, Schedulers.io()).take(COUNTDOWN_SECONDS + 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {

                    @Override
                    public void onSubscribe(@NotNull Disposable d) {
                        // Registering here lets navigateToFail and onDestroy dispose the
                        // countdown.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(@NotNull Long aLong) {
                        binding.tvCountdown.setText(String.format(Locale.getDefault(), "%ds", COUNTDOWN_SECONDS - aLong));
                        // At tick 30 the remaining time is 0, which opens the timeout fail page,
                        // and that call clears this very subscription.
                        if (COUNTDOWN_SECONDS - aLong <= 0) {
                            navigateToFail(getString(R.string.add_device_timeout));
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

    /**
     * 处理设备响应信息
     *
     * @param response 响应json字符串
     */
    private void handleDeviceResponse(String response) {
        // For "{\"cmd\":\"8001\"}junk", splits[0] is 13 characters long, so the substring keeps 14
        // characters, up to and including the first '}'; with no '}', min clamps to the full
        // length.
        String[] splits = response.split("\\}");
        //只保留第一个'}'及其之前的内容，忽略设备响应的其余部分
        String responseNew = response.substring(0, Math.min(splits[0].length() + 1, response.length()));
        try {
            // The kept text must be a flat JSON object, because a nested object would be cut at
            // its first closing brace and fail to parse.
            JSONObject responseJsonObject = new JSONObject(responseNew);
            String cmd = responseJsonObject.optString("cmd");
            if ("8001".equals(cmd)) {
                // optString gives an empty string for a missing key, so a reply without these
                // fields still proceeds to the Wi-Fi configure step.
                deviceId = responseJsonObject.optString("devid");
                firmwareVersion = responseJsonObject.optString("firmver");

                //设备状态查询响应，发送wifi配网信息
                sendWifiConfig();
            } else if ("4001".equals(cmd)) {
                String status = responseJsonObject.optString("status");
                // Only the string "1" counts as bound; any other value, including an empty one,
                // goes to the fail page with the value as its code.
                if ("1".equals(status)) {
                    //上报日志
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("deviceId", deviceId);
                    jsonObject.put("appFamilyId", familyBean.getAppFamilyId());
                    jsonObject.put("code", status);
                    logOperation(jsonObject.toString(), getString(R.string.successfully_bound_family));

                    //绑定成功
                    addAirElectric();
                } else {
                    //上报日志
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("deviceId", deviceId);
                    jsonObject.put("appFamilyId", familyBean.getAppFamilyId());
                    jsonObject.put("code", status);
                    logOperation(jsonObject.toString(), getString(R.string.failed_to_bind_family));

                    //绑定失败
                    navigateToFail(getString(R.string.failed_to_allocate_family_id) + ", code=" + status);
                }
            }
        } catch (JSONException e) {
            // A parse failure is only printed and the flow waits, leaving the countdown to end it.
            e.printStackTrace();
        }
    }

    /**
     * 添加智能空调控制器
     */
    private void addAirElectric() {
        // Uses the ids carried in from the previous screens plus the device id and firmware
        // version from the "8001" reply.
        new AirMiniModel().doAddAirElectric(familyBean.getAppFamilyId(), familyBean.getAppFloorId(), roomBean.getAppRoomId(), getString(R.string.wind_pipe_machine), "JTB300507", deviceId, firmwareVersion,
                new BaseObserver<String>() {
                    @Override
                    public void startRequest(Disposable d) {
                        // Registered so that leaving the screen or failing cancels the request.
                        disposables.add(d);
                    }

                    @Override
                    public void onSuccess(String data) {
                        showSuccessToast(getString(R.string.add_success));
                        //绑定家庭id成功
                        binding.imageCloud.setImageResource(R.drawable.ic_wifi_controller_end);
                        // 发送事件
                        AddAirConditionControllerEvent event = new AddAirConditionControllerEvent();
                        event.setAppFamilyId(familyBean.getAppFamilyId());
                        event.setAppFloorId(familyBean.getAppFloorId());
                        event.setAppRoomId(roomBean.getAppRoomId());
                        // The event carries the family, floor and room ids so other screens can
                        // refresh the matching room.
                        EventBus.getDefault().post(event);
                        // 跳转MainActivity
                        startActivity(new Intent(AirMiniConnectNetworkActivity.this, MainActivity.class));
                        finish();
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        // Server rejections and network errors both take the same fail path and
                        // show the message given with them.
                        navigateToFail(message);
                    }

                    @Override
                    public void onError(int code, String message) {
                        navigateToFail(message);
                    }

                    @Override
                    public void endRequest() {
                    }
                });
    }

    /**
     * 上报日志
     */
    private void logOperation(String data, String description) {
        // A fire-and-forget log call whose result is ignored; its disposable joins the shared set,
        // so clearing the set can cancel a log that is still in flight.
        new AirModel().doAirOptLog(familyBean.getAppFamilyId(), deviceId, data, description, new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(String data) {
            }

            @Override
            public void onFailed(int code, String message) {
            }

            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void endRequest() {
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both guards are needed because onDestroy can run before initView created the set or
        // after navigateToFail already closed the client.
        if (disposables != null) {
            disposables.clear();
        }
        if (blufiClient != null) {
            blufiClient.close();
            blufiClient = null;
        }
    }
}
