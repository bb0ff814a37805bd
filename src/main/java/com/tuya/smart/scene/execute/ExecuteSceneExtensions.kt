/*
 * Runs a scene's actions by one of three paths: a gateway-run scene, direct local publishing to
 * each device or group, or a cloud request that the caller performs plus local publishes for
 * devices that are reachable only locally. `execute` is the public entry point. It first checks
 * whether anything in the scene can run, then picks the path and reports the overall status
 * through `analysisExecuteStatus`. Each publish reports its own result asynchronously through
 * `setExecuteActionInfo`, tagged with a target, status and protocol.
 * `ExecuteAnalysisUtil.gidSidList` is shared state that remembers gateway scene pairs that have
 * already succeeded.
 */
package com.tuya.smart.scene.execute

import com.tuya.smart.android.common.utils.L
import com.tuya.smart.base.utils.TYNetworkUtils
import com.tuya.smart.interior.device.bean.CommunicationEnum
import com.tuya.smart.scene.execute.ExecuteAnalysisUtil.analysisExecuteStatus
import com.tuya.smart.scene.execute.ExecuteAnalysisUtil.setExecuteActionInfo
import com.tuya.smart.scene.execute.ExecuteAnalysisUtil.setExecuteSceneType
import com.tuya.smart.scene.execute.model.ExecuteScene
import com.tuya.smart.scene.execute.model.ExecuteStatus
import com.tuya.smart.scene.execute.model.ExecuteType
import com.tuya.smart.scene.execute.model.ProtocolType
import com.tuya.smart.scene.execute.model.SDKStatus
import com.tuya.smart.scene.execute.model.TargetType
import com.tuya.smart.scene.model.action.SceneAction
import com.tuya.smart.scene.model.constant.deviceTypeActionArray
import com.tuya.smart.scene.model.constant.localExecuteArray
import com.tuya.smart.scene.model.constant.newLocalExecuteArray
import com.tuya.smart.scene.model.constant.notExecuteArray
import com.tuya.smart.scene.model.device.StandardSceneInfo
import com.tuya.smart.sdk.api.IResultCallback
import com.tuya.smart.sdk.bean.DeviceBean
import com.tuya.smart.sdk.bean.GroupBean
import kotlinx.coroutines.delay
import org.json.JSONObject

/**
 * Decides whether the whole action list can be published locally instead of through the cloud; an
 * empty list counts as local.
 */
private fun isCanDoOnLocal(actions: List<SceneAction>): Boolean {
    if (actions.isEmpty()) return true

    // A single executor outside `localExecuteArray` forces the cloud path, whatever the device
    // states are.
    for (action in actions) {
        if (!localExecuteArray.contains(action.actionExecutor)) return false
    }

    // With 3 actions where only 1 device is locally online, this returns true only when the phone
    // has no network; with network available the cloud path is used.
    return if (actions.all { isDeviceLocalOnline(it) })
        true
    else actions.any { isDeviceLocalOnline(it) } && !TYNetworkUtils.isAvailable()

}

/**
 * Triggers gateway-stored Zigbee scenes one action at a time, using the gid, sid and gwId held in
 * each action's `extraProperty`.
 */
