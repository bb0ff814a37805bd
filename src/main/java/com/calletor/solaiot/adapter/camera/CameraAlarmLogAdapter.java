/*
 * Shows alarm snapshot files as rows: the image is loaded straight from the file, and the capture
 * time is rebuilt from the file name, next to the device id given at construction.
 */
package com.calletor.solaiot.adapter.camera;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.RegexUtils;
import com.calletor.solaiot.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.io.File;

public class CameraAlarmLogAdapter extends BaseQuickAdapter<File, BaseViewHolder> {

    public String deviceId;
    public String label;

    public CameraAlarmLogAdapter(int layoutResId, String deviceId, String label) {
        super(layoutResId);
        this.deviceId = deviceId;
        this.label = label;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, File file) {
        Glide.with(getContext())
                .load(file)
                .into((ImageView) holder.getView(R.id.image_camera_alarm));

        // Every ".jpg" occurrence is stripped. Only a name of exactly 14 digits, read as
        // yyyyMMddHHmmss, is reformatted as "yyyy-MM-dd  HH:mm:ss" with two spaces between date
        // and time; any other name shows the fixed fallback text.
        String s = file.getName().replace(".jpg", "");
        String date = "1970-01-01 09:00:00";
        if (RegexUtils.isMatch("[0-9]*", s) && s.length() == 14) {
            date = s.substring(0, 4) + "-" + s.substring(4, 6) + "-" + s.substring(6, 8) + "  " + s.substring(8, 10) + ":" + s.substring(10, 12) + ":" + s.substring(12, 14);
        }
        holder.setText(R.id.tv_camera_alarm_time, date);
        holder.setText(R.id.tv_camera_alarm_id, getContext().getString(R.string.device_id_) + deviceId);

    }
}
