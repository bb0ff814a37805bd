/*
 * Collects a new password twice for an email account, either to finish registration or to change
 * the password, and sends it through the presenter. The RxBinding subscriptions set up in
 * initListener drive the screen. Typing in the first field recomputes a strength level from 1 to 3
 * and highlights one of three labels, and each field has its own clear icon and show/hide toggle.
 * A combineLatest of both fields enables the finish button only while neither is empty. A
 * throttled click runs onConfirmClick, which validates in a fixed order and then calls
 * mailRegister or mailModifyPwd depending on openType. The presenter answers through
 * mailRegisterSuccess or mailModifyPwdSuccess.
 */
package com.calletor.solaiot.module.account.area.other.set_password

import android.content.Intent
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.RegexUtils
import com.calletor.solaiot.MyApplication
import com.calletor.solaiot.R
import com.calletor.solaiot.base.BaseMvpActivity
import com.calletor.solaiot.databinding.ActivitySetEmailPasswordBinding
import com.calletor.solaiot.model.AccountModel
import com.calletor.solaiot.module.MainActivity
import com.calletor.solaiot.net.base.BaseObserver
import com.calletor.solaiot.utils.AppCacheUtils
import com.calletor.solaiot.utils.BaseUtils
import com.calletor.solaiot.utils.MySpUtils
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class SetPasswordActivity :
    BaseMvpActivity<SetPasswordContract.View, SetPasswordContract.Presenter>(),
    SetPasswordContract.View {

    //view对象
    private lateinit var viewBinding: ActivitySetEmailPasswordBinding

    /**
     * Latest result of calcPasswordStrength for the first field, rewritten on every text change.
     * It starts at 1, the weak level, and onConfirmClick reads it instead of recomputing.
     */
    private var passwordStrength = 1

    /**
     * True while the first field shows plain text, so the next toggle masks it again.
     */
    private var passwordVisible = false

    private var passwordAgainVisible = false

    /**
     * Comes from the launching intent and may be null; onConfirmClick passes an empty string in
     * that case.
     */
    private var verificationCode: String? = null

    private var account: String? = null

    /**
     * Any value other than 1 or 2 makes a valid confirm click send nothing.
     */
    private var openType = 1 //1 注册 2 修改密码

    /**
     * Returns true when either field is empty. Used as the combineLatest combiner, where true
     * disables the button; for example "abc" with "" gives true, so the button is disabled.
     */
    private object EmptyPasswordCheck : Function2<CharSequence, CharSequence, Boolean> {
        override fun invoke(passWd: CharSequence, confirmPassWd: CharSequence): Boolean =
            TextUtils.isEmpty(passWd.toString()) || TextUtils.isEmpty(confirmPassWd.toString())
    }

    override fun createView(): SetPasswordContract.View = this

    override fun setLayoutView(): View {
        viewBinding = ActivitySetEmailPasswordBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun createPresenter(): SetPasswordContract.Presenter = SetPasswordPresenter()


    override fun initData() {
        // Falls back to 1 (registration) when the extra is absent.
        openType = intent.getIntExtra("openType", 1)
        account = intent.getStringExtra("MailAddress")
        verificationCode = intent.getStringExtra("verificationCode")
    }

    override fun initView() {

    }

    override fun initToolBar() {
        viewBinding.title.toolbar.setNavigationOnClickListener { onBackClick(it) }
    }

    /**
     * editPassword is observed by two separate textChanges subscriptions, this one and the one in
     * btnConfirmChangeListener, and each receives every change.
     */
    override fun initListener() {
        //密码对象输入监听
        editPasswordListener()

        //重复新密码对象输入监听
        editConfirmPasswordListener()

        //密码对象清除监听
        cleanPasswordListener()

        //重复新密码对象清除监听
        cleanConfirmPasswordListener()

        //密码对象切换监听
        switchPasswordStatusListener()

        //重复新密码对象切换监听
        switchConfirmPasswordStatusListener()

        //确定按钮可用状态监听
        btnConfirmChangeListener()

        //确定按钮对象点击监听
        btnConfirmListener()
    }

    override fun loadData() {

    }

    private fun onBackClick(v: View) {
        finish()
    }

    //密码对象输入监听
    private fun editPasswordListener() {
        // textChanges also emits the current text on subscription, so the strength labels and
        // clear icon are set before the user types.
        RxTextView.textChanges(viewBinding.editPassword).subscribe {
            updateStrengthViews(it)
        }
    }

    //重复新密码对象输入监听
    private fun editConfirmPasswordListener() {
        RxTextView.textChanges(viewBinding.editPasswordAgain).subscribe {
            // Only the clear icon depends on the second field; strength is computed from the first
            // field alone.
            updateCleanVisibility(it)
        }
    }

    //密码对象清除监听
    private fun cleanPasswordListener() {
        RxView.clicks(viewBinding.imageCleanPassword).subscribe {
            clearPassword()
        }
    }

    //重复新密码对象清除监听
    private fun cleanConfirmPasswordListener() {
        RxView.clicks(viewBinding.imageCleanPasswordAgain).subscribe {
            clearPasswordAgain()
        }
    }

    //密码对象切换监听
    private fun switchPasswordStatusListener() {
        RxView.clicks(viewBinding.imagePasswordStatus).subscribe {
            togglePasswordVisibility()
        }
    }

    //重复新密码对象切换监听
    private fun switchConfirmPasswordStatusListener() {
        RxView.clicks(viewBinding.imagePasswordStatusAgain).subscribe {
            togglePasswordAgainVisibility()
        }
    }

    //确定按钮可用状态监听
    private fun btnConfirmChangeListener() {
        // 组合密码和重复密码的输入监听
        val passwordInput = RxTextView.textChanges(viewBinding.editPassword)
        // combineLatest emits once both streams have a value, which happens immediately thanks to
        // their initial emissions. After that, each edit in either field is paired with the latest
        // text of the other.
        val confirmPasswordInput = RxTextView.textChanges(viewBinding.editPasswordAgain)

        // 合并两个输入流，判断输入是否为空，并更新按钮状态
        Observable
            .combineLatest(
                passwordInput, confirmPasswordInput, EmptyPasswordCheck::invoke
            )
            .subscribe {
                updateButton(it)
            }

    }

    //确定按钮对象点击监听
    private fun btnConfirmListener() {

        // throttleFirst ignores further clicks for one second after a handled one, so a quick
        // double tap starts one request.
        val throttleFirst = RxView.clicks(viewBinding.btnFinish).throttleFirst(1, TimeUnit.SECONDS)
        throttleFirst.subscribe {
            onConfirmClick()
        }

    }

    // 更新按钮状态
    private fun updateButton(checkPassword: Boolean) {
        // The empty check returns true when a field is empty, so its result is negated to get the
        // enabled state.
        viewBinding.btnFinish.isEnabled = !checkPassword
    }

    //更新清除状态
    private fun updateCleanVisibility(text: CharSequence) {
        viewBinding.imageCleanPasswordAgain.visibility =
            if (TextUtils.isEmpty(text.toString())) View.GONE else View.VISIBLE
    }

    // 更新密码强度以及对应的背景颜色
    private fun updateStrengthViews(password: CharSequence) {
        // 更新清除按钮的可见性
        viewBinding.imageCleanPassword.visibility =
            if (TextUtils.isEmpty(password.toString())) View.GONE else View.VISIBLE

        // Stored so that onConfirmClick can reject a weak password without evaluating it again.
        passwordStrength = calcPasswordStrength(password.toString())

        // Exactly one label is highlighted, with white text on color_fd3c31, because the level is
        // always 1, 2 or 3; the other two labels stay grey.
        viewBinding.tvLow.setTextColor(
            if (passwordStrength == 1) ContextCompat.getColor(
                this, R.color.white
            )
            else ContextCompat.getColor(
                this, R.color.color_666666
            )
        )

        viewBinding.tvLow.setBackgroundColor(
            if (passwordStrength == 1) ContextCompat.getColor(
                this, R.color.color_fd3c31
            ) else ContextCompat.getColor(
                this, R.color.color_D0D3D7
            )
        )

        viewBinding.tvMid.setTextColor(
            if (passwordStrength == 2) ContextCompat.getColor(
                this, R.color.white
            )
            else ContextCompat.getColor(
                this, R.color.color_666666
            )
        )

        viewBinding.tvMid.setBackgroundColor(
            if (passwordStrength == 2) ContextCompat.getColor(
                this, R.color.color_fd3c31
            )
            else ContextCompat.getColor(
                this, R.color.color_D0D3D7
            )
        )

        viewBinding.tvHigh.setTextColor(
            if (passwordStrength == 3) ContextCompat.getColor(
                this, R.color.white
            ) else ContextCompat.getColor(
                this, R.color.color_666666
            )
        )

        viewBinding.tvHigh.setBackgroundColor(
            if (passwordStrength == 3) ContextCompat.getColor(
                this, R.color.color_fd3c31
            ) else ContextCompat.getColor(
                this, R.color.color_D0D3D7
            )
        )
    }

    /**
     * @return 1.弱,2.中,3.强
     *
     *
     * 低级：长度小于8个字符，或只包含数字、字母、下划线中的一种
     * 中级：长度为8到9个字符，且至少包含数字、字母、下划线中的两种
     * 高级：长度大于等于10个字符，且至少包含数字、字母、下划线中的两种
     *
     */
    fun calcPasswordStrength(password: String): Int {

        var amount = password.length

        // Each pattern is wrapped in .* so that the whole-string match succeeds when the character
        // appears anywhere in the password.
        val hasDigit = RegexUtils.isMatch(".*\\d.*", password) // 包含数字

        val hasLetter = RegexUtils.isMatch(".*[a-zA-Z].*", password) //包含字母

        val hasUnderline = RegexUtils.isMatch(".*_.*", password) //包含下划线

        if (password.length >= 8 && hasDigit && hasLetter && !hasUnderline) {
            amount = password.length
        }
        // Any password shorter than 8 characters is weak, whatever it contains; for example
        // "abc123" gives 1.
        if (password.length < 8) {
            return 1
        }

        // For 8 or 9 characters, any two of digit, letter and underscore give 2. For example
        // "abcd1234" gives 2, while "abcdefgh" gives 1. Characters outside these three kinds add
        // nothing.
        if (password.length < 10) {
            if (hasDigit && hasLetter) return 2
            if (hasDigit && hasUnderline) return 2
            if (hasLetter && hasUnderline) return 2
            return 1
        }

        // For 10 or more characters the same two-kind rule gives 3. For example "abcde12345" gives
        // 3, while "aaaaaaaaaa" still gives 1.
        if (hasDigit && hasLetter) {
            return 3
        }
        if (hasDigit && hasUnderline) return 3
        if (hasLetter && hasUnderline) return 3
        return 1
    }

    //清除密码
    private fun clearPassword() {
        // setText fires the textChanges stream, so the strength labels, clear icon and button
        // state update as if the user had deleted the text.
        viewBinding.editPassword.setText("")
    }

    //清除重复密码
    private fun clearPasswordAgain() {
        viewBinding.editPasswordAgain.setText("")
    }

    //密码可视切换
    private fun togglePasswordVisibility() {
        // When the text is visible it is masked again; otherwise HideReturnsTransformationMethod
        // shows the characters.
        if (passwordVisible) {
            viewBinding.imagePasswordStatus.setImageResource(R.drawable.ic_password_hide)
            viewBinding.editPassword.transformationMethod = PasswordTransformationMethod.getInstance()
        } else {
            viewBinding.imagePasswordStatus.setImageResource(R.drawable.ic_password_display)
            viewBinding.editPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
        }
        // Puts the cursor back at the end of the text after the transformation changes.
        viewBinding.editPassword.setSelection(viewBinding.editPassword.text.length)
        passwordVisible = !passwordVisible
    }

    //重复密码可视切换
    private fun togglePasswordAgainVisibility() {
        if (passwordAgainVisible) {
            viewBinding.imagePasswordStatusAgain.setImageResource(R.drawable.ic_password_hide)
            viewBinding.editPasswordAgain.transformationMethod = PasswordTransformationMethod.getInstance()
        } else {
            viewBinding.imagePasswordStatusAgain.setImageResource(R.drawable.ic_password_display)
            viewBinding.editPasswordAgain.transformationMethod = HideReturnsTransformationMethod.getInstance()
        }
        viewBinding.editPasswordAgain.setSelection(viewBinding.editPasswordAgain.text.length)
        passwordAgainVisible = !passwordAgainVisible

    }

    //确定点击事件
    private fun onConfirmClick() {
        // The checks run in a fixed order and stop at the first failure. Strength comes first, so
        // a 6-character password gets the security-level toast rather than the length toast.
        if (passwordStrength <= 1) {
            showToastShort(getString(R.string.password_security_level_tip))
            return
        }
        // The upper limit of 16 is enforced only here, not while typing. Any length from 8 to 16
        // passes.
        if (viewBinding.editPassword.text.length !in 8..16) {
            showToastShort(getString(R.string.password_format_8_16_digits))
            return
        }
        // Rejects anything except letters, digits and underscore. For example "abcdefgh!1" has 10
        // characters with a digit and a letter, so it passes strength 3 and the length check, then
        // stops here.
        if (!RegexUtils.isMatch("^[a-zA-Z0-9_]+$", viewBinding.editPassword.text.toString())) {
            showToastShort(getString(R.string.password_contains_illegal_characters))
            return
        }
        // Equality is checked last, after the first field alone has passed every rule.
        if (viewBinding.editPassword.text.toString() != viewBinding.editPasswordAgain.text.toString()) {
            showToastShort(getString(R.string.password_not_same))
            return
        }

        // Both fields are sent even though they are equal at this point.
        if (openType == 1) presenter.mailRegister(
            account ?: "",
            verificationCode ?: "",
            viewBinding.editPassword.text.toString(),
            viewBinding.editPasswordAgain.text.toString()
        )
        else if (openType == 2) presenter.mailModifyPwd(
            account ?: "",
            verificationCode ?: "",
            viewBinding.editPassword.text.toString(),
            viewBinding.editPasswordAgain.text.toString()
        )
    }

    /**
     * Sets the login-state flags before moving on, and the new AccountModel sends a login record.
     * Every callback of its observer is empty, so the result of that request changes nothing here.
     */
    override fun mailRegisterSuccess(account: String, code: String, pwd: String, repeatPwd: String) {
        AppCacheUtils.getInstance().setLoginType(false)
        MyApplication.getInstance().setLocalLogin(false)
        MySpUtils.saveIsLogin(true)
        val accountModel = AccountModel()
        accountModel.doLoginRecord(object : BaseObserver<String?>() {
            override fun startRequest(disposable: Disposable) {

            }

            override fun onSuccess(s: String?) {

            }

            override fun onFailed(i: Int, desc: String) {

            }

            override fun onError(i: Int, errorMsg: String) {

            }

            override fun endRequest() {

            }

        })
        // Opens the main screen and then finishes the activities tracked by ActivityUtils,
        // including this one.
        startActivity(Intent(this, MainActivity::class.java))
        ActivityUtils.finishAllActivities()
    }

    /**
     * After a password change, control passes to BaseUtils.logOutAndLogIn with this activity as
     * the context.
     */
    override fun mailModifyPwdSuccess(account: String, code: String, pwd: String, repeatPwd: String) {
        BaseUtils.logOutAndLogIn(this)
    }

}
