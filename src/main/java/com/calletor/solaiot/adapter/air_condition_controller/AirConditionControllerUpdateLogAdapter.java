/*
 * Shows update log entries, one per row, with the bean's creation time in the date view and its
 * update result in the content view; both strings are displayed exactly as the bean holds them.
 */
package com.calletor.solaiot.adapter.air_condition_controller;

import androidx.annotation.NonNull;

import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.air_condition_controller.AirConditionControllerUpdateLogBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 更新日志Adapter
 */
public class AirConditionControllerUpdateLogAdapter extends BaseQuickAdapter<AirConditionControllerUpdateLogBean, BaseViewHolder> {
    public AirConditionControllerUpdateLogAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, AirConditionControllerUpdateLogBean bean) {
        baseViewHolder.setText(R.id.tv_date, bean.getCreateTime());
        baseViewHolder.setText(R.id.tv_content, bean.getUpResult());
    }
}
