/*
 * Screen where the user types a password twice and submits it, either to register an account
 * (setPassword true) or to reset a password, using the phone number and verification code passed
 * in the launching Intent. RxBinding text and click streams drive the UI: each field shows its
 * clear icon only while it has text, each eye icon toggles masking, and the confirm button is
 * enabled only while both fields hold text. A confirm click with matching entries calls the
 * presenter, which answers through registerSuccess or modifyPasswordSuccess. The extras read in
 * initData must be in place before initToolBar and the confirm handler use them.
 */
package com.calletor.solaiot.module.account.set;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.blankj.utilcode.util.ActivityUtils;
import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.base.BaseMvpActivity;
import com.calletor.solaiot.databinding.ActivitySetPasswordBinding;
import com.calletor.solaiot.model.AccountModel;
import com.calletor.solaiot.module.MainActivity;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AppCacheUtils;
import com.calletor.solaiot.utils.BaseUtils;
import com.calletor.solaiot.utils.MySpUtils;
import com.jakewharton.rxbinding2.view.RxView;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;

import java.util.concurrent.TimeUnit;

public class SetPasswordActivity extends BaseMvpActivity<SetPasswordContract.View, SetPasswordContract.Presenter> implements SetPasswordContract.View {

    /**
     * View binding created in setLayoutView; the toolbar setup and every listener reach their
     * views through it, so they rely on setLayoutView having run first.
     */
    private ActivitySetPasswordBinding binding;

    // 密码可视状态
    private boolean passwordVisible = false;

    // 确认密码可视状态
    private boolean confirmPasswordVisible = false;

    // 是否为设置密码
    private boolean setPassword;

    // 手机号码
    private String phoneNumber;

    // 验证码
    private String verificationCode;

    /**
     * 启动当前页面
     *
     * @param context 上下文
     */
    public static void openSetPasswordActivity(Context context, boolean setPassword, String phoneNumber, String verificationCode) {
        // These extra keys must match the ones read back in initData; a mismatch silently leaves
        // the defaults there.
        Intent intent = new Intent(context, SetPasswordActivity.class);
        intent.putExtra("set_password", setPassword);
        intent.putExtra("phone_number", phoneNumber);
        intent.putExtra("verification_code", verificationCode);
        context.startActivity(intent);
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        Intent intent = getIntent();
        // A missing flag defaults to false, which selects the modify-password path; missing
        // strings come back null and are passed unchanged to the presenter.
        setPassword = intent.getBooleanExtra("set_password", false);
        phoneNumber = intent.getStringExtra("phone_number");
        verificationCode = intent.getStringExtra("verification_code");
    }

    /**
     * 设置布局
     *
     * @return 布局View
     */
    @Override
    public View setLayoutView() {
        binding = ActivitySetPasswordBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * 创建View
     *
     * @return View IBaseView
     */
    @Override
    public SetPasswordContract.View createView() {
        return this;
    }

    /**
     * 创建Presenter
     *
     * @return Presenter IBasePresenter
     */
    @Override
    public SetPasswordContract.Presenter createPresenter() {
        return new SetPasswordPresenter();
    }

    /**
     * 初始化ToolBar
     */
    @Override
    public void initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(v -> finish());

        // Reads setPassword, so initData must have run first; otherwise the field keeps its false
        // default and the set-new-password title is shown.
        if (setPassword) {
            binding.title.toolbarTitle.setText(getString(R.string.set_password));
        } else {
            binding.title.toolbarTitle.setText(getString(R.string.set_new_password));
        }
    }

    /**
     * 初始化View
     */
    @Override
    public void initView() {

    }

    /**
     * 加载数据
     */
    @Override
    public void loadData() {

    }

