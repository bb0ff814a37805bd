/*
 * Drives a camera connection for one device id and reports its progress to registered observers.
 * connect either connects directly when device info is already held, or first gets device info
 * through a DeviceConfigure chosen by mode and lanReq; that lookup's callback creates or refreshes
 * the Camera and then asks it to connect. The camera listener feeds raw state codes into
 * handleCameraConnectStatusUpdate, which maps them to Status values, resets or consults
 * reconnectStrategy, and schedules delayed retries or a final failure on main-looper handlers.
 * Status changes are posted to the main looper and sent to observers there, while IO control data
 * goes to internalInstruct.
 */
package com.brirolin.core.device.facade

import android.os.Handler
import android.os.Looper
import androidx.core.util.Consumer
import com.brirolin.base.toolkit.address
import com.brirolin.core.data.structure.Device
import com.brirolin.core.data.structure.Resp
import com.brirolin.core.device.facade.connect.DeviceConfigure
import com.brirolin.core.device.facade.connect.InternetDeviceConfigure
import com.brirolin.core.device.facade.connect.LANAutoSearchDeviceConfigure
import com.brirolin.core.device.facade.connect.LANSpecifyDeviceConfigure
import com.brirolin.module.camera.hub.CameraHub
import com.tg.app.camera.Camera
import com.tg.appcommon.android.TGLog
import com.tg.data.media.OnICameraListener

/**
 * A facade for device operations: connect, disconnect, observe connect status, command send/receive.
 */
class DeviceFacade(val deviceId: String) {

    companion object {
        const val TAG = "DeviceFacade_"
        /**
         * RETRY_DELAY_MS delays each retry of connect after a failure state, NOTIFY_DELAY_MS
         * delays the final FAILED notice once the strategy refuses more retries, and ERROR_CODE is
         * the code reported when the device info lookup fails.
         */
        const val RETRY_DELAY_MS = 5000L
        const val NOTIFY_DELAY_MS = 1000L
        const val ERROR_CODE = -3
    }

    /**
     * Read only in queryDeviceInfo when mode is LAN: null or empty selects automatic LAN search,
     * otherwise this request is used.
     */
    var lanReq: LANReq? = null

    @Deprecated(message = "对接新通信底层后，不再使用旧数据结构")
    private var device: Device? = null
    /**
     * Created once by queryDeviceInfo and then reused, so changing mode or lanReq after the first
     * lookup does not change which configure object runs; disconnect cancels it but keeps the
     * reference.
     */
    private var deviceConfigure: DeviceConfigure? = null

    /**
     * Set by connect and cleared by disconnect; failure states lead to retries or a failure notice
     * only while it is true.
     */
    private var connectRequested = false
    /**
     * Set when the camera reports a wrong password; the next cameraConfigure pushes the freshly
     * queried password to the existing camera and clears it.
     */
    private var requirePasswordResend = false
    private val internalInstruct = InternalDeviceInstruct(this)
    /**
     * Retries and the delayed failure notice use separate handlers so each can be cancelled on its
     * own with removeCallbacksAndMessages(null).
     */
    private val retryHandler = Handler(Looper.getMainLooper())
    private val failureHandler = Handler(Looper.getMainLooper())
    /**
     * Only touched inside runnables posted to dispatchHandler, so every add, remove and iteration
     * happens on the main thread in posting order.
     */
    private val observers = HashSet<Consumer<ConnectStatus>>()

    /**
     * Handed to the camera through setPreConnect only when cameraConfigure creates a new camera;
     * later changes do not reach an existing camera.
     */
    var preConnect: Int = 0

    var mode: ConnectionMode = ConnectionMode.INTERNET
    /**
     * Written synchronously in updateConnectStatus before the dispatch is posted, so
     * handleCameraConnectStatusUpdate sees the latest value even before observers hear of it.
     */
    var status = Status.NONE
    val instruct: DeviceInstruct = internalInstruct

    /**
     * Reset on success and on device-side disconnects; consulted on every other failure state to
     * choose between a retry and a final failure.
     */
    var reconnectStrategy : ReconnectStrategy = LimitReconnectStrategy()

