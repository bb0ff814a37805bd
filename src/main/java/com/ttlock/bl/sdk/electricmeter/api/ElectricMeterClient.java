/*
 * Gives apps one shared entry point for electric-meter Bluetooth work: scanning, connecting,
 * adding, deleting, configuring, reading, recharging and upgrade mode. Most commands first reject
 * an empty MAC by calling the given callback's onFail with DATA_FORMAT_ERROR. Otherwise they store
 * the callback in CallbackManager under a per-command integer key, then send the command through
 * the ElectricMeterApi held in mApi. Responses arrive asynchronously through GattCallbackHelper,
 * which passes them to this client's api.
 */
package com.ttlock.bl.sdk.electricmeter.api;

import android.Manifest;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.RequiresPermission;

import com.ttlock.bl.sdk.base.BaseClient;
import com.ttlock.bl.sdk.electricmeter.callback.AddCallback;
import com.ttlock.bl.sdk.electricmeter.callback.ChargeCallback;
import com.ttlock.bl.sdk.electricmeter.callback.ClearRemainingElectricityCallback;
import com.ttlock.bl.sdk.electricmeter.callback.ConnectCallback;
import com.ttlock.bl.sdk.electricmeter.callback.DeleteCallback;
import com.ttlock.bl.sdk.electricmeter.callback.ElectricMeterCallback;
import com.ttlock.bl.sdk.electricmeter.callback.EnterUpgradeModeCallback;
import com.ttlock.bl.sdk.electricmeter.callback.GetFeatureValueCallback;
import com.ttlock.bl.sdk.electricmeter.callback.ReadDataCallback;
import com.ttlock.bl.sdk.electricmeter.callback.ScanElectricMeterCallback;
import com.ttlock.bl.sdk.electricmeter.callback.SetMaxPowerCallback;
import com.ttlock.bl.sdk.electricmeter.callback.SetPowerOnOffCallback;
import com.ttlock.bl.sdk.electricmeter.callback.SetRemainingElectricityCallback;
import com.ttlock.bl.sdk.electricmeter.callback.SetWorkModeCallback;
import com.ttlock.bl.sdk.electricmeter.model.ElectricMeter;
import com.ttlock.bl.sdk.electricmeter.model.ElectricMeterError;
import com.ttlock.bl.sdk.util.LogUtil;

import java.util.HashMap;

import unnamed.BluetoothConnector;
import unnamed.CallbackManager;
import unnamed.ElectricMeterApi;

/**
 * ElectricMeterClient is a client of electric meter
 *
 */
public class ElectricMeterClient extends BaseClient<ElectricMeterApi> {





    /**
     * Holds the single instance, which is created eagerly when the holder class is first loaded.
     */
    public abstract static class DefaultHolder {
        public static final ElectricMeterClient instance = new ElectricMeterClient();

        public static ElectricMeterClient getInstance() {
            return instance;
        }
    }

    /**
     * Always returns the same instance, so every caller shares one mApi and one CallbackManager
     * state.
     */
    public static ElectricMeterClient getDefault() {
        return DefaultHolder.getInstance();
    }

    /**
     * The constructor is private, so getDefault is the only way to obtain a client.
     */
    private ElectricMeterClient() {
        super();
        mApi = new ElectricMeterApi();
    }



    /**
     * Start scanning
     *
     * @param scanElectricMeterCallback
     */
    @RequiresPermission(Manifest.permission.BLUETOOTH_ADMIN)
    public void startScan(ScanElectricMeterCallback scanElectricMeterCallback) {
        mApi.startScan(scanElectricMeterCallback);
    }



    /**
     * Stop scanning
     * <p/>
     *
     */
    @RequiresPermission(Manifest.permission.BLUETOOTH_ADMIN)
    public void stopScan() {
        mApi.stopScan();
    }

    /**
     * Connect electricMeter
     *
     * @param electricMeter
     * @param callback
     */
    public void connect(ElectricMeter electricMeter, ConnectCallback callback) {
        // A null meter fails at once without touching the connector, and no callback is
        // registered.
        if (electricMeter == null) {
            callback.onFail(ElectricMeterError.DATA_FORMAT_ERROR);
            return;
        }
        // The callback is registered before connecting so it is already stored when the connector
        // reports back. Key 11 is shared with the MAC overload.
        CallbackManager.getInstance().setCallback(11, callback);
        BluetoothConnector.getInstance().connect(electricMeter);
    }

