/*
 * Binds voice libraries into a plain list that shows only each library's name. It keeps no
 * selected position and registers no child clicks.
 */
package com.calletor.solaiot.adapter.voice_panel;

import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.voice_panel.VoicePacketBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

/**
 * 声控面板语音库列表适配器
 */
public class VoicePacketSelectListAdapter extends BaseQuickAdapter<VoicePacketBean, BaseViewHolder> {

    public VoicePacketSelectListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, VoicePacketBean item) {
        holder.setText(R.id.tv_voice_packet_name, item.getLibName());
    }
}
