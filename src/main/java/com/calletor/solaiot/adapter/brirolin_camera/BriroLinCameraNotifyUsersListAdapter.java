/*
 * Lists the users who can be notified, showing each one's phone number and a tick that is visible
 * only when authIsSet equals 1. A full bind draws the whole row, while a partial bind with the
 * "image_tick" payload redraws only the tick.
 */
package com.calletor.solaiot.adapter.brirolin_camera;

import androidx.annotation.NonNull;

import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.brirolin_camera.BriroLinCameraNotifyUserBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class BriroLinCameraNotifyUsersListAdapter extends BaseQuickAdapter<BriroLinCameraNotifyUserBean, BaseViewHolder> {

    public BriroLinCameraNotifyUsersListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, BriroLinCameraNotifyUserBean item) {
        holder.setText(R.id.tv_user_name, item.getPhone());
        holder.setGone(R.id.image_tick, (item.getAuthIsSet() != 1));
    }


    /**
     * An empty payload list means a full rebind. Otherwise each payload is cast to String, so
     * callers must send String payloads; only "image_tick" is acted on, and any other string
     * changes nothing.
     */
    @Override
    public void convert(@NonNull BaseViewHolder holder, BriroLinCameraNotifyUserBean item, @NonNull List<?> payloads) {
        if (payloads.isEmpty()) {
            convert(holder, item);
        } else {

            for (int i = 0; i < payloads.size(); i++) {
                String payload = (String) payloads.get(i);
                if ("image_tick".equals(payload)) {
                    holder.setGone(R.id.image_tick, item.getAuthIsSet() != 1);
                }
            }

        }


    }
}
