/*
 * Sends a single sub-key name and hideFlag change through ElectricModel and reports the outcome to
 * the view. Each request's Disposable goes into a shared CompositeDisposable, which is cleared in
 * onDestroy. A loading indicator is shown at the start and hidden in endRequest. On success, the
 * view gets a toast and a callback carrying the values that were sent; the reply string is
 * ignored.
 */
package com.calletor.solaiot.module.homepage.electric.set.wifi_switch.key_set_3

import androidx.lifecycle.LifecycleOwner

import com.calletor.solaiot.MyApplication
import com.calletor.solaiot.R
import com.calletor.solaiot.base.p.BasePresenter
import com.calletor.solaiot.model.ElectricModel
import com.calletor.solaiot.net.base.BaseObserver
import com.calletor.solaiot.utils.AESUtils

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class WifiCareBedKeyBitDetailsPresenter : BasePresenter<WifiCareBedKeyBitDetailsContract.View>(),
    WifiCareBedKeyBitDetailsContract.Presenter {

    private val electricModel: ElectricModel = ElectricModel()
    private val aesUtils: AESUtils = AESUtils.getInstance(AESUtils.CLOUD)
    /**
     * Holds every in-flight request so that onDestroy can cancel them together.
     */
    private val disposables = CompositeDisposable()

    override fun onDestroy(owner: LifecycleOwner?) {
        super.onDestroy(owner)
        // clear() disposes all tracked requests, so their callbacks stop after the lifecycle owner
        // is destroyed.
        disposables.clear()
    }

    override fun singleModifySubBit(
        familyId: Int,
        electricId: Int,
        appElectricSubBitId: Int,
        bitElectricName: String,
        hideFlag: Int,
    ) {
        electricModel.doSingleModifySubBit2(
            familyId, electricId, appElectricSubBitId, bitElectricName, hideFlag,
            object : BaseObserver<String>() {
                override fun startRequest(d: Disposable?) {
                    // A null Disposable is not tracked and so cannot be cancelled by onDestroy.
                    if (d != null) {
                        disposables.add(d)
                    }
                    getView()?.showLoading(MyApplication.getInstance().getString(R.string.modify_ing))
                }

                // The returned string is unused; the callback echoes the request arguments
                // captured by this observer.
                override fun onSuccess(t: String?) {
                    getView()?.apply {
                        showSuccessToast(MyApplication.getInstance().getString(R.string.modify_success))
                        singleModifySubBitSuccess(appElectricSubBitId, bitElectricName, hideFlag)
                    }
                }

                // Failed replies and errors both show the message as a toast; the code is not
                // used.
                override fun onFailed(code: Int, message: String?) {
                    getView()?.showFailedToast(message)
                }

                override fun onError(code: Int, message: String?) {
                    getView()?.showFailedToast(message)
                }

                // Hides the loading indicator that startRequest showed.
                override fun endRequest() {
                    getView()?.hideLoading()
                }
            })
    }
}
