/*
 * Exposes the scene-recommendation operations of IRecommendService as a process-wide singleton
 * that hands each request to one shared SceneBusiness instance. Each method passes its arguments
 * through unchanged and wraps the caller's IResultCallback in an anonymous
 * Business.ResultListener, so data flows from caller to SceneBusiness, then to the listener, then
 * back to the callback. On success the listener forwards the returned value as it is, including
 * null. On failure it forwards only the error code and message of the BusinessResponse. The object
 * keeps no state besides the shared SceneBusiness, so its methods need no particular call order.
 */
package com.tuya.smart.scene.lib.service.recommend

import android.annotation.SuppressLint
import com.tuya.smart.android.network.Business
import com.tuya.smart.android.network.http.BusinessResponse
import com.tuya.smart.scene.api.IResultCallback
import com.tuya.smart.scene.api.service.IRecommendService
import com.tuya.smart.scene.lib.service.SceneBusiness
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.RecommendScene
import com.tuya.smart.scene.model.ext.ProductUrl
import com.tuya.smart.scene.model.recommend.RecommendPlainScene

/**
 * 智能推荐服务实现
 *
 * 提供智能推荐相关的API调用，包括获取推荐场景列表、收藏、取消推荐等功能。
 * 这是推荐服务模块的API层实现，负责发起网络请求并回调结果。
 */
@SuppressLint("TuyaCheckDestroy") 
object RecommendService : IRecommendService {

    /**
     * Created once, when the object is first accessed, and shared by all callers of the singleton,
     * so requests from different screens all go through this one SceneBusiness.
     */
    private val recommendBusiness = SceneBusiness()

    /**
     * 获取家庭中所有收藏的智能推荐场景
     * @param homeId 家庭ID
     * @param callback 结果回调
     */
    override fun getCollectAll(
        homeId: Long,
        callback: IResultCallback<List<RecommendScene>>?
    ) {
        // SceneBusiness delivers an ArrayList, and the same reference is handed to the callback
        // typed as List.
        recommendBusiness.getCollectAll(homeId, object :
            Business.ResultListener<ArrayList<RecommendScene>> {
            // The error string and any partial result are dropped, so only errorCode and errorMsg
            // reach the caller. If bizResponse is null, both arrive as null, giving onError(null,
            // null).
            override fun onFailure(
                bizResponse: BusinessResponse?, result: ArrayList<RecommendScene>?, error: String?
            ) {
                //请求失败
                callback?.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
            }

            // A null result is passed straight through, so callers can receive onSuccess(null) as
            // well as an empty list.
            override fun onSuccess(
                bizResponse: BusinessResponse?, result: ArrayList<RecommendScene>?, apiName: String?
            ) {
                //请求成功
                callback?.onSuccess(result)
            }
        })
    }

    /**
     * 获取家庭中所有展示的智能推荐场景
     * @param homeId 家庭ID
     * @param callback 结果回调
     */
    override fun getHomeRecommend(
        homeId: Long,
        callback: IResultCallback<List<RecommendScene>>?
    ) {
        // Same adapter shape as getCollectAll; only the SceneBusiness method called differs.
        recommendBusiness.getHomeRecommend(homeId, object :
            Business.ResultListener<ArrayList<RecommendScene>> {
            // As in every failure branch here, only bizResponse's code and message are used; the
            // error argument is ignored.
            override fun onFailure(
                bizResponse: BusinessResponse?, result: ArrayList<RecommendScene>?, error: String?
            ) {
                //请求失败
                callback?.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
            }

            override fun onSuccess(
                bizResponse: BusinessResponse?, result: ArrayList<RecommendScene>?, apiName: String?
            ) {
                //请求成功
                callback?.onSuccess(result)
            }
        })

    }

    /**
     * 获取oem的商品信息
     * @param homeId 家庭ID
     * @param productId 产品ID
     * @param site 站点
     * @param callback 结果回调
     */
    override fun getOemProductUrl(
        homeId: Long,
        productId: String,
        site: String,
        callback: IResultCallback<ProductUrl>?
    ) {
        // homeId, productId and site go through in the same order as in getProductUrl; the two
        // methods differ only in which SceneBusiness method receives them.
        recommendBusiness.getOemProductUrl(
            homeId,
            productId,
            site,
            object : Business.ResultListener<ProductUrl> {
                // If callback is null, the request is still sent and its outcome is discarded in
                // both branches.
                override fun onFailure(
                    bizResponse: BusinessResponse?, result: ProductUrl?, error: String?
                ) {
                    //请求失败
                    callback?.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
                }

                override fun onSuccess(
                    bizResponse: BusinessResponse?, result: ProductUrl?, apiName: String?
                ) {
                    //请求成功
                    callback?.onSuccess(result)
                }
            })
    }

