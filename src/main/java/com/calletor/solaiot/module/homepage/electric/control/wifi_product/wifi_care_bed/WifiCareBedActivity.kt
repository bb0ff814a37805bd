/*
 * Drives a screen for one Wi-Fi device with up to six channels, each with up, down and stop
 * buttons. Device data arrives as intent extras in initData and is bound to the views by
 * refreshNodes. It is replaced when an ElectricBean event with the same appElectricId arrives.
 * Each button click highlights itself and asks the presenter to send an "updown" command;
 * wifiCommandFinish later restores the idle background. An MQTT connection subscribes to the
 * device topic and then asks for a status refresh. For a device flagged as failed, a repair chain
 * runs permissions, GPS, Bluetooth and a four-second BLE scan, then opens network setup.
 */
package com.calletor.solaiot.module.homepage.electric.control.wifi_product.wifi_care_bed

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Intent
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.KeyEvent
import android.view.View

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.LogUtils
import com.calletor.solaiot.R
import com.calletor.solaiot.base.BaseMvpActivity
import com.calletor.solaiot.bean.account.AccountFamilyBean
import com.calletor.solaiot.bean.electric.ElectricBean
import com.calletor.solaiot.bean.electric.ElectricStatusBean
import com.calletor.solaiot.bean.electric.ElectricSubBitBean
import com.calletor.solaiot.bean.room.RoomBean
import com.calletor.solaiot.databinding.ActivityWifiCareBedBinding
import com.calletor.solaiot.dialog.base.AirConditionControllerOffLineDialog
import com.calletor.solaiot.dialog.base.CommonDialog
import com.calletor.solaiot.dialog.base.PermissionDescriptionDialog
import com.calletor.solaiot.event.electric.DeleteElectricCommonEvent
import com.calletor.solaiot.module.homepage.electric.add.wifi_switch.WifiSwitchSetNetworkActivity
import com.calletor.solaiot.module.homepage.electric.set.wifi_switch.WifiSwitchSetActivity
import com.calletor.solaiot.net.NetHelper
import com.calletor.solaiot.utils.AirConditionControllerAesUtil
import com.calletor.solaiot.utils.IconSourceUtil
import com.calletor.solaiot.utils.MySpUtils
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.jakewharton.rxbinding2.view.RxView
import com.lxj.xpopup.XPopup

import info.mqtt.android.service.MqttAndroidClient

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.IMqttToken
import org.eclipse.paho.client.mqttv3.MqttCallback
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.MqttException
import org.eclipse.paho.client.mqttv3.MqttMessage
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject

/**
 * @Describe:护理床
 */
class WifiCareBedActivity : BaseMvpActivity<WifiCareBedContract.View, WifiCareBedContract.Presenter>(), WifiCareBedContract.View, MqttCallback {

    /**
     * Assigned in setLayoutView, so every method that touches a view relies on setLayoutView
     * having run first.
     */
    private lateinit var binding: ActivityWifiCareBedBinding

    /**
     * The three beans are read from intent extras in initData and may stay null if the caller left
     * an extra out; several later methods dereference them with !!.
     */
    private var accountFamilyBean: AccountFamilyBean? = null
    private var roomBean: RoomBean? = null
    private var electricBean: ElectricBean? = null

    /**
     * Scan results keyed by device address, so repeated advertisements from one device overwrite a
     * single entry instead of piling up; created in initView and cleared at the start of each
     * scan.
     */
    private lateinit var deviceMap:MutableMap<String, ScanResult>
    /**
     * Snapshot of the map's values taken when the scan timer fires; the device search loop walks
     * this list.
     */
    private lateinit var scanResults:MutableList<ScanResult>
    /**
     * The matching device found by the last scan, or null; it is reset before each search so a
     * stale match from an earlier scan cannot be reused.
     */
    private var bluetoothDevice: BluetoothDevice? = null

    /**
     * Created in connectMqtt from loadData and only disconnected in onDestroy, so it lives as long
     * as the screen.
     */
    private var mqttClient: MqttAndroidClient? = null

    /**
     * Holds the scan timer subscription so onDestroy can cancel a pending timer before it touches
     * a dead activity.
     */
    private lateinit var compositeDisposable: CompositeDisposable

    /**
     * Kept so both permission callbacks can dismiss the explanation popup once the system request
     * has an answer.
     */
    private var permissionDialog:PermissionDescriptionDialog? = null

    companion object {
        /**
         * Copy of the server URI kept next to the request codes so connectMqtt can read it without
         * going through NetHelper.
         */
        val MQTT_SERVER_URL = NetHelper.MQTT_SERVER_URI
        const val REQUEST_CODE_RESERVED = 0x0004
        /**
         * 4 shifted left by 2 gives 16.
         */
        const val REQUEST_LOCATION_SETTINGS = REQUEST_CODE_RESERVED shl 2
        /**
         * 16 shifted left by 1 gives 32.
         */
        const val REQUEST_APP_DETAILS = REQUEST_LOCATION_SETTINGS shl 1
        /**
         * 32 or 16 gives 48, so the three codes 16, 32 and 48 stay distinct and onActivityResult
         * can tell them apart.
         */
        const val REQUEST_BLUETOOTH_ENABLE = REQUEST_APP_DETAILS or REQUEST_LOCATION_SETTINGS
    }


    /**
     * Called by the base class to build the presenter that the click handlers and subscribeTopic
     * reach through presenter.
     */
    override fun createPresenter(): WifiCareBedContract.Presenter {
        return WifiCareBedPresenter()
    }

    override fun createView(): WifiCareBedContract.View {
        return this
    }

