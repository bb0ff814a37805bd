/*
 * Loads one scene of a family for editing and saves changes to it, standing between the
 * modify-scene view and IntellectModel. detail asks the model for the scene and decrypts the
 * returned string. It then parses the JSON into a SceneBean tree of conditions, actions, electric
 * devices, sub-ports and bits, and hands that tree to the view. modifyScene sends conditions and
 * actions JSON, already built by the caller, back through the model and reports the outcome. Both
 * requests register their Disposable in one CompositeDisposable that onDestroy clears, and every
 * view call goes through view?, so a detached view is skipped.
 */
package com.calletor.solaiot.module.intellect.my_intellect.modify

import androidx.lifecycle.LifecycleOwner

import com.calletor.solaiot.MyApplication
import com.calletor.solaiot.R
import com.calletor.solaiot.base.p.BasePresenter
import com.calletor.solaiot.bean.electric.SelectElectricBean
import com.calletor.solaiot.bean.electric.SelectElectricSubBean
import com.calletor.solaiot.bean.electric.SelectElectricSubBitBean
import com.calletor.solaiot.bean.scene.SceneActionsBean
import com.calletor.solaiot.bean.scene.SceneBean
import com.calletor.solaiot.bean.scene.SceneConditionsBean
import com.calletor.solaiot.model.IntellectModel
import com.calletor.solaiot.net.base.BaseObserver
import com.calletor.solaiot.utils.AESUtils

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import org.json.JSONArray
import org.json.JSONObject

class ModifyIntellectPresenter : BasePresenter<ModifyIntellectContract.View>(), ModifyIntellectContract.Presenter {

    /**
     * Performs the network calls; each call reports back only through the BaseObserver passed to
     * it.
     */
    private val intellectModel = IntellectModel()

    /**
     * Single AESUtils instance, used to decrypt the detail response before it is read as JSON.
     */
    private val aesUtils = AESUtils.getInstance(AESUtils.CLOUD)

    /**
     * Holds the Disposable of each request started here so onDestroy can cancel them together.
     */
    private val disposables = CompositeDisposable()

