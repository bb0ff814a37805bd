/*
 * Sends each wifiCommand through ElectricModel and reports back to the view. Errors and failures
 * both reach wifiCommandFail as plain text. A success reaches wifiCommandSuccess after the payload
 * is decrypted with the CLOUD AESUtils instance, together with the original cmd, port and
 * interfaceSwitch. Each request's Disposable is kept in a CompositeDisposable that onDestroy
 * clears.
 */
package com.calletor.solaiot.module.homepage.electric.control.wifi_tea_service

import androidx.lifecycle.LifecycleOwner
import com.calletor.solaiot.base.p.BasePresenter
import com.calletor.solaiot.model.ElectricModel
import com.calletor.solaiot.net.base.BaseObserver
import com.calletor.solaiot.utils.AESUtils
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class WifiTeaServicePresenter : BasePresenter<WifiTeaServiceContract.View>(), WifiTeaServiceContract.Presenter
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
                // Only non-null disposables are tracked, since a null one cannot be disposed
                // later.
                if (disposable != null)
                {
                    disposables.add(disposable)
                }
            }

            // Nothing happens at request end, so a finished request's Disposable stays in the
            // composite.
            override fun endRequest()
            {
            }

            // The numeric code is dropped on both error paths.
            override fun onError(code: Int, errorMsg: String)
            {
                view?.wifiCommandFail(errorMsg)
            }

            override fun onFailed(code: Int, desc: String)
            {
                view?.wifiCommandFail(desc)
            }

            // The three echoed arguments come from the closure over this wifiCommand call, not
            // from the response.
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
        // Disposes everything still held, after the base presenter's own teardown.
        disposables.clear()
    }

}
