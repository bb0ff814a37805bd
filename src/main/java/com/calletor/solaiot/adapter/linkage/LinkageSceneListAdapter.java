/*
 * Shows each selectable scene as one row holding its scene name.
 */
package com.calletor.solaiot.adapter.linkage;

import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.scene.SceneBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

public class LinkageSceneListAdapter extends BaseQuickAdapter<SceneBean, BaseViewHolder> {

    public LinkageSceneListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, SceneBean sceneBean) {
        holder.setText(R.id.tv_scene_name,sceneBean.getSightName());
    }

}
