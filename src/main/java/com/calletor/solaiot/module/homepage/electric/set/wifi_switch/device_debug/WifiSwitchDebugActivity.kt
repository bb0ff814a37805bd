/*
 * Runs a Bluetooth debug screen for a Wi-Fi switch: it opens a BluFi connection to the device
 * passed in the intent, reads the device's details and Wi-Fi status, and can send a restart
 * command. loadData starts connectBlufi. GattCallback keeps the shared connected flag up to date,
 * and BlufiCallbackMain raises the MTU and schedules a delayed info request once GATT is ready.
 * Commands are JSON objects encrypted to hex by AirConditionControllerAesUtil and sent as bytes,
 * and replies are decrypted and parsed on the UI thread. Every failure path ends in
 * disconnectAndShowErrorView, whose retry view reconnects from scratch.
 */
package com.calletor.solaiot.module.homepage.electric.set.wifi_switch.device_debug

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothProfile
import android.text.TextUtils
import android.view.View
import blufi.espressif.BlufiCallback
import blufi.espressif.BlufiClient
import blufi.espressif.response.BlufiStatusResponse
import com.blankj.utilcode.util.ConvertUtils
import com.calletor.solaiot.R
import com.calletor.solaiot.base.BaseActivity
import com.calletor.solaiot.bean.account.AccountFamilyBean
import com.calletor.solaiot.bean.room.RoomBean
import com.calletor.solaiot.databinding.ActivityWifiSwitchDebugBinding
import com.calletor.solaiot.dialog.base.CommonDialog
import com.calletor.solaiot.utils.AirConditionControllerAesUtil
import com.calletor.solaiot.widget.MultipleStatusView
import com.jakewharton.rxbinding2.view.RxView
import com.lxj.xpopup.XPopup
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale
import java.util.concurrent.TimeUnit

class WifiSwitchDebugActivity : BaseActivity() {

    private var accountFamilyBean: AccountFamilyBean? = null
    private var roomBean: RoomBean? = null
    /**
     * Device handed to every new BlufiClient that connectBlufi creates.
     */
    private var bluetoothDevice: BluetoothDevice? = null
    /**
     * Created in initView and holds the delayed info timer, so that errors and onDestroy can
     * cancel it; it must exist before either of them runs.
     */
    private lateinit var compositeDisposable: CompositeDisposable

    /**
     * Replaced on each connection attempt, and the previous client is closed first.
     */
    private var blufiClient: BlufiClient? = null

    /**
     * Set by the GATT and BluFi callbacks and read by every command sender; while it is false,
     * commands are silently skipped.
     */
    private var connected = false

    /**
     * gatt 写操作超时时间（毫秒）
     */
    private val gattWriteTimeout: Long = 5000

    /**
     * 请求的 gatt MTU 大小
     */
    private val mtuSize = 512

    /**
     * Assigned in setLayoutView and used by every view method below.
     */
    private lateinit var binding: ActivityWifiSwitchDebugBinding

    override fun setLayoutView(): View {
        binding = ActivityWifiSwitchDebugBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData() {
        // A missing extra leaves its field null.
        accountFamilyBean = intent.getParcelableExtra("account_family_bean")
        roomBean = intent.getParcelableExtra("room_bean")
        bluetoothDevice = intent.getParcelableExtra("BluetoothDevice")
    }

    override fun initListener() {
        initWifiInfo()
        initRebootDevice()
    }

    override fun initStatusView() {
        multipleStatusView = MultipleStatusView.attach(binding.layoutContent)
        multipleStatusView?.setOnRetryClickListener {
            // Retry rebuilds the whole connection instead of resuming the old one.
            connectBlufi()
        }
    }

    override fun initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener {
            finish()
        }
        binding.title.toolbarTitle.text = getString(R.string.equipment_debugging)
    }

    override fun initView() {
        compositeDisposable = CompositeDisposable()
    }

    override fun loadData() {
        connectBlufi()
    }

