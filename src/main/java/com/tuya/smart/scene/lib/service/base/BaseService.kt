/*
 * Serves scene operations as one app-wide singleton that hands every request to a single shared
 * SceneBusiness and turns its Business.ResultListener replies into IResultCallback calls. Each
 * public method takes the caller's arguments, builds an anonymous listener and passes both to the
 * matching SceneBusiness method, so control returns to the caller at once and the outcome arrives
 * later through the listener. On failure the listener forwards the response's errorCode and
 * errorMsg and ignores the failed result. On success it forwards the result unchanged. The only
 * shared state is the SceneBusiness instance, which no method, including onDestroy, clears or
 * replaces.
 */
package com.tuya.smart.scene.lib.service.base

import android.annotation.SuppressLint
import com.tuya.smart.android.network.Business
import com.tuya.smart.android.network.http.BusinessResponse
import com.tuya.smart.scene.api.IResultCallback
import com.tuya.smart.scene.api.service.IBaseService
import com.tuya.smart.scene.lib.service.SceneBusiness
import com.tuya.smart.scene.model.NormalScene
import com.tuya.smart.scene.model.ext.CountLimit

/**
 * Silences the lint check with this id for the whole object, whose onDestroy body is empty.
 */
@SuppressLint("TuyaCheckDestroy")
object BaseService: IBaseService {

    /**
     * Created once, when the object is first used, and then shared by every call in the process,
     * so requests from different screens all go through this one SceneBusiness.
     */
    private  val baseBusiness = SceneBusiness()

    /**
     * Example: sceneIds ["a1", "b2"] prints as "[a1, b2]" and is sent as "a1,b2". Because Kotlin's
     * toString on a null receiver gives "null", a null list is sent as the text "null". An empty
     * list becomes an empty string. Any bracket or space inside an id is stripped as well.
     */
    override fun deleteBatchSceneData(
        homeId: Long,
        sceneIds: MutableList<String>?,
        callback: IResultCallback<Boolean?>?
    ) {
        // The ids are sent as one comma separated string without brackets or spaces
        val sceneIdString: String = sceneIds.toString().replace("[", "").replace("]", "").replace(" ", "");
        baseBusiness.deleteBatchSceneData(homeId, sceneIdString, object : Business.ResultListener<Boolean?>{
            // If response is null, both errorCode and errorMsg reach the callback as null; the
            // result argument is never passed on.
            override fun onFailure(response: BusinessResponse?, result: Boolean?, apiName: String?) {
               // A null callback means the outcome is dropped without notice; the request is still
               // sent.
               callback?.let {
                   callback.onError(response?.errorCode, response?.errorMsg)
               }
            }

            // The result may be null here because the listener is typed Boolean?, and it is passed
            // on as is.
            override fun onSuccess(response: BusinessResponse?, result: Boolean?, apiName: String?) {
                callback?.let {
                    callback.onSuccess(result)
                }
            }
        })
    }

    override fun deleteScene(sceneId: String, callback: IResultCallback<Boolean?>?) {
        // This listener is typed Boolean rather than Boolean?, so onSuccess receives a non-null
        // value, which still fits the caller's IResultCallback<Boolean?>.
        baseBusiness.deleteScene(sceneId, object : Business.ResultListener<Boolean>{
            override fun onFailure(response: BusinessResponse?, result: Boolean?, apiName: String?) {
                callback?.let {
                    callback.onError(response?.errorCode, response?.errorMsg)
                }
            }

            override fun onSuccess(response: BusinessResponse?, result: Boolean, apiName: String?) {
                callback?.let {
                    callback.onSuccess(result)
                }
            }
        })
    }

