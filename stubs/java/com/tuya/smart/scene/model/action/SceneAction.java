// Stand-in for the unserved Tuya scene SDK's scene action bean (com.tuya.smart.scene.model): the app's code names
// only the type.
package com.tuya.smart.scene.model.action;

public class SceneAction {
}
