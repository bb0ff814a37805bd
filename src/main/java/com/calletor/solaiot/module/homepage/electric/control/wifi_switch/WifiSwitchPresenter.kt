/*
 * Runs a WiFi command through ElectricModel and reports the outcome to the view through the
 * contract's two callbacks. A successful payload is decrypted with the CLOUD AESUtils instance
 * before it reaches the view. Both failure paths collapse to the message string. Request
 * disposables are pooled and released together when the lifecycle owner is destroyed.
 */
package com.calletor.solaiot.module.homepage.electric.control.wifi_switch

import androidx.lifecycle.LifecycleOwner
import com.calletor.solaiot.base.p.BasePresenter
import com.calletor.solaiot.model.ElectricModel
import com.calletor.solaiot.net.base.BaseObserver
import com.calletor.solaiot.utils.AESUtils
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class WifiSwitchPresenter : BasePresenter<WifiSwitchContract.View>(), WifiSwitchContract.Presenter
{
    private val electricModel = ElectricModel()
    private val aesUtils = AESUtils.getInstance(AESUtils.CLOUD)
    private val disposables = CompositeDisposable()

    override fun wifiCommand(appFamilyId: Int, appElectricId: Int, cmd: String, port: Int, interfaceSwitch: String)
    {
        electricModel.wifiCommand(appFamilyId, appElectricId, cmd, port, interfaceSwitch, object : BaseObserver<String>()
        {
            override fun startRequest(disposable: Disposable?)
            {
                // A null Disposable leaves nothing to track, so it is skipped rather than added.
                if (disposable != null)
                {
                    disposables.add(disposable)
                }
            }

            override fun endRequest()
            {
            }

            // onError and onFailed are handled the same way; only the text is forwarded.
            override fun onError(code: Int, errorMsg: String)
            {
                view?.wifiCommandFail(errorMsg)
            }

            override fun onFailed(code: Int, desc: String)
            {
                view?.wifiCommandFail(desc)
            }

            // The result goes back with the cmd, port and interfaceSwitch of the call that started
            // it.
            override fun onSuccess(data: String?)
            {
                // The response payload arrives AES-encrypted
                view?.wifiCommandSuccess(cmd, port, interfaceSwitch, aesUtils.decrypt(data))
            }
        })
    }

    override fun onDestroy(owner: LifecycleOwner?)
    {
        super.onDestroy(owner)
        // clear() runs after the base teardown and disposes every request still held from
        // startRequest.
        disposables.clear()
    }

}
