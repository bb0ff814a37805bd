/*
 * Finds a Wi-Fi access point by exact SSID and joins the phone to it, reporting the outcome
 * through Callback. start resets the retry counters and calls updateApExistStatus, which looks for
 * the AP in the current scan results and, if it is absent, asks for a new scan and checks again
 * every 5 seconds. Once the AP is found, the caller either gets onScanned or connectAp runs.
 * connectAp re-adds the network with the security read from the scan and then checks every 3
 * seconds until the phone is on the AP. A Wi-Fi connected broadcast also triggers a single check,
 * and destroy cancels all pending posts and unregisters that receiver.
 */
package com.brirolin.module.add.connect;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;

import com.brirolin.module.core.wifi.scan.WiFiScanManager;
import com.tg.appcommon.android.TGLog;
import com.tg.appcommon.android.TGWifiUtil;
import com.tg.appcommon.android.WifiBroadcastReceiver;
import com.tg.appcommon.android.WifiBroadcastReceiverHelper;

import java.util.List;

@Deprecated
public class DeviceApConnect {

    public static final String TAG = "DeviceApConnect";

    public final Context context;

    /**
     * 连接到这个wifi
     */
    public final String targetApName;

    /**
     * Not final: setApPassword may replace it after a scan reports a secured AP, and connectAp
     * reads it only at connect time.
     */
    public String targetApPassword;

    public final Handler handler;
    public final Handler scanHandler;
    public final Handler connectHandler;

    public final Callback callback;

    /**
     * 是否已找到wifi
     */
    public boolean apFound = false;

    /**
     * 最多检查10次
     */
    public static final int MAX_SCAN_COUNT = 10;

    /**
     * 本机没搜索到wifi的时候，重新搜索的间隔
     */
    public static final int SCAN_INTERVAL_MS = 5 * 1000;

    /**
     * Counts rescans already scheduled; reset by both start overloads.
     */
    public int apScanCount = 0;

    /**
     * 连接wifi，最多重试次数
     */
    public static final int MAX_CONNECT_RETRY = 5;
    public static final int CONNECT_RETRY_INTERVAL_MS = 3 * 1000;

    /**
     * 连接wifi，重试次数
     */
    public int connectRetryCount = 0;

    /**
     * Set from the matching scan result; connectAp uses it to choose between a password-based add
     * and an open-network add.
     */
    public boolean isWifiSecurity = false;

    /**
     * The raw capabilities string of the matched scan result, which TGWifiUtil.getWifiCipher turns
     * into the cipher used when adding a secured network.
     */
    public String deviceWifiCapabilities;

    public static final int ERROR_AP_NOT_EXIST = 1;
    public static final int ERROR_AP_CONNECT_FAILED = 2;

    public final WifiBroadcastReceiverHelper receiverHelper = new WifiBroadcastReceiverHelper();

    public DeviceApConnect(Context context, String targetApName,
                           String targetApPassword, Callback callback) {
        this.context = context;
        this.targetApName = targetApName;
        this.targetApPassword = targetApPassword;
        this.callback = callback;
        handler = new Handler(Looper.getMainLooper());
        scanHandler = new Handler(Looper.getMainLooper());
        connectHandler = new Handler(Looper.getMainLooper());


        // The receiver is registered as soon as the object exists, so destroy must be called to
        // unregister it even if start never runs.
        receiverHelper.registerReceiver(context);
        receiverHelper.setReceiverListener(new WifiBroadcastReceiver.WifiBroadcastReceiverListener() {
            @Override
            public void onWifiConnected() {
                TGLog.i(TAG, "[WifiBroadcastReceiver][onWifiConnected]");
                // A broadcast only triggers a one-shot check with finalCheck false: a mismatch is
                // ignored here, and any retry loop started by connectAp keeps running.
                verifyApConnected(false);
            }

            @Override
            public void onWifiListChanged() {
            }

            @Override
            public void onUnavailable() {
            }
        });

        TGLog.i(TAG, "new instance : targetApName = " + targetApName);
        // The password is masked in the log; only whether it is empty is revealed.
        TGLog.i(TAG, "new instance : targetApPassword = " + (TextUtils.isEmpty(targetApPassword) ? "" : "******"));
    }

