package com.calletor.solaiot.net.api;

import com.calletor.solaiot.net.base.BaseResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Every path sits under ttlock/. Each method returns a cold Observable: nothing is sent until it
 * is subscribed, and every subscription sends a fresh POST. A retry operator or a second
 * subscriber therefore repeats the call. For remoteUnlock, addCard, addFinger, addLockFace, addPv
 * and the delete and clear calls, that repeats the action on the lock, so share the Observable or
 * leave retries off where a repeat matters. The request body is passed through unchanged, so
 * callers build its content and set its media type themselves. Results arrive as
 * BaseResponse<String>, and the caller parses the String; no typed model is enforced here.
 * getToken has the same name as BriroLinApi.getToken but posts to a different path, so check which
 * interface is injected. Several names differ from their paths: deletePwd posts to delPwd,
 * deleteLock to delLock, deleteFace to delFace, addLockFace to addFace, modifyLock to modify and
 * getLockDetail to detail. Search by path when matching calls against server logs.
 */
public interface TTSApi {
    // 添加锁
    @POST("ttlock/init")
    Observable<BaseResponse<String>> init(@Body RequestBody body);

    // 设置自动上锁时间
    @POST("ttlock/setAutoLockTime")
    Observable<BaseResponse<String>> setAutoLockTime(@Body RequestBody body);

    // 添加门锁自定义密码
    @POST("ttlock/addCustomPwd")
    Observable<BaseResponse<String>> addCustomPwd(@Body RequestBody body);

    // 获取TT锁Oauth的 accessToken
    @POST("ttlock/getToken")
    Observable<BaseResponse<String>> getToken(@Body RequestBody body);

    // 按门锁查询所有密码
    @POST("ttlock/listLockPwd")
    Observable<BaseResponse<String>> listLockPwd(@Body RequestBody body);

    // 修改门锁密码
    @POST("ttlock/updateKey")
    Observable<BaseResponse<String>> updateKey(@Body RequestBody body);

    // 远程开锁
    @POST("ttlock/remoteUnlock")
    Observable<BaseResponse<String>> remoteUnlock(@Body RequestBody body);

    // 获取门锁指定的随机密码
    @POST("ttlock/getRandomPwd")
    Observable<BaseResponse<String>> getRandomPwd(@Body RequestBody body);

    // 添加门锁IC卡
    @POST("ttlock/addCard")
    Observable<BaseResponse<String>> addCard(@Body RequestBody body);

    // 删除门锁IC卡
    @POST("ttlock/delCard")
    Observable<BaseResponse<String>> delCard(@Body RequestBody body);

    //清空门锁IC卡
    @POST("ttlock/clearCard")
    Observable<BaseResponse<String>> clearCard(@Body RequestBody body);

    //查询门锁IC卡
    @POST("ttlock/listCard")
    Observable<BaseResponse<String>> listCard(@Body RequestBody body);

    // 删除门锁密码
    @POST("ttlock/delPwd")
    Observable<BaseResponse<String>> deletePwd(@Body RequestBody body);

    // 更新门锁数据同步上传
    @POST("ttlock/updateLockData")
    Observable<BaseResponse<String>> updateLockData(@Body RequestBody body);

    // 获取门锁日志
    @POST("ttlock/listLockRecord")
    Observable<BaseResponse<String>> listLockRecord(@Body RequestBody body);

    // 清空门锁日志
    @POST("ttlock/clearLockRecord")
    Observable<BaseResponse<String>> clearLockRecord(@Body RequestBody body);

    // 上传开锁记录
    @POST("ttlock/uploadLockRecord")
    Observable<BaseResponse<String>> uploadLockRecord(@Body RequestBody body);

    // 删除门锁
    @POST("ttlock/delLock")
    Observable<BaseResponse<String>> deleteLock(@Body RequestBody body);

    // 获取门锁详细信息
    @POST("ttlock/detail")
    Observable<BaseResponse<String>> getLockDetail(@Body RequestBody body);

    // 按门锁查询锁下的网关
    @POST("ttlock/listGatewayLock")
    Observable<BaseResponse<String>> listGatewayLock(@Body RequestBody body);


    // 修改门锁
    @POST("ttlock/modify")
    Observable<BaseResponse<String>> modifyLock(@Body RequestBody body);

    // 转移门锁
    @POST("ttlock/transferLock")
    Observable<BaseResponse<String>> transferLock(@Body RequestBody body);

