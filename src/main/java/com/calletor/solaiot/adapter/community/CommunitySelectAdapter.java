/*
 * Binds each CommunityBean into a row of a community picker list, showing its complete directory
 * text and a tick that appears only when the bean is selected.
 */
package com.calletor.solaiot.adapter.community;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.community.CommunityBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 社区选择弹窗适配器
 */
public class CommunitySelectAdapter extends BaseQuickAdapter<CommunityBean, BaseViewHolder> {

    public CommunitySelectAdapter(int layoutResId, @Nullable List<CommunityBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CommunityBean item) {
        helper.setText(R.id.tv_community_name,item.getCompleteDirectory());
        // setGone hides the tick whenever isSelected is false, so after a rebind the tick always
        // matches the bean's flag.
        helper.setGone(R.id.image_tick,!item.isSelected());
    }
}
