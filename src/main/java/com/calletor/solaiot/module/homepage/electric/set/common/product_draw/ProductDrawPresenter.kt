/*
 * Sends an appliance icon change through ElectricModel and reports the outcome to the view. A
 * loading dialog is shown while the request runs. Errors and failures each produce a toast with
 * the server message. On success the view gets a toast and the icon name that was requested. Each
 * request's disposable is stored so onDestroy can cancel pending work.
 */
package com.calletor.solaiot.module.homepage.electric.set.common.product_draw

import androidx.lifecycle.LifecycleOwner
import com.calletor.solaiot.MyApplication
import com.calletor.solaiot.R
import com.calletor.solaiot.base.p.BasePresenter
import com.calletor.solaiot.model.ElectricModel
import com.calletor.solaiot.net.base.BaseObserver
import com.calletor.solaiot.utils.AESUtils
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class ProductDrawPresenter : BasePresenter<ProductDrawContract.View>(), ProductDrawContract.Presenter {

    private val electricModel = ElectricModel()

    private val aesUtils = AESUtils.getInstance(AESUtils.CLOUD)

    private val disposables = CompositeDisposable()

    override fun changeElectricIcon(appFamilyId: Int, appElectricId: Int, icon: String) {
        electricModel.doChangeElectricIcon(appFamilyId, appElectricId, icon, object : BaseObserver<String>() {

            override fun startRequest(disposable: Disposable?) {
                // The disposable is kept so onDestroy can dispose it if the screen closes
                // mid-request.
                disposable?.apply { disposables.add(disposable) }
                view?.showLoading(MyApplication.getInstance().getString(R.string.setting_up))
            }

            override fun endRequest() {
                view?.hideLoading()
            }

            // Both error paths show the message as given, which may be null.
            override fun onError(errorCode: Int, errorMessage: String?) {
                view?.showFailedToast(errorMessage)
            }

            override fun onFailed(errorCode: Int, errorMessage: String?) {
                view?.showFailedToast(errorMessage)
            }

            override fun onSuccess(result: String?) {
                // run executes only if a view is still attached, so a late success does nothing
                // after detachment.
                view?.run {
                    showSuccessToast(MyApplication.getInstance().getString(R.string.setting_successful))
                    // The icon passed back is the argument captured from this call, not the
                    // response body.
                    changeElectricIconSuccess(icon)
                }
            }
        })
    }

    override fun onDestroy(owner: LifecycleOwner?) {
        super.onDestroy(owner)
        // clear disposes every stored request, yet the container stays usable.
        disposables.clear()
    }
}
