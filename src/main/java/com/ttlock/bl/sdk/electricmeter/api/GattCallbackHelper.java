/*
 * Connects the electric-meter Bluetooth GATT link to the client layer. A single shared helper
 * configures the meter's service, write and notify UUIDs on the base helper. It then turns
 * base-class events into main-thread calls: incoming bytes go to ElectricMeterClient's api, and
 * connection changes reach the ConnectCallback stored in CallbackManager. The no-response event
 * reaches the pending command's callback on whichever thread raised it.
 */
package com.ttlock.bl.sdk.electricmeter.api;

import android.bluetooth.BluetoothDevice;

import com.ttlock.bl.sdk.base.BaseGattCallbackHelper;
import com.ttlock.bl.sdk.electricmeter.callback.ConnectCallback;
import com.ttlock.bl.sdk.electricmeter.callback.ElectricMeterCallback;
import com.ttlock.bl.sdk.electricmeter.model.ElectricMeter;
import com.ttlock.bl.sdk.electricmeter.model.ElectricMeterError;

import unnamed.CallbackManager;

public class GattCallbackHelper extends BaseGattCallbackHelper<ElectricMeter> {
    /**
     * Created eagerly, and returned by getInstance to ElectricMeterClient.prepareBTService and
     * other callers.
     */
    private static GattCallbackHelper instance = new GattCallbackHelper();

    /**
     * Service, write-characteristic and notify-characteristic UUIDs for the meter, handed to the
     * base class by the constructor.
     */
    public String UUID_SERVICE = "00001910-0000-1000-8000-00805f9b34fb";
    public String UUID_WRITE = "0000fff2-0000-1000-8000-00805f9b34fb";
    public String UUID_NODIFY = "0000fff4-0000-1000-8000-00805f9b34fb";


    /**
     * The constructor pushes the three UUID fields into the base helper, so the base uses them for
     * every connection this helper makes.
     */
    public GattCallbackHelper() {
        this.setUUID_SERVICE(UUID_SERVICE);
        this.setUUID_WRITE(UUID_WRITE);
        this.setUUID_NODIFY(UUID_NODIFY);
    }

    public static GattCallbackHelper getInstance() {
        return instance;
    }

    /**
     * Cleared on each disconnect.
     */
    private boolean isInitSuccess;

    @Override
    public void doWithData(final byte[] response) {
        // Response bytes are handed to the main thread before ElectricMeterApi parses them, so
        // callbacks triggered by the parse also run there.
        mAppExecutor.mainThread().execute(new Runnable() {
            @Override
            public void run() {
                ElectricMeterClient.getDefault().getSdkApi().processResponse(response);
            }
        });

    }

    public void connect(String deviceAddress) {
        // Resolves the address through the Bluetooth adapter and wraps the device in an
        // ElectricMeter before calling the base connect.
        BluetoothDevice device = mBluetoothAdapter.getRemoteDevice(deviceAddress);
        super.connect(new ElectricMeter(device));
    }

    @Override
    public void connectCallback() {
        mAppExecutor.mainThread().execute(new Runnable() {
            @Override
            public void run() {
                // The connect callback is read when the event runs, so it receives whatever was
                // registered most recently.
                final ConnectCallback connectCallback = CallbackManager.getInstance().getConnectCallback();
                if (connectCallback != null) {
                    connectCallback.onConnectSuccess((ElectricMeter) device);
                }
            }
        });

    }


    @Override
    public void disconnectedCallback() {
        mAppExecutor.mainThread().execute(new Runnable() {
            @Override
            public void run() {
                // A lost connection is reported as ELECTRIC_METER_CONNECT_FAIL through the connect
                // callback before the init flag is reset.
                final ConnectCallback callback = CallbackManager.getInstance().getConnectCallback();
                if (callback != null) {
                    callback.onFail(ElectricMeterError.ELECTRIC_METER_CONNECT_FAIL);
                }
                isInitSuccess = false;
            }
        });

    }

    @Override
    public void noResponseCallback() {
        // Unlike the other events, this one is not posted to the main thread; the pending
        // command's callback receives METER_NO_RESPONSE on the calling thread.
        ElectricMeterCallback errorCallback = CallbackManager.getInstance().getCallback();
        if(errorCallback != null) {
            errorCallback.onFail(ElectricMeterError.METER_NO_RESPONSE);
        }
    }
}
