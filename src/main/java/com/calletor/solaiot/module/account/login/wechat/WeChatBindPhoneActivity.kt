/*
 * Links a WeChat identity to a phone number confirmed by an SMS code. The unionId, openId,
 * nickname and avatar URL arrive as Intent extras written by openActivity. In initListener,
 * RxBinding text streams toggle the clear icons and enable the send-code and submit buttons.
 * Clicks are throttled, and the phone number is checked with RegexUtils.isMobileExact before the
 * presenter is called. The presenter reports back through getVerificationCodeSuccess, which starts
 * a countdown tracked by isCountingDown, and weChatBindSuccess, which stores login flags and opens
 * MainActivity; only the countdown subscription is kept in compositeDisposable, which onDestroy
 * clears.
 */
package com.calletor.solaiot.module.account.login.wechat

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.RegexUtils
import com.calletor.solaiot.MyApplication
import com.calletor.solaiot.R
import com.calletor.solaiot.base.BaseMvpActivity
import com.calletor.solaiot.databinding.ActivityWeChatBindPhoneBinding
import com.calletor.solaiot.model.AccountModel
import com.calletor.solaiot.module.MainActivity
import com.calletor.solaiot.module.account.LoginActivity
import com.calletor.solaiot.net.base.BaseObserver
import com.calletor.solaiot.utils.AppCacheUtils
import com.calletor.solaiot.utils.MySpUtils
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class WeChatBindPhoneActivity : BaseMvpActivity<WeChatBindPhoneContract.View, WeChatBindPhoneContract.Presenter>(),
    WeChatBindPhoneContract.View {

    // 绑定布局
    private lateinit var binding: ActivityWeChatBindPhoneBinding

    // 接口回调
    private lateinit var compositeDisposable: CompositeDisposable

    // 获取验证码倒计时秒数
    private val countdownSeconds = 60
    // 是否正在倒计时
    private var isCountingDown: Boolean = false

    // 用户信息
    private lateinit var unionId: String
    /**
     * These fields and unionId are filled in initData, and a missing extra becomes an empty
     * string, so the lateinit fields are always set once initData has run and submit sends ""
     * instead of throwing.
     */
    private lateinit var openId: String
    private lateinit var nickName: String
    private lateinit var headImgUrl: String

    override fun getVerificationCodeSuccess() {
        //开始 60s倒计时
        isCountingDown = true
        // The button stays disabled for the whole countdown, and editPhoneNumberListener skips its
        // re-enable while isCountingDown is true, so typing cannot reactivate it early.
        binding.tvSendVerificationCode.isEnabled = false
        binding.tvSendVerificationCode.text = String.format(getString(R.string.surplus), countdownSeconds)
        // take(countdownSeconds + 1) lets ticks 0 to 60 through, 61 in all, and the Int plus Long
        // sum is a Long as take requires.
        val disposable: Disposable = Observable.interval(1, TimeUnit.SECONDS, Schedulers.io()) // 间隔一秒(io线程)
            // +1 是因为如果只写60 秒最后一个数显示的是0，定时器还会发射第61个信号
            .take(countdownSeconds + 1.toLong()).observeOn(AndroidSchedulers.mainThread()) // 在主线程中操作
            .subscribe(
                { number ->
                    // 每一秒会走这里
                    // 59-number 从59到0
                    if (countdownSeconds - 1 - number >= 0) {
                        // The remaining time is 59 minus the tick, so tick 0 shows 59 and tick 59
                        // shows 0, after the initial 60 shown above.
                        binding.tvSendVerificationCode.text =
                            String.format(getString(R.string.surplus), countdownSeconds - 1 - number)
                    } else {
                        // Only tick 60 lands here, where 59 - 60 is -1; clearing the flag lets
                        // phone-number edits restyle the button again.
                        isCountingDown = false
                        // 倒计时结束
                        binding.tvSendVerificationCode.isEnabled = true
                        binding.tvSendVerificationCode.text = getString(R.string.reacquire)
                    }
                })
        // Holding the timer here lets onDestroy stop it, so ticks no longer touch the binding
        // after the screen is gone.
        compositeDisposable.add(disposable)
    }

    override fun createPresenter(): WeChatBindPhoneContract.Presenter {
        return WeChatBindPhonePresenter()
    }

    /**
     * The activity itself is the view the presenter calls back.
     */
    override fun createView(): WeChatBindPhoneContract.View {
        return this
    }

    override fun initToolBar() {
        binding.title.toolbar.setNavigationOnClickListener { finish() }
        binding.title.toolbarTitle.text = getString(R.string.bind_mobile_number)
    }

    override fun initData() {
        unionId = intent.getStringExtra("unionId") ?: ""
        openId = intent.getStringExtra("openId") ?: ""
        nickName = intent.getStringExtra("nickName") ?: ""
        headImgUrl = intent.getStringExtra("headImgUrl") ?: ""
    }

    /**
     * compositeDisposable must exist before getVerificationCodeSuccess or onDestroy use it, or the
     * lateinit access throws.
     */
    override fun initView() {
        // 用于退出activity取消接口
        compositeDisposable = CompositeDisposable()
    }

    override fun initListener() {
        editPhoneNumberListener()
        cleanPhoneNumberListener()
        // 获取验证码
        sendVerificationCodeListener()
        // 监听输入验证码
        editVerificationCodeListener()
        // 清空验证码
        cleanVerificationCodeListener()
        // 按钮状态
        bindSubmitButtonState()
        // 绑定
        setupSubmitListener()
    }

    /**
     * 手机号输入监听
     *  - 不为空可用，为空不可用
     *  - 输入内容隐藏显示清空按钮，未开启倒计时改变样式
     */
    private fun editPhoneNumberListener() {
        // textChanges emits the current text on subscribe, so the clear icon and send button get
        // their state as soon as the listener is set.
        RxTextView.textChanges(binding.editPhoneNumber).subscribe {
            binding.imageCleanPhoneNumber.visibility = if (TextUtils.isEmpty(it.toString())) View.GONE else View.VISIBLE
            // 没有处于倒计时情况下
            if (!isCountingDown) {
                // 不显示倒计时时间
                binding.tvSendVerificationCode.text = getString(R.string.send_verification_code)
                // Only emptiness is checked here, and the number's format is checked when the
                // button is clicked.
                if (!TextUtils.isEmpty(it.toString())) {
                    binding.tvSendVerificationCode.isEnabled = true
                    binding.tvSendVerificationCode.setTextColor(ContextCompat.getColor(this, R.color.color_0B84FF))
                } else {
                    binding.tvSendVerificationCode.isEnabled = false
                    binding.tvSendVerificationCode.setTextColor(ContextCompat.getColor(this, R.color.color_999999))
                }
            }
        }
    }

    /**
     * 清空手机号
     */
    private fun cleanPhoneNumberListener() {
        RxView.clicks(binding.imageCleanPhoneNumber).subscribe {
            // Setting empty text fires textChanges, which hides the icon and disables the send and
            // submit buttons.
            binding.editPhoneNumber.setText("")
        }
    }

    /**
     * 获取验证码
     */
    private fun sendVerificationCodeListener() {
        // throttleFirst keeps the first click in each one-second window and drops the rest, so a
        // double tap sends one request.
        RxView.clicks(binding.tvSendVerificationCode)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                // 先检测手机号是否正确
                if (!RegexUtils.isMobileExact(binding.editPhoneNumber.text)) {
                    showToastShort(getString(R.string.enter_correct_phone_number))
                    return@subscribe
                }
                // 获取验证码
                presenter.getVerificationCode(binding.editPhoneNumber.text.toString())
            }
    }

    /**
     * 监听输入验证码
     */
    private fun editVerificationCodeListener() {
        // Only the clear icon depends on this stream, while the submit button's state comes from
        // bindSubmitButtonState.
        RxTextView.textChanges(binding.editVerificationCode).subscribe {
            binding.imageCleanVerificationCode.visibility = if (TextUtils.isEmpty(it.toString())) View.GONE else View.VISIBLE
        }
    }

    /**
     * 清空验证码
     */
    private fun cleanVerificationCodeListener() {
        RxView.clicks(binding.imageCleanVerificationCode).subscribe {
            binding.editVerificationCode.setText("")
        }
    }

    /**
     * 提交微信绑定手机号
     */
    fun setupSubmitListener() {
        // Only the phone format is checked here, since the code can only be non-empty because an
        // empty code keeps the button disabled.
        RxView.clicks(binding.btnSubmit)
            .throttleFirst(1, TimeUnit.SECONDS)
            .subscribe {
                // 先检测手机号是否正确
                if (!RegexUtils.isMobileExact(binding.editPhoneNumber.text)) {
                    showToastShort(getString(R.string.enter_correct_phone_number))
                    return@subscribe
                }
                presenter.weChatBind(
                    unionId,
                    openId,
                    nickName,
                    headImgUrl,
                    binding.editPhoneNumber.text.toString(),
                    binding.editVerificationCode.text.toString()
                )
            }
    }

    override fun loadData() {}

    /**
     * Login flags are stored first, then the login record is sent, then navigation starts.
     */
    override fun weChatBindSuccess() {
        AppCacheUtils.getInstance().setLoginType(false)
        MyApplication.getInstance().setLocalLogin(false)
        // 记录允许自动登录的状态
        MySpUtils.saveIsLogin(true)
        // 记录登录记录
        AccountModel().doLoginRecord(object : BaseObserver<String?>() {
            // The record request's outcome is ignored, so its failure does not stop the move to
            // the main screen.
            override fun startRequest(disposable: Disposable?) {}
            override fun onSuccess(response: String?) {}
            override fun onFailed(status: Int, msg: String?) {}
            override fun onError(status: Int, msg: String?) {}
            override fun endRequest() {}
        })
        // 登录成功，跳转主页，关闭登录界面
        startActivity(Intent(this, MainActivity::class.java))
        // Closing LoginActivity as well leaves MainActivity as the screen below, instead of the
        // login screen.
        ActivityUtils.finishActivity(LoginActivity::class.java)
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // clear disposes the countdown timer if it is still running.
        compositeDisposable.clear()
    }

    // 手机号或验证码是否未填写
    private fun isFormIncomplete(
        phoneNumber: CharSequence,
        verificationCode: CharSequence
    ): Boolean {
        // The form counts as incomplete when either field is empty, and whitespace counts as
        // content.
        return TextUtils.isEmpty(phoneNumber.toString()) || TextUtils.isEmpty(verificationCode.toString())
    }

    // 提交按钮状态
    private fun bindSubmitButtonState() {
        val phoneNumberObservable = RxTextView.textChanges(binding.editPhoneNumber)
        val verificationCodeObservable = RxTextView.textChanges(binding.editVerificationCode)
        // combineLatest emits after both streams have emitted, and each emits its initial text, so
        // the button state is set at once. For example, a filled phone with an empty code gives
        // true, which disables submit.
        Observable.combineLatest(
            phoneNumberObservable,
            verificationCodeObservable,
            BiFunction<CharSequence, CharSequence, Boolean> { phoneNumber, verificationCode -> isFormIncomplete(phoneNumber, verificationCode) })
            .subscribe { binding.btnSubmit.isEnabled = !it }
    }

    override fun setLayoutView(): View {
        // Every other method reads binding, so this inflation has to come before them.
        binding = ActivityWeChatBindPhoneBinding.inflate(layoutInflater)
        return binding.root
    }

    companion object {

        /**
         * 跳转到绑定手机号页面
         */
        fun openActivity(context: Context, unionId: String, openId: String, nickName: String, headImgUrl: String) {
            // These extra keys must match the ones initData reads, or the fields end up as empty
            // strings.
            val intent = Intent(context, WeChatBindPhoneActivity::class.java)
            intent.putExtra("unionId",unionId)
            intent.putExtra("openId", openId)
            intent.putExtra("nickName",nickName)
            intent.putExtra("headImgUrl",headImgUrl)
            context.startActivity(intent)
        }
    }
}
