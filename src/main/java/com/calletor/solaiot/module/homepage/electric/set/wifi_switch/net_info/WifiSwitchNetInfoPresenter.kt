/*
 * Fetches a device's network details, decrypts the reply and passes signal strength, SSID, IP,
 * gateway and mask to the view. getDeviceInfo sends the request through ElectricModel with an
 * anonymous observer. That observer maps a parsed success, a network error and a server failure to
 * three different view states. Each non-null subscription given to startRequest is kept in a
 * CompositeDisposable, which onDestroy clears. The type flag only decides whether a "retest
 * successful" toast follows a successful parse.
 */
package com.calletor.solaiot.module.homepage.electric.set.wifi_switch.net_info

import androidx.lifecycle.LifecycleOwner

import com.calletor.solaiot.MyApplication
import com.calletor.solaiot.R
import com.calletor.solaiot.base.p.BasePresenter
import com.calletor.solaiot.model.ElectricModel
import com.calletor.solaiot.net.base.BaseObserver
import com.calletor.solaiot.utils.AESUtils

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import org.json.JSONException
import org.json.JSONObject

class WifiSwitchNetInfoPresenter : BasePresenter<WifiSwitchNetInfoContract.View>(),WifiSwitchNetInfoContract.Presenter {

    private val electricModel: ElectricModel = ElectricModel()
    /**
     * Shared instance fetched with the AESUtils.CLOUD key; it decrypts the response string before
     * it is parsed as JSON.
     */
    private val aesUtils: AESUtils = AESUtils.getInstance(AESUtils.CLOUD)
    private val disposables: CompositeDisposable = CompositeDisposable()

    override fun getDeviceInfo(
        familyId: Int,
        deviceId: String,
        type: Boolean,
        electricType: String
    ) {
        electricModel.getDeviceInfo(familyId, deviceId, electricType,object : BaseObserver<String?>(){
            override fun onSuccess(data: String?) {
                // Only JSONException is caught, so malformed JSON is just logged and the view gets
                // no success call.
                try {
                    val decryptStr = aesUtils.decrypt(data)
                    val jsonObject = JSONObject(decryptStr)
                    // If the decrypted JSON has no "network" object, the view is left untouched:
                    // no data, no content view and no toast.
                    val obj = jsonObject.optJSONObject("network")
                    if (obj != null) {
                        // optInt and optString return 0 and "" for missing keys, so absent fields
                        // reach the view as defaults instead of failing the parse.
                        val rssi = obj.optInt("rssi")
                        val ssid = obj.optString("ssid")
                        val ip = obj.optString("ip")
                        val gw = obj.optString("gw")
                        val mask = obj.optString("mask")
                        getView()?.getDeviceInfoSuccess(rssi, ssid, ip, gw, mask)
                        getView()?.showContentView()
                        // A false type shows the success toast after the data; a true type updates
                        // the view silently.
                        if (!type) getView()
                            ?.showSuccessToast(MyApplication.getInstance()
                                .getString(R.string.retest_successful))
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            override fun startRequest(d: Disposable?) {
                d?.let { disposables.add(it) }
            }

            override fun onError(code: Int, errorMsg: String?) {
                // A transport-level error shows the no-network view, while onFailed below shows
                // the general error view.
                getView()?.showNoNetworkView(errorMsg)
            }

            override fun onFailed(code: Int, errorMsg: String?) {
                getView()?.showErrorView(errorMsg)
            }

            override fun endRequest() {
                getView()?.hideLoading()
            }
        })
    }

    override fun onDestroy(owner: LifecycleOwner?) {
        super.onDestroy(owner)
        disposables.clear()
    }
}
