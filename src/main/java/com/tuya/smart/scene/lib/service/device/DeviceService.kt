/*
 * Wraps the listener-based requests of a single SceneBusiness in the IResultCallback interface, to
 * fetch devices, groups, data points, face members and standard scene info for scene conditions
 * and actions. Each public method sends one request through the shared deviceBusiness and passes
 * an anonymous Business.ResultListener that forwards the outcome to the caller's callback. Methods
 * come in pairs that share a request: the IdAll forms hand back raw ids, and their partners turn
 * each id into a bean through DeviceUtil before answering. A null callback does not stop the
 * request; it only drops the outcome. Every failure reports the code and message of the
 * BusinessResponse, which are null when the response is absent.
 */
package com.tuya.smart.scene.lib.service.device

import android.annotation.SuppressLint

import com.tuya.smart.android.network.Business
import com.tuya.smart.android.network.http.BusinessResponse
import com.tuya.smart.scene.api.IResultCallback
import com.tuya.smart.scene.api.service.IDeviceService
import com.tuya.smart.scene.lib.service.SceneBusiness
import com.tuya.smart.scene.lib.util.DeviceUtil
import com.tuya.smart.scene.model.condition.ConditionItemDetail
import com.tuya.smart.scene.model.device.ActionDeviceDataPointList
import com.tuya.smart.scene.model.device.ActionDeviceGroup
import com.tuya.smart.scene.model.device.ActionDeviceGroupId
import com.tuya.smart.scene.model.device.FaceDeviceMember
import com.tuya.smart.scene.model.device.StandardSceneInfo
import com.tuya.smart.sdk.bean.DeviceBean
import com.tuya.smart.sdk.bean.GroupBean

/**
 * As an object this has a single instance per process, so all callers share deviceBusiness and
 * nothing here is scoped to a screen or home.
 */
@SuppressLint("TuyaCheckDestroy")
object DeviceService : IDeviceService {
    /**
     * Created once with the object and never replaced; every request from every method below goes
     * through this instance.
     */
    private val deviceBusiness = SceneBusiness()
    /**
     * Resolves the condition device ids of the home into DeviceBean objects;
     * getConditionDeviceIdAll sends the same request but returns the ids untouched.
     */
    override fun getConditionDeviceAll(homeId: Long, itemDetail: IResultCallback<List<DeviceBean>>?) {
        // The second argument keeps its default value
        deviceBusiness.getConditionDeviceAll(homeId, listener = object : Business.ResultListener<ArrayList<String>> {
            override fun onFailure(businessResponse: BusinessResponse?, arrayList: ArrayList<String>?, s: String?) {
                // With no callback there is nobody to tell, so the response is ignored after the
                // request has already gone out; every listener below starts with the same guard.
                itemDetail?: return
                // When businessResponse is null this becomes onError(null, null), so callers must
                // accept a null code and message.
                itemDetail.onError(businessResponse?.errorCode, businessResponse?.errorMsg)
            }
            override fun onSuccess(businessResponse: BusinessResponse?, arrayList: ArrayList<String>?, s: String?) {
                itemDetail?: return
                // map keeps the order and size of the ids, so ids [a, b] give two entries, the
                // result for a first; a null list stays null and reaches onSuccess as null, not as
                // an empty list.
                val result = arrayList?.map { DeviceUtil.getDevice(it) }
                itemDetail.onSuccess(result)
            }
        })
    }

    override fun getConditionDeviceIdAll(homeId: Long, itemDetail: IResultCallback<List<String>>?) {
        // The second argument keeps its default value
        deviceBusiness.getConditionDeviceAll(homeId, listener = object : Business.ResultListener<ArrayList<String>> {
            override fun onFailure(businessResponse: BusinessResponse?, arrayList: ArrayList<String>?, s: String?) {
                itemDetail?: return
                itemDetail.onError(businessResponse?.errorCode, businessResponse?.errorMsg)            }

            override fun onSuccess(businessResponse: BusinessResponse?, arrayList: ArrayList<String>?, s: String?) {
                itemDetail?: return
                // Ids are forwarded without lookup, so this form does not touch DeviceUtil at all.
                itemDetail.onSuccess(arrayList)            }
        })
    }

    override fun getConditionDeviceDpAll(deviceId: String, itemDetail: IResultCallback<List<ConditionItemDetail>>?) {
        // Data points are fetched for one device id, and the same list object from the listener is
        // handed to onSuccess.
        deviceBusiness.getConditionDeviceDpAll(deviceId, object : Business.ResultListener<ArrayList<ConditionItemDetail>> {
            override fun onFailure(businessResponse: BusinessResponse?, arrayList: ArrayList<ConditionItemDetail>?, s: String?) {
                itemDetail?: return
                itemDetail.onError(businessResponse?.errorCode, businessResponse?.errorMsg)            }

            override fun onSuccess(businessResponse: BusinessResponse?, arrayList: ArrayList<ConditionItemDetail>?, s: String?) {
                itemDetail?: return
                itemDetail.onSuccess(arrayList)
            }
        })
    }

