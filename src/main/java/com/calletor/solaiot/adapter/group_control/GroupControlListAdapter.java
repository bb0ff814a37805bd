/*
 * Lists group controls by name and device count. The close and open buttons are registered as
 * child click views, so the screen's child click listener can act on a whole group.
 */
package com.calletor.solaiot.adapter.group_control;

import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.group_control.GroupControlListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

public class GroupControlListAdapter extends BaseQuickAdapter<GroupControlListBean, BaseViewHolder> {

    public GroupControlListAdapter(int layoutId) {
        super(layoutId);
        addChildClickViewIds(R.id.tv_group_control_close, R.id.tv_group_control_open);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, GroupControlListBean item) {
        helper.setText(R.id.tv_group_control_name, item.getGroupControllerName());
        // A count of 4 shows as 4 directly followed by the devices string, with no space inserted.
        helper.setText(R.id.tv_group_control_device_count, item.getCountDevice() + getContext().getString(R.string.devices));
    }
}
