/*
 * Drives the LAN login form. It prefills the phone field from the stored, AES-encrypted number,
 * and wires RxBinding streams that keep the clear icons, password visibility and login button
 * state in step with the input. On a login click it validates the number and the agreement
 * checkbox, then searches the local network for gateway hosts. When at least one host is found,
 * the credentials and host list are written both to AppCacheUtils and to the application object,
 * the login flag is saved, and MainActivity replaces the current activity. binding must be set by
 * setLayoutView before initData or initListener run, since both dereference it.
 */
package com.calletor.solaiot.module.account.login.local;

import android.content.Intent;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.blankj.utilcode.util.RegexUtils;
import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseFragment;
import com.calletor.solaiot.databinding.FragmentLocalLoginBinding;
import com.calletor.solaiot.module.MainActivity;
import com.calletor.solaiot.module.account.retrieve.RetrieveActivity;
import com.calletor.solaiot.module.web.WebViewActivity;
import com.calletor.solaiot.utils.AESUtils;
import com.calletor.solaiot.utils.AppCacheUtils;
import com.calletor.solaiot.utils.BaseUtils;
import com.calletor.solaiot.utils.MySpUtils;
import com.calletor.solasdk.LocalSearchHostService;
import com.calletor.solasdk.listener.OnLocalSearchHostListener;
import com.calletor.solasdk.model.LocalHostBean;
import com.google.gson.Gson;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 局域网登录
 */
public class LocalLoginFragment extends BaseFragment {

    /**
     * Assigned in setLayoutView; every other method reaches the views through it.
     */
    private FragmentLocalLoginBinding binding;

    /**
     * Whether the password is currently shown as plain text; it starts false, so the first tap on
     * the status icon reveals the password.
     */
    private boolean passwordVisible = false;

    @Override
    public View setLayoutView() {
        binding = FragmentLocalLoginBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {

    }

    @Override
    public void loadData() {

    }


    @Override
    public void initData() {
        // The saved phone number is stored encrypted, so it is read raw here and decrypted before
        // it fills the field.
        String phoneNumber = MySpUtils.getPhoneNumber();
        // AES 解密
        AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
        String decryptPhoneNumber = aesUtils.decrypt(phoneNumber);
        binding.editPhoneNumber.setText(decryptPhoneNumber);
    }

    @Override
    public void initListener() {
        // The order of these subscriptions does not affect the initial state. Each textChanges
        // stream emits the field's current text on subscribe, so a prefilled phone number already
        // shows its clear icon and counts toward the button state.
        editPhoneNumberListener();
        cleanPhoneNumberListener();
        editPasswordListener();
        cleanPasswordListener();
        switchPasswordStatusListener();
        retrievePasswordListener();
        btnLoginChangeListener();
        loginListener();
        agreementListener();
    }


    /**
     * 编辑手机号
     */
    private void editPhoneNumberListener() {
        // 手机号
        RxTextView.textChanges(binding.editPhoneNumber).subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence charSequence) throws Exception {
                // 手机号
                if (TextUtils.isEmpty(charSequence.toString())) {
                    // The clear icon is hidden while the field is empty, so it only appears when
                    // there is text to clear.
                    binding.imageCleanPhoneNumber.setVisibility(View.GONE);
                } else {
                    binding.imageCleanPhoneNumber.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 清空手机号
     */
    private void cleanPhoneNumberListener() {
        // 清空手机号
        RxView.clicks(binding.imageCleanPhoneNumber).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Clearing emits an empty string on the phone stream; that hides the clear icon
                // and disables the login button through the other subscriptions.
                binding.editPhoneNumber.setText("");
            }
        });
    }


