/*
 * Controls a Wi-Fi sofa with five powered parts: fold/unfold plus four on/off sections (hip, back,
 * neck, shake). Each part is a status entry in electricBean, keyed by port 1 to 5. Button taps
 * send commands through the presenter, whose success callback writes the new status into the
 * matching list entry and redraws every part from that list. On load the page also connects an
 * MQTT client and, once its topic is subscribed, asks the presenter for the current switch status.
 * When the device is marked offline, a repair dialog starts a chain of permission,
 * location-service and Bluetooth checks, then a four-second BLE scan that leads to the
 * network-setup screen; each settings screen opened on the way returns through onActivityResult to
 * the step that sent it.
 */
package com.calletor.solaiot.module.homepage.electric.control.wifi_product.wifi_sofa

import android.Manifest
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
import com.calletor.solaiot.bean.electric.ElectricStatusBean
import com.calletor.solaiot.bean.room.RoomBean
import com.calletor.solaiot.databinding.ActivityWifiSofaBinding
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
 *  @Description:    wifi沙发控制页
 */
class WifiSofaActivity : BaseMvpActivity<WifiSofaContract.View, WifiSofaContract.Presenter>(), WifiSofaContract.View, MqttCallback {

    /**
     * Created in setLayoutView; every view reference in this class goes through it, so it must
     * exist before any init or click code touches a view.
     */
    private lateinit var binding: ActivityWifiSofaBinding

    /**
     * Read from the launch intent in initData; the click handlers, the offline dialog and the
     * subscription use !! on accountFamilyBean and electricBean, so a missing extra makes them
     * throw.
     */
    private var accountFamilyBean: AccountFamilyBean? = null

    private var roomBean: RoomBean? = null

    /**
     * Holds the device and its status list; changed in place by wifiCommandSuccess, replaced
     * wholesale by modifyElectricName, and posted over EventBus when the page is left.
     */
    private var electricBean: ElectricBean? = null

    /**
     * 权限申请说明弹窗
     */
    private var permissionDialog: PermissionDescriptionDialog? = null

    /**
     * Collects the scan timers so onDestroy can cancel one that is still pending; created in
     * initView.
     */
    private lateinit var compositeDisposable: CompositeDisposable

    /**
     * 当前连接的设备
     */
    private var connectedDevice: BluetoothDevice? = null

    /**
     * 搜索到的蓝牙设备汇总
     */
    private lateinit var deviceMap: MutableMap<String, ScanResult>

    /**
     * Snapshot of the deviceMap values taken when the four-second scan ends; the device search
     * loops over this list, not the live map.
     */
    private lateinit var scanResultList: MutableList<ScanResult>

    /**
     * Null until connectMqtt runs in loadData; onDestroy uses safe calls, so it copes with a
     * client that was never built.
     */
    private var mqttAndroidClient: MqttAndroidClient? = null

    override fun createPresenter(): WifiSofaContract.Presenter = WifiSofaPresenter()

    /**
     * The activity itself is the view the presenter reports wifiCommandSuccess and wifiCommandFail
     * to.
     */
    override fun createView(): WifiSofaContract.View = this