    /**
     * Fetches the scene identified by appFamilyId and sightId; on success the view gets
     * showContentView and then detailSuccess, otherwise showNoNetworkView or showErrorView.
     */
    override fun detail(appFamilyId: Int, sightId: Int) {
        intellectModel.detail(appFamilyId, sightId, object : BaseObserver<String>() {
            override fun startRequest(disposable: Disposable?) {
                if (disposable != null) {
                    // Added before the request proceeds so that clearing disposables in onDestroy
                    // also cancels this call.
                    disposables.add(disposable)
                }
                view?.showLoadingView()
            }

            // Empty because the full-screen loading view from startRequest is replaced by
            // showContentView, showNoNetworkView or showErrorView in the other callbacks.
            override fun endRequest() {

            }

            override fun onSuccess(data: String?) {

                // The payload is encrypted text and must be decrypted before JSONObject can parse
                // it; a result that is not valid JSON makes the constructor throw JSONException
                // here.
                val responseJsonObject = JSONObject(aesUtils.decrypt(data))

                val sceneBean = SceneBean()

                // optInt and optString give 0 or an empty string for absent keys, so a partial
                // response still yields a SceneBean with those defaults instead of failing.
                sceneBean.appFamilyId = responseJsonObject.optInt("appFamilyId")

                // The response key is sceneId while the bean field is sightId.
                sceneBean.sightId = responseJsonObject.optInt("sceneId")

                sceneBean.sightName = responseJsonObject.optString("sceneName")

                sceneBean.switchStatus = responseJsonObject.optInt("switchStatus")

                val responseJsonObjectConditions = responseJsonObject.optJSONObject("conditions")

                // Conditions are optional; when the object is missing, sceneConditionsBean is
                // never assigned.
                if (responseJsonObjectConditions != null) {

                    //数据处理
                    val sceneConditionsBean = SceneConditionsBean()

                    sceneConditionsBean.conditionMenu = responseJsonObjectConditions.optInt("conditionMenu")

                    sceneConditionsBean.intervalTime = responseJsonObjectConditions.optString("intervalTime")

                    sceneConditionsBean.defineTime = responseJsonObjectConditions.optString("defineTime")

                    sceneConditionsBean.executionType = responseJsonObjectConditions.optInt("executionType")

                    sceneConditionsBean.weekName = responseJsonObjectConditions.optString("weekName")

                    sceneBean.sceneConditionsBean = sceneConditionsBean

                }

                // Each entry in actions becomes one SceneActionsBean in array order; sortNumber is
                // copied but not used to reorder the list.
                val actionJsonArray = responseJsonObject.optJSONArray("actions")

                if (actionJsonArray != null) {

                    //设置集合
                    val sceneActionsBeanList = mutableListOf<SceneActionsBean>()

                    //获取集合大小
                    val actionJsonArraySize = actionJsonArray.length()

                    //遍历
                    for (itemSceneActionIndex in 0 until actionJsonArraySize) {

                        val itemActionJsonObject = actionJsonArray.optJSONObject(itemSceneActionIndex)

                        val sceneActionsBean = SceneActionsBean()

                        // actionMenu decides which further fields are read. 1 reads only
                        // delayTime. 2 builds a SelectElectricBean with its sub-lists. 3 reads
                        // interfaceSwitch, a url from the nested json and devid. Any other value
                        // keeps just actionMenu and sortNumber.
                        sceneActionsBean.actionMenu = itemActionJsonObject.optInt("actionMenu")

                        sceneActionsBean.sortNumber = itemActionJsonObject.optInt("sortNumber")

                        if (itemActionJsonObject.optInt("actionMenu") == 1) {

                            sceneActionsBean.delayTime = itemActionJsonObject.optInt("delayTime")

                        } else if (itemActionJsonObject.optInt("actionMenu") == 2) {

                            val selectElectricBean = SelectElectricBean()

                            selectElectricBean.deviceRemoveFlag = itemActionJsonObject.optInt("deviceRemoveFlag")

                            // The response uses the lower-case key devid.
                            selectElectricBean.devId = itemActionJsonObject.optString("devid")

                            selectElectricBean.electricId = itemActionJsonObject.optString("electricId")

                            selectElectricBean.appElectricId = itemActionJsonObject.optInt("appElectricId")

                            selectElectricBean.electricName = itemActionJsonObject.optString("electricName")

                            selectElectricBean.electricType = itemActionJsonObject.optString("electricType")

                            selectElectricBean.interfaceSwitch = itemActionJsonObject.optString("interfaceSwitch")

                            selectElectricBean.parentElectricId = itemActionJsonObject.optString("parentElectricId")

                            selectElectricBean.parentElectricIcon = itemActionJsonObject.optString("parentElectricIcon")

                            // isNull is true when json is absent or JSON null, so only a real
                            // value reaches the parsing below.
                            if (itemActionJsonObject.isNull("json").not()) {

                                // The electric type decides how the json string is parsed. Types
                                // in the first group hold an object and those in the second an
                                // array; any other type leaves selectElectricBean.json unset. For
                                // example, curtain with json {"a": 1} is parsed as a JSONObject
                                // and stored re-serialized as {"a":1}, while WifiBed with [1, 2]
                                // goes through JSONArray and is stored as [1,2].
                                when (itemActionJsonObject.optString("electricType")) {

                                    "wifiTV", "lSCurtain",

                                    "JTB300505",

                                    "JTB300506",

                                    "JTB300507",

                                    "JTB300508",

                                    "DualToneLightPro",

                                    "DualToneLightProGroup",

                                    "wifiAirComp", "curtain", "wifiAir", "wifiFan",    //电器详细信息

                                    -> {
                                        // An empty string is skipped rather than parsed, since
                                        // building JSONObject from it would throw.
                                        if (itemActionJsonObject.optString("json").isNullOrEmpty().not()) {
                                            selectElectricBean.json = JSONObject(itemActionJsonObject.optString("json")).toString()
                                        }
                                    }

                                    "TeaCabinet", "WifiTeaService", "WifiRollerShutter", "wifiAirCompDIY", "WifiBed", "WifiSofa", "SmartPetHouseDog", "TeaService", "WifiMultilamp", "wifiDIYAir", "wifiDIYFan", "WifiCareBed", "SmartPetHouse", "wifiDIY", "wifiDIYTV", "WifiCurtain2g"

                                    -> {
                                        if (itemActionJsonObject.optString("json").isNullOrEmpty().not()) {
                                            selectElectricBean.json = JSONArray(itemActionJsonObject.optString("json")).toString()

                                        }
                                    }

                                }

                            }

                            // Sub-ports of the device; each may carry its own list of bits, giving
                            // a device, port and bit tree.
                            val sceneActionSubList = itemActionJsonObject.optJSONArray("sceneActionSubList")

                            if (sceneActionSubList != null) {

                                //设置组集合
                                val selectElectricSubBeanList = mutableListOf<SelectElectricSubBean>()

                                //获取组集合大小
                                val sceneActionSubListSize = sceneActionSubList.length()

                                //遍历组集合
                                for (itemSceneActionSubListIndex in 0 until sceneActionSubListSize) {

                                    val itemSceneActionSubListJsonObject = sceneActionSubList.optJSONObject(itemSceneActionSubListIndex)

                                    val selectElectricSubBean = SelectElectricSubBean()

                                    selectElectricSubBean.interfaceSwitch = itemSceneActionSubListJsonObject.optString("interfaceSwitch")

                                    selectElectricSubBean.port = itemSceneActionSubListJsonObject.optInt("port")

                                    selectElectricSubBean.subElectricName = itemSceneActionSubListJsonObject.optString("subElectricName")

                                    selectElectricSubBean.bindOperate = itemSceneActionSubListJsonObject.optInt("bindOperate")

                                    selectElectricSubBean.hideFlag = itemSceneActionSubListJsonObject.optInt("hideFlag")

                                    selectElectricSubBean.compFlag = itemSceneActionSubListJsonObject.optInt("compFlag")

                                    val sceneBitList = itemSceneActionSubListJsonObject.optJSONArray("sceneBitList")

                                    if (sceneBitList != null) {

                                        //设置位集合
                                        val selectElectricSubBitBeanList = mutableListOf<SelectElectricSubBitBean>()

                                        //获取集合大小
                                        val sceneBitListSize = sceneBitList.length()

                                        //遍历集合
                                        for (itemSceneBitListIndex in 0 until sceneBitListSize) {

                                            val itemSceneBitListJsonObject = sceneBitList.optJSONObject(itemSceneBitListIndex)

                                            val selectElectricSubBitBean = SelectElectricSubBitBean()

                                            selectElectricSubBitBean.bitPort = itemSceneBitListJsonObject.optInt("bitPort")

                                            selectElectricSubBitBean.bitElectricName = itemSceneBitListJsonObject.optString("bitElectricName")

                                            selectElectricSubBitBean.bindOperate = itemSceneBitListJsonObject.optInt("bindOperate")

                                            selectElectricSubBitBean.interfaceSwitch = itemSceneBitListJsonObject.optString("interfaceSwitch")

                                            // Ids are renamed on the way in: sceneActionSubId
                                            // fills appElectricStatusId and sceneActionBitId fills
                                            // appElectricSubBitId.
                                            selectElectricSubBitBean.appElectricStatusId = itemSceneBitListJsonObject.optInt("sceneActionSubId")

                                            selectElectricSubBitBean.appElectricSubBitId = itemSceneBitListJsonObject.optInt("sceneActionBitId")

                                            selectElectricSubBitBean.hideFlag = itemSceneBitListJsonObject.optInt("hideFlag")

                                            selectElectricSubBitBeanList.add(selectElectricSubBitBean)

                                        }

                                        selectElectricSubBean.selectElectricSubBitBeanList = selectElectricSubBitBeanList

                                    }

                                    selectElectricSubBeanList.add(selectElectricSubBean)

                                }

                                // Assigned only when sceneActionSubList is present; an empty array
                                // still yields an empty list here.
                                selectElectricBean.selectElectricSubBeanList = selectElectricSubBeanList

                            }

                            sceneActionsBean.selectElectricBean = selectElectricBean

                        } else if (itemActionJsonObject.optInt("actionMenu") == 3) {

                            sceneActionsBean.interfaceSwitch = itemActionJsonObject.optString("interfaceSwitch")

                            // Both checks are needed: isNull filters an absent or null value, and
                            // the empty check keeps JSONObject from being built from an empty
                            // string. Only the url key of the nested object is kept.
                            if (itemActionJsonObject.isNull("json").not() && itemActionJsonObject.optString("json").isNullOrEmpty().not()) {
                                sceneActionsBean.url = JSONObject(itemActionJsonObject.optString("json")).optString("url")
                            }

                            sceneActionsBean.devId = itemActionJsonObject.optString("devid")

                        }

                        sceneActionsBeanList.add(sceneActionsBean)

                    }

                    // As with the sub-lists, an empty actions array gives an empty list, while a
                    // missing one leaves sceneActionsBeanList unassigned.
                    sceneBean.sceneActionsBeanList = sceneActionsBeanList

                }

                // Swaps the loading view for content before the parsed scene is delivered.
                view?.showContentView()

                view?.detailSuccess(sceneBean)

            }

            // Uses the message supplied by BaseObserver; onFailed below shows the error view
            // instead of the no-network view.
            override fun onError(code: Int, msg: String?) {
                view?.showNoNetworkView(msg)
            }

            override fun onFailed(code: Int, msg: String?) {
                view?.showErrorView(msg)
            }

        })
    }

