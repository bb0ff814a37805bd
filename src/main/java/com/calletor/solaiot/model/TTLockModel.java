/*
 * Sends encrypted JSON requests to a remote service that manages door locks, gateways and their
 * passwords, cards, fingerprints, faces and access records. Each public method builds a plain JSON
 * object from its arguments plus a millisecond timeStamp, encrypts that object's text with the
 * shared cipher, and wraps the result under a single "param" key. The wrapped object becomes the
 * body of the matching NetHelper.ttsApi() call, which runs on the RxJava IO scheduler and delivers
 * its String result to the caller's BaseObserver on the Android main thread. The cipher is the
 * only state the methods share, and the class does not enforce any order between calls. Methods
 * that take an accessToken expect the caller to supply it; doGetToken is the method here that asks
 * the server for one, and its result reaches the caller only through the observer.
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

/**
 * Holds no per-request state: every method creates its own two JSONObjects and body, so one
 * instance can issue several requests at once. Every method returns before the network call
 * finishes, and results, including errors, arrive only through the BaseObserver that the caller
 * passes in.
 */
public class TTLockModel {


    /**
     * Encrypts the plaintext JSON of every request in this class. It is final and set once in the
     * constructor, so all requests from one instance go through the same object. Because it is
     * public, other code can reach the same object.
     */
    public final AESUtils cipher;

    public TTLockModel() {
        // The CLOUD selector passed to getInstance picks the AESUtils setup. Every payload built
        // below is encrypted with it, so changing the selector changes what the server receives
        // for every endpoint in this class.
        cipher = AESUtils.getInstance(AESUtils.CLOUD);
    }

