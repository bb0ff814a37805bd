// Stand-in for the unserved Tuya scene SDK's action execution status (com.tuya.smart.scene.execute.model): the
// built code names only the type.
package com.tuya.smart.scene.execute.model;

public enum ActionExecuteStatus {
}
