/*
 * Handles a tap on a family member row by showing a confirmation dialog that names the member. On
 * confirm, it asks the activity's presenter to transfer the gateway to that member, using the
 * activity's family id and electric id.
 */
package com.calletor.solaiot.module.homepage.electric.control.ttlock_gateway;

import android.view.View;

import androidx.annotation.NonNull;

import com.calletor.solaiot.R;
import com.calletor.solaiot.dialog.base.CommonDeleteDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;

public class TransferItemClickListener implements OnItemClickListener {

  public final TTLockGatewayTransferActivity activity;

  public TransferItemClickListener(TTLockGatewayTransferActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
    CommonDeleteDialog deleteDialog = new CommonDeleteDialog(activity);
    deleteDialog.setTitle(activity.getString(R.string.family_transfer_dialog_title));
    // The message is the transfer prompt string followed by the tapped member's family nickname.
    deleteDialog.setContent(activity.getString(R.string.transfer_to_user) +
        TTLockGatewayTransferActivity.getAdapter(activity).getData().get(position).getFamilyNickName());
    // The member is looked up by position again when the user confirms, so the lookup uses
    // whatever list the adapter holds at that moment.
    deleteDialog.setConfirmListener(() -> {
      activity.presenter.transferGateway(
          TTLockGatewayTransferActivity.getAccountFamilyBean(activity).getAppFamilyId(),
          TTLockGatewayTransferActivity.getElectricBean(activity).getElectricId(),
          TTLockGatewayTransferActivity.getAdapter(activity).getData().get(position).getFamilyUserId());
    });
    // The dialog is shown through XPopup as a custom popup built around CommonDeleteDialog.
    new XPopup.Builder(activity).asCustom(deleteDialog).show();
  }
}