    private var address = ""

    private val dispatchHandler = Handler(Looper.getMainLooper())
    private val lock = Any()

    init {
        address = address()
        TGLog.i(TAG, "[$address][$deviceId][init]")
    }

    @Deprecated(message = "对接新通信底层后，不再对外暴露！")
    var cameraDoNotUseMe: Camera? = null


    /**
     * On success the device is stored, the camera is created or refreshed, then connected; on
     * failure FAILED is reported with ERROR_CODE and a message built as message(code), so message
     * "x" with code 7 gives "x(7)".
     */
    private fun onDeviceConfigured(it: Resp<Device>) {
        TGLog.i(TAG, "[onDeviceConfigured] $it")
        if (it.success) {
            device = it.data
            cameraConfigure()
            connectInternal()
        } else {
            updateConnectStatus(
                ConnectStatus(
                    deviceId, Status.FAILED, ERROR_CODE, "${it.message}(${it.code})"
                )
            )
        }
    }

    private fun removeObserver(l: Consumer<ConnectStatus>) {
        if (observers.contains(l)) {
            TGLog.i(TAG, "[$address][$deviceId][un-ObserveConnectStatus] $l")
            observers.remove(l)
        }
    }

    /**
     * Swaps in a replacement camera from CameraHub when the device supports it. The listener comes
     * off the old camera first; on success pending retry and failure callbacks are dropped, and
     * the new camera takes the listener and is connected. If downgrade returns null the listener
     * goes back on the old camera; without device info only a log is written.
     */
    fun downgrade2() {
        TGLog.i(TAG, "[$address][$deviceId][downgrade] ")
        device?.let {
            if (CameraHub.getInstance().supportDowngrade(it)) {
                unregisterCameraListener()
                CameraHub.getInstance().downgrade(it)?.let {
                    TGLog.i(TAG, "[$address][$deviceId][downgrade] success, forward to new camera instance : $it")
                    //clear all retry message.
                    failureHandler.removeCallbacksAndMessages(null)
                    retryHandler.removeCallbacksAndMessages(null)
                    //re-connect
                    cameraDoNotUseMe = it
                    registerCameraListener()
                    connectInternal()
                } ?: registerCameraListener()
            } else {
                TGLog.i(TAG, "[$address][$deviceId][downgrade] failed, not support.")
            }
        } ?: run {
            TGLog.i(TAG, "[$address][$deviceId][downgrade] failed, empty device info !")
        }
    }

    /**
     * Create [Camera] if not create else, then invoke [Camera.connect]
     */
    fun connect() {
        TGLog.i(TAG, "[$address][$deviceId][connect] mode = $mode")
        // The CameraHub local AP setting follows the mode on every connect, including retries.
        CameraHub.getInstance().setEnableLocalApConnect(mode == ConnectionMode.LAN)
        connectRequested = true
        // Resetting to NONE lifts the DISCONNECTED_BY_DEVICE check that otherwise stops retries in
        // handleCameraConnectStatusUpdate.
        status = Status.NONE
        // Does nothing before the first camera exists; cameraConfigure registers the listener once
        // it creates one.
        registerCameraListener()
        if (device != null) {
            connectInternal()
        } else {
            queryDeviceInfo()
        }
    }

    fun connected(): Boolean {
        return cameraDoNotUseMe?.isConnected ?: false
    }

    fun disconnect() {
        TGLog.i(TAG, "[$address][$deviceId][disconnect]")
        connectRequested = false
        // Pending retries are dropped so a scheduled retryConnect cannot reconnect after the
        // caller asked to disconnect.
        retryHandler.removeCallbacksAndMessages(null)
        deviceConfigure?.cancel()
        // The listener is removed before camera.disconnect, so state codes the camera reports from
        // then on no longer reach handleCameraConnectStatusUpdate.
        unregisterCameraListener()
        cameraDoNotUseMe?.also {
            it.disconnect()
        }
    }

