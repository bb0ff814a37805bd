/*
 * Sends scene control, list, pin-to-top and delete requests through IntellectModel and turns each
 * outcome into calls on the view. Each request passes an anonymous BaseObserver whose startRequest
 * adds the request's Disposable to one shared CompositeDisposable. onDestroy clears that
 * container, disposing any pending requests when the lifecycle owner is destroyed. getList
 * decrypts the response with the cloud AESUtils instance and parses it into SceneBean objects
 * before handing them to the view. Pin-to-top and delete show a loading message in startRequest
 * and hide it in endRequest.
 */
package com.calletor.solaiot.module.intellect.my_intellect

import androidx.lifecycle.LifecycleOwner
import com.calletor.solaiot.MyApplication
import com.calletor.solaiot.R
import com.calletor.solaiot.base.p.BasePresenter
import com.calletor.solaiot.bean.scene.SceneBean
import com.calletor.solaiot.bean.scene.SceneConditionsBean
import com.calletor.solaiot.model.IntellectModel
import com.calletor.solaiot.net.base.BaseObserver
import com.calletor.solaiot.utils.AESUtils
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.ArrayList
import org.json.JSONArray
import org.json.JSONObject

class MyIntellectPresenter : BasePresenter<MyIntellectContract.View>(), MyIntellectContract.Presenter {

    val intellectModel = IntellectModel()
    val aesUtils: AESUtils = AESUtils.getInstance(AESUtils.CLOUD)
    /**
     * Shared by every request this presenter starts. clear() disposes the current entries but
     * keeps the container usable for later adds.
     */
    val disposables = CompositeDisposable()


    /**
     * Only reports the outcome as a short toast. It shows no loading state, and its endRequest
     * does nothing.
     */
    override fun sceneCmd(familyId: Int, sceneId: Int) {
        intellectModel.sceneCmd(familyId, sceneId, object : BaseObserver<String>() {
            override fun startRequest(disposable: Disposable?) {
                disposable?.let { disposables.add(it) }
            }

            override fun onSuccess(msg: String?) {
                view.showToastShort(MyApplication.getInstance().getString(R.string.control_successful))
            }

            override fun onError(code: Int, msg: String?) {
                view.showToastShort(msg)
            }

            override fun onFailed(code: Int, msg: String?) {
                view.showToastShort(msg)
            }

            override fun endRequest() {

            }

        })
    }

    /**
     * isScrollToPosition is not used here. It is passed unchanged to getListSuccess so the view
     * can decide whether to scroll.
     */
    override fun getList(familyId: Int, isScrollToPosition: Boolean) {
        intellectModel.list(familyId, object : BaseObserver<String>() {
            override fun startRequest(disposable: Disposable?) {
                disposable?.let { disposables.add(it) }
            }

            override fun onSuccess(data: String) {
                // The response body is ciphertext. Only the decrypted text is parsed, and it must
                // be a JSON array of scene objects.
                val jsonArray = JSONArray(aesUtils.decrypt(data))
                val mList = ArrayList<SceneBean>()
                for (index in 0 until jsonArray.length()) {
                    val jsonObject: JSONObject = jsonArray.optJSONObject(index);
                    run {
                        val powerConsumptionTopListBean =
                            SceneBean()
                        powerConsumptionTopListBean.appFamilyId = jsonObject.optInt("appFamilyId")
                        // The server keys "sceneId" and "sceneName" are stored in the bean's
                        // sightId and sightName fields. Missing keys give opt defaults instead of
                        // throwing.
                        powerConsumptionTopListBean.sightId = jsonObject.optInt("sceneId")
                        powerConsumptionTopListBean.sightName = jsonObject.optString("sceneName")
                        powerConsumptionTopListBean.switchStatus =
                            jsonObject.optInt("switchStatus")

                        // Conditions are optional. If the key is absent or not an object,
                        // sceneConditionsBean is left as SceneBean sets it.
                        jsonObject.optJSONObject("conditions")?.let { conditionsJsonObject ->
                            val conditionsBean = SceneConditionsBean()
                            conditionsBean.conditionMenu = conditionsJsonObject.optInt("conditionMenu")
                            conditionsBean.intervalTime = conditionsJsonObject.optString("intervalTime")
                            conditionsBean.defineTime = conditionsJsonObject.optString("defineTime")
                            conditionsBean.executionType = conditionsJsonObject.optInt("executionType")
                            conditionsBean.weekName = conditionsJsonObject.optString("weekName")
                            powerConsumptionTopListBean.sceneConditionsBean = conditionsBean
                        }

                        // Scenes are added in the same order as the decrypted array.
                        mList.add(powerConsumptionTopListBean)
                    }
                }
                // An empty array still arrives here as an empty list. getListEmpty is called only
                // from onFailed.
                view?.getListSuccess(mList, isScrollToPosition)
            }

            override fun onError(code: Int, msg: String?) {
                // A null message is turned into an empty string because getListError takes a
                // non-null value.
                view?.getListError(msg ?: "")
            }

            override fun endRequest() {
                view?.showContentView()
                view?.getListFinish()
            }

            override fun onFailed(code: Int, msg: String?) {
                // Failure code 2 is treated as "no scenes", so the view calls getListEmpty. For
                // example, code 3 goes to getListError with the server message.
                if (code == 2) {
                    view?.getListEmpty()
                } else {
                    view?.getListError(msg ?: "")
                }
            }

        }
        )
    }

    override fun topScene(familyId: Int, sceneId: Int) {
        intellectModel.topScene(familyId, sceneId, object : BaseObserver<String>() {
            override fun startRequest(disposable: Disposable?) {
                disposable?.let { disposables.add(it) }
                // The loading message shown here is hidden in endRequest.
                view?.showLoading(MyApplication.getInstance().getString(R.string.placed_at_the_top))
            }

            override fun onSuccess(msg: String?) {
                view?.showSuccessToast(MyApplication.getInstance().getString(R.string.top_successfully_placed))
                // The view is told only that pinning succeeded; no scene id is passed, unlike
                // deleteSceneSuccess.
                view?.topSceneSuccess()
            }

            override fun onError(code: Int, msg: String?) {
                view?.showFailedToast(msg)
            }

            override fun endRequest() {
                view?.hideLoading()
            }

            override fun onFailed(code: Int, msg: String?) {
                view?.showFailedToast(msg)
            }

        })
    }

    override fun deleteScene(familyId: Int, sceneId: Int) {
        intellectModel.deleteScene(familyId, sceneId, object : BaseObserver<String>() {
            override fun startRequest(disposable: Disposable?) {
                disposable?.let { disposables.add(it) }
                view?.showLoading(MyApplication.getInstance().getString(R.string.deleting_in_progress))
            }

            override fun onSuccess(msg: String?) {
                view?.showSuccessToast(MyApplication.getInstance().getString(R.string.delete_successfully))
                // The sceneId of the enclosing call is captured so the view knows which scene was
                // removed.
                view?.deleteSceneSuccess(sceneId)
            }

            override fun onError(code: Int, msg: String?) {
                view?.showFailedToast(msg)
            }

            override fun endRequest() {
                view?.hideLoading()
            }

            override fun onFailed(code: Int, msg: String?) {
                view?.showFailedToast(msg)
            }

        })
    }

    /**
     * The base presenter's teardown runs first, and then every request still tracked in
     * disposables is disposed.
     */
    override fun onDestroy(owner: LifecycleOwner?) {
        super.onDestroy(owner)
        disposables.clear()
    }


}
