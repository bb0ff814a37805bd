/*
 * Sends camera-related requests. Most methods put their arguments plus a millisecond timeStamp
 * into a JSON object, encrypt its string form with aesUtils, store that under "param" and post it
 * through the matching NetHelper.cameraApi() call. All calls are subscribed on Schedulers.io() and
 * delivered to the BaseObserver on the Android main thread. doAddEyeElectric and doAddLogEye
 * encrypt a string the caller has built, doGetListEyeFamily encrypts only the family id under its
 * own key, and doGetEyeUserInfo sends no body. Most ids here are Strings, so they are serialized
 * quoted.
 */
package com.calletor.solaiot.model;

import com.calletor.solaiot.net.NetHelper;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CameraModel {

    /**
     * Shared by every method that sends a body. It is set once in the constructor and never
     * replaced.
     */
    public final AESUtils aesUtils;

    /**
     * Uses the same AESUtils.getInstance(AESUtils.CLOUD) lookup as AirModel, so both models
     * encrypt through whatever that call returns.
     */
    public CameraModel() {
        aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
    }


    /**
     * The caller's string is encrypted unchanged; no timeStamp or other field is added here.
     */
    public void doAddEyeElectric(String param, BaseObserver<String> observer) {
        JSONObject object = new JSONObject();
        try {
            object.put("param", aesUtils.encrypt(param));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.Companion.create(object.toString(), NetHelper.getMediaType());
        NetHelper.cameraApi().addEyeElectric(requestBody)
                     .subscribeOn(Schedulers.io())
                     .observeOn(AndroidSchedulers.mainThread())
                     .subscribe(observer);
    }

    /**
     * eyeName and eyePwd are put into the plaintext before encryption, so the request body holds
     * only the output of aesUtils.encrypt, never these values on their own.
     */
    public void doAddEyeUser(String eyeName, String eyePwd, BaseObserver<String> observer) {
        JSONObject jsonObject = new JSONObject();
        JSONObject object = new JSONObject();
        try {
            jsonObject.put("timeStamp", System.currentTimeMillis());
            jsonObject.put("eyeName", eyeName);
            jsonObject.put("eyePwd", eyePwd);
            object.put("param", aesUtils.encrypt(jsonObject.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.Companion.create(object.toString(), NetHelper.getMediaType());
        NetHelper.cameraApi().addEyeUser(requestBody)
                     .subscribeOn(Schedulers.io())
                     .observeOn(AndroidSchedulers.mainThread())
                     .subscribe(observer);
    }


    /**
     * Like doAddEyeElectric, the whole plaintext comes from the caller and is posted to addLogEye.
     */
    public void doAddLogEye(String param, BaseObserver<String> observer) {
        JSONObject object = new JSONObject();
        try {
            object.put("param", aesUtils.encrypt(param));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.Companion.create(object.toString(), NetHelper.getMediaType());
        NetHelper.cameraApi().addLogEye(requestBody)
                     .subscribeOn(Schedulers.io())
                     .observeOn(AndroidSchedulers.mainThread())
                     .subscribe(observer);
    }


    /**
     * The ids are Strings here, so an appFamilyId of "5" is sent as "appFamilyId":"5", whereas
     * AirModel's int id would be sent as "appFamilyId":5.
     */
    public void doDeleteEye(String appFamilyId, String appFloorId, String appRoomId,
                            String appElectricId, BaseObserver<String> observer) {
        JSONObject jsonObject = new JSONObject();
        JSONObject object = new JSONObject();
        try {
            jsonObject.put("timeStamp", System.currentTimeMillis());
            jsonObject.put("appFamilyId", appFamilyId);
            jsonObject.put("appFloorId", appFloorId);
            jsonObject.put("appRoomId", appRoomId);
            jsonObject.put("appElectricId", appElectricId);
            object.put("param", aesUtils.encrypt(jsonObject.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.Companion.create(object.toString(), NetHelper.getMediaType());
        NetHelper.cameraApi().deleteEye(requestBody)
                     .subscribeOn(Schedulers.io())
                     .observeOn(AndroidSchedulers.mainThread())
                     .subscribe(observer);
    }


    public void doEyeBindElectric(String appFamilyId, String deviceId,
                                  JSONArray appElectricList, BaseObserver<String> observer) {
        JSONObject jsonObject = new JSONObject();
        JSONObject object = new JSONObject();
        try {
            jsonObject.put("timeStamp", System.currentTimeMillis());
            jsonObject.put("appFamilyId", appFamilyId);
            jsonObject.put("deviceId", deviceId);
            // The JSONArray is nested as a real JSON array, not as a string. Because
            // jsonObject.toString() runs on the next line, changing the array after this call
            // returns does not alter the request.
            jsonObject.put("appElectricList", appElectricList);
            object.put("param", aesUtils.encrypt(jsonObject.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.Companion.create(object.toString(), NetHelper.getMediaType());
        NetHelper.cameraApi().eyeBindElectric(requestBody)
                     .subscribeOn(Schedulers.io())
                     .observeOn(AndroidSchedulers.mainThread())
                     .subscribe(observer);
    }


    /**
     * Needs only the family id and the timeStamp inside the encrypted payload.
     */
    public void doFamilyEyeList(String appFamilyId, BaseObserver<String> observer) {
        JSONObject jsonObject = new JSONObject();
        JSONObject object = new JSONObject();
        try {
            jsonObject.put("timeStamp", System.currentTimeMillis());
            jsonObject.put("appFamilyId", appFamilyId);
            object.put("param", aesUtils.encrypt(jsonObject.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.Companion.create(object.toString(), NetHelper.getMediaType());
        NetHelper.cameraApi().familyEyeList(requestBody)
                     .subscribeOn(Schedulers.io())
                     .observeOn(AndroidSchedulers.mainThread())
                     .subscribe(observer);
    }


    /**
     * Builds no body and uses no encryption; it only subscribes the getEyeUserInfo call with the
     * same thread split as the other methods.
     */
    public void doGetEyeUserInfo(BaseObserver<String> observer) {
        NetHelper.cameraApi().getEyeUserInfo()
                     .subscribeOn(Schedulers.io())
                     .observeOn(AndroidSchedulers.mainThread())
                     .subscribe(observer);
    }


    public void doGetListEyeFamily(String appFamilyId, BaseObserver<String> observer) {
        JSONObject object = new JSONObject();
        try {
            // Unlike the other methods, only appFamilyId is encrypted, under the key "appFamilyId"
            // rather than "param", and no timeStamp is added.
            object.put("appFamilyId", aesUtils.encrypt(appFamilyId));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.Companion.create(object.toString(), NetHelper.getMediaType());
        NetHelper.cameraApi().getListEyeFamily(requestBody)
                     .subscribeOn(Schedulers.io())
                     .observeOn(AndroidSchedulers.mainThread())
                     .subscribe(observer);
    }


    /**
     * Paged list for one device. pageNum is an int and is sent as a JSON number without any range
     * check.
     */
    public void doListEyeBindElectric(String appFamilyId, String deviceId, int pageNum,
                                      BaseObserver<String> observer) {
        JSONObject jsonObject = new JSONObject();
        JSONObject object = new JSONObject();
        try {
            jsonObject.put("timeStamp", System.currentTimeMillis());
            jsonObject.put("appFamilyId", appFamilyId);
            jsonObject.put("deviceId", deviceId);
            jsonObject.put("pageNum", pageNum);
            object.put("param", aesUtils.encrypt(jsonObject.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.Companion.create(object.toString(), NetHelper.getMediaType());
        NetHelper.cameraApi().listEyeBindElectric(requestBody)
                     .subscribeOn(Schedulers.io())
                     .observeOn(AndroidSchedulers.mainThread())
                     .subscribe(observer);
    }


    /**
     * The time range and device are copied in as given. startTime and endTime are not parsed or
     * compared, so an inverted range is sent unchanged.
     */
    public void doLogEye(String appFamilyId, String deviceId, int pageNum, String startTime, String endTime,
                         BaseObserver<String> observer) {
        JSONObject jsonObject = new JSONObject();
        JSONObject object = new JSONObject();
        try {
            jsonObject.put("timeStamp", System.currentTimeMillis());
            jsonObject.put("appFamilyId", appFamilyId);
            jsonObject.put("pageNum", pageNum);
            jsonObject.put("startTime", startTime);
            jsonObject.put("endTime", endTime);
            jsonObject.put("deviceId", deviceId);
            object.put("param", aesUtils.encrypt(jsonObject.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.Companion.create(object.toString(), NetHelper.getMediaType());
        NetHelper.cameraApi().logEye(requestBody)
                     .subscribeOn(Schedulers.io())
                     .observeOn(AndroidSchedulers.mainThread())
                     .subscribe(observer);
    }

    
    /**
     * devicePwd, deviceName and cate are passed through as strings. A null value for any of them
     * removes that key instead of writing null.
     */
    public void doModifyEye(String appFamilyId, String appElectricId, String devicePwd, String deviceName,
                            String cate, BaseObserver<String> observer) {
        JSONObject jsonObject = new JSONObject();
        JSONObject object = new JSONObject();
        try {
            jsonObject.put("timeStamp", System.currentTimeMillis());
            jsonObject.put("appFamilyId", appFamilyId);
            jsonObject.put("appElectricId", appElectricId);
            jsonObject.put("devicePwd", devicePwd);
            jsonObject.put("deviceName", deviceName);
            jsonObject.put("cate", cate);
            object.put("param", aesUtils.encrypt(jsonObject.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.Companion.create(object.toString(), NetHelper.getMediaType());
        NetHelper.cameraApi().modifyEye(requestBody)
                     .subscribeOn(Schedulers.io())
                     .observeOn(AndroidSchedulers.mainThread())
                     .subscribe(observer);
    }


    /**
     * appElectricId is an int here, even though doDeleteEye and doModifyEye take it as a String,
     * so this payload carries it as a number.
     */
    public void doRemoveEyeBindElectric(String appFamilyId, String deviceId, int appElectricId,
                                        BaseObserver<String> observer) {
        JSONObject jsonObject = new JSONObject();
        JSONObject object = new JSONObject();
        try {
            jsonObject.put("timeStamp", System.currentTimeMillis());
            jsonObject.put("appFamilyId", appFamilyId);
            jsonObject.put("deviceId", deviceId);
            jsonObject.put("appElectricId", appElectricId);
            object.put("param", aesUtils.encrypt(jsonObject.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.Companion.create(object.toString(), NetHelper.getMediaType());
        NetHelper.cameraApi().removeEyeBindElectric(requestBody)
                     .subscribeOn(Schedulers.io())
                     .observeOn(AndroidSchedulers.mainThread())
                     .subscribe(observer);
    }
}
