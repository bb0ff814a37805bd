/*
 * Drives one curtain panel over Wi-Fi and repairs its network link over Bluetooth. The open, stop
 * and close buttons send an "onoff" command through the presenter, and the success callback hides
 * or shows the curtain images. When the appliance is flagged as failed, the offline dialog starts
 * a chain of checks: permissions, then the location service, then Bluetooth being on, then a
 * four-second BLE scan. If the scan finds a matching device, it is handed to the network setup
 * screen. At the same time the screen connects to an MQTT broker, subscribes to the device's
 * topic, asks for the switch status, and decrypts and parses incoming messages.
 */
package com.calletor.solaiot.module.homepage.electric.control.wifi_product.wifi_curtain

import android.annotation.SuppressLint
import android.app.Activity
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
import com.calletor.solaiot.databinding.ActivityWifiCurtainBinding
import com.calletor.solaiot.dialog.base.AirConditionControllerOffLineDialog
import com.calletor.solaiot.dialog.base.CommonDialog
import com.calletor.solaiot.dialog.base.PermissionDescriptionDialog
import com.calletor.solaiot.event.electric.DeleteElectricCommonEvent
import com.calletor.solaiot.module.homepage.electric.add.wifi_switch.WifiSwitchSetNetworkActivity
import com.calletor.solaiot.module.homepage.electric.set.wifi_switch.WifiSwitchSetActivity
import com.calletor.solaiot.module.homepage.electric.set.wifi_switch.timing.WifiProductTimingListActivity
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
import java.util.ArrayList
import java.util.concurrent.TimeUnit

/**
 * Implements MqttCallback itself, so the MQTT client reports messages, delivery and connection
 * loss straight to this activity.
 */
class WifiCurtainActivity : BaseMvpActivity<WifiCurtainContract.View, WifiCurtainContract.Presenter>(), WifiCurtainContract.View, MqttCallback {

    private lateinit var binding: ActivityWifiCurtainBinding

    // 我的家庭数据
    private var accountFamilyBean: AccountFamilyBean? = null

    // 我的房间数据
    private var roomBean: RoomBean? = null

    // 我的电器数据
    private var electricBean: ElectricBean? = null

    private var permissionDialog: PermissionDescriptionDialog? = null

    private lateinit var disposables: CompositeDisposable

    /**
     * Keyed by MAC address, so repeated advertisements from one device during a scan overwrite a
     * single entry instead of adding duplicates. It is filled by scanCallback and cleared at the
     * start of each scan.
     */
    private lateinit var deviceMap: MutableMap<String, ScanResult>
    /**
     * Snapshot of deviceMap's values, taken when the scan timer fires; the matching loop walks
     * this list rather than the live map.
     */
    private lateinit var scanResultList: MutableList<ScanResult>
    /**
     * The device chosen by the last scan, reset to null before each matching pass so a previous
     * scan's match is never reused.
     */
    private var bluetoothDevice: BluetoothDevice? = null

    // MQTT
    private var mqttClient: MqttAndroidClient? = null

    companion object {
        // MQTT服务器的地址
        val SERVER_URI = NetHelper.MQTT_SERVER_URI

        const val REQUEST_CODE_RESERVED = 4
        /**
         * The three request codes in use are distinct and are dispatched in onActivityResult, each
         * resuming the repair chain at the step that opened the settings screen.
         */
        const val REQUEST_LOCATION_SETTINGS = 16
        const val REQUEST_APP_SETTINGS = 32
        const val REQUEST_ENABLE_BLUETOOTH = 48
    }

    /**
     * 扫描回调
     */
    private val scanCallback: ScanCallback = object : ScanCallback() {
        // Runs once per received advertisement. Devices without an advertised name are ignored,
        // and only names starting with "SL35" are kept, so the later match only sees panels of
        // this family.
        override fun onScanResult(callbackType: Int, result: ScanResult) {
            super.onScanResult(callbackType, result)
            result.device.name?.let {
                if (it.startsWith("SL35")) {
                    deviceMap[result.device.address] = result
                }
            }
        }
    }

    /**
     * 创建CustomView（核心回调）
     */
    override fun createView(): WifiCurtainContract.View {
        return this
    }