    /**
     * Connects by address string instead of a scanned ElectricMeter object. An empty or null MAC
     * fails immediately.
     */
    public void connect(String mac, ConnectCallback callback) {
        if (TextUtils.isEmpty(mac)) {
            callback.onFail(ElectricMeterError.DATA_FORMAT_ERROR);
            return;
        }
        CallbackManager.getInstance().setCallback(11, callback);
        BluetoothConnector.getInstance().connectByMac(mac);
    }

    /**
     * added electric meter
     * @param name
     * @param mac
     * @param maxPower
     * @param relayThreshold
     * @param callback
     */
    public void add(String name, String mac, int maxPower, double relayThreshold, AddCallback callback) {
        if (TextUtils.isEmpty(mac)) {
            callback.onFail(ElectricMeterError.DATA_FORMAT_ERROR);
            return;
        }
        // Stored under key 1, which the map-based add also uses.
        CallbackManager.getInstance().setCallback(1,callback);
        mApi.add(name, mac, maxPower, relayThreshold);
    }


    /**
     * added electricmeter
     * @param customParam
     * @param callback
     */
    public void add(HashMap<String, String> customParam, AddCallback callback) {
        // The parameter map must contain a non-empty value under "mac"; a null map fails the same
        // way as a missing key.
        if (customParam == null || TextUtils.isEmpty(customParam.get("mac"))) {
            // Logs the rejected MAC value, or null if the map itself is null.
            LogUtil.d("mac:" + (customParam == null ? null : customParam.get("mac")));
            callback.onFail(ElectricMeterError.DATA_FORMAT_ERROR);
            return;
        }
        CallbackManager.getInstance().setCallback(1, callback);
        mApi.addWithParams(customParam);
    }


    /**
     * Delete electricMeter
     *
     * @param mac
     * @param callback
     */
    public void delete(String mac, DeleteCallback callback) {
        if (TextUtils.isEmpty(mac)) {
            callback.onFail(ElectricMeterError.DATA_FORMAT_ERROR);
            return;
        }
        // Each command uses its own key: 2 here, then 3 through 12 for the commands below. The key
        // identifies the stored callback in CallbackManager.
        CallbackManager.getInstance().setCallback(2, callback);
        mApi.delete(mac);
    }


    /**
     * Set work mode
     *
     * @param mac
     * @param timingMode
     * @param timingInterval
     * @param callback
     */
    public void setWorkMode(String mac, int timingMode, double timingInterval, SetWorkModeCallback callback) {
        if (TextUtils.isEmpty(mac)) {
            callback.onFail(ElectricMeterError.DATA_FORMAT_ERROR);
            return;
        }
        // The callback is registered under key 3 before the api sends the command, so a reply can
        // find it.
        CallbackManager.getInstance().setCallback(3, callback);
        mApi.setWorkMode(mac, timingMode, timingInterval);
    }

    /**
     * Set the maximum power
     *
     * @param workingMode
     * @param callback
     */
    public void setMaxPower(String mac, int workingMode, SetMaxPowerCallback callback) {
        // As with the other setters, only the MAC is checked; workingMode is passed to the api
        // unchanged.
        if (TextUtils.isEmpty(mac)) {
            callback.onFail(ElectricMeterError.DATA_FORMAT_ERROR);
            return;
        }
        CallbackManager.getInstance().setCallback(4, callback);
        mApi.setMaxPower(mac, workingMode);
    }

    /**
     * Control switch
     *
     * @param on
     * @param callback
     */
    public void setPowerOnOff(String mac, boolean on, SetPowerOnOffCallback callback) {
        if (TextUtils.isEmpty(mac)) {
            callback.onFail(ElectricMeterError.DATA_FORMAT_ERROR);
            return;
        }
        CallbackManager.getInstance().setCallback(5, callback);
        mApi.setPowerOnOff(mac, on);
    }


