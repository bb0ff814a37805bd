/*
 * Shows each selectable group controller as one row holding its name.
 */
package com.calletor.solaiot.adapter.linkage;

import androidx.annotation.NonNull;

import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.group_control.SelectGroupControlBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class LinkageGroupControlListAdapter extends BaseQuickAdapter<SelectGroupControlBean, BaseViewHolder> {

    public LinkageGroupControlListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, SelectGroupControlBean selectGroupControlBean) {
        // Only the name is bound. This adapter registers no click views of its own.
        holder.setText(R.id.tv_group_control_name, selectGroupControlBean.getGroupControllerName());
    }

}