    /**
     * Same handling as deleteScene, except the home id is also given to SceneBusiness.
     */
    override fun deleteSceneWithHomeId(homeId: Long, sceneId: String, callback: IResultCallback<Boolean?>?) {
        baseBusiness.deleteSceneWithHomeId(homeId, sceneId, object : Business.ResultListener<Boolean>{
            override fun onFailure(response: BusinessResponse?, result: Boolean?, apiName: String?) {
                callback?.let {
                    callback.onError(response?.errorCode, response?.errorMsg)
                }
            }

            override fun onSuccess(response: BusinessResponse?, result: Boolean, apiName: String?) {
                callback?.let {
                    callback.onSuccess(result)
                }
            }
        })
    }

    /**
     * Uses the same error and success forwarding as the delete methods; no local state records
     * whether the automation is enabled.
     */
    override fun disableAutomation(sceneId: String, callback: IResultCallback<Boolean?>?) {
        baseBusiness.disableAutomation(sceneId, object : Business.ResultListener<Boolean>{
            override fun onFailure(response: BusinessResponse?, result: Boolean?, apiName: String?) {
                callback?.let {
                    callback.onError(response?.errorCode, response?.errorMsg)
                }
            }

            override fun onSuccess(response: BusinessResponse?, result: Boolean, apiName: String?) {
                callback?.let {
                    callback.onSuccess(result)
                }
            }
        })
    }

    /**
     * Mirror of disableAutomation; the success result is whatever Boolean SceneBusiness reports.
     */
    override fun enableAutomation(sceneId: String, callback: IResultCallback<Boolean?>?) {
        baseBusiness.enableAutomation(sceneId, object : Business.ResultListener<Boolean>{
            override fun onFailure(response: BusinessResponse?, result: Boolean?, apiName: String?) {
                callback?.let {
                    callback.onError(response?.errorCode, response?.errorMsg)
                }
            }

            override fun onSuccess(response: BusinessResponse?, result: Boolean, apiName: String?) {
                callback?.let {
                    callback.onSuccess(result)
                }
            }
        })
    }

    /**
     * The time value is forwarded unchanged; no range check is made here.
     */
    override fun enableAutomationWithTime(sceneId: String, time: Int, callback: IResultCallback<Boolean?>?) {
        baseBusiness.enableAutomationWithTime(sceneId, time, object : Business.ResultListener<Boolean>{
            override fun onFailure(response: BusinessResponse?, result: Boolean?, apiName: String?) {
                callback?.let {
                    callback.onError(response?.errorCode, response?.errorMsg)
                }
            }

            override fun onSuccess(response: BusinessResponse?, result: Boolean, apiName: String?) {
                callback?.let {
                    callback.onSuccess(result)
                }
            }
        })
    }

    /**
     * The CountLimit result may be null on success and reaches the callback as null in that case.
     */
    override fun getCountLimit(homeId: Long, callback: IResultCallback<CountLimit?>?) {
        baseBusiness.getCountLimit(homeId, object : Business.ResultListener<CountLimit?>{
            override fun onFailure(response: BusinessResponse?, result: CountLimit?, apiName: String?) {
                callback?.let {
                    callback.onError(response?.errorCode, response?.errorMsg)
                }
            }

            override fun onSuccess(response: BusinessResponse?, result: CountLimit?, apiName: String?) {
                callback?.let {
                    callback.onSuccess(result)
                }
            }

        })
    }

    /**
     * The ArrayList from SceneBusiness is handed over directly as the MutableList the callback
     * expects, since ArrayList implements MutableList; no conversion happens here.
     */
    override fun getSceneALlMemberCache(homeId: Long, callback: IResultCallback<MutableList<NormalScene>?>?) {
        baseBusiness.getSceneALlMemberCache(homeId, object : Business.ResultListener<ArrayList<NormalScene>?>{
            override fun onFailure(response: BusinessResponse?, result: ArrayList<NormalScene>?, apiName: String?) {
                callback?.let {
                    callback.onError(response?.errorCode, response?.errorMsg)
                }
            }

            override fun onSuccess(response: BusinessResponse?, result: ArrayList<NormalScene>?, apiName: String?) {
                callback?.let {
                    callback.onSuccess(result)
                }
            }
        })
    }

