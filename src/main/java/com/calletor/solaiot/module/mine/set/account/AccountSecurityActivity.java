/*
 * Account-and-security screen whose two rows lead to changing the password and to starting account
 * cancellation. The layout binding is built in setLayoutView, and initListener and initToolBar
 * both read it, so both rely on setLayoutView having run first. Each row's clicks pass through a
 * one-second throttle before the handler runs. The password row picks its target screen by
 * checking whether the stored login value has the form of an email address.
 */
package com.calletor.solaiot.module.mine.set.account;

import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.RegexUtils;
import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.databinding.ActivityAccountSecurityBinding;
import com.calletor.solaiot.module.account.area.other.get_email_code.GetEmailCodeActivity;
import com.calletor.solaiot.module.account.retrieve.RetrieveActivity;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class AccountSecurityActivity extends BaseActivity {

    /**
     * Assigned only in setLayoutView and null before that, so every method that touches a view
     * depends on that call.
     */
    public ActivityAccountSecurityBinding binding;

    private void initModifyPasswordClick() {
        // throttleFirst passes the first click in each one-second window and drops the rest, so a
        // quick double tap opens one screen, not two.
        RxView.clicks(binding.layoutModifyPassword)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The value from getPhoneNumber is tested against an email pattern. A
                        // value shaped like an email address goes to the email-code screen, and
                        // anything else, such as a plain digit string, goes to the set-password
                        // screen.
                        if (RegexUtils.isEmail(MyApplication.getInstance().getPhoneNumber())){
                            Intent intent = new Intent(AccountSecurityActivity.this, GetEmailCodeActivity.class);
                            intent.putExtra("openType",2);
                            startActivity(intent);
                        }else {
                            RetrieveActivity.openSetPasswordActivity(AccountSecurityActivity.this,false);
                        }
                    }
                });
    }

    public final void initCancelAccountClick() {
        // Uses the same one-second throttle as the password row. This row only opens the password
        // verification step and does not cancel anything itself.
        RxView.clicks(binding.layoutCancelAccount)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        startActivity(new Intent(AccountSecurityActivity.this, CancelAccountVerifyActivity.class));
                    }
                });
    }

    @Override
    public View setLayoutView() {
        binding = ActivityAccountSecurityBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        initModifyPasswordClick();
        initCancelAccountClick();
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(view -> finish());
        binding.title.toolbarTitle.setText(getString(R.string.account_and_security));
    }
}
