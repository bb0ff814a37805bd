/*
 * Fetches the room list of one family floor through RoomModel and reports the outcome to the
 * attached view. The response string is decrypted with the AESUtils CLOUD instance and parsed as a
 * JSON array. Each element is mapped field by field into a RoomBean before the view is switched to
 * content and given the list. Each request's Disposable goes into one CompositeDisposable, which
 * is cleared when the lifecycle owner is destroyed.
 */
package com.calletor.solaiot.dialog.find_device

import androidx.lifecycle.LifecycleOwner
import com.calletor.solaiot.base.p.BasePresenter
import com.calletor.solaiot.bean.room.RoomBean
import com.calletor.solaiot.model.RoomModel
import com.calletor.solaiot.net.base.BaseObserver
import com.calletor.solaiot.utils.AESUtils
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import org.json.JSONArray

class SelectRoomPresenter : BasePresenter<SelectRoomContract.View>(), SelectRoomContract.Presenter {

    private val roomModel = RoomModel()
    private val aesUtils = AESUtils.getInstance(AESUtils.CLOUD)
    private val disposables = CompositeDisposable()

    /**
     * 获取房间列表
     * @param appFamilyId String
     * @param appFloorId String
     */
    override fun getRoomList(appFamilyId: String, appFloorId: String) {
        roomModel.doGetRoomList(appFamilyId, appFloorId, object : BaseObserver<String>() {
            // onError leads to the no-network view and onFailed to the error view; both pass the
            // message, which may be null.
            override fun onError(code: Int, message: String?) {
                view?.showNoNetworkView(message)
            }

            override fun onFailed(code: Int, message: String?) {
                view?.showErrorView(message)
            }

            override fun startRequest(d: Disposable?) {
                // Keeping the Disposable lets onDestroy cancel a request that is still running
                // when the screen closes.
                d?.let { disposables.add(it) }
                view?.showLoadingView()
            }

            override fun onSuccess(response: String?) {
                val arr = JSONArray(aesUtils.decrypt(response))
                val list = mutableListOf<RoomBean>()
                // Rooms keep the array order, so an array of three objects gives three RoomBeans.
                // A missing numeric key falls back to optInt's 0; for example, a room without
                // "sort" gets sort 0.
                for (i in 0 until arr.length()) {
                    val jsonObject = arr.optJSONObject(i)
                    list.add(
                        RoomBean().apply {
                            this.appFamilyId = jsonObject.optInt("appFamilyId")
                            this.appFloorId = jsonObject.optInt("appFloorId")
                            appRoomId = jsonObject.optInt("appRoomId")
                            createType = jsonObject.optInt("createType")
                            isDefault = jsonObject.optInt("isDefault")
                            isSyncValid = jsonObject.optInt("isSyncValid")
                            roomId = jsonObject.optInt("roomId")
                            roomName = jsonObject.optString("roomName")
                            sort = jsonObject.optInt("sort")
                        }
                    )
                }
                // If no view is attached, the parsed list is dropped.
                view?.run {
                    showContentView()
                    getRoomListSuccess(list)
                }
            }

            override fun endRequest() {

            }

        })
    }

    override fun onDestroy(owner: LifecycleOwner?) {
        super.onDestroy(owner)
        // clear() disposes pending requests but leaves the container usable for later ones.
        disposables.clear()
    }

}
