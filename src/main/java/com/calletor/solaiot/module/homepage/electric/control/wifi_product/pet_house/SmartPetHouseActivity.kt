/*
 * Shows one Wi-Fi pet house device, lets the user switch its two ports on or off, and runs a timed
 * antivirus cycle of 5, 10, 30 or 60 minutes with an on-screen countdown. The page reads its
 * family, room and device beans from the intent. loadData then shows an offline dialog when
 * needed, draws the ports, connects to MQTT and asks the presenter for the timer details. Button
 * clicks call the presenter, whose success callbacks redraw the views. MQTT messages are decrypted
 * and parsed, and they change the same port status list that updatePortViews reads. The offline
 * dialog's repair button starts a chain of steps: permissions, then location, then Bluetooth, then
 * a four-second BLE scan. That chain ends either in a retry dialog or in the network setup page.
 */
package com.calletor.solaiot.module.homepage.electric.control.wifi_product.pet_house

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
import com.calletor.solaiot.databinding.ActivitySmartPetHouseBinding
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
import com.hjq.permissions.XXPermissions
import com.jakewharton.rxbinding2.view.RxView
import com.lxj.xpopup.XPopup

import info.mqtt.android.service.MqttAndroidClient

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.Locale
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
 * Implements the contract view so the presenter can report results here, and implements
 * MqttCallback so connectMqtt can register this activity with setCallback to receive broadcast
 * messages.
 */
