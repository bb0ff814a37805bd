/*
 * A singleton that runs scenes and sends or listens for device commands. Most methods hand their
 * arguments to DeviceUtil unchanged. executeScene chooses between cloud execution through
 * SceneBusiness, direct local execution through a gateway, and MQTT publishing, based on the
 * scene's flags and the state of the first action's device. The nullable mqttCallback links
 * registerDeviceMqttListener and unRegisterDeviceMqttListener, so the same listener instance is
 * later removed. A different SceneChangeCallback takes effect only after an unregister.
 */
package com.tuya.smart.scene.lib.service.execute

import android.annotation.SuppressLint
import android.text.TextUtils
import com.tuya.smart.android.common.utils.L
import com.tuya.smart.android.network.Business
import com.tuya.smart.android.network.http.BusinessResponse
import com.tuya.smart.interior.device.IDeviceMqttProtocolListener
import com.tuya.smart.interior.device.confusebean.MQ_401_SmartEnableUpdate
import com.tuya.smart.scene.api.service.IExecuteService
import com.tuya.smart.scene.api.service.SceneChangeCallback
import com.tuya.smart.scene.lib.service.SceneBusiness
import com.tuya.smart.scene.lib.util.DeviceUtil
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.device.StandardSceneInfo
import com.tuya.smart.sdk.api.IResultCallback

@SuppressLint("TuyaCheckDestroy")
object ExecuteService : IExecuteService {
    /**
     * A separate SceneBusiness from the one in ConditionService, used for the cloud run and the
     * standard-info request.
     */
    private val executeBusiness = SceneBusiness()
    /**
     * Created on the first registration and cleared on unregistering, so registering again
     * builds a new listener instance with the new callback.
     */
    private var mqttCallback: IDeviceMqttProtocolListener<MQ_401_SmartEnableUpdate>? = null
    override fun executeLocalScene(gatewayId: String, gid: String, sid: String, callback: IResultCallback?) {
        DeviceUtil.executeLocalScene(gatewayId, gid, sid, callback)
    }

    override fun executeLocalSceneNew(gatewayId: String, sceneId: String, callback: IResultCallback?) {
        DeviceUtil.executeLocalSceneNew(gatewayId, sceneId, callback)
    }

    override fun executeScene(normalScene: NormalScene, callback: IResultCallback?) {
        // The local zero-argument helper only forwards to the two-argument member. The inner call
        // resolves to the member because of its argument count, not to itself.
        fun executeSceneOnCloud() {
            executeSceneOnCloud(normalScene.id,callback)
        }
        // Scenes with no actions, or not flagged as new local scenes, always go to the cloud.
        if(normalScene.actions == null || normalScene.actions.isEmpty() || !normalScene.isNewLocalScene) {
            executeSceneOnCloud()
            return
        }
        // New local scenes run through the gateway of the first action's device
        val action = normalScene.actions[0]
        val device = DeviceUtil.getDevice(action.entityId)
        // A device that is unknown, has an empty communicationId, or whose communicationId equals
        // its own devId has no separate device to route through, so the scene runs on the cloud.
        if(device == null || TextUtils.isEmpty(device.communicationId) || device.communicationId == device.devId) {
            executeSceneOnCloud()
            return
        }
        val bleDevice = DeviceUtil.getDevice(device.communicationId)
        if(bleDevice == null) {
            executeSceneOnCloud()
            return
        }
        // Example: the action device's communicationId is "g1", and device "g1" exists. If "g1" is
        // locally online, the scene runs locally through devId "g1"; otherwise it is published
        // over MQTT through the same id.
        if(bleDevice.isLocalOnline) {
            executeLocalSceneNew(bleDevice.devId,normalScene.id,callback)
        } else {
            executeSceneMqtt(bleDevice.devId,normalScene.id,callback)
        }
    }

    override fun executeSceneMqtt(gatewayId: String, sceneId: String, callback: IResultCallback?) {
        DeviceUtil.executeSceneMqtt(gatewayId, sceneId, callback)
    }

    override fun executeSceneOnCloud(sceneId: String, callback: IResultCallback?) {
        // The Boolean result is not read; only the success or failure path decides which callback
        // fires, and both paths log first.
        executeBusiness.executeScene(sceneId,object : Business.ResultListener<Boolean> {
            override fun onFailure(bizResponse: BusinessResponse?, result: Boolean?, apiName: String?) {
                L.d("cloudScene publish", "code:${bizResponse?.errorCode} error:${bizResponse?.errorMsg}")
                callback ?: return
                callback.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
            }

            override fun onSuccess(bizResponse: BusinessResponse?, result: Boolean?, apiName: String?) {
                L.d("cloudScene publish", "success")
                callback ?: return
                callback.onSuccess()
            }
        })
    }

    override fun getStandardInfo(meshIds: List<String>, callback: IResultCallback?) {
        // The fetched list is not passed on; callers only learn whether the request succeeded or
        // why it failed.
        executeBusiness.getStandardInfo(meshIds,object : Business.ResultListener<ArrayList<StandardSceneInfo>> {
            override fun onFailure(
                bizResponse: BusinessResponse?,
                result: ArrayList<StandardSceneInfo>?,
                apiName: String?
            ) {
                callback ?: return
                callback.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
            }

            override fun onSuccess(
                bizResponse: BusinessResponse?,
                result: ArrayList<StandardSceneInfo>?,
                apiName: String?
            ) {
                callback ?: return
                callback.onSuccess()
            }
        })
    }

