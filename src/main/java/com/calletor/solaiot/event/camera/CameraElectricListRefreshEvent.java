package com.calletor.solaiot.event.camera;

/**
 * 摄像头关联电器列表刷新
 */
public class CameraElectricListRefreshEvent {
}
