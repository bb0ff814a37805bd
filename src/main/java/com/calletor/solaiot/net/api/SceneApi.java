/*
 * Declares two families of endpoints: device groups under group/ and scenes under sight/. Both
 * have list, sort and pin-to-top calls, and groups also list their appliances. Scenes add create,
 * delete, detail, modify and execute. Group logs come from log/group and scene logs from
 * log/v2/sight.
 */
package com.calletor.solaiot.net.api;

import com.calletor.solaiot.net.base.BaseResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Scene paths mix versions. List, detail, delete and state use sight/v2/, while addSight,
 * modifySight, sort and top use unversioned sight/ paths. sightState runs a scene, and every
 * subscription to it posts the run request again.
 */
public interface SceneApi {
    // 获取群组列表
    @POST("group/list")
    Observable<BaseResponse<String>> getGroupList(@Body RequestBody body);

    // 群组排序
    @POST("group/sort")
    Observable<BaseResponse<String>> groupSort(@Body RequestBody body);

    // 置顶群组
    @POST("group/top")
    Observable<BaseResponse<String>> groupTop(@Body RequestBody body);

    // 群组下电器列表
    @POST("group/groupElectric")
    Observable<BaseResponse<String>> getGroupElectric(@Body RequestBody body);

    // 群组操作日志
    @POST("log/group")
    Observable<BaseResponse<String>> getGroupLog(@Body RequestBody body);

    // 增加场景
    @POST("sight/addSight")
    Observable<BaseResponse<String>> addSight(@Body RequestBody body);

    // 删除场景
    @POST("sight/v2/del")
    Observable<BaseResponse<String>> deleteSight(@Body RequestBody body);

    // 场景详情
    @POST("sight/v2/detail")
    Observable<BaseResponse<String>> getSightDetail(@Body RequestBody body);

    // 场景列表
    @POST("sight/v2/list")
    Observable<BaseResponse<String>> getSightList(@Body RequestBody body);

    // 场景日志
    @POST("log/v2/sight")
    Observable<BaseResponse<String>> getSightLog(@Body RequestBody body);

    // 修改场景信息
    @POST("sight/modifySight")
    Observable<BaseResponse<String>> modifySight(@Body RequestBody body);

    // 场景排序
    @POST("sight/sort")
    Observable<BaseResponse<String>> sightSort(@Body RequestBody body);

    // 执行场景
    @POST("sight/v2/state")
    Observable<BaseResponse<String>> sightState(@Body RequestBody body);

    // 场景置顶
    @POST("sight/top")
    Observable<BaseResponse<String>> sightTop(@Body RequestBody body);
}
