/*
 * Sends announcement requests through NetHelper.noticeApi(): a paged list, the announcements to
 * show, a detail view, marking one as read and marking all as read. Each method builds a
 * JSONObject with a fresh timeStamp and any pageNum or annmId, passes its text through aesUtils,
 * and posts it as the only "param" field. The result reaches the given BaseObserver on the Android
 * main thread after the work runs on the io scheduler.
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

public class NoticeModel {
    /**
     * Set per instance with AESUtils.CLOUD in the initializer below, and used by every method to
     * process its param text.
     */
    public final AESUtils aesUtils;

    {
        aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
    }

    /**
     * 获取公告列表
     *
     * @param pageNum
     * @param observer
     */
    public void listAnnm(int pageNum, BaseObserver<String> observer) {
        JSONObject paramJson = new JSONObject();
        JSONObject bodyJson = new JSONObject();

        try {
            paramJson.put("timeStamp", System.currentTimeMillis());
            // pageNum is sent as given, with no check for zero or negative values.
            paramJson.put("pageNum", pageNum);
            bodyJson.put("param", aesUtils.encrypt(paramJson.toString()));
        } catch (JSONException e) {
            // A JSONException is printed and the request is still sent; if it is thrown before
            // "param" is set, the body is "{}".
            e.printStackTrace();
        }

        RequestBody request = RequestBody.create(bodyJson.toString(), NetHelper.getMediaType());

        // Network work runs on the io scheduler and the observer is called on the main thread. The
        // method returns nothing, so the observer is the only way to learn the outcome.
        NetHelper.noticeApi().listAnnm(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 获取需展示的公告
     *
     * @param observer
     */
    public void getShowAnnm(BaseObserver<String> observer) {
        JSONObject paramJson = new JSONObject();
        JSONObject bodyJson = new JSONObject();

        try {
            paramJson.put("timeStamp", System.currentTimeMillis());
            // Only timeStamp is sent, so the request names no announcement; markAllReadAnnm sends
            // a payload of exactly this shape.
            bodyJson.put("param", aesUtils.encrypt(paramJson.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody request = RequestBody.create(bodyJson.toString(), NetHelper.getMediaType());

        NetHelper.noticeApi().getShowAnnm(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 获取公告详情
     *
     * @param annmId
     * @param observer
     */
    public void getAnnmDetail(int annmId, BaseObserver<String> observer) {
        JSONObject paramJson = new JSONObject();
        JSONObject bodyJson = new JSONObject();

        try {
            paramJson.put("timeStamp", System.currentTimeMillis());
            // getAnnmDetail and addReadAnnm send identical payloads (timeStamp, annmId); only the
            // noticeApi method called tells them apart.
            paramJson.put("annmId", annmId);
            bodyJson.put("param", aesUtils.encrypt(paramJson.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody request = RequestBody.create(bodyJson.toString(), NetHelper.getMediaType());

        NetHelper.noticeApi().getAnnmDetail(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 标记已读
     *
     * @param annmId
     * @param observer
     */
    public void addReadAnnm(int annmId, BaseObserver<String> observer) {
        JSONObject paramJson = new JSONObject();
        JSONObject bodyJson = new JSONObject();

        try {
            paramJson.put("timeStamp", System.currentTimeMillis());
            paramJson.put("annmId", annmId);
            bodyJson.put("param", aesUtils.encrypt(paramJson.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody request = RequestBody.create(bodyJson.toString(), NetHelper.getMediaType());

        NetHelper.noticeApi().addReadAnnm(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 一键已读
     *
     * @param observer
     */
    public void markAllReadAnnm(BaseObserver<String> observer) {
        JSONObject paramJson = new JSONObject();
        JSONObject bodyJson = new JSONObject();

        try {
            paramJson.put("timeStamp", System.currentTimeMillis());
            bodyJson.put("param", aesUtils.encrypt(paramJson.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody request = RequestBody.create(bodyJson.toString(), NetHelper.getMediaType());

        NetHelper.noticeApi().markAllReadAnnm(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

}
