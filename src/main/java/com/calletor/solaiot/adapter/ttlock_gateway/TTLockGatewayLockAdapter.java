/*
 * Fills each list row for a lock linked to a gateway with the lock's name and a three-level signal
 * label, which it picks from the lock's RSSI reading.
 */
package com.calletor.solaiot.adapter.ttlock_gateway;

import androidx.annotation.NonNull;

import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.ttlock_gateway.TTLockGatewayRelationLockBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class TTLockGatewayLockAdapter extends BaseQuickAdapter<TTLockGatewayRelationLockBean, BaseViewHolder> {

    public TTLockGatewayLockAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, TTLockGatewayRelationLockBean bean) {
        holder.setText(R.id.tv_lock_name, bean.getLockNameBoke());
        int rssi = bean.getRssi();
        // Values closer to zero mean a stronger signal. A reading of -75 or higher shows the
        // strong label, -76 through -85 shows the medium label, and anything lower, such as -90,
        // shows the weak label.
        if (rssi >= -75) {
            holder.setText(R.id.tv_lock_signal_intensity, getContext().getString(R.string.strong_signal));
        } else if (rssi >= -85) {
            holder.setText(R.id.tv_lock_signal_intensity, getContext().getString(R.string.in_the_signal));
        } else {
            holder.setText(R.id.tv_lock_signal_intensity, getContext().getString(R.string.weak_signal));
        }
    }
}
