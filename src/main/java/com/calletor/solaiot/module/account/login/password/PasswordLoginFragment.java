/*
 * Runs the phone-and-password login screen and keeps its controls in step with what the user
 * types. initData fills both fields with the stored AES values after decrypting them. initListener
 * subscribes RxBinding streams to each widget. Those streams show or hide the clear icons, mask or
 * reveal the password, and enable the login button only while both fields have text. A login click
 * is checked for phone format and agreement before presenter.passwordLogin runs. The presenter
 * calls passwordLoginSuccess back after saving the session; that marks the app as logged in, fires
 * a login record request, opens MainActivity and finishes the host activity.
 */
package com.calletor.solaiot.module.account.login.password;

import android.content.Intent;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.blankj.utilcode.util.RegexUtils;
import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseMvpFragment;
import com.calletor.solaiot.databinding.FragmentPasswordLoginBinding;
import com.calletor.solaiot.model.AccountModel;
import com.calletor.solaiot.module.MainActivity;
import com.calletor.solaiot.module.account.retrieve.RetrieveActivity;
import com.calletor.solaiot.module.web.WebViewActivity;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;
import com.calletor.solaiot.utils.AppCacheUtils;
import com.calletor.solaiot.utils.BaseUtils;
import com.calletor.solaiot.utils.MySpUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class PasswordLoginFragment extends BaseMvpFragment<PasswordLoginContract.View, PasswordLoginContract.Presenter> implements PasswordLoginContract.View {

    /**
     * Created in setLayoutView, and read by initData and every listener, so those depend on
     * running after it.
     */
    public FragmentPasswordLoginBinding binding;
    /**
     * Starts false to match the masked field. Only switchPasswordStatusListener flips it, choosing
     * which transformation the next tap applies.
     */
    public boolean passwordVisible = false;

    @Override
    public void loadData() {
    }

    @Override
    public void initListener() {
        // Each call attaches one subscription to one widget; together they drive everything the
        // screen reacts to.
        this.editPhoneNumberListener();
        this.cleanPhoneNumberListener();
        this.editPasswordListener();
        this.cleanPasswordListener();
        this.switchPasswordStatusListener();
        this.retrievePasswordListener();
        this.btnLoginChangeListener();
        this.loginListener();
        this.agreementListener();
    }

    @Override
    public View setLayoutView() {
        binding = FragmentPasswordLoginBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        String phoneNumber = MySpUtils.getPhoneNumber();
        String password = MySpUtils.getPassword();
        AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
        // The stored values were written encrypted by the presenter with the same CLOUD instance,
        // so they must be decrypted with it before display.
        binding.editPhoneNumber.setText(aesUtils.decrypt(phoneNumber));
        binding.editPassword.setText(aesUtils.decrypt(password));
    }

    public void editPhoneNumberListener() {
        // textChanges emits the current text on subscribe, so the clear icon is correct at once
        // and not only after the first keystroke.
        RxTextView.textChanges(binding.editPhoneNumber).subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence charSequence) throws Exception {
                if (TextUtils.isEmpty(charSequence.toString())) {
                    binding.imageCleanPhoneNumber.setVisibility(View.GONE);
                } else {
                    binding.imageCleanPhoneNumber.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    public void cleanPhoneNumberListener() {
        RxView.clicks(binding.imageCleanPhoneNumber).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Setting empty text re-fires the phone textChanges stream, which hides this icon
                // and makes the login button disabled.
                binding.editPhoneNumber.setText("");
            }
        });
    }

    public void editPasswordListener() {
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

    public void cleanPasswordListener() {
        RxView.clicks(binding.imageCleanPassword).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Like the phone clear button, emptying the field hides its icon and disables
                // login through the text streams.
                binding.editPassword.setText("");
            }
        });
    }

    public void switchPasswordStatusListener() {
        RxView.clicks(binding.imagePasswordStatus).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Visible now: switch back to dots. Hidden now: switch to plain text. The flag is
                // then inverted so the next tap goes the other way.
                if (passwordVisible) {
                    binding.imagePasswordStatus.setImageResource(R.drawable.ic_password_hide);
                    binding.editPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    // Moves the cursor back to the end of the text after the transformation is
                    // swapped, so typing continues where the user left off.
                    binding.editPassword.setSelection(binding.editPassword.getText().length());
                    passwordVisible = false;
                } else {
                    binding.imagePasswordStatus.setImageResource(R.drawable.ic_password_display);
                    // HideReturnsTransformationMethod shows the characters in plain text.
                    binding.editPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    binding.editPassword.setSelection(binding.editPassword.getText().length());
                    passwordVisible = true;
                }
            }
        });
    }

    public void retrievePasswordListener() {
        RxView.clicks(binding.tvRetrievePassword)
                .throttleFirst(1, TimeUnit.SECONDS)//防止快速点击
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        RetrieveActivity.openSetPasswordActivity(context, true);
                    }
                });
    }

    public void btnLoginChangeListener() {
        // combineLatest emits only after both streams have produced a value. Because textChanges
        // emits the initial text, the button state is set as soon as this subscribes. Example:
        // phone "13800000000" and password "" gives true, so the button is disabled.
        Observable.combineLatest(
                RxTextView.textChanges(binding.editPhoneNumber),
                RxTextView.textChanges(binding.editPassword),
                new BiFunction<CharSequence, CharSequence, Boolean>() {
                    @NonNull
                    @Override
                    public Boolean apply(@NonNull CharSequence phone, @NonNull CharSequence pwd) throws Exception {
                        // True means at least one field is empty; the consumer negates it to get
                        // the enabled flag.
                        return TextUtils.isEmpty(phone.toString()) || TextUtils.isEmpty(pwd.toString());
                    }
                })
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        binding.btnLogin.setEnabled(!aBoolean);
                    }
                });
    }

    public void loginListener() {

        RxView.clicks(binding.btnLogin)
                .throttleFirst(1, TimeUnit.SECONDS)//防止快速点击
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        //验证手机号
                        if (!RegexUtils.isMobileExact(binding.editPhoneNumber.getText())) {
                            showToastShort(getString(R.string.enter_correct_phone_number));
                            return;
                        }
                        // Checked after the phone so a bad number is reported first. Nothing is
                        // sent until the agreement box is ticked.
                        if (!binding.checkboxAgreement.isChecked()) {
                            showToastShort(getString(R.string.read_and_check_agreement));
                            return;
                        }
                        // Sends the text exactly as typed; the presenter encrypts the copies it
                        // stores only after the server accepts them.
                        presenter.passwordLogin(binding.editPhoneNumber.getText().toString(), binding.editPassword.getText().toString());
                    }
                });
    }

    public void agreementListener() {
        RxView.clicks(binding.tvAgreement)
                .throttleFirst(1, TimeUnit.SECONDS)  //防止快速点击
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Opens the service agreement page in the in-app web view, titled with the
                        // protocol string.
                        WebViewActivity.showWebView(context, BaseUtils.getServiceAgreementUrl(), getString(R.string.sola_iot_service_protocol));
                    }
                });
    }

    @Override
    public PasswordLoginContract.Presenter createPresenter() {
        // Each fragment gets its own presenter. The fragment itself is returned as the view, so
        // the presenter's callbacks land on this class.
        return new PasswordLoginPresenter();
    }

    @Override
    public PasswordLoginContract.View createView() {
        return this;
    }

    /**
     * Runs only after the presenter has saved the token and filled MyApplication with the account
     * data, so MainActivity starts with that state in place.
     */
    @Override
    public void passwordLoginSuccess() {

        // 标记为从服务器获取的登录
        AppCacheUtils.getInstance().setLoginType(false);
        MyApplication.getInstance().setLocalLogin(false);
        // Persists the logged-in state, in addition to the in-memory flags set just above.
        MySpUtils.saveIsLogin(true);
        //记录登录
        AccountModel accountModel = new AccountModel();
        // Every callback is empty, so the record request's outcome is ignored and navigation below
        // does not wait for it.
        accountModel.doLoginRecord(new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable d) {

            }

            @Override
            public void endRequest() {

            }

            @Override
            public void onSuccess(String o) {

            }

            @Override
            public void onError(int code, String msg) {

            }

            @Override
            public void onFailed(int code, String message) {

            }
        });
        context.startActivity(new Intent(context, MainActivity.class));
        // The fragment may already be detached, in which case getActivity returns null and there
        // is no host to finish.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

}
