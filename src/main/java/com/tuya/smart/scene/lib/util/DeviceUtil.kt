/*
 * Routes scene-related device work to three plugin services: single devices, device groups, and
 * Bluetooth mesh or SIG mesh networks. It covers gateway scene binding, scene execution,
 * data-point publishing, local data-point checks and status-listener registration. Every call
 * first gets a per-id instance from a plugin, then either forwards the caller's IResultCallback
 * after logging or drops the outcome. The only state kept here is the plugins, resolved on first
 * use, and the single gateway MQTT listener. registerGwMqttListener must run before
 * unRegisterGwMqttListener.
 */
package com.tuya.smart.scene.lib.util

import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.tuya.smart.android.common.utils.L
import com.tuya.smart.android.device.enums.ModeEnum
import com.tuya.smart.interior.api.ITuyaBlueMeshPlugin
import com.tuya.smart.interior.api.ITuyaDevicePlugin
import com.tuya.smart.interior.api.ITuyaGroupPlugin
import com.tuya.smart.interior.device.IDeviceMqttProtocolListener
import com.tuya.smart.interior.device.confusebean.MQ_205_AddZigbeeSceneBean
import com.tuya.smart.scene.model.action.SceneAction
import com.tuya.smart.scene.model.device.StandardSceneInfo
import com.tuya.smart.sdk.TuyaBaseSdk
import com.tuya.smart.sdk.api.IDevListener
import com.tuya.smart.sdk.api.IGroupListener
import com.tuya.smart.sdk.api.IResultCallback
import com.tuya.smart.sdk.api.bluemesh.IMeshDevListener
import com.tuya.smart.sdk.bean.DeviceBean
import com.tuya.smart.sdk.bean.GroupBean

object DeviceUtil {
    /**
     * Each plugin is looked up through PluginManager only when a method first needs it, and the
     * same reference is reused after that.
     */
    private val devicePluginLazy = lazy { PluginManager.service(ITuyaDevicePlugin::class.java) }
    private val groupDevicePluginLazy = lazy { PluginManager.service(ITuyaGroupPlugin::class.java) }
    private val meshPluginLazy = lazy { PluginManager.service(ITuyaBlueMeshPlugin::class.java) }

    /**
     * Property delegation to the Lazy, so the plugin lookup runs on the first read of this
     * property rather than when the object is created.
     */
    private val devicePlugin by devicePluginLazy
    private val groupDevicePlugin by groupDevicePluginLazy
    private val meshPlugin by meshPluginLazy

    /**
     * Keeps the one gateway listener so that unregistering passes the exact object that was
     * registered. Because it is lateinit, reading it before registerGwMqttListener throws
     * UninitializedPropertyAccessException. A second register call replaces it, so only the latest
     * listener can be removed through this object.
     */
    private lateinit var gwMqttCallBack: IDeviceMqttProtocolListener<MQ_205_AddZigbeeSceneBean>



    /**
     * Binds the given cids to the scene's gid and sid on the gateway named by gwId. Both callbacks
     * are empty, so the caller never learns whether the binding succeeded; only the log line
     * records the request.
     */
    fun addGidSid(cids: List<String>, sidGid: StandardSceneInfo) {
        L.i("HHHHH", "cid:" + cids + ":ActionAddgid:" + sidGid.gid + "sid:" + sidGid.sid)
        devicePlugin.getDevModel(TuyaBaseSdk.getApplication(),sidGid.gwId).addZigBeeScene(cids, sidGid.gid, sidGid.sid, object : IResultCallback {
            override fun onSuccess() {

            }

            override fun onError(code: String?, error: String?) {

            }
        })
    }

    /**
     * Mirror of addGidSid that removes the gid/sid binding from the cids on the same gateway. Its
     * outcome is likewise discarded.
     */
    fun clearGidSid(cids: List<String>, sidGid: StandardSceneInfo) {
        L.i("HHHHH", "cid:" + cids + ":ActionCleargid:" + sidGid.gid + "sid:" + sidGid.sid)
        devicePlugin.getDevModel(TuyaBaseSdk.getApplication(),sidGid.gwId).removeZigBeeScene(cids, sidGid.gid, sidGid.sid, object : IResultCallback {
            override fun onSuccess() {
            }

            override fun onError(code: String?, error: String?) {
            }

        })
    }