    fun queryDeviceInfo() {
        TGLog.i(TAG, "[$address][$deviceId][queryDeviceInfo] ...")
        if (deviceConfigure == null) {
            // LAN with no or empty lanReq uses auto search, LAN with lanReq uses the specified
            // target, any other mode uses the internet lookup; all report through
            // configureCallback.
            deviceConfigure = if (mode == ConnectionMode.LAN) {
                if (lanReq == null || lanReq!!.empty()) {
                    LANAutoSearchDeviceConfigure(deviceId, configureCallback)
                } else {
                    LANSpecifyDeviceConfigure(deviceId, lanReq, configureCallback)
                }
            } else {
                InternetDeviceConfigure(deviceId, configureCallback)
            }
            TGLog.i(TAG, "[$address][$deviceId][queryDeviceInfo]     |__ create-deviceConfigure = $deviceConfigure")
        } else {
            TGLog.i(TAG, "[$address][$deviceId][queryDeviceInfo]     |__ exist-deviceConfigure = $deviceConfigure")
        }
        // require runs on every call, including reuse, so the wrong-password path gets fresh
        // device info from the same configure object.
        deviceConfigure?.require()
    }

    @Deprecated(message = "Specify \"mode\" and \"lanReq\" instead.")
    fun enableLanMode(enable: Boolean) {
        TGLog.i(TAG, "[enableLanMode] $enable")
        // Only switches to LAN; passing false leaves the current mode as it is.
        if (enable) {
            mode = ConnectionMode.LAN
        }
    }

    internal fun registerCameraListener() {
        TGLog.i(TAG, "[$address][$deviceId][registerCameraListener] camera = $cameraDoNotUseMe")
        // Attaches the shared cameraListener and hands the camera to internalInstruct so
        // instructions go through it; without a camera nothing happens.
        cameraDoNotUseMe?.also {
            it.registerICameraListener(cameraListener)
            internalInstruct.setCamera(it)
        }
    }

    internal fun unregisterCameraListener() {
        TGLog.i(TAG, "[$address][$deviceId][unregisterCameraListener] camera = $cameraDoNotUseMe")
        // Mirrors registerCameraListener: internalInstruct also loses its camera, so instructions
        // cannot reach a detached camera.
        cameraDoNotUseMe?.also {
            it.unregisterICameraListener(cameraListener)
            internalInstruct.setCamera(null)
        }
    }

    /**
     * Register listener for connect status changes.
     */
    fun observeConnectStatus(l: Consumer<ConnectStatus>) {
        synchronized(lock) {
            // Posting on the same handler as status dispatches keeps adds ordered with them, so an
            // observer added just after an update was posted misses that update.
            dispatchHandler.post {
                addObserver(l)
            }
        }
    }

    /**
     * Unregister listener for connect status changes.
     */
    fun unObserveConnectStatus(l: Consumer<ConnectStatus>) {
        synchronized(lock) {
            dispatchHandler.post {
                removeObserver(l)
            }
        }
    }

    override fun toString(): String {
        return "DeviceFacade@${address()}"
    }

    /**
     * One instance is reused for every DeviceConfigure created by queryDeviceInfo.
     */
    private val configureCallback: Consumer<Resp<Device>> = Consumer {
        onDeviceConfigured(it)
    }

    private fun connectInternal() {
        // An already connected camera is reported as SUCCESS without calling connect again; with
        // no camera nothing is done.
        if (connected()) {
            TGLog.i(TAG, "[$address][$deviceId][connectInternal] connected, notify")
            updateConnectStatus(ConnectStatus(deviceId,Status.SUCCESS))
        } else {
            TGLog.i(TAG, "[$address][$deviceId][connectInternal] invoke camera.connect() ...")
            cameraDoNotUseMe?.connect()
        }
    }

    private fun addObserver(l: Consumer<ConnectStatus>) {
        if (!observers.contains(l)) {
            TGLog.i(TAG, "[$address][$deviceId][observeConnectStatus] $l")
            observers.add(l)
        }
    }

