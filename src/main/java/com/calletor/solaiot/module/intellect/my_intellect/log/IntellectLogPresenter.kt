/*
 * Requests one page of scene logs through the model, decrypts the response and flattens it into
 * one list for the view. Every entry of each item's listDate array becomes one SceneLogBean, and
 * the list is sent together with the isNext flag. Failure codes choose between the empty, error
 * and no-network views. Subscriptions are collected so that onDestroy can clear them.
 */
package com.calletor.solaiot.module.intellect.my_intellect.log

import androidx.lifecycle.LifecycleOwner
import com.calletor.solaiot.base.p.BasePresenter
import com.calletor.solaiot.bean.scene.SceneLogBean
import com.calletor.solaiot.model.IntellectModel
import com.calletor.solaiot.net.base.BaseObserver
import com.calletor.solaiot.utils.AESUtils
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import org.json.JSONObject

class IntellectLogPresenter : BasePresenter<IntellectLogContract.View>(), IntellectLogContract.Presenter {
    private val model = IntellectModel()
    private val aesUtils: AESUtils = AESUtils.getInstance(AESUtils.CLOUD)
    private val disposables = CompositeDisposable()

    override fun log(familyId: Int, pageNum: Int, startTime: String, endTime: String) {
        model.log(familyId, pageNum, startTime, endTime, object : BaseObserver<String>() {
            override fun onSuccess(t: String?) {
                // Response body is AES-encrypted JSON
                val jsonObject = JSONObject(aesUtils.decrypt(t))
                // isNext is read from the search object, but itemList is read from the top level.
                // If either is missing, no result or status view is sent.
                val jsonObject1 = jsonObject.optJSONObject("search")
                if (jsonObject1 != null){
                    val hasMore = jsonObject1.optBoolean("isNext")
                    val jsonArray = jsonObject.optJSONArray("itemList")
                    if (jsonArray != null){
                        val sceneLogBeanList = mutableListOf<SceneLogBean>()
                        // Example: two items whose listDate arrays hold 3 and 2 entries give 5
                        // beans, in that order.
                        for (i in 0 until  jsonArray.length()){
                            val jsonObject2 = jsonArray.optJSONObject(i)
                            // An entry without listDate is skipped; the other groups are still
                            // delivered.
                            val jsonArray1 = jsonObject2.optJSONArray("listDate")?:continue
                            for (j in 0 until  jsonArray1.length()){
                                val jsonObject3 = jsonArray1.optJSONObject(j)
                                val sceneLogBean = SceneLogBean().apply {
                                    content = jsonObject3.optString("result")
                                    date = jsonObject3.optString("itemDate")
                                    time = jsonObject3.optString("itemTime")
                                }
                                sceneLogBeanList.add(sceneLogBean)
                            }
                        }
                        // The content view is shown before the data is delivered, even when the
                        // flattened list is empty.
                        view?.showContentView()
                        view?.getLogResult(hasMore, sceneLogBeanList)
                    }
                }
            }

            override fun onFailed(code: Int, msg: String?) {
                // Code 2 is treated as an empty result rather than as an error.
                if (code == 2)  {
                    view?.showContentView()
                    view?.getLogEmpty()
                }else  {
                    view?.showErrorView(msg)
                }
            }

            override fun onError(code: Int, msg: String?) {
                view?.showNoNetworkView(msg)
            }

            override fun startRequest(disposable: Disposable?) {
                if (disposable != null) {
                    // Collected so that a request still running when the presenter is destroyed
                    // can be disposed.
                    disposables.add(disposable)
                }
            }

            override fun endRequest() {
                // Stops the view's refresh and load-more indicators.
                view?.getLogFinish()
            }
        })
    }

    override fun onDestroy(owner: LifecycleOwner?) {
        super.onDestroy(owner)
        // clear disposes every collected subscription, so pending requests stop delivering
        // callbacks.
        disposables.clear()
    }
}
