/*
 * Declares meeting-room endpoints under meet/: listing rooms, one room's schedule and the user's
 * bookings, creating or cancelling a booking, renaming a room and fetching a total price.
 */
package com.calletor.solaiot.net.api;

import com.calletor.solaiot.net.base.BaseResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The paths are spelled inconsistently: addMeetBooking uses Booking, while cancelMeetBook and
 * listMeetBook use Book. getListMeet posts to listMeet. Retrofit sends each path verbatim, so copy
 * the spelling exactly when adding calls.
 */
public interface MeetingApi {
    // 会议室列表
    @POST("meet/listMeet")
    Observable<BaseResponse<String>> getListMeet(@Body RequestBody body);

    // 创建预约
    @POST("meet/addMeetBooking")
    Observable<BaseResponse<String>> addMeetBooking(@Body RequestBody body);

    // 取消会议预约
    @POST("meet/cancelMeetBook")
    Observable<BaseResponse<String>> cancelMeetBook(@Body RequestBody body);

    // 会议室订单列表
    @POST("meet/listMeetBook")
    Observable<BaseResponse<String>> listMeetBook(@Body RequestBody body);

    // 某个会议室预约列表
    @POST("meet/listMeetSchedule")
    Observable<BaseResponse<String>> listMeetSchedule(@Body RequestBody body);

    // 修改会议室名称
    @POST("meet/modifyMeetTitle")
    Observable<BaseResponse<String>> modifyMeetTitle(@Body RequestBody body);

    // 总费用获取
    @POST("meet/getTotalPrice")
    Observable<BaseResponse<String>> getTotalPrice(@Body RequestBody body);

}
