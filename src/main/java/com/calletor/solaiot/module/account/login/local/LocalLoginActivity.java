/*
 * Logs in to a local gateway with an account number and password instead of a server account.
 * initData fills the account field with a decrypted stored phone number, and initListener wires
 * RxBinding streams for clear buttons, a show/hide password toggle, the login button's enabled
 * state, and throttled login and agreement clicks. A login needs the agreement checkbox ticked and
 * then runs a local host search. If the search finds at least one host, the credentials and host
 * list go into AppCacheUtils and MyApplication, the login flag is saved, MainActivity opens, and
 * both this screen and LoginActivity finish.
 */
package com.calletor.solaiot.module.account.login.local;

import android.content.Intent;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseActivity;
import com.calletor.solaiot.databinding.ActivityLocalLoginBinding;
import com.calletor.solaiot.module.MainActivity;
import com.calletor.solaiot.module.account.LoginActivity;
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

public class LocalLoginActivity extends BaseActivity {

    /**
     * Set in setLayoutView, and read by every listener, so setLayoutView must run before any of
     * them.
     */
    public ActivityLocalLoginBinding binding;

    /**
     * Tracks whether the password is shown in plain text; false matches the masked state, so the
     * first tap on the eye icon reveals the password.
     */
    public boolean passwordVisible = false;

