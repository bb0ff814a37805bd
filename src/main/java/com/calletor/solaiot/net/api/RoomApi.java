/*
 * Declares room endpoints: add, delete, list, rename, move and sort under room/v2/. Creating from
 * a template posts to room/addTemplateRoom, and the template list comes from template/room.
 */
package com.calletor.solaiot.net.api;

import com.calletor.solaiot.net.base.BaseResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface RoomApi {

    // 添加房间
    @POST("room/v2/add")
    Observable<BaseResponse<String>> addRoom(@Body RequestBody body);

    // 根据模板创建房间
    @POST("room/addTemplateRoom")
    Observable<BaseResponse<String>> addTemplateRoom(@Body RequestBody body);

    // 删除房间
    @POST("room/v2/del")
    Observable<BaseResponse<String>> deleteRoom(@Body RequestBody body);

    // 获取房间列表
    @POST("room/v2/list")
    Observable<BaseResponse<String>> getRoomList(@Body RequestBody body);

    // 修改房间名称
    @POST("room/v2/modify")
    Observable<BaseResponse<String>> modifyRoom(@Body RequestBody body);

    // 迁移房间
    @POST("room/v2/move")
    Observable<BaseResponse<String>> moveRoom(@Body RequestBody body);

    // 房间排序
    @POST("room/v2/sort")
    Observable<BaseResponse<String>> roomSort(@Body RequestBody body);

    // 房间模板列表
    @POST("template/room")
    Observable<BaseResponse<String>> templateRoom();
}
