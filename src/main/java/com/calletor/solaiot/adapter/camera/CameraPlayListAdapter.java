/*
 * Lists recording names, binding each string directly as the row's text with no other formatting.
 */
package com.calletor.solaiot.adapter.camera;

import com.calletor.solaiot.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

public class CameraPlayListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CameraPlayListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, String s) {
        holder.setText(R.id.tv_camera_record_name, s);
    }
}
