/*
 * Runs the control screen for a Wi-Fi roller shutter. It reads family, room and appliance beans
 * from the launching intent, and its rise, drop and stop buttons send commands through the
 * presenter, whose success callback shows or hides the shutter overlay. When the appliance is
 * flagged as failed, an offline dialog starts a chain of steps: permission check, location-service
 * check, Bluetooth enable, then a four-second BLE scan that hands a matching device to the network
 * setup screen. Meanwhile an MQTT client connects, subscribes to a per-device topic and then asks
 * the presenter for the switch status. Incoming MQTT messages are decrypted and parsed. EventBus
 * events close the screen or update its title, and onDestroy releases the scan, bus, timers and
 * MQTT client.
 */
package com.calletor.solaiot.module.homepage.electric.control.wifi_product.wifi_roller_shutter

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
import com.calletor.solaiot.databinding.ActivityWifiRollerShutterBinding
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
 * The activity is its own MqttCallback, so messageArrived, connectionLost and deliveryComplete are
 * called by the client that connectMqtt registers with setCallback(this).
 */
class WifiRollerShutterActivity : BaseMvpActivity<WifiRollerShutterContract.View, WifiRollerShutterContract.Presenter>(), WifiRollerShutterContract.View, MqttCallback {

    /**
     * Assigned in setLayoutView, so every later access depends on the base class calling that
     * method first.
     */
    private lateinit var binding: ActivityWifiRollerShutterBinding

    //家庭账号信息
    private var accountFamilyBean: AccountFamilyBean? = null

    //房间信息
    private var roomBean: RoomBean? = null

    //当前电器信息
    private var electricBean: ElectricBean? = null

    //获取定位权限框
    private var permissionDialog: PermissionDescriptionDialog? = null

    //rxJava生命周期管理容器
    private lateinit var compositeDisposable: CompositeDisposable

    //本地保存的蓝牙扫描结果，封装
    private lateinit var deviceMap: MutableMap<String, ScanResult>

    //点击扫描按钮后，搜索到的蓝牙设备列表数据
    private lateinit var scanResultList: MutableList<ScanResult>

    //通过搜索蓝牙，找到的本设备类型为SL36，并且在线的蓝牙设备
    private var bluetoothDevice: BluetoothDevice? = null

    //Mqtt的Client
    private var mqttClient: MqttAndroidClient? = null

    /**
     * Request codes must stay distinct because onActivityResult picks the follow-up step by
     * comparing against them.
     */
    companion object {
        //mqtt 地址
        val MQTT_SERVER_URL = NetHelper.MQTT_SERVER_URI
        /**
         * Same value as Android's KeyEvent.KEYCODE_BACK, which onKeyDown compares against.
         */
        const val KEY_CODE_BACK = 4
        const val REQUEST_CODE_LOCATION_SETTINGS = 16
        const val REQUEST_CODE_APP_SETTINGS = 32
        const val REQUEST_CODE_ENABLE_BLUETOOTH = 48
    }