    override fun setLayoutView(): View {
        binding = ActivityWifiSofaBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData() {
        // The same three keys are written again by openSetActivity, so this page and the settings
        // screen share one set of extra names.
        accountFamilyBean = intent.getParcelableExtra("account_family_bean")
        roomBean = intent.getParcelableExtra("room_bean")
        electricBean = intent.getParcelableExtra("electric_bean")
    }

    /**
     * Wires the settings subtitle and all six control buttons; each handler only sends a command,
     * and the views change only after the presenter reports success.
     */
    @SuppressLint("CheckResult")
    override fun initListener() {
        bindTitleClick()
        initExpandButton()
        initShrinkButton()
        initNeckButton()
        initBackButton()
        initHipButton()
        initShakeButton()
    }

    override fun initStatusBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.color_f3f5f7)
                .statusBarDarkFont(true).init()
    }

    override fun initStatusView() {
        multipleStatusView = MultipleStatusView.attach(binding.layoutContent)
    }

    override fun initToolBar() {
        binding.title.apply {
            toolbar.setNavigationOnClickListener { navigationBackOnClick(it) }
            // Shows a title only once initData has filled electricBean; a null bean leaves the
            // title empty.
            toolbarTitle.text = electricBean?.electricName
        }
    }

    override fun initView() {
        // Pairs with the unregister in onDestroy; the collections created below must exist before
        // loadData, whose scan chain clears and fills them.
        EventBus.getDefault().register(this)
        compositeDisposable = CompositeDisposable()
        deviceMap = mutableMapOf()
        scanResultList = mutableListOf()
    }

    override fun loadData() {
        // Offline dialog first, then the stored statuses are drawn, then MQTT is opened; the
        // subscription made later triggers the status query.
        showFailedDialog()
        refreshStatusViews()
        connectMqtt()
    }

    /**
     * Stores the confirmed state by list position: fold/unfold always goes to index 0, and on/off
     * for endpoint n goes to index n-1, so the list order must match ports 1 to 5. For example,
     * endpoint 3 with "on" sets index 2 to 1, and the redraw then shows the open back image if
     * that entry's zigBeePort is 3. Other commands, such as switchstatus, change nothing but still
     * trigger a redraw.
     */
    override fun wifiCommandSuccess(cmd: String, endPoint: Int, interfaceSwitch: String, result: String) {
        if (cmd == "folden") {
            // "unfold" stores 0; any other value, including "fold", stores 1, which
            // updateExpandView reads as folded.
            electricBean?.electricStatusBeanList?.get(0)?.status = if(interfaceSwitch == "unfold") 0 else 1
        } else if (cmd == "onoff") {
            when (endPoint) {
                2 -> {
                    electricBean?.electricStatusBeanList?.get(1)?.status = if(interfaceSwitch == "on") 1 else 0
                }

                3 -> {
                    electricBean?.electricStatusBeanList?.get(2)?.status = if(interfaceSwitch == "on") 1 else 0
                }

                4 -> {
                    electricBean?.electricStatusBeanList?.get(3)?.status = if(interfaceSwitch == "on") 1 else 0
                }

                5 -> {
                    electricBean?.electricStatusBeanList?.get(4)?.status = if(interfaceSwitch == "on") 1 else 0
                }
            }
        }
        refreshStatusViews()
    }

    override fun wifiCommandFail(info: String) {
        // No status is touched on failure, so the button keeps showing its previous state.
        showToastShort(info)
    }


    /**
     * 更新展开/收起按钮显示
     * @param electricStatusBean ElectricStatusBean
     */
    private fun updateExpandView(electricStatusBean: ElectricStatusBean) {
        // Status 0 highlights Expand and 1 highlights Shrink; any other value leaves both on the
        // plain background.
        binding.tvExpand.setBackgroundResource(if(electricStatusBean.status == 0) R.drawable.bg_deecfb_corners_8 else R.drawable.bg_f3f5f7_corners_8)
        binding.tvShrink.setBackgroundResource(if(electricStatusBean.status == 1) R.drawable.bg_deecfb_corners_8 else R.drawable.bg_f3f5f7_corners_8)
    }

    /**
     * 更新臀部按钮显示
     * @param electricStatusBean ElectricStatusBean
     */
    private fun updateHipView(electricStatusBean: ElectricStatusBean) {
        // Status 1 shows the open image and any other value the closed one, the same test the
        // toggle methods use to pick their next command.
        binding.imageHip.setImageResource(if(electricStatusBean.status == 1) R.drawable.ic_sofa_hip_open else R.drawable.ic_sofa_hip_close)
    }

    /**
     * 更新背部按钮显示
     * @param electricStatusBean ElectricStatusBean
     */
    private fun updateBackView(electricStatusBean: ElectricStatusBean) {
        binding.imageBack.setImageResource(if(electricStatusBean.status == 1) R.drawable.ic_sofa_back_open else R.drawable.ic_sofa_back_close)
    }

    /**
     * 更新颈部按钮显示
     * @param electricStatusBean ElectricStatusBean
     */
    private fun updateNeckView(electricStatusBean: ElectricStatusBean) {
        binding.imageNeck.setImageResource(if(electricStatusBean.status == 1) R.drawable.ic_sofa_neck_open else R.drawable.ic_sofa_neck_close)
    }

    /**
     * 更新摇摆按钮显示
     * @param electricStatusBean ElectricStatusBean
     */
    private fun updateShakeView(electricStatusBean: ElectricStatusBean) {
        binding.imageShake.setImageResource(if(electricStatusBean.status == 1) R.drawable.ic_sofa_shake_open else R.drawable.ic_sofa_shake_close)
    }

    /**
     * 按端口刷新各状态显示
     */
    private fun refreshStatusViews() {
        // Chooses the view by each entry's zigBeePort, not by its index; entries with other ports
        // are ignored, and a null bean or list draws nothing.
        electricBean?.electricStatusBeanList?.forEach {
            when (it.zigBeePort) {
                1 -> updateExpandView(it)
                2 -> updateHipView(it)
                3 -> updateBackView(it)
                4 -> updateNeckView(it)
                5 -> updateShakeView(it)
            }
        }
    }

    /**
     * 首页刷新实体
     * @param modifyElectricEvent 刷新实体
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun modifyElectricName(modifyElectricEvent: ElectricBean) {
        // Only an ElectricBean with the same appElectricId replaces the local copy; the title and
        // all part views are then redrawn from the new bean.
        if (electricBean!!.appElectricId == modifyElectricEvent.appElectricId) {
            electricBean = modifyElectricEvent
            binding.title.toolbarTitle.text = modifyElectricEvent.electricName
            refreshStatusViews()
        }
    }

    /**
     * 展开
     * @param view View
     */
    private fun expandOnClick(view: View) {
        // Fold/unfold uses command folden on endpoint 1; the highlight moves only when
        // wifiCommandSuccess confirms it.
        presenter.wifiCommand(
                accountFamilyBean!!.appFamilyId,
                electricBean!!.appElectricId,
                "folden",
                1,
                "unfold"
        )
    }

    /**
     * 收起
     * @param view View
     */
    private fun shrinkOnClick(view: View) {
        presenter.wifiCommand(
                accountFamilyBean!!.appFamilyId,
                electricBean!!.appElectricId,
                "folden",
                1,
                "fold"
        )
    }

    fun initExpandButton() {
        binding.tvExpand.setOnClickListener { expandOnClick(it) }
    }

    fun initShrinkButton() {
        binding.tvShrink.setOnClickListener { shrinkOnClick(it) }
    }

    /**
     * 颈部
     * @param view View
     */
    private fun toggleNeck(view: View) {
        // The next state is the opposite of list index 3 (endpoint 4 minus one): a stored 1 sends
        // off, anything else sends on. A list with fewer than four entries throws here.
        presenter.wifiCommand(
                accountFamilyBean!!.appFamilyId,
                electricBean!!.appElectricId,
                "onoff",
                4,
                if(electricBean!!.electricStatusBeanList!![3].status == 1) "off" else "on"
        )
    }

    fun initNeckButton() {
        binding.imageNeck.setOnClickListener { toggleNeck(it) }
    }

    /**
     * 背部
     * @param view View
     */
    private fun toggleBack(view: View) {
        // Reads index 2 for endpoint 3, with the same off/on rule as the neck toggle.
        presenter.wifiCommand(
                accountFamilyBean!!.appFamilyId,
                electricBean!!.appElectricId,
                "onoff",
                3,
                if(electricBean!!.electricStatusBeanList!![2].status == 1) "off" else "on"
        )
    }

    fun initBackButton() {
        binding.imageBack.setOnClickListener { toggleBack(it) }
    }

    /**
     * 臀部
     * @param view View
     */
    private fun toggleHip(view: View) {
        // Reads index 1 for endpoint 2, with the same off/on rule as the neck toggle.
        presenter.wifiCommand(
                accountFamilyBean!!.appFamilyId,
                electricBean!!.appElectricId,
                "onoff",
                2,
                if(electricBean!!.electricStatusBeanList!![1].status == 1) "off" else "on"
        )
    }

    fun initHipButton() {
        binding.imageHip.setOnClickListener { toggleHip(it) }
    }

    /**
     * 摇摆
     * @param view View
     */
    private fun toggleShake(view: View) {
        // Reads index 4 for endpoint 5, so the status list needs all five entries for this toggle.
        presenter.wifiCommand(
                accountFamilyBean!!.appFamilyId,
                electricBean!!.appElectricId,
                "onoff",
                5,
                if(electricBean!!.electricStatusBeanList!![4].status == 1) "off" else "on"
        )
    }

    fun initShakeButton() {
        binding.imageShake.setOnClickListener { toggleShake(it) }
    }

    /**
     * 刷新实体
     * @param deleteElectricEvent 刷新实体
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun deleteElectricEvent(deleteElectricEvent: DeleteElectricCommonEvent) {
        // Closes this page only when the deleted device is the one it shows; deletions of other
        // devices are ignored.
        if (electricBean!!.appElectricId == deleteElectricEvent.electricBean.appElectricId) {
            finish()
        }
    }

    /**
     * 显示掉线dialog
     */
    private fun showFailedDialog() {
        // Only isFailed == 1 shows the offline dialog; its repair action starts the permission,
        // location and scan chain through checkPermissions.
        if (electricBean!!.isFailed == 1) {
            with(AirConditionControllerOffLineDialog(this, R.drawable.ic_smart_massage_chair, electricBean!!.electricName)) {
                setOnRepairListener { retryPermissionCheck() }
                XPopup.Builder(this@WifiSofaActivity)
                        .asCustom(this)
                        .show()
            }
        }
    }

    /**
     * 跳转到设置界面
     */
    private fun bindTitleClick() {
        // throttleFirst passes the first tap and drops further taps for one second, so a double
        // tap opens the settings screen once.
        RxView.clicks(binding.title.toolbarSubtitle)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe {
                    openSetActivity()
                }
    }

    /**
     * 跳转到设置界面
     */
    private fun openSetActivity() {
        startActivity(Intent(this, WifiSwitchSetActivity::class.java).apply {
            putExtra("account_family_bean", accountFamilyBean)
            putExtra("room_bean", roomBean)
            putExtra("electric_bean", electricBean)
        })
    }

    private fun retryPermissionCheck() {
        checkPermissions()
    }

    private fun checkPermissions() {
        // Fine location is always asked for; Bluetooth scan and connect are added only on Android
        // 12 (API 31) and later, where they are runtime permissions.
        val permissions = mutableListOf<String>().apply {
            add(Manifest.permission.ACCESS_FINE_LOCATION)
            //Android 12以上需要动态蓝牙权限
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                add(Manifest.permission.BLUETOOTH_SCAN)
                add(Manifest.permission.BLUETOOTH_CONNECT)
            }
        }

        // When anything is missing, a description dialog is shown alongside the system request;
        // both branches go on to requestLocationPermissions, so the dialog is the only difference.
        if (!XXPermissions.isGranted(this, permissions)) {
            permissionDialog = PermissionDescriptionDialog(this)
            permissionDialog?.setContent(getString(R.string.permission_description_1))

            XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .isCenterHorizontal(true)
                .offsetY(150)
                .asCustom(permissionDialog)
                .show()

            requestLocationPermissions()
        } else {
            requestLocationPermissions()
        }
    }

    /**
     * 请求定位权限
     */
    private fun requestLocationPermissions() {
        // Builds the same list as checkPermissions, so the grant test and the request cover the
        // same permissions.
        val permissions = mutableListOf<String>().apply {
            add(Manifest.permission.ACCESS_FINE_LOCATION)
            //Android 12以上需要动态蓝牙权限
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                add(Manifest.permission.BLUETOOTH_SCAN)
                add(Manifest.permission.BLUETOOTH_CONNECT)
            }
        }

        XXPermissions.with(this)
            .permission(permissions)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    // Only a full grant moves on to the location-service check; a partial grant
                    // shows a toast and the chain stops there. The description dialog is dismissed
                    // either way.
                    if (all) {
                        checkLocationService()
                    } else {
                        //权限部分授予
                        showToastShort(getString(R.string.some_permissions_not_granted))
                    }
                    permissionDialog?.dismiss()
                }

                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    // Cancel closes the page; confirm opens this app's system details screen with
                    // REQUEST_CODE_APP_SETTINGS, and on return onActivityResult runs
                    // checkPermissions again.
                    val confirmDialog = CommonDialog(this@WifiSofaActivity)
                    confirmDialog.setTitle(getString(R.string.reminder))
                    confirmDialog.setContent(getString(R.string.network_need_position_jurisdiction))
                    confirmDialog.setConfirmStr(getString(R.string.set_up))
                    confirmDialog.setCancelListener { finish() }
                    confirmDialog.setConfirmListener {
                        //跳转App设置页
                        val intentSet = Intent()
                        intentSet.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        intentSet.data = Uri.parse("package:$packageName")
                        startActivityForResult(intentSet, REQUEST_CODE_APP_SETTINGS)
                    }
                    XPopup.Builder(this@WifiSofaActivity)
                        .asCustom(confirmDialog)
                        .show()

                    permissionDialog?.dismiss()
                }
            })
    }


    /**
     * 打开位置服务设置页
     */
    private fun openLocationSettings() {
        // The result comes back through onActivityResult to checkLocationService, so GPS is
        // checked again after the user returns.
        startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), REQUEST_CODE_LOCATION_SETTINGS)
    }

    /**
     * 检查蓝牙
     */
    @SuppressLint("MissingPermission")
    private fun checkBluetooth() {
        // No adapter ends the chain with a toast. A disabled adapter triggers the system enable
        // request, and scanning waits for its result in onActivityResult; only an adapter that is
        // already on scans at once.
        val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        if (bluetoothAdapter == null) {
            //手机不支持蓝牙功能
            showToastShort(getString(R.string.this_device_does_not_support_bluetooth_function))
        } else {
            //如果蓝牙未开启
            if (!bluetoothAdapter.isEnabled) {
                startActivityForResult(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), REQUEST_CODE_BLUETOOTH_ENABLE)
                return
            }
            startBleScan()
        }
    }

    /**
     * 检查定位服务
     */
    private fun checkLocationService() {
        // The GPS check runs only above Android 9 (API 28); older versions go straight to
        // Bluetooth. Cancelling the dialog closes the page, and confirming opens location
        // settings, whose return re-runs this check.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
            if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                CommonDialog(this).apply {
                    setTitle(getString(R.string.reminder))
                    setContent(getString(R.string.network_need_gps_jurisdiction))
                    setConfirmStr(getString(R.string.set_up))
                    setCancelListener { finishActivity() }
                    setConfirmListener { openLocationSettings() }
                    XPopup.Builder(this@WifiSofaActivity)
                        .asCustom(this)
                        .show()
                }
            } else {
                checkBluetooth()
            }
        } else {
            checkBluetooth()
        }
    }

    private fun finishActivity() {
        finish()
    }

    /**
     * 开始扫描蓝牙
     */
    @SuppressLint("CheckResult", "MissingPermission")
    private fun startBleScan() {
        // Shows loading, clears old results, starts an unfiltered low-latency scan, and after four
        // seconds picks the device on the main thread. The scanner is called without null checks,
        // so this needs the adapter that checkBluetooth or the enable result confirmed.
        showLoading(getString(R.string.search_bluetooth))
        //清除扫描结果
        deviceMap.clear()
        //蓝牙启动扫描
        BluetoothAdapter.getDefaultAdapter().bluetoothLeScanner.startScan(null, ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build(), scanCallback)
        //延时四秒后停止扫描并展示搜索结果

        Observable.timer(4, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // The scan is stopped before the snapshot, so no callback adds to deviceMap
                    // while the list is built.
                    stopBleScan()
                    scanResultList.apply {
                        clear()
                        addAll(ArrayList(deviceMap.values))
                    }
                    // Reset so a device from an earlier search is never reused; the first result
                    // whose name holds both SL50 and this device's electricId wins. With
                    // electricId 0A1B, a name like SL50-0A1B matches and SL50-9999 does not.
                    connectedDevice = null
                    for (scanResult in scanResultList) {
                        //设备名称包含标识符及设备id时记录该设备
                        if (scanResult.device.name.contains("SL50") && scanResult.device.name.contains(electricBean!!.electricId)) {
                            connectedDevice = scanResult.device
                            break
                        }
                    }
                    // With no match, the failure dialog offers a retry that restarts the whole
                    // chain from checkPermissions.
                    if (connectedDevice == null) {//未搜索到设备时候
                        showConnectFailedDialog()
                    } else {
                        //跳转到配网界面
                        startActivity(Intent(this, WifiSwitchSetNetworkActivity::class.java).apply {
                            // Hands the found device and the family, room, name and type to the
                            // setup screen; the integer 2 is passed as is under
                            // airConditionControllerConnectNetwork.
                            putExtra("account_family_bean", accountFamilyBean)
                            putExtra("room_bean", roomBean)
                            putExtra("electric_name", electricBean?.electricName)
                            putExtra("electric_type", electricBean?.electricType)
                            putExtra("BluetoothDevice", connectedDevice)
                            putExtra("airConditionControllerConnectNetwork", 2)
                        })
                    }
                    // Runs after either branch, so the loading view shown at the start of the scan
                    // is always hidden.
                    hideLoading()
                }.let {
                    // Keeping the timer here lets onDestroy cancel it, so it cannot fire after the
                    // page is gone.
                    compositeDisposable.add(it)
                }
    }

    /**
     * 连接设备失败弹窗
     */
    private fun showConnectFailedDialog() {
        // Only a confirm listener is set; closing the dialog any other way leaves the page as it
        // is without retrying.
        CommonDialog(this).apply {
            setTitle(getString(R.string.failed_to_connect_to_device))
            setContent(getString(R.string.connect_the_phone_when_it_is_close_to_the_device))
            setConfirmStr(getString(R.string.retry))
            setConfirmListener { retryCheckPermissions() }
            XPopup.Builder(this@WifiSofaActivity)
                .asCustom(this)
                .show()
        }
    }

    private fun retryCheckPermissions() {
        checkPermissions()
    }

    /**
     * 关闭蓝牙扫描
     */
    @SuppressLint("MissingPermission")
    private fun stopBleScan() {
        // Safe calls let this run from onDestroy even when there is no adapter or no scan was
        // started.
        BluetoothAdapter.getDefaultAdapter()?.bluetoothLeScanner?.stopScan(scanCallback)
    }

    @SuppressLint("MissingPermission")
    val scanCallback = object : ScanCallback() {
        override fun onScanResult(callbackType: Int, result: ScanResult) {
            super.onScanResult(callbackType, result)
            if (result.device.name?.startsWith("SL50") == true) {
                deviceMap[result.device.address] = result
            }
        }
    }

    private fun navigationBackOnClick(view: View) {
        // Posting the current bean lets subscribers elsewhere pick up the status changes made here
        // before the page closes.
        EventBus.getDefault().post(electricBean)
        finish()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back does the same as the toolbar arrow: post the bean, then finish; other keys get the
        // default handling.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            EventBus.getDefault().post(electricBean)
            finish()
            false
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Each request code returns to the step that opened its screen, so the chain resumes where
        // it paused.
        when (requestCode) {
            REQUEST_CODE_LOCATION_SETTINGS -> checkLocationService()
            REQUEST_CODE_APP_SETTINGS -> checkPermissions()
            // Cancelling the enable request shows a toast and ends the chain; any other result
            // starts the scan.
            REQUEST_CODE_BLUETOOTH_ENABLE -> if (resultCode == Activity.RESULT_CANCELED) {
                showToastShort(getString(R.string.failed_to_open_bluetooth))
            } else {
                startBleScan()
            }
        }
    }

    override fun onDestroy() {
        // Stops any scan, unregisters from EventBus, cancels pending timers, then disconnects MQTT
        // and releases its service resources.
        super.onDestroy()
        stopBleScan()
        EventBus.getDefault().unregister(this)
        compositeDisposable.clear()
        mqttAndroidClient?.disconnect()
        mqttAndroidClient?.unregisterResources()
    }

    /**
     *
     * @param topic String? 消息topic
     * @param message MqttMessage 消息内容
     */
    @Throws(Exception::class)
    override fun messageArrived(topic: String?, message: MqttMessage) {
        // The payload bytes are turned into a hex string and passed to
        // AirConditionControllerAesUtil.decrypt, whose returned text is parsed below.
        val decryptedContent = AirConditionControllerAesUtil.decrypt(ConvertUtils.bytes2HexString(message.payload))
        // Splits on every closing brace and drops trailing empty pieces, keeping everything up to
        // the last non-empty one. For example, {"cmd":"onoff"}xy splits to {"cmd":"onoff" and xy;
        // text with no non-empty piece gives an empty list.
        val temp = run {
            run {
                val temp = decryptedContent.split("\\}".toRegex())
                if (temp.isNotEmpty()) {
                    val it = temp.listIterator(temp.size)
                    while (it.hasPrevious()) {
                        if (it.previous().isNotEmpty()) {
                            return@run temp.subList(0, it.nextIndex() + 1)
                        }
                    }
                }
                emptyList<String>()
            }
        }
        // Malformed JSON and an empty piece list are only logged, so a bad message never leaves
        // this method as one of these exceptions.
        try {
            // The first piece's length plus one keeps the text through the first closing brace: a
            // 14-character first piece gives substring(0, 15), and everything after that brace is
            // dropped. An empty list throws on [0], which the IndexOutOfBoundsException handler
            // catches.
            val content = decryptedContent.substring(0, temp.toTypedArray()[0].length + 1)
            val jsonObject = JSONObject(content)
            LogUtils.e("mqtt结果", jsonObject)
            // The opt methods give an empty string or 0 for absent keys instead of throwing.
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

    override fun connectionLost(cause: Throwable?) {}

    override fun deliveryComplete(token: IMqttDeliveryToken?) {}

    /**
     * The client id is the value of MySpUtils.getPhoneNumber(), and this activity is the callback,
     * so incoming messages reach messageArrived. connect is asynchronous: the subscription happens
     * only in onSuccess, and a failure is only logged.
     */
    private fun connectMqtt() {
        mqttAndroidClient = MqttAndroidClient(
                this,
                MQTT_SERVER_URI,
                MySpUtils.getPhoneNumber()
        ).apply {
            setCallback(this@WifiSofaActivity)
        }
        val options = MqttConnectOptions()
        options.userName = NetHelper.MQTT_USERNAME
        options.password = NetHelper.MQTT_PASSWORD.toCharArray()
        try {
            // 链接
            mqttAndroidClient?.connect(options, null, object : IMqttActionListener {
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
     * 订阅Topic
     */
    private fun subscribeTopic() {
        try {
            if (!isFinishing) {
                // Skipped when the page is already finishing, because the connect can complete
                // after the user has left. The topic joins appFamilyId, electricId and WifiSofa
                // with hyphens, so family 12 and device AB give 12-AB-WifiSofa, subscribed at QoS
                // 2.
                mqttAndroidClient?.subscribe("${accountFamilyBean!!.appFamilyId}-${electricBean!!.electricId}-WifiSofa", 2, null, object : IMqttActionListener {
                    override fun onSuccess(asyncActionToken: IMqttToken?) {
                        LogUtils.e("mqtt", "订阅成功")
                        // Once subscribed, sends switchstatus on endpoint 0 with an empty switch
                        // value to ask for the current state; the ids fall back to 0 when a bean
                        // is null.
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
                })
            }
        } catch (e: MqttException) {
            e.printStackTrace()
        }
    }

    /**
     * The three request codes are distinct, so onActivityResult can tell which settings screen
     * returned.
     */
    companion object {

        /**
         * MQTT服务器地址
         */
        val MQTT_SERVER_URI = NetHelper.MQTT_SERVER_URI

        const val REQUEST_CODE_SET_UP = 4

        /**
         * 跳转到设备位置服务设置的请求码
         */
        const val REQUEST_CODE_LOCATION_SETTINGS = 16

        /**
         * 跳转到App设置的请求码
         */
        const val REQUEST_CODE_APP_SETTINGS = 32

        /**
         * 跳转到设备启用蓝牙的请求码
         */
        const val REQUEST_CODE_BLUETOOTH_ENABLE = 48

    }
}
