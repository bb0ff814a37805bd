/*
 * Shows a grid of image files with a check mark that is hidden outside display mode. A payload
 * bind tagged "image" redraws only the check mark, so toggling a selection keeps the loaded
 * picture.
 */
package com.calletor.solaiot.adapter.camera;

import android.widget.ImageView;

import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.camera.CameraImageBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class CameraImageListAdapter extends BaseQuickAdapter<CameraImageBean, BaseViewHolder> {

    public CameraImageListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, CameraImageBean bean) {
        Glide.with(getContext())
                .load(bean.getFile())
                .centerCrop()
                .into((ImageView) holder.getView(R.id.image));
        holder.setImageResource(R.id.image_check, bean.isSelected() ?
                R.drawable.icon_check_circle : R.drawable.icon_no_check_circle);
        // The check view is gone whenever the bean is not in display mode, whatever its selected
        // state.
        holder.setGone(R.id.image_check, !bean.isDisplay());
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, CameraImageBean bean, @NotNull List<?> list) {
        if (list.isEmpty()) {
            convert(holder, bean);
        } else {
            for (int i = 0; i < list.size(); i++) {
                String s = (String) list.get(i);
                if ("image".equals(s)) {
                    holder.setImageResource(R.id.image_check, bean.isSelected() ?
                            R.drawable.icon_check_circle : R.drawable.icon_no_check_circle);
                }

            }

        }
    }
}
