/*
 * Shows recommended appliance names in sections. Header items carry a String title, and normal
 * items carry an ElectricRecommendNameBean inside ElectricRecommendMenuNameBean. select moves the
 * selected flag between normal items and refreshes both rows in full. convert then colours the
 * name and background from that flag.
 */
package com.calletor.solaiot.adapter.electric;

import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.electric.ElectricRecommendMenuNameBean;
import com.calletor.solaiot.bean.electric.ElectricRecommendNameBean;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 电器推荐名称
 */
public class ElectricRecommendNameAdapter extends BaseSectionQuickAdapter<ElectricRecommendMenuNameBean, BaseViewHolder> {

    /**
     * 选中的位置
     */
    public int selectedPosition = -1;


    public ElectricRecommendNameAdapter(int sectionHeadResId, int layoutResId, @Nullable List<ElectricRecommendMenuNameBean> data) {
        super(sectionHeadResId, layoutResId, data);
        setNormalLayout(layoutResId);
    }


    /**
     * position indexes the same data list, so headers are counted in it. It must point at a normal
     * item, because that item's object is cast to ElectricRecommendNameBean. selectedPosition
     * starts at -1, so the first call skips the clearing step.
     */
    public void select(int position) {
        List<ElectricRecommendMenuNameBean> data = getData();
        if (data.size() == 0) {
            return;
        }
        // 取消上次选中的位置
        if (this.selectedPosition >= 0 && this.selectedPosition < data.size()) {
            ((ElectricRecommendNameBean)data.get(this.selectedPosition).getObject()).setSelected(false);
            notifyItemChanged(this.selectedPosition);
        }
        // 设置这次选中的位置
        this.selectedPosition = position;
        ((ElectricRecommendNameBean)data.get(position).getObject()).setSelected(true);
        notifyItemChanged(position);
    }


    @Override
    public void convert(@NotNull BaseViewHolder helper, ElectricRecommendMenuNameBean item) {
        // Normal items are expected to hold an ElectricRecommendNameBean, and the selected flag
        // lives on that inner bean.
        ElectricRecommendNameBean bean = (ElectricRecommendNameBean)item.getObject();
        helper.setText(R.id.tv_electric_name,bean.getElectricRecommendName());
        if (bean.isSelected()) {
            helper.setTextColorRes(R.id.tv_electric_name,R.color.color_0B84FF);
            helper.setBackgroundResource(R.id.layout_electric_name, R.drawable.bg_add_room_select);
        }else {
            helper.setTextColorRes(R.id.tv_electric_name,R.color.color_666666);
            helper.setBackgroundResource(R.id.layout_electric_name, R.drawable.bg_add_room_no_select);
        }
    }

    @Override
    public void convertHeader(@NotNull BaseViewHolder helper, @NotNull ElectricRecommendMenuNameBean item) {
        // A header whose object is not a String gets no new title and keeps the text its view
        // already held.
        if (item.getObject() instanceof String) {
            helper.setText(R.id.tv_electric_name_head,(String)item.getObject());
        }
    }
}
