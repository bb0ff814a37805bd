/*
 * Sends the mail verification code through AccountModel and reports progress and results to the
 * view. The observer's startRequest records the request's disposable and shows a loading message.
 * onSuccess tells the view to proceed, and both error callbacks toast the returned message.
 * endRequest hides the loading indicator.
 */
package com.calletor.solaiot.module.account.area.other.get_email_code

import androidx.lifecycle.LifecycleOwner
import com.calletor.solaiot.MyApplication
import com.calletor.solaiot.R
import com.calletor.solaiot.base.p.BasePresenter
import com.calletor.solaiot.model.AccountModel
import com.calletor.solaiot.net.base.BaseObserver
import com.calletor.solaiot.utils.AESUtils
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class GetEmailCodePresenter : BasePresenter<GetEmailCodeContract.View>(), GetEmailCodeContract.Presenter {
    private val accountModel: AccountModel = AccountModel()
    private val aesUtils: AESUtils = AESUtils.getInstance(AESUtils.CLOUD)

    override fun getVerificationCode(account: String, openType: Int) {
        accountModel.sendMailCode(account, openType, object : BaseObserver<String?>() {
            override fun startRequest(disposable: Disposable?) {
                if (disposable != null) {
                    // A null disposable is skipped; each stored one is disposed when onDestroy
                    // clears the set.
                    disposables.add(disposable)
                }
                view.showLoading(MyApplication.getInstance().getString(R.string.getting_in))
            }

            override fun onSuccess(data: String?) {
                view.getVerificationCodeSuccess()
            }

            override fun onError(errorCode: Int, msg: String?) {
                view.showToastShort(msg)
            }

            override fun onFailed(errorCode: Int, msg: String?) {
                view.showToastShort(msg)
            }

            override fun endRequest() {
                view.hideLoading()
            }
        })
    }

    val disposables = CompositeDisposable() //管理所有的网络请求

    override fun onDestroy(owner: LifecycleOwner?) {
        super.onDestroy(owner)
        // clear disposes the running requests but leaves the container usable, so a later add
        // still takes effect.
        disposables.clear() // 在销毁时取消所有网络请求
    }
}
