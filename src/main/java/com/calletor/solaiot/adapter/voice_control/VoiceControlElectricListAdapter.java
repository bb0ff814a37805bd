/*
 * Binds appliance rows with a type-based icon, the appliance name and an online or offline state.
 * It also supports partial refreshes, which redraw only the name when a row is notified with the
 * "electricName" payload.
 */
package com.calletor.solaiot.adapter.voice_control;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.utils.IconSourceUtil;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 声控电器列表适配器
 */
public class VoiceControlElectricListAdapter extends BaseQuickAdapter<ElectricBean, BaseViewHolder> {

    public VoiceControlElectricListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, ElectricBean bean) {
        // Glide loads the icon resource chosen from the appliance type into the row's ImageView,
        // so Glide manages the image for that view.
        Glide.with(getContext()).load(IconSourceUtil.getElectricImage(bean.getElectricType())).into((ImageView) holder.getView(R.id.image_electric_icon));
        holder.setText(R.id.tv_electric_name, bean.getElectricName());
        // An isFailed value of 0 means online: the name is black, the online icon shows and the
        // status is grey. Any other value, such as 1, greys both texts and shows the offline icon
        // and label.
        if (bean.getIsFailed() == Integer.parseInt("0")) {
            holder.setTextColorRes(R.id.tv_electric_name, R.color.black);
            holder.setImageResource(R.id.image_electric_status, R.drawable.ic_electric_online);
            holder.setText(R.id.tv_electric_status, getContext().getString(R.string.online));
            holder.setTextColorRes(R.id.tv_electric_status, R.color.color_939CA8);
        } else {
            holder.setTextColorRes(R.id.tv_electric_name, R.color.color_979fab);
            holder.setImageResource(R.id.image_electric_status, R.drawable.ic_electric_offline);
            holder.setText(R.id.tv_electric_status, getContext().getString(R.string.offline));
            holder.setTextColorRes(R.id.tv_electric_status, R.color.color_979fab);
        }

    }

    /**
     * With an empty payload list the whole row is rebound. Otherwise the payload tags are read in
     * order, and only "electricName" updates anything, so the icon and status stay as they were.
     */
    @Override
    public void convert(@NonNull BaseViewHolder holder, ElectricBean bean, @NonNull List<?> payloads) {
        if (payloads.isEmpty()) {
            convert(holder, bean);
        } else {
            for (int i = 0; i < payloads.size(); i++) {
                // Each payload is cast to String, so a payload of any other type posted to this
                // adapter throws ClassCastException here.
                String tag = (String) payloads.get(i);
                if ("electricName".equals(tag)) {
                    holder.setText(R.id.tv_electric_name, bean.getElectricName());
                }
            }
        }
    }
}
