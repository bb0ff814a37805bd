/*
 * Receives the WeChat SDK callback for WeChat login and turns it into an app login. The intent
 * from onCreate or onNewIntent goes to the SDK, which reports back through onResp. A successful
 * auth response's code goes to requestWeChatAccount, whose decrypted reply feeds loginWithWeChat.
 * That request's AccountBean is saved to MySpUtils and MyApplication before weChatLoginSuccess
 * marks the user logged in, opens MainActivity and finishes. Failures show a toast and finish,
 * except the bind-phone case; one loading dialog spans both requests.
 */
package com.calletor.solaiot.wxapi

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import com.calletor.solaiot.AppConstants
import com.blankj.utilcode.util.ActivityUtils
import com.calletor.solaiot.MyApplication
import com.calletor.solaiot.R
import com.calletor.solaiot.bean.account.AccountBean
import com.calletor.solaiot.dialog.base.CommonLoadingDialog
import com.calletor.solaiot.model.AccountModel
import com.calletor.solaiot.module.MainActivity
import com.calletor.solaiot.module.account.LoginActivity
import com.calletor.solaiot.module.account.login.wechat.WeChatBindPhoneActivity
import com.calletor.solaiot.net.base.BaseObserver
import com.calletor.solaiot.utils.AESUtils
import com.calletor.solaiot.utils.AppCacheUtils
import com.calletor.solaiot.utils.MySpUtils
import com.google.gson.Gson
import com.hjq.toast.ToastUtils
import com.lxj.xpopup.XPopup
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import org.json.JSONObject

class WXEntryActivity: Activity(), IWXAPIEventHandler {
    /**
     * Created in onCreate and reused in onNewIntent to dispatch later intents.
     */
    lateinit var wxApi: IWXAPI
    lateinit var compositeDisposable: CompositeDisposable

    /**
     * Created lazily by showLoading and reset to null on dismiss, so the next showLoading builds a
     * fresh dialog.
     */
    var loadingDialog: CommonLoadingDialog? = null

    /**
     * Used by the failure paths; the toast stays visible after the activity finishes.
     */
    fun showErrorAndFinish( message: String) {
        ToastUtils.show(message)
        finish()
    }

    fun dismissLoading() {
        loadingDialog?.let {
            it.dismiss()
            loadingDialog = null
        }
    }

    /**
     * Reuses an existing dialog and only updates its text; the popup cannot be dismissed by
     * touching outside it.
     */
    fun showLoading(content: String) {
        if (loadingDialog == null) {
            loadingDialog = CommonLoadingDialog(this)
        }
        loadingDialog?.apply {
            setContent(content)
        }
        XPopup.Builder(this)
            .dismissOnTouchOutside(false)
            .asCustom(loadingDialog)
            .show()
    }

    fun requestWeChatAccount(code: String) {
        val model = AccountModel()
        // First step: exchanges the WeChat auth code for WeChat identity fields. The reply is
        // AES-decrypted with the CLOUD key before parsing.
        model.weChatAccount(code, object : BaseObserver<String>(){
            override fun startRequest(disposable: Disposable?) {
                disposable?.let { compositeDisposable.add(it) }
                showLoading(getString(R.string.logging))
            }

            override fun onSuccess(result: String?) {
                val jsonObject =
                    JSONObject(AESUtils.getInstance(AESUtils.CLOUD).decrypt(result))


                // optString yields an empty string for missing keys, so loginWithWeChat always
                // receives non-null values.
                val unionid = jsonObject.optString("unionid")
                val openid = jsonObject.optString("openid")
                val nickname = jsonObject.optString("nickname")
                val headImageUrl = jsonObject.optString("headimgurl")
                loginWithWeChat(unionid, openid, nickname, headImageUrl)

            }

            override fun onError(code: Int, msg: String?) {
                showErrorAndFinish(msg ?: "")
                dismissLoading()
            }

            override fun onFailed(code: Int, msg: String?) {
                showErrorAndFinish(msg ?: "")
                dismissLoading()
            }

            // Left empty so the loading dialog stays up through the following loginWithWeChat
            // request, whose endRequest dismisses it.
            override fun endRequest() {
            }

        })
    }

