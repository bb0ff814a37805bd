/*
 * Holds one ElectricBean reference, open both as a public field and through the getter and setter;
 * it is null until set.
 */
package com.calletor.solaiot.event.tuya_device;

import com.calletor.solaiot.bean.electric.ElectricBean;

/**
 * 删除涂鸦设备
 */
public class DeleteTuyaDeviceEvent {

	public ElectricBean electricBean;

	public ElectricBean getElectricBean() {
		return electricBean;
	}

	public void setElectricBean(ElectricBean electricBean) {
		this.electricBean = electricBean;
	}
}
