/*
 * A singleton implementation of ILogService that runs three execution-log queries through one
 * shared SceneBusiness instance. Each method forwards its query arguments unchanged and passes in
 * an anonymous Business.ResultListener. That listener turns the network result into the caller's
 * IResultCallback: on failure, the error code and message come from the BusinessResponse; on
 * success, the result object is passed on directly. No state is kept between calls.
 */
package com.tuya.smart.scene.lib.service.log

import android.annotation.SuppressLint
import com.tuya.smart.android.network.Business
import com.tuya.smart.android.network.http.BusinessResponse
import com.tuya.smart.scene.api.IResultCallback
import com.tuya.smart.scene.api.service.ILogService
import com.tuya.smart.scene.lib.service.SceneBusiness
import com.tuya.smart.scene.model.log.ExecuteLogDetail
import com.tuya.smart.scene.model.log.ExecuteLogList

@SuppressLint("TuyaCheckDestroy")
object LogService: ILogService {
    /**
     * Built lazily with the object and reused by all three query methods.
     */
    private val logBusiness = SceneBusiness()

    /**
     * Every argument, including a null startRowKey or logVersion, is passed to SceneBusiness
     * untouched; no values are checked or defaulted here.
     */
    override fun getDeviceLogAll(
        spaceId: Long,
        deviceId: String,
        startTime: Long,
        endTime: Long,
        limit: Int,
        startRowKey: String?,
        logVersion: Long?,
        callback: IResultCallback<ExecuteLogList>?,
    ) {
        logBusiness.getDeviceLogAll(spaceId, deviceId, startTime, endTime, limit, startRowKey, logVersion, object : Business.ResultListener<ExecuteLogList> {
            override fun onFailure(
                bizCode: BusinessResponse?,
                result: ExecuteLogList?,
                errorMsg: String?,
            ) {
                // The errorMsg parameter is ignored in favour of bizCode's fields, and both become
                // null when bizCode is null.
                callback?.onError(bizCode?.errorCode, bizCode?.errorMsg)
            }

            override fun onSuccess(
                bizCode: BusinessResponse?,
                result: ExecuteLogList?,
                errorMsg: String?,
            ) {
                // The result may be null and is forwarded without checking; with a null callback
                // the response is discarded.
                callback?.onSuccess(result)
            }
        })
    }

    /**
     * This is the same as getDeviceLogAll without the deviceId argument, with the same mapping of
     * results.
     */
    override fun getExecuteLogAll(
        spaceId: Long,
        startTime: Long,
        endTime: Long,
        limit: Int,
        startRowKey: String?,
        logVersion: Long?,
        callback: IResultCallback<ExecuteLogList>?,
    ) {
        logBusiness.getExecuteLogAll(spaceId, startTime, endTime, limit, startRowKey, logVersion, object : Business.ResultListener<ExecuteLogList> {
            override fun onFailure(
                bizCode: BusinessResponse?,
                result: ExecuteLogList?,
                errorMsg: String?,
            ) {
                callback?.onError(bizCode?.errorCode, bizCode?.errorMsg)
            }

            override fun onSuccess(
                bizCode: BusinessResponse?,
                result: ExecuteLogList?,
                errorMsg: String?,
            ) {
                callback?.onSuccess(result)
            }
        })
    }

    /**
     * Unlike the list queries, logVersion here is a non-null Long, and engineScene may be null.
     */
    override fun getExecuteLogDetail(
        spaceId: Long,
        engineScene: String?,
        startTime: Long,
        endTime: Long,
        logVersion: Long,
        callback: IResultCallback<List<ExecuteLogDetail>>?,
    ) {
        // The listener is typed to ArrayList as the business call requires; since ArrayList is a
        // List, the result can be passed straight to the List-typed callback.
        logBusiness.getExecuteLogDetail(spaceId, engineScene, startTime, endTime, logVersion, object : Business.ResultListener<ArrayList<ExecuteLogDetail>> {
            override fun onFailure(
                bizCode: BusinessResponse?,
                result: ArrayList<ExecuteLogDetail>?,
                errorMsg: String?,
            ) {
                callback?.onError(bizCode?.errorCode, bizCode?.errorMsg)
            }

            override fun onSuccess(
                bizCode: BusinessResponse?,
                result: ArrayList<ExecuteLogDetail>?,
                errorMsg: String?,
            ) {
                // A null ArrayList on success reaches the caller as a null List.
                callback?.onSuccess(result)
            }
        })
    }

    override fun onDestroy() {
    }
}
