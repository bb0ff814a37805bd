/*
 * Binds each electric device row of a scene: the icon, the device name and whether the in-use
 * label shows. Tea cabinet types take their icon from the parent device's icon, and every other
 * type takes it from its own type string.
 */
package com.calletor.solaiot.adapter.scene;

import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.utils.IconSourceUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

public class SceneElectricListAdapter extends BaseQuickAdapter<ElectricBean, BaseViewHolder> {

    public SceneElectricListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, ElectricBean item) {
        // equals is called on the type itself, so every item's electric type must be non-null.
        if (item.getElectricType().equals("TeaCabinet") || item.getElectricType().equals("WifiTeaService")) {
            helper.setImageResource(R.id.image_electric_icon, IconSourceUtil.getElectricIconToCabinet(item.getParentElectricIcon()));
        } else {
            helper.setImageResource(R.id.image_electric_icon, IconSourceUtil.getElectricImage(item.getElectricType()));
        }

        helper.setText(R.id.tv_electric_name, item.getElectricName());
        // A value of 1 hides the label and 0 shows it. Any other value leaves the label as this
        // recycled row last had it.
        if (item.getDeviceIsValid() == 1) {
            helper.setGone(R.id.tv_electric_use, true);
        } else if (item.getDeviceIsValid() == 0) {
            helper.setGone(R.id.tv_electric_use, false);
        }
    }
}