    /**
     * Both ids go to SceneBusiness as given; a null NormalScene on success is forwarded as null.
     */
    override fun getSceneDetail(homeId: Long, sceneId: String, callback: IResultCallback<NormalScene?>?) {
        baseBusiness.getSceneDetail(homeId, sceneId, object : Business.ResultListener<NormalScene?>{
            override fun onFailure(response: BusinessResponse?, result: NormalScene?, apiName: String?) {
                callback?.let {
                    callback.onError(response?.errorCode, response?.errorMsg)
                }
            }

            override fun onSuccess(response: BusinessResponse?, result: NormalScene?, apiName: String?) {
                callback?.let {
                    callback.onSuccess(result)
                }
            }
        })
    }

    /**
     * Same list handling as getSceneALlMemberCache: the ArrayList result is passed through without
     * conversion.
     */
    override fun getSimpleSceneAll(homeId: Long, callback: IResultCallback<MutableList<NormalScene>?>?) {
        baseBusiness.getSimpleSceneAll(homeId, object : Business.ResultListener<ArrayList<NormalScene>?>{
            override fun onFailure(response: BusinessResponse?, result: ArrayList<NormalScene>?, apiName: String?) {
                callback?.let {
                    callback.onError(response?.errorCode, response?.errorMsg)
                }
            }

            override fun onSuccess(response: BusinessResponse?, result: ArrayList<NormalScene>?, apiName: String?) {
                callback?.let {
                    callback.onSuccess(result)
                }
            }
        })
    }

    /**
     * The parameter order differs from SceneBusiness.modifyScene: flag comes first here but is
     * passed third, after sceneId and sceneData, and a null flag is forwarded as null.
     */
    override fun modifyScene(
        flag: Boolean?,
        sceneId: String,
        sceneData: NormalScene,
        callback: IResultCallback<NormalScene?>?
    ) {
        baseBusiness.modifyScene(sceneId, sceneData, flag, object : Business.ResultListener<NormalScene?>{
            override fun onFailure(response: BusinessResponse?, result: NormalScene?, apiName: String?) {
                callback?.let {
                    callback.onError(response?.errorCode, response?.errorMsg)
                }
            }

            override fun onSuccess(response: BusinessResponse?, result: NormalScene?, apiName: String?) {
                callback?.let {
                    callback.onSuccess(result)
                }
            }
        })
    }

    /**
     * Does nothing: requests already sent keep their listeners, and baseBusiness stays in use for
     * later calls.
     */
    override fun onDestroy() {

    }

    /**
     * On success the callback receives the NormalScene that SceneBusiness returns, not the
     * sceneData passed in.
     */
    override fun saveScene(homeId: Long, sceneData: NormalScene, callback: IResultCallback<NormalScene?>?) {
        baseBusiness.saveScene(homeId, sceneData, object : Business.ResultListener<NormalScene?>{
            override fun onFailure(response: BusinessResponse?, result: NormalScene?, apiName: String?) {
                callback?.let {
                    callback.onError(response?.errorCode, response?.errorMsg)
                }
            }

            override fun onSuccess(response: BusinessResponse?, result: NormalScene?, apiName: String?) {
                callback?.let {
                    callback.onSuccess(result)
                }
            }
        })
    }

    /**
     * Unlike deleteBatchSceneData, the id list is handed to SceneBusiness as the list itself
     * rather than joined into one string.
     */
    override fun sortSceneList(homeId: Long, sceneIds: MutableList<String>, callback: IResultCallback<Boolean?>?) {
        baseBusiness.sortSceneList(homeId, sceneIds, object : Business.ResultListener<Boolean>{
            override fun onFailure(response: BusinessResponse?, result: Boolean?, apiName: String?) {
                callback?.let {
                    callback.onError(response?.errorCode, response?.errorMsg)
                }
            }

            override fun onSuccess(response: BusinessResponse?, result: Boolean, apiName: String?) {
                callback?.let {
                    callback.onSuccess(result)
                }
            }
        })
    }

}
