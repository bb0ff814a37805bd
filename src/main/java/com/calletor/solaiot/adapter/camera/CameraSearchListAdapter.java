/*
 * Lists cameras, binding only each bean's device id to the row's text; no other bean field is
 * shown.
 */
package com.calletor.solaiot.adapter.camera;

import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.camera.CameraBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

public class CameraSearchListAdapter extends BaseQuickAdapter<CameraBean, BaseViewHolder> {

    public CameraSearchListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, CameraBean bean) {
        holder.setText(R.id.tv_camera_id, bean.getDeviceId());
    }
}
