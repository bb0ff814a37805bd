/*
 * Shows one row per monthly statistics bean. The month label and the electricity figure are taken
 * from the bean as given and put into the row's two text views in the supplied layout.
 */
package com.calletor.solaiot.adapter.air_condition_companion;

import androidx.annotation.NonNull;

import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.air_condition_companion.AirCompanionStatisticsMonthsBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 空调电力统计(月)
 */
public class AirCompanionEleStatisticsMonthsAdapter extends BaseQuickAdapter<AirCompanionStatisticsMonthsBean, BaseViewHolder> {

    public AirCompanionEleStatisticsMonthsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, AirCompanionStatisticsMonthsBean bean) {
        baseViewHolder.setText(R.id.tv_months, bean.getMonths());
        baseViewHolder.setText(R.id.tv_ele, bean.getElectricityLevel());
    }
}
