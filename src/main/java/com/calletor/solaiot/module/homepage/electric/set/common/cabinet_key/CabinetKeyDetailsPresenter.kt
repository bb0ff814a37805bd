/*
 * Renames one sub-bit of a device through ElectricModel.doSingleModifySubBit and drives the view's
 * loading and toast feedback. The observer's callbacks give the order. startRequest registers the
 * Disposable and shows a loading view, and endRequest hides it. Errors and failures show a failure
 * toast. On success the view gets a success toast and is told which sub-bit now has which name.
 * The shared CompositeDisposable is cleared in onDestroy, which disposes any rename still running.
 */
package com.calletor.solaiot.module.homepage.electric.set.common.cabinet_key

import androidx.lifecycle.LifecycleOwner

import com.calletor.solaiot.MyApplication
import com.calletor.solaiot.R
import com.calletor.solaiot.base.p.BasePresenter
import com.calletor.solaiot.model.ElectricModel
import com.calletor.solaiot.net.base.BaseObserver
import com.calletor.solaiot.utils.AESUtils

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class CabinetKeyDetailsPresenter : BasePresenter<CabinetKeyDetailsContract.View>(),
    CabinetKeyDetailsContract.Presenter {

    private val electricModel = ElectricModel()

    /** 加密工具类 */
    private val aesUtils = AESUtils.getInstance(AESUtils.CLOUD)

    private val disposables = CompositeDisposable()

    override fun onDestroy(owner: LifecycleOwner?) {
        super.onDestroy(owner)
        disposables.clear()
    }

    override fun singleModifySubBit(
        appElectricId: Int,
        subType: Int,
        appElectricSubBitId: Int,
        bitElectricName: String
    ) {
        electricModel.doSingleModifySubBit(
            appElectricId,
            subType,
            appElectricSubBitId,
            bitElectricName,
            object : BaseObserver<String>() {
                override fun endRequest() {
                    view?.hideLoading()
                }

                override fun onError(code: Int, msg: String?) {
                    // onError and onFailed are handled the same way: the message is shown, and the
                    // code is ignored.
                    view?.showFailedToast(msg)
                }

                override fun onFailed(code: Int, msg: String?) {
                    view?.showFailedToast(msg)
                }

                override fun startRequest(disposable: Disposable?) {
                    disposable?.let { disposables.add(it) }
                    // The loading text is read from application resources, so no view context is
                    // needed.
                    view?.showLoading(MyApplication.getInstance().getString(R.string.modify_ing))
                }

                override fun onSuccess(data: String?) {
                    view?.let {
                        it.showSuccessToast(MyApplication.getInstance().getString(R.string.modify_success))
                        // The id and name passed in the request are reported back, and the
                        // response body is not read, so the view sees exactly what it asked for.
                        it.singleModifySubBitSuccess(appElectricSubBitId, bitElectricName)
                    }
                }
            })
    }

}
