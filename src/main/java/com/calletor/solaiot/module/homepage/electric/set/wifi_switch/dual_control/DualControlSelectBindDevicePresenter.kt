/*
 * Loads a family's rooms, loads the devices of one room that can be bound, and submits a Wi-Fi
 * dual-control binding. Each request goes through a model call with an anonymous BaseObserver
 * whose callbacks report back to the view. Each onSuccess decrypts the raw response string with
 * the cloud AES instance and parses the JSON by hand into RoomBean or ElectricBean objects before
 * passing them on. All three requests add their Disposable to one shared CompositeDisposable,
 * which is cleared when the lifecycle owner is destroyed. The view is always reached through a
 * null-safe call, so a callback is skipped when the view is null.
 */
package com.calletor.solaiot.module.homepage.electric.set.wifi_switch.dual_control

import androidx.lifecycle.LifecycleOwner
import com.calletor.solaiot.MyApplication
import com.calletor.solaiot.R
import com.calletor.solaiot.base.p.BasePresenter
import com.calletor.solaiot.bean.electric.ElectricBean
import com.calletor.solaiot.bean.electric.ElectricStatusBean
import com.calletor.solaiot.bean.room.RoomBean
import com.calletor.solaiot.model.ElectricModel
import com.calletor.solaiot.model.HomepageModel
import com.calletor.solaiot.model.RoomModel
import com.calletor.solaiot.net.base.BaseObserver
import com.calletor.solaiot.utils.AESUtils
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import org.json.JSONArray
import org.json.JSONObject

class DualControlSelectBindDevicePresenter : BasePresenter<DualControlSelectBindDeviceContract.View>(), DualControlSelectBindDeviceContract.Presenter {

    val roomModel: RoomModel = RoomModel()
    val homepageModel: HomepageModel = HomepageModel()
    val electricModel = ElectricModel()
    /**
     * One shared instance for the cloud key set; every onSuccess here decrypts with it before any
     * JSON parsing.
     */
    val aesUtils: AESUtils = AESUtils.getInstance(AESUtils.CLOUD)
    /**
     * Holds the Disposable of every request started by this presenter until onDestroy clears it.
     */
    val disposables = CompositeDisposable()


    /**
     * Rooms arrive as a top-level JSON array, and each element becomes one RoomBean in response
     * order. Missing keys fall back to the optInt/optString defaults instead of throwing. Errors
     * and failures only show a toast with the server message.
     */
    override fun getRoomList(page: Int, size: Int) {
        roomModel.doGetRoomList(page.toString(),
            size.toString(),
            object : BaseObserver<String?>() {
                override fun startRequest(d: Disposable?) {
                    if (null != d)
                        disposables.add(d)
                }

                override fun onError(errorCode: Int, errorMessage: String?) {
                    view?.showToastShort(errorMessage)
                }

                override fun onFailed(errorCode: Int, errorMessage: String?) {
                    view?.showToastShort(errorMessage)
                }

                override fun onSuccess(responseInfo: String?) {
                    // If the decrypted text is not a JSON array, the JSONArray constructor throws
                    // JSONException inside onSuccess.
                    var jsonArray = JSONArray(aesUtils.decrypt(responseInfo))
                    var dataList = mutableListOf<RoomBean>()
                    for (i in 0 until jsonArray.length()) {
                        val jsonObject = jsonArray.optJSONObject(i)
                        val roomBean = RoomBean().apply {
                            appFamilyId = jsonObject.optInt("appFamilyId")
                            appFloorId = jsonObject.optInt("appFloorId")
                            appRoomId = jsonObject.optInt("appRoomId")
                            createType = jsonObject.optInt("createType")
                            isDefault = jsonObject.optInt("isDefault")
                            isSyncValid = jsonObject.optInt("isSyncValid")
                            roomId = jsonObject.optInt("roomId")
                            roomName = jsonObject.optString("roomName")
                            sort = jsonObject.optInt("sort")
                        }
                        dataList.add(roomBean)
                    }
                    // An empty array still reaches the view, as an empty list.
                    view?.getRoomListResult(dataList)
                }

                override fun endRequest() {
                }
            })
    }

