/*
 * Turns a scene's actions into a stream of status snapshots for the UI while the scene runs.
 * monitorResult walks the actions in order and emits a list in which every action starts as
 * loading. For each device or group action it suspends in one of the three monitor functions. Each
 * of these registers a listener with the scene execute service and resumes on the first callback,
 * unless an 8-second timeout cuts it off first. Delay actions mark every later action as delayed
 * and suspend for the configured time. The release functions unregister those listeners; the
 * monitors call them on cancellation, and SceneAction.releaseMonitor lets callers do the same per
 * action.
 */
package com.tuya.smart.scene.execute

import com.tuya.smart.scene.execute.model.ActionExecuteResult
import com.tuya.smart.scene.execute.model.ActionExecuteStatus
import com.tuya.smart.scene.execute.model.ExecuteScene
import com.tuya.smart.scene.model.action.SceneAction
import com.tuya.smart.scene.model.constant.deviceTypeActionArray
import com.tuya.smart.sdk.bean.DeviceBean
import com.tuya.smart.sdk.bean.GroupBean
import kotlin.coroutines.resume
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

// 单个动作等待执行结果的超时时间(毫秒)
private const val TIME_OUT = 8 * 1000

/**
 * Suspends until the device listener reports. A callback with data for this devId gives success,
 * and any other callback gives time-out status at once. Virtual devices succeed, and offline
 * devices report offline, without registering anything.
 */
private suspend fun monitorDeviceChange(bean: DeviceBean) =
    suspendCancellableCoroutine<ActionExecuteStatus> { cancellableContinuation ->
        val callback = { devId: String?, dps: String? ->
            if (cancellableContinuation.isActive) {
                // The isActive check lets only the first callback after registration resume, since
                // a continuation may resume only once; later callbacks are dropped.
                if (null != dps && devId == bean.devId) {
                    // The lambda passed to resume runs only if the coroutine is cancelled before
                    // the resumed value is delivered.
                    cancellableContinuation.resume(ActionExecuteStatus.EXECUTE_ACTION_RESULT_SUCCESS) {
                        cancellableContinuation.cancel()
                    }
                } else {
                    cancellableContinuation.resume(ActionExecuteStatus.EXECUTE_ACTION_RESULT_TIME_OUT) {
                        cancellableContinuation.cancel()
                    }
                }
            }
        }
        // Returning early means a virtual device never registers a listener, whatever its online
        // flag says.
        if (bean.isVirtual) {
            cancellableContinuation.resume(ActionExecuteStatus.EXECUTE_ACTION_RESULT_SUCCESS)
            return@suspendCancellableCoroutine
        }
        if (!bean.isOnline) {
            cancellableContinuation.resume(ActionExecuteStatus.EXECUTE_ACTION_RESULT_OFFLINE)
        } else {
            // withTimeoutOrNull cancels this coroutine after TIME_OUT, and this hook then
            // unregisters the listener; an empty id is passed if devId is null.
            cancellableContinuation.invokeOnCancellation {
                releaseDeviceMonitor(bean.devId ?: "")
            }
            DeviceUtil.getSceneService().executeService()
                .registerDeviceListener(bean.devId, callback)
        }
    }

/**
 * Group variant: a deviceNum of zero counts as success at once. Otherwise a group listener
 * keyed by the numeric group id decides.
 */
private suspend fun monitorGroupChange(bean: GroupBean) =
    suspendCancellableCoroutine<ActionExecuteStatus> { cancellableContinuation ->
        val callback = { devId: Long, dps: String? ->
            if (cancellableContinuation.isActive) {
                // Callbacks are matched on the numeric group id, not on a device id.
                if (dps != null && devId == bean.id) {
                    cancellableContinuation.resume(ActionExecuteStatus.EXECUTE_ACTION_RESULT_SUCCESS) {
                        cancellableContinuation.cancel()
                    }
                } else {
                    cancellableContinuation.resume(ActionExecuteStatus.EXECUTE_ACTION_RESULT_TIME_OUT) {
                        cancellableContinuation.cancel()
                    }
                }
            }
        }
        if (bean.deviceNum == 0) {
            cancellableContinuation.resume(ActionExecuteStatus.EXECUTE_ACTION_RESULT_SUCCESS)
        } else {
            cancellableContinuation.invokeOnCancellation {
                releaseGroupMonitor(bean.id)
            }
            DeviceUtil.getSceneService().executeService()
                .registerGroupListener(bean.id, callback)
        }
    }

