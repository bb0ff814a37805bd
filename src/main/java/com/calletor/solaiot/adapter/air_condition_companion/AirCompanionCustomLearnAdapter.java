/*
 * Binds each infrared code bean to a list row by showing its key name in the layout passed to the
 * constructor, which the library's quick adapter inflates for every row.
 */
package com.calletor.solaiot.adapter.air_condition_companion;

import androidx.annotation.NonNull;

import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.wifi_controller.InfraredCodeBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 遥控器按键列表
 */
public class AirCompanionCustomLearnAdapter extends BaseQuickAdapter<InfraredCodeBean, BaseViewHolder> {

    public AirCompanionCustomLearnAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, InfraredCodeBean bean) {
        baseViewHolder.setText(R.id.tv_key_name, bean.getKeyName());
    }
}
