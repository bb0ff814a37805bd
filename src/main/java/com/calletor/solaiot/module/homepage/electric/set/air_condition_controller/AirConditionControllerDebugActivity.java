/*
 * Debug screen that talks to an air-conditioner controller over Bluetooth, through a BlufiClient
 * built from the device passed in the intent. Once the GATT service and both characteristics are
 * ready, it requests a 512-byte MTU. Three seconds later it posts an AES-encrypted {"cmd":"8001"}
 * query, and the decrypted reply fills the device ID, firmware, family and server-link fields. Two
 * rows act on the live link: one asks the device for its Wi-Fi status, and the other posts an
 * encrypted reboot command. Any failure clears pending timers, closes the client and shows an
 * error view whose retry reconnects from scratch. The volatile connected flag is written from
 * Bluetooth callbacks and gates every send.
 */
package com.calletor.solaiot.module.homepage.electric.set.air_condition_controller;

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
import com.calletor.solaiot.databinding.ActivityAirConditionControllerDebugBinding;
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
 * 空调控制器调试
 */
public class AirConditionControllerDebugActivity extends BaseActivity {
    /**
     * Requested as the BLE MTU in onGattPrepared, immediately before the device-info command is
     * scheduled.
     */
    public static final int DEFAULT_MTU_LENGTH = 512;
    /**
     * Milliseconds passed to setGattWriteTimeout in connectBlufi. A write that exceeds it reaches
     * BlufiCallbackHandler.onError as CODE_GATT_WRITE_TIMEOUT, which tears the connection down.
     */
    public static final long GATT_WRITE_TIMEOUT = 5000L;

    private ActivityAirConditionControllerDebugBinding binding;
    private AccountFamilyBean accountFamilyBean;
    private RoomBean roomBean;

    private BluetoothDevice bluetoothDevice;
    private BlufiClient blufiClient;
    /**
     * Written on Bluetooth callback threads and read on the main thread before each command, hence
     * volatile. Each send path returns silently while it is false.
     */
    private volatile boolean connected;
    /**
     * Created in initView and emptied with clear() rather than dispose(), so the same container
     * still accepts the delayed device-info timer after a retry reconnects.
     */
    private CompositeDisposable disposables;