    /**
     * @param appFamilyId
     * 获取AccessToken
     */
    public void doGetToken(int appFamilyId, BaseObserver<String> model) {
        // Two objects are needed. jsonData holds the readable fields and is never sent as is.
        // jsonParam is the envelope that goes over the wire and carries only the encrypted text of
        // jsonData. For example, doGetToken(7, observer) encrypts the text of {"timeStamp":
        // <current ms>, "appFamilyId": 7} and then sends {"param": "<ciphertext>"}.
        JSONObject jsonData = new JSONObject();
        JSONObject jsonParam = new JSONObject();
        try {
            // System.currentTimeMillis() is the number of milliseconds since the Unix epoch,
            // stored as a JSON number. Every method adds it first. As a result, two calls with the
            // same arguments still produce different plaintext before encryption.
            jsonData.put("timeStamp", System.currentTimeMillis());
            jsonData.put("appFamilyId", appFamilyId);
            // The serialized text of jsonData is encrypted as a whole. It must be the last step in
            // the try block: any field added to jsonData after this line would not reach the
            // server.
            jsonParam.put("param", cipher.encrypt(jsonData.toString()));
        } catch (JSONException e) {
            // JSONObject.put declares the checked JSONException, so the try block is needed for
            // the code to compile. If the exception is raised, it is only printed. The method then
            // still builds and sends a body from whatever jsonParam holds at that moment.
            e.printStackTrace();
        }

        // OkHttp's Kotlin factory is reached from Java through Companion. The body is the
        // envelope's JSON text, labelled with the media type that NetHelper supplies. The same
        // two-step pattern of encrypting and then wrapping repeats in every method below.
        RequestBody body = RequestBody.Companion.create(jsonParam.toString(), NetHelper.getMediaType());

        // subscribeOn(Schedulers.io()) runs the HTTP call off the main thread, and
        // observeOn(AndroidSchedulers.mainThread()) moves the callbacks back to it, so the
        // observer may touch UI. The request only starts at subscribe(model). If subscribe is
        // dropped, nothing is sent.
        NetHelper.ttsApi().getToken(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(model);
    }

    /**
     * 新增锁
     *
     * deviceName  锁的别名
     * electricType
     * lockData 锁数据
     * accessToken
     */
    //============锁相关====================
    public void doInit(int appFamilyId, int appFloorId, int appRoomId, String deviceName, String electricType, String lockData, String accessToken, BaseObserver<String> model) {
        // Registers a lock under a family, floor and room. It also sends the display name,
        // electricType, the lockData string and the caller's accessToken. This is the only lock
        // method here that sends floor and room placement. If a String argument is null, org.json
        // removes that key, so the key is missing from the payload rather than sent as null.
        JSONObject jsonData = new JSONObject();
        JSONObject jsonParam = new JSONObject();
        try {
            jsonData.put("timeStamp", System.currentTimeMillis());
            jsonData.put("appFamilyId", appFamilyId);
            jsonData.put("appFloorId", appFloorId);
            jsonData.put("appRoomId", appRoomId);
            jsonData.put("deviceName", deviceName);
            jsonData.put("electricType", electricType);
            // lockData is copied unchanged as a string value. This class never parses or checks
            // it; it only travels inside the encrypted param.
            jsonData.put("lockData", lockData);
            jsonData.put("accessToken", accessToken);
            jsonParam.put("param", cipher.encrypt(jsonData.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.Companion.create(jsonParam.toString(), NetHelper.getMediaType());

        // The response arrives as a raw String on the main thread. Parsing it, for example to read
        // an id for later calls, is left to the observer.
        NetHelper.ttsApi().init(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(model);
    }

    /**
     * @param appFamilyId
     * @param appElectricId
     * @param appElectricName
     * 修改锁
     */
    public void modifyLock(int appFamilyId, int appElectricId, String appElectricName, BaseObserver<String> model) {
        // Renames a lock that the caller identifies by its appElectricId within the family. Only
        // the new name and the two ids are sent.
        JSONObject jsonData = new JSONObject();
        JSONObject jsonParam = new JSONObject();
        try {
            jsonData.put("timeStamp", System.currentTimeMillis());
            jsonData.put("appFamilyId", appFamilyId);
            jsonData.put("appElectricId", appElectricId);
            // The Java parameter is appElectricName, but the server key is "deviceName", the same
            // key that doInit and doGatewayRename use for names. Renaming the parameter does not
            // change the key sent to the server.
            jsonData.put("deviceName", appElectricName);
            jsonParam.put("param", cipher.encrypt(jsonData.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.Companion.create(jsonParam.toString(), NetHelper.getMediaType());

        NetHelper.ttsApi().modifyLock(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(model);
    }

    /**
     * @param appFamilyId
     * 获取家庭锁列表
     */
    public void doListFamilyLock(int appFamilyId, BaseObserver<String> model) {
        // Requests every lock in a family, so the payload holds only appFamilyId and the
        // timeStamp. The same minimal shape appears in doGetToken, but the endpoint here is
        // listFamilyLock.
        JSONObject jsonData = new JSONObject();
        JSONObject jsonParam = new JSONObject();
        try {
            jsonData.put("timeStamp", System.currentTimeMillis());
            jsonData.put("appFamilyId", appFamilyId);
            jsonParam.put("param", cipher.encrypt(jsonData.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.Companion.create(jsonParam.toString(), NetHelper.getMediaType());

        NetHelper.ttsApi().listFamilyLock(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(model);
    }

    /**
     * @param appFamilyId
     * @param lockId
     * @param accessToken
     * 获取锁详情
     */
    public void doGetLockDetail(int appFamilyId, String lockId, String accessToken, BaseObserver<String> model) {
        // Asks for one lock's details. The lock is identified by the string lockId, and the
        // caller's accessToken is added. The appFamilyId is sent with the request, as in every
        // other call in this class.
        JSONObject jsonData = new JSONObject();
        JSONObject jsonParam = new JSONObject();
        try {
            jsonData.put("timeStamp", System.currentTimeMillis());
            jsonData.put("appFamilyId", appFamilyId);
            jsonData.put("lockId", lockId);
            jsonData.put("accessToken", accessToken);
            jsonParam.put("param", cipher.encrypt(jsonData.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.Companion.create(jsonParam.toString(), NetHelper.getMediaType());

        NetHelper.ttsApi().getLockDetail(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(model);
    }

    /**
     * @param appFamilyId
     * @param deleteAppElectricId
     * @param lockId
     * 删除锁
     */
    public void deleteLock(int appFamilyId, int deleteAppElectricId, String lockId, BaseObserver<String> model) {
        // Deletes a lock and identifies it twice: by the numeric id within the family and by the
        // string lockId.
        JSONObject jsonData = new JSONObject();
        JSONObject jsonParam = new JSONObject();
        try {
            jsonData.put("timeStamp", System.currentTimeMillis());
            jsonData.put("appFamilyId", appFamilyId);
            // The parameter deleteAppElectricId is sent under the key "appElectricId". It matches
            // the key that modifyLock and doDeleteGateway use for the same kind of id.
            jsonData.put("appElectricId", deleteAppElectricId);
            jsonData.put("lockId", lockId);
            jsonParam.put("param", cipher.encrypt(jsonData.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.Companion.create(jsonParam.toString(), NetHelper.getMediaType());

        NetHelper.ttsApi().deleteLock(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(model);
    }

    /**
     * @param appFamilyId
     * @param appElectricId
     * @param deviceId
     * 删除网关
     */
    public void doDeleteGateway(int appFamilyId, int appElectricId, String deviceId, BaseObserver<String> model) {
        // Deletes a gateway, identified by its numeric appElectricId and by its string deviceId.
        // It has the same shape as deleteLock, but the second key is "deviceId" instead of
        // "lockId" and the endpoint is delGateway.
        JSONObject jsonData = new JSONObject();
        JSONObject jsonParam = new JSONObject();
        try {
            jsonData.put("timeStamp", System.currentTimeMillis());
            jsonData.put("appFamilyId", appFamilyId);
            jsonData.put("appElectricId", appElectricId);
            jsonData.put("deviceId", deviceId);
            jsonParam.put("param", cipher.encrypt(jsonData.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.Companion.create(jsonParam.toString(), NetHelper.getMediaType());

        NetHelper.ttsApi().delGateway(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(model);
    }

    /**
     * @param appFamilyId
     * @param appFloorId
     * @param appRoomId
     * @param accessToken
     * @param gatewayId
     * @param deviceName
     * @param modelNum
     * @param hardwareRevision
     * @param firmwareRevision
     * @param networkName
     * 新增网关
     */
    public void gatewayAddUploadMerger(int appFamilyId, int appFloorId, int appRoomId, String accessToken, String gatewayId, String deviceName,
                                       String modelNum, String hardwareRevision, String firmwareRevision, String networkName, BaseObserver<String> model) {
        // Registers a gateway along with its placement, access token, identifiers and hardware
        // details. With the timeStamp, the payload has eleven keys, the most of any gateway
        // method. Any of the eight String arguments that is null is left out of the payload.
        JSONObject jsonData = new JSONObject();
        JSONObject jsonParam = new JSONObject();
        try {
            jsonData.put("timeStamp", System.currentTimeMillis());
            jsonData.put("appFamilyId", appFamilyId);
            jsonData.put("appFloorId", appFloorId);
            jsonData.put("appRoomId", appRoomId);
            // Unlike doInit, where accessToken comes last, this payload adds the token right after
            // the room id. Key order inside the object has no effect on what the server looks up
            // by name.
            jsonData.put("accessToken", accessToken);
            jsonData.put("gatewayId", gatewayId);
            jsonData.put("deviceName", deviceName);
            jsonData.put("modelNum", modelNum);
            jsonData.put("hardwareRevision", hardwareRevision);
            jsonData.put("firmwareRevision", firmwareRevision);
            jsonData.put("networkName", networkName);
            jsonParam.put("param", cipher.encrypt(jsonData.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.Companion.create(jsonParam.toString(), NetHelper.getMediaType());

        NetHelper.ttsApi().gatewayAddUploadMerger(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(model);
    }

    /**
     * @param deviceId
     * @param appFamilyId
     * 获取网关详情
     */
    public void doGatewayDetail(int appFamilyId, String deviceId, BaseObserver<String> model) {
        // Fetches one gateway's details, identified by deviceId within the family. The javadoc
        // lists the parameters in a different order from the signature, so follow the signature.
        JSONObject jsonData = new JSONObject();
        JSONObject jsonParam = new JSONObject();
        try {
            jsonData.put("timeStamp", System.currentTimeMillis());
            jsonData.put("appFamilyId", appFamilyId);
            jsonData.put("deviceId", deviceId);
            jsonParam.put("param", cipher.encrypt(jsonData.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.Companion.create(jsonParam.toString(), NetHelper.getMediaType());

        NetHelper.ttsApi().gatewayDetail(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(model);
    }

    /**
     * @param appFamilyId
     * @param deviceId
     */
    public void doListByLock(int appFamilyId, String deviceId, BaseObserver<String> model) {
        // The payload is identical to doListGatewayLock's, with appFamilyId and deviceId. Only the
        // endpoint differs (listByLock), so the two calls can be told apart only by the method
        // called.
        JSONObject jsonData = new JSONObject();
        JSONObject jsonParam = new JSONObject();
        try {
            jsonData.put("timeStamp", System.currentTimeMillis());
            jsonData.put("appFamilyId", appFamilyId);
            jsonData.put("deviceId", deviceId);
            jsonParam.put("param", cipher.encrypt(jsonData.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.Companion.create(jsonParam.toString(), NetHelper.getMediaType());

        NetHelper.ttsApi().listByLock(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(model);
    }

    /**
     * @param appFamilyId
     * @param deviceId
     * 获取当前网关锁列表
     */
    public void doListGatewayLock(int appFamilyId, String deviceId, BaseObserver<String> model) {
        // Requests the locks attached to a gateway. The gateway is identified by deviceId; the
        // same key names a gateway in doGatewayDetail and doGatewayRename.
        JSONObject jsonData = new JSONObject();
        JSONObject jsonParam = new JSONObject();
        try {
            jsonData.put("timeStamp", System.currentTimeMillis());
            jsonData.put("appFamilyId", appFamilyId);
            jsonData.put("deviceId", deviceId);
            jsonParam.put("param", cipher.encrypt(jsonData.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.Companion.create(jsonParam.toString(), NetHelper.getMediaType());

        NetHelper.ttsApi().listGatewayLock(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(model);
    }

    /**
     * @param appFamilyId
     * @param deviceId
     * @param deviceName
     * 修改网关昵称
     */
    public void doGatewayRename(int appFamilyId, String deviceId, String deviceName, BaseObserver<String> model) {
        // Renames a gateway. The new name goes under "deviceName", the key that modifyLock also
        // uses for lock names.
        JSONObject jsonData = new JSONObject();
        JSONObject jsonParam = new JSONObject();
        try {
            jsonData.put("timeStamp", System.currentTimeMillis());
            jsonData.put("appFamilyId", appFamilyId);
            jsonData.put("deviceId", deviceId);
            jsonData.put("deviceName", deviceName);
            jsonParam.put("param", cipher.encrypt(jsonData.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.Companion.create(jsonParam.toString(), NetHelper.getMediaType());

        NetHelper.ttsApi().gatewayRename(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(model);
    }

    /**
     * @param appFamilyId
     * @param accessToken
     * @param gatewayNetMac
     * 初始化网关
     */
    public void doInitGateway(int appFamilyId, String accessToken, String gatewayNetMac, BaseObserver<String> model) {
        // Sends the gateway's network MAC string with the caller's accessToken, which the
        // initGateway endpoint receives. The MAC is passed as given, with no formatting or checks.
        JSONObject jsonData = new JSONObject();
        JSONObject jsonParam = new JSONObject();
        try {
            jsonData.put("timeStamp", System.currentTimeMillis());
            jsonData.put("appFamilyId", appFamilyId);
            jsonData.put("accessToken", accessToken);
            jsonData.put("gatewayNetMac", gatewayNetMac);
            jsonParam.put("param", cipher.encrypt(jsonData.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.Companion.create(jsonParam.toString(), NetHelper.getMediaType());

        // As in every method, a failure in the HTTP call reaches the observer's error callback on
        // the main thread; nothing here retries the request.
        NetHelper.ttsApi().initGateway(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(model);
    }

    /**
     * @param appFamilyId
     * @param lockId
     * @param lockData
     * 修改锁数据
     */
    public void doUpdateLockData(int appFamilyId, String lockId, String lockData, BaseObserver<String> model) {
        // Replaces the lockData stored for a lock. The new value is sent as an opaque string,
        // exactly as doInit sends the first one.
        JSONObject jsonData = new JSONObject();
        JSONObject jsonParam = new JSONObject();
        try {
            jsonData.put("timeStamp", System.currentTimeMillis());
            jsonData.put("appFamilyId", appFamilyId);
            jsonData.put("lockId", lockId);
            jsonData.put("lockData", lockData);
            jsonParam.put("param", cipher.encrypt(jsonData.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.Companion.create(jsonParam.toString(), NetHelper.getMediaType());

        NetHelper.ttsApi().updateLockData(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(model);
    }

    /**
     * @param appFamilyId
     * @param lockId
     * @param transferUserId
     * 锁转移
     */
    public void doTransferLock(int appFamilyId, String lockId, int transferUserId, BaseObserver<String> model) {
        // Transfers a lock to another user, identified by the int transferUserId.
        JSONObject jsonData = new JSONObject();
        JSONObject jsonParam = new JSONObject();
        try {
            jsonData.put("timeStamp", System.currentTimeMillis());
            jsonData.put("appFamilyId", appFamilyId);
            // The lockId argument is sent under the key "deviceId", not "lockId". This makes the
            // payload the same shape as doTransferGateway's, and only the endpoint (transferLock)
            // tells them apart.
            jsonData.put("deviceId", lockId);
            jsonData.put("transferUserId", transferUserId);
            jsonParam.put("param", cipher.encrypt(jsonData.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.Companion.create(jsonParam.toString(), NetHelper.getMediaType());

        NetHelper.ttsApi().transferLock(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(model);
    }

    /**
     * @param appFamilyId
     * @param deviceId
     * @param transferUserId
     * 网关转移
     */
    public void doTransferGateway(int appFamilyId, String deviceId, int transferUserId, BaseObserver<String> model) {
        // Transfers a gateway to another user. The payload keys match doTransferLock exactly.
        JSONObject jsonData = new JSONObject();
        JSONObject jsonParam = new JSONObject();
        try {
            jsonData.put("timeStamp", System.currentTimeMillis());
            jsonData.put("appFamilyId", appFamilyId);
            jsonData.put("deviceId", deviceId);
            jsonData.put("transferUserId", transferUserId);
            jsonParam.put("param", cipher.encrypt(jsonData.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.Companion.create(jsonParam.toString(), NetHelper.getMediaType());

        NetHelper.ttsApi().transferGateway(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(model);
    }

    /**
     * @param deviceId
     * @param appFamilyId
     * @param lockData
     * @param upgradeCate
     * 升级校验
     */
    public void doUpgradeCheck(int appFamilyId, String deviceId, String lockData, int upgradeCate, BaseObserver<String> model) {
        // Sends an upgrade check for a lock, together with its current lockData and an upgradeCate
        // number that the caller chooses.
        JSONObject jsonData = new JSONObject();
        JSONObject jsonParam = new JSONObject();
        try {
            jsonData.put("timeStamp", System.currentTimeMillis());
            jsonData.put("appFamilyId", appFamilyId);
            // Here the parameter is named deviceId, but its value goes under "lockId". Callers
            // must therefore pass the lock's id.
            jsonData.put("lockId", deviceId);
            jsonData.put("lockData", lockData);
            // The int is sent unchanged as a JSON number. No range is checked on this side.
            jsonData.put("upgradeCate", upgradeCate);
            jsonParam.put("param", cipher.encrypt(jsonData.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.Companion.create(jsonParam.toString(), NetHelper.getMediaType());

        NetHelper.ttsApi().upgrade(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(model);
    }

    /**
     * @param appFamilyId
     * @param lockId
     * @param addType
     * @param pwdType
     * @param keyboardPwdName
     * @param keyboardPwd
     * @param startTime
     * @param endTime
     *                        自定义密码
     */
    public void doAddCustomPwd(int appFamilyId, String lockId, int addType, int pwdType, String keyboardPwdName, String keyboardPwd, String startTime, String endTime, BaseObserver<String> model) {
        // Adds a keypad password that the caller chose. addType and pwdType are passed as ints
        // without checks, and startTime and endTime are strings in whatever format the caller
        // produced.
        JSONObject jsonData = new JSONObject();
        JSONObject jsonParam = new JSONObject();
        try {
            jsonData.put("timeStamp", System.currentTimeMillis());
            jsonData.put("appFamilyId", appFamilyId);
            jsonData.put("lockId", lockId);
            jsonData.put("addType", addType);
            jsonData.put("pwdType", pwdType);
            jsonData.put("keyboardPwdName", keyboardPwdName);
            // The password text is placed in the plaintext object only, so it leaves the device
            // inside the encrypted param, like every other field.
            jsonData.put("keyboardPwd", keyboardPwd);
            jsonData.put("startTime", startTime);
            jsonData.put("endTime", endTime);
            jsonParam.put("param", cipher.encrypt(jsonData.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.Companion.create(jsonParam.toString(), NetHelper.getMediaType());

        NetHelper.ttsApi().addCustomPwd(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(model);
    }

    /**
     * @param appFamilyId
     * @param lockId
     * @param featureData
     * 新增人脸
     */
    public void doAddFace(int appFamilyId, String lockId, String featureData, int addType, String name, String faceNumber, String startTime, String endTime, int type, int faceCate, JSONArray cyclicConfig, BaseObserver<String> model) {
        // Adds a face credential with its feature data, number, validity window, type, category
        // and an optional recurring schedule. It sends eleven keys plus the timeStamp, the largest
        // payload in this class.
        JSONObject jsonData = new JSONObject();
        JSONObject jsonParam = new JSONObject();
        try {
            jsonData.put("timeStamp", System.currentTimeMillis());
            jsonData.put("appFamilyId", appFamilyId);
            jsonData.put("lockId", lockId);
            jsonData.put("featureData", featureData);
            jsonData.put("addType", addType);
            jsonData.put("name", name);
            jsonData.put("faceNumber", faceNumber);
            jsonData.put("startTime", startTime);
            jsonData.put("endTime", endTime);
            jsonData.put("type", type);
            jsonData.put("faceCate", faceCate);
            // A JSONArray is stored as a nested array, not as a string. It therefore appears as
            // [...] inside the text that gets encrypted. A null array removes the key.
            jsonData.put("cyclicConfig", cyclicConfig);
            jsonParam.put("param", cipher.encrypt(jsonData.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.Companion.create(jsonParam.toString(), NetHelper.getMediaType());

        NetHelper.ttsApi().addLockFace(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(model);
    }

    /**
     * @param appFamilyId
     * @param lockId
     * @param fingerprintName
     * @param fingerprintType
     * @param fingerCate
     * @param fingerprintNumber
     * @param startTime
     * @param endTime
     * @param cyclicConfig
     * 添加指纹
     */
    public void doAddFinger(int appFamilyId, String lockId, String fingerprintName, int fingerprintType, int fingerCate, long fingerprintNumber, String startTime, String endTime, JSONArray cyclicConfig, BaseObserver<String> model) {
        // Adds a fingerprint credential. Its fields follow the same pattern as faces and cards:
        // name, type, category, number, window and a recurring schedule.
        JSONObject jsonData = new JSONObject();
        JSONObject jsonParam = new JSONObject();
        try {
            jsonData.put("timeStamp", System.currentTimeMillis());
            jsonData.put("appFamilyId", appFamilyId);
            jsonData.put("lockId", lockId);
            jsonData.put("fingerprintName", fingerprintName);
            jsonData.put("fingerprintType", fingerprintType);
            jsonData.put("fingerCate", fingerCate);
            // fingerprintNumber is a long, so it is written as a full-width JSON number. By
            // contrast, the face and card numbers are sent as strings.
            jsonData.put("fingerprintNumber", fingerprintNumber);
            jsonData.put("startTime", startTime);
            jsonData.put("endTime", endTime);
            jsonData.put("cyclicConfig", cyclicConfig);
            jsonParam.put("param", cipher.encrypt(jsonData.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.Companion.create(jsonParam.toString(), NetHelper.getMediaType());

        NetHelper.ttsApi().addFinger(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(model);
    }

    /**
     * @param cardCate
     * @param lockId
     * @param cardName
     * @param endTime
     * @param addType
     * @param cardNumber
     * @param startTime  添加IC卡
     */
    public void doAddCard(int appFamilyId, String lockId, String cardName, int addType, int cardCate, String cardNumber, String startTime, String endTime, JSONArray cyclicConfig, BaseObserver<String> model) {
        // Adds an IC card. cardNumber is sent as a string, so any leading zeros are kept exactly
        // as the caller passed them.
        JSONObject jsonData = new JSONObject();
        JSONObject jsonParam = new JSONObject();
        try {
            jsonData.put("timeStamp", System.currentTimeMillis());
            jsonData.put("appFamilyId", appFamilyId);
            jsonData.put("lockId", lockId);
            jsonData.put("cardName", cardName);
            jsonData.put("addType", addType);
            jsonData.put("cardCate", cardCate);
            jsonData.put("cardNumber", cardNumber);
            jsonData.put("startTime", startTime);
            jsonData.put("endTime", endTime);
            jsonData.put("cyclicConfig", cyclicConfig);
            jsonParam.put("param", cipher.encrypt(jsonData.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.Companion.create(jsonParam.toString(), NetHelper.getMediaType());

        NetHelper.ttsApi().addCard(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(model);
    }


    /**
     * @param appFamilyId
     * @param lockId
     * 查询锁日期
     */
    public void doQueryLockDate(int appFamilyId, String lockId, BaseObserver<String> model) {
        // Both this method and doUpdateLockDate send only the family, the lock and the request
        // timeStamp. No date value is in the payload, so the two differ only by endpoint.
        JSONObject jsonData = new JSONObject();
        JSONObject jsonParam = new JSONObject();
        try {
            jsonData.put("timeStamp", System.currentTimeMillis());
            jsonData.put("appFamilyId", appFamilyId);
            jsonData.put("lockId", lockId);
            jsonParam.put("param", cipher.encrypt(jsonData.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.Companion.create(jsonParam.toString(), NetHelper.getMediaType());

        NetHelper.ttsApi().queryLockDate(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(model);
    }

    /**
     * @param appFamilyId
     * @param lockId
     * 更新锁日期
     */
    public void doUpdateLockDate(int appFamilyId, String lockId, BaseObserver<String> model) {
        // The payload matches doQueryLockDate exactly. The timeStamp field is the only time value
        // that leaves the device here.
        JSONObject jsonData = new JSONObject();
        JSONObject jsonParam = new JSONObject();
        try {
            jsonData.put("timeStamp", System.currentTimeMillis());
            jsonData.put("appFamilyId", appFamilyId);
            jsonData.put("lockId", lockId);
            jsonParam.put("param", cipher.encrypt(jsonData.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.Companion.create(jsonParam.toString(), NetHelper.getMediaType());

        NetHelper.ttsApi().updateLockDate(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(model);
    }

    /**
     * @param appFamilyId
     * @param lockId
     * @param name
     * @param pvNumber
     * @param startTime
     * @param endTime
     * @param type
     * @param pvCate
     * @param cyclicConfig
     */
    public void doAddPv(int appFamilyId, String lockId, String name, String pvNumber, String startTime, String endTime, int type, int pvCate, JSONArray cyclicConfig, BaseObserver<String> model) {
        // Adds an access-control entry that has a number, validity window, type, category and
        // recurring schedule. pvNumber is sent as a string, like cardNumber.
        JSONObject jsonData = new JSONObject();
        JSONObject jsonParam = new JSONObject();
        try {
            jsonData.put("timeStamp", System.currentTimeMillis());
            jsonData.put("appFamilyId", appFamilyId);
            jsonData.put("lockId", lockId);
            jsonData.put("name", name);
            jsonData.put("pvNumber", pvNumber);
            jsonData.put("startTime", startTime);
            jsonData.put("endTime", endTime);
            jsonData.put("type", type);
            jsonData.put("pvCate", pvCate);
            jsonData.put("cyclicConfig", cyclicConfig);
            jsonParam.put("param", cipher.encrypt(jsonData.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.Companion.create(jsonParam.toString(), NetHelper.getMediaType());

        NetHelper.ttsApi().addPv(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(model);
    }

    /**
     * @param appFamilyId
     * @param lockId
     * @param changeType
     * @param password
     * 修改锁管理员密码
     */
    public void doChangeAdminPwd(int appFamilyId, String lockId, int changeType, String password, BaseObserver<String> model) {
        // Changes the lock's admin password. changeType is passed as an int and the new password
        // as a string, both inside the encrypted param.
        JSONObject jsonData = new JSONObject();
        JSONObject jsonParam = new JSONObject();
        try {
            jsonData.put("timeStamp", System.currentTimeMillis());
            jsonData.put("appFamilyId", appFamilyId);
            jsonData.put("lockId", lockId);
            jsonData.put("changeType", changeType);
            jsonData.put("password", password);
            jsonParam.put("param", cipher.encrypt(jsonData.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.Companion.create(jsonParam.toString(), NetHelper.getMediaType());

        NetHelper.ttsApi().changeAdminPwd(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(model);
    }

    /**
     * @param appFamilyId
     * @param getLockId
     * 获取随机密码
     *
     */
    public void doGetRandomPwd(int appFamilyId, String getLockId, int pwdType, String keyboardPwdName, String startTime, String endTime, BaseObserver<String> model) {
        // Unlike doAddCustomPwd, this sends no password value. It sends only the name, pwdType and
        // validity window, and any password that results comes back in the String response to the
        // observer.
        JSONObject jsonData = new JSONObject();
        JSONObject jsonParam = new JSONObject();
        try {
            jsonData.put("timeStamp", System.currentTimeMillis());
            jsonData.put("appFamilyId", appFamilyId);
            // The parameter getLockId is sent under the ordinary "lockId" key.
            jsonData.put("lockId", getLockId);
            jsonData.put("keyboardPwdName", keyboardPwdName);
            jsonData.put("pwdType", pwdType);
            jsonData.put("startTime", startTime);
            jsonData.put("endTime", endTime);
            jsonParam.put("param", cipher.encrypt(jsonData.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.Companion.create(jsonParam.toString(), NetHelper.getMediaType());

        NetHelper.ttsApi().getRandomPwd(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(model);
    }

    /**
     * @param appFamilyId
     * @param lockId
     * @param pageNum
     * 获取门锁密码列表
     */
    public void doListLockPwd(int appFamilyId, String lockId, int pageNum, BaseObserver<String> model) {
        // Requests one page of a lock's passwords. pageNum goes out unchanged; this class does not
        // define whether numbering starts at 0 or 1.
        JSONObject jsonData = new JSONObject();
        JSONObject jsonParam = new JSONObject();
        try {
            jsonData.put("timeStamp", System.currentTimeMillis());
            jsonData.put("appFamilyId", appFamilyId);
            jsonData.put("lockId", lockId);
            jsonData.put("pageNum", pageNum);
            jsonParam.put("param", cipher.encrypt(jsonData.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.Companion.create(jsonParam.toString(), NetHelper.getMediaType());

        NetHelper.ttsApi().listLockPwd(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(model);
    }

    /**
     * @param appFamilyId
     * @param lockId
     * @param pvId
     * @param type
     * 删除锁密码
     */
    public void doDeletePwd(int appFamilyId, String lockId, int pvId, int type, BaseObserver<String> model) {
        // Deletes a password. pvId is sent as "keyboardPwdId" and type as "deleteType". In this
        // signature pvId comes before type; doDeleteCard and doDeleteFinger use the opposite
        // order. Both arguments are ints, so swapping them compiles without error.
        JSONObject jsonData = new JSONObject();
        JSONObject jsonParam = new JSONObject();
        try {
            jsonData.put("timeStamp", System.currentTimeMillis());
            jsonData.put("appFamilyId", appFamilyId);
            jsonData.put("lockId", lockId);
            jsonData.put("keyboardPwdId", pvId);
            jsonData.put("deleteType", type);
            jsonParam.put("param", cipher.encrypt(jsonData.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.Companion.create(jsonParam.toString(), NetHelper.getMediaType());

        NetHelper.ttsApi().deletePwd(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(model);
    }

    /**
     * @param appFamilyId
     * @param lockId
     * @param cardId
     * @param deleteType
     * 删除IC卡
     */
    public void doDeleteCard(int appFamilyId, String lockId, int deleteType, int cardId, BaseObserver<String> model) {
        // Deletes an IC card. In this signature deleteType comes before cardId, which is the
        // reverse of the order in the javadoc. Callers must follow the signature.
        JSONObject jsonData = new JSONObject();
        JSONObject jsonParam = new JSONObject();
        try {
            jsonData.put("timeStamp", System.currentTimeMillis());
            jsonData.put("appFamilyId", appFamilyId);
            jsonData.put("lockId", lockId);
            jsonData.put("deleteType", deleteType);
            jsonData.put("cardId", cardId);
            jsonParam.put("param", cipher.encrypt(jsonData.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.Companion.create(jsonParam.toString(), NetHelper.getMediaType());

        NetHelper.ttsApi().delCard(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(model);
    }

    /**
     * @param appFamilyId
     * @param lockId
     * @param type
     * @param pvId
     * 删除指纹
     */
    public void doDeleteFinger(int appFamilyId, String lockId, int type, int pvId, BaseObserver<String> model) {
        // Deletes a fingerprint. type becomes "deleteType" and pvId becomes "fingerprintId". The
        // argument order is type then pvId, as in doDelPv.
        JSONObject jsonData = new JSONObject();
        JSONObject jsonParam = new JSONObject();
        try {
            jsonData.put("timeStamp", System.currentTimeMillis());
            jsonData.put("appFamilyId", appFamilyId);
            jsonData.put("lockId", lockId);
            jsonData.put("deleteType", type);
            jsonData.put("fingerprintId", pvId);
            jsonParam.put("param", cipher.encrypt(jsonData.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.Companion.create(jsonParam.toString(), NetHelper.getMediaType());

        NetHelper.ttsApi().delFinger(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(model);
    }

    /**
     * @param appFamilyId
     * @param lockId
     * @param pvId
     * @param type
     * 删除人脸
     */
    public void doDeleteFace(int appFamilyId, String lockId, int pvId, int type, BaseObserver<String> model) {
        // Deletes a face. pvId becomes "faceId" and type is sent under "type", not "deleteType".
        // The argument order is pvId then type, as in doDeletePwd.
        JSONObject jsonData = new JSONObject();
        JSONObject jsonParam = new JSONObject();
        try {
            jsonData.put("timeStamp", System.currentTimeMillis());
            jsonData.put("appFamilyId", appFamilyId);
            jsonData.put("lockId", lockId);
            jsonData.put("faceId", pvId);
            jsonData.put("type", type);
            jsonParam.put("param", cipher.encrypt(jsonData.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.Companion.create(jsonParam.toString(), NetHelper.getMediaType());

        NetHelper.ttsApi().deleteFace(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(model);
    }

    /**
     * @param appFamilyId
     * @param lockId
     * 清空人脸
     */
    public void doClearFace(int appFamilyId, String lockId, BaseObserver<String> model) {
        // Clears all faces on a lock. The request is only appFamilyId plus lockId; no filter or id
        // list is sent.
        JSONObject jsonData = new JSONObject();
        JSONObject jsonParam = new JSONObject();
        try {
            jsonData.put("timeStamp", System.currentTimeMillis());
            jsonData.put("appFamilyId", appFamilyId);
            jsonData.put("lockId", lockId);
            jsonParam.put("param", cipher.encrypt(jsonData.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.Companion.create(jsonParam.toString(), NetHelper.getMediaType());

        NetHelper.ttsApi().clearFace(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(model);
    }

    /**
     * @param appFamilyId
     * @param lockId
     * @param page
     * 人脸列表
     */
    public void doListFace(int appFamilyId, String lockId, int page, BaseObserver<String> model) {
        // The page argument is sent under "pageNum", the same key that doListLockPwd,
        // doListFinger, doListCard, doListLockRecord and doListPv use.
        JSONObject jsonData = new JSONObject();
        JSONObject jsonParam = new JSONObject();
        try {
            jsonData.put("timeStamp", System.currentTimeMillis());
            jsonData.put("appFamilyId", appFamilyId);
            jsonData.put("lockId", lockId);
            jsonData.put("pageNum", page);
            jsonParam.put("param", cipher.encrypt(jsonData.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.Companion.create(jsonParam.toString(), NetHelper.getMediaType());

        NetHelper.ttsApi().listFace(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(model);
    }

    /**
     * @param appFamilyId
     * @param lockId
     * 清空指纹
     */
    public void doClearFinger(int appFamilyId, String lockId, BaseObserver<String> model) {
        // Clears all fingerprints on a lock. The payload is the same shape as doClearFace and
        // doClearCard, and only the endpoint differs.
        JSONObject jsonData = new JSONObject();
        JSONObject jsonParam = new JSONObject();
        try {
            jsonData.put("timeStamp", System.currentTimeMillis());
            jsonData.put("appFamilyId", appFamilyId);
            jsonData.put("lockId", lockId);
            jsonParam.put("param", cipher.encrypt(jsonData.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.Companion.create(jsonParam.toString(), NetHelper.getMediaType());

        NetHelper.ttsApi().clearFinger(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(model);
    }

    /**
     * @param appFamilyId
     * @param lockId
     * @param page
     * 指纹列表
     */
    public void doListFinger(int appFamilyId, String lockId, int page, BaseObserver<String> model) {
        // Requests one page of fingerprints. The page number goes out unchanged as "pageNum".
        JSONObject jsonData = new JSONObject();
        JSONObject jsonParam = new JSONObject();
        try {
            jsonData.put("timeStamp", System.currentTimeMillis());
            jsonData.put("appFamilyId", appFamilyId);
            jsonData.put("lockId", lockId);
            jsonData.put("pageNum", page);
            jsonParam.put("param", cipher.encrypt(jsonData.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.Companion.create(jsonParam.toString(), NetHelper.getMediaType());

        NetHelper.ttsApi().listFinger(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(model);
    }

    /**
     * @param appFamilyId
     * @param lockId
     * @param page
     * ic卡列表
     */
    public void doListCard(int appFamilyId, String lockId, int page, BaseObserver<String> model) {
        // Requests one page of IC cards. The payload matches doListFinger's exactly; only the
        // endpoint (listCard) differs.
        JSONObject jsonData = new JSONObject();
        JSONObject jsonParam = new JSONObject();
        try {
            jsonData.put("timeStamp", System.currentTimeMillis());
            jsonData.put("appFamilyId", appFamilyId);
            jsonData.put("lockId", lockId);
            jsonData.put("pageNum", page);
            jsonParam.put("param", cipher.encrypt(jsonData.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.Companion.create(jsonParam.toString(), NetHelper.getMediaType());

        NetHelper.ttsApi().listCard(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(model);
    }

    /**
     * @param appFamilyId
     * @param lockId
     * 清空卡
     */
    public void doClearCard(int appFamilyId, String lockId, BaseObserver<String> model) {
        // Clears all IC cards on a lock, using the shared family and lock payload.
        JSONObject jsonData = new JSONObject();
        JSONObject jsonParam = new JSONObject();
        try {
            jsonData.put("timeStamp", System.currentTimeMillis());
            jsonData.put("appFamilyId", appFamilyId);
            jsonData.put("lockId", lockId);
            jsonParam.put("param", cipher.encrypt(jsonData.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.Companion.create(jsonParam.toString(), NetHelper.getMediaType());

        NetHelper.ttsApi().clearCard(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(model);
    }

    /**
     * @param appFamilyId
     * @param lockId
     * 清空门禁
     */
    public void clearPv(int appFamilyId, String lockId, BaseObserver<String> model) {
        // Clears all access-control entries on a lock. It builds the same family and lock payload
        // as the other clear methods, but its name has no "do" prefix.
        JSONObject jsonData = new JSONObject();
        JSONObject jsonParam = new JSONObject();
        try {
            jsonData.put("timeStamp", System.currentTimeMillis());
            jsonData.put("appFamilyId", appFamilyId);
            jsonData.put("lockId", lockId);
            jsonParam.put("param", cipher.encrypt(jsonData.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.Companion.create(jsonParam.toString(), NetHelper.getMediaType());

        NetHelper.ttsApi().clearPv(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(model);
    }

    /**
     * @param appFamilyId
     * @param lockId
     * 获取通行模式配置
     */
    public void doGetPassageModeConfig(int appFamilyId, String lockId, BaseObserver<String> model) {
        // Reads the lock's passage-mode settings. It sends only the family and lock ids, and the
        // whole settings record comes back as the response String.
        JSONObject jsonData = new JSONObject();
        JSONObject jsonParam = new JSONObject();
        try {
            jsonData.put("timeStamp", System.currentTimeMillis());
            jsonData.put("appFamilyId", appFamilyId);
            jsonData.put("lockId", lockId);
            jsonParam.put("param", cipher.encrypt(jsonData.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.Companion.create(jsonParam.toString(), NetHelper.getMediaType());

        NetHelper.ttsApi().getPassageModeConfig(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(model);
    }

    /**
     * @param appFamilyId
     * @param lockId
     * @param type
     * @param passageMode
     * @param autoUnlock
     * @param startTime
     * @param endTime
     * @param isAllDay
     * @param listWeekDay
     * 配置通行模式
     */
    public void doPassageModeConfig(int appFamilyId, String lockId, int type, int passageMode, int autoUnlock, int startTime, int endTime, int isAllDay, JSONArray listWeekDay, BaseObserver<String> model) {
        // Writes the passage-mode settings. Unlike the credential methods, startTime and endTime
        // are ints and are sent as JSON numbers, not strings. isAllDay and autoUnlock are also
        // ints rather than booleans.
        JSONObject jsonData = new JSONObject();
        JSONObject jsonParam = new JSONObject();
        try {
            jsonData.put("timeStamp", System.currentTimeMillis());
            jsonData.put("appFamilyId", appFamilyId);
            jsonData.put("lockId", lockId);
            jsonData.put("type", type);
            jsonData.put("passageMode", passageMode);
            jsonData.put("autoUnlock", autoUnlock);
            jsonData.put("startTime", startTime);
            jsonData.put("endTime", endTime);
            jsonData.put("isAllDay", isAllDay);
            // listWeekDay is embedded as a nested JSON array. If it is null, the key is removed,
            // and the server receives no weekday list at all.
            jsonData.put("listWeekDay", listWeekDay);
            jsonParam.put("param", cipher.encrypt(jsonData.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.Companion.create(jsonParam.toString(), NetHelper.getMediaType());

        NetHelper.ttsApi().passageModeConfig(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(model);
    }

    /**
     * @param appFamilyId
     * @param lockId
     * @param pageNum     获取门锁记录列表
     */
    public void doListLockRecord(int appFamilyId, String lockId, int pageNum, BaseObserver<String> model) {
        // Requests one page of the lock's records. The page number goes out as "pageNum", as in
        // the other list calls.
        JSONObject jsonData = new JSONObject();
        JSONObject jsonParam = new JSONObject();
        try {
            jsonData.put("timeStamp", System.currentTimeMillis());
            jsonData.put("appFamilyId", appFamilyId);
            jsonData.put("lockId", lockId);
            jsonData.put("pageNum", pageNum);
            jsonParam.put("param", cipher.encrypt(jsonData.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.Companion.create(jsonParam.toString(), NetHelper.getMediaType());

        NetHelper.ttsApi().listLockRecord(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(model);
    }

    /**
     * @param appFamilyId
     * @param lockId
     * 清空门锁记录
     */
    public void doClearLockRecord(int appFamilyId, String lockId, BaseObserver<String> model) {
        // Clears the lock's records. Like the other clear calls, it sends no id list, only the
        // family and lock ids.
        JSONObject jsonData = new JSONObject();
        JSONObject jsonParam = new JSONObject();
        try {
            jsonData.put("timeStamp", System.currentTimeMillis());
            jsonData.put("appFamilyId", appFamilyId);
            jsonData.put("lockId", lockId);
            jsonParam.put("param", cipher.encrypt(jsonData.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.Companion.create(jsonParam.toString(), NetHelper.getMediaType());

        NetHelper.ttsApi().clearLockRecord(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(model);
    }

    /**
     * @param appFamilyId
     * @param lockId
     * @param pageNum     获取门禁列表
     */
    public void doListPv(int appFamilyId, String lockId, int pageNum, BaseObserver<String> model) {
        // Requests one page of access-control entries. The payload shape matches doListLockRecord
        // exactly.
        JSONObject jsonData = new JSONObject();
        JSONObject jsonParam = new JSONObject();
        try {
            jsonData.put("timeStamp", System.currentTimeMillis());
            jsonData.put("appFamilyId", appFamilyId);
            jsonData.put("lockId", lockId);
            jsonData.put("pageNum", pageNum);
            jsonParam.put("param", cipher.encrypt(jsonData.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.Companion.create(jsonParam.toString(), NetHelper.getMediaType());

        NetHelper.ttsApi().listPv(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(model);
    }

    /**
     * @param appFamilyId
     * @param lockId
     * @param type
     * @param pvId
     * 删除门禁
     */
    public void doDelPv(int appFamilyId, String lockId, int type, int pvId, BaseObserver<String> model) {
        // Deletes one access-control entry. The arguments arrive as type then pvId and are sent
        // under the keys "pvId" and "type".
        JSONObject jsonData = new JSONObject();
        JSONObject jsonParam = new JSONObject();
        try {
            jsonData.put("timeStamp", System.currentTimeMillis());
            jsonData.put("appFamilyId", appFamilyId);
            jsonData.put("lockId", lockId);
            jsonData.put("pvId", pvId);
            jsonData.put("type", type);
            jsonParam.put("param", cipher.encrypt(jsonData.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.Companion.create(jsonParam.toString(), NetHelper.getMediaType());

        NetHelper.ttsApi().delPv(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(model);
    }

    /**
     * @param appFamilyId
     * @param lockId
     * @param records
     * @param model
     * 记录上传
     */
    public void doUploadLockRecord(int appFamilyId, String lockId, String records, BaseObserver<String> model) {
        // Uploads lock records as a single string. Because it is a String, any JSON text inside it
        // is sent as an escaped string value, not as a nested array like cyclicConfig.
        JSONObject jsonData = new JSONObject();
        JSONObject jsonParam = new JSONObject();
        try {
            jsonData.put("timeStamp", System.currentTimeMillis());
            jsonData.put("appFamilyId", appFamilyId);
            jsonData.put("lockId", lockId);
            jsonData.put("records", records);
            jsonParam.put("param", cipher.encrypt(jsonData.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.Companion.create(jsonParam.toString(), NetHelper.getMediaType());

        NetHelper.ttsApi().uploadLockRecord(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(model);
    }

    /**
     * @param appFamilyId
     * @param keyName
     * @param keyId
     * @param remoteEnable
     * @param lockId
     * @param model        修改钥匙
     */
    public void doUpdateKey(int appFamilyId, String lockId, String keyName, int keyId, int remoteEnable, BaseObserver<String> model) {
        // Updates a key's name and its remoteEnable flag. remoteEnable is an int, and this class
        // does not restrict its values.
        JSONObject jsonData = new JSONObject();
        JSONObject jsonParam = new JSONObject();
        try {
            jsonData.put("timeStamp", System.currentTimeMillis());
            jsonData.put("appFamilyId", appFamilyId);
            jsonData.put("lockId", lockId);
            jsonData.put("keyName", keyName);
            jsonData.put("keyId", keyId);
            jsonData.put("remoteEnable", remoteEnable);
            jsonParam.put("param", cipher.encrypt(jsonData.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.Companion.create(jsonParam.toString(), NetHelper.getMediaType());

        NetHelper.ttsApi().updateKey(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(model);
    }

    /**
     * @param appFamilyId
     * @param lockId
     * @param type
     * @param seconds
     * 设置自动闭锁时间
     */
    public void doSetAutoLockTime(int appFamilyId, String lockId, int type, int seconds, BaseObserver<String> model) {
        // Sets the automatic relock time. seconds is sent as a plain JSON number, and type is
        // passed through with it. No range or unit conversion happens here.
        JSONObject jsonData = new JSONObject();
        JSONObject jsonParam = new JSONObject();
        try {
            jsonData.put("timeStamp", System.currentTimeMillis());
            jsonData.put("appFamilyId", appFamilyId);
            jsonData.put("lockId", lockId);
            jsonData.put("type", type);
            jsonData.put("seconds", seconds);
            jsonParam.put("param", cipher.encrypt(jsonData.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.Companion.create(jsonParam.toString(), NetHelper.getMediaType());

        NetHelper.ttsApi().setAutoLockTime(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(model);
    }

    /**
     * @param appFamilyId
     * @param lockId
     * 远程开门
     */
    public void doRemoteUnlock(int appFamilyId, String lockId, BaseObserver<String> model) {
        // Asks the server to unlock the lock remotely. The request has only the family id, the
        // lock id and the timeStamp.
        JSONObject jsonData = new JSONObject();
        JSONObject jsonParam = new JSONObject();
        try {
            jsonData.put("timeStamp", System.currentTimeMillis());
            jsonData.put("appFamilyId", appFamilyId);
            jsonData.put("lockId", lockId);
            jsonParam.put("param", cipher.encrypt(jsonData.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.Companion.create(jsonParam.toString(), NetHelper.getMediaType());

        // The observer learns the outcome only from the response String. Nothing in this class
        // waits for or confirms the physical unlock.
        NetHelper.ttsApi().remoteUnlock(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(model);
    }

    /**
     * @param appFamilyId
     * @param lockId
     * @param changeType
     * @param type
     * @param value
     * 修改锁设置
     */
    public void doUpdateSetting(int appFamilyId, String lockId, int changeType, int type, int value, BaseObserver<String> model) {
        // Changes one lock setting, chosen by the changeType and type codes, to the int value. All
        // three ints are sent unchanged.
        JSONObject jsonData = new JSONObject();
        JSONObject jsonParam = new JSONObject();
        try {
            jsonData.put("timeStamp", System.currentTimeMillis());
            jsonData.put("appFamilyId", appFamilyId);
            jsonData.put("lockId", lockId);
            jsonData.put("changeType", changeType);
            jsonData.put("type", type);
            jsonData.put("value", value);
            jsonParam.put("param", cipher.encrypt(jsonData.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.Companion.create(jsonParam.toString(), NetHelper.getMediaType());

        NetHelper.ttsApi().updateSetting(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(model);
    }

    /**
     * @param appFamilyId
     * @param lockId
     * 获取锁网络详情
     */
    public void doNetworkDetail(int appFamilyId, String lockId, BaseObserver<String> model) {
        // Fetches the lock's network details using the shared family and lock payload.
        JSONObject jsonData = new JSONObject();
        JSONObject jsonParam = new JSONObject();
        try {
            jsonData.put("timeStamp", System.currentTimeMillis());
            jsonData.put("appFamilyId", appFamilyId);
            jsonData.put("lockId", lockId);
            jsonParam.put("param", cipher.encrypt(jsonData.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.Companion.create(jsonParam.toString(), NetHelper.getMediaType());

        NetHelper.ttsApi().networkDetail(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(model);
    }

    /**
     * @param appFamilyId
     * @param lockId
     * @param networkName
     * @param wifiMac
     * @param rssi
     * 更新锁网络信息
     */
    public void doUpdateNetwork(int appFamilyId, String lockId, String networkName, String wifiMac, int rssi, BaseObserver<String> model) {
        // Reports the lock's current network name, WiFi MAC and signal strength. rssi is an int
        // sent as a JSON number, so negative readings keep their sign.
        JSONObject jsonData = new JSONObject();
        JSONObject jsonParam = new JSONObject();
        try {
            jsonData.put("timeStamp", System.currentTimeMillis());
            jsonData.put("appFamilyId", appFamilyId);
            jsonData.put("lockId", lockId);
            jsonData.put("networkName", networkName);
            jsonData.put("wifiMac", wifiMac);
            jsonData.put("rssi", rssi);
            jsonParam.put("param", cipher.encrypt(jsonData.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.Companion.create(jsonParam.toString(), NetHelper.getMediaType());

        NetHelper.ttsApi().updateNetwork(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(model);
    }

    /**
     * @param appFamilyId
     * @param lockId
     * @param electricQuantity
     * @param model            更新门锁电量
     */
    public void doUpdateElectricQuantity(int appFamilyId, String lockId, int electricQuantity, BaseObserver<String> model) {
        // Reports the lock's battery level as an int. For example, a value of 80 is sent as
        // {"electricQuantity": 80} inside the encrypted text, with no scaling or clamping.
        JSONObject jsonData = new JSONObject();
        JSONObject jsonParam = new JSONObject();
        try {
            jsonData.put("timeStamp", System.currentTimeMillis());
            jsonData.put("appFamilyId", appFamilyId);
            jsonData.put("lockId", lockId);
            jsonData.put("electricQuantity", electricQuantity);
            jsonParam.put("param", cipher.encrypt(jsonData.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.Companion.create(jsonParam.toString(), NetHelper.getMediaType());

        NetHelper.ttsApi().updateElectricQuantity(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(model);
    }

}
