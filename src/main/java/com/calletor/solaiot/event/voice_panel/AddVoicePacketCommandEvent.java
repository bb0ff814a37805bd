package com.calletor.solaiot.event.voice_panel;

/**
 * 添加语音面板组命令
 */
public class AddVoicePacketCommandEvent {
}
