/*
 * First step of account cancellation, where the user re-enters the password for the stored phone
 * number and the presenter checks it with the server. initView shows the number read-only from the
 * application's stored login value. The confirm button validates both values before calling
 * accountOutVerify. After a successful check, accountOutVerifySuccess opens the final cancellation
 * screen, and the presenter reports any failure as a toast.
 */
package com.calletor.solaiot.module.mine.set.account;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.databinding.ActivityCancelAccountVerifyBinding;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class CancelAccountVerifyActivity extends BaseMvpActivity<CancelAccountVerifyContract.View, CancelAccountVerifyContract.Presenter> implements CancelAccountVerifyContract.View {


    public ActivityCancelAccountVerifyBinding binding;

    @Override
    public CancelAccountVerifyContract.Presenter createPresenter() {
        return new CancelAccountVerifyPresenter();
    }

    @Override
    public CancelAccountVerifyContract.View createView() {
        return this;
    }

    @Override
    public View setLayoutView() {
        binding = ActivityCancelAccountVerifyBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        // The number that is sent later is read back from this view, and this is the only place it
        // is set.
        binding.tvPhoneNumber.setText(MyApplication.getInstance().getPhoneNumber());
    }

    @Override
    public void initData() {

    }

    public final void initConfirmClick() {
        // Clicks are throttled to one per second, so a double tap does not send two verification
        // requests.
        RxView.clicks(binding.btnNext)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The checks run in order, phone number then password, and stop at the
                        // first empty value. If both are empty, only the phone-number message
                        // appears.
                        if (TextUtils.isEmpty(binding.tvPhoneNumber.getText().toString())) {
                            showToastShort(getString(R.string.mobile_phone_number_cannot_be_empty));
                        } else if (TextUtils.isEmpty(binding.editPassword.getText().toString())) {
                            showToastShort(getString(R.string.account_password_cannot_be_empty));
                        } else {
                            presenter.accountOutVerify(binding.tvPhoneNumber.getText().toString(), binding.editPassword.getText().toString());
                        }
                    }
                });
    }

    @Override
    public void initListener() {
        initConfirmClick();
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
    public void accountOutVerifySuccess() {
        // This screen is not finished here, so pressing back on the final screen returns to it.
        startActivity(new Intent(CancelAccountVerifyActivity.this
                ,CancelAccountActivity.class));
    }
}
