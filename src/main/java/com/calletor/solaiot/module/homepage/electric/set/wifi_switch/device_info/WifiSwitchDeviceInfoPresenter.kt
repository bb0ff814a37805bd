/*
 * Fetches one device's info through ElectricModel and decrypts the response with the cloud AES
 * instance. It then parses the deviceInfo object and hands its fields to the view. Transport
 * errors show the no-network view, and failed responses show the error view. endRequest hides the
 * loading view. Each request's Disposable is collected so that onDestroy can dispose it.
 */
package com.calletor.solaiot.module.homepage.electric.set.wifi_switch.device_info

import androidx.lifecycle.LifecycleOwner
import com.calletor.solaiot.base.p.BasePresenter
import com.calletor.solaiot.model.ElectricModel
import com.calletor.solaiot.net.base.BaseObserver
import com.calletor.solaiot.utils.AESUtils
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import org.json.JSONException
import org.json.JSONObject

/**
 * 描述：Wi-Fi开关设备详细信息Presenter
 */
class WifiSwitchDeviceInfoPresenter: BasePresenter<WifiSwitchDeviceInfoContract.View>(), WifiSwitchDeviceInfoContract.Presenter {

    private val electricModel: ElectricModel = ElectricModel()
    /**
     * Decrypts every response body before it is parsed as JSON.
     */
    private val aesUtils = AESUtils.getInstance(AESUtils.CLOUD)
    private val disposables: CompositeDisposable = CompositeDisposable()

    override fun getDeviceInfo(appFamilyId: Int, deviceId: String, electricType: String) {
        electricModel.getDeviceInfo(appFamilyId, deviceId, electricType, object : BaseObserver<String>(){

            override fun onSuccess(response: String?) {
                try {
                    // If the decrypted text is not a JSON object, the JSONException is logged
                    // and the error view is shown.
                    val json = JSONObject(aesUtils.decrypt(response))
                    // optJSONObject returns null when deviceInfo is absent or not an object;
                    // onSuccess then calls no view method.
                    val deviceInfo = json.optJSONObject("deviceInfo")
                    deviceInfo?.let {
                        // The opt getters return "" or 0 for missing keys instead of throwing, so
                        // partial data still reaches the view.
                        val brand = it.optString("brand")
                        val connectCloud = it.optInt("connectCloud")
                        val electricId = it.optString("electricId")
                        val electricName = it.optString("electricName")
                        val familyId = it.optInt("familyId")
                        // The firmware version shown comes from heartFirmwareNumber.
                        val heartFirmwareNumber = it.optString("heartFirmwareNumber")
                        val model = it.optString("model")
                        view?.getDeviceInfoSuccess(
                            electricName,
                            brand,
                            electricId,
                            heartFirmwareNumber,
                            familyId,
                            connectCloud,
                            model
                        )
                        // Switches to the content view only after the fields are filled.
                        view?.showContentView()
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                    view?.showErrorView(e.message)
                }
            }

            override fun onError(code: Int, message: String?) {
                view?.showNoNetworkView(message)
            }

            override fun onFailed(code: Int, message: String?) {
                view?.showErrorView(message)
            }

            override fun startRequest(d: Disposable?) {
                // Kept so that onDestroy can dispose of an in-flight request.
                d?.let { disposables.add(it) }
            }

            override fun endRequest() {
                view?.hideLoading()
            }
        })
    }


    override fun onDestroy(owner: LifecycleOwner?) {
        super.onDestroy(owner)
        // Disposes every collected request subscription after the base cleanup runs.
        disposables.clear()
    }

}