    /**
     * Serializes the action's executorProperty to a JSON string and sends it to the device model
     * for entityId. For example, a map of "1" to true is sent as {"1":true}. Success and error are
     * ignored.
     */
    fun executeDeviceDp(action: SceneAction) {
        devicePlugin.getDevModel(TuyaBaseSdk.getApplication(),action.entityId).sendScene(JSON.toJSONString(action.executorProperty), object : IResultCallback {
            override fun onSuccess() {

            }

            override fun onError(code: String?, error: String?) {

            }
        })
    }

    /**
     * Runs a gateway-local scene by gid and sid. The inner callback logs, then forwards to the
     * caller's callback if it is non-null, so a null callback is allowed.
     */
    fun executeLocalScene(gatewayId: String, gid: String, sid: String, callback: IResultCallback?) {
        devicePlugin.getDevModel(TuyaBaseSdk.getApplication(), gatewayId)
                .localSceneExecute(gid, sid, object : IResultCallback {
                    override fun onError(code: String?, error: String?) {
                        L.d("zigbeeScene publish", "code:$code error:$error")
                        callback?.onError(code, error)
                    }

                    override fun onSuccess() {
                        L.d("zigbeeScene publish", "success")
                        callback?.onSuccess()
                    }

                })
    }

    /**
     * Same forwarding pattern as executeLocalScene, but it identifies the scene by sceneId alone.
     */
    fun executeLocalSceneNew(gatewayId: String, sceneId: String, callback: IResultCallback?) {
        devicePlugin.getDevModel(TuyaBaseSdk.getApplication(), gatewayId)
                .localSceneExecuteNew(sceneId, object : IResultCallback {
                    override fun onError(code: String?, error: String?) {
                        L.d("localSceneNew publish", "code:$code error:$error")
                        callback?.onError(code, error)
                    }

                    override fun onSuccess() {
                        L.d("localSceneNew publish", "success")
                        callback?.onSuccess()
                    }

                })
    }

    /**
     * Triggers the scene by sceneId over the gateway's MQTT path, logging and then forwarding the
     * result to an optional callback.
     */
    fun executeSceneMqtt(gatewayId: String, sceneId: String, callback: IResultCallback?) {
        devicePlugin.getDevModel(TuyaBaseSdk.getApplication(), gatewayId)
                .sceneExecuteMqtt(sceneId, object : IResultCallback {
                    override fun onError(code: String?, error: String?) {
                        L.d("mqttSceneNew publish", "code:$code error:$error")
                        callback?.onError(code, error)
                    }

                    override fun onSuccess() {
                        L.d("mqttSceneNew publish", "success")
                        callback?.onSuccess()
                    }

                })
    }

    /**
     * Reads the device from the device plugin's shared instance. The helpers below treat a null
     * result as a missing device.
     */
    fun getDevice(deviceId: String): DeviceBean? {
        return devicePlugin.tuyaSmartDeviceInstance.getDev(deviceId)

    }

    /**
     * Returns null when the device is not found, otherwise its communicationId, which may itself
     * be null.
     */
    fun getDeviceCommunication(deviceId: String): String? {
        val device = getDevice(deviceId)
        return if (device == null) null else device.communicationId
    }

    /**
     * Same null handling as getDeviceCommunication, but it reads nodeId.
     */
    fun getDeviceNodeId(deviceId: String): String? {
        val device = getDevice(deviceId)
        return if (device == null) null else device.nodeId
    }

    /**
     * Reads the group from the group plugin's cache by numeric id.
     */
    fun getGroupDevice(groupId: Long): GroupBean? {
        return groupDevicePlugin.groupCacheInstance.getGroupBean(groupId)
    }

    /**
     * Returns the cached member devices of the group. groupHasDevice treats null and empty results
     * the same way.
     */
    fun getGroupDevices(groupId: Long): List<DeviceBean>? {
        return groupDevicePlugin.groupCacheInstance.getDeviceBeanList(groupId)
    }

