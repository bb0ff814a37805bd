/*
 * Sends a Wi-Fi device command through ElectricModel and reports the decrypted reply or an error
 * message to the view. Each request's Disposable is recorded when it starts, and onDestroy clears
 * them all, cancelling any call still in flight. Every callback reaches the view through a
 * null-safe call, so results are dropped when no view is attached.
 */
package com.calletor.solaiot.module.homepage.electric.control.wifi_product.wifi_sofa

import androidx.lifecycle.LifecycleOwner

import com.calletor.solaiot.base.p.BasePresenter
import com.calletor.solaiot.model.ElectricModel
import com.calletor.solaiot.net.base.BaseObserver
import com.calletor.solaiot.utils.AESUtils

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * 沙发的业务处理层
 */
class WifiSofaPresenter : BasePresenter<WifiSofaContract.View>(), WifiSofaContract.Presenter {

    private val electricModel = ElectricModel()
    private val aesUtils = AESUtils.getInstance(AESUtils.CLOUD) //AES工具

    /**
     * Accumulates the Disposable of each request made by wifiCommand until onDestroy clears it.
     */
    private val disposables = CompositeDisposable()


    override fun onDestroy(owner: LifecycleOwner?) {
        super.onDestroy(owner)
        // Clears after the base onDestroy runs; every request that has not finished is disposed
        // and its callbacks stop.
        disposables.clear()
    }

    override fun wifiCommand(deviceType: Int, commandType: Int, cmd: String, port: Int, interfaceSwitch: String) {
        electricModel.wifiCommand(deviceType, commandType, cmd, port, interfaceSwitch, object : BaseObserver<String>() {
            override fun endRequest() { //请求结束
            }

            override fun onError(code: Int, message: String?) { //错误
                // An error without a message reaches the view as an empty string.
                view?.wifiCommandFail(message ?: "")
            }

            override fun onFailed(code: Int, message: String?) { //请求失败
                view?.wifiCommandFail(message ?: "")
            }

            override fun startRequest(disposable: Disposable?) { //请求开始
                disposable?.let { disposables.add(it) }
            }

            override fun onSuccess(data: String?) { //请求成功
                // The view receives the original cmd, port and interfaceSwitch with the reply
                // decrypted by the CLOUD AESUtils instance.
                view?.wifiCommandSuccess(cmd, port, interfaceSwitch, aesUtils.decrypt(data))
            }
        })
    }
}
