/*
 * Loads and deletes the dual-control links of a Wi-Fi switch for the dual-control settings screen,
 * and passes each outcome to the attached view. Each request goes through ElectricModel with its
 * own BaseObserver. startRequest adds the request's Disposable to the shared disposables set, and
 * onDestroy clears that set. The detail response is an encrypted string that is decrypted with the
 * cloud AES instance and parsed as a JSON array into WifiDualControlBean items.
 */
package com.calletor.solaiot.module.homepage.electric.set.wifi_switch.dual_control

import androidx.lifecycle.LifecycleOwner

import com.calletor.solaiot.MyApplication
import com.calletor.solaiot.R
import com.calletor.solaiot.base.p.BasePresenter
import com.calletor.solaiot.bean.wifi_product.WifiDualControlBean
import com.calletor.solaiot.model.ElectricModel
import com.calletor.solaiot.net.base.BaseObserver
import com.calletor.solaiot.utils.AESUtils

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import org.json.JSONArray

class DualControlSetPresenter : BasePresenter<DualControlSetContract.View>(), DualControlSetContract.Presenter {
    val electricModel = ElectricModel()
    val aesUtils = AESUtils.getInstance(AESUtils.CLOUD)
    /**
     * Holds the Disposable of every request started by this presenter so that onDestroy can cancel
     * them together.
     */
    val disposables = CompositeDisposable()

    /**
     * 双控列表详情
     */
    override fun wifiDualDetail(appFamilyId: Int, wifiElectricId: Int) {
        electricModel.wifiDualDetail(appFamilyId, wifiElectricId, object : BaseObserver<String>() {
            override fun startRequest(disposable: Disposable?) {
                disposable?.let { disposables.add(it) }
            }

            override fun onSuccess(d: String?) {
                val decrypt = aesUtils.decrypt(d)
                // The decrypted text must be a JSON array; each element becomes one bean, in array
                // order.
                val jsonArray = JSONArray(decrypt)
                val resultList = arrayListOf<WifiDualControlBean>()

                for (i in 0 until jsonArray.length()) {
                    val jsonObject = jsonArray.optJSONObject(i)
                    // The opt* getters return defaults for absent keys, so a missing field still
                    // produces a bean instead of stopping the loop.
                    val passiveAppElectricId = jsonObject.optInt("passiveAppElectricId")
                    val passiveElectricName = jsonObject.optString("passiveElectricName")
                    val passiveSubElectricName = jsonObject.optString("passiveSubElectricName")
                    val passiveZigBeePort = jsonObject.optInt("passiveZigBeePort")
                    val tag = jsonObject.optInt("tag")
                    val wifiDualCtlId = jsonObject.optInt("wifiDualCtlId")
                    val zigBeePort = jsonObject.optInt("zigBeePort")
                    // The constructor takes tag, wifiDualCtlId and zigBeePort first and then the
                    // passive fields, which is not the order they are read in.
                    resultList.add(WifiDualControlBean(tag, wifiDualCtlId, zigBeePort, passiveAppElectricId,
                        passiveElectricName, passiveSubElectricName, passiveZigBeePort))
                }
                view?.wifiDualDetailSuccess(resultList)
                view?.showContentView()
            }

            override fun onFailed(errorCode: Int, msg: String?) {
                when (errorCode) {
                    // Error code 2 is handled as a result with no list: the view receives null and
                    // still shows its content instead of the error page.
                    2 -> {
                        view?.wifiDualDetailSuccess(null)
                        view?.showContentView()
                    }
                    else -> view?.showErrorView(msg)
                }
            }

            // Transport errors show the no-network page, while other server failures show the
            // error page with the server message.
            override fun onError(errorCode: Int, msg: String?) {
                view?.showNoNetworkView(msg)
            }

            override fun endRequest() {

            }
        })
    }

    /**
     * 删除双控
     */
    override fun delWifiDual(appFamilyId: Int, wifiDualCtlId: Int) {
        electricModel.delWifiDual(appFamilyId, wifiDualCtlId, object : BaseObserver<String>() {
            override fun startRequest(disposable: Disposable?) {
                disposable?.let { disposables.add(it) }
                // The loading dialog opened here is closed in endRequest.
                view?.showLoading(MyApplication.getInstance().getString(R.string.deleting_in_progress))
            }

            override fun onSuccess(d: String?) {
                view?.showToastShort(MyApplication.getInstance().getString(R.string.delete_successfully))
                // Returns the deleted id so the view can remove that entry without reloading the
                // list.
                view?.delWifiDualSuccess(wifiDualCtlId)
            }

            override fun onFailed(errorCode: Int, msg: String?) {
                view?.showToastShort(msg)
            }

            override fun onError(errorCode: Int, msg: String?) {
                view?.showToastShort(msg)
            }

            override fun endRequest() {
                view?.hideLoading()
            }
        })
    }

    override fun onDestroy(owner: LifecycleOwner?) {
        super.onDestroy(owner)
        // clear disposes the pending requests but leaves the set usable.
        disposables.clear()
    }
}
