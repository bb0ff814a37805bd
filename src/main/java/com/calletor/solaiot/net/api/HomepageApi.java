/*
 * Declares three Retrofit POST endpoints for the home screen: the family list, room appliance
 * lists and a push call. Each sends the caller's RequestBody as given and yields
 * BaseResponse<String> for the caller to parse.
 */
package com.calletor.solaiot.net.api;

import com.calletor.solaiot.net.base.BaseResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * getRoomListElectric posts to roomListElec, so search server logs by path rather than by method
 * name.
 */
public interface HomepageApi {
    // 家庭列表
    @POST("home/list")
    Observable<BaseResponse<String>> getHomeList(@Body RequestBody body);

    // 获取房间电器列表
    @POST("home/v2/roomListElec")
    Observable<BaseResponse<String>> getRoomListElectric(@Body RequestBody body);

    // 消息推送
    @POST("home/v2/aliPush")
    Observable<BaseResponse<String>> aliPush(@Body RequestBody body);
}
