/*
 * Lists Wi-Fi networks with name, lock icon and signal level, plus a tick on the row whose adapter
 * position equals currentId.
 */
package com.calletor.solaiot.adapter.camera;

import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.camera.CameraWifiBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

public class CameraWifiListAdapter extends BaseQuickAdapter<CameraWifiBean, BaseViewHolder> {

    /**
     * Holds a row position, not a network id. It starts at 0, so the first row is ticked until
     * setCurrentId is called, and rows must be rebound after a change because it is only read
     * during binding.
     */
    public int currentId;

    public CameraWifiListAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setCurrentId(int currentId) {
        this.currentId = currentId;
    }

    @Override
    public void convert(@NotNull BaseViewHolder holder, CameraWifiBean bean) {
        holder.setText(R.id.tv_wifi_name, bean.getName());
        holder.setVisible(R.id.image_tick, holder.getAbsoluteAdapterPosition() == currentId);
        holder.setVisible(R.id.image_wifi_lock, bean.getType() != 0);

        // Strengths 4, 3 and 2 each pick their own icon; 1 and every other value, including 0 or
        // anything above 4, fall to the weakest icon.
        switch (bean.getStrength()) {
            case 4:
                holder.setImageResource(R.id.image_wifi_signal, R.drawable.ic_wifi_signal_4);
                break;
            case 3:
                holder.setImageResource(R.id.image_wifi_signal, R.drawable.ic_wifi_signal_3);
                break;
            case 2:
                holder.setImageResource(R.id.image_wifi_signal, R.drawable.ic_wifi_signal_2);
                break;
            case 1:
            default:
                holder.setImageResource(R.id.image_wifi_signal, R.drawable.ic_wifi_signal_1);
                break;
        }
    }
}
