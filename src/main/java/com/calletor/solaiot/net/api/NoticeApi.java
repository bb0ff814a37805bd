/*
 * Declares announcement endpoints under home/: list, detail, the one to show, and marking one or
 * all as read.
 */
package com.calletor.solaiot.net.api;

import com.calletor.solaiot.net.base.BaseResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * All five paths share the home/ prefix with HomepageApi.getHomeList. Searching logs by prefix
 * alone therefore mixes the two interfaces.
 */
public interface NoticeApi {

    @POST("home/markAllReadAnnm")
    Observable<BaseResponse<String>> markAllReadAnnm(@Body RequestBody body);

    @POST("home/addReadAnnm")
    Observable<BaseResponse<String>> addReadAnnm(@Body RequestBody body);

    @POST("home/listAnnm")
    Observable<BaseResponse<String>> listAnnm(@Body RequestBody body);

    @POST("home/getAnnmDetail")
    Observable<BaseResponse<String>> getAnnmDetail(@Body RequestBody body);

    @POST("home/getShowAnnm")
    Observable<BaseResponse<String>> getShowAnnm(@Body RequestBody body);

}
