/*
 * Lists the sub-switches of a smart breaker with their names and a hide or display action label.
 * Taps on the key name and sub-switch name layouts are reported to the caller as child clicks. The
 * payload overload can refresh just the action label with "electricSubKey" instead of binding the
 * whole row.
 */
package com.calletor.solaiot.adapter.electric;

import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.electric.ElectricStatusBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * 断路器设置子开关
 */
public class SmartBreakerKeySetAdapter extends BaseQuickAdapter<ElectricStatusBean, BaseViewHolder> {

    public SmartBreakerKeySetAdapter(int layoutResId) {
        super(layoutResId);
        addChildClickViewIds(R.id.layout_key_name,R.id.layout_electric_sub_name);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, ElectricStatusBean item) {
        helper.setText(R.id.tv_key_name,item.getSubElectricName());
        // The same sub-switch name is written to both the key name and the sub-switch name views.
        helper.setText(R.id.tv_electric_sub_name,item.getSubElectricName());
        // 隐藏或显示
        if (item.getHideFlag() == 1) {
            helper.setText(R.id.tv_hide,getContext().getString(R.string.display));
        }else {
            helper.setText(R.id.tv_hide,getContext().getString(R.string.hide));
        }
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, ElectricStatusBean item, @NotNull List<?> payloads) {
        // No payload means a full bind through convert.
        if (payloads.isEmpty()) {
            convert(helper, item);
        }else {
            // 局部刷新
            for(int i = 0; i < payloads.size(); i++) {
                // Payloads from several partial updates may arrive together, so each is checked in
                // turn. Every payload is cast to String, and only "electricSubKey" changes
                // anything. A hideFlag of 1 shows the display label, and any other value shows the
                // hide label.
                String payload = (String)payloads.get(i);
                if ("electricSubKey".equals(payload)) {
                    // 隐藏或显示
                    if (item.getHideFlag() == 1) {
                        helper.setText(R.id.tv_hide, getContext().getString(R.string.display));
                    }else {
                        helper.setText(R.id.tv_hide, getContext().getString(R.string.hide));
                    }
                }
            }
        }
    }
}
