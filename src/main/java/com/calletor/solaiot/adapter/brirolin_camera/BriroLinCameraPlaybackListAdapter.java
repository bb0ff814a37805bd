/*
 * Shows the recordings stored on the camera as rows with a start time, an end time and an event
 * label. getEventName turns the event code into a localized string, and convert shows that label
 * only for codes above 0.
 */
package com.calletor.solaiot.adapter.brirolin_camera;

import androidx.annotation.NonNull;

import com.calletor.solaiot.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brirolin.base.toolkit.DateUtil;
import com.brirolin.core.media.source.impl.local.DeviceStoragePlayback;

/**
 * 摄像头录像列表
 */
public class BriroLinCameraPlaybackListAdapter extends BaseQuickAdapter<DeviceStoragePlayback.Index, BaseViewHolder> {


    public BriroLinCameraPlaybackListAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Codes 1 to 4 map to their own strings; 0 and any other code fall through the default into
     * case 0 and give the unknown string.
     */
    public final String getEventName(int type) {

        switch (type) {
            default:
            case 0:
                return getContext().getString(R.string.unknown);
            case 1:
                return getContext().getString(R.string.move);
            case 2:
                return getContext().getString(R.string.humanoid_form);
            case 3:
                return getContext().getString(R.string.voice);
            case 4:
                return getContext().getString(R.string.pir);

        }

    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, DeviceStoragePlayback.Index item) {

        String startTimeStr = DateUtil.getSecStrToTime(item.getStart());
        String endTimeStr = DateUtil.getSecStrToTime(item.getEnd());
        String eventName = getEventName(item.getEvent());
        holder.setText(R.id.tv_start_time, startTimeStr);
        holder.setText(R.id.tv_end_time, endTimeStr);
        // Code 0 or below leaves the label empty, but a code such as 7 is above 0 and shows the
        // unknown string.
        if (item.getEvent() > 0) {
            holder.setText(R.id.tv_event_name, eventName);
        } else {
            holder.setText(R.id.tv_event_name, "");
        }

    }
}
