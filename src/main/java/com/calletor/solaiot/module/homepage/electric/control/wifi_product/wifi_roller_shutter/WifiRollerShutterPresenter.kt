/*
 * Issues a Wi-Fi device command through ElectricModel and reports the result to the view.
 * startRequest adds each request's Disposable to one CompositeDisposable, and onDestroy clears it
 * to cancel any request still open. On success the reply is decrypted with the CLOUD AESUtils
 * instance and returned together with the command values that were sent.
 */
package com.calletor.solaiot.module.homepage.electric.control.wifi_product.wifi_roller_shutter

import androidx.lifecycle.LifecycleOwner

import com.calletor.solaiot.base.p.BasePresenter
import com.calletor.solaiot.model.ElectricModel
import com.calletor.solaiot.net.base.BaseObserver
import com.calletor.solaiot.utils.AESUtils

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * 卷帘的业务处理层
 */
class WifiRollerShutterPresenter : BasePresenter<WifiRollerShutterContract.View>(), WifiRollerShutterContract.Presenter {

    private val electricModel = ElectricModel()
    private val aesUtils = AESUtils.getInstance(AESUtils.CLOUD) //AES工具

    /**
     * Tracks the Disposable of every request issued by wifiCommand so onDestroy can cancel them
     * together.
     */
    private val disposables = CompositeDisposable()


    override fun onDestroy(owner: LifecycleOwner?) {
        super.onDestroy(owner)
        // Clearing disposes each pending request, so a reply that arrives later does not reach a
        // view that is being destroyed.
        disposables.clear()
    }

    override fun wifiCommand(deviceType: Int, commandType: Int, cmd: String, port: Int, interfaceSwitch: String) {
        electricModel.wifiCommand(deviceType, commandType, cmd, port, interfaceSwitch, object : BaseObserver<String>() {
            override fun endRequest() {
            }

            override fun onError(code: Int, message: String?) { //错误
                // Both onError and onFailed end in wifiCommandFail, so the view does not tell them
                // apart; a null message is sent as "".
                view?.wifiCommandFail(message ?: "")
            }

            override fun onFailed(code: Int, message: String?) { //请求失败
                view?.wifiCommandFail(message ?: "")
            }

            override fun startRequest(disposable: Disposable?) { //开始请求
                disposable?.let { disposables.add(it) }
            }

            override fun onSuccess(data: String?) { //请求成功
                // The cmd, port and interfaceSwitch given to wifiCommand are passed back unchanged
                // next to the decrypted data.
                view?.wifiCommandSuccess(cmd, port, interfaceSwitch, aesUtils.decrypt(data))
            }
        })
    }
}
