/*
 * Lists electric devices in one of four row layouts chosen by each bean's item type, binding icon,
 * name, validity label, floor and room, and an online or offline status. Taps on the open, close,
 * rise, drop, expand and shutting buttons go to the child-click listener, whichever of them a
 * given layout contains. The payload bind lets callers refresh just the status or just the name of
 * a row without a full rebind.
 */
package com.calletor.solaiot.adapter.camera;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.utils.IconSourceUtil;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class CameraElectricListAdapter extends BaseMultiItemQuickAdapter<ElectricBean, BaseViewHolder> {

    public CameraElectricListAdapter() {
        // Each item-type constant maps to the layout used for beans reporting that type.
        addItemType(ElectricBean.ELECTRIC_LAYOUT_DEFAULT, R.layout.view_camera_electric_common);
        addItemType(ElectricBean.ELECTRIC_LAYOUT_OPEN_CLOSE, R.layout.view_camera_electric_open_close);
        addItemType(ElectricBean.ELECTRIC_LAYOUT_RISE_DROP, R.layout.view_camera_electric_rise_drop);
        addItemType(ElectricBean.ELECTRIC_LAYOUT_EXPAND_SHUTTING, R.layout.view_camera_electric_expand_shutting);
        addChildClickViewIds(R.id.tv_open, R.id.tv_close, R.id.tv_rise, R.id.tv_drop, R.id.tv_expand, R.id.tv_shutting);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, ElectricBean bean) {
        // The icon resource id is derived from the electric type and loaded through Glide into the
        // icon view.
        Glide.with(getContext())
                .load(IconSourceUtil.getElectricImage(bean.getElectricType()))
                .into((ImageView) holder.getView(R.id.image_electric_icon));
        holder.setText(R.id.tv_electric_name, bean.getElectricName());
        if (bean.getDeviceIsValid() == 1) {
            holder.setGone(R.id.tv_electric_use, true);
        } else if (bean.getDeviceIsValid() == 0) {
            holder.setGone(R.id.tv_electric_use, false);
        }
        holder.setText(R.id.tv_electric_position, bean.getFloorName() + " " + bean.getRoomName());
        // A failed flag of 0 draws the name in black and the status as online; 1 grays both and
        // shows offline; any other value changes neither.
        if (bean.getIsFailed() == Integer.parseInt("0")) {
            holder.setTextColorRes(R.id.tv_electric_name, R.color.black);
            holder.setText(R.id.tv_electric_status, getContext().getString(R.string.online));
            holder.setTextColorRes(R.id.tv_electric_status, R.color.color_939CA8);
        } else if (bean.getIsFailed() == Integer.parseInt("1")) {
            holder.setTextColorRes(R.id.tv_electric_name, R.color.color_979fab);
            holder.setText(R.id.tv_electric_status, getContext().getString(R.string.offline));
            holder.setTextColorRes(R.id.tv_electric_status, R.color.color_979fab);
        }
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, ElectricBean bean, @NotNull List<?> list) {
        if (list.isEmpty()) {
            convert(holder, bean);
        } else {
            for (int i = 0; i < list.size(); i++) {
                String tag = (String) list.get(i);
                if ("electricState".equals(tag)) {
                    if (bean.getIsFailed() == Integer.parseInt("0")) {
                        holder.setTextColorRes(R.id.tv_electric_name, R.color.black);
                        holder.setText(R.id.tv_electric_status, getContext().getString(R.string.online));
                        holder.setTextColorRes(R.id.tv_electric_status, R.color.color_939CA8);
                    } else if (bean.getIsFailed() == Integer.parseInt("1")) {
                        holder.setTextColorRes(R.id.tv_electric_name, R.color.color_979fab);
                        holder.setText(R.id.tv_electric_status, getContext().getString(R.string.offline));
                        holder.setTextColorRes(R.id.tv_electric_status, R.color.color_979fab);
                    }
                } else if ("electricName".equals(tag)) {
                    holder.setText(R.id.tv_electric_name, bean.getElectricName());
                }
            }
        }
    }
}
