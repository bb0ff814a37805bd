/*
 * Shows each infrared key as a row holding only its key name; the constructor takes only the
 * layout, so rows appear once data is given to the base adapter.
 */
package com.calletor.solaiot.adapter.wifi_controller;

import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.wifi_controller.InfraredCodeBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

public class CustomLearnOtherAdapter extends BaseQuickAdapter<InfraredCodeBean, BaseViewHolder> {

    public CustomLearnOtherAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, InfraredCodeBean infraredCodeBean) {
        baseViewHolder.setText(R.id.tv_key_name, infraredCodeBean.getKeyName());
    }

}