private suspend fun executeZigbee(actions: List<SceneAction>) {
    for (action in actions) {
        val info = action.extraProperty
        if (info != null) {
            val gid = info["gid"] as String? ?: ""
            val sid = info["sid"] as String? ?: ""
            val gwId = info["gwId"] as String? ?: ""

            // An action missing any of the three ids is skipped through `continue`, which also
            // skips the 300 ms delay; an action with no `extraProperty` still waits the delay.
            if (sid.isEmpty() || gid.isEmpty() || gwId.isEmpty()) {
                continue
            }

            // A (gid, sid) pair that is already recorded is not sent again. The pair is only added
            // when the success callback runs, so a repeat that comes before the callback is sent a
            // second time.
            if (!ExecuteAnalysisUtil.gidSidList.contains(gid to sid)) {
                DeviceUtil.sceneService.executeService()
                    .executeLocalScene(gwId, gid, sid, object : IResultCallback {
                        override fun onError(code: String?, error: String?) {
                            setExecuteActionInfo(
                                action.id,
                                TargetType.TARGET_GATEWAY.value,
                                SDKStatus.STATUS_FAILURE.value,
                                ProtocolType.PROTOCOL_ZIGBEE.value
                            )
                        }

                        override fun onSuccess() {
                            setExecuteActionInfo(
                                action.id,
                                TargetType.TARGET_GATEWAY.value,
                                SDKStatus.STATUS_SUCCESS.value,
                                ProtocolType.PROTOCOL_ZIGBEE.value
                            )
                            // Only successful executions are remembered, so a failed pair is
                            // retried the next time it appears.
                            ExecuteAnalysisUtil.gidSidList.add(Pair(gid, sid))
                        }
                    })
            } else {
                // A repeated pair is reported as a Zigbee gateway success without any request
                // being sent.
                setExecuteActionInfo(
                    action.id,
                    TargetType.TARGET_GATEWAY.value,
                    SDKStatus.STATUS_SUCCESS.value,
                    ProtocolType.PROTOCOL_ZIGBEE.value
                )
            }
        }
        // 逐条下发，每条间隔 300ms
        delay(300)
    }
}

/**
 * Cloud path: the caller-supplied function is expected to trigger the scene remotely, and local
 * publishes are then added for devices the cloud cannot reach.
 */
private fun ExecuteScene.executeSceneOnCloudWidthSupplement(function: (sceneID: String, actions: List<SceneAction>) -> Unit): ExecuteStatus {
    setExecuteSceneType(ExecuteType.EXECUTE_CLOUD.value)

    // The cloud request is handed off before any supplementary local publish starts.
    function(this.sceneId, this.actions)

    for (action in this.actions) {
        supplementDeviceExecuteForCloud(action)
    }

    // Returns as soon as the commands are handed off; it does not wait for any callback result.
    return ExecuteStatus.EXECUTE_PUSH_COMPLETE
}


/**
 * Adds a local publish for one action when its target looks reachable locally but not through the
 * cloud. Otherwise it does nothing, because the cloud request covers that action.
 */
private fun supplementDeviceExecuteForCloud(action: SceneAction) {
    if (action.actionExecutor == "deviceGroupDpIssue") {
        // Group actions use `entityId` as a numeric group id; `toLong()` throws
        // `NumberFormatException` if it is not numeric.
        val group = DeviceUtil.getGroupDevices(action.entityId.toLong())
        var canExecuteLocal = false
        // The group is sent locally if even one member is a mesh, SIG mesh, single BLE or beacon
        // device that is not cloud-online.
        group?.forEach {
            if ((it.isSigMesh || it.isBlueMesh || it.isSingleBle || it.isBeacon)
                && !it.isCloudOnline
            ) {
                canExecuteLocal = true
            }
        }
        if (canExecuteLocal) executeDeviceGroupOnLocal(action)
        return
    }

    // An action whose device cannot be found is silently skipped, and no result is recorded for
    // it.
    val device = DeviceUtil.getDevice(action.entityId) ?: return
    val executorProperty = action.executorProperty
    // The executor properties become the JSON text of data points that every publish helper sends;
    // with no properties, `dps` stays null and the helpers send nothing.
    val dps = if (executorProperty == null) {
        null
    } else {
        JSONObject(executorProperty).toString()
    }

    // Mesh devices need both a local connection and no cloud connection before they get a
    // supplementary publish.
    if (device.isSigMesh && device.isLocalOnline && !device.isCloudOnline) {
        executeSigMeshDevice(actionId = action.id, device = device, dps = dps)
        return
    }

    if (device.isBlueMesh && device.isLocalOnline && !device.isCloudOnline) {
        executeMeshDevice(actionId = action.id, device = device, dps = dps)
        return
    }

    // Single BLE and beacon devices are only checked for being cloud-offline; their local online
    // state is not checked here.
    if ((device.isSingleBle || device.isBeacon) && !device.isCloudOnline) {
        executeCommonDevice(actionId = action.id, device = device, dps = dps)
        return
    }

    // All other device kinds are decided by the state of the gateway they communicate through.
    supplementCommonDeviceExecuteForCloud(action.id, device, dps)
}

