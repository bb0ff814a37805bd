/*
 * Builds analytics maps for a scene's overall result, for each action's result and for whether the
 * scene could run, and sends them through an optional StatService. State is shared across calls.
 * setExecuteSceneType must run before analysisExecuteResult reports anything, and
 * setExecuteActionInfo must record an action before analysisActionExecuteResult reports it.
 * clearDataCache resets the type, gidSidList and the action info. Network and Bluetooth state are
 * read when each event is built, not when execution starts.
 */
package com.tuya.smart.scene.execute

import android.bluetooth.BluetoothAdapter
import com.tuya.smart.base.utils.TYNetworkUtils
import com.tuya.smart.scene.execute.model.ActionExecuteStatus
import com.tuya.smart.scene.execute.model.ExecuteActionInfoBean
import com.tuya.smart.scene.execute.model.ExecuteStatus
import com.tuya.smart.scene.execute.model.TargetType
import com.tuya.smart.scene.model.action.SceneAction
import com.tuya.smart.scene.model.constant.deviceTypeActionArray
import com.tuya.smart.scene.model.constant.sceneTypeArray
import com.tuya.smart.statapi.StatService

internal object ExecuteAnalysisUtil {

    private const val ANALYSIS_EXECUTE_RESULT = "ty_or0qc4wfs517y8n8d1du2yn56k79lafj"
    private const val ANALYSIS_ACTION_EXECUTE_RESULT = "ty_in4sf3ep1warq1vxrl8wzrtbgdwmpx75" //action上报
    private const val ANALYSIS_EXECUTE_STATUS = "ty_4smya38jh8q3wqu0rob94o43i1rror3z"
    var gidSidList = mutableListOf<Pair<String, String>>()

    /**
     * This is null when the service loader or its analysisService is null, and in that case every
     * report below is dropped without error.
     */
    private val analysisService: StatService? by lazy {
        SceneServiceInitializer.getServiceLoader()?.analysisService()
    }
    private var executeSceneType: String? = null
    /**
     * Entries are keyed by action id and kept until clearDataCache, so values from earlier calls
     * remain.
     */
    private val executeActionInfoMap = mutableMapOf<String, ExecuteActionInfoBean>()

    fun setExecuteSceneType(executeType: String) {
        executeSceneType = executeType
    }

    fun analysisExecuteResult(sceneId: String, isSuccess: Boolean, isNewLocalScene: Boolean) {
        // Nothing is reported while no type has been set, for example right after clearDataCache.
        val type = executeSceneType ?: return
        val map = mutableMapOf<String, Any>()
        map["scene_id"] = sceneId
        map["executeType"] = type
        map["result"] = if (isSuccess) 1 else 0
        map["isNewLocalScene"] = if (isNewLocalScene) 1 else 0
        map["network_enable"] = if (TYNetworkUtils.isConnected()) 1 else 0
        // getDefaultAdapter returns null on a device without Bluetooth, which is reported as 0.
        map["ble_enable"] = if (BluetoothAdapter.getDefaultAdapter()?.isEnabled == true) 1 else 0
        analysisService?.eventObjectMap(
            ANALYSIS_EXECUTE_RESULT,
            map
        )
    }

    fun setExecuteActionInfo(actionId: String, target: String, status: Int, protocol: String) {
        // The bean is created only on the first call for an id. A second call for the same id
        // keeps that bean and overwrites target, status and protocol with the newest values.
        executeActionInfoMap[actionId] ?: run {
            executeActionInfoMap[actionId] = ExecuteActionInfoBean()
        }
        executeActionInfoMap[actionId]?.apply {
            this.target = target
            this.status = status
            this.protocol = protocol
        }
    }

    fun analysisActionExecuteResult(
        sceneId: String,
        action: SceneAction,
        isLocalScene: Boolean,
        result: ActionExecuteStatus
    ) {
        val actionId = action.id
        // An action that was never registered through setExecuteActionInfo produces no event.
        val executeActionInfoBean = executeActionInfoMap[actionId] ?: return
        val map = mutableMapOf<String, Any>()
        map["action_id"] = actionId
        map["scene_id"] = sceneId
        map["isNewLocalScene"] = if (isLocalScene) 1 else 0
        map["network_enable"] = if (TYNetworkUtils.isConnected()) 1 else 0
        map["ble_enable"] = if (BluetoothAdapter.getDefaultAdapter()?.isEnabled == true) 1 else 0
        // The target decides which id field is added. Each id falls back to "" when the executor
        // does not match the target's expected kind or entityId is null. A target that matches
        // none of the branches adds only "target".
        executeActionInfoBean.target?.let {
            map["target"] = it
            if (it == TargetType.TARGET_GATEWAY.value) {
                // The id stays "" unless the executor is "dpIssue" and the looked-up device has a
                // communicationId.
                var gatewayId = ""
                if (action.actionExecutor == "dpIssue") {
                    DeviceUtil.getDevice(action.entityId)?.communicationId?.let { communicationId ->
                        gatewayId = communicationId
                    }
                }
                map["gateway_id"] = gatewayId
            } else if (it == TargetType.TARGET_GROUP.value) {
                map["device_group_id"] = if (action.actionExecutor == "deviceGroupDpIssue")
                    action.entityId ?: "" else ""
            } else if (it == TargetType.TARGET_INFRARE.value || it == TargetType.TARGET_DEVICE.value) {
                map["device_id"] = if (deviceTypeActionArray.contains(action.actionExecutor))
                    action.entityId ?: "" else ""
            } else if (it == TargetType.TARGET_CLOUD_SCENE.value) {
                map["sub_scene_id"] = if (sceneTypeArray.contains(action.actionExecutor))
                    action.entityId ?: "" else ""
            }
        }
        executeActionInfoBean.protocol?.let {
            map["protocol"] = it
        }
        executeActionInfoBean.status?.let {
            map["status"] = it
        }
        // Every status other than success is reported as 0.
        map["result"] = if (result == ActionExecuteStatus.EXECUTE_ACTION_RESULT_SUCCESS) 1 else 0
        analysisService?.eventObjectMap(ANALYSIS_ACTION_EXECUTE_RESULT, map)
    }

    fun analysisExecuteStatus(
        sceneId: String,
        executeStatus: ExecuteStatus
    ) {
        val map = mutableMapOf<String, Any>()
        map["scene_id"] = sceneId
        // error_code is sent only when executable is 0: 5 for the all-offline status and 6 for the
        // all-removed status.
        when (executeStatus) {
            ExecuteStatus.EXECUTE_ALL_OFFLINE -> {
                map["executable"] = 0
                map["error_code"] = 5
            }
            ExecuteStatus.EXECUTE_ALL_REMOVE -> {
                map["executable"] = 0
                map["error_code"] = 6
            }
            else -> {
                map["executable"] = 1
            }
        }
        analysisService?.eventObjectMap(ANALYSIS_EXECUTE_STATUS, map)
    }

    fun clearDataCache() {
        // Without this reset, a later scene's reports would reuse this run's type and action info.
        executeSceneType = null
        gidSidList.clear()
        executeActionInfoMap.clear()
    }

}