    /**
     * notify status to observers.
     */
    internal fun updateConnectStatus(status: ConnectStatus) {
        // The lock makes the status write and its post one step, so across threads the order of
        // dispatches matches the order of status writes.
        synchronized(lock) {
            this.status = status.status
            dispatchHandler.post {
                dispatchConnectStatus(status)
            }
        }
    }

    private fun dispatchConnectStatus(connectStatus: ConnectStatus) {
        // A throwing observer does not stop the loop: its error is logged and rethrown as an
        // IllegalStateException in a later main-looper message, after the remaining observers are
        // notified.
        observers.forEach {
            try {
                TGLog.i(TAG, "[$address][$deviceId][notify] ready to observer = $it")
                it.accept(connectStatus)
                TGLog.i(TAG, "[$address][$deviceId][notify]      done with observer = $it")
            } catch (e: Throwable) {
                TGLog.i(TAG, "[$address][$deviceId][notify]      FAILED to observer = $it" + ", " + "error = $e")
                Handler(Looper.getMainLooper()).post {
                    throwNotifyFailure(e)
                }
            }
        }
    }

    private fun throwNotifyFailure(e: Throwable) {
        throw IllegalStateException("Failed notify connect status: ", e)
    }

    fun cameraConfigure() {
        // An existing camera only gets its password resent when flagged, using an empty string
        // when device or password is null; otherwise a new camera is built from device info.
        if (cameraDoNotUseMe != null) {
            TGLog.i(TAG, "[$address][$deviceId][cameraConfigure] camera exist. ")
            TGLog.i(TAG, "[$address][$deviceId][cameraConfigure] requirePasswordResent = $requirePasswordResend")
            if (requirePasswordResend) {
                cameraDoNotUseMe?.checkPwd = device?.password ?: ""
                cameraDoNotUseMe?.reSendPwd()
                requirePasswordResend = false
            }
            TGLog.i(TAG, "[$address][$deviceId][cameraConfigure] re-send password checked")
        } else {
            cameraDoNotUseMe = CameraHub.getInstance().getCamera(device)
            cameraDoNotUseMe?.setPreConnect(preConnect)
            // setPreConnect above is null-safe, so a camera that CameraHub could not create fails
            // here with IllegalArgumentException.
            cameraDoNotUseMe ?: throw IllegalArgumentException("Failed to create camera, please check device info !")
            TGLog.i(TAG, "[$address][$deviceId][cameraConfigure] camera = $cameraDoNotUseMe")
            registerCameraListener()
        }
    }

    fun handleCameraIoCommand(cmd: Int, data: ByteArray?) {
        // The command is logged in hex, so cmd 255 logs as 0xff.
        TGLog.i(TAG, "[$address][$deviceId][handleCameraIoCommand] 0x" + cmd.toString(16))
        internalInstruct.onReceiveDeviceInstruction(Instruction(cmd, data))
    }

