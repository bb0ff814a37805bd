/*
 * Retrofit service interface for family management: families, invites, members and roles,
 * switching, QR joins, transfer, message box and operation logs. Every method is a POST returning
 * a cold Observable that sends one request per subscription. All but getFamilyList and inviteList
 * carry a caller-built RequestBody.
 */
package com.calletor.solaiot.net.api;

import com.calletor.solaiot.net.base.BaseResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface FamilyApi {
    /**
     * Has no body parameter, so Retrofit still sends a POST, with an empty body; inviteList works
     * the same way.
     */
    @POST("family/list")
    Observable<BaseResponse<String>> getFamilyList();

    @POST("family/v2/add")
    Observable<BaseResponse<String>> addFamily(@Body RequestBody model);

    @POST("family/v2/del")
    Observable<BaseResponse<String>> deleteFamily(@Body RequestBody model);

    @POST("family/v2/own")
    Observable<BaseResponse<String>> familyDetails(@Body RequestBody model);

    @POST("family/v2/modify")
    Observable<BaseResponse<String>> modifyFamilyName(@Body RequestBody model);

    @POST("family/v2/addInvite")
    Observable<BaseResponse<String>> addInvite(@Body RequestBody model);

    @POST("family/inviteList")
    Observable<BaseResponse<String>> inviteList();

    @POST("family/v2/reply")
    Observable<BaseResponse<String>> replyInvite(@Body RequestBody model);

    /**
     * moveFamily posts to family/v2/remove and familyTransfer to family/auth, so these method
     * names differ from their path segments.
     */
    @POST("family/v2/remove")
    Observable<BaseResponse<String>> moveFamily(@Body RequestBody model);

    @POST("family/switchFamily")
    Observable<BaseResponse<String>> switchFamily(@Body RequestBody model);

    @POST("family/qrcode")
    Observable<BaseResponse<String>> scanCodeAddFamily(@Body RequestBody model);

    @POST("family/addPadQr")
    Observable<BaseResponse<String>> addPadQr(@Body RequestBody model);

    @POST("log/v2/operate")
    Observable<BaseResponse<String>> getOperateLog(@Body RequestBody model);

    @POST("family/auth")
    Observable<BaseResponse<String>> familyTransfer(@Body RequestBody model);

    @POST("family/v2/quit")
    Observable<BaseResponse<String>> quitFamily(@Body RequestBody model);

    /**
     * listMsgBox, delMsgBox and the two mark-read calls are unversioned family/ routes alongside
     * the v2 ones.
     */
    @POST("family/listMsgBox")
    Observable<BaseResponse<String>> listMsgBox(@Body RequestBody model);

    @POST("family/delMsgBox")
    Observable<BaseResponse<String>> delMsgBox(@Body RequestBody model);

    @POST("family/markAsReadMsg")
    Observable<BaseResponse<String>> markAsReadMsg(@Body RequestBody model);

    @POST("family/markAllReadMsg")
    Observable<BaseResponse<String>> markAllReadMsg(@Body RequestBody model);

    @POST("family/v2/editRole")
    Observable<BaseResponse<String>> editRole(@Body RequestBody model);

    @POST("family/v2/struct")
    Observable<BaseResponse<String>> getFamilyStruct(@Body RequestBody model);

    @POST("family/v2/modifyNickName")
    Observable<BaseResponse<String>> modifyNickName(@Body RequestBody model);

}
