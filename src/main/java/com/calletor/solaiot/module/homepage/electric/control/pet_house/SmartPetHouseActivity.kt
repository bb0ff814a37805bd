/*
 * Drives a two-port WiFi pet house screen: it reads the family, room and device beans from the
 * launching Intent, draws each port's on/off state, and sends on/off commands through the
 * presenter. Port state arrives two ways, from the presenter's wifiCommandSuccess callback and
 * from MQTT messages on a per-device topic, and both write into electricStatusBeanList entries 0
 * and 1 of electricBean before redrawing with refreshPortStatus. The MQTT connection is opened
 * only after the exact-alarm permission request settles, and a successful subscribe triggers a
 * "switchstatus" query. When the device is flagged offline, a repair path chains permission,
 * location and Bluetooth checks into a timed BLE scan that opens the network setup screen if the
 * matching device is found. EventBus keeps the title and lifecycle in step with rename and delete
 * events from other screens.
 */
package com.calletor.solaiot.module.homepage.electric.control.pet_house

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
import android.widget.Toast

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.LogUtils
import com.calletor.solaiot.R
import com.calletor.solaiot.base.BaseMvpActivity
import com.calletor.solaiot.bean.account.AccountFamilyBean
import com.calletor.solaiot.bean.electric.ElectricBean
import com.calletor.solaiot.bean.room.RoomBean
import com.calletor.solaiot.databinding.ActivitySmartPetHouseBinding
import com.calletor.solaiot.dialog.base.AirConditionControllerOffLineDialog
import com.calletor.solaiot.dialog.base.CommonDialog
import com.calletor.solaiot.dialog.base.PermissionDescriptionDialog
import com.calletor.solaiot.event.electric.DeleteElectricEvent
import com.calletor.solaiot.module.homepage.electric.add.wifi_switch.WifiSwitchSetNetworkActivity
import com.calletor.solaiot.module.homepage.electric.set.wifi_switch.WifiSwitchSetActivity
import com.calletor.solaiot.net.NetHelper
import com.calletor.solaiot.utils.AirConditionControllerAesUtil
import com.calletor.solaiot.utils.MySpUtils
import com.calletor.solaiot.utils.NotificationUtil
import com.calletor.solaiot.widget.MultipleStatusView
import com.gyf.immersionbar.ImmersionBar
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.jakewharton.rxbinding2.view.RxView
import com.lxj.xpopup.XPopup

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import org.eclipse.paho.android.service.MqttAndroidClient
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
 * Acts as its own MVP view and as the MQTT callback, so messageArrived, connectionLost and
 * deliveryComplete are delivered to this instance once connectMqtt registers it.
 */
