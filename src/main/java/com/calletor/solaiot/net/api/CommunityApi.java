/*
 * Retrofit service interface for the com/ endpoints covering community and house data, bills,
 * payment, meter sync and sendTap. Each method POSTs a caller-built RequestBody and returns a cold
 * Observable, so each subscription issues one request; subscribing twice to pay posts twice.
 */
package com.calletor.solaiot.net.api;

import com.calletor.solaiot.net.base.BaseResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface CommunityApi {
    @POST("com/getCommunity")
    Observable<BaseResponse<String>> getCommunity(@Body RequestBody model);

    @POST("com/getHouseAttr")
    Observable<BaseResponse<String>> getHouseAttr(@Body RequestBody model);

    @POST("com/listOwnerHouse")
    Observable<BaseResponse<String>> listOwnerHouse(@Body RequestBody model);

    @POST("com/billRecord")
    Observable<BaseResponse<String>> billRecord(@Body RequestBody model);

    @POST("com/unpaidBill")
    Observable<BaseResponse<String>> unpaidBill(@Body RequestBody model);

    @POST("com/costDetail")
    Observable<BaseResponse<String>> costDetail(@Body RequestBody model);

    @POST("com/pay")
    Observable<BaseResponse<String>> pay(@Body RequestBody model);

    /**
     * syncMeter and sendTap share the com/ prefix that EntranceGuardApi's door calls also use.
     */
    @POST("com/syncMeter")
    Observable<BaseResponse<String>> syncMeter(@Body RequestBody model);

    @POST("com/sendTap")
    Observable<BaseResponse<String>> sendTap(@Body RequestBody model);


}