    /**
     * 添加监听器
     */
    @Override
    public void initListener() {
        // 密码EditText监听
        editPasswordListener();

        // 确认密码EditText监听
        editConfirmPasswordListener();

        // 密码可视状态切换监听
        switchPasswordStatusListener();

        // 确认密码可视状态切换监听
        switchConfirmPasswordStatusListener();

        // 清空密码监听
        cleanPasswordListener();

        // 清空确认密码监听
        cleanConfirmPasswordListener();

        // 确认按钮可点击监听
        btnConfirmChangeListener();

        // 确认按钮监听
        btnConfirmListener();
    }

    /**
     * 密码EditText监听
     */
    public void editPasswordListener() {
        // textChanges emits the current text as soon as it is subscribed, so the clear icon is
        // correct from the start and not only after the first edit.
        RxTextView.textChanges(binding.editPassword).subscribe(editText -> {
            if (TextUtils.isEmpty(editText.toString())) {
                binding.imageCleanPassword.setVisibility(View.GONE);
            } else {
                binding.imageCleanPassword.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 确认密码EditText监听
     */
    public void editConfirmPasswordListener() {
        // Same rule as the password field: the clear icon is visible only while the confirm field
        // has text.
        RxTextView.textChanges(binding.editConfirmPassword).subscribe(editText -> {
            if (TextUtils.isEmpty(editText.toString())) {
                binding.imageCleanConfirmPassword.setVisibility(View.GONE);
            } else {
                binding.imageCleanConfirmPassword.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 密码可视状态切换监听
     */
    public void switchPasswordStatusListener() {
        // passwordVisible holds the current mode, so each click flips it; the field's
        // transformation method is never read back to decide.
        RxView.clicks(binding.imagePasswordStatus).subscribe(o -> {
            // Each branch swaps the transformation method and then puts the cursor back at the end
            // of the text, so with 8 characters typed it sits at position 8; the confirm field and
            // its flag are untouched.
            if (passwordVisible) {
                // 现在可视，点击之后变为不可视，确认密码状态不变
                // 设置图标
                binding.imagePasswordStatus.setImageResource(R.drawable.ic_password_hide);
                // 设置显示内容
                binding.editPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                // 设置光标位置
                binding.editPassword.setSelection(binding.editPassword.getText().length());
                // 设置密码为不可视
                passwordVisible = false;
            } else {
                // 现在不可视，点击之后变为可视，确认密码状态不变
                // 设置图标
                binding.imagePasswordStatus.setImageResource(R.drawable.ic_password_display);
                // 设置显示内容
                binding.editPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                // 设置光标位置
                binding.editPassword.setSelection(binding.editPassword.getText().length());
                // 设置密码为可视
                passwordVisible = true;
            }
        });
    }

    /**
     * 确认密码可视状态切换监听
     */
    public void switchConfirmPasswordStatusListener() {
        // Mirrors the password toggle but uses only confirmPasswordVisible and the confirm field,
        // so the two fields can be masked independently.
        RxView.clicks(binding.imageConfirmPasswordStatus).subscribe(o -> {
            if (confirmPasswordVisible) {
                // 现在可视，点击之后变为不可视，密码状态不变
                // 设置图标
                binding.imageConfirmPasswordStatus.setImageResource(R.drawable.ic_password_hide);
                // 设置显示内容
                binding.editConfirmPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                // 设置光标位置
                binding.editConfirmPassword.setSelection(binding.editConfirmPassword.getText().length());
                // 设置确认密码为不可视
                confirmPasswordVisible = false;
            } else {
                // 现在不可视，点击之后变为可视，密码状态不变
                // 设置图标
                binding.imageConfirmPasswordStatus.setImageResource(R.drawable.ic_password_display);
                // 设置显示内容
                binding.editConfirmPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                // 设置光标位置
                binding.editConfirmPassword.setSelection(binding.editConfirmPassword.getText().length());
                // 设置确认密码为可视
                confirmPasswordVisible = true;
            }
        });
    }

    /**
     * 清空AccountPassword监听
     */
    public void cleanPasswordListener() {
        // Setting empty text also fires the textChanges streams, which hide this icon and disable
        // the confirm button.
        RxView.clicks(binding.imageCleanPassword).subscribe(o -> binding.editPassword.setText(""));
    }

    /**
     * 清空AccountConfirmPassword监听
     */
    public void cleanConfirmPasswordListener() {
        RxView.clicks(binding.imageCleanConfirmPassword).subscribe(o -> binding.editConfirmPassword.setText(""));
    }

    /**
     * 确认按钮可点击状态切换监听
     */
    public void btnConfirmChangeListener() {
        // combineLatest emits only after both streams have a value; since each emits its current
        // text on subscribe, the button state is set right away and after every edit to either
        // field.
        Observable.combineLatest(RxTextView.textChanges(binding.editPassword),
                        RxTextView.textChanges(binding.editConfirmPassword),
                        new BiFunction<CharSequence, CharSequence, Boolean>() {
                            @NonNull
                            @Override
                            public Boolean apply(@NonNull CharSequence v1, @NonNull CharSequence v2) throws Exception {
                                boolean isPassword = TextUtils.isEmpty(v1.toString()); // 获取密码是否为空
                                boolean isConfirmPassword = TextUtils.isEmpty(v2.toString()); // 获取确认密码是否为空
                                // True means at least one field is empty: password "abc" with an
                                // empty confirm field gives true, and the subscriber negates it to
                                // disable the button.
                                return isPassword || isConfirmPassword;
                            }
                        })
                .subscribe(integer -> binding.btnConfirm.setEnabled(!integer));
    }

    /**
     * 确认按钮监听
     */
    public void btnConfirmListener() {
        // throttleFirst lets the first click through and drops further clicks for one second, so a
        // quick double tap sends only one request.
        RxView.clicks(binding.btnConfirm).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            // Exact string equality is the only check here; the button is already disabled while
            // either field is empty, so any non-empty matching pair, spaces included, is sent.
            if (binding.editPassword.getText().toString().equals(binding.editConfirmPassword.getText().toString())) {
                // The launch flag picks the request: register when setting a first password,
                // modifyPassword otherwise; both receive the same four arguments.
                if (setPassword) {
                    // 设置密码
                    presenter.register(phoneNumber, verificationCode, binding.editPassword.getText().toString(), binding.editConfirmPassword.getText().toString());
                } else {
                    // 修改密码
                    presenter.modifyPassword(phoneNumber, verificationCode, binding.editPassword.getText().toString(), binding.editConfirmPassword.getText().toString());
                }
            } else {
                // On a mismatch only a toast is shown and no request is made.
                showToastShort(getString(R.string.password_not_same));
            }
        });
    }

    /**
     * 账户注册成功
     */
    @Override
    public void registerSuccess() {
        // 关闭本地登录状态
        AppCacheUtils.getInstance().setLoginType(false);
        // Clears the local-login flag on the application object too, and persists the logged-in
        // flag before the login record is sent.
        MyApplication.getInstance().setLocalLogin(false);
        MySpUtils.saveIsLogin(true);
        // 登录记录
        AccountModel accountModel = new AccountModel();
        // Every callback of the login-record request is empty, so its result never affects what
        // follows; the main screen is opened without waiting for it.
        accountModel.doLoginRecord(new BaseObserver<String>() {
            @Override
            public void startRequest(Disposable disposable) {

            }

            @Override
            public void onSuccess(String data) {

            }

            @Override
            public void onError(int code, String message) {

            }

            @Override
            public void onFailed(int code, String message) {

            }

            @Override
            public void endRequest() {

            }
        });

        // 启动首页
        startActivity(new Intent(this, MainActivity.class));
        // 结束所有Activity
        ActivityUtils.finishAllActivities();
    }

    /**
     * 登出并登录
     */
    @Override
    public void modifyPasswordSuccess() {
        // Called by the presenter right after its success toast; the session handling that follows
        // is left to BaseUtils.logOutAndLogIn.
        BaseUtils.logOutAndLogIn(this);
    }
}