/**
 * Publishes directly to a device behind a gateway when that gateway is reachable only on the local
 * network.
 */
private fun supplementCommonDeviceExecuteForCloud(
    actionId: String,
    device: DeviceBean,
    dps: String?,
) {
    // The gateway is found by looking up the device's `communicationId`; a null id or an unknown
    // device gives no gateway.
    val gwDevice = device.communicationId?.let { DeviceUtil.getDevice(it) }
    if (gwDevice?.isLocalOnline == true && !gwDevice.isCloudOnline) {
        executeCommonDevice(actionId = actionId, device = device, dps = dps)
        return
    }

    // Without a known gateway, the device's own connection flags decide instead.
    if (gwDevice == null && device.isLocalOnline && !device.isCloudOnline) {
        executeCommonDevice(actionId = actionId, device = device, dps = dps)
        return
    }
}

/**
 * Entry point: checks that something in the scene can run, executes it by the chosen path, and
 * reports and returns the status. `function` is only called on the cloud path.
 */
suspend fun ExecuteScene.execute(function: (sceneID: String, actions: List<SceneAction>) -> Unit): ExecuteStatus {
    // Stays EXECUTE_ALL_REMOVE when the list is empty or when every action is skipped by the
    // filter below.
    var canExecute = ExecuteStatus.EXECUTE_ALL_REMOVE
    run {
        if (actions.isEmpty()) return@run
        actions.forEach { action ->
            val device = action.entityId?.let {
                DeviceUtil.getDevice(it).also {
                    L.d("ExecuteScene.execute", "device is null? ${it == null}")
                }
            }
            val notExecute = notExecuteArray.contains(action.actionExecutor).also {
                L.d("ExecuteScene.execute", "notExecute? $it")
            }

            val isDeviceAction = deviceTypeActionArray.contains(action.actionExecutor).also {
                L.d("ExecuteScene.execute", "isDeviceAction? $it")
            }
            val isDevDelMark = action.isDevDelMark().also {
                L.d("ExecuteScene.execute", "isDevDelMark? $it")
            }

            // Skips actions that are never executed, and device actions whose device is marked
            // deleted or cannot be found. The first action that survives this filter settles
            // `canExecute` and ends the `run` block.
            if (notExecute || (isDeviceAction && (isDevDelMark || device == null))) return@forEach
            if (actions.isEmpty()) {
                canExecute = ExecuteStatus.EXECUTE_ALL_OFFLINE
                return@run
            }

            // Rescans the whole list, including skipped actions. For example, [device action with
            // an offline device, scene-control action] gives EXECUTE_CAN_DO because of the second
            // action.
            actions.forEach { action ->
                val device = action.entityId?.let { DeviceUtil.getDevice(it) }
                if (deviceTypeActionArray.contains(action.actionExecutor)) {
                    // A device action whose device lookup returns null also counts as executable
                    // here.
                    if (device == null || device.isOnline) {
                        canExecute = ExecuteStatus.EXECUTE_CAN_DO
                        return@run
                    }
                } else {
                    canExecute = ExecuteStatus.EXECUTE_CAN_DO
                    return@run
                }
            }
            // Reached only when every action is a device action whose device exists but is
            // offline.
            canExecute = ExecuteStatus.EXECUTE_ALL_OFFLINE
            return@run
        }
    }.apply {
        // `run` yields Unit, so `apply` is used only to report the status and return early for any
        // result other than EXECUTE_CAN_DO.
        if (canExecute != ExecuteStatus.EXECUTE_CAN_DO) {
            analysisExecuteStatus(this@execute.sceneId, canExecute)
            return canExecute
        }
    }

    // The order of checks matters. The gateway-run scene flag wins over the local check, and the
    // cloud path is the fallback.
    val executeStatus = if (newLocalScene == true) {
        executeNewLocalScene(this@execute)
    } else if (isCanDoOnLocal(actions)) {
        executeSceneOnLocal(actions)
    } else {
        executeSceneOnCloudWidthSupplement(function)
    }
    analysisExecuteStatus(this@execute.sceneId, executeStatus)
    return executeStatus
}

