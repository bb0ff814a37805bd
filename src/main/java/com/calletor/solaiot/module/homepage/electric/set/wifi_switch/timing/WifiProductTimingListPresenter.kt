/*
 * Loads, deletes and toggles the Wi-Fi switch timers of one appliance by sending each request
 * through ElectricModel with its own BaseObserver, then turns the callbacks into calls on the
 * contract view. The list response is AES-decrypted and parsed from JSON into
 * WifiProductTimingBean rows plus a has-next-page flag. The delete and toggle callbacks echo the
 * timer id, and for toggles the requested status, back to the view so it can update that one row.
 * Every request registers its Disposable in one shared CompositeDisposable, which onDestroy clears
 * so late callbacks stop after the screen dies.
 */
package com.calletor.solaiot.module.homepage.electric.set.wifi_switch.timing

import androidx.lifecycle.LifecycleOwner

import com.calletor.solaiot.MyApplication
import com.calletor.solaiot.R
import com.calletor.solaiot.base.p.BasePresenter
import com.calletor.solaiot.bean.wifi_product.WifiProductTimingBean
import com.calletor.solaiot.model.ElectricModel
import com.calletor.solaiot.net.base.BaseObserver
import com.calletor.solaiot.utils.AESUtils

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import org.json.JSONException
import org.json.JSONObject

class WifiProductTimingListPresenter : BasePresenter<WifiProductTimingListContract.View>(), WifiProductTimingListContract.Presenter {

    private val electricModel: ElectricModel = ElectricModel()

    // decrypts the timer list returned by the server
    private val aesUtils: AESUtils = AESUtils.getInstance(AESUtils.CLOUD)
    /**
     * Shared by all three requests; each observer adds its Disposable in startRequest, and
     * onDestroy clears the whole set at once.
     */
    private val disposables = CompositeDisposable()


