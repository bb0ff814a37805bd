/*
 * Lists linkage trigger conditions by their description. A tick marks the condition whose command
 * equals the command held in the shared linkageCmdBean.
 */
package com.calletor.solaiot.adapter.linkage;

import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.linkage.LinkageCmdBean;
import com.calletor.solaiot.bean.linkage.LinkageConditionBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

public class LinkageSelectConditionAdapter extends BaseQuickAdapter<LinkageConditionBean, BaseViewHolder> {

    public LinkageCmdBean linkageCmdBean;

    public LinkageSelectConditionAdapter(int layoutResId,LinkageCmdBean linkageCmdBean) {
        super(layoutResId);
        this.linkageCmdBean = linkageCmdBean;
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, LinkageConditionBean linkageConditionBean) {
        holder.setText(R.id.tv_electric_cmd, linkageConditionBean.getCmdDesc());
        // linkageCmdBean is read at bind time. After its command changes, the rows must be rebound
        // for the ticks to move. The tick is hidden for every row whose command differs.
        holder.setGone(R.id.image_tick,!linkageConditionBean.getCmd().equals(linkageCmdBean.getCmd()));
    }

}