/**
 * Mesh variant: it matches callbacks on nodeId but registers the listener under meshId. Blue Mesh
 * and SIG Mesh devices use separate register and release calls.
 */
private suspend fun monitorMeshChange(bean: DeviceBean) =
    suspendCancellableCoroutine<ActionExecuteStatus> { cancellableContinuation ->
        val callback = { devId: String?, dps: String? ->
            if (cancellableContinuation.isActive) {
                if (null != dps && devId == bean.nodeId) {
                    cancellableContinuation.resume(ActionExecuteStatus.EXECUTE_ACTION_RESULT_SUCCESS) {
                        cancellableContinuation.cancel()
                    }
                } else {
                    cancellableContinuation.resume(ActionExecuteStatus.EXECUTE_ACTION_RESULT_TIME_OUT) {
                        cancellableContinuation.cancel()
                    }
                }

            }

        }
        if (bean.isVirtual) {
            cancellableContinuation.resume(ActionExecuteStatus.EXECUTE_ACTION_RESULT_SUCCESS)
            return@suspendCancellableCoroutine
        }
        if (!bean.isOnline) {
            cancellableContinuation.resume(ActionExecuteStatus.EXECUTE_ACTION_RESULT_OFFLINE)
        } else if (bean.isBlueMesh) {
            cancellableContinuation.invokeOnCancellation {
                releaseMeshMonitor(bean.meshId ?: "")
            }
            DeviceUtil.getSceneService().executeService()
                .registerMeshDeviceListener(bean.meshId, callback)
        } else {
            cancellableContinuation.invokeOnCancellation {
                releaseSigMeshMonitor(bean.meshId ?: "")
            }
            DeviceUtil.getSceneService().executeService()
                .registerSigMeshDeviceListener(bean.meshId, callback)
        }
    }


/**
 * Cold flow: nothing is registered or delayed until it is collected, and collecting again restarts
 * the whole sequence. Every emission is a fresh copy of result, so a snapshot held by the
 * collector does not change under it.
 */
