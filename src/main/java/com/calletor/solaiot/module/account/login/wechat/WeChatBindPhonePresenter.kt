/*
 * Drives the screen that links a WeChat sign-in to a phone number: one call sends an SMS code and
 * a second submits the WeChat profile, phone and code to the account model. Each request adds its
 * Disposable to a shared CompositeDisposable, which onDestroy clears. A successful bind logs the
 * user straight in. The encrypted phone and the returned token string are saved to preferences,
 * and the decrypted account fields are copied onto the MyApplication singleton before the view is
 * told the bind succeeded.
 */
package com.calletor.solaiot.module.account.login.wechat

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

/**
 * 微信绑定手机号
 */
class WeChatBindPhonePresenter : BasePresenter<WeChatBindPhoneContract.View>(), WeChatBindPhoneContract.Presenter {
    /** 网络请求实体 */
    private val accountModel = AccountModel()
    /** AES */
    private val aesUtils = AESUtils.getInstance(AESUtils.CLOUD)
    /** 网络请求事务集合 */
    private val disposables = CompositeDisposable()
    /**
     * 发送手机验证码
     * @param phoneNumber 手机号
     */
    override fun getVerificationCode(phoneNumber: String) {
        // The loading text is shown from startRequest and removed in endRequest; onError and
        // onFailed both show the server message as a short toast.
        accountModel.doSendVerificationCode(phoneNumber, 1, object : BaseObserver<String?>() {
            override fun startRequest(disposable: Disposable?) {
                disposable?.let {
                    // Keeping the subscription here lets onDestroy cancel it if the page closes
                    // mid-request, so no callback reaches a dead view.
                    disposables.add(it)
                }
                getView()?.showLoading(MyApplication.getInstance().getString(R.string.sending))
            }

            override fun endRequest() {
                getView()?.hideLoading()
            }

            override fun onError(code: Int, msg: String?) {
                getView()?.showToastShort(msg)
            }

            override fun onFailed(code: Int, msg: String?) {
                getView()?.showToastShort(msg)
            }

            override fun onSuccess(data: String?) {
                // The view is told about the success first, so it can start its countdown or
                // similar state before the confirmation toast appears.
                getView()?.getVerificationCodeSuccess()
                getView()?.showToastShort(MyApplication.getInstance().getString(R.string.sent_successfully))
            }
        })
    }
    /**
     * 销毁页面
     * @param owner 生命周期管理者
     */
    override fun onDestroy(owner: LifecycleOwner?) {
        super.onDestroy(owner)
        // clear() disposes every tracked request but leaves the container reusable, unlike
        // dispose().
        disposables.clear()
    }
    /**
     * 微信绑定手机号，并且保存token等相关信息，直接登录
     */
    override fun weChatBind(unionId: String, openId: String, nickName: String, headImgUrl: String, phone: String, code: String) {
        // The model takes the verification code first, ahead of the WeChat identifiers, so the
        // argument order differs from this method's own signature.
        accountModel.weChatBind(code, unionId, openId, phone, nickName, headImgUrl, object : BaseObserver<String?>() {
            override fun startRequest(disposable: Disposable?) {
                disposable?.let {
                    disposables.add(it)
                }
                getView()?.showLoading(MyApplication.getInstance().getString(R.string.logging))
            }

            override fun endRequest() {
                getView()?.hideLoading()
            }

            override fun onError(code: Int, msg: String?) {
                getView()?.showToastShort(msg)
            }

            override fun onFailed(code: Int, msg: String?) {
                getView()?.showToastShort(msg)
            }

            override fun onSuccess(data: String?) {
                // The phone is saved encrypted in preferences but kept in plain form in
                // MyApplication below.
                MySpUtils.savePhoneNumber(aesUtils.encrypt(phone))     // 保存账号
                // The response string is stored exactly as received, before any decryption, so
                // later reads must decrypt it the same way.
                MySpUtils.saveAccountToken(data)
                val accountTokenDecrypt = aesUtils.decrypt(data)
                // The decrypted text must be AccountBean JSON with nested server and token
                // objects, because the lines below read getServer() and getToken() without null
                // checks.
                val userAccountBean = Gson().fromJson(accountTokenDecrypt, AccountBean::class.java)
                MyApplication.getInstance().phoneNumber = phone
                MyApplication.getInstance().userFlag = userAccountBean.userFlag              //  用户标识
                MyApplication.getInstance().gatewayIp = userAccountBean.getServer().getIp()   // 网关服务器公网IP地址
                MyApplication.getInstance().gatewayPort = userAccountBean.getServer().getPort()  //网关服务器公网端口
                MyApplication.getInstance().appUserId = userAccountBean.userId     // 用户ID
                MyApplication.getInstance().setAccessToken(userAccountBean.getToken().getAccessToken())   // 客户端从服务器获取的认证信息
                MyApplication.getInstance().setTokenType(userAccountBean.getToken().getTokenType())       // 客户端从服务器获取的认证信息
                MyApplication.getInstance().setSign(userAccountBean.getSign())
                // All session fields are set before this call, so the view can navigate on with a
                // fully populated MyApplication.
                getView()?.weChatBindSuccess()
            }
        })
    }
}
