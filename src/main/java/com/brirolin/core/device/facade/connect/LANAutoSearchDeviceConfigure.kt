/*
 * Finds a device's P2P id by searching the local network, and reports either the first reply
 * naming this device or an error after 20 seconds. require posts the timeout on the main looper
 * before starting the searcher. cancel removes that pending timeout and stops the searcher. Both
 * the match path and the timeout call cancel, so a match clears the pending timeout and the
 * timeout shuts the search down.
 */
package com.brirolin.core.device.facade.connect

import android.os.Handler
import android.os.Looper
import android.text.TextUtils

import androidx.core.util.Consumer

import com.appbase.custom.base.UDPDevice
import com.brirolin.base.toolkit.GlobalApplicationContext
import com.brirolin.core.data.structure.Device
import com.brirolin.core.data.structure.Resp
import com.brirolin.feature.binding.search.DeviceBindingSearchApLan
import com.tg.appcommon.android.TGLog

@Deprecated(message = "should be integrated to LANSpecifyDeviceConfigure")
class LANAutoSearchDeviceConfigure(
    deviceId: String, consumer: Consumer<Resp<Device>>
) : DeviceConfigure(deviceId, consumer) {
    /**
     * Timeout callbacks run on the main thread whichever thread calls require.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    private val searcher = DeviceBindingSearchApLan(
        GlobalApplicationContext.application()
    ) { resp -> onLanResp(resp) }

    override fun cancel() {
        super.cancel()
        TGLog.i(TAG, "[cancel] ")
        // Passing null removes every pending callback and message on this handler; the only one
        // posted here is the search timeout.
        mainHandler.removeCallbacksAndMessages(null)
        searcher.stop()
    }

    override fun require() {
        super.require()
        TGLog.i(TAG, "[require] ")
        // The timeout is posted before the search starts, so even an immediate match finds a
        // timeout in place for cancel to remove.
        mainHandler.postDelayed({ onSearchTimeout(this) }, SEARCH_TIMEOUT_MS)
        searcher.start()
    }

    /**
     * Failed, empty or non-matching replies are ignored, leaving the search running until a later
     * reply or the timeout.
     */
    private fun onLanResp(resp: Resp<*>) {
        if (canceled) {
            return
        }
        TGLog.i(TAG, "[Lan-Resp] $resp")
        if (resp.success) {
            // Only the first entry is examined. Only a matching sn with a non-empty p2pid produces
            // a result and ends the search; otherwise the timeout still reports the error.
            if (resp.data != null && (resp.data as List<*>?)!!.size > 0) {
                val data = (resp.data as List<*>?)?.get(0) as UDPDevice?
                if (data != null && data.sn == deviceId && !TextUtils.isEmpty(data.p2pid)) {
                    val device = Device()
                    device.setUuid(deviceId)
                    device.setP2pId(data.p2pid)
                    // The success is delivered before cancel, which then removes the pending
                    // timeout so that no timeout error follows it.
                    consumer.accept(Resp.success(device))
                    cancel()
                }
            }
        }
    }

    companion object {
        private const val TAG = "DeviceFacade_LANDeviceConfigure_"
        private const val SEARCH_TIMEOUT_MS = 20000L

        /**
         * Cancels first, stopping the searcher, then reports error code -1 to the consumer.
         */
        private fun onSearchTimeout(configure: LANAutoSearchDeviceConfigure) {
            TGLog.i(TAG, "[require] timeout while search lan connect info")
            configure.cancel()
            configure.consumer.accept(
                Resp.error(
                    -1,
                    "timeout while search lan connect info"
                )
            )
        }
    }
}
