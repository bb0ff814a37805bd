/*
 * Builds requests for a Wi-Fi controller backend and sends them with RxJava through
 * NetHelper.wifiControllerApi(), handing each response as a String to the caller's BaseObserver.
 * Every request body is a JSON object whose single "param" field holds the output of
 * aesUtils.encrypt applied to a JSON string. The do* methods either take that JSON ready-made or
 * build it from their arguments. The later methods build an envelope naming a REST path, an HTTP
 * verb, an inner body and some ids, and pass it to doSendIrElectric, so they share its encryption
 * and endpoint. No state besides the aesUtils field is kept, and the methods need no fixed calling
 * order.
 */
package com.calletor.solaiot.model;

import android.text.TextUtils;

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
 * Every method returns void. Results and errors reach only the subscriber, and each call returns
 * as soon as it subscribes, while the request runs on an io thread.
 */
public class WifiControllerModel {

    /**
     * One AESUtils instance, obtained for the CLOUD key, is reused by every method of this model
     * to produce the "param" value. The field is public, so callers can reach the same instance.
     */
    public final AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);

    /**
     * Wi-Fi控制器获取用户信息
     */
    public void doGetUser(BaseObserver<String> subscriber) {
        // subscribeOn(Schedulers.io()) runs the request off the main thread, and
        // observeOn(AndroidSchedulers.mainThread()) delivers callbacks to the subscriber on the
        // Android main thread, so the subscriber may update views. This request sends no body.
        NetHelper.wifiControllerApi().getUser().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 添加用户
     */
    public void doAddUser(String json, BaseObserver<String> subscriber) {
        // The caller's json is treated as an opaque string. It is not parsed or checked here, only
        // encrypted, so every field the server needs must already be in it.
        JSONObject root = new JSONObject();
        // Only JSONException is caught. If root.put fails, root stays empty and the request below
        // is still sent, with the body {}.
        try {
            String encrypt = aesUtils.encrypt(json);
            // The encrypted text is the only field, so none of the keys in json appear in plain
            // form in the request.
            root.put("param", encrypt);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The body is root.toString(), such as {"param":"<encrypted text>"}, sent with the media
        // type from NetHelper.getMediaType().
        RequestBody body = RequestBody.Companion.create(root.toString(), NetHelper.getMediaType());
        // Same threading as doGetUser: the network call runs on io and the callbacks run on the
        // main thread.
        NetHelper.wifiControllerApi().addUser(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 添加红外电器设备
     */
    public void doAddIrElectric(String json, BaseObserver<String> subscriber) {
        // Same wrapping as doAddUser; only the endpoint differs, addIrElectric.
        JSONObject root = new JSONObject();
        try {
            String encrypt = aesUtils.encrypt(json);
            root.put("param", encrypt);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.Companion.create(root.toString(), NetHelper.getMediaType());
        NetHelper.wifiControllerApi().addIrElectric(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 获取红外设备列表
     */
    public void doGetIrElectricList(String json, BaseObserver<String> subscriber) {
        // A list query here also travels in the body. Any filter fields live in json and end up
        // inside the encrypted "param", not in the URL.
        JSONObject root = new JSONObject();
        try {
            String encrypt = aesUtils.encrypt(json);
            root.put("param", encrypt);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.Companion.create(root.toString(), NetHelper.getMediaType());
        NetHelper.wifiControllerApi().getIrElectricList(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 修改红外电器设备信息
     */
    public void doModifyIrElectric(String json, BaseObserver<String> subscriber) {
        // Same wrapping as doAddUser, sent to modifyIrElectric.
        JSONObject root = new JSONObject();
        try {
            String encrypt = aesUtils.encrypt(json);
            root.put("param", encrypt);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.Companion.create(root.toString(), NetHelper.getMediaType());
        NetHelper.wifiControllerApi().modifyIrElectric(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 删除红外电器设备
     */
    public void doDeleteIrElectric(String json, BaseObserver<String> subscriber) {
        // Same wrapping as doAddUser, sent to deleteIrElectric.
        JSONObject root = new JSONObject();
        try {
            String encrypt = aesUtils.encrypt(json);
            root.put("param", encrypt);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.Companion.create(root.toString(), NetHelper.getMediaType());
        NetHelper.wifiControllerApi().deleteIrElectric(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 下发红外电器指令
     */
    public void doSendIrElectric(String json, BaseObserver<String> subscriber) {
        // Central sender: each relay method from getBrandsFromRemoteIndex down to
        // getDeviceFactoryVersion serializes its envelope and calls this method. Changing how it
        // encrypts, or which endpoint it calls, changes all of them.
        JSONObject root = new JSONObject();
        try {
            String encrypt = aesUtils.encrypt(json);
            root.put("param", encrypt);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.Companion.create(root.toString(), NetHelper.getMediaType());
        // The envelope reaches the server only as the encrypted "param". Its url and method fields
        // are data inside that text, not this request's own URL or verb.
        NetHelper.wifiControllerApi().sendIrElectric(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 单个电器添加
     */
    public void doWifiSingleAdd(int familyId, int floorId, int roomId, String electricId, String electricName, String electricType, long nodeId, BaseObserver<String> subscriber) {
        // Unlike the methods above, this one builds the JSON itself from its arguments before
        // encrypting it.
        JSONObject root = new JSONObject();
        JSONObject param = new JSONObject();
        try {
            // timeStamp is the client clock in milliseconds at the moment of the call, so two
            // calls with identical arguments still give different plaintext before encryption.
            param.put("timeStamp", System.currentTimeMillis());
            // Argument names differ from the keys: familyId is stored under appFamilyId, floorId
            // under appFloorId and roomId under appRoomId.
            param.put("appFamilyId", familyId);
            param.put("appFloorId", floorId);
            param.put("appRoomId", roomId);
            param.put("electricId", electricId);
            param.put("electricName", electricName);
            param.put("electricType", electricType);
            // nodeId is a long and is stored as a JSON number, like the int ids, while electricId,
            // electricName and electricType stay strings.
            param.put("nodeId", nodeId);
            // The text of the whole param object is encrypted, and param itself is never placed in
            // the request unencrypted.
            String encrypt = aesUtils.encrypt(param.toString());
            // If any put above throws, control jumps to the catch before this line, root stays
            // empty and {} is sent.
            root.put("param", encrypt);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.Companion.create(root.toString(), NetHelper.getMediaType());
        NetHelper.wifiControllerApi().wifiSingleAdd(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 添加红外子电器
     */
    public void doAddIrSubElectric(String json, BaseObserver<String> subscriber) {
        // Same wrapping as doAddUser, sent to addIrSubElectric.
        JSONObject root = new JSONObject();
        try {
            String encrypt = aesUtils.encrypt(json);
            root.put("param", encrypt);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.Companion.create(root.toString(), NetHelper.getMediaType());
        NetHelper.wifiControllerApi().addIrSubElectric(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 分页获取红外电器日志
     */
    public void doGetIrElectricLog(int familyId, String deviceId, String remoteId, String startTime, String endTime, int pageNum, BaseObserver<String> subscriber) {

        // Builds the log query from the arguments. pageNum picks the page, and startTime and
        // endTime are passed through as strings, with no parsing or range check here.
        JSONObject param = new JSONObject();
        JSONObject root = new JSONObject();
        try {
            // A fresh millisecond timestamp is taken on each call, as in doWifiSingleAdd.
            param.put("timeStamp", System.currentTimeMillis());
            param.put("appFamilyId", familyId);
            // deviceId and remoteId may be null. JSONObject.put with a null value removes the key,
            // so the field is then missing rather than sent as null. The same rule applies to
            // every put in the relay methods below.
            param.put("deviceId", deviceId);
            param.put("remoteId", remoteId);
            param.put("startTime", startTime);
            param.put("endTime", endTime);
            param.put("pageNum", pageNum);
            String encrypt = aesUtils.encrypt(param.toString());
            root.put("param", encrypt);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.Companion.create(root.toString(), NetHelper.getMediaType());
        NetHelper.wifiControllerApi().getIrElectricLog(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    //根据红外遥控器功能分类获取可用红外遥控品牌
    public void getBrandsFromRemoteIndex(String infraredId, int category, String remote_index, BaseObserver<String> subscriber) {
        try {
            // category is an int, so it appears in decimal in the path. infraredId and
            // remote_index are joined as given, with no URL encoding. For example, "a1", 5 and
            // "r9" give /v2.0/infrareds/a1/categories/5/remotes/r9/brands.
            String url = "/v2.0/infrareds/" + infraredId + "/categories/" + category + "/remotes/" + remote_index + "/brands";
            // The envelope fields are the same in every relay method: url; method as a lowercase
            // verb; body as the inner JSON in string form, or "" when there is none; appFamilyId;
            // infraredId; remoteId; and keyName. Ids that are not used are sent as "" rather than
            // left out.
            JSONObject body = new JSONObject();
            body.put("url", url);
            body.put("method", "get");
            body.put("body", "");
            // The family id is read from the MyApplication instance at call time rather than
            // passed in, so the value depends on the account family that instance holds when the
            // call is made.
            body.put("appFamilyId", MyApplication.getInstance().getAccountFamilyBean().getAppFamilyId());
            body.put("infraredId", infraredId);
            body.put("remoteId", "");
            body.put("keyName", "");
            // The response comes back through the chain in doSendIrElectric and reaches the
            // subscriber on the main thread.
            this.doSendIrElectric(body.toString(), subscriber);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //添加红外遥控器,指定识别码引用预设的遥控器数据
    public void addRemoteControl(String infraredId, int category, String brand_id, String brand_name, String remote_name, String remote_index, BaseObserver<String> subscriber) {
        try {
            // Unlike getBrandsFromRemoteIndex, the category, brand and index go in the inner body
            // here, not in the path.
            String url = "/v2.0/infrareds/" + infraredId + "/remotes";
            // Inner body keys use snake_case (category_id, remote_name, remote_index, brand_id,
            // brand_name), while envelope keys use camelCase. Keep each set exactly as written.
            JSONObject bodyContent = new JSONObject();
            bodyContent.put("category_id", category);
            bodyContent.put("remote_name", remote_name);
            bodyContent.put("remote_index", remote_index);
            bodyContent.put("brand_id", brand_id);
            bodyContent.put("brand_name", brand_name);
            JSONObject body = new JSONObject();
            body.put("url", url);
            body.put("method", "post");
            // The inner object is stored as text, so it is nested as an escaped string rather than
            // an object. For example, {"category_id":5} becomes "body":"{\"category_id\":5}".
            body.put("body", bodyContent.toString());
            body.put("appFamilyId", MyApplication.getInstance().getAccountFamilyBean().getAppFamilyId());
            body.put("infraredId", infraredId);
            body.put("remoteId", "");
            body.put("keyName", "");
            this.doSendIrElectric(body.toString(), subscriber);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //获取遥控器接口
    public void getRemoteControlList(String infraredId, BaseObserver<String> subscriber) {
        try {
            // Same path as addRemoteControl, but with the verb get and an empty body, so only the
            // verb tells the two requests apart.
            String url = "/v2.0/infrareds/" + infraredId + "/remotes";
            JSONObject body = new JSONObject();
            body.put("url", url);
            body.put("method", "get");
            body.put("body", "");
            body.put("appFamilyId", MyApplication.getInstance().getAccountFamilyBean().getAppFamilyId());
            body.put("infraredId", infraredId);
            body.put("remoteId", "");
            body.put("keyName", "");
            this.doSendIrElectric(body.toString(), subscriber);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    //删除红外遥控器接口
    public void deleteRemoteControl(String infraredId, String remoteId, BaseObserver<String> subscriber) {
        try {
            // remoteId goes both into the path and into the envelope's remoteId field.
            String url = "/v2.0/infrareds/" + infraredId + "/remotes/" + remoteId;
            JSONObject body = new JSONObject();
            body.put("url", url);
            // The verb is the string "delete". Every verb in this model is lowercase: get, post,
            // put or delete.
            body.put("method", "delete");
            body.put("body", "");
            body.put("appFamilyId", MyApplication.getInstance().getAccountFamilyBean().getAppFamilyId());
            body.put("infraredId", infraredId);
            body.put("remoteId", remoteId);
            body.put("keyName", "");
            this.doSendIrElectric(body.toString(), subscriber);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    //添加智能匹配令牌
    public void getSmartMatchingToken(String infraredId, int categoryId, String pre_token, String code, BaseObserver<String> subscriber) {
        try {
            // A post to the matching token path; the category and code travel in the inner body.
            String url = "/v2.0/infrareds/" + infraredId + "/matching-remotes/token";
            JSONObject content = new JSONObject();
            content.put("category_id", categoryId);
            content.put("code", code);
            // TextUtils.isEmpty is true for both null and "", so pre_token is left out completely
            // in either case. category_id is always sent.
            if (!TextUtils.isEmpty(pre_token)) {
                content.put("pre_token", pre_token);
            }
            JSONObject body = new JSONObject();
            body.put("url", url);
            body.put("method", "post");
            body.put("body", content.toString());
            body.put("appFamilyId", MyApplication.getInstance().getAccountFamilyBean().getAppFamilyId());
            body.put("infraredId", infraredId);
            body.put("remoteId", "");
            body.put("keyName", "");
            this.doSendIrElectric(body.toString(), subscriber);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    //根据智能匹配令牌查询遥控器
    public void getRemoteControlToToken(String infraredId, String token, BaseObserver<String> subscriber) {
        try {
            // The token is appended to the query string as is, without encoding, so any characters
            // it holds go into the url unchanged.
            String url = "/v2.0/infrareds/" + infraredId + "/matching-remotes?token=" + token;
            JSONObject body = new JSONObject();
            body.put("url", url);
            body.put("method", "get");
            body.put("body", "");
            body.put("appFamilyId", MyApplication.getInstance().getAccountFamilyBean().getAppFamilyId());
            body.put("infraredId", infraredId);
            body.put("remoteId", "");
            body.put("keyName", "");
            this.doSendIrElectric(body.toString(), subscriber);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    //根据红外遥控器功能分类获取可用的遥控器型号
    public void getRemoteIndex(String infraredId, int category, String brandsId, BaseObserver<String> subscriber) {
        try {
            // The path segments here run category, then brand. getBrandsFromRemoteIndex runs
            // category, then remote index, so arguments cannot be swapped between the two methods.
            String url = "/v2.0/infrareds/" + infraredId + "/categories/" + category + "/brands/" + brandsId + "/remote-indexs";
            JSONObject body = new JSONObject();
            body.put("url", url);
            body.put("method", "get");
            body.put("body", "");
            body.put("appFamilyId", MyApplication.getInstance().getAccountFamilyBean().getAppFamilyId());
            body.put("infraredId", infraredId);
            body.put("remoteId", "");
            body.put("keyName", "");
            this.doSendIrElectric(body.toString(), subscriber);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //根据遥控器索引获取红外码信息
    public void getInfraredCodeInfo(String infraredId, int category, String brandsId, String remoteIndex, BaseObserver<String> subscriber) {
        try {
            // All four ids go into one path. For example, ("a1", 5, "b2", "r9") gives
            // /v2.0/infrareds/a1/categories/5/brands/b2/remotes/r9/rules.
            String url = "/v2.0/infrareds/" + infraredId + "/categories/" + category + "/brands/" + brandsId + "/remotes/" + remoteIndex + "/rules";
            JSONObject body = new JSONObject();
            body.put("url", url);
            body.put("method", "get");
            body.put("body", "");
            body.put("appFamilyId", MyApplication.getInstance().getAccountFamilyBean().getAppFamilyId());
            body.put("infraredId", infraredId);
            body.put("remoteId", "");
            body.put("keyName", "");
            this.doSendIrElectric(body.toString(), subscriber);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //获取遥控按键
    public void getRemoteControlKeyInfo(String infraredId, String remoteId, BaseObserver<String> subscriber) {
        try {
            // remoteId appears both in the keys path and in the envelope's remoteId field.
            String url = "/v2.0/infrareds/" + infraredId + "/remotes/" + remoteId + "/keys";
            JSONObject body = new JSONObject();
            body.put("url", url);
            body.put("method", "get");
            body.put("body", "");
            body.put("appFamilyId", MyApplication.getInstance().getAccountFamilyBean().getAppFamilyId());
            body.put("infraredId", infraredId);
            body.put("remoteId", remoteId);
            body.put("keyName", "");
            this.doSendIrElectric(body.toString(), subscriber);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //下发单/多控指令
    public void sendRemoteControlCommand(String infraredId, String remoteId, int categoryId, String keyId, String key, BaseObserver<String> subscriber) {
        try {
            // Both ids are placed in the path, so an empty remoteId gives
            // .../remotes//raw/command.
            String url = "/v2.0/infrareds/" + infraredId + "/remotes/" + remoteId + "/raw/command";
            JSONObject content = new JSONObject();
            content.put("category_id", categoryId);
            content.put("key_id", keyId);
            content.put("key", key);
            JSONObject body = new JSONObject();
            body.put("url", url);
            body.put("method", "post");
            body.put("body", content.toString());
            body.put("appFamilyId", MyApplication.getInstance().getAccountFamilyBean().getAppFamilyId());
            body.put("infraredId", infraredId);
            body.put("remoteId", remoteId);
            // keyName in the envelope repeats key, while key_id and key both go in the inner body.
            // sendKeyCommandPairStage leaves keyName empty instead.
            body.put("keyName", key);
            this.doSendIrElectric(body.toString(), subscriber);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //创建遥控器学习码
    public void saveRemoteControlLearnCode(String infraredId, BaseObserver<String> subscriber) {
        try {
            String url = "/v2.0/infrareds/" + infraredId + "/learning-codes";
            JSONObject content = new JSONObject();
            // The inner body is always {"codes":[]}, an empty array; no codes are taken from the
            // caller.
            content.put("codes", new JSONArray());
            JSONObject body = new JSONObject();
            body.put("url", url);
            body.put("method", "post");
            body.put("body", content.toString());
            body.put("appFamilyId", MyApplication.getInstance().getAccountFamilyBean().getAppFamilyId());
            body.put("infraredId", infraredId);
            body.put("remoteId", "");
            body.put("keyName", "");
            this.doSendIrElectric(body.toString(), subscriber);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //开启/关闭设备学习状态
    public void switchDeviceLearnStatus(String infraredId, boolean state, BaseObserver<String> subscriber) {
        try {
            // The boolean becomes text through string concatenation, giving
            // ...learning-state?state=true or ?state=false.
            String url = "/v2.0/infrareds/" + infraredId + "/learning-state?state=" + state;
            JSONObject body = new JSONObject();
            body.put("url", url);
            // This toggle uses the verb put, with an empty body.
            body.put("method", "put");
            body.put("body", "");
            body.put("appFamilyId", MyApplication.getInstance().getAccountFamilyBean().getAppFamilyId());
            body.put("infraredId", infraredId);
            body.put("remoteId", "");
            body.put("keyName", "");
            this.doSendIrElectric(body.toString(), subscriber);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //获取收到的学习红外码
    public void getReceivedInfraredCode(String infraredId, Long learning_time, BaseObserver<String> subscriber) {
        try {
            // This path uses v1.0, unlike the nearby v2.0 learning-code paths. learning_time is a
            // boxed Long joined into a String, so a null value becomes the text "null" in the
            // query.
            String url = "/v1.0/infrareds/" + infraredId + "/learning-codes?learning_time=" + learning_time;
            JSONObject body = new JSONObject();
            body.put("url", url);
            body.put("method", "get");
            body.put("body", "");
            body.put("appFamilyId", MyApplication.getInstance().getAccountFamilyBean().getAppFamilyId());
            body.put("infraredId", infraredId);
            body.put("remoteId", "");
            body.put("keyName", "");
            this.doSendIrElectric(body.toString(), subscriber);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //下发学习到的红外码
    public void sendInfraredCodeFromLearn(String infraredId, String remoteId, String code, String keyName, BaseObserver<String> subscriber) {
        try {
            // Same path as getRemoteControlLearnCode and updateRemoteControlLearnCode; only the
            // verb (post, get, put) and the body differ.
            String url = "/v2.0/infrareds/" + infraredId + "/remotes/" + remoteId + "/learning-codes";
            JSONObject content = new JSONObject();
            content.put("code", code);
            JSONObject body = new JSONObject();
            body.put("url", url);
            body.put("method", "post");
            body.put("body", content.toString());
            body.put("appFamilyId", MyApplication.getInstance().getAccountFamilyBean().getAppFamilyId());
            body.put("infraredId", infraredId);
            body.put("remoteId", remoteId);
            // keyName takes the caller's value, kept apart from the code in the inner body.
            body.put("keyName", keyName);
            this.doSendIrElectric(body.toString(), subscriber);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //获取遥控器学习码
    public void getRemoteControlLearnCode(String infraredId, String remoteId, BaseObserver<String> subscriber) {
        try {
            String url = "/v2.0/infrareds/" + infraredId + "/remotes/" + remoteId + "/learning-codes";
            JSONObject body = new JSONObject();
            body.put("url", url);
            body.put("method", "get");
            body.put("body", "");
            body.put("appFamilyId", MyApplication.getInstance().getAccountFamilyBean().getAppFamilyId());
            body.put("infraredId", infraredId);
            body.put("remoteId", remoteId);
            body.put("keyName", "");
            this.doSendIrElectric(body.toString(), subscriber);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //更新遥控器学习码
    public void updateRemoteControlLearnCode(String infraredId, String remoteId, int category, String brands_id, String brand_name, String remoteName, JSONArray jsonArray, BaseObserver<String> subscriber) {
        try {
            String url = "/v2.0/infrareds/" + infraredId + "/remotes/" + remoteId + "/learning-codes";
            JSONObject content = new JSONObject();
            content.put("category_id", category);
            // brand_id and brand_name are put only when they are non-empty. category_id,
            // remote_name and codes are always put, though a null value drops its key.
            if (!TextUtils.isEmpty(brands_id)) {
                content.put("brand_id", brands_id);
            }
            if (!TextUtils.isEmpty(brand_name)) {
                content.put("brand_name", brand_name);
            }
            content.put("remote_name", remoteName);
            // The JSONArray is nested inside content as a real array. content is then stored as a
            // string in body, so the array ends up escaped within that string.
            content.put("codes", jsonArray);

            JSONObject body = new JSONObject();
            body.put("url", url);
            body.put("method", "put");
            body.put("body", content.toString());
            body.put("appFamilyId", MyApplication.getInstance().getAccountFamilyBean().getAppFamilyId());
            body.put("infraredId", infraredId);
            body.put("remoteId", remoteId);
            body.put("keyName", "");
            this.doSendIrElectric(body.toString(), subscriber);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //删除遥控器学习码
    public void deleteLearningCode(String infraredId, long code_id, BaseObserver<String> subscriber) {
        try {
            // code_id is a long and appears in decimal; for example, 42 gives
            // /v2.0/infrareds/a1/learning-codes/42. The path holds no remote id.
            String url = "/v2.0/infrareds/" + infraredId + "/learning-codes/" + code_id;
            JSONObject body = new JSONObject();
            body.put("url", url);
            body.put("method", "delete");
            body.put("body", "");
            body.put("appFamilyId", MyApplication.getInstance().getAccountFamilyBean().getAppFamilyId());
            body.put("infraredId", infraredId);
            body.put("remoteId", "");
            body.put("keyName", "");
            this.doSendIrElectric(body.toString(), subscriber);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //获取空调遥控状态
    public void getAirConditionerStatus(String infraredId, String remoteId, BaseObserver<String> subscriber) {
        try {
            // A get of the status path under one remote. sendAirConditioner posts to a different
            // path, air-conditioners/{remoteId}/command.
            String url = "/v2.0/infrareds/" + infraredId + "/remotes/" + remoteId + "/ac/status";
            JSONObject body = new JSONObject();
            body.put("url", url);
            body.put("method", "get");
            body.put("body", "");
            body.put("appFamilyId", MyApplication.getInstance().getAccountFamilyBean().getAppFamilyId());
            body.put("infraredId", infraredId);
            body.put("remoteId", remoteId);
            body.put("keyName", "");
            this.doSendIrElectric(body.toString(), subscriber);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //下发空调遥控指令
    public void sendAirConditioner(String infraredId, String remoteId, int categoryId, String code, int value, BaseObserver<String> subscriber) {
        try {
            // Air-conditioner commands use the air-conditioners path with remoteId after it, not
            // the remotes path used by sendRemoteControlCommand.
            String url = "/v2.0/infrareds/" + infraredId + "/air-conditioners/" + remoteId + "/command";
            JSONObject content = new JSONObject();
            content.put("category_id", categoryId);
            content.put("code", code);
            // value is an int sent as a JSON number. This method does not interpret code or value.
            content.put("value", value);
            JSONObject body = new JSONObject();
            body.put("url", url);
            body.put("method", "post");
            body.put("body", content.toString());
            body.put("appFamilyId", MyApplication.getInstance().getAccountFamilyBean().getAppFamilyId());
            body.put("infraredId", infraredId);
            body.put("remoteId", remoteId);
            // keyName repeats code here.
            body.put("keyName", code);
            this.doSendIrElectric(body.toString(), subscriber);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //下发红外单/多控指令配对阶段专用
    public void sendKeyCommandPairStage(String infraredId, int categoryId, String remoteIndex, String key_id, String key, BaseObserver<String> subscriber) {
        try {
            // Pairing-stage sends use a testing path with no remote id. The remote is named by
            // remote_index in the inner body, and the envelope's remoteId and keyName stay "".
            String url = "/v2.0/infrareds/" + infraredId + "/testing/raw/command";
            JSONObject content = new JSONObject();
            content.put("category_id", categoryId);
            content.put("remote_index", remoteIndex);
            content.put("key_id", key_id);
            content.put("key", key);
            JSONObject body = new JSONObject();
            body.put("url", url);
            body.put("method", "post");
            body.put("body", content.toString());
            body.put("appFamilyId", MyApplication.getInstance().getAccountFamilyBean().getAppFamilyId());
            body.put("infraredId", infraredId);
            body.put("remoteId", "");
            body.put("keyName", "");
            this.doSendIrElectric(body.toString(), subscriber);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //红外空调添加配对阶段
    public void sendAirConditionerPairStage(String infraredId, int categoryId, String remoteIndex, String code, int value, BaseObserver<String> subscriber) {
        try {
            // Pairing-stage version of sendAirConditioner: the same code and value, plus
            // category_id and remote_index, sent to the air-conditioners testing path.
            String url = "/v2.0/infrareds/" + infraredId + "/air-conditioners/testing/command";
            JSONObject content = new JSONObject();
            content.put("category_id", categoryId);
            content.put("remote_index", remoteIndex);
            content.put("code", code);
            content.put("value", value);
            JSONObject body = new JSONObject();
            body.put("url", url);
            body.put("method", "post");
            body.put("body", content.toString());
            body.put("appFamilyId", MyApplication.getInstance().getAccountFamilyBean().getAppFamilyId());
            body.put("infraredId", infraredId);
            body.put("remoteId", "");
            body.put("keyName", "");
            this.doSendIrElectric(body.toString(), subscriber);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //创建红外定时器
    public void addScheduledTasks(String infraredId, String remoteId, int power, String time, String loops, String timezoneId, BaseObserver<String> subscriber) {
        try {
            // Creation posts to the timers collection. updateScheduledTasks and
            // deleteScheduledTasks use this same path plus a timer_id query parameter.
            String url = "/v2.0/infrareds/" + infraredId + "/remotes/" + remoteId + "/timers";
            JSONObject content = new JSONObject();
            // power is an int; time, loops and timezone_id are passed through as strings, with no
            // format check here.
            content.put("power", power);
            content.put("time", time);
            content.put("loops", loops);
            content.put("timezone_id", timezoneId);
            JSONObject body = new JSONObject();
            body.put("url", url);
            body.put("method", "post");
            body.put("body", content.toString());
            body.put("appFamilyId", MyApplication.getInstance().getAccountFamilyBean().getAppFamilyId());
            body.put("infraredId", infraredId);
            body.put("remoteId", remoteId);
            body.put("keyName", "");
            this.doSendIrElectric(body.toString(), subscriber);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //获取红外定时器列表
    public void getScheduledTasks(String infraredId, String remoteId, BaseObserver<String> subscriber) {
        try {
            // Same url as addScheduledTasks, but with the verb get and an empty body.
            String url = "/v2.0/infrareds/" + infraredId + "/remotes/" + remoteId + "/timers";
            JSONObject body = new JSONObject();
            body.put("url", url);
            body.put("method", "get");
            body.put("body", "");
            body.put("appFamilyId", MyApplication.getInstance().getAccountFamilyBean().getAppFamilyId());
            body.put("infraredId", infraredId);
            body.put("remoteId", remoteId);
            body.put("keyName", "");
            this.doSendIrElectric(body.toString(), subscriber);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    //更新红外定时器
    public void updateScheduledTasks(String infraredId, String remoteId, long timerId, int power, String time, String loops, String timezoneId, BaseObserver<String> subscriber) {
        try {
            // timerId goes in the query string; for example, 7 gives .../timers?timer_id=7. The
            // inner body carries the same four fields as addScheduledTasks.
            String url = "/v2.0/infrareds/" + infraredId + "/remotes/" + remoteId + "/timers?timer_id=" + timerId;
            JSONObject content = new JSONObject();
            content.put("power", power);
            content.put("time", time);
            content.put("loops", loops);
            content.put("timezone_id", timezoneId);
            JSONObject body = new JSONObject();
            body.put("url", url);
            body.put("method", "put");
            body.put("body", content.toString());
            body.put("appFamilyId", MyApplication.getInstance().getAccountFamilyBean().getAppFamilyId());
            body.put("infraredId", infraredId);
            body.put("remoteId", remoteId);
            body.put("keyName", "");
            this.doSendIrElectric(body.toString(), subscriber);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //删除红外定时器
    public void deleteScheduledTasks(String infraredId, String remoteId, long timerId, BaseObserver<String> subscriber) {
        try {
            // Same url as updateScheduledTasks, but with the verb delete and an empty body.
            String url = "/v2.0/infrareds/" + infraredId + "/remotes/" + remoteId + "/timers?timer_id=" + timerId;
            JSONObject body = new JSONObject();
            body.put("url", url);
            body.put("method", "delete");
            body.put("body", "");
            body.put("appFamilyId", MyApplication.getInstance().getAccountFamilyBean().getAppFamilyId());
            body.put("infraredId", infraredId);
            body.put("remoteId", remoteId);
            body.put("keyName", "");
            this.doSendIrElectric(body.toString(), subscriber);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //更新红外定时任务可用状态
    public void updateScheduledTasksStatus(String infraredId, String remoteId, long timerId, boolean status, BaseObserver<String> subscriber) {
        try {
            // The status change uses its own /timers/status path, with timer_id in the query.
            // status is a boolean sent as JSON true or false.
            String url = "/v2.0/infrareds/" + infraredId + "/remotes/" + remoteId + "/timers/status?timer_id=" + timerId;
            JSONObject content = new JSONObject();
            content.put("status", status);
            JSONObject body = new JSONObject();
            body.put("url", url);
            body.put("method", "put");
            body.put("body", content.toString());
            body.put("appFamilyId", MyApplication.getInstance().getAccountFamilyBean().getAppFamilyId());
            body.put("infraredId", infraredId);
            body.put("remoteId", remoteId);
            body.put("keyName", "");
            this.doSendIrElectric(body.toString(), subscriber);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //获取设备详情
    public void getDeviceDetails(String deviceId, BaseObserver<String> subscriber) {
        try {
            // Device endpoints use v1.0 and put deviceId in the envelope's infraredId field, since
            // the envelope has no separate device key.
            String url = "/v1.0/devices/" + deviceId;
            JSONObject body = new JSONObject();
            body.put("url", url);
            body.put("method", "get");
            body.put("body", "");
            body.put("appFamilyId", MyApplication.getInstance().getAccountFamilyBean().getAppFamilyId());
            body.put("infraredId", deviceId);
            body.put("remoteId", "");
            body.put("keyName", "");
            this.doSendIrElectric(body.toString(), subscriber);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //获取设备最新的状态
    public void getDeviceStatus(String deviceId, BaseObserver<String> subscriber) {
        try {
            // Same envelope as getDeviceDetails, with /status added to the path.
            String url = "/v1.0/devices/" + deviceId + "/status";
            JSONObject body = new JSONObject();
            body.put("url", url);
            body.put("method", "get");
            body.put("body", "");
            body.put("appFamilyId", MyApplication.getInstance().getAccountFamilyBean().getAppFamilyId());
            body.put("infraredId", deviceId);
            body.put("remoteId", "");
            body.put("keyName", "");
            this.doSendIrElectric(body.toString(), subscriber);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //获取设备统计用电量（总值）
    public void getStatisticsTotal(String deviceId, BaseObserver<String> subscriber) {
        try {
            // The query always carries code=add_ele; only deviceId varies.
            String url = "/v1.0/devices/" + deviceId + "/statistics/total?code=add_ele";
            JSONObject body = new JSONObject();
            body.put("url", url);
            body.put("method", "get");
            body.put("body", "");
            body.put("appFamilyId", MyApplication.getInstance().getAccountFamilyBean().getAppFamilyId());
            body.put("infraredId", deviceId);
            body.put("remoteId", "");
            body.put("keyName", "");
            this.doSendIrElectric(body.toString(), subscriber);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //获取设备按天统计用电量
    public void getStatisticsDays(String deviceId, String startDay, String endDay, BaseObserver<String> subscriber) {
        try {
            // startDay and endDay are joined into the query as given, with no encoding or format
            // check here.
            String url = "/v1.0/devices/" + deviceId + "/statistics/days?code=add_ele&start_day=" + startDay + "&end_day=" + endDay;
            JSONObject body = new JSONObject();
            body.put("url", url);
            body.put("method", "get");
            body.put("body", "");
            body.put("appFamilyId", MyApplication.getInstance().getAccountFamilyBean().getAppFamilyId());
            body.put("infraredId", deviceId);
            body.put("remoteId", "");
            body.put("keyName", "");
            this.doSendIrElectric(body.toString(), subscriber);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //获取设备按月份统计用电量
    public void getStatisticsMonths(String deviceId, String startMonth, String endMonth, BaseObserver<String> subscriber) {
        try {
            // Same pattern as getStatisticsDays, using start_month and end_month.
            String url = "/v1.0/devices/" + deviceId + "/statistics/months?code=add_ele&start_month=" + startMonth + "&end_month=" + endMonth;
            JSONObject body = new JSONObject();
            body.put("url", url);
            body.put("method", "get");
            body.put("body", "");
            body.put("appFamilyId", MyApplication.getInstance().getAccountFamilyBean().getAppFamilyId());
            body.put("infraredId", deviceId);
            body.put("remoteId", "");
            body.put("keyName", "");
            this.doSendIrElectric(body.toString(), subscriber);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //批量获取设备出厂信息（拿版本号）
    public void getDeviceFactoryVersion(String deviceIds, BaseObserver<String> subscriber) {
        try {
            // deviceIds is a single string, used both as the device_ids query value and as
            // infraredId. Any joining of several ids into it happens before this method is called.
            String url = "/v1.0/devices/factory-infos?device_ids=" + deviceIds;
            JSONObject body = new JSONObject();
            body.put("url", url);
            body.put("method", "get");
            body.put("body", "");
            body.put("appFamilyId", MyApplication.getInstance().getAccountFamilyBean().getAppFamilyId());
            body.put("infraredId", deviceIds);
            body.put("remoteId", "");
            body.put("keyName", "");
            this.doSendIrElectric(body.toString(), subscriber);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