    @Deprecated
    public static DeviceApConnect create(Context context, String targetApName,
                                         String targetApPassword, Callback callback) {
        return new DeviceApConnect(context, targetApName, targetApPassword, callback);
    }


    @Deprecated
    public void start() {
        TGLog.i(TAG, "connect: ...");
        apScanCount = 0;
        start(true);
    }

    @Deprecated
    public void setApPassword(String password) {
        this.targetApPassword = password;
    }

    @Deprecated
    public void start(boolean connectAfterScan) {
        TGLog.i(TAG, "connect: ...");
        apScanCount = 0;
        connectRetryCount = 0;
        updateApExistStatus(connectAfterScan);
    }

    /**
     * Checks whether the phone is connected to the target AP; with retry enabled,
     * keeps rechecking until the retry limit is reached.
     */
    public final void verifyApConnected(boolean finalCheck) {
        TGLog.i(TAG, "checkApConnected ... withRetry = " + finalCheck);
        WifiManager mWifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        if (mWifiManager == null) return;
        WifiInfo currentWifiInfo = mWifiManager.getConnectionInfo();
        if (currentWifiInfo == null) return;
        // WifiInfo reports the SSID wrapped in double quotes, so the quotes are stripped before
        // comparing with targetApName.
        String currentWifiName = currentWifiInfo.getSSID().replace("\"", "");
        if (currentWifiName == null) return;
        TGLog.i(TAG, "checkApConnected: connected wifi = " + currentWifiName);
        TGLog.i(TAG, "checkApConnected: WIFI connection state: " + currentWifiInfo.getSupplicantState());

        // Success needs both the right SSID and a COMPLETED supplicant state; being on the right
        // SSID while authentication is still in progress counts as not yet connected.
        if (currentWifiName.equals(targetApName) && currentWifiInfo.getSupplicantState() == SupplicantState.COMPLETED) {
            TGLog.i(TAG, "checkApConnected: all complete.");
            // Cancels any pending recheck so that a success reported by the broadcast also ends
            // the retry loop before onConnected fires.
            connectHandler.removeCallbacksAndMessages(null);
            callback.onConnected();
        } else {
            // Without finalCheck a mismatch neither retries nor reports an error.
            if (!finalCheck) return;
            // Example: checks run with counts 0 through 4 and each schedules a recheck, so the
            // sixth check, about 15 seconds after connectAp, sees count 5 and reports
            // ERROR_AP_CONNECT_FAILED.
            if (connectRetryCount < MAX_CONNECT_RETRY) {
                TGLog.i(TAG, "checkApConnected: not target wifi , check after " + CONNECT_RETRY_INTERVAL_MS);
                // Clearing first keeps at most one recheck pending, even if several checks
                // overlap.
                connectHandler.removeCallbacksAndMessages(null);
                connectHandler.postDelayed(() -> recheckApConnected(finalCheck), CONNECT_RETRY_INTERVAL_MS);
                connectRetryCount++;
            } else {
                TGLog.i(TAG, "checkApConnected: ERROR_AP_CONNECT_FAILED");
                connectHandler.removeCallbacksAndMessages(null);
                callback.onError(ERROR_AP_CONNECT_FAILED);
            }
        }
    }

    public final void recheckApConnected(boolean finalCheck) {
        verifyApConnected(finalCheck);
    }

    public final void connectAp() {
        TGLog.i(TAG, "connectAp ...");
        // Removes any saved entry with this name first, then adds it again using the security type
        // captured by the last scan.
        TGWifiUtil.removeWifi(targetApName, context);
        if (isWifiSecurity) {
            WiFiScanManager.scanner().addCameraWifiImpl(targetApName,
                    targetApPassword, context, true, TGWifiUtil.getWifiCipher(deviceWifiCapabilities));
        } else {
            WiFiScanManager.scanner().addCameraWifi(targetApName, context);
        }
        // Starts the retrying check; the broadcast listener may confirm the connection before the
        // first delayed recheck runs.
        verifyApConnected(true);
    }

