/*
 * Sends scene requests for one family through NetHelper.intellectApi(): list, log, run, add,
 * modify, delete, detail, move to top and reorder. Every method takes the same path. It fills a
 * JSONObject with a fresh timeStamp and its arguments, passes that JSON text through the shared
 * aesUtils, and posts the result as the only "param" field of a RequestBody of
 * NetHelper.getMediaType(). The call runs on the RxJava io scheduler and is delivered to the given
 * BaseObserver on the Android main thread. Only aesUtils is shared between calls, so the methods
 * can be called in any order.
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

public class IntellectModel {
    /**
     * Obtained once per IntellectModel instance with the AESUtils.CLOUD argument. Every request
     * method runs its param text through it, so changing that argument changes what all scene
     * requests send.
     */
    public final AESUtils aesUtils;

    {
        // An instance initializer runs before any constructor body, so aesUtils is set before any
        // method can use it.
        aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
    }

    /**
     * 获取场景列表
     *
     * @param appFamilyId
     * @param observer
     */
    public void list(int appFamilyId, BaseObserver<String> observer) {


        // paramJson holds the plain request fields, while bodyJson is the outer wrapper that in
        // this method only ever gets the processed "param" string.
        JSONObject paramJson = new JSONObject();
        JSONObject bodyJson = new JSONObject();

        try {
            // timeStamp is the current epoch time in milliseconds, taken at call time, so two
            // otherwise identical calls still produce different param strings.
            paramJson.put("timeStamp", System.currentTimeMillis());

            paramJson.put("appFamilyId", appFamilyId);
            // paramJson is turned into one string before aesUtils.encrypt receives it, so the
            // outgoing body carries no field other than "param".
            bodyJson.put("param", aesUtils.encrypt(paramJson.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // This uses okhttp's content-first create(String, MediaType) overload, and the media type
        // comes from NetHelper, so every JSON post here shares one content type.
        RequestBody request = RequestBody.create(bodyJson.toString(), NetHelper.getMediaType());
        // subscribeOn(Schedulers.io()) keeps the network work off the caller's thread, and
        // observeOn(AndroidSchedulers.mainThread()) delivers results where views may be touched.
        // The method returns nothing, so the observer is the only handle on the call and its
        // outcome.
        NetHelper.intellectApi().list(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 获取场景日志
     */
    public void log(int appFamilyId, int PageNum, String startTime, String endTime, BaseObserver<String> observer) {
        JSONObject paramJson = new JSONObject();
        JSONObject bodyJson = new JSONObject();

        try {
            paramJson.put("timeStamp", System.currentTimeMillis());
            paramJson.put("appFamilyId", appFamilyId);
            // The parameter PageNum is stored under the lowercase key "pageNum". startTime and
            // endTime are forwarded as given, with no format or order check, so an endTime earlier
            // than startTime is sent unchanged.
            paramJson.put("pageNum", PageNum);
            paramJson.put("startTime", startTime);
            paramJson.put("endTime", endTime);
            bodyJson.put("param", aesUtils.encrypt(paramJson.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody request = RequestBody.create(bodyJson.toString(), NetHelper.getMediaType());
        NetHelper.intellectApi().log(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 场景执行
     *
     * @param appFamilyId
     * @param observer
     */
    public void sceneCmd(int appFamilyId, int sceneId, BaseObserver<String> observer) {

        JSONObject paramJson = new JSONObject();
        JSONObject bodyJson = new JSONObject();

        try {
            paramJson.put("timeStamp", System.currentTimeMillis());

            paramJson.put("appFamilyId", appFamilyId);
            // Running a scene sends only appFamilyId and sceneId, and nothing about the scene's
            // content.
            paramJson.put("sceneId", sceneId);
            bodyJson.put("param", aesUtils.encrypt(paramJson.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody request = RequestBody.create(bodyJson.toString(), NetHelper.getMediaType());
        NetHelper.intellectApi().sceneCmd(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 新增场景
     *
     * @param appFamilyId
     * @param sceneName
     * @param conditions
     * @param actions
     * @param observer
     */
    public void addScene(int appFamilyId, String sceneName, JSONObject conditions, JSONArray actions, BaseObserver<String> observer) {

        JSONObject paramJson = new JSONObject();
        JSONObject bodyJson = new JSONObject();

        try {
            paramJson.put("timeStamp", System.currentTimeMillis());

            paramJson.put("appFamilyId", appFamilyId);
            paramJson.put("sceneName", sceneName);
            // conditions and actions are put as JSON values, not strings, so they appear nested
            // inside the param text. Under org.json put semantics, a null sceneName, conditions or
            // actions removes that key instead of writing null.
            paramJson.put("conditions", conditions);
            paramJson.put("actions", actions);
            bodyJson.put("param", aesUtils.encrypt(paramJson.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody request = RequestBody.create(bodyJson.toString(), NetHelper.getMediaType());
        NetHelper.intellectApi().addScene(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 修改场景
     *
     * @param appFamilyId
     * @param sceneId
     * @param sceneName
     * @param conditions
     * @param actions
     * @param observer
     */
    public void modifyScene(int appFamilyId, int sceneId, String sceneName, JSONObject conditions, JSONArray actions, BaseObserver<String> observer) {
        JSONObject paramJson = new JSONObject();
        JSONObject bodyJson = new JSONObject();

        try {
            paramJson.put("timeStamp", System.currentTimeMillis());

            paramJson.put("appFamilyId", appFamilyId);
            // The payload matches addScene's plus sceneId, which is the only field that sets this
            // request apart from an add.
            paramJson.put("sceneId", sceneId);
            paramJson.put("sceneName", sceneName);
            paramJson.put("conditions", conditions);
            paramJson.put("actions", actions);
            bodyJson.put("param", aesUtils.encrypt(paramJson.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody request = RequestBody.create(bodyJson.toString(), NetHelper.getMediaType());
        NetHelper.intellectApi().modifyScene(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 删除场景
     *
     * @param appFamilyId
     * @param sceneId
     * @param observer
     */
    public void deleteScene(int appFamilyId, int sceneId, BaseObserver<String> observer) {

        JSONObject paramJson = new JSONObject();
        JSONObject bodyJson = new JSONObject();

        try {
            paramJson.put("timeStamp", System.currentTimeMillis());

            paramJson.put("appFamilyId", appFamilyId);
            paramJson.put("sceneId", sceneId);
            bodyJson.put("param", aesUtils.encrypt(paramJson.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody request = RequestBody.create(bodyJson.toString(), NetHelper.getMediaType());
        // deleteScene calls the API method del, topScene calls top and sortScene calls sort, so
        // search for those names when tracing a request.
        NetHelper.intellectApi().del(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 场景详情
     *
     * @param appFamilyId
     * @param sceneId
     * @param observer
     */
    public void detail(int appFamilyId, int sceneId, BaseObserver<String> observer) {
        JSONObject paramJson = new JSONObject();
        JSONObject bodyJson = new JSONObject();

        try {
            paramJson.put("timeStamp", System.currentTimeMillis());
            paramJson.put("appFamilyId", appFamilyId);
            // detail, deleteScene and topScene send payloads of the same shape (timeStamp,
            // appFamilyId, sceneId); only the intellectApi method differs, so calling the wrong
            // one still builds a valid-looking request.
            paramJson.put("sceneId", sceneId);
            bodyJson.put("param", aesUtils.encrypt(paramJson.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody request = RequestBody.create(bodyJson.toString(), NetHelper.getMediaType());
        NetHelper.intellectApi().detail(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 置顶场景
     *
     * @param appFamilyId
     * @param sceneId
     * @param observer
     */
    public void topScene(int appFamilyId, int sceneId, BaseObserver<String> observer) {
        JSONObject paramJson = new JSONObject();
        JSONObject bodyJson = new JSONObject();

        try {
            paramJson.put("timeStamp", System.currentTimeMillis());
            paramJson.put("appFamilyId", appFamilyId);
            paramJson.put("sceneId", sceneId);
            bodyJson.put("param", aesUtils.encrypt(paramJson.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody request = RequestBody.create(bodyJson.toString(), NetHelper.getMediaType());
        NetHelper.intellectApi().top(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 排序场景
     *
     * @param appFamilyId
     * @param sceneList
     * @param observer
     */
    public void sortScene(int appFamilyId, JSONArray sceneList, BaseObserver<String> observer) {
        JSONObject paramJson = new JSONObject();
        JSONObject bodyJson = new JSONObject();

        try {
            paramJson.put("timeStamp", System.currentTimeMillis());
            paramJson.put("appFamilyId", appFamilyId);
            // sceneList is nested as a JSON array, so its elements keep the order in which the
            // caller built them.
            paramJson.put("sceneList", sceneList);
            bodyJson.put("param", aesUtils.encrypt(paramJson.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody request = RequestBody.create(bodyJson.toString(), NetHelper.getMediaType());
        NetHelper.intellectApi().sort(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
