/*
 * A singleton that adapts the callback-style requests of one shared SceneBusiness to the
 * IResultCallback interface for scene condition data and city lookups by id, coordinate or country
 * code. Each public method passes its arguments straight to the matching SceneBusiness request
 * along with an anonymous listener. That listener turns onFailure into onError with the response's
 * error code and message, and onSuccess into onSuccess with the parsed result. A null callback is
 * accepted, and the outcome is then dropped.
 */
package com.tuya.smart.scene.lib.service.condition

import android.annotation.SuppressLint
import com.tuya.smart.android.network.Business
import com.tuya.smart.android.network.http.BusinessResponse
import com.tuya.smart.scene.api.IResultCallback
import com.tuya.smart.scene.api.service.IConditionService
import com.tuya.smart.scene.lib.service.SceneBusiness
import com.tuya.smart.scene.model.condition.ConditionItemList
import com.tuya.smart.scene.model.condition.LocationCity

@SuppressLint("TuyaCheckDestroy")
object ConditionService : IConditionService {
    /**
     * Created once with the object and shared by every request, so calls from different callers
     * run on the same SceneBusiness instance.
     */
    private val conditionBusiness = SceneBusiness()
    override fun getConditionAll(id: Long, isDevice: Boolean, devId: String?, callback: IResultCallback<ConditionItemList>?) {
        conditionBusiness.getConditionAll(id, isDevice, devId, object : Business.ResultListener<ConditionItemList> {
            override fun onFailure(bizResponse: BusinessResponse?, result: ConditionItemList?, apiName: String?) {
                // With no callback the request still runs, but its outcome is ignored.
                callback ?: return
                // Both values are null-safe reads, so a failure without a response object reaches
                // onError as (null, null).
                callback.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
            }

            override fun onSuccess(bizResponse: BusinessResponse?, result: ConditionItemList?, apiName: String?) {
                callback ?: return
                // The result is passed on as delivered and may be null even on success.
                callback.onSuccess(result)
            }
        })
    }

    override fun getLocalByCityId(id: Long, callback: IResultCallback<LocationCity>?) {
        conditionBusiness.getLocalByCityId(id, object : Business.ResultListener<LocationCity> {
            override fun onFailure(bizResponse: BusinessResponse?, result: LocationCity?, apiName: String?) {
                callback ?: return
                callback.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
            }

            override fun onSuccess(bizResponse: BusinessResponse?, result: LocationCity?, apiName: String?) {
                callback ?: return
                callback.onSuccess(result)
            }
        })
    }

    override fun getLocalByCoordinate(lon: String, lat: String, callback: IResultCallback<LocationCity>?) {
        conditionBusiness.getLocalByCoordinate(lon, lat, object : Business.ResultListener<LocationCity> {
            override fun onFailure(bizResponse: BusinessResponse?, result: LocationCity?, apiName: String?) {
                callback ?: return
                callback.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
            }

            override fun onSuccess(bizResponse: BusinessResponse?, result: LocationCity?, apiName: String?) {
                callback ?: return
                callback.onSuccess(result)
            }
        })
    }

    override fun getLocalCityAll(countryCode: String, callback: IResultCallback<List<LocationCity>>?) {
        // The request yields an ArrayList, which is forwarded unchanged to a callback typed for
        // List.
        conditionBusiness.getLocalCityAll(countryCode, object : Business.ResultListener<ArrayList<LocationCity>> {
            override fun onFailure(bizResponse: BusinessResponse?, result: ArrayList<LocationCity>?, apiName: String?) {
                callback ?: return
                callback.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
            }

            override fun onSuccess(bizResponse: BusinessResponse?, result: ArrayList<LocationCity>?, apiName: String?) {
                callback ?: return
                callback.onSuccess(result)
            }
        })
    }

    /**
     * Holds no cleanup: pending requests are not cancelled, and their callbacks can still fire
     * afterwards.
     */
    override fun onDestroy() {
    }
}
