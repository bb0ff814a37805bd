/*
 * Shows the countries or regions that share one initial letter, writing each entry's name into
 * tv_area_name on its row.
 */
package com.calletor.solaiot.adapter.account;

import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.account.AreaCollectionBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 同一首字母下的国家/地区列表
 */
public class AreaLevelAdapter extends BaseQuickAdapter<AreaCollectionBean, BaseViewHolder> {

    public AreaLevelAdapter(int layoutResId, List<AreaCollectionBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, AreaCollectionBean item) {
        // Only the name is displayed; the entry's code is not shown on the row.
        helper.setText(R.id.tv_area_name, item.getName());
    }
}
