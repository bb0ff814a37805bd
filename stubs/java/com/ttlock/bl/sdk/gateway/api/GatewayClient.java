// Stand-in for the unserved TTLock SDK (com.ttlock.bl.sdk): only the members this app calls.
// A scan reports each gateway of the data file (see ExtendedBluetoothDevice) once; a gateway the
// app names connects and takes the Wi-Fi settings it is given. Callbacks arrive on the main thread.
package com.ttlock.bl.sdk.gateway.api;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ttlock.bl.sdk.api.ExtendedBluetoothDevice;
import com.ttlock.bl.sdk.gateway.callback.ConnectCallback;
import com.ttlock.bl.sdk.gateway.callback.InitGatewayCallback;
import com.ttlock.bl.sdk.gateway.callback.ScanGatewayCallback;
import com.ttlock.bl.sdk.gateway.model.ConfigureGatewayInfo;
import com.ttlock.bl.sdk.gateway.model.DeviceInfo;
import com.ttlock.bl.sdk.gateway.model.GatewayError;

public class GatewayClient {

    private static final GatewayClient INSTANCE = new GatewayClient();

    public static GatewayClient getDefault() {
        return INSTANCE;
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public void startScanGateway(ScanGatewayCallback callback) {
        for (ExtendedBluetoothDevice device : ExtendedBluetoothDevice.inReach("gateways")) {
            post(() -> callback.onScanGatewaySuccess(device));
        }
    }

    public void stopScanGateway() {
    }

    public void connectGateway(ExtendedBluetoothDevice device, ConnectCallback callback) {
        if (device == null || TextUtils.isEmpty(device.getAddress())) {
            post(callback::onDisconnected);
            return;
        }
        post(() -> callback.onConnectSuccess(device));
    }

    /** The gateway reports its model as the type it was given; it names no revisions. */
    public void initGateway(ConfigureGatewayInfo info, InitGatewayCallback callback) {
        if (info == null || TextUtils.isEmpty(info.getSsid()) || TextUtils.isEmpty(info.getPlugName())
                || TextUtils.isEmpty(info.getUserPwd())) {
            post(() -> callback.onFail(GatewayError.DATA_FORMAT_ERROR));
            return;
        }
        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.modelNum = String.valueOf(info.getPlugVersion());
        deviceInfo.hardwareRevision = "";
        deviceInfo.firmwareRevision = "";
        post(() -> callback.onInitGatewaySuccess(deviceInfo));
    }
}
