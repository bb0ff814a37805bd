/*
 * Shows the settings screen for one already-added device and routes each settings row to its own
 * screen or action. The family, room and device beans come from the launching intent. initUi shows
 * or hides rows by electricType. Each row then forwards those beans as extras. Rename and delete
 * go through the presenter, which reports back via the View callbacks. Wi-Fi setup and device
 * debugging first need a nearby BLE device. That chain runs permissions, then location, then
 * Bluetooth, then a timed scan, and it resumes through onActivityResult. EventBus subscriptions
 * keep electricBean in step with edits made on other screens.
 */
package com.calletor.solaiot.module.homepage.electric.set.wifi_switch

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
import android.view.View
import com.calletor.solaiot.R
import com.calletor.solaiot.base.BaseMvpActivity
import com.calletor.solaiot.bean.account.AccountFamilyBean
import com.calletor.solaiot.bean.electric.ElectricBean
import com.calletor.solaiot.bean.electric.ElectricStatusBean
import com.calletor.solaiot.bean.room.RoomBean
import com.calletor.solaiot.databinding.ActivityWifiSwitchSetBinding
import com.calletor.solaiot.dialog.base.CommonDeleteDialog
import com.calletor.solaiot.dialog.base.CommonDialog
import com.calletor.solaiot.dialog.base.CommonEditDialog
import com.calletor.solaiot.dialog.base.PermissionDescriptionDialog
import com.calletor.solaiot.event.electric.DeleteElectricCommonEvent
import com.calletor.solaiot.module.homepage.electric.add.wifi_switch.WifiSwitchSetNetworkActivity
import com.calletor.solaiot.module.homepage.electric.set.common.product_draw.ProductDrawActivity
import com.calletor.solaiot.module.homepage.electric.set.wifi_switch.device_debug.WifiSwitchDebugActivity
import com.calletor.solaiot.module.homepage.electric.set.wifi_switch.device_info.WifiSwitchDeviceInfoActivity
import com.calletor.solaiot.module.homepage.electric.set.wifi_switch.dual_control.DualControlSetActivity
import com.calletor.solaiot.module.homepage.electric.set.wifi_switch.key_set.WifiSwitchKeySetActivity
import com.calletor.solaiot.module.homepage.electric.set.wifi_switch.key_set_2.WifiTeaServiceKeySetActivity
import com.calletor.solaiot.module.homepage.electric.set.wifi_switch.key_set_3.WifiCareBedKeySetActivity
import com.calletor.solaiot.module.homepage.electric.set.wifi_switch.log.WifiSwitchLogActivity
import com.calletor.solaiot.module.homepage.electric.set.wifi_switch.modify_sub_port.WifiSwitchModifySubPortActivity
import com.calletor.solaiot.module.homepage.electric.set.wifi_switch.net_info.WifiSwitchNetInfoActivity
import com.calletor.solaiot.module.homepage.electric.set.wifi_switch.reversal.WifiProductReversalActivity
import com.calletor.solaiot.module.homepage.electric.set.wifi_switch.update.WifiSwitchFirmwareUpdateActivity
import com.calletor.solaiot.utils.ElectricUtil
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.jakewharton.rxbinding2.view.RxView
import com.lxj.xpopup.XPopup
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.concurrent.TimeUnit

/**
 * MVP activity that acts as its own View; the presenter from createPresenter does the rename and
 * delete requests and answers through deleteElectricNameSuccess and modifyElectricNameSuccess.
 */
