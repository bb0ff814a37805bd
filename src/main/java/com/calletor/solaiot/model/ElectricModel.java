/*
 * Builds encrypted JSON requests for electric-device and WiFi-device endpoints and hands each
 * response to an observer the caller supplies. Most methods take the same path. They gather their
 * arguments into a plaintext JSONObject, usually stamped with System.currentTimeMillis() under
 * timeStamp, and pass its string through aesEncryptor. The resulting ciphertext becomes the only
 * field, param, of an outer object, which is posted as an OkHttp RequestBody through a NetHelper
 * API. A few methods take a plaintext string the caller has already built, and
 * doGetElectricTemplate sends no body at all. Every call is subscribed on the RxJava IO scheduler
 * and observed on the Android main thread; no method returns a value, so results come back only
 * through the BaseObserver passed in.
 */
package com.calletor.solaiot.model;

import com.blankj.utilcode.util.AppUtils;
import com.calletor.solaiot.net.NetHelper;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps no per-request state: the only field is the encryptor, and each method builds fresh
 * JSONObjects, so the methods have no required call order and can be repeated freely.
 */
public class ElectricModel {

    /**
     * Fetched with the AESUtils.CLOUD argument when the model is created and used by every method
     * that sends a body; it is public and final, so other code can read the same instance but
     * cannot replace it.
     */
    public final AESUtils aesEncryptor = AESUtils.getInstance(AESUtils.CLOUD);

    /**
     * 添加wifi普通设备
     */
    public void addWifiElectric(int appFamilyId, int appFloorId, int appRoomId, String deviceId,
                                String electricName, String electricType, BaseObserver<String> baseObserver) {
        // Two objects are built: inParams holds the readable fields and sendParams carries only
        // the encrypted form of inParams, so no plain field value is sent outside the param
        // string.
        JSONObject inParams = new JSONObject();
        JSONObject sendParams = new JSONObject();
        try {
            // currentTimeMillis gives milliseconds, not seconds, so the value is a long with about
            // thirteen digits and is written to the JSON as a plain number.
            inParams.put("timeStamp", System.currentTimeMillis());
            inParams.put("appFamilyId", appFamilyId);
            inParams.put("appFloorId", appFloorId);
            inParams.put("appRoomId", appRoomId);
            // The deviceId argument goes out under the key electricId here, whereas getDeviceInfo,
            // pushWifiOta and wifiLog send a device id under deviceId, so the parameter name and
            // the wire name differ in this call.
            inParams.put("electricId", deviceId);
            // JSONObject.put with a null value removes the key instead of writing JSON null, so a
            // null electricName or electricType silently leaves that field out of the payload; the
            // same holds for every String argument in this class.
            inParams.put("electricName", electricName);
            inParams.put("electricType", electricType);
            // nodeId is the constant 1 on every call; no argument changes it.
            inParams.put("nodeId", 1);
            // toString gives compact JSON, which is encrypted as one string; the body then looks
            // like {"param":"<ciphertext>"}, with every request field hidden inside that single
            // value.
            sendParams.put("param", aesEncryptor.encrypt(inParams.toString()));
        } catch (JSONException e) {
            // If any put throws, the trace is printed and execution falls through, so the request
            // is still sent; when the failure comes before param is set, the body is just {}.
            e.printStackTrace();
        }
        // The JSON building, the encryption and this body creation all run on the calling thread,
        // before subscribe, so only the network exchange itself moves to the IO scheduler.
        RequestBody requestBody = RequestBody.create(sendParams.toString(), NetHelper.getMediaType());
        // This is the only method that goes through wifiControllerApi; all the others use
        // electricApi. Because of observeOn, the observer's callbacks, errors included, arrive on
        // the Android main thread, so the observer may update views directly.
        NetHelper.wifiControllerApi().wifiSingleAdd(requestBody)
                .subscribeOn(Schedulers.io())//在子线程中执行
                .observeOn(AndroidSchedulers.mainThread())//在主线程中
                .subscribe(baseObserver);
    }

