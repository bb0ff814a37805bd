/*
 * Declares the Retrofit POST endpoints for voice panels. These cover adding, renaming and deleting
 * a panel, reading its details, online state and gateway state, and linking it to a gateway or a
 * scene pack. They also manage packs, voice scenes, templates, key commands and per-appliance
 * commands. Panel calls split between panel/v2/ and unversioned panel/ paths, and
 * voicePanelCmdDetail alone uses panel/v3/. Adding a panel goes to panel/addVoice, but deleting
 * one goes to panel/v2/delVoice. voicePanelLog leaves panel/ for log/v2/voice.
 */
package com.calletor.solaiot.net.api;

import com.calletor.solaiot.net.base.BaseResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Many names differ from their paths: voicePanelCommand posts to command, getVoiceDetail to
 * voiceDetailUp, voicePanelInfo to deviceInfo, modifyVoicePanelName to modifyVoice,
 * getVoicePanelPacket to familyPack, bindVoicePanelPacket to bindPack, deleteVoicePanelElectricCmd
 * to delCmd and deleteCommand to delCommand. Two deletes differ only in spelling: delCmd removes
 * appliance commands and delCommand removes keys. Check which one a screen needs, since Retrofit
 * sends each path verbatim.
 */
public interface VoicePanelApi {
    // 语音面板指令
    @POST("panel/v2/command")
    Observable<BaseResponse<String>> voicePanelCommand(@Body RequestBody body);

    // 添加语音面板子电器指令
    @POST("panel/v2/addElectricCmd")
    Observable<BaseResponse<String>> addVoicePanelElectricCmd(@Body RequestBody body);

    // 语音面板的命令详情v3
    @POST("panel/v3/cmdDetail")
    Observable<BaseResponse<String>> voicePanelCmdDetail(@Body RequestBody body);

    // 删除语音面板
    @POST("panel/v2/delVoice")
    Observable<BaseResponse<String>> deleteVoicePanel(@Body RequestBody body);

    // 删除电器操作指令
    @POST("panel/delCmd")
    Observable<BaseResponse<String>> deleteVoicePanelElectricCmd(@Body RequestBody body);

    // 获取家庭情景包
    @POST("panel/familyPack")
    Observable<BaseResponse<String>> getVoicePanelPacket(@Body RequestBody body);

    // 获取语音面板详细信息
    @POST("panel/v2/voiceDetailUp")
    Observable<BaseResponse<String>> getVoiceDetail(@Body RequestBody body);

    // 语音面板详细信息
    @POST("panel/v2/deviceInfo")
    Observable<BaseResponse<String>> voicePanelInfo(@Body RequestBody body);

    // 语音面板在线离线情况
    @POST("panel/v2/onOffLine")
    Observable<BaseResponse<String>> voicePanelOnOffLine(@Body RequestBody body);

    // 设置语音面板名称
    @POST("panel/v2/modifyVoice")
    Observable<BaseResponse<String>> modifyVoicePanelName(@Body RequestBody body);

    // 修改面板绑定的情景包
    @POST("panel/v2/bindPack")
    Observable<BaseResponse<String>> bindVoicePanelPacket(@Body RequestBody body);

    // 语音面板日志
    @POST("log/v2/voice")
    Observable<BaseResponse<String>> voicePanelLog(@Body RequestBody body);

    // 语音面板网关状态
    @POST("panel/v2/voiceGatewayState")
    Observable<BaseResponse<String>> voiceGatewayState(@Body RequestBody body);

    // 设置语音面板所属网关
    @POST("panel/v2/voiceConnectGateway")
    Observable<BaseResponse<String>> voiceConnectGateway(@Body RequestBody body);

    // 添加语音面板
    @POST("panel/addVoice")
    Observable<BaseResponse<String>> addVoicePanel(@Body RequestBody body);

    // 单个情景包
    @POST("panel/singlePack")
    Observable<BaseResponse<String>> singlePack(@Body RequestBody body);

    // 修改情景包名称
    @POST("panel/updatePackName")
    Observable<BaseResponse<String>> updatePackName(@Body RequestBody body);

    // 导入指令
    @POST("panel/importCmd")
    Observable<BaseResponse<String>> importCmd(@Body RequestBody body);

    // 添加语音情景
    @POST("panel/addVoiceScr")
    Observable<BaseResponse<String>> addVoiceScr(@Body RequestBody body);

    // 情景删除
    @POST("panel/delVoiceScr")
    Observable<BaseResponse<String>> delVoiceScr(@Body RequestBody body);

    // 获取语音模板列表
    @POST("panel/listVoiceTemplate")
    Observable<BaseResponse<String>> getListVoiceTemplate(@Body RequestBody body);

    // 使用模板创建区域
    @POST("panel/v2/addVoiceArea")
    Observable<BaseResponse<String>> addVoiceArea(@Body RequestBody body);

    // 获取情景子电器列表
    @POST("panel/listSubScrElectric")
    Observable<BaseResponse<String>> listSubScrElectric(@Body RequestBody body);

    // 添加按键命令
    @POST("panel/addCommand")
    Observable<BaseResponse<String>> addCommand(@Body RequestBody body);

    // 修改按键命令
    @POST("panel/modifyCommand")
    Observable<BaseResponse<String>> modifyCommand(@Body RequestBody body);

    // 删除按键
    @POST("panel/delCommand")
    Observable<BaseResponse<String>> deleteCommand(@Body RequestBody body);

    // 添加情景包
    @POST("panel/addPack")
    Observable<BaseResponse<String>> addPack(@Body RequestBody body);

    // 删除情景包
    @POST("panel/delPack")
    Observable<BaseResponse<String>> deletePack(@Body RequestBody body);

}