    /**
     * True only for group actions, where actionExecutor is "deviceGroupDpIssue", whose group
     * contains deviceId. entityId is parsed with toLong, so a non-numeric id throws
     * NumberFormatException. With a group of devices A and B, asking for B gives true and asking
     * for C gives false.
     */
    fun groupHasDevice(action: SceneAction, deviceId: String): Boolean {
        return if (action.actionExecutor == "deviceGroupDpIssue") {
            val groups = getGroupDevices(action.entityId.toLong())
            if (groups == null || groups.isEmpty()) {
                return false
            }
            groups.any { it.devId == deviceId }
        } else {
            false
        }
    }

    /**
     * Publishes the dps string to every device of the group through a group instance, logging and
     * then forwarding the result.
     */
    fun groupPublishDps(groupId: Long, dps: String, callback: IResultCallback?) {
        groupDevicePlugin.newGroupInstance(groupId)
                .publishDps(dps, object : IResultCallback {
                    override fun onError(code: String?, error: String?) {
                        L.d("commonGroupDevice publish", "code:$code error:$error")
                        callback?.onError(code, error)
                    }

                    override fun onSuccess() {
                        L.d("commonGroupDevice publish", "success")
                        callback?.onSuccess()
                    }

                })
    }

    /**
     * True as soon as any one of the device's current data points has the same key and an equal
     * value in executorProperty, so a single match is enough. For example, current {"1": true,
     * "2": 50} against {"2": 50, "3": 1} gives true through key "2". A missing device, null dps or
     * no matching pair gives false.
     */
    fun isDeviceDpOk(devId: String, executorProperty: Map<String, Any?>): Boolean {
        getDevice(devId)?.let { device ->
            device.dps?.let { dp ->
                dp.entries?.let { entry ->
                    entry.forEach { e ->
                        if (executorProperty.containsKey(e.key) && e.value == executorProperty[e.key]) {
                            return@isDeviceDpOk true
                        }
                    }
                }
            }
        }
        return false
    }

    /**
     * True if any schema entry whose key appears in executorProperty has a mode equal to
     * ModeEnum.WR's type. The values in executorProperty are not checked. For example, with schema
     * modes "1" WR and "2" RO, a property map holding only "2" gives false.
     */
    fun isModeWR(devId: String, executorProperty: Map<String, Any?>): Boolean {
        getDevice(devId)?.let { device ->
            device.schemaMap?.let { schema ->
                schema.entries?.let { entry ->
                    entry.forEach { e ->
                        if (executorProperty.containsKey(e.key) && TextUtils.equals(e.value.mode, ModeEnum.WR.getType())) {
                            return@isModeWR true
                        }
                    }
                }
            }
        }
        return false
    }

    /**
     * Sends dps to one node of a Bluetooth mesh, identified by nodeId and pcc, through a mesh
     * instance for meshId.
     */
    fun meshDevicePublishDps(meshId: String, nodeId: String, pcc: String, dps: String, callback: IResultCallback?) {
        meshPlugin.newBlueMeshDeviceInstance(meshId).publishDps(nodeId, pcc, dps, object : IResultCallback {
            override fun onSuccess() {
                L.d("meshDevice publish", "success")
                callback?.onSuccess()
            }

            override fun onError(code: String?, error: String?) {
                L.d("meshDevice publish", "code:$code error:$error")
                callback?.onError(code, error)
            }
        })
    }

    /**
     * Multicasts dps to the mesh group given by localId and category, instead of to a single node.
     */
    fun meshGroupPublishDps(meshId: String, localId: String, category: String, dps: String, callback: IResultCallback?) {
        meshPlugin.newBlueMeshDeviceInstance(meshId).multicastDps(localId, category, dps, object : IResultCallback {
            override fun onSuccess() {
                L.d("meshGroupDevice publish", "success")
                callback?.onSuccess()
            }

            override fun onError(code: String?, error: String?) {
                L.d("meshGroupDevice publish", "code:$code error:$error")
                callback?.onError(code, error)
            }
        })
    }

