/*
 * Binds voice-library commands for a picker, showing each command's name and a checked or
 * unchecked circle taken from the item's selected flag.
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
public class VoicePacketSelectCommandAdapter extends BaseQuickAdapter<VoicePacketCommandBean, BaseViewHolder> {

    public VoicePacketSelectCommandAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, VoicePacketCommandBean item) {
        holder.setText(R.id.tv_command_name, item.getCommandName());
        // The tick follows only the bean's flag. To toggle it, change the item and notify the
        // adapter so this row is bound again.
        if (item.isSelected()) {
            holder.setImageResource(R.id.image_tick, R.drawable.icon_check_circle);
        } else {
            holder.setImageResource(R.id.image_tick, R.drawable.icon_no_check_circle);
        }
    }
}
