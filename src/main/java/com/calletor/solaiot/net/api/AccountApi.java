/*
 * Retrofit service interface for the account, log, settings and upgrade endpoints. Each method
 * maps to one POST on a relative path resolved against the Retrofit base URL. Each returns a cold
 * RxJava Observable: nothing is sent until something subscribes, every subscription sends a new
 * request, and disposing cancels it. Callers encode every body as an okhttp RequestBody. The
 * payload is typed as String, so any structured data in it has to be parsed downstream.
 */
package com.calletor.solaiot.net.api;

import com.calletor.solaiot.net.base.BaseResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface AccountApi {
    @POST("user/country")
    Observable<BaseResponse<String>> country(@Body RequestBody model);

    @POST("user/codeVerify")
    Observable<BaseResponse<String>> codeVerify(@Body RequestBody model);

    @POST("user/mailRegister")
    Observable<BaseResponse<String>> mailRegister(@Body RequestBody model);

    @POST("user/mailLogin")
    Observable<BaseResponse<String>> mailLogin(@Body RequestBody model);

    @POST("user/sendMailCode")
    Observable<BaseResponse<String>> sendMailCode(@Body RequestBody model);

    @POST("user/mailModifyPwd")
    Observable<BaseResponse<String>> mailModifyPwd(@Body RequestBody model);

    @POST("user/weChatAccount")
    Observable<BaseResponse<String>> weChatAccount(@Body RequestBody model);

    @POST("user/refreshWeChatToken")
    Observable<BaseResponse<String>> refreshWeChatToken(@Body RequestBody model);

    /**
     * Seven methods, this one included, also send the attr argument as an HTTP header named attr;
     * Retrofit leaves the header out when the argument is null, so passing null sends the body
     * alone.
     */
    @POST("user/v2/login")
    Observable<BaseResponse<String>> passwordLogin(@Body RequestBody model, @Header("attr") String attr);

    @POST("user/v2/register")
    Observable<BaseResponse<String>> register(@Body RequestBody model, @Header("attr") String attr);

    @POST("user/weChatLogin")
    Observable<BaseResponse<String>> weChatLogin(@Body RequestBody model, @Header("attr") String attr);

    @POST("user/weChatBind")
    Observable<BaseResponse<String>> weChatBind(@Body RequestBody model, @Header("attr") String attr);

    /**
     * Shares the user/v2 prefix with passwordLogin but has no attr parameter, so no attr header
     * can be sent with this call.
     */
    @POST("user/v2/modifyPwd")
    Observable<BaseResponse<String>> modifyPassword(@Body RequestBody model);

    @POST("user/v2/codeLogin")
    Observable<BaseResponse<String>> verificationCodeLogin(@Body RequestBody model, @Header("attr") String attr);

    @POST("user/v2/getCode")
    Observable<BaseResponse<String>> getVerificationCode(@Body RequestBody model);

    @POST("pack/v2/androidTips")
    Observable<BaseResponse<String>> androidTips(@Body RequestBody model);

    @POST("set/v2/out")
    Observable<BaseResponse<String>> accountOut(@Body RequestBody model);

    @POST("set/v2/outVerify")
    Observable<BaseResponse<String>> accountOutVerify(@Body RequestBody model);


    /**
     * addException posts to the unversioned log path, while addFuncLog and loginRecord use log/v2;
     * only the first two send attr.
     */
    @POST("log/addException")
    Observable<BaseResponse<String>> addException(@Body RequestBody model, @Header("attr") String attr);

    @POST("log/v2/addFuncLog")
    Observable<BaseResponse<String>> addFuncLog(@Body RequestBody model, @Header("attr") String attr);

    @POST("set/listFunc")
    Observable<BaseResponse<String>> listFunc(@Body RequestBody model);

    @POST("set/func")
    Observable<BaseResponse<String>> func(@Body RequestBody model);

    @POST("pack/up")
    Observable<BaseResponse<String>> appUpgrade(@Body RequestBody model);

    @POST("log/v2/loginRecord")
    Observable<BaseResponse<String>> loginRecord(@Body RequestBody model);

}
