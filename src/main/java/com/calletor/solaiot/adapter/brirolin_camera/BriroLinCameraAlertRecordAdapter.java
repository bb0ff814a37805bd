/*
 * Binds each camera alert record to one list row: Glide loads the record's thumbnail path into the
 * image view, and the creation time and tag name go into their text views.
 */
package com.calletor.solaiot.adapter.brirolin_camera;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.brirolin_camera.BriroLinCameraAlertRecordBean;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 摄像头报警记录
 */
public class BriroLinCameraAlertRecordAdapter extends BaseQuickAdapter<BriroLinCameraAlertRecordBean, BaseViewHolder> {

    public BriroLinCameraAlertRecordAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, BriroLinCameraAlertRecordBean item) {
        // Glide ties the request to the adapter's context, so the load follows that context's
        // lifecycle; the thumbnail path is passed to it as it stands.
        Glide.with(getContext())
                .load(item.getThumbnailPath())
                .into((ImageView) holder.getView(R.id.image));
        //时间
        holder.setText(R.id.tv_create_time, item.getCreateTime());
        holder.setText(R.id.tv_tag_name, item.getTagName());
    }
}
