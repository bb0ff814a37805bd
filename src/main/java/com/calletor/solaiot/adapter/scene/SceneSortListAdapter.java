/*
 * Shows scenes in a list that can be reordered by dragging. Each row gets an icon for its
 * condition kind, loaded with Glide, and the scene name. Implementing DraggableModule gives this
 * adapter the library's drag module.
 */
package com.calletor.solaiot.adapter.scene;

import android.widget.ImageView;

import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.scene.SceneBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SceneSortListAdapter extends BaseQuickAdapter<SceneBean, BaseViewHolder> implements DraggableModule {


    public SceneSortListAdapter(int layoutResId, @Nullable List<SceneBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, SceneBean item) {
        int res;
        // conditionMenu 1 maps to the loop icon, 2 to manual execution and 3 to timing, and any
        // other value falls back to the manual icon. The conditions bean must be non-null.
        switch (item.getSceneConditionsBean().getConditionMenu()) {
            case 1:
                res = R.drawable.ic_scene_loop;
                break;
            case 2:
                res = R.drawable.ic_scene_manual_execution;
                break;
            case 3:
                res = R.drawable.ic_scene_timing;
                break;
            default:
                res = R.drawable.ic_scene_manual_execution;
                break;
        }
        // The drawable id is boxed as an Integer, so Glide loads it as a resource id into the
        // row's icon view.
        Glide.with(getContext()).load(Integer.valueOf(res)).into((ImageView) helper.getView(R.id.image_scene_icon));
        helper.setText(R.id.tv_scene_name, item.getSightName());
    }
}
