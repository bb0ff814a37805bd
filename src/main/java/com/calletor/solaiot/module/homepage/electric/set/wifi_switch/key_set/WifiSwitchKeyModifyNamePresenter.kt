/*
 * Supports the key-rename screen with two requests through ElectricModel: fetching recommended
 * name templates and saving a key's new name. The template response is decrypted with the cloud
 * AES instance and flattened from menus with nested name lists into one list for the grid. Each
 * observer adds its Disposable to the shared set, and onDestroy clears that set.
 */
package com.calletor.solaiot.module.homepage.electric.set.wifi_switch.key_set

import androidx.lifecycle.LifecycleOwner

import com.calletor.solaiot.MyApplication
import com.calletor.solaiot.R
import com.calletor.solaiot.base.p.BasePresenter
import com.calletor.solaiot.bean.electric.ElectricRecommendMenuNameBean
import com.calletor.solaiot.bean.electric.ElectricRecommendNameBean
import com.calletor.solaiot.model.ElectricModel
import com.calletor.solaiot.net.base.BaseObserver
import com.calletor.solaiot.utils.AESUtils

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import org.json.JSONArray

class WifiSwitchKeyModifyNamePresenter : BasePresenter<WifiSwitchKeyModifyNameContract.View>(), WifiSwitchKeyModifyNameContract.Presenter {

    val electricModel = ElectricModel()
    val aesUtils = AESUtils.getInstance(AESUtils.CLOUD)
    val disposables = CompositeDisposable()

    /**
     * 电器名称模板
     */
    override fun electricNameTemplate(electricTypeId: Int) {
        electricModel.doElectricNameTemplate(electricTypeId, object : BaseObserver<String>() {
            override fun startRequest(disposable: Disposable?) {
                disposable?.let { disposables.add(it) }
            }

            override fun onSuccess(d: String?) {
                val decrypt = aesUtils.decrypt(d)
                val jsonArray = JSONArray(decrypt)
                // Flattening example:
                // [{menuName:"A",listData:[{switchName:"x"},{switchName:"y"}]}] becomes the rows
                // header A, item x, item y.
                val sections = arrayListOf<ElectricRecommendMenuNameBean>()

                for (i in 0 until jsonArray.length()) {
                    val jsonObject = jsonArray.optJSONObject(i)
                    sections.add(ElectricRecommendMenuNameBean(true, jsonObject.optString("menuName")))
                    val listData = jsonObject.optJSONArray("listData")
                    // A menu with no listData still adds its header row, but no name rows.
                    val listDataLength = listData?.length() ?: 0
                    for (j in 0 until listDataLength) {
                        val listDataJsonObject = listData?.optJSONObject(j)
                        // If an element is missing, the safe-call chain gives a null name, and the
                        // row is still added.
                        val switchName = listDataJsonObject?.optString("switchName")
                        sections.add(ElectricRecommendMenuNameBean(false, ElectricRecommendNameBean(switchName)))
                    }
                }
                view?.electricNameTemplateSuccess(sections)
            }

            // Failures and errors are ignored here, so the grid stays empty and no message is
            // shown.
            override fun onFailed(errorCode: Int, msg: String?) {
            }

            override fun onError(errorCode: Int, msg: String?) {
            }

            override fun endRequest() {

            }
        })
    }

    /**
     * wifi设备-修改开关状态
     */
    override fun wifiSingleModifyStatus(appFamilyId: Int, appElectricId: Int, electricIcon: String, appElectricStatusId: Int,
                                        statusIndex: Int, subElectricName: String) {
        electricModel.wifiSingleModifyStatus(appFamilyId, appElectricId,
            electricIcon, appElectricStatusId, statusIndex, subElectricName,
            object : BaseObserver<String>() {
                override fun startRequest(disposable: Disposable?) {
                    disposable?.let { disposables.add(it) }
                    // The loading dialog opened here is closed in endRequest.
                    view?.showLoading(MyApplication.getInstance().getString(R.string.modify_ing))
                }

                override fun onSuccess(d: String?) {
                    // The view receives the id and name that were sent, not values from the
                    // response body, which is not read.
                    view?.wifiSingleModifyStatusSuccess(appElectricStatusId, subElectricName)
                    view?.showSuccessToast(MyApplication.getInstance().getString(R.string.modify_success))
                }

                override fun onFailed(errorCode: Int, msg: String?) {
                    view?.showFailedToast(msg)
                }

                override fun onError(errorCode: Int, msg: String?) {
                    view?.showFailedToast(msg)
                }

                override fun endRequest() {
                    view?.hideLoading()
                }
            })
    }

    override fun onDestroy(owner: LifecycleOwner?) {
        super.onDestroy(owner)
        // clear disposes the pending requests so their callbacks no longer reach the view.
        disposables.clear()
    }
}