    /**
     * Runs on the main thread; when the deleted device has the same appElectricId as the one
     * shown, the screen closes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun deleteElectricEvent(deleteElectricEvent: DeleteElectricCommonEvent) {
        // Throws if electricBean was never set, because of the !!.
        if (electricBean!!.appElectricId == deleteElectricEvent.electricBean.appElectricId) {
            finish()
        }
    }

    /**
     * Shows the offline popup only when isFailed is exactly 1; any other value leaves the screen
     * silent.
     */
    private fun showOfflineDialog() {
        if (electricBean!!.isFailed == 1) {
            val dialog = AirConditionControllerOffLineDialog(
                this,
                R.drawable.ic_wifi_bed,
                electricBean!!.electricName
            )
            // Repair starts the whole chain at checkPermissions, which in turn leads to GPS,
            // Bluetooth and the scan.
            dialog.setOnRepairListener {
                // 维修按钮回调
                checkPermissions()
            }
            //基础Popup弹窗
            XPopup.Builder(this)
                .asCustom(dialog)
                .show()
        }
    }
    /**
     * 检查蓝牙是否开启
     */
    @SuppressLint("MissingPermission")
    private fun checkBluetoothEnabled() {
        // A null default adapter means the hardware has no Bluetooth, so the chain stops with a
        // toast.
        val defaultAdapter = BluetoothAdapter.getDefaultAdapter()
        if (defaultAdapter == null) {
            showToastShort(getString(R.string.this_device_does_not_support_bluetooth_function))
            return
        }
        // When Bluetooth is off the system asks the user to enable it; the answer comes back in
        // onActivityResult under code 48, which then starts the scan or shows a failure toast.
        if (!defaultAdapter.isEnabled) {
            val enableBluetoothIntent =
                Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
            startActivityForResult(
                enableBluetoothIntent,
                REQUEST_BLUETOOTH_ENABLE
            )
            return
        }
        // Reached only when the adapter exists and is already on.
        startBleScan()
    }

