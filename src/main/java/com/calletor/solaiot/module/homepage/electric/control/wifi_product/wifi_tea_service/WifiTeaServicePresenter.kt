/*
 * Sends a Wi-Fi command for the tea-service device through ElectricModel and reports the result to
 * the attached view. Each request's Disposable goes into one CompositeDisposable, which onDestroy
 * clears so requests still in flight are disposed. A successful payload is decrypted with the
 * cloud AES instance before it reaches the view. The view also gets back the cmd, port and
 * interfaceSwitch it sent, so it can match the reply to the request. Errors and failures both call
 * wifiCommandFail.
 */
package com.calletor.solaiot.module.homepage.electric.control.wifi_product.wifi_tea_service

import androidx.lifecycle.LifecycleOwner

import com.calletor.solaiot.base.p.BasePresenter
import com.calletor.solaiot.model.ElectricModel
import com.calletor.solaiot.net.base.BaseObserver
import com.calletor.solaiot.utils.AESUtils

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class WifiTeaServicePresenter : BasePresenter<WifiTeaServiceContract.View>(),
    WifiTeaServiceContract.Presenter {

    private val electricModel = ElectricModel()

    /** 加密工具类 */
    private val aesUtils = AESUtils.getInstance(AESUtils.CLOUD)

    private val disposables = CompositeDisposable()

    override fun onDestroy(owner: LifecycleOwner?) {
        super.onDestroy(owner)
        disposables.clear()
    }

    override fun wifiCommand(type: Int, subType: Int, cmd: String, port: Int, interfaceSwitch: String) {
        electricModel.wifiCommand(
            type,
            subType,
            cmd,
            port,
            interfaceSwitch,
            object : BaseObserver<String>() {
                // No loading view is shown in startRequest, so nothing needs closing here.
                override fun endRequest() {
                }

                override fun onError(code: Int, msg: String?) {
                    // Both onError and onFailed map null to an empty string and discard the code.
                    view?.wifiCommandFail(msg ?: "")
                }

                override fun onFailed(code: Int, msg: String?) {
                    view?.wifiCommandFail(msg ?: "")
                }

                override fun startRequest(disposable: Disposable?) {
                    disposable?.let { disposables.add(it) }
                }

                override fun onSuccess(data: String?) {
                    // The result is silently skipped when no view is attached.
                    view?.let {
                        it.wifiCommandSuccess(
                            cmd,
                            port,
                            interfaceSwitch,
                            aesUtils.decrypt(data)
                        )
                    }
                }
            })
    }

}
