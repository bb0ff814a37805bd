/*
 * A singleton implementation of IExtService that forwards most calls straight to DeviceUtil or
 * GeofenceUtil and returns their results unchanged. It makes only two network requests itself,
 * through one shared SceneBusiness instance: banner and scene-style lookups. Each of these wraps
 * the caller's IResultCallback in a Business.ResultListener, so the network layer's success or
 * failure is turned into onSuccess or onError. The object keeps no other state, and device and
 * gateway listener registration is left to DeviceUtil.
 */
package com.tuya.smart.scene.lib.service.ext

import android.annotation.SuppressLint
import com.tuya.smart.android.network.Business
import com.tuya.smart.android.network.http.BusinessResponse
import com.tuya.smart.scene.api.IResultCallback
import com.tuya.smart.scene.api.service.IExtService
import com.tuya.smart.scene.lib.service.SceneBusiness
import com.tuya.smart.scene.lib.util.DeviceUtil
import com.tuya.smart.scene.lib.util.GeofenceUtil
import com.tuya.smart.scene.model.action.SceneAction
import com.tuya.smart.scene.model.condition.SceneCondition
import com.tuya.smart.scene.model.device.StandardSceneInfo
import com.tuya.smart.scene.model.edit.SceneStyle
import com.tuya.smart.scene.model.ext.BannerList

@SuppressLint("TuyaCheckDestroy")
object ExtService: IExtService {
    /**
     * Created once, when the object is first used, and shared by getGuideBannerAll and
     * getSceneStyle.
     */
    private val extBusiness = SceneBusiness()

    /**
     * The geofence methods hand the condition, the id and the callback to GeofenceUtil unchanged;
     * any callback it makes comes from there.
     */
    override fun addGeofence(
        geofenceCondition: SceneCondition,
        callback: IResultCallback<Unit>?,
    ) = GeofenceUtil.addGeofence(geofenceCondition, callback)

    override fun addGidSid(cids: List<String>, sidGid: StandardSceneInfo) = DeviceUtil.addGidSid(cids, sidGid)

    override fun clearGidSid(cids: List<String>, sidGid: StandardSceneInfo) = DeviceUtil.clearGidSid(cids, sidGid)

    override fun executeDeviceDp(action: SceneAction) = DeviceUtil.executeDeviceDp(action)

    override fun getDevice(deviceId: String) = DeviceUtil.getDevice(deviceId)

    override fun getDeviceCommunication(deviceId: String) = DeviceUtil.getDeviceCommunication(deviceId)

    override fun getDeviceNodeId(deviceId: String) = DeviceUtil.getDeviceNodeId(deviceId)

    override fun getGroupDevice(groupId: Long) = DeviceUtil.getGroupDevice(groupId)

    override fun getGroupDevices(groupId: Long) = DeviceUtil.getGroupDevices(groupId)

    /**
     * The request is sent even when callback is null; the outcome is then simply dropped, because
     * every call on it is a safe call.
     */
    override fun getGuideBannerAll(callback: IResultCallback<BannerList>?) {
        extBusiness.getGuideBannerAll(object : Business.ResultListener<BannerList> {
            override fun onFailure(
                bizCode: BusinessResponse?,
                result: BannerList?,
                errorMsg: String?,
            ) {
                // The code and message come from the BusinessResponse, not from the errorMsg
                // argument; if bizCode is null, onError gets two nulls.
                callback?.onError(bizCode?.errorCode, bizCode?.errorMsg)
            }

            override fun onSuccess(
                bizCode: BusinessResponse?,
                result: BannerList?,
                errorMsg: String?,
            ) {
                // The parsed BannerList is passed on as-is, so callers may receive null even on
                // success.
                callback?.onSuccess(result)
            }
        })
    }

    /**
     * This follows the same adapter pattern as getGuideBannerAll; only the SceneBusiness call and
     * the result type SceneStyle differ.
     */
    override fun getSceneStyle(callback: IResultCallback<SceneStyle>?) {
        extBusiness.getSceneStyle(object : Business.ResultListener<SceneStyle> {
            override fun onFailure(
                bizCode: BusinessResponse?,
                result: SceneStyle?,
                errorMsg: String?,
            ) {
                callback?.onError(bizCode?.errorCode, bizCode?.errorMsg)
            }

            override fun onSuccess(
                bizCode: BusinessResponse?,
                result: SceneStyle?,
                errorMsg: String?,
            ) {
                callback?.onSuccess(result)
            }
        })
    }

    override fun groupHasDevice(action: SceneAction, deviceId: String) = DeviceUtil.groupHasDevice(action, deviceId)

    override fun isDeviceDpOk(
        devId: String,
        executorProperty: Map<String, Any>,
    ) = DeviceUtil.isDeviceDpOk(devId, executorProperty)

    override fun isModeWR(
        devId: String,
        executorProperty: Map<String, Any>,
    ) = DeviceUtil.isModeWR(devId, executorProperty)

    /**
     * The listener is handed to DeviceUtil as-is; unRegisterDevListener with the same deviceId is
     * its counterpart.
     */
    override fun registerDeviceListener(deviceId: String, listener: (deviceId: String, result: String) -> Unit) =
        DeviceUtil.registerDeviceListener(deviceId, listener)

    /**
     * Only a listener is passed and no device id, and unRegisterGwMqttListener takes no argument.
     */
    override fun registerGwMqttListener(listener: (devOnlineStatus: Int, devId: String, results: MutableList<String>, mode: MutableList<Int>) -> Unit) =
        DeviceUtil.registerGwMqttListener(listener)

    override fun removeAllGeofence() = GeofenceUtil.removeAllGeofence()

    override fun removeGeofence(
        geofenceId: String,
        callback: IResultCallback<Unit>?,
    ) = GeofenceUtil.removeGeofence(geofenceId, callback)

    override fun resetGeofence() = GeofenceUtil.resetGeofence()

    override fun unRegisterDevListener(deviceId: String) = DeviceUtil.unRegisterDevListener(deviceId)

    override fun unRegisterGwMqttListener() = DeviceUtil.unRegisterGwMqttListener()

    override fun onDestroy() {
    }
}
