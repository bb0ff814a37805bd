package com.calletor.solaiot.event.voice_panel;

/**
 * 语音面板详情更新
 */
public class VoiceDetailBeanEvent {
}