    /**
     * 检查权限
     */
    private fun checkPermissions() {
        // Fine location is always requested; from Android 12 (API 31, VERSION_CODES.S) the scan
        // and connect permissions are added, because BLE scanning needs them there.
        val permissions = mutableListOf<String>().apply {
            add("android.permission.ACCESS_FINE_LOCATION")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                add("android.permission.BLUETOOTH_SCAN")
                add("android.permission.BLUETOOTH_CONNECT")
            }
        }
        // 未拥有全部权限时，先显示权限说明弹窗再申请
        if (XXPermissions.isGranted(this, permissions)) {
            // 申请蓝牙权限
            requestBlePermissions()
        } else {
            // The popup is stored in permissionDialog so the grant and deny callbacks in
            // requestBlePermissions can dismiss it.
            PermissionDescriptionDialog(this).also { permissionDialog = it }.setContent(getString(R.string.permission_description_1))
            XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .isCenterHorizontal(true)
                .offsetY(150)
                .asCustom(permissionDialog).show()
            // The system request goes out right after the explanation popup is shown, so both are
            // on screen together until a callback dismisses the popup.
            requestBlePermissions()
        }
    }

    /**
     * 检查手机GPS是否开启
     */
    private fun checkGpsEnabled() {
        // The GPS check runs only above API 28 (VERSION_CODES.P); on older versions the chain goes
        // straight to the Bluetooth check.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            val locationManager =
                getSystemService(LOCATION_SERVICE) as LocationManager
            val gpsIsAble = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            if (!gpsIsAble) {
                val dialog = CommonDialog(this)
                dialog.setTitle(getString(R.string.reminder))
                dialog.setContent(getString(R.string.network_need_gps_jurisdiction))
                dialog.setConfirmStr(getString(R.string.set_up))
                // Declining GPS closes the whole screen rather than just the dialog.
                dialog.setCancelListener { finish() }
                dialog.setConfirmListener {
                    // On return, onActivityResult calls checkGpsEnabled again, so the dialog
                    // reappears until GPS is on or the user cancels.
                    startActivityForResult(
                        Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                        REQUEST_LOCATION_SETTINGS
                    )
                }
                //基础Popup弹窗
                XPopup.Builder(this)
                    .asCustom(dialog)
                    .show()
            } else {
                // GPS already on, so the chain moves on to Bluetooth.
                checkBluetoothEnabled()
            }
        } else{
            checkBluetoothEnabled()
        }
    }

    /**
     * 连接设备失败
     */
    private fun showConnectFailedDialog() {
        // Shown when the four-second scan found no matching device.
        val dialog = CommonDialog(this)
        dialog.setTitle(getString(R.string.failed_to_connect_to_device))
        dialog.setContent(getString(R.string.connect_the_phone_when_it_is_close_to_the_device))
        dialog.setConfirmStr(getString(R.string.retry))
        dialog.setConfirmListener {
            // Retry restarts from the permission check instead of rescanning directly, so a
            // permission, GPS or Bluetooth change made in the meantime is caught.
            checkPermissions()
        }
        //基础Popup弹窗
        XPopup.Builder(this)
            .asCustom(dialog)
            .show()
    }

    /**
     * 申请蓝牙权限
     */
    private fun requestBlePermissions() {
        // Builds the same list as checkPermissions so the request covers exactly what was checked.
        val permissions = mutableListOf<String>().apply {
            add("android.permission.ACCESS_FINE_LOCATION")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                add("android.permission.BLUETOOTH_SCAN")
                add("android.permission.BLUETOOTH_CONNECT")
            }
        }
        XXPermissions.with(this)
            // 申请蓝牙权限
            .permission(permissions)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                    // A partial grant only shows a toast and ends the chain; the GPS check runs
                    // only when every permission in the list was granted.
                    if (allGranted) {
                        checkGpsEnabled()
                    } else {
                        showToastShort(getString(R.string.some_permissions_not_granted))
                    }
                    // The explanation popup is closed whatever the outcome.
                    permissionDialog?.dismiss()
                }

                override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                    // On denial the user is offered the app's system settings page; cancelling
                    // closes the screen.
                    val dialog = CommonDialog(this@WifiCareBedActivity)
                    dialog.setTitle(getString(R.string.reminder))
                    dialog.setContent(getString(R.string.network_need_position_jurisdiction))
                    dialog.setConfirmStr(getString(R.string.set_up))
                    dialog.setCancelListener { finish() }
                    dialog.setConfirmListener {
                        val intent = Intent()
                        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        // A "package:" URI with this app's package name makes the settings screen
                        // open on this app's own details page.
                        val uri = Uri.parse("package:$packageName")
                        intent.data = uri
                        // Code 32 brings the user back into checkPermissions through
                        // onActivityResult, so the chain resumes after a change in settings.
                        startActivityForResult(intent, REQUEST_APP_DETAILS)
                    }
                    //基础Popup弹窗
                    XPopup.Builder(this@WifiCareBedActivity)
                        .asCustom(dialog)
                        .show()
                    permissionDialog?.dismiss()
                }
            })
    }

    /**
     * 设置
     */
    private fun initSettingsClick() {
        // throttleFirst lets the first click through and drops further clicks for one second, so a
        // double tap opens the settings screen only once.
        RxView.clicks(binding.title.toolbarSubtitle).throttleFirst(1, TimeUnit.SECONDS).subscribe {
            val intent = Intent(this, WifiSwitchSetActivity::class.java)
            // Passes the beans on under the same keys that initData reads them with.
            intent.putExtra("account_family_bean", accountFamilyBean)
            intent.putExtra("room_bean", roomBean)
            intent.putExtra("electric_bean", electricBean)
            startActivity(intent)
        }
    }

    /**
     * 一路
     */
    private fun bindNode1(node: ElectricStatusBean) {
        // hideFlag equal to 1 makes the channel visible; any other value hides it.
        binding.layoutNode1.visibility = if (node.hideFlag == 1) View.VISIBLE else View.GONE
        // The icon comes from the node's electricIcon through IconSourceUtil.
        binding.imageNode1.setBackgroundResource(IconSourceUtil.getElectricSubIconToWifiCareBed(node.electricIcon))
        binding.tvNode1Name.text = node.subElectricName
        val electricSubBitBeanList: MutableList<ElectricSubBitBean> = node.electricSubBitBeanList
        // bitPort 1, 2 and 3 map to buttons Bit1, Bit2 and Bit3, and the same hideFlag rule
        // applies to each; other port numbers are ignored, and a button with no entry keeps
        // whatever state it had.
        electricSubBitBeanList.forEach {
            when (it.bitPort) {
                1 -> {
                    binding.btnNode1Bit1.visibility = if (it.hideFlag == 1) View.VISIBLE else View.GONE
                    binding.btnNode1Bit1.text = it.bitElectricName
                }
                2 -> {
                    binding.btnNode1Bit2.visibility = if (it.hideFlag == 1) View.VISIBLE else View.GONE
                    binding.btnNode1Bit2.text = it.bitElectricName
                }
                3 -> {
                    binding.btnNode1Bit3.visibility = if (it.hideFlag == 1) View.VISIBLE else View.GONE
                    binding.btnNode1Bit3.text = it.bitElectricName
                }
            }
        }
    }


    /**
     * 二路
     */
    private fun bindNode2(node: ElectricStatusBean) {
        // Same binding rules as channel 1, applied to the channel 2 views.
        binding.layoutNode2.visibility = if (node.hideFlag == 1) View.VISIBLE else View.GONE
        binding.imageNode2.setBackgroundResource(IconSourceUtil.getElectricSubIconToWifiCareBed(node.electricIcon))
        binding.tvNode2Name.text = node.subElectricName
        val electricSubBitBeanList: MutableList<ElectricSubBitBean> = node.electricSubBitBeanList
        electricSubBitBeanList.forEach {
            when (it.bitPort) {
                1 -> {
                    binding.btnNode2Bit1.visibility = if (it.hideFlag == 1) View.VISIBLE else View.GONE
                    binding.btnNode2Bit1.text = it.bitElectricName
                }
                2 -> {
                    binding.btnNode2Bit2.visibility = if (it.hideFlag == 1) View.VISIBLE else View.GONE
                    binding.btnNode2Bit2.text = it.bitElectricName
                }
                3 -> {
                    binding.btnNode2Bit3.visibility = if (it.hideFlag == 1) View.VISIBLE else View.GONE
                    binding.btnNode2Bit3.text = it.bitElectricName
                }
            }
        }
    }

    /**
     * 三路
     */
    private fun bindNode3(node: ElectricStatusBean) {
        // Same binding rules as channel 1, applied to the channel 3 views.
        binding.layoutNode3.visibility = if (node.hideFlag == 1) View.VISIBLE else View.GONE
        binding.imageNode3.setBackgroundResource(IconSourceUtil.getElectricSubIconToWifiCareBed(node.electricIcon))
        binding.tvNode3Name.text = node.subElectricName
        val electricSubBitBeanList: MutableList<ElectricSubBitBean> = node.electricSubBitBeanList
        electricSubBitBeanList.forEach {
            when (it.bitPort) {
                1 -> {
                    binding.btnNode3Bit1.visibility = if (it.hideFlag == 1) View.VISIBLE else View.GONE
                    binding.btnNode3Bit1.text = it.bitElectricName
                }
                2 -> {
                    binding.btnNode3Bit2.visibility = if (it.hideFlag == 1) View.VISIBLE else View.GONE
                    binding.btnNode3Bit2.text = it.bitElectricName
                }
                3 -> {
                    binding.btnNode3Bit3.visibility = if (it.hideFlag == 1) View.VISIBLE else View.GONE
                    binding.btnNode3Bit3.text = it.bitElectricName
                }
            }
        }
    }

    /**
     * 四路
     */
    private fun bindNode4(node: ElectricStatusBean) {
        // Same binding rules as channel 1, applied to the channel 4 views.
        binding.layoutNode4.visibility = if (node.hideFlag == 1) View.VISIBLE else View.GONE
        binding.imageNode4.setBackgroundResource(IconSourceUtil.getElectricSubIconToWifiCareBed(node.electricIcon))
        binding.tvNode4Name.text = node.subElectricName
        val electricSubBitBeanList: MutableList<ElectricSubBitBean> = node.electricSubBitBeanList
        electricSubBitBeanList.forEach {
            when (it.bitPort) {
                1 -> {
                    binding.btnNode4Bit1.visibility = if (it.hideFlag == 1) View.VISIBLE else View.GONE
                    binding.btnNode4Bit1.text = it.bitElectricName
                }
                2 -> {
                    binding.btnNode4Bit2.visibility = if (it.hideFlag == 1) View.VISIBLE else View.GONE
                    binding.btnNode4Bit2.text = it.bitElectricName
                }
                3 -> {
                    binding.btnNode4Bit3.visibility = if (it.hideFlag == 1) View.VISIBLE else View.GONE
                    binding.btnNode4Bit3.text = it.bitElectricName
                }
            }
        }
    }

    /**
     * 五路
     */
    private fun bindNode5(node: ElectricStatusBean) {
        // Same binding rules as channel 1, applied to the channel 5 views.
        binding.layoutNode5.visibility = if (node.hideFlag == 1) View.VISIBLE else View.GONE
        binding.imageNode5.setBackgroundResource(IconSourceUtil.getElectricSubIconToWifiCareBed(node.electricIcon))
        binding.tvNode5Name.text = node.subElectricName
        val electricSubBitBeanList: MutableList<ElectricSubBitBean> = node.electricSubBitBeanList
        electricSubBitBeanList.forEach {
            when (it.bitPort) {
                1 -> {
                    binding.btnNode5Bit1.visibility = if (it.hideFlag == 1) View.VISIBLE else View.GONE
                    binding.btnNode5Bit1.text = it.bitElectricName
                }
                2 -> {
                    binding.btnNode5Bit2.visibility = if (it.hideFlag == 1) View.VISIBLE else View.GONE
                    binding.btnNode5Bit2.text = it.bitElectricName
                }
                3 -> {
                    binding.btnNode5Bit3.visibility = if (it.hideFlag == 1) View.VISIBLE else View.GONE
                    binding.btnNode5Bit3.text = it.bitElectricName
                }
            }
        }
    }

    /**
     * 六路
     */
    private fun bindNode6(node: ElectricStatusBean) {
        // Same binding rules as channel 1, applied to the channel 6 views.
        binding.layoutNode6.visibility = if (node.hideFlag == 1) View.VISIBLE else View.GONE
        binding.imageNode6.setBackgroundResource(IconSourceUtil.getElectricSubIconToWifiCareBed(node.electricIcon))
        binding.tvNode6Name.text = node.subElectricName
        val electricSubBitBeanList: MutableList<ElectricSubBitBean> = node.electricSubBitBeanList
        electricSubBitBeanList.forEach {
            when (it.bitPort) {
                1 -> {
                    binding.btnNode6Bit1.visibility = if (it.hideFlag == 1) View.VISIBLE else View.GONE
                    binding.btnNode6Bit1.text = it.bitElectricName
                }
                2 -> {
                    binding.btnNode6Bit2.visibility = if (it.hideFlag == 1) View.VISIBLE else View.GONE
                    binding.btnNode6Bit2.text = it.bitElectricName
                }
                3 -> {
                    binding.btnNode6Bit3.visibility = if (it.hideFlag == 1) View.VISIBLE else View.GONE
                    binding.btnNode6Bit3.text = it.bitElectricName
                }
            }
        }
    }

    /**
     * Sends each status entry to the binder for its zigBeePort. A null bean or list binds nothing,
     * ports outside 1 to 6 are skipped, and when two entries share a port the later one wins. Runs
     * at load and after every matching ElectricBean event.
     */
    private fun refreshNodes() {
        electricBean?.electricStatusBeanList?.forEach {
            when (it.zigBeePort) {
                1-> {
                    bindNode1(it)
                }
                2-> {
                    bindNode2(it)
                }
                3-> {
                    bindNode3(it)
                }
                4-> {
                    bindNode4(it)
                }
                5-> {
                    bindNode5(it)
                }
                6-> {
                    bindNode6(it)
                }
            }
        }
    }
    @SuppressLint("MissingPermission")
    private fun startBleScan() {
        // The loading indicator stays up until the timer callback calls hideLoading.
        showLoading(getString(R.string.search_bluetooth))
        // Clearing first keeps devices seen in an earlier scan out of this search.
        deviceMap.clear()
        // A null filter list scans every advertiser, and low latency mode gets results fastest
        // within the short window; scanCallback narrows the results by name.
        BluetoothAdapter.getDefaultAdapter().bluetoothLeScanner.startScan(null, ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build(), scanCallback)
        //设置4s的蓝牙扫描时间
        val disposable = Observable.timer(4, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe {
            // Scanning stops before the results are read, so the map is no longer being written
            // while it is copied.
            stopBleScan()
            // mutableMapOf keeps insertion order, so the list is in the order devices were first
            // seen.
            val devices = ArrayList(deviceMap.values)
            scanResults.clear()
            scanResults.addAll(devices)

            bluetoothDevice = null
            for(item in scanResults) {
                val device = item.device
                // Names here are never null, because scanCallback only stores devices with a
                // non-null name starting with "SL70".
                if (device.name.contains("SL70")) {
                    // The first device whose name also contains this bean's electricId is taken;
                    // for example, with electricId "A1", a device named "SL70-A1" would match.
                    // Throws if electricBean is null.
                    if (device.name.contains(electricBean!!.electricId)) {
                        bluetoothDevice = device
                        break
                    }
                }
            }
            if (bluetoothDevice == null) {
                showConnectFailedDialog()
            } else {
                // A match opens the network setup screen, passing the found BluetoothDevice along
                // with the family, room, device name and type.
                val intent = Intent(this, WifiSwitchSetNetworkActivity::class.java)
                intent.putExtra("account_family_bean", accountFamilyBean)
                intent.putExtra("room_bean", roomBean)
                intent.putExtra("electric_name", electricBean?.electricName)
                intent.putExtra("electric_type", electricBean?.electricType)
                intent.putExtra("BluetoothDevice", bluetoothDevice)
                intent.putExtra("airConditionControllerConnectNetwork", 2)
                startActivity(intent)
            }
            hideLoading()
        }

        // Cancelled by compositeDisposable.clear in onDestroy, so leaving within four seconds
        // stops the callback from running.
        compositeDisposable.add(disposable)
    }

    private val scanCallback: ScanCallback = object : ScanCallback() {
        // Skips devices with no advertised name, and keeps only those whose name starts with
        // "SL70", keyed by address.
        override fun onScanResult(callbackType: Int, result: ScanResult) {
            super.onScanResult(callbackType, result)
            if (result.getDevice().getName() != null) {
                if (result.getDevice().getName().startsWith("SL70")) {
                    deviceMap[result.getDevice().getAddress()] = result
                }
            }
        }
    }

    /**
     * The null-checked calls make this a no-op when there is no adapter or scanner, which matters
     * because onDestroy calls it even when no scan was started.
     */
    @SuppressLint("MissingPermission")
    private fun stopBleScan() {
        BluetoothAdapter.getDefaultAdapter()?.bluetoothLeScanner?.stopScan(scanCallback)
    }


    /*--------------------------------------------------Presenter--------------------------------------------------*/
    override fun wifiCommandSuccess(cmd: String, port: Int, interfaceSwitch: String, result: String) {
    }

    /**
     * Undoes the highlight that sendCommand put on the button: the same up, down and stop mapping
     * to Bit1, Bit2 and Bit3 for each port, now back to the idle background. Only "updown"
     * commands are handled, so the "switchstatus" request, sent with port 0, matches no branch.
     */
    override fun wifiCommandFinish(cmd: String, port: Int, interfaceSwitch: String) {
        if(cmd == "updown") {
            when (port) {
                1 -> {
                    when (interfaceSwitch) {
                        "up" -> {
                            binding.btnNode1Bit1.setBackgroundResource(R.drawable.bg_f3f5f7_corners_8)
                        }
                        "down" -> {
                            binding.btnNode1Bit2.setBackgroundResource(R.drawable.bg_f3f5f7_corners_8)
                        }
                        "stop" -> {
                            binding.btnNode1Bit3.setBackgroundResource(R.drawable.bg_f3f5f7_corners_8)
                        }
                    }
                }
                2 -> {
                    when (interfaceSwitch) {
                        "up" -> {
                            binding.btnNode2Bit1.setBackgroundResource(R.drawable.bg_f3f5f7_corners_8)
                        }
                        "down" -> {
                            binding.btnNode2Bit2.setBackgroundResource(R.drawable.bg_f3f5f7_corners_8)
                        }
                        "stop" -> {
                            binding.btnNode2Bit3.setBackgroundResource(R.drawable.bg_f3f5f7_corners_8)
                        }
                    }
                }
                3 -> {
                    when (interfaceSwitch) {
                        "up" -> {
                            binding.btnNode3Bit1.setBackgroundResource(R.drawable.bg_f3f5f7_corners_8)
                        }
                        "down" -> {
                            binding.btnNode3Bit2.setBackgroundResource(R.drawable.bg_f3f5f7_corners_8)
                        }
                        "stop" -> {
                            binding.btnNode3Bit3.setBackgroundResource(R.drawable.bg_f3f5f7_corners_8)
                        }
                    }
                }
                4 -> {
                    when (interfaceSwitch) {
                        "up" -> {
                            binding.btnNode4Bit1.setBackgroundResource(R.drawable.bg_f3f5f7_corners_8)
                        }
                        "down" -> {
                            binding.btnNode4Bit2.setBackgroundResource(R.drawable.bg_f3f5f7_corners_8)
                        }
                        "stop" -> {
                            binding.btnNode4Bit3.setBackgroundResource(R.drawable.bg_f3f5f7_corners_8)
                        }
                    }
                }
                5 -> {
                    when (interfaceSwitch) {
                        "up" -> {
                            binding.btnNode5Bit1.setBackgroundResource(R.drawable.bg_f3f5f7_corners_8)
                        }
                        "down" -> {
                            binding.btnNode5Bit2.setBackgroundResource(R.drawable.bg_f3f5f7_corners_8)
                        }
                        "stop" -> {
                            binding.btnNode5Bit3.setBackgroundResource(R.drawable.bg_f3f5f7_corners_8)
                        }
                    }
                }
                6 -> {
                    when (interfaceSwitch) {
                        "up" -> {
                            binding.btnNode6Bit1.setBackgroundResource(R.drawable.bg_f3f5f7_corners_8)
                        }
                        "down" -> {
                            binding.btnNode6Bit2.setBackgroundResource(R.drawable.bg_f3f5f7_corners_8)
                        }
                        "stop" -> {
                            binding.btnNode6Bit3.setBackgroundResource(R.drawable.bg_f3f5f7_corners_8)
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows the presenter's failure message as a short toast.
     */
    override fun wifiCommandFail(info: String) {
        showToastShort(info)
    }

    /*--------------------------------------------------点击事件--------------------------------------------------*/
    fun initNode1Bit1Click() {
        // Channel 1 buttons send port 1; Bit1 sends "up", Bit2 "down" and Bit3 "stop". Every
        // channel below follows the same pattern with its own port number.
        binding.btnNode1Bit1.setOnClickListener {
            // 点击按钮时立即设置背景颜色
            sendCommand("updown", 1, "up")
        }
    }

    fun initNode1Bit2Click() {
        binding.btnNode1Bit2.setOnClickListener {
            // 点击按钮时立即设置背景颜色
            sendCommand("updown", 1, "down")
        }
    }

    fun initNode1Bit3Click() {
        binding.btnNode1Bit3.setOnClickListener {
            // 点击按钮时立即设置背景颜色
            sendCommand("updown", 1, "stop")
        }
    }

    /**
     * Channel 2 buttons send port 2.
     */
    fun initNode2Bit1Click() {
        binding.btnNode2Bit1.setOnClickListener {
            // 点击按钮时立即设置背景颜色
            sendCommand("updown", 2, "up")
        }
    }

    fun initNode2Bit2Click() {
        binding.btnNode2Bit2.setOnClickListener {
            // 点击按钮时立即设置背景颜色
            sendCommand("updown", 2, "down")
        }
    }

    fun initNode2Bit3Click() {
        binding.btnNode2Bit3.setOnClickListener {
            // 点击按钮时立即设置背景颜色
            sendCommand("updown", 2, "stop")
        }
    }

    /**
     * Channel 3 buttons send port 3.
     */
    fun initNode3Bit1Click() {
        binding.btnNode3Bit1.setOnClickListener {
            // 点击按钮时立即设置背景颜色
            sendCommand("updown", 3, "up")
        }
    }

    fun initNode3Bit2Click() {
        binding.btnNode3Bit2.setOnClickListener {
            // 点击按钮时立即设置背景颜色
            sendCommand("updown", 3, "down")
        }
    }

    fun initNode3Bit3Click() {
        binding.btnNode3Bit3.setOnClickListener {
            // 点击按钮时立即设置背景颜色
            sendCommand("updown", 3, "stop")
        }
    }

    /**
     * Channel 4 buttons send port 4.
     */
    fun initNode4Bit1Click() {
        binding.btnNode4Bit1.setOnClickListener {
            // 点击按钮时立即设置背景颜色
            sendCommand("updown", 4, "up")
        }
    }

    fun initNode4Bit2Click() {
        binding.btnNode4Bit2.setOnClickListener {
            // 点击按钮时立即设置背景颜色
            sendCommand("updown", 4, "down")
        }
    }

    fun initNode4Bit3Click() {
        binding.btnNode4Bit3.setOnClickListener {
            // 点击按钮时立即设置背景颜色
            sendCommand("updown", 4, "stop")
        }
    }

    /**
     * Channel 5 buttons send port 5.
     */
    fun initNode5Bit1Click() {
        binding.btnNode5Bit1.setOnClickListener {
            // 点击按钮时立即设置背景颜色
            sendCommand("updown", 5, "up")
        }
    }

    fun initNode5Bit2Click() {
        binding.btnNode5Bit2.setOnClickListener {
            // 点击按钮时立即设置背景颜色
            sendCommand("updown", 5, "down")
        }
    }

    fun initNode5Bit3Click() {
        binding.btnNode5Bit3.setOnClickListener {
            // 点击按钮时立即设置背景颜色
            sendCommand("updown", 5, "stop")
        }
    }

    /**
     * Channel 6 buttons send port 6.
     */
    fun initNode6Bit1Click() {
        binding.btnNode6Bit1.setOnClickListener {
            // 点击按钮时立即设置背景颜色
            sendCommand("updown", 6, "up")
        }
    }

    fun initNode6Bit2Click() {
        binding.btnNode6Bit2.setOnClickListener {
            // 点击按钮时立即设置背景颜色
            sendCommand("updown", 6, "down")
        }
    }

    fun initNode6Bit3Click() {
        binding.btnNode6Bit3.setOnClickListener {
            // 点击按钮时立即设置背景颜色
            sendCommand("updown", 6, "stop")
        }
    }

    /*--------------------------------------------------MQTT--------------------------------------------------*/
    private fun connectMqtt() {
        // The client ID is the phone number stored by MySpUtils, and the activity is registered as
        // callback, so messageArrived and connectionLost land in this class.
        mqttClient = MqttAndroidClient(this, MQTT_SERVER_URL, MySpUtils.getPhoneNumber()).apply { setCallback(this@WifiCareBedActivity) }

        val options = MqttConnectOptions().apply {
            // 设置基础参数
            userName = NetHelper.MQTT_USERNAME
            password = NetHelper.MQTT_PASSWORD.toCharArray()
        }

        try {
            // Connecting is asynchronous; the topic is subscribed only after onSuccess, because a
            // subscribe before the connection exists would fail.
            mqttClient?.connect(options, null, object : IMqttActionListener {
                override fun onSuccess(asyncActionToken: IMqttToken?) {
                    subscribeTopic()
                    LogUtils.e("mqtt", "连接成功")
                }

                // A failed connection is only logged and nothing retries, so the screen runs
                // without live messages until it is reopened.
                override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                    LogUtils.e("mqtt", "连接失败" + exception?.message)
                }
            })
        } catch (e: MqttException) {
            e.printStackTrace()
        }
    }

    private fun subscribeTopic() {
        try {
            // The connect callback can arrive after the user has left; returning here avoids
            // subscribing on a closing screen.
            if (isFinishing) return
            // Topic format is family ID, device ID and "WifiSofa" joined by hyphens, for example
            // "12-A1-WifiSofa". QoS 2 asks the broker for exactly-once delivery. Throws if either
            // bean is null.
            mqttClient?.subscribe("${accountFamilyBean!!.appFamilyId}-${electricBean!!.electricId}-WifiSofa", 2, null, object : IMqttActionListener {
                    override fun onSuccess(asyncActionToken: IMqttToken?) {
                        LogUtils.e("mqtt", "订阅成功")
                        // Once subscribed, a "switchstatus" command with port 0 and an empty
                        // switch value asks for the device's current state, which is expected back
                        // on the subscribed topic.
                        presenter.wifiCommand(accountFamilyBean?.appFamilyId?:0, electricBean?.appElectricId?:0, "switchstatus", 0, "")
                    }

                    override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                        LogUtils.e("mqtt", "订阅失败")
                    }
                })
        } catch (e: MqttException) {
            e.printStackTrace()
        }
    }

    // 实现回调方法
    override fun connectionLost(cause: Throwable?) {

    }

    override fun messageArrived(topic: String?, message: MqttMessage) {
        // The payload bytes become a hex string because AirConditionControllerAesUtil.decrypt
        // takes hex text.
        val hexString = ConvertUtils.bytes2HexString(message.payload)
        val result = AirConditionControllerAesUtil.decrypt(hexString)
        // Splitting on "}" and dropping trailing empty pieces leaves the text before the first
        // closing brace in list[0].
        val list = result.split("\\}".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

        // 解析JSON数据
        try {
            // 取第一个完整的JSON对象
            val jsonString = result.substring(0, list[0].length + 1)
            val jsonObject = JSONObject(jsonString)
            LogUtils.e("mqtt结果", jsonObject)
            jsonObject.optString("endPoint")
            jsonObject.optString("cmd")
            jsonObject.optInt("status")
            val state1 = jsonObject.optString("state1") // 一路状态
            val state2 = jsonObject.optString("state2") // 二路状态
            val state3 = jsonObject.optString("state3") // 三路状态
            val state4 = jsonObject.optString("state4") // 四路状态
            val state5 = jsonObject.optString("state5") // 五路状态
        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }
    }

    override fun deliveryComplete(token: IMqttDeliveryToken?) {
    }


    /*--------------------------------------------------Override--------------------------------------------------*/
    override fun setLayoutView(): View {
        // Must run before any other binding access, since binding is lateinit.
        binding = ActivityWifiCareBedBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initStatusBar() {
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.color_f3f5f7)
            .statusBarDarkFont(true)
            .init()
    }

    override fun initData() {
        // The keys here must match the ones used by the launching screen and by initSettingsClick.
        accountFamilyBean = intent.getParcelableExtra("account_family_bean")
        roomBean = intent.getParcelableExtra("room_bean")
        electricBean = intent.getParcelableExtra("electric_bean")
    }

    override fun initToolBar() {
        // Posts the current bean before closing, the same as the back key in onKeyDown.
        binding.title.toolbar.setNavigationOnClickListener {
            EventBus.getDefault().post(electricBean)
            finish()
        }
        binding.title.toolbarTitle.text = electricBean?.electricName
    }

    /**
     * Registers for the delete and ElectricBean events; they are unregistered in onDestroy.
     */
    override fun initView() {
        //注册EventBus
        EventBus.getDefault().register(this)
        // The lateinit collections and disposable are created here, so initView must run before
        // startBleScan or onDestroy use them.
        compositeDisposable = CompositeDisposable()
        deviceMap = mutableMapOf()
        scanResults = arrayListOf()
    }

    /**
     * Wires the settings button and all eighteen channel buttons, six channels with three buttons
     * each.
     */
    override fun initListener() {
        //设置
        initSettingsClick()
        initNode1Bit1Click()
        initNode1Bit2Click()
        initNode1Bit3Click()
        initNode2Bit1Click()
        initNode2Bit2Click()
        initNode2Bit3Click()
        initNode3Bit1Click()
        initNode3Bit2Click()
        initNode3Bit3Click()
        initNode4Bit1Click()
        initNode4Bit2Click()
        initNode4Bit3Click()
        initNode5Bit1Click()
        initNode5Bit2Click()
        initNode5Bit3Click()
        initNode6Bit1Click()
        initNode6Bit2Click()
        initNode6Bit3Click()
    }

    /**
     * Order: the offline popup first, then the views are bound from the intent bean, then MQTT
     * connects.
     */
    override fun loadData() {
        //显示是否离线
        showOfflineDialog()

        refreshNodes()
        connectMqtt()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key posts the current bean and closes the screen. Returning false keeps the
        // default back handling from running, since finish has already been called.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EventBus.getDefault().post(electricBean)
            finish()
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Handles any posted ElectricBean, including the one this screen posts on exit while still
     * registered. A matching appElectricId replaces the stored bean, updates the title and rebinds
     * the channels. Throws if no bean was set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun modifyElectricName(electricBean: ElectricBean) {
        if (this.electricBean!!.appElectricId == electricBean.appElectricId) {
            this.electricBean = electricBean
            binding.title.toolbarTitle.text = electricBean.electricName
            refreshNodes()
        }
    }

    /**
     * Highlights the pressed button with the active background, then sends the command through the
     * presenter. For example, ("updown", 3, "down") highlights btnNode3Bit2 and calls
     * wifiCommand(familyId, appElectricId, "updown", 3, "down"). Commands other than "updown" go
     * out without any highlight, and missing IDs are sent as 0.
     */
    fun sendCommand(cmd: String, port: Int, interfaceSwitch: String) {
        if(cmd == "updown") {
            when (port) {
                1 -> {
                    when (interfaceSwitch) {
                        "up" -> {
                            binding.btnNode1Bit1.setBackgroundResource(R.drawable.bg_deecfb_corners_8)
                        }

                        "down" -> {
                            binding.btnNode1Bit2.setBackgroundResource(R.drawable.bg_deecfb_corners_8)
                        }

                        "stop" -> {
                            binding.btnNode1Bit3.setBackgroundResource(R.drawable.bg_deecfb_corners_8)
                        }
                    }
                }

                2 -> {
                    when (interfaceSwitch) {
                        "up" -> {
                            binding.btnNode2Bit1.setBackgroundResource(R.drawable.bg_deecfb_corners_8)
                        }

                        "down" -> {
                            binding.btnNode2Bit2.setBackgroundResource(R.drawable.bg_deecfb_corners_8)
                        }

                        "stop" -> {
                            binding.btnNode2Bit3.setBackgroundResource(R.drawable.bg_deecfb_corners_8)
                        }
                    }
                }

                3 -> {
                    when (interfaceSwitch) {
                        "up" -> {
                            binding.btnNode3Bit1.setBackgroundResource(R.drawable.bg_deecfb_corners_8)
                        }

                        "down" -> {
                            binding.btnNode3Bit2.setBackgroundResource(R.drawable.bg_deecfb_corners_8)
                        }

                        "stop" -> {
                            binding.btnNode3Bit3.setBackgroundResource(R.drawable.bg_deecfb_corners_8)
                        }
                    }
                }

                4 -> {
                    when (interfaceSwitch) {
                        "up" -> {
                            binding.btnNode4Bit1.setBackgroundResource(R.drawable.bg_deecfb_corners_8)
                        }

                        "down" -> {
                            binding.btnNode4Bit2.setBackgroundResource(R.drawable.bg_deecfb_corners_8)
                        }

                        "stop" -> {
                            binding.btnNode4Bit3.setBackgroundResource(R.drawable.bg_deecfb_corners_8)
                        }
                    }
                }

                5 -> {
                    when (interfaceSwitch) {
                        "up" -> {
                            binding.btnNode5Bit1.setBackgroundResource(R.drawable.bg_deecfb_corners_8)
                        }

                        "down" -> {
                            binding.btnNode5Bit2.setBackgroundResource(R.drawable.bg_deecfb_corners_8)
                        }

                        "stop" -> {
                            binding.btnNode5Bit3.setBackgroundResource(R.drawable.bg_deecfb_corners_8)
                        }
                    }
                }

                6 -> {
                    when (interfaceSwitch) {
                        "up" -> {
                            binding.btnNode6Bit1.setBackgroundResource(R.drawable.bg_deecfb_corners_8)
                        }

                        "down" -> {
                            binding.btnNode6Bit2.setBackgroundResource(R.drawable.bg_deecfb_corners_8)
                        }

                        "stop" -> {
                            binding.btnNode6Bit3.setBackgroundResource(R.drawable.bg_deecfb_corners_8)
                        }
                    }
                }
            }
        }
        // The highlight stays on until the presenter calls wifiCommandFinish for the same port and
        // direction.
        presenter.wifiCommand(accountFamilyBean?.appFamilyId?:0, electricBean?.appElectricId?:0, cmd, port, interfaceSwitch)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops any scan still running so scanCallback is not left registered with the system
        // scanner.
        stopBleScan()
        EventBus.getDefault().unregister(this)
        // Cancels a pending scan timer so its callback cannot open dialogs or screens after
        // destroy.
        compositeDisposable.clear()
        // 在Activity销毁时断开连接
        mqttClient?.disconnect()
        // Disconnects first, then releases the client's Android resources.
        mqttClient?.unregisterResources()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            // Back from location settings: checks GPS again, which either moves on to Bluetooth or
            // shows the dialog once more.
            REQUEST_LOCATION_SETTINGS -> {
                checkGpsEnabled()
            }
            // Back from the app details page: the whole permission check runs again, whatever the
            // result code.
            REQUEST_APP_DETAILS -> {
                checkPermissions()
            }
            REQUEST_BLUETOOTH_ENABLE -> {
                // The user declined to turn Bluetooth on, so the chain ends with a toast; any
                // other result starts the scan.
                if (resultCode == RESULT_CANCELED) {
                    showToastShort(getString(R.string.failed_to_open_bluetooth))
                    return
                }
                startBleScan()
            }
        }
    }
}
