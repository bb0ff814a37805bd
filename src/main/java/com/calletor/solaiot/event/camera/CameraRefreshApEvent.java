package com.calletor.solaiot.event.camera;

/**
 * 重新搜索摄像头热点
 */
public class CameraRefreshApEvent {
}