class WifiSwitchSetActivity : BaseMvpActivity<WifiSwitchSetContract.View, WifiSwitchSetContract.Presenter>(),
    WifiSwitchSetContract.View {

    /**
     * Assigned in setLayoutView, so setLayoutView must run before initView, initUi or any click
     * handler touches the views.
     */
    private lateinit var binding: ActivityWifiSwitchSetBinding

    /**
     * Filled from intent extras in initData. Many handlers use !! on these beans, so the screen
     * assumes the launcher supplied all three.
     */
    var accountFamilyBean: AccountFamilyBean? = null
    var roomBean: RoomBean? = null
    var electricBean: ElectricBean? = null

    /**
     * Holds the scan timeout subscription so onDestroy can cancel it before it fires on a dead
     * activity.
     */
    private lateinit var compositeDisposable: CompositeDisposable
    /**
     * Snapshot of deviceMap values taken when the scan timer fires; matching iterates this list,
     * not the live map.
     */
    private lateinit var scanResults: MutableList<ScanResult>
    /**
     * Keyed by device address, so repeated advertisements from one device keep a single entry.
     * mutableMapOf is a LinkedHashMap, so values keep first-seen order, and that order decides
     * which match wins.
     */
    private lateinit var deviceMap: MutableMap<String, ScanResult>

    /**
     * 0 means no action was chosen. A click handler sets this before scanning, and the scan timer
     * reads it to decide which screen to open.
     */
    var pendingAction = 0 // 1: network setup, 2: device debug
    /**
     * Set only when a scan finds a match and never reset here, so later clicks on Wi-Fi setup or
     * debugging skip scanning and reuse this device.
     */
    var bluetoothDevice: BluetoothDevice? = null
    /**
     * Explanatory popup shown while the system permission request is pending; both permission
     * callbacks dismiss it.
     */
    var permissionDialog: PermissionDescriptionDialog? = null

    /**
     * How long the BLE scan collects results before matching runs.
     */
    private val scanTimeoutSeconds = 4L

    /**
     * These three codes are distinct so onActivityResult can tell which settings screen or system
     * prompt the user returned from.
     */
    private val requestCodeLocation = 16
    private val requestCodeAppSettings = 32
    private val requestCodeBluetoothEnable = 48


    override fun setLayoutView(): View {
        binding = ActivityWifiSwitchSetBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun createPresenter(): WifiSwitchSetContract.Presenter {
        return WifiSwitchSetPresenter()
    }

    override fun createView(): WifiSwitchSetContract.View {
        return this
    }

    /**
     * Keys must match the ones launchers use; a missing extra leaves the field null.
     */
    override fun initData() {
        accountFamilyBean = intent.getParcelableExtra<AccountFamilyBean>("account_family_bean")
        roomBean = intent.getParcelableExtra<RoomBean>("room_bean")
        electricBean = intent.getParcelableExtra<ElectricBean>("electric_bean")
    }

    /**
     * Every handler is wired even for rows initUi hides, so hidden rows simply never get clicked.
     */
    override fun initListener() {
        initElectricNameClick()
        initJournalClick()
        initProductDrawClick()
        initKeySettingsClick()
        initDoubleControlClick()
        initNetInfoClick()
        initModifyWifiClick()
        initModifyDigitsClick()
        initDeviceInfoClick()
        initFirmwareUpdateClick()
        initDebugClick()
        initDeleteDeviceClick()
        initReversalClick()
    }

    /**
     * Back arrow just finishes; no result is returned to the caller.
     */
    override fun initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener {
            finish()
        }
        binding.title.toolbarTitle.text = getString(R.string.set_up)
    }

    override fun initView() {
        EventBus.getDefault().register(this)
        binding.tvElectricName.text = electricBean?.electricName
        compositeDisposable = CompositeDisposable()
        scanResults = mutableListOf()
        deviceMap = mutableMapOf()
    }

    /**
     * Row visibility depends on electricBean, so it runs after initData has read the extras.
     */
    override fun loadData() {
        initUi()
    }

    /**
     * Replaces the held bean when another screen posts an edited copy of the same device, so later
     * extras carry the new data. modifyPositionAndIcon and modifyElectricNameSuccess also post
     * this activity's own bean, which lands here and reassigns the same object.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun modifyElectricName(electricBean: ElectricBean) {
        if (this.electricBean?.appElectricId == electricBean.appElectricId) {
            this.electricBean = electricBean
        }
    }

    /**
     * Finds the sub-entry with the same appElectricStatusId and copies the edited fields into it,
     * leaving other entries alone. It then reposts the whole parent bean so every subscriber sees
     * the change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun modifyPositionAndIcon(electricStatusBean: ElectricStatusBean) {
        this.electricBean?.electricStatusBeanList?.forEach {
            if (it.appElectricStatusId == electricStatusBean.appElectricStatusId) {
                it.subElectricName = electricStatusBean.subElectricName
                it.appFloorId = electricStatusBean.appFloorId
                it.floorName = electricStatusBean.floorName
                it.appRoomId = electricStatusBean.appRoomId
                it.roomName = electricStatusBean.roomName
                it.electricIcon = electricStatusBean.electricIcon
                it.hideFlag = electricStatusBean.hideFlag
                it.electricSubBitBeanList = electricStatusBean.electricSubBitBeanList
            }
        }
        EventBus.getDefault().post(this.electricBean)
    }

    /**
     * Tells listeners which device was removed before closing, since this screen no longer has
     * anything to show.
     */
    override fun deleteElectricNameSuccess() {
        val deleteEvent = DeleteElectricCommonEvent()
        deleteEvent.electricBean = electricBean
        EventBus.getDefault().post(deleteEvent)
        finish()
    }

    /**
     * Updates the model, the label and other subscribers in one step after the presenter confirms
     * the rename.
     */
    override fun modifyElectricNameSuccess(deviceName: String) {
        electricBean!!.electricName = deviceName
        binding.tvElectricName.text = deviceName
        EventBus.getDefault().post(electricBean)
    }

    /**
     * Resumes the BLE chain at the step the user left. Back from app settings, it re-runs the
     * permission check. Back from location settings, it re-checks GPS. Back from the Bluetooth
     * prompt, RESULT_CANCELED only toasts, and any other result starts the scan.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (requestCode == requestCodeAppSettings) {
            requestScanPermissions()
        } else if (requestCode == requestCodeLocation) {
            checkLocationEnabled()
        } else if (requestCode == requestCodeBluetoothEnable) {
            if (resultCode == Activity.RESULT_CANCELED) {
                showToastShort(getString(R.string.failed_to_open_bluetooth))
            } else {
                startBleScan()
            }
        }
    }

    /**
     * Stops any running scan and clears the timer, so a pending timeout cannot open a screen after
     * destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        stopBleScan()
        compositeDisposable.clear()
    }



    /**
     * For example, WifiMultilamp shows key settings, digit count and double control.
     * WifiTeaService shows key settings and product draw. WifiRollerShutter shows only reversal
     * among these optional rows. Any other type, or a null bean, hides all five.
     */
    private fun initUi() {
        binding.layoutKeySettings.visibility =
            if (electricBean?.electricType == "WifiMultilamp" ||
                electricBean?.electricType == "WifiTeaService" ||
                electricBean?.electricType == "SmartPetHouse" ||
                electricBean?.electricType == "SmartPetHouseDog" ||
                electricBean?.electricType == "WifiCareBed"
            ) {
                View.VISIBLE
            } else {
                View.GONE
            }

        binding.layoutModifyNumberOfDigits.visibility =
            when (electricBean?.electricType) {
                "WifiMultilamp" -> View.VISIBLE
                else -> View.GONE
            }

        binding.layoutProductDraw.visibility =
            when (electricBean?.electricType) {
                "WifiTeaService" -> View.VISIBLE
                else -> View.GONE
            }

        binding.layoutReversal.visibility =
            when (electricBean?.electricType) {
                "WifiRollerShutter",
                "WifiCurtain2g" -> View.VISIBLE

                else -> View.GONE
            }

        binding.layoutDoubleControlSetting.visibility =
            when (electricBean?.electricType) {
                "WifiMultilamp" -> View.VISIBLE
                else -> View.GONE
            }
    }

    /**
     * Only above Android P (API 29 and up) does this require the GPS provider to be on. Otherwise
     * it goes straight to checkBluetooth. Cancelling the GPS dialog finishes the whole screen.
     * Confirming opens location settings, and the result comes back through requestCodeLocation to
     * re-check.
     */
    private fun checkLocationEnabled() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)

            if (!gpsEnabled) {
                val confirmDialog = CommonDialog(this).apply {
                    setTitle(getString(R.string.reminder))
                    setContent(getString(R.string.network_need_gps_jurisdiction))
                    setConfirmStr(getString(R.string.set_up))
                    setCancelListener {
                        this@WifiSwitchSetActivity.finish()
                    }
                    setConfirmListener {
                        startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), requestCodeLocation)
                    }
                }
                XPopup.Builder(this).asCustom(confirmDialog).show()
                return
            }
            checkBluetooth()
        } else {
            checkBluetooth()
        }
    }

    /**
     * Fine location is always requested. From Android S the BLE scan and connect permissions are
     * added, since scanning needs them there.
     */
    private fun requestBlePermissions() {
        val permissions = mutableListOf("android.permission.ACCESS_FINE_LOCATION")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissions.add("android.permission.BLUETOOTH_SCAN")
            permissions.add("android.permission.BLUETOOTH_CONNECT")
        }

        XXPermissions.with(this)
            .permission(permissions)
            .request(object : OnPermissionCallback {
                // Cancel closes the screen. Confirm opens this app's system settings page, whose
                // return triggers requestScanPermissions again via requestCodeAppSettings.
                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    val confirmDialog = CommonDialog(this@WifiSwitchSetActivity).apply {
                        setTitle(this@WifiSwitchSetActivity.getString(R.string.reminder))
                        setContent(this@WifiSwitchSetActivity.getString(R.string.network_need_position_jurisdiction))
                        setConfirmStr(this@WifiSwitchSetActivity.getString(R.string.set_up))
                        setCancelListener {
                            this@WifiSwitchSetActivity.finish()
                        }
                        setConfirmListener {
                            val intent = Intent()
                            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                            intent.data = Uri.parse("package:${this@WifiSwitchSetActivity.packageName}")
                            this@WifiSwitchSetActivity.startActivityForResult(intent, requestCodeAppSettings)
                        }
                    }
                    XPopup.Builder(this@WifiSwitchSetActivity).asCustom(confirmDialog).show()
                    permissionDialog?.dismiss()
                }

                // Only a full grant moves on to the location check. A partial grant just toasts
                // and leaves the chain stopped until the next click.
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    if (allGranted) {
                        checkLocationEnabled()
                    } else {
                        this@WifiSwitchSetActivity.showToastShort(this@WifiSwitchSetActivity.getString(R.string.some_permissions_not_granted))
                    }
                    permissionDialog?.dismiss()
                }
            })
    }

    /**
     * A null adapter means no Bluetooth hardware. If the adapter is off, the system enable prompt
     * answers in onActivityResult, which then starts the scan.
     */
    @SuppressLint("MissingPermission")
    private fun checkBluetooth() {
        val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
        if (bluetoothAdapter == null) {
            showToastShort(getString(R.string.this_device_does_not_support_bluetooth_function))
        } else {
            if (!bluetoothAdapter.isEnabled) {
                val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                startActivityForResult(enableBtIntent, requestCodeBluetoothEnable)
            } else {
                startBleScan()
            }
        }
    }

    /**
     * Entry point of the BLE chain. If everything is already granted, the request goes ahead with
     * no explanatory popup. Otherwise the popup is shown first, then the request runs while it is
     * visible.
     */
    private fun requestScanPermissions() {
        val permissions = mutableListOf("android.permission.ACCESS_FINE_LOCATION")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissions.add("android.permission.BLUETOOTH_SCAN")
            permissions.add("android.permission.BLUETOOTH_CONNECT")
        }

        if (XXPermissions.isGranted(this, permissions)) {
            requestBlePermissions()
        } else {
            permissionDialog = PermissionDescriptionDialog(this).apply {
                setContent(getString(R.string.permission_description_1))
            }
            XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .isCenterHorizontal(true)
                .offsetY(150)
                .asCustom(permissionDialog)
                .show()
            requestBlePermissions()
        }
    }

    /**
     * Only reached once Bluetooth is on. It clears results from any earlier scan and starts an
     * unfiltered low-latency scan, leaving filtering to scanCallback.
     */
    @SuppressLint("MissingPermission")
    private fun startBleScan() {
        showLoading(getString(R.string.search_bluetooth))
        deviceMap.clear()
        val scanner = BluetoothAdapter.getDefaultAdapter().bluetoothLeScanner
        val settings = ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build()
        scanner.startScan(null, settings, scanCallback)

        // Fires once after scanTimeoutSeconds. The timer waits on the io scheduler and the result
        // is handled on the main thread, so UI calls and startActivity are allowed inside.
        val disposable = Observable.timer(scanTimeoutSeconds, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                stopBleScan()
                scanResults.clear()
                scanResults.addAll(deviceMap.values.toList())

                // Same type-to-prefix table as scanCallback, so a device kept during the scan will
                // also contain this prefix.
                val matchStr = when (electricBean?.electricType) {
                    "WifiMultilamp" -> "SL30"
                    "SmartPetHouse" -> "SL01"
                    "SmartPetHouseDog" -> "SL01"
                    "WifiTeaService" -> "SL60"
                    "WifiSofa" -> "SL50"
                    "WifiBed" -> "SL70"
                    "WifiCareBed" -> "SL70"
                    "WifiRollerShutter" -> "SL36"
                    "WifiCurtain2g" -> "SL35"
                    else -> ""
                }

                // Takes the first device whose name contains both the type prefix and the device's
                // electricId. With WifiMultilamp, only a name holding "SL30" and the electricId
                // matches, and it stops there.
                for (result in scanResults) {
                    val device = result.device
                    if (device.name.contains(matchStr) && device.name.contains(electricBean!!.electricId)) {
                        bluetoothDevice = device
                        break
                    }
                }
                // When no match is found, bluetoothDevice stays null, so the next click on either
                // BLE row scans again.
                if (bluetoothDevice == null) {
                    showToastShort(getString(R.string.no_bluetooth_match_found_on_the_current_device))
                } else {
                    // Opens the screen the click asked for with the same extras the direct paths
                    // use; with pendingAction 0 the device is only cached.
                    if (pendingAction == 1) {
                        val intent = Intent(this, WifiSwitchSetNetworkActivity::class.java)
                        intent.putExtra("account_family_bean", accountFamilyBean)
                        intent.putExtra("room_bean", roomBean)
                        intent.putExtra("BluetoothDevice", bluetoothDevice)
                        intent.putExtra("airConditionControllerConnectNetwork", 2)
                        startActivity(intent)
                    } else if (pendingAction == 2) {
                        val intent = Intent(this, WifiSwitchDebugActivity::class.java)
                        intent.putExtra("account_family_bean", accountFamilyBean)
                        intent.putExtra("room_bean", roomBean)
                        intent.putExtra("BluetoothDevice", bluetoothDevice)
                        startActivity(intent)
                    }
                }
                hideLoading()
            }
        // Tracked so onDestroy can cancel it.
        compositeDisposable.add(disposable)
    }

    @SuppressLint("MissingPermission")
    private fun stopBleScan() {
        // Safe-calls tolerate a missing adapter or scanner, since onDestroy calls this even if no
        // scan ever started.
        BluetoothAdapter.getDefaultAdapter()?.bluetoothLeScanner?.stopScan(scanCallback)
    }

    /**
     * Keeps only advertisements whose name starts with the prefix for this electricType; results
     * without a name are skipped by the safe call.
     */
    private val scanCallback = object : ScanCallback() {
        override fun onScanResult(callbackType: Int, result: ScanResult) {
            super.onScanResult(callbackType, result)
            result.device.name?.apply {
                val matchStr = when (electricBean?.electricType) {
                    "WifiMultilamp" -> "SL30"
                    "SmartPetHouse" -> "SL01"
                    "SmartPetHouseDog" -> "SL01"
                    "WifiTeaService" -> "SL60"
                    "WifiSofa" -> "SL50"
                    "WifiBed" -> "SL70"
                    "WifiCareBed" -> "SL70"
                    "WifiRollerShutter" -> "SL36"
                    "WifiCurtain2g" -> "SL35"
                    else -> ""
                }
                // A device seen again overwrites its own entry by address, so the map never holds
                // duplicates.
                if (startsWith(matchStr)) {
                    deviceMap[result.device.address] = result
                }
            }
        }
    }


    /**
     * Forwards every extra of the incoming intent, not just the three beans.
     */
    private fun initJournalClick() {
        RxView.clicks(binding.layoutJournal)
            .throttleFirst(1L, TimeUnit.SECONDS)
            .subscribe {
                val intent = Intent(this, WifiSwitchLogActivity::class.java)
                intent.putExtras(getIntent())
                startActivity(intent)
            }
    }

    /**
     * Only reachable for WifiRollerShutter and WifiCurtain2g, the types for which initUi shows
     * this row.
     */
    fun initReversalClick() {
        RxView.clicks(binding.layoutReversal)
            .throttleFirst(1L, TimeUnit.SECONDS)
            .subscribe {
                val intent = Intent(this, WifiProductReversalActivity::class.java)
                intent.putExtra("account_family_bean", accountFamilyBean)
                intent.putExtra("room_bean", roomBean)
                intent.putExtra("electric_bean", electricBean)
                startActivity(intent)
            }
    }


    /**
     * WifiTeaService and WifiCareBed have dedicated screens that need non-null beans. The other
     * types with this row visible use the generic key screen with extras.
     */
    fun initKeySettingsClick() {
        RxView.clicks(binding.layoutKeySettings)
            .throttleFirst(1L, TimeUnit.SECONDS)
            .subscribe {
                if (electricBean?.electricType == "WifiTeaService") {
                    WifiTeaServiceKeySetActivity.openActivity(this, accountFamilyBean!!, roomBean!!, electricBean!!)
                } else if (electricBean?.electricType == "WifiCareBed") {
                    WifiCareBedKeySetActivity.openActivity(this, accountFamilyBean!!, roomBean!!, electricBean!!)
                } else {
                    val intent = Intent(this, WifiSwitchKeySetActivity::class.java)
                    intent.putExtra("account_family_bean", accountFamilyBean)
                    intent.putExtra("room_bean", roomBean)
                    intent.putExtra("electric_bean", electricBean)
                    startActivity(intent)
                }
            }
    }

    /**
     * Row visible only for WifiTeaService; all three beans must be non-null.
     */
    fun initProductDrawClick() {
        RxView.clicks(binding.layoutProductDraw)
            .throttleFirst(1L, TimeUnit.SECONDS)
            .subscribe {
                ProductDrawActivity.openActivity(this, accountFamilyBean!!, roomBean!!, electricBean!!)
            }
    }

    /**
     * Passes the same three bean extras as the other detail screens.
     */
    private fun initDeviceInfoClick() {
        RxView.clicks(binding.layoutDeviceInfo)
            .throttleFirst(1L, TimeUnit.SECONDS)
            .subscribe {
                val intent = Intent(this, WifiSwitchDeviceInfoActivity::class.java)
                intent.putExtra("account_family_bean", accountFamilyBean)
                intent.putExtra("room_bean", roomBean)
                intent.putExtra("electric_bean", electricBean)
                startActivity(intent)
            }
    }

    private fun initNetInfoClick() {
        RxView.clicks(binding.layoutNetInfo)
            .throttleFirst(1L, TimeUnit.SECONDS)
            .subscribe {
                val intent = Intent(this, WifiSwitchNetInfoActivity::class.java)
                intent.putExtra("account_family_bean", accountFamilyBean)
                intent.putExtra("room_bean", roomBean)
                intent.putExtra("electric_bean", electricBean)
                startActivity(intent)
            }
    }

    private fun initFirmwareUpdateClick() {
        RxView.clicks(binding.layoutFirmwareUpdate)
            .throttleFirst(1L, TimeUnit.SECONDS)
            .subscribe {
                val intent = Intent(this, WifiSwitchFirmwareUpdateActivity::class.java)
                intent.putExtra("account_family_bean", accountFamilyBean)
                intent.putExtra("room_bean", roomBean)
                intent.putExtra("electric_bean", electricBean)
                startActivity(intent)
            }
    }

    /**
     * Row visible only for WifiMultilamp.
     */
    fun initDoubleControlClick() {
        RxView.clicks(binding.layoutDoubleControlSetting)
            .throttleFirst(1L, TimeUnit.SECONDS)
            .subscribe {
                val intent = Intent(this, DualControlSetActivity::class.java)
                intent.putExtra("account_family_bean", accountFamilyBean)
                intent.putExtra("room_bean", roomBean)
                intent.putExtra("electric_bean", electricBean)
                startActivity(intent)
            }
    }

    /**
     * With a cached device it opens network setup directly. Otherwise it records action 1 and
     * starts the BLE chain, which opens the same screen once a device matches.
     */
    private fun initModifyWifiClick() {
        RxView.clicks(binding.layoutModifyWifiSet)
            .throttleFirst(1L, TimeUnit.SECONDS)
            .subscribe {
                if (bluetoothDevice == null) {
                    pendingAction = 1
                    requestScanPermissions()
                } else {
                    val intent = Intent(this, WifiSwitchSetNetworkActivity::class.java)
                    intent.putExtra("account_family_bean", accountFamilyBean)
                    intent.putExtra("room_bean", roomBean)
                    intent.putExtra("BluetoothDevice", bluetoothDevice)
                    intent.putExtra("airConditionControllerConnectNetwork", 2)
                    startActivity(intent)
                }
            }
    }

    /**
     * Same pattern as Wi-Fi setup with action 2: reuse the cached device or scan first.
     */
    private fun initDebugClick() {
        RxView.clicks(binding.layoutEquipmentDebugging)
            .throttleFirst(1L, TimeUnit.SECONDS)
            .subscribe {
                if (bluetoothDevice == null) {
                    pendingAction = 2
                    requestScanPermissions()
                } else {
                    val intent = Intent(this, WifiSwitchDebugActivity::class.java)
                    intent.putExtra("account_family_bean", accountFamilyBean)
                    intent.putExtra("room_bean", roomBean)
                    intent.putExtra("BluetoothDevice", bluetoothDevice)
                    startActivity(intent)
                }
            }
    }

    /**
     * The dialog is prefilled with the current name and opens the keyboard.
     */
    private fun initElectricNameClick() {
        RxView.clicks(binding.layoutElectricName)
            .throttleFirst(1L, TimeUnit.SECONDS)
            .subscribe {
                val renameDialog = CommonEditDialog(this).apply {
                    setTitle(this@WifiSwitchSetActivity.getString(R.string.modify_electric_name))
                    setEditContent(electricBean!!.electricName)
                    setConfirmListener {
                        // Category is derived from electricType, and it is the text the user
                        // entered. The label only changes when the presenter reports success.
                        presenter.modifyElectricName(
                            accountFamilyBean!!.appFamilyId, accountFamilyBean!!.appFloorId,
                            roomBean!!.appRoomId, electricBean!!.appElectricId,
                            ElectricUtil.categoryByElectricType(electricBean!!.electricType), it
                        )
                    }
                }
                XPopup.Builder(this)
                    .autoOpenSoftInput(true)
                    .asCustom(renameDialog)
                    .show()
            }
    }

    /**
     * Deletion waits for the confirm dialog. On success, deleteElectricNameSuccess posts the event
     * and closes the screen.
     */
    private fun initDeleteDeviceClick() {
        RxView.clicks(binding.layoutDeleteDevice)
            .throttleFirst(1L, TimeUnit.SECONDS)
            .subscribe {
                val deleteDialog = CommonDeleteDialog(this).apply {
                    setConfirmListener {
                        presenter.deleteElectricName(
                            accountFamilyBean!!.appFamilyId, accountFamilyBean!!.appFloorId,
                            roomBean!!.appRoomId, electricBean!!.appElectricId,
                            ElectricUtil.categoryByElectricType(electricBean!!.electricType)
                        )
                    }
                }
                XPopup.Builder(this)
                    .asCustom(deleteDialog)
                    .show()
            }
    }

    /**
     * Row visible only for WifiMultilamp; it opens the sub-port count editor.
     */
    fun initModifyDigitsClick() {
        RxView.clicks(binding.layoutModifyNumberOfDigits)
            .throttleFirst(1L, TimeUnit.SECONDS)
            .subscribe {
                val intent = Intent(this, WifiSwitchModifySubPortActivity::class.java)
                intent.putExtra("account_family_bean", accountFamilyBean)
                intent.putExtra("room_bean", roomBean)
                intent.putExtra("electric_bean", electricBean)
                startActivity(intent)
            }
    }
}
