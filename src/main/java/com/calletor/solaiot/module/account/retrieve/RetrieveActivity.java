/*
 * Screen where the user enters a phone number and an SMS code before going on to set a password.
 * The phone field is prefilled from preferences, where the number is stored encrypted. RxBinding
 * text and click streams drive the clear icons and the enabled state of the send-code and next
 * buttons. A send-code click is validated and passed to the presenter, whose success callback
 * starts a 60-second countdown on the button. The verificationCodeSent flag is shared between that
 * countdown and the phone-field listener, so typing during a countdown does not reset the button.
 */
package com.calletor.solaiot.module.account.retrieve;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.RegexUtils;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.databinding.ActivityRetrieveBinding;
import com.calletor.solaiot.module.account.set.SetPasswordActivity;
import com.calletor.solaiot.utils.AESUtils;
import com.calletor.solaiot.utils.MySpUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * 找回密码
 */
public class RetrieveActivity extends BaseMvpActivity<RetrieveContract.View, RetrieveContract.Presenter> implements RetrieveContract.View {
    public ActivityRetrieveBinding binding;
    /**
     * Seconds the send-code button stays disabled after a code is sent; it sets both the first
     * label and the number of interval ticks.
     */
    public static final int COUNTDOWN_SECONDS = 60;
    // 管理RxJava的订阅
    public CompositeDisposable disposables;
    // 密码操作类型：true 找回密码，false 修改密码
    public boolean changePassword;
    // 是否已发送短信 如果已经发送短信 输入手机号时避免改变验证码按钮内容
    public boolean verificationCodeSent = false;


    /**
     * 打开RetrieveActivity界面
     *
     * @param changePassword true：找回密码 false：修改密码
     */
    public static void openSetPasswordActivity(Context context, boolean changePassword) {
        Intent intent = new Intent(context, RetrieveActivity.class);
        // This key must match the one read in initData, where a missing extra falls back to false.
        intent.putExtra("change_password_type", changePassword);
        context.startActivity(intent);
    }


    @Override
    public View setLayoutView() {
        binding = ActivityRetrieveBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public RetrieveContract.View createView() {
        return this;
    }

    @Override
    public void initData() {
        // 密码操作类型
        changePassword = getIntent().getBooleanExtra("change_password_type", false);
        // 手机号
        String phoneNumber = MySpUtils.getPhoneNumber();
        // 获取加密类对象
        AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
        // 解密
        String phone = aesUtils.decrypt(phoneNumber);
        // The stored number is encrypted, so it is decrypted with the CLOUD instance before it
        // fills the field.
        binding.editPhoneNumber.setText(phone);
    }

    @Override
    public void initView() {
        // 管理RxJava的订阅
        disposables = new CompositeDisposable();
    }

    @Override
    public void initListener() {
        // RxTextView.textChanges emits the field's current text as soon as it is subscribed, so
        // each text listener sets the initial visibility and enabled state from whatever the
        // fields hold at this point.
        editPhoneNumberListener();
        cleanPhoneNumberListener();
        sendVerificationCodeListener();
        editVerificationCodeListener();
        cleanVerificationCodeListener();
        btnNextChangeListener();
        btnNextListener();
    }


    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());

