/*
 * Fetches a device's firmware status and sends the OTA upgrade command through ElectricModel, then
 * reports each outcome to the view. Device-info responses are AES-decrypted with the CLOUD key and
 * parsed as JSON. The fields of the "airUp" object go to getDeviceInfoSuccess, followed by
 * showContentView. The Disposable of every request goes into one CompositeDisposable, which
 * onDestroy clears.
 */
package com.calletor.solaiot.module.homepage.electric.set.wifi_switch.update

import androidx.lifecycle.LifecycleOwner

import com.calletor.solaiot.base.p.BasePresenter
import com.calletor.solaiot.model.ElectricModel
import com.calletor.solaiot.net.base.BaseObserver
import com.calletor.solaiot.utils.AESUtils

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import org.json.JSONException
import org.json.JSONObject

class WifiSwitchFirmwareUpdatePresenter : BasePresenter<WifiSwitchFirmwareUpdateContract.View>(),
    WifiSwitchFirmwareUpdateContract.Presenter {

    private val electricModel: ElectricModel = ElectricModel()

    private val aesUtils: AESUtils = AESUtils.getInstance(AESUtils.CLOUD)

    private val disposables: CompositeDisposable = CompositeDisposable()

    override fun getDeviceInfo(familyId: Int, deviceId: String,electricType: String) {
        electricModel.getDeviceInfo(familyId,deviceId,electricType,object :BaseObserver<String>(){
            override fun startRequest(disposable: Disposable?) {
                disposable?.let { disposables.add(it) }
            }

            override fun endRequest() {
                // Hides the loading view that the activity showed before it called this method.
                view?.hideLoading()
            }

            override fun onError(code: Int, error: String?) {
                // Switching to the no-network or error status view exposes its retry button, which
                // leads back here through retryLoad.
                view?.showNoNetworkView(error)
            }

            override fun onFailed(code: Int, error: String?) {
                view?.showErrorView(error)
            }

            override fun onSuccess(data: String?) {
                try {
                    val decrypt = aesUtils.decrypt(data)
                    val airUpObject = JSONObject(decrypt).optJSONObject("airUp")
                    // When "airUp" is absent, no view callback runs, so only endRequest's hiding
                    // of the loading view happens.
                    if(airUpObject!=null){
                        val currentVersion = airUpObject.optString("currentVersion")
                        val nextVersion = airUpObject.optString("nextVersion")
                        // optInt yields 0 for a missing or non-numeric key, so a missing upFlag
                        // disables the update button.
                        val firmwareNumber = airUpObject.optInt("firmwareNumber")
                        val upFlag = airUpObject.optInt("upFlag")
                        view?.let {
                            it.getDeviceInfoSuccess(currentVersion,nextVersion,firmwareNumber,upFlag)
                            it.showContentView()
                        }
                    }
                } catch (e: JSONException) {
                    // A decrypted string that is not valid JSON ends up here and shows the error
                    // view.
                    e.printStackTrace()
                    view?.showErrorView(e.message)
                }
            }
        })
    }


    override fun pushWifiOta(familyId: Int, deviceId: String, electricType: String, firmwareNumber: Int) {
        electricModel.pushWifiOta(familyId,deviceId,electricType,firmwareNumber,object :BaseObserver<String>(){
            override fun startRequest(disposable: Disposable?) {
                disposable?.let { disposables.add(it) }
            }

            // Nothing to hide here, because the confirm dialog starts pushWifiOta without showing
            // a loading view.
            override fun endRequest() {

            }

            override fun onError(code: Int, error: String?) {
                // Failures only show a toast; the button stays enabled, so the user can confirm
                // again.
                view?.showToastShort(error)
            }

            override fun onFailed(code: Int, error: String?) {
                view?.showToastShort(error)
            }

            override fun onSuccess(data: String?) {
                // The response body is not read; success alone starts the activity's countdown.
                view?.pushWifiOtaSuccess()
            }
        })
    }


    override fun onDestroy(owner: LifecycleOwner?) {
        super.onDestroy(owner)
        // Clearing the disposables cancels pending requests, so no callback reaches a destroyed
        // view.
        disposables.clear()
    }
}
