/*
 * Runs the security check that confirms a family transfer: it prefills the stored phone number,
 * lets the user request an SMS code, and submits the phone number and code with the family and
 * member ids it was opened with. Rx listeners on the two text fields and the clear icons keep the
 * icons' visibility and the enabled state of the send and transfer buttons in sync with the input.
 * Requests go through the presenter, which calls back into getVerificationCodeSuccess or
 * familyTransferSuccess. The shared countingDown flag stops the phone-number listener from
 * overwriting the send button while a countdown runs.
 */
package com.calletor.solaiot.module.mine.family.transfer;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.bean.family.FamilyBean;
import com.calletor.solaiot.bean.family.FamilyUserBean;
import com.calletor.solaiot.databinding.ActivityFamilyTransferVerifyBinding;
import com.calletor.solaiot.event.family.FamilyTransferEvent;
import com.calletor.solaiot.module.mine.family.details.FamilyActivity;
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

import org.greenrobot.eventbus.EventBus;

/**
 * 家庭转移验证界面
 */
public class FamilyTransferVerifyActivity extends BaseMvpActivity<FamilyTransferVerifyContract.View, FamilyTransferVerifyContract.Presenter> implements FamilyTransferVerifyContract.View {

    /**
     * Length of the resend countdown in seconds. It also sets how many interval ticks are taken,
     * this value plus one.
     */
    public static final int COUNTDOWN_SECONDS = 60;// 计时时间

    private ActivityFamilyTransferVerifyBinding binding;
    private FamilyBean familyBean;
    private FamilyUserBean familyUserBean;
    private CompositeDisposable disposables;
    /**
     * True from a successful code request until the countdown's final tick. While it is set,
     * phone-number edits only toggle the clear icon and leave the send button alone.
     */
    private boolean countingDown = false;