    @Override
    public View setLayoutView() {
        binding = ActivityLocalLoginBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // The phone number is stored encrypted, so it is decrypted with the same helper before
        // being put in the account field.
        String phoneNumber = MySpUtils.getPhoneNumber();
        AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
        binding.editPhoneNumber.setText(aesUtils.decrypt(phoneNumber));
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initListener() {
        editPhoneNumberListener();
        cleanPhoneNumberListener();
        editPasswordListener();
        cleanPasswordListener();
        switchPasswordStatusListener();
        loginButtonEnableListener();
        loginClickListener();
        agreementListener();
    }

    @Override
    public void initToolBar() {
        // The navigation icon simply closes this screen without logging in.
        binding.title.toolbar.setNavigationOnClickListener(view -> {finish();});
        binding.title.toolbarTitle.setText(getString(R.string.local_login));
    }

    private void loginClickListener(){
        // throttleFirst lets only the first tap in each one-second window through, so a quick
        // double tap does not start two gateway searches.
        RxView.clicks(binding.btnLogin).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Without the ticked agreement, the search never starts and only a toast is shown.
                if(!binding.checkboxAgreement.isChecked()){
                    showToastShort(getString(R.string.read_and_check_agreement));
                    return;
                }

                // The text of the phone number field is used as the local gateway account number.
                login(binding.editPhoneNumber.getText().toString(), binding.editPassword.getText().toString());
            }
        });
    }

    public final void login(String localGatewayAccountNumber, String localGatewayPassword) {
        // 搜索网关
        showLoading(MyApplication.getInstance().getString(R.string.logging));
        // The loading dialog stays up until endSearch hides it, whatever the result.
        LocalSearchHostService.getInstance().searchLocalHost(new OnLocalSearchHostListener() {

            @Override
            public void searchResult(List<LocalHostBean> localHostBeanList) {
                // Login succeeds only when the search returns a non-empty host list; null and
                // empty lists both fall through to the "no gateway" toast.
                if(localHostBeanList != null && !localHostBeanList.isEmpty()){
                    AppCacheUtils.getInstance().setLoginType(true);
                    AppCacheUtils.getInstance().setLocalGatewayAccountNumber(localGatewayAccountNumber);
                    AppCacheUtils.getInstance().setLocalGatewayPassword(localGatewayPassword);
                    // The cache keeps the host list as a Gson JSON string, while MyApplication
                    // below keeps the object list for use during this session.
                    AppCacheUtils.getInstance().setLocalHostListData(new Gson().toJson(localHostBeanList));

                    MyApplication.getInstance().setLocalGatewayAccountNumber(localGatewayAccountNumber);
                    MyApplication.getInstance().setLocalGatewayPassword(localGatewayPassword);
                    MyApplication.getInstance().setLocalHostBeanList(localHostBeanList);

                    MyApplication.getInstance().setLocalLogin(true);
                    // The local-login flag and the saved login state are both set before
                    // MainActivity starts.
                    MySpUtils.saveIsLogin(true);
                    startActivity(new Intent(LocalLoginActivity.this, MainActivity.class));
                    // LoginActivity is closed as well as this screen, so pressing back in
                    // MainActivity does not return to the login flow.
                    ActivityUtils.finishActivity(LoginActivity.class);
                    finish();
                }else {
                    showToastShort(getString(R.string.no_local_gateway_found_in_the_search));
                }
            }

            @Override
            public void endSearch() {
                hideLoading();
            }
        });
    }

    private void loginButtonEnableListener(){
        // combineLatest emits only after both fields have emitted; textChanges emits the current
        // text as soon as it is subscribed, so the button state is set immediately and then on
        // every edit.
        Observable.combineLatest(RxTextView.textChanges(binding.editPhoneNumber), RxTextView.textChanges(binding.editPassword), new BiFunction<CharSequence, CharSequence, Boolean>() {
            @Override
            public Boolean apply(@NonNull CharSequence charSequence, @NonNull CharSequence charSequence2) throws Exception {
                // Returns true when either field is empty. For example, account "123" with
                // password "" gives true, so the button is disabled.
                return TextUtils.isEmpty(charSequence.toString()) || TextUtils.isEmpty(charSequence2.toString());
            }
        }).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                binding.btnLogin.setEnabled(!aBoolean);
            }
        });
    }

    private void agreementListener(){
        // The agreement link opens the service agreement URL in the in-app web view; it is also
        // throttled to one open per second.
        RxView.clicks(binding.tvAgreement).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                WebViewActivity.showWebView(LocalLoginActivity.this, BaseUtils.getServiceAgreementUrl(), getString(R.string.sola_iot_service_protocol));
            }
        });
    }

    private void editPhoneNumberListener(){
        RxTextView.textChanges(binding.editPhoneNumber).subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence charSequence) throws Exception {
                // The clear icon is shown only while the field has text, so it cannot be tapped to
                // clear an empty field.
                if(TextUtils.isEmpty(charSequence.toString())){
                    binding.imageCleanPhoneNumber.setVisibility(View.GONE);
                }else {
                    binding.imageCleanPhoneNumber.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void cleanPhoneNumberListener(){
        RxView.clicks(binding.imageCleanPhoneNumber).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Setting "" also fires the text-change streams, which hide the clear icon and
                // disable the login button.
                binding.editPhoneNumber.setText("");
            }
        });
    }

    private void editPasswordListener(){
        RxTextView.textChanges(binding.editPassword).subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence charSequence) throws Exception {
                if(TextUtils.isEmpty(charSequence.toString())){
                    binding.imageCleanPassword.setVisibility(View.GONE);
                }else {
                    binding.imageCleanPassword.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void cleanPasswordListener(){
        RxView.clicks(binding.imageCleanPassword).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                binding.editPassword.setText("");
            }
        });
    }

    private void switchPasswordStatusListener(){
        RxView.clicks(binding.imagePasswordStatus).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {

                // Each tap swaps both the icon and the transformation method, then flips the flag,
                // so the two stay in step.
                if(passwordVisible){
                    //隐藏密码
                    binding.imagePasswordStatus.setImageResource(R.drawable.ic_password_hide);
                    binding.editPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    // Putting the selection at the text length keeps the cursor at the end after
                    // the transformation method is swapped.
                    binding.editPassword.setSelection(binding.editPassword.getText().length());

                    passwordVisible = false;
                }else {
                    //显示密码
                    binding.imagePasswordStatus.setImageResource(R.drawable.ic_password_display);
                    binding.editPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    binding.editPassword.setSelection(binding.editPassword.getText().length());

                    passwordVisible = true;
                }
            }
        });
    }
}
