/*
 * Resolves a device for remote connection through two chained asynchronous lookups. require starts
 * a basic-info query, and onBasicResp starts a connection query only when that info arrived with
 * data. onConnectionResp then merges both responses through buildDevice into a Device. Each stage
 * checks the inherited canceled flag first, so a callback that arrives after cancellation delivers
 * nothing. Otherwise each path calls the consumer once, with either the built device or an error
 * carrying the code and message of the stage that failed.
 */
package com.brirolin.core.device.facade.connect

import androidx.core.util.Consumer

import com.brirolin.core.data.structure.Device
import com.brirolin.core.data.structure.Resp
import com.brirolin.core.device.facade.Connection
import com.brirolin.core.device.facade.ConnectionInfo
import com.brirolin.core.device.manage.DeviceInfoBasic
import com.brirolin.core.device.manage.DeviceInfoQuery
import com.tg.appcommon.android.TGLog

class InternetDeviceConfigure(
    deviceId: String, consumer: Consumer<Resp<Device>>
) : DeviceConfigure(deviceId, consumer) {

    override fun require() {
        super.require()
        TGLog.i(TAG, "[require] ...")

        // The lambda hands this configure to the companion helper, which reads deviceId, consumer
        // and canceled from it at each later stage.
        DeviceInfoQuery.requireBasic(deviceId) { basicInfo ->
            onBasicResp(
                this@InternetDeviceConfigure, basicInfo
            )
        }
    }

    /**
     * Copies name, abilities and attributes from the basic info and every P2P, relay and ICE field
     * from the connection info into a new Device. The non-null assertions rely on callers having
     * checked both data values first, as onBasicResp and onConnectionResp do before reaching here.
     */
    private fun buildDevice(
        deviceId: String?,
        basicInfo: Resp<DeviceInfoBasic?>,
        connectionInfo: Resp<ConnectionInfo?>
    ): Device {
        val device = Device()
        device.uuid = deviceId
        device.name = basicInfo.data!!.deviceName
        device.abilities = basicInfo.data!!.deviceAbilities
        device.attributes = basicInfo.data!!.deviceAttributes
        device.password = connectionInfo.data!!.password
        device.p2pType = connectionInfo.data!!.p2pType
        device.p2pId = connectionInfo.data!!.p2pId
        device.p2pPlatform = connectionInfo.data!!.p2pPlatform
        device.relay = connectionInfo.data!!.relay
        device.iceServers = connectionInfo.data!!.iceServers
        device.setP2pStateServer(connectionInfo.data!!.p2pStateserver)
        device.tgwebrtc2 = connectionInfo.data!!.tgwebrtc2
        return device
    }

    companion object {
        private const val TAG = "DeviceFacade_InternetDeviceConfigure_"

        private fun onBasicResp(configure: InternetDeviceConfigure, basicInfo: Resp<DeviceInfoBasic?>) {
            if (configure.canceled) {
                return
            }
            // Both success and non-null data are required, so a successful reply without data is
            // reported as a failure as well.
            if (basicInfo.success && basicInfo.data != null) {
                Connection.query(configure.deviceId) { conInfo ->
                    onConnectionResp(configure, basicInfo, conInfo)
                }
            } else {
                TGLog.i(TAG, "[require][" + configure.deviceId + "][query-basic][failed] " + basicInfo)
                // A missing code becomes -1 and a missing message an empty string, e.g. a failure
                // carrying neither yields Resp.error(-1, "").
                configure.consumer.accept(
                    Resp.error(
                        basicInfo.code ?: -1,
                        basicInfo.message ?: ""
                    )
                )
            }
        }

        private fun onConnectionResp(
            configure: InternetDeviceConfigure,
            basicInfo: Resp<DeviceInfoBasic?>,
            conInfo: Resp<ConnectionInfo?>
        ) {
            if (configure.canceled) {
                return
            }
            // The basic info was checked in onBasicResp and only passed through, so this check
            // completes the precondition buildDevice needs.
            if (conInfo.success && conInfo.data != null) {
                val device = configure.buildDevice(configure.deviceId, basicInfo, conInfo)
                TGLog.i(TAG, "[require][" + configure.deviceId + "][query-connection][success] device = " + device)
                configure.consumer.accept(Resp.success(device))
            } else {
                TGLog.i(TAG, "[require][" + configure.deviceId + "][query-connection][failed] " + conInfo)
                // A reply that claims success but carries no data gets its own code, -9, which
                // separates it from a platform error whose code is passed through unchanged.
                if (conInfo.success && conInfo.data == null) {
                    configure.consumer.accept(
                        Resp.error(
                            -9,
                            "Empty connection info from platform, maybe not enabled for current APP-ID."
                        )
                    )
                } else {
                    configure.consumer.accept(
                        Resp.error(
                            conInfo.code ?: -1,
                            conInfo.message ?: ""
                        )
                    )
                }
            }
        }
    }
}
