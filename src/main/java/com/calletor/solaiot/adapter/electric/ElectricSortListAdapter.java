/*
 * Lists appliances for reordering. Each row shows the appliance name and an icon that Glide loads
 * from a resource chosen by the appliance type. Implementing DraggableModule lets the library's
 * drag support work with this adapter, so the rows of the list given to the constructor can be
 * moved.
 */
package com.calletor.solaiot.adapter.electric;

import android.widget.ImageView;

import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.utils.IconSourceUtil;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 电器-排序列表
 */
public class ElectricSortListAdapter extends BaseQuickAdapter<ElectricBean, BaseViewHolder> implements DraggableModule {

    public ElectricSortListAdapter(int layoutResId, @Nullable List<ElectricBean> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, ElectricBean item) {
        // The icon depends only on the appliance type, so appliances of the same type show the
        // same image.
        Glide.with(getContext()).load(IconSourceUtil.getElectricImage(item.getElectricType())).into((ImageView) helper.getView(R.id.image_electric_icon));
        helper.setText(R.id.tv_electric_name,item.getElectricName());
    }
}
