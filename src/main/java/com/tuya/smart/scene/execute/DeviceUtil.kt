/*
 * Looks up devices and groups through a scene service that is created once, on first use, and
 * decides whether a device or a group can be reached locally. A device whose communicationId
 * resolves to a known device takes that device's local-online flag; otherwise its own flag is
 * used.
 */
package com.tuya.smart.scene.execute

import com.tuya.smart.scene.api.ISceneService
import com.tuya.smart.sdk.bean.DeviceBean
import com.tuya.smart.sdk.bean.GroupBean

object DeviceUtil {

    val sceneService: ISceneService by lazy(SceneServiceInitializer)

    fun isDeviceLocalOnline(device: DeviceBean): Boolean {
        // A null communicationId, or an id that getDevice cannot resolve, falls back to the
        // device's own flag.
        val gatewayDevice =
            device.communicationId?.let { getDevice(it) }
        gatewayDevice?.let {
            return it.isLocalOnline
        }
        return device.isLocalOnline
    }

    // A group with no devices counts as not online
    fun isGroupDeviceLocalOnline(groupId: Long): Boolean {
        // A null device list also gives false, and a single member that is not locally online
        // makes the whole group false.
        return getGroupDevices(groupId)?.takeIf { it.isNotEmpty() }?.all { isDeviceLocalOnline(it) } ?: false
    }

    fun getDevice(deviceId: String): DeviceBean? {
        return sceneService.extService().getDevice(deviceId)
    }

    fun getGroupDevice(groupId: Long): GroupBean? {
        return sceneService.extService().getGroupDevice(groupId)
    }

    fun getGroupDevices(groupId: Long): List<DeviceBean>? {
        return sceneService.extService().getGroupDevices(groupId)
    }

}