/**
 * Local path: uses gateway Zigbee scenes when every action qualifies; otherwise it publishes each
 * action to its device or group.
 */
private suspend fun executeSceneOnLocal(actions: List<SceneAction>): ExecuteStatus {
    setExecuteSceneType(ExecuteType.EXECUTE_LOCAL.value)

    // Qualifying is all-or-nothing: a single non-Zigbee action sends the whole list through
    // per-device publishing.
    if (filterZigbee(actions)) {
        executeZigbee(actions)
    } else {
        for (action in actions) {
            if (action.actionExecutor == "deviceGroupDpIssue") {
                executeDeviceGroupOnLocal(action)
                continue
            }
            executeDeviceOnLocal(action)
        }
    }
    return ExecuteStatus.EXECUTE_PUSH_COMPLETE
}


/**
 * Runs a scene that is stored on a gateway. The gateway and its reachability come from the first
 * action that is locally executable and whose device exists.
 */
private fun executeNewLocalScene(executeScene: ExecuteScene): ExecuteStatus {
    setExecuteSceneType(ExecuteType.EXECUTE_LOCAL.value)
    var canExecuteLocal = false
    var canExecuteMqtt = false
    var gatewayId: String? = null

    // 以第一个可本地执行且设备存在的动作确定网关
    executeScene.actions.any { action ->
        val isLocalOk = newLocalExecuteArray.contains(action.actionExecutor)
        // Actions whose executor is outside `newLocalExecuteArray`, or whose device is unknown,
        // are passed over while the search goes on.
        if (isLocalOk) {
            val device = DeviceUtil.getDevice(action.entityId)
            if (device != null) {
                gatewayId = device.communicationId
                canExecuteLocal = device.isLocalOnline
                canExecuteMqtt = device.isCloudOnline

                // When the device talks through another device, that gateway's LAN and MQTT
                // channel states replace the device's own flags. If the gateway lookup fails, the
                // device's own flags stay in place.
                if (gatewayId != device.devId) {
                    val gwDev = gatewayId?.let { DeviceUtil.getDevice(it) }
                    if (gwDev != null) {
                        canExecuteLocal = gwDev.getCommunicationOnline(CommunicationEnum.LAN)
                        canExecuteMqtt = gwDev.getCommunicationOnline(CommunicationEnum.MQTT)
                    }
                } else {
                    gatewayId = device.communicationId
                }
                // Stops at the first match, so later actions never change the chosen gateway.
                return@any true
            }
        }
        false
    }

    val gwId = gatewayId
    // If no action yields a gateway id, nothing is sent, yet EXECUTE_PUSH_COMPLETE is still
    // returned.
    if (gwId != null) {
        // The LAN is preferred over MQTT. When neither channel is up, each action falls back to
        // the supplementary per-device publish.
        if (canExecuteLocal) {
            executeNewLocalSceneForLocalOnline(gwId, executeScene.sceneId, executeScene.actions)
        } else if (canExecuteMqtt) {
            executeNewLocalSceneForMqtt(gwId, executeScene.sceneId, executeScene.actions)
        } else {
            for (action in executeScene.actions) {
                supplementDeviceExecuteForCloud(action)
            }
        }
    }

    return ExecuteStatus.EXECUTE_PUSH_COMPLETE
}

/**
 * Asks the gateway over the LAN to run the whole stored scene in one request.
 */
private fun executeNewLocalSceneForLocalOnline(
    gatewayId: String,
    sceneId: String,
    actions: List<SceneAction>
) {
    DeviceUtil.sceneService.executeService()
        .executeLocalSceneNew(gatewayId, sceneId, object : IResultCallback {
            override fun onError(code: String?, error: String?) {
                // A single result covers the whole scene, so every action is recorded with that
                // same status under the TCP protocol.
                actions.forEach {
                    setExecuteActionInfo(
                        it.id,
                        TargetType.TARGET_GATEWAY.value,
                        SDKStatus.STATUS_FAILURE.value,
                        ProtocolType.PROTOCOL_TCP.value
                    )
                }
            }

            override fun onSuccess() {
                actions.forEach {
                    setExecuteActionInfo(
                        it.id,
                        TargetType.TARGET_GATEWAY.value,
                        SDKStatus.STATUS_SUCCESS.value,
                        ProtocolType.PROTOCOL_TCP.value
                    )
                }
            }
        })
}

