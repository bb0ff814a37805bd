/*
 * Sends a single status change for one device entry, made up of hideFlag, name and icon, through
 * ElectricModel and reports the outcome to the view. Each request's Disposable is added to a
 * CompositeDisposable that onDestroy clears, cancelling requests that are still pending.
 * startRequest shows a loading message and endRequest hides it. On success, the view gets a toast
 * and then singleModifyStatusSuccess with the values that were sent.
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

class WifiCareBedKeyDetailsPresenter : BasePresenter<WifiCareBedKeyDetailsContract.View>(),
    WifiCareBedKeyDetailsContract.Presenter {
    private val electricModel: ElectricModel = ElectricModel()
    private val aesUtils: AESUtils = AESUtils.getInstance(AESUtils.CLOUD)
    /**
     * Collects request disposables so that onDestroy can cancel them all at once.
     */
    private val disposables = CompositeDisposable()

    override fun onDestroy(owner: LifecycleOwner?) {
        super.onDestroy(owner)
        // Disposing here stops later callbacks from reaching a view whose owner is gone.
        disposables.clear()
    }

    override fun singleModifyStatus(
        familyId: Int, electricId: Int,
        appElectricStatusId: Int, hideFlag: Int,
        subElectricName: String, icon: String,
    ) {
        electricModel.singleModifyStatus(familyId, electricId, appElectricStatusId, hideFlag, subElectricName, icon,
            object : BaseObserver<String?>() {
                override fun startRequest(d: Disposable?) {
                    // A null Disposable is skipped and is not tracked.
                    if (d != null) {
                        disposables.add(d)
                    }
                    getView()?.showLoading(MyApplication.getInstance().getString(R.string.modify_ing))
                }

                // The reply body t is ignored; the view is told the change succeeded using the
                // request's own arguments.
                override fun onSuccess(t: String?) {
                    getView()?.apply {
                        showSuccessToast(MyApplication.getInstance().getString(R.string.modify_success))
                        singleModifyStatusSuccess(appElectricStatusId, hideFlag, subElectricName, icon)
                    }
                }

                // Both failed replies and errors only toast the message, and the view's data stays
                // unchanged.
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
            }
        )
    }
}
