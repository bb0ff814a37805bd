/*
 * Sends a command to a Wi-Fi device through ElectricModel and reports the outcome to the view.
 * startRequest keeps the subscription and shows a "setting up" loading message. onSuccess decrypts
 * the reply and returns it together with the command, port and interface switch that were sent.
 * onError and onFailed both go to wifiCommandFail, and endRequest hides the loading. onDestroy
 * clears all kept subscriptions.
 */
package com.calletor.solaiot.module.homepage.electric.set.wifi_switch.reversal

import androidx.lifecycle.LifecycleOwner

import com.calletor.solaiot.MyApplication
import com.calletor.solaiot.R
import com.calletor.solaiot.base.p.BasePresenter
import com.calletor.solaiot.model.ElectricModel
import com.calletor.solaiot.net.base.BaseObserver
import com.calletor.solaiot.utils.AESUtils

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class WifiProductReversalPresenter : BasePresenter<WifiProductReversalContract.View>(), WifiProductReversalContract.Presenter {

    private val electricModel: ElectricModel = ElectricModel()
    private val aesUtils: AESUtils = AESUtils.getInstance(AESUtils.CLOUD)
    private val disposables: CompositeDisposable = CompositeDisposable()

    override fun onDestroy(owner: LifecycleOwner?) {
        super.onDestroy(owner)
        // clear() disposes in-flight requests but leaves the container usable for later adds.
        disposables.clear()
    }

    override fun wifiCommand(familyId: Int, electricId: Int, cmd: String, port: Int, interfaceSwitch: String) {
        electricModel.wifiCommand(familyId, electricId, cmd, port, interfaceSwitch, object : BaseObserver<String?>(){
            override fun onSuccess(data: String?) {
                // The decrypted string is passed on unparsed; the view decides what to do with it.
                getView()?.wifiCommandSuccess(cmd, port, interfaceSwitch, aesUtils.decrypt(data))
            }

            override fun startRequest(d: Disposable?) {
                d?.let { disposables.add(it) }
                getView()?.showLoading(MyApplication.getInstance().getString(R.string.setting_up))
            }

            override fun onError(code: Int, errorMsg: String?) {
                // A null message becomes "" because wifiCommandFail takes a non-null String; the
                // view cannot tell a network error from a server failure.
                getView()?.wifiCommandFail(errorMsg ?: "")
            }

            override fun onFailed(code: Int, errorMsg: String?) {
                getView()?.wifiCommandFail(errorMsg ?: "")
            }

            override fun endRequest() {
                getView()?.hideLoading()
            }
        })
    }
}
