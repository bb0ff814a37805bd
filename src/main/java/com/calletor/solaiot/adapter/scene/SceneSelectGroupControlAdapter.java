/*
 * Lists group controls that can be picked for a scene and shows only each group's controller name.
 * The row layout is passed in through the constructor.
 */
package com.calletor.solaiot.adapter.scene;

import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.group_control.GroupControlListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

public class SceneSelectGroupControlAdapter extends BaseQuickAdapter<GroupControlListBean, BaseViewHolder> {

    /**
     * The given layout must contain the tv_group_control_name view that convert fills for each
     * group control row.
     */
    public SceneSelectGroupControlAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, GroupControlListBean item) {
        helper.setText(R.id.tv_group_control_name, item.getGroupControllerName());
    }
}
