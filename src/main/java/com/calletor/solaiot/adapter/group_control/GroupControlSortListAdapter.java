/*
 * Shows group controls by name only. Implementing DraggableModule lets the library's drag module
 * be attached to this adapter, so rows can be reordered by dragging.
 */
package com.calletor.solaiot.adapter.group_control;

import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.group_control.GroupControlListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class GroupControlSortListAdapter extends BaseQuickAdapter<GroupControlListBean, BaseViewHolder> implements DraggableModule {

    public GroupControlSortListAdapter(int layoutId, @Nullable List<GroupControlListBean> data) {
        super(layoutId, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, GroupControlListBean item) {
        helper.setText(R.id.tv_group_control_name, item.getGroupControllerName());
    }
}