    /**
     * 编辑密码
     */
    private void editPasswordListener() {
        // Applies the same visibility rule as the phone field to the password clear icon.
        RxTextView.textChanges(binding.editPassword).subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence charSequence) throws Exception {
                if (TextUtils.isEmpty(charSequence.toString())) {
                    binding.imageCleanPassword.setVisibility(View.GONE);
                } else {
                    binding.imageCleanPassword.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 清空密码
     */
    private void cleanPasswordListener() {
        RxView.clicks(binding.imageCleanPassword).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The empty password also flows into the combined stream, which disables the login
                // button.
                binding.editPassword.setText("");
            }
        });
    }

    /**
     * 切换密码隐藏状态
     */
    private void switchPasswordStatusListener() {
        RxView.clicks(binding.imagePasswordStatus).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Each tap flips between masked and plain text and keeps the icon, the
                // transformation method and the flag in agreement.
                if (passwordVisible) {
                    // 隐藏密码
                    binding.imagePasswordStatus.setImageResource(R.drawable.ic_password_hide);
                    binding.editPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    // Putting the selection at the text length keeps the cursor at the end of the
                    // password after the transformation method is swapped.
                    binding.editPassword.setSelection(binding.editPassword.getText().length());
                    passwordVisible = false;
                } else {
                    // 显示密码
                    binding.imagePasswordStatus.setImageResource(R.drawable.ic_password_display);
                    // HideReturnsTransformationMethod shows the characters as typed.
                    binding.editPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    binding.editPassword.setSelection(binding.editPassword.getText().length());
                    passwordVisible = true;
                }
            }
        });
    }

    /**
     * 找回密码
     */
    private void retrievePasswordListener() {
        // throttleFirst passes the first tap and drops any others within the next second, so a
        // double tap opens the screen only once.
        RxView.clicks(binding.tvRetrievePassword).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                RetrieveActivity.openSetPasswordActivity(context, true);
            }
        });
    }


    /**
     * 按钮状态变更监听
     */
    private void btnLoginChangeListener() {
        // 输入框同时存在非空,才可以点击
        Observable.combineLatest(RxTextView.textChanges(binding.editPhoneNumber), RxTextView.textChanges(binding.editPassword), new BiFunction<CharSequence, CharSequence, Boolean>() {

            @Override
            @NonNull
            public Boolean apply(@NonNull CharSequence accountName, @NonNull CharSequence pwd) throws Exception {
                // Returns true, meaning disabled, when either field is empty; for example, a
                // filled phone field with an empty password yields true and the button turns off.
                // combineLatest waits until both streams have emitted, which happens at
                // subscription.
                return TextUtils.isEmpty(accountName.toString()) || TextUtils.isEmpty(pwd.toString());
            }
        }).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean isDisable) throws Exception {
                //处理逻辑，根据最终结果，决定按钮是否被点击
                binding.btnLogin.setEnabled(!isDisable);
            }
        });
    }


    /**
     * 登录
     */
    private void loginListener() {
        RxView.clicks(binding.btnLogin).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The phone number is checked first and the agreement second, so a malformed
                // number is reported even when the box is unchecked.
                if (!RegexUtils.isMobileExact(binding.editPhoneNumber.getText())) {
                    showToastShort(getString(R.string.enter_correct_phone_number));
                    return;
                }

                if (!binding.checkboxAgreement.isChecked()) {
                    showToastShort(getString(R.string.read_and_check_agreement));
                    return;
                }

                /* 局域网登录 */
                searchAndLogin(binding.editPhoneNumber.getText().toString(), binding.editPassword.getText().toString());

            }
        });
    }

    /**
     * 搜索并设置账号缓存
     *
     */
    private void searchAndLogin(String accountNumber, String password) {

        // The loading indicator stays up for the whole search and is only hidden in endSearch.
        showLoading(MyApplication.getInstance().getString(R.string.logging));

        LocalSearchHostService.getInstance().searchLocalHost(new OnLocalSearchHostListener() {
            @Override
            public void searchResult(List<LocalHostBean> localHostBeanList) {

                // When the search returns null or nothing, the user is told no gateway was found
                // and no login state is written.
                if (localHostBeanList == null || localHostBeanList.isEmpty()) {
                    showToastShort(getString(R.string.no_local_gateway_found_in_the_search));
                    return;
                }

                // All cache and application state is written before MainActivity starts, so it is
                // in place by the time the next screen opens.
                AppCacheUtils.getInstance().setLoginType(true);
                // 保存局域网账号和密码
                AppCacheUtils.getInstance().setLocalGatewayAccountNumber(accountNumber);
                AppCacheUtils.getInstance().setLocalGatewayPassword(password);
                // The host list is serialized to JSON for the cache, while the application object
                // keeps the live List.
                AppCacheUtils.getInstance().setLocalHostListData(new Gson().toJson(localHostBeanList));

                MyApplication.getInstance().setLocalGatewayAccountNumber(accountNumber);
                MyApplication.getInstance().setLocalGatewayPassword(password);
                MyApplication.getInstance().setLocalHostBeanList(localHostBeanList);
                MyApplication.getInstance().setLocalLogin(true);

                MySpUtils.saveIsLogin(true);

                context.startActivity(new Intent(context, MainActivity.class));
                // Finishing the hosting activity takes the login screen off the back stack, so
                // pressing back in MainActivity does not return here.
                if (getActivity() != null) getActivity().finish();

            }

            // The loading indicator is closed here whether or not a host was found.
            @Override
            public void endSearch() {
                // 搜索完毕
                hideLoading();
            }
        });

    }


    /**
     * 监听用户协议
     */
    private void agreementListener() {
        RxView.clicks(binding.tvAgreement).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Opens the service agreement in a web view, titled with the protocol string; the
                // one-second throttle stops repeated taps from opening it twice.
                WebViewActivity.showWebView(context, BaseUtils.getServiceAgreementUrl(), getString(R.string.sola_iot_service_protocol));
            }
        });
    }

}
