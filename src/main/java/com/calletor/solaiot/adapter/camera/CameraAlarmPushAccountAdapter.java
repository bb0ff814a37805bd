/*
 * Lists alarm push account ids, each with a delete icon whose taps go to the adapter's child-click
 * listener. The account equal to the application's own peer-to-peer user id is drawn in a darker
 * color than the others.
 */
package com.calletor.solaiot.adapter.camera;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class CameraAlarmPushAccountAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CameraAlarmPushAccountAdapter(int layoutResId) {
        super(layoutResId);
        addChildClickViewIds(R.id.image_delete);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, String s) {
        holder.setText(R.id.tv_alarm_push_account, s);
        // A null list item would throw here, since equals is called on it.
        if (s.equals(MyApplication.getInstance().getP2pUserId())) {
            holder.setTextColor(R.id.tv_alarm_push_account, ContextCompat.getColor(getContext(), R.color.color_333333));
        } else {
            holder.setTextColor(R.id.tv_alarm_push_account, ContextCompat.getColor(getContext(), R.color.color_666666));
        }
    }
}
