/*
 * Handles a tap on a member row in the transfer list: it asks for confirmation and, once the user
 * confirms, has the activity's presenter transfer the lock to that member.
 */
package com.calletor.solaiot.module.homepage.electric.control.ttlock;

import android.view.View;

import androidx.annotation.NonNull;

import com.calletor.solaiot.R;
import com.calletor.solaiot.dialog.base.CommonDeleteDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;

public class TransferItemClickListener implements OnItemClickListener {
    public final TTLockTransferActivity activity;

    public TransferItemClickListener(TTLockTransferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
        CommonDeleteDialog commonDeleteDialog = new CommonDeleteDialog(activity);
        commonDeleteDialog.setTitle(activity.getString(R.string.family_transfer_dialog_title));
        commonDeleteDialog.setContent(activity.getString(R.string.transfer_to_user) +
                TTLockTransferActivity.getAdapter(activity).getData().get(position).getFamilyNickName());
        commonDeleteDialog.setConfirmListener(() -> activity.presenter.transferLock(TTLockTransferActivity.getAccountFamilyBean(activity).getAppFamilyId(),
                TTLockTransferActivity.getElectricBean(activity).getElectricId(),
                TTLockTransferActivity.getAdapter(activity).getData().get(position).getFamilyUserId()));
        new XPopup.Builder(activity).asCustom(commonDeleteDialog).show();
    }
}