fun ExecuteScene.monitorResult(): Flow<List<ActionExecuteResult>> {
    return flow {
        // Actions flagged isDevDelMark get no entry at all, so the indices below refer to this
        // filtered list, not to the scene's own actions.
        val actions = this@monitorResult.actions.filter { !it.isDevDelMark }
        //初始化本地总的执行结果列表，所有ACTION初始状态都为正在执行
        val result = actions.map {
            ActionExecuteResult(false, it, ActionExecuteStatus.EXECUTE_ACTION_RESULT_LOADING)
        }.toMutableList()
        //发射初始结果，方便UI刷新操作
        emit(result.toList())
        val dataEntityIdSet = mutableSetOf<String>() //记录所有的目标设备entityId，如果有重复的目标设备就过滤掉
        // 遍历所有Action 根据不同类型执行不同的动作
        actions.forEachIndexed { index, sceneAction ->
            when (sceneAction.actionExecutor) {
                in deviceTypeActionArray, "deviceGroupDpIssue" -> {// 设备动作
                    // Only the first action per entityId waits for a result, and its status is
                    // then written to every result with that entityId. For A(dev1), B(dev1), only
                    // A is monitored and B receives A's status.
                    if (!dataEntityIdSet.contains(sceneAction.entityId)) {
                        dataEntityIdSet.add(sceneAction.entityId)
                        //获取执行设备
                        val bean = DeviceUtil.getDevice(sceneAction.entityId)
                        //获取执行群组
                        val groupBean =
                            if (sceneAction.actionExecutor == "deviceGroupDpIssue") DeviceUtil.getGroupDevice(
                                sceneAction.entityId.toLong()
                            ) else null
                        //结果状态
                        val executeStatus = if (null != groupBean) {
                            // The group takes precedence. If the group lookup fails, the same
                            // entityId is tried as a device. toLong throws NumberFormatException
                            // for a non-numeric entityId.
                            withTimeoutOrNull(TIME_OUT.toLong()) {
                                monitorGroupChange(groupBean)
                            }
                                ?: ActionExecuteStatus.EXECUTE_ACTION_RESULT_TIME_OUT //群组获取结果
                        } else if (null != bean) {
                            //获取执行结果 包含下发失败 下发成功 和下发超时
                            if (sceneAction.actionExecutor == "irIssueVii") {
                                // 红外动作 默认结果设置成成功
                                ActionExecuteStatus.EXECUTE_ACTION_RESULT_SUCCESS
                            } else if (bean.isBlueMesh || bean.isSigMesh) { //是否是mesh设备
                                withTimeoutOrNull(TIME_OUT.toLong()) {
                                    monitorMeshChange(bean)
                                }
                                    ?: ActionExecuteStatus.EXECUTE_ACTION_RESULT_TIME_OUT
                            } else {
                                withTimeoutOrNull(TIME_OUT.toLong()) {
                                    monitorDeviceChange(bean)
                                }
                                    ?: ActionExecuteStatus.EXECUTE_ACTION_RESULT_TIME_OUT
                            }
                        } else {
                            // When neither a device nor a group is found for this entityId, its
                            // results are marked as removed below.
                            null
                        }
                        //对应修改总的本地执行结果 特别的 如果某个Action结果为NULL则此Action被过滤进行执行
                        executeStatus?.let { status ->
                            result.indices.forEach {
                                if (sceneAction.entityId == result[it].action.entityId) {
                                    result[it] = ActionExecuteResult(
                                        result[it].underDelay,
                                        result[it].action,
                                        status
                                    )
                                }
                            }
                        }?: kotlin.run {
                            result.indices.forEach {
                                if (sceneAction.entityId == result[it].action.entityId) {
                                    result[it] = ActionExecuteResult(
                                        result[it].underDelay,
                                        result[it].action,
                                        ActionExecuteStatus.EXECUTE_ACTION_RESULT_REMOVE
                                    )
                                }

                            }

                        }
                        // haveSuccess ends true if any result in the whole list is SUCCESS,
                        // including results from earlier actions. Each result's status is reported
                        // together with the current sceneAction, and newLocalScene == true treats
                        // a null flag as false.
                        var haveSuccess = false
                        //打点部分
                        result.forEach {
                            //针对action进行打点
                            ExecuteAnalysisUtil.analysisActionExecuteResult(
                                sceneId,
                                sceneAction,
                                newLocalScene == true,
                                it.executeStatus
                            )
                            //合并后的任务有一个是成功 那就是成功
                            if (!haveSuccess && it.executeStatus == ActionExecuteStatus.EXECUTE_ACTION_RESULT_SUCCESS) {
                                haveSuccess = true
                            }
                        }
                        //针对结果进行打点
                        ExecuteAnalysisUtil.analysisExecuteResult(sceneId, haveSuccess, newLocalScene == true)
                        ExecuteAnalysisUtil.clearDataCache()
                        //发送本批次Action执行结果
                        emit(result.toList())
                    }
                }
                "delay" -> {
                    //计算延时时间
                    val minutes = sceneAction.executorProperty["minutes"]?.toString()?.toIntOrNull() ?: 0
                    val seconds = sceneAction.executorProperty["seconds"]?.toString()?.toIntOrNull() ?: 0
                    // Example: minutes 1 and seconds 30 give (60 + 30) * 1000 = 90000 ms. Missing
                    // or non-numeric values count as 0, so an empty delay emits and then does not
                    // wait.
                    val milliSeconds = ((minutes * 60 + seconds) * 1000).toLong()
                    //针对本地结果进行过滤 后续Action状态定位延时
                    result.indices.forEach {
                        // Only actions after this delay change: they become underDelay with DELAY
                        // status. Their entityIds also leave the dedupe set, so a device already
                        // handled before the delay is monitored again after it.
                        if (it > index) {
                            if (dataEntityIdSet.contains(actions[it].entityId)) {
                                dataEntityIdSet.remove(actions[it].entityId)
                            }
                            // The underDelay flag set here stays true in later updates, because
                            // those copy result[it].underDelay.
                            result[it] =
                                ActionExecuteResult(true, result[it].action, ActionExecuteStatus.EXECUTE_ACTION_RESULT_DELAY)
                        }
                    }
                    //发送最新的结果
                    emit(result.toList())
                    //协程延时
                    delay(milliSeconds)
                }
                else -> {
                    // Any other executor counts as succeeded without waiting for a callback. It is
                    // then reported and emitted the same way as device actions.
                    result.indices.forEach {
                        if (sceneAction.entityId == result[it].action.entityId) {
                            result[it] = ActionExecuteResult(
                                result[it].underDelay,
                                result[it].action,
                                ActionExecuteStatus.EXECUTE_ACTION_RESULT_SUCCESS
                            )
                        }
                    }
                    //打点部分
                    var haveSuccess = false
                    result.forEach {
                        ExecuteAnalysisUtil.analysisActionExecuteResult(
                            sceneId,
                            sceneAction,
                            newLocalScene == true,
                            it.executeStatus
                        )
                        if (!haveSuccess && it.executeStatus == ActionExecuteStatus.EXECUTE_ACTION_RESULT_SUCCESS) {
                            haveSuccess = true
                        }
                    }
                    ExecuteAnalysisUtil.analysisExecuteResult(sceneId, haveSuccess, newLocalScene == true)
                    ExecuteAnalysisUtil.clearDataCache()
                    //发送执行结果
                    emit(result.toList())
                }
            }

        }

    }
}

