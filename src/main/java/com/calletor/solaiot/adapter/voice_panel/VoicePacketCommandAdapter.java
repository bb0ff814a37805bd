/*
 * Shows each voice-library command as one row by writing its command name into the row's text
 * view. This adapter keeps no selection state and registers no child clicks.
 */
package com.calletor.solaiot.adapter.voice_panel;

import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.voice_panel.VoicePacketCommandBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

/**
 * 声控面板语音库命令适配器
 */
public class VoicePacketCommandAdapter extends BaseQuickAdapter<VoicePacketCommandBean, BaseViewHolder> {

    public VoicePacketCommandAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, VoicePacketCommandBean item) {
        holder.setText(R.id.tv_command_name, item.getCommandName());
    }
}
