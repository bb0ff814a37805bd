/*
 * Presenter for a Wi-Fi switch settings screen that renames or deletes a device through
 * ElectricModel and relays each outcome to the view. Both requests follow the same path. At the
 * start, the request's Disposable goes into one shared CompositeDisposable and a loading message
 * is shown. A toast then reports success or failure, and the loading message is hidden at the end.
 * onDestroy clears that shared container, so requests still pending when the lifecycle owner is
 * destroyed get disposed.
 */
package com.calletor.solaiot.module.homepage.electric.set.wifi_switch

import androidx.lifecycle.LifecycleOwner
import com.calletor.solaiot.MyApplication
import com.calletor.solaiot.R
import com.calletor.solaiot.base.p.BasePresenter
import com.calletor.solaiot.model.ElectricModel
import com.calletor.solaiot.net.base.BaseObserver
import com.calletor.solaiot.utils.AESUtils
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * The view comes from BasePresenter and may be null, so every view call goes through a safe call
 * and is skipped when no view is attached.
 */
class WifiSwitchSetPresenter : BasePresenter<WifiSwitchSetContract.View>(), WifiSwitchSetContract.Presenter {

    private val electricModel: ElectricModel = ElectricModel()

    private val aesUtils: AESUtils = AESUtils.getInstance(AESUtils.CLOUD)

    /**
     * 管理RXJava Disposable的容器类
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * On success, the view receives the deviceName passed in here, not the String returned by the
     * server.
     */
    override fun modifyElectricName(appFamilyId: Int, appFloorId: Int, appRoomId: Int, appElectricId: Int, category: Int, deviceName: String) {
        electricModel.doModifyElectricName(appFamilyId, appFloorId, appRoomId, appElectricId, category, deviceName, object : BaseObserver<String>() {
            override fun startRequest(d: Disposable?) {
                // Registering the Disposable lets onDestroy cancel this request if the screen
                // closes while it is in flight.
                d?.let { compositeDisposable.add(it) }
                view?.showLoading(MyApplication.getInstance().getString(R.string.modify_ing))
            }

            override fun onSuccess(value: String?) {
                view?.run {
                    modifyElectricNameSuccess(deviceName)
                    showSuccessToast(MyApplication.getInstance().getString(R.string.modify_success))
                }
            }

            // A server-side error and a failed request are handled the same way, and the message
            // may be null.
            override fun onError(status: Int, message: String?) {
                view?.run {
                    showFailedToast(message)
                }
            }

            override fun onFailed(status: Int, message: String?) {
                view?.run {
                    showFailedToast(message)
                }
            }

            override fun endRequest() {
                // Closes the loading message opened in startRequest.
                view?.hideLoading()
            }
        })
    }

    /**
     * Same flow as renaming, except the success callback carries no data.
     */
    override fun deleteElectricName(appFamilyId: Int, appFloorId: Int, appRoomId: Int, appElectricId: Int, category: Int) {
        electricModel.doDeleteElectricName(appFamilyId, appFloorId, appRoomId, appElectricId, category, object : BaseObserver<String>() {
            override fun startRequest(d: Disposable?) {
                d?.let { compositeDisposable.add(it) }
                view?.showLoading(MyApplication.getInstance().getString(R.string.deleting_in_progress))
            }

            override fun onSuccess(value: String?) {
                view?.run {
                    deleteElectricNameSuccess()
                    showSuccessToast(MyApplication.getInstance().getString(R.string.delete_successfully))
                }
            }

            override fun onError(status: Int, message: String?) {
                view?.run {
                    showFailedToast(message)
                }
            }

            override fun onFailed(status: Int, message: String?) {
                view?.run {
                    showFailedToast(message)
                }
            }

            override fun endRequest() {
                view?.hideLoading()
            }
        })
    }

    override fun onDestroy(owner: LifecycleOwner?) {
        super.onDestroy(owner)
        //取消所有的Disposable
        compositeDisposable.clear()
    }
}