    // 绑定门锁网关
    @POST("ttlock/initGateway")
    Observable<BaseResponse<String>> initGateway(@Body RequestBody body);

    // 更新设置配置
    @POST("ttlock/updateSetting")
    Observable<BaseResponse<String>> updateSetting(@Body RequestBody body);

    // 家庭门锁列表
    @POST("ttlock/listFamilyLock")
    Observable<BaseResponse<String>> listFamilyLock(@Body RequestBody body);

    // 查询wifi详情
    @POST("ttlock/networkDetail")
    Observable<BaseResponse<String>> networkDetail(@Body RequestBody body);

    // 升级
    @POST("ttlock/upgrade")
    Observable<BaseResponse<String>> upgrade(@Body RequestBody body);

    // 获取门锁时间、查询时间配置
    @POST("ttlock/queryLockDate")
    Observable<BaseResponse<String>> queryLockDate(@Body RequestBody body);

    // 更新门锁时间
    @POST("ttlock/updateLockDate")
    Observable<BaseResponse<String>> updateLockDate(@Body RequestBody body);

    // 获取门锁常开模式配置
    @POST("ttlock/getPassageModeConfig")
    Observable<BaseResponse<String>> getPassageModeConfig(@Body RequestBody body);

    // 设置门锁常开模式配置
    @POST("ttlock/passageModeConfig")
    Observable<BaseResponse<String>> passageModeConfig(@Body RequestBody body);

    // 删除网关
    @POST("ttlock/delGateway")
    Observable<BaseResponse<String>> delGateway(@Body RequestBody body);

    // 转移网关
    @POST("ttlock/transferGateway")
    Observable<BaseResponse<String>> transferGateway(@Body RequestBody body);

    //更新wifi
    @POST("ttlock/updateNetwork")
    Observable<BaseResponse<String>> updateNetwork(@Body RequestBody body);

    // 更新门锁电池电量
    @POST("ttlock/updateElectricQuantity")
    Observable<BaseResponse<String>> updateElectricQuantity(@Body RequestBody body);

    //门锁指纹列表
    @POST("ttlock/listFinger")
    Observable<BaseResponse<String>> listFinger(@Body RequestBody body);

    //添加指纹
    @POST("ttlock/addFinger")
    Observable<BaseResponse<String>> addFinger(@Body RequestBody body);

    //删除指纹
    @POST("ttlock/delFinger")
    Observable<BaseResponse<String>> delFinger(@Body RequestBody body);

    //清除指纹
    @POST("ttlock/clearFinger")
    Observable<BaseResponse<String>> clearFinger(@Body RequestBody body);

    // 网关添加后上传
    @POST("ttlock/gatewayAddUploadMerger")
    Observable<BaseResponse<String>> gatewayAddUploadMerger(@Body RequestBody body);

    //修改tt锁管理员密码
    @POST("ttlock/changeAdminPwd")
    Observable<BaseResponse<String>> changeAdminPwd(@Body RequestBody body);

    //删除人脸
    @POST("ttlock/delFace")
    Observable<BaseResponse<String>> deleteFace(@Body RequestBody body);

    // 网关详情
    @POST("ttlock/gatewayDetail")
    Observable<BaseResponse<String>> gatewayDetail(@Body RequestBody body);

    //重置网关名称
    @POST("ttlock/gatewayRename")
    Observable<BaseResponse<String>> gatewayRename(@Body RequestBody body);

    //添加pv
    @POST("ttlock/addPv")
    Observable<BaseResponse<String>> addPv(@Body RequestBody body);

    //查询pv
    @POST("ttlock/listPv")
    Observable<BaseResponse<String>> listPv(@Body RequestBody body);

    //清除pv
    @POST("ttlock/clearPv")
    Observable<BaseResponse<String>> clearPv(@Body RequestBody body);

    //删除pv
    @POST("ttlock/delPv")
    Observable<BaseResponse<String>> delPv(@Body RequestBody body);

    // 按门锁查询列表
    @POST("ttlock/listByLock")
    Observable<BaseResponse<String>> listByLock(@Body RequestBody body);

    // 添加人脸
    @POST("ttlock/addFace")
    Observable<BaseResponse<String>> addLockFace(@Body RequestBody body);

    // 人脸列表
    @POST("ttlock/listFace")
    Observable<BaseResponse<String>> listFace(@Body RequestBody body);

    //清除人脸
    @POST("ttlock/clearFace")
    Observable<BaseResponse<String>> clearFace(@Body RequestBody body);
}
