/*
 * Binds selectable electric devices to rows with an icon, a name, a validity label and a check
 * mark. A full bind draws all of these, while a payload bind tagged "image_choice" redraws only
 * the check mark, so toggling a selection need not reload the rest of the row.
 */
package com.calletor.solaiot.adapter.camera;

import androidx.annotation.NonNull;

import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.utils.IconSourceUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class CameraAddElectricListAdapter extends BaseQuickAdapter<ElectricBean, BaseViewHolder> {

    public CameraAddElectricListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, ElectricBean bean) {
        holder.setImageResource(R.id.image_electric_icon, IconSourceUtil.getElectricImage(bean.getElectricType()));
        holder.setText(R.id.tv_electric_name, bean.getElectricName());
        // Validity 1 hides the usage label and 0 shows it; other values leave the row's previous
        // state.
        if (bean.getDeviceIsValid() == 1) {
            holder.setGone(R.id.tv_electric_use, true);
        } else if (bean.getDeviceIsValid() == 0) {
            holder.setGone(R.id.tv_electric_use, false);
        }
        if (bean.isSelected()) {
            holder.setImageResource(R.id.image_choice, R.drawable.icon_check_circle);
        } else {
            holder.setImageResource(R.id.image_choice, R.drawable.icon_no_check_circle);
        }
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, ElectricBean bean, @NonNull List<?> list) {
        super.convert(holder, bean, list);
        if (list.isEmpty()) {
            convert(holder, bean);
        } else {
            for (int i = 0; i < list.size(); i++) {
                String tag = (String) list.get(i);
                if ("image_choice".equals(tag)) {
                    if (bean.isSelected()) {
                        holder.setImageResource(R.id.image_choice, R.drawable.icon_check_circle);
                    } else {
                        holder.setImageResource(R.id.image_choice, R.drawable.icon_no_check_circle);
                    }
                }
            }
        }
    }
}
