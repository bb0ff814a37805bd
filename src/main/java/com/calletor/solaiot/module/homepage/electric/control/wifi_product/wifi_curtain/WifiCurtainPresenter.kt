/*
 * Sends a Wi-Fi device command through ElectricModel and passes the decrypted reply, or an error
 * message, to the view. startRequest records each request's Disposable in disposables, and
 * onDestroy clears that set so requests that are still running stop delivering results. The
 * end-of-request callback does nothing here.
 */
package com.calletor.solaiot.module.homepage.electric.control.wifi_product.wifi_curtain

import androidx.lifecycle.LifecycleOwner

import com.calletor.solaiot.base.p.BasePresenter
import com.calletor.solaiot.model.ElectricModel
import com.calletor.solaiot.net.base.BaseObserver
import com.calletor.solaiot.utils.AESUtils

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class WifiCurtainPresenter : BasePresenter<WifiCurtainContract.View>(), WifiCurtainContract.Presenter {

    private val electricModel = ElectricModel()
    private val aesUtils = AESUtils.getInstance(AESUtils.CLOUD) //AES工具

    /**
     * Shared by every call to wifiCommand; it only grows from startRequest and is emptied in
     * onDestroy.
     */
    private val disposables = CompositeDisposable()


    override fun onDestroy(owner: LifecycleOwner?) {
        super.onDestroy(owner)
        // Runs after the base class's onDestroy and disposes all pending requests in one step.
        disposables.clear()
    }

    override fun wifiCommand(deviceType: Int, commandType: Int, cmd: String, port: Int, interfaceSwitch: String) {
        electricModel.wifiCommand(deviceType, commandType, cmd, port, interfaceSwitch, object : BaseObserver<String>() {
            override fun endRequest() {
            }

            override fun onError(code: Int, message: String?) {
                // Uses the null-safe view, so the error is silently dropped if no view is
                // attached; a null message becomes "".
                view?.wifiCommandFail(message ?: "")
            }

            override fun onFailed(code: Int, message: String?) {
                view?.wifiCommandFail(message ?: "")
            }

            override fun startRequest(disposable: Disposable?) {
                disposable?.let { disposables.add(it) }
            }

            override fun onSuccess(data: String?) {
                // Echoes the request's cmd, port and interfaceSwitch back together with the
                // AES-decrypted data.
                view?.wifiCommandSuccess(cmd, port, interfaceSwitch, aesUtils.decrypt(data))
            }
        })
    }
}
