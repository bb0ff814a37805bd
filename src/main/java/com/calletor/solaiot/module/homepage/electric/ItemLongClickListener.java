/*
 * Long-pressing a row opens an ElectricOperateDialog with delete, sort, move, rename and collect
 * actions. Each action calls the matching static helper on RoomElectricFragment with the held
 * fragment and the pressed row's position. The fragment also supplies the context for building and
 * showing the popup.
 */
package com.calletor.solaiot.module.homepage.electric;

import android.view.View;

import androidx.annotation.NonNull;

import com.calletor.solaiot.dialog.electric.ElectricOperateDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.lxj.xpopup.XPopup;

public class ItemLongClickListener implements OnItemLongClickListener {

    public final RoomElectricFragment fragment;

    public ItemLongClickListener(RoomElectricFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onItemLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        ElectricOperateDialog electricOperateDialog = new ElectricOperateDialog(fragment.context);
        // Each lambda captures the position at press time, so whichever action is picked later
        // works on that row index.
        electricOperateDialog.setElectricDeleteListener(() -> RoomElectricFragment.deleteElectric(fragment, position));
        electricOperateDialog.setElectricSortListener(() -> RoomElectricFragment.sortElectric(fragment, position));
        electricOperateDialog.setElectricMoveListener(() -> RoomElectricFragment.moveElectric(fragment, position));
        electricOperateDialog.setElectricRenameListener(() -> RoomElectricFragment.renameElectric(fragment, position));
        electricOperateDialog.setElectricCollectionListener(() -> RoomElectricFragment.collectElectric(fragment, position));
        new XPopup.Builder(fragment.context).asCustom(electricOperateDialog).show();
        // Consuming the long press keeps the row's click from also opening the detail page.
        return true;
    }
}