/**
 * Same single-request scene trigger as the LAN variant, but sent over MQTT and recorded under the
 * MQTT protocol.
 */
private fun executeNewLocalSceneForMqtt(
    gatewayId: String,
    sceneId: String,
    actions: List<SceneAction>
) {
    DeviceUtil.sceneService.executeService()
        .executeSceneMqtt(gatewayId, sceneId, object : IResultCallback {
            override fun onError(code: String?, error: String?) {
                actions.forEach {
                    setExecuteActionInfo(
                        it.id,
                        TargetType.TARGET_GATEWAY.value,
                        SDKStatus.STATUS_FAILURE.value,
                        ProtocolType.PROTOCOL_MQTT.value
                    )
                }
            }

            override fun onSuccess() {
                actions.forEach {
                    setExecuteActionInfo(
                        it.id,
                        TargetType.TARGET_GATEWAY.value,
                        SDKStatus.STATUS_SUCCESS.value,
                        ProtocolType.PROTOCOL_MQTT.value
                    )
                }
            }
        })
}

/**
 * True only when every action's device exists, is a Zigbee sub-device, and carries complete
 * gateway scene ids; an empty list also returns true.
 */
private fun filterZigbee(actions: List<SceneAction>): Boolean {
    if (actions.isEmpty()) return true
    for (action in actions) {
        // An action with an unknown device disqualifies the whole list.
        val device = DeviceUtil.getDevice(action.entityId) ?: return false
        if (device.isZigBeeSubDev && isLocalAction(action)) {
            continue
        } else {
            return false
        }
    }
    return true
}

/**
 * Tells whether an action carries a non-empty sid, gid and gwId in `extraProperty`, meaning it can
 * be run as a gateway scene.
 */
fun isLocalAction(action: SceneAction): Boolean {
    return action.extraProperty?.let {
        // A missing key becomes an empty string. A value that is present but not a String makes
        // the `as String?` cast throw `ClassCastException`.
        val sid = it["sid"] as String? ?: ""
        val gid = it["gid"] as String? ?: ""
        val gwId = it["gwId"] as String? ?: ""

        StandardSceneInfo(sid, gid, gwId)
    }?.run { gwId.isNotEmpty() && gid.isNotEmpty() && sid.isNotEmpty() } ?: false
}

/**
 * Publishes one device action locally, choosing the channel by device kind; an unknown device is
 * skipped.
 */
private fun executeDeviceOnLocal(action: SceneAction) {
    L.i("ExecuteScene", "actionExecutor: ${action.actionExecutor}")
    val device = DeviceUtil.getDevice(action.entityId) ?: return
    val executorProperty = action.executorProperty
    val dps = if (executorProperty == null) {
        null
    } else {
        JSONObject(executorProperty).toString()
    }
    // For infrared actions, the data points are published to the device named by the action
    // device's `communicationId`, not to the action device itself.
    if (action.actionExecutor == "irIssueVii") {
        val communicationId = device.communicationId
        val subDevice = DeviceUtil.getDevice(communicationId)
        if (subDevice != null) {
            executeCommonDevice(action.id, subDevice, dps)
        }
        L.i("ExecuteScene", "type: irv")
        return
    }

    // SIG mesh is checked before Blue mesh; every other kind goes through the common publish.
    if (device.isSigMesh) {
        executeSigMeshDevice(actionId = action.id, device = device, dps = dps)
        return
    }

    if (device.isBlueMesh) {
        executeMeshDevice(actionId = action.id, device = device, dps = dps)
        return
    }

    executeCommonDevice(actionId = action.id, device = device, dps = dps)
}

/**
 * Publishes a group action locally, choosing the channel by mesh id and group type; an unknown
 * group is ignored.
 */
