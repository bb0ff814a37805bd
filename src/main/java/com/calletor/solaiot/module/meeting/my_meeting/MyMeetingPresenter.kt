/*
 * Fetches the paged list of meeting bookings, renames a booking and cancels one, all through
 * MeetingModel, and reports each outcome to the attached MyMeetingContract.View. Every request
 * hands MeetingModel an anonymous BaseObserver whose startRequest adds the request's Disposable to
 * one shared CompositeDisposable, so onDestroy can dispose any that are still running. The list
 * response is a string decrypted with aesUtils and parsed by hand into MyMeetingBean objects. The
 * rename and cancel responses are not read, and on success the caller's own ids are echoed back to
 * the view. Every view call is a safe call, so callbacks that arrive with no view attached are
 * dropped.
 */
package com.calletor.solaiot.module.meeting.my_meeting

import androidx.lifecycle.LifecycleOwner
import com.calletor.solaiot.MyApplication
import com.calletor.solaiot.R
import com.calletor.solaiot.base.p.BasePresenter
import com.calletor.solaiot.bean.meeting.MyMeetingBean
import com.calletor.solaiot.model.MeetingModel
import com.calletor.solaiot.net.base.BaseObserver
import com.calletor.solaiot.utils.AESUtils
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import org.json.JSONException
import org.json.JSONObject

class MyMeetingPresenter : BasePresenter<MyMeetingContract.View>(), MyMeetingContract.Presenter {
    private val meetingModel = MeetingModel()
    /**
     * Decrypts the list response body; its output must be JSON text, or the JSONObject constructor
     * throws.
     */
    private val aesUtils = AESUtils.getInstance(AESUtils.CLOUD)
    /**
     * Collects every request's Disposable; clear disposes them all but leaves the container
     * usable, unlike dispose.
     */
    private val disposables = CompositeDisposable()

    override fun onDestroy(owner: LifecycleOwner?) {
        super.onDestroy(owner)
        // Disposing here keeps pending callbacks from reaching a view that is going away.
        disposables.clear()
    }

    /**
     * 预约会议列表
     */
    override fun listMeetBook(category: Int, pageNum: Int, refreshType: Boolean) {
        // refreshType plays no part in the request; it is only carried through unchanged to
        // listMeetBookSuccess.
        meetingModel.listMeetBook(category, pageNum, object : BaseObserver<String>() {
            override fun startRequest(disposable: Disposable?) {
                disposable?.let { disposables.add(it) }
            }

            override fun endRequest() {
                // Restores the content view and signals that loading has ended; no other callback
                // in this observer calls these two.
                view?.let {
                    it.showContentView()
                    it.listMeetBookFinish()
                }
            }

            override fun onSuccess(t: String?) {
                try {
                    val decrypted = aesUtils.decrypt(t)
                    val json = JSONObject(decrypted)
                    // A missing search object or itemList ends parsing with a plain return, so the
                    // view gets neither success nor error from onSuccess.
                    val search = json.optJSONObject("search") ?: return
                    val isNext = search.optBoolean("isNext")

                    val itemList = json.optJSONArray("itemList") ?: return
                    val result = ArrayList<MyMeetingBean>()
                    // Missing fields fall back to the opt defaults, such as 0 for optInt and NaN
                    // for optDouble, so a booking without totalPrice carries NaN instead of
                    // failing.
                    for (i in 0 until itemList.length()) {
                        val jiItem = itemList.optJSONObject(i)
                        val meetTitle = jiItem.optString("meetTitle")
                        val meetRoomName = jiItem.optString("meetRoomName")
                        val endHm = jiItem.optString("endHm")
                        val tradeNo = jiItem.optString("tradeNo")
                        val phone = jiItem.optString("phone")
                        val totalPrice = jiItem.optDouble("totalPrice")
                        val createTime = jiItem.optString("createTime")
                        val startHm = jiItem.optString("startHm")
                        val meetScheduleId = jiItem.optInt("meetScheduleId")
                        val orderDate = jiItem.optString("orderDate")
                        val meetId = jiItem.optInt("meetId")
                        val customerName = jiItem.optString("customerName")
                        val payFlag = jiItem.optInt("payFlag")
                        val entity = MyMeetingBean(
                            meetTitle,
                            meetRoomName,
                            endHm,
                            tradeNo,
                            phone,
                            totalPrice,
                            createTime,
                            startHm,
                            meetScheduleId,
                            orderDate,
                            meetId,
                            customerName,
                            payFlag
                        )
                        result.add(entity)
                    }
                    // Example: a response with two items and isNext true produces
                    // listMeetBookSuccess(true, a list of two beans, refreshType).
                    view?.listMeetBookSuccess(isNext, result, refreshType)
                } catch (e: JSONException) {
                    e.printStackTrace()
                    view?.listMeetBookError(e.message ?: "")
                }
            }

            override fun onError(code: Int, errorMsg: String) {
                view?.listMeetBookError(errorMsg)
            }

            override fun onFailed(code: Int, desc: String) {
                // Failure code 2 is routed to the empty-list state; any other failure code shows
                // desc as an error.
                if (code == 2) {
                    view?.listMeetBookEmpty()
                } else {
                    view?.listMeetBookError(desc)
                }
            }
        })
    }

    /**
     * 修改会议名称
     */
    override fun modifyMeetTitle(meetId: Int, meetScheduleId: Int, meetTitle: String) {
        meetingModel.modifyMeetTitle(
            meetId,
            meetScheduleId,
            meetTitle,
            object : BaseObserver<String>() {
                // As well as tracking the disposable, this raises the loading dialog, which
                // endRequest lowers.
                override fun startRequest(disposable: Disposable?) {
                    disposable?.let { disposables.add(it) }
                    view?.showLoading(MyApplication.getInstance().getString(R.string.modify_ing))
                }

                override fun endRequest() {
                    view?.hideLoading()
                }

                // The response body is ignored; the view receives the arguments this method was
                // called with, not server data.
                override fun onSuccess(t: String?) {
                    view?.showSuccessToast(MyApplication.getInstance().getString(R.string.modify_success))
                    view?.modifyMeetTitleSuccess(meetId, meetScheduleId, meetTitle)
                }

                // onError and onFailed are handled alike and show the message as a failure toast,
                // with no branch on the code.
                override fun onError(code: Int, s: String?) {
                    view?.showFailedToast(s)
                }

                override fun onFailed(code: Int, s: String?) {
                    view?.showFailedToast(s)
                }
            })
    }

    /**
     * 取消预约
     */
    override fun cancelMeetBook(meetId: Int, meetScheduleId: Int) {
        meetingModel.cancelMeetBook(
            meetId,
            meetScheduleId,
            object : BaseObserver<String>() {
                override fun startRequest(disposable: Disposable?) {
                    disposable?.let { disposables.add(it) }
                    view?.showLoading(MyApplication.getInstance().getString(R.string.cancelling_in_progress))
                }

                override fun endRequest() {
                    view?.hideLoading()
                }

                // As with renaming, success is taken from the callback alone, and the view gets
                // back the caller's meetId and meetScheduleId.
                override fun onSuccess(t: String?) {
                    view?.showSuccessToast(MyApplication.getInstance().getString(R.string.cancel_successfully))
                    view?.cancelMeetBookSuccess(meetId, meetScheduleId)
                }

                override fun onError(code: Int, s: String?) {
                    view?.showFailedToast(s)
                }

                override fun onFailed(code: Int, s: String?) {
                    view?.showFailedToast(s)
                }
            })
    }
}
