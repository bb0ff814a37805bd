/*
 * Screen where the user types the e-mail verification code and can ask for a new one. A completed
 * code goes to the presenter's codeVerify with openType as the category, and on success this
 * activity forwards its own extras plus the code to SetPasswordActivity. A 300-second countdown
 * starts on load and again after each successful resend. While it runs, the resend text stays
 * disabled and the counting flag drops resend clicks. The countdown subscription lives in
 * compositeDisposable, which onDestroy clears.
 */
package com.calletor.solaiot.module.account.area.other.verify_email_code

import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import com.calletor.solaiot.R
import com.calletor.solaiot.base.BaseMvpActivity
import com.calletor.solaiot.databinding.ActivityVerifyEmailCodeBinding
import com.calletor.solaiot.module.account.area.other.set_password.SetPasswordActivity
import com.jakewharton.rxbinding2.view.RxView
import com.wynsbin.vciv.VerificationCodeInputView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * 功能描述：邮件验证码验证
 */
class VerifyEmailCodeActivity : BaseMvpActivity<VerifyEmailCodeContract.View, VerifyEmailCodeContract.Presenter>(),
    VerifyEmailCodeContract.View {

    private lateinit var binding: ActivityVerifyEmailCodeBinding

    /**
     * Defaults to 1 when the launching intent has no openType extra, and is sent as the category
     * both for verifying and for resending.
     */
    private var openType: Int = 1
    /**
     * Null when the MailAddress extra is missing; in that case requests send an empty string
     * instead.
     */
    private var mailAddress: String? = null

    /**
     * Assigned in initView and used by startCountdown, so initView has to run before loadData, or
     * the lateinit access throws.
     */
    private lateinit var compositeDisposable: CompositeDisposable


    override fun initData() {
        openType = this.intent.getIntExtra("openType", 1)
        mailAddress = intent.getStringExtra("MailAddress")
    }

    override fun createView(): VerifyEmailCodeContract.View = this

    override fun createPresenter(): VerifyEmailCodeContract.Presenter = VerifyEmailCodePresenter()

    override fun setLayoutView(): View {
        binding = ActivityVerifyEmailCodeBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        compositeDisposable = CompositeDisposable()
        binding.tvMailAddress.text = mailAddress
    }

    override fun loadData() {
        // Starts the countdown at once, so resend stays blocked for the first 300 seconds on this
        // screen.
        startCountdown()
    }

    override fun initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener(::onBackClicked)
    }

    override fun initListener() {
        initInputListener()
        sendVerificationCodeListener()
    }

    /**
     * 初始化验证码输入监听
     */
    private fun initInputListener() {
        binding.inputView.setOnInputListener(object : VerificationCodeInputView.OnInputListener {
            override fun onInput() {

            }

            // Each onComplete sends a new verification request with the typed text; onInput does
            // nothing.
            override fun onComplete(captchaText: String) {
                presenter.codeVerify(mailAddress?: "",captchaText,openType)

            }
        })
    }

    /**
     * Only code is used here, because account and category are already in the copied extras as
     * MailAddress and openType.
     */
    override fun codeVerifySuccess(account: String, code: String, category: Int) {

        val intent = Intent(this, SetPasswordActivity::class.java)
        // putExtras copies openType, MailAddress and any other extra from the intent that opened
        // this screen.
        intent.putExtras(this.intent)
        intent.putExtra("verificationCode", code)
        startActivity(intent)

    }

    //重发监听
    private fun sendVerificationCodeListener() {
        // throttleFirst lets only the first click in each one-second window through, and
        // onResendClicked then drops it while counting is true.
        RxView.clicks(binding.tvCountdown)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe(::onResendClicked)
    }

    /**
     * A successful resend restarts the full 300-second countdown.
     */
    override fun getVerificationCodeSuccess() {
        startCountdown()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the countdown subscription so its ticks stop touching the binding after
        // destruction.
        compositeDisposable.clear()
    }


    //点击顶部栏返回
    private fun onBackClicked(view: View) {
        finish()
    }

    //点击重发按钮
    private fun onResendClicked(it: Any) {
        // counting starts as true and is reset only when a countdown ends, so clicks made before
        // then send no request.
        if (counting) {
            return
        }
        presenter.getVerificationCode(mailAddress?: "",openType)
    }


    //是否正在倒计时
    private var counting: Boolean = true

    //倒计时 300s
    private val countdownSeconds = 300

    //启动倒计时
    private fun startCountdown() {
        // Set again here because getVerificationCodeSuccess restarts the countdown after counting
        // has gone false.
        counting = true
        binding.tvCountdown.isEnabled = false
        // Shows the full 300 straight away, because interval's first tick only comes after one
        // second.
        binding.tvCountdown.text =countdownSeconds.toString() + getString(R.string.can_be_retrieved_again_in_seconds)
        binding.tvCountdown.setTextColor(ContextCompat.getColor(this, R.color.color_999999))
        // Ticks 0..300 arrive on the io scheduler (take 301) and are handled on the main thread.
        // The label shows 300 - tick - 1: tick 0 at 1 s shows 299, tick 299 at 300 s shows 0, and
        // tick 300 at 301 s gives -1, which takeIf turns into null.
        val disposable =
            Observable.interval(1, TimeUnit.SECONDS, Schedulers.io())
                .take((countdownSeconds + 1).toLong())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { it ->
                    (countdownSeconds - it -1)
                        .takeIf { it >= 0 }
                        ?.run {
                            binding.tvCountdown.text =
                                this.toString() + getString(R.string.can_be_retrieved_again_in_seconds)
                            binding.tvCountdown.setTextColor(
                                ContextCompat.getColor(
                                    this@VerifyEmailCodeActivity,
                                    R.color.color_999999
                                )
                            )
                        }
                        ?: run {
                            // Reached only on the last tick: it clears counting, enables the text
                            // and switches it to the resend label in the other colour.
                            counting = false
                            binding.tvCountdown.isEnabled = true
                            binding.tvCountdown.text = getString(R.string.resend)
                            binding.tvCountdown.setTextColor(
                                ContextCompat.getColor(
                                    this@VerifyEmailCodeActivity,
                                    R.color.color_0B84FF
                                )
                            )
                        }
                }
        compositeDisposable.add(disposable)
    }

}
