/*
 * Final class with no fields; its empty public constructor is its only declared member.
 */
package com.calletor.solaiot.event.wifi_product;

/**
 * 完成创建wifi产品定时
 */
public final class WifiProductAddTimingEvent {
	
	public WifiProductAddTimingEvent() {
	}
}
