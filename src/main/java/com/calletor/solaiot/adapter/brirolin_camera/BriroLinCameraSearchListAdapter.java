/*
 * Lists cameras found in a search, showing each device ID beside an icon chosen for the whole list
 * by the model passed in.
 */
package com.calletor.solaiot.adapter.brirolin_camera;

import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.camera.CameraBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

/**
 * 搜索摄像头设备列表
 */
public class BriroLinCameraSearchListAdapter extends BaseQuickAdapter<CameraBean, BaseViewHolder> {


    /**
     * Fixed at construction and read for every row, so one adapter instance serves one model.
     */
    public final String deviceModel;

    public BriroLinCameraSearchListAdapter(int layoutResId, String deviceModel) {
        super(layoutResId);
        this.deviceModel = deviceModel;

    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, CameraBean item) {
        // Only "Tiv" and "TivTiny" set an icon; any other model leaves the layout's icon as it is.
        if (deviceModel.equals("Tiv")) {
            holder.setImageResource(R.id.image_electric_icon, R.drawable.ic_tiv);
        } else if (deviceModel.equals("TivTiny")) {
            holder.setImageResource(R.id.image_electric_icon, R.drawable.ic_tiv_tiny);
        }

        holder.setText(R.id.tv_camera_id, item.getDeviceId());
    }

}