    /**
     * Lists the devices of one room that can be paired with currentElectricBean, copying each one
     * with its status entries into an ElectricBean.
     */
    override fun getRoomListElectric(
        familyId: Int,
        floorId: Int,
        roomId: Int,
        currentElectricBean: ElectricBean
    ) {
        // Inside run, electricModel is the receiver, but this request is sent through
        // homepageModel.
        electricModel.run {
            homepageModel.doGetRoomListElectric(
                familyId.toString(),
                floorId.toString(),
                roomId.toString(),
                object : BaseObserver<String?>() {
                    override fun startRequest(d: Disposable?) {
                        if (null != d) {
                            disposables.add(d)
                        }
                    }

                    // Unlike the other two requests, which only toast, this one switches the view
                    // to its no-network view on error and to its error view on failure.
                    override fun onError(errorCode: Int, errorMessage: String?) {
                        view?.showNoNetworkView(errorMessage)
                    }

                    override fun onFailed(errorCode: Int, errorMessage: String?) {
                        view?.showErrorView(errorMessage)
                    }

                    override fun onSuccess(responseInfo: String?) {
                        var jsonObject = JSONObject(aesUtils.decrypt(responseInfo))
                        var array = jsonObject.optJSONArray("listElec")
                        // Stays null when listElec is absent or empty. So the view receives null
                        // in that case, but an empty list when entries exist and all of them are
                        // filtered out.
                        var resultList: ArrayList<ElectricBean>? = null
                        if (null != array && array.length() != 0) {
                            resultList = arrayListOf()
                            for (i in 0 until array.length()) {
                                val obj = array.optJSONObject(i)
                                val eleId = obj.optString("electricId")
                                val eleType = obj.optString("electricType")
                                // Example: entries A (the current device, WifiMultilamp), B
                                // (another type) and C (a different WifiMultilamp) yield only C,
                                // so the device itself is never offered as its own partner.
                                if(eleId == currentElectricBean.electricId || eleType != "WifiMultilamp"){//只显示wifi多联灯
                                    continue
                                }
                                val electricBean = ElectricBean().apply {
                                    appElectricId = obj.optInt("appElectricId")
                                    checkingTime = obj.optInt("checkingTime")
                                    devid = obj.optString("devid")
                                    electricId = obj.optString("electricId")
                                    electricName = obj.optString("electricName")
                                    electricType = obj.optString("electricType")
                                    hostElectricId = obj.optInt("hostElectricId")
                                    ip = obj.optString("ip")
                                    isFailed = obj.optInt("isFailed")
                                    deviceIsValid = obj.optInt("deviceIsValid")
                                    level = obj.optString("level")
                                    nodeId = obj.optLong("nodeId")
                                    port = obj.optInt("port")
                                    sort = obj.optInt("sort")
                                    source = obj.optInt("source")
                                    zwaveType = obj.optString("zwaveType")

                                }
                                // When appElectricStatusList is absent, electricStatusBeanList is
                                // left as ElectricBean sets it.
                                var statusArray = obj.optJSONArray("appElectricStatusList")
                                if (null != statusArray) {
                                    var list = mutableListOf<ElectricStatusBean>()
                                    for (j in 0 until statusArray.length()) {
                                        var statusObj = statusArray.optJSONObject(j)
                                        var electricStatusBean = ElectricStatusBean().apply {
                                            appElectricStatusId =
                                                statusObj.optInt("appElectricStatusId")
                                            electricIcon = statusObj.optString("electricIcon")
                                            electricId = statusObj.optString("electricId")
                                            sort = statusObj.optInt("sort")
                                            status = statusObj.optInt("status")
                                            subElectricName =
                                                statusObj.optString("subElectricName")
                                            zigBeePort = statusObj.optInt("zigBeePort")
                                            zwavePort = statusObj.optInt("zwavePort")
                                            zigBeeDualController =
                                                statusObj.optInt("zigBeeDualController")
                                            hideFlag = statusObj.optInt("hideFlag")
                                            appRoomId = statusObj.optInt("appRoomId")
                                            roomName = statusObj.optString("roomName")
                                            appFloorId = statusObj.optInt("appFloorId")
                                            floorName = statusObj.optString("floorName")
                                            wifiDualController =
                                                statusObj.optInt("wifiDualController")
                                        }
                                        list.add(electricStatusBean)
                                    }
                                    electricBean.electricStatusBeanList = list
                                }
                                resultList.add(electricBean)
                            }
                        }
                        // The content view is shown before the result is delivered, whether
                        // resultList is null or not.
                        view?.showContentView()
                        view?.getRoomListElectricSuccess(resultList)
                    }

                    // BaseObserver's completion callback, forwarded to the view as
                    // getRoomListElectricFinish.
                    override fun endRequest() {
                        view?.getRoomListElectricFinish()
                    }
                })
        }
    }

    /**
     * Sends the binding of masterPort on the master device to slavePort on the slave device.
     * Inside run, the six-argument call below resolves to ElectricModel.wifiDualCtl, not to this
     * method.
     */
    override fun wifiDualCtl(appFamilyId: Int, masterAppElectricId : Int, slaveAppElectricId: Int, masterPort: Int, slavePort: Int) {
        electricModel.run {
            wifiDualCtl(
                appFamilyId,
                masterAppElectricId,
                slaveAppElectricId,
                masterPort,
                slavePort,object : BaseObserver<String?>() {
                    override fun startRequest(d: Disposable?) {
                        if (null != d) {
                            disposables.add(d)
                        }
                        // The loading dialog opened here is dismissed in endRequest.
                        view?.showLoading(MyApplication.getInstance().getString(R.string.binding_in_progress))
                    }

                    override fun onError(errorCode: Int, errorMessage: String?) {
                        view?.showToastShort(errorMessage)
                    }

                    override fun onFailed(errorCode: Int, errorMessage: String?) {
                        view?.showToastShort(errorMessage)
                    }

                    override fun onSuccess(responseInfo: String?) {
                        view?.showToastShort(MyApplication.getInstance().getString(R.string.binding_successful))
                        // The view receives family id, slave id, slave port and master port in
                        // that order, which differs from this method's parameter order.
                        view?.wifiDualCtlSuccess(appFamilyId, slaveAppElectricId, slavePort, masterPort)
                    }

                    override fun endRequest() {
                        view?.hideLoading()
                    }
                }
            )
        }
    }

    /**
     * Disposes every request still held in disposables, and clear() leaves the container usable
     * again.
     */
    override fun onDestroy(owner: LifecycleOwner?) {
        super.onDestroy(owner)
        disposables.clear()
    }

}
