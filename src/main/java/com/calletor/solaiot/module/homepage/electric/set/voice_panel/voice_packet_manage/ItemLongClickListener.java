/*
 * Long-pressing a command row opens an operate popup over the details activity. Its delete and
 * rename actions call back into the activity with that row's position. The listener keeps no state
 * except the activity reference.
 */
package com.calletor.solaiot.module.homepage.electric.set.voice_panel.voice_packet_manage;

import android.view.View;

import androidx.annotation.NonNull;

import com.calletor.solaiot.dialog.electric.ElectricOperateDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.lxj.xpopup.XPopup;

/**
 * 语音包命令长按
 */
public class ItemLongClickListener implements OnItemLongClickListener {

    public final VoicePacketDetailsActivity activity;

    public ItemLongClickListener(VoicePacketDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
        ElectricOperateDialog dialog = new ElectricOperateDialog(activity);
        dialog.setLayoutMoveGone(false);
        dialog.setLayoutSortGone(false);
        dialog.setLayoutCollectionGone(false);
        // Both lambdas capture the pressed index i. The activity's dialogs use it later to look
        // the row up in the adapter data.
        dialog.setElectricDeleteListener(() -> activity.showDeleteDialog(i));
        dialog.setElectricRenameListener(() -> activity.showEditDialog(i));
        new XPopup.Builder(activity).asCustom(dialog).show();
        // Returns false whatever the user later picks in the popup.
        return false;
    }
}
