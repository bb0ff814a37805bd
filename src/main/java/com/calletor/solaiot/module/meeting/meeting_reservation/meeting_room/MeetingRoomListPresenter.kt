/*
 * Loads the meeting room list for the room list screen and turns the server's reply into
 * MeetingRoomBean objects. getListMeet hands an observer to MeetingModel. On success the payload
 * is AES-decrypted, parsed as a JSON array and passed to the view, while failure and error
 * callbacks pick the empty, error or no-network view. Each request's Disposable is collected so
 * that onDestroy can cancel it, and each callback checks view for null before using it.
 */
package com.calletor.solaiot.module.meeting.meeting_reservation.meeting_room

import androidx.lifecycle.LifecycleOwner
import com.calletor.solaiot.base.p.BasePresenter
import com.calletor.solaiot.bean.meeting.MeetingRoomBean
import com.calletor.solaiot.model.MeetingModel
import com.calletor.solaiot.net.base.BaseObserver
import com.calletor.solaiot.utils.AESUtils
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import org.json.JSONArray

class MeetingRoomListPresenter : BasePresenter<MeetingRoomListContract.View>(), MeetingRoomListContract.Presenter {

    private val model = MeetingModel()

    private val aesUtils = AESUtils.getInstance(AESUtils.CLOUD)

    /**
     * Collects each request's Disposable from startRequest so that onDestroy can dispose all of
     * them together.
     */
    private val disposables = CompositeDisposable()

    override fun getListMeet() {
        model.getListMeet(object : BaseObserver<String>() {
            override fun onSuccess(data: String?) {
                // The reply body arrives encrypted and must be decrypted before it can be parsed
                // as a JSON array.
                val jsonData = aesUtils.decrypt(data)
                val jsonArray = JSONArray(jsonData)
                val meetingRoomBeanList = mutableListOf<MeetingRoomBean>()
                (0 until jsonArray.length()).forEach {
                    // The opt getters do not throw on missing keys: they give 0 for ints, "" for
                    // strings and NaN for doubles. For example,
                    // {"meetId":5,"meetRoomName":"A","unitPrice":50} becomes MeetingRoomBean(0,
                    // "", "", 5, "A", 50.0).
                    jsonArray.optJSONObject(it).apply {
                        val capacity = optInt("capacity")
                        val image = optString("image")
                        val location = optString("location")
                        val meetId = optInt("meetId")
                        val meetRoomName = optString("meetRoomName")
                        val unitPrice = optDouble("unitPrice")
                        meetingRoomBeanList.add(
                            MeetingRoomBean(
                                capacity,
                                image,
                                location,
                                meetId,
                                meetRoomName,
                                unitPrice
                            )
                        )
                    }
                }
                view?.run {
                    getListMeetResult(meetingRoomBeanList)
                    showContentView()
                }
            }

            override fun onFailed(code: Int, msg: String?) {
                view?.let {
                    // Code 3 is handled as a success with no rooms: the list is cleared and the
                    // content view is shown instead of the error view.
                    when (code) {
                        // 无数据
                        3 -> {
                            it.getListMeetEmpty()
                            it.showContentView()
                        }
                        else -> {
                            it.showErrorView(msg)
                        }
                    }
                }
            }

            override fun onError(code: Int, msg: String?) {
                // Unlike onFailed, onError does not look at the code and always leads to the
                // no-network view with its message.
                view?.showNoNetworkView(msg)
            }

            override fun endRequest() {
                // Lets the screen stop its refresh spinner.
                view?.getListMeetFinish()
            }

            override fun startRequest(disposable: Disposable?) {
                disposable?.let {
                    disposables.add(it)
                }
            }
        })
    }

    override fun onDestroy(owner: LifecycleOwner?) {
        super.onDestroy(owner)
        // clear disposes every tracked request but leaves the container usable, so a pending
        // request is stopped once the screen is destroyed.
        disposables.clear()
    }
}