    override fun setLayoutView(): View {
        binding = ActivityWifiRollerShutterBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * getParcelableExtra(String) is deprecated from API 33 onward, hence the suppression.
     */
    @Suppress("DEPRECATION")
    override fun initData() {
        intent.apply {
            // These extra keys are reused unchanged when launching the settings, timing and
            // network screens; a missing extra leaves the field null, and the later !! accesses
            // then throw.
            accountFamilyBean = getParcelableExtra("account_family_bean")
            roomBean = getParcelableExtra("room_bean")
            electricBean = getParcelableExtra("electric_bean")

        }
    }

    /**
     * EventBus registration here is paired with unregister in onDestroy, and the collections
     * created here must exist before any scan callback writes to them.
     */
    override fun initView() {
        //注册绑定EventBus
        EventBus.getDefault().register(this)

        //初始化数据
        compositeDisposable = CompositeDisposable()
        deviceMap = mutableMapOf()
        scanResultList = mutableListOf()
    }

    override fun initListener() {
        //绑定设置点击
        bindSettingsClick()
        //升起
        bindRiseClick()
        //落下
        bindDropClick()
        //暂停
        bindSuspendClick()
        //定时
        bindTimingClick()
    }

    override fun createPresenter() = WifiRollerShutterPresenter()

    override fun createView() = this

    /**
     * The offline dialog is shown before the MQTT connect starts, so its repair chain and the
     * connection run independently of each other.
     */
    override fun loadData() {
        //dialog设备离线提示
        showOfflineDialog()
        refreshView()
        //链接上mqtt
        connectMqtt()
    }

    override fun initStatusBar() {
        ImmersionBar.with(this).run {
            fitsSystemWindows(true)
            statusBarColor(R.color.color_f3f5f7)
            statusBarDarkFont(true)
            init()
        }
    }

    override fun initToolBar() {
        binding.title.apply {
            // Posting the current bean lets other screens refresh; this activity is still
            // registered at that moment, so its own modifyElectricName also receives the bean,
            // matches the id and only re-sets the same title.
            toolbar.setNavigationOnClickListener {
                EventBus.getDefault().post(electricBean)
                finish()
            }
            toolbarTitle.text = electricBean?.electricName
        }
    }

    override fun initStatusView() {
        multipleStatusView = MultipleStatusView.attach(binding.layoutContent)
    }

    private fun refreshView() {

    }

    /**
     * The stored phone number is the MQTT client id, and under MQTT rules a second connection with
     * the same id makes the broker drop the earlier one.
     */
    private fun connectMqtt() {
        //创建MQTT客户端，手机号作为客户端ID
        val client = MqttAndroidClient(this, MQTT_SERVER_URL, MySpUtils.getPhoneNumber())
        mqttClient = client
        //设置回调，它会在接收到消息时被触发
        mqttClient?.setCallback(this)

        //设置连接选项，包括用户名和密码
        val options = MqttConnectOptions().apply {
            userName = NetHelper.MQTT_USERNAME //设置用户名

            password = NetHelper.MQTT_PASSWORD.toCharArray() //设置密码
        }

        // connect is asynchronous, so subscribing waits for onSuccess; a failed connection is only
        // logged and is not retried here.
        try {
            //连接到MQTT服务器
            mqttClient?.connect(options, null, object : IMqttActionListener {
                override fun onSuccess(asyncActionToken: IMqttToken?) {
                    //连接成功后订阅主题
                    subscribeMqttTopic()
                    LogUtils.e("mqtt", "连接成功")
                }

                override fun onFailure(asyncActionToken: IMqttToken?, tr: Throwable?) {
                    LogUtils.e("mqtt", "连接失败" + tr?.message)
                }
            })
        } catch (e: MqttException) {
            e.printStackTrace()
        }
    }

    /**
     * The payload bytes are turned into a hex string because the AES helper's decrypt takes that
     * form and returns plain text.
     */
    override fun messageArrived(p0: String?, message: MqttMessage) {
        val payloadHexString = ConvertUtils.bytes2HexString(message.payload)
        val data = AirConditionControllerAesUtil.decrypt(payloadHexString)
        //截取第一个完整的json对象(包含结尾的"}")
        try {
            // Keeps the text up to and including the first '}'. For example, with data
            // {"cmd":"a"}{"x":1}, parts[0] is {"cmd":"a" with length 10, and substring(0, 11)
            // returns {"cmd":"a"}. Empty text yields an empty array, and text with no '}' makes
            // substring run one past the end; both throw an IndexOutOfBoundsException subtype that
            // the second catch handles.
            val parts = data.split(Regex("\\}")).dropLastWhile { it.isEmpty() }.toTypedArray()
            val json = data.substring(0, parts[0].length + 1)
            val jsonObject = JSONObject(json)
            LogUtils.e("mqtt结果", jsonObject)
            // optString and optInt return "" and 0 for absent keys, so a message that lacks a
            // field still parses without throwing.
            val endPoint = jsonObject.optString("endPoint")
            val cmd = jsonObject.optString("cmd")
            val status = jsonObject.optInt("status")
            val state1 = jsonObject.optString("state1")
            val state2 = jsonObject.optString("state2")
            val state3 = jsonObject.optString("state3")
            val state4 = jsonObject.optString("state4")
            val state5 = jsonObject.optString("state5")
        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }
    }

    /**
     * Any DeleteElectricCommonEvent reaches this handler, but only one whose appElectricId matches
     * this screen's appliance closes it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun deleteElectricEvent(deleteElectricEvent: DeleteElectricCommonEvent) {
        //当前电器被删除时关闭页面
        if (electricBean!!.appElectricId == deleteElectricEvent.electricBean.appElectricId) {
            finish()
        }
    }

    /**
     * Subscribed to the plain ElectricBean type, so every ElectricBean posted on the bus arrives
     * here; the id check keeps beans for other appliances from replacing this one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun modifyElectricName(electricBean: ElectricBean) {
        //当前电器被修改时刷新标题
        if (this.electricBean!!.appElectricId == electricBean.appElectricId) {
            this.electricBean = electricBean
            binding.title.toolbarTitle.text = electricBean.electricName
            refreshView()
        }
    }

    /**
     * Each code resumes the step that sent the user away. Coming back from app settings re-checks
     * permissions, coming back from location settings re-checks the GPS provider, and the
     * Bluetooth prompt starts a scan unless it was cancelled.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_CODE_APP_SETTINGS -> checkLocationPermissions()
            REQUEST_CODE_LOCATION_SETTINGS -> checkLocationService()
            REQUEST_CODE_ENABLE_BLUETOOTH -> {
                if (resultCode != Activity.RESULT_CANCELED) {
                    startBluetoothScan()
                } else {
                    showToastShort(getString(R.string.failed_to_open_bluetooth))
                }
            }
        }

    }

    /**
     * Clearing the disposables cancels a pending four-second scan timer, so its callback cannot
     * start screens after destruction. The scan stop tolerates a missing adapter through its safe
     * calls.
     */
    override fun onDestroy() {
        super.onDestroy()
        stopBluetoothScan()
        EventBus.getDefault().unregister(this)
        compositeDisposable.clear()
        mqttClient?.disconnect()
        mqttClient?.unregisterResources()
    }

    /**
     * 开始查询蓝牙搜索周边蓝牙设备
     */
    @SuppressLint("MissingPermission")
    private fun checkBluetooth() {
        //检查蓝牙是否可用
        BluetoothAdapter.getDefaultAdapter()?.let {
            // getDefaultAdapter returns null on hardware without Bluetooth; that case falls
            // through to the elvis branch and its toast.
            if (it.isEnabled) {
                //蓝牙总开关已经打开
                startBluetoothScan()
            } else {
                //蓝牙总开关未打开,请求用户启动
                val intent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                // The user's answer comes back through onActivityResult under
                // REQUEST_CODE_ENABLE_BLUETOOTH.
                startActivityForResult(intent, REQUEST_CODE_ENABLE_BLUETOOTH)
            }
        } ?: let {
            //设备不支持蓝牙
            showToastShort(getString(R.string.this_device_does_not_support_bluetooth_function))
        }
    }

    /**
     * 检查定位服务(对应REQUEST_CODE_LOCATION_SETTINGS)
     */
    private fun checkLocationService() {
        // SDK_INT above P means Android 10 or later, where only the GPS provider's enabled state
        // decides whether the settings dialog appears.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            //Android 10及以上需要开启定位服务
            val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
            if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                //需要定位权限
                val dialog = CommonDialog(this).apply {
                    setTitle(getString(R.string.reminder))
                    setContent(getString(R.string.network_need_gps_jurisdiction))
                    setConfirmStr(getString(R.string.set_up))
                    setCancelListener {
                        // Cancelling leaves the whole control screen, not just the dialog.
                        finish()
                    }
                    setConfirmListener {
                        //打开定位服务界面(系统设置界面)
                        startActivityForResult(
                            Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                            REQUEST_CODE_LOCATION_SETTINGS
                        )
                    }
                }
                XPopup.Builder(this).asCustom(dialog).show()
            } else {
                checkBluetooth()
            }
        } else {
            checkBluetooth()
        }
    }

    /**
     * 获取用户授权
     */
    private fun requestPermissions() {
        //定位及蓝牙权限
        val permissions = mutableListOf("android.permission.ACCESS_FINE_LOCATION")
        // From Android 12 (S), BLE scanning and connecting need BLUETOOTH_SCAN and
        // BLUETOOTH_CONNECT as runtime permissions in addition to fine location.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissions.add("android.permission.BLUETOOTH_SCAN")
            permissions.add("android.permission.BLUETOOTH_CONNECT")
        }
        XXPermissions.with(this)
            .permission(permissions)
            .request(object : OnPermissionCallback {
                // The chain continues only when every requested permission is granted; a partial
                // grant only shows a toast. Both callbacks dismiss the description dialog that
                // checkLocationPermissions may have shown.
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    if (all) {
                        //检查定位服务是否开启
                        checkLocationService()
                    } else {
                        showToastShort(getString(R.string.some_permissions_not_granted))
                    }
                    permissionDialog?.dismiss()
                }

                // The confirm button opens this app's details settings, and returning from there
                // re-enters checkLocationPermissions, so the user loops until the permissions are
                // granted or they cancel.
                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    // 您拒绝了如下权限
                    val dialog = CommonDialog(this@WifiRollerShutterActivity).apply {
                        setTitle(getString(R.string.reminder))
                        setContent(getString(R.string.network_need_position_jurisdiction))
                        setConfirmStr(getString(R.string.set_up))
                        setCancelListener {
                            finish()
                        }
                        setConfirmListener {
                            //手动跳转到应用权限设置页
                            val intent = Intent()
                            intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                            intent.data = Uri.parse("package:${packageName}")
                            startActivityForResult(intent, REQUEST_CODE_APP_SETTINGS)
                        }
                    }
                    XPopup.Builder(this@WifiRollerShutterActivity).asCustom(dialog).show()
                    permissionDialog?.dismiss()
                }
            })
    }


    /**
     * 检查定位权限(对应REQUEST_CODE_APP_SETTINGS)
     */
    private fun checkLocationPermissions() {
        val permissions = mutableListOf("android.permission.ACCESS_FINE_LOCATION")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissions.add("android.permission.BLUETOOTH_SCAN")
            permissions.add("android.permission.BLUETOOTH_CONNECT")
        }
        // When everything is already granted, the request goes out without the description dialog;
        // otherwise the dialog is shown above the system prompt and dismissed by whichever
        // callback fires.
        if (XXPermissions.isGranted(this, permissions)) {
            requestPermissions()
        } else {
            //弹框引导用户开启当前应用的定位权限
            permissionDialog = PermissionDescriptionDialog(this).apply {
                setContent(getString(R.string.permission_description_1))
            }
            XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .isCenterHorizontal(true)
                .offsetY(150)
                .asCustom(
                    permissionDialog
                )
                .show()
            requestPermissions()
        }
    }

    /**
     * Handles the back key the same way as toolbar navigation: it posts the bean, then finishes.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        //在onBackPressed()返回逻辑之前执行自定义逻辑
        if (keyCode == KEY_CODE_BACK) {
            EventBus.getDefault().post(electricBean)
            finish()
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    /*****************************************点击事件****************************************************/
    /**
     * 绑定设置点击事件
     */
    @SuppressLint("CheckResult")
    private fun bindSettingsClick() {
        // throttleFirst lets only the first click in each one-second window through. Two taps 300
        // ms apart therefore open one settings screen.
        RxView.clicks(binding.title.toolbarSubtitle)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                //打开设置页面
                Intent(this, WifiSwitchSetActivity::class.java).apply {
                    putExtra("account_family_bean", this@WifiRollerShutterActivity.accountFamilyBean)
                    putExtra("room_bean", roomBean)
                    putExtra("electric_bean", electricBean)
                    this@WifiRollerShutterActivity.startActivity(this)
                }
            }
    }

    /**
     * 绑定升起点击事件
     */
    @SuppressLint("CheckResult")
    fun bindRiseClick() {
        RxView.clicks(binding.imageRise)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                // All three buttons send the "onoff" command with value 0; only the last argument
                // differs: "on" here, "off" for drop and "stop" for pause.
                presenter.wifiCommand(accountFamilyBean!!.appFamilyId, electricBean!!.appElectricId, "onoff", 0, "on")
            }
    }

    /**
     * 绑定落下点击事件
     */
    @SuppressLint("CheckResult")
    fun bindDropClick() {
        RxView.clicks(binding.imageDrop)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                presenter.wifiCommand(accountFamilyBean!!.appFamilyId, electricBean!!.appElectricId, "onoff", 0, "off")
            }
    }

    /**
     * 绑定暂停点击事件
     */
    @SuppressLint("CheckResult")
    private fun bindSuspendClick() {
        RxView.clicks(binding.imageSuspend)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                presenter.wifiCommand(accountFamilyBean!!.appFamilyId, electricBean!!.appElectricId, "onoff", 0, "stop")
            }
    }

    /**
     * 绑定定时点击事件
     */
    @SuppressLint("CheckResult")
    private fun bindTimingClick() {
        RxView.clicks(binding.layoutTiming)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                //定时列表
                Intent(this, WifiProductTimingListActivity::class.java).apply {
                    putExtra("account_family_bean", this@WifiRollerShutterActivity.accountFamilyBean)
                    putExtra("room_bean", roomBean)
                    putExtra("electric_bean", electricBean)
                    this@WifiRollerShutterActivity.startActivity(this)
                }
            }
    }

    /**
     * 离线dialog
     */
    private fun showOfflineDialog() {
        // "1".toInt() is 1, so the dialog appears only when isFailed equals 1. Its repair button
        // starts the permission, location, Bluetooth and scan chain.
        if(electricBean!!.isFailed == "1".toInt()){
            val dialog = AirConditionControllerOffLineDialog(
                this,
                R.drawable.ic_roller_shutter,
                electricBean!!.electricName
            )
            dialog.setOnRepairListener {
                checkLocationPermissions()
            }
            XPopup.Builder(this).asCustom(dialog).show()
        }
    }

    /*****************************************相关事件处理***********************************************/
    override fun wifiCommandSuccess(cmd: String, status: Int, interfaceSwitch: String, result: String) {
        //控制状态回调成功后,刷新图片
        if(cmd == "onoff"){
            // "on" hides the shutter overlay and "off" shows it. "stop", or any other value,
            // leaves the overlay as it was.
            if (interfaceSwitch == "on"){
                binding.fgRollerShutter.visibility = View.GONE
            }else if (interfaceSwitch == "off"){
                binding.fgRollerShutter.visibility = View.VISIBLE
            }
        }
    }

    override fun wifiCommandFail(info: String) {
        showToastShort(info)
    }

    /*****************************************初始化蓝牙扫描逻辑***********************************************/
    /**
     * 扫描蓝牙回调封装
     */
    private val scanCallback: ScanCallback = object : ScanCallback() {
        // Results are keyed by MAC address, so repeated advertisements from one device overwrite a
        // single entry. Devices with a null name fail the safe-call check and are skipped.
        override fun onScanResult(callbackType: Int, result: ScanResult) {
            super.onScanResult(callbackType, result)
            //通过名字筛选过滤出特定蓝牙设备SL36开头设备，通过mac地址封装保存
            if (result.device.name?.startsWith("SL36") == true) {
                deviceMap[result.device.address] = result
            }
        }
    }

    /**
     * 开启蓝牙设备扫描
     */
    @SuppressLint("MissingPermission")
    private fun startBluetoothScan() {
        // Clearing the map keeps devices from an earlier scan out of this scan's selection.
        showLoading(getString(R.string.search_bluetooth))
        deviceMap.clear()
        // This is reached only from checkBluetooth or after the enable prompt succeeds, so an
        // adapter exists. A null filter list means every advertisement reaches scanCallback.
        BluetoothAdapter.getDefaultAdapter().bluetoothLeScanner
            .startScan(
                null,
                ScanSettings.Builder()
                    .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
                    .build(),
                scanCallback
            )
        //设置扫描一段时间后自动停止
        Observable.timer(4, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Scanning stops after four seconds, and the device is picked from whatever was
                // collected by then.
                stopBluetoothScan()
                //对所有通过名字筛选的蓝牙设备,再筛选出本设备id是一样的设备
                scanResultList.clear()
                scanResultList.addAll(deviceMap.values)
                bluetoothDevice = null
                for (value in scanResultList) {
                    val device = value.device
                    // A name must contain both "SL36" and this appliance's electricId.
                    // mutableMapOf keeps insertion order, so the first matching device discovered
                    // wins. For example, with electricId "0007", "SL36-0007" matches and
                    // "SL36-0008" does not.
                    if (device.name.contains("SL36") && device.name.contains(electricBean!!.electricId)) {
                        bluetoothDevice = device
                        break
                    }
                }
                if (bluetoothDevice == null) {
                    showConnectFailDialog()
                } else {
                    Intent(this, WifiSwitchSetNetworkActivity::class.java).apply {
                        putExtra("account_family_bean", this@WifiRollerShutterActivity.accountFamilyBean)
                        putExtra("room_bean", this@WifiRollerShutterActivity.roomBean)
                        putExtra("electric_name", this@WifiRollerShutterActivity.electricBean?.electricName)
                        putExtra("electric_type", this@WifiRollerShutterActivity.electricBean?.electricType)
                        putExtra("BluetoothDevice", bluetoothDevice)
                        putExtra("airConditionControllerConnectNetwork", 2)
                        this@WifiRollerShutterActivity.startActivity(this)
                    }
                }

                // The loading indicator is hidden in both the found and not-found branches.
                hideLoading()
            }.run {
                // Registering the timer lets onDestroy cancel it before it fires.
                compositeDisposable.add(this)
            }
    }

    /**
     * 停止扫描蓝牙设备
     */
    @SuppressLint("MissingPermission")
    private fun stopBluetoothScan() {
        // Also called from onDestroy when no scan ever started; the safe calls cover a missing
        // adapter or scanner.
        BluetoothAdapter.getDefaultAdapter()?.bluetoothLeScanner?.stopScan(scanCallback)
    }

    /**
     * 扫描特定蓝牙设备超时提示重试
     */
    private fun showConnectFailDialog() {
        // Retry restarts the whole chain from the permission check, not just the scan.
        val dialog = CommonDialog(this).apply {
            setTitle(getString(R.string.failed_to_connect_to_device))
            setContent(getString(R.string.connect_the_phone_when_it_is_close_to_the_device))
            setConfirmStr(getString(R.string.retry))
            setConfirmListener {
                //重试事件
                checkLocationPermissions()
            }
        }
        XPopup.Builder(this).asCustom(dialog).show()
    }
    /*****************************************初始化蓝牙扫描End***********************************************/

    override fun connectionLost(p0: Throwable?) {
    }

    override fun deliveryComplete(p0: IMqttDeliveryToken?) {
    }

    /*********************************订阅mqtt主题**********************************/
    private fun subscribeMqttTopic() {
        try {
            // The subscription runs from an asynchronous connect callback, so it is skipped when
            // the screen is already finishing or has no client.
            if (!isFinishing && mqttClient != null) {
                // The topic joins appFamilyId, electricId and "WifiSofa" with dashes; for example,
                // family 12 and electricId "ABC" give "12-ABC-WifiSofa". QoS 2 asks for
                // exactly-once delivery.
                mqttClient?.subscribe("${accountFamilyBean!!.appFamilyId}-${electricBean!!.electricId}-WifiSofa", 2,
                    null, object : IMqttActionListener {
                        // The status query is sent only after the subscription is confirmed, so
                        // its reply cannot arrive before the topic is being listened to; the ?: 0
                        // fallbacks avoid !! inside the callback.
                        override fun onSuccess(p0: IMqttToken?) {
                            LogUtils.e("mqtt", "订阅成功")
                            //订阅成功后,发送查询当前开关状态指令
                            presenter.wifiCommand(accountFamilyBean?.appFamilyId ?: 0, electricBean?.appElectricId ?: 0, "switchstatus", 0, "")

                        }

                        override fun onFailure(p0: IMqttToken?, p1: Throwable?) {
                            LogUtils.e("mqtt", "订阅失败")
                        }
                    })
            }
        } catch (e: MqttException) {
            e.printStackTrace()
        }
    }

}
