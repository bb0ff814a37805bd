/*
 * Single-choice channel list. Each GatewayChannelBean carries a selected flag, select moves that
 * flag between indices and refreshes the two affected rows, and convert shows the tick only on the
 * selected row.
 */
package com.calletor.solaiot.adapter.gateway;

import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.gateway.GatewayChannelBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class GatewaySelectChannelAdapter extends BaseQuickAdapter<GatewayChannelBean, BaseViewHolder> {

    public GatewaySelectChannelAdapter(int layoutId, @Nullable List<GatewayChannelBean> data) {
        super(layoutId, data);
    }

    /**
     * Index whose flag select will clear next. It starts at 0 unless a caller seeds it through
     * setPrePos with an index that is already selected.
     */
    public int selectedPosition;

    public void select(int pos) {
        List<GatewayChannelBean> datas = getData();
        if (datas.size() == 0) {
            return;
        }

        if (selectedPosition >= 0 && selectedPosition < datas.size()) {
            datas.get(selectedPosition).setSelected(false);
            notifyItemChanged(selectedPosition);
        }
        selectedPosition = pos;

        datas.get(pos).setSelected(true);
        notifyItemChanged(pos);
    }

    public void setPrePos(int position) {
        selectedPosition = position;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, GatewayChannelBean item) {
        helper.setText(R.id.tv_channel_name, item.getChannelName());
        // The tick is set to gone, not just invisible, when the item is not selected, so it takes
        // no space in the row.
        helper.setGone(R.id.image_tick, !item.isSelected());
    }
}
