/*
 * Runs the two requests of the verification-code screen through AccountModel: sending a new mail
 * code and checking the typed code. Each BaseObserver adds its Disposable to one
 * CompositeDisposable and shows a loading message until endRequest. It reports failures and errors
 * with a short toast and calls back into the view on success. onDestroy clears the composite.
 */
package com.calletor.solaiot.module.account.area.other.verify_email_code

import androidx.lifecycle.LifecycleOwner
import com.calletor.solaiot.MyApplication
import com.calletor.solaiot.R
import com.calletor.solaiot.base.p.BasePresenter
import com.calletor.solaiot.model.AccountModel
import com.calletor.solaiot.net.base.BaseObserver
import com.calletor.solaiot.utils.AESUtils
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class VerifyEmailCodePresenter : BasePresenter<VerifyEmailCodeContract.View>(), VerifyEmailCodeContract.Presenter{

    private val accountModel = AccountModel()

    private val aesUtils = AESUtils.getInstance(AESUtils.CLOUD)

    private val disposables = CompositeDisposable()

    /**
     * Asks sendMailCode for a new code; on success the view restarts its countdown.
     */
    override fun getVerificationCode(account: String, openType: Int) {
        accountModel.sendMailCode(account, openType, object : BaseObserver<String>() {
            override fun startRequest(disposable: Disposable?) {
                disposable?.let { disposables.add(it) }
                view.showLoading(MyApplication.getInstance().getString(R.string.getting_in))
            }

            override fun endRequest() {
                view.hideLoading()
            }

            override fun onSuccess(response: String?) {
                view.getVerificationCodeSuccess()
            }

            // Both failure paths only toast, so the view's countdown is not restarted and resend
            // stays available.
            override fun onFailed(code: Int, str: String?) {
                view.showToastShort(str)
            }

            override fun onError(code: Int, errorMsg: String?) {
                view.showToastShort(errorMsg)
            }

        })
    }

    /**
     * category is the screen's openType; on success the view gets back the same account, code and
     * category that were sent, and uses the code to open the password screen.
     */
    override fun codeVerify(account: String, code: String, category: Int) {
        accountModel.codeVerify(account, code, category, object : BaseObserver<String>() {
            override fun startRequest(disposable: Disposable?) {
                // Adding the disposable here lets onDestroy stop this check while it is in flight.
                disposable?.let { disposables.add(it) }
                view?.showLoading(MyApplication.getInstance().getString(R.string.verification_in_progress))
            }

            override fun endRequest() {
                view?.hideLoading()
            }

            override fun onSuccess(response: String?) {
                view?.codeVerifySuccess(account,code,category)
            }

            override fun onFailed(code: Int, str: String?) {
                view?.showToastShort(str)
            }

            override fun onError(code: Int, errorMsg: String?) {
                view?.showToastShort(errorMsg)
            }

        })
    }

    /**
     * Disposes every request added in startRequest so late results are not delivered after
     * destruction.
     */
    override fun onDestroy(owner: LifecycleOwner?) {
        super.onDestroy(owner)
        disposables.clear()
    }

}
