/*
 * Periodically scans Bluetooth LE for nearby devices from certain name families and broadcasts
 * each one found to the app. startService runs only when auto-find is enabled in the app cache. It
 * subscribes an interval whose ticks call startScan3 through ScanStarter. startScan3 empties
 * scanResults, starts a low-latency scan that DeviceScanCallback fills, and schedules a timer.
 * After scanDuration seconds, FoundDevicesBroadcaster stops the scan and sends the collected
 * results. scanResults and disposables are shared object state, and stopService clears the
 * subscriptions and stops the scan.
 */
package com.calletor.solaiot.service

import android.Manifest
import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.content.Intent
import android.os.Build
import com.blankj.utilcode.util.LogUtils
import com.calletor.solaiot.MyApplication
import com.calletor.solaiot.utils.AppCacheUtils
import com.hjq.permissions.XXPermissions
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

object AutoFindDeviceService {
    const val scanDuration = 4
    /**
     * Single callback instance shared by startScan3 and stopScan, because an LE scan is stopped
     * with the same callback object that started it.
     */
    val scanCallback = DeviceScanCallback()
    /**
     * Matching results of the current scan window, keyed by device MAC address, so repeated
     * advertisements from one device keep only the latest result.
     */
    val scanResults = mutableMapOf<String, ScanResult>()


    /**
     * Holds the interval and every pending broadcast timer so startService and stopService can
     * cancel them together.
     */
    val disposables: CompositeDisposable = CompositeDisposable()

    @SuppressLint("MissingPermission")
    fun startScan3() {
        // Cleared at each scan start, so a broadcast pass covers only devices seen in the last
        // four seconds. If the scanner is null, no scan starts, but the timer below still runs and
        // finds the map empty.
        scanResults.clear()
        BluetoothAdapter.getDefaultAdapter().bluetoothLeScanner?.run {
            startScan(
                null,
                ScanSettings.Builder()
                    .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                    .build(),
                scanCallback
            )
        }
        // After scanDuration seconds, FoundDevicesBroadcaster runs on the main thread to stop the
        // scan and send the results.
        Observable.timer(scanDuration.toLong(), TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(FoundDevicesBroadcaster.instance)
            .apply { disposables.add(this) }
    }


    /**
     * True only when location permission, plus BLUETOOTH_SCAN and BLUETOOTH_CONNECT on Android 12
     * and later, are all granted and the adapter exists and is enabled.
     */
    fun checkPermission(context: Context): Boolean {
        val permissions = mutableListOf(
            Manifest.permission.ACCESS_FINE_LOCATION
        ).apply {
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.S) {

                add(Manifest.permission.BLUETOOTH_SCAN)
                add(Manifest.permission.BLUETOOTH_CONNECT)
            }
        }
        return if (XXPermissions.isGranted(context, permissions)) {
            BluetoothAdapter.getDefaultAdapter()?.isEnabled == true
        } else {
            false
        }
    }

    @SuppressLint("MissingPermission")
    fun stopScan() {
        BluetoothAdapter.getDefaultAdapter()?.bluetoothLeScanner?.stopScan(scanCallback)
    }


    fun startService() {
        if (!AppCacheUtils.getInstance().autoFindDevice) {
            LogUtils.d("AutoFindDeviceService", "服务启动失败，没有开启自动发现设备功能")
            return
        }
        LogUtils.d("AutoFindDeviceService", "服务已启动")
        // 避免未清理干净的任务重复执行
        disposables.clear()
        // Fires at once and then every 56 seconds, so with 4-second scans the radio scans during
        // 0–4 s, 56–60 s, and so on.
        Observable.interval(0, 56, TimeUnit.SECONDS).run { disposables.add(subscribe(ScanStarter.instance)) }

    }

    /**
     * Function singleton subscribed to the interval; the tick count is ignored.
     */
    class ScanStarter private constructor(): ((Long) -> kotlin.Unit) {
        companion object {
            @JvmField
            val instance = ScanStarter()
        }

        // 扫描
        override fun invoke(p1: Long) {
            startScan3()
        }
    }

    class FoundDevicesBroadcaster private constructor(): ((Long) -> kotlin.Unit) {
        companion object {
            @JvmField
            val instance = FoundDevicesBroadcaster()
        }

        /**
         * Stops the scan before reading scanResults so no new results arrive mid-iteration. It
         * then sends one package-restricted broadcast per device, carrying the ScanResult under
         * the BluetoothDevice extra.
         */
        override fun invoke(p1: Long) {
            stopScan()
            if (scanResults.isNotEmpty()) {
                scanResults.iterator().forEach {
                    LogUtils.d("AutoFindDeviceService", it.value.device.name)
                    val intent = Intent().apply {
                        putExtra("BluetoothDevice", it.value)
                        action = "app_auto_find_device"
                        `package` = "com.calletor.solaiot"
                    }
                    MyApplication.getInstance().sendBroadcast(intent)
                }
            }
        }
    }

    class DeviceScanCallback: ScanCallback() {
        @SuppressLint("MissingPermission")
        override fun onScanResult(callbackType: Int, result: ScanResult) {
            super.onScanResult(callbackType, result)

            // Devices without a name are ignored.
            val name = result.device?.name ?: ""
            if (name.isEmpty()) return

            if (!name.startsWith("SL30") && !name.startsWith("SL01") && !name.startsWith("SL60") && !name.startsWith("SL50") && !name.startsWith("SL70") && !name.startsWith("SL35") && !name.startsWith("SL36")) {
                return
            }

            // The second underscore field decides exclusion: SL30_1_xx is skipped, while SL30_0_xx
            // or a name with no underscore (field is null) is kept.
            val ex = result.device.name.split("_")
            if (ex.getOrNull(1) != "1") {
                scanResults[result.device.address] = result
            }


        }
    }

    /**
     * Clearing the disposables cancels the interval and any pending broadcast timer, so nothing is
     * sent after the service stops.
     */
    fun stopService() {
        disposables.clear()
        stopScan()
        LogUtils.d("AutoFindDeviceService", "服务已关闭")
    }
}
