/*
 * Carries one VoicePanelCommandBean, which can be read or replaced through the public field or
 * through the getter and setter; it is null until a caller sets it.
 */
package com.calletor.solaiot.event.voice_panel;

import com.calletor.solaiot.bean.voice_panel.VoicePanelCommandBean;

public class VoicePanelCommandRefreshEvent {

    public VoicePanelCommandBean voicePanelCommandBean;

    public VoicePanelCommandBean getVoicePanelCommandBean() {
        return voicePanelCommandBean;
    }

    public void setVoicePanelCommandBean(VoicePanelCommandBean voicePanelCommandBean) {
        this.voicePanelCommandBean = voicePanelCommandBean;
    }
}