    @Override
    public View setLayoutView() {
        binding = ActivityAirConditionControllerDebugBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        accountFamilyBean = intent.getParcelableExtra("account_family_bean");
        roomBean = intent.getParcelableExtra("room_bean");
        // The device to connect to. connectBlufi hands it straight to BlufiClient, so the caller
        // must supply this extra.
        bluetoothDevice = intent.getParcelableExtra("BluetoothDevice");

    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.equipment_debugging));
    }

    @Override
    public void initView() {
        disposables = new CompositeDisposable();
    }

    @Override
    public void initListener() {
        bindWifiInfoClick();
        bindRebootClick();
    }

    @Override
    public void initStatusView() {
        multipleStatusView = MultipleStatusView.attach(binding.layoutContent);
        if (multipleStatusView != null) {
            // The retry button on the error view rebuilds the whole Bluetooth session through
            // connectBlufi.
            multipleStatusView.setOnRetryClickListener(v ->
                    connectBlufi());
        }
    }

    @Override
    public void loadData() {
        // Connecting starts the whole flow. The loading view stays up until handleResponse
        // receives an 8001 reply or an error path replaces it.
        connectBlufi();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposables != null) {
            // Cancels a pending device-info timer so it cannot fire against a closed client.
            disposables.clear();
        }
        if (blufiClient != null) {
            blufiClient.close();
            blufiClient = null;
        }
    }

    /**
     * Any earlier client is closed first so a retry never leaves two connections open. Both
     * callbacks and the write timeout are set before connect() so that no early event is missed.
     */
    private void connectBlufi() {
        showLoadingView();
        if (blufiClient != null) {
            blufiClient.close();
            blufiClient = null;
        }
        blufiClient = new BlufiClient(getApplicationContext(), bluetoothDevice);
        blufiClient.setGattCallback(new GattCallbackHandler());
        blufiClient.setBlufiCallback(new BlufiCallbackHandler());
        blufiClient.setGattWriteTimeout(GATT_WRITE_TIMEOUT);
        blufiClient.connect();
    }

    /**
     * 请求设备信息
     */
    private void requestDeviceInfo() {
        // Waits 3 seconds, then sends {"cmd":"8001"} on the main thread. The JSON is encrypted by
        // AirConditionControllerAesUtil into a hex string, which is converted back to raw bytes
        // for postCustomData. The reply arrives in onReceiveCustomData.
        Disposable subscribe = Observable
                .timer(3, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // The link may have dropped during the delay. In that case nothing is sent
                        // and the error view already shown stays.
                        if (connected == false) {
                            return;
                        }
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
        // Kept in disposables so showError or onDestroy cancels the timer if the connection ends
        // first.
        disposables.add(subscribe);
    }

    /**
     * 展示error
     *
     * @param error 错误
     */
    private void showError(String error) {
        // Tears down everything the session owns, in this order: pending timers, the connected
        // flag, then the client. The retry button can then start over cleanly. It touches views,
        // which is why every Bluetooth callback reaches it through runOnUiThread.
        if (disposables != null) {
            disposables.clear();
        }
        connected = false;
        if (blufiClient != null) {
            blufiClient.close();
            blufiClient = null;
        }
        showErrorView(error + "，" + getString(R.string.please_click_to_retry));
    }

    /**
     * 设备返回的数据处理
     *
     * @param str 解密后的设备数据
     */
    private void handleResponse(String str) {
        int len;
        String substring;
        // Keeps only the text up to and including the first '}', dropping anything after it. For
        // "{"cmd":"8001"}xx", arrSplit[0] has 13 characters, so substring(0, 14) ends on the
        // brace. With no brace at all, Math.min caps the end at str.length().
        String[] arrSplit = str.split("\\}");
        len = arrSplit[0].length();
        substring = str.substring(0, Math.min(len + 1, str.length()));
        try {
            JSONObject resp = new JSONObject(substring);
            // A reply with any other cmd is ignored and leaves the loading view in place.
            if ("8001".equals(resp.optString("cmd"))) {
                int firmver = resp.optInt("firmver");
                String devid = resp.optString("devid");
                String familyid = resp.optString("familyid");
                // The device reports the server link as a string, and only "1" counts as
                // connected.
                String connected = resp.optString("connected");

                binding.tvEquipmentNumber.setText(devid);
                binding.tvFirmwareVersionNumber.setText(String.format(Locale.getDefault(), "%d", firmver));
                binding.tvFamilyId.setText(familyid);
                if ("1".equals(connected)) {
                    binding.tvSolaServer.setText(getString(R.string.connected));
                } else {
                    binding.tvSolaServer.setText(getString(R.string.not_connected));
                }
                showContentView();
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // An unparseable reply ends the session the same way a transport error does.
            showError(getString(R.string.json_incorrect_format));
        }
    }

    /**
     * 绑定Wi-Fi信息
     */
    private void bindWifiInfoClick() {
        // throttleFirst passes the first tap and drops further taps for one second, so rapid
        // tapping opens only one dialog.
        RxView.clicks(binding.layoutWifiInfo)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        CommonDialog dialog = new CommonDialog(AirConditionControllerDebugActivity.this);
                        dialog.setTitle(getString(R.string.reminder));
                        dialog.setContent(getString(R.string.are_you_sure_you_want_to_obtain_wifi_information));
                        dialog.setConfirmListener(new CommonDialog.ConfirmListener() {
                            @Override
                            public void confirmDialog() {
                                // Confirming while disconnected does nothing. The answer arrives
                                // asynchronously in onDeviceStatusResponse, not here.
                                if (connected == false) {
                                    return;
                                }
                                blufiClient.requestDeviceStatus();
                            }
                        });
                        new XPopup.Builder(AirConditionControllerDebugActivity.this)
                                .asCustom(dialog)
                                .show();
                    }
                });
    }

    /**
     * 绑定重启设备点击
     */
    private void bindRebootClick() {
        RxView.clicks(binding.layoutRebootDevice)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        showRebootDialog();
                    }
                });
    }

    /**
     * 显示重启弹窗
     */
    private void showRebootDialog() {
        CommonDialog commonDialog = new CommonDialog(this);
        commonDialog.setTitle(getString(R.string.reminder));
        commonDialog.setContent(getString(R.string.are_you_sure_you_want_to_restart_the_device));
        commonDialog
                .setConfirmListener(new CommonDialog.ConfirmListener() {
                    @Override
                    public void confirmDialog() {
                        sendRebootCommand();
                    }
                });
        new XPopup.Builder(AirConditionControllerDebugActivity.this)
                .asCustom(commonDialog)
                .show();
    }

    /**
     * 发起重启
     */
    private void sendRebootCommand() {
        // Without a connection, a confirmed reboot is dropped silently.
        if (connected == false) {
            return;
        }
        try {
            JSONObject obj = new JSONObject();
            // Encrypted and posted the same way requestDeviceInfo sends 8001.
            obj.put("cmd", "4002");
            String encryptData = AirConditionControllerAesUtil.encrypt(obj.toString());
            blufiClient.postCustomData(ConvertUtils.hexString2Bytes(encryptData));
            // The success toast follows the post call directly and does not wait for any reply
            // from the device.
            hideLoading();
            showToastShort(getString(R.string.restart_successful));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * GattCallback handler
     */
    class GattCallbackHandler extends BluetoothGattCallback {
        @SuppressLint("MissingPermission")
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            // Runs on a Bluetooth binder thread, so it only updates the flag and hands view work
            // to runOnUiThread. A non-success status is handled like a disconnect: the GATT handle
            // is closed and the error view is shown.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                switch (newState) {
                    // Only marks the link as up. Requests begin later, in onGattPrepared.
                    case BluetoothProfile.STATE_CONNECTED:
                        connected = true;
                        break;
                    case BluetoothProfile.STATE_DISCONNECTED:
                        gatt.close();
                        connected = false;
                        runOnUiThread(() -> showError(getString(R.string.bluetooth_connection_failed)));
                        break;
                    default:
                        break;
                }
            } else {
                gatt.close();
                connected = false;
                runOnUiThread(() -> showError(getString(R.string.bluetooth_connection_failed)));
            }
        }

        @SuppressLint("MissingPermission")
        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            // A failed service discovery drops the link instead of showing an error here.
            if (status != BluetoothGatt.GATT_SUCCESS) {
                gatt.disconnect();
            }
        }

        @SuppressLint("MissingPermission")
        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            // Any failed characteristic write drops the link.
            if (status != BluetoothGatt.GATT_SUCCESS) {
                gatt.disconnect();
            }
        }
    }

    /**
     * Blufi Callback handler
     */
    class BlufiCallbackHandler extends BlufiCallback {

        @SuppressLint("MissingPermission")
        @Override
        public void onGattPrepared(BlufiClient client, BluetoothGatt gatt, BluetoothGattService service,
                                   BluetoothGattCharacteristic writeChar, BluetoothGattCharacteristic notifyChar) {
            // The service, the write characteristic and the notify characteristic must all be
            // present. If any one is missing, the link is dropped before anything is sent.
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
            int mtu = DEFAULT_MTU_LENGTH;
            // The MTU request and the timer start together. The 3-second delay in
            // requestDeviceInfo is the only gap between them.
            gatt.requestMtu(mtu);
            requestDeviceInfo();
        }

        @Override
        public void onPostConfigureParams(BlufiClient client, int status) {
            // Only failures need handling here; a successful post changes nothing on screen.
            if (status != STATUS_SUCCESS) {
                runOnUiThread(() -> showError(getString(R.string.failed_to_send_configuration_parameters) + ", code=" + status));
            }
        }

        @Override
        public void onDeviceStatusResponse(BlufiClient client, int status, BlufiStatusResponse response) {
            // Non-success status responses are ignored, so no dialog appears in that case.
            if (status == STATUS_SUCCESS) {
                runOnUiThread(() -> {
                    CommonDialog dialog = new CommonDialog(AirConditionControllerDebugActivity.this);
                    dialog.setTitle(AirConditionControllerDebugActivity.this.getString(R.string.wifi_info));
                    dialog.setContent(response.generateValidInfo());
                    dialog.setCancelBtn(false);
                    new XPopup.Builder(AirConditionControllerDebugActivity.this)
                            .asCustom(dialog)
                            .show();
                });
            }
        }

        @Override
        public void onPostCustomDataResult(BlufiClient client, int status, byte[] data) {
            if (status != STATUS_SUCCESS) {
                // A failed send ends the session, with the status code appended to the message.
                runOnUiThread(() -> showError(AirConditionControllerDebugActivity.this.getString(R.string.sending_data_to_device_error) + ", code=" + status));
            }
        }

        @Override
        public void onReceiveCustomData(BlufiClient client, int status, byte[] data) {

            if (status == STATUS_SUCCESS) {
                // Replies arrive as AES ciphertext. The bytes are turned into hex for decrypt,
                // mirroring how requests are encrypted to hex and then converted to bytes.
                String encryptData = ConvertUtils.bytes2HexString(data);
                String customDataStr = AirConditionControllerAesUtil.decrypt(encryptData);
                // An empty decrypt result is treated as a raw device error. The payload's hex form
                // is matched against four single-byte codes, and any other value maps to the
                // unknown-error text.
                if (TextUtils.isEmpty(customDataStr)) {
                    String temporaryString = "";
                    switch (ConvertUtils.bytes2HexString(data)) {
                        case "64":
                            temporaryString = getString(R.string.the_ciphertext_length_is_incorrect);
                            break;
                        case "65":
                            temporaryString = getString(R.string.ciphertext_anomaly);
                            break;
                        case "66":
                            temporaryString = getString(R.string.json_incorrect_format);
                            break;
                        case "67":
                            temporaryString = getString(R.string.parameter_exception);
                            break;
                        default:
                            temporaryString = getString(R.string.unknown_error);
                            break;
                    }
                    // Copied into an effectively final local so the lambda can capture it.
                    String finalTemporaryString = temporaryString;
                    runOnUiThread(() -> showError(finalTemporaryString + ", code=" + status));
                    return;
                }

                // Parsing and view updates happen on the main thread.
                runOnUiThread(() -> handleResponse(customDataStr));

            } else {
                runOnUiThread(() -> showError(AirConditionControllerDebugActivity.this.getString(R.string.receiving_device_data_error) + ", code=" + status));
            }
        }

        @Override
        public void onError(BlufiClient client, int errCode) {
            // Only the write-timeout code is acted on; other error codes are ignored here.
            if (errCode == CODE_GATT_WRITE_TIMEOUT) {
                client.close();
                connected = false;
                runOnUiThread(() -> showError(AirConditionControllerDebugActivity.this.getString(R.string.device_configuration_network_failure)));
            }
        }
    }
}
