/*
 * Connects over Bluetooth to one device through a BlufiClient, asks it for its status with an
 * encrypted custom-data command, and shows the device id, firmware version, family id and server
 * connection state. loadData calls connectBlufi, which wires GattCallback and BlufiListener into a
 * fresh client and connects. GattCallback keeps the shared volatile connected flag.
 * BlufiListener's onGattPrepared schedules the status query, and its reply is decrypted in
 * onReceiveCustomData and parsed on the UI thread. Each failure path ends in showErrorState, whose
 * retry button reconnects through connectBlufi, and the WiFi-info and restart rows act only while
 * connected is true.
 */
package com.calletor.solaiot.module.homepage.electric.set.air_condition_controller_mini;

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

import blufi.espressif.BlufiCallback;
import blufi.espressif.BlufiClient;
import blufi.espressif.response.BlufiStatusResponse;

import com.blankj.utilcode.util.ConvertUtils;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.databinding.ActivityAirMiniDebugBinding;
import com.calletor.solaiot.dialog.base.CommonDialog;
import com.calletor.solaiot.utils.AirConditionControllerAesUtil;
import com.calletor.solaiot.widget.MultipleStatusView;
import com.jakewharton.rxbinding2.view.RxView;
import com.lxj.xpopup.XPopup;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 空调精灵Mini设备调试
 */
public class AirMiniDebugActivity extends BaseActivity {

    /**
     * 默认Mtu长度
     */
    public static final int DEFAULT_MTU_LENGTH = 512;
    /**
     * GATT写入超时时间
     */
    public static final long GATT_WRITE_TIMEOUT = 5000L;

    /**
     * Inflated in setLayoutView; every view update in this class, including those posted from
     * Bluetooth callbacks, goes through it.
     */
    public ActivityAirMiniDebugBinding binding;

    public AccountFamilyBean familyBean;
    public RoomBean roomBean;
    public BluetoothDevice bluetoothDevice;

    public BlufiClient blufiClient;
    /**
     * Written from GATT and Blufi callbacks and read on the main thread, hence volatile; it is set
     * true only in onConnectionStateChange, and the status query, WiFi request and restart command
     * each check it before touching blufiClient.
     */
    public volatile boolean connected;
    /**
     * Created in initView and holding the delayed status-query timer; showErrorState and onDestroy
     * clear it so a pending query is cancelled when the link is torn down.
     */
    public CompositeDisposable disposables;

    /**
     * 连接Blufi设备
     */
    private void connectBlufi() {
        // The loading view stays until a cmd 8001 reply is parsed into the content view or a
        // failure switches to the error view.
        showLoadingView();
        // Retry calls this method again, so any earlier client is closed and dropped before a new
        // one is built for the same device.
        if (blufiClient != null) {
            blufiClient.close();
            blufiClient = null;
        }
        // Blufi客户端实例化
        blufiClient = new BlufiClient(getApplicationContext(), bluetoothDevice);
        // GATT回调
        blufiClient.setGattCallback(new GattCallback());
        // 监听
        blufiClient.setBlufiCallback(new BlufiListener());
        // 设置超时
        blufiClient.setGattWriteTimeout(GATT_WRITE_TIMEOUT);
        // 连接
        blufiClient.connect();
    }