/**
 * Undoes registerDeviceListener from monitorDeviceChange; called on cancellation there and from
 * releaseMonitor.
 */
private fun releaseDeviceMonitor(devId: String) {
    DeviceUtil.getSceneService().executeService().unRegisterDevListener(devId)
}

/**
 * Undoes registerGroupListener, keyed by the same numeric group id the monitor used.
 */
private fun releaseGroupMonitor(groupId: Long) {
    DeviceUtil.getSceneService().executeService().unRegisterGroupListener(groupId)
}

private fun releaseMeshMonitor(meshId: String) {
    DeviceUtil.getSceneService().executeService().unRegisterMeshDevListener(meshId)
}

/**
 * Unregisters the listener monitorResult would have registered for this action. For device actions
 * it picks Blue Mesh, SIG Mesh or plain device by the device's flags; group actions release the
 * group listener. Other executors, and devices that cannot be found, release nothing.
 */
fun SceneAction.releaseMonitor() {
    when (this.actionExecutor) {
        in deviceTypeActionArray -> {
            val bean = this.entityId?.let { DeviceUtil.getDevice(it) }
            if (bean != null) {
                when {
                    // Blue Mesh is checked first, so a device flagged as both is released as Blue
                    // Mesh, matching the branch order in monitorMeshChange.
                    bean.isBlueMesh -> {
                        releaseMeshMonitor(bean.meshId)
                    }
                    bean.isSigMesh -> {
                        releaseSigMeshMonitor(bean.meshId)
                    }
                    else -> {
                        releaseDeviceMonitor(bean.devId)
                    }

                }
            }
        }
        "deviceGroupDpIssue" -> {
            // This is the same numeric conversion as in monitorResult and throws if entityId is
            // not a number.
            releaseGroupMonitor(this.entityId.toLong())
        }
    }
}

/**
 * Undoes registerSigMeshDeviceListener, which is registered per meshId rather than per device.
 */
private fun releaseSigMeshMonitor(meshId: String) {
    DeviceUtil.getSceneService().executeService().unRegisterSigMeshDevListener(meshId)
}
