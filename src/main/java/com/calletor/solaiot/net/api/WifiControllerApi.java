/*
 * Declares infrared forwarder endpoints under ir/. They list, add, modify and delete forwarders
 * and add their sub-devices. They also add and read the forwarder user, send remote commands and
 * add a single Wi-Fi remote.
 */
package com.calletor.solaiot.net.api;

import com.calletor.solaiot.net.base.BaseResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * getUser is the only GET here and the only call without a body; every other method is a POST
 * taking a caller-built RequestBody. getIrElectricLog reads from log/v2/tuya rather than an ir/
 * path, and deleteIrElectric posts to ir/delIr.
 */
public interface WifiControllerApi {
    // 获取红外转发器列表
    @POST("ir/listIrElectric")
    Observable<BaseResponse<String>> getIrElectricList(@Body RequestBody body);

    // 添加红外转发的子设备
    @POST("ir/addIrSubElectric")
    Observable<BaseResponse<String>> addIrSubElectric(@Body RequestBody body);

    // 删除红外转发
    @POST("ir/delIr")
    Observable<BaseResponse<String>> deleteIrElectric(@Body RequestBody body);

    // 获取红外转发用户
    @GET("ir/user")
    Observable<BaseResponse<String>> getUser();

    // 添加红外转发用户
    @POST("ir/addIrUser")
    Observable<BaseResponse<String>> addUser(@Body RequestBody body);

    // 修改红外转发
    @POST("ir/modify")
    Observable<BaseResponse<String>> modifyIrElectric(@Body RequestBody body);

    // 添加红外转发
    @POST("ir/addIrElectric")
    Observable<BaseResponse<String>> addIrElectric(@Body RequestBody body);

    // 红外转发操作日志
    @POST("log/v2/tuya")
    Observable<BaseResponse<String>> getIrElectricLog(@Body RequestBody body);

    // 红外远程控制
    @POST("ir/remote")
    Observable<BaseResponse<String>> sendIrElectric(@Body RequestBody body);

    // 添加单个Wifi遥控器
    @POST("ir/wifiSingleAdd")
    Observable<BaseResponse<String>> wifiSingleAdd(@Body RequestBody body);
}