    /**
     * 发送状态查询指令
     */
    private void scheduleStatusQuery() {
        // 延时3秒后发送
        Disposable disposable = Observable.timer(3, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    // Runs on the main thread three seconds after onGattPrepared scheduled it.
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // 判断是否连接
                        if (!connected) {
                            // If the link dropped during the delay, nothing is sent and the query
                            // is not rescheduled.
                            return;
                        }
                        // The request is the JSON text {"cmd":"8001"}, encrypted by the helper
                        // into a hex string, converted to raw bytes and sent as custom data; the
                        // device's answer comes back through onReceiveCustomData.
                        try {
                            JSONObject obj = new JSONObject();
                            obj.put("cmd", "8001");
                            String encryptData = AirConditionControllerAesUtil.encrypt(obj.toString());
                            blufiClient.postCustomData(ConvertUtils.hexString2Bytes(encryptData));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
        // Registered so that clear() in showErrorState or onDestroy cancels a timer that has not
        // fired yet.
        disposables.add(disposable);
    }

    /**
     * 显示WiFi信息对话框
     */
    private void showWifiInfoDialog() {
        // Confirming only starts requestDeviceStatus; the WiFi details arrive later in
        // onDeviceStatusResponse, which opens a second dialog.
        CommonDialog dialog = new CommonDialog(this);
        dialog.setTitle(getString(R.string.reminder));
        dialog.setContent(getString(R.string.are_you_sure_you_want_to_obtain_wifi_information));
        dialog.setConfirmListener(new CommonDialog.ConfirmListener() {
            @Override
            public void confirmDialog() {
                // When not connected, confirming does nothing and shows no message.
                if (!connected) {
                    return;
                }
                blufiClient.requestDeviceStatus();
            }
        });
        new XPopup.Builder(this).asCustom(dialog).show();
    }

    /**
     * 显示错误状态
     */
    private void showErrorState(String msg) {
        // Timers are cancelled first so a queued status query cannot post to the client being
        // closed, then the flag and the client are reset so later commands return early, and only
        // then is the error view shown.
        if (disposables != null) {
            disposables.clear();
        }
        connected = false;
        if (blufiClient != null) {
            blufiClient.close();
            blufiClient = null;
        }
        // 显示服务器错误
        showErrorView(msg + "，" + getString(R.string.please_click_to_retry));
    }

    /**
     * 解析设备信息
     */
    private void parseDeviceInfo(String data) {
        // 截取到第一个}为止
        String json = data.substring(0, Math.min(data.split("\\}")[0].length() + 1, data.length()));
        // The slice kept above ends at the first closing brace, including it. Example: for
        // {"cmd":"8001"} followed by two stray bytes, the first split piece is 13 characters long,
        // so substring(0, 14) keeps exactly the object. With no brace at all, the length plus one
        // exceeds the string and min clamps it to the whole text.
        try {
            JSONObject jsonObject = new JSONObject(json);
            String cmd = jsonObject.optString("cmd");
            // 解析设备信息
            if ("8001".equals(cmd)) {
                // 固件版本号
                int firmVer = jsonObject.optInt("firmver");
                // 设备ID
                String devId = jsonObject.optString("devid");
                // 家庭ID
                String familyId = jsonObject.optString("familyid");
                // 连接状态
                String connected = jsonObject.optString("connected");

                // Only a reply with cmd 8001 fills the fields and leaves the loading view. Any
                // other cmd keeps the current view. Missing keys read as "" or 0.
                binding.tvEquipmentNumber.setText(devId);
                // firmver is read as an int and printed as a plain number with the user's default
                // locale.
                binding.tvFirmwareVersionNumber.setText(String.format(Locale.getDefault(), "%d", firmVer));
                binding.tvFamilyId.setText(familyId);
                // Only the exact string "1" counts as connected; any other value shows not
                // connected.
                if ("1".equals(connected)) {
                    binding.tvSolaServer.setText(getString(R.string.connected));
                } else {
                    binding.tvSolaServer.setText(getString(R.string.not_connected));
                }
                showContentView();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // A reply that is not valid JSON is treated like a link failure: the connection is
            // closed and retry is offered.
            showErrorState(getString(R.string.json_incorrect_format));
        }
    }

    /**
     * 展示重启对话框
     */
    private void showRestartDialog() {
        CommonDialog dialog = new CommonDialog(this);
        dialog.setTitle(getString(R.string.reminder));
        dialog.setContent(getString(R.string.are_you_sure_you_want_to_restart_the_device));
        dialog.setConfirmListener(new CommonDialog.ConfirmListener() {
            @Override
            public void confirmDialog() {
                sendRestartCommand();
            }
        });
        new XPopup.Builder(this).asCustom(dialog).show();
    }

    /**
     * 绑定重启点击
     */
    private void bindRebootClick() {
        // throttleFirst lets only the first tap in each one-second window through, so fast
        // repeated taps open one dialog.
        RxView.clicks(binding.layoutRebootDevice).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                showRestartDialog();
            }
        });
    }