private fun executeDeviceGroupOnLocal(action: SceneAction) {
    val groupBean = DeviceUtil.getGroupDevice(action.entityId.toLong())
    val executorProperty = action.executorProperty
    val dps = if (executorProperty == null) {
        null
    } else {
        JSONObject(executorProperty).toString()
    }
    if (groupBean != null) {
        // A group with no mesh id always uses the common group publish, whatever its type.
        if (groupBean.meshId.isNullOrBlank()) {
            executeCommonGroupDevice(actionId = action.id, bean = groupBean, dps = dps)
            return
        }

        // 1：mesh 群组；3：sig mesh 群组
        when (groupBean.groupType) {
            1 -> {
                executeMeshGroupDevice(actionId = action.id, bean = groupBean, dps = dps)
            }

            3 -> {
                executeSigMeshGroupDevice(actionId = action.id, bean = groupBean, dps = dps)
            }

            else -> {
                executeCommonGroupDevice(actionId = action.id, bean = groupBean, dps = dps)
            }
        }
    }
}

/**
 * The two device executors check the device's local state. Every other executor treats `entityId`
 * as a numeric group id and checks the group instead.
 */
private fun isDeviceLocalOnline(action: SceneAction): Boolean =
    when (action.actionExecutor) {
        "irIssueVii", "dpIssue" -> {
            DeviceUtil.getDevice(action.entityId)?.let {
                DeviceUtil.isDeviceLocalOnline(it)
            } ?: false
        }

        else -> {
            DeviceUtil.isGroupDeviceLocalOnline(action.entityId.toLong())
        }
    }

/**
 * Publishes data points straight to one device and records the result with the device's target and
 * protocol.
 */
private fun executeCommonDevice(actionId: String, device: DeviceBean, dps: String?) {
    // With no data points, nothing is sent and no action result is recorded.
    if (dps == null) return

    // 默认发布通道：TARGET_DEVICE; 红外发布通道：TARGET_INFRARE
    val target = if (device.isInfraredSubDev) {
        TargetType.TARGET_INFRARE.value
    } else {
        TargetType.TARGET_DEVICE.value
    }

    // 默认发布协议：PROTOCOL_UNKNOW; 蓝牙beacon：PROTOCOL_BEACON
    val protocolType = when {
        // The beacon check comes first, so a device flagged as both beacon and single BLE is
        // reported as a beacon.
        device.isBeacon -> {
            ProtocolType.PROTOCOL_BEACON.value
        }

        device.isSingleBle -> {
            ProtocolType.PROTOCOL_BLE.value
        }

        else -> {
            ProtocolType.PROTOCOL_UNKNOW.value
        }
    }
    // A missing `devId` is sent as an empty string instead of skipping the publish.
    DeviceUtil.sceneService.executeService()
        .publishDps(device.devId ?: "", dps, object : IResultCallback {
            override fun onError(code: String?, error: String?) {
                setExecuteActionInfo(actionId, target, SDKStatus.STATUS_FAILURE.value, protocolType)
            }

            override fun onSuccess() {
                setExecuteActionInfo(actionId, target, SDKStatus.STATUS_SUCCESS.value, protocolType)
            }
        })
}

/**
 * Common group publish; its result is always recorded under the Zigbee protocol, whatever the
 * group's real type.
 */
private fun executeCommonGroupDevice(actionId: String, bean: GroupBean, dps: String?) {
    if (dps == null) return
    DeviceUtil.sceneService.executeService()
        .groupPublishDps(bean.id, dps, object : IResultCallback {
            override fun onError(code: String?, error: String?) {
                setExecuteActionInfo(
                    actionId,
                    TargetType.TARGET_GROUP.value,
                    SDKStatus.STATUS_FAILURE.value,
                    ProtocolType.PROTOCOL_ZIGBEE.value
                )
            }

            override fun onSuccess() {
                setExecuteActionInfo(
                    actionId,
                    TargetType.TARGET_GROUP.value,
                    SDKStatus.STATUS_SUCCESS.value,
                    ProtocolType.PROTOCOL_ZIGBEE.value
                )
            }
        })
}

