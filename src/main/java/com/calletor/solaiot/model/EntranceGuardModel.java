/*
 * Sends entrance-guard requests through NetHelper.entranceGuardApi(). One fetches door details for
 * a phone number, and the other asks for a remote door opening. Both wrap a call-time timeStamp
 * and their arguments in JSON and pass its text to the shared aesUtils.encrypt. They send the
 * result as the only "param" field and report the reply to the observer on the Android main
 * thread.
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

public class EntranceGuardModel {

    public final AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);

    public void doGetDoorDetail(String phone, BaseObserver<String> observer) {
        JSONObject jsonObject = new JSONObject();
        JSONObject jsonObject1 = new JSONObject();
        try {
            jsonObject.put("timeStamp", System.currentTimeMillis());
            jsonObject.put("phone", phone);
            jsonObject1.put("param", aesUtils.encrypt(jsonObject.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(jsonObject1.toString(), NetHelper.getMediaType());
        NetHelper.entranceGuardApi().getDoorDetail(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public void doRemoteOpenDoor(String devSn, String phone, String floor, BaseObserver<String> observer) {
        JSONObject jsonObject = new JSONObject();
        JSONObject jsonObject1 = new JSONObject();
        try {
            jsonObject.put("timeStamp", System.currentTimeMillis());
            jsonObject.put("devSn", devSn);
            jsonObject.put("phone", phone);
            // devSn, phone and floor are all sent as strings, so a floor of 3 appears as "3". A
            // null value drops its key from the inner JSON rather than sending null.
            jsonObject.put("floor", floor);
            jsonObject1.put("param", aesUtils.encrypt(jsonObject.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(jsonObject1.toString(), NetHelper.getMediaType());
        NetHelper.entranceGuardApi().remoteOpenDoor(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }
}
