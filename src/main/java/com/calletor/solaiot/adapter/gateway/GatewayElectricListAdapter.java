/*
 * Lists the devices under a gateway. Each row loads the device-type icon through Glide, shows the
 * device name, and styles the row as online or offline from the bean's failure string.
 */
package com.calletor.solaiot.adapter.gateway;

import android.widget.ImageView;

import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.gateway.GatewayElectricBean;
import com.calletor.solaiot.utils.IconSourceUtil;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

public class GatewayElectricListAdapter extends BaseQuickAdapter<GatewayElectricBean, BaseViewHolder> {

    public GatewayElectricListAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, GatewayElectricBean gatewayElectricBean) {
        // IconSourceUtil maps the device type to an image resource, and Glide loads it into the
        // row's ImageView using the adapter's context.
        Glide.with(getContext())
                .load(IconSourceUtil.getElectricImage(gatewayElectricBean.getElectricType()))
                .into(((ImageView)helper.getView(R.id.image_electric_icon)));
        helper.setText(R.id.tv_electric_name, gatewayElectricBean.getElectricName());
        // Only the exact string "0" means online. Null, "1" or any other value falls to the
        // offline style, and calling equals on the literal avoids dereferencing a null field.
        if ("0".equals(gatewayElectricBean.getIsFailed())) {
            // Name colour, status icon, status text and status colour are all set in both
            // branches, so a recycled row does not keep the previous item's state.
            helper.setTextColorRes(R.id.tv_electric_name, R.color.black);
            helper.setImageResource(R.id.image_electric_status, R.drawable.ic_electric_online);
            helper.setText(R.id.tv_electric_status, getContext().getString(R.string.online));
            helper.setTextColorRes(R.id.tv_electric_status, R.color.color_939CA8);
        } else {
            helper.setTextColorRes(R.id.tv_electric_name, R.color.color_979fab);
            helper.setImageResource(R.id.image_electric_status, R.drawable.ic_electric_offline);
            helper.setText(R.id.tv_electric_status, getContext().getString(R.string.offline));
            helper.setTextColorRes(R.id.tv_electric_status, R.color.color_979fab);
        }
    }
}
