/*
 * Adapts a network Business result listener to an IResultCallback. Failures forward the response's
 * error code and message, and successes pass the ArrayList on as a List. The extra string is
 * ignored, and a null callback turns both outcomes into no-ops.
 */
package com.tuya.smart.scene.lib.service.action

import com.tuya.smart.android.network.Business
import com.tuya.smart.android.network.http.BusinessResponse
import com.tuya.smart.scene.api.IResultCallback
import com.tuya.smart.scene.model.action.ServiceInfo

class GetAddServiceAllListener(callback: IResultCallback<List<ServiceInfo>>?) : Business.ResultListener<ArrayList<ServiceInfo>> {
    private val callback: IResultCallback<List<ServiceInfo>>?
    override fun onFailure(response: BusinessResponse?, list: ArrayList<ServiceInfo>?, extra: String?) {
        // With a null response, both the code and the message reach onError as null.
        callback?.onError(response?.errorCode, response?.errorMsg)
    }

    override fun onSuccess(response: BusinessResponse?, list: ArrayList<ServiceInfo>?, extra: String?) {
        callback?.onSuccess(list)
    }

    init {
        this.callback = callback
    }
}
