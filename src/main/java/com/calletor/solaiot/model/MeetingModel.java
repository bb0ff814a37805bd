/*
 * Sends meeting-room requests through NetHelper.meetingApi(): the schedule for a date, adding,
 * cancelling and retitling a booking, paged booking lists, a price quote and the room list. Each
 * method builds a JSONObject with a fresh timeStamp and its arguments and passes the JSON text
 * through aesUtils. It sends the result as the only "param" field of a JSON RequestBody. The given
 * BaseObserver is subscribed with the work on the io scheduler and callbacks on the Android main
 * thread. The methods share only aesUtils and can be called in any order.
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

public class MeetingModel {

    /**
     * Obtained per instance with the same AESUtils.CLOUD argument the other model classes use, so
     * these payloads go through the same setup as theirs.
     */
    public final AESUtils aesUtils;

    {
        aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
    }

    /**
     * 根据日期获取预定列表
     *
     * @param meetId
     * @param currentDate
     * @param observer
     */

    public void listMeetSchedule(int meetId,String currentDate,BaseObserver<String>observer){
        JSONObject paramJson = new JSONObject();
        JSONObject bodyJson = new JSONObject();

        try {
            // timeStamp is the call-time epoch milliseconds, so repeated identical calls still
            // produce different param text.
            paramJson.put("timeStamp", System.currentTimeMillis());

            paramJson.put("meetId", meetId);
            // currentDate is forwarded as the caller's string with no parsing or validation here.
            paramJson.put("currentDate", currentDate);
            bodyJson.put("param", aesUtils.encrypt(paramJson.toString()));

        } catch (JSONException e) {
            // The exception is only printed and the request is still sent; if it is thrown before
            // the "param" put, the body is "{}".
            e.printStackTrace();
        }

        RequestBody request = RequestBody.create(bodyJson.toString(), NetHelper.getMediaType());

        // The io scheduler runs the network call, and results reach the observer on the main
        // thread. Nothing is returned, so the observer alone sees success or failure.
        NetHelper.meetingApi().listMeetSchedule(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 添加会议预定
     *
     * @param meetTitle
     * @param customerName
     * @param phone
     * @param meetId
     * @param currentDate
     * @param startTime
     * @param endTime
     * @param totalMin
     * @param unitPrice
     * @param totalPrice
     * @param observer
     */
    public void addMeetBooking(String meetTitle, String customerName, String phone,
                               int meetId, String currentDate, String startTime, String endTime,
                               int totalMin, double unitPrice, double totalPrice, BaseObserver<String> observer) {
        JSONObject paramJson = new JSONObject();
        JSONObject bodyJson = new JSONObject();

        try {
            paramJson.put("timeStamp", System.currentTimeMillis());

            paramJson.put("meetTitle", meetTitle);
            paramJson.put("customerName", customerName);
            paramJson.put("phone", phone);
            paramJson.put("meetId", meetId);
            paramJson.put("currentDate", currentDate);
            paramJson.put("startTime", startTime);
            paramJson.put("endTime", endTime);
            // totalMin is sent as an int with no check that it matches the span from startTime to
            // endTime.
            paramJson.put("totalMin", totalMin);
            // org.json throws a JSONException on a NaN or infinite double. If unitPrice is NaN,
            // the catch below leaves bodyJson without "param", and the booking request goes out as
            // "{}".
            paramJson.put("unitPrice", unitPrice);
            // totalPrice is sent exactly as supplied. Nothing here compares it with totalMin and
            // unitPrice, so a value from getTotalPrice or from the caller's own arithmetic passes
            // through unchanged.
            paramJson.put("totalPrice", totalPrice);
            bodyJson.put("param", aesUtils.encrypt(paramJson.toString()));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody request = RequestBody.create(bodyJson.toString(), NetHelper.getMediaType());

        NetHelper.meetingApi().addMeetBooking(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 取消预定
     *
     * @param meetId
     * @param meetScheduleId
     * @param observer
     */

    public void cancelMeetBook(int meetId, int meetScheduleId, BaseObserver<String> observer) {

        JSONObject paramJson = new JSONObject();
        JSONObject bodyJson = new JSONObject();

        try {
            paramJson.put("timeStamp", System.currentTimeMillis());
            paramJson.put("meetId", meetId);
            // cancelMeetBook and modifyMeetTitle both send the meetId and meetScheduleId pair, and
            // modifyMeetTitle adds only meetTitle.
            paramJson.put("meetScheduleId", meetScheduleId);
            bodyJson.put("param", aesUtils.encrypt(paramJson.toString()));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody request = RequestBody.create(bodyJson.toString(), NetHelper.getMediaType());

        NetHelper.meetingApi().cancelMeetBook(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 修改会议主题
     *
     * @param meetId
     * @param meetScheduleId
     * @param meetTitle
     * @param observer
     */
    public void modifyMeetTitle(int meetId, int meetScheduleId, String meetTitle, BaseObserver<String> observer) {
        JSONObject paramJson = new JSONObject();
        JSONObject bodyJson = new JSONObject();

        try {
            paramJson.put("timeStamp", System.currentTimeMillis());
            paramJson.put("meetId", meetId);
            paramJson.put("meetScheduleId", meetScheduleId);
            paramJson.put("meetTitle", meetTitle);
            bodyJson.put("param", aesUtils.encrypt(paramJson.toString()));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody request = RequestBody.create(bodyJson.toString(), NetHelper.getMediaType());

        NetHelper.meetingApi().modifyMeetTitle(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 分页获取会议预定列表
     *
     * @param cate
     * @param pageNum
     * @param observer
     */
    public void listMeetBook(int cate, int pageNum, BaseObserver<String> observer) {
        JSONObject paramJson = new JSONObject();
        JSONObject bodyJson = new JSONObject();

        try {
            paramJson.put("timeStamp", System.currentTimeMillis());
            // cate and pageNum are forwarded as plain ints with no range check, so zero or
            // negative values reach the server as they are.
            paramJson.put("cate", cate);
            paramJson.put("pageNum", pageNum);
            bodyJson.put("param", aesUtils.encrypt(paramJson.toString()));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody request = RequestBody.create(bodyJson.toString(), NetHelper.getMediaType());

        NetHelper.meetingApi().listMeetBook(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 根据会议区间 计算出价格
     *
     * @param meetId
     * @param startTime
     * @param endTime
     * @param observer
     */
    public void getTotalPrice(int meetId, String startTime, String endTime, BaseObserver<String> observer) {
        JSONObject paramJson = new JSONObject();
        JSONObject bodyJson = new JSONObject();

        try {
            paramJson.put("timeStamp", System.currentTimeMillis());
            // Only a price quote is requested. The answer reaches the observer as a String, so a
            // caller that wants to pass it to addMeetBooking as totalPrice must parse it first.
            paramJson.put("meetId", meetId);
            paramJson.put("startTime", startTime);
            paramJson.put("endTime", endTime);
            bodyJson.put("param", aesUtils.encrypt(paramJson.toString()));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody request = RequestBody.create(bodyJson.toString(), NetHelper.getMediaType());

        NetHelper.meetingApi().getTotalPrice(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 获取会议室列表
     *
     * @param observer
     */
    public void getListMeet(BaseObserver<String> observer) {
        JSONObject paramJson = new JSONObject();
        JSONObject bodyJson = new JSONObject();

        try {
            // With no arguments the payload holds only timeStamp, but it still goes through
            // aesUtils and the "param" wrapper like every other request.
            paramJson.put("timeStamp", System.currentTimeMillis());
            bodyJson.put("param", aesUtils.encrypt(paramJson.toString()));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody request = RequestBody.create(bodyJson.toString(), NetHelper.getMediaType());

        NetHelper.meetingApi().getListMeet(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
