/*
 * Shows and drives a five-port Wi-Fi device. Each port's row is drawn from the ElectricBean passed
 * in the intent, and button taps go to the presenter as wifiCommand calls. State comes back either
 * through wifiCommandSuccess or as AES-encrypted JSON on an MQTT topic; both write into
 * electricStatusBeanList and then redraw with refreshStatusViews. loadData runs in a fixed order
 * (offline check, first draw, MQTT connect), and only a successful subscribe asks for the full
 * status. A device flagged as failed gets a repair path: permissions, a location check, Bluetooth
 * enable, then a four-second BLE scan whose match is handed to the network setup screen.
 */
package com.calletor.solaiot.module.homepage.electric.control.wifi_product.wifi_tea_service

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
import com.calletor.solaiot.bean.electric.ElectricStatusBean
import com.calletor.solaiot.bean.room.RoomBean
import com.calletor.solaiot.databinding.ActivityWifiTeaServiceBinding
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
import com.calletor.solaiot.widget.MultipleStatusView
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
 * The activity is both the MVP view the presenter reports to and the MqttCallback for its own
 * client. Status changes from either source are applied to the same electricBean.
 */
class WifiTeaServiceActivity : BaseMvpActivity<WifiTeaServiceContract.View,
                                                 WifiTeaServiceContract.Presenter>(),
    WifiTeaServiceContract.View, MqttCallback {

    companion object {
        // 服务器
        val MQTT_SERVER_URI = NetHelper.MQTT_SERVER_URI

        /**
         * These request codes tell apart the screens opened with startActivityForResult, and
         * onActivityResult routes on them, so each code must stay distinct.
         */
        const val REQUEST_CODE_WIFI_SETUP = 4
        // 定位设置
        const val REQUEST_CODE_LOCATION_SETTINGS = 16
        // 应用信息设置
        const val REQUEST_CODE_APP_SETTINGS = 32
        // 启用蓝牙设置
        const val REQUEST_CODE_ENABLE_BLUETOOTH = 48
    }

    private lateinit var binding: ActivityWifiTeaServiceBinding

    /**
     * The three beans are read from the intent in initData and passed on unchanged to the settings
     * and network setup screens. electricBean is replaced whenever modifyElectricName receives a
     * bean with the same appElectricId.
     */
    private var accountFamilyBean: AccountFamilyBean? = null
    private var roomBean: RoomBean? = null
    private var electricBean: ElectricBean? = null

    /**
     * This is kept so the permission callback can dismiss the explanation dialog that
     * checkPermissions shows while the system request is up.
     */
    private var permissionDialog: PermissionDescriptionDialog? = null

    private lateinit var compositeDisposable: CompositeDisposable

    /**
     * This is created in connectMqtt and released in onDestroy; it stays null if the activity is
     * destroyed before loadData runs.
     */
    private var mqttClient: MqttAndroidClient? = null

    /**
     * Scan results are keyed by device address, so repeated advertisements from one device
     * overwrite each other instead of piling up during the four-second scan.
     */
    private lateinit var mDeviceMap: MutableMap<String, ScanResult>
    /**
     * This is a snapshot of mDeviceMap values taken when the scan timer fires; the device picked
     * for network setup is searched in this list.
     */
    private lateinit var scanResultList: MutableList<ScanResult>

    /**
     * This holds the scanned device matching this electric's id, or null when the last scan found
     * none. It is reset to null before each search.
     */
    private var bluetoothDevice: BluetoothDevice? = null

    override fun setLayoutView(): View {
        binding = ActivityWifiTeaServiceBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun createView(): WifiTeaServiceContract.View {
        return this
    }

    override fun createPresenter(): WifiTeaServiceContract.Presenter {
        return WifiTeaServicePresenter()
    }

    /**
     * The extras must carry all three beans. Many later steps use electricBean!! and
     * accountFamilyBean!!, so a missing extra surfaces as a crash there, not here.
     */
    override fun initData() {
        accountFamilyBean = intent.getParcelableExtra("account_family_bean")
        roomBean = intent.getParcelableExtra("room_bean")
        electricBean = intent.getParcelableExtra("electric_bean")
    }

    /**
     * Each button gets its own listener, and each listener sends one fixed command/port/value
     * triple through the presenter.
     */
    override fun initListener() {
        bindToolbarSubtitleClick()
        bindNode1Bit1Click()
        bindNode1Bit2Click()
        bindNode2Bit1Click()
        bindNode2Bit2Click()
        bindNode3Bit1Click()
        bindNode3Bit2Click()
        bindNode4Bit1Click()
        bindNode4Bit2Click()
        bindNode4Bit3Click()
        bindNode5Bit1Click()
        bindNode5Bit2Click()
        bindNode5Bit3Click()
    }

    override fun initStatusBar() {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(
            R.color.color_f3f5f7).statusBarDarkFont(true).init()
    }

    override fun initStatusView() {
        multipleStatusView = MultipleStatusView.attach(binding.layoutContent)
    }

    override fun initToolBar() {
        // Before closing, the bean is posted so other screens can pick up status changes made
        // here. This activity is still registered, so its own modifyElectricName receives the post
        // too, matches the id and just redraws.
        binding.title.toolbar.setNavigationOnClickListener {
            EventBus.getDefault().post(electricBean)
            finish()
        }
        binding.title.toolbarTitle.text = electricBean?.electricName
    }

    /**
     * The collections and the disposable container are created here, not at declaration. Any code
     * path reaching startBleScan or onDestroy relies on initView having run first.
     */
    override fun initView() {
        EventBus.getDefault().register(this)
        compositeDisposable = CompositeDisposable()
        mDeviceMap = mutableMapOf()
        scanResultList = mutableListOf()
    }

    override fun loadData() {
        // 判断是否离线
        showOfflineDialog()
        // 刷新数据
        refreshStatusViews()
        // connectMqtt comes after the first draw, so the screen shows the intent's stored statuses
        // until the subscribe succeeds and fresh status arrives.
        connectMqtt()
    }

    override fun wifiCommandFail(info: String) {
        showToastShort(info)
    }

    /**
     * The presenter's confirmation of a command sent from a button. Ports map to list positions
     * (port 1 to index 0 through port 5 to index 4), while refreshStatusViews picks a row by each
     * entry's zigBeePort, so the list has to be in port order for an update to land on the right
     * row.
     */
    override fun wifiCommandSuccess(cmd: String, zigBeePort: Int, interfaceSwitch: String, result: String) {
        when (cmd) {
            "sendrecv" -> {
                // Port 3 is a two-state send/receive node. For example, interfaceSwitch "send"
                // stores 1, which refreshNode3 shows by highlighting the first button; anything
                // else stores 0.
                electricBean?.electricStatusBeanList?.get(2)?.status = if (interfaceSwitch == "send") 1 else 0
            }
            "onoff" -> {
                when (zigBeePort) {
                    1 -> electricBean?.electricStatusBeanList?.get(0)?.status = if (interfaceSwitch == "on") 1 else 0
                    2 -> electricBean?.electricStatusBeanList?.get(1)?.status = if (interfaceSwitch == "on") 1 else 0
                }
            }
            "updown" -> {
                // Ports 4 and 5 have three states: up is 0, down is 1 and stop is 2. These match
                // refreshNode4/refreshNode5, which highlight bit1, bit2 and bit3 for those values.
                // Other strings leave the status unchanged.
                when (zigBeePort) {
                    4 -> {
                        when (interfaceSwitch) {
                            "up" -> electricBean?.electricStatusBeanList?.get(3)?.status = 0
                            "down" -> electricBean?.electricStatusBeanList?.get(3)?.status = 1
                            "stop" -> electricBean?.electricStatusBeanList?.get(3)?.status = 2
                        }
                    }
                    5 -> {
                        when (interfaceSwitch) {
                            "up" -> electricBean?.electricStatusBeanList?.get(4)?.status = 0
                            "down" -> electricBean?.electricStatusBeanList?.get(4)?.status = 1
                            "stop" -> electricBean?.electricStatusBeanList?.get(4)?.status = 2
                        }
                    }
                }
            }
        }
        // The redraw runs for every cmd, including ones not matched above, such as the
        // "switchstatus" request sent after subscribing.
        refreshStatusViews()
    }

    /**
     * Each settings screen re-enters the flow at the step that sent the user there, so the chain
     * resumes once the user comes back. A cancelled Bluetooth enable stops with a toast; any other
     * result starts scanning.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_CODE_ENABLE_BLUETOOTH -> {
                if (resultCode == RESULT_CANCELED) {
                    showToastShort(getString(R.string.failed_to_open_bluetooth))
                } else {
                    startBleScan()
                }
            }
            REQUEST_CODE_LOCATION_SETTINGS -> {
                checkLocationEnabled()
            }
            // Permissions are rechecked from the start because the user may have changed any of
            // them on the app details page.
            REQUEST_CODE_APP_SETTINGS -> {
                checkPermissions()
            }
        }
    }

    /**
     * The timer is disposed through compositeDisposable, so a scan still pending when the activity
     * closes never opens the setup screen or a dialog afterwards.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopBleScan()
        EventBus.getDefault().unregister(this)
        compositeDisposable.clear()
        mqttClient?.disconnect()
        mqttClient?.unregisterResources()
    }

    /**
     * Back is handled like the toolbar arrow, posting the bean before finishing. It returns false
     * rather than passing the key to the superclass.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EventBus.getDefault().post(electricBean)
            finish()
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun modifyElectricName(electricBean: ElectricBean) {
        // Only a bean with the same appElectricId replaces the current one. The whole object is
        // swapped, so statuses and names from the posted bean win over any local changes.
        if (this.electricBean!!.appElectricId == electricBean.appElectricId) {
            this.electricBean = electricBean
            binding.title.toolbarTitle.text = electricBean.electricName
            refreshStatusViews()
        }
    }

    /**
     * 删除强电Eventbus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun deleteElectricEvent(deleteElectricEvent: DeleteElectricCommonEvent) {
        // A delete for a different electric is ignored; a delete for this one closes the screen.
        if (electricBean!!.appElectricId == deleteElectricEvent.electricBean.appElectricId) {
            finish()
        }
    }

    /**
     * 绑定标题点击
     */
    private fun bindToolbarSubtitleClick() {
        // throttleFirst drops further taps for one second after the first, so a quick double tap
        // opens the settings screen only once.
        RxView.clicks(binding.title.toolbarSubtitle).throttleFirst(1, TimeUnit.SECONDS).subscribe {
            val intent = Intent(this, WifiSwitchSetActivity::class.java)
            intent.putExtra("account_family_bean", accountFamilyBean)
            intent.putExtra("room_bean", roomBean)
            intent.putExtra("electric_bean", electricBean)
            startActivity(intent)
        }
    }

    private fun showOfflineDialog() {
        // The dialog is shown only when isFailed is exactly 1. Its repair action is the entry
        // point of the permission → location → Bluetooth → scan chain.
        if (electricBean!!.isFailed == 1) {
            val icon = IconSourceUtil.getElectricIconToCabinet(electricBean!!.parentElectricIcon)
            AirConditionControllerOffLineDialog(
                this, icon, electricBean!!.electricName
            ).apply {
                setOnRepairListener {
                    checkPermissions()
                }
                XPopup.Builder(this@WifiTeaServiceActivity).asCustom(this).show()
            }
        }
    }

    /**
     * Fine location is always requested. On Android 12 and later (API level S), the scan and
     * connect permissions are added as well. When anything is missing, an explanation dialog is
     * shown on top while the system request runs.
     */
    private fun checkPermissions() {
        val permissions = mutableListOf<String>()
        // 为了蓝牙正常开启定位权限.
        permissions.add("android.permission.ACCESS_FINE_LOCATION")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // 蓝牙扫描
            permissions.add("android.permission.BLUETOOTH_SCAN")
            // 蓝牙连接
            permissions.add("android.permission.BLUETOOTH_CONNECT")
        }
        if (!XXPermissions.isGranted(this, permissions)) {
            permissionDialog = PermissionDescriptionDialog(this).also {
                it.setContent(getString(R.string.permission_description_1))
                XPopup.Builder(this).isDestroyOnDismiss(true).isCenterHorizontal(
                    true).offsetY(150).asCustom(it).show()
            }
            // Both branches go to the request. When everything is already granted, XXPermissions
            // reports onGranted with all true, and the flow moves straight on to the location
            // check.
            requestBlePermissions()
        } else {
            requestBlePermissions()
        }
    }

    /**
     * 权限申请
     */
    private fun requestBlePermissions() {
        val permissions = mutableListOf<String>()
        // 为了蓝牙正常开启定位权限.
        permissions.add("android.permission.ACCESS_FINE_LOCATION")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // 蓝牙扫描
            permissions.add("android.permission.BLUETOOTH_SCAN")
            // 蓝牙连接
            permissions.add("android.permission.BLUETOOTH_CONNECT")
        }
        // The permission list is built again here with the same rules as checkPermissions. Keep
        // the two lists in step, or the granted check and the request will disagree.
        XXPermissions.with(this).permission(permissions).request(object : OnPermissionCallback {
            override fun onGranted(permissions: List<String>, all: Boolean) {
                // Only a full grant continues the flow. A partial grant shows a toast and stops,
                // and in both cases the explanation dialog is dismissed.
                if (all) {
                    checkLocationEnabled()
                } else {
                    showToastShort(getString(R.string.some_permissions_not_granted))
                }
                permissionDialog?.dismiss()
            }

            // On denial the user can open the app details page, whose return reruns
            // checkPermissions through REQUEST_CODE_APP_SETTINGS. Cancelling closes this screen.
            override fun onDenied(permissions: List<String>, never: Boolean) {
                var content = ""
                content += getString(R.string.network_need_position_jurisdiction)
                CommonDialog(this@WifiTeaServiceActivity).also {
                    it.setTitle(getString(R.string.reminder))
                    it.setContent(content)
                    it.setConfirmStr(getString(R.string.set_up))
                    it.setCancelListener {
                        finish()
                    }
                    it.setConfirmListener {
                        // 跳转权限设置页面
                        val intent = Intent()
                        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        intent.data = Uri.parse("package:$packageName")
                        startActivityForResult(intent, REQUEST_CODE_APP_SETTINGS)
                    }
                    XPopup.Builder(this@WifiTeaServiceActivity).asCustom(it).show()
                }
                permissionDialog?.dismiss()
            }
        })
    }

    /**
     * 检测定位是否开启
     */
    private fun checkLocationEnabled() {
        // The GPS provider check runs only above Android 9 (API 28). On older versions the flow
        // goes straight to the Bluetooth step.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
            if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                CommonDialog(this).apply {
                    setTitle(getString(R.string.reminder))
                    setContent(getString(R.string.network_need_gps_jurisdiction))
                    setConfirmStr(getString(R.string.set_up))
                    setCancelListener {
                        finish()
                    }
                    setConfirmListener {
                        // 跳转定位设置页面
                        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                        startActivityForResult(intent, REQUEST_CODE_LOCATION_SETTINGS)
                    }
                    XPopup.Builder(this@WifiTeaServiceActivity).asCustom(this).show()
                }
                // The flow stops here while the dialog is up. Returning from location settings
                // calls checkLocationEnabled again, so the check repeats until GPS is on or the
                // user cancels.
                return
            }
            startLocationAndBleFlow()
        } else {
            startLocationAndBleFlow()
        }
    }

    /**
     * 检测蓝牙是否可用并开启
     */
    @SuppressLint("MissingPermission")
    private fun startLocationAndBleFlow() {
        val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        // A null default adapter means the hardware has no Bluetooth, and the chain ends with a
        // toast.
        if (bluetoothAdapter == null) {
            showToastShort(getString(R.string.this_device_does_not_support_bluetooth_function))
            return
        }
        // A disabled adapter is turned on through the system prompt. Its result arrives as
        // REQUEST_CODE_ENABLE_BLUETOOTH and starts the scan from onActivityResult.
        if (!bluetoothAdapter.isEnabled) {
            val intentEnableBT = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
            startActivityForResult(intentEnableBT, REQUEST_CODE_ENABLE_BLUETOOTH)
        } else {
            startBleScan()
        }
    }

    /**
     * 扫描蓝牙设备
     */
    @SuppressLint("MissingPermission")
    private fun startBleScan() {
        showLoading(getString(R.string.search_bluetooth))
        // Results from an earlier scan are dropped, so a retry only sees devices advertising
        // during this scan window.
        mDeviceMap.clear()
        // The scan uses low-latency mode with no filter list, so every advertisement reaches
        // scanCallback, which does the name filtering itself.
        val scanSettings = ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build()
        val bluetoothLeScanner = BluetoothAdapter.getDefaultAdapter().bluetoothLeScanner
        bluetoothLeScanner.startScan(null, scanSettings, scanCallback)
        // The scan has a fixed four-second window. When the timer fires on the main thread, the
        // scan is stopped and the results gathered so far are evaluated once.
        val disposable = Observable.timer(4, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(
            AndroidSchedulers.mainThread()).subscribe {
            stopBleScan()
            val deviceList = mDeviceMap.values.toList()
            scanResultList.clear()
            scanResultList.addAll(deviceList)
            bluetoothDevice = null
            // The first result whose name contains both "SL60" and this electric's electricId is
            // chosen, in map iteration order, and the loop stops there. Results that do not match
            // both leave bluetoothDevice null.
            for (scanResult in scanResultList) {
                val device = scanResult.device
                if (device.name.contains("SL60")) {
                    if (device.name.contains(electricBean!!.electricId)) {
                        bluetoothDevice = device
                        break
                    }
                }
            }
            // No match shows the connect-failed dialog, whose retry restarts from
            // checkPermissions. A match opens the network setup screen with the beans, the name,
            // the type and the chosen device.
            if (bluetoothDevice == null) {
                showConnectFailedDialog()
            } else {
                Intent(this, WifiSwitchSetNetworkActivity::class.java).also {
                    it.putExtra("account_family_bean", accountFamilyBean)
                    it.putExtra("room_bean", roomBean)
                    it.putExtra("electric_name", electricBean?.electricName)
                    it.putExtra("electric_type", electricBean?.electricType)
                    it.putExtra("BluetoothDevice", bluetoothDevice)
                    it.putExtra("airConditionControllerConnectNetwork", 2)
                    startActivity(it)
                }
            }
            // The loading view shown at the start of the scan is hidden after either outcome.
            hideLoading()
        }
        compositeDisposable.add(disposable)
    }

    /**
     * The callback is created when the activity is constructed, so the same instance is passed to
     * startScan and stopScan; stopping with a different instance would not end this scan.
     */
    private val scanCallback = object : ScanCallback() {

        override fun onScanResult(callbackType: Int, scanResult: ScanResult) {
            super.onScanResult(callbackType, scanResult)
            // Advertisements without a device name are skipped before the prefix test, which would
            // otherwise call startsWith on null.
            if (scanResult.device.name == null) return
            if (scanResult.device.name.startsWith("SL60")) {
                mDeviceMap[scanResult.device.address] = scanResult
            }
        }

    }

    /**
     * 停止蓝牙扫描
     */
    @SuppressLint("MissingPermission")
    private fun stopBleScan() {
        // Both the adapter and the scanner are null-checked, so this can run from onDestroy even
        // on devices without Bluetooth or when no scan was started.
        val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        bluetoothAdapter?.bluetoothLeScanner?.stopScan(scanCallback)
    }

    /**
     * 连接失败Dialog
     */
    private fun showConnectFailedDialog() {
        CommonDialog(this).apply {
            setTitle(getString(R.string.failed_to_connect_to_device))
            setContent(getString(R.string.connect_the_phone_when_it_is_close_to_the_device))
            setConfirmStr(getString(R.string.retry))
            setConfirmListener {
                checkPermissions()
            }
            XPopup.Builder(this@WifiTeaServiceActivity).asCustom(this).show()
        }
    }

    /**
     * 刷新控制
     */
    private fun refreshStatusViews() {
        // 刷新电器Icon
        binding.imageElectricIcon.setBackgroundResource(
            IconSourceUtil.getElectricIconToCabinet(electricBean?.parentElectricIcon))
        // 设置控制
        electricBean?.electricStatusBeanList?.let {
            // Rows are chosen by each entry's zigBeePort, not its list position. Entries with a
            // port outside 1–5 are skipped, and when two entries share a port, the later one
            // decides what is shown.
            for (electricStatusBean in it) {
                when (electricStatusBean.zigBeePort) {
                    1 -> refreshNode1(electricStatusBean)
                    2 -> refreshNode2(electricStatusBean)
                    3 -> refreshNode3(electricStatusBean)
                    4 -> refreshNode4(electricStatusBean)
                    5 -> refreshNode5(electricStatusBean)
                }
            }
        }
    }

    /**
     * 刷新节点一
     * @param electricStatusBean 节点一控制数据
     */
    private fun refreshNode1(electricStatusBean: ElectricStatusBean) {
        // A hideFlag of 1 shows the row, and any other value hides it. Node 1 highlights bit1 when
        // status is 1 and bit2 when status is 0, so other values leave both buttons unhighlighted.
        binding.layoutNode1.visibility = if (electricStatusBean.hideFlag == 1) View.VISIBLE else View.GONE
        binding.imageNode1.setBackgroundResource(IconSourceUtil.getElectricSubIconToCabinet(electricStatusBean.electricIcon))
        binding.tvNode1Name.text = electricStatusBean.subElectricName
        binding.btnNode1Bit1.setBackgroundResource(if (electricStatusBean.status == 1) R.drawable.bg_deecfb_corners_8 else R.drawable.bg_f3f5f7_corners_8)
        binding.btnNode1Bit2.setBackgroundResource(if (electricStatusBean.status == 0) R.drawable.bg_deecfb_corners_8 else R.drawable.bg_f3f5f7_corners_8)
        // Button labels come from the sub-bit list, matched by bitPort. Bits with other ports are
        // ignored, and a button without a matching bit keeps its previous text.
        for (bitBean in electricStatusBean.electricSubBitBeanList) {
            when (bitBean.bitPort) {
                1 -> binding.btnNode1Bit1.text = bitBean.bitElectricName
                2 -> binding.btnNode1Bit2.text = bitBean.bitElectricName
            }
        }
    }

    /**
     * 刷新节点二
     * @param electricStatusBean 节点二控制数据
     */
    private fun refreshNode2(electricStatusBean: ElectricStatusBean) {
        binding.layoutNode2.visibility = if (electricStatusBean.hideFlag == 1) View.VISIBLE else View.GONE
        binding.imageNode2.setBackgroundResource(IconSourceUtil.getElectricSubIconToCabinet(electricStatusBean.electricIcon))
        binding.tvNode2Name.text = electricStatusBean.subElectricName
        binding.btnNode2Bit1.setBackgroundResource(if (electricStatusBean.status == 1) R.drawable.bg_deecfb_corners_8 else R.drawable.bg_f3f5f7_corners_8)
        binding.btnNode2Bit2.setBackgroundResource(if (electricStatusBean.status == 0) R.drawable.bg_deecfb_corners_8 else R.drawable.bg_f3f5f7_corners_8)
        for (bitBean in electricStatusBean.electricSubBitBeanList) {
            when (bitBean.bitPort) {
                1 -> binding.btnNode2Bit1.text = bitBean.bitElectricName
                2 -> binding.btnNode2Bit2.text = bitBean.bitElectricName
            }
        }
    }

    /**
     * 刷新节点三
     * @param electricStatusBean 节点三控制数据
     */
    private fun refreshNode3(electricStatusBean: ElectricStatusBean) {
        binding.layoutNode3.visibility = if (electricStatusBean.hideFlag == 1) View.VISIBLE else View.GONE
        binding.imageNode3.setBackgroundResource(IconSourceUtil.getElectricSubIconToCabinet(electricStatusBean.electricIcon))
        binding.tvNode3Name.text = electricStatusBean.subElectricName
        binding.btnNode3Bit1.setBackgroundResource(if (electricStatusBean.status == 1) R.drawable.bg_deecfb_corners_8 else R.drawable.bg_f3f5f7_corners_8)
        binding.btnNode3Bit2.setBackgroundResource(if (electricStatusBean.status == 0) R.drawable.bg_deecfb_corners_8 else R.drawable.bg_f3f5f7_corners_8)
        for (bitBean in electricStatusBean.electricSubBitBeanList) {
            when (bitBean.bitPort) {
                1 -> binding.btnNode3Bit1.text = bitBean.bitElectricName
                2 -> binding.btnNode3Bit2.text = bitBean.bitElectricName
            }
        }
    }

    /**
     * 刷新节点四
     * @param electricStatusBean 节点四控制数据
     */
    private fun refreshNode4(electricStatusBean: ElectricStatusBean) {
        binding.layoutNode4.visibility = if (electricStatusBean.hideFlag == 1) View.VISIBLE else View.GONE
        binding.imageNode4.setBackgroundResource(IconSourceUtil.getElectricSubIconToCabinet(electricStatusBean.electricIcon))
        binding.tvNode4Name.text = electricStatusBean.subElectricName
        // Three-state nodes use a different mapping from nodes 1–3: status 0 highlights bit1 (up),
        // 1 highlights bit2 (down) and 2 highlights bit3 (stop), matching the values stored by
        // wifiCommandSuccess.
        binding.btnNode4Bit1.setBackgroundResource(if (electricStatusBean.status == 0) R.drawable.bg_deecfb_corners_8 else R.drawable.bg_f3f5f7_corners_8)
        binding.btnNode4Bit2.setBackgroundResource(if (electricStatusBean.status == 1) R.drawable.bg_deecfb_corners_8 else R.drawable.bg_f3f5f7_corners_8)
        binding.btnNode4Bit3.setBackgroundResource(if (electricStatusBean.status == 2) R.drawable.bg_deecfb_corners_8 else R.drawable.bg_f3f5f7_corners_8)
        for (bitBean in electricStatusBean.electricSubBitBeanList) {
            when (bitBean.bitPort) {
                1 -> binding.btnNode4Bit1.text = bitBean.bitElectricName
                2 -> binding.btnNode4Bit2.text = bitBean.bitElectricName
                3 -> binding.btnNode4Bit3.text = bitBean.bitElectricName
            }
        }
    }

    /**
     * 刷新节点五
     * @param electricStatusBean 节点五控制数据
     */
    private fun refreshNode5(electricStatusBean: ElectricStatusBean) {
        binding.layoutNode5.visibility = if (electricStatusBean.hideFlag == 1) View.VISIBLE else View.GONE
        binding.imageNode5.setBackgroundResource(IconSourceUtil.getElectricSubIconToCabinet(electricStatusBean.electricIcon))
        binding.tvNode5Name.text = electricStatusBean.subElectricName
        binding.btnNode5Bit1.setBackgroundResource(if (electricStatusBean.status == 0) R.drawable.bg_deecfb_corners_8 else R.drawable.bg_f3f5f7_corners_8)
        binding.btnNode5Bit2.setBackgroundResource(if (electricStatusBean.status == 1) R.drawable.bg_deecfb_corners_8 else R.drawable.bg_f3f5f7_corners_8)
        binding.btnNode5Bit3.setBackgroundResource(if (electricStatusBean.status == 2) R.drawable.bg_deecfb_corners_8 else R.drawable.bg_f3f5f7_corners_8)
        for (bitBean in electricStatusBean.electricSubBitBeanList) {
            when (bitBean.bitPort) {
                1 -> binding.btnNode5Bit1.text = bitBean.bitElectricName
                2 -> binding.btnNode5Bit2.text = bitBean.bitElectricName
                3 -> binding.btnNode5Bit3.text = bitBean.bitElectricName
            }
        }
    }

    private fun connectMqtt() {
        // The client id comes from MySpUtils.getPhoneNumber(), and the activity registers itself
        // as the callback, so incoming messages go to messageArrived below.
        mqttClient = MqttAndroidClient(this, MQTT_SERVER_URI, MySpUtils.getPhoneNumber()).also {
            it.setCallback(this)
        }
        val options = MqttConnectOptions().also {
            it.userName = NetHelper.MQTT_USERNAME
            val password = NetHelper.MQTT_PASSWORD.toCharArray()
            it.password = password
        }
        try {
            // The connect is asynchronous. The topic subscription is made only in onSuccess,
            // because subscribing before the connection is up would fail. MqttException thrown
            // synchronously by connect is caught and printed.
            mqttClient?.connect(options, null, object : IMqttActionListener {
                override fun onSuccess(asyncActionToken: IMqttToken?) {
                    subscribeTopic()
                    LogUtils.e("mqtt", "连接成功")
                }

                override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                    LogUtils.e("mqtt", "连接失败${exception?.message}")
                }
            })
        } catch (e: MqttException) {
            e.printStackTrace()
        }
    }

    /**
     * A lost connection is not handled here. The screen keeps its last drawn state, and no
     * reconnect is started from this class.
     */
    override fun connectionLost(cause: Throwable?) {

    }

    override fun messageArrived(topic: String?, message: MqttMessage) {
        // The payload bytes are turned into a hex string before decryption by
        // AirConditionControllerAesUtil, which returns the plaintext used as JSON below.
        val decryptAesHexString = AirConditionControllerAesUtil.decrypt(ConvertUtils.bytes2HexString(message.payload))
        // 只取第一个完整的JSON对象
        val jsonStringArray = decryptAesHexString.split("\\}".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        try {
            // With no "}" in the text, the length plus one runs past the end. With empty text, the
            // split array is empty. Both throw an IndexOutOfBoundsException subtype, which the
            // catch below swallows, so the message is dropped.
            val jsonString = decryptAesHexString.substring(0, jsonStringArray[0].length + 1)
            val jsonObject = JSONObject(jsonString)
            LogUtils.e("mqtt结果", jsonObject)
            // The opt getters return "" or 0 for missing keys. A message without "status"
            // therefore sets the addressed port to 0, and one without cmd matches no branch and
            // changes nothing.
            val endPoint = jsonObject.optString("endPoint")
            val cmd = jsonObject.optString("cmd")
            val status = jsonObject.optInt("status")
            val state1 = jsonObject.optString("state1")
            val state2 = jsonObject.optString("state2")
            val state3 = jsonObject.optString("state3")
            val state4 = jsonObject.optString("state4")
            val state5 = jsonObject.optString("state5")
            // Single-port messages name the port with endPoint strings ("EndPoint1", "EndPoint2",
            // "EndPoint4", "EndPoint5"). "sendrecv" always targets index 2, and an unknown
            // endPoint leaves the list alone but still redraws.
            when (cmd) {
                "onoff" -> {
                    when (endPoint) {
                        "EndPoint1" -> electricBean?.electricStatusBeanList?.get(0)?.status = status
                        "EndPoint2" -> electricBean?.electricStatusBeanList?.get(1)?.status = status
                    }
                    refreshStatusViews()
                }
                "sendrecv" -> {
                    electricBean?.electricStatusBeanList?.get(2)?.status = status
                    refreshStatusViews()
                }
                "updown" -> {
                    when (endPoint) {
                        "EndPoint4" -> electricBean?.electricStatusBeanList?.get(3)?.status = status
                        "EndPoint5" -> electricBean?.electricStatusBeanList?.get(4)?.status = status
                    }
                    refreshStatusViews()
                }
                "switchstatus" -> {
                    // "switchstatus" carries all five ports at once as state1–state5 strings,
                    // written to indexes 0–4 in order. This is the reply expected after the
                    // subscribe-time request.
                    electricBean?.electricStatusBeanList?.get(0)?.status = state1.toInt()
                    electricBean?.electricStatusBeanList?.get(1)?.status = state2.toInt()
                    electricBean?.electricStatusBeanList?.get(2)?.status = state3.toInt()
                    electricBean?.electricStatusBeanList?.get(3)?.status = state4.toInt()
                    electricBean?.electricStatusBeanList?.get(4)?.status = state5.toInt()
                    refreshStatusViews()
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }
    }


    override fun deliveryComplete(token: IMqttDeliveryToken?) {

    }

    private fun subscribeTopic() {
        try {
            if (!isFinishing) {
                // Subscription is skipped once the activity is finishing. The topic joins
                // appFamilyId, electricId and a fixed suffix with dashes, and it is subscribed at
                // QoS 2.
                mqttClient?.subscribe("${accountFamilyBean!!.appFamilyId}-${electricBean!!.electricId}-WifiTeaService", 2, null, object : IMqttActionListener {
                    override fun onSuccess(asyncActionToken: IMqttToken?) {
                        LogUtils.e("mqtt", "订阅成功")
                        // Only after the subscription is active does the screen request
                        // "switchstatus" (port 0, empty value), so the reply cannot be missed on
                        // the topic. The 0 fallbacks keep the call from failing when a bean is
                        // null.
                        presenter.wifiCommand(accountFamilyBean?.appFamilyId ?: 0, electricBean?.appElectricId
                            ?: 0, "switchstatus", 0, "")
                    }

                    override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                        LogUtils.e("mqtt", "订阅失败")
                    }

                })
            }
        } catch (e: MqttException) {
            e.printStackTrace()
        }
    }

    /**
     * 绑定节点1点击
     */
    fun bindNode1Bit1Click() {
        // Taps do not change the view directly. The highlight moves only when wifiCommandSuccess
        // or an MQTT message updates the status and redraws.
        binding.btnNode1Bit1.setOnClickListener {
            presenter.wifiCommand(accountFamilyBean!!.appFamilyId, electricBean!!.appElectricId, "onoff", 1, "on")
        }
    }

    /**
     * 绑定节点1点击
     */
    fun bindNode1Bit2Click() {
        binding.btnNode1Bit2.setOnClickListener {
            presenter.wifiCommand(accountFamilyBean!!.appFamilyId, electricBean!!.appElectricId, "onoff", 1, "off")
        }
    }

    /**
     * 绑定节点2点击
     */
    fun bindNode2Bit1Click() {
        binding.btnNode2Bit1.setOnClickListener {
            presenter.wifiCommand(accountFamilyBean!!.appFamilyId, electricBean!!.appElectricId, "onoff", 2, "on")
        }
    }

    /**
     * 绑定节点2点击
     */
    fun bindNode2Bit2Click() {
        binding.btnNode2Bit2.setOnClickListener {
            presenter.wifiCommand(accountFamilyBean!!.appFamilyId, electricBean!!.appElectricId, "onoff", 2, "off")
        }
    }

    /**
     * 绑定节点3点击
     */
    fun bindNode3Bit1Click() {
        binding.btnNode3Bit1.setOnClickListener {
            // Port 3 sends "send" or "recv". Only "send" maps to status 1 in wifiCommandSuccess,
            // so any other value is drawn as the second button.
            presenter.wifiCommand(accountFamilyBean!!.appFamilyId, electricBean!!.appElectricId, "sendrecv", 3, "send")
        }
    }

    /**
     * 绑定节点3点击
     */
    fun bindNode3Bit2Click() {
        binding.btnNode3Bit2.setOnClickListener {
            presenter.wifiCommand(accountFamilyBean!!.appFamilyId, electricBean!!.appElectricId, "sendrecv", 3, "recv")
        }
    }

    /**
     * 绑定节点4点击
     */
    fun bindNode4Bit1Click() {
        // Ports 4 and 5 use "updown" with "up", "down" and "stop". These strings must match the
        // branches in wifiCommandSuccess, or the stored status will not change.
        binding.btnNode4Bit1.setOnClickListener {
            presenter.wifiCommand(accountFamilyBean!!.appFamilyId, electricBean!!.appElectricId, "updown", 4, "up")
        }
    }

    /**
     * 绑定节点4点击
     */
    fun bindNode4Bit2Click() {
        binding.btnNode4Bit2.setOnClickListener {
            presenter.wifiCommand(accountFamilyBean!!.appFamilyId, electricBean!!.appElectricId, "updown", 4, "down")
        }
    }

    /**
     * 绑定节点4点击
     */
    fun bindNode4Bit3Click() {
        binding.btnNode4Bit3.setOnClickListener {
            presenter.wifiCommand(accountFamilyBean!!.appFamilyId, electricBean!!.appElectricId, "updown", 4, "stop")
        }
    }

    /**
     * 绑定节点5点击
     */
    fun bindNode5Bit1Click() {
        binding.btnNode5Bit1.setOnClickListener {
            presenter.wifiCommand(accountFamilyBean!!.appFamilyId, electricBean!!.appElectricId, "updown", 5, "up")
        }
    }

    /**
     * 绑定节点5点击
     */
    fun bindNode5Bit2Click() {
        binding.btnNode5Bit2.setOnClickListener {
            presenter.wifiCommand(accountFamilyBean!!.appFamilyId, electricBean!!.appElectricId, "updown", 5, "down")
        }
    }

    /**
     * 绑定节点5点击
     */
    fun bindNode5Bit3Click() {
        binding.btnNode5Bit3.setOnClickListener {
            presenter.wifiCommand(accountFamilyBean!!.appFamilyId, electricBean!!.appElectricId, "updown", 5, "stop")
        }
    }


}
