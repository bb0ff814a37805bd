/*
 * Binds voice-panel commands into rows that show the command word and either a sync icon or the
 * related-device count. The sync icon shows only while some gateway of the command reports sync 0.
 * The icon is registered for child clicks so the host screen can start a sync.
 */
package com.calletor.solaiot.adapter.voice_panel;

import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.voice_panel.VoicePanelCommandBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

/**
 * 声控面板命令列表适配器
 */
public class VoicePanelCommandListAdapter extends BaseQuickAdapter<VoicePanelCommandBean, BaseViewHolder> {

    public VoicePanelCommandListAdapter(int layoutResId) {
        super(layoutResId);
        addChildClickViewIds(R.id.image_sync);
    }


    @Override
    public void convert(@NotNull BaseViewHolder holder, VoicePanelCommandBean item) {
        //命令词
        holder.setText(R.id.tv_command_name, item.getCommand());

        //数据同步
        Iterator<VoicePanelCommandBean.Gateway> iterator = item.getGatewayList().iterator();
        // The loop stops at the first gateway with sync 0, showing the sync icon and hiding the
        // count. If the list is empty or every gateway reports another value, the count shows
        // instead.
        while (true) {
            if (!iterator.hasNext()) {
                holder.setGone(R.id.image_sync, true);
                holder.setGone(R.id.tv_relation_num, false);
                break;
            }
            if (iterator.next().getGatewaySync() == 0) {
                holder.setGone(R.id.image_sync, false);
                holder.setGone(R.id.tv_relation_num, true);
                break;
            }
        }

        //关联设备数
        if (item.getCountDevice() == 0) {
            holder.setText(R.id.tv_relation_num, getContext().getString(R.string.not_relation));
            holder.setTextColorRes(R.id.tv_relation_num, R.color.color_0B84FF);
        } else {
            holder.setText(R.id.tv_relation_num, item.getCountDevice() + getContext().getString(R.string.individual));
            holder.setTextColorRes(R.id.tv_relation_num, R.color.color_999999);
        }

    }
}
