/*
 * Drives the SMS login screen: it pre-fills the last phone number and wires RxBinding listeners
 * that validate input, toggle the clear icons and enable the login and send-code controls. Valid
 * requests go to SmsLoginPresenter. The presenter then calls back into getVerificationCodeSuccess,
 * smsLoginSuccess or smsLoginSuccessToSetPassword, which start a resend countdown or navigate
 * away. The verificationCodeSent flag is shared between the countdown and the phone-number
 * listener, so typing does not overwrite the countdown text. The countdown subscription lives in a
 * CompositeDisposable that is created in initData and cleared in onDestroyView.
 */
package com.calletor.solaiot.module.account.login.sms;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.RegexUtils;
import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseMvpFragment;
import com.calletor.solaiot.databinding.FragmentSmsLoginBinding;
import com.calletor.solaiot.model.AccountModel;
import com.calletor.solaiot.module.MainActivity;
import com.calletor.solaiot.module.account.retrieve.RetrieveActivity;
import com.calletor.solaiot.module.account.set.SetPasswordActivity;
import com.calletor.solaiot.module.web.WebViewActivity;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;
import com.calletor.solaiot.utils.AppCacheUtils;
import com.calletor.solaiot.utils.BaseUtils;
import com.calletor.solaiot.utils.MySpUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class SmsLoginFragment
        extends BaseMvpFragment<SmsLoginContract.View, SmsLoginContract.Presenter>
        implements SmsLoginContract.View {
    private FragmentSmsLoginBinding binding;
    /**
     * Length of the resend countdown in seconds; it also sets how many ticks the countdown takes.
     */
    public final static int COUNTDOWN_SECONDS = 60;
    /**
     * Created in initData; only the countdown subscription is added, so clearing it stops the
     * timer.
     */
    private CompositeDisposable disposables;
    /**
     * True from a successful code request until the countdown runs out; while true,
     * editPhoneNumberListener leaves the send-code button's text, enabled state and color alone.
     */
    private boolean verificationCodeSent = false;


    @Override
    public View setLayoutView() {
        binding = FragmentSmsLoginBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        disposables = new CompositeDisposable();
        // Uses the same cipher instance the presenter uses when saving the number, so the
        // ciphertext stored at the last successful login decrypts back to the plain phone number.
        AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
        String phoneNumbers = MySpUtils.getPhoneNumber();
        binding.editPhoneNumber.setText(aesUtils.decrypt(phoneNumbers));

    }

    @Override
    public void initListener() {
        editPhoneNumberListener();
        cleanPhoneNumberListener();
        sendVerificationCodeListener();
        editVerificationCodeListener();
        cleanVerificationCodeListener();
        retrievePasswordListener();
        btnLoginChangeListener();
        loginListener();
        agreementListener();
    }

    @Override
    public void smsLoginSuccess() {
        // Clears the local-login flags and persists the logged-in state before leaving the screen.
        AppCacheUtils.getInstance().setLoginType(false);
        MyApplication.getInstance().setLocalLogin(false);
        MySpUtils.saveIsLogin(true);
        AccountModel accountModel = new AccountModel();
        // Records the login with callbacks that do nothing; the navigation below neither waits for
        // nor depends on its result.
        accountModel.doLoginRecord(new BaseObserver<String>() {
            @Override
            public void onSuccess(String jsonSign) {

            }

            @Override
            public void onError(int code, String msg) {

            }

            @Override
            public void onFailed(int code, String message) {

            }

            @Override
            public void startRequest(Disposable disposable) {

            }

            @Override
            public void endRequest() {

            }
        });
        context.startActivity(new Intent(context, MainActivity.class));
        // Finishes the host activity so the login screen is closed behind MainActivity; the null
        // check covers a fragment that is no longer attached.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void getVerificationCodeSuccess() {
        verificationCodeSent = true;
        // Disables the button and shows the full count at once, because the first interval tick
        // only arrives one second later.
        binding.tvSendVerificationCode.setEnabled(false);
        binding.tvSendVerificationCode.setText(String.format(getString(R.string.surplus), COUNTDOWN_SECONDS));
        Disposable countdownDisposable = Observable.interval(1, TimeUnit.SECONDS, Schedulers.io()) // 设置订阅和观察的线程
                .take(COUNTDOWN_SECONDS + 1) // 设置总的时间数
                .observeOn(AndroidSchedulers.mainThread()) // 在主线程中更新UI
                .subscribe(countdown -> {
                    // Ticks 0 to 60 are taken (61 emissions, one per second), and each becomes
                    // remaining = 59 - tick. The label shows 60 at once, 59 after one second and 0
                    // after sixty seconds. The 61st tick gives -1, which takes the else branch and
                    // re-enables the button.
                    long time = COUNTDOWN_SECONDS - 1 - countdown;
                    if (time >= 0) {
                        binding.tvSendVerificationCode.setText(String.format(getString(R.string.surplus), time));
                    } else {
                        // Clearing the flag lets later phone-number edits restyle the send-code
                        // button again.
                        verificationCodeSent = false;
                        binding.tvSendVerificationCode.setEnabled(true); // 解除按钮禁用状态
                        binding.tvSendVerificationCode.setText(getString(R.string.reacquire)); // 恢复按钮文本
                    }
                });
        // Tracked so onDestroyView disposes the timer and it cannot touch the binding after the
        // view is gone.
        disposables.add(countdownDisposable);
    }

    @Override
    public SmsLoginContract.Presenter createPresenter() {
        return new SmsLoginPresenter();
    }

    @Override
    public SmsLoginContract.View createView() {
        return this;
    }


    @Override
    public void initView() {

    }


    @Override
    public void loadData() {

    }

    public void agreementListener() {
        // Opens the service agreement in a web view; throttleFirst drops further taps within one
        // second, so a burst of taps opens one page.
        RxView.clicks(binding.tvAgreement)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> WebViewActivity.showWebView(context, BaseUtils.getServiceAgreementUrl(), getString(R.string.sola_iot_service_protocol)));
    }

    public void btnLoginChangeListener() {
        // Because textChanges emits the current text on subscription, combineLatest emits at once
        // and the login button's initial state matches the fields. The button is enabled only when
        // both fields are non-empty: for example, phone filled and code empty gives isEmpty true
        // and a disabled button.
        Observable<Boolean> phoneNumberObservable = RxTextView.textChanges(binding.editPhoneNumber)
                .map(charSequence -> charSequence.toString())
                .map(String::isEmpty);

        Observable<Boolean> accountObservable = RxTextView.textChanges(binding.editVerificationCode)
                .map(charSequence -> charSequence.toString())
                .map(String::isEmpty);

        Observable.combineLatest(phoneNumberObservable, accountObservable,
                        (isPhoneNumberEmpty, isAccountEmpty) -> isPhoneNumberEmpty || isAccountEmpty)
                .subscribe(isEmpty -> binding.btnLogin.setEnabled(!isEmpty));
    }

    public void retrievePasswordListener() {
        // Opens the retrieve-password screen, throttled to one open per second of taps.
        RxView.clicks(binding.tvRetrievePassword)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> RetrieveActivity.openSetPasswordActivity(context, true));
    }

    public void loginListener() {
        RxView.clicks(binding.btnLogin)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // Checks run in order, phone format first and then the agreement checkbox, so
                    // each tap shows at most one toast. The presenter is called only when both
                    // pass; the code itself is checked only for being non-empty, through the
                    // button's enabled state.
                    if (!RegexUtils.isMobileExact(binding.editPhoneNumber.getText())) {
                        showToastShort(getString(R.string.enter_correct_phone_number));
                    } else if (!binding.checkboxAgreement.isChecked()) {
                        showToastShort(getString(R.string.read_and_check_agreement));
                    } else {
                        presenter.smsLogin(
                                binding.editPhoneNumber.getText().toString(),
                                binding.editVerificationCode.getText().toString());
                    }
                });
    }

    public void editPhoneNumberListener() {
        RxTextView.textChanges(binding.editPhoneNumber)
                .subscribe(charSequence -> {
                    if (TextUtils.isEmpty(charSequence.toString())) {
                        binding.imageCleanPhoneNumber.setVisibility(View.GONE);
                    } else {
                        binding.imageCleanPhoneNumber.setVisibility(View.VISIBLE);
                    }
                    // While a countdown runs, the button keeps its countdown text and disabled
                    // state. Otherwise its label resets, and it is enabled with the highlight
                    // color only when the phone field has text.
                    if (!verificationCodeSent) {
                        binding.tvSendVerificationCode.setText(getString(R.string.send_verification_code));
                        if (TextUtils.isEmpty(charSequence.toString())) {
                            binding.tvSendVerificationCode.setEnabled(false);
                            binding.tvSendVerificationCode.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
                        } else {
                            binding.tvSendVerificationCode.setEnabled(true);
                            binding.tvSendVerificationCode.setTextColor(ContextCompat.getColor(context, R.color.color_0B84FF));
                        }
                    }
                });

    }

    public void cleanPhoneNumberListener() {
        // Clearing the text fires the phone text listener, which hides this icon and, if no
        // countdown runs, disables send-code.
        RxView.clicks(binding.imageCleanPhoneNumber)
                .subscribe(o ->
                        binding.editPhoneNumber.setText(""));
    }

    public void sendVerificationCodeListener() {
        RxView.clicks(binding.tvSendVerificationCode)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    // The format is validated before any request, so an empty or malformed number
                    // never reaches the presenter; success arrives later through
                    // getVerificationCodeSuccess.
                    if (!RegexUtils.isMobileExact(binding.editPhoneNumber.getText())) {
                        showToastShort(getString(R.string.enter_correct_phone_number));
                    } else {
                        presenter.getVerificationCode(binding.editPhoneNumber.getText().toString());
                    }
                });
    }

    public void editVerificationCodeListener() {
        RxTextView.textChanges(binding.editVerificationCode)
                .subscribe(charSequence -> {
                    if (TextUtils.isEmpty(charSequence.toString())) {
                        binding.imageCleanVerificationCode.setVisibility(View.GONE);
                    } else {
                        binding.imageCleanVerificationCode.setVisibility(View.VISIBLE);
                    }
                });
    }

    public void cleanVerificationCodeListener() {
        // Clearing the code also disables the login button through the combined listener in
        // btnLoginChangeListener.
        RxView.clicks(binding.imageCleanVerificationCode)
                .subscribe(o ->
                        binding.editVerificationCode.setText(""));
    }

    @Override
    public void smsLoginSuccessToSetPassword(String phoneNumber, String verificationCode) {
        // Hands the phone and code to the set-password screen instead of entering the main screen;
        // no login state is saved on this path.
        SetPasswordActivity.openSetPasswordActivity(context, true, phoneNumber, verificationCode);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Guarded because disposables is only created in initData; clear disposes the countdown
        // but keeps the container usable if the view is recreated.
        if (disposables != null) {
            disposables.clear();
        }
    }
}