class SmartPetHouseActivity : BaseMvpActivity<SmartPetHouseContract.View, SmartPetHouseContract.Presenter>(),
    SmartPetHouseContract.View, MqttCallback {

    lateinit var binding: ActivitySmartPetHouseBinding
    var accountFamilyBean: AccountFamilyBean? = null
    var roomBean: RoomBean? = null
    /**
     * Read from the intent in initData. Several click handlers and EventBus subscribers
     * dereference it with !!, so the page expects the intent to carry it.
     */
    var electricBean: ElectricBean? = null
    private var permissionDescriptionDialog: PermissionDescriptionDialog? = null
    /**
     * Number of seconds startBleScan waits before it stops scanning and picks a device.
     */
    private val scanDurationSeconds = 4
    /**
     * Request codes that onActivityResult uses to tell which settings screen or Bluetooth prompt
     * has returned.
     */
    private val REQUEST_LOCATION_SETTINGS = 16
    private val REQUEST_APP_SETTINGS = 32
    private val REQUEST_ENABLE_BLUETOOTH = 48
    /**
     * Keyed by Bluetooth address, so repeated advertisements from the same device replace its
     * earlier entry instead of adding a new one. Being a LinkedHashMap, it keeps the order in
     * which devices were first seen.
     */
    private lateinit var deviceMap: MutableMap<String, ScanResult>
    /**
     * A list copy of the deviceMap values, taken when the scan timer fires and searched in
     * first-seen order.
     */
    private lateinit var scanResults: MutableList<ScanResult>
    /**
     * The scanned device whose name matches this device's electricId, or null when the last scan
     * found none.
     */
    private var bluetoothDevice: BluetoothDevice? = null
    /**
     * Holds the scan-stop timer. It is cleared in onDestroy, which cancels a pending timer.
     */
    private lateinit var compositeDisposable: CompositeDisposable

    // MQTT连接相关
    private var mqttClient: MqttAndroidClient? = null
    private val mqttServerUri = NetHelper.MQTT_SERVER_URI
    /**
     * Kept apart from compositeDisposable so that starting a new countdown cancels only the
     * previous countdown and never the scan timer.
     */
    private lateinit var countdownDisposables: CompositeDisposable

    /**
     * 启动倒计时逻辑
     * @param totalSeconds 总秒数
     */
    private fun startCountdown(totalSeconds: Int) {
        // 清理之前的定时器（如果存在）
        countdownDisposables.clear()

        // 创建每秒触发的Observable，共发射totalSeconds + 1次
        val countDownObservable = Observable.interval(1, TimeUnit.SECONDS, Schedulers.io())
            .take(totalSeconds.toLong() + 1)
            .observeOn(AndroidSchedulers.mainThread())

        // 订阅Observable并处理每一步
        val disposable = countDownObservable.subscribe { tick ->
            val timeElapsed = tick  // 当前已过去的秒数（从0开始）
            // Worked example with totalSeconds 300: take lets ticks 0 to 300 through, 301
            // emissions in all. Tick 0 shows 299 seconds (04 min 59 s) one second after the start,
            // tick 299 shows 0, and tick 300 gives -1, which hides the timer views.
            val timeLeftActual = totalSeconds.toLong() - timeElapsed - 1  // 实际剩余时间（从totalSeconds-1开始递减）

            // Only the extra final emission, added by the +1 in take, reaches the else branch.
            if (timeLeftActual >= 0) {
                // 计算并格式化分钟和秒
                val minutes = timeLeftActual / 60
                // For example, 125 seconds left gives 2 minutes and 5 seconds, shown as 02 and 05
                // with the localized unit strings.
                val secs = timeLeftActual % 60
                val timeStr = "${"%02d".format(minutes)}${getString(R.string.minute_single)}${"%02d".format(secs)}${getString(R.string.second)}"
                binding.tvCountdown.text = timeStr  // 更新UI
            } else {
                // 倒计时结束处理（隐藏相关视图、重置按钮状态等）
                binding.viewRegularlyAntivirus.visibility = View.GONE
                binding.tvCountdown.visibility = View.GONE
                binding.tvCancelRegularlyAntivirus.visibility = View.GONE
                // Removes all four duration highlights, the same background state that
                // wifiDetailSuccess sets for a timer that is not running.
                binding.tv5Minute.setBackgroundResource(R.drawable.bg_regularly_antivirus_no_select)
                binding.tv10Minute.setBackgroundResource(R.drawable.bg_regularly_antivirus_no_select)
                binding.tv30Minute.setBackgroundResource(R.drawable.bg_regularly_antivirus_no_select)
                binding.tv60Minute.setBackgroundResource(R.drawable.bg_regularly_antivirus_no_select)
            }
        }

        // 将订阅添加到复合容器，便于管理
        countdownDisposables.add(disposable)
    }

    override fun createPresenter(): SmartPetHouseContract.Presenter {
        return SmartPetHousePresenter()
    }

    /**
     * Receives any ElectricBean posted on the bus. Only one whose appElectricId matches this
     * page's device replaces the local bean and refreshes the title and port views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun modifyElectricName(electricBean: ElectricBean) {
        // 更新当前界面的设备名称
        if (this.electricBean!!.appElectricId == electricBean.appElectricId) {
            this.electricBean = electricBean
            binding.title.toolbarTitle.text = electricBean.electricName
            updatePortViews()
        }
    }

    /**
     * 当前设备被删除后关闭页面
     * @param deleteElectricEvent 删除电器事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun deleteElectricEvent(deleteElectricEvent: DeleteElectricCommonEvent) {
        // Closes this page only when the deleted device is the one shown here.
        if (this.electricBean!!.appElectricId == deleteElectricEvent.electricBean.appElectricId) {
            finish()
        }
    }

    override fun setLayoutView(): View {
        binding = ActivitySmartPetHouseBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initStatusBar() {
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.color_f3f5f7)
            .statusBarDarkFont(true)
            .init()
    }

    override fun initStatusView() {
        // Attaches the status view to layoutContent so the base class can show loading and error
        // states over the content.
        multipleStatusView = MultipleStatusView.attach(binding.layoutContent)
    }

    override fun initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener {
            // Publishes the current bean, including any port statuses changed on this page, before
            // closing. onKeyDown does the same on back.
            EventBus.getDefault().post(electricBean)
            finish()
        }
        // When electricBean is still null, the title text is set to null.
        binding.title.toolbarTitle.text = electricBean?.electricName
    }

    override fun initData() {
        // These keys are the same ones bindSettingsButton uses to forward the beans to the
        // settings page.
        accountFamilyBean = intent.getParcelableExtra("account_family_bean")
        roomBean = intent.getParcelableExtra("room_bean")
        electricBean = intent.getParcelableExtra("electric_bean")
    }

    override fun initView() {
        // Paired with unregister in onDestroy. It must run before any event is posted, or the two
        // subscribers above miss it.
        EventBus.getDefault().register(this)
        // The scan map and list and both disposable containers are created here. Scanning and
        // countdowns therefore depend on initView having run.
        deviceMap = LinkedHashMap()
        scanResults = ArrayList()
        compositeDisposable = CompositeDisposable()
        countdownDisposables = CompositeDisposable()
    }

    /**
     * 检查是否显示离线弹窗
     */
    private fun showOfflineDialogIfFailed() {
        // 根据failed判断离线状态
        if (electricBean!!.isFailed == Integer.parseInt("1")) {
            // An isFailed value of 1 counts as offline. The icon is the cat for type SmartPetHouse
            // and the dog for every other type.
            showAirConditionControllerOffLineDialog(
                if (electricBean!!.electricType == "SmartPetHouse") R.drawable.ic_wifi_cat else R.drawable.ic_wifi_dog,
                electricBean!!.electricName
            )
        }
    }

    /**
     * 显示设备离线弹窗
     * @param electricIcon 设备图标
     * @param electricName 设备名称
     */
    private fun showAirConditionControllerOffLineDialog(
        electricIcon: Int,
        electricName: String?
    ) {
        AirConditionControllerOffLineDialog(this, electricIcon, electricName).apply {
            // Repair starts the permission, location, Bluetooth and scan chain that can end on the
            // network setup page.
            setOnRepairListener {
                // 修复按钮点击后检查权限并扫描设备
                checkPermissionsAndScan()
            }
        }.apply {
            XPopup.Builder(this@SmartPetHouseActivity).asCustom(this).show()
        }
    }

    override fun initListener() {
        // Wires up the settings button, the four port buttons, the four duration buttons and the
        // cancel-timer button.
        bindSettingsButton()
        bindPort1OpenButton()
        bindPort1CloseButton()
        bindPort2OpenButton()
        bindPort2CloseButton()
        bindFiveMinuteButton()
        bindTimer10Click()
        bindThirtyMinuteButton()
        bindSixtyMinuteButton()
        bindCancelAntivirusButton()
    }

    /**
     * 绑定 Five 按钮点击事件
     */
    private fun bindFiveMinuteButton() {
        // throttleFirst accepts one click and then drops further clicks for one second, so a
        // double tap opens only one dialog.
        RxView.clicks(binding.tv5Minute)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe { showTimer5Dialog() }
    }

    /**
     * 绑定 10 Minute 按钮点击事件
     */
    private fun bindTimer10Click() {
        RxView.clicks(binding.tv10Minute)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe { showTimer10Dialog() }
    }

    /**
     * 绑定 Thirty 按钮点击事件
     */
    private fun bindThirtyMinuteButton() {
        RxView.clicks(binding.tv30Minute)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe { showTimer30Dialog() }
    }

    /**
     * 绑定 Sixty 按钮点击事件
     */
    private fun bindSixtyMinuteButton() {
        RxView.clicks(binding.tv60Minute)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe { showTimer60Dialog() }
    }

    /**
     * 显示五分钟倒计时弹窗
     */
    private fun showTimer5Dialog() {
        val confirmDialog = CommonDialog(this)
        confirmDialog.setTitle(getString(R.string.reminder))
        // The minute count is passed as text into the localized confirmation string.
        confirmDialog.setContent(String.format(Locale.getDefault(), getString(R.string.confirm_to_conduct_regular_antivirus_scans), "5"))
        confirmDialog.setConfirmListener {
            // The request is sent only after the user confirms. The views change later, through
            // wifiTimerSuccess.
            startTimer5()
        }
        XPopup.Builder(this)
            .asCustom(confirmDialog)
            .show()
    }

    /**
     * 开始五分钟定时
     */
    private fun startTimer5() {
        // A missing family or device id is sent as 0.
        presenter.wifiTimer(accountFamilyBean?.appFamilyId ?: 0, electricBean?.appElectricId ?: 0, 5)
    }

    /**
     * 显示 10 分钟定时弹窗
     */
    private fun showTimer10Dialog() {
        val confirmDialog = CommonDialog(this)
        confirmDialog.setTitle(getString(R.string.reminder))
        confirmDialog.setContent(String.format(Locale.getDefault(), getString(R.string.confirm_to_conduct_regular_antivirus_scans), "10"))
        confirmDialog.setConfirmListener {
            startTimer10()
        }
        XPopup.Builder(this)
            .asCustom(confirmDialog)
            .show()
    }

    /**
     * 开始十分钟定时
     */
    private fun startTimer10() {
        presenter.wifiTimer(accountFamilyBean?.appFamilyId ?: 0, electricBean?.appElectricId ?: 0, 10)
    }

    /**
     * 显示三十分钟定时弹窗
     */
    private fun showTimer30Dialog() {
        val confirmDialog = CommonDialog(this)
        confirmDialog.setTitle(getString(R.string.reminder))
        confirmDialog.setContent(String.format(Locale.getDefault(), getString(R.string.confirm_to_conduct_regular_antivirus_scans), "30"))
        confirmDialog.setConfirmListener {
            startTimer30()
        }
        XPopup.Builder(this)
            .asCustom(confirmDialog)
            .show()
    }

    /**
     * 开始三十分钟定时
     */
    private fun startTimer30() {
        presenter.wifiTimer(accountFamilyBean?.appFamilyId ?: 0, electricBean?.appElectricId ?: 0, 30)
    }

    /**
     * 显示六十分钟定时弹窗
     */
    private fun showTimer60Dialog() {
        val confirmDialog = CommonDialog(this)
        confirmDialog.setTitle(getString(R.string.reminder))
        confirmDialog.setContent(String.format(Locale.getDefault(), getString(R.string.confirm_to_conduct_regular_antivirus_scans), "60"))
        confirmDialog.setConfirmListener {
            startTimer60()
        }
        XPopup.Builder(this)
            .asCustom(confirmDialog)
            .show()
    }

    /**
     * 开始六十分钟定时
     */
    private fun startTimer60() {
        presenter.wifiTimer(accountFamilyBean?.appFamilyId ?: 0, electricBean?.appElectricId ?: 0, 60)
    }

    /**
     * 绑定设置按钮点击事件
     */
    private fun bindSettingsButton() {
        RxView.clicks(binding.title.toolbarSubtitle)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                // 打开智能开关设置页面
                val intent = Intent(this, WifiSwitchSetActivity::class.java)
                // Forwards the three beans under the same keys initData reads, so the settings
                // page receives the same objects.
                intent.putExtra("account_family_bean", accountFamilyBean)
                intent.putExtra("room_bean", roomBean)
                intent.putExtra("electric_bean", electricBean)
                startActivity(intent)
            }
    }

    /**
     * 绑定 Port 1 打开按钮
     */
    private fun bindPort1OpenButton() {
        RxView.clicks(binding.btnSubPort1Open)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                // Sends the onoff command for endpoint 1 with value on. The result comes back
                // through wifiCommandSuccess or wifiCommandFail.
                presenter.wifiCommand(accountFamilyBean!!.appFamilyId,
                    electricBean!!.appElectricId,
                    "onoff",1,"on")
            }
    }

    /**
     * 绑定 Port 1 关闭按钮
     */
    private fun bindPort1CloseButton() {
        RxView.clicks(binding.btnSubPort1Close)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                presenter.wifiCommand(accountFamilyBean!!.appFamilyId,
                    electricBean!!.appElectricId,
                    "onoff",
                    1,
                    "off")
            }
    }

    /**
     * 绑定 Port 2 打开按钮
     */
    private fun bindPort2OpenButton() {
        RxView.clicks(binding.btnSubPort2Open)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                presenter.wifiCommand(accountFamilyBean!!.appFamilyId,
                    electricBean!!.appElectricId,
                    "onoff",
                    2,
                    "on")
            }
    }

    /**
     * 绑定 Port 2 关闭按钮
     */
    private fun bindPort2CloseButton() {
        RxView.clicks(binding.btnSubPort2Close)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                presenter.wifiCommand(accountFamilyBean!!.appFamilyId,
                    electricBean!!.appElectricId,
                    "onoff",
                    2,
                    "off")
            }
    }

    /**
     * 绑定取消定时按钮点击事件
     */
    private fun bindCancelAntivirusButton() {
        RxView.clicks(binding.tvCancelRegularlyAntivirus)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                val confirmDialog = CommonDialog(this)
                confirmDialog.setTitle(getString(R.string.reminder))
                confirmDialog.setContent(getString(R.string.confirm_to_cancel_scheduled_antivirus))
                confirmDialog.setConfirmListener {
                    // A successful cancel arrives through cancelTimerSuccess, which hides the
                    // countdown.
                    presenter.cancelTimer(accountFamilyBean?.appFamilyId ?: 0, electricBean?.appElectricId ?: 0)
                }
                XPopup.Builder(this)
                    .asCustom(confirmDialog)
                    .show()
            }
    }

    /**
     * 订阅MQTT主题
     */
    private fun subscribeMqttTopic() {
        try {
            // The connect callback can arrive after the page has started finishing, and this stops
            // a subscription on a page that is closing.
            if (isFinishing) return
            // The topic is familyId, electricId and type joined by hyphens, for example
            // 12-ABC-SmartPetHouse. Any type other than SmartPetHouse subscribes with the
            // SmartPetHouseDog suffix. QoS 2 asks for exactly-once delivery.
            mqttClient?.subscribe(
                "${accountFamilyBean!!.appFamilyId}-${electricBean!!.electricId}-${if(electricBean?.electricType == "SmartPetHouse") "SmartPetHouse" else "SmartPetHouseDog"}",
                2,
                null,
                object : IMqttActionListener {
                    override fun onSuccess(asyncActionToken: IMqttToken?) {
                        // After subscribing, a switchstatus command with endpoint 0 and an empty
                        // value is sent. Port states from a switchstatus report are applied in
                        // messageArrived, while wifiCommandSuccess only redraws for this command.
                        LogUtils.e("mqtt", "订阅成功")
                        // 订阅成功后查询开关状态
                        presenter.wifiCommand(accountFamilyBean?.appFamilyId ?: 0, electricBean?.appElectricId ?: 0, "switchstatus", 0, "")
                    }

                    override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                        LogUtils.e("mqtt", "订阅失败")
                    }
                })
        } catch (e: MqttException) {
            e.printStackTrace()
        }
    }

    override fun loadData() {
        // Draws the ports from the intent bean first, so the screen shows the last known state
        // before MQTT and the detail query return.
        showOfflineDialogIfFailed()
        updatePortViews()
        connectMqtt()
        queryWifiDetail()
    }

    public override fun onDestroy() {
        // stopBleScan is needed because clearing compositeDisposable cancels the timer that would
        // otherwise stop a running scan.
        super.onDestroy()
        stopBleScan()
        EventBus.getDefault().unregister(this)
        compositeDisposable.clear()
        countdownDisposables.clear()
        // The client is disconnected, then its Android resources are unregistered, and only then
        // is it closed.
        mqttClient?.disconnect()
        mqttClient?.unregisterResources()
        mqttClient?.close()
    }

    override fun createView(): SmartPetHouseContract.View {
        return this
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Behaves like the toolbar back button: it publishes the bean and finishes, and returns
        // false instead of passing the key on.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EventBus.getDefault().post(electricBean)
            finish()
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * 显示连接失败弹窗
     */
    private fun showConnectFailedDialog() {
        val dialog = CommonDialog(this).apply {
            setTitle(getString(R.string.failed_to_connect_to_device))
            setContent(getString(R.string.connect_the_phone_when_it_is_close_to_the_device))
            setConfirmStr(getString(R.string.retry))
            // Retry runs the whole permission, location and Bluetooth chain again before a new
            // scan.
            setConfirmListener {
                // 重新检查权限并扫描
                checkPermissionsAndScan()
            }
        }
        // 显示弹窗
        XPopup.Builder(this).asCustom(dialog).show()
    }

    private val scanCallback = object : ScanCallback() {
        override fun onScanResult(callbackType: Int, result: ScanResult) {
            super.onScanResult(callbackType, result)
            // Keeps only devices whose advertised name starts with SL01. A null name fails the ==
            // true check, so unnamed devices are skipped.
            if (result.device.name?.startsWith("SL01") == true) {
                deviceMap[result.device.address] = result
            }
        }
    }

    @SuppressLint("MissingPermission")
    private fun startBleScan() {
        // This loading indicator is hidden when the scan timer fires, whether or not a device was
        // found.
        showLoading(getString(R.string.search_bluetooth))
        // Clearing the map stops devices from an earlier scan from being matched now.
        deviceMap.clear()
        val bluetoothLeScanner = BluetoothAdapter.getDefaultAdapter().bluetoothLeScanner
        val scanSettings = ScanSettings.Builder()
            .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
            .build()
        // No filters are passed, so every advertisement reaches scanCallback, which does the name
        // filtering.
        bluetoothLeScanner.startScan(null, scanSettings, scanCallback)

        // 扫描指定时长后停止扫描
        val disposable = Observable.timer(scanDurationSeconds.toLong(), TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Runs on the main thread once the scan duration has passed. It stops the scan
                // before looking at the results.
                stopBleScan()
                // 这里处理扫描到的设备列表
                val deviceMaps = deviceMap.values
                // 转换成List
                scanResults.clear()
                // Copies the map values so the search below works on a snapshot that later
                // callbacks cannot change.
                scanResults.addAll(ArrayList(deviceMaps))
                // 扫描指定设备
                bluetoothDevice = null
                for (scanResult in scanResults) {
                    // The first device, in first-seen order, whose name contains both SL01 and
                    // this device's electricId wins.
                    if (scanResult.device.name.contains("SL01") && scanResult.device.name.contains(electricBean!!.electricId)) {
                        bluetoothDevice = scanResult.device
                        break
                    }
                }
                // When nothing matches, the user gets the retry dialog. Otherwise the network
                // setup page opens with the chosen device.
                if (bluetoothDevice == null) {
                    showConnectFailedDialog()
                } else {
                    // 打开智能设备置网页面
                    val intent = Intent(this, WifiSwitchSetNetworkActivity::class.java).apply {
                        putExtra("account_family_bean", accountFamilyBean)
                        putExtra("room_bean", roomBean)
                        putExtra("electric_name", electricBean?.electricName)
                        putExtra("electric_type", electricBean?.electricType)
                        putExtra("BluetoothDevice", bluetoothDevice)
                        putExtra("airConditionControllerConnectNetwork", 2)
                    }
                    startActivity(intent)
                }
                hideLoading()
            }
        compositeDisposable.add(disposable)
    }

    @SuppressLint("MissingPermission")
    private fun stopBleScan() {
        // The safe calls mean this is a no-op when there is no adapter or LE scanner, which
        // matters when onDestroy runs and no scan was ever started.
        BluetoothAdapter.getDefaultAdapter()?.bluetoothLeScanner?.stopScan(scanCallback)
    }

    private fun connectMqtt() {
        // The phone number saved in preferences is the client id. Each call builds a new client,
        // and onDestroy tears it down.
        mqttClient = MqttAndroidClient(this, mqttServerUri, MySpUtils.getPhoneNumber())
        // The callback is registered before connecting, so messages on the topic reach
        // messageArrived.
        mqttClient?.setCallback(this)

        val options = MqttConnectOptions().apply {
            userName = NetHelper.MQTT_USERNAME
            password = NetHelper.MQTT_PASSWORD.toCharArray()
        }

        try {
            // The connection is made asynchronously. The topic subscription happens only in
            // onSuccess, and a failure is only logged.
            mqttClient?.connect(options, null, object : IMqttActionListener {
                override fun onSuccess(asyncActionToken: IMqttToken?) {
                    subscribeMqttTopic()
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

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // 应用权限设置页返回
            REQUEST_APP_SETTINGS -> {
                // After the user returns from the app details page, the whole permission check
                // runs again.
                checkPermissionsAndScan()
            }
            // 位置权限设置页返回
            REQUEST_LOCATION_SETTINGS -> {
                // After the user returns from location settings, only the location check runs
                // again. If it passes, the flow moves on to Bluetooth.
                checkLocationEnabled()
            }
            // 蓝牙权限返回
            REQUEST_ENABLE_BLUETOOTH -> {
                // A cancelled Bluetooth prompt shows a toast and stops the chain. Any other result
                // starts the scan.
                if (resultCode == RESULT_CANCELED) {
                    showToastShort(getString(R.string.failed_to_open_bluetooth))
                }else {
                    startBleScan()
                }
            }
        }
    }

    /**
     * 权限检查扫描
     */
    private fun checkPermissionsAndScan() {
        // Fine location is always needed. On Android 12 and later, Bluetooth scan and connect are
        // needed too, matching the list that requestPermissions builds.
        val permissions = mutableListOf<String>().apply {
            add("android.permission.ACCESS_FINE_LOCATION")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                add("android.permission.BLUETOOTH_SCAN")
                add("android.permission.BLUETOOTH_CONNECT")
            }
        }
        // When any permission is missing, a description popup is shown 150 pixels down while the
        // system prompt appears. requestPermissions runs in both branches.
        if (!XXPermissions.isGranted(this, permissions)) {
            permissionDescriptionDialog = PermissionDescriptionDialog(this).apply {
                setContent(getString(R.string.permission_description_1))
            }
            XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .isCenterHorizontal(true).offsetY(150)
                .asCustom(permissionDescriptionDialog).show()
            requestPermissions()
        }else {
            requestPermissions()
        }
    }

    // 请求权限
    private fun requestPermissions() {
        val permissions = mutableListOf<String>().apply {
            add("android.permission.ACCESS_FINE_LOCATION")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                add("android.permission.BLUETOOTH_SCAN")
                add("android.permission.BLUETOOTH_CONNECT")
            }
        }
        XXPermissions.with(this)
            .permission(permissions)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    // Only full approval moves on to the location check. A partial grant shows a
                    // toast and ends the chain. The description popup is dismissed in both cases.
                    if (allGranted) {
                        // 检查是否开启定位
                        checkLocationEnabled()
                    } else {
                        showToastShort(getString(R.string.some_permissions_not_granted))
                    }
                    permissionDescriptionDialog?.dismiss()
                }

                override fun onDenied(deniedList: MutableList<String>, neverAskAgain: Boolean) {
                    // Cancel closes the page. Confirm opens this app's settings with
                    // REQUEST_APP_SETTINGS, so onActivityResult starts the check again.
                    CommonDialog(this@SmartPetHouseActivity).apply {
                        setTitle(getString(R.string.reminder))
                        setContent(getString(R.string.network_need_position_jurisdiction))
                        setConfirmStr(getString(R.string.set_up))
                        setCancelListener { exitPage() }
                        setConfirmListener { openAppSettings() }
                    }.let {
                        XPopup.Builder(this@SmartPetHouseActivity).asCustom(it).show()
                    }
                    permissionDescriptionDialog?.dismiss()
                }

                private fun exitPage() {
                    finish()
                }

                private fun openAppSettings() {
                    Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                        // A package URI opens the details page for this app instead of the general
                        // settings list.
                        data = Uri.parse("package:${packageName}")
                    }.also {
                        startActivityForResult(it, REQUEST_APP_SETTINGS)
                    }
                }
            })
    }

    /**
     * 检查是否开启GPS定位
     */
    private fun checkLocationEnabled() {
        // 判断位置信息是否开启
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P){
            // Only Android 10 and later check the location toggle, and only through the GPS
            // provider. Older versions go straight to the Bluetooth step.
            val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val isLocationEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            // When location is off, the dialog either closes the page or opens location settings,
            // and REQUEST_LOCATION_SETTINGS brings the flow back here.
            if (!isLocationEnabled){
                CommonDialog(this).apply {
                    setTitle(this@SmartPetHouseActivity.getString(R.string.reminder))
                    setContent(this@SmartPetHouseActivity.getString(R.string.network_need_gps_jurisdiction))
                    setConfirmStr(this@SmartPetHouseActivity.getString(R.string.set_up))
                    setCancelListener {
                        closeActivity()
                    }
                    setConfirmListener {
                        openLocationSettings()
                    }
                }.let { dialog ->
                    XPopup.Builder(this@SmartPetHouseActivity)
                        .asCustom(dialog).show()
                }
            }else {
                // 确保蓝牙已开启
                ensureBluetoothEnabled()
            }
        }else {
            // 确保蓝牙已开启
            ensureBluetoothEnabled()
        }
    }

    private fun closeActivity() {
        finish()
    }

    private fun openLocationSettings() {
        Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS).also {
            startActivityForResult(it, REQUEST_LOCATION_SETTINGS)
        }
    }

    /**
     * 确保蓝牙已开启
     */
    @SuppressLint("MissingPermission")
    private fun ensureBluetoothEnabled() {
        val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        // With no Bluetooth adapter the chain stops after a toast, and no scan or setup page
        // follows.
        if (bluetoothAdapter == null) {
            showToastShort(getString(R.string.this_device_does_not_support_bluetooth_function))
            return
        }
        if (!bluetoothAdapter.isEnabled) {
            // Asks the system to turn Bluetooth on. The answer arrives in onActivityResult under
            // REQUEST_ENABLE_BLUETOOTH.
            startActivityForResult(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), REQUEST_ENABLE_BLUETOOTH)
        } else {
            startBleScan()
        }
    }

    override fun wifiDetailSuccess(state: Int, timer: Int, timerLeft: Int) {
        // A state of 1 means the timer is running and shows the timer views. Any other state hides
        // them.
        binding.viewRegularlyAntivirus.visibility = if (state == 1) View.VISIBLE else View.GONE
        binding.tvCountdown.visibility = if (state == 1) View.VISIBLE else View.GONE
        binding.tvCancelRegularlyAntivirus.visibility = if (state == 1) View.VISIBLE else View.GONE
        // Highlights the button whose minute count equals timer. A timer value outside 5, 10, 30
        // and 60 highlights none.
        binding.tv5Minute.setBackgroundResource(if (timer == 5) R.drawable.bg_regularly_antivirus_select else R.drawable.bg_regularly_antivirus_no_select)
        binding.tv10Minute.setBackgroundResource(if (timer == 10) R.drawable.bg_regularly_antivirus_select else R.drawable.bg_regularly_antivirus_no_select)
        binding.tv30Minute.setBackgroundResource(if (timer == 30) R.drawable.bg_regularly_antivirus_select else R.drawable.bg_regularly_antivirus_no_select)
        binding.tv60Minute.setBackgroundResource(if (timer == 60) R.drawable.bg_regularly_antivirus_select else R.drawable.bg_regularly_antivirus_no_select)
        if (state == 1) {
            // 在更新 textView 时
            val minutes = (timerLeft / 60)
            // timerLeft is in seconds. For example, 125 gives 2 and 5, shown as 02 and 05 with the
            // unit strings, and the countdown then starts from that same value.
            val seconds = (timerLeft % 60)
            val timeStr = "%02d".format(minutes) + getString(R.string.minute_single) + "%02d".format(seconds) + getString(R.string.second)
            binding.tvCountdown.text = timeStr
            // 启动倒计时逻辑
            startCountdown(timerLeft)
        }
    }

    override fun wifiTimerSuccess(interfaceSwitch: Int) {
        // Turns the chosen minutes into seconds, for example 10 into 600, and shows the timer as
        // running with the 10-minute button highlighted.
        wifiDetailSuccess(1, interfaceSwitch, interfaceSwitch * 60)
    }

    override fun cancelTimerSuccess() {
        // State 2 with timer 0 hides the timer views and clears all duration highlights.
        wifiDetailSuccess(2, 0, 0)
    }

    /**
     * For onoff, endpoint 1 updates list index 0 and endpoint 2 updates index 1. This expects the
     * status list to hold an entry for each port.
     */
    override fun wifiCommandSuccess(cmd: String, endPoint: Int, interfaceSwitch: String, state: String) {
        if (cmd == "onoff") {
            when (endPoint) {
                1 -> {
                    electricBean?.electricStatusBeanList?.get(0)?.status = if (interfaceSwitch == "on") 1 else 0
                    // Switching port 1 off also shows the timer as stopped, the same as a hardware
                    // report for EndPoint1 in messageArrived.
                    if(interfaceSwitch == "off") {
                        // 手动关闭定时
                        wifiDetailSuccess(2, 0, 0)
                    }
                }
                2 -> {
                    electricBean?.electricStatusBeanList?.get(1)?.status = if (interfaceSwitch == "on") 1 else 0
                }
            }
        }
        // The views are redrawn for every command, including switchstatus, which changes no status
        // here.
        updatePortViews()
    }

    override fun wifiCommandFail(info: String) {
        showToastShort(info)
    }

    // 更新端口状态
    private fun updatePortViews() {
        // SmartPetHouse shows the cat, SmartPetHouseDog the dog, and any other type the guide
        // image.
        if (electricBean?.electricType == "SmartPetHouse"){
            binding.imageDevice.setImageResource(R.drawable.ic_wifi_cat)
        }else if (electricBean?.electricType == "SmartPetHouseDog"){
            binding.imageDevice.setImageResource(R.drawable.ic_wifi_dog)
        }else {
            binding.imageDevice.setImageResource(R.drawable.ic_smart_pet_house_guide)
        }
        // Port 1
        electricBean?.let { bean ->
            bean.electricStatusBeanList?.let {  beanList ->
                beanList[0]?.let {
                    // Port 1 reads list index 0. A status of 1 highlights Open, 0 highlights
                    // Close, and any other value highlights neither.
                    binding.tvSubPort1Name.text = it.subElectricName
                    binding.btnSubPort1Open.setBackgroundResource(
                        if (it.status == 1) R.drawable.bg_deecfb_corners_8 else R.drawable.bg_f3f5f7_corners_8
                    )
                    binding.btnSubPort1Close.setBackgroundResource(
                        if (it.status == 0) R.drawable.bg_deecfb_corners_8 else R.drawable.bg_f3f5f7_corners_8
                    )
                }
            }
        }
        // Port 2
        electricBean?.let { bean ->
            bean.electricStatusBeanList?.let {  beanList ->
                beanList[1]?.let {
                    // Port 2 reads list index 1, with the same highlight rule as port 1.
                    binding.tvSubPort2Name.text = it.subElectricName
                    binding.btnSubPort2Open.setBackgroundResource(
                        if (it.status == 1) R.drawable.bg_deecfb_corners_8 else R.drawable.bg_f3f5f7_corners_8
                    )
                    binding.btnSubPort2Close.setBackgroundResource(
                        if (it.status == 0) R.drawable.bg_deecfb_corners_8 else R.drawable.bg_f3f5f7_corners_8
                    )
                }
            }
        }
    }

    /**==================↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓ 接口请求↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓↓==================*/

    /**
     * 获取Wi-Fi详情
     */
    private fun queryWifiDetail() {
        // The reply reaches wifiDetailSuccess, which draws the timer state and may start the
        // countdown.
        presenter.wifiDetail(accountFamilyBean?.appFamilyId ?: 0, electricBean?.appElectricId ?: 0)
    }

    /**
     * MQTT连接断开时的回调方法，用于处理连接断开后的逻辑。
     * @param cause 断开连接的原因
     */
    override fun connectionLost(cause: Throwable?) {

    }

    /**
     * 接收到消息时的回调方法
     * @param topic 消息主题
     * @param message 接收到的消息内容
     */
    override fun messageArrived(topic: String?, message: MqttMessage) {
        // The raw payload bytes are turned into a hex string, and the AES utility decrypts that
        // into text.
        val jsonString = AirConditionControllerAesUtil.decrypt(ConvertUtils.bytes2HexString(message.payload))
        // 正则表达式，用于分割JSON字符串
        val regex = "\\}".toRegex()
        // 使用split(regex)来分割字符串
        val parts = jsonString.split(regex)
        // 去掉末尾的空部分
        val resultJsonObject = parts.lastOrNull { it.isNotEmpty() }.let {
            // Keeps the parts up to the last non-empty one. When every part is empty, lastOrNull
            // gives null, lastIndexOf returns -1 and take(0) gives an empty array, so indexing it
            // below throws an exception that is caught at the end.
            parts.take(parts.lastIndexOf(it) + 1).toTypedArray()
        }
        // 使用JSONObject解析JSON字符串
        try {
            // Parses from the start of the text through the first closing brace. For example,
            // {"cmd":"onoff","status":1} followed by extra bytes keeps only the object. Text with
            // no closing brace makes substring throw, and that is caught below.
            val jsonObj = JSONObject(jsonString.substring(0, resultJsonObject[0].length + 1))
            LogUtils.e("mqtt结果", jsonObj)
            // Holds values such as EndPoint1 or EndPoint2. Any other value makes no change in the
            // onoff branch, which still redraws.
            val endPoint = jsonObj.optString("endPoint")
            // 获取cmd的值
            val cmd = jsonObj.optString("cmd")
            // 获取status的值
            val status = jsonObj.optInt("status")
            // 获取state1-3的值
            val state1 = jsonObj.optString("state1")
            val state2 = jsonObj.optString("state2")
            val state3 = jsonObj.optString("state3")
            // 硬件开关通知
            if(cmd == "onoff") {
                when (endPoint) {
                    "EndPoint1" -> {
                        electricBean?.let { bean ->
                            bean.electricStatusBeanList?.let {  beanList ->
                                beanList[0]?.let {
                                    it.status = status
                                }
                            }
                        }
                        // A report that port 1 is off ends the timer display, the same as the
                        // app's own off command does.
                        if(status == 0) {
                            wifiDetailSuccess(2, 0, 0)
                        }
                    }
                    "EndPoint2" -> {
                        electricBean?.let { bean ->
                            bean.electricStatusBeanList?.let {  beanList ->
                                beanList[1]?.let {
                                    it.status = status
                                }
                            }
                        }
                    }
                }
                // 更新界面
                updatePortViews()
            }else if (cmd == "switchstatus"){
                electricBean?.let { bean ->
                    bean.electricStatusBeanList?.let {  beanList ->
                        beanList[0]?.let {
                            // In a switchstatus report, state1 sets port 1 and state2 sets port 2.
                            // Only the exact string 1 means on, and anything else, including a
                            // missing key, means off.
                            it.status = if (state1 == "1") 1 else 0
                        }
                    }
                }
                electricBean?.let { bean ->
                    bean.electricStatusBeanList?.let {  beanList ->
                        beanList[1]?.let {
                            it.status = if (state2 == "1") 1 else 0
                        }
                    }
                }
                // 更新界面
                updatePortViews()
            }
        } catch (e: JSONException) {
            // A message that cannot be parsed is only printed, and the views stay as they were.
            e.printStackTrace()
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }
    }

    /**
     * 消息传递完成时的回调方法
     * @param token 消息传递令牌
     */
    override fun deliveryComplete(token: IMqttDeliveryToken?) {

    }

}
