/*
 * Binds each HouseBean into a row of a house picker list: the name text is the bean's complete
 * directory, and the tick view shows only when the bean reports itself selected.
 */
package com.calletor.solaiot.adapter.community;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.community.HouseBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 房屋选择列表
 */
public class HouseSelectAdapter extends BaseQuickAdapter<HouseBean, BaseViewHolder> {

    public HouseSelectAdapter(int layoutResId, @Nullable List<HouseBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert( @NonNull BaseViewHolder helper, HouseBean item) {
        helper.setText(R.id.tv_house_name,item.getCompleteDirectory());
        // The tick only changes when the row is bound again, so a changed selection flag needs a
        // notify before it appears.
        helper.setGone(R.id.image_tick,!item.isSelected());
    }
}