    /**
     * Publishes a dps string to a single device, logging each outcome before passing it to the
     * optional callback.
     */
    fun publishDps(deviceId: String, dps: String, callback: IResultCallback?) {
        devicePlugin.newDeviceInstance(deviceId)
                .publishDps(dps, object : IResultCallback {
                    override fun onError(code: String?, error: String?) {
                        L.d("commonDevice publish", "code:$code error:$error")
                        callback?.onError(code, error)
                    }

                    override fun onSuccess() {
                        L.d("commonDevice publish", "success")
                        callback?.onSuccess()
                    }

                })
    }

    /**
     * Only onDpUpdate reaches the caller's lambda, as the device id and raw dp string. Online,
     * network, removal and info events are ignored. Remove it with unRegisterDevListener using the
     * same deviceId.
     */
    fun registerDeviceListener(deviceId: String, listener: (String?, String?) -> Unit) {
        devicePlugin.newDeviceInstance(deviceId).registerDevListener(object : IDevListener {
            override fun onStatusChanged(devId: String?, online: Boolean) {

            }

            override fun onNetworkStatusChanged(devId: String?, status: Boolean) {

            }


            override fun onDpUpdate(devId: String?, dpStr: String?) {
                listener.invoke(devId, dpStr)
            }

            override fun onRemoved(devId: String?) {

            }

            override fun onDevInfoUpdate(devId: String?) {

            }

        })
    }

    /**
     * Generic pass-through used by registerGwMqttListener. The clazz argument selects which MQTT
     * protocol bean the listener receives.
     */
    fun <T : Any> registerDeviceMqttListener(clazz: Class<T>, listener: IDeviceMqttProtocolListener<T>) {
        devicePlugin.tuyaSmartDeviceInstance.registerDeviceMqttListener(clazz, listener)

    }

    /**
     * Forwards only group dp updates, as the group id and dp string. Info changes, dp-code updates
     * and removal are ignored.
     */
    fun registerGroupDeviceListener(groupId: Long, listener: (Long, String?) -> Unit) {
        groupDevicePlugin.newGroupInstance(groupId).registerGroupListener(object : IGroupListener {
            override fun onGroupInfoUpdate(groupId: Long) {

            }

            override fun onDpUpdate(groupId: Long, dpStr: String?) {
                listener.invoke(groupId, dpStr)
            }

            override fun onDpCodeUpdate(groupId: Long, dps: MutableMap<String, Any>?) {

            }

            override fun onGroupRemoved(groupId: Long) {

            }
        })
    }

    /**
     * Wraps the caller's four-argument lambda in a listener for the gateway add-zigbee-scene bean,
     * unpacking action, devId, cids and retLs from each message. It stores that listener before
     * registering it, which lets unRegisterGwMqttListener pass the same object later.
     */
    fun registerGwMqttListener(listener: (Int?, String?, List<String>?, List<Int>?) -> Unit) {
        gwMqttCallBack = IDeviceMqttProtocolListener<MQ_205_AddZigbeeSceneBean> { data ->
            listener.invoke(data.action, data.devId, data.cids, data.retLs)
        }
        gwMqttCallBack?.let { registerDeviceMqttListener(MQ_205_AddZigbeeSceneBean::class.java, it) }
    }

    /**
     * Bluetooth mesh counterpart of registerDeviceListener. The online flag and raw-data updates
     * are dropped, and only devId and dpStr are forwarded.
     */
    fun registerMeshDeviceListener(meshId: String, listener: (String?, String?) -> Unit) {
        meshPlugin.newBlueMeshDeviceInstance(meshId).registerMeshDevListener(object : IMeshDevListener {
            override fun onDevInfoUpdate(devId: String?) {

            }

            override fun onDpUpdate(devId: String?, dpStr: String?, online: Boolean) {
                listener.invoke(devId, dpStr)
            }

            override fun onRemoved(devId: String?) {

            }

            override fun onStatusChanged(onDevId: MutableList<String>?, offDevId: MutableList<String>?, meshId: String?) {

            }

            override fun onNetworkStatusChanged(devId: String?, status: Boolean) {

            }

            override fun onRawDataUpdate(rawData: ByteArray?) {

            }
        })
    }

