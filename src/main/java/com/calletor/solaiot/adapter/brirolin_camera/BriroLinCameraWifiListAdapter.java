/*
 * Lists nearby Wi-Fi networks by SSID, with the tick hidden, the lock icon shown and a signal icon
 * picked from four levels by the signal value.
 */
package com.calletor.solaiot.adapter.brirolin_camera;

import androidx.annotation.NonNull;

import com.calletor.solaiot.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.brirolin.core.universal.instructions.WiFiInstruction;

/**
 * 摄像头wifi列表
 */
public class BriroLinCameraWifiListAdapter extends BaseQuickAdapter<WiFiInstruction.NearbyWiFi, BaseViewHolder> {

    public BriroLinCameraWifiListAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    public void convert(@NonNull BaseViewHolder holder, WiFiInstruction.NearbyWiFi item) {
        holder.setText(R.id.tv_wifi_name, item.getSsid());
        // setVisible hides the tick but keeps its space in the row, unlike setGone.
        holder.setVisible(R.id.image_tick, false);
        holder.setVisible(R.id.image_wifi_lock, true);


        Byte signal = item.getSignal();

        // Bands are 0–24, 25–49 and 50–74 for levels 1 to 3; for example 30 gives level 2. Values
        // of 75 and up, and any negative value, fall to the last branch and show level 4.
        if (signal >= 0 && signal < 25) {
            holder.setImageResource(R.id.image_wifi_signal, R.drawable.ic_wifi_signal_1);
        } else if (signal >= 25 && signal < 50) {
            holder.setImageResource(R.id.image_wifi_signal, R.drawable.ic_wifi_signal_2);
        } else if (signal >= 50 && signal < 75) {
            holder.setImageResource(R.id.image_wifi_signal, R.drawable.ic_wifi_signal_3);
        } else {
            holder.setImageResource(R.id.image_wifi_signal, R.drawable.ic_wifi_signal_4);
        }


    }
}
