/*
 * Retrofit service interface for the doorLock/ endpoints: offline and temporary passwords, open
 * methods, device add, update, delete and info, issued commands, open logs and secrets. Each
 * method POSTs a caller-built RequestBody and returns a cold Observable that sends a fresh request
 * every time it is subscribed.
 */
package com.calletor.solaiot.net.api;

import com.calletor.solaiot.net.base.BaseResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface DoorLockApi {
    @POST("doorLock/offlinePwd")
    Observable<BaseResponse<String>> getDoorLockOfflinePwd(@Body RequestBody model);
    @POST("doorLock/getTempPwd")
    Observable<BaseResponse<String>> getDoorLockTempPwd(@Body RequestBody model);
    @POST("doorLock/getOpenWay")
    Observable<BaseResponse<String>> getDoorLockOpenWay(@Body RequestBody model);
    @POST("doorLock/updateDevice")
    Observable<BaseResponse<String>> updateDoorLock(@Body RequestBody model);
    @POST("doorLock/delDevice")
    Observable<BaseResponse<String>> deleteDoorLock(@Body RequestBody model);
    @POST("doorLock/getDeviceInfo")
    Observable<BaseResponse<String>> getDoorLockInfo(@Body RequestBody model);
    /**
     * Posts to doorLock/issuedCmd; despite the get prefix it is a POST like every method here.
     */
    @POST("doorLock/issuedCmd")
    Observable<BaseResponse<String>> getDoorLockIssuedCmd(@Body RequestBody model);
    @POST("doorLock/getOpenLockLog")
    Observable<BaseResponse<String>> getDoorLockOpenLockLog(@Body RequestBody model);
    @POST("doorLock/addDevice")
    Observable<BaseResponse<String>> addDoorLock(@Body RequestBody model);
    @POST("doorLock/addSecret")
    Observable<BaseResponse<String>> addDoorLockSecret(@Body RequestBody model);

}