        // The flag's meaning is inverted from its name: true shows the retrieve title and false
        // shows the modify title.
        if (changePassword) {
            binding.title.toolbarTitle.setText(getString(R.string.retrieve_password));
        } else {
            binding.title.toolbarTitle.setText(getString(R.string.modify_password));
        }
    }

    @Override
    public RetrieveContract.Presenter createPresenter() {
        return new RetrievePresenter();
    }

    @Override
    public void loadData() {

    }


    /**
     * 监听手机号输入框
     */
    public void editPhoneNumberListener() {
        RxTextView.textChanges(binding.editPhoneNumber).subscribe(charSequence -> {
            if (TextUtils.isEmpty(charSequence.toString())) {
                binding.imageCleanPhoneNumber.setVisibility(View.GONE);
            } else {
                binding.imageCleanPhoneNumber.setVisibility(View.VISIBLE);
            }

            // During a countdown the button is disabled and shows the remaining seconds, so this
            // branch is skipped to keep typing from overwriting it. Otherwise an empty field greys
            // out and disables the button, and any text enables it in blue.
            if (!verificationCodeSent) {
                binding.tvSendVerificationCode.setText(getString(R.string.send_verification_code));
                if (!TextUtils.isEmpty(charSequence.toString())) {
                    binding.tvSendVerificationCode.setEnabled(true);
                    binding.tvSendVerificationCode.setTextColor(ContextCompat.getColor(RetrieveActivity.this, R.color.color_0B84FF));
                } else {
                    binding.tvSendVerificationCode.setEnabled(false);
                    binding.tvSendVerificationCode.setTextColor(ContextCompat.getColor(RetrieveActivity.this, R.color.color_999999));
                }
            }
        });
    }


    /**
     * 清除手机号
     */
    public void cleanPhoneNumberListener() {
        RxView.clicks(binding.imageCleanPhoneNumber).subscribe(o -> binding.editPhoneNumber.setText(""));
    }

    /**
     * 点击获取验证码
     */
    public void sendVerificationCodeListener() {
        // throttleFirst keeps the first click and drops any others within one second, so a double
        // tap sends only one SMS request. The number must also pass the exact mobile check before
        // the presenter is called.
        RxView.clicks(binding.tvSendVerificationCode).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            if (!RegexUtils.isMobileExact(binding.editPhoneNumber.getText())) {
                showToastShort(getString(R.string.enter_correct_phone_number));
                return;
            }
            presenter.getVerificationCode(binding.editPhoneNumber.getText().toString());
        });
    }


    /**
     * 监听验证码输入框
     */
    public void editVerificationCodeListener() {
        RxTextView.textChanges(binding.editVerificationCode).subscribe(charSequence -> {
            if (TextUtils.isEmpty(charSequence.toString())) {
                binding.imageCleanVerificationCode.setVisibility(View.GONE);
            } else {
                binding.imageCleanVerificationCode.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 清除验证码
     */
    public void cleanVerificationCodeListener() {
        RxView.clicks(binding.imageCleanVerificationCode).subscribe(o -> binding.editVerificationCode.setText(""));
    }

    /**
     * 手机号和验证码都不为空时下一步按钮才可用
     */
    public void btnNextChangeListener() {
        // combineLatest emits only after both fields have emitted, then emits again on every
        // change to either one. The function returns true when either field is empty, so the
        // button is enabled only when both fields hold text.
        Observable.combineLatest(RxTextView.textChanges(binding.editPhoneNumber), RxTextView.textChanges(binding.editVerificationCode), new BiFunction<CharSequence, CharSequence, Boolean>() {
            @Override
            public Boolean apply(@NonNull CharSequence c1, @NonNull CharSequence c2) throws Exception {
                return TextUtils.isEmpty(c1.toString()) || TextUtils.isEmpty(c2.toString());
            }
        }).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                binding.btnNext.setEnabled(!aBoolean);
            }
        });
    }

    /**
     * 点击下一步
     */
    public void btnNextListener() {
        RxView.clicks(binding.btnNext)
                .throttleFirst(1, TimeUnit.SECONDS)//1秒内从一个点击事件中取第一个
                .subscribe(o -> {
                    if (!RegexUtils.isMobileExact(binding.editPhoneNumber.getText())) {
                        showToastShort(getString(R.string.enter_correct_phone_number));
                        return;
                    }
                    // The code is not checked here. It is forwarded with the phone number, plus a
                    // literal false, to SetPasswordActivity.
                    SetPasswordActivity.openSetPasswordActivity(RetrieveActivity.this, false, binding.editPhoneNumber.getText().toString(), binding.editVerificationCode.getText().toString());
                });
    }


    @Override
    public void getVerificationCodeSuccess() {
        // 已发送短信
        verificationCodeSent = true;
        // 倒计时期间禁用按钮
        binding.tvSendVerificationCode.setEnabled(false);
        // The full count is shown at once because interval emits its first tick only after one
        // second.
        binding.tvSendVerificationCode.setText(String.format(getString(R.string.surplus), COUNTDOWN_SECONDS));

        // 每秒减 1
        Disposable disposable = Observable.interval(1, TimeUnit.SECONDS, Schedulers.io()).take(COUNTDOWN_SECONDS + 1).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
            long seconds = COUNTDOWN_SECONDS - 1 - aLong;
            if (seconds >= 0) {
                binding.tvSendVerificationCode.setText(String.format(getString(R.string.surplus), seconds));
            } else {
                // 倒计时结束
                verificationCodeSent = false;
                // 按钮恢复原状
                binding.tvSendVerificationCode.setEnabled(true);
                binding.tvSendVerificationCode.setText(getString(R.string.reacquire));
            }
        });
        // Tracking the countdown here lets onDestroy clear it, so no tick touches the binding
        // after the screen is destroyed.
        disposables.add(disposable);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers an onDestroy that runs before initView has created the container.
        if (disposables != null) {
            disposables.clear();
        }
    }
}
