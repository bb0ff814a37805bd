/*
 * Lists the locks that can be linked to the camera by their electric names, and registers the
 * tv_open view of each row for child clicks.
 */
package com.calletor.solaiot.adapter.brirolin_camera;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 摄像头联动智锁
 */
public class BriroLinCameraRelationLockAdapter extends BaseQuickAdapter<ElectricBean, BaseViewHolder> {


    public BriroLinCameraRelationLockAdapter(int layoutResId, @Nullable List<ElectricBean> data) {
        super(layoutResId, data);
        // Without this registration, taps on tv_open would not reach the adapter's child click
        // listener.
        addChildClickViewIds(R.id.tv_open);
    }


    @Override
    public void convert(@NonNull BaseViewHolder helper, ElectricBean item) {

        helper.setText(R.id.tv_electric_name, item.getElectricName());

    }


}
