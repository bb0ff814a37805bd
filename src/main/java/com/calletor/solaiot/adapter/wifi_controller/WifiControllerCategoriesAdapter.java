/*
 * Shows device categories from the given list, each with its name and an icon picked by its
 * numeric category id.
 */
package com.calletor.solaiot.adapter.wifi_controller;

import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.wifi_controller.WifiControllerCategoryBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class WifiControllerCategoriesAdapter extends BaseQuickAdapter<WifiControllerCategoryBean, BaseViewHolder> {

    public WifiControllerCategoriesAdapter(int layoutResId, @Nullable List<WifiControllerCategoryBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, WifiControllerCategoryBean wifiControllerCategoryBean) {
        baseViewHolder.setText(R.id.tv_category_name, wifiControllerCategoryBean.getCategoryName());
        // Ids 2, 5, 8 and 999 map to the television, air-conditioner, electric-fan and
        // custom-learn icons. No default branch exists, so any other id leaves the image view as
        // the layout or a previous binding set it.
        switch (wifiControllerCategoryBean.getCategoryId()) {
            case 2:
                baseViewHolder.setImageResource(R.id.image_category, R.drawable.ic_wifi_controller_television);
                break;
            case 5:
                baseViewHolder.setImageResource(R.id.image_category, R.drawable.ic_wifi_controller_air_conditioner);
                break;
            case 8:
                baseViewHolder.setImageResource(R.id.image_category, R.drawable.ic_wifi_controller_electric_fan);
                break;
            case 999:
                baseViewHolder.setImageResource(R.id.image_category, R.drawable.ic_wifi_controller_custom_learn);
                break;
        }
    }

}
