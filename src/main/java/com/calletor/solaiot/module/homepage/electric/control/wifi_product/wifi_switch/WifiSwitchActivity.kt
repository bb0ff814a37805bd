/*
 * Controls a Wi-Fi multi-way light switch. It draws one, two or three lamp panels from the
 * device's status list, sends on/off commands through the presenter, and keeps the panels in step
 * with both command replies and MQTT messages on a per-device topic. loadData starts the flow: it
 * may show an offline dialog, draws the lamps, then connects to MQTT, which subscribes and asks
 * for the current switch status. When the device is offline, a repair path runs permissions, then
 * location service, then Bluetooth, then a four-second BLE scan, and hands the first matching
 * device to the network setup screen. The status list inside electricBean is the shared state that
 * every command path writes and updateLampLayout reads.
 */
package com.calletor.solaiot.module.homepage.electric.control.wifi_product.wifi_switch

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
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
import com.calletor.solaiot.bean.room.RoomBean
import com.calletor.solaiot.databinding.ActivityWifiSwitchBinding
import com.calletor.solaiot.dialog.base.AirConditionControllerOffLineDialog
import com.calletor.solaiot.dialog.base.CommonDialog
import com.calletor.solaiot.dialog.base.PermissionDescriptionDialog
import com.calletor.solaiot.event.electric.DeleteElectricCommonEvent
import com.calletor.solaiot.module.homepage.electric.add.wifi_switch.WifiSwitchSetNetworkActivity
import com.calletor.solaiot.module.homepage.electric.set.wifi_switch.WifiSwitchSetActivity
import com.calletor.solaiot.net.NetHelper
import com.calletor.solaiot.utils.AirConditionControllerAesUtil
import com.calletor.solaiot.utils.MySpUtils
import com.calletor.solaiot.widget.MultipleStatusView
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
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