/**
 * Addresses a Blue mesh device by mesh id, node id and category, with each missing value sent as
 * an empty string.
 */
private fun executeMeshDevice(actionId: String, device: DeviceBean, dps: String?) {
    if (dps == null) return
    DeviceUtil.sceneService.executeService()
        .meshDevicePublishDps(
            device.meshId ?: "",
            device.nodeId ?: "",
            device.category ?: "",
            dps,
            object : IResultCallback {
                override fun onError(code: String?, error: String?) {
                    setExecuteActionInfo(
                        actionId,
                        TargetType.TARGET_DEVICE.value,
                        SDKStatus.STATUS_FAILURE.value,
                        ProtocolType.PROTOCOL_MESH.value
                    )
                }

                override fun onSuccess() {
                    setExecuteActionInfo(
                        actionId,
                        TargetType.TARGET_DEVICE.value,
                        SDKStatus.STATUS_SUCCESS.value,
                        ProtocolType.PROTOCOL_MESH.value
                    )
                }
            })
}

/**
 * Mesh groups are addressed by their `localId` in the position that a device publish fills with
 * its node id.
 */
private fun executeMeshGroupDevice(actionId: String, bean: GroupBean, dps: String?) {
    if (dps == null) return
    DeviceUtil.sceneService.executeService()
        .meshGroupPublishDps(
            bean.meshId ?: "",
            bean.localId ?: "",
            bean.category ?: "",
            dps,
            object : IResultCallback {
                override fun onError(code: String?, error: String?) {
                    setExecuteActionInfo(
                        actionId,
                        TargetType.TARGET_GROUP.value,
                        SDKStatus.STATUS_FAILURE.value,
                        ProtocolType.PROTOCOL_MESH.value
                    )
                }

                override fun onSuccess() {
                    setExecuteActionInfo(
                        actionId,
                        TargetType.TARGET_GROUP.value,
                        SDKStatus.STATUS_SUCCESS.value,
                        ProtocolType.PROTOCOL_MESH.value
                    )
                }
            })
}

/**
 * SIG mesh counterpart of the Blue mesh device publish, with the same addressing and recorded
 * under the SIG mesh protocol.
 */
private fun executeSigMeshDevice(actionId: String, device: DeviceBean, dps: String?) {
    if (dps == null) return
    DeviceUtil.sceneService.executeService()
        .sigMeshDevicePublishDps(
            device.meshId ?: "",
            device.nodeId ?: "",
            device.category ?: "",
            dps,
            object : IResultCallback {
                override fun onError(code: String?, error: String?) {
                    setExecuteActionInfo(
                        actionId,
                        TargetType.TARGET_DEVICE.value,
                        SDKStatus.STATUS_FAILURE.value,
                        ProtocolType.PROTOCOL_SIG_MESH.value
                    )
                }

                override fun onSuccess() {
                    setExecuteActionInfo(
                        actionId,
                        TargetType.TARGET_DEVICE.value,
                        SDKStatus.STATUS_SUCCESS.value,
                        ProtocolType.PROTOCOL_SIG_MESH.value
                    )
                }
            })
}

/**
 * SIG mesh group publish, addressed by mesh id, local id and category, with results recorded under
 * the group target.
 */
private fun executeSigMeshGroupDevice(actionId: String, bean: GroupBean, dps: String?) {
    if (dps == null) return
    DeviceUtil.sceneService.executeService()
        .sigMeshGroupPublishDps(
            bean.meshId ?: "",
            bean.localId ?: "",
            bean.category ?: "",
            dps,
            object : IResultCallback {
                override fun onError(code: String?, error: String?) {
                    setExecuteActionInfo(
                        actionId,
                        TargetType.TARGET_GROUP.value,
                        SDKStatus.STATUS_FAILURE.value,
                        ProtocolType.PROTOCOL_SIG_MESH.value
                    )
                }

                override fun onSuccess() {
                    setExecuteActionInfo(
                        actionId,
                        TargetType.TARGET_GROUP.value,
                        SDKStatus.STATUS_SUCCESS.value,
                        ProtocolType.PROTOCOL_SIG_MESH.value
                    )
                }
            })
}
