/*
 * Shows infrared keys as selectable rows, each with its key name and a checked or unchecked circle
 * that mirrors the bean's selected flag.
 */
package com.calletor.solaiot.adapter.wifi_controller;

import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.wifi_controller.InfraredCodeBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

public class SelectCustomLearnAdapter extends BaseQuickAdapter<InfraredCodeBean, BaseViewHolder> {

    public SelectCustomLearnAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, InfraredCodeBean infraredCodeBean) {
        baseViewHolder.setText(R.id.tv_key_name, infraredCodeBean.getKeyName());
        // Both branches set an image, so a recycled row never shows the previous item's check
        // state; a changed flag appears only after the item is rebound.
        if (infraredCodeBean.isSelected()) {
            baseViewHolder.setImageResource(R.id.image_check, R.drawable.icon_check_circle);
        } else {
            baseViewHolder.setImageResource(R.id.image_check, R.drawable.icon_no_check_circle);
        }
    }

}
