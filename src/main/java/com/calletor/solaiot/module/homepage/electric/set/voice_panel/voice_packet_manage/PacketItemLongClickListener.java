/*
 * Handles a long press on a voice packet list row by opening an ElectricOperateDialog as an XPopup
 * custom popup over VoicePacketManageActivity. Choosing delete or rename in that dialog calls the
 * activity's static openDeleteDialog or openRenameDialog with the pressed row's position.
 */
package com.calletor.solaiot.module.homepage.electric.set.voice_panel.voice_packet_manage;

import android.view.View;

import androidx.annotation.NonNull;

import com.calletor.solaiot.dialog.electric.ElectricOperateDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.lxj.xpopup.XPopup;

public class PacketItemLongClickListener implements OnItemLongClickListener {

    /**
     * The activity serves as the dialog's context, as the popup builder's context and as the first
     * argument of both static calls.
     */
    public final VoicePacketManageActivity activity;

    public PacketItemLongClickListener(VoicePacketManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        ElectricOperateDialog dialog = new ElectricOperateDialog(activity);
        dialog.setLayoutMoveGone(false);
        dialog.setLayoutSortGone(false);
        dialog.setLayoutCollectionGone(false);
        // Each lambda captures the position at the moment of the long press, not at the moment the
        // user picks an action.
        dialog.setElectricDeleteListener(() -> VoicePacketManageActivity.openDeleteDialog(activity, position));
        dialog.setElectricRenameListener(() -> VoicePacketManageActivity.openRenameDialog(activity, position));

        new XPopup.Builder(activity)
                .asCustom(dialog)
                .show();

        // Returns true, so the long press is reported as consumed.
        return true;
    }
}
