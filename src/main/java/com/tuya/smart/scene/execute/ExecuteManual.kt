/*
 * Runs a manual scene through SceneExecuteUseCase on the IO dispatcher. It then passes the
 * resulting ExecuteStatus to onSuccess back in the caller's context. An exception from execute
 * propagates, and the callback is not called.
 */
package com.tuya.smart.scene.execute

import com.tuya.smart.scene.api.IResultCallback
import com.tuya.smart.scene.execute.model.ExecuteScene
import com.tuya.smart.scene.execute.model.ExecuteStatus
import com.tuya.smart.scene.model.NormalScene
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun executeManual(callback: IResultCallback<ExecuteStatus>, scene: NormalScene) {
    val status = withContext(Dispatchers.IO) {
        scene.let {
            SceneExecuteUseCase(
                ExecuteScene(
                    it.id, scene.actions ?: emptyList(), scene.isNewLocalScene
                )
            ).execute()
        }
    }
    callback.onSuccess(status)
}