    /**
     * 连接蓝牙
     */
    private fun connectBlufi() {
        // The loading view stays up until parseDeviceResponse calls showContentView or an error
        // replaces it.
        showLoadingView()
        blufiClient?.close()
        blufiClient = BlufiClient(applicationContext, bluetoothDevice)
        blufiClient?.let { client ->
            client.setGattCallback(GattCallback())
            client.setBlufiCallback(BlufiCallbackMain())
            client.setGattWriteTimeout(gattWriteTimeout)
            client.connect()
        }
    }

    private inner class GattCallback : BluetoothGattCallback() {

        @SuppressLint("MissingPermission")
        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
            // Any non-success status is treated as a failed link whatever newState says: the gatt
            // is closed, the flag is cleared and the error view is shown.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                when (newState) {
                    BluetoothProfile.STATE_DISCONNECTED -> {
                        // A clean disconnect also ends on the error view, so the user must tap
                        // retry to reconnect.
                        gatt.close()
                        connected = false
                        runOnUiThread {
                            showBluetoothDisconnectFailed()
                        }
                    }

                    BluetoothProfile.STATE_CONNECTED -> {
                        // Only this line sets connected to true; anything sent before it is
                        // dropped by the connected checks.
                        connected = true
                    }
                }
            } else {
                gatt.close()
                connected = false
                runOnUiThread {
                    showBluetoothConnectionFailed()
                }
            }
        }

        @SuppressLint("MissingPermission")
        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
            if (status != BluetoothGatt.GATT_SUCCESS) {
                // Disconnecting leads back into onConnectionStateChange, which shows the error
                // view.
                gatt.disconnect()
            }
        }

        @SuppressLint("MissingPermission")
        override fun onCharacteristicWrite(
            gatt: BluetoothGatt,
            characteristic: BluetoothGattCharacteristic,
            status: Int,
        ) {
            if (status != BluetoothGatt.GATT_SUCCESS) {
                // A failed write is handled like a failed discovery and ends in a disconnect.
                gatt.disconnect()
            }
        }
    }

    private inner class BlufiCallbackMain : BlufiCallback() {

        @SuppressLint("MissingPermission")
        override fun onGattPrepared(
            client: BlufiClient,
            gatt: BluetoothGatt,
            service: BluetoothGattService,
            writeChar: BluetoothGattCharacteristic,
            notifyChar: BluetoothGattCharacteristic,
        ) {
            // The 3-second timer starts without waiting for the MTU reply; the request is sent
            // only if connected is still true when it fires.
            gatt.requestMtu(mtuSize)
            scheduleWifiInfoRequest()
        }

        override fun onPostConfigureParams(client: BlufiClient, status: Int) {
            if (status != STATUS_SUCCESS) {
                runOnUiThread {
                    showConfigParamsFailure(status)
                }
            }
        }

        override fun onDeviceStatusResponse(
            client: BlufiClient,
            status: Int,
            response: BlufiStatusResponse,
        ) {
            // Answers requestDeviceStatus, which the Wi-Fi info dialog triggers; on success the
            // status is shown in its own dialog and the connection stays open.
            if (status == STATUS_SUCCESS) {
                runOnUiThread {
                    showWifiInfo(response)
                }
            } else {
                runOnUiThread {
                    showReceiveDataFailure(status)
                }
            }
        }

        override fun onPostCustomDataResult(client: BlufiClient, status: Int, data: ByteArray) {
            // A failed post closes the client through the error view, so the user has to retry
            // before sending any further command.
            if (status != STATUS_SUCCESS) {
                runOnUiThread {
                    showSendDataFailure(status)
                }
            }
        }

        override fun onReceiveCustomData(
            client: BlufiClient,
            status: Int,
            customData: ByteArray,
        ) {
            if (status == STATUS_SUCCESS) {
                // The reply bytes are turned into a hex string before decryption, because the
                // cipher helper works on hex text.
                val decryptedData = AirConditionControllerAesUtil.decrypt(ConvertUtils.bytes2HexString(customData))
                // For example, a single reply byte 0x65 becomes "65" and maps to the ciphertext
                // anomaly text; any other byte or length gives the unknown-error text.
                if (TextUtils.isEmpty(decryptedData)) {
                    // 解密失败时，设备返回的是错误码
                    val errorInfo = when (ConvertUtils.bytes2HexString(customData)) {
                        "64" -> getString(R.string.the_ciphertext_length_is_incorrect)
                        "65" -> getString(R.string.ciphertext_anomaly)
                        "66" -> getString(R.string.json_incorrect_format)
                        "67" -> getString(R.string.parameter_exception)
                        else -> getString(R.string.unknown_error)
                    }
                    runOnUiThread {
                        // Goes through showErrorInfo, which adds code=0 and disconnects.
                        showErrorInfo(errorInfo)
                    }
                } else {
                    runOnUiThread {
                        // Parsing writes to views, so it is run on the main thread.
                        parseDeviceResponse(decryptedData)
                    }
                }
            } else {
                runOnUiThread {
                    showReceiveDataFailure(status)
                }
            }
        }

        override fun onError(client: BlufiClient, errCode: Int) {
            // Only this error code is acted on here; other codes leave the connection and the UI
            // unchanged.
            if (errCode == -4000) {
                client.close()
                connected = false
                runOnUiThread {
                    showNetworkFailure()
                }
            }
        }
    }

    private fun scheduleWifiInfoRequest() {
        // The timer waits on the io scheduler and delivers on the main thread; storing the
        // disposable lets clear() cancel a request that is still pending.
        val disposable = Observable.timer(3, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { sendWifiInfoRequest(it) }

        compositeDisposable.add(disposable)
    }

    private fun sendWifiInfoRequest(aLong: Long?) {
        // Sends the encrypted object {"cmd":"8001"}; the reply arrives in onReceiveCustomData and
        // is filled into the view by parseDeviceResponse.
        if (connected) {
            try {
                val params = JSONObject().apply {
                    put("cmd", "8001")
                }
                val encryptParams = AirConditionControllerAesUtil.encrypt(params.toString())
                blufiClient?.postCustomData(ConvertUtils.hexString2Bytes(encryptParams))
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }


    private fun disconnectAndShowErrorView(errorMessage: String) {
        // clear() cancels pending timers but, unlike dispose(), leaves the container usable for
        // the next connectBlufi.
        compositeDisposable.clear()
        blufiClient?.close()
        // The message and the retry hint are joined by a full-width comma.
        showErrorView("$errorMessage，" + getString(R.string.please_click_to_retry))

    }


    private fun initWifiInfo() {
        // throttleFirst acts on the first click in each 1-second window and ignores the rest.
        RxView.clicks(binding.layoutWifiInfo)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe { showWifiInfoDialog() }
    }

    private fun showWifiInfoDialog() {
        val dialog = CommonDialog(this)
        dialog.setTitle(getString(R.string.reminder))
        dialog.setContent(getString(R.string.are_you_sure_you_want_to_obtain_wifi_information))
        // The result comes back through onDeviceStatusResponse.
        dialog.setConfirmListener { requestDeviceStatus() }

        XPopup.Builder(this)
            .asCustom(dialog)
            .show()
    }

    private fun requestDeviceStatus() {
        if (connected) {
            // Does nothing while connected is false.
            blufiClient?.requestDeviceStatus()
        }
    }

    /**
     * 解析设备返回的数据
     */
    private fun parseDeviceResponse(response: String) {
        // Keeps the text up to and including the first "}". For `{"cmd":"8001","devid":"A1"}xyz`,
        // the first piece has 26 characters, so substring(0, 27) yields the object without the
        // trailing bytes. Only a flat object survives this cut in one piece.
        val matches = Regex("\\}").split(response, 0).dropLastWhile { it.isEmpty() }.toTypedArray()
        try {
            // Text with no "}" makes substring run past the end, and the text "}" alone leaves an
            // empty array; both throw IndexOutOfBoundsException, which is caught below.
            val filterDate = matches[0]
            val data = response.substring(0, filterDate.length + 1)
            val obj = JSONObject(data)
            val cmd = obj.optString("cmd")
            // Replies with any other cmd are parsed and then ignored, and the loading view stays
            // up.
            if ("8001" == cmd) {
                val firmVer: Int = obj.optInt("firmver")
                val devId: String = obj.optString("devid")
                val familyId: String = obj.optString("familyid")
                // This local shadows the connected field and holds the device's server flag: "1"
                // shows as connected, and anything else, including a missing key (""), shows as
                // not connected.
                val connected: String = obj.optString("connected")
                with(binding) {
                    tvEquipmentNumber.text = devId
                    // A missing or non-numeric firmver becomes 0 through optInt and is shown as
                    // "0".
                    tvFirmwareVersionNumber.text = String.format(Locale.getDefault(), "%d", firmVer)
                    tvFamilyId.text = familyId
                    if ("1" == connected) {
                        tvSolaServer.text = getString(R.string.connected)
                    } else {
                        tvSolaServer.text = getString(R.string.not_connected)
                    }
                    // This is the only place that replaces the loading view with the content view.
                    showContentView()
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            showErrorInfo(getString(R.string.json_incorrect_format))
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
            showErrorInfo(getString(R.string.json_incorrect_format))
        }
    }

    /**
     * 重启设备
     */
    private fun initRebootDevice() {
        // Same 1-second throttle as the Wi-Fi info row.
        RxView.clicks(binding.layoutRebootDevice)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe { showDialog() }
    }

    private fun showDialog() {
        val dialog = CommonDialog(this)
        dialog.setTitle(getString(R.string.reminder))
        dialog.setContent(getString(R.string.are_you_sure_you_want_to_restart_the_device))
        dialog.setConfirmListener { sendRestartCommand() }

        XPopup.Builder(this)
            .asCustom(dialog)
            .show()
    }

    private fun sendRestartCommand() {
        if (connected) {
            try {
                val params = JSONObject().apply {
                    // Sends the encrypted object {"cmd":"4002"}; parseDeviceResponse ignores any
                    // reply with this cmd.
                    put("cmd", "4002")
                }
                val encryptParams: String = AirConditionControllerAesUtil.encrypt(params.toString())
                blufiClient?.postCustomData(ConvertUtils.hexString2Bytes(encryptParams))
                // hideLoading and the toast run as soon as postCustomData returns, without waiting
                // for a reply from the device.
                hideLoading()
                showToastShort(getString(R.string.restart_successful))
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the pending info timer and releases the BluFi connection when the screen goes
        // away.
        compositeDisposable.clear()
        blufiClient?.close()
    }

    private fun showNetworkFailure() {
        disconnectAndShowErrorView(getString(R.string.device_configuration_network_failure))
    }

    private fun showReceiveDataFailure(status: Int) {
        // For example, status 5 gives "<receive error text>, code=5" followed by the retry hint.
        disconnectAndShowErrorView(getString(R.string.receiving_device_data_error) + ", code=" + status)
    }

    private fun showErrorInfo(errorInfo: String) {
        // These errors come from the reply data rather than from a callback status, so code=0 is
        // fixed.
        disconnectAndShowErrorView("$errorInfo, code=0")
    }

    private fun showSendDataFailure(status: Int) {
        disconnectAndShowErrorView(getString(R.string.sending_data_to_device_error) + ", code=" + status)
    }

    /**
     * 显示设备的Wi-Fi信息
     */
    private fun showWifiInfo(response: BlufiStatusResponse) {
        val dialog = CommonDialog(this)
        dialog.setTitle(getString(R.string.wifi_info))
        // Its text comes from generateValidInfo, and setCancelBtn(false) leaves only the confirm
        // button.
        dialog.setContent(response.generateValidInfo())
        dialog.setCancelBtn(false)

        XPopup.Builder(this)
            .asCustom(dialog)
            .show()
    }

    private fun showConfigParamsFailure(status: Int) {
        disconnectAndShowErrorView(getString(R.string.failed_to_send_configuration_parameters) + ", code=" + status)
    }

    private fun showBluetoothConnectionFailed() {
        // Reached when a GATT status is not success.
        disconnectAndShowErrorView(getString(R.string.bluetooth_connection_failed))
    }

    private fun showBluetoothDisconnectFailed() {
        // Reached on a clean disconnect, and uses the same text as a failed connection.
        disconnectAndShowErrorView(getString(R.string.bluetooth_connection_failed))
    }

}
