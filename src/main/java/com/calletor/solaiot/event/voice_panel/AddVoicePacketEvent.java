package com.calletor.solaiot.event.voice_panel;

/**
 * 添加语音组
 */
public class AddVoicePacketEvent {
}