    /**
     * Saves the edited scene; conditions and actions are passed to the model unchanged, so their
     * structure is set entirely by the caller.
     */
    override fun modifyScene(appFamilyId: Int, sightId: Int, sceneName: String,

                             conditions: JSONObject, actions: JSONArray) {
        intellectModel.modifyScene(appFamilyId, sightId, sceneName, conditions, actions, object : BaseObserver<String>() {
            override fun startRequest(disposable: Disposable?) {
                if (disposable != null) {
                    disposables.add(disposable)
                }
                // Unlike detail, this shows a loading dialog with the modify_ing text, which
                // endRequest hides once the request finishes.
                view?.showLoading(MyApplication.getInstance().getString(R.string.modify_ing))
            }

            override fun endRequest() {
                view?.hideLoading()
            }

            // The response data is not read; success only notifies the view and shows the success
            // toast.
            override fun onSuccess(data: String?) {
                view?.modifySceneSuccess()

                view?.showToastShort(MyApplication.getInstance().getString(R.string.modify_success))
            }

            // Both error paths show the same failure toast with the supplied message.
            override fun onError(code: Int, msg: String?) {
                view?.showFailedToast(msg)
            }

            override fun onFailed(code: Int, msg: String?) {
                view?.showFailedToast(msg)
            }
        })
    }

    /**
     * super.onDestroy keeps BasePresenter's own handling. clear then disposes every registered
     * request but leaves the container usable, so responses arriving after destruction never reach
     * the view.
     */
    override fun onDestroy(owner: LifecycleOwner?) {
        super.onDestroy(owner)
        disposables.clear()
    }

}