    fun loginWithWeChat(
        unionId: String,
        openId: String,
        nickname: String,
        headImageUrl: String
    ) {
        val model = AccountModel()
        // Second step: logs in with the WeChat ids. The nickname and avatar are only passed on in
        // the bind-phone case.
        model.weChatLogin(unionId, openId, object : BaseObserver<String>(){
            override fun startRequest(disposable: Disposable?) {
                disposable?.let { compositeDisposable.add(it) }
            }

            override fun onSuccess(result: String?) {
                val decode = AESUtils.getInstance(AESUtils.CLOUD).decrypt(result)
                val accountBean = Gson().fromJson(decode, AccountBean::class.java)
                // The phone number is re-encrypted before storage, while the saved token is the
                // raw encrypted server reply.
                MySpUtils.savePhoneNumber(AESUtils.getInstance(AESUtils.CLOUD).encrypt(accountBean.phone))
                MySpUtils.saveAccountToken(result)

                // Session values are copied into MyApplication for the rest of the app to read.
                MyApplication.getInstance().phoneNumber = accountBean.phone
                MyApplication.getInstance().userFlag = accountBean.userFlag
                MyApplication.getInstance().gatewayIp  = accountBean.server.ip
                MyApplication.getInstance().gatewayPort = accountBean.server.port
                MyApplication.getInstance().appUserId   =  accountBean.userId
                MyApplication.getInstance().accessToken = accountBean.token.accessToken
                MyApplication.getInstance().tokenType   = accountBean.token.tokenType
                MyApplication.getInstance().sign = accountBean.sign

                weChatLoginSuccess()
            }

            override fun onError(code: Int, msg: String?) {
                showErrorAndFinish(msg ?: "")
            }

            override fun onFailed(code: Int, msg: String?) {
                // Code 2001 shows no error. Instead it opens WeChatBindPhoneActivity with the
                // WeChat identity and closes this activity.
                if (code == 2001) {
                    WeChatBindPhoneActivity.openActivity(this@WXEntryActivity, unionId, openId, nickname, headImageUrl)
                    finish()
                } else {
                    showErrorAndFinish(msg ?: "")
                }
            }

            override fun endRequest() {
                dismissLoading()
            }
        })
    }

    fun weChatLoginSuccess() {
        AppCacheUtils.getInstance().loginType = false // false普通登录 true 本地登录
        MyApplication.getInstance().localLogin = false
        MySpUtils.saveIsLogin(true)

        val model = AccountModel()
        // The login record request is fire-and-forget: every callback is empty and navigation does
        // not wait for it.
        object : BaseObserver<String>() {
            override fun onSuccess(result: String?) {
            }

            override fun startRequest(disposable: Disposable?) {

            }

            override fun onError(code: Int, msg: String?) {
            }

            override fun onFailed(code: Int, msg: String?) {
            }

            override fun endRequest() {

            }
        }.let { model.doLoginRecord(it) }

        startActivity(Intent(this@WXEntryActivity,MainActivity::class.java))
        // LoginActivity is closed so going back from MainActivity does not return to the login
        // screen.
        ActivityUtils.finishActivity(LoginActivity::class.java)

        finish()

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        // Created before handleIntent, since the request callbacks reached from onResp add their
        // subscriptions to it.
        compositeDisposable = CompositeDisposable()

        wxApi = WXAPIFactory.createWXAPI(this, AppConstants.WX_APP_ID, false).apply {
            // Any exception while handling the intent closes the activity without a message.
            try {
                handleIntent(intent, this@WXEntryActivity)
            } catch (e: Exception) {
                e.printStackTrace()
                finish()
            }
        }
    }

    /**
     * Disposes outstanding requests and dismisses any loading dialog still open.
     */
    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.clear()
        dismissLoading()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Keeps getIntent in step with the intent just handed to the SDK.
        setIntent(intent)

        wxApi.handleIntent(intent, this)
    }

    /**
     * Requests sent from WeChat are ignored; only responses are handled.
     */
    override fun onReq(req: BaseReq?) {}

    override fun onResp(resp: BaseResp?) {
        // Only SendAuth responses are handled; other response types leave the activity open.
        if (resp?.type == ConstantsAPI.COMMAND_SENDAUTH) {
            resp as SendAuth.Resp
            // ERR_OK starts the two-step login, and each known error code maps to its own message.
            // Any other code appends the numeric errCode to wechat_login_err_5.
            when (resp.errCode) {
                BaseResp.ErrCode.ERR_OK -> {
                    val authCode = resp.code
                    requestWeChatAccount(authCode)
                }
                BaseResp.ErrCode.ERR_BAN ->
                    showErrorAndFinish(getString(R.string.wechat_login_err_4))

                BaseResp.ErrCode.ERR_UNSUPPORT ->
                    showErrorAndFinish(getString(R.string.wechat_login_err_3))

                BaseResp.ErrCode.ERR_AUTH_DENIED ->
                    showErrorAndFinish(getString(R.string.wechat_login_err_2))

                BaseResp.ErrCode.ERR_USER_CANCEL ->
                    showErrorAndFinish(getString(R.string.wechat_login_err_1))

                else ->
                    showErrorAndFinish(getString(R.string.wechat_login_err_5) + resp.errCode)
            }
        }
    }
}