class WifiSwitchActivity : BaseMvpActivity<WifiSwitchContract.View, WifiSwitchContract.Presenter>(),
    WifiSwitchContract.View, MqttCallback {
    /**
     * Created in setLayoutView; every view access below goes through it.
     */
    private lateinit var binding: ActivityWifiSwitchBinding

    /**
     * These three are read from the launching Intent in initData. The click handlers,
     * subscribeTopic and the EventBus handlers dereference them with !!, so they must be non-null
     * by the time those run.
     */
    var accountFamilyBean: AccountFamilyBean? = null
    var roomBean: RoomBean? = null
    var electricBean: ElectricBean? = null

    /**
     * Number of visible lamps, recounted from hideFlag on each updateLampLayout call; it selects
     * which layout is shown.
     */
    private var lampCount: Int = 0

    /** 权限说明对话框 */
    private var permissionDialog: PermissionDescriptionDialog? = null

    /** 蓝牙扫描持续时间 */
    private val scanDurationSeconds = 4

    /**
     * Scan results keyed by MAC address, so repeated advertisements from one device keep only the
     * latest result. mutableMapOf keeps insertion order, which decides which match is found first.
     */
    private lateinit var deviceMap: MutableMap<String, ScanResult>
    /**
     * Snapshot of the deviceMap values taken when the scan timer fires, then searched in order.
     */
    private lateinit var scanResultList: MutableList<ScanResult>

    /**
     * The matched device from the last scan, or null when none matched; it is passed as an extra
     * to the setup screen.
     */
    private var bluetoothDevice: BluetoothDevice? = null

    /**
     * Holds the scan-stop timer so that onDestroy can cancel it before it fires on a destroyed
     * activity.
     */
    private lateinit var compositeDisposable: CompositeDisposable

    /**
     * Distinct request codes let onActivityResult tell which system screen returned.
     */
    private val locationRequestCode = 0x10
    private val appSettingsRequestCode = 0x20
    private val bluetoothRequestCode = 0x30

    /**
     * Created in connectMqtt and null until loadData runs, hence the ?. calls in onDestroy.
     */
    private var mqttClient: MqttAndroidClient? = null

    private val serverUrl = NetHelper.MQTT_SERVER_URI

    /**
     * Shows the offline dialog only when isFailed is 1. Its repair button starts the permissions,
     * location, Bluetooth and scan chain that ends in the network setup screen.
     */
    private fun showOfflineDialog() {
        if (electricBean!!.isFailed == "1".toInt()) {
            AirConditionControllerOffLineDialog(
                this@WifiSwitchActivity,
                R.drawable.ic_wifi_smart_switch,
                electricBean!!.electricName
            ).apply {
                setOnRepairListener {
                    // 配网前先检查扫描蓝牙设备所需的权限
                    checkScanPermissions()
                }
            }.let {
                XPopup.Builder(this@WifiSwitchActivity).apply {
                    asCustom(it).show()
                }
            }
        }
    }

    /**
     * 检查位置服务是否启用
     */
    private fun checkLocationEnabled() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            // 检查位置服务是否启用
            val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // On API 29 and above, a disabled GPS provider blocks the scan flow. The dialog either
            // finishes the activity or opens location settings, and the return from there
            // re-enters this method through onActivityResult.
            if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                CommonDialog(this@WifiSwitchActivity).apply {
                    setTitle(getString(R.string.reminder))
                    setContent(getString(R.string.network_need_gps_jurisdiction))
                    setConfirmStr(getString(R.string.set_up))
                    // Cancelling leaves the whole screen, not just the dialog.
                    setCancelListener {
                        finish()
                    }
                    setConfirmListener {
                        // 打开定位设置页面，用户决定是否打开
                        startActivityForResult(
                            Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                            locationRequestCode
                        )
                    }
                }.let {
                    XPopup.Builder(this@WifiSwitchActivity).apply {
                        asCustom(it).show()
                    }
                }
            } else {
                checkBluetoothEnabled()
            }
        } else {
            // Android 9 及以下直接检查蓝牙
            checkBluetoothEnabled()
        }
    }

    /**
     * 检查蓝牙（本机是否有蓝牙，若有则检查是否开启，若未开启则启动蓝牙请求服务，用户决定是否启动）
     */
    private fun checkBluetoothEnabled() {
        // 获取蓝牙适配器
        val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        // With no adapter the flow stops with a toast and nothing is retried.
        if (bluetoothAdapter == null) {
            showToastShort(getString(R.string.this_device_does_not_support_bluetooth_function))
            return
        }
        // 检查蓝牙是否开启
        if (!bluetoothAdapter.isEnabled) {
            // 请求开启蓝牙，用户决定是否开启
            startActivityForResult(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), bluetoothRequestCode)
        } else {
            // Reached directly when Bluetooth is already on. Otherwise onActivityResult starts the
            // scan once the user accepts.
            startBleScan()
        }
    }

    /**
     * 检查所需权限
     */
    private fun checkScanPermissions() {
        // 判断运行的是Android几
        val permissions = ArrayList<String>()
        // Fine location is always requested; API 31 and above also need the runtime Bluetooth scan
        // and connect permissions. For example, on API 30 the list has one entry and on API 33 it
        // has three.
        permissions.add(Permission.ACCESS_FINE_LOCATION)
        if(Build.VERSION.SDK_INT >= 31) {
            permissions.add(Permission.BLUETOOTH_SCAN)
            permissions.add(Permission.BLUETOOTH_CONNECT)
        }

        // Both branches end in requestScanPermissions. The explanation dialog is only an overlay
        // shown while the system prompt is up, and the request callbacks dismiss it.
        if (!XXPermissions.isGranted(this@WifiSwitchActivity, permissions)) {
            permissionDialog = PermissionDescriptionDialog(this)
            permissionDialog!!.apply {
                setContent(
                    getString(R.string.permission_description_1)
                )
            }
            XPopup.Builder(this@WifiSwitchActivity).apply {
                isDestroyOnDismiss(true)
                isCenterHorizontal(true)
                offsetY(150)
                asCustom(permissionDialog).show()
            }
            requestScanPermissions()
        } else {
            requestScanPermissions()
        }
    }

    /**
     * 获取权限
     */
    private fun requestScanPermissions() {
        // 判断运行的是Android几
        val permissions = ArrayList<String>()
        // Builds the same list as checkScanPermissions; the two must stay in sync or the granted
        // check and the request would disagree.
        permissions.add(Permission.ACCESS_FINE_LOCATION)
        if(Build.VERSION.SDK_INT >= 31) {
            permissions.add(Permission.BLUETOOTH_SCAN)
            permissions.add(Permission.BLUETOOTH_CONNECT)
        }
        XXPermissions.with(this@WifiSwitchActivity)
            .permission(permissions)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    // all is true only when every requested permission was granted; a partial
                    // grant stops the flow with a toast.
                    if (all) {
                        checkLocationEnabled()
                    } else {
                        showToastShort(getString(R.string.some_permissions_not_granted))
                    }
                    // 销毁弹窗
                    permissionDialog?.dismiss()
                }

                // Any denial offers the app details screen. On return, onActivityResult calls
                // checkScanPermissions, so the whole check runs again.
                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    CommonDialog(this@WifiSwitchActivity).apply {
                        setTitle(getString(R.string.reminder))
                        setContent(getString(R.string.network_need_position_jurisdiction))
                        setConfirmStr(getString(R.string.set_up))
                        setCancelListener {
                            finish()
                        }
                        setConfirmListener {
                            val intent = Intent()
                            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                            intent.data = Uri.parse("package:$packageName")
                            startActivityForResult(intent, appSettingsRequestCode) // 打开应用信息界面
                        }
                    }.let {
                        XPopup.Builder(this@WifiSwitchActivity).apply {
                            asCustom(it).show()
                        }
                    }
                    // 销毁弹窗
                    permissionDialog?.dismiss()
                }

            })
    }

    /**
     * Recounts visible lamps from hideFlag, shows the one matching layout and fills it; every
     * status change path ends here. Example: hideFlag values 1, 1, 0 give lampCount 2, so only the
     * two-way layout is visible and updateTwoWayLamps reads list indices 0 and 1.
     */
    private fun updateLampLayout() {
        lampCount = 0
        electricBean?.electricStatusBeanList?.forEach {
            if (it.hideFlag == 1) {
                lampCount++
            }
        }
        // 按灯的路数切换显示的布局
        binding.apply {
            layoutOneWayLamp.visibility = if (lampCount == 1) View.VISIBLE else View.GONE
            layoutTwoWayLamp.visibility = if (lampCount == 2) View.VISIBLE else View.GONE
            layoutThreeWayLamp.visibility = if (lampCount == 3) View.VISIBLE else View.GONE
        }
        // A count of 0 or above 3 hides all three layouts and fills none.
        when (lampCount) {
            1 -> updateOneWayLamp()
            2 -> updateTwoWayLamps()
            3 -> updateThreeWayLamps()
        }
    }

    /**
     * Shown when the scan found no matching device. Retry restarts from the permission check
     * rather than scanning directly, so a permission or service turned off in the meantime is
     * checked again.
     */
    private fun showConnectFailedDialog() {
        CommonDialog(this@WifiSwitchActivity).apply {
            setTitle(getString(R.string.failed_to_connect_to_device))
            setContent(getString(R.string.connect_the_phone_when_it_is_close_to_the_device))
            setConfirmStr(getString(R.string.retry))
            setConfirmListener {
                // 配网前先检查扫描蓝牙设备所需的权限
                checkScanPermissions()
            }
        }.let {
            XPopup.Builder(this@WifiSwitchActivity).apply {
                asCustom(it).show()
            }
        }
    }

    private fun initSettingsClick() {
        // throttleFirst lets only the first click in each one-second window through, so quick
        // repeated taps do not open the settings screen more than once.
        RxView.clicks(binding.title.toolbarSubtitle)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                Intent(this@WifiSwitchActivity, WifiSwitchSetActivity::class.java).let {
                    it.putExtra("account_family_bean", accountFamilyBean)
                    it.putExtra("room_bean", roomBean)
                    it.putExtra("electric_bean", electricBean)
                    startActivity(it)
                }
            }
    }

    /**
     * Entered only after permissions, location service and Bluetooth have been checked.
     */
    @SuppressLint("MissingPermission")
    private fun startBleScan() {
        // 显示加载弹窗
        showLoading(getString(R.string.search_bluetooth))
        // 先清空设备map
        deviceMap.clear()
        // 扫描模式
        val scanSettings = ScanSettings.Builder()
            .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
            .build()
        // Both routes into this method pass through checkBluetoothEnabled, which already found the
        // default adapter non-null.
        val mBluetoothLeScanner = BluetoothAdapter.getDefaultAdapter().bluetoothLeScanner
        // The scan uses no filters, so every advertiser reaches scanCallback, which does its own
        // name filtering. The timer below ends the scan after scanDurationSeconds and then decides
        // the outcome on the main thread.
        mBluetoothLeScanner.run {
            //开始扫描
            startScan(null, scanSettings, scanCallback)
            //延迟关闭扫描
            val canStopScan = Observable.timer(scanDurationSeconds.toLong(), TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    //关闭扫描
                    stopBleScan()

                    // 将设备MAP转成列表
                    scanResultList.clear()
                    // The copy is taken after stopping the scan, and the list is what gets
                    // searched.
                    scanResultList.addAll(deviceMap.values.toList())

                    // 查找第一个匹配的设备
                    bluetoothDevice = null
                    for (scanResult in scanResultList) {
                        val device = scanResult.device
                        // The name must contain both the prefix and this device's electricId; for
                        // example, with electricId "A1" a name "SL30-A1" matches and "SL30-B2" is
                        // skipped. Names in the map are never null because scanCallback drops null
                        // names.
                        if (device.name.contains("SL30") && device.name.contains(electricBean!!.electricId)) {
                            bluetoothDevice = device
                            break
                        }
                    }
                    // 如果没有搜到，弹出提示框
                    if (bluetoothDevice == null) {
                        showConnectFailedDialog()
                    } else {
                        Intent(this@WifiSwitchActivity, WifiSwitchSetNetworkActivity::class.java).let {
                            it.putExtra("account_family_bean", accountFamilyBean)
                            it.putExtra("room_bean", roomBean)
                            it.putExtra("electric_name", electricBean?.electricName)
                            it.putExtra("electric_type", electricBean?.electricType)
                            it.putExtra("BluetoothDevice", bluetoothDevice)
                            it.putExtra("airConditionControllerConnectNetwork", 2)
                            startActivity(it)
                        }
                    }
                    // 关闭加载弹窗
                    hideLoading()
                }
            // Added so that clear in onDestroy cancels a timer that has not fired yet.
            compositeDisposable.add(canStopScan)
        }
    }

    //扫描蓝牙回调
    private val scanCallback: ScanCallback = object : ScanCallback() {
        // Called for each advertisement received while the scan is active.
        override fun onScanResult(callbackType: Int, result: ScanResult) {
            super.onScanResult(callbackType, result)
            // Devices without an advertised name are ignored, which also keeps the name checks in
            // startBleScan from seeing null.
            if (result.device.name == null) {
                return
            }
            //只保留SL30开头的设备
            if (result.device.name.startsWith("SL30")) {
                val mac = result.device.address
                // A result for the same MAC overwrites the earlier one, so each device appears
                // once.
                deviceMap[mac] = result
            }
        }
    }

    /** 蓝牙停止扫描 */
    @SuppressLint("MissingPermission")
    private fun stopBleScan() {
        // The ?. chain makes this do nothing when there is no adapter or scanner. That matters
        // because onDestroy calls it even when no scan was started.
        BluetoothAdapter.getDefaultAdapter()?.bluetoothLeScanner?.stopScan(scanCallback)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun deleteElectricEvent(event: DeleteElectricCommonEvent) {
        // Closes this screen only when the deleted device is the one shown here.
        if (electricBean!!.appElectricId == event.electricBean.appElectricId) {
            finish()
        }
    }

    private fun connectMqtt() {
        val phoneNumber = MySpUtils.getPhoneNumber()
        // The phone number from MySpUtils serves as the MQTT client id. Each call creates a new
        // client and replaces the reference.
        mqttClient = MqttAndroidClient(this, serverUrl, phoneNumber)
        mqttClient?.setCallback(this)
        val options = MqttConnectOptions().apply {
            userName = NetHelper.MQTT_USERNAME
            password = NetHelper.MQTT_PASSWORD.toCharArray()
        }
        try {
            // The connection is asynchronous and subscribing happens only in onSuccess, so no
            // topic is subscribed until the broker accepts the login. A failure is only logged.
            mqttClient?.connect(options, null, object : IMqttActionListener {
                override fun onSuccess(asyncActionToken: IMqttToken?) {
                    subscribeTopic()
                    LogUtils.e("mqtt", "连接成功")
                }

                override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                    LogUtils.e("mqtt", "连接失败" + exception?.message)
                }
            })
        } catch (e: MqttException) {
            e.printStackTrace()
        }
    }

    private fun subscribeTopic() {
        // 订阅设备消息主题
        try {
            // Skips subscribing if the activity is already finishing, so a late connect callback
            // does not start work for a closed screen.
            if (!isFinishing && mqttClient != null) {
                // The topic is the family id, electric id and a fixed suffix joined by hyphens,
                // subscribed at QoS 2. For example, family 5 and electric id "A1" give
                // "5-A1-WifiMultilamp".
                mqttClient!!.subscribe(
                    "${accountFamilyBean!!.appFamilyId}-${electricBean!!.electricId}-WifiMultilamp",
                    2,
                    null,
                    object : IMqttActionListener {
                        override fun onSuccess(asyncActionToken: IMqttToken?) {
                            LogUtils.e("mqtt", "订阅成功")
                            // Once subscribed, this asks for the current switch state, and ?: 0
                            // sends id 0 instead of throwing when a bean is missing. The returned
                            // states are applied by the "switchstatus" branch of messageArrived,
                            // since wifiCommandSuccess has no branch for that command and only
                            // redraws.
                            presenter.wifiCommand(
                                accountFamilyBean?.appFamilyId ?: 0,
                                electricBean?.appElectricId ?: 0,
                                "switchstatus",
                                0,
                                ""
                            )
                        }

                        override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                            LogUtils.e("mqtt", "订阅失败")
                        }
                    }
                )
            }
        } catch (e: MqttException) {
            e.printStackTrace()
        }
    }

    /**
     * Sends switchoff for all lamps. The status list changes only when the reply or an MQTT
     * message arrives, not on tap.
     */
    fun bindFullCloseClick() {
        RxView.clicks(binding.layoutFullClose)
            .subscribe {
                presenter.wifiCommand(
                    accountFamilyBean!!.appFamilyId,
                    electricBean!!.appElectricId,
                    "switchoff",
                    0,
                    ""
                )
            }
    }

    /**
     * Same as bindFullCloseClick, with switchon.
     */
    fun bindFullOpenClick() {
        RxView.clicks(binding.layoutFullOpen)
            .subscribe {
                presenter.wifiCommand(
                    accountFamilyBean!!.appFamilyId,
                    electricBean!!.appElectricId,
                    "switchon",
                    0,
                    ""
                )
            }
    }

    /**
     * Called by updateLampLayout when lampCount is 1. A status of 1 selects the on images; any
     * other value selects the off images.
     */
    fun updateOneWayLamp() {
        electricBean?.electricStatusBeanList?.get(0)?.let {
            binding.apply {
                tvOneWayLampName.text = it.subElectricName
                bgOneWayLamp.setImageResource(if (it.status == 1) R.drawable.bg_one_lamp_on else R.drawable.bg_one_lamp_off)
                imageOneWayLampSpot.setImageResource(if (it.status == 1) R.drawable.ic_lamp_spot_on else R.drawable.ic_lamp_spot_off)
            }
        }
    }

    /**
     * Index 0 fills the left panel and index 1 the right. get throws if the list is shorter, so
     * lampCount must not exceed the list size.
     */
    fun updateTwoWayLamps() {
        electricBean?.electricStatusBeanList?.get(0)?.let {
            binding.apply {
                tvTwoWayLeftLampName.text = it.subElectricName
                bgTwoWayLeftLamp.setImageResource(if (it.status == 1) R.drawable.bg_two_lamp_left_on else R.drawable.bg_two_lamp_left_off)
                imageTwoWayLeftLampSpot.setImageResource(if (it.status == 1) R.drawable.ic_lamp_spot_on else R.drawable.ic_lamp_spot_off)
            }
        }
        electricBean?.electricStatusBeanList?.get(1)?.let {
            binding.apply {
                tvTwoWayRightLampName.text = it.subElectricName
                bgTwoWayRightLamp.setImageResource(if (it.status == 1) R.drawable.bg_two_lamp_right_on else R.drawable.bg_two_lamp_right_off)
                imageTwoWayRightLampSpot.setImageResource(if (it.status == 1) R.drawable.ic_lamp_spot_on else R.drawable.ic_lamp_spot_off)
            }
        }
    }

    /**
     * Indices 0, 1 and 2 fill the left, middle and right panels.
     */
    fun updateThreeWayLamps() {
        electricBean?.electricStatusBeanList?.get(0)?.let {
            binding.apply {
                tvThreeWayLeftLampName.text = it.subElectricName
                bgThreeWayLeftLamp.setImageResource(if (it.status == 1) R.drawable.bg_three_lamp_left_on else R.drawable.bg_three_lamp_left_off)
                imageThreeWayLeftLampSpot.setImageResource(if (it.status == 1) R.drawable.ic_lamp_spot_on else R.drawable.ic_lamp_spot_off)
            }
        }
        electricBean?.electricStatusBeanList?.get(1)?.let {
            binding.apply {
                tvThreeWayMidLampName.text = it.subElectricName
                bgThreeWayMidLamp.setImageResource(if (it.status == 1) R.drawable.bg_three_lamp_mid_on else R.drawable.bg_three_lamp_mid_off)
                imageThreeWayMidLampSpot.setImageResource(if (it.status == 1) R.drawable.ic_lamp_spot_on else R.drawable.ic_lamp_spot_off)
            }
        }
        electricBean?.electricStatusBeanList?.get(2)?.let {
            binding.apply {
                tvThreeWayRightLampName.text = it.subElectricName
                bgThreeWayRightLamp.setImageResource(if (it.status == 1) R.drawable.bg_three_lamp_right_on else R.drawable.bg_three_lamp_right_off)
                imageThreeWayRightLampSpot.setImageResource(if (it.status == 1) R.drawable.ic_lamp_spot_on else R.drawable.ic_lamp_spot_off)
            }
        }
    }

    /**
     * Toggles by sending the opposite of the current status: a lamp at status 1 sends "off", and
     * any other status sends "on". Switch numbers are 1-based while list indices are 0-based, so
     * switch 1 reads index 0.
     */
    fun bindOneWayLampClick() {
        RxView.clicks(binding.bgOneWayLamp)
            .subscribe {
                presenter.wifiCommand(
                    accountFamilyBean!!.appFamilyId,
                    electricBean!!.appElectricId,
                    "onoff",
                    1,
                    if (electricBean!!.electricStatusBeanList!![0].status == 1) "off" else "on"
                )
            }
    }

    /**
     * 二位左边灯泡
     */
    fun bindTwoWayLeftLampClick() {
        // Same switch number and index as the one-way lamp; only the view differs.
        RxView.clicks(binding.bgTwoWayLeftLamp)
            .subscribe {
                presenter.wifiCommand(
                    accountFamilyBean!!.appFamilyId,
                    electricBean!!.appElectricId,
                    "onoff",
                    1,
                    if (electricBean!!.electricStatusBeanList!![0].status == 1) "off" else "on"
                )
            }
    }

    fun bindTwoWayRightLampClick() {
        // Switch 2 maps to list index 1.
        RxView.clicks(binding.bgTwoWayRightLamp)
            .subscribe {
                presenter.wifiCommand(
                    accountFamilyBean!!.appFamilyId,
                    electricBean!!.appElectricId,
                    "onoff",
                    2,
                    if (electricBean!!.electricStatusBeanList!![1].status == 1) "off" else "on"
                )
            }
    }

    fun bindThreeWayLeftLampClick() {
        // The left lamp of the three-way layout uses switch 1 and index 0.
        RxView.clicks(binding.bgThreeWayLeftLamp)
            .subscribe {
                presenter.wifiCommand(
                    accountFamilyBean!!.appFamilyId,
                    electricBean!!.appElectricId,
                    "onoff",
                    1,
                    if (electricBean!!.electricStatusBeanList!![0].status == 1) "off" else "on"
                )
            }
    }

    fun bindThreeWayMidLampClick() {
        // The middle lamp uses switch 2 and index 1.
        RxView.clicks(binding.bgThreeWayMidLamp)
            .subscribe {
                presenter.wifiCommand(
                    accountFamilyBean!!.appFamilyId,
                    electricBean!!.appElectricId,
                    "onoff",
                    2,
                    if (electricBean!!.electricStatusBeanList!![1].status == 1) "off" else "on"
                )
            }
    }

    fun bindThreeWayRightLampClick() {
        // The right lamp uses switch 3 and index 2.
        RxView.clicks(binding.bgThreeWayRightLamp)
            .subscribe {
                presenter.wifiCommand(
                    accountFamilyBean!!.appFamilyId,
                    electricBean!!.appElectricId,
                    "onoff",
                    3,
                    if (electricBean!!.electricStatusBeanList!![2].status == 1) "off" else "on"
                )
            }
    }

    /**
     * The payload bytes are turned into a hex string and decrypted. The first JSON object is then
     * applied to the status list before a redraw.
     */
    override fun messageArrived(topic: String?, message: MqttMessage) {
        val string = AirConditionControllerAesUtil.decrypt(ConvertUtils.bytes2HexString(message.payload))
        // Splits on closing braces and drops trailing empty pieces; only the length of the first
        // piece is used below.
        val split = string.split("\\}".toRegex(), limit = 0).dropLastWhile { it.isEmpty() }.toTypedArray()
        try {
            // 只解析第一个完整的 JSON 对象
            val jsonString = string.substring(0, split[0].length + 1)
            JSONObject(jsonString).let { json ->
                LogUtils.e("mqtt结果", json)
                // Missing keys yield empty strings or 0, so for onoff a missing status turns the
                // endpoint off.
                val endPoint = json.optString("endPoint")
                val cmd = json.optString("cmd")
                val status = json.optInt("status")
                val state1 = json.optString("state1")
                val state2 = json.optString("state2")
                val state3 = json.optString("state3")
                when (cmd) {
                    // 开全部
                    "switchon" -> {
                        electricBean?.electricStatusBeanList?.forEach {
                            it.status = 1
                        }
                        updateLampLayout()
                    }
                    // 关全部
                    "switchoff" -> {
                        electricBean?.electricStatusBeanList?.forEach {
                            it.status = 0
                        }
                        updateLampLayout()
                    }
                    // 单控
                    "onoff" -> {
                        // EndPoint1 to EndPoint3 map to indices 0 to 2. Any other endpoint leaves
                        // the list unchanged but still redraws.
                        when (endPoint) {
                            "EndPoint1" -> {
                                electricBean?.electricStatusBeanList?.get(0)?.status = status
                            }

                            "EndPoint2" -> {
                                electricBean?.electricStatusBeanList?.get(1)?.status = status
                            }

                            "EndPoint3" -> {
                                electricBean?.electricStatusBeanList?.get(2)?.status = status
                            }
                        }
                        updateLampLayout()
                    }
                    "switchstatus" -> {
                        // A state string of "1" means on, and anything else, including a missing
                        // key, means off. If the list has fewer than three entries, get throws and
                        // the exception is caught below; entries already set stay changed and no
                        // redraw happens.
                        electricBean?.electricStatusBeanList?.get(0)?.status = if (state1 == "1") 1 else 0
                        electricBean?.electricStatusBeanList?.get(1)?.status = if (state2 == "1") 1 else 0
                        electricBean?.electricStatusBeanList?.get(2)?.status = if (state3 == "1") 1 else 0
                        updateLampLayout()
                    }
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }
    }

    /**
     * Left empty; a dropped connection is not reported or reconnected here.
     */
    override fun connectionLost(cause: Throwable?) {

    }

    override fun deliveryComplete(token: IMqttDeliveryToken?) {

    }

    /**
     * Presenter callback for a successful command. It applies the values that were sent and leaves
     * result unused, then redraws. Example: onoff with switchNum 2 and "on" sets index 1 to status
     * 1.
     */
    override fun wifiCommandSuccess(
        cmd: String,
        switchNum: Int,
        interfaceSwitch: String,
        result: String
    ) {
        when (cmd) {
            // 单控
            "onoff" -> {
                when (switchNum) {
                    1 -> {
                        electricBean?.electricStatusBeanList?.get(0)?.status = if (interfaceSwitch == "on") 1 else 0
                    }

                    2 -> {
                        electricBean?.electricStatusBeanList?.get(1)?.status = if (interfaceSwitch == "on") 1 else 0
                    }

                    3 -> {
                        electricBean?.electricStatusBeanList?.get(2)?.status = if (interfaceSwitch == "on") 1 else 0
                    }
                }
            }

            // 开全部
            "switchon" -> {
                electricBean?.electricStatusBeanList?.forEach {
                    it.status = 1
                }
            }
            // 关全部
            "switchoff" -> {
                electricBean?.electricStatusBeanList?.forEach {
                    it.status = 0
                }
            }
        }
        // Runs for every cmd, including "switchstatus", which matches no branch and so only
        // redraws.
        updateLampLayout()
    }

    /**
     * Nothing in the status list changes, so the panels keep showing the state from before the
     * tap.
     */
    override fun wifiCommandFail(info: String) {
        showToastShort(info)
    }

    override fun createPresenter(): WifiSwitchContract.Presenter {
        return WifiSwitchPresenter()
    }

    override fun createView(): WifiSwitchContract.View {
        return this
    }

    override fun initData() {
        // These keys must match the extras that the launching screen puts in the Intent.
        accountFamilyBean = intent.getParcelableExtra("account_family_bean")
        roomBean = intent.getParcelableExtra("room_bean")
        electricBean = intent.getParcelableExtra("electric_bean")
    }

    /**
     * Each bind call subscribes once per view; calling one twice would send two commands per tap.
     */
    override fun initListener() {
        initSettingsClick()

        // 绑定一路灯点击
        bindOneWayLampClick()
        //绑定两路左边灯泡点击
        bindTwoWayLeftLampClick()
        //绑定两路右边灯泡点击
        bindTwoWayRightLampClick()
        //绑定三路左边灯泡点击
        bindThreeWayLeftLampClick()
        //绑定三路中间灯泡点击
        bindThreeWayMidLampClick()
        //绑定三路右边灯泡点击
        bindThreeWayRightLampClick()
        //绑定全开
        bindFullOpenClick()
        //绑定全关
        bindFullCloseClick()
    }

    override fun initStatusBar() {
        // 初始化状态栏
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            // 设置状态栏颜色
            .statusBarColor(R.color.color_f3f5f7)
            // 状态栏使用深色字体
            .statusBarDarkFont(true)
            .init()
    }

    override fun initStatusView() {
        // The status view wraps layoutContent, so binding must already exist.
        multipleStatusView = MultipleStatusView.attach(binding.layoutContent)
    }

    override fun initToolBar() {
        // Posting electricBean lets subscribers, including this screen's own modifyElectricName,
        // receive the current statuses before the screen closes.
        binding.title.toolbar.setNavigationOnClickListener {
            EventBus.getDefault().post(electricBean)
            finish()
        }
        binding.title.toolbarTitle.text = electricBean?.electricName
    }

    /**
     * Creates the collections and disposable that startBleScan and onDestroy use. These lateinit
     * fields throw if touched before this runs.
     */
    override fun initView() {
        EventBus.getDefault().register(this)

        deviceMap = mutableMapOf()
        scanResultList = mutableListOf()
        compositeDisposable = CompositeDisposable()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun modifyElectricName(event: ElectricBean) {
        if (electricBean!!.appElectricId == event.appElectricId) {
            electricBean = event
            binding.title.toolbarTitle.text = event.electricName
            updateLampLayout()
        }
    }

    /**
     * The panels are drawn from the statuses in the Intent first. MQTT then connects, and its
     * status reply redraws them.
     */
    override fun loadData() {
        showOfflineDialog()
        updateLampLayout()
        connectMqtt()
    }

    override fun setLayoutView(): View {
        binding = ActivityWifiSwitchBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Stops the scan, unregisters from EventBus and cancels the scan timer so its callback never
     * runs on a destroyed screen. It then disconnects the MQTT client and releases the client's
     * resources.
     */
    override fun onDestroy() {
        super.onDestroy()
        //停止蓝牙扫描
        stopBleScan()
        //注销EventBus
        EventBus.getDefault().unregister(this)
        // 取消所有的订阅
        compositeDisposable.clear()
        mqttClient?.disconnect()
        mqttClient?.unregisterResources()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back posts the bean like the toolbar arrow does and finishes. The key is not passed to
        // super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EventBus.getDefault().post(electricBean)
            finish()
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 从应用设置页返回后重新检查权限
        if (requestCode == appSettingsRequestCode) {
            // Returning from app settings restarts the whole chain, whatever the user changed
            // there.
            checkScanPermissions()
            return
        }
        // 从定位设置页返回后重新检查定位服务
        if (requestCode == locationRequestCode) {
            // Re-checks instead of assuming, so if GPS is still off the dialog appears again.
            checkLocationEnabled()
            return
        }
        // 请求开启蓝牙的结果
        if (requestCode == bluetoothRequestCode) {
            // Any result other than cancel starts the scan without re-checking isEnabled.
            if (resultCode == RESULT_CANCELED) {
                showToastShort(getString(R.string.failed_to_open_bluetooth))
            } else {
                startBleScan()
            }
        }
    }
}
