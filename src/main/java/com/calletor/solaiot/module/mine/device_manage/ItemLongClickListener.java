/*
 * Handles a long press on an item in the device list by opening an operation dialog over the
 * fragment's context. The sort, move and collection layout setters are all passed false. The
 * delete and rename actions call static helpers on DeviceManageElectricListFragment with the
 * pressed position, which the lambdas capture when the dialog opens. Returning false reports the
 * long press as not consumed.
 */
package com.calletor.solaiot.module.mine.device_manage;

import android.view.View;

import androidx.annotation.NonNull;

import com.calletor.solaiot.dialog.electric.ElectricOperateDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.lxj.xpopup.XPopup;

public class ItemLongClickListener implements OnItemLongClickListener {
    private final DeviceManageElectricListFragment fragment;

    public ItemLongClickListener(DeviceManageElectricListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onItemLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        ElectricOperateDialog electricOperateDialog = new ElectricOperateDialog(fragment.context);
        electricOperateDialog.setLayoutSortGone(false);
        electricOperateDialog.setLayoutMoveGone(false);
        electricOperateDialog.setLayoutCollectionGone(false);
        electricOperateDialog.setElectricDeleteListener(() ->
                DeviceManageElectricListFragment.deleteFromDialog(fragment, position)
        );
        electricOperateDialog.setElectricRenameListener(()->{
            DeviceManageElectricListFragment.showRenameDialogFor(fragment, position);
        });
        // XPopup wraps the custom dialog and shows it, so all listeners are attached before this
        // call.
        new XPopup.Builder(fragment.context).asCustom(electricOperateDialog).show();
        return false;
    }
}
