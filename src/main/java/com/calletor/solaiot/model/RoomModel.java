/*
 * Sends room requests through NetHelper.roomApi(): template fetch, add with a file, add from a
 * template, list, modify, delete, move between floors and reorder. Most methods take the JSON
 * path: a JSONObject with a fresh timeStamp and the arguments, its text passed through aesUtils
 * and posted as the only "param" field. doAddRoom and doModifyRoom instead build a multipart form
 * whose "param" part carries that same processed text beside a "files" part. doRoomTemplate sends
 * no body at all. Every call runs on the io scheduler and reports to the given BaseObserver on the
 * Android main thread.
 */
package com.calletor.solaiot.model;

import com.calletor.solaiot.net.NetHelper;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class RoomModel {


    /**
     * Obtained per instance with AESUtils.CLOUD and used by every method except doRoomTemplate.
     */
    public final AESUtils aesUtils;

    {
        aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
    }

    /**
     * 获取房间模版数据
     *
     * @param observer
     */
    public void doRoomTemplate(BaseObserver<String> observer) {
        // Takes no arguments and sends neither timeStamp nor param, unlike every other request in
        // this class.
        NetHelper.roomApi().templateRoom()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 新增房间
     */
    public void doAddRoom(String appFamilyId, String appFloorId, String roomName, File file, BaseObserver<String> observer) {
        JSONObject paramJson = new JSONObject();

        try {
            paramJson.put("timeStamp", System.currentTimeMillis());

            // The ids here are Strings, so they serialize as JSON strings. An appFamilyId of "12"
            // goes out as "12" in quotes, whereas doAddTemplateRoom's int 12 goes out as 12.
            paramJson.put("appFamilyId", appFamilyId);
            paramJson.put("appFloorId", appFloorId);
            paramJson.put("roomName", roomName);
        } catch (JSONException e) {
            // The exception is only printed. paramJson keeps whatever fields were put before it,
            // and the form is still built and sent.
            e.printStackTrace();
        }

        // The file part is labelled multipart/form-data rather than with its own content type; the
        // whole body's type comes from MultipartBody.FORM.
        MediaType mediaType = MediaType.parse("multipart/form-data");
        // file must be non-null, because both this call and file.getName() dereference it and
        // would throw before any request is made. okhttp reads the file's bytes when the body is
        // written, not here.
        RequestBody fileBody = RequestBody.create(file, mediaType);
        // encrypt runs outside the try here, so the "param" part is always added, holding whatever
        // paramJson contained when the puts stopped.
        MultipartBody imgRequest = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("param", aesUtils.encrypt(paramJson.toString()))
                .addFormDataPart("files", file.getName(), fileBody)
                .build();


        NetHelper.roomApi().addRoom(imgRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 新增模版房间
     */
    public void doAddTemplateRoom(int appFamilyId, int appFloorId, int templateRoomId, BaseObserver<String> observer) {
        JSONObject paramJson = new JSONObject();
        JSONObject bodyJson = new JSONObject();

        try {
            paramJson.put("timeStamp", System.currentTimeMillis());

            // Unlike the String ids in the other room methods, these are ints and serialize as
            // JSON numbers.
            paramJson.put("appFamilyId", appFamilyId);
            paramJson.put("appFloorId", appFloorId);
            paramJson.put("templateRoomId", templateRoomId);

            bodyJson.put("param", aesUtils.encrypt(paramJson.toString()));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody request = RequestBody.create(bodyJson.toString(), NetHelper.getMediaType());

        NetHelper.roomApi().addTemplateRoom(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 获取房间列表
     */
    public void doGetRoomList(String appFamilyId, String appFloorId, BaseObserver<String> observer) {

        JSONObject paramJson = new JSONObject();
        JSONObject bodyJson = new JSONObject();

        try {
            paramJson.put("timeStamp", System.currentTimeMillis());

            paramJson.put("appFamilyId", appFamilyId);
            paramJson.put("appFloorId", appFloorId);
            bodyJson.put("param", aesUtils.encrypt(paramJson.toString()));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody request = RequestBody.create(bodyJson.toString(), NetHelper.getMediaType());

        NetHelper.roomApi().getRoomList(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 修改房间
     */
    public void doModifyRoom(String appFamilyId, String appFloorId, String appRoomId,
                             String roomName, File file, BaseObserver<String> observer) {


        JSONObject paramJson = new JSONObject();

        try {
            paramJson.put("timeStamp", System.currentTimeMillis());

            paramJson.put("appFamilyId", appFamilyId);
            paramJson.put("appFloorId", appFloorId);
            paramJson.put("appRoomId", appRoomId);
            paramJson.put("roomName", roomName);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("param", aesUtils.encrypt(paramJson.toString()));

        // With no new file, a "files" part with an empty filename and an empty body is added, so
        // the form always has both "param" and "files" parts.
        if (file != null) {
            MediaType mediaType = MediaType.parse("multipart/form-data");
            RequestBody fileBody = RequestBody.create(file, mediaType);
            builder.addFormDataPart("files", file.getName(), fileBody);

        } else {
            MediaType mediaType = MediaType.parse("multipart/form-data");
            builder.addFormDataPart("files", "", RequestBody.create("", mediaType));

        }

        // The builder is completed only after the if/else, so both branches produce the same
        // two-part layout for modifyRoom.
        MultipartBody imgRequest = builder.build();


        NetHelper.roomApi().modifyRoom(imgRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * 删除房间
     */
    public void doDeleteRoom(String appFamilyId, String appFloorId, String appRoomId, BaseObserver<String> observer) {
        JSONObject paramJson = new JSONObject();
        JSONObject bodyJson = new JSONObject();

        try {
            paramJson.put("timeStamp", System.currentTimeMillis());

            paramJson.put("appFamilyId", appFamilyId);
            paramJson.put("appFloorId", appFloorId);
            paramJson.put("appRoomId", appRoomId);

            bodyJson.put("param", aesUtils.encrypt(paramJson.toString()));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody request = RequestBody.create(bodyJson.toString(), NetHelper.getMediaType());

        // Runs on the io scheduler, with the observer called on the main thread; the method
        // returns nothing.
        NetHelper.roomApi().deleteRoom(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }

    /**
     * 移动房间
     */
    public void doMoveRoom(String appFamilyId, String appRoomId, String fromAppFloorId,
                           String toAppFloorId, BaseObserver<String> observer) {

        JSONObject paramJson = new JSONObject();
        JSONObject bodyJson = new JSONObject();

        try {
            paramJson.put("timeStamp", System.currentTimeMillis());

            paramJson.put("appFamilyId", appFamilyId);
            paramJson.put("appRoomId", appRoomId);
            paramJson.put("fromAppFloorId", fromAppFloorId);
            // fromAppFloorId and toAppFloorId are both sent as strings, and nothing here checks
            // that they differ.
            paramJson.put("toAppFloorId", toAppFloorId);

            bodyJson.put("param", aesUtils.encrypt(paramJson.toString()));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody request = RequestBody.create(bodyJson.toString(), NetHelper.getMediaType());

        NetHelper.roomApi().moveRoom(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }

    /**
     * 房间排序
     */
    public void doRoomSort(String appFamilyId, String appFloorId, String listRoom, BaseObserver<String> observer) {
        JSONObject paramJson = new JSONObject();
        JSONObject bodyJson = new JSONObject();

        try {
            paramJson.put("timeStamp", System.currentTimeMillis());

            paramJson.put("appFamilyId", appFamilyId);
            paramJson.put("appFloorId", appFloorId);
            // listRoom is a String, so org.json stores it as a quoted string. If it holds JSON
            // array text, it arrives escaped inside param rather than nested, unlike sortScene's
            // JSONArray in IntellectModel.
            paramJson.put("listRoom", listRoom);

            bodyJson.put("param", aesUtils.encrypt(paramJson.toString()));

        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody request = RequestBody.create(bodyJson.toString(), NetHelper.getMediaType());

        NetHelper.roomApi().roomSort(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }
}
