/*
 * Retrofit service interface for the air/v2 endpoints and the air-related log/ routes: details,
 * listing, add, modify, delete, sub-device refresh, timers, commands, OTA and logs. Every method
 * is a POST whose RequestBody the caller builds. Each returns a cold Observable that sends the
 * request on each subscription. Through Retrofit's RxJava adapter, a non-2xx status arrives as an
 * error, not as an emitted item.
 */
package com.calletor.solaiot.net.api;

import com.calletor.solaiot.net.base.BaseResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AirApi {
    @POST("air/v2/info")
    Observable<BaseResponse<String>> airInfo(@Body RequestBody model);

    @POST("air/v2/listAir")
    Observable<BaseResponse<String>> listAirElectric(@Body RequestBody model);

    @POST("air/v2/singleShowAir")
    Observable<BaseResponse<String>> singleShowAirElectric(@Body RequestBody model);

    @POST("air/v2/addAirElectric")
    Observable<BaseResponse<String>> addAirElectric(@Body RequestBody model);

    @POST("air/v2/modify")
    Observable<BaseResponse<String>> modifyAirElectric(@Body RequestBody model);

    @POST("air/v2/delAir")
    Observable<BaseResponse<String>> deleteAirElectric(@Body RequestBody model);

    @POST("air/v2/subAirDetail")
    Observable<BaseResponse<String>> subAirDetail(@Body RequestBody model);

    @POST("air/v2/refreshSubAir")
    Observable<BaseResponse<String>> airRefreshSub(@Body RequestBody model);

    /**
     * Like every method here, the timer calls from listAirTimer to airTimerSwitch have no path or
     * query parameters, so any timer or device identifier has to travel inside the body.
     */
    @POST("air/v2/listAirTimer")
    Observable<BaseResponse<String>> listAirTimer(@Body RequestBody model);

    @POST("air/v2/addAirTimer")
    Observable<BaseResponse<String>> addAirTimer(@Body RequestBody model);

    @POST("air/v2/delAirTimer")
    Observable<BaseResponse<String>> delAirTimer(@Body RequestBody model);

    @POST("air/v2/updateAirTimer")
    Observable<BaseResponse<String>> updateAirTimer(@Body RequestBody model);

    @POST("air/v2/airTimerSwitch")
    Observable<BaseResponse<String>> airTimerSwitch(@Body RequestBody model);

    @POST("air/v2/airOta")
    Observable<BaseResponse<String>> airOta(@Body RequestBody model);

    /**
     * airLog uses the versioned log/v2/air path while singleAirLog uses unversioned log/singleAir,
     * so switching between them changes the route as well as the name.
     */
    @POST("log/v2/air")
    Observable<BaseResponse<String>> airLog(@Body RequestBody model);

    @POST("log/singleAir")
    Observable<BaseResponse<String>> singleAirLog(@Body RequestBody model);

    @POST("air/v2/airOptLog")
    Observable<BaseResponse<String>> airOptLog(@Body RequestBody model);

    @POST("air/v2/airSetCmd")
    Observable<BaseResponse<String>> airSetCmdElectric(@Body RequestBody model);

    @POST("log/v2/otaUpLog")
    Observable<BaseResponse<String>> addOtaUpLog(@Body RequestBody model);

    @POST("log/v2/getOtaUpLog")
    Observable<BaseResponse<String>> getOtaUpLog(@Body RequestBody model);
}
