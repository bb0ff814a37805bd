/*
 * A command template row in a voice package, with a name, a template id, a library id and an
 * ISelect flag for picking rows to create or delete. It does not implement Parcelable, so unlike
 * the neighbouring voice beans it cannot be put into an Intent or Bundle as a Parcelable.
 */
package com.calletor.solaiot.bean.voice_panel;

import com.calletor.solaiot.bean.ISelect;

/**
 * 说明：语音包命令bean，用于创建删除的命令模板
 */
public class VoicePacketCommandBean implements ISelect {
    private String commandName;
    private int commandTemplateId;
    private int libraryId;
    /**
     * Starts false, and only setSelected changes it.
     */
    private boolean selected;

    public VoicePacketCommandBean() {
    }

    public String getCommandName() {
        return commandName;
    }

    public int getCommandTemplateId() {
        return commandTemplateId;
    }

    public int getLibraryId() {
        return libraryId;
    }

    public void setCommandName(String commandName) {
        this.commandName = commandName;
    }

    public void setCommandTemplateId(int commandTemplateId) {
        this.commandTemplateId = commandTemplateId;
    }

    public void setLibraryId(int libraryId) {
        this.libraryId = libraryId;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
