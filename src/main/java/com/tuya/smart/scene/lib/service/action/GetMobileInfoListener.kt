/*
 * Bridges a Business result listener carrying a VoiceServiceInfo to an IResultCallback. Success
 * hands over the info object, which may be null, and failure hands over the error code and
 * message. The extra string is not used.
 */
package com.tuya.smart.scene.lib.service.action

import com.tuya.smart.android.network.Business
import com.tuya.smart.android.network.http.BusinessResponse
import com.tuya.smart.scene.api.IResultCallback
import com.tuya.smart.scene.model.action.VoiceServiceInfo

class GetMobileInfoListener(callback: IResultCallback<VoiceServiceInfo>?) : Business.ResultListener<VoiceServiceInfo> {
    private val callback: IResultCallback<VoiceServiceInfo>?
    override fun onFailure(response: BusinessResponse?, info: VoiceServiceInfo?, extra: String?) {
        // Safe calls mean a null response yields null code and message rather than an exception.
        callback?.onError(response?.errorCode, response?.errorMsg)
    }

    override fun onSuccess(response: BusinessResponse?, info: VoiceServiceInfo?, extra: String?) {
        callback?.onSuccess(info)
    }

    init {
        this.callback = callback
    }
}