    /**
     * 发送重启命令
     */
    private void sendRestartCommand() {
        // Like the status query, the restart command is a JSON cmd, here 4002, encrypted into hex
        // and sent as raw custom data.
        if (!connected) {
            return;
        }
        try {
            JSONObject obj = new JSONObject();
            obj.put("cmd", "4002");
            String encryptData = AirConditionControllerAesUtil.encrypt(obj.toString());
            blufiClient.postCustomData(ConvertUtils.hexString2Bytes(encryptData));
            // The loading view is hidden and success is shown as soon as postCustomData returns; a
            // failed send is reported separately through onPostCustomDataResult.
            hideLoading();
            showToastShort(getString(R.string.restart_successful));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 绑定WIFI信息点击
     */
    private void bindWifiInfoClick() {
        RxView.clicks(binding.layoutWifiInfo).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                showWifiInfoDialog();
            }
        });
    }

    @Override
    public void initData() {
        // bluetoothDevice is the device connectBlufi connects to, so it has to be present in the
        // intent before loadData runs.
        Intent intent = getIntent();
        familyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        bluetoothDevice = intent.getParcelableExtra("BluetoothDevice");
    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(view -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.equipment_debugging));
    }

    @Override
    public void initListener() {
        // 绑定WIFI信息点击
        bindWifiInfoClick();
        // 绑定重启点击
        bindRebootClick();
    }

    @Override
    public void initStatusView() {
        // Retry rebuilds the whole Bluetooth connection rather than just re-sending the query.
        multipleStatusView = MultipleStatusView.attach(binding.layoutContent);
        if (multipleStatusView != null) {
            multipleStatusView.setOnRetryClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 连接空调精灵Mini
                    connectBlufi();
                }
            });
        }
    }

    @Override
    public void initView() {
        // scheduleStatusQuery adds to this set without a null check, so it has to exist before
        // loadData starts connecting.
        disposables = new CompositeDisposable();
    }

    @Override
    public void loadData() {
        // 连接Blufi设备
        connectBlufi();
    }

    @Override
    public View setLayoutView() {
        binding = ActivityAirMiniDebugBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // Clearing the timers and closing the client here stops the delayed query from firing and
        // releases the Bluetooth link.
        super.onDestroy();
        if (disposables != null) {
            disposables.clear();
        }
        if (blufiClient != null) {
            blufiClient.close();
            blufiClient = null;
        }
    }

    /**
     * Blufi回调监听
     */
    public class BlufiListener extends BlufiCallback {

        /**
         * All three of the service, write and notify characteristic must be present; a missing one
         * disconnects, which then reaches onConnectionStateChange and shows the connection-failed
         * error.
         */
        @Override
        @SuppressLint("MissingPermission")
        public void onGattPrepared(BlufiClient client, BluetoothGatt gatt, BluetoothGattService service, BluetoothGattCharacteristic writeChar, BluetoothGattCharacteristic notifyChar) {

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
            // The MTU is requested at 512, and the status query is not sent here but three seconds
            // later through the timer.
            gatt.requestMtu(DEFAULT_MTU_LENGTH);
            // 延时发送状态查询命令
            scheduleStatusQuery();
        }

        /**
         * 设备状态回传消息
         */
        @Override
        public void onDeviceStatusResponse(BlufiClient client, int status, BlufiStatusResponse response) {
            // Only a successful response is shown; other statuses produce nothing on screen.
            if (status == STATUS_SUCCESS) {
                // The dialog is built from a Blufi callback, so it is posted to the UI thread.
                runOnUiThread(() -> {
                    CommonDialog dialog = new CommonDialog(AirMiniDebugActivity.this);
                    dialog.setTitle(getString(R.string.wifi_info));
                    dialog.setContent(response.generateValidInfo());
                    dialog.setCancelBtn(false);
                    new XPopup.Builder(AirMiniDebugActivity.this).asCustom(dialog).show();
                });
            }
        }

        @Override
        public void onPostConfigureParams(BlufiClient client, int status) {
            // A failed configuration send closes the link through showErrorState and puts the
            // status code in the message.
            if (status != STATUS_SUCCESS) {
                runOnUiThread(() -> showErrorState(getString(R.string.failed_to_send_configuration_parameters) + ", code=" + status));
            }
        }

        @Override
        public void onPostCustomDataResult(BlufiClient client, int status, byte[] data) {
            // This covers both the status query and the restart command, since both go through
            // postCustomData.
            if (status != STATUS_SUCCESS) {
                runOnUiThread(() -> showErrorState(getString(R.string.sending_data_to_device_error) + ", code=" + status));
            }
        }

        /**
         * 空调精灵Mini状态错误回调
         */
        @Override
        public void onError(BlufiClient client, int errCode) {
            // Only this one error code is acted on; every other code passed here is ignored.
            if (errCode == -4000) {
                client.close();
                connected = false;
                runOnUiThread(() -> showErrorState(getString(R.string.device_configuration_network_failure)));
            }
        }

        @Override
        public void onReceiveCustomData(BlufiClient client, int status, byte[] data) {
            if (status == STATUS_SUCCESS) {
                // The reply bytes are turned into hex and decrypted. An empty or null result means
                // the payload was not a valid ciphertext, and the raw hex is then read as a device
                // error code. Example: a single byte 0x65 gives "65", which maps to the
                // ciphertext-anomaly message. Any payload not in the four listed codes shows the
                // unknown-error message.
                String customStr = AirConditionControllerAesUtil.decrypt(ConvertUtils.bytes2HexString(data));
                // 判断解密结果是否为空
                if (TextUtils.isEmpty(customStr)) {
                    // 转换为16进制字符串
                    String hexString = ConvertUtils.bytes2HexString(data);
                    String errorMessage;
                    switch (hexString) {
                        // 密文长度不正确
                        case "64":
                            errorMessage = getString(R.string.the_ciphertext_length_is_incorrect);
                            break;
                        // 密文异常
                        case "65":
                            errorMessage = getString(R.string.ciphertext_anomaly);
                            break;
                        // JSON格式不正确
                        case "66":
                            errorMessage = getString(R.string.json_incorrect_format);
                            break;
                        // 参数异常
                        case "67":
                            errorMessage = getString(R.string.parameter_exception);
                            break;
                        default:
                            errorMessage = getString(R.string.unknown_error);
                            break;
                    }
                    String finalErrorMessage = errorMessage;
                    runOnUiThread(() -> {
                        showErrorState(finalErrorMessage + ", code=" + status);
                    });
                } else {
                    runOnUiThread(() -> {
                        // Parsing writes to the views, so it runs on the UI thread.
                        parseDeviceInfo(customStr);
                    });
                }
            } else {
                // A failed receive closes the link and reports the status code.
                runOnUiThread(() -> {
                    showErrorState(getString(R.string.receiving_device_data_error) + ", code=" + status);
                });
            }
        }
    }

    /**
     * GATT回调
     */
    public class GattCallback extends BluetoothGattCallback {
        /**
         * 写入回调
         *
         * @param gatt           当前gatt
         * @param characteristic 当前配置项
         * @param status         状态码
         */
        @Override
        @SuppressLint("MissingPermission")
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            // A failed characteristic write disconnects, and the resulting state change shows the
            // connection-failed error.
            if (status != BluetoothGatt.GATT_SUCCESS) {
                gatt.disconnect();
            }
        }

        @Override
        @SuppressLint("MissingPermission")
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            // A non-success status is handled like a disconnect whatever newState is: the GATT is
            // closed and the error view shown. With success, only the connected and disconnected
            // states are acted on.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                switch (newState) {
                    case BluetoothProfile.STATE_CONNECTED:
                        // This is the only place the flag becomes true, which lets the delayed
                        // query and the dialog commands go ahead.
                        connected = true;
                        break;
                    case BluetoothProfile.STATE_DISCONNECTED:
                        gatt.close();
                        connected = false;
                        runOnUiThread(() -> showErrorState(getString(R.string.bluetooth_connection_failed)));
                        break;
                }
            } else {
                gatt.close();
                connected = false;
                runOnUiThread(() -> showErrorState(getString(R.string.bluetooth_connection_failed)));
            }
        }

        @Override
        @SuppressLint("MissingPermission")
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            // Only a failed discovery is handled here, by disconnecting; success needs no action
            // in this callback.
            if (status != BluetoothGatt.GATT_SUCCESS) {
                gatt.disconnect();
                return;
            }
        }
    }
}