    fun handleCameraConnectStatusUpdate(status: Int) {
        // Codes are matched in this order using the labels in the logs: downgrade, wrong password,
        // the two device-side disconnects, connected, connecting, and then failure handling for
        // any other code.
        if (-100 == status) {
            TGLog.i(TAG, "[$address][$deviceId][handleCameraConnectStatusUpdate] CONNECTION_STATE_REQUIRE_DOWNGRADE")
            downgrade2()
            return
        }
        if (5 == status) {
            TGLog.i(TAG, "[$address][$deviceId][handleCameraConnectStatusUpdate] CONNECTION_STATE_WRONG_PASSWORD")
            TGLog.i(TAG, "[$address][$deviceId][handleCameraConnectStatusUpdate] query latest device info ...")
            requirePasswordResend = true
            // The lookup ends in onDeviceConfigured, which resends the new password through
            // cameraConfigure and reconnects.
            queryDeviceInfo()
            return
        }
        if (20 == status) {
            TGLog.i(TAG, "[$address][$deviceId][handleCameraConnectStatusUpdate] CONNECTION_STATE_DEVICE_REQUEST_DISCONNECT")
            reconnectStrategy.reset()
            updateConnectStatus(ConnectStatus(deviceId, Status.DISCONNECTED_BY_DEVICE))
            return
        }
        if (15 == status) {
            TGLog.i(TAG, "[$address][$deviceId][handleCameraConnectStatusUpdate] CONNECTION_STATE_SESSION_CLOSED_REMOTE")
            reconnectStrategy.reset()
            updateConnectStatus(ConnectStatus(deviceId, Status.DISCONNECTED_BY_DEVICE))
            return
        }
        if (2 == status) {
            TGLog.i(TAG, "[$address][$deviceId][handleCameraConnectStatusUpdate] CONNECTION_STATE_CONNECTED (using camera: $cameraDoNotUseMe)")
            reconnectStrategy.reset()
            updateConnectStatus(ConnectStatus(deviceId,Status.SUCCESS))
            return
        }
        if (1 == status) {
            TGLog.i(TAG, "[$address][$deviceId][handleCameraConnectStatusUpdate] CONNECTION_STATE_CONNECTING")
            updateConnectStatus(ConnectStatus(deviceId, Status.CONNECTING))
            return
        }
        // Codes 1025 and 1030 fall through with no action; every other remaining code is a
        // failure, handled only while a connect is requested.
        if (1025 != status && 1030 != status) {
            TGLog.i(TAG, "[$address][$deviceId][handleCameraConnectStatusUpdate] FAILED, state = $status")
            if (connectRequested) {
                // After a device-side disconnect no retry is made until connect resets status to
                // NONE.
                if (Status.DISCONNECTED_BY_DEVICE == this.status) {
                    TGLog.i(TAG, "[$address][$deviceId][handleCameraConnectStatusUpdate] no more retry because last status is DISCONNECTED_BY_DEVICE")
                    return
                }
                // RETRYING carries code -1 and a message with the state and session id, 0 without
                // a camera, so state 8 gives "failed, retrying [8, [0]]"; earlier pending retries
                // are removed so only one retryConnect is queued.
                if (reconnectStrategy.shouldReconnect()) {
                    TGLog.i(TAG, "[$address][$deviceId][handleCameraConnectStatusUpdate] try to reconnect in 5000 ms")
                    updateConnectStatus(
                        ConnectStatus(
                            deviceId,
                            Status.RETRYING,
                            -1,
                            "failed, retrying [$status, [${cameraDoNotUseMe?.sessionID ?: 0}]]"
                        )
                    )
                    retryHandler.removeCallbacksAndMessages(null)
                    retryHandler.postDelayed({ retryConnect() }, RETRY_DELAY_MS)
                } else {
                    TGLog.i(TAG, "[$address][$deviceId][handleCameraConnectStatusUpdate] no more try, notify failed")
                    // Replacing any pending notice means only the latest failing state is reported
                    // after NOTIFY_DELAY_MS.
                    failureHandler.removeCallbacksAndMessages(null)
                    failureHandler.postDelayed({ notifyConnectFailedAfterRetry(status) }, NOTIFY_DELAY_MS)
                }
            }
        }
    }

    private fun retryConnect() {
        TGLog.i(TAG, "[$address][$deviceId][handleCameraConnectStatusUpdate] invoke connect() ...")
        // Going through connect repeats the status reset, listener registration and, when device
        // info is missing, a fresh lookup.
        connect()
    }

    private fun notifyConnectFailedAfterRetry(state: Int) {
        // The raw camera state becomes the code of the FAILED status.
        updateConnectStatus(
            ConnectStatus(
                deviceId,
                Status.FAILED,
                state,
                "connect failed after retry [${cameraDoNotUseMe?.sessionID ?: 0}]"
            )
        )
    }

    /**
     * A single instance is used for every camera so unregisterCameraListener can detach it from
     * the camera it was registered on.
     */
    private val cameraListener = object : OnICameraListener {
        override fun receiveIOCtrlData(type: Int, data: ByteArray?) {
            handleCameraIoCommand(type, data)
        }

        override fun receiveUpdateConnectStates(status: Int) {
            handleCameraConnectStatusUpdate(status)
        }
    }

}
