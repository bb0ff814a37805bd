/*
 * Binds each plain string item as the text of the row's position-info view and draws or handles
 * nothing else.
 */
package com.calletor.solaiot.adapter.voice_panel;

import com.calletor.solaiot.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

/**
 * 适用范围
 */

public class VoicePanelControlScopeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public VoicePanelControlScopeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, String item) {
        holder.setText(R.id.tv_position_info, item);
    }

}