    /**
     * 创建Presenter（核心回调）
     */
    override fun createPresenter(): WifiCurtainContract.Presenter {
        return WifiCurtainPresenter()
    }

    /**
     * 设置布局文件（核心回调）
     */
    override fun setLayoutView(): View {
        binding = ActivityWifiCurtainBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * 初始化状态栏（核心回调）
     */
    override fun initStatusBar() {
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.color_f3f5f7)
            .statusBarDarkFont(true)
            .init()
    }

    /**
     * 初始化StatusView（核心回调）
     */
    override fun initStatusView() {
        // Wraps the content area so the base class can switch it between loading, content and
        // error states.
        multipleStatusView = MultipleStatusView.attach(binding.layoutContent)
    }

    /**
     * 初始化Toolbar（核心回调）
     */
    override fun initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener { onNavigationClick(it) }
        // Reads electricBean, so the title only shows the appliance name if initData has already
        // filled that field.
        binding.title.toolbarTitle.text = electricBean?.electricName
    }

    /**
     * 初始化View（核心回调）
     */
    override fun initView() {
        // Paired with unregister in onDestroy. This registration lets the screen react to rename
        // and delete events posted by other screens.
        EventBus.getDefault().register(this)
        disposables = CompositeDisposable()
        deviceMap = mutableMapOf()
        scanResultList = mutableListOf()
    }

    /**
     * 初始化数据（核心回调）
     */
    override fun initData() {
        // These keys must match the ones used by whichever screen starts this one. The same keys
        // are reused when forwarding the beans to the settings and timing screens.
        accountFamilyBean = this.intent.getParcelableExtra("account_family_bean")
        roomBean = this.intent.getParcelableExtra("room_bean")
        electricBean = this.intent.getParcelableExtra("electric_bean")
    }

    /**
     * 初始化监听（核心回调）
     */
    override fun initListener() {
        bindSettingsClick()
        bindOpenClick()
        bindCloseClick()
        bindSuspendClick()
        bindTimingClick()
    }

    /**
     * 加载数据（核心回调）
     */
    override fun loadData() {
        // The offline check relies on electricBean from initData; the `!!` inside throws if the
        // "electric_bean" extra was missing.
        showOfflineDialog()
        refresh()
        connectMqtt()
    }

    // 显示对设备的离线弹窗
    private fun showOfflineDialog() {
        // The dialog only appears when isFailed equals 1; any other value leaves the screen usable
        // without prompting for repair.
        if (electricBean!!.isFailed == 1) {
            val showDialog =
                AirConditionControllerOffLineDialog(this, R.drawable.ic_curtain_panel, electricBean!!.electricName)
            // Repair enters the chain at the permission check, and every later step continues from
            // there.
            showDialog.setOnRepairListener { checkPermissions() }
            XPopup.Builder(this).asCustom(showDialog).show()
        }
    }

    /**
     * 检查蓝牙权限情况
     */
    private fun checkPermissions() {
        // Fine location is always required. On API 31 and above the Bluetooth scan and connect
        // runtime permissions are added as well.
        val permissions: MutableList<String> = ArrayList()
        permissions.add(Permission.ACCESS_FINE_LOCATION)
        if (Build.VERSION.SDK_INT >= 31) { //Android 12 新增的权限要求
            permissions.add(Permission.BLUETOOTH_SCAN)
            permissions.add(Permission.BLUETOOTH_CONNECT)
        }

        // When something is missing, an explanation dialog is shown at the same time as the system
        // request. It is purely informative: both branches make the same request, and both
        // permission callbacks dismiss it.
        if (!XXPermissions.isGranted(this, permissions)) {
            val dialog = PermissionDescriptionDialog(this)
            permissionDialog = dialog
            dialog.setContent(getString(R.string.permission_description_1))
            XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .isCenterHorizontal(true)
                .offsetY(150)
                .asCustom(dialog)
                .show()

            requestBluetoothPermissions()
        } else {
            requestBluetoothPermissions()
        }
    }

    // 请求蓝牙权限
    private fun requestBluetoothPermissions() {
        val permissions: MutableList<String> = ArrayList()
        permissions.add(Permission.ACCESS_FINE_LOCATION)
        if (Build.VERSION.SDK_INT >= 31) { //Android 12 新增的权限要求
            permissions.add(Permission.BLUETOOTH_SCAN)
            permissions.add(Permission.BLUETOOTH_CONNECT)
        }

        XXPermissions.with(this)
            .permission(permissions)
            .request(object : OnPermissionCallback {
                // onGranted can fire with only part of the list granted. In that case allGranted
                // is false, a toast is shown, and the chain stops here.
                override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                    if (allGranted) {
                        checkLocationService()
                    } else {
                        showToastShort(getString(R.string.some_permissions_not_granted))
                    }
                    permissionDialog?.dismiss()
                }

                // The cancel button finishes the whole screen. The confirm button opens this app's
                // system settings page, and returning from it with REQUEST_APP_SETTINGS re-runs
                // checkPermissions from the start.
                override fun onDenied(permissions: List<String>, never: Boolean) {
                    val commonDialog = CommonDialog(this@WifiCurtainActivity)
                    commonDialog.setTitle(getString(R.string.reminder))
                    commonDialog.setContent(getString(R.string.network_need_position_jurisdiction))
                    commonDialog.setConfirmStr(getString(R.string.set_up))
                    commonDialog.setCancelListener { finish() }
                    commonDialog.setConfirmListener {
                        val intent = Intent()
                        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        intent.data = Uri.parse("package:$packageName")
                        startActivityForResult(intent, REQUEST_APP_SETTINGS)
                    }
                    XPopup.Builder(this@WifiCurtainActivity)
                        .asCustom(commonDialog)
                        .show()
                    permissionDialog?.dismiss()
                }
            })
    }

    // 检查系统定位服务
    private fun checkLocationService() {
        // Only API levels above 28 check that the GPS provider is on; older versions go straight
        // to the Bluetooth check. Returning from location settings calls this method again, so the
        // prompt repeats until GPS is on or the user cancels.
        if (Build.VERSION.SDK_INT > 28) {
            val locationManager: LocationManager =
                getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val isGPSProvider = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            if (!isGPSProvider) {
                val dialog = CommonDialog(this)
                dialog.setTitle(getString(R.string.reminder))
                dialog.setContent(getString(R.string.network_need_gps_jurisdiction))
                dialog.setConfirmStr(getString(R.string.set_up))
                dialog.setCancelListener { finish() }
                dialog.setConfirmListener {
                    startActivityForResult(
                        Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), REQUEST_LOCATION_SETTINGS
                    )
                }
                XPopup.Builder(this).asCustom(dialog).show()
            } else {
                // 检测蓝牙是否开启
                checkBluetooth()
            }
        } else {
            // 检测蓝牙是否开启
            checkBluetooth()
        }
    }

    // 检测蓝牙是否开启
    @SuppressLint("MissingPermission")
    private fun checkBluetooth() {
        // A null default adapter means the phone has no Bluetooth hardware, and the chain ends
        // with a toast.
        val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        if (bluetoothAdapter == null) {
            showToastShort(getString(R.string.this_device_does_not_support_bluetooth_function))
            return
        }
        // The system enable prompt reports back through onActivityResult with
        // REQUEST_ENABLE_BLUETOOTH. A cancelled prompt shows a toast; any other result starts the
        // scan.
        if (!bluetoothAdapter.isEnabled) {
            val intent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
            startActivityForResult(intent, REQUEST_ENABLE_BLUETOOTH)
        } else {
            startBleScan()
        }
    }

    // 扫描
    @SuppressLint("CheckResult", "MissingPermission")
    private fun startBleScan() {
        // The loading indicator stays up for the whole scan and is hidden only by the timer
        // callback below.
        showLoading(getString(R.string.search_bluetooth))
        // Clearing the map first keeps devices seen in an earlier scan from being matched again.
        deviceMap.clear()
        val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        val bluetoothLeScanner = bluetoothAdapter.bluetoothLeScanner
        val scanSettings =
            ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build()

        // Null filters mean every advertisement reaches scanCallback, which does the name
        // filtering itself.
        bluetoothLeScanner.startScan(null, scanSettings, scanCallback)

        // 设置定时器在4秒后通知主线程
        val disposable =
            Observable.timer(4, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()
            ).subscribe {
                // 主线程操作
                stopBleScan()
                // Copies the map values so scanResultList is rebuilt from this scan only.
                val tempList: MutableList<ScanResult> = ArrayList(deviceMap.values)
                scanResultList.clear()
                scanResultList.addAll(tempList)
                bluetoothDevice = null
                // The first result whose name contains both "SL35" and this appliance's electricId
                // wins. For example, with electricId "X9", a device named "SL35_X9" is chosen and
                // "SL35_Y7" is skipped.
                for (result in scanResultList) {
                    val device = result.device
                    if (device.name.contains("SL35") && device.name.contains(electricBean!!.electricId)) {
                        bluetoothDevice = device
                        break
                    }
                }
                // A match opens the network setup screen with the family, room, name, type and the
                // chosen BluetoothDevice.
                bluetoothDevice?.let {
                    val intent = Intent(
                        this,
                        WifiSwitchSetNetworkActivity::class.java
                    )
                    intent.putExtra(
                        "account_family_bean", accountFamilyBean
                    )
                    intent.putExtra("room_bean", roomBean)
                    intent.putExtra("electric_name", electricBean?.electricName)
                    intent.putExtra("electric_type", electricBean?.electricType)
                    intent.putExtra("BluetoothDevice", bluetoothDevice) //蓝牙device
                    intent.putExtra("airConditionControllerConnectNetwork", 2) //窗帘面板连网标识
                    startActivity(intent)
                } ?: run {
                    showConnectFailedDialog()
                }
                hideLoading()
            }
        disposables.add(disposable)
    }

    // 停止扫描
    @SuppressLint("MissingPermission")
    private fun stopBleScan() {
        val adapter = BluetoothAdapter.getDefaultAdapter()
        // Both calls tolerate null, so this also works from onDestroy when the phone has no
        // Bluetooth or it is switched off, in which case the LE scanner is null.
        adapter?.bluetoothLeScanner?.stopScan(scanCallback)
    }

    // 连接失败弹窗
    private fun showConnectFailedDialog() {
        val dialog = CommonDialog(this)
        dialog.setTitle(getString(R.string.failed_to_connect_to_device))
        dialog.setContent(getString(R.string.connect_the_phone_when_it_is_close_to_the_device))
        dialog.setConfirmStr(getString(R.string.retry))
        // Retry re-runs every check rather than scanning straight away, since permissions,
        // location or Bluetooth may have changed meanwhile.
        dialog.setConfirmListener { checkPermissions() }
        XPopup.Builder(this).asCustom(dialog).show()
    }

    // 刷新页面
    private fun refresh() {

    }

    /**
     * 设置页面及蓝牙开启结果回调
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Each settings or enable screen resumes the chain at its own step; unknown codes are
        // ignored.
        when (requestCode) {
            REQUEST_LOCATION_SETTINGS -> {
                checkLocationService()
            }

            REQUEST_APP_SETTINGS -> {
                checkPermissions()
            }

            REQUEST_ENABLE_BLUETOOTH -> {
                if (resultCode == Activity.RESULT_CANCELED) {
                    showToastShort(getString(R.string.failed_to_open_bluetooth))
                } else {
                    startBleScan()
                }
            }

            else -> {}
        }
    }

    /**
     * 处理返回键
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back is handled by onCurtainBack, which already finishes the activity; returning false
        // for that key skips the default handling.
        return when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                onCurtainBack()
                false
            }

            else -> super.onKeyDown(keyCode, event)
        }
    }

    /**
     * 返回按钮点击事件
     */
    private fun onNavigationClick(view: View) {
        onCurtainBack()
    }

    private fun onCurtainBack() {
        // Posts the current bean so other registered screens receive this appliance's latest
        // state. This screen is still registered at this point, so its own modifyElectricName
        // receives the event as well.
        EventBus.getDefault().post(electricBean)
        finish()
    }

    /**
     * 监听设置按钮点击
     */
    @SuppressLint("CheckResult")
    private fun bindSettingsClick() {
        // throttleFirst passes the first tap and drops further taps for one second, so fast double
        // taps open only one screen.
        RxView.clicks(binding.title.toolbarSubtitle).throttleFirst(1, TimeUnit.SECONDS)
            .subscribe { openSetActivity(it) }
    }

    /**
     * 打开设置页面
     */
    private fun openSetActivity(it: Any?) {
        val intent = Intent(this, WifiSwitchSetActivity::class.java)
        intent.putExtra("account_family_bean", accountFamilyBean)
        intent.putExtra("room_bean", roomBean)
        intent.putExtra("electric_bean", electricBean)
        startActivity(intent)
    }

    /**
     * 监听定时按键点击
     */
    @SuppressLint("CheckResult")
    fun bindTimingClick() {
        RxView.clicks(binding.layoutTiming).throttleFirst(1, TimeUnit.SECONDS)
            .subscribe { openTimingList(it) }
    }

    /**
     * 打开定时列表页面
     */
    private fun openTimingList(it: Any?) {
        val intent = Intent(this, WifiProductTimingListActivity::class.java)
        intent.putExtra("account_family_bean", accountFamilyBean)
        intent.putExtra("room_bean", roomBean)
        intent.putExtra("electric_bean", electricBean)
        startActivity(intent)
    }

    /**
     * 监听关闭窗帘点击
     */
    @SuppressLint("CheckResult")
    fun bindCloseClick() {
        RxView.clicks(binding.imageClose).throttleFirst(1, TimeUnit.SECONDS)
            .subscribe { sendCloseCommand(it) }
    }

    /**
     * 监听打开窗帘点击
     */
    @SuppressLint("CheckResult")
    fun bindOpenClick() {
        RxView.clicks(binding.imageOpen).throttleFirst(1, TimeUnit.SECONDS)
            .subscribe { sendOpenCommand(it) }
    }

    /**
     * 监听停止窗帘点击
     */
    @SuppressLint("CheckResult")
    fun bindSuspendClick() {
        RxView.clicks(binding.imageSuspend).throttleFirst(1, TimeUnit.SECONDS)
            .subscribe { sendStopCommand(it) }
    }

    /**
     * 监听电器重命名通知事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun modifyElectricName(electricBean: ElectricBean) {
        // Events are matched by appElectricId. Renames of other appliances are ignored, and `!!`
        // assumes electricBean was set by initData.
        if (this.electricBean!!.appElectricId == electricBean.appElectricId) {
            this.electricBean = electricBean
            binding.title.toolbarTitle.text = electricBean.electricName
            refresh()
        }
    }

    /**
     * 监听删除电器通知事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun deleteElectricEvent(deleteElectricEvent: DeleteElectricCommonEvent) {
        // Closes this screen only when the deleted appliance is the one being shown.
        if (electricBean!!.appElectricId == deleteElectricEvent.electricBean.appElectricId) {
            finish()
        }
    }

    // 连接mqtt服务器
    private fun connectMqtt() {
        // The client id is the stored phone number, and the broker address comes from NetHelper.
        mqttClient = MqttAndroidClient(
            this,
            SERVER_URI,
            MySpUtils.getPhoneNumber()
        )
        // Setting the callback before connecting ensures no message that arrives right after the
        // subscription is missed.
        mqttClient?.setCallback(this)
        // 设置连接参数
        val options = MqttConnectOptions()
        options.userName = NetHelper.MQTT_USERNAME
        options.password = NetHelper.MQTT_PASSWORD.toCharArray()
        try {
            // Connecting is asynchronous, so subscribing happens only in onSuccess. A failure is
            // only logged and is not retried.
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

    // 订阅当前topic
    private fun subscribeTopic() {
        try {
            // The connection may finish after the user has left, so a finishing activity skips the
            // subscription.
            if (!isFinishing) {
                // The topic has the form "<appFamilyId>-<electricId>-WifiSofa", and QoS 2 asks the
                // broker for exactly-once delivery.
                mqttClient?.subscribe(
                    "${accountFamilyBean!!.appFamilyId}-${electricBean!!.electricId}-WifiSofa",
                    2,
                    null,
                    object : IMqttActionListener {
                        override fun onSuccess(iMqttToken: IMqttToken?) {
                            LogUtils.e("mqtt", "订阅成功")
                            // Once subscribed, the screen requests "switchstatus" for this
                            // appliance. Ids fall back to 0 when a bean is null.
                            presenter.wifiCommand(
                                accountFamilyBean?.appFamilyId ?: 0,
                                electricBean?.appElectricId ?: 0,
                                "switchstatus",
                                0,
                                ""
                            )
                        }

                        override fun onFailure(iMqttToken: IMqttToken?, throwable: Throwable?) {
                            LogUtils.e("mqtt", "订阅失败")
                        }
                    })
            }
        } catch (e: MqttException) {
            e.printStackTrace()
        }
    }

    override fun connectionLost(cause: Throwable?) {
    }

    override fun messageArrived(topic: String?, message: MqttMessage) {
        // The payload bytes are turned into a hex string before decryption, since the decrypt
        // helper takes hex text.
        val msg = AirConditionControllerAesUtil.decrypt(ConvertUtils.bytes2HexString(message.payload))
        try {
            // Keeps the text up to and including the first "}". For example, `{"a":1}zz` splits
            // into a first piece `{"a":1` of length 6, and substring(0, 7) gives `{"a":1}`. With
            // no "}" the end index is past the end, and an empty string leaves an empty array.
            // Both cases throw an IndexOutOfBoundsException subclass, which is caught below.
            val substring = msg.substring(0, msg.split("\\}".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()[0].length + 1)
            // Text that is not valid JSON throws JSONException, which is caught and printed.
            val data = JSONObject(substring)
            LogUtils.e("mqtt结果", data)
            data.optString("endPoint")
            data.optString("cmd")
            // optInt returns 0 and optString returns an empty string when a key is absent, so
            // missing fields do not throw.
            val switch = data.optInt("status")
            val state1 = data.optString("state1")
            val state2 = data.optString("state2")
            val state3 = data.optString("state3")
            val state4 = data.optString("state4")
            val state5 = data.optString("state5")
        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }
    }

    override fun deliveryComplete(token: IMqttDeliveryToken?) {
    }

    // 发送开启窗帘指令
    private fun sendOpenCommand(it: Any?) {
        // Open, stop and close all use cmd "onoff" and differ only in the last argument: "on",
        // "stop" or "off". The `!!` throws if either bean is missing.
        presenter.wifiCommand(
            accountFamilyBean!!.appFamilyId,
            electricBean!!.appElectricId,
            "onoff",
            0,
            "on"
        )
    }

    // 发送停止窗帘指令
    private fun sendStopCommand(it: Any?) {
        presenter.wifiCommand(
            accountFamilyBean!!.appFamilyId,
            electricBean!!.appElectricId,
            "onoff",
            0,
            "stop"
        )
    }

    // 发送关闭窗帘指令
    private fun sendCloseCommand(it: Any?) {
        presenter.wifiCommand(
            accountFamilyBean!!.appFamilyId,
            electricBean!!.appElectricId,
            "onoff",
            0,
            "off"
        )
    }

    /**
     * The failure text from the presenter is shown unchanged as a short toast.
     */
    override fun wifiCommandFail(info: String) {
        showToastShort(info)
    }

    override fun wifiCommandSuccess(
        cmd: String,
        onoff: Int,
        interfaceSwitch: String,
        result: String,
    ) {
        // Only "onoff" results change the picture. "on" hides both curtain halves (open) and "off"
        // shows them (closed); "stop" and other commands such as "switchstatus" leave the images
        // as they were.
        if (cmd == "onoff") {
            if (interfaceSwitch == "on") {
                binding.imageCurtainLeft.visibility = View.GONE
                binding.imageCurtainRight.visibility = View.GONE
            } else if (interfaceSwitch == "off") {
                binding.imageCurtainLeft.visibility = View.VISIBLE
                binding.imageCurtainRight.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 释放资源（核心回调）
     */
    override fun onDestroy() {
        // Teardown stops any running scan, unregisters from EventBus, cancels the pending scan
        // timer, disconnects MQTT, and releases the client's service resources.
        super.onDestroy()
        stopBleScan()
        EventBus.getDefault().unregister(this)
        disposables.clear()
        mqttClient?.disconnect()
        mqttClient?.unregisterResources()
    }
}
