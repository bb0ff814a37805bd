/*
 * Wraps each remote call of the device service in a void method that takes plain arguments, so
 * callers learn the outcome only through their BaseObserver. The methods share the single AESUtils
 * instance held in aesUtils and keep no other state, so the calls are independent and may be made
 * in any order. The network work is scheduled on RxJava's io scheduler, and results are delivered
 * on the Android main thread. Only addLog reads application state: it takes the family id and user
 * id from MyApplication and skips the request entirely when no family is selected.
 */
package com.calletor.solaiot.model;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.net.NetHelper;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the encrypted request for each endpoint of NetHelper.briroLinApi(). Every method follows the
 * same steps: fill obj, encrypt obj's JSON text into the single "param" field of result, post
 * result as the body, and hand the response to the given subscriber. Each method returns at once,
 * and the outcome arrives only through the subscriber.
 */
public class BriroLinModel {
    /**
     * Fetched once per BriroLinModel with the CLOUD selector, this cipher encrypts the JSON text
     * for every method below. It is public, so code outside the class can reach the same instance.
     */
    public final AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);

    /**
     * 添加Tiv设备
     */
    public void addTivElectric(int appFamilyId,
                               int appFloorId,
                               int appRoomId,
                               int briroLinUserId,
                               String deviceId,
                               String deviceName,
                               String electricType,
                               BaseObserver<String> subscriber) {

        // obj holds the plain fields the server reads. result is the outer wrapper and ends up
        // carrying only the encrypted text of obj, so the posted JSON has the shape {"param":
        // "..."}.
        JSONObject obj = new JSONObject();
        JSONObject result = new JSONObject();
        try {
            // timeStamp is the device clock in milliseconds since the epoch at the moment the
            // request is built, not when it is sent. It sits inside the encrypted text, so it
            // cannot be read from the posted body.
            obj.put("timeStamp", System.currentTimeMillis());
            // The family, floor and room ids are int parameters, so they go out as JSON numbers,
            // for example "appFamilyId":12 rather than "12".
            obj.put("appFamilyId", appFamilyId);
            obj.put("appFloorId", appFloorId);
            obj.put("appRoomId", appRoomId);
            // The key is spelled briroLinUserId here but brirolinUserId in addLog and shareTiv. JSON
            // keys are case-sensitive, so renaming either spelling changes what that request
            // carries.
            obj.put("briroLinUserId", briroLinUserId);
            obj.put("deviceId", deviceId);
            obj.put("deviceName", deviceName);
            obj.put("electricType", electricType);
            // Encryption must come after the last put. obj.toString() snapshots the fields at this
            // point, and anything added to obj afterwards would never reach the server.
            result.put("param", aesUtils.encrypt(obj.toString()));
        } catch (JSONException e) {
            // On a JSONException the trace is printed and the method carries on. If the failure
            // happens before result.put, result is still empty and the request still goes out with
            // the text {} as its body, with no param field.
            e.printStackTrace();
        }

        // OkHttp's create(String, MediaType) form takes the content first. result.toString()
        // yields compact JSON such as {"param":"..."}, encoded with the media type's charset, or
        // UTF-8 if it names none.
        RequestBody body = RequestBody.create(result.toString(), NetHelper.getMediaType());
        // subscribeOn moves the network call onto an io thread, so the calling thread is not held
        // up by the request. observeOn then switches back so the subscriber's callbacks run on the
        // main thread, where views may be touched; without it they would arrive on the io thread.
        NetHelper.briroLinApi()
                 .addTivElectric(body)
                 .subscribeOn(Schedulers.io())
                 .observeOn(AndroidSchedulers.mainThread())
                 .subscribe(subscriber);
    }

    /**
     * 绑定设备
     */
    public void bindElectric(String appFamilyId,
                             String deviceId,
                             String electricType,
                             JSONArray appElectricList,
                             BaseObserver<String> subscriber) {
        // Here appFamilyId is a String, so the JSON carries "appFamilyId":"12" where
        // addTivElectric would carry "appFamilyId":12.
        JSONObject obj = new JSONObject();
        JSONObject result = new JSONObject();

        try {
            obj.put("timeStamp", System.currentTimeMillis());
            obj.put("appFamilyId", appFamilyId);
            obj.put("deviceId", deviceId);
            obj.put("electricType", electricType);
            // appElectricList is put as a JSONArray, so it nests as a real array inside obj rather
            // than as quoted text, and an empty list is sent as []. A null list removes the key
            // altogether, because JSONObject.put drops a mapping whose value is null.
            obj.put("appElectricList", appElectricList);
            result.put("param", aesUtils.encrypt(obj.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(result.toString(), NetHelper.getMediaType());
        NetHelper.briroLinApi()
                 .bindElectric(body)
                 .subscribeOn(Schedulers.io())
                 .observeOn(AndroidSchedulers.mainThread())
                 .subscribe(subscriber);
    }

    /**
     * 查询报警记录
     */
    public void alarmRecord(int appFamilyId,
                            String deviceId,
                            String electricType,
                            int pageNo,
                            BaseObserver<String> subscriber) {
        JSONObject obj = new JSONObject();
        JSONObject result = new JSONObject();

        try {
            obj.put("timeStamp", System.currentTimeMillis());
            obj.put("appFamilyId", appFamilyId);
            // A null deviceId or electricType is left out of obj rather than sent as null, since
            // JSONObject.put removes a key whose value is null. The same holds for every String
            // and JSONArray argument in this class.
            obj.put("deviceId", deviceId);
            obj.put("electricType", electricType);
            // The parameter pageNo goes out under the key pageNum, the same key that getLog and
            // listBindElectric use for their page numbers.
            obj.put("pageNum", pageNo);
            result.put("param", aesUtils.encrypt(obj.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(result.toString(), NetHelper.getMediaType());
        NetHelper.briroLinApi()
                 .alarmRecord(body)
                 .subscribeOn(Schedulers.io())
                 .observeOn(AndroidSchedulers.mainThread())
                 .subscribe(subscriber);
    }

    /**
     * 批量删除报警记录
     */
    public void delAlarmRecord(int appFamilyId,
                               String deviceId,
                               String electricType,
                               int cate,
                               JSONArray logEventIds,
                               BaseObserver<String> subscriber) {
        JSONObject obj = new JSONObject();
        JSONObject result = new JSONObject();

        try {
            obj.put("timeStamp", System.currentTimeMillis());
            obj.put("appFamilyId", appFamilyId);
            obj.put("deviceId", deviceId);
            obj.put("electricType", electricType);
            // cate is passed through as given. No range or value check happens here.
            obj.put("cate", cate);
            // The ids to delete travel as one JSON array, so several records are removed in a
            // single request. An empty array still sends a request, carrying "logEventIds":[].
            obj.put("logEventIds", logEventIds);
            result.put("param", aesUtils.encrypt(obj.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(result.toString(), NetHelper.getMediaType());
        NetHelper.briroLinApi()
                 .delAlarmRecord(body)
                 .subscribeOn(Schedulers.io())
                 .observeOn(AndroidSchedulers.mainThread())
                 .subscribe(subscriber);
    }

    /**
     * 删除Tiv设备
     */
    public void deleteTivElectric(int appFamilyId,
                                  int appFloorId,
                                  int appRoomId,
                                  int appElectricId,
                                  String electricType,
                                  BaseObserver<String> subscriber) {
        JSONObject obj = new JSONObject();
        JSONObject result = new JSONObject();

        try {
            obj.put("timeStamp", System.currentTimeMillis());
            obj.put("appFamilyId", appFamilyId);
            obj.put("appFloorId", appFloorId);
            obj.put("appRoomId", appRoomId);
            // The device is picked by appElectricId together with the family, floor and room ids.
            // This request carries no deviceId.
            obj.put("appElectricId", appElectricId);
            obj.put("electricType", electricType);
            result.put("param", aesUtils.encrypt(obj.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(result.toString(), NetHelper.getMediaType());
        NetHelper.briroLinApi()
                 .deleteTivElectric(body)
                 .subscribeOn(Schedulers.io())
                 .observeOn(AndroidSchedulers.mainThread())
                 .subscribe(subscriber);
    }

    /**
     * 获取Token
     */
    public void doGetToken(int appFamilyId,
                           BaseObserver<String> subscriber) {
        JSONObject obj = new JSONObject();
        JSONObject result = new JSONObject();

        try {
            obj.put("timeStamp", System.currentTimeMillis());
            // Only the family id and the timestamp are sent. The token comes back as the String
            // delivered to the subscriber, and this method does not store it.
            obj.put("appFamilyId", appFamilyId);
            result.put("param", aesUtils.encrypt(obj.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(result.toString(), NetHelper.getMediaType());
        NetHelper.briroLinApi()
                 .getToken(body)
                 .subscribeOn(Schedulers.io())
                 .observeOn(AndroidSchedulers.mainThread())
                 .subscribe(subscriber);
    }


    /**
     * 查询日志记录
     */
    public void getLog(int appFamilyId,
                       String deviceId,
                       String electricType,
                       String startTime,
                       String endTime,
                       int pageNo,
                       BaseObserver<String> subscriber){
        JSONObject obj = new JSONObject();
        JSONObject result = new JSONObject();

        try {
            obj.put("timeStamp", System.currentTimeMillis());
            obj.put("appFamilyId", appFamilyId);
            obj.put("deviceId", deviceId);
            obj.put("electricType", electricType);
            // startTime and endTime are forwarded exactly as the caller formatted them. Nothing
            // here parses them or checks their order, so an end before the start reaches the
            // server unchanged.
            obj.put("startTime", startTime);
            obj.put("endTime", endTime);
            // pageNo is renamed to pageNum on the wire, matching alarmRecord.
            obj.put("pageNum", pageNo);
            result.put("param", aesUtils.encrypt(obj.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(result.toString(), NetHelper.getMediaType());
        NetHelper.briroLinApi()
                 .getLog(body)
                 .subscribeOn(Schedulers.io())
                 .observeOn(AndroidSchedulers.mainThread())
                 .subscribe(subscriber);
    }

    /**
     * 查询门来电推送
     */
    public void getDoorCallPush(int appFamilyId,
                                String deviceId,
                                String electricType,
                                BaseObserver<String> subscriber) {
        JSONObject obj = new JSONObject();
        JSONObject result = new JSONObject();

        try {
            // getDoorCallPush, getPushMessage, getBriroLinPushAuth and listDoorBellLock build
            // identical payloads of timestamp, family id, device id and type. Only the endpoint
            // they post to differs.
            obj.put("timeStamp", System.currentTimeMillis());
            obj.put("appFamilyId", appFamilyId);
            obj.put("deviceId", deviceId);
            obj.put("electricType", electricType);
            result.put("param", aesUtils.encrypt(obj.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(result.toString(), NetHelper.getMediaType());
        NetHelper.briroLinApi()
                 .getDoorCallPush(body)
                 .subscribeOn(Schedulers.io())
                 .observeOn(AndroidSchedulers.mainThread())
                 .subscribe(subscriber);
    }

    /**
     * 查询消息推送设置
     */
    public void getPushMessage(int appFamilyId,
                               String deviceId,
                               String electricType,
                               BaseObserver<String> subscriber) {
        JSONObject obj = new JSONObject();
        JSONObject result = new JSONObject();

        try {
            obj.put("timeStamp", System.currentTimeMillis());
            obj.put("appFamilyId", appFamilyId);
            obj.put("deviceId", deviceId);
            obj.put("electricType", electricType);
            result.put("param", aesUtils.encrypt(obj.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(result.toString(), NetHelper.getMediaType());
        NetHelper.briroLinApi()
                 .getPushMessage(body)
                 .subscribeOn(Schedulers.io())
                 .observeOn(AndroidSchedulers.mainThread())
                 .subscribe(subscriber);
    }

    /**
     * 查询设备的推送账号
     */
    public void getBriroLinPushAuth(int appFamilyId,
                                 String deviceId,
                                 String electricType,
                                 BaseObserver<String> subscriber) {
        JSONObject obj = new JSONObject();
        JSONObject result = new JSONObject();

        try {
            obj.put("timeStamp", System.currentTimeMillis());
            obj.put("appFamilyId", appFamilyId);
            obj.put("deviceId", deviceId);
            obj.put("electricType", electricType);
            result.put("param", aesUtils.encrypt(obj.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(result.toString(), NetHelper.getMediaType());
        NetHelper.briroLinApi()
                 .getBriroLinPushAuth(body)
                 .subscribeOn(Schedulers.io())
                 .observeOn(AndroidSchedulers.mainThread())
                 .subscribe(subscriber);
    }

    /**
     * 获取绑定设备列表
     */
    public void listBindElectric(String appFamilyId,
                                 String deviceId,
                                 String electricType,
                                 int pageNumber,
                                 BaseObserver<String> subscriber) {

        JSONObject obj = new JSONObject();
        JSONObject result = new JSONObject();

        try {
            obj.put("timeStamp", System.currentTimeMillis());
            // Like bindElectric, this method takes the family id as a String, so it is sent as
            // JSON text. The page number is sent as pageNum even though the parameter is called
            // pageNumber.
            obj.put("appFamilyId", appFamilyId);
            obj.put("deviceId", deviceId);
            obj.put("electricType", electricType);
            obj.put("pageNum", pageNumber);
            result.put("param", aesUtils.encrypt(obj.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(result.toString(), NetHelper.getMediaType());
        NetHelper.briroLinApi()
                 .listBindElectric(body)
                 .subscribeOn(Schedulers.io())
                 .observeOn(AndroidSchedulers.mainThread())
                 .subscribe(subscriber);
    }

    /**
     * 查询门铃门锁列表
     */
    public void listDoorBellLock(int appFamilyId,
                                 String deviceId,
                                 String electricType,
                                 BaseObserver<String> subscriber) {
        JSONObject obj = new JSONObject();
        JSONObject result = new JSONObject();

        try {
            obj.put("timeStamp", System.currentTimeMillis());
            obj.put("appFamilyId", appFamilyId);
            obj.put("deviceId", deviceId);
            obj.put("electricType", electricType);
            result.put("param", aesUtils.encrypt(obj.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(result.toString(), NetHelper.getMediaType());
        NetHelper.briroLinApi()
                 .listDoorBellLock(body)
                 .subscribeOn(Schedulers.io())
                 .observeOn(AndroidSchedulers.mainThread())
                 .subscribe(subscriber);
    }

    /**
     * 修改Tiv名称
     */
    public void modifyTiv(int appFamilyId,
                          int appElectricId,
                          String deviceName,
                          String electricType,
                          BaseObserver<String> subscriber) {
        JSONObject obj = new JSONObject();
        JSONObject result = new JSONObject();
        try {
            obj.put("timeStamp", System.currentTimeMillis());
            obj.put("appFamilyId", appFamilyId);
            // Only the name is changed: the device is picked by appElectricId within the family,
            // and no floor, room or deviceId is sent.
            obj.put("appElectricId", appElectricId);
            obj.put("deviceName", deviceName);
            obj.put("electricType", electricType);
            result.put("param", aesUtils.encrypt(obj.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(result.toString(), NetHelper.getMediaType());
        NetHelper.briroLinApi()
                 .modifyTiv(body)
                 .subscribeOn(Schedulers.io())
                 .observeOn(AndroidSchedulers.mainThread())
                 .subscribe(subscriber);
    }

    /**
     * 添加日志，未选择家庭时不上报
     */
    public void addLog(String deviceId,
                       String electricType,
                       String operator,
                       String content,
                       int logLevel,
                       String result1,
                       BaseObserver<String> subscriber) {

        // When no family is selected, the method returns before subscribing, so the subscriber
        // gets no callback at all, not even onSubscribe or onError. A caller waiting on it would
        // wait forever.
        if(MyApplication.getInstance().getAccountFamilyBean() == null){
            return;
        }

        JSONObject obj = new JSONObject();
        JSONObject result = new JSONObject();
        try {
            // The family id comes from the same account bean checked above rather than from an
            // argument. Unlike every other request in this class, no timeStamp is added.
            obj.put("appFamilyId", MyApplication.getInstance().getAccountFamilyBean().getAppFamilyId());
            // platForm is fixed at the number 1 for every log sent from this method.
            obj.put("platForm", 1);
            // terminalsInfo joins three values with colons: device model, Android version name and
            // app version name. For example, a model M running Android 11 with app version 1.0
            // gives M:11:1.0.
            obj.put("terminalsInfo", DeviceUtils.getModel() + ":" + DeviceUtils.getSDKVersionName() + ":" + AppUtils.getAppVersionName());
            // The user id is read from MyApplication at call time, so it reflects whoever is
            // signed in when the log is built, not when the event happened.
            obj.put("brirolinUserId", MyApplication.getInstance().getBriroLinUserId());
            obj.put("deviceId", deviceId);
            obj.put("operator", operator);
            obj.put("content", content);
            obj.put("logLevel", logLevel);
            obj.put("electricType", electricType);
            // result1 is the caller's outcome text, sent under the key result. The parameter
            // cannot be named result because that name already belongs to the outer wrapper
            // object.
            obj.put("result", result1);
            result.put("param", aesUtils.encrypt(obj.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(result.toString(), NetHelper.getMediaType());
        NetHelper.briroLinApi()
                 .addLog(body)
                 .subscribeOn(Schedulers.io())
                 .observeOn(AndroidSchedulers.mainThread())
                 .subscribe(subscriber);
    }

    /**
     * 解除绑定设备
     */
    public void removeBriroLinBindElectric(int appFamilyId,
                                        int appElectricId,
                                        String deviceId,
                                        String electricType,
                                        BaseObserver<String> subscriber) {
        JSONObject obj = new JSONObject();
        JSONObject result = new JSONObject();

        try {
            obj.put("timeStamp", System.currentTimeMillis());
            obj.put("appFamilyId", appFamilyId);
            // Unlike deleteTivElectric, this request sends deviceId alongside appElectricId and
            // omits the floor and room ids.
            obj.put("appElectricId", appElectricId);
            obj.put("deviceId", deviceId);
            obj.put("electricType", electricType);
            result.put("param", aesUtils.encrypt(obj.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(result.toString(), NetHelper.getMediaType());
        NetHelper.briroLinApi()
                 .removeBriroLinBindElectric(body)
                 .subscribeOn(Schedulers.io())
                 .observeOn(AndroidSchedulers.mainThread())
                 .subscribe(subscriber);
    }

    /**
     * 设置门来电推送
     *
     * @param messageFlag  是否打开推送标识
     */
    public void setDoorCallPush(int appFamilyId,
                                String deviceId,
                                String electricType,
                                int messageFlag,
                                BaseObserver<String> subscriber) {
        JSONObject obj = new JSONObject();
        JSONObject result = new JSONObject();

        try {
            obj.put("timeStamp", System.currentTimeMillis());
            obj.put("appFamilyId", appFamilyId);
            obj.put("deviceId", deviceId);
            obj.put("electricType", electricType);
            // messageFlag is sent as an int without any check, so any value the caller passes,
            // such as 0 or 1, reaches the server as is.
            obj.put("messageFlag", messageFlag);
            result.put("param", aesUtils.encrypt(obj.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(result.toString(), NetHelper.getMediaType());
        NetHelper.briroLinApi()
                 .setDoorCallPush(body)
                 .subscribeOn(Schedulers.io())
                 .observeOn(AndroidSchedulers.mainThread())
                 .subscribe(subscriber);
    }

    /**
     * 设置消息推送
     */
    public void setPushMessage(int appFamilyId,
                               String deviceId,
                               String electricType,
                               int messageFlag,
                               int motion,
                               int sound,
                               int body,
                               int lowBattery,
                               int pir,
                               int unlockEvent,
                               int timeInterval,
                               int dndMode,
                               String timePeriod,
                               BaseObserver<String> subscriber) {
        JSONObject obj = new JSONObject();
        JSONObject result = new JSONObject();

        try {
            obj.put("timeStamp", System.currentTimeMillis());
            obj.put("appFamilyId", appFamilyId);
            obj.put("deviceId", deviceId);
            obj.put("electricType", electricType);
            obj.put("messageFlag", messageFlag);
            obj.put("motion", motion);
            obj.put("sound", sound);
            // The int parameter named body is written under the JSON key body. It is unrelated to
            // the HTTP request body built below.
            obj.put("body", body);
            obj.put("lowBattery", lowBattery);
            obj.put("pir", pir);
            obj.put("unlockEvent", unlockEvent);
            obj.put("timeInterval", timeInterval);
            obj.put("dndMode", dndMode);
            // timePeriod is sent as text. Like the other settings, it is not validated here. All
            // ten setting values go out in every call, since int parameters cannot be left out, so
            // a caller changing one setting must still supply current values for the rest.
            obj.put("timePeriod", timePeriod);
            result.put("param", aesUtils.encrypt(obj.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The request body is called body1 because the int parameter body already holds that name
        // in this method. Java rejects a local variable with the same name as a parameter, so
        // renaming it to body would not compile.
        RequestBody body1 = RequestBody.create(result.toString(), NetHelper.getMediaType());
        NetHelper.briroLinApi()
                 .setPushMessage(body1)
                 .subscribeOn(Schedulers.io())
                 .observeOn(AndroidSchedulers.mainThread())
                 .subscribe(subscriber);
    }

    /**
     * 为设备设置推送账号
     */
    public void setBriroLinPushAuth(int appFamilyId,
                                 String deviceId,
                                 String electricType,
                                 int authFlag,
                                 JSONArray brirolinPushUserList,
                                 BaseObserver<String> subscriber) {
        JSONObject obj = new JSONObject();
        JSONObject result = new JSONObject();

        try {
            obj.put("timeStamp", System.currentTimeMillis());
            obj.put("appFamilyId", appFamilyId);
            obj.put("deviceId", deviceId);
            obj.put("electricType", electricType);
            // authFlag is sent as a plain int alongside the user list, with no check on its value.
            obj.put("authFlag", authFlag);
            // The push users nest as a JSON array under the lowercase key brirolinPushUserList. A
            // null list drops the key from obj entirely.
            obj.put("brirolinPushUserList", brirolinPushUserList);
            result.put("param", aesUtils.encrypt(obj.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(result.toString(), NetHelper.getMediaType());
        NetHelper.briroLinApi()
                 .setBriroLinPushAuth(body)
                 .subscribeOn(Schedulers.io())
                 .observeOn(AndroidSchedulers.mainThread())
                 .subscribe(subscriber);
    }

    /**
     * 分享Tiv设备到指定用户
     */
    public void shareTiv(int appFamilyId,
                         String electricType,
                         int brirolinUserId,
                         String deviceId,
                         int sdkVersion,
                         BaseObserver<String> subscriber) {
        JSONObject obj = new JSONObject();
        JSONObject result = new JSONObject();

        try {
            obj.put("timeStamp", System.currentTimeMillis());
            obj.put("appFamilyId", appFamilyId);
            obj.put("electricType", electricType);
            // Here brirolinUserId is the user the device is shared to, taken from the argument.
            // addLog, by contrast, sends the signed-in user's id from MyApplication under this
            // same key.
            obj.put("brirolinUserId", brirolinUserId);
            obj.put("deviceId", deviceId);
            // sdkVersion comes from the caller as an int and is not read from the device, unlike
            // the version text that addLog builds for terminalsInfo.
            obj.put("sdkVersion", sdkVersion);
            result.put("param", aesUtils.encrypt(obj.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(result.toString(), NetHelper.getMediaType());
        NetHelper.briroLinApi()
                 .shareTiv(body)
                 .subscribeOn(Schedulers.io())
                 .observeOn(AndroidSchedulers.mainThread())
                 .subscribe(subscriber);
    }
}
