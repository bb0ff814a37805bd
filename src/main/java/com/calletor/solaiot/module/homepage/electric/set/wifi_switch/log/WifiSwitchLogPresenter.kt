/*
 * Requests one page of a device's log from ElectricModel, decrypts the AES-encrypted JSON response
 * and flattens its date groups into AirConditionControllerLogBean rows for the view. Subscriptions
 * are collected in a CompositeDisposable and cleared when the lifecycle owner is destroyed.
 * Failure code 2 is shown as an empty list, other failures show the error view and network errors
 * show the no-network view. endRequest tells the view to stop its indicators.
 */
package com.calletor.solaiot.module.homepage.electric.set.wifi_switch.log

import androidx.lifecycle.LifecycleOwner

import com.calletor.solaiot.base.p.BasePresenter
import com.calletor.solaiot.bean.air_condition_controller.AirConditionControllerLogBean
import com.calletor.solaiot.model.ElectricModel
import com.calletor.solaiot.net.base.BaseObserver
import com.calletor.solaiot.utils.AESUtils

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import org.json.JSONException
import org.json.JSONObject

class WifiSwitchLogPresenter : BasePresenter<WifiSwitchLogContract.View>(), WifiSwitchLogContract.Presenter {

    private val electricModel = ElectricModel()

    /**
     * This instance decrypts each successful response body before it is parsed.
     */
    private val aesUtils = AESUtils.getInstance(AESUtils.CLOUD)

    private val disposables = CompositeDisposable()


    override fun onDestroy(owner: LifecycleOwner?) {
        super.onDestroy(owner)
        // Clearing disposes pending requests, so their callbacks cannot reach a destroyed view.
        disposables.clear()
    }

    /**
     * The model takes the time range before the page number, unlike this method's parameter order.
     */
    override fun wifiLog(appFamilyId: Int, deviceId: String, page: Int, startTime: String, endTime: String, electricType: String) {
        //获取电器log日志
        electricModel.wifiLog(
            appFamilyId,
            deviceId,
            startTime,
            endTime,
            page,
            electricType,
            object : BaseObserver<String?>() {
                override fun startRequest(d: Disposable?) {
                    if (d != null) {
                        disposables.add(d)
                    }

                }

                override fun onSuccess(data: String?) {
                    try {
                        // 返回内容为AES加密的JSON
                        val jsonObject = JSONObject(aesUtils.decrypt(data))
                        // If there is no search object, the response is dropped without calling
                        // the view, and the view keeps its previous hasNext.
                        val search = jsonObject.optJSONObject("search")
                        if (search != null) {
                            // A missing isNext reads as false, which stops further load-more
                            // requests.
                            val hasNext = search.optBoolean("isNext")
                            // A missing itemList returns before showContentView, so the view gets
                            // neither rows nor a state change.
                            val itemList = jsonObject.optJSONArray("itemList") ?: return
                            val data = ArrayList<AirConditionControllerLogBean>()
                            // Each group holds a listDate array. For example, groups with 3 and 2
                            // entries produce 5 beans, in order, delivered as one list.
                            for (i in 0 until itemList.length()) {
                                val dateItem = itemList.optJSONObject(i)
                                // A group without listDate is skipped; the other groups are
                                // still delivered.
                                val listDate = dateItem.optJSONArray("listDate") ?: continue
                                for (j in 0 until listDate.length()) {
                                    val logItem = listDate.optJSONObject(j)

                                    // optString yields an empty string for a missing field, so
                                    // absent values appear blank instead of failing the parse.
                                    val content = logItem.optString("result")
                                    val date = logItem.optString("itemDate")
                                    val time = logItem.optString("itemTime")

                                    val bean = AirConditionControllerLogBean()
                                    bean.content = content
                                    bean.date = date
                                    bean.time = time
                                    data.add(bean)
                                }

                            }
                            //数据解析完毕，更新ui
                            view?.let {
                                it.showContentView()
                                it.wifiLogResult(hasNext, data)
                            }
                        }
                    } catch (e: JSONException) {
                        // A malformed payload is only logged, and the view receives no rows.
                        e.printStackTrace()
                    }

                }

                override fun onFailed(code: Int, error: String?) {
                    view?.let {
                        // Code 2 is treated as an empty result rather than an error.
                        if (code == 2) {
                            it.showContentView()
                            it.wifiLogEmpty()
                        } else
                            it.showErrorView(error)
                    }
                }

                override fun onError(code: Int, msg: String?) {
                    view?.showNoNetworkView(msg)
                }

                override fun endRequest() {
                    view?.wifiLogFinish()
                }
            }
        )
    }

}
