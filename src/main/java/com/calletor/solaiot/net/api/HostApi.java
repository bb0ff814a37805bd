/*
 * Declares the gateway endpoints behind the host methods. addHost, deleteHost and getHostList post
 * to gateway/v2/ paths, while modifyHost posts to gateway/modify with no v2 segment, so keep each
 * path as written.
 */
package com.calletor.solaiot.net.api;

import com.calletor.solaiot.net.base.BaseResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface HostApi {

    // 添加主机
    @POST("gateway/v2/add")
    Observable<BaseResponse<String>> addHost(@Body RequestBody body);
    // 删除主机
    @POST("gateway/v2/del")
    Observable<BaseResponse<String>> deleteHost(@Body RequestBody body);

    // 主机列表
    @POST("gateway/v2/list")
    Observable<BaseResponse<String>> getHostList(@Body RequestBody body);

    // 修改主机
    @POST("gateway/modify")
    Observable<BaseResponse<String>> modifyHost(@Body RequestBody body);
}