    @Deprecated
    public void checkApConnected() {
        verifyApConnected(false);
    }

    @Deprecated
    public void connectByManual() {
        // Opens the system Wi-Fi settings so the user can join by hand; the broadcast listener
        // registered in the constructor then verifies the result.
        Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
        context.startActivity(intent);
    }

    /**
     * Looks for the target AP in the scan results; if it is missing, triggers a new scan
     * and checks again later, up to the scan limit.
     */
    public final void updateApExistStatus(boolean connectAfterScan) {
        TGLog.i(TAG, "updateApExistStatus: ... connectAfterScan = " + connectAfterScan);
        List<ScanResult> wifiList = TGWifiUtil.getWifiScanResult(context);
        // Walks the list returned by TGWifiUtil.noSameName and stops at the first entry whose SSID
        // exactly equals the target name.
        for (ScanResult scanResult : TGWifiUtil.noSameName(wifiList)) {
            if (!TextUtils.isEmpty(scanResult.SSID) && scanResult.SSID.equals(targetApName)) {
                isWifiSecurity = TGWifiUtil.isWiFiSecurity(scanResult);
                deviceWifiCapabilities = scanResult.capabilities;
                apFound = true;
                break;
            }
        }
        if (apFound) {
            TGLog.i(TAG, "updateApExistStatus: found !" + "    isWifiSecurity = " + isWifiSecurity);
            TGLog.i(TAG, "updateApExistStatus: found !" + "    deviceWifiCapabilities = " + deviceWifiCapabilities);
            // connectAfterScan decides between joining right away and only reporting whether the
            // AP is secured, so the caller can ask for a password and call start(true) later.
            if (connectAfterScan) {
                connectAp();
            } else {
                callback.onScanned(isWifiSecurity);
            }
        } else {
            TGLog.i(TAG, "updateApExistStatus: ap not exist ! ");
            // Example: the first miss has count 0, and misses keep scheduling rechecks until count
            // 10, so about 50 seconds of 5-second waits pass before ERROR_AP_NOT_EXIST.
            if (apScanCount < MAX_SCAN_COUNT) {
                WifiManager mWifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                // A scan is requested only while Wi-Fi is on; when it is off, the code still waits
                // and rechecks the existing results until the limit is reached.
                if (mWifiManager.isWifiEnabled()) {
                    mWifiManager.startScan();
                }

                TGLog.i(TAG, "updateApExistStatus: scan later , apScanCount = " + apScanCount);
                // Keeps at most one pending rescan on this handler.
                scanHandler.removeCallbacksAndMessages(null);
                scanHandler.postDelayed(() -> rescanApExist(connectAfterScan), SCAN_INTERVAL_MS);
                apScanCount++;
            } else {
                TGLog.i(TAG, "updateApExistStatus: ERROR_AP_NOT_EXIST");
                callback.onError(ERROR_AP_NOT_EXIST);
            }
        }
    }

    public final void rescanApExist(boolean connectAfterScan) {
        updateApExistStatus(connectAfterScan);
    }

    @Deprecated
    public void destroy() {
        // Clears all three handlers so that no scan or connect recheck fires after destroy.
        handler.removeCallbacksAndMessages(null);
        scanHandler.removeCallbacksAndMessages(null);
        connectHandler.removeCallbacksAndMessages(null);
        // Any failure while unregistering, such as a receiver that is not registered, is swallowed
        // so destroy always finishes.
        try {
            receiverHelper.unregisterReceiver(context);
        } catch (Throwable e) {
        }
    }

    @Deprecated
    public interface Callback {

        void onScanned(boolean isWifiSecurity);

        void onError(int code);

        void onConnected();
    }
}