    /**
     * 取消定时器
     */
    public void cancelTimer(int appFamilyId, int appElectricId, BaseObserver<String> baseObserver) {
        // Sends only family and device ids with the timestamp; no timer id is included, unlike
        // delWifiTimer, which also names a wifiTaskTimerId.
        JSONObject inParams = new JSONObject();
        JSONObject sendParams = new JSONObject();
        try {
            inParams.put("timeStamp", System.currentTimeMillis());
            inParams.put("appFamilyId", appFamilyId);
            inParams.put("appElectricId", appElectricId);
            // For appFamilyId 3 and appElectricId 15, the plaintext holds timeStamp, appFamilyId 3
            // and appElectricId 15, and only its ciphertext is placed in sendParams.
            sendParams.put("param", aesEncryptor.encrypt(inParams.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(sendParams.toString(), NetHelper.getMediaType());
        NetHelper.electricApi().cancelTimer(requestBody)
                .subscribeOn(Schedulers.io())//在子线程中执行
                .observeOn(AndroidSchedulers.mainThread())//在主线程中
                .subscribe(baseObserver);
    }

    /**
     * 删除双控的一个
     *
     * 入参： timeStamp 时间戳
     * appFamilyId 家庭id
     * wifiDualCtlId 双控的id
     */
    public void delWifiDual(int appFamilyId, int wifiDualCtlId, BaseObserver<String> baseObserver) {
        // Removes a dual-control pairing by its wifiDualCtlId alone, rather than by the master and
        // slave device ids and ports that wifiDualCtl sends when a pairing is created.
        JSONObject inParams = new JSONObject();
        JSONObject sendParams = new JSONObject();
        try {
            inParams.put("timeStamp", System.currentTimeMillis());
            inParams.put("appFamilyId", appFamilyId);
            inParams.put("wifiDualCtlId", wifiDualCtlId);
            sendParams.put("param", aesEncryptor.encrypt(inParams.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(sendParams.toString(), NetHelper.getMediaType());
        // The response arrives as a raw String; any parsing or success check belongs to the
        // observer, because this method only wires up the call.
        NetHelper.electricApi().delWifiDual(requestBody)
                .subscribeOn(Schedulers.io())//在子线程中执行
                .observeOn(AndroidSchedulers.mainThread())//在主线程中
                .subscribe(baseObserver);
    }

    /**
     * 删除wifi设备定时器
     */
    public void delWifiTimer(int appFamilyId, int appElectricId, int wifiTaskTimerId, BaseObserver<String> baseObserver) {
        // wifiTaskTimerId is the key that updateWifiTimerUe and wifiTimerSwitch also use to
        // address one timer; here it is sent with the device and family ids to request deletion.
        JSONObject inParams = new JSONObject();
        JSONObject sendParams = new JSONObject();
        try {
            inParams.put("timeStamp", System.currentTimeMillis());
            inParams.put("appFamilyId", appFamilyId);
            inParams.put("appElectricId", appElectricId);
            inParams.put("wifiTaskTimerId", wifiTaskTimerId);
            sendParams.put("param", aesEncryptor.encrypt(inParams.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(sendParams.toString(), NetHelper.getMediaType());
        NetHelper.electricApi().delWifiTimer(requestBody)
                .subscribeOn(Schedulers.io())//在子线程中执行
                .observeOn(AndroidSchedulers.mainThread())//在主线程中
                .subscribe(baseObserver);
    }

    /**
     * 添加常用
     */
    public void doAddCollect(int appFamilyId, int appElectricId, BaseObserver<String> baseObserver) {
        // Adds a device to the family's frequent-use list. doDeleteCollect sends exactly these
        // three fields to deleteCollect, and doCollectList reads the list back using only the
        // family id.
        JSONObject inParams = new JSONObject();
        JSONObject sendParams = new JSONObject();
        try {
            inParams.put("timeStamp", System.currentTimeMillis());
            inParams.put("appFamilyId", appFamilyId);
            inParams.put("appElectricId", appElectricId);
            sendParams.put("param", aesEncryptor.encrypt(inParams.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(sendParams.toString(), NetHelper.getMediaType());
        NetHelper.electricApi().addCollect(requestBody)
                .subscribeOn(Schedulers.io())//在子线程中执行
                .observeOn(AndroidSchedulers.mainThread())//在主线程中
                .subscribe(baseObserver);
    }

    /**
     * 增加电器面板按键联动设置
     */
    public void doAddElectricListLinked(String in, BaseObserver<String> baseObserver) {
        // The caller supplies the whole plaintext, so no timeStamp or other field is added here;
        // the string in is encrypted exactly as given, whether or not it is well-formed JSON.
        JSONObject sendParams = new JSONObject();
        try {
            // This put is the only statement that can throw; the outer object still ends up with
            // just the param key.
            sendParams.put("param", aesEncryptor.encrypt(in));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(sendParams.toString(), NetHelper.getMediaType());
        NetHelper.electricApi().addElectricListLinked(requestBody)
                .subscribeOn(Schedulers.io())//在子线程中执行
                .observeOn(AndroidSchedulers.mainThread())//在主线程中
                .subscribe(baseObserver);
    }

    /**
     * 添加计量电控、计量单控
     */
    public void doAddPadControl(String inParams, BaseObserver<String> baseObserver) {
        // Same wrapping as doAddElectricListLinked: the caller-built inParams string is encrypted
        // unchanged, so any field addPadElectric needs, a timestamp included, must come from the
        // caller, because nothing is added here.
        JSONObject sendParams = new JSONObject();
        try {
            sendParams.put("param", aesEncryptor.encrypt(inParams));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(sendParams.toString(), NetHelper.getMediaType());
        NetHelper.electricApi().addPadElectric(requestBody)
                .subscribeOn(Schedulers.io())//在子线程中执行
                .observeOn(AndroidSchedulers.mainThread())//在主线程中
                .subscribe(baseObserver);
    }

    /**
     * 修改wifi设备的图标
     * 入参： timeStamp 时间戳
     * appFamilyId 家庭id
     * appElectricId  设备id
     * icon      设备图标
     */
    public void doChangeElectricIcon(int appFamilyId, int appElectricId, String icon, BaseObserver<String> baseObserver) {
        // Changes one device's icon with the timestamp, family id and appElectricId; the icon
        // string is forwarded exactly as the caller passes it.
        JSONObject inParams = new JSONObject();
        JSONObject sendParams = new JSONObject();
        try {
            inParams.put("timeStamp", System.currentTimeMillis());
            inParams.put("appFamilyId", appFamilyId);
            inParams.put("appElectricId", appElectricId);
            // The key is icon, which singleModifyStatus also uses, whereas wifiSingleModifyStatus
            // sends its icon under electricIcon.
            inParams.put("icon", icon);
            sendParams.put("param", aesEncryptor.encrypt(inParams.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(sendParams.toString(), NetHelper.getMediaType());
        NetHelper.electricApi().changeElectricIcon(requestBody)
                .subscribeOn(Schedulers.io())//在子线程中执行
                .observeOn(AndroidSchedulers.mainThread())//在主线程中
                .subscribe(baseObserver);
    }

    /**
     * 查询常用列表
     */
    public void doCollectList(int appFamilyId, BaseObserver<String> baseObserver) {
        // Smallest timestamped payload here: family 7 gives a plaintext of just timeStamp and
        // appFamilyId 7. No pageNum is sent, so the request has no paging field.
        JSONObject inParams = new JSONObject();
        JSONObject sendParams = new JSONObject();
        try {
            inParams.put("timeStamp", System.currentTimeMillis());
            inParams.put("appFamilyId", appFamilyId);
            sendParams.put("param", aesEncryptor.encrypt(inParams.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(sendParams.toString(), NetHelper.getMediaType());
        NetHelper.electricApi().listCollect(requestBody)
                .subscribeOn(Schedulers.io())//在子线程中执行
                .observeOn(AndroidSchedulers.mainThread())//在主线程中
                .subscribe(baseObserver);
    }

    /**
     * 删除常用
     */
    public void doDeleteCollect(int appFamilyId, int appElectricId, BaseObserver<String> baseObserver) {
        // Mirror of doAddCollect: the same three fields with the same types; only the endpoint,
        // deleteCollect, is different.
        JSONObject inParams = new JSONObject();
        JSONObject sendParams = new JSONObject();
        try {
            inParams.put("timeStamp", System.currentTimeMillis());
            inParams.put("appFamilyId", appFamilyId);
            inParams.put("appElectricId", appElectricId);
            sendParams.put("param", aesEncryptor.encrypt(inParams.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(sendParams.toString(), NetHelper.getMediaType());
        NetHelper.electricApi().deleteCollect(requestBody)
                .subscribeOn(Schedulers.io())//在子线程中执行
                .observeOn(AndroidSchedulers.mainThread())//在主线程中
                .subscribe(baseObserver);
    }

    /**
     * 删除电器面板按键名称
     * 入参： appFamilyId 家庭id
     * appElectricId 设备id
     * appFloorId 楼层id
     * appRoomId  房间id
     * category   第几位电表
     */
    public void doDeleteElectricName(int appFamilyId, int appFloorId, int appRoomId, int appElectricId, int category, BaseObserver<String> baseObserver) {
        // No timeStamp is put into this payload, unlike most requests here. The floor and room ids
        // travel with the device id and category; doModifyElectricName sends these same five
        // fields plus deviceName.
        JSONObject inParams = new JSONObject();
        JSONObject sendParams = new JSONObject();
        try {
            inParams.put("appFamilyId", appFamilyId);
            inParams.put("appFloorId", appFloorId);
            inParams.put("appRoomId", appRoomId);
            inParams.put("appElectricId", appElectricId);
            inParams.put("category", category);
            sendParams.put("param", aesEncryptor.encrypt(inParams.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(sendParams.toString(), NetHelper.getMediaType());
        NetHelper.electricApi().deleteElectricName(requestBody)
                .subscribeOn(Schedulers.io())//在子线程中执行
                .observeOn(AndroidSchedulers.mainThread())//在主线程中
                .subscribe(baseObserver);
    }

    /**
     * 删除面板按键联动
     */
    public void doDeleteLinked(String appFamilyId, String appFloorId, String appRoomId, String appElectricId,
                               int linkedId, BaseObserver<String> baseObserver) {
        // The four ids arrive as Strings and are written as JSON strings, for example appFamilyId
        // "12" rather than 12, while linkedId stays numeric, so one payload mixes both types; no
        // timestamp is added.
        JSONObject inParams = new JSONObject();
        JSONObject sendParams = new JSONObject();
        try {
            inParams.put("appFamilyId", appFamilyId);
            inParams.put("appFloorId", appFloorId);
            inParams.put("appRoomId", appRoomId);
            inParams.put("appElectricId", appElectricId);
            inParams.put("linkedId", linkedId);
            sendParams.put("param", aesEncryptor.encrypt(inParams.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(sendParams.toString(), NetHelper.getMediaType());
        NetHelper.electricApi().deleteLinked(requestBody)
                .subscribeOn(Schedulers.io())//在子线程中执行
                .observeOn(AndroidSchedulers.mainThread())//在主线程中
                .subscribe(baseObserver);
    }

    /**
     * 电表移动
     */
    public void doElectricMove(String appFamilyId, String appFloorId, String fromAppRoomId, String toAppRoomId,
                               String appElectricId, BaseObserver<String> baseObserver) {
        // A single appFloorId is sent with both fromAppRoomId and toAppRoomId, so the payload
        // describes a move between rooms on that one floor. All ids are Strings and serialize as
        // JSON strings.
        JSONObject inParams = new JSONObject();
        JSONObject sendParams = new JSONObject();
        try {
            inParams.put("timeStamp", System.currentTimeMillis());
            inParams.put("appFamilyId", appFamilyId);
            inParams.put("appFloorId", appFloorId);
            inParams.put("fromAppRoomId", fromAppRoomId);
            inParams.put("toAppRoomId", toAppRoomId);
            inParams.put("appElectricId", appElectricId);
            sendParams.put("param", aesEncryptor.encrypt(inParams.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(sendParams.toString(), NetHelper.getMediaType());
        NetHelper.electricApi().electricMove(requestBody)
                .subscribeOn(Schedulers.io())//在子线程中执行
                .observeOn(AndroidSchedulers.mainThread())//在主线程中
                .subscribe(baseObserver);
    }

    /**
     * 查询第几位电表名称的常用名称
     */
    public void doElectricNameTemplate(int cate, BaseObserver<String> baseObserver) {
        // Only the timestamp and a category number under the key cate are sent, with no family or
        // device id, so the request is the same for every family.
        JSONObject inParams = new JSONObject();
        JSONObject sendParams = new JSONObject();
        try {
            inParams.put("timeStamp", System.currentTimeMillis());
            inParams.put("cate", cate);
            sendParams.put("param", aesEncryptor.encrypt(inParams.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(sendParams.toString(), NetHelper.getMediaType());
        NetHelper.electricApi().electricNameTemplate(requestBody)
                .subscribeOn(Schedulers.io())//在子线程中执行
                .observeOn(AndroidSchedulers.mainThread())//在主线程中
                .subscribe(baseObserver);
    }

    /**
     * 设备排序
     */
    public void doElectricSort(String inParams, BaseObserver<String> baseObserver) {
        // The ordering payload is built by the caller and encrypted unchanged; nothing is added,
        // reordered or checked here.
        JSONObject sendParams = new JSONObject();
        try {
            sendParams.put("param", aesEncryptor.encrypt(inParams));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(sendParams.toString(), NetHelper.getMediaType());
        NetHelper.electricApi().electricSort(requestBody)
                .subscribeOn(Schedulers.io())//在子线程中执行
                .observeOn(AndroidSchedulers.mainThread())//在主线程中
                .subscribe(baseObserver);
    }

    /**
     * 查询单控、双控、情景面板、窗帘详情
     */
    public void doGetCompDetail(int appFamilyId, int appFloorId, int appRoomId, int appElectricId, BaseObserver<String> baseObserver) {
        // Takes int ids, which are sent as JSON numbers. doGetElectricDualDetail and
        // doSightPanelDetail build the same five keys from String ids, so they send them as JSON
        // strings, to their own endpoints.
        JSONObject inParams = new JSONObject();
        JSONObject sendParams = new JSONObject();
        try {
            inParams.put("timeStamp", System.currentTimeMillis());
            inParams.put("appFamilyId", appFamilyId);
            inParams.put("appFloorId", appFloorId);
            inParams.put("appRoomId", appRoomId);
            inParams.put("appElectricId", appElectricId);
            sendParams.put("param", aesEncryptor.encrypt(inParams.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(sendParams.toString(), NetHelper.getMediaType());
        NetHelper.electricApi().getCompDetail(requestBody)
                .subscribeOn(Schedulers.io())//在子线程中执行
                .observeOn(AndroidSchedulers.mainThread())//在主线程中
                .subscribe(baseObserver);
    }

    /**
     * 查询双控电器详情
     */
    public void doGetElectricDualDetail(String appFamilyId, String appFloorId, String appRoomId, String appElectricId, BaseObserver<String> baseObserver) {
        // Same five keys as doGetCompDetail, but every id is a String, so a caller passing "5"
        // produces appElectricId "5" in the plaintext rather than the number 5.
        JSONObject inParams = new JSONObject();
        JSONObject sendParams = new JSONObject();
        try {
            inParams.put("timeStamp", System.currentTimeMillis());
            inParams.put("appFamilyId", appFamilyId);
            inParams.put("appFloorId", appFloorId);
            inParams.put("appRoomId", appRoomId);
            inParams.put("appElectricId", appElectricId);
            sendParams.put("param", aesEncryptor.encrypt(inParams.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(sendParams.toString(), NetHelper.getMediaType());
        NetHelper.electricApi().getElectricDualDetail(requestBody)
                .subscribeOn(Schedulers.io())//在子线程中执行
                .observeOn(AndroidSchedulers.mainThread())//在主线程中
                .subscribe(baseObserver);
    }

    /**
     * 查询面板按键联动列表（展示）
     */
    public void doGetElectricListLinked(String appFamilyId, String appFloorId, String appRoomId, String appElectricId, BaseObserver<String> baseObserver) {
        // Reads the key-linkage list for one device using four String ids and no timestamp;
        // doDeleteLinked and doUpdateCurrentStatusLinked send the same four ids plus a linkedId.
        JSONObject inParams = new JSONObject();
        JSONObject sendParams = new JSONObject();
        try {
            inParams.put("appFamilyId", appFamilyId);
            inParams.put("appFloorId", appFloorId);
            inParams.put("appRoomId", appRoomId);
            inParams.put("appElectricId", appElectricId);
            sendParams.put("param", aesEncryptor.encrypt(inParams.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(sendParams.toString(), NetHelper.getMediaType());
        NetHelper.electricApi().getElectricListLinked(requestBody)
                .subscribeOn(Schedulers.io())//在子线程中执行
                .observeOn(AndroidSchedulers.mainThread())//在主线程中
                .subscribe(baseObserver);
    }

    /**
     * 查询所有设备模板
     */
    public void doGetElectricTemplate(BaseObserver<String> baseObserver) {
        // The only request with no body: nothing is built or encrypted, and getElectricTemplate()
        // is called with no arguments. doGetElectricTemplateV2 is the variant that sends an
        // encrypted body.
        NetHelper.electricApi().getElectricTemplate()
                .subscribeOn(Schedulers.io())//在子线程中执行
                .observeOn(AndroidSchedulers.mainThread())//在主线程中
                .subscribe(baseObserver);
    }

    /**
     * 查询所有设备模板
     */
    public void doGetElectricTemplateV2(BaseObserver<String> baseObserver) {
        JSONObject inParams = new JSONObject();
        JSONObject sendParams = new JSONObject();
        try {
            inParams.put("timeStamp", System.currentTimeMillis());
            // appCate is fixed at 1 for every request from this method; no argument can change it.
            inParams.put("appCate", 1);
            // getAppVersionCode reads the installed app's versionCode at call time, so the payload
            // follows the app's release without any change to this method.
            inParams.put("versionCode", AppUtils.getAppVersionCode()); // app版本号
            sendParams.put("param", aesEncryptor.encrypt(inParams.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(sendParams.toString(), NetHelper.getMediaType());
        NetHelper.electricApi().getElectricTemplateV2(requestBody)
                .subscribeOn(Schedulers.io())//在子线程中执行
                .observeOn(AndroidSchedulers.mainThread())//在主线程中
                .subscribe(baseObserver);
    }

    /*************** 面板支持：查询首页按键联动列表（展示）   *******************/
    public void doGetHomePageLinked(int appFamilyId, int pageNum, BaseObserver<String> baseObserver) {
        // Paged query keyed only by family. pageNum is passed through unchanged, so the caller
        // decides whether paging starts at 0 or 1; no timestamp is added.
        JSONObject inParams = new JSONObject();
        JSONObject sendParams = new JSONObject();
        try {
            inParams.put("appFamilyId", appFamilyId);
            inParams.put("pageNum", pageNum);
            sendParams.put("param", aesEncryptor.encrypt(inParams.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(sendParams.toString(), NetHelper.getMediaType());
        NetHelper.electricApi().getHomePageLinked(requestBody)
                .subscribeOn(Schedulers.io())//在子线程中执行
                .observeOn(AndroidSchedulers.mainThread())//在主线程中
                .subscribe(baseObserver);
    }

    /**
     * 查询计量电控操作日志
     * 入参：appFamilyId             家庭id
     * appElectricId           设备
     * startTime               开始时间
     * endTime                 结束时间
     * pageNum                 查询页数
     */
    public void doGetPadControlLog(int appFamilyId, int appElectricId, String startTime, String endTime, int pageNum,
                                   BaseObserver<String> baseObserver) {
        // startTime and endTime are forwarded as the caller formatted them; nothing here parses or
        // orders them, so an end earlier than the start is sent as given.
        JSONObject inParams = new JSONObject();
        JSONObject sendParams = new JSONObject();
        try {
            inParams.put("appFamilyId", appFamilyId);
            inParams.put("appElectricId", appElectricId);
            inParams.put("startTime", startTime);
            inParams.put("endTime", endTime);
            inParams.put("pageNum", pageNum);
            // Here timeStamp is put after the query fields rather than first as in most methods;
            // the value is the same millisecond count either way.
            inParams.put("timeStamp", System.currentTimeMillis());
            sendParams.put("param", aesEncryptor.encrypt(inParams.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(sendParams.toString(), NetHelper.getMediaType());
        NetHelper.electricApi().getPadControlLog(requestBody)
                .subscribeOn(Schedulers.io())//在子线程中执行
                .observeOn(AndroidSchedulers.mainThread())//在主线程中
                .subscribe(baseObserver);
    }

    /**
     * 查询计量电控、计量单控详情
     */
    public void doGetPadDetail(int appFamilyId, int appElectricId, BaseObserver<String> baseObserver) {
        // Fetches detail by family and device id only, with no timestamp; doPadControlLine sends
        // this identical two-field payload to padControlLine.
        JSONObject inParams = new JSONObject();
        JSONObject sendParams = new JSONObject();
        try {
            inParams.put("appFamilyId", appFamilyId);
            inParams.put("appElectricId", appElectricId);
            sendParams.put("param", aesEncryptor.encrypt(inParams.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(sendParams.toString(), NetHelper.getMediaType());
        NetHelper.electricApi().getPadDetail(requestBody)
                .subscribeOn(Schedulers.io())//在子线程中执行
                .observeOn(AndroidSchedulers.mainThread())//在主线程中
                .subscribe(baseObserver);
    }

    /**
     * 查询设备管理列表
     * 入参：appFamilyId    家庭id
     * menuCate       菜单分类
     * pageNum        查询页数
     */
    public void doListDeviceManager(int appFamilyId, int menuCate, int pageNum, BaseObserver<String> baseObserver) {
        // menuCate and pageNum pass straight through: for family 4, menu category 2 and page 1,
        // the plaintext carries exactly those three numbers and no timestamp.
        JSONObject inParams = new JSONObject();
        JSONObject sendParams = new JSONObject();
        try {
            inParams.put("appFamilyId", appFamilyId);
            inParams.put("menuCate", menuCate);
            inParams.put("pageNum", pageNum);
            sendParams.put("param", aesEncryptor.encrypt(inParams.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(sendParams.toString(), NetHelper.getMediaType());
        NetHelper.electricApi().listDeviceManager(requestBody)
                .subscribeOn(Schedulers.io())//在子线程中执行
                .observeOn(AndroidSchedulers.mainThread())//在主线程中
                .subscribe(baseObserver);
    }

    /**
     * 修改电器面板按键名称
     * 入参： appFamilyId 家庭id
     * appElectricId 设备id
     * appFloorId 楼层id
     * appRoomId  房间id
     * category   第几位电表
     * deviceName 修改后的名称
     */
    public void doModifyElectricName(int appFamilyId, int appFloorId, int appRoomId, int appElectricId, int category, String deviceName, BaseObserver<String> baseObserver) {
        // Adds deviceName to the five fields of doDeleteElectricName and posts to
        // modifyElectricName; like that method, it sends no timestamp.
        JSONObject inParams = new JSONObject();
        JSONObject sendParams = new JSONObject();
        try {
            inParams.put("appFamilyId", appFamilyId);
            inParams.put("appFloorId", appFloorId);
            inParams.put("appRoomId", appRoomId);
            inParams.put("appElectricId", appElectricId);
            inParams.put("category", category);
            inParams.put("deviceName", deviceName);
            sendParams.put("param", aesEncryptor.encrypt(inParams.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(sendParams.toString(), NetHelper.getMediaType());
        NetHelper.electricApi().modifyElectricName(requestBody)
                .subscribeOn(Schedulers.io())//在子线程中执行
                .observeOn(AndroidSchedulers.mainThread())//在主线程中
                .subscribe(baseObserver);
    }

    /*************** 智能门锁：修改安防状态   *******************/
    public void doModifySecurityState(int appFamilyId, int securityState, BaseObserver<String> baseObserver) {
        // Changes a family-wide state: no device id is sent, only appFamilyId and the
        // securityState int chosen by the caller, with no timestamp.
        JSONObject inParams = new JSONObject();
        JSONObject sendParams = new JSONObject();
        try {
            inParams.put("appFamilyId", appFamilyId);
            inParams.put("securityState", securityState);
            sendParams.put("param", aesEncryptor.encrypt(inParams.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(sendParams.toString(), NetHelper.getMediaType());
        NetHelper.electricApi().modifySecurityState(requestBody)
                .subscribeOn(Schedulers.io())//在子线程中执行
                .observeOn(AndroidSchedulers.mainThread())//在主线程中
                .subscribe(baseObserver);
    }

    /**
     * 计量电控、计量单控单独控制回路
     * 入参：appFamilyId             家庭id
     * appElectricId           设备
     */
    public void doPadControlLine(int appFamilyId, int appElectricId, BaseObserver<String> baseObserver) {
        // Only the family and device ids are sent; no loop number or target state is part of this
        // payload, and no timestamp is added.
        JSONObject inParams = new JSONObject();
        JSONObject sendParams = new JSONObject();
        try {
            inParams.put("appFamilyId", appFamilyId);
            inParams.put("appElectricId", appElectricId);
            sendParams.put("param", aesEncryptor.encrypt(inParams.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(sendParams.toString(), NetHelper.getMediaType());
        NetHelper.electricApi().padControlLine(requestBody)
                .subscribeOn(Schedulers.io())//在子线程中执行
                .observeOn(AndroidSchedulers.mainThread())//在主线程中
                .subscribe(baseObserver);
    }

    /*************** 智能门锁：门锁操作记录   *******************/
    public void doSecurityLog(int appFamilyId, String startTime, String endTime, int pageNum, BaseObserver<String> baseObserver) {
        // Family-level log query with a caller-formatted time window and a page number; compared
        // with doGetPadControlLog, it has no device id and no timestamp.
        JSONObject inParams = new JSONObject();
        JSONObject sendParams = new JSONObject();
        try {
            inParams.put("appFamilyId", appFamilyId);
            inParams.put("startTime", startTime);
            inParams.put("endTime", endTime);
            inParams.put("pageNum", pageNum);
            sendParams.put("param", aesEncryptor.encrypt(inParams.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(sendParams.toString(), NetHelper.getMediaType());
        NetHelper.electricApi().securityLog(requestBody)
                .subscribeOn(Schedulers.io())//在子线程中执行
                .observeOn(AndroidSchedulers.mainThread())//在主线程中
                .subscribe(baseObserver);
    }

    /**
     * 设置设备是否隐藏功能
     */
    public void doSetElectricHide(int appFamilyId, int appElectricId, int hideFlag, BaseObserver<String> baseObserver) {
        // hideFlag is an int forwarded as-is, with no mapping from a boolean, so the caller
        // chooses the numeric value that is sent.
        JSONObject inParams = new JSONObject();
        JSONObject sendParams = new JSONObject();
        try {
            inParams.put("timeStamp", System.currentTimeMillis());
            inParams.put("appFamilyId", appFamilyId);
            inParams.put("appElectricId", appElectricId);
            inParams.put("hideFlag", hideFlag);
            sendParams.put("param", aesEncryptor.encrypt(inParams.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(sendParams.toString(), NetHelper.getMediaType());
        NetHelper.electricApi().setElectricHide(requestBody)
                .subscribeOn(Schedulers.io())//在子线程中执行
                .observeOn(AndroidSchedulers.mainThread())//在主线程中
                .subscribe(baseObserver);
    }

    /**
     * 查询情景面板详情
     */
    public void doSightPanelDetail(String appFamilyId, String appFloorId, String appRoomId, String appElectricId, BaseObserver<String> baseObserver) {
        // Same five String-id fields as doGetElectricDualDetail, posted to sightPanelDetail.
        JSONObject inParams = new JSONObject();
        JSONObject sendParams = new JSONObject();
        try {
            inParams.put("timeStamp", System.currentTimeMillis());
            inParams.put("appFamilyId", appFamilyId);
            inParams.put("appFloorId", appFloorId);
            inParams.put("appRoomId", appRoomId);
            inParams.put("appElectricId", appElectricId);
            sendParams.put("param", aesEncryptor.encrypt(inParams.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(sendParams.toString(), NetHelper.getMediaType());
        NetHelper.electricApi().sightPanelDetail(requestBody)
                .subscribeOn(Schedulers.io())//在子线程中执行
                .observeOn(AndroidSchedulers.mainThread())//在主线程中
                .subscribe(baseObserver);
    }

    /**
     * 单个修改子电器名称
     */
    public void doSingleModifySubBit(int appFamilyId, int appElectricId, int appElectricSubBitId, String bitElectricName, BaseObserver<String> baseObserver) {
        // A sub-device bit is addressed by appElectricSubBitId together with its parent
        // appElectricId, and only the new bitElectricName is changed in this payload; hideFlag is
        // not sent.
        JSONObject inParams = new JSONObject();
        JSONObject sendParams = new JSONObject();
        try {
            inParams.put("timeStamp", System.currentTimeMillis());
            inParams.put("appFamilyId", appFamilyId);
            inParams.put("appElectricId", appElectricId);
            inParams.put("appElectricSubBitId", appElectricSubBitId);
            inParams.put("bitElectricName", bitElectricName);
            sendParams.put("param", aesEncryptor.encrypt(inParams.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(sendParams.toString(), NetHelper.getMediaType());
        NetHelper.electricApi().singleModifySubBit(requestBody)
                .subscribeOn(Schedulers.io())//在子线程中执行
                .observeOn(AndroidSchedulers.mainThread())//在主线程中
                .subscribe(baseObserver);
    }

    /**
     * 单个修改子电器名称、子电器是否隐藏
     */
    public void doSingleModifySubBit2(int appFamilyId, int appElectricId, int appElectricSubBitId, String bitElectricName,
                                      int hideFlag, BaseObserver<String> baseObserver) {
        // Builds the doSingleModifySubBit payload and then adds hideFlag, so one request carries
        // both the new name and the visibility value.
        JSONObject inParams = new JSONObject();
        JSONObject sendParams = new JSONObject();
        try {
            inParams.put("timeStamp", System.currentTimeMillis());
            inParams.put("appFamilyId", appFamilyId);
            inParams.put("appElectricId", appElectricId);
            inParams.put("appElectricSubBitId", appElectricSubBitId);
            inParams.put("bitElectricName", bitElectricName);
            inParams.put("hideFlag", hideFlag);
            sendParams.put("param", aesEncryptor.encrypt(inParams.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(sendParams.toString(), NetHelper.getMediaType());
        // Posts to the same singleModifySubBit endpoint as doSingleModifySubBit, so the two calls
        // differ only in whether hideFlag is present in the payload.
        NetHelper.electricApi().singleModifySubBit(requestBody)
                .subscribeOn(Schedulers.io())//在子线程中执行
                .observeOn(AndroidSchedulers.mainThread())//在主线程中
                .subscribe(baseObserver);
    }

    /*************** 获取录音的设备详情  *******************/
    public void doTapePanelDetail(String appFamilyId, String appElectricId, BaseObserver<String> baseObserver) {
        // String family and device ids plus the timestamp; doTapeSingleDetail and
        // doUnBindTapePanel build this exact plaintext and differ only in their endpoints.
        JSONObject inParams = new JSONObject();
        JSONObject sendParams = new JSONObject();
        try {
            inParams.put("timeStamp", System.currentTimeMillis());
            inParams.put("appFamilyId", appFamilyId);
            inParams.put("appElectricId", appElectricId);
            sendParams.put("param", aesEncryptor.encrypt(inParams.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(sendParams.toString(), NetHelper.getMediaType());
        NetHelper.electricApi().tapePanelDetail(requestBody)
                .subscribeOn(Schedulers.io())//在子线程中执行
                .observeOn(AndroidSchedulers.mainThread())//在主线程中
                .subscribe(baseObserver);
    }

    /*************** 获取具体录音设备详情  *******************/
    public void doTapeSingleDetail(String appFamilyId, String appElectricId, BaseObserver<String> baseObserver) {
        // Identical plaintext to doTapePanelDetail, posted to tapeSingleDetail instead.
        JSONObject inParams = new JSONObject();
        JSONObject sendParams = new JSONObject();
        try {
            inParams.put("timeStamp", System.currentTimeMillis());
            inParams.put("appFamilyId", appFamilyId);
            inParams.put("appElectricId", appElectricId);
            sendParams.put("param", aesEncryptor.encrypt(inParams.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(sendParams.toString(), NetHelper.getMediaType());
        NetHelper.electricApi().tapeSingleDetail(requestBody)
                .subscribeOn(Schedulers.io())//在子线程中执行
                .observeOn(AndroidSchedulers.mainThread())//在主线程中
                .subscribe(baseObserver);
    }

    /**
     * 解绑录音套装
     */
    public void doUnBindTapePanel(String appFamilyId, String appElectricId, BaseObserver<String> baseObserver) {
        // Same three-field payload again, posted to unBindTapePanel; because the ids are Strings,
        // callers holding int ids must convert them, which makes them JSON strings in the body.
        JSONObject inParams = new JSONObject();
        JSONObject sendParams = new JSONObject();
        try {
            inParams.put("timeStamp", System.currentTimeMillis());
            inParams.put("appFamilyId", appFamilyId);
            inParams.put("appElectricId", appElectricId);
            sendParams.put("param", aesEncryptor.encrypt(inParams.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(sendParams.toString(), NetHelper.getMediaType());
        NetHelper.electricApi().unBindTapePanel(requestBody)
                .subscribeOn(Schedulers.io())//在子线程中执行
                .observeOn(AndroidSchedulers.mainThread())//在主线程中
                .subscribe(baseObserver);
    }

    /**
     * 修改面板按键联动回路状态
     */
    public void doUpdateCurrentStatusLinked(String appFamilyId, String appFloorId, String appRoomId, String appElectricId,
                                            int linkedId, int currentStatus, BaseObserver<String> baseObserver) {
        // Adds currentStatus to the doDeleteLinked payload: linkedId and currentStatus are ints,
        // the four ids are Strings, and no timestamp is sent.
        JSONObject inParams = new JSONObject();
        JSONObject sendParams = new JSONObject();
        try {
            inParams.put("appFamilyId", appFamilyId);
            inParams.put("appFloorId", appFloorId);
            inParams.put("appRoomId", appRoomId);
            inParams.put("appElectricId", appElectricId);
            inParams.put("linkedId", linkedId);
            inParams.put("currentStatus", currentStatus);
            sendParams.put("param", aesEncryptor.encrypt(inParams.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(sendParams.toString(), NetHelper.getMediaType());
        NetHelper.electricApi().updateCurrentStatusLinked(requestBody)
                .subscribeOn(Schedulers.io())//在子线程中执行
                .observeOn(AndroidSchedulers.mainThread())//在主线程中
                .subscribe(baseObserver);
    }

    /**
     * 修改电器面板按键联动
     */
    public void doUpdateLinked(String inParams, BaseObserver<String> baseObserver) {
        // Caller-built plaintext, wrapped as in doAddElectricListLinked, but posted to
        // updateLinked; the add and update calls share the wrapping but not the endpoint.
        JSONObject sendParams = new JSONObject();
        try {
            sendParams.put("param", aesEncryptor.encrypt(inParams));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(sendParams.toString(), NetHelper.getMediaType());
        NetHelper.electricApi().updateLinked(requestBody)
                .subscribeOn(Schedulers.io())//在子线程中执行
                .observeOn(AndroidSchedulers.mainThread())//在主线程中
                .subscribe(baseObserver);
    }

    /**
     * 查询设备信息
     */
    public void getDeviceInfo(int appFamilyId, String deviceId, String electricType, BaseObserver<String> baseObserver) {
        // Identifies the device by the deviceId string and electricType rather than by the
        // appElectricId most other calls here use.
        JSONObject inParams = new JSONObject();
        JSONObject sendParams = new JSONObject();
        try {
            inParams.put("timeStamp", System.currentTimeMillis());
            inParams.put("appFamilyId", appFamilyId);
            inParams.put("deviceId", deviceId);
            inParams.put("electricType", electricType);
            sendParams.put("param", aesEncryptor.encrypt(inParams.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(sendParams.toString(), NetHelper.getMediaType());
        NetHelper.electricApi().getDeviceInfo(requestBody)
                .subscribeOn(Schedulers.io())//在子线程中执行
                .observeOn(AndroidSchedulers.mainThread())//在主线程中
                .subscribe(baseObserver);
    }

    /**
     * 查询wifi定时器
     */
    public void listWifiTimerUe(int appFamilyId, int appElectricId, int pageNum, BaseObserver<String> baseObserver) {
        // Paged timer query for one device: timestamp, family, device and pageNum, with pageNum
        // passed through unchanged.
        JSONObject inParams = new JSONObject();
        JSONObject sendParams = new JSONObject();
        try {
            inParams.put("timeStamp", System.currentTimeMillis());
            inParams.put("appFamilyId", appFamilyId);
            inParams.put("appElectricId", appElectricId);
            inParams.put("pageNum", pageNum);
            sendParams.put("param", aesEncryptor.encrypt(inParams.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(sendParams.toString(), NetHelper.getMediaType());
        NetHelper.electricApi().listWifiTimerUe(requestBody)
                .subscribeOn(Schedulers.io())//在子线程中执行
                .observeOn(AndroidSchedulers.mainThread())//在主线程中
                .subscribe(baseObserver);
    }

    /**
     * 推送OTA升级
     * 入参：
     * appFamilyId             家庭id
     * electricType            设备型号
     * firmwareNumber          固件版本号
     * deviceId                设备Id
     */
    public void pushWifiOta(int appFamilyId, String deviceId, String electricType, int firmwareNumber, BaseObserver<String> baseObserver) {
        JSONObject inParams = new JSONObject();
        JSONObject sendParams = new JSONObject();
        try {
            inParams.put("timeStamp", System.currentTimeMillis());
            inParams.put("appFamilyId", appFamilyId);
            // electricType is put before deviceId even though the parameter list has deviceId
            // second and electricType third; callers must follow the parameter order, because
            // swapping the two Strings would not be caught.
            inParams.put("electricType", electricType);
            inParams.put("deviceId", deviceId);
            // firmwareNumber is an int, so the version goes out as a JSON number rather than a
            // dotted version string.
            inParams.put("firmwareNumber", firmwareNumber);
            sendParams.put("param", aesEncryptor.encrypt(inParams.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(sendParams.toString(), NetHelper.getMediaType());
        NetHelper.electricApi().pushWifiOta(requestBody)
                .subscribeOn(Schedulers.io())//在子线程中执行
                .observeOn(AndroidSchedulers.mainThread())//在主线程中
                .subscribe(baseObserver);
    }

    /**
     * 修改绑定设备的名字、是否隐藏、电表图标
     */
    public void singleModifyStatus(int appFamilyId, int appElectricId, int appElectricStatusId, int hideFlag,
                                   String subElectricName, String icon, BaseObserver<String> baseObserver) {
        // Name, hide flag and icon are always sent together, so the payload carries whatever
        // values the caller passes for all three; a null name or icon drops that key.
        JSONObject inParams = new JSONObject();
        JSONObject sendParams = new JSONObject();
        try {
            inParams.put("timeStamp", System.currentTimeMillis());
            inParams.put("appFamilyId", appFamilyId);
            inParams.put("appElectricId", appElectricId);
            inParams.put("appElectricStatusId", appElectricStatusId);
            inParams.put("hideFlag", hideFlag);
            inParams.put("subElectricName", subElectricName);
            inParams.put("icon", icon);
            sendParams.put("param", aesEncryptor.encrypt(inParams.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(sendParams.toString(), NetHelper.getMediaType());
        NetHelper.electricApi().singleModifyStatus(requestBody)
                .subscribeOn(Schedulers.io())//在子线程中执行
                .observeOn(AndroidSchedulers.mainThread())//在主线程中
                .subscribe(baseObserver);
    }

    /**
     * 修改wifi定时器
     * 入参：
     * appFamilyId             家庭id
     * appElectricId           设备id
     * wifiTaskTimerId         定时器id
     * port                    插座序号
     * cmd                     开关
     * interfaceSwitch         端口
     * currentStatus           定时器状态
     * period                  循环周期
     * time                    触发时间
     */
    public void updateWifiTimerUe(int appFamilyId, int appElectricId, int wifiTaskTimerId, int port, String cmd,
                                  String interfaceSwitch, String currentStatus, int period, String time,
                                  BaseObserver<String> baseObserver) {
        // Same fields as wifiTimerUe plus wifiTaskTimerId, which picks the timer to update.
        // currentStatus is a String here but an int in wifiTimerSwitch, so that key's JSON type
        // differs between the two endpoints.
        JSONObject inParams = new JSONObject();
        JSONObject sendParams = new JSONObject();
        try {
            inParams.put("timeStamp", System.currentTimeMillis());
            inParams.put("appFamilyId", appFamilyId);
            inParams.put("appElectricId", appElectricId);
            inParams.put("wifiTaskTimerId", wifiTaskTimerId);
            inParams.put("port", port);
            inParams.put("cmd", cmd);
            inParams.put("interfaceSwitch", interfaceSwitch);
            inParams.put("currentStatus", currentStatus);
            inParams.put("period", period);
            // time is forwarded exactly as the caller formatted it; no parsing or time-zone
            // handling happens here.
            inParams.put("time", time);
            sendParams.put("param", aesEncryptor.encrypt(inParams.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(sendParams.toString(), NetHelper.getMediaType());
        NetHelper.electricApi().updateWifiTimerUe(requestBody)
                .subscribeOn(Schedulers.io())//在子线程中执行
                .observeOn(AndroidSchedulers.mainThread())//在主线程中
                .subscribe(baseObserver);
    }

    /**
     * 发送命令
     */
    public void wifiCommand(int appFamilyId, int appElectricId, String cmd, int port, String interfaceSwitch, BaseObserver<String> baseObserver) {
        // cmd and interfaceSwitch are free strings and port is an int, all passed through
        // unchecked; wifiTimerUe and updateWifiTimerUe carry the same three keys.
        JSONObject inParams = new JSONObject();
        JSONObject sendParams = new JSONObject();
        try {
            inParams.put("timeStamp", System.currentTimeMillis());
            inParams.put("appFamilyId", appFamilyId);
            inParams.put("appElectricId", appElectricId);
            inParams.put("cmd", cmd);
            inParams.put("port", port);
            inParams.put("interfaceSwitch", interfaceSwitch);
            sendParams.put("param", aesEncryptor.encrypt(inParams.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(sendParams.toString(), NetHelper.getMediaType());
        NetHelper.electricApi().wifiCommand(requestBody)
                .subscribeOn(Schedulers.io())//在子线程中执行
                .observeOn(AndroidSchedulers.mainThread())//在主线程中
                .subscribe(baseObserver);
    }

    /**
     * 查询wifi普通设备详情
     */
    public void wifiDetail(int appFamilyId, int appElectricId, BaseObserver<String> baseObserver) {
        // Minimal three-field payload with int ids; wifiDualDetail sends these same fields to its
        // own endpoint.
        JSONObject inParams = new JSONObject();
        JSONObject sendParams = new JSONObject();
        try {
            inParams.put("timeStamp", System.currentTimeMillis());
            inParams.put("appFamilyId", appFamilyId);
            inParams.put("appElectricId", appElectricId);
            sendParams.put("param", aesEncryptor.encrypt(inParams.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(sendParams.toString(), NetHelper.getMediaType());
        NetHelper.electricApi().wifiDetail(requestBody)
                .subscribeOn(Schedulers.io())//在子线程中执行
                .observeOn(AndroidSchedulers.mainThread())//在主线程中
                .subscribe(baseObserver);
    }

    /**
     * 添加双控
     * <p>
     * 入参： timeStamp 时间戳
     * appFamilyId 家庭id
     * masterAppElectricId 主设备
     * slaveAppElectricId  从设备
     * masterPort 主设备的回路按键
     * slavePort  从设备的回路按键
     */
    public void wifiDualCtl(int appFamilyId, int masterAppElectricId, int slaveAppElectricId,
                            int masterPort, int slavePort, BaseObserver<String> baseObserver) {
        // Every id and port is an int. For master 10 on port 1 and slave 11 on port 2, the
        // plaintext holds masterAppElectricId 10, slaveAppElectricId 11, masterPort 1 and
        // slavePort 2, alongside the timestamp and family id.
        JSONObject inParams = new JSONObject();
        JSONObject sendParams = new JSONObject();
        try {
            inParams.put("timeStamp", System.currentTimeMillis());
            inParams.put("appFamilyId", appFamilyId);
            inParams.put("masterAppElectricId", masterAppElectricId);
            inParams.put("slaveAppElectricId", slaveAppElectricId);
            inParams.put("masterPort", masterPort);
            inParams.put("slavePort", slavePort);
            sendParams.put("param", aesEncryptor.encrypt(inParams.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(sendParams.toString(), NetHelper.getMediaType());
        NetHelper.electricApi().wifiDualCtl(requestBody)
                .subscribeOn(Schedulers.io())//在子线程中执行
                .observeOn(AndroidSchedulers.mainThread())//在主线程中
                .subscribe(baseObserver);
    }

    /**
     * 查询双控的具体详情和双控列表
     * <p>
     * 入参：appFamilyId             家庭id
     * appElectricId
     */
    public void wifiDualDetail(int appFamilyId, int appElectricId, BaseObserver<String> baseObserver) {
        // Same payload as wifiDetail, posted to wifiDualDetail; one request returns whatever the
        // endpoint sends for that device.
        JSONObject inParams = new JSONObject();
        JSONObject sendParams = new JSONObject();
        try {
            inParams.put("timeStamp", System.currentTimeMillis());
            inParams.put("appFamilyId", appFamilyId);
            inParams.put("appElectricId", appElectricId);
            sendParams.put("param", aesEncryptor.encrypt(inParams.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(sendParams.toString(), NetHelper.getMediaType());
        NetHelper.electricApi().wifiDualDetail(requestBody)
                .subscribeOn(Schedulers.io())//在子线程中执行
                .observeOn(AndroidSchedulers.mainThread())//在主线程中
                .subscribe(baseObserver);
    }

    /**
     * 查询wifi操作记录
     */
    public void wifiLog(int appFamilyId, String deviceId, String startTime, String endTime, int pageNum,
                        String electricType, BaseObserver<String> baseObserver) {
        // Log query by the deviceId string and electricType rather than by appElectricId, with
        // caller-formatted start and end times and a page number; doGetPadControlLog keys its log
        // by appElectricId instead.
        JSONObject inParams = new JSONObject();
        JSONObject sendParams = new JSONObject();
        try {
            inParams.put("timeStamp", System.currentTimeMillis());
            inParams.put("appFamilyId", appFamilyId);
            inParams.put("deviceId", deviceId);
            inParams.put("startTime", startTime);
            inParams.put("endTime", endTime);
            inParams.put("pageNum", pageNum);
            inParams.put("electricType", electricType);
            sendParams.put("param", aesEncryptor.encrypt(inParams.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(sendParams.toString(), NetHelper.getMediaType());
        NetHelper.electricApi().wifiLog(requestBody)
                .subscribeOn(Schedulers.io())//在子线程中执行
                .observeOn(AndroidSchedulers.mainThread())//在主线程中
                .subscribe(baseObserver);
    }

    /**
     * 查询设备操作记录
     */
    public void wifiOptLog(int appFamilyId, String masterDeviceId, String value, String result, String electricType,
                           BaseObserver<String> baseObserver) {
        // Keys the request by masterDeviceId and electricType and forwards the value and result
        // strings unchanged; no paging or time window is sent.
        JSONObject inParams = new JSONObject();
        JSONObject sendParams = new JSONObject();
        try {
            inParams.put("timeStamp", System.currentTimeMillis());
            inParams.put("appFamilyId", appFamilyId);
            inParams.put("masterDeviceId", masterDeviceId);
            inParams.put("value", value);
            inParams.put("result", result);
            inParams.put("electricType", electricType);
            sendParams.put("param", aesEncryptor.encrypt(inParams.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(sendParams.toString(), NetHelper.getMediaType());
        NetHelper.electricApi().wifiOptLog(requestBody)
                .subscribeOn(Schedulers.io())//在子线程中执行
                .observeOn(AndroidSchedulers.mainThread())//在主线程中
                .subscribe(baseObserver);
    }

    /**
     * 修改绑定设备的名字、是否隐藏、电表图标
     */
    public void wifiSingleModifyStatus(int appFamilyId, int appElectricId, String electricIcon, int appElectricStatusId,
                                       int hideFlag, String subElectricName, BaseObserver<String> baseObserver) {
        // Counterpart of singleModifyStatus on its own endpoint. The icon goes under electricIcon
        // here, not icon, and the parameter order differs: electricIcon comes third, before
        // appElectricStatusId.
        JSONObject inParams = new JSONObject();
        JSONObject sendParams = new JSONObject();
        try {
            inParams.put("timeStamp", System.currentTimeMillis());
            inParams.put("appFamilyId", appFamilyId);
            inParams.put("appElectricId", appElectricId);
            inParams.put("electricIcon", electricIcon);
            inParams.put("appElectricStatusId", appElectricStatusId);
            inParams.put("hideFlag", hideFlag);
            inParams.put("subElectricName", subElectricName);
            sendParams.put("param", aesEncryptor.encrypt(inParams.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(sendParams.toString(), NetHelper.getMediaType());
        NetHelper.electricApi().wifiSingleModifyStatus(requestBody)
                .subscribeOn(Schedulers.io())//在子线程中执行
                .observeOn(AndroidSchedulers.mainThread())//在主线程中
                .subscribe(baseObserver);
    }

    /**
     * 修改wifi设备回路按键数
     * 入参：
     * appFamilyId      家庭id
     * appElectricId    wifi主设备Id
     * portNum          开关回路按键总数
     */
    public void wifiSubPortSwitch(int appFamilyId, int appElectricId, int portNum, BaseObserver<String> baseObserver) {
        // portNum is forwarded without a range check, so 0 or a negative count reaches the
        // endpoint unchanged.
        JSONObject inParams = new JSONObject();
        JSONObject sendParams = new JSONObject();
        try {
            inParams.put("timeStamp", System.currentTimeMillis());
            inParams.put("appFamilyId", appFamilyId);
            inParams.put("appElectricId", appElectricId);
            inParams.put("portNum", portNum);
            sendParams.put("param", aesEncryptor.encrypt(inParams.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(sendParams.toString(), NetHelper.getMediaType());
        NetHelper.electricApi().wifiSubPortSwitch(requestBody)
                .subscribeOn(Schedulers.io())//在子线程中执行
                .observeOn(AndroidSchedulers.mainThread())//在主线程中
                .subscribe(baseObserver);
    }

    /**
     * 定时关
     * 入参：
     * appFamilyId      家庭id
     * appElectricId    wifi主设备Id
     * minute           分钟数
     */
    public void wifiTimer(int appFamilyId, int appElectricId, int minute, BaseObserver<String> baseObserver) {
        // minute is an int sent without bounds, so 0 or a negative value is passed through as
        // given; no timer id is involved, only the device.
        JSONObject inParams = new JSONObject();
        JSONObject sendParams = new JSONObject();
        try {
            inParams.put("timeStamp", System.currentTimeMillis());
            inParams.put("appFamilyId", appFamilyId);
            inParams.put("appElectricId", appElectricId);
            inParams.put("minute", minute);
            sendParams.put("param", aesEncryptor.encrypt(inParams.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(sendParams.toString(), NetHelper.getMediaType());
        NetHelper.electricApi().wifiTimer(requestBody)
                .subscribeOn(Schedulers.io())//在子线程中执行
                .observeOn(AndroidSchedulers.mainThread())//在主线程中
                .subscribe(baseObserver);
    }

    /**
     * 修改定时器开关
     */
    public void wifiTimerSwitch(int appFamilyId, int appElectricId, int wifiTaskTimerId, int currentStatus, BaseObserver<String> baseObserver) {
        // Switches one existing timer, chosen by wifiTaskTimerId, with an int currentStatus;
        // wifiTimerUe and updateWifiTimerUe take currentStatus as a String instead.
        JSONObject inParams = new JSONObject();
        JSONObject sendParams = new JSONObject();
        try {
            inParams.put("timeStamp", System.currentTimeMillis());
            inParams.put("appFamilyId", appFamilyId);
            inParams.put("appElectricId", appElectricId);
            inParams.put("wifiTaskTimerId", wifiTaskTimerId);
            inParams.put("currentStatus", currentStatus);
            sendParams.put("param", aesEncryptor.encrypt(inParams.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(sendParams.toString(), NetHelper.getMediaType());
        NetHelper.electricApi().wifiTimerSwitch(requestBody)
                .subscribeOn(Schedulers.io())//在子线程中执行
                .observeOn(AndroidSchedulers.mainThread())//在主线程中
                .subscribe(baseObserver);
    }

    /**
     * 新增wifi定时器到设备
     * 入参：
     * appFamilyId             家庭id
     * appElectricId           设备id
     * port                    插座序号
     * cmd                     开关
     * interfaceSwitch         端口
     * currentStatus           定时器状态
     * period                  循环周期
     * time                    触发时间
     */
    public void wifiTimerUe(int appFamilyId, int appElectricId, int port, String cmd, String interfaceSwitch,
                            String currentStatus, int period, String time, BaseObserver<String> baseObserver) {
        // No wifiTaskTimerId is sent here; it is the only field that updateWifiTimerUe adds to
        // this same set of keys.
        JSONObject inParams = new JSONObject();
        JSONObject sendParams = new JSONObject();
        try {
            inParams.put("timeStamp", System.currentTimeMillis());
            inParams.put("appFamilyId", appFamilyId);
            inParams.put("appElectricId", appElectricId);
            inParams.put("port", port);
            inParams.put("cmd", cmd);
            inParams.put("interfaceSwitch", interfaceSwitch);
            inParams.put("currentStatus", currentStatus);
            // period is an int and time a String, both forwarded unchanged; nothing here checks
            // that time matches any format or that period is in range.
            inParams.put("period", period);
            inParams.put("time", time);
            sendParams.put("param", aesEncryptor.encrypt(inParams.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(sendParams.toString(), NetHelper.getMediaType());
        NetHelper.electricApi().wifiTimerUe(requestBody)
                .subscribeOn(Schedulers.io())//在子线程中执行
                .observeOn(AndroidSchedulers.mainThread())//在主线程中
                .subscribe(baseObserver);
    }
}
