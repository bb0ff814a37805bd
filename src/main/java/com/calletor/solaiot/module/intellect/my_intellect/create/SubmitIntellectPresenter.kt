/*
 * Sends a new automation through IntellectModel and turns the observer callbacks into view
 * actions. It shows a loading message while the request runs, hides it at the end, and on success
 * calls addSceneSuccess on the view followed by a toast. Failures and errors both show the
 * returned message. Each request's disposable is collected and cleared when the lifecycle owner is
 * destroyed.
 */
package com.calletor.solaiot.module.intellect.my_intellect.create

import androidx.lifecycle.LifecycleOwner
import com.calletor.solaiot.MyApplication
import com.calletor.solaiot.R
import com.calletor.solaiot.base.p.BasePresenter
import com.calletor.solaiot.model.IntellectModel
import com.calletor.solaiot.net.base.BaseObserver
import com.calletor.solaiot.utils.AESUtils
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import org.json.JSONArray
import org.json.JSONObject

class SubmitIntellectPresenter : BasePresenter<SubmitIntellectContract.View>(), SubmitIntellectContract.Presenter {

    val intellectModel: IntellectModel = IntellectModel()
    val aesUtils: AESUtils = AESUtils.getInstance(AESUtils.CLOUD)
    /**
     * Gathers the disposable handed to startRequest for each request, so onDestroy can cancel any
     * that are still pending.
     */
    val disposables = CompositeDisposable()

    override fun addScene(
        appFamilyId: Int,
        sceneName: String,
        conditions: JSONObject,
        actions: JSONArray
    ) {
        intellectModel.addScene(appFamilyId, sceneName, conditions, actions, object : BaseObserver<String>() {
            override fun endRequest() {
                // getView may return null once the view is detached, so the null-safe calls skip
                // the UI update rather than crash.
                val view = getView()
                view?.hideLoading()
            }

            override fun startRequest(d: Disposable?) {
                d?.let {
                    disposables.add(it)
                }
                // The loading text is taken from the application context, so it does not depend on
                // the activity still being attached.
                getView()?.showLoading(MyApplication.getInstance().getString(R.string.adding_in))
            }

            override fun onSuccess(data: String?) {
                getView()?.addSceneSuccess()
                getView()?.showToastShort(MyApplication.getInstance().getString(R.string.add_success))
            }

            // onFailed and onError are handled the same way: the message, possibly null, is passed
            // as is to the toast.
            override fun onFailed(errorCode: Int, errorMsg: String?) {
                getView()?.showToastShort(errorMsg)
            }

            override fun onError(errorCode: Int, errorMsg: String?) {
                getView()?.showToastShort(errorMsg)
            }
        })
    }

    override fun onDestroy(owner: LifecycleOwner?) {
        super.onDestroy(owner)
        // clear disposes every collected request and leaves the container usable; it runs after
        // the base class's own onDestroy handling.
        disposables.clear()
    }
}
