/*
 * Lists voice libraries with a tick icon and keeps one item selected. select() clears the
 * remembered item and marks the new one. convert() draws each tick from the item's flag and moves
 * the remembered position onto any selected row it binds.
 */
package com.calletor.solaiot.adapter.voice_panel;

import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.voice_panel.VoicePacketBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 声控面板语音库列表适配器
 */
public class VoicePacketListAdapter extends BaseQuickAdapter<VoicePacketBean, BaseViewHolder> {

    /**
     * Starts at 0. Both select() and the binding of a selected row overwrite it.
     */
    public int selectedPosition;//记录上一次选择的项

    public VoicePacketListAdapter(int layoutResId) {
        super(layoutResId);
        addChildClickViewIds(R.id.image_tick);
    }

    /**
     * 更新选中选项
     *
     * @param position 选中位置
     */
    public void select(int position) {
        List<VoicePacketBean> mData = getData();
        if (mData.size() == 0) {
            return;
        }
        // The stored index is range-checked because the data may have shrunk since it was saved.
        // The new position is not checked, so callers must pass an index that lies within the
        // data.
        if (selectedPosition >= 0 && selectedPosition < mData.size()) {
            mData.get(selectedPosition).setSelected(false);
            notifyItemChanged(selectedPosition);
        }
        selectedPosition = position;
        mData.get(selectedPosition).setSelected(true);
        notifyItemChanged(selectedPosition);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, VoicePacketBean item) {
        holder.setText(R.id.tv_voice_packet_name, item.getLibName());
        if (item.isSelected()) {
            holder.setImageResource(R.id.image_tick, R.drawable.icon_check_circle);
            // Binding a preselected item records its position here, so select() knows which row to
            // clear next.
            selectedPosition = holder.getLayoutPosition();
        } else {
            holder.setImageResource(R.id.image_tick, R.drawable.icon_no_check_circle);
        }
    }

}
