/*
 * Builds request payloads for the community endpoints and sends them through
 * NetHelper.communityApi(). Every public method follows the same pipeline. It puts a call-time
 * timeStamp and its arguments into an inner JSONObject, then passes that JSON text to the shared
 * aesUtils.encrypt. The returned string becomes the only "param" field of an outer object, which
 * is posted as the request body, and the reply goes to the caller's BaseObserver. No method
 * returns a value or keeps state between calls, and results reach the observer only after the
 * method has already returned.
 */
package com.calletor.solaiot.model;

import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.net.NetHelper;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class CommunityModel {
    /**
     * Obtained once per CommunityModel from AESUtils.getInstance(AESUtils.CLOUD) and reused by
     * every method to produce the "param" string. It is public, so code outside this class can
     * reach it as well.
     */
    public final AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);

    public void doBillRecord(int communityId, int structureId, int recordCate, int feeType, int pageNum, BaseObserver<String> observer) {
        JSONObject jsonObject = new JSONObject();
        JSONObject jsonObject1 = new JSONObject();
        try {
            // Read from the clock at call time, so two calls with identical arguments still
            // produce different inner JSON text.
            jsonObject.put("timeStamp", System.currentTimeMillis());
            jsonObject.put("communityId", communityId);
            jsonObject.put("structureId", structureId);
            jsonObject.put("recordCate", recordCate);
            jsonObject.put("feeType", feeType);
            jsonObject.put("pageNum", pageNum);
            // Only the encrypt result goes into the body. For doBillRecord(3, 7, 1, 2, 1), the
            // inner text holds timeStamp, communityId 3, structureId 7, recordCate 1, feeType 2
            // and pageNum 1, and the body sent is {"param": <encrypt result>}, with none of those
            // fields appearing on their own.
            jsonObject1.put("param", aesUtils.encrypt(jsonObject.toString()));
        } catch (JSONException e) {
            // A JSONException is only printed and the method carries on, so the request is still
            // sent. If the failure came before the "param" put, the body is the empty object {}.
            e.printStackTrace();
        }
        // The outer object's JSON text becomes the body, using the media type from
        // NetHelper.getMediaType(). OkHttp encodes the string with that type's charset, or with
        // UTF-8 when it names none.
        RequestBody body = RequestBody.create(jsonObject1.toString(), NetHelper.getMediaType());
        // subscribeOn(Schedulers.io()) runs the network call off the calling thread.
        // observeOn(AndroidSchedulers.mainThread()) delivers results and errors to the observer on
        // the Android main thread, so the observer may update views directly. Without observeOn,
        // those callbacks would arrive on an io thread.
        NetHelper.communityApi().billRecord(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public void doCostDetail(String phone, int communityId, int structureId, int cate, BaseObserver<String> observer) {
        JSONObject jsonObject = new JSONObject();
        JSONObject jsonObject1 = new JSONObject();
        try {
            jsonObject.put("timeStamp", System.currentTimeMillis());
            jsonObject.put("phone", phone);
            jsonObject.put("communityId", communityId);
            jsonObject.put("structureId", structureId);
            // The category key here is "cate", while doBillRecord sends "recordCate". The keys
            // differ per method, so renaming either one changes the payload that its endpoint
            // receives.
            jsonObject.put("cate", cate);
            jsonObject1.put("param", aesUtils.encrypt(jsonObject.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(jsonObject1.toString(), NetHelper.getMediaType());
        NetHelper.communityApi().costDetail(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public void doGetCommunity(String phone, BaseObserver<String> observer) {
        JSONObject jsonObject = new JSONObject();
        JSONObject jsonObject1 = new JSONObject();
        try {
            jsonObject.put("timeStamp", System.currentTimeMillis());
            // If phone is null, JSONObject.put removes the key instead of storing null, so the
            // inner JSON then carries only timeStamp.
            jsonObject.put("phone", phone);
            jsonObject1.put("param", aesUtils.encrypt(jsonObject.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(jsonObject1.toString(), NetHelper.getMediaType());
        NetHelper.communityApi().getCommunity(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public void doGetHouseAttr(String phone, int communityId, int structureId, BaseObserver<String> observer) {
        JSONObject jsonObject = new JSONObject();
        JSONObject jsonObject1 = new JSONObject();
        try {
            jsonObject.put("timeStamp", System.currentTimeMillis());
            jsonObject.put("phone", phone);
            jsonObject.put("communityId", communityId);
            jsonObject.put("structureId", structureId);
            jsonObject1.put("param", aesUtils.encrypt(jsonObject.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(jsonObject1.toString(), NetHelper.getMediaType());
        NetHelper.communityApi().getHouseAttr(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public void doListOwnerHouse(String phone, int communityId, BaseObserver<String> observer) {
        JSONObject jsonObject = new JSONObject();
        JSONObject jsonObject1 = new JSONObject();
        try {
            jsonObject.put("timeStamp", System.currentTimeMillis());
            jsonObject.put("phone", phone);
            jsonObject.put("communityId", communityId);
            jsonObject1.put("param", aesUtils.encrypt(jsonObject.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(jsonObject1.toString(), NetHelper.getMediaType());
        NetHelper.communityApi().listOwnerHouse(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public void doPay(int communityId, int structureId, int feeType, String fee, BaseObserver<String> observer) {
        JSONObject jsonObject = new JSONObject();
        JSONObject jsonObject1 = new JSONObject();
        try {
            jsonObject.put("timeStamp", System.currentTimeMillis());
            jsonObject.put("communityId", communityId);
            jsonObject.put("structureId", structureId);
            jsonObject.put("feeType", feeType);
            // fee is put as a String, so it appears quoted in the JSON, as in "fee":"12.50",
            // rather than as a number. Its formatting is left to the caller, and no parsing or
            // rounding happens here.
            jsonObject.put("fee", fee);
            jsonObject1.put("param", aesUtils.encrypt(jsonObject.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(jsonObject1.toString(), NetHelper.getMediaType());
        NetHelper.communityApi().pay(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public void doSendTap(int communityId, int structureId, int meterPointId, int tap, BaseObserver<String> observer) {
        JSONObject jsonObject = new JSONObject();
        JSONObject jsonObject1 = new JSONObject();
        try {
            jsonObject.put("timeStamp", System.currentTimeMillis());
            jsonObject.put("communityId", communityId);
            jsonObject.put("structureId", structureId);
            jsonObject.put("meterPointId", meterPointId);
            // tap is forwarded as an int with no range check. doSyncMeter builds the same payload
            // minus this key and calls a different endpoint.
            jsonObject.put("tap", tap);
            jsonObject1.put("param", aesUtils.encrypt(jsonObject.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(jsonObject1.toString(), NetHelper.getMediaType());
        NetHelper.communityApi().sendTap(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public void doSyncMeter(int communityId, int structureId, int meterPointId, BaseObserver<String> observer) {
        JSONObject jsonObject = new JSONObject();
        JSONObject jsonObject1 = new JSONObject();
        try {
            jsonObject.put("timeStamp", System.currentTimeMillis());
            jsonObject.put("communityId", communityId);
            jsonObject.put("structureId", structureId);
            jsonObject.put("meterPointId", meterPointId);
            jsonObject1.put("param", aesUtils.encrypt(jsonObject.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(jsonObject1.toString(), NetHelper.getMediaType());
        NetHelper.communityApi().syncMeter(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public void doUnpaidBill(int communityId, int structureId, int feeType, BaseObserver<String> observer) {
        JSONObject jsonObject = new JSONObject();
        JSONObject jsonObject1 = new JSONObject();
        try {
            jsonObject.put("timeStamp", System.currentTimeMillis());
            jsonObject.put("communityId", communityId);
            jsonObject.put("structureId", structureId);
            jsonObject.put("feeType", feeType);
            // Unlike doCostDetail and the other methods that carry a phone, this one takes no
            // phone argument and reads it from MyApplication.getInstance() at call time. If
            // getPhoneNumber() returns null, the key is dropped from the inner JSON.
            jsonObject.put("phone", MyApplication.getInstance().getPhoneNumber());
            jsonObject1.put("param", aesUtils.encrypt(jsonObject.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(jsonObject1.toString(), NetHelper.getMediaType());
        NetHelper.communityApi().unpaidBill(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }
}
