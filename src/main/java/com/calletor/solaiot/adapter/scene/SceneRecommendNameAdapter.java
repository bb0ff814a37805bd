/*
 * Shows recommended scene names as chips and colors the one marked selected. It keeps the selected
 * index so that a new selection clears only the previous chip.
 */
package com.calletor.solaiot.adapter.scene;

import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.scene.SelectSceneNameBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SceneRecommendNameAdapter extends BaseQuickAdapter<SelectSceneNameBean, BaseViewHolder> {

    public SceneRecommendNameAdapter(int layoutResId, @Nullable List<SelectSceneNameBean> data) {
        super(layoutResId, data);
    }

    /**
     * This starts at 0, so the first select call clears item 0's flag even if it was never set. An
     * index outside the current list is simply not cleared.
     */
    public int selectedPosition;

    /**
     * For example, with selectedPosition 0, select(3) unsets item 0, sets item 3 and redraws only
     * those two rows. An empty list returns at once.
     */
    public void select(int position) {
        List<SelectSceneNameBean> list = getData();
        if (list.size() == 0) {
            return;
        }

        if (selectedPosition >= 0 && selectedPosition < list.size()) {
            list.get(selectedPosition).setSelected(false);
            notifyItemChanged(selectedPosition);
        }
        selectedPosition = position;
        list.get(position).setSelected(true);
        notifyItemChanged(position);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, SelectSceneNameBean item) {
        helper.setText(R.id.tv_scene_name, item.getSceneName());
        // Both branches set the text color and the background, so a recycled chip never keeps the
        // other look.
        if (item.isSelected()) {
            helper.setTextColorRes(R.id.tv_scene_name, R.color.color_0B84FF);
            helper.setBackgroundResource(R.id.layout_scene_name, R.drawable.bg_add_room_select);
        } else {
            helper.setTextColorRes(R.id.tv_scene_name, R.color.color_999999);
            helper.setBackgroundResource(R.id.layout_scene_name, R.drawable.bg_add_room_no_select);
        }
    }
}
