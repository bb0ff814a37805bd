/*
 * Retrofit service interface for two com/ door calls, detail and remote open; each POSTs a
 * caller-built body and sends anew on every subscription.
 */
package com.calletor.solaiot.net.api;

import com.calletor.solaiot.net.base.BaseResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface EntranceGuardApi {
    @POST("com/getDoorDetail")
    Observable<BaseResponse<String>> getDoorDetail(@Body RequestBody model);

    @POST("com/remoteOpenDoor")
    Observable<BaseResponse<String>> remoteOpenDoor(@Body RequestBody model);
}
