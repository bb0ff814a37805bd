/*
 * Shows each infrared key from the list given at construction as a row holding only its key name.
 */
package com.calletor.solaiot.adapter.wifi_controller;

import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.wifi_controller.InfraredCodeBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class TestMoreKeyAdapter extends BaseQuickAdapter<InfraredCodeBean, BaseViewHolder> {

    public TestMoreKeyAdapter(int layoutResId, @Nullable List<InfraredCodeBean> data) {
        // The list passed in becomes the adapter's data from the start, unlike the key adapters
        // here that take only a layout.
        super(layoutResId, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, InfraredCodeBean infraredCodeBean) {
        baseViewHolder.setText(R.id.tv_key_name, infraredCodeBean.getKeyName());
    }

}