    /**
     * The extra keys must match the ones read back in initData. Both beans are put as Parcelables.
     */
    public static void openActivity(Context context, FamilyBean familyBean, FamilyUserBean familyUserBean) {
        Intent intent = new Intent(context, FamilyTransferVerifyActivity.class);
        intent.putExtra("family_bean", familyBean);
        intent.putExtra("family_user_bean", familyUserBean);
        context.startActivity(intent);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initToolBar() {
        FamilyTransferVerifyActivity activity = this;
        binding.title.toolbar.setNavigationOnClickListener(view -> {
            activity.finish();
        });
        binding.title.toolbarTitle.setText(getString(R.string.security_verification));
    }

    @Override
    public void initView() {
        // Holds only the countdown subscription, which onDestroy clears. The listener
        // subscriptions are not added to it.
        disposables = new CompositeDisposable();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // These beans supply the family id and member id for the transfer request. They are read
        // only when the transfer button is tapped.
        familyBean = intent.getParcelableExtra("family_bean");
        familyUserBean = intent.getParcelableExtra("family_user_bean");
        // The stored phone number is encrypted. It is decrypted with the CLOUD instance before
        // being shown, and setting the text fires the phone-number text listeners.
        String phoneNumber = MySpUtils.getPhoneNumber();
        AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
        binding.editPhoneNumber.setText(aesUtils.decrypt(phoneNumber));
    }

    @Override
    public void initListener() {
        // 手机号
        editPhoneNumberListener();
        // 清除手机号
        cleanPhoneNumberListener();
        // 发送验证码
        sendVerificationCodeListener();
        // 验证码
        editVerificationCodeListener();
        // 清除验证码
        cleanVerificationCodeListener();
        // 修改按钮是否可点击
        btnTransferChangeListener();
        // 确认转移
        btnTransferListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check means a destroy before initView does not throw.
        if (disposables != null) disposables.clear();
    }

    @Override
    public View setLayoutView() {
        // The binding must exist before any init method touches a view, so it is created here when
        // the base class asks for the layout.
        binding = ActivityFamilyTransferVerifyBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public FamilyTransferVerifyContract.Presenter createPresenter() {
        return new FamilyTransferVerifyPresenter();
    }

    @Override
    public FamilyTransferVerifyContract.View createView() {
        return this;
    }

    /**
     * 手机号
     */
    public void editPhoneNumberListener() {
        // textChanges emits the current text as soon as it subscribes, so the clear icon and send
        // button are set right away and then on every edit.
        RxTextView.textChanges(binding.editPhoneNumber).subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence charSequence) throws Exception {
                if (TextUtils.isEmpty(charSequence.toString())) {
                    binding.imageCleanPhoneNumber.setVisibility(View.GONE);
                } else {
                    binding.imageCleanPhoneNumber.setVisibility(View.VISIBLE);
                }
                // During a countdown, return here so the send button keeps its disabled state and
                // remaining-seconds text.
                if (countingDown) return;
                binding.tvSendVerificationCode.setText(getString(R.string.send_verification_code));
                if (TextUtils.isEmpty(charSequence.toString())) {
                    binding.tvSendVerificationCode.setEnabled(false);
                    binding.tvSendVerificationCode.setTextColor(ContextCompat.getColor(FamilyTransferVerifyActivity.this, R.color.color_999999));
                } else {
                    binding.tvSendVerificationCode.setEnabled(true);
                    binding.tvSendVerificationCode.setTextColor(ContextCompat.getColor(FamilyTransferVerifyActivity.this, R.color.color_0B84FF));
                }
            }
        });
    }

    /**
     * 清除手机号
     */
    public void cleanPhoneNumberListener() {
        RxView.clicks(binding.imageCleanPhoneNumber).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                binding.editPhoneNumber.setText("");
            }
        });
    }

    /**
     * 发送验证码
     */
    public void sendVerificationCodeListener() {
        // throttleFirst lets only the first tap in each one-second window through, so quick double
        // taps send one request.
        RxView.clicks(binding.tvSendVerificationCode).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The number is checked with RegexUtils.isMobileExact before any request. If it
                // fails, a toast is shown and the presenter is not called.
                if (!RegexUtils.isMobileExact(binding.editPhoneNumber.getText())) {
                    showToastShort(getString(R.string.enter_correct_phone_number));
                    return;
                }
                // 发送验证码
                presenter.getVerificationCode(binding.editPhoneNumber.getText().toString());
            }
        });
    }

    /**
     * 验证码
     */
    public void editVerificationCodeListener() {
        RxTextView.textChanges(binding.editVerificationCode).subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence charSequence) throws Exception {
                if (TextUtils.isEmpty(charSequence.toString())) {
                    binding.imageCleanVerificationCode.setVisibility(View.GONE);
                } else {
                    binding.imageCleanVerificationCode.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 清除验证码
     */
    public void cleanVerificationCodeListener() {
        RxView.clicks(binding.imageCleanVerificationCode).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                binding.editVerificationCode.setText("");
            }
        });
    }

    /**
     * 修改按钮是否可点击
     */
    public void btnTransferChangeListener() {
        // combineLatest emits once both fields have emitted, which textChanges does on subscribe,
        // and then again whenever either field changes.
        Observable observable = Observable.combineLatest(RxTextView.textChanges(binding.editPhoneNumber), RxTextView.textChanges(binding.editVerificationCode), new BiFunction<CharSequence, CharSequence, Boolean>() {
            @NonNull
            @Override
            public Boolean apply(@NonNull CharSequence charSequence, @NonNull CharSequence charSequence2) throws Exception {
                // The result is true when either field is empty, so the subscriber below enables
                // the button on the negated value. For example, phone "13800000000" and an empty
                // code gives true, which disables the button.
                return TextUtils.isEmpty(charSequence.toString()) || TextUtils.isEmpty(charSequence2.toString());
            }
        });
        observable.subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                binding.btnTransfer.setEnabled(!aBoolean);
            }
        });
    }

    /**
     * 确认转移
     */
    public void btnTransferListener() {
        RxView.clicks(binding.btnTransfer).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // The same checks run again on tap, because the button is enabled whenever both
                // fields are non-empty, even if the phone number is malformed.
                if (!RegexUtils.isMobileExact(binding.editPhoneNumber.getText())) {
                    showToastShort(getString(R.string.enter_correct_phone_number));
                    return;
                }
                if (TextUtils.isEmpty(binding.editVerificationCode.getText().toString())) {
                    showToastShort(getString(R.string.verification_code_can_not_empty));
                    return;
                }
                presenter.familyTransfer(familyBean.getAppFamilyId(), familyUserBean.getFamilyUserId(), binding.editPhoneNumber.getText().toString(), binding.editVerificationCode.getText().toString());
            }
        });
    }

    @Override
    public void getVerificationCodeSuccess() {
        // 开启发送验证码倒计时
        countingDown = true;
        binding.tvSendVerificationCode.setEnabled(false);
        // The full count is shown at once because the first interval tick arrives only after one
        // second.
        binding.tvSendVerificationCode.setText(String.format(getString(R.string.surplus), COUNTDOWN_SECONDS));
        // Ticks run on the io scheduler and are delivered on the main thread so the views can be
        // updated. take stops the stream after COUNTDOWN_SECONDS + 1 ticks.
        Disposable disposable = Observable.interval(1, TimeUnit.SECONDS, Schedulers.io())
                .take(COUNTDOWN_SECONDS + 1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // The ticks are numbered 0 to 60. Tick 0 shows 59 and tick 59 shows 0, and
                        // tick 60 gives -1, which ends the countdown and lets the user request a
                        // new code.
                        long second = COUNTDOWN_SECONDS - 1 - aLong;
                        if (second >= 0) {
                            binding.tvSendVerificationCode.setText(String.format(getString(R.string.surplus), second));
                        } else {
                            countingDown = false;
                            binding.tvSendVerificationCode.setEnabled(true);
                            binding.tvSendVerificationCode.setText(getString(R.string.reacquire));
                        }
                    }
                });
        // Tracking the subscription lets onDestroy stop the ticks, so they cannot update the views
        // after the activity is gone.
        disposables.add(disposable);
    }

    @Override
    public void familyTransferSuccess() {
        // 发送事件
        FamilyTransferEvent familyTransferEvent = new FamilyTransferEvent();
        // The event is posted before the screens close so that subscribers can refresh.
        // FamilyTransferActivity and FamilyActivity are then finished along with this activity,
        // which leaves the family screens behind.
        EventBus.getDefault().post(familyTransferEvent);
        // 关闭家庭转移页面
        ActivityUtils.finishActivity(FamilyTransferActivity.class);
        // 关闭家庭
        ActivityUtils.finishActivity(FamilyActivity.class);
        finish();
    }
}
