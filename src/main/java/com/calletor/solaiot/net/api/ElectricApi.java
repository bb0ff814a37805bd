/*
 * Retrofit service interface for the device-control endpoints of several route families: tablet/
 * pads, template/ templates, and electric/ device details, naming, hiding, icons, sorting and
 * moving. It also covers linked/ linkages and security state, collect/ entries, ir/ Wi-Fi devices
 * with their timers, commands and OTA, and the matching log/ routes. Every method is a POST
 * returning a cold Observable that sends one request per subscription. Where there is a body, the
 * caller builds it as an okhttp RequestBody.
 */
package com.calletor.solaiot.net.api;

import com.calletor.solaiot.net.base.BaseResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ElectricApi {

    @POST("tablet/padDetail")
    Observable<BaseResponse<String>> getPadDetail(@Body RequestBody model);

    @POST("tablet/line")
    Observable<BaseResponse<String>> padControlLine(@Body RequestBody model);

    @POST("log/tablet")
    Observable<BaseResponse<String>> getPadControlLog(@Body RequestBody model);

    /**
     * Takes no body, so Retrofit sends the POST with an empty request body. getElectricTemplateV2
     * posts to template/v2/elec and needs a body, so swapping one for the other also changes what
     * the caller must pass.
     */
    @POST("template/elec")
    Observable<BaseResponse<String>> getElectricTemplate();

    @POST("template/v2/elec")
    Observable<BaseResponse<String>> getElectricTemplateV2(@Body RequestBody model);

    @POST("electric/listDeviceManager")
    Observable<BaseResponse<String>> listDeviceManager(@Body RequestBody model);

    /**
     * singleModifyStatus and singleModifySubBit sit under electric/, while wifiSingleModifyStatus
     * posts to ir/, so they are separate routes despite similar names.
     */
    @POST("electric/singleModifyStatus")
    Observable<BaseResponse<String>> singleModifyStatus(@Body RequestBody model);

    @POST("electric/singleModifySubBit")
    Observable<BaseResponse<String>> singleModifySubBit(@Body RequestBody model);

    @POST("electric/v2/sightPanelDetail")
    Observable<BaseResponse<String>> sightPanelDetail(@Body RequestBody model);

    @POST("electric/setElectricHide")
    Observable<BaseResponse<String>> setElectricHide(@Body RequestBody model);

    /**
     * modifyElectricName and deleteElectricName post to electric/commonElectricName and
     * electric/delCommonElectric, so the method names do not match the path segments word for
     * word.
     */
    @POST("electric/commonElectricName")
    Observable<BaseResponse<String>> modifyElectricName(@Body RequestBody model);

    @POST("electric/delCommonElectric")
    Observable<BaseResponse<String>> deleteElectricName(@Body RequestBody model);

    @POST("template/v2/switchName")
    Observable<BaseResponse<String>> electricNameTemplate(@Body RequestBody model);

    @POST("electric/changeElectricIcon")
    Observable<BaseResponse<String>> changeElectricIcon(@Body RequestBody model);

    /**
     * The linked/ group adds, updates, deletes and lists linkages; modifySecurityState also sits
     * under linked/, while securityLog posts to log/linked.
     */
    @POST("linked/addLinked")
    Observable<BaseResponse<String>> addElectricListLinked(@Body RequestBody model);

    @POST("linked/updateCurrentStatus")
    Observable<BaseResponse<String>> updateCurrentStatusLinked(@Body RequestBody model);

    @POST("linked/delLinked")
    Observable<BaseResponse<String>> deleteLinked(@Body RequestBody model);

    @POST("linked/updateLinked")
    Observable<BaseResponse<String>> updateLinked(@Body RequestBody model);

    @POST("linked/listLinked")
    Observable<BaseResponse<String>> getElectricListLinked(@Body RequestBody model);

    @POST("linked/homePageLinked")
    Observable<BaseResponse<String>> getHomePageLinked(@Body RequestBody model);

    @POST("linked/modifySecurityState")
    Observable<BaseResponse<String>> modifySecurityState(@Body RequestBody model);

    @POST("log/linked")
    Observable<BaseResponse<String>> securityLog(@Body RequestBody model);

    /**
     * Like every method here, the tape panel calls have no path or query parameters, so anything
     * identifying the panel must go in the body.
     */
    @POST("electric/unBindTapePanel")
    Observable<BaseResponse<String>> unBindTapePanel(@Body RequestBody model);

    @POST("electric/tapeSingleDetail")
    Observable<BaseResponse<String>> tapeSingleDetail(@Body RequestBody model);

    @POST("electric/tapePanelDetail")
    Observable<BaseResponse<String>> tapePanelDetail(@Body RequestBody model);

    @POST("electric/getCompDetail")
    Observable<BaseResponse<String>> getCompDetail(@Body RequestBody model);

    @POST("electric/v2/dualDetail")
    Observable<BaseResponse<String>> getElectricDualDetail(@Body RequestBody model);

    /**
     * add, list and del under collect/ keep no client-side state, so a list fetched before an add
     * has to be fetched again to include it.
     */
    @POST("collect/add")
    Observable<BaseResponse<String>> addCollect(@Body RequestBody model);

    @POST("collect/list")
    Observable<BaseResponse<String>> listCollect(@Body RequestBody model);

    @POST("collect/del")
    Observable<BaseResponse<String>> deleteCollect(@Body RequestBody model);

    /**
     * From here to cancelTimer the routes are under ir/ although the names say wifi; the
     * exceptions are wifiLog, posting to log/wifi, and addPadElectric, posting to tablet/.
     */
    @POST("ir/wifiDetail")
    Observable<BaseResponse<String>> wifiDetail(@Body RequestBody model);

    @POST("ir/wifiSubPortSwitch")
    Observable<BaseResponse<String>> wifiSubPortSwitch(@Body RequestBody model);

    @POST("ir/wifiSingleModifyStatus")
    Observable<BaseResponse<String>> wifiSingleModifyStatus(@Body RequestBody model);

    @POST("ir/wifiDualDetail")
    Observable<BaseResponse<String>> wifiDualDetail(@Body RequestBody model);

    @POST("ir/wifiDualCtl")
    Observable<BaseResponse<String>> wifiDualCtl(@Body RequestBody model);

    @POST("ir/delWifiDual")
    Observable<BaseResponse<String>> delWifiDual(@Body RequestBody model);

    /**
     * wifiTimer, wifiTimerSwitch and delWifiTimer are separate routes from listWifiTimerUe,
     * updateWifiTimerUe and wifiTimerUe; nothing here picks between the two sets.
     */
    @POST("ir/wifiTimerSwitch")
    Observable<BaseResponse<String>> wifiTimerSwitch(@Body RequestBody model);

    @POST("ir/wifiTimer")
    Observable<BaseResponse<String>> wifiTimer(@Body RequestBody model);

    @POST("ir/delWifiTimer")
    Observable<BaseResponse<String>> delWifiTimer(@Body RequestBody model);

    @POST("ir/wifiOptLog")
    Observable<BaseResponse<String>> wifiOptLog(@Body RequestBody model);

    @POST("log/wifi")
    Observable<BaseResponse<String>> wifiLog(@Body RequestBody model);

    @POST("ir/pushWifiOta")
    Observable<BaseResponse<String>> pushWifiOta(@Body RequestBody model);

    @POST("tablet/addPadElectric")
    Observable<BaseResponse<String>> addPadElectric(@Body RequestBody model);

    @POST("ir/getDeviceInfo")
    Observable<BaseResponse<String>> getDeviceInfo(@Body RequestBody model);

    @POST("ir/wifiCommand")
    Observable<BaseResponse<String>> wifiCommand(@Body RequestBody model);

    @POST("ir/listWifiTimerUe")
    Observable<BaseResponse<String>> listWifiTimerUe(@Body RequestBody model);

    @POST("ir/updateWifiTimerUe")
    Observable<BaseResponse<String>> updateWifiTimerUe(@Body RequestBody model);

    @POST("ir/wifiTimerUe")
    Observable<BaseResponse<String>> wifiTimerUe(@Body RequestBody model);

    @POST("ir/cancelTimer")
    Observable<BaseResponse<String>> cancelTimer(@Body RequestBody model);

    /**
     * electricSort uses unversioned electric/sort while electricMove uses electric/v2/move.
     */
    @POST("electric/sort")
    Observable<BaseResponse<String>> electricSort(@Body RequestBody model);

    @POST("electric/v2/move")
    Observable<BaseResponse<String>> electricMove(@Body RequestBody model);

}
