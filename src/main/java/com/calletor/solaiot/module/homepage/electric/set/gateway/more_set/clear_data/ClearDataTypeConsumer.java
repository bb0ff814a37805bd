/*
 * Click consumer for the clear-data row. Each click shows a bottom list of two clear options.
 * Picking one starts GatewayClearDataVerifyActivity with this screen's extras and passes the
 * chosen list position as the int extra ClearDataType.
 */
package com.calletor.solaiot.module.homepage.electric.set.gateway.more_set.clear_data;

import android.content.Intent;

import com.calletor.solaiot.R;
import com.lxj.xpopup.XPopup;

import io.reactivex.functions.Consumer;

public class ClearDataTypeConsumer implements Consumer<Object> {

    public final GatewayClearDataActivity activity;

    public ClearDataTypeConsumer(GatewayClearDataActivity activity){
        this.activity = activity;
    }

    @Override
    public void accept(Object o) throws Exception {

        new XPopup.Builder(activity)
                .isLightStatusBar(true)
                .asBottomList("",new String[]{
                        activity.getString(R.string.clear_master_control_data_0),
                        activity.getString(R.string.clear_master_control_data_1)
                },((position, text) -> {
                    Intent intent = new Intent(activity, GatewayClearDataVerifyActivity.class);
                    intent.putExtras(activity.getIntent());
                    // The position is 0 for the first entry and 1 for the second; the verify
                    // screen sends it unchanged with the erase command.
                    intent.putExtra("ClearDataType",position);
                    activity.startActivity(intent);
                }))
                .show();

    }
}
