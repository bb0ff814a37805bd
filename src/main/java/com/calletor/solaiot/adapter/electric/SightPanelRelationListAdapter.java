/*
 * Lists the keys of a scene panel with the scene bound to each. A key with no scene name shows a
 * bind prompt and an arrow. A key with a scene shows the scene name and a delete icon.
 */
package com.calletor.solaiot.adapter.electric;

import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.electric.SightPanelDetailBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

/**
 * 场景面板绑定场景listBean
 */
public class SightPanelRelationListAdapter extends BaseQuickAdapter<SightPanelDetailBean.AppElectricStatusListBean, BaseViewHolder> {

    public SightPanelRelationListAdapter(int layoutResId) {
        super(layoutResId);
        // Only one of the two clickable views is visible on a row at a time, so a tap means either
        // bind or delete.
        addChildClickViewIds(R.id.tv_please_bind, R.id.image_delete);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, SightPanelDetailBean.AppElectricStatusListBean item) {
        helper.setText(R.id.tv_sight_sub_name,item.getSubElectricName());
        // 没选中关联的场景
        if (item.getSightName() == null) {
            // The empty state depends only on a null sight name. An empty string counts as bound
            // and shows an empty name.
            helper.setGone(R.id.tv_scene_name,true);
            helper.setGone(R.id.image_delete,true);

            helper.setGone(R.id.tv_please_bind,false);
            helper.setGone(R.id.image_arrow,false);
        }
        // 选中关联的场景
        else {
            helper.setText(R.id.tv_scene_name,item.getSightName());
            helper.setGone(R.id.tv_scene_name,false);
            helper.setGone(R.id.image_delete,false);

            helper.setGone(R.id.tv_please_bind,true);
            helper.setGone(R.id.image_arrow,true);

        }

    }
}