    /**
     * Clear remaining electricity
     *
     * @param mac
     */
    public void clearRemainingElectricity(String mac, ClearRemainingElectricityCallback callback) {
        if (TextUtils.isEmpty(mac)) {
            callback.onFail(ElectricMeterError.DATA_FORMAT_ERROR);
            return;
        }
        // Only the MAC is validated; clearing uses key 6.
        CallbackManager.getInstance().setCallback(6, callback);
        mApi.clearRemainingElectricity(mac);
    }

    /**
     * Set remaining electricity
     *
     * @param mac
     * @param maxPower
     * @param callback
     */
    public void setRemainingElectricity(String mac, String maxPower, SetRemainingElectricityCallback callback) {
        // Both the MAC and the value string must be non-empty. For example, a call with mac "AA"
        // and an empty string fails before anything is registered.
        if (TextUtils.isEmpty(mac) || TextUtils.isEmpty(maxPower)) {
            callback.onFail(ElectricMeterError.DATA_FORMAT_ERROR);
            return;
        }
        // Uses key 12 rather than the next free lower number, so it does not clash with connect's
        // key 11.
        CallbackManager.getInstance().setCallback(12, callback);
        mApi.setRemainingElectricity(mac, maxPower);
    }


    /**
     * Read electricity
     *
     * @param mac
     * @param callback
     */
    public void readData(String mac, ReadDataCallback callback) {
        if (TextUtils.isEmpty(mac)) {
            callback.onFail(ElectricMeterError.DATA_FORMAT_ERROR);
            return;
        }
        // Read results come back through the callback stored under key 7.
        CallbackManager.getInstance().setCallback(7, callback);
        mApi.readData(mac);
    }

    public void recharge(String mac, double electricity, double price, ChargeCallback callback) {
        if (TextUtils.isEmpty(mac)) {
            callback.onFail(ElectricMeterError.DATA_FORMAT_ERROR);
            return;
        }
        // Electricity and price are forwarded unchecked; only the MAC is validated.
        CallbackManager.getInstance().setCallback(10, callback);
        mApi.recharge(mac, electricity, price);
    }


    /**
     * Put the meter into upgrade mode
     * @param mac
     * @param callback
     */
    public void enterUpgradeMode(String mac, EnterUpgradeModeCallback callback) {
        if (TextUtils.isEmpty(mac)) {
            callback.onFail(ElectricMeterError.DATA_FORMAT_ERROR);
            return;
        }
        // ElectricMeterDfuHandler calls this and starts the firmware transfer when the callback
        // under key 8 reports success.
        CallbackManager.getInstance().setCallback(8, callback);
        mApi.enterUpgradeMode(mac);
    }

    /**
     * Read the meter's feature value
     * @param mac
     * @param callback
     */
    public void getFeatureValue(String mac, GetFeatureValueCallback callback) {
        if (TextUtils.isEmpty(mac)) {
            callback.onFail(ElectricMeterError.DATA_FORMAT_ERROR);
            return;
        }
        CallbackManager.getInstance().setCallback(9, callback);
        mApi.getFeatureValue(mac);
    }

    /**
     * Exposes the shared api object; GattCallbackHelper uses it to process incoming responses.
     */
    public ElectricMeterApi getSdkApi() {
        return this.mApi;
    }

    public void setClientParam(String key, String value,String

            Value) {
        // Passes the three strings through to the api unchanged.
        mApi.setClientParam(key, value,Value);
    }

    @Override
    public void prepareBTService(Context context) {
        // Prepares this package's GattCallbackHelper singleton, which owns the GATT connection the
        // commands travel over.
        GattCallbackHelper.getInstance().prepare(context);
    }

    public void disconnect() {
        // The pending callback is told the connection failed before the link is closed, so a
        // waiting caller gets a result instead of hanging.
        ElectricMeterCallback connectCallback = CallbackManager.getInstance().getCallback();
        if(connectCallback != null) {
            connectCallback.onFail(ElectricMeterError.ELECTRIC_METER_CONNECT_FAIL);
        }
        BluetoothConnector.getInstance().disconnect();
    }
}