    override fun getLockDeviceAll(homeId: Long, itemDetail: IResultCallback<List<DeviceBean>>?) {
        // Sends the same request as getLockDeviceIdAll, both passing 11 as the second argument;
        // only this one converts the ids into DeviceBean objects.
        deviceBusiness.getLockOrFaceDeviceAll(homeId, 11, object : Business.ResultListener<ArrayList<String>>{
            override fun onFailure(businessResponse: BusinessResponse?, arrayList: ArrayList<String>?, s: String?) {
                itemDetail?: return
                itemDetail.onError(businessResponse?.errorCode, businessResponse?.errorMsg)
            }

            override fun onSuccess(businessResponse: BusinessResponse?, arrayList: ArrayList<String>?, s: String?) {
                itemDetail?: return
                val result = arrayList?.map { DeviceUtil.getDevice(it) }
                itemDetail.onSuccess(result)
            }
        })
    }

    override fun getLockDeviceIdAll(homeId: Long, itemDetail: IResultCallback<List<String>>?) {
        deviceBusiness.getLockOrFaceDeviceAll(homeId, 11, object : Business.ResultListener<ArrayList<String>>{
            override fun onFailure(businessResponse: BusinessResponse?, arrayList: ArrayList<String>?, s: String?) {
                itemDetail?: return
                itemDetail.onError(businessResponse?.errorCode, businessResponse?.errorMsg)
            }

            override fun onSuccess(businessResponse: BusinessResponse?, arrayList: ArrayList<String>?, s: String?) {
                itemDetail?: return
                itemDetail.onSuccess(arrayList)
            }
        })
    }

    override fun getFaceDeviceAll(homeId: Long, itemDetail: IResultCallback<List<DeviceBean>>?) {
        // Passes 9 where the lock methods pass 11; apart from that value it behaves like
        // getLockDeviceAll.
        deviceBusiness.getLockOrFaceDeviceAll(homeId, 9, object : Business.ResultListener<ArrayList<String>>{
            override fun onFailure(businessResponse: BusinessResponse?, arrayList: ArrayList<String>?, s: String?) {
                itemDetail?: return
                itemDetail.onError(businessResponse?.errorCode, businessResponse?.errorMsg)            }

            override fun onSuccess(businessResponse: BusinessResponse?, arrayList: ArrayList<String>?, s: String?) {
                itemDetail?: return
                val result = arrayList?.map { DeviceUtil.getDevice(it) }
                itemDetail.onSuccess(result)            }
        })
    }

    override fun getFaceDeviceIdAll(homeId: Long, itemDetail: IResultCallback<List<String>>?) {
        // Same request as getFaceDeviceAll, returning the ids without turning them into beans.
        deviceBusiness.getLockOrFaceDeviceAll(homeId, 9, object : Business.ResultListener<ArrayList<String>>{
            override fun onFailure(businessResponse: BusinessResponse?, arrayList: ArrayList<String>?, s: String?) {
                itemDetail?: return
                itemDetail.onError(businessResponse?.errorCode, businessResponse?.errorMsg)            }

            override fun onSuccess(businessResponse: BusinessResponse?, arrayList: ArrayList<String>?, s: String?) {
                itemDetail?: return
                itemDetail.onSuccess(arrayList)            }
        })
    }

    override fun getFaceMemberAll(deviceId: Long, itemDetail: IResultCallback<List<FaceDeviceMember>>?) {
        // Takes a Long device id, unlike the String ids of the data point methods, and forwards
        // the member list unchanged.
        deviceBusiness.getFaceMemberAll(deviceId, object : Business.ResultListener<ArrayList<FaceDeviceMember>>{
            override fun onFailure(businessResponse: BusinessResponse?, arrayList: ArrayList<FaceDeviceMember>?, s: String?) {
                itemDetail?: return
                itemDetail.onError(businessResponse?.errorCode, businessResponse?.errorMsg)            }

            override fun onSuccess(businessResponse: BusinessResponse?, arrayList: ArrayList<FaceDeviceMember>?, s: String?) {
                itemDetail?: return
                itemDetail.onSuccess(arrayList)            }
        })
    }

    override fun getStandardInfo(
        meshIds: List<String>,
        result: IResultCallback<List<StandardSceneInfo>>?
    ) {
        // The whole meshIds list goes out in one request, and this method does not check it for
        // emptiness first.
        deviceBusiness.getStandardInfo(meshIds, object : Business.ResultListener<ArrayList<StandardSceneInfo>> {
            override fun onSuccess(businessResponse: BusinessResponse?, stardardSceneInfo: ArrayList<StandardSceneInfo>?, s: String?) {
                result?: return
                result.onSuccess(stardardSceneInfo)
            }
            override fun onFailure(businessResponse: BusinessResponse?, stardardSceneInfo: ArrayList<StandardSceneInfo>?, s: String?) {
                result?: return
                result.onError(businessResponse?.errorCode,businessResponse?.errorMsg)
            }
        })
    }

