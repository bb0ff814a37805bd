/*
 * Retrofit service interface for air operations under the mini/ prefix instead of air/v2: info,
 * list, add, modify, delete, sub-device detail and refresh, timers, commands and OTA, with no log
 * endpoints. Each method POSTs a caller-built RequestBody and returns a cold Observable that sends
 * one request per subscription.
 */
package com.calletor.solaiot.net.api;

import com.calletor.solaiot.net.base.BaseResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AirMiniApi {

    @POST("mini/info")
    Observable<BaseResponse<String>> infoAir(@Body RequestBody model);

    @POST("mini/listAir")
    Observable<BaseResponse<String>> listAir(@Body RequestBody model);

    @POST("mini/singleShowAir")
    Observable<BaseResponse<String>> singleShowAir(@Body RequestBody model);

    /**
     * Has the same Java name as the AirApi method but posts to mini/addAirElectric, so the
     * interface instance called decides the route.
     */
    @POST("mini/addAirElectric")
    Observable<BaseResponse<String>> addAirElectric(@Body RequestBody model);

    @POST("mini/modify")
    Observable<BaseResponse<String>> modifyAir(@Body RequestBody model);

    @POST("mini/delAir")
    Observable<BaseResponse<String>> deleteAir(@Body RequestBody model);

    @POST("mini/subAirDetail")
    Observable<BaseResponse<String>> subAirDetail(@Body RequestBody model);

    @POST("mini/refreshSubAir")
    Observable<BaseResponse<String>> refreshSubAir(@Body RequestBody model);

    @POST("mini/listAirTimer")
    Observable<BaseResponse<String>> listAirTimer(@Body RequestBody model);

    @POST("mini/addAirTimer")
    Observable<BaseResponse<String>> addAirTimer(@Body RequestBody model);

    @POST("mini/delAirTimer")
    Observable<BaseResponse<String>> deleteAirTimer(@Body RequestBody model);

    /**
     * Posts to mini/updateAirTimer even though the method is named updateAirTime.
     */
    @POST("mini/updateAirTimer")
    Observable<BaseResponse<String>> updateAirTime(@Body RequestBody model);

    @POST("mini/airTimerSwitch")
    Observable<BaseResponse<String>> airTimerSwitch(@Body RequestBody model);

    @POST("mini/airSetCmd")
    Observable<BaseResponse<String>> airSetCmd(@Body RequestBody model);

    @POST("mini/airOta")
    Observable<BaseResponse<String>> airOta(@Body RequestBody model);
}
