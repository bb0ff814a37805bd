/*
 * Wraps an ExecuteScene and runs it, handing executeSceneOnCloud in as the cloud step. That step
 * is open, so a subclass can replace it.
 */
package com.tuya.smart.scene.execute

import com.tuya.smart.scene.execute.model.ExecuteScene
import com.tuya.smart.scene.execute.model.ExecuteStatus
import com.tuya.smart.scene.model.action.SceneAction

internal open class SceneExecuteUseCase(private val executeScene: ExecuteScene) {

    suspend fun execute(): ExecuteStatus {
        return executeScene.execute(::executeSceneOnCloud)
    }

    /**
     * Only the scene id is sent to the cloud execute service.
     */
    open fun executeSceneOnCloud(sceneId: String, actions: List<SceneAction>) {
        DeviceUtil.sceneService.executeService().executeSceneOnCloud(sceneId)
    }
}
