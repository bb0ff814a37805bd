/*
 * Turns a long press on a remote row into an operate dialog, built with sort, move and collection
 * layout flags all passed as false. The dialog's delete and rename choices call back into
 * AirConditionControllerActivity through its static run methods with the pressed position, and the
 * activity then opens its own confirm or edit dialog and calls the presenter.
 */
package com.calletor.solaiot.module.homepage.electric.control.wifi_product.air_condition_controller;

import android.view.View;

import androidx.annotation.NonNull;

import com.calletor.solaiot.dialog.electric.ElectricOperateDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.lxj.xpopup.XPopup;

/**
 * item长按点击事件处理器
 */
public class ItemLongClickHandler implements OnItemLongClickListener {
    // Activity
    private final AirConditionControllerActivity activity;

    /**
     * 带参构造函数
     *
     * @param activity 上下文
     */
    public ItemLongClickHandler(AirConditionControllerActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        ElectricOperateDialog dialog = new ElectricOperateDialog(activity);
        dialog.setLayoutSortGone(false);
        dialog.setLayoutMoveGone(false);
        dialog.setLayoutCollectionGone(false);
        // Only the row index is captured here; the activity reads the bean from the adapter when
        // the delete or rename dialog opens.
        dialog.setElectricDeleteListener(() -> AirConditionControllerActivity.runDeleteDialog(activity, position));
        dialog.setElectricRenameListener(() -> AirConditionControllerActivity.runRenameDialog(activity, position));
        new XPopup.Builder(activity).asCustom(dialog).show();
        // Returning true consumes the long press, so the item click does not fire as well.
        return true;
    }

}
