/*
 * Forwards a scene sort request to IntellectModel and turns the request's lifecycle into view
 * calls. The anonymous BaseObserver registers each request's Disposable, shows loading when the
 * request starts and hides it when it ends. It reports success or failure through the view. Every
 * view call goes through getView()?, so nothing is shown once the view is gone.
 */
package com.calletor.solaiot.module.intellect.my_intellect.sort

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

/**
 * 智能管理，排序界面
 */
class IntellectSortPresenter : BasePresenter<IntellectSortContract.View>(),
    IntellectSortContract.Presenter {

    private val intellectModel: IntellectModel
    private val aesUtils: AESUtils
    /**
     * Holds the subscription of every sort request. onDestroy clears it.
     */
    private val disposables = CompositeDisposable()

    init {
        intellectModel = IntellectModel()
        aesUtils = AESUtils.getInstance(AESUtils.CLOUD)
    }

    override fun onDestroy(owner: LifecycleOwner?) {
        super.onDestroy(owner)
        // clear() disposes every added subscription, so a request still running stops delivering
        // callbacks after the lifecycle owner is destroyed.
        disposables.clear()
    }

    /**
     * 修改场景排序
     * @param familyId Int
     * @param sceneList JSONArray
     */
    override fun sortScene(familyId: Int, sceneList: JSONArray) {
        intellectModel.sortScene(familyId, sceneList, object : BaseObserver<String?>() {

            override fun startRequest(d: Disposable?) {
                d?.let {
                    // A null Disposable is skipped rather than added.
                    disposables.add(it)
                }
                getView()?.showLoading(MyApplication.getInstance()
                    .getString(R.string.sorting_in_progress))
            }

            override fun endRequest() {
                getView()?.hideLoading()
            }

            override fun onSuccess(s: String?) {
                getView()?.showSuccessToast(
                    MyApplication.getInstance().getString(R.string.sorting_successful)
                )
                // The toast is shown first because sortSceneSuccess finishes the activity.
                getView()?.sortSceneSuccess()
            }

            override fun onFailed(code: Int, msg: String?) {
                // Failure and error are handled the same way. msg may be null.
                getView()?.showFailedToast(msg)
            }

            override fun onError(code: Int, msg: String?) {
                getView()?.showFailedToast(msg)
            }
        })
    }
}
