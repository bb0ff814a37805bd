/*
 * Binds the gateways a voice panel can connect to. Each row shows the gateway name, its floor and
 * room joined by a space, its connection state and a use-state button. The button is registered
 * for child clicks so the host screen can enable or disable the gateway.
 */
package com.calletor.solaiot.adapter.voice_panel;

import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.voice_panel.VoicePanelConnectGatewayBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

/**
 * 声控面板连接网关列表适配器
 */
public class VoicePanelConnectGatewayAdapter extends BaseQuickAdapter<VoicePanelConnectGatewayBean, BaseViewHolder> {


    public VoicePanelConnectGatewayAdapter(int layoutResId) {
        super(layoutResId);
        addChildClickViewIds(R.id.tv_use_status);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, VoicePanelConnectGatewayBean item) {
        //网关名称
        holder.setText(R.id.tv_gateway_name, item.getGwname());
        //网关场所
        holder.setText(R.id.tv_gateway_position, item.getFloorName() + " " + item.getRoomName());
        //在线状态
        if (item.getOnline() == 1) {
            holder.setText(R.id.tv_gateway_status, getContext().getString(R.string.connected_already_));
            holder.setTextColorRes(R.id.tv_gateway_status, R.color.color_0B84FF);
        } else {
            holder.setText(R.id.tv_gateway_status, getContext().getString(R.string.not_connected_));
            holder.setTextColorRes(R.id.tv_gateway_status, R.color.color_999999);
        }
        //使用状态
        if (item.getDisableState() == 1) {
            holder.setText(R.id.tv_use_status, getContext().getString(R.string.enable));
            holder.setTextColorRes(R.id.tv_use_status, R.color.white);
            holder.setBackgroundResource(R.id.tv_use_status, R.drawable.btn_blue_corners_click);
        } else if (item.getDisableState() == 0) {
            holder.setText(R.id.tv_use_status, getContext().getString(R.string.disable));
            holder.setTextColorRes(R.id.tv_use_status, R.color.color_999999);
            holder.setBackgroundResource(R.id.tv_use_status, R.drawable.btn_gray_stroke_corners);
        }
    }
}