    /**
     * Requests one page of timers for the given family and appliance; isNext from the response
     * tells the view whether another page exists.
     */
    override fun listWifiTimerUe(familyId: Int, electricId: Int, page: Int) {
        electricModel.listWifiTimerUe(
            familyId,
            electricId,
            page,
            object : BaseObserver<String>() {
                // A null disposable is skipped, because there is then nothing to cancel on
                // destroy.
                override fun startRequest(disposable: Disposable?) {
                    if (disposable != null) {
                        disposables.add(disposable)
                    }
                }

                override fun onSuccess(data: String?) {
                    try {
                        // The payload arrives encrypted, so it must be decrypted before JSONObject
                        // can parse it; malformed JSON lands in the JSONException catch and the
                        // view gets no result from this callback.
                        val decrypt = aesUtils.decrypt(data)
                        val jsonObject = JSONObject(decrypt)
                        val searchObject = jsonObject.optJSONObject("search")
                        if (searchObject != null) {
                            // optBoolean yields false when the key is missing, so a response
                            // without isNext is treated as the last page.
                            val isNext = searchObject.optBoolean("isNext")
                            val jsonArray = jsonObject.optJSONArray("itemList")
                            // If either search or itemList is absent, no view method is called
                            // here and only endRequest notifies the view.
                            if (jsonArray != null) {
                                val timingList = ArrayList<WifiProductTimingBean>()
                                for (i in 0 until jsonArray.length()) {
                                    val itemObject = jsonArray.optJSONObject(i)
                                    // The opt getters fall back to 0 or an empty string for
                                    // missing keys, so a partial item still becomes a bean instead
                                    // of aborting the loop.
                                    val period = itemObject.optInt("period")
                                    val currentStatus = itemObject.optInt("currentStatus")
                                    val hm = itemObject.optString("hm")
                                    val port = itemObject.optInt("port")
                                    val cmd = itemObject.optString("cmd")
                                    val interfaceSwitch = itemObject.optString("interfaceSwitch")
                                    val wifiTaskTimerId = itemObject.optInt("wifiTaskTimerId")
                                    val timingBean = WifiProductTimingBean(
                                        wifiTaskTimerId,
                                        period,
                                        hm,
                                        currentStatus,
                                        cmd,
                                        port,
                                        interfaceSwitch
                                    )
                                    timingList.add(timingBean)
                                }
                                // The view may already be detached when the response arrives,
                                // hence the null-safe call; content is shown before the rows are
                                // handed over.
                                view?.let {
                                    it.showContentView()
                                    it.listWifiTimerUeResult(isNext, timingList)
                                }
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

                override fun onFailed(code: Int, msg: String?) {
                    view?.let {
                        // code 2: no timers on the server
                        if (code == 2) {
                            it.showContentView()
                            it.listWifiTimerUeEmpty()
                        } else {
                            // Any failure code other than 2 shows the error view with the server's
                            // message.
                            it.showErrorView(msg)
                        }
                    }
                }

                // onError covers transport failures, as opposed to onFailed which carries a
                // server-side code.
                override fun onError(code: Int, msg: String?) {
                    view?.showNoNetworkView(msg)
                }

                // The view is told the list request is finished in every outcome that reaches
                // endRequest, for example to stop a refresh or load-more indicator.
                override fun endRequest() {
                    view?.listWifiTimerUeFinish()
                }
            })
    }

    /**
     * On success the view receives only the deleted id, so it removes that row locally instead of
     * reloading the list.
     */
    override fun delWifiTimer(familyId: Int, electricId: Int, wifiTaskTimerId: Int) {
        electricModel.delWifiTimer(familyId, electricId, wifiTaskTimerId, object : BaseObserver<String>() {
            override fun startRequest(disposable: Disposable?) {
                if (disposable != null) {
                    disposables.add(disposable)
                }
            }

            override fun onSuccess(data: String?) {
                view?.let {
                    it.delWifiTimerSuccess(wifiTaskTimerId)
                }
            }

            override fun onFailed(code: Int, msg: String?) {
                view?.let {
                    // A null message becomes an empty toast text, since showToastShort takes a
                    // non-null String.
                    it.showToastShort(msg ?: "")
                }
            }

            override fun onError(code: Int, msg: String?) {
                view?.let {
                    it.showToastShort(msg ?: "")
                }
            }

            override fun endRequest() {

            }
        })
    }

    /**
     * currentStatus is the status being requested; both success and failure return it with the id
     * so the view can keep or undo that row's switch.
     */
    override fun wifiTimerSwitch(familyId: Int, electricId: Int, wifiTaskTimerId: Int, currentStatus: Int) {
        electricModel.wifiTimerSwitch(
            familyId,
            electricId,
            wifiTaskTimerId,
            currentStatus,
            object : BaseObserver<String>() {
                override fun startRequest(disposable: Disposable?) {
                    if (disposable != null) {
                        disposables.add(disposable)
                    }
                }

                override fun onSuccess(data: String?) {
                    view?.let {
                        it.wifiTimerSwitchSuccess(wifiTaskTimerId, currentStatus)
                        // The success toast text comes from the application context, so it does
                        // not depend on the view still being attached.
                        it.showToastShort(MyApplication.getInstance().getString(R.string.setting_successful))
                    }
                }

                override fun onFailed(code: Int, msg: String?) {
                    view?.let {
                        it.wifiTimerSwitchFail(wifiTaskTimerId, currentStatus)
                        it.showToastShort(msg ?: "")
                    }
                }

                override fun onError(code: Int, msg: String?) {
                    view?.let {
                        it.wifiTimerSwitchFail(wifiTaskTimerId, currentStatus)
                        it.showToastShort(msg ?: "")
                    }
                }

                override fun endRequest() {

                }
            }
        )
    }

    /**
     * clear disposes every pending request but leaves the container usable, after the base
     * presenter has handled its own teardown.
     */
    override fun onDestroy(owner: LifecycleOwner?) {
        super.onDestroy(owner)
        disposables.clear()
    }
}
