/*
 * Forwards an SMSServiceInfo network result to an optional IResultCallback. onSuccess delivers the
 * info as received, even if it is null. onFailure delivers the response's error code and message,
 * and the extra string is ignored.
 */
package com.tuya.smart.scene.lib.service.action

import com.tuya.smart.android.network.Business
import com.tuya.smart.android.network.http.BusinessResponse
import com.tuya.smart.scene.api.IResultCallback
import com.tuya.smart.scene.model.action.SMSServiceInfo

class GetSMSInfoListener(callback: IResultCallback<SMSServiceInfo>?) : Business.ResultListener<SMSServiceInfo> {
    private val callback: IResultCallback<SMSServiceInfo>?
    override fun onFailure(response: BusinessResponse?, info: SMSServiceInfo?, extra: String?) {
        // A null response results in null code and message being reported.
        callback?.onError(response?.errorCode, response?.errorMsg)
    }

    override fun onSuccess(response: BusinessResponse?, info: SMSServiceInfo?, extra: String?) {
        callback?.onSuccess(info)
    }

    init {
        this.callback = callback
    }
}