    /**
     * 获取商品信息
     * @param homeId 家庭ID
     * @param productId 产品ID
     * @param site 站点
     * @param callback 结果回调
     */
    override fun getProductUrl(
        homeId: Long,
        productId: String,
        site: String,
        callback: IResultCallback<ProductUrl>?
    ) {
        // No checks are made on productId or site here; an empty string is forwarded unchanged.
        recommendBusiness.getProductUrl(
            homeId,
            productId,
            site,
            object : Business.ResultListener<ProductUrl> {
                override fun onFailure(
                    bizResponse: BusinessResponse?, result: ProductUrl?, error: String?
                ) {
                    //请求失败
                    callback?.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
                }

                override fun onSuccess(
                    bizResponse: BusinessResponse?, result: ProductUrl?, apiName: String?
                ) {
                    //请求成功
                    callback?.onSuccess(result)
                }
            })
    }


    /**
     * 获取无论是否展示的所有智能推荐场景
     * @param homeId 家庭ID
     * @param callback 结果回调
     */
    override fun getRecommendAll(
        homeId: Long,
        callback: IResultCallback<List<RecommendScene>>?
    ) {
        // Uses the same listener pattern as the other list queries, so a null or empty list
        // reaches the caller unchanged.
        recommendBusiness.getRecommendAll(homeId, object :
            Business.ResultListener<ArrayList<RecommendScene>> {
            override fun onFailure(
                bizResponse: BusinessResponse?, result: ArrayList<RecommendScene>?, error: String?
            ) {
                //请求失败
                callback?.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
            }

            override fun onSuccess(
                bizResponse: BusinessResponse?, result: ArrayList<RecommendScene>?, apiName: String?
            ) {
                //请求成功
                callback?.onSuccess(result)
            }
        })
    }

    /**
     * 获取与设备关联的推荐场景
     * @param homeId 家庭ID
     * @param deviceId 设备ID
     * @param type 类型
     * @param result 结果回调
     */
    override fun getRecommendsByDevice(
        homeId: Long, deviceId: String, type: Int,
        result: IResultCallback<List<RecommendScene>>?
    ) {
        // The listener parameters are named bizResult so that result inside the listener still
        // refers to the caller's callback instead of being shadowed.
        recommendBusiness.getRecommendsByDevice(
            homeId,
            deviceId,
            type,
            object : Business.ResultListener<ArrayList<RecommendScene>> {
                // The nullable callback is called with ?., so passing null for result turns this
                // into a fire-and-forget request.
                override fun onFailure(
                    bizResponse: BusinessResponse?, bizResult: ArrayList<RecommendScene>?, error: String?
                ) {
                    //请求失败
                    result?.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
                }

                override fun onSuccess(
                    bizResponse: BusinessResponse?, bizResult: ArrayList<RecommendScene>?, apiName: String?
                ) {
                    //请求成功
                    result?.onSuccess(bizResult)
                }
            })
    }

    /**
     * 处理智能推荐(取消推荐、收藏推荐、点击推荐)
     * @param homeId 家庭ID
     * @param sceneId 场景ID
     * @param action 操作类型
     * @param scene 智能场景详细对象
     * @param result 结果回调
     */
    override fun handleRecommend(
        homeId: Long,
        sceneId: String,
        action: String,
        scene: NormalScene?,
        result: IResultCallback<Boolean>?
    ) {
        // action and the nullable scene are forwarded without checks, so a null scene reaches
        // SceneBusiness as null.
        recommendBusiness.handleRecommend(
            homeId,
            sceneId,
            action,
            scene,
            object : Business.ResultListener<Boolean> {
                // The listener's value is ignored on failure; the caller learns only the error
                // code and message.
                override fun onFailure(
                    bizResponse: BusinessResponse?, `object`: Boolean?, error: String?
                ) {
                    //请求失败
                    result?.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
                }

                // `object` is the listener's nullable Boolean, so a successful call can report
                // true, false or null to the caller.
                override fun onSuccess(
                    bizResponse: BusinessResponse?, `object`: Boolean?, apiName: String?
                ) {
                    //请求成功
                    result?.onSuccess(`object`)
                }
            })
    }

    /**
     * 获取推荐场景的完整数据
     * @param homeId 家庭ID
     * @param sceneId 场景ID
     * @param result 结果回调
     */
    override fun requestRecommendDetail(
        homeId: Long, sceneId: String, result: IResultCallback<RecommendScene>?
    ) {
        // The listener parameter is named scene, which keeps the outer callback name result
        // visible inside the listener.
        recommendBusiness.requestRecommendDetail(
            homeId,
            sceneId,
            object : Business.ResultListener<RecommendScene> {
                override fun onFailure(
                    bizResponse: BusinessResponse?, scene: RecommendScene?, error: String?
                ) {
                    //请求失败
                    result?.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
                }

                // The detail object is passed on without inspection, so a null body from
                // SceneBusiness becomes onSuccess(null).
                override fun onSuccess(
                    bizResponse: BusinessResponse?, scene: RecommendScene?, apiName: String?
                ) {
                    //请求成功
                    result?.onSuccess(scene)
                }
            })
    }


