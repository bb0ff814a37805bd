/*
 * Declares Retrofit POST endpoints for automation rules under scene/: create, modify, delete,
 * detail, list, sort, pin to top and manual run. The rule log is read from log/scene instead.
 */
package com.calletor.solaiot.net.api;

import com.calletor.solaiot.net.base.BaseResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Method names here are short and generic (del, detail, list, log, sort, top). SceneApi's similar
 * calls post to sight/ paths, while these post to scene/, so choose the interface by path. Each
 * subscription to sceneCmd posts again.
 */
public interface IntellectApi {
    // 增加智能
    @POST("scene/addScene")
    Observable<BaseResponse<String>> addScene(@Body RequestBody body);
    // 删除智能
    @POST("scene/del")
    Observable<BaseResponse<String>> del(@Body RequestBody body);
    // 获取智能详情
    @POST("scene/detail")
    Observable<BaseResponse<String>> detail(@Body RequestBody body);
    // 智能列表
    @POST("scene/list")
    Observable<BaseResponse<String>> list(@Body RequestBody body);
    // 智能日志
    @POST("log/scene")
    Observable<BaseResponse<String>> log(@Body RequestBody body);
    // 修改智能
    @POST("scene/modifyScene")
    Observable<BaseResponse<String>> modifyScene(@Body RequestBody body);
    // 手动执行智能
    @POST("scene/sceneCmd")
    Observable<BaseResponse<String>> sceneCmd(@Body RequestBody body);
    // 智能列表排序
    @POST("scene/sort")
    Observable<BaseResponse<String>> sort(@Body RequestBody body);
    // 智能置顶
    @POST("scene/top")
    Observable<BaseResponse<String>> top(@Body RequestBody body);
}