    override fun getActionDeviceAll(homeId: Long, actionGroupDevice: IResultCallback<ActionDeviceGroup>?) {
        // One response carries both device ids and group ids; both are turned into beans before
        // the callback runs.
        deviceBusiness.getActionDeviceAll(homeId, object : Business.ResultListener<ActionDeviceGroupId>{
            override fun onSuccess(p0: BusinessResponse?, p1: ActionDeviceGroupId?, p2: String?) {
                actionGroupDevice?:return
                val deviceIds = p1?.deviceIds
                // If deviceIds is null the run block is skipped and devices stays null rather than
                // becoming an empty list.
                val devices = deviceIds?.run {
                    // The list is presized to the id count, so three ids give capacity three and
                    // three entries in id order.
                    ArrayList<DeviceBean>(deviceIds.size).apply {
                        for (deviceId in deviceIds) {
                            this.add(DeviceUtil.getDevice(deviceId))
                        }
                    }
                }
                val groupIds = p1?.groupIds
                val groups = groupIds?.run {
                    ArrayList<GroupBean>(groupIds.size).apply {
                        for (groupId in groupIds) {
                            // getGroupDevice supplies the GroupBean for each group id, kept in the
                            // same order as groupIds.
                            this.add(DeviceUtil.getGroupDevice(groupId))
                        }
                    }
                }
                // exts is copied over from the response unchanged; when p1 itself is null all
                // three fields are null, yet onSuccess is still called.
                actionGroupDevice.onSuccess(ActionDeviceGroup(devices, groups, p1?.exts))
            }

            override fun onFailure(p0: BusinessResponse?, p1: ActionDeviceGroupId?, p2: String?) {
                actionGroupDevice?:return
                actionGroupDevice.onError(p0?.errorCode,p0?.errorMsg)            }
        })
    }

    override fun getActionDeviceIdAll(homeId: Long, actionGroupDevice: IResultCallback<ActionDeviceGroupId>?) {
        deviceBusiness.getActionDeviceAll(homeId, object : Business.ResultListener<ActionDeviceGroupId>{
            override fun onSuccess(p0: BusinessResponse?, p1: ActionDeviceGroupId?, p2: String?) {
                actionGroupDevice?:return
                // Hands back the raw ActionDeviceGroupId, exts included, with no DeviceUtil
                // lookup.
                actionGroupDevice.onSuccess(p1)
            }

            override fun onFailure(p0: BusinessResponse?, p1: ActionDeviceGroupId?, p2: String?) {
                actionGroupDevice?:return
                actionGroupDevice.onError(p0?.errorCode,p0?.errorMsg)
            }
        })
    }

    override fun getActionDeviceDpAll(deviceId: String, actionParamsDetail: IResultCallback<List<ActionDeviceDataPointList>>?) {
        // Fetches the data points a single device offers as actions and passes the list on as
        // received.
        deviceBusiness.getActionDeviceDpAll(deviceId, object : Business.ResultListener<ArrayList<ActionDeviceDataPointList>>{
            override fun onSuccess(p0: BusinessResponse?, p1: ArrayList<ActionDeviceDataPointList>?, p2: String?) {
                actionParamsDetail?:return
                actionParamsDetail.onSuccess(p1)
            }

            override fun onFailure(p0: BusinessResponse?, p1: ArrayList<ActionDeviceDataPointList>?, p2: String?) {
                actionParamsDetail?:return
                actionParamsDetail.onError(p0?.errorCode,p0?.errorMsg)
            }
        })
    }

    override fun getActionGroupDeviceDpAll(groupDeviceId: String, actionParamsDetail: IResultCallback<List<ActionDeviceDataPointList>>?) {
        // Mirrors getActionDeviceDpAll but sends a group id through its own request on
        // deviceBusiness.
        deviceBusiness.getActionGroupDeviceDpAll(groupDeviceId, object : Business.ResultListener<ArrayList<ActionDeviceDataPointList>>{
            override fun onSuccess(p0: BusinessResponse?, p1: ArrayList<ActionDeviceDataPointList>?, p2: String?) {
                actionParamsDetail?:return
                actionParamsDetail.onSuccess(p1)
            }

            override fun onFailure(p0: BusinessResponse?, p1: ArrayList<ActionDeviceDataPointList>?, p2: String?) {
                actionParamsDetail?:return
                actionParamsDetail.onError(p0?.errorCode,p0?.errorMsg)
            }
        })
    }

    /**
     * Does nothing: the listeners are not stored, so there is nothing to detach, and
     * deviceBusiness stays available for later calls.
     */
    override fun onDestroy() {
    }

}
