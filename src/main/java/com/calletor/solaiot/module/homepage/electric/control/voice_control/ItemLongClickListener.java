/*
 * Opens an operation popup when a row in VoiceControlActivity is long-pressed. It sets the popup's
 * collection, move and sort layout flags to false and wires only the rename and delete actions.
 * Each action calls back into the activity's static helpers with the pressed row's position.
 */
package com.calletor.solaiot.module.homepage.electric.control.voice_control;

import android.view.View;

import androidx.annotation.NonNull;

import com.calletor.solaiot.dialog.electric.ElectricOperateDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.lxj.xpopup.XPopup;

/**
 * 条目长按监听类，弹出重命名/删除操作菜单
 */
public class ItemLongClickListener implements OnItemLongClickListener {

    public final VoiceControlActivity activity;

    public ItemLongClickListener(VoiceControlActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        ElectricOperateDialog electricOperateDialog = new ElectricOperateDialog(activity);
        electricOperateDialog.setLayoutCollectionGone(false);
        electricOperateDialog.setLayoutMoveGone(false);
        electricOperateDialog.setLayoutSortGone(false);
        // The position is captured when the popup opens, so rename or delete acts on whatever row
        // holds that index when the user picks the action.
        electricOperateDialog.setElectricRenameListener(() -> VoiceControlActivity.renameItem(activity, position));
        electricOperateDialog.setElectricDeleteListener(() -> VoiceControlActivity.deleteItem(activity, position));
        new XPopup.Builder(activity).asCustom(electricOperateDialog).show();
        // Returns false, so the long press is not reported to the adapter as consumed.
        return false;
    }
}
