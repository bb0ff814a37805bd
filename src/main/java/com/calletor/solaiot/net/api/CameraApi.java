/*
 * Retrofit service interface for the camera endpoints: family camera lists, binding cameras to
 * devices, camera users, edits, deletion and logs, mixing v2 and unversioned paths. Every call
 * except getEyeUserInfo POSTs a caller-built RequestBody. Each returns a cold Observable that
 * issues its request on subscription.
 */
package com.calletor.solaiot.net.api;

import com.calletor.solaiot.net.base.BaseResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface CameraApi {
    @POST("camera/v2/familyEye")
    Observable<BaseResponse<String>> familyEyeList(@Body RequestBody model);

    @POST("camera/addEyeElectric")
    Observable<BaseResponse<String>> addEyeElectric(@Body RequestBody model);

    @POST("camera/v2/eyeBindElectric")
    Observable<BaseResponse<String>> eyeBindElectric(@Body RequestBody model);

    @POST("camera/v2/listEyeBindElectric")
    Observable<BaseResponse<String>> listEyeBindElectric(@Body RequestBody model);

    @POST("camera/v2/removeEyeBindElectric")
    Observable<BaseResponse<String>> removeEyeBindElectric(@Body RequestBody model);

    @POST("camera/v2/addEyeUser")
    Observable<BaseResponse<String>> addEyeUser(@Body RequestBody model);

    @POST("camera/v2/modify")
    Observable<BaseResponse<String>> modifyEye(@Body RequestBody model);

    @POST("camera/listEyeFamily")
    Observable<BaseResponse<String>> getListEyeFamily(@Body RequestBody model);

    @POST("camera/v2/delEye")
    Observable<BaseResponse<String>> deleteEye(@Body RequestBody model);

    /**
     * addLogEye posts to camera/addLog and logEye to log/v2/camera, two different routes.
     */
    @POST("camera/addLog")
    Observable<BaseResponse<String>> addLogEye(@Body RequestBody model);

    @POST("log/v2/camera")
    Observable<BaseResponse<String>> logEye(@Body RequestBody model);

    /**
     * The only GET in this file, and it takes no parameters, so the request has no body and
     * carries nothing the caller supplies.
     */
    @GET("camera/eyeUserInfo")
    Observable<BaseResponse<String>> getEyeUserInfo();
}
