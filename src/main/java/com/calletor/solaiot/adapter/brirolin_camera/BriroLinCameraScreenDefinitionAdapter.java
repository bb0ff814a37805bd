/*
 * Shows each definition choice as a localized name picked by its label, one of SD, HD, FHD, WQHD
 * or UHD.
 */
package com.calletor.solaiot.adapter.brirolin_camera;

import androidx.annotation.NonNull;

import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.brirolin_camera.BriroLinCameraDefinitionBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 摄像头清晰度选择
 */
public class BriroLinCameraScreenDefinitionAdapter extends BaseQuickAdapter<BriroLinCameraDefinitionBean, BaseViewHolder> {

    public BriroLinCameraScreenDefinitionAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, BriroLinCameraDefinitionBean item) {
        // Matching is case-sensitive, so "hd" is not HD. A label outside these five sets no text,
        // so the row keeps whatever tv_definition already holds, either the layout's text or what
        // a recycled row last showed; a null label would throw in the string switch.
        switch (item.getLabel()) {
            case "SD":
                holder.setText(R.id.tv_definition, getContext().getString(R.string.definition_sd));
                break;
            case "HD":
                holder.setText(R.id.tv_definition, getContext().getString(R.string.definition_hd));
                break;
            case "FHD":
                holder.setText(R.id.tv_definition, getContext().getString(R.string.definition_fhd));
                break;
            case "WQHD":
                holder.setText(R.id.tv_definition, getContext().getString(R.string.definition_wqhd));
                break;
            case "UHD":
                holder.setText(R.id.tv_definition, getContext().getString(R.string.definition_uhd));
                break;
        }

    }
}
