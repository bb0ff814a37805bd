/*
 * Sends a meeting booking through MeetingModel and passes the outcome to the view. A loading
 * message is shown when the request starts and hidden when it ends. Success calls
 * addMeetBookingSuccess, and both error and failure show a toast with the returned message. Each
 * request's Disposable is kept in one composite, so onDestroy can cancel any request still
 * running. Every call to the view uses getView()?., so nothing happens when it returns null.
 */
package com.calletor.solaiot.module.meeting.meeting_reservation.add_meeting

import androidx.lifecycle.LifecycleOwner
import com.calletor.solaiot.MyApplication
import com.calletor.solaiot.R
import com.calletor.solaiot.base.p.BasePresenter
import com.calletor.solaiot.model.MeetingModel
import com.calletor.solaiot.net.base.BaseObserver
import com.calletor.solaiot.utils.AESUtils
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class MeetingReservationPresenter : BasePresenter<MeetingReservationContract.View>(),
    MeetingReservationContract.Presenter {

    private val model: MeetingModel = MeetingModel()
    private val aesUtils: AESUtils = AESUtils.getInstance(AESUtils.CLOUD)
    private val disposables = CompositeDisposable()
    override fun addMeetBooking(
        meetTitle: String,
        customerName: String,
        phone: String,
        meetId: Int,
        currentDate: String,
        startTime: String,
        endTime: String,
        totalMin: Int,
        unitPrice: Double,
        cost: Double
    ) {
        model.addMeetBooking(meetTitle, customerName, phone, meetId, currentDate, startTime, endTime, totalMin, unitPrice,
            cost, object : BaseObserver<String>() {
                override fun onSuccess(result: String?) {
                    getView()?.addMeetBookingSuccess()
                }

                override fun onError(errorCode: Int, errorMsg: String?) {
                    getView()?.showFailedToast(errorMsg)
                }

                override fun onFailed(code: Int, msg: String?) {
                    getView()?.showFailedToast(msg)
                }

                // The disposable is stored before the loading message appears, so onDestroy can
                // still cancel a request that starts here.
                override fun startRequest(disposable: Disposable?) {
                    disposable?.let {
                        disposables.add(it)
                    }
                    getView()?.showLoading(MyApplication.getInstance().getString(R.string.appointment_in_progress))
                }

                override fun endRequest() {
                    getView()?.hideLoading()
                }

            })
    }

    /**
     * CompositeDisposable.clear disposes every stored request but leaves the composite usable for
     * new additions.
     */
    override fun onDestroy(owner: LifecycleOwner?) {
        super.onDestroy(owner)
        disposables.clear()
    }
}
