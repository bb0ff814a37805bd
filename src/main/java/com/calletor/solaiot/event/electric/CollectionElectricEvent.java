package com.calletor.solaiot.event.electric;

/**
 * 收藏该设备 事件
 */
public class CollectionElectricEvent {
}
