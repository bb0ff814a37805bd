/*
 * Lists timers, each row showing its time and a trigger label chosen from the timer's type code.
 */
package com.calletor.solaiot.adapter.electric;

import androidx.annotation.NonNull;

import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.electric.FingerBotTimerBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 定时列表
 */
public class FingerBotTimerAdapter extends BaseQuickAdapter<FingerBotTimerBean, BaseViewHolder> {

    public FingerBotTimerAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, FingerBotTimerBean item) {
        holder.setText(R.id.tv_time, item.getTime());
        // Types "1", "2" and "3" show the click, open and close labels. Any other type sets no
        // text, so the view keeps whatever text it already held.
        if (item.getType().equals("1")) {
            holder.setText(R.id.tv_trigger_event, getContext().getString(R.string.click));
        } else if (item.getType().equals("2")) {
            holder.setText(R.id.tv_trigger_event, getContext().getString(R.string.common_open));
        } else if (item.getType().equals("3")) {
            holder.setText(R.id.tv_trigger_event, getContext().getString(R.string.common_close));
        }
    }
}
