/*
 * Passes a ServiceLeftTime result from a Business listener through to an IResultCallback given at
 * construction. Success forwards the value unchanged, and failure forwards only the error code and
 * message. A null callback silently drops both outcomes.
 */
package com.tuya.smart.scene.lib.service.action

import com.tuya.smart.android.network.Business
import com.tuya.smart.android.network.http.BusinessResponse
import com.tuya.smart.scene.api.IResultCallback
import com.tuya.smart.scene.model.action.ServiceLeftTime

class GetSMSLeftTimesListener(callback: IResultCallback<ServiceLeftTime>?) : Business.ResultListener<ServiceLeftTime> {
    private val callback: IResultCallback<ServiceLeftTime>?
    override fun onFailure(response: BusinessResponse?, time: ServiceLeftTime?, extra: String?) {
        // Both error values become null when the response itself is null.
        callback?.onError(response?.errorCode, response?.errorMsg)
    }

    override fun onSuccess(response: BusinessResponse?, time: ServiceLeftTime?, extra: String?) {
        callback?.onSuccess(time)
    }

    init {
        this.callback = callback
    }
}
