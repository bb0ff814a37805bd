/*
 * Single-choice gateway list showing each gateway's name, online state and a check circle.
 * Selection is kept as a flag on each GatewayBean plus selectedPosition. select clears the old
 * flag, sets the new one and refreshes both rows. The payload overload allows a partial redraw: a
 * "gatewayState" payload repaints only the name colour and status, leaving the check icon alone.
 * An empty payload list runs the full bind.
 */
package com.calletor.solaiot.adapter.gateway;

import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.gateway.GatewayBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SelectGatewayAdapter extends BaseQuickAdapter<GatewayBean, BaseViewHolder> {

    public SelectGatewayAdapter(int layoutResId, @Nullable List<GatewayBean> data) {
        super(layoutResId, data);
    }

    /**
     * Starts at 0 and is changed only by select. The range check in select tolerates a stale value
     * after the data changes.
     */
    public int selectedPosition;

    public void select(int pos) {
        List<GatewayBean> datas = getData();
        if (datas.size() == 0) {
            return;
        }

        if (selectedPosition >= 0 && selectedPosition < datas.size()) {
            datas.get(selectedPosition).setSelected(false);
            notifyItemChanged(selectedPosition);
        }
        selectedPosition = pos;

        // pos is not range-checked, so callers must pass an index inside the data.
        datas.get(pos).setSelected(true);
        notifyItemChanged(pos);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, GatewayBean item) {
        helper.setText(R.id.tv_electric_name, item.getGwname());

        // Online rows get black name text and the online icon and label. Offline rows get grey
        // name text and the offline icon and label.
        if (item.isOnLine()) {
            helper.setTextColorRes(R.id.tv_electric_name, R.color.black);
            helper.setImageResource(R.id.image_electric_status, R.drawable.ic_electric_online);
            helper.setText(R.id.tv_electric_status, getContext().getString(R.string.online));
            helper.setTextColorRes(R.id.tv_electric_status, R.color.color_939CA8);
        } else {
            helper.setTextColorRes(R.id.tv_electric_name, R.color.color_979fab);
            helper.setImageResource(R.id.image_electric_status, R.drawable.ic_electric_offline);
            helper.setText(R.id.tv_electric_status, getContext().getString(R.string.offline));
            helper.setTextColorRes(R.id.tv_electric_status, R.color.color_979fab);
        }

        // The check icon follows the bean flag, so the two notifyItemChanged calls in select
        // redraw the old and new rows with the right icon.
        if (item.isSelected()) {
            helper.setImageResource(R.id.image_check, R.drawable.icon_check_circle);
        } else {
            helper.setImageResource(R.id.image_check, R.drawable.icon_no_check_circle);
        }
    }

    /**
     * RecyclerView calls this overload for every bind. A caller that notifies an item with the
     * payload "gatewayState" gets only the status refresh, not a full rebind.
     */
    @Override
    public void convert(@NotNull BaseViewHolder helper, GatewayBean item, @NotNull List<?> payloads) {
        super.convert(helper, item, payloads);
        // An empty payload list means a full rebind, so the plain convert runs.
        if (payloads.isEmpty()) {
            convert(helper, item);
        } else if ("gatewayState".equals((String) payloads.get(0))) {
            // This repeats the status styling of the full convert, so keep both in step when the
            // online or offline look changes.
            if (item.isOnLine()) {
                helper.setTextColorRes(R.id.tv_electric_name, R.color.black);
                helper.setImageResource(R.id.image_electric_status, R.drawable.ic_electric_online);
                helper.setText(R.id.tv_electric_status, getContext().getString(R.string.online));
                helper.setTextColorRes(R.id.tv_electric_status, R.color.color_939CA8);
            } else {
                helper.setTextColorRes(R.id.tv_electric_name, R.color.color_979fab);
                helper.setImageResource(R.id.image_electric_status, R.drawable.ic_electric_offline);
                helper.setText(R.id.tv_electric_status, getContext().getString(R.string.offline));
                helper.setTextColorRes(R.id.tv_electric_status, R.color.color_979fab);
            }
        }
    }
}
