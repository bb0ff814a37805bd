/*
 * Opens an operation popup for a long-pressed row, whose delete and rename choices call back into
 * GatewayUnderElectricActivity with that row's position.
 */
package com.calletor.solaiot.module.homepage.electric.set.gateway.electric;

import android.view.View;

import androidx.annotation.NonNull;

import com.calletor.solaiot.dialog.gateway.GatewayElectricOperateDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.lxj.xpopup.XPopup;

public class ItemLongClickListener implements OnItemLongClickListener {

    public final GatewayUnderElectricActivity activity;

    public ItemLongClickListener(GatewayUnderElectricActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        GatewayElectricOperateDialog dialog = new GatewayElectricOperateDialog(activity);
        // The captured position is passed on, and the activity reads the row at that index only
        // when a choice is made.
        dialog.setElectricDeleteListener(() -> activity.showDeleteDialog(position));
        dialog.setElectricRenameListener(() -> activity.showRenameDialog(position));
        new XPopup.Builder(activity).asCustom(dialog).show();
        // Returns false, so the long press is reported as not consumed.
        return false;
    }
}
