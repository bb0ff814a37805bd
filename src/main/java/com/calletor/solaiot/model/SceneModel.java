/*
 * Sends the scene and group requests for this model and returns each reply to a caller-supplied
 * BaseObserver<String>. Each public method either takes a JSON string the caller has already
 * built, or builds an inner JSON object from its arguments. That string is passed through the
 * shared aesUtils.encrypt and stored as the single "param" field of an outer object, which becomes
 * the POST body for one NetHelper.sceneApi() endpoint. The HTTP work is subscribed on the IO
 * scheduler and observed on the Android main thread, so observers receive callbacks where they may
 * touch UI. The methods keep no other state, and any of them may be called in any order.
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

public class SceneModel {

    /**
     * Created once in the constructor from AESUtils.getInstance(AESUtils.CLOUD) and used by every
     * request method. It is final, so all requests from one SceneModel go through the same
     * encryptor.
     */
    public final AESUtils aesUtils;

    public SceneModel() {
        aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
    }

    /*****************************************************************************************/
    /****************************************场景操作*****************************************/
    /*****************************************************************************************/

    /**
     * 接口名称：场景置顶
     *
     * @param param        请求参数JSON（加密后发送）
     * @param baseObserver 响应回调
     */
    public void doSightTop(String param, BaseObserver<String> baseObserver) {
        // The caller's param string is encrypted as it stands and is not parsed or checked here,
        // so the caller must supply the complete request JSON, including any timestamp the
        // endpoint needs.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("param", aesUtils.encrypt(param));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The outer object is serialized to text and wrapped with the media type from NetHelper;
        // every method in this class sends a body of this same {"param": ...} shape.
        RequestBody body = RequestBody.Companion.create(jsonObject.toString(), NetHelper.getMediaType());
        // subscribeOn moves the HTTP call off the caller's thread onto the IO pool, and observeOn
        // delivers results and errors back on the main thread; subscribing here starts the request
        // at once.
        NetHelper.sceneApi()
                .sightTop(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * 接口名称：场景排序
     *
     * @param param        请求参数JSON（加密后发送）
     * @param baseObserver 响应回调
     */
    public void doSightSort(String param, BaseObserver<String> baseObserver) {
        // Uses the same pass-through pattern as doSightTop and differs only in the endpoint, so
        // the ordering data must already be inside param.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("param", aesUtils.encrypt(param));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.Companion.create(jsonObject.toString(), NetHelper.getMediaType());
        NetHelper.sceneApi()
                .sightSort(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * 接口名称：场景启用 or 禁用
     *
     * @param appFamilyId
     * @param sightId
     * @param state
     * @param baseObserver 响应回调
     */
    public void doSightState(String appFamilyId, String sightId, String state, BaseObserver<String> baseObserver) {
        // jsonObject holds the plain fields and jsonObject1 is the envelope that is actually sent.
        // A new field must be put on jsonObject before the encrypt step, or it will not reach the
        // server.
        JSONObject jsonObject = new JSONObject();
        JSONObject jsonObject1 = new JSONObject();
        try {
            // Every sight method that builds its own fields stamps the current epoch milliseconds
            // here; the group methods below do not add a timeStamp.
            jsonObject.put("timeStamp", System.currentTimeMillis());
            jsonObject.put("appFamilyId", appFamilyId);
            jsonObject.put("sightId", sightId);
            // state is written as a JSON string, so state "1" becomes "state":"1" rather than a
            // number.
            jsonObject.put("state", state);
            // Encryption runs on the serialized inner object, so the whole field set travels as
            // one ciphertext string inside param.
            jsonObject1.put("param", aesUtils.encrypt(jsonObject.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.Companion.create(jsonObject1.toString(), NetHelper.getMediaType());
        NetHelper.sceneApi()
                .sightState(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * 接口名称：删除场景
     *
     * @param appFamilyId
     * @param sightId
     * @param baseObserver 响应回调
     */
    public void doDeleteSight(String appFamilyId, String sightId, BaseObserver<String> baseObserver) {
        JSONObject jsonObject = new JSONObject();
        JSONObject jsonObject1 = new JSONObject();
        try {
            jsonObject.put("timeStamp", System.currentTimeMillis());
            // On Android's org.json, putting a null value removes the key, so a null appFamilyId
            // or sightId is left out of the payload rather than sent as null.
            jsonObject.put("appFamilyId", appFamilyId);
            jsonObject.put("sightId", sightId);
            jsonObject1.put("param", aesUtils.encrypt(jsonObject.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.Companion.create(jsonObject1.toString(), NetHelper.getMediaType());
        NetHelper.sceneApi()
                .deleteSight(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * 接口名称：添加场景
     *
     * @param param        请求参数JSON（加密后发送）
     * @param baseObserver 响应回调
     */
    public void doAddSight(String param, BaseObserver<String> baseObserver) {
        // Unlike delete, add takes the whole scene definition as a caller-built string, so the
        // caller must supply any timestamp or family id.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("param", aesUtils.encrypt(param));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.Companion.create(jsonObject.toString(), NetHelper.getMediaType());
        NetHelper.sceneApi()
                .addSight(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * 接口名称：修改场景
     *
     * @param param        请求参数JSON（加密后发送）
     * @param baseObserver 响应回调
     */
    public void doModifySight(String param, BaseObserver<String> baseObserver) {
        // Uses the same pass-through pattern as doAddSight; the modified scene, including its id,
        // must already be inside param.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("param", aesUtils.encrypt(param));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.Companion.create(jsonObject.toString(), NetHelper.getMediaType());
        NetHelper.sceneApi()
                .modifySight(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * 接口名称：获取场景详情
     *
     * @param appFamilyId
     * @param sightId
     * @param baseObserver 响应回调
     */
    public void doGetSightDetail(String appFamilyId, String sightId, BaseObserver<String> baseObserver) {
        // Builds exactly the same inner fields as doDeleteSight; only the endpoint decides whether
        // the scene is read or removed.
        JSONObject jsonObject = new JSONObject();
        JSONObject jsonObject1 = new JSONObject();
        try {
            jsonObject.put("timeStamp", System.currentTimeMillis());
            jsonObject.put("appFamilyId", appFamilyId);
            jsonObject.put("sightId", sightId);
            jsonObject1.put("param", aesUtils.encrypt(jsonObject.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.Companion.create(jsonObject1.toString(), NetHelper.getMediaType());
        NetHelper.sceneApi()
                .getSightDetail(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * 接口名称：获取场景列表
     *
     * @param appFamilyId
     * @param baseObserver 响应回调
     */
    public void doGetSightList(String appFamilyId, BaseObserver<String> baseObserver) {
        // For appFamilyId "12", the inner text is {"timeStamp":<now>,"appFamilyId":"12"} and the
        // sent body is {"param":"<its ciphertext>"}.
        JSONObject jsonObject = new JSONObject();
        JSONObject jsonObject1 = new JSONObject();
        try {
            jsonObject.put("timeStamp", System.currentTimeMillis());
            jsonObject.put("appFamilyId", appFamilyId);
            jsonObject1.put("param", aesUtils.encrypt(jsonObject.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.Companion.create(jsonObject1.toString(), NetHelper.getMediaType());
        NetHelper.sceneApi()
                .getSightList(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * 接口名称：获取场景历史记录
     *
     * @param appFamilyId
     * @param pageNum
     * @param startTime
     * @param endTime
     * @param baseObserver 响应回调
     */
    public void doGetSightLog(String appFamilyId, int pageNum, String startTime, String endTime, BaseObserver<String> baseObserver) {
        JSONObject jsonObject = new JSONObject();
        JSONObject jsonObject1 = new JSONObject();
        try {
            jsonObject.put("timeStamp", System.currentTimeMillis());
            jsonObject.put("appFamilyId", appFamilyId);
            // pageNum is an int and goes out as a JSON number, while startTime and endTime are
            // copied as strings without any format check.
            jsonObject.put("pageNum", pageNum);
            jsonObject.put("startTime", startTime);
            jsonObject.put("endTime", endTime);
            jsonObject1.put("param", aesUtils.encrypt(jsonObject.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.Companion.create(jsonObject1.toString(), NetHelper.getMediaType());
        NetHelper.sceneApi()
                .getSightLog(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }


    /*****************************************************************************************/
    /****************************************分组操作*****************************************/
    /*****************************************************************************************/

    /**
     * 接口名称：分组置顶
     *
     * @param appFamilyId
     * @param groupId
     * @param baseObserver 响应回调
     */
    public void doGroupTop(int appFamilyId, int groupId, BaseObserver<String> baseObserver) {
        // Group ids are ints, so appFamilyId 12 and groupId 3 serialize as
        // {"appFamilyId":12,"groupId":3}, with numbers rather than the quoted strings used by the
        // sight methods, and no timeStamp.
        JSONObject jsonObject = new JSONObject();
        JSONObject jsonObject1 = new JSONObject();
        try {
            jsonObject.put("appFamilyId", appFamilyId);
            jsonObject.put("groupId", groupId);
            jsonObject1.put("param", aesUtils.encrypt(jsonObject.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.Companion.create(jsonObject1.toString(), NetHelper.getMediaType());
        NetHelper.sceneApi()
                .groupTop(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * 接口名称：分组排序
     *
     * @param param        请求参数JSON（加密后发送）
     * @param baseObserver 响应回调
     */
    public void doGroupSort(String param, BaseObserver<String> baseObserver) {
        // Uses the same pass-through pattern as doSightSort, but posts to the group sort endpoint.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("param", aesUtils.encrypt(param));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.Companion.create(jsonObject.toString(), NetHelper.getMediaType());
        NetHelper.sceneApi()
                .groupSort(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);

    }

    /**
     * 接口名称：分组实时功率和用电量
     *
     * @param appFamilyId
     * @param groupId
     * @param baseObserver 响应回调
     */
    public void doGetGroupElectric(int appFamilyId, int groupId, BaseObserver<String> baseObserver) {
        // Sends the same two numeric fields as doGroupTop; only the endpoint differs, and the
        // reply string carries the power and usage data for the observer to parse.
        JSONObject jsonObject = new JSONObject();
        JSONObject jsonObject1 = new JSONObject();
        try {
            jsonObject.put("appFamilyId", appFamilyId);
            jsonObject.put("groupId", groupId);
            jsonObject1.put("param", aesUtils.encrypt(jsonObject.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.Companion.create(jsonObject1.toString(), NetHelper.getMediaType());
        NetHelper.sceneApi()
                .getGroupElectric(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * 接口名称：获取分组列表
     *
     * @param appFamilyId
     * @param pageNum
     * @param baseObserver 响应回调
     */
    public void doGetGroupList(int appFamilyId, int pageNum, BaseObserver<String> baseObserver) {
        // Paging is driven by the caller's pageNum alone, and nothing here tracks or increments
        // the page between calls.
        JSONObject jsonObject = new JSONObject();
        JSONObject jsonObject1 = new JSONObject();
        try {
            jsonObject.put("appFamilyId", appFamilyId);
            jsonObject.put("pageNum", pageNum);
            jsonObject1.put("param", aesUtils.encrypt(jsonObject.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.Companion.create(jsonObject1.toString(), NetHelper.getMediaType());
        NetHelper.sceneApi()
                .getGroupList(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

    /**
     * 获取分组历史记录
     *
     * @param appFamilyId
     * @param pageNum
     * @param startTime
     * @param endTime
     * @param baseObserver 响应回调
     */
    public void doGetGroupLog(int appFamilyId, int pageNum, String startTime, String endTime, BaseObserver<String> baseObserver) {
        // Uses the same keys as doGetSightLog except timeStamp, with appFamilyId sent as a number.
        // The order in which the fields are put does not change their meaning as JSON object
        // members.
        JSONObject jsonObject = new JSONObject();
        JSONObject jsonObject1 = new JSONObject();
        try {
            jsonObject.put("appFamilyId", appFamilyId);
            jsonObject.put("startTime", startTime);
            jsonObject.put("endTime", endTime);
            jsonObject.put("pageNum", pageNum);
            jsonObject1.put("param", aesUtils.encrypt(jsonObject.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.Companion.create(jsonObject1.toString(), NetHelper.getMediaType());
        NetHelper.sceneApi()
                .getGroupLog(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseObserver);
    }

}
