/*
 * Email-and-password login screen that pre-fills both fields from the credentials stored after the
 * last successful login and wires every control through RxBinding streams. Text streams toggle the
 * clear icons and enable the login button. Click streams clear fields, switch password masking,
 * open the code screen for registration or password recovery, and show the service agreement. A
 * login tap is checked for email format and agreement consent before it reaches the presenter. The
 * presenter then calls loginSuccess, which records the login state and moves on to MainActivity.
 */
package com.calletor.solaiot.module.account.area.login

import android.content.Intent
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import com.blankj.utilcode.util.RegexUtils
import com.calletor.solaiot.MyApplication
import com.calletor.solaiot.R
import com.calletor.solaiot.base.BaseMvpFragment
import com.calletor.solaiot.databinding.FragmentEmailLoginBinding
import com.calletor.solaiot.model.AccountModel
import com.calletor.solaiot.module.MainActivity
import com.calletor.solaiot.module.account.area.other.get_email_code.GetEmailCodeActivity
import com.calletor.solaiot.module.web.WebViewActivity
import com.calletor.solaiot.net.base.BaseObserver
import com.calletor.solaiot.utils.AESUtils
import com.calletor.solaiot.utils.AppCacheUtils
import com.calletor.solaiot.utils.BaseUtils
import com.calletor.solaiot.utils.MySpUtils
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class EmailLoginFragment : BaseMvpFragment<EmailLoginContract.View, EmailLoginContract.Presenter>(),
    EmailLoginContract.View {
    private lateinit var binding: FragmentEmailLoginBinding
    override fun createView() = this

    override fun createPresenter() = EmailLoginPresenter()

    override fun setLayoutView(): View {
        binding = FragmentEmailLoginBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {}

    /**
     * The presenter saves the account and password AES-encrypted, with the email stored under the
     * phone-number key, so both are decrypted here with the same CLOUD instance before they are
     * shown.
     */
    override fun initData() {
        val phoneNumber = MySpUtils.getPhoneNumber()
        val spPassword = MySpUtils.getPassword()
        val aesUtils = AESUtils.getInstance(AESUtils.CLOUD)
        binding.editEmailAddress.setText(aesUtils.decrypt(phoneNumber))
        binding.editPassword.setText(aesUtils.decrypt(spPassword))
    }

    override fun initListener() {
        emailChangeListener()
        cleanEmailListener()
        editPasswordListener()
        cleanPasswordListener()
        switchPasswordStatusListener()
        registerListener()
        retrievePasswordListener()
        btnLoginChangeListener()
        loginListener()
        agreementListener()
    }

    override fun loadData() {}

    /**
     * Called by the presenter only after it has stored the token and session fields, so
     * MainActivity starts with them set.
     */
    override fun loginSuccess() {
        AppCacheUtils.getInstance().setLoginType(false)
        MyApplication.getInstance().localLogin = false
        MySpUtils.saveIsLogin(true)
        // The login record request ignores every callback, so its outcome never delays or blocks
        // the move to MainActivity.
        AccountModel().doLoginRecord(object : BaseObserver<String>() {
            override fun startRequest(d: Disposable?) {}
            override fun onSuccess(data: String?) {}
            override fun onError(errCode: Int, errMsg: String?) {}
            override fun endRequest() {}
            override fun onFailed(code: Int, message: String?) {}
        })
        context.startActivity(Intent(context, MainActivity::class.java))
        // Finishing the host activity stops the back button from returning to the login screen.
        activity?.finish()
    }

    private fun emailChangeListener() {
        // RxBinding's textChanges emits the current text when it subscribes and then on each edit,
        // so the clear icon also matches text that is already in the field.
        RxTextView.textChanges(binding.editEmailAddress)
            .subscribe { text: CharSequence ->
                binding.imageCleanEmailAddress.visibility =
                    if (TextUtils.isEmpty(text.toString())) View.GONE else View.VISIBLE
            }
    }

    private fun cleanEmailListener() {
        RxView.clicks(binding.imageCleanEmailAddress)
            .subscribe { o -> clearEmailAddress(o) }
    }

    private fun editPasswordListener() {
        RxTextView.textChanges(binding.editPassword)
            .subscribe { text: CharSequence ->
                binding.imageCleanPassword.visibility =
                    if (TextUtils.isEmpty(text.toString())) View.GONE else View.VISIBLE
            }
    }

    private fun cleanPasswordListener() {
        RxView.clicks(binding.imageCleanPassword)
            .subscribe { o -> clearPassword(o) }
    }

    private fun switchPasswordStatusListener() {
        RxView.clicks(binding.imagePasswordStatus)
            .subscribe { o -> togglePasswordVisibility(o) }
    }

    fun registerListener() {
        // throttleFirst lets only the first click in each one-second window through, so a double
        // tap opens one screen.
        RxView.clicks(binding.tvRegister)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe { o -> openRegister(o) }
    }

    private fun retrievePasswordListener() {
        RxView.clicks(binding.tvRetrievePassword)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe { o -> openRetrievePassword(o) }
    }

    private val emptyCredentialsCheck =
        { phoneNumber: CharSequence, password: CharSequence ->
            TextUtils.isEmpty(phoneNumber.toString())
                    || TextUtils.isEmpty(password.toString())
        }

    private fun btnLoginChangeListener() {
        val observable = RxTextView.textChanges(binding.editEmailAddress)
        val observable1 = RxTextView.textChanges(binding.editPassword)
        // combineLatest emits once both fields have produced a value, then again on every change
        // to either field, always pairing the latest email with the latest password.
        Observable.combineLatest(observable, observable1, emptyCredentialsCheck)
            .subscribe { isLoginBtnDisabled:Boolean -> binding.btnLogin.setEnabled(!isLoginBtnDisabled) }
    }

    private fun loginListener() {
        RxView.clicks(binding.btnLogin)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe { o -> performLogin(o) }
    }

    private fun agreementListener() {
        RxView.clicks(binding.tvAgreement)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe { o -> openServiceAgreement(o) }
    }

    private fun clearEmailAddress(o: Any?) {
        binding.editEmailAddress.setText("")
    }

    private fun clearPassword(o: Any?) {
        binding.editPassword.setText("")
    }

    /**
     * The password is not checked here because the button stays disabled while it is empty. The
     * email format is checked before agreement consent, so a bad address is reported first.
     */
    private fun performLogin(o: Any?) {
        if (!RegexUtils.isEmail(binding.editEmailAddress.text)) {
            showToastShort(getString(R.string.please_enter_the_correct_email_address))
            return
        }
        if (binding.checkboxAgreement.isChecked) {
            presenter.login(
                binding.editEmailAddress.text.toString(),
                binding.editPassword.text.toString()
            )
        } else {
            showToastShort(getString(R.string.read_and_check_agreement))
        }
    }

    private fun openRegister(o: Any?) {
        val openGetCodeIntent = Intent(context, GetEmailCodeActivity::class.java)
        // The same activity handles registration and recovery, and openType picks the mode: 1
        // here, 2 in openRetrievePassword.
        openGetCodeIntent.putExtra("openType", 1)
        startActivity(openGetCodeIntent)
    }

    private fun openRetrievePassword(o: Any?) {
        val openRetrievePasswordIntent = Intent(context, GetEmailCodeActivity::class.java)
        openRetrievePasswordIntent.putExtra("openType", 2)
        startActivity(openRetrievePasswordIntent)
    }

    private fun openServiceAgreement(o: Any?) {
        WebViewActivity.showWebView(
            context,
            BaseUtils.getServiceAgreementUrl(),
            getString(R.string.sola_iot_service_protocol)
        )
    }

    /**
     * False means the password is masked. togglePasswordVisibility flips this flag after acting on
     * its old value.
     */
    private var passwordVisible = false

    /**
     * Reads the flag before flipping it. When it is false, the display icon is set and
     * HideReturnsTransformationMethod shows plain text. When it is true, the hide icon and
     * PasswordTransformationMethod mask the text again.
     */
    private fun togglePasswordVisibility(o: Any?) {
        binding.imagePasswordStatus.setImageResource(if (passwordVisible) R.drawable.ic_password_hide else R.drawable.ic_password_display)
        if (passwordVisible) {
            binding.editPassword.transformationMethod =
                PasswordTransformationMethod.getInstance()
        } else {
            binding.editPassword.transformationMethod =
                HideReturnsTransformationMethod.getInstance()
        }
        // Changing the transformation method can move the cursor, so it is put back after the last
        // character.
        binding.editPassword.setSelection(binding.editPassword.text.length)
        passwordVisible = !passwordVisible
    }
}
