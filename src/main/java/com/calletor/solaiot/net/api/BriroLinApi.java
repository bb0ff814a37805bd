package com.calletor.solaiot.net.api;

import com.calletor.solaiot.net.base.BaseResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * All paths are under brirolin/ except getLog, which posts to log/brirolin. Some names differ from their
 * paths: getBriroLinPushAuth and setBriroLinPushAuth post to getBrirolinPushAuth and setBrirolinPushAuth,
 * removeBriroLinBindElectric posts to removeBrirolinBindElectric, and deleteTivElectric posts to delTiv.
 * Retrofit sends a path exactly as written, so keep its casing. getToken here is separate from
 * TTSApi.getToken.
 */
public interface BriroLinApi {

    // 设置门铃通知推送
    @POST("brirolin/setDoorCallPush")
    Observable<BaseResponse<String>> setDoorCallPush(@Body RequestBody body);

    // 获取门铃通知推送状态
    @POST("brirolin/getDoorCallPush")
    Observable<BaseResponse<String>> getDoorCallPush(@Body RequestBody body);

    // 获取推送消息配置
    @POST("brirolin/getPushMessage")
    Observable<BaseResponse<String>> getPushMessage(@Body RequestBody body);

    // 设置推送消息配置
    @POST("brirolin/setPushMessage")
    Observable<BaseResponse<String>> setPushMessage(@Body RequestBody body);

    // 获取token
    @POST("brirolin/getToken")
    Observable<BaseResponse<String>> getToken(@Body RequestBody body);

    // 添加日志
    @POST("brirolin/addLog")
    Observable<BaseResponse<String>> addLog(@Body RequestBody body);

    // 获取操作日志
    @POST("log/brirolin")
    Observable<BaseResponse<String>> getLog(@Body RequestBody body);


    // 获取推送权限
    @POST("brirolin/getBrirolinPushAuth")
    Observable<BaseResponse<String>> getBriroLinPushAuth(@Body RequestBody body);

    // 设置推送权限
    @POST("brirolin/setBrirolinPushAuth")
    Observable<BaseResponse<String>> setBriroLinPushAuth(@Body RequestBody body);

    // 获取门铃门锁列表
    @POST("brirolin/listDoorBellLock")
    Observable<BaseResponse<String>> listDoorBellLock(@Body RequestBody body);

    // 修改TIV
    @POST("brirolin/modifyTiv")
    Observable<BaseResponse<String>> modifyTiv(@Body RequestBody body);

    // 删除TIV
    @POST("brirolin/delTiv")
    Observable<BaseResponse<String>> deleteTivElectric(@Body RequestBody body);

    // 分享TIV
    @POST("brirolin/shareTiv")
    Observable<BaseResponse<String>> shareTiv(@Body RequestBody body);

    // 添加TIV电器
    @POST("brirolin/addTivElectric")
    Observable<BaseResponse<String>> addTivElectric(@Body RequestBody body);

    // 解除绑定电器
    @POST("brirolin/removeBrirolinBindElectric")
    Observable<BaseResponse<String>> removeBriroLinBindElectric(@Body RequestBody body);

    // 删除告警记录
    @POST("brirolin/delAlarmRecord")
    Observable<BaseResponse<String>> delAlarmRecord(@Body RequestBody body);

    // 获取告警记录
    @POST("brirolin/alarmRecord")
    Observable<BaseResponse<String>> alarmRecord(@Body RequestBody body);

    // 绑定电器
    @POST("brirolin/bindElectric")
    Observable<BaseResponse<String>> bindElectric(@Body RequestBody body);

    // 获取绑定的电器列表
    @POST("brirolin/listBindElectric")
    Observable<BaseResponse<String>> listBindElectric(@Body RequestBody body);
}