    /**
     * Identical forwarding to registerMeshDeviceListener, but on the SIG mesh instance for meshId.
     */
    fun registerSigMeshDeviceListener(meshId: String, listener: (String?, String?) -> Unit) {
        meshPlugin.newSigMeshDeviceInstance(meshId).registerMeshDevListener(object : IMeshDevListener {
            override fun onDevInfoUpdate(devId: String?) {

            }

            override fun onDpUpdate(devId: String?, dpStr: String?, online: Boolean) {
                listener.invoke(devId, dpStr)
            }

            override fun onRemoved(devId: String?) {

            }

            override fun onStatusChanged(onDevId: MutableList<String>?, offDevId: MutableList<String>?, meshId: String?) {

            }

            override fun onNetworkStatusChanged(devId: String?, status: Boolean) {

            }

            override fun onRawDataUpdate(rawData: ByteArray?) {

            }
        })
    }

    /**
     * SIG mesh version of meshDevicePublishDps, with the same arguments and the same
     * log-then-forward handling.
     */
    fun sigMeshDevicePublishDps(meshId: String, nodeId: String, pcc: String, dps: String, callback: IResultCallback?) {
        meshPlugin.newSigMeshDeviceInstance(meshId).publishDps(nodeId, pcc, dps, object : IResultCallback {
            override fun onSuccess() {
                L.d("sigMeshDevice publish", "success")
                callback?.onSuccess()
            }

            override fun onError(code: String?, error: String?) {
                L.d("sigMeshDevice publish", "code:$code error:$error")
                callback?.onError(code, error)
            }
        })
    }

    /**
     * SIG mesh version of meshGroupPublishDps, multicasting to localId and category.
     */
    fun sigMeshGroupPublishDps(meshId: String, localId: String, category: String, dps: String, callback: IResultCallback?) {
        meshPlugin.newSigMeshDeviceInstance(meshId).multicastDps(localId, category, dps, object : IResultCallback {
            override fun onSuccess() {
                L.d("sigMeshGroupDevice publish", "success")
                callback?.onSuccess()
            }

            override fun onError(code: String?, error: String?) {
                L.d("sigMeshGroupDevice publish", "code:$code error:$error")
                callback?.onError(code, error)
            }
        })
    }

    /**
     * Unregisters through the instance obtained for deviceId. It takes no listener argument, so it
     * acts on whatever was registered for that id.
     */
    fun unRegisterDevListener(deviceId: String) {
        devicePlugin.newDeviceInstance(deviceId).unRegisterDevListener()
    }

    /**
     * Must receive the same listener object that was registered for clazz.
     */
    fun <T : Any> unRegisterDeviceMqttListener(clazz: Class<T>, listener: IDeviceMqttProtocolListener<T>) {
        devicePlugin.tuyaSmartDeviceInstance.unRegisterDeviceMqttListener(clazz, listener)
    }

    fun unRegisterGroupListener(groupId: Long) {
        groupDevicePlugin.newGroupInstance(groupId).unRegisterGroupListener()
    }

    /**
     * Passes the stored gwMqttCallBack. This throws if registerGwMqttListener has never been
     * called, and it removes only the most recently registered wrapper.
     */
    fun unRegisterGwMqttListener() {
        unRegisterDeviceMqttListener(MQ_205_AddZigbeeSceneBean::class.java, gwMqttCallBack)
    }

    /**
     * Counterpart to registerMeshDeviceListener for the same meshId.
     */
    fun unRegisterMeshDevListener(meshId: String) {
        meshPlugin.newBlueMeshDeviceInstance(meshId).unRegisterMeshDevListener()
    }

    /**
     * Counterpart to registerSigMeshDeviceListener, acting on the SIG mesh instance for meshId.
     */
    fun unRegisterSigMeshDevListener(meshId: String) {
        meshPlugin.newSigMeshDeviceInstance(meshId).unRegisterMeshDevListener()
    }
}
