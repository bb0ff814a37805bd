/*
 * Binds gateways linked to a lock, showing each gateway's name and a three-level signal strength
 * derived from its RSSI.
 */
package com.calletor.solaiot.adapter.ttlock;

import androidx.annotation.NonNull;

import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.ttlock.TTLockRelationGatewayBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class TTLockRelationGatewayAdapter extends BaseQuickAdapter<TTLockRelationGatewayBean, BaseViewHolder> {

    public TTLockRelationGatewayAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, TTLockRelationGatewayBean relationGatewayBean) {
        baseViewHolder.setText(R.id.tv_gateway_name, relationGatewayBean.getGatewayNameBoke());
        int rssi = relationGatewayBean.getRssi();
        // Thresholds are inclusive: -75 and above is strong, -76 to -85 is medium, and anything
        // below -85 is weak. For example, -80 fails the first test and passes the second, so it
        // shows the medium text.
        if (rssi >= -75) {
            baseViewHolder.setText(R.id.tv_gateway_signal_intensity, getContext().getString(R.string.strong_signal));
        } else if (rssi >= -85) {
            baseViewHolder.setText(R.id.tv_gateway_signal_intensity, getContext().getString(R.string.in_the_signal));
        } else {
            baseViewHolder.setText(R.id.tv_gateway_signal_intensity, getContext().getString(R.string.weak_signal));
        }
    }
}
