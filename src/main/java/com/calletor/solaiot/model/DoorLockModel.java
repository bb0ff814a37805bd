/*
 * Sends door-lock management and query requests through NetHelper.doorLockApi(). Every method
 * builds an inner JSONObject holding a call-time timeStamp and its arguments, then passes its text
 * to the shared aesUtils.encrypt. The result is placed under the single key "param" in an outer
 * object, which is posted as the request body. Replies reach the supplied BaseObserver
 * asynchronously on the Android main thread, while the methods themselves return nothing and keep
 * no state between calls.
 */
package com.calletor.solaiot.model;

import com.calletor.solaiot.net.NetHelper;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 门锁接口
 */
public class DoorLockModel {

    /**
     * Shared by every method to produce the "param" string. It is obtained once per DoorLockModel
     * from AESUtils.getInstance(AESUtils.CLOUD), the same call the other two model classes use.
     */
    public final AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);

    /**
     * 添加门锁
     */
    public void addDoorLock(int appFamilyId, int appFloorId, int appRoomId, String deviceId, BaseObserver<String> observer) {
        // jsonObject holds the plain fields, and jsonObject1 is the outer wrapper that only ever
        // receives the "param" key. As a result, none of these fields appear in the body outside
        // the encrypt result.
        JSONObject jsonObject = new JSONObject();
        JSONObject jsonObject1 = new JSONObject();
        try {
            // Taken from the clock on each call, so the payload differs even when the lock and
            // room are unchanged.
            jsonObject.put("timeStamp", System.currentTimeMillis());
            jsonObject.put("appFamilyId", appFamilyId);
            jsonObject.put("appFloorId", appFloorId);
            jsonObject.put("appRoomId", appRoomId);
            // A lock is added by its deviceId string and placed under the family, floor and room
            // ids. Later edits and deletion name it by appElectricId instead, so callers must hold
            // that id separately from deviceId.
            jsonObject.put("deviceId", deviceId);
            jsonObject1.put("param", aesUtils.encrypt(jsonObject.toString()));
        } catch (JSONException e) {
            // Errors while building the JSON are only printed. The request below is still sent,
            // possibly with an outer object that lacks "param".
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(jsonObject1.toString(), NetHelper.getMediaType());
        // The io scheduler keeps the network call off the caller's thread. observeOn hands results
        // and errors to the observer on the main thread, so the observer can touch the UI. This
        // method returns before any reply exists.
        NetHelper.doorLockApi().addDoorLock(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * 添加门锁密钥
     */
    public void addDoorLockSecret(int lockType, int authMode, String keyCode, String lockUserId, String deviceId, BaseObserver<String> observer) {
        JSONObject jsonObject = new JSONObject();
        JSONObject jsonObject1 = new JSONObject();
        try {
            jsonObject.put("timeStamp", System.currentTimeMillis());
            jsonObject.put("lockType", lockType);
            jsonObject.put("authMode", authMode);
            // keyCode and lockUserId are sent as strings, exactly as given. JSONObject.put drops a
            // key whose value is null, so a null keyCode yields a payload without that field.
            jsonObject.put("keyCode", keyCode);
            jsonObject.put("lockUserId", lockUserId);
            jsonObject.put("deviceId", deviceId);
            jsonObject1.put("param", aesUtils.encrypt(jsonObject.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(jsonObject1.toString(), NetHelper.getMediaType());
        NetHelper.doorLockApi().addDoorLockSecret(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * 删除门锁
     */
    public void deleteDoorLock(int appElectricId, BaseObserver<String> observer) {
        JSONObject jsonObject = new JSONObject();
        JSONObject jsonObject1 = new JSONObject();
        try {
            jsonObject.put("timeStamp", System.currentTimeMillis());
            // Deletion sends only the timestamp and appElectricId, with no deviceId. The lock is
            // therefore named here by the same kind of id that updateDoorLock takes.
            jsonObject.put("appElectricId", appElectricId);
            jsonObject1.put("param", aesUtils.encrypt(jsonObject.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(jsonObject1.toString(), NetHelper.getMediaType());
        NetHelper.doorLockApi().deleteDoorLock(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * 获取门锁信息
     */
    public void getDoorLockInfo(String deviceId, BaseObserver<String> observer) {
        JSONObject jsonObject = new JSONObject();
        JSONObject jsonObject1 = new JSONObject();
        try {
            jsonObject.put("timeStamp", System.currentTimeMillis());
            // getDoorLockInfo, getDoorLockIssuedCmd and getDoorLockOfflinePwd build identical
            // payloads of timestamp and deviceId. Only the API method called on their last line
            // tells them apart.
            jsonObject.put("deviceId", deviceId);
            jsonObject1.put("param", aesUtils.encrypt(jsonObject.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(jsonObject1.toString(), NetHelper.getMediaType());
        NetHelper.doorLockApi().getDoorLockInfo(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * 门锁已下发指令
     */
    public void getDoorLockIssuedCmd(String deviceId, BaseObserver<String> observer) {
        JSONObject jsonObject = new JSONObject();
        JSONObject jsonObject1 = new JSONObject();
        try {
            jsonObject.put("timeStamp", System.currentTimeMillis());
            jsonObject.put("deviceId", deviceId);
            jsonObject1.put("param", aesUtils.encrypt(jsonObject.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(jsonObject1.toString(), NetHelper.getMediaType());
        NetHelper.doorLockApi().getDoorLockIssuedCmd(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * 获取门锁离线密码
     */
    public void getDoorLockOfflinePwd(String deviceId, BaseObserver<String> observer) {
        JSONObject jsonObject = new JSONObject();
        JSONObject jsonObject1 = new JSONObject();
        try {
            jsonObject.put("timeStamp", System.currentTimeMillis());
            jsonObject.put("deviceId", deviceId);
            jsonObject1.put("param", aesUtils.encrypt(jsonObject.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(jsonObject1.toString(), NetHelper.getMediaType());
        NetHelper.doorLockApi().getDoorLockOfflinePwd(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * 门锁开门记录
     */
    public void getDoorLockOpenLockLog(int pageNum, String deviceId, BaseObserver<String> observer) {
        JSONObject jsonObject = new JSONObject();
        JSONObject jsonObject1 = new JSONObject();
        try {
            jsonObject.put("timeStamp", System.currentTimeMillis());
            // pageNum is forwarded unchanged with no range check. getDoorLockOpenWay builds the
            // same timestamp, pageNum and deviceId payload, so again only the endpoint differs.
            jsonObject.put("pageNum", pageNum);
            jsonObject.put("deviceId", deviceId);
            jsonObject1.put("param", aesUtils.encrypt(jsonObject.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(jsonObject1.toString(), NetHelper.getMediaType());
        NetHelper.doorLockApi().getDoorLockOpenLockLog(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * 门锁开门方式
     */
    public void getDoorLockOpenWay(int pageNum, String deviceId, BaseObserver<String> observer) {
        JSONObject jsonObject = new JSONObject();
        JSONObject jsonObject1 = new JSONObject();
        try {
            jsonObject.put("timeStamp", System.currentTimeMillis());
            jsonObject.put("pageNum", pageNum);
            jsonObject.put("deviceId", deviceId);
            jsonObject1.put("param", aesUtils.encrypt(jsonObject.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(jsonObject1.toString(), NetHelper.getMediaType());
        NetHelper.doorLockApi().getDoorLockOpenWay(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * 门锁临时密码
     */
    public void getDoorLockTempPwd(int type, int pageNum, String deviceId, BaseObserver<String> observer) {
        JSONObject jsonObject = new JSONObject();
        JSONObject jsonObject1 = new JSONObject();
        try {
            jsonObject.put("timeStamp", System.currentTimeMillis());
            // type is an extra integer sent alongside the paging fields. For getDoorLockTempPwd(1,
            // 2, id), the inner JSON holds type 1, pageNum 2 and that deviceId, and neither number
            // is checked here.
            jsonObject.put("type", type);
            jsonObject.put("pageNum", pageNum);
            jsonObject.put("deviceId", deviceId);
            jsonObject1.put("param", aesUtils.encrypt(jsonObject.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(jsonObject1.toString(), NetHelper.getMediaType());
        NetHelper.doorLockApi().getDoorLockTempPwd(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    /**
     * 修改门锁
     */
    public void updateDoorLock(int appFamilyId, int appFloorId, int appRoomId, int appElectricId, String deviceName, BaseObserver<String> observer) {
        JSONObject jsonObject = new JSONObject();
        JSONObject jsonObject1 = new JSONObject();
        try {
            jsonObject.put("timeStamp", System.currentTimeMillis());
            jsonObject.put("appFamilyId", appFamilyId);
            jsonObject.put("appFloorId", appFloorId);
            jsonObject.put("appRoomId", appRoomId);
            // Editing sends the family, floor and room ids together with appElectricId, plus
            // deviceName as a string. It is the only method here that sends deviceName, and it
            // sends no deviceId.
            jsonObject.put("appElectricId", appElectricId);
            jsonObject.put("deviceName", deviceName);
            jsonObject1.put("param", aesUtils.encrypt(jsonObject.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(jsonObject1.toString(), NetHelper.getMediaType());
        NetHelper.doorLockApi().updateDoorLock(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }
}
