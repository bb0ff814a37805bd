/*
 * Performs password login through AccountModel and, on success, saves the encrypted account,
 * encrypted password and raw token before filling the application singleton with session data.
 * That data comes from decrypting the token and parsing it as JSON into AccountBean. startRequest
 * registers the request's disposable and shows loading, and endRequest hides it. Errors and
 * failures both end in a toast. onDestroy clears the disposables so a pending request is dropped.
 */
package com.calletor.solaiot.module.account.area.login

import androidx.lifecycle.LifecycleOwner
import com.calletor.solaiot.MyApplication
import com.calletor.solaiot.R
import com.calletor.solaiot.base.p.BasePresenter
import com.calletor.solaiot.bean.account.AccountBean
import com.calletor.solaiot.model.AccountModel
import com.calletor.solaiot.net.base.BaseObserver
import com.calletor.solaiot.utils.AESUtils
import com.calletor.solaiot.utils.MySpUtils
import com.google.gson.Gson
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class EmailLoginPresenter : BasePresenter<EmailLoginContract.View>(), EmailLoginContract.Presenter {
    private val accountModel: AccountModel = AccountModel()
    /**
     * Uses the same CLOUD key instance as EmailLoginFragment.initData, which decrypts the values
     * saved here.
     */
    private val aesUtils: AESUtils = AESUtils.getInstance(AESUtils.CLOUD)
    private val disposables: CompositeDisposable = CompositeDisposable()

    override fun login(account: String, pwd: String) {
        accountModel.doPasswordLogin(account, pwd, object : BaseObserver<String>() {
            override fun startRequest(d: Disposable?) {
                if (d != null) {
                    // A disposable is kept only when one is supplied, so a null does not enter the
                    // composite.
                    disposables.add(d)
                }
                view!!.showLoading(
                    MyApplication.getInstance().getString(R.string.logging)
                )
            }

            // Server errors and request failures are shown the same way, as a toast with the
            // message given.
            override fun onError(errCode: Int, errMsg: String?) {
                view?.showFailedToast(errMsg)
            }

            override fun onFailed(errCode: Int, errMsg: String?) {
                view?.showFailedToast(errMsg)
            }

            override fun onSuccess(data: String?) {
                //账号密码加密
                val enAccount = aesUtils.encrypt(account)
                val enPassword = aesUtils.encrypt(pwd)
                //保存当前账号信息
                MySpUtils.savePhoneNumber(enAccount)
                MySpUtils.savePassword(enPassword)
                MySpUtils.saveAccountToken(data)

                //获取数据
                val afPhone: String = aesUtils.decrypt(data)
                val accountBean = Gson().fromJson(afPhone, AccountBean::class.java)
                MyApplication.getInstance().phoneNumber = aesUtils.decrypt(enAccount)
                MyApplication.getInstance().userFlag = accountBean.userFlag
                // Gateway address and port come from the nested server block, and the access token
                // and type from the nested token block.
                MyApplication.getInstance().gatewayIp = accountBean.server.ip
                MyApplication.getInstance().gatewayPort = accountBean.server.port
                MyApplication.getInstance().appUserId = accountBean.userId
                MyApplication.getInstance().accessToken = accountBean.token.accessToken
                MyApplication.getInstance().tokenType = accountBean.token.tokenType
                MyApplication.getInstance().sign = accountBean.sign
                // Called last, because the fragment leaves for MainActivity as soon as it is
                // notified.
                view?.loginSuccess()
            }

            override fun endRequest() {
                view?.hideLoading()
            }
        })
    }

    override fun onDestroy(owner: LifecycleOwner?) {
        super.onDestroy(owner)
        // clear disposes every request added in startRequest, so no callback from a pending login
        // reaches a destroyed view.
        disposables.clear()
    }
}
