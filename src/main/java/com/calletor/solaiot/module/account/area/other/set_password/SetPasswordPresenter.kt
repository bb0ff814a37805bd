/*
 * Drives the last step of e-mail registration and of e-mail password change. Each call hands the
 * form values to AccountModel with a BaseObserver whose callbacks show and hide a loading message,
 * toast failures and errors, and notify the view on success. Every request's Disposable goes into
 * one CompositeDisposable, which onDestroy clears. A successful registration also saves the
 * encrypted account, the encrypted password and the raw token through MySpUtils, and copies the
 * decrypted token's fields into MyApplication before the view is told.
 */
package com.calletor.solaiot.module.account.area.other.set_password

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

 class SetPasswordPresenter : BasePresenter<SetPasswordContract.View>(), SetPasswordContract.Presenter {

    /**
     * Created per presenter; its mailRegister and mailModifyPwd calls receive the observer that
     * handles the result.
     */
    private val accountModel = AccountModel()

    /**
     * Used in both directions: it encrypts the account and password for storage and decrypts the
     * token returned by registration.
     */
    private val aesUtils = AESUtils.getInstance(AESUtils.CLOUD)

    /**
     * Collects each request's Disposable from startRequest so onDestroy can stop all of them at
     * once.
     */
    private val disposables = CompositeDisposable()

    /**
     * Both password entries are passed on unchanged; this presenter does not compare pwd with
     * repeatPwd itself.
     */
    override fun mailRegister(account: String, code: String, pwd: String, repeatPwd: String) {
        accountModel.mailRegister(
            account,
            code,
            pwd,
            repeatPwd,
            object : BaseObserver<String>() {
                // Adding the disposable here is what lets onDestroy stop a request that is still
                // running.
                override fun startRequest(disposable: Disposable?) {
                    disposable?.let { disposables.add(it) }
                    view?.showLoading(MyApplication.getInstance().getString(R.string.register_ing))
                }

                override fun endRequest() {
                    view?.hideLoading()
                }

                // The response is an encrypted token string: it is saved as received, then
                // decrypted and parsed as JSON into AccountBean.
                override fun onSuccess(response: String?) {
                    //存储信息到sp
                    val ciPassword = aesUtils.encrypt(account)
                    // ciPassword holds the encrypted account and is what savePhoneNumber stores,
                    // while cPwd holds the encrypted password.
                    val cPwd = aesUtils.encrypt(pwd)
                    MySpUtils.savePhoneNumber(ciPassword)
                    MySpUtils.savePassword(cPwd)
                    // The token is stored in its encrypted form, exactly as received.
                    MySpUtils.saveAccountToken(response)
                    // Decryption must yield JSON that matches AccountBean, because the server,
                    // token and other fields read below come from it.
                    val tokenJson = aesUtils.decrypt(response)
                    val accountBean = Gson().fromJson(tokenJson, AccountBean::class.java)
                    //配置信息存储到内存
                    MyApplication.getInstance().setPhoneNumber(account)
                    // In memory the account is kept in plain form, together with the user flag,
                    // gateway ip and port, user id, access token, token type and sign from the
                    // decrypted bean.
                    MyApplication.getInstance().setUserFlag(accountBean.userFlag)
                    MyApplication.getInstance().setGatewayIp(accountBean.server.ip)
                    MyApplication.getInstance().setGatewayPort(accountBean.server.port)
                    MyApplication.getInstance().setAppUserId(accountBean.userId)
                    MyApplication.getInstance().setAccessToken(accountBean.token.accessToken)
                    MyApplication.getInstance().setTokenType(accountBean.token.tokenType)
                    MyApplication.getInstance().setSign(accountBean.sign)
                    //上报成功
                    view?.mailRegisterSuccess(account,code,pwd,repeatPwd)
                }

                // onFailed and onError only toast the message, so nothing is written to storage or
                // memory on either path.
                override fun onFailed(code: Int, str: String?) {
                    view?.showFailedToast(str)
                }

                override fun onError(code: Int, errorMsg: String?) {
                    view?.showFailedToast(errorMsg)
                }

            })

    }

    /**
     * Same request flow as mailRegister, but success stores nothing locally; it only notifies the
     * view and then shows a success toast.
     */
    override fun mailModifyPwd(account: String, code: String, pwd: String, repeatPwd: String) {
        accountModel.mailModifyPwd(
            account,
            code,
            pwd,
            repeatPwd,
            object : BaseObserver<String>() {
                override fun startRequest(disposable: Disposable?) {
                    disposable?.let { disposables.add(it) }
                    view?.showLoading(MyApplication.getInstance().getString(R.string.modify_ing))
                }

                override fun endRequest() {
                    view?.hideLoading()
                }

                override fun onSuccess(response: String?) {
                    view?.mailModifyPwdSuccess(account, code, pwd, repeatPwd)
                    view?.showSuccessToast(MyApplication.getInstance().getString(R.string.modify_success))
                }

                override fun onFailed(code: Int, str: String?) {
                    view?.showFailedToast(str)
                }

                override fun onError(code: Int, errorMsg: String?) {
                    view?.showFailedToast(errorMsg)
                }

            })
    }

    /**
     * clear() disposes every collected request so no callback reaches the view after destruction,
     * and the composite stays usable afterwards.
     */
    override fun onDestroy(owner: LifecycleOwner?) {
        super.onDestroy(owner)
        disposables.clear()
    }
}
