/*
 * Final confirmation screen for cancelling an account, reached after the password check succeeds.
 * The next button requires the agreement checkbox to be ticked and then shows a confirmation
 * dialog. Only the dialog's confirm action asks the presenter to cancel the account for the stored
 * phone number. When the presenter reports success, accountOutSuccess hands the remaining work to
 * BaseUtils.cancelUser.
 */
package com.calletor.solaiot.module.mine.set.account;

import android.view.View;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.databinding.ActivityCancelAccountBinding;
import com.calletor.solaiot.dialog.base.CommonDialog;
import com.calletor.solaiot.utils.BaseUtils;
import com.lxj.xpopup.XPopup;

public class CancelAccountActivity extends BaseMvpActivity<CancelAccountContract.View,CancelAccountContract.Presenter> implements CancelAccountContract.View {

    public ActivityCancelAccountBinding binding;

    @Override
    public CancelAccountContract.Presenter createPresenter() {
        return new CancelAccountPresenter();
    }

    @Override
    public CancelAccountContract.View createView() {
        return this;
    }

    @Override
    public View setLayoutView() {
        binding = ActivityCancelAccountBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    public final void showCancelDialog() {
        CommonDialog dialog = new CommonDialog(this);
        dialog.setTitle(getString(R.string.cancel_tip_10));
        dialog.setContent(getString(R.string.cancel_tip_11));
        dialog.setConfirmListener(new CommonDialog.ConfirmListener() {
            @Override
            public void confirmDialog() {
                // The number comes from the application's stored login value, not from any field
                // on this screen, so the request targets whatever value the app currently holds.
                presenter.accountOut(MyApplication.getInstance().getPhoneNumber());
            }
        });
        new XPopup.Builder(this)
                .asCustom(dialog)
                .show();
    }

    @Override
    public void initListener() {
        binding.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An unticked box only shows a toast, so neither the dialog nor the request is
                // reached.
                if (!binding.checkboxAgreement.isChecked()) {
                    showToastShort(getString(R.string.read_and_check_agreement));
                } else {
                    showCancelDialog();
                }
            }
        });
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(view -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.cancel_account));
    }

    @Override
    public void accountOutSuccess() {
        // The presenter calls this only from its success callback, right after showing the success
        // toast.
        BaseUtils.cancelUser(this);
    }
}
