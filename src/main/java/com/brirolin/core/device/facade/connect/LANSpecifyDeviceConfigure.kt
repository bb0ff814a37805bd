/*
 * Looks up the P2P id of one given device on the local network and reports it, or an error once
 * SEARCH_TIMEOUT_MS (20 seconds) has passed. require arms the timeout on the main looper and
 * starts the searcher, which feeds each reply into onLanResp. A matching reply delivers a Device
 * holding only uuid and P2P id, then calls cancel. cancel drops the pending timeout and stops the
 * searcher. The timeout path also cancels before sending its error.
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
import com.brirolin.core.device.facade.LANReq
import com.brirolin.feature.binding.search.DeviceBindingSearchApLan
import com.tg.appcommon.android.TGLog

class LANSpecifyDeviceConfigure(
    deviceId: String, req: LANReq?, consumer: Consumer<Resp<Device>>
) : DeviceConfigure(deviceId, consumer) {
    /**
     * The handler is bound to the main looper, so the timeout fires on the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * The searcher delivers its replies through onLanResp and runs from start in require until
     * stop in cancel.
     */
    private val searcher = DeviceBindingSearchApLan(
        GlobalApplicationContext.application()
    ) { resp -> onLanResp(resp) }

    override fun cancel() {
        super.cancel()
        TGLog.i(TAG, "[cancel] ")
        // A null token clears all of this handler's pending work, which here is only the posted
        // timeout.
        mainHandler.removeCallbacksAndMessages(null)
        searcher.stop()
    }

    override fun require() {
        super.require()
        TGLog.i(TAG, "[require] ")
        mainHandler.postDelayed({ onSearchTimeout(this) }, SEARCH_TIMEOUT_MS)
        searcher.start()
    }

    /**
     * Replies after cancel, failed replies, empty lists and lists whose first entry does not match
     * are all dropped, so the search keeps waiting until a match or the timeout.
     */
    private fun onLanResp(resp: Resp<*>) {
        if (canceled) {
            return
        }
        TGLog.i(TAG, "[Lan-Resp] $resp")
        if (resp.success) {
            // A null list and an empty list both fail the isNotEmpty check, so they are dropped
            // the same way.
            val list = resp.data as List<*>?
            if (list?.isNotEmpty() == true) {
                // Only list[0] is checked against deviceId. Only a matching entry stops the search;
                // otherwise the timeout still reports the error.
                val device = list[0] as UDPDevice?
                if (device != null && device.sn == deviceId && !TextUtils.isEmpty(device.p2pid)) {
                    val d = Device()
                    d.setUuid(deviceId)
                    d.setP2pId(device.p2pid)
                    // The consumer receives the device before cancel removes the timeout, so it
                    // gets no later timeout error.
                    consumer.accept(Resp.success(d))
                    cancel()
                }
            }
        }
    }

    companion object {
        private const val TAG = "DeviceFacade_LANDeviceConfigure_"
        private const val SEARCH_TIMEOUT_MS = 20000L

        /**
         * Stops the search before reporting error -1, so the searcher is already shut down when
         * the consumer sees the error.
         */
        private fun onSearchTimeout(configure: LANSpecifyDeviceConfigure) {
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
