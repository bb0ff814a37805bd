/*
 * Loads one room's slot schedule for one date through MeetingModel and turns it into
 * MeetingTimeBean items for the view. The response string is decrypted with the CLOUD AES helper
 * and then parsed as a JSON array; each object supplies timeInterval, title and status. The list
 * goes to the view together with the caller's date index, and error or failure messages are shown
 * as short toasts. Each request's Disposable is collected in one CompositeDisposable, which is
 * cleared in onDestroy.
 */
package com.calletor.solaiot.module.meeting.meeting_reservation.meeting_time

import androidx.lifecycle.LifecycleOwner
import com.calletor.solaiot.base.p.BasePresenter
import com.calletor.solaiot.bean.meeting.MeetingTimeBean
import com.calletor.solaiot.model.MeetingModel
import com.calletor.solaiot.net.base.BaseObserver
import com.calletor.solaiot.utils.AESUtils
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import org.json.JSONArray

class MeetingTimePresenter : BasePresenter<MeetingTimeContract.View>(),
    MeetingTimeContract.Presenter {

    /*会议室数据*/
    private val meetingModel = MeetingModel()

    private val aesUtils = AESUtils.getInstance(AESUtils.CLOUD)

    /**
     * Receives each request's Disposable in startRequest so that onDestroy can dispose of them
     * together.
     */
    private val disposables: CompositeDisposable = CompositeDisposable()





    override fun listMeetSchedule(
        meetingId: Int,
        currentDate:String,
        datePosition:Int,
    ) {
        meetingModel.listMeetSchedule(meetingId,currentDate,object : BaseObserver<String>(){
            override fun onSuccess(response: String?) {
                // The decrypted text is read as a JSON array of slot objects.
                var decryptResponse = aesUtils.decrypt(response)

                val jsonArray = JSONArray(decryptResponse)

                val timeBeanList = mutableListOf<MeetingTimeBean>()

                for (i in 0 until jsonArray.length()) {
                    val jsonObject = jsonArray.optJSONObject(i)
                    val timeInterval = jsonObject.optString("timeInterval")
                    val title = jsonObject.optString("title")
                    // optInt yields 0 when status is missing; the activity treats status 2 as
                    // already reserved.
                    val status = jsonObject.optInt("status")

                    timeBeanList.add(
                        MeetingTimeBean(
                            timeInterval,title,status
                        )
                    )
                }

                // datePosition is passed through unchanged so the view knows which date these
                // slots belong to; the call is skipped when view is null.
                view?.listMeetScheduleSuccess(timeBeanList,datePosition)


            }
            override fun startRequest(disposable: Disposable?) {
                if (disposable != null) {
                    disposables.add(disposable)
                }
            }
            override fun endRequest() {}
            override fun onError(code: Int, msg: String?) {
                view?.showToastShort(msg)
            }
            override fun onFailed(code: Int, msg: String?) {
                view?.showToastShort(msg)
            }
        })
    }


    override fun getTotalPrice(meetId: Int, startTime:String, endTime:String) {
        meetingModel.getTotalPrice(meetId,startTime,endTime,object : BaseObserver<String>(){
            override fun onSuccess(response: String?) {}
            override fun startRequest(disposable: Disposable?) {}
            override fun endRequest() {}
            override fun onError(code: Int, msg: String?) {}
            override fun onFailed(code: Int, msg: String?) {}
        })
    }

    override fun onDestroy(owner: LifecycleOwner?) {
        super.onDestroy(owner)
        // clear disposes every tracked request while leaving the composite usable.
        disposables.clear()
    }

}
