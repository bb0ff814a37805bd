/*
 * Lists infrared code beans by key name for editing. The constructor takes the initial list and
 * registers the edit and delete icons, so taps on either reach the adapter's child click listener
 * with the row position.
 */
package com.calletor.solaiot.adapter.air_condition_companion;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.wifi_controller.InfraredCodeBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 遥控器按键列表
 */
public class AirCompanionRemoteModifyAdapter extends BaseQuickAdapter<InfraredCodeBean, BaseViewHolder> {

    public AirCompanionRemoteModifyAdapter(int layoutResId, @Nullable List<InfraredCodeBean> data) {
        super(layoutResId, data);
        addChildClickViewIds(R.id.image_edit, R.id.image_delete);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, InfraredCodeBean bean) {
        baseViewHolder.setText(R.id.tv_key_name, bean.getKeyName());
    }
}
