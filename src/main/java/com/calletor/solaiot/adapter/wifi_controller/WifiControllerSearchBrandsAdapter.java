/*
 * Shows brand search results as rows holding only the brand name, with no letter tags. The
 * constructor takes only the layout, so rows appear once data is given to the base adapter.
 */
package com.calletor.solaiot.adapter.wifi_controller;

import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.wifi_controller.WifiControllerBrandBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

public class WifiControllerSearchBrandsAdapter extends BaseQuickAdapter<WifiControllerBrandBean, BaseViewHolder> {

    public WifiControllerSearchBrandsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, WifiControllerBrandBean wifiControllerBrandBean) {
        baseViewHolder.setText(R.id.tv_brand_name, wifiControllerBrandBean.getBrandName());
    }

}
