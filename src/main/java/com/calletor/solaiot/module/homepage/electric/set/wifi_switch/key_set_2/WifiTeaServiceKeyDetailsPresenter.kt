/*
 * Sends two kinds of single-item edits through ElectricModel and reports the outcome to the
 * contract view. One edit changes a status entry's floor, room, hide flag, name and icon. The
 * other renames a sub-bit. Each request uses a BaseObserver: startRequest stores the Disposable
 * and shows a loading text, and success shows a toast and returns the sent values to the view. A
 * failure or error shows the returned message, and endRequest hides the loading text. Every
 * Disposable goes into one CompositeDisposable, which is cleared when the lifecycle owner is
 * destroyed.
 */
package com.calletor.solaiot.module.homepage.electric.set.wifi_switch.key_set_2

import androidx.lifecycle.LifecycleOwner

import com.calletor.solaiot.MyApplication
import com.calletor.solaiot.R
import com.calletor.solaiot.base.p.BasePresenter
import com.calletor.solaiot.model.ElectricModel
import com.calletor.solaiot.net.base.BaseObserver
import com.calletor.solaiot.utils.AESUtils

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class WifiTeaServiceKeyDetailsPresenter :
    BasePresenter<WifiTeaServiceKeyDetailsContract.View>(),
    WifiTeaServiceKeyDetailsContract.Presenter {

    val electricModel = ElectricModel()

    val aesUtils = AESUtils.getInstance(AESUtils.CLOUD)

    /**
     * This collects the requests of both methods. clear() disposes them but, unlike dispose(),
     * still lets later requests be added.
     */
    val disposables = CompositeDisposable()

    override fun onDestroy(owner: LifecycleOwner?) {
        super.onDestroy(owner)
        // Any request still pending at destruction is disposed here.
        disposables.clear()
    }

    override fun singleModifyStatus(
        appFloorId: Int,
        appRoomId: Int,
        appElectricStatusId: Int,
        hideFlag: Int,
        subElectricName: String,
        icon: String
    ) {
        electricModel.singleModifyStatus(
            appFloorId,
            appRoomId,
            appElectricStatusId,
            hideFlag,
            subElectricName,
            icon,
            object : BaseObserver<String>() {
                override fun startRequest(d: Disposable?) {
                    d?.let { disposables.add(it) }
                    view?.showLoading(MyApplication.getInstance().getString(R.string.modify_ing))
                }

                override fun onSuccess(t: String?) {
                    // The view may already be detached, so each callback null-checks it.
                    view?.let {
                        it.showSuccessToast(MyApplication.getInstance().getString(R.string.modify_success))
                        // The view gets back the values that were sent. The response t is ignored.
                        it.singleModifyStatusSuccess(
                            appElectricStatusId,
                            hideFlag,
                            subElectricName,
                            icon
                        )
                    }
                }

                // onFailed and onError are handled the same way, and a null message is passed on
                // as is.
                override fun onFailed(code: Int, message: String?) {
                    view?.showFailedToast(message)
                }

                override fun onError(code: Int, message: String?) {
                    view?.showFailedToast(message)
                }

                // Hides the loading text shown in startRequest.
                override fun endRequest() {
                    view?.hideLoading()
                }
            })
    }

    override fun singleModifySubBit(
        appFloorId: Int,
        appRoomId: Int,
        appElectricSubBitId: Int,
        bitElectricName: String
    ) {
        // The flow is the same as singleModifyStatus, but it targets one sub-bit, identified by
        // appElectricSubBitId together with the floor and room.
        electricModel.doSingleModifySubBit(
            appFloorId,
            appRoomId,
            appElectricSubBitId,
            bitElectricName,
            object : BaseObserver<String>() {
                override fun startRequest(d: Disposable?) {
                    d?.let { disposables.add(it) }
                    view?.showLoading(MyApplication.getInstance().getString(R.string.modify_ing))
                }

                override fun onSuccess(t: String?) {
                    view?.let {
                        it.showSuccessToast(MyApplication.getInstance().getString(R.string.modify_success))
                        // Only the id and the new name go back, so the view can update its own
                        // copy of the sub-bit.
                        it.singleModifySubBitSuccess(appElectricSubBitId, bitElectricName)
                    }
                }

                override fun onFailed(code: Int, message: String?) {
                    view?.showFailedToast(message)
                }

                override fun onError(code: Int, message: String?) {
                    view?.showFailedToast(message)
                }

                override fun endRequest() {
                    view?.hideLoading()
                }
            })
    }

}
