/*
 * Wraps the floor calls of the remote API. Each method with arguments puts them and a millisecond
 * timeStamp in a JSON object, encrypts its text with the CLOUD cipher, and posts it as
 * {"param":"<ciphertext>"} through NetHelper.floorApi(), while the template query sends no body.
 * Work runs on the io scheduler and results reach the observer on the main thread.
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

public class FloorModel {

    /**
     * Cipher shared by the encrypting methods, fixed at construction.
     */
    public final AESUtils aesUtils;

    public FloorModel() {
        aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
    }

    /**
     * 添加楼层
     *
     * @param floorName   楼层名称	string
     * @param sort        楼层排序		整型
     * @param appFamilyId 所属家庭表id String
     */
    public void doAddFloor(String floorName, int sort, String appFamilyId, final BaseObserver<String> observer) {
        // 创建param内容
        JSONObject param = new JSONObject();
        JSONObject content = new JSONObject();
        try {
            // The clock value makes each encrypted payload unique even for repeated identical
            // calls.
            param.put("timeStamp", System.currentTimeMillis());
            param.put("floorName", floorName);
            // sort is an int and serializes as a JSON number, while the family id is quoted.
            param.put("sort", sort);
            param.put("appFamilyId", appFamilyId);
            // Only the ciphertext of the whole inner object is sent; on a JSONException the
            // request still goes out with whatever content holds.
            content.put("param", aesUtils.encrypt(param.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.Companion.create(content.toString(), NetHelper.getMediaType());
        NetHelper.floorApi().addFloor(body).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * 删除楼层
     * @param appFamilyId   家庭表id
     * @param appFloorId  楼层表id
     */
    public void doDeleteFloor(String appFamilyId, String appFloorId, final BaseObserver<String> observer) {
        JSONObject param = new JSONObject();
        JSONObject content = new JSONObject();
        try {
            param.put("timeStamp", System.currentTimeMillis());
            param.put("appFamilyId", appFamilyId);
            param.put("appFloorId", appFloorId);
            content.put("param", aesUtils.encrypt(param.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.Companion.create(content.toString(), NetHelper.getMediaType());
        NetHelper.floorApi().deleteFloor(body).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 获取楼层模板
     */
    public void doFloorTemplate(final BaseObserver<String> observer) {
        // No arguments, no body and no encryption; the endpoint alone decides the result.
        NetHelper.floorApi().floorTemplate().subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 获取楼层列表
     * @param appFamilyId   家庭表id
     */
    public void doGetFloorList(String appFamilyId, final BaseObserver<String> observer) {
        JSONObject param = new JSONObject();
        JSONObject content = new JSONObject();
        try {
            param.put("timeStamp", System.currentTimeMillis());
            // The floor list is requested by family id only.
            param.put("appFamilyId", appFamilyId);
            content.put("param", aesUtils.encrypt(param.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.Companion.create(content.toString(), NetHelper.getMediaType());
        NetHelper.floorApi().getFloorList(body).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

}