class SmartPetHouseActivity : BaseMvpActivity<SmartPetHouseContract.View, SmartPetHouseContract.Presenter>(),
    SmartPetHouseContract.View, MqttCallback {
    /**
     * Read once from NetHelper when the activity is constructed.
     */
    private val serverUri = NetHelper.MQTT_SERVER_URI
    /**
     * Stays null until connectMqtt runs, which is why onDestroy only uses safe calls on it.
     */
    private var mqttClient: MqttAndroidClient? = null
    // 蓝牙相关变量
    private lateinit var deviceMap: MutableMap<String, ScanResult>
    /**
     * Snapshot of deviceMap's values taken when a scan times out; cleared and refilled on every
     * scan. deviceMap itself is keyed by device address, so repeated advertisements from one
     * device overwrite a single entry.
     */
    private lateinit var scanResultList: MutableList<ScanResult>
    /**
     * Length of each BLE scan; the timer in startBluetoothScan stops the scan and evaluates
     * results after this many seconds.
     */
    private val scanTimeoutSeconds = 4
    /**
     * Holds the scan timer subscription; cleared in onDestroy so a pending timer does not fire
     * against a finished screen.
     */
    private lateinit var compositeDisposable: CompositeDisposable
    /**
     * Request codes passed to startActivityForResult; onActivityResult matches them to resume the
     * right step of the repair chain.
     */
    private val requestCodeLocation = 0x0010
    private val requestCodeAppSettings = 0x0020
    private val requestCodeBluetooth = 0x0030
    // 权限提示弹窗
    private var permissionDialog: PermissionDescriptionDialog? = null
    /**
     * Device picked by the last scan; reset to null at the start of every timeout handler, so a
     * stale result never carries over.
     */
    private var bluetoothDevice: BluetoothDevice? = null
    private lateinit var binding: ActivitySmartPetHouseBinding
    /**
     * These three beans come from Intent extras in initData. Many methods dereference
     * accountFamilyBean and electricBean with !!, so the launching screen must supply them.
     */
    var accountFamilyBean: AccountFamilyBean? = null//家庭bean
    var roomBean: RoomBean? = null//房间bean
    var electricBean: ElectricBean? = null//电器bean

    /**
     * Inflates the layout and keeps the binding, through which every other view access in this
     * class goes.
     */
    override fun setLayoutView(): View {
        binding = ActivitySmartPetHouseBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun createPresenter(): SmartPetHouseContract.Presenter {
        return SmartPetHousePresenter()
    }

    override fun createView(): SmartPetHouseContract.View {
        return this
    }

    /**
     * The same extra keys are reused when forwarding to WifiSwitchSetActivity and
     * WifiSwitchSetNetworkActivity, so they must match across those screens.
     */
    override fun initData() {
        accountFamilyBean = intent.getParcelableExtra("account_family_bean")
        roomBean = intent.getParcelableExtra("room_bean")
        electricBean = intent.getParcelableExtra("electric_bean")
    }

    /**
     * Every button is bound with a one-second throttleFirst, so repeated taps within a second send
     * only one command.
     */
    override fun initListener() {
        bindSubtitleClick()
        bindPort1OpenClick()
        bindPort1CloseClick()
        bindPort2OpenClick()
        bindPort2CloseClick()
    }

    override fun initStatusBar() {
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.color_f3f5f7)
            .statusBarDarkFont(true)
            .init()
    }

    override fun initStatusView() {
        multipleStatusView = MultipleStatusView.attach(binding.layoutContent)
    }

    override fun initToolBar() {
        // The toolbar back arrow posts electricBean before finishing, the same as the hardware
        // back key in onKeyDown.
        binding.title.toolbar.setNavigationOnClickListener(this::onToolbarNavigationClick)
        binding.title.toolbarTitle.text = electricBean?.electricName
    }

    /**
     * Registers for EventBus here and unregisters in onDestroy. The collections and disposable
     * container are lateinit fields, so they must be created here before any scan runs.
     */
    override fun initView() {
        EventBus.getDefault().register(this)
        deviceMap = mutableMapOf()
        scanResultList = mutableListOf()
        compositeDisposable = CompositeDisposable()
    }

    /**
     * Shows the offline dialog first, then draws the ports from the Intent bean, then starts the
     * permission step that eventually leads to connectMqtt.
     */
    override fun loadData() {
        showOfflineDialog()
        refreshPortStatus()
        checkExactAlarmPermission()
    }

    /**
     * 检查精准时间提醒权限
     */
    private fun checkExactAlarmPermission() {
        // Both branches call requestExactAlarmPermission; the check only decides whether an
        // explanatory dialog is shown on top while the request runs. Either callback dismisses
        // that dialog.
        if (!XXPermissions.isGranted(this, "android.permission.SCHEDULE_EXACT_ALARM")) {
            permissionDialog = PermissionDescriptionDialog(this)
            permissionDialog!!.setContent(getString(R.string.permission_description_9))
            XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .isCenterHorizontal(true)
                .offsetY(150)
                .asCustom(permissionDialog)
                .show()
            requestExactAlarmPermission()
        } else {
            requestExactAlarmPermission()
        }
    }

    private fun requestExactAlarmPermission() {
        XXPermissions.with(this)
            .permission("android.permission.SCHEDULE_EXACT_ALARM")
            .request(object : OnPermissionCallback {
                // connectMqtt is called from both onGranted and onDenied, so the MQTT connection
                // never depends on the permission outcome; the request only decides when the
                // connection starts.
                override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                    if (!allGranted) {
                        Toast.makeText(
                            this@SmartPetHouseActivity,
                            getString(R.string.some_permissions_not_granted),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    connectMqtt()
                    permissionDialog?.dismiss()
                }

                // With XXPermissions, never is true when the system will no longer show the
                // prompt, so that toast points the user to granting it manually.
                override fun onDenied(permissions: List<String>, never: Boolean) {
                    if (never) {
                        Toast.makeText(
                            this@SmartPetHouseActivity,
                            getString(R.string.permission_denied_authorization_grant_manually),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        Toast.makeText(
                            this@SmartPetHouseActivity,
                            getString(R.string.permission_not_granted),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    connectMqtt()
                    // 关闭弹窗
                    permissionDialog?.dismiss()
                }
            })
    }

    private fun connectMqtt() {
        // The phone number stored in preferences serves as the MQTT client id, which the broker
        // uses to identify this session.
        val clientId = MySpUtils.getPhoneNumber()

        // 创建 MqttAndroidClient
        mqttClient = MqttAndroidClient(this, serverUri, clientId)
        // On Android O and later the client runs as a foreground service, using the notification
        // from NotificationUtil with notification id 1.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mqttClient?.setForegroundService(
                NotificationUtil.getInstance().getNotification(
                    this,
                    getString(R.string.running),
                    R.mipmap.ic_launcher
                ), 1
            )
        }
        // 设置回调
        mqttClient!!.setCallback(this)

        // 设置连接选项
        val options = MqttConnectOptions().apply {
            // Only the credentials from NetHelper are set, so every other connect option keeps the
            // Paho library default.
            userName = NetHelper.MQTT_USERNAME
            password = NetHelper.MQTT_PASSWORD.toCharArray()
        }

        // connect is asynchronous; subscribeTopic is called only from onSuccess because
        // subscribing needs an established connection.
        try {
            mqttClient!!.connect(options, null, object : IMqttActionListener {
                override fun onSuccess(asyncActionToken: IMqttToken) {
                    subscribeTopic()
                    LogUtils.e("mqtt", "连接成功")
                }

                // A failed connection is only logged, and nothing in this class calls connect
                // again.
                override fun onFailure(asyncActionToken: IMqttToken, exception: Throwable) {
                    LogUtils.e("mqtt", "连接失败" + exception.message)
                }
            })
        } catch (e: MqttException) {
            e.printStackTrace()
        }
    }

    private fun subscribeTopic() {
        try {
            // The topic is "<appFamilyId>-<electricId>-SmartPetHouse"; for example, family 12 and
            // electric id 5 give "12-5-SmartPetHouse". QoS 2 asks the broker for exactly-once
            // delivery.
            mqttClient!!.subscribe("${accountFamilyBean!!.appFamilyId}-${electricBean!!.electricId}-SmartPetHouse", 2, null, object : IMqttActionListener {
                override fun onSuccess(asyncActionToken: IMqttToken) {
                    LogUtils.e("mqtt", "订阅成功")
                    // Once subscribed, this queries current port states with a "switchstatus"
                    // command. messageArrived is where a "switchstatus" payload sets both ports,
                    // so subscribing first ensures that reply has a listener.
                    presenter.wifiCommand(
                        accountFamilyBean?.appFamilyId ?: 0,
                        electricBean?.appElectricId ?: 0,
                        "switchstatus",
                        0,
                        ""
                    )
                }

                override fun onFailure(asyncActionToken: IMqttToken, exception: Throwable) {
                    LogUtils.e("mqtt", "订阅失败")
                }
            })
        } catch (e: MqttException) {
            e.printStackTrace()
        }
    }

    override fun connectionLost(cause: Throwable?) {
    }

    /**
     * The payload bytes are turned into a hex string and passed to
     * AirConditionControllerAesUtil.decrypt. The decrypted text is cut after its first '}',
     * dropping anything that follows. For example, text of the form {"cmd":"onoff","status":1}
     * followed by extra characters splits into a first piece without the brace, and its length
     * plus one restores the brace. This only works for flat JSON objects without nested braces.
     */
    override fun messageArrived(topic: String?, message: MqttMessage) {
        val result =
            AirConditionControllerAesUtil.decrypt(ConvertUtils.bytes2HexString(message.payload))
        // 以第一个"}"为结尾
        val map = result.split(Regex("\\}")).dropLastWhile { it.isEmpty() }
        //重新获取正确的json字符串
        val validJsonSubstring = result.substring(0, map.toTypedArray()[0].length + 1)
        // Only JSONException is caught, so a payload that parses leaves state untouched unless its
        // cmd is recognised.
        try {
            val jsonObject = JSONObject(validJsonSubstring)
            LogUtils.e("mqtt结果", jsonObject)
            // optString returns "" and optInt returns 0 for missing keys, so an "onoff" message
            // without a status field sets the port to 0 (off).
            val endPoint = jsonObject.optString("endPoint") // 端点
            val cmd = jsonObject.optString("cmd") // 指令
            val status = jsonObject.optInt("status") // 端口状态
            val state1 = jsonObject.optString("state1") // 端口1状态
            val state2 = jsonObject.optString("state2") // 端口2状态
            val state3 = jsonObject.optString("state3")// 端口3状态
            // Any cmd other than "onoff" or "switchstatus" is ignored and does not trigger a
            // redraw.
            when (cmd) {
                //onoff指令
                "onoff" -> {
                    // EndPoint1 maps to list index 0 and EndPoint2 to index 1. Any other endpoint
                    // changes nothing, but the ports are still redrawn.
                    when (endPoint) {
                        "EndPoint1" -> electricBean?.electricStatusBeanList?.get(0)
                            ?.setStatus(status)

                        "EndPoint2" -> electricBean?.electricStatusBeanList?.get(1)
                            ?.setStatus(status)
                    }
                    refreshPortStatus()
                }
                //状态
                "switchstatus" -> {
                    // For "switchstatus", "1" means on and any other value, including a missing
                    // key (""), means off.
                    electricBean?.electricStatusBeanList?.get(0)?.setStatus(if (state1 == "1") 1 else 0)
                    electricBean?.electricStatusBeanList?.get(1)?.setStatus(if (state2 == "1") 1 else 0)
                    refreshPortStatus()
                }
            }
        } catch (error: JSONException) {
            error.printStackTrace()
        }
    }

    override fun deliveryComplete(token: IMqttDeliveryToken?) {

    }

    /**
     * Posts the current bean, including any status changes, so subscribers on other screens can
     * pick them up before this screen closes.
     */
    private fun onToolbarNavigationClick(v: View) {
        EventBus.getDefault().post(electricBean)
        finish()
    }

    /**
     * 蓝牙扫描回调对象，必须有此对象才能正常进行扫描操作
     */
    private val scanCallback: ScanCallback = object : ScanCallback() {
        // Keeps only devices whose advertised name starts with "SL01". A device without an
        // advertised name yields null, which the "== true" comparison filters out.
        override fun onScanResult(callbackType: Int, result: ScanResult) {
            super.onScanResult(callbackType, result)
            if (result.device.name?.startsWith("SL01") == true) {
                deviceMap[result.device.address] = result
            }
        }
    }

    /**
     * Retry restarts the whole repair chain from the permission check.
     */
    private fun showConnectFailedDialog() {
        val dialog = CommonDialog(this)
        dialog.setTitle(getString(R.string.failed_to_connect_to_device))
        dialog.setContent(getString(R.string.mobile_phone_near_central_air_conditioning_controller))
        dialog.setConfirmStr(getString(R.string.retry))
        dialog.setConfirmListener { checkBluetoothPermissions() }
        XPopup.Builder(this)
            .asCustom(dialog)
            .show()
    }

    /**
     * 设置副标题点击事件
     */
    private fun bindSubtitleClick() {
        // Throttled to one tap per second; forwards all three beans to the settings screen.
        RxView.clicks(binding.title.toolbarSubtitle)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                val intent = Intent(this, WifiSwitchSetActivity::class.java)
                intent.putExtra("account_family_bean", accountFamilyBean)
                intent.putExtra("room_bean",roomBean)
                intent.putExtra("electric_bean",electricBean)
                startActivity(intent)
            }
    }

    /**
     * Fine location is always requested. On Android 12 and later, BLUETOOTH_SCAN and
     * BLUETOOTH_CONNECT are runtime permissions and are added as well. requestBluetoothPermissions
     * builds the same list, so the two must be changed together.
     */
    private fun checkBluetoothPermissions() {
        val permissions: MutableList<String> = ArrayList()
        permissions.add("android.permission.ACCESS_FINE_LOCATION")
        //判断版本，如果安卓版本为12及以上，则需申请蓝牙权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissions.add("android.permission.BLUETOOTH_SCAN")
            permissions.add("android.permission.BLUETOOTH_CONNECT")
        }
        // Both branches request the permissions; the explanatory dialog is shown only when
        // something is still ungranted.
        if (!XXPermissions.isGranted(this, permissions)) {
            // 没有同意过权限, 做一些提示用户的操作
            permissionDialog = PermissionDescriptionDialog(this)
            permissionDialog!!.setContent(getString(R.string.permission_description_1))
            XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .isCenterHorizontal(true)
                .offsetY(150)
                .asCustom(permissionDialog)
                .show()
            requestBluetoothPermissions()
        } else {
            // 已经同意过权限, 执行需要权限操作的代码
            requestBluetoothPermissions()
        }
    }

    /**
     * 申请定位及蓝牙权限，被拒绝时引导跳转应用设置界面
     */
    private fun requestBluetoothPermissions() {
        val permissions: MutableList<String> = ArrayList()
        permissions.add("android.permission.ACCESS_FINE_LOCATION")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissions.add("android.permission.BLUETOOTH_SCAN")
            permissions.add("android.permission.BLUETOOTH_CONNECT")
        }
        XXPermissions.with(this)
            .permission(permissions)
            .request(object : OnPermissionCallback {
                // Only a full grant continues to the location check. A partial grant stops the
                // chain with a toast.
                override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                    if (allGranted) {
                        checkLocationEnabled()
                    } else {
                        showToastShort(getString(R.string.some_permissions_not_granted))
                    }
                    permissionDialog?.dismiss()
                }

                // Any denial offers the app settings page, and cancelling closes the screen.
                // Returning from settings arrives in onActivityResult with requestCodeAppSettings,
                // which runs checkBluetoothPermissions again.
                override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                    val dialog = CommonDialog(this@SmartPetHouseActivity)
                    dialog.setTitle(getString(R.string.reminder))
                    dialog.setContent(getString(R.string.network_need_position_jurisdiction))
                    dialog.setConfirmStr(getString(R.string.set_up))
                    dialog.setCancelListener {
                        finish()
                    }
                    dialog.setConfirmListener {
                        val intent = Intent()
                        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        intent.data = Uri.parse("package:$packageName")
                        startActivityForResult(intent, requestCodeAppSettings)
                    }
                    XPopup.Builder(this@SmartPetHouseActivity)
                        .asCustom(dialog)
                        .show()
                    permissionDialog?.dismiss()
                }
            })
    }

    /**
     * 校验是否打开了位置信息（Android Q及以上版本）
     */
    private fun checkLocationEnabled() {
        //检查位置信息是否开启
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            // The GPS provider is checked only when the SDK is above P, that is Android 10 and
            // later. Older versions go straight to the Bluetooth check.
            val lm = this.getSystemService(LOCATION_SERVICE) as LocationManager
            if (!lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                val dialog = CommonDialog(this)
                dialog.setTitle(getString(R.string.reminder))
                dialog.setContent(getString(R.string.network_need_gps_jurisdiction))
                dialog.setConfirmStr(getString(R.string.set_up))
                dialog.setCancelListener {
                    finish()
                }
                // Returning from location settings calls checkLocationEnabled again through
                // onActivityResult, so the dialog keeps reappearing until location is on or the
                // user cancels.
                dialog.setConfirmListener {
                    startActivityForResult(
                        Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                        requestCodeLocation
                    )
                }
                XPopup.Builder(this)
                    .asCustom(dialog)
                    .show()
            } else {
                checkBluetoothEnabled()
            }
        } else {
            checkBluetoothEnabled()
        }
    }

    /**
     * 校验是否打开了蓝牙
     */
    @SuppressLint("MissingPermission")
    private fun checkBluetoothEnabled() {
        //校验蓝牙是否打开
        val ba = BluetoothAdapter.getDefaultAdapter()
        // A null default adapter means the phone has no Bluetooth hardware, so the chain ends with
        // a toast.
        if (ba == null) {
            showToastShort(getString(R.string.this_device_does_not_support_bluetooth_function))
        } else {
            if (ba.isEnabled) {
                startBluetoothScan()
            } else {
                //打开是否接受蓝牙请求对话框
                val intent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                // The user's answer comes back to onActivityResult under requestCodeBluetooth,
                // which starts the scan unless the request was cancelled.
                startActivityForResult(intent, requestCodeBluetooth)
            }
        }
    }

    /**
     * 开始蓝牙设备扫描
     */
    @SuppressLint("MissingPermission")
    private fun startBluetoothScan() {
        // Clearing deviceMap means only this scan's results are considered. The scan runs with no
        // filter in low-latency mode, and the name filter is applied in scanCallback.
        showLoading(getString(R.string.search_bluetooth))
        deviceMap.clear()
        BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner().startScan(
            null,
            ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build(),
            scanCallback
        )
        // After the timeout, on the main thread, the scan is stopped and results are searched for
        // the exact name "SL01_<electricId>"; for example, electricId 7 looks for "SL01_7". The
        // first match wins.
        val disposable = Observable.timer(scanTimeoutSeconds.toLong(), TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { _ ->
                //超时停止扫描
                stopBluetoothScan()

                //根据名称获取蓝牙对象
                val resultList = ArrayList(deviceMap.values)
                //更新扫描结果
                scanResultList.clear()
                scanResultList.addAll(resultList)
                val deviceName = "SL01_${electricBean!!.electricId}"
                bluetoothDevice = null
                for (result in scanResultList) {
                    if (result.device.name == deviceName) {
                        bluetoothDevice = result.device
                        break
                    }
                }

                // 检查 bluetoothDevice 是否为 null
                if (bluetoothDevice == null) {
                    showConnectFailedDialog()
                } else {
                    // A found device opens network setup with the family, room, device name, type
                    // and the BluetoothDevice, plus airConditionControllerConnectNetwork set to 2.
                    // Otherwise the failure dialog offers a retry.
                    val intent = Intent(this, WifiSwitchSetNetworkActivity::class.java)
                    intent.putExtra("account_family_bean", accountFamilyBean)
                    intent.putExtra("room_bean", roomBean)
                    intent.putExtra("electric_name", electricBean?.electricName)
                    intent.putExtra("electric_type", electricBean?.electricType)
                    intent.putExtra("BluetoothDevice", bluetoothDevice)
                    intent.putExtra("airConditionControllerConnectNetwork", 2)
                    startActivity(intent)
                }

                // 隐藏扫描进度动画
                hideLoading()
            }
        //用于管理当前Activity的Rxjava的Disposable
        compositeDisposable.add(disposable)
    }

    /**
     * 停止扫描蓝牙设备
     */
    @SuppressLint("MissingPermission")
    private fun stopBluetoothScan() {
        // The adapter can be null, and bluetoothLeScanner can be null while Bluetooth is off, so
        // both are guarded. onDestroy calls this even when no scan was started.
        val ba = BluetoothAdapter.getDefaultAdapter()
        if (ba != null) {
            val scanner = ba.bluetoothLeScanner
            scanner?.stopScan(scanCallback)
        }
    }

    /**
     * 端口1关闭点击
     */
    private fun bindPort1CloseClick() {
        // Sends "off" for port 1. The buttons do not change here; the UI updates only when
        // wifiCommandSuccess or an MQTT "onoff" message sets the status.
        RxView.clicks(binding.btnSubPort1Close)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                presenter.wifiCommand(
                    accountFamilyBean!!.appFamilyId,
                    electricBean!!.appElectricId,
                    "onoff",
                    1,
                    "off"
                )
            }
    }

    /**
     * Sends "on" for port 1; the UI updates the same way as for the close button.
     */
    private fun bindPort1OpenClick() {
        RxView.clicks(binding.btnSubPort1Open)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                presenter.wifiCommand(
                    accountFamilyBean!!.appFamilyId,
                    electricBean!!.appElectricId,
                    "onoff",
                    1,
                    "on"
                )
            }
    }

    /**
     * 端口2关闭点击
     */
    private fun bindPort2CloseClick() {
        // Sends "off" for port 2, which wifiCommandSuccess maps to list index 1.
        RxView.clicks(binding.btnSubPort2Close)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                presenter.wifiCommand(
                    accountFamilyBean!!.appFamilyId,
                    electricBean!!.appElectricId,
                    "onoff",
                    2,
                    "off"
                )
            }
    }

    /**
     * Sends "on" for port 2; the UI updates the same way as for the close button.
     */
    private fun bindPort2OpenClick() {
        RxView.clicks(binding.btnSubPort2Open)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                presenter.wifiCommand(
                    accountFamilyBean!!.appFamilyId,
                    electricBean!!.appElectricId,
                    "onoff",
                    2,
                    "on"
                )
            }
    }


    /**
     * 显示设备离线弹窗
     */
    private fun showOfflineDialog() {
        // isFailed equal to 1 marks the device as offline. The dialog's repair action starts the
        // Bluetooth chain at the permission check.
        if (electricBean!!.isFailed == "1".toInt()) {
            val deviceName = electricBean!!.electricName
            val dialog = AirConditionControllerOffLineDialog(this, R.drawable.ic_smart_pet_house, deviceName)
            dialog.setOnRepairListener { checkBluetoothPermissions() }
            XPopup.Builder(this)
                .asCustom(dialog)
                .show()
        }
    }

    /**
     * 修改电器名
     *
     * @param electricBean 电器bean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun modifyElectricName(electricBean: ElectricBean) {
        // Any ElectricBean posted on EventBus reaches this method, but only one with the same
        // appElectricId is applied. It replaces the whole bean, port statuses included, then
        // redraws the title and ports.
        if (this.electricBean!!.appElectricId == electricBean.appElectricId) {
            this.electricBean = electricBean
            binding.title.toolbarTitle.text = electricBean.electricName
            refreshPortStatus()
        }
    }



    /**
     * 接收删除电器事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun deleteElectricEvent(deleteElectricEvent: DeleteElectricEvent) {
        // Closes the screen only when the deleted device is the one shown here.
        if (electricBean!!.appElectricId == deleteElectricEvent.electricBean.appElectricId) {
            finish()
        }
    }

    /**
     * 刷新各口状态
     */
    private fun refreshPortStatus() {
        // Index 0 is port 1 and index 1 is port 2. The button matching the status gets bg_deecfb
        // and the other gets bg_f3f5f7, so a status other than 0 or 1 gives both buttons
        // bg_f3f5f7.
        electricBean?.electricStatusBeanList?.get(0)?.let {
            binding.tvSubPort1Name.text = it.subElectricName
            binding.btnSubPort1Open.setBackgroundResource(if (it.status == 1) R.drawable.bg_deecfb_corners_8 else R.drawable.bg_f3f5f7_corners_8)
            binding.btnSubPort1Close.setBackgroundResource(if (it.status == 0) R.drawable.bg_deecfb_corners_8 else R.drawable.bg_f3f5f7_corners_8)
        }
        electricBean?.electricStatusBeanList?.get(1)?.let {
            binding.tvSubPort2Name.text = it.subElectricName
            binding.btnSubPort2Open.setBackgroundResource(if (it.status == 1) R.drawable.bg_deecfb_corners_8 else R.drawable.bg_f3f5f7_corners_8)
            binding.btnSubPort2Close.setBackgroundResource(if (it.status == 0) R.drawable.bg_deecfb_corners_8 else R.drawable.bg_f3f5f7_corners_8)
        }
    }



    /**
     * Routes each returning request back into its step of the repair chain; results for other
     * request codes are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 检查请求码是否与应用设置请求码匹配
        if (requestCode == requestCodeAppSettings) {
            // 重新检查蓝牙权限
            checkBluetoothPermissions()
        } else if (requestCode == requestCodeLocation) {
            // 重新检查位置信息是否开启
            checkLocationEnabled()
        } else if (requestCode == requestCodeBluetooth) {
            // 检查蓝牙是否成功打开
            if (resultCode == 0) {
                // A resultCode of 0 is Activity.RESULT_CANCELED, meaning the user declined to turn
                // Bluetooth on.
                showToastShort(getString(R.string.failed_to_open_bluetooth))
            } else {
                startBluetoothScan()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Tear-down runs in this order: stop any scan, unregister from EventBus, dispose the scan
        // timer, disconnect MQTT, then release the client's Android service resources.
        stopBluetoothScan()
        //取消注册事件
        EventBus.getDefault().unregister(this)
        //取消订阅Rxjava
        compositeDisposable.clear()
        //断开mqtt连接
        mqttClient?.disconnect()
        mqttClient?.unregisterResources()
    }

    /**
     * Shows the presenter's failure text as is and leaves port state unchanged.
     */
    override fun wifiCommandFail(info: String) {
        showToastShort(info)
    }

    override fun wifiCommandSuccess(
        cmd: String,
        port: Int,
        interfaceSwitch: String,
        result: String
    ) {
        // Only "onoff" results change state: port 1 maps to index 0 and port 2 to index 1, with
        // "on" giving 1 and anything else 0. Other commands, such as the "switchstatus" query,
        // only trigger a redraw.
        when (cmd) {
            "onoff" -> {
                when (port) {
                    1 -> {
                        electricBean?.electricStatusBeanList?.get(0)
                            ?.setStatus(if (interfaceSwitch == "on") 1 else 0)
                    }

                    2 -> {
                        electricBean?.electricStatusBeanList?.get(1)
                            ?.setStatus(if (interfaceSwitch == "on") 1 else 0)
                    }
                }
            }
        }
        refreshPortStatus()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back posts the bean and finishes, then returns false without calling super, so the
        // default back handling does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EventBus.getDefault().post(electricBean)
            finish()
            return false
        }
        return super.onKeyDown(keyCode, event)
    }
}
