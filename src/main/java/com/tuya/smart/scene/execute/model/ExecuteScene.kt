/*
 * Groups a scene id with its actions and a nullable newLocalScene flag.
 */
package com.tuya.smart.scene.execute.model

import com.tuya.smart.scene.model.action.SceneAction

data class ExecuteScene(
    val sceneId: String,
    val actions: List<SceneAction>,
    val newLocalScene: Boolean?,
)
