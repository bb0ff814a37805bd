/*
 * Passes each wifiCommand call straight to ElectricModel and sends the outcome to the attached
 * view. Failures become wifiCommandFail with the server's text. Success hands the decrypted
 * payload to wifiCommandSuccess together with the call's own arguments. Every request's Disposable
 * goes into one CompositeDisposable, which onDestroy clears.
 */
package com.calletor.solaiot.module.homepage.electric.control.pet_house

import androidx.lifecycle.LifecycleOwner
import com.calletor.solaiot.base.p.BasePresenter
import com.calletor.solaiot.model.ElectricModel
import com.calletor.solaiot.net.base.BaseObserver
import com.calletor.solaiot.utils.AESUtils
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class SmartPetHousePresenter : BasePresenter<SmartPetHouseContract.View>(), SmartPetHouseContract.Presenter
{
    private val electricModel = ElectricModel()
    private val aesUtils = AESUtils.getInstance(AESUtils.CLOUD)
    // Holds every request started here; finished requests are not removed and stay until onDestroy
    // clears the composite.
    private val disposables = CompositeDisposable()

    override fun wifiCommand(appFamilyId: Int, appElectricId: Int, cmd: String, port: Int, interfaceSwitch: String)
    {
        electricModel.wifiCommand(appFamilyId, appElectricId, cmd, port, interfaceSwitch, object : BaseObserver<String>()
        {
            override fun startRequest(disposable: Disposable?)
            {
                if (disposable != null)
                {
                    disposables.add(disposable)
                }
            }

            override fun endRequest()
            {
            }

            // onError and onFailed both drop the numeric code, so the view only ever sees the
            // message text.
            override fun onError(code: Int, errorMsg: String)
            {
                view?.wifiCommandFail(errorMsg)
            }

            override fun onFailed(code: Int, desc: String)
            {
                view?.wifiCommandFail(desc)
            }

            // cmd, port and interfaceSwitch are captured from the enclosing wifiCommand call, so
            // the view gets back exactly the arguments of this request.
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
        disposables.clear()
    }
}
