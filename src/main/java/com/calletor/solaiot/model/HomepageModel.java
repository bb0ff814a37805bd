/*
 * Wraps the homepage calls of the remote API and runs each on the io scheduler, delivering results
 * to the observer on the main thread. doAliPush and doGetRoomListElectric send their fields with a
 * timeStamp as one encrypted "param" value, while doGetHomepageList encrypts each id on its own
 * with no timeStamp.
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

public class HomepageModel {
    /**
     * Cipher from the CLOUD instance, shared by all three methods.
     */
    public final AESUtils aesUtils;

    public HomepageModel() {
        aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
    }

    /**
     * 阿里推送
     *
     * @param deviceId 设备id
     */
    public void doAliPush(String deviceId, final BaseObserver<String> observer) {
        JSONObject param = new JSONObject();
        JSONObject content = new JSONObject();
        try {
            param.put("timeStamp", System.currentTimeMillis());
            // cate is fixed at 1 for every call, so callers cannot choose it.
            param.put("cate", 1);
            param.put("deviceId", deviceId);
            content.put("param", aesUtils.encrypt(param.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.Companion.create(content.toString(), NetHelper.getMediaType());
        NetHelper.homepageApi().aliPush(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 首页
     *
     * @param appFamilyId 家庭表id
     * @param appFloorId  楼层表id
     */
    public void doGetHomepageList(String appFamilyId, String appFloorId, final BaseObserver<String> observer) {
        JSONObject content = new JSONObject();
        try {
            // Each id is encrypted separately and placed at the top level, with no param wrapper
            // and no timeStamp, giving {"appFamilyId":"<ciphertext>","appFloorId":"<ciphertext>"}.
            content.put("appFamilyId", aesUtils.encrypt(appFamilyId));
            content.put("appFloorId", aesUtils.encrypt(appFloorId));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.Companion.create(content.toString(), NetHelper.getMediaType());
        NetHelper.homepageApi().getHomeList(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * 获取房间内设备
     *
     * @param appFamilyId 家庭id
     * @param appFloorId  楼层id
     * @param appRoomId   房间id
     */
    public void doGetRoomListElectric(String appFamilyId, String appFloorId, String appRoomId, final BaseObserver<String> observer) {
        JSONObject param = new JSONObject();
        JSONObject content = new JSONObject();
        try {
            param.put("timeStamp", System.currentTimeMillis());
            param.put("appFamilyId", appFamilyId);
            param.put("appFloorId", appFloorId);
            // The room is identified by all three ids together, each serialized as a quoted
            // string.
            param.put("appRoomId", appRoomId);
            content.put("param", aesUtils.encrypt(param.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.Companion.create(content.toString(), NetHelper.getMediaType());
        // The request starts here on the io scheduler and the result returns on the main thread.
        NetHelper.homepageApi().getRoomListElectric(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


}
