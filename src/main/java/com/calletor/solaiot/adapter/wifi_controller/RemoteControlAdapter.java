/*
 * Shows saved remote controls with their electric name and an icon chosen from their electric type
 * string.
 */
package com.calletor.solaiot.adapter.wifi_controller;

import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.wifi_controller.RemoteControlBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

public class RemoteControlAdapter extends BaseQuickAdapter<RemoteControlBean, BaseViewHolder> {

    public RemoteControlAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, RemoteControlBean remoteControlBean) {
        baseViewHolder.setText(R.id.tv_remote_control_name, remoteControlBean.getElectricName());
        String electricType = remoteControlBean.getElectricType();
        // Matching is exact and case-sensitive. "wifiDIY" alone gets the custom-learn icon, while
        // each DIY air, TV and fan type shares the icon of its plain type. A null type throws
        // NullPointerException at this switch, and an unlisted type sets no image, leaving the
        // view as the layout or an earlier binding had it.
        switch (electricType) {
            case "wifiDIY":
                baseViewHolder.setImageResource(R.id.image_remote_control, R.drawable.ic_wifi_controller_custom_learn);
                break;
            case "wifiAir":
            case "wifiDIYAir":
                baseViewHolder.setImageResource(R.id.image_remote_control, R.drawable.ic_wifi_controller_air_conditioner);
                break;
            case "wifiTV":
            case "wifiDIYTV":
                baseViewHolder.setImageResource(R.id.image_remote_control, R.drawable.ic_wifi_controller_television);
                break;
            case "wifiFan":
            case "wifiDIYFan":
                baseViewHolder.setImageResource(R.id.image_remote_control, R.drawable.ic_wifi_controller_electric_fan);
                break;
        }
    }

}
