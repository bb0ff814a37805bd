/*
 * Lists scenes that a scene panel key can be bound to. The name is shown in gray or black
 * depending on the scene's condition menu, and a check icon marks the scene held in
 * relationSceneBean.
 */
package com.calletor.solaiot.adapter.electric;

import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.scene.SceneBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

/**
 * 电器选择关联场景绑定listBean
 */
public class SightPanelBindListAdapter extends BaseQuickAdapter<SceneBean, BaseViewHolder> {

    /**
     * The scene currently bound. It is matched against each row by sight id, so setting it only
     * shows up on rows bound after the change.
     */
    public SceneBean relationSceneBean;

    public SightPanelBindListAdapter(int layoutResId) {
        super(layoutResId);
    }
    public SceneBean getRelationSceneBean() {
        return relationSceneBean;
    }

    public void setRelationSceneBean(SceneBean relationSceneBean) {
        this.relationSceneBean = relationSceneBean;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, SceneBean item) {
        helper.setText(R.id.tv_scene_name,item.getSightName());
        // A scene without conditions or with condition menu 1 or 3 shows the name in gray, and any
        // other value shows it in black.
        if (item.getSceneConditionsBean() == null || item.getSceneConditionsBean().getConditionMenu() == 1 || item.getSceneConditionsBean().getConditionMenu() == 3) {
            helper.setTextColorRes(R.id.tv_scene_name, R.color.color_999999);
        }else {
            helper.setTextColorRes(R.id.tv_scene_name,R.color.color_000000);
        }
        // When no scene is bound, the check icon is not set at all and keeps what the layout or a
        // recycled view already shows.
        if (relationSceneBean != null) {
            if (item.getSightId() == relationSceneBean.getSightId()) {
                helper.setImageResource(R.id.image_check,R.drawable.icon_check_circle);
            }else {
                helper.setImageResource(R.id.image_check,R.drawable.icon_no_check_circle);
            }
        }
    }
}