    /**
     * This method and the publish and register methods below delegate directly to DeviceUtil with
     * the same arguments.
     */
    override fun groupPublishDps(id: Long, dps: String, callback: IResultCallback?) {
        DeviceUtil.groupPublishDps(id, dps, callback)
    }

    override fun meshDevicePublishDps(meshId: String, nodeId: String, pcc: String, dps: String, callback: IResultCallback?) {
        DeviceUtil.meshDevicePublishDps(meshId, nodeId, pcc, dps, callback)
    }

    override fun meshGroupPublishDps(meshId: String, localId: String, category: String, dps: String, callback: IResultCallback?) {
        DeviceUtil.meshGroupPublishDps(meshId,localId,category,dps,callback)
    }

    override fun publishDps(deviceId: String, dps: String, callback: IResultCallback?) {
        DeviceUtil.publishDps(deviceId, dps, callback)
    }

    override fun registerDeviceListener(deviceId: String, listener: (devId: String, json: String) -> Unit) {
        DeviceUtil.registerDeviceListener(deviceId, listener)
    }

    override fun registerDeviceMqttListener(callback: SceneChangeCallback) {
        // Only the callback passed on the first call since the last unregistration is captured.
        // Later calls before the next unregistration re-register the existing listener, and their
        // callback is not used.
        if(mqttCallback == null) {
            // The listener reads "type" and "ruleId" from the message's smartData. It returns
            // silently if the message, smartData or either field is missing. Example: type
            // "disable" with ruleId "r1" calls onDisableScene("r1"). Any type other than the five
            // listed is ignored.
            mqttCallback = IDeviceMqttProtocolListener {
                it?: return@IDeviceMqttProtocolListener
                val data = it.smartData ?: return@IDeviceMqttProtocolListener
                val type = data.getString("type")
                val sceneId = data.getString("ruleId")
                if (sceneId == null || type == null) return@IDeviceMqttProtocolListener
                when (type) {
                    "enable" -> {
                        callback.onEnableScene(sceneId)
                    }
                    "disable" -> {
                        callback.onDisableScene(sceneId)
                    }
                    "add-simple" -> {
                        callback.onAddScene(sceneId)
                    }
                    "delete-simple" -> {
                        callback.onDeleteScene(sceneId)
                    }
                    "update-simple" -> {
                        callback.onUpdateScene(sceneId)
                    }
                }
            }

        }
        // mqttCallback is a mutable property, so it is re-read into a local value. Here it is
        // always non-null, and the return never happens.
        val listener = mqttCallback ?: return
        DeviceUtil.registerDeviceMqttListener(MQ_401_SmartEnableUpdate::class.java,listener)
    }

    override fun registerGroupListener(groupId: Long, listener: (groupId: Long, json: String) -> Unit) {
        DeviceUtil.registerGroupDeviceListener(groupId, listener)
    }

    override fun registerMeshDeviceListener(meshId: String, listener: (devId: String, json: String) -> Unit) {
        DeviceUtil.registerMeshDeviceListener(meshId, listener)
    }

    override fun registerSigMeshDeviceListener(meshId: String, listener: (devId: String, json: String) -> Unit) {
        DeviceUtil.registerSigMeshDeviceListener(meshId,listener)
    }

    override fun sigMeshDevicePublishDps(meshId: String, nodeId: String, pcc: String, dps: String, callback: IResultCallback?) {
        DeviceUtil.sigMeshDevicePublishDps(meshId, nodeId, pcc, dps, callback)
    }

    override fun sigMeshGroupPublishDps(meshId: String, localId: String, category: String, dps: String, callback: IResultCallback?) {
        DeviceUtil.sigMeshGroupPublishDps(meshId,localId,category,dps,callback)
    }

    override fun unRegisterDevListener(deviceId: String) {
        DeviceUtil.unRegisterDevListener(deviceId)
    }

    override fun unRegisterDeviceMqttListener() {
        // Does nothing if no listener is registered. The listener is cleared afterwards.
        val listener = mqttCallback ?: return
        DeviceUtil.unRegisterDeviceMqttListener(MQ_401_SmartEnableUpdate::class.java,listener)
        mqttCallback = null
    }

    override fun unRegisterGroupListener(groupId: Long) {
        DeviceUtil.unRegisterGroupListener(groupId)
    }

    override fun unRegisterMeshDevListener(meshId: String) {
        DeviceUtil.unRegisterMeshDevListener(meshId)
    }

    override fun unRegisterSigMeshDevListener(meshId: String) {
        DeviceUtil.unRegisterSigMeshDevListener(meshId)
    }

    /**
     * The MQTT listener is not removed here; only unRegisterDeviceMqttListener removes it and
     * clears mqttCallback.
     */
    override fun onDestroy() {
    }
}
