/*
 * Collects an email address and asks the presenter to send a verification code, either to register
 * (openType 1) or to retrieve a password (openType 2). initData reads openType from the launching
 * intent, and initView uses it to set the heading and, for type 2, to prefill the field. Two
 * separate subscriptions to the field's text changes keep the clear icon shown and the send button
 * enabled only while text is present. A send click is throttled and validated here; on success the
 * presenter calls back getVerificationCodeSuccess, which moves on to the code verification screen.
 */
package com.calletor.solaiot.module.account.area.other.get_email_code

import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.RegexUtils
import com.calletor.solaiot.R
import com.calletor.solaiot.base.BaseMvpActivity
import com.calletor.solaiot.databinding.ActivityGetEmailCodeBinding
import com.calletor.solaiot.module.account.area.other.verify_email_code.VerifyEmailCodeActivity
import com.calletor.solaiot.module.web.WebViewActivity
import com.calletor.solaiot.utils.AESUtils
import com.calletor.solaiot.utils.BaseUtils
import com.calletor.solaiot.utils.MySpUtils
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.functions.Consumer
import java.util.concurrent.TimeUnit

class GetEmailCodeActivity : BaseMvpActivity<GetEmailCodeContract.View, GetEmailCodeContract.Presenter>(), GetEmailCodeContract.View {
    lateinit var binding: ActivityGetEmailCodeBinding

    /**
     * 邮箱验证类型 1：注册，2：找回密码
     */
    private var openType = 1

    override fun setLayoutView(): View {
        binding = ActivityGetEmailCodeBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData() {
        // A missing extra falls back to 1, so the screen behaves as registration unless told
        // otherwise.
        openType = intent.getIntExtra("openType", 1)
    }

    override fun initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener { finish() }
    }

    override fun initView() {
        // Any openType other than 1 or 2 leaves the heading text as the layout sets it.
        if (openType == 1) {
            binding.tvOpenType.text = getString(R.string.register_account)
        } else if (openType == 2) {
            binding.tvOpenType.text = getString(R.string.retrieve_password)
            // For password retrieval the field is prefilled with the value returned by
            // MySpUtils.getPhoneNumber, decrypted with the CLOUD AES instance.
            binding.editEmailAddress.setText(AESUtils.getInstance(AESUtils.CLOUD).decrypt(MySpUtils.getPhoneNumber()))
        }
    }

    override fun initListener() {
        bindClearIconWatcher()
        bindClearButton()
        bindButtonStateWatcher()
        bindGetCodeButton()
        bindAgreementClick()
    }

    override fun loadData() {}

    /**
     * 清空按钮显示状态监听
     */
    private inner class ClearIconWatcher : Consumer<CharSequence> {
        @Throws(Exception::class)
        override fun accept(charSequence: CharSequence) {
            updateClearIconVisibility(charSequence)
        }

        private fun updateClearIconVisibility(charSequence: CharSequence) {
            // Empty text hides the icon with GONE, so it takes no layout space while the field is
            // blank.
            binding.imageCleanEmailAddress.visibility = if (TextUtils.isEmpty(charSequence.toString())) View.GONE else View.VISIBLE
        }
    }

    /**
     * 清空按钮显示状态监听
     */
    private fun bindClearIconWatcher() {
        // RxBinding's textChanges emits the current text on subscription, so the icon state
        // matches the field at once, including any prefilled address.
        RxTextView.textChanges(binding.editEmailAddress)
                .subscribe(ClearIconWatcher())
    }

    /**
     * 点击清空邮箱输入框内容
     */
    private fun bindClearButton() {
        RxView.clicks(binding.imageCleanEmailAddress)
                .subscribe {
                    // Clearing the text fires both text-change streams, which then hide this icon
                    // and disable the send button.
                    binding.editEmailAddress.setText("")
                }
    }

    /**
     * 获取验证码按钮状态监听
     */
    private inner class ButtonStateWatcher : Consumer<CharSequence> {
        @Throws(Exception::class)
        override fun accept(charSequence: CharSequence) {
            updateButtonState(charSequence)
        }

        private fun updateButtonState(charSequence: CharSequence) {
            binding.btnGetVerificationCode.isEnabled = !TextUtils.isEmpty(charSequence.toString())
        }
    }

    /**
     * 获取验证码按钮状态监听
     */
    private fun bindButtonStateWatcher() {
        RxTextView.textChanges(binding.editEmailAddress)
                .subscribe(ButtonStateWatcher())
    }

    /**
     * 获取验证码
     */
    private fun bindGetCodeButton() {
        // throttleFirst passes the first click in each one-second window and drops the rest, so
        // rapid taps send a single request.
        RxView.clicks(binding.btnGetVerificationCode)
                .throttleFirst(1, TimeUnit.SECONDS) //1秒钟内只允许点击1次
                .subscribe {
                    // Checks run in order, format first and then the agreement box, so an invalid
                    // address is reported even when the box is unchecked; each failure shows a
                    // toast and skips the request.
                    if (!RegexUtils.isEmail(binding.editEmailAddress.text)) {
                        showToastShort(getString(R.string.please_enter_the_correct_email_address))
                        return@subscribe
                    }
                    if (!binding.checkboxAgreement.isChecked) {
                        showToastShort(getString(R.string.read_and_check_agreement))
                        return@subscribe
                    }
                    // Any openType other than 1 is sent as 2; for example, an extra of 3 requests
                    // a password-retrieval code.
                    presenter.getVerificationCode(binding.editEmailAddress.text.toString(), if (openType != 1) 2 else 1)
                }
    }

    override fun getVerificationCodeSuccess() {
        val intent = Intent(this, VerifyEmailCodeActivity::class.java)
        // Copying every extra of the incoming intent passes openType on to the verify screen along
        // with the address.
        intent.putExtras(getIntent())
        intent.putExtra("MailAddress", binding.editEmailAddress.text.toString())
        startActivity(intent)
    }

    /**
     * 点击协议打开服务协议
     */
    private fun bindAgreementClick() {
        RxView.clicks(binding.tvAgreement)
                .throttleFirst(1, TimeUnit.SECONDS) //1秒钟内只允许点击1次
                .subscribe {
                    WebViewActivity.showWebView(this, BaseUtils.getServiceAgreementUrl(), getString(R.string.sola_iot_service_protocol))
                }
    }

    override fun createPresenter(): GetEmailCodeContract.Presenter {
        return GetEmailCodePresenter()
    }

    override fun createView(): GetEmailCodeContract.View {
        return this
    }
}
