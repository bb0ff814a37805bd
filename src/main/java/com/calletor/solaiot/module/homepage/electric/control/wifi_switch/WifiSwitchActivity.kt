/*
 * Shows the live on/off state of a Wi-Fi wall switch with one to three lamp channels and sends
 * lamp commands through the presenter. initData takes the family, room and appliance beans from
 * the intent, and loadData draws the lamps and asks for the exact-alarm permission. When that
 * permission is granted it connects to MQTT, subscribes to the appliance's topic and requests
 * "switchstatus". Both presenter results and pushed MQTT messages write into electricBean's status
 * list, and refreshLamps then redraws from that list. When the appliance is flagged as failed, a
 * repair path runs through the permission, GPS and Bluetooth checks, then a timed BLE scan; a
 * matching device opens the network setup screen.
 */
package com.calletor.solaiot.module.homepage.electric.control.wifi_switch

import android.annotation.SuppressLint
import android.app.Activity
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
import com.calletor.solaiot.databinding.ActivityWifiSwitchBinding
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
 * Serves both as the MVP view that receives wifiCommand results and as the Paho callback that
 * receives pushed messages. Both paths mutate the same electricBean status entries, so the screen
 * always reflects whichever update arrived last.
 */
class WifiSwitchActivity :
    BaseMvpActivity<WifiSwitchContract.View, WifiSwitchContract.Presenter>(),
    WifiSwitchContract.View, MqttCallback {

    /**
     * Assigned in setLayoutView, and every view access goes through it. Any method that touches
     * views must run after that assignment, or reading the lateinit property throws.
     */
    private lateinit var binding: ActivityWifiSwitchBinding

    /**
     * Recomputed from scratch on every refreshLamps call as the number of status entries whose
     * hideFlag equals 1. That count alone decides which of the three layouts is visible.
     */
    private var lampCount: Int = 0

    /**
     * Holds the most recently shown description dialog, either for the alarm permission or for the
     * scan permissions. It is created only when a permission is missing, so the permission
     * callbacks dismiss it through null checks.
     */
    private var permissionDialog: PermissionDescriptionDialog? = null

    /**
     * Snapshot of deviceMap's values, taken when the scan timer fires. It is cleared and refilled
     * on each scan and then searched for the target name.
     */
    private lateinit var scanResultList: MutableList<ScanResult>
    /**
     * Holds the scan timer subscriptions. Clearing it in onDestroy stops a pending timer from
     * stopping the scan, reading electricBean or starting an activity after this screen is gone.
     */
    private lateinit var compositeDisposable: CompositeDisposable

    /**
     * Reset to null before each search and set only when a scanned name matches exactly. The null
     * check that follows chooses between the failure dialog and the network setup screen.
     */
    private var selectedBluetoothDevice: BluetoothDevice? = null
    /**
     * Keyed by device address, so repeated advertisements from one device overwrite a single entry
     * instead of adding duplicates. It is cleared at the start of every scan.
     */
    private lateinit var deviceMap: MutableMap<String, ScanResult>

    private val serverUrl = NetHelper.MQTT_SERVER_URI
    /**
     * Length of each BLE search. The timer in startBleScan fires after 4 seconds, then stops the
     * scan and evaluates whatever was collected.
     */
    private val scanDurationSeconds = 4
    /**
     * The three request codes are distinct (16, 32, 48), so onActivityResult can tell which
     * settings page or Bluetooth prompt is returning.
     */
    private val requestLocationCode = 16
    private val requestAppSettingsCode = 32
    private val requestBluetoothCode = 48

    /**
     * Stays null until connectMqtt runs, which happens only after the alarm permission is fully
     * granted. For that reason onDestroy reaches it through safe calls.
     */
    private var mqttClient: MqttAndroidClient? = null

    /**
     * These beans arrive through the intent in initData. electricBean is mutated in place by
     * command results and MQTT messages, and modifyElectricName can replace it entirely.
     */
    var accountFamilyBean: AccountFamilyBean? = null
    var electricBean: ElectricBean? = null
    var roomBean: RoomBean? = null

    override fun createPresenter(): WifiSwitchContract.Presenter = WifiSwitchPresenter()

    override fun createView(): WifiSwitchContract.View = this

    /**
     * Closes this screen when the deleted appliance has the same appElectricId. electricBean must
     * already be set by initData, or the non-null assertion throws.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun deleteElectricEvent(deleteElectricEvent: DeleteElectricEvent) {
        if (electricBean!!.appElectricId == deleteElectricEvent.electricBean.appElectricId) {
            finish()
        }
    }

    /**
     * The extra keys read here are the same ones bindSetClick writes when it opens the settings
     * screen, so the beans pass between both screens under matching names.
     */
    override fun initData() {
        accountFamilyBean = intent.getParcelableExtra("account_family_bean")
        roomBean = intent.getParcelableExtra("room_bean")
        electricBean = intent.getParcelableExtra("electric_bean")
    }

    /**
     * Wires every lamp button of all three layouts at once. Only the buttons in the layout
     * refreshLamps makes visible can actually be tapped.
     */
    override fun initListener() {
        bindSetClick()
        bindOneWayLampClick()
        bindTwoWayLeftClick()
        bindTwoWayRightClick()
        bindThreeWayLeftClick()
        bindThreeWayMidClick()
        bindThreeWayRightClick()
        bindFullOpenClick()
        bindFullCloseClick()
    }

    override fun initStatusBar() {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.color_f3f5f7)
            .statusBarDarkFont(true).init()
    }

    override fun initStatusView() {
        multipleStatusView = MultipleStatusView.attach(binding.layoutContent)
    }

    override fun initToolBar() {
        // Posts the current bean so subscribers elsewhere receive the latest lamp states before
        // this screen closes. This activity is itself subscribed to ElectricBean, so a post from
        // the main thread also reaches its own modifyElectricName.
        binding.title.toolbar.setNavigationOnClickListener {
            EventBus.getDefault().post(electricBean)
            finish()
        }
        binding.title.toolbarTitle.text = electricBean?.electricName
    }

    /**
     * Registers for bus events and creates the scan collections and the disposable container.
     * Scanning and the onDestroy cleanup both depend on these lateinit fields existing.
     */
    override fun initView() {
        EventBus.getDefault().register(this)
        deviceMap = mutableMapOf()
        scanResultList = mutableListOf()
        compositeDisposable = CompositeDisposable()
    }

    /**
     * The offline dialog is shown first, then the lamps are drawn from the intent data. The alarm
     * check comes last because MQTT live updates only start from its granted callback.
     */
    override fun loadData() {
        showOfflineDialogIfFailed()
        refreshLamps()
        checkAlarmPermission()
    }

    /**
     * The payload bytes are turned into a hex string and decrypted into plain text. Only the first
     * JSON object of that text is parsed, and its cmd field selects which status entries change.
     */
    override fun messageArrived(topic: String?, message: MqttMessage) {
        val txt = AirConditionControllerAesUtil.decrypt(
            ConvertUtils.bytes2HexString(message.payload)
        )

        // Keep only the first JSON object of the payload
        val listArrays = txt.split(Regex("\\}")).dropLastWhile { it.isEmpty() }

        // The text is cut right after the first '}'. For {"cmd":"onoff"}{"cmd":"x"}, the first
        // split piece has 14 characters, and adding 1 keeps exactly the 15-character first object.
        val lastTxt = txt.substring(0, listArrays[0].length + "}".length)

        try {
            val jsonObject = JSONObject(lastTxt)
            LogUtils.e("mqtt结果", jsonObject)

            // The opt getters return "" for missing strings and 0 for a missing status. A missing
            // cmd therefore matches no branch, and a missing status in an onoff message turns that
            // lamp off.
            val endPoint = jsonObject.optString("endPoint")
            val cmd = jsonObject.optString("cmd")
            val status = jsonObject.optInt("status")
            val state1 = jsonObject.optString("state1")
            val state2 = jsonObject.optString("state2")
            val state3 = jsonObject.optString("state3")

            // Every branch expects the status list to hold at least as many entries as the indices
            // it uses (up to three). A get past the end throws IndexOutOfBoundsException, which
            // the JSONException handler below does not catch.
            when (cmd) {
                "switchstatus" -> {
                    // Only the exact string "1" counts as on. Any other value, including an empty
                    // string from a missing field, stores 0.
                    electricBean?.electricStatusBeanList?.get(0)?.status = if (state1 == "1") 1 else 0
                    electricBean?.electricStatusBeanList?.get(1)?.status = if (state2 == "1") 1 else 0
                    electricBean?.electricStatusBeanList?.get(2)?.status = if (state3 == "1") 1 else 0
                    refreshLamps()
                }

                "onoff" -> {
                    // "EndPoint1" to "EndPoint3" map to status entries 0 to 2. An unknown endPoint
                    // changes nothing, but the lamps are still redrawn.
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

                        else -> {}
                    }
                    refreshLamps()
                }

                "switchon" -> {
                    electricBean?.electricStatusBeanList?.forEach { it.status = 1 }
                    refreshLamps()
                }

                "switchoff" -> {
                    electricBean?.electricStatusBeanList?.forEach { it.status = 0 }
                    refreshLamps()
                }
            }

        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    override fun connectionLost(cause: Throwable?) {

    }

    override fun deliveryComplete(token: IMqttDeliveryToken?) {

    }

    /**
     * Receives every ElectricBean posted on the bus, including the one this screen posts when it
     * closes. When the ids match, the whole bean is replaced, so later clicks read the new status
     * list and names.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun modifyElectricName(electricBean: ElectricBean) {
        if (this.electricBean!!.appElectricId == electricBean.appElectricId) {
            this.electricBean = electricBean
            binding.title.toolbarTitle.text = electricBean.electricName
            refreshLamps()
        }
    }

    /**
     * 处理应用设置、定位设置和开启蓝牙页面的返回结果
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Returns from the app details page re-run the full scan permission check, and returns
        // from location settings re-check GPS; neither looks at resultCode. For the Bluetooth
        // prompt, a cancel shows a toast and any other result starts the scan.
        when (requestCode) {
            requestAppSettingsCode -> checkScanPermissions()
            requestLocationCode -> checkLocationService()
            requestBluetoothCode -> {
                if (resultCode == Activity.RESULT_CANCELED) {
                    showToastShort(getString(R.string.failed_to_open_bluetooth))
                } else {
                    startBleScan()
                }
            }
        }
    }

    /**
     * Stops any running scan and drops the pending scan timer before releasing the MQTT client.
     * This keeps the timer and scan callback from touching the finished screen.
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
     * The back key mirrors the toolbar arrow: it posts the bean and then finishes. All other keys
     * fall through to the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                EventBus.getDefault().post(electricBean)
                finish()
                return false
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun setLayoutView(): View {
        binding = ActivityWifiSwitchBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * The description dialog appears only when the permission is missing, but the request is made
     * either way. MQTT is connected only from that request's granted callback.
     */
    private fun checkAlarmPermission() {
        if (!XXPermissions.isGranted(this, "android.permission.SCHEDULE_EXACT_ALARM")) {
            permissionDialog = PermissionDescriptionDialog(this).apply {
                setContent(getString(R.string.permission_description_9))
            }
            XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .isCenterHorizontal(true).offsetY(150)
                .asCustom(permissionDialog)
                .show()

            requestAlarmPermission()
        } else {
            requestAlarmPermission()
        }
    }

    private fun requestAlarmPermission() {
        val permissions = mutableListOf("android.permission.SCHEDULE_EXACT_ALARM")

        XXPermissions.with(this)
            .permission(permissions)
            .request(object : OnPermissionCallback {
                // Only a full grant (all == true) connects MQTT. Both outcomes dismiss the
                // description dialog, if one is showing.
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    if (all) {
                        connectMqtt()
                    } else {
                        Toast.makeText(
                            this@WifiSwitchActivity,
                            getString(R.string.some_permissions_not_granted),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    permissionDialog?.dismiss()
                }

                // never == true means the permission is permanently denied, so the toast asks the
                // user to grant it manually in settings.
                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    if (never) {
                        Toast.makeText(
                            this@WifiSwitchActivity,
                            getString(R.string.permission_denied_authorization_grant_manually),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        Toast.makeText(
                            this@WifiSwitchActivity,
                            getString(R.string.permission_not_granted),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    permissionDialog?.dismiss()
                }
            })
    }

    private fun bindSetClick() {
        // throttleFirst drops any further taps within one second of the first, so a quick double
        // tap opens only one settings screen.
        RxView.clicks(binding.title.toolbarSubtitle).throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                val intent = Intent(this, WifiSwitchSetActivity::class.java)
                intent.putExtra("account_family_bean", accountFamilyBean)
                intent.putExtra("room_bean", roomBean)
                intent.putExtra("electric_bean", electricBean)
                startActivity(intent)
            }
    }

    /**
     * Whole-device commands use port 0 and an empty switch string because they target no single
     * channel. The lamps only change once wifiCommandSuccess or an MQTT push applies the result.
     */
    private fun bindFullOpenClick() {
        RxView.clicks(binding.layoutFullOpen).subscribe {
            presenter.wifiCommand(
                accountFamilyBean!!.appFamilyId, electricBean!!.appElectricId,
                "switchon", 0, ""
            )
        }
    }

    private fun bindFullCloseClick() {
        RxView.clicks(binding.layoutFullClose).subscribe {
            presenter.wifiCommand(
                accountFamilyBean!!.appFamilyId, electricBean!!.appElectricId,
                "switchoff", 0, ""
            )
        }
    }

    /**
     * The tap sends the opposite of the stored state: status 1 sends "off", and any other value
     * sends "on". The stored state does not change on the tap itself, only when a result or a push
     * arrives.
     */
    private fun bindOneWayLampClick() {
        RxView.clicks(binding.bgOneWayLamp).subscribe {
            val status = electricBean!!.electricStatusBeanList!![0].status
            val interfaceSwitch = if (status == 1) "off"
            else "on"
            presenter.wifiCommand(
                accountFamilyBean!!.appFamilyId, electricBean!!.appElectricId,
                "onoff", 1, interfaceSwitch
            )
        }
    }

    /**
     * Port n addresses status entry n-1 in both this sender and wifiCommandSuccess. The two-way
     * buttons use ports 1 and 2, and the three-way buttons use ports 1, 2 and 3.
     */
    private fun bindTwoWayLeftClick() {
        RxView.clicks(binding.bgTwoWayLeftLamp).subscribe {
            val status = electricBean!!.electricStatusBeanList!![0].status
            val interfaceSwitch = if (status == 1) "off"
            else "on"
            presenter.wifiCommand(
                accountFamilyBean!!.appFamilyId, electricBean!!.appElectricId,
                "onoff", 1, interfaceSwitch
            )
        }
    }

    private fun bindTwoWayRightClick() {
        RxView.clicks(binding.bgTwoWayRightLamp).subscribe {
            val status = electricBean!!.electricStatusBeanList!![1].status
            val interfaceSwitch = if (status == 1) "off"
            else "on"
            presenter.wifiCommand(
                accountFamilyBean!!.appFamilyId, electricBean!!.appElectricId,
                "onoff", 2, interfaceSwitch
            )
        }
    }

    private fun bindThreeWayLeftClick() {
        RxView.clicks(binding.bgThreeWayLeftLamp).subscribe {
            val status = electricBean!!.electricStatusBeanList!![0].status
            val interfaceSwitch = if (status == 1) "off"
            else "on"
            presenter.wifiCommand(
                accountFamilyBean!!.appFamilyId, electricBean!!.appElectricId,
                "onoff", 1, interfaceSwitch
            )
        }
    }

    private fun bindThreeWayMidClick() {
        RxView.clicks(binding.bgThreeWayMidLamp).subscribe {
            val status = electricBean!!.electricStatusBeanList!![1].status
            val interfaceSwitch = if (status == 1) "off"
            else "on"
            presenter.wifiCommand(
                accountFamilyBean!!.appFamilyId, electricBean!!.appElectricId,
                "onoff", 2, interfaceSwitch
            )
        }
    }

    private fun bindThreeWayRightClick() {
        RxView.clicks(binding.bgThreeWayRightLamp).subscribe {
            val status = electricBean!!.electricStatusBeanList!![2].status
            val interfaceSwitch = if (status == 1) "off"
            else "on"
            presenter.wifiCommand(
                accountFamilyBean!!.appFamilyId, electricBean!!.appElectricId,
                "onoff", 3, interfaceSwitch
            )
        }
    }

    /**
     * Suppose the hideFlags are 1, 1, 0. Then lampCount is 2, only the two-way layout is shown,
     * and entries 0 and 1 are drawn. A count of 0 or more than 3 hides all three layouts and draws
     * nothing.
     */
    private fun refreshLamps() {
        lampCount = 0

        electricBean?.electricStatusBeanList?.forEach {
            if (it.hideFlag == 1)
                lampCount++
        }

        binding.layoutOneWayLamp.visibility = if (lampCount == 1) View.VISIBLE else View.GONE
        binding.layoutTwoWayLamp.visibility = if (lampCount == 2) View.VISIBLE else View.GONE
        binding.layoutThreeWayLamp.visibility = if (lampCount == 3) View.VISIBLE else View.GONE

        when (lampCount) {
            1 -> updateOneWayLamp()
            2 -> updateTwoWayLamps()
            3 -> updateThreeWayLamps()
        }
    }

    /**
     * Status 1 selects the "on" images, and any other value selects "off". A missing entry or list
     * leaves the views unchanged because of the let blocks.
     */
    private fun updateOneWayLamp() {
        val electricStatusBean = electricBean?.electricStatusBeanList?.get(0)
        electricStatusBean?.let {
            binding.tvOneWayLampName.text = it.subElectricName
            binding.bgOneWayLamp.setImageResource(
                if (it.status == 1) R.drawable.bg_one_lamp_on
                else R.drawable.bg_one_lamp_off
            )
            binding.imageOneWayLampSpot.setImageResource(
                if (it.status == 1) R.drawable.ic_lamp_spot_on
                else R.drawable.ic_lamp_spot_off
            )
        }
    }

    /**
     * Takes entries 0 and 1 by position, whichever entries actually carry hideFlag 1.
     */
    private fun updateTwoWayLamps() {
        val electricStatusBean0 = electricBean?.electricStatusBeanList?.get(0)
        electricStatusBean0?.let {
            binding.tvTwoWayLeftLampName.text = it.subElectricName
            binding.bgTwoWayLeftLamp.setImageResource(
                if (it.status == 1) R.drawable.bg_two_lamp_left_on
                else R.drawable.bg_two_lamp_left_off
            )
            binding.imageTwoWayLeftLampSpot.setImageResource(
                if (it.status == 1) R.drawable.ic_lamp_spot_on
                else R.drawable.ic_lamp_spot_off
            )
        }

        val electricStatusBean1 = electricBean?.electricStatusBeanList?.get(1)
        electricStatusBean1?.let {
            binding.tvTwoWayRightLampName.text = it.subElectricName
            binding.bgTwoWayRightLamp.setImageResource(
                if (it.status == 1) R.drawable.bg_two_lamp_right_on
                else R.drawable.bg_two_lamp_right_off
            )
            binding.imageTwoWayRightLampSpot.setImageResource(
                if (it.status == 1) R.drawable.ic_lamp_spot_on
                else R.drawable.ic_lamp_spot_off
            )
        }
    }

    private fun updateThreeWayLamps() {
        val electricStatusBean0 = electricBean?.electricStatusBeanList?.get(0)
        electricStatusBean0?.let {
            binding.tvThreeWayLeftLampName.text = it.subElectricName
            binding.bgThreeWayLeftLamp.setImageResource(
                if (it.status == 1) R.drawable.bg_three_lamp_left_on
                else R.drawable.bg_three_lamp_left_off
            )
            binding.imageThreeWayLeftLampSpot.setImageResource(
                if (it.status == 1) R.drawable.ic_lamp_spot_on
                else R.drawable.ic_lamp_spot_off
            )
        }

        val electricStatusBean1 = electricBean?.electricStatusBeanList?.get(1)
        electricStatusBean1?.let {
            binding.tvThreeWayMidLampName.text = it.subElectricName
            binding.bgThreeWayMidLamp.setImageResource(
                if (it.status == 1) R.drawable.bg_three_lamp_mid_on
                else R.drawable.bg_three_lamp_mid_off
            )
            binding.imageThreeWayMidLampSpot.setImageResource(
                if (it.status == 1) R.drawable.ic_lamp_spot_on
                else R.drawable.ic_lamp_spot_off
            )
        }

        val electricStatusBean2 = electricBean?.electricStatusBeanList?.get(2)
        electricStatusBean2?.let {
            binding.tvThreeWayRightLampName.text = it.subElectricName
            binding.bgThreeWayRightLamp.setImageResource(
                if (it.status == 1) R.drawable.bg_three_lamp_right_on
                else R.drawable.bg_three_lamp_right_off
            )
            binding.imageThreeWayRightLampSpot.setImageResource(
                if (it.status == 1) R.drawable.ic_lamp_spot_on
                else R.drawable.ic_lamp_spot_off
            )
        }
    }

    /**
     * The client id is the stored phone number, and this activity is the callback, so pushed
     * messages land in messageArrived. Only a successful connect leads to the topic subscription;
     * a failure is just logged.
     */
    private fun connectMqtt() {

        val clientId = MySpUtils.getPhoneNumber()

        mqttClient = MqttAndroidClient(this, serverUrl, clientId)

        // On Android 8 and later, the client's service runs in the foreground, showing the given
        // notification under id 1.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mqttClient!!.setForegroundService(
                NotificationUtil.getInstance().getNotification(
                    this, getString(R.string.running), R.mipmap.ic_launcher
                ), 1
            )
        }

        mqttClient!!.setCallback(this)

        val options = MqttConnectOptions().apply {
            userName = NetHelper.MQTT_USERNAME
            password = NetHelper.MQTT_PASSWORD.toCharArray()
        }

        try {
            mqttClient!!.connect(options, null, object : IMqttActionListener {
                override fun onSuccess(asyncActionToken: IMqttToken) {

                    subscribeToTopic()

                    LogUtils.e(TAG, "连接成功")
                }

                override fun onFailure(asyncActionToken: IMqttToken, exception: Throwable) {
                    LogUtils.e(TAG, "连接失败" + exception.message)
                }
            })
        } catch (e: MqttException) {
            e.printStackTrace()
        }
    }

    /**
     * Bluetooth support is checked first, so startBleScan can assume a default adapter exists. If
     * Bluetooth is off, the system enable prompt returns through requestBluetoothCode.
     */
    @SuppressLint("MissingPermission")
    private fun checkBluetoothEnabled() {
        // 检查设备是否支持蓝牙
        val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()

        if (bluetoothAdapter == null) {
            showToastShort(getString(R.string.this_device_does_not_support_bluetooth_function))
        } else {
            // 判断该设备上的蓝牙是否开启
            if (!bluetoothAdapter.isEnabled) {
                val intent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                startActivityForResult(intent, requestBluetoothCode)
            } else {
                startBleScan()
            }
        }
    }

    /**
     * 提示用户开启GPS
     */
    private fun checkLocationService() {
        // On Android 10 and later, the scan path also requires the GPS provider to be on.
        // Cancelling the GPS dialog closes the whole screen, and the settings page returns through
        // requestLocationCode to check again.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            // If GPS is disabled
            val locationManager = getSystemService(LOCATION_SERVICE) as LocationManager
            val isEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            if (!isEnabled) {
                val gpsDialog = CommonDialog(this)
                gpsDialog.setTitle(getString(R.string.reminder))
                gpsDialog.setContent(getString(R.string.network_need_gps_jurisdiction))
                gpsDialog.setConfirmStr(getString(R.string.set_up))
                gpsDialog.setCancelListener { this.finish() }
                gpsDialog.setConfirmListener {
                    val intent =
                        Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                    startActivityForResult(intent, requestLocationCode)
                }
                XPopup.Builder(this).asCustom(gpsDialog).show()
            } else {
                // GPS is on; next, check whether Bluetooth is turned on
                checkBluetoothEnabled()
            }
        } else {
            checkBluetoothEnabled()
        }
    }

    /**
     * Fine location is always requested. On Android 12 and later, the Bluetooth scan and connect
     * permissions are added. A full grant continues to checkLocationService, while a denial offers
     * the app details page, and cancelling that dialog closes the screen.
     */
    private fun requestLocationPermissions() {
        // 蓝牙扫描所需的权限
        val needPermissions = mutableListOf(
            "android.permission.ACCESS_FINE_LOCATION"
        ).apply {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                add("android.permission.BLUETOOTH_SCAN")
                add("android.permission.BLUETOOTH_CONNECT")
            }
        }
        XXPermissions.with(this)
            .permission(needPermissions)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    if (all) {
                        checkLocationService()
                    } else {
                        showToastShort(getString(R.string.some_permissions_not_granted))
                    }
                    if (permissionDialog != null) permissionDialog!!.dismiss()
                }

                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    val gpsDialog = CommonDialog(this@WifiSwitchActivity)
                    gpsDialog.setTitle(this@WifiSwitchActivity.getString(R.string.reminder))
                    gpsDialog.setContent(this@WifiSwitchActivity.getString(R.string.network_need_position_jurisdiction))
                    gpsDialog.setConfirmStr(this@WifiSwitchActivity.getString(R.string.set_up))
                    gpsDialog.setCancelListener { this@WifiSwitchActivity.finish() }
                    gpsDialog.setConfirmListener {
                        val intent =
                            Intent()
                        intent.action =
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        intent.data =
                            Uri.parse("package:" + this@WifiSwitchActivity.packageName)
                        this@WifiSwitchActivity.startActivityForResult(
                            intent,
                            requestAppSettingsCode
                        )
                    }
                    XPopup.Builder(this@WifiSwitchActivity)
                        .asCustom(gpsDialog)
                        .show()
                    if (permissionDialog != null) permissionDialog!!.dismiss()
                }
            })
    }

    /**
     * Entry point of the repair path, called from the offline dialog, the retry button and the
     * return from app settings. The explanation dialog appears only when something is missing, but
     * the request always follows.
     */
    private fun checkScanPermissions() {
        // 蓝牙扫描所需的权限
        val needPermissions = mutableListOf(
            "android.permission.ACCESS_FINE_LOCATION"
        ).apply {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                add("android.permission.BLUETOOTH_SCAN")
                add("android.permission.BLUETOOTH_CONNECT")
            }
        }
        if (!XXPermissions.isGranted(this, needPermissions)) {
            permissionDialog = PermissionDescriptionDialog(this).apply {
                setContent(getString(R.string.permission_description_1))
            }
            XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .isCenterHorizontal(true).offsetY(150)
                .asCustom(permissionDialog)
                .show()
            requestLocationPermissions()
        } else {
            requestLocationPermissions()
        }
    }

    /**
     * Starts a low-latency scan with no filter, and scanCallback collects matching devices into
     * deviceMap. After scanDurationSeconds the timer, observed on the main thread, stops the scan,
     * searches the results, then hides the loading view.
     */
    @SuppressLint("MissingPermission")
    private fun startBleScan() {
        // 清空之前的设备列表
        deviceMap.clear()

        // 开启蓝牙扫描
        showLoading(getString(R.string.search_bluetooth))
        // Calls the adapter without a null check; the only caller is checkBluetoothEnabled, which
        // has already confirmed the adapter exists and is on.
        val bluetoothLeScanner = BluetoothAdapter.getDefaultAdapter().bluetoothLeScanner
        val settings =
            ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build()
        bluetoothLeScanner.startScan(null, settings, scanCallback)

        // 在一定时间后停止扫描
        val disposable =
            Observable.timer(scanDurationSeconds.toLong(), TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    stopBleScan()
                    // 更新设备列表
                    val deviceList = ArrayList(deviceMap.values)
                    scanResultList.clear()
                    scanResultList.addAll(deviceList)

                    // 获取当前电器Id
                    val electricId = electricBean!!.electricId
                    // The device sought is "SL30_" followed by this appliance's electricId. For
                    // example, electricId 57 looks for "SL30_57".
                    val bluetoothName = "SL30_$electricId"

                    // 扫描到名称与当前设备蓝牙名一致的设备，则跳转配网界面；没扫描到，则提示连接失败
                    selectedBluetoothDevice = null
                    // The first exact name match in the map's iteration order is used, and the
                    // search stops there.
                    for (scanResult in scanResultList) {
                        val device = scanResult.device
                        if (device.name == bluetoothName) {
                            selectedBluetoothDevice = device
                            break
                        }
                    }

                    if (selectedBluetoothDevice == null) {
                        showConnectFailedDialog()
                    } else {
                        val intent = Intent(this, WifiSwitchSetNetworkActivity::class.java)
                        intent.putExtra("account_family_bean", accountFamilyBean)
                        intent.putExtra("room_bean", roomBean)
                        intent.putExtra("electric_name", electricBean?.electricName)
                        intent.putExtra("electric_type", electricBean?.electricType)
                        intent.putExtra("BluetoothDevice", selectedBluetoothDevice)
                        // The network setup screen receives the family, room, appliance name and
                        // type, the found device, and the flag value 2 under this key.
                        intent.putExtra(
                            "airConditionControllerConnectNetwork",
                            2
                        )
                        startActivity(intent)
                    }

                    hideLoading()
                }
        compositeDisposable.add(disposable)
    }

    /**
     * Null-safe on both the adapter and the scanner, so onDestroy can call it even on hardware
     * without Bluetooth or when no scan ran.
     */
    @SuppressLint("MissingPermission")
    private fun stopBleScan() {
        val bluetoothLeScanner = BluetoothAdapter.getDefaultAdapter()?.bluetoothLeScanner
        bluetoothLeScanner?.stopScan(scanCallback)
    }

    @SuppressLint("MissingPermission")
    private val scanCallback = object : ScanCallback() {
        override fun onScanResult(callbackType: Int, result: ScanResult) {
            super.onScanResult(callbackType, result)
            if (result.device.name != null && result.device.name.startsWith("SL30")) {
                // 将最新的设备添加到 deviceMap 中，确保没有重复的设备
                val device = result.device
                deviceMap[device.address] = result
            }
        }
    }

    /**
     * Retry restarts the whole chain from checkScanPermissions, so every permission, GPS and
     * Bluetooth check runs again before a new scan.
     */
    private fun showConnectFailedDialog() {
        val dialog = CommonDialog(this).apply {
            setTitle(getString(R.string.failed_to_connect_to_device))
            setContent(getString(R.string.mobile_phone_near_central_air_conditioning_controller))
            setConfirmStr(getString(R.string.retry))
            setConfirmListener { checkScanPermissions() }
        }
        XPopup.Builder(this).asCustom(dialog).show()
    }

    /**
     * The dialog is shown only when isFailed equals 1. Its repair action starts the same scan
     * chain as the retry button.
     */
    private fun showOfflineDialogIfFailed() {
        if (electricBean!!.isFailed == "1".toInt()) {
            val airConditionControllerOffLineDialog = AirConditionControllerOffLineDialog(
                this,
                R.drawable.ic_wifi_smart_switch,
                electricBean!!.electricName
            )
            airConditionControllerOffLineDialog.setOnRepairListener { checkScanPermissions() }
            XPopup.Builder(this).asCustom(airConditionControllerOffLineDialog).show()
        }
    }

    /**
     * The topic is appFamilyId, electricId and "WifiMultilamp" joined by dashes; for example,
     * family 8 and electric 57 give "8-57-WifiMultilamp". It is requested with QoS 2.
     */
    private fun subscribeToTopic() {
        try {
            mqttClient!!.subscribe(
                accountFamilyBean!!.appFamilyId.toString() + "-" +
                        electricBean!!.electricId + "-WifiMultilamp", 2, null,
                object : IMqttActionListener {
                    override fun onSuccess(asyncActionToken: IMqttToken) {
                        LogUtils.e(TAG, "订阅成功")

                        // Requests "switchstatus" right after subscribing. The switchstatus branch
                        // of messageArrived is what writes all three states, while
                        // wifiCommandSuccess only redraws for that command.
                        presenter.wifiCommand(
                            accountFamilyBean?.appFamilyId ?: 0, electricBean?.appElectricId
                                ?: 0, "switchstatus", 0, ""
                        )
                    }

                    override fun onFailure(asyncActionToken: IMqttToken, exception: Throwable) {
                        LogUtils.e(TAG, "订阅失败")
                    }
                }
            )
        } catch (e: MqttException) {
            e.printStackTrace()
        }
    }

    /**
     * Shows the presenter's failure text. The stored lamp state is left as it was.
     */
    override fun wifiCommandFail(info: String) {
        showToastShort(info)
    }

    /**
     * Applies the requested change locally, without waiting for an MQTT push: port 1 to 3 sets
     * entry 0 to 2 to 1 for "on" and 0 otherwise. Any cmd without a branch here, such as
     * "switchstatus", only redraws.
     */
    override fun wifiCommandSuccess(
        cmd: String, port: Int, interfaceSwitch: String, result: String
    ) {
        when (cmd) {
            "onoff" -> {
                when (port) {
                    1 -> electricBean?.electricStatusBeanList?.get(0)?.status =
                        if (interfaceSwitch == "on") 1 else 0

                    2 -> electricBean?.electricStatusBeanList?.get(1)?.status =
                        if (interfaceSwitch == "on") 1 else 0

                    3 -> electricBean?.electricStatusBeanList?.get(2)?.status =
                        if (interfaceSwitch == "on") 1 else 0
                }
            }

            "switchon" -> {
                electricBean?.electricStatusBeanList?.forEach { it.status = 1 }
            }

            "switchoff" -> {
                electricBean?.electricStatusBeanList?.forEach { it.status = 0 }
            }
        }

        refreshLamps()
    }

    companion object {

        /**
         * Tag used for every MQTT connection and subscription log in this screen.
         */
        private const val TAG = "mqtt"

    }
}