    /**
     * 根据设备ID和类型获取推荐
     * @param homeId 家庭ID
     * @param devIds 设备ID
     * @param type 类型
     * @param result 结果回调
     */
    override fun requestRecommendSceneWithDeviceIds(
        homeId: Long,
        devIds: String,
        type: Int,
        result: IResultCallback<ArrayList<RecommendPlainScene>>
    ) {
        // Unlike the other methods, the callback here is non-null, so both branches call it
        // directly without ?. and the outcome is never silently dropped. devIds is a single String
        // and is forwarded exactly as given.
        recommendBusiness.requestRecommendSceneWithDeviceIds(
            homeId,
            devIds,
            type,
            object : Business.ResultListener<ArrayList<RecommendPlainScene>> {
                // bizResult is named to avoid shadowing the outer result callback, which is the
                // one invoked below.
                override fun onFailure(
                    bizResponse: BusinessResponse?,
                    bizResult: ArrayList<RecommendPlainScene>?,
                    error: String?
                ) {
                    //请求失败
                    result.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
                }

                // The ArrayList is handed over as the same typed list the callback expects, with
                // no conversion step.
                override fun onSuccess(
                    bizResponse: BusinessResponse?,
                    bizResult: ArrayList<RecommendPlainScene>?,
                    apiName: String?
                ) {
                    //请求成功
                    result.onSuccess(bizResult)
                }
            })
    }

    /**
     * 获取推荐场景匹配情况
     * @param homeId 家庭ID
     * @param result 结果回调
     */
    override fun requireRecommendMatch(
        homeId: Long,
        result: IResultCallback<Boolean>?
    ) {
        // The success parameter here is declared as a non-null Boolean, unlike handleRecommend's
        // Boolean?, so the callback receives a plain Boolean value.
        recommendBusiness.requireRecommendMatch(homeId, object : Business.ResultListener<Boolean> {
            override fun onFailure(
                bizResponse: BusinessResponse?,
                `object`: Boolean?,
                error: String?
            ) {
                // A null result callback means the failure is simply not reported.
                result?.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
            }

            override fun onSuccess(
                bizResponse: BusinessResponse?,
                `object`: Boolean,
                apiName: String?
            ) {
                // The value is passed through unchanged; this method does not interpret true or
                // false.
                result?.onSuccess(`object`)
            }
        })
    }

    /**
     * 获取推荐场景匹配情况
     * @param homeId 家庭ID
     * @param result 结果回调
     */
    override fun requireRecommendMatchTwo(
        homeId: Long,
        result: IResultCallback<Boolean>?
    ) {
        // Identical to requireRecommendMatch apart from the SceneBusiness method invoked.
        recommendBusiness.requireRecommendMatchTwo(
            homeId,
            object : Business.ResultListener<Boolean> {
                override fun onFailure(
                    bizResponse: BusinessResponse?,
                    `object`: Boolean?,
                    error: String?
                ) {
                    // Error handling matches the other methods: only code and message, both
                    // possibly null.
                    result?.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
                }

                override fun onSuccess(
                    bizResponse: BusinessResponse?,
                    `object`: Boolean,
                    apiName: String?
                ) {
                    // The Boolean from SceneBusiness goes to the caller unchanged.
                    result?.onSuccess(`object`)
                }
            })
    }


    /**
     * 取消推荐场景
     * @param homeId 家庭ID
     * @param id 场景ID
     * @param result 结果回调
     */
    override fun unlikeRecommend(
        homeId: Long,
        id: Long,
        result: IResultCallback<Boolean>?
    ) {
        // id is a Long here, whereas handleRecommend identifies a scene by a String sceneId, so
        // callers must supply the matching form.
        recommendBusiness.unlikeRecommend(homeId, id, object : Business.ResultListener<Boolean> {
            override fun onFailure(
                bizResponse: BusinessResponse?,
                `object`: Boolean?,
                error: String?
            ) {
                // With a null bizResponse the caller still gets onError, with two null arguments.
                result?.onError(bizResponse?.errorCode, bizResponse?.errorMsg)
            }

            override fun onSuccess(
                bizResponse: BusinessResponse?,
                `object`: Boolean,
                apiName: String?
            ) {
                // Success is reported with the listener's non-null Boolean as received.
                result?.onSuccess(`object`)
            }
        })
    }

    /**
     * Nothing is released or cancelled here: recommendBusiness and any listeners already passed to
     * it are left as they are after this call.
     */
    override fun onDestroy() {
    }
}
