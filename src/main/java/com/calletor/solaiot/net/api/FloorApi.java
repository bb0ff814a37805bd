/*
 * Retrofit service interface for floors: a floor template fetch plus v2 list, add and delete, each
 * a POST returning a cold Observable.
 */
package com.calletor.solaiot.net.api;

import com.calletor.solaiot.net.base.BaseResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface FloorApi {
    /**
     * Takes no parameter, so it is sent as a POST with an empty body.
     */
    @POST("template/floor")
    Observable<BaseResponse<String>> floorTemplate();
    @POST("floor/v2/list")
    Observable<BaseResponse<String>> getFloorList(@Body RequestBody model);
    @POST("floor/v2/add")
    Observable<BaseResponse<String>> addFloor(@Body RequestBody model);
    @POST("floor/v2/del")
    Observable<BaseResponse<String>> deleteFloor(@Body RequestBody model);

}
