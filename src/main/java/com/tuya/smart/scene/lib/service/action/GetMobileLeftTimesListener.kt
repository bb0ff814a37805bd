/*
 * Relays a ServiceLeftTime result from a Business network listener to an optional IResultCallback.
 * onSuccess passes the value through unchanged, and onFailure reports only the response's error
 * code and message. Nothing happens when the callback is null.
 */
package com.tuya.smart.scene.lib.service.action

import com.tuya.smart.android.network.Business
import com.tuya.smart.android.network.http.BusinessResponse
import com.tuya.smart.scene.api.IResultCallback
import com.tuya.smart.scene.model.action.ServiceLeftTime

class GetMobileLeftTimesListener(callback: IResultCallback<ServiceLeftTime>?) : Business.ResultListener<ServiceLeftTime> {
    private val callback: IResultCallback<ServiceLeftTime>?
    override fun onFailure(response: BusinessResponse?, time: ServiceLeftTime?, extra: String?) {
        // The ServiceLeftTime argument on failure is discarded; only the error details go on.
        callback?.onError(response?.errorCode, response?.errorMsg)
    }

    override fun onSuccess(response: BusinessResponse?, time: ServiceLeftTime?, extra: String?) {
        callback?.onSuccess(time)
    }

    init {
        this.callback = callback
    }
}
