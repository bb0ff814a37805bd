/*
 * Sends an update for an existing Wi-Fi switch timer, including its port, through ElectricModel
 * and mirrors the request's progress on the attached view. startRequest stores the request handle
 * in a shared CompositeDisposable and shows a modify_ing loading message. endRequest hides the
 * loading message. onError and onFailed show the message as a short toast, while onSuccess shows
 * modify_success and then calls updateWifiTimerUeSuccess so the screen can finish. onDestroy
 * clears the composite, which disposes any request still running when the lifecycle ends.
 */
package com.calletor.solaiot.module.homepage.electric.set.wifi_switch.timing.modify

import androidx.lifecycle.LifecycleOwner

import com.calletor.solaiot.MyApplication
import com.calletor.solaiot.R
import com.calletor.solaiot.base.p.BasePresenter
import com.calletor.solaiot.model.ElectricModel
import com.calletor.solaiot.net.base.BaseObserver
import com.calletor.solaiot.utils.AESUtils

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class WifiProductModifyTimingPresenter : BasePresenter<WifiProductModifyTimingContract.View>(),
    WifiProductModifyTimingContract.Presenter {


    private val electricModel: ElectricModel = ElectricModel()
    private val aesUtils = AESUtils.getInstance(AESUtils.CLOUD)
    /**
     * Holds every request started here so they can be disposed together in onDestroy.
     */
    private val disposables = CompositeDisposable()


    override fun onDestroy(owner: LifecycleOwner?) {
        super.onDestroy(owner)
        disposables.clear()
    }


    override fun updateWifiTimerUe(
        appFamilyId: Int,
        appElectricId: Int,
        wifiTaskTimerId: Int,
        port: Int,
        cmd: String,
        interfaceSwitch: String,
        currentStatus: String,
        period: Int,
        time: String
    ) {

        // All nine arguments are forwarded unchanged, so any -1 or empty fallback values chosen by
        // the caller reach the model as they are.
        electricModel.updateWifiTimerUe(
            appFamilyId, appElectricId, wifiTaskTimerId, port, cmd,
            interfaceSwitch, currentStatus, period, time, object : BaseObserver<String>() {
                override fun endRequest() {
                    view?.hideLoading()
                }

                override fun onError(code: Int, msg: String?) {
                    view?.showToastShort(msg)
                }

                override fun onFailed(code: Int, msg: String?) {
                    view?.showToastShort(msg)
                }

                override fun startRequest(d: Disposable?) {
                    // A null handle is skipped. Each safe call on view does nothing once the view
                    // is detached.
                    d?.let { disposables.add(it) }
                    view?.showLoading(
                        MyApplication.getInstance().getString(R.string.modify_ing)
                    )
                }

                override fun onSuccess(t: String?) {
                    view?.showToastShort(
                        MyApplication.getInstance().getString(R.string.modify_success)
                    )
                    view?.updateWifiTimerUeSuccess()
                }
            })
    }
}
