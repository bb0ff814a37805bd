/*
 * Lists gateways with name, floor, room and an online or offline status, and supports a partial
 * refresh. RecyclerView calls the payload overload. An empty payload list falls back to the full
 * bind, while a first payload of "gatewayState" repaints only the name colour and the status text.
 */
package com.calletor.solaiot.adapter.group_control;

import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.gateway.GatewayBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class GroupControlSelectGatewayAdapter extends BaseQuickAdapter<GatewayBean, BaseViewHolder> {

    public GroupControlSelectGatewayAdapter(int layoutId) {
        super(layoutId);
    }

    /**
     * Lets callers update the online state without rebinding the name, floor and room texts, by
     * notifying an item with the "gatewayState" payload.
     */
    @Override
    public void convert(@NotNull BaseViewHolder helper, GatewayBean item, @NotNull List<?> payloads) {
        super.convert(helper, item, payloads);
        if (payloads.isEmpty()) {
            convert(helper, item);
        } else if ("gatewayState".equals((String) payloads.get(0))) {
            if (item.isOnLine()) {
                helper.setTextColorRes(R.id.tv_gateway_name, R.color.color_000000);
                helper.setText(R.id.tv_gateway_status, getContext().getString(R.string.online));
            } else {
                helper.setTextColorRes(R.id.tv_gateway_name, R.color.color_979fab);
                helper.setText(R.id.tv_gateway_status, getContext().getString(R.string.offline));
            }
        }
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, GatewayBean item) {
        helper.setText(R.id.tv_gateway_name, item.getGwname());
        helper.setText(R.id.tv_floor_name, item.getFloorName());
        helper.setText(R.id.tv_room_name, item.getRoomName());
        // This is the same online and offline styling as the payload path, so change both
        // together.
        if (item.isOnLine()) {
            helper.setTextColorRes(R.id.tv_gateway_name, R.color.color_000000);
            helper.setText(R.id.tv_gateway_status, getContext().getString(R.string.online));
        } else {
            helper.setTextColorRes(R.id.tv_gateway_name, R.color.color_979fab);
            helper.setText(R.id.tv_gateway_status, getContext().getString(R.string.offline));
        }

    }
}
