/*
 * Builds an encrypted request for each airMiniApi endpoint and sends it. Most methods put their
 * arguments and a millisecond timeStamp into a plaintext JSONObject, encrypt that JSON text with
 * the shared aesUtils helper, and place the result under "param", the only key in the request
 * body. Three methods take a ready-made string instead and encrypt it as given. Each call
 * subscribes at once, so the request runs on the RxJava IO scheduler and the BaseObserver gets its
 * callbacks on the Android main thread. The cipher helper is the only state kept between calls.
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

/**
 * 迷你空开
 */
public class AirMiniModel {

    /**
     * A single helper, obtained with the AESUtils.CLOUD setting, encrypts every request body in
     * this class. It is created with the model, so all calls on one instance share it.
     */
    public final AESUtils aesUtils = AESUtils.getInstance(AESUtils.CLOUD);

    /**
     * 添加空开
     * @param observer 添加空开的观察者
     */
    public void doAddAirElectric(int appFamilyId, int appFloorId, int appRoomId, String deviceName, String electricType, String masterDeviceId, String firmwareNumber, BaseObserver<String> observer) {
        // data holds the plaintext fields and object is the outer body. Only the encrypted text of
        // data goes into object, so none of these fields is sent in the clear.
        JSONObject data = new JSONObject();
        JSONObject object = new JSONObject();
        try {
            // The time is in milliseconds since the epoch and is written as a JSON number. Every
            // field-based method adds it first, so two otherwise identical calls still produce
            // different plaintext.
            data.put("timeStamp", System.currentTimeMillis());
            data.put("appFamilyId", appFamilyId);
            data.put("appFloorId", appFloorId);
            data.put("appRoomId", appRoomId);
            data.put("deviceName", deviceName);
            data.put("electricType", electricType);
            data.put("masterDeviceId", masterDeviceId);
            data.put("firmwareNumber", firmwareNumber);
            // data.toString() gives compact JSON text such as {"timeStamp":…,"appFamilyId":3,…}.
            // That whole text is encrypted in one piece.
            object.put("param", aesUtils.encrypt(data.toString()));
        } catch (JSONException e) {
            // The exception is only printed and the method goes on, so the request below is still
            // sent. If the failure came before "param" was set, the body is just {}.
            e.printStackTrace();
        }

        // OkHttp encodes object.toString() with the charset of the media type from
        // NetHelper.getMediaType(), or UTF-8 if that type names none.
        RequestBody requestDate = RequestBody.Companion.create(object.toString(), NetHelper.getMediaType());
        // Subscribing here starts the request straight away. subscribeOn moves the network call to
        // the IO scheduler, and observeOn hands the result or error to the observer on the main
        // thread, where it may update views.
        NetHelper.airMiniApi()
                .addAirElectric(requestDate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 添加空开定时任务
     * @param observer 观察者
     */
    public void doAddAirTimer(String params, BaseObserver<String> observer) {
        JSONObject object = new JSONObject();
        try {
            // The caller's params string is encrypted exactly as given. Unlike the field-based
            // methods, no timeStamp or other key is added here, so the caller must supply the
            // whole plaintext payload.
            object.put("param", aesUtils.encrypt(params));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The body and threading are the same as in doAddAirElectric; only the endpoint,
        // addAirTimer, differs.
        RequestBody requestDate = RequestBody.Companion.create(object.toString(), NetHelper.getMediaType());
        NetHelper.airMiniApi()
                .addAirTimer(requestDate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 空开ota
     * @param observer 观察者
     */
    public void doAirOta(int appFamilyId, String masterDeviceId, int firmwareNumber, BaseObserver<String> observer) {
        JSONObject data = new JSONObject();
        JSONObject object = new JSONObject();
        try {
            data.put("timeStamp", System.currentTimeMillis());
            data.put("appFamilyId", appFamilyId);
            data.put("masterDeviceId", masterDeviceId);
            // firmwareNumber is an int here, so it goes out as a JSON number. doAddAirElectric
            // takes it as a String and sends a JSON string, e.g. 12 here versus "12" there.
            data.put("firmwareNumber", firmwareNumber);
            object.put("param", aesUtils.encrypt(data.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestDate = RequestBody.Companion.create(object.toString(), NetHelper.getMediaType());
        NetHelper.airMiniApi()
                .airOta(requestDate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 发送空开指令，params 加密后提交
     * @param observer 观察者
     */
    public void doAirSetCmd(String params, BaseObserver<String> observer) {
        JSONObject object = new JSONObject();
        try {
            // params passes through encrypt untouched, so a command built elsewhere ends up as the
            // only "param" value. No timeStamp is added.
            object.put("param", aesUtils.encrypt(params));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestDate = RequestBody.Companion.create(object.toString(), NetHelper.getMediaType());
        NetHelper.airMiniApi()
                .airSetCmd(requestDate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 空开开关定时任务
     * @param observer 观察者
     */
    public void doAirTimerSwitch(int appFamilyId, String masterDeviceId, int taskTimerId, int currentStatus, BaseObserver<String> observer) {
        JSONObject data = new JSONObject();
        JSONObject object = new JSONObject();
        try {
            data.put("timeStamp", System.currentTimeMillis());
            data.put("appFamilyId", appFamilyId);
            data.put("masterDeviceId", masterDeviceId);
            data.put("taskTimerId", taskTimerId);
            // currentStatus is sent as whatever int the caller passes; no range is checked here.
            data.put("currentStatus", currentStatus);
            object.put("param", aesUtils.encrypt(data.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestDate = RequestBody.Companion.create(object.toString(), NetHelper.getMediaType());
        NetHelper.airMiniApi()
                .airTimerSwitch(requestDate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 删除空开
     * @param observer 观察者
     */
    public void doDeleteAir(int appFamilyId, int appFloorId, int appRoomId, int appElectricId, String masterDeviceId, BaseObserver<String> observer) {
        JSONObject data = new JSONObject();
        JSONObject object = new JSONObject();
        try {
            data.put("timeStamp", System.currentTimeMillis());
            data.put("appFamilyId", appFamilyId);
            data.put("appFloorId", appFloorId);
            data.put("appRoomId", appRoomId);
            // The entry is named by family, floor, room, electric id and masterDeviceId. All ints
            // are written as JSON numbers, so an id of 0 still appears in the payload.
            data.put("appElectricId", appElectricId);
            data.put("masterDeviceId", masterDeviceId);
            object.put("param", aesUtils.encrypt(data.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestDate = RequestBody.Companion.create(object.toString(), NetHelper.getMediaType());
        NetHelper.airMiniApi()
                .deleteAir(requestDate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 删除空开定时任务
     * @param observer 观察者
     */
    public void doDeleteAirTimer(int appFamilyId, String masterDeviceId, int taskTimerId, BaseObserver<String> observer) {
        JSONObject data = new JSONObject();
        JSONObject object = new JSONObject();
        try {
            data.put("timeStamp", System.currentTimeMillis());
            data.put("appFamilyId", appFamilyId);
            data.put("masterDeviceId", masterDeviceId);
            // The keys are the same as in doAirTimerSwitch, without currentStatus.
            data.put("taskTimerId", taskTimerId);
            object.put("param", aesUtils.encrypt(data.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestDate = RequestBody.Companion.create(object.toString(), NetHelper.getMediaType());
        NetHelper.airMiniApi()
                .deleteAirTimer(requestDate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 获取单个空开信息
     * @param observer 观察者
     */
    public void doInfoAir(int appFamilyId, String masterDeviceId, BaseObserver<String> observer) {
        JSONObject data = new JSONObject();
        JSONObject object = new JSONObject();
        try {
            data.put("timeStamp", System.currentTimeMillis());
            data.put("appFamilyId", appFamilyId);
            // This is the smallest payload in the class: timeStamp, appFamilyId and masterDeviceId
            // only.
            data.put("masterDeviceId", masterDeviceId);
            object.put("param", aesUtils.encrypt(data.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestDate = RequestBody.Companion.create(object.toString(), NetHelper.getMediaType());
        NetHelper.airMiniApi()
                .infoAir(requestDate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * 获取该用电设备下的所有空开
     * @param observer 观察者
     */
    public void doListAir(int appFamilyId, int appElectricId, String masterDeviceId, BaseObserver<String> observer) {
        JSONObject data = new JSONObject();
        JSONObject object = new JSONObject();
        try {
            data.put("timeStamp", System.currentTimeMillis());
            data.put("appFamilyId", appFamilyId);
            // doRefreshSubAir sends the same four keys but puts them in a different order.
            // Android's JSONObject keeps insertion order, so the two plaintexts list the keys
            // differently before encryption.
            data.put("appElectricId", appElectricId);
            data.put("masterDeviceId", masterDeviceId);
            object.put("param", aesUtils.encrypt(data.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestDate = RequestBody.Companion.create(object.toString(), NetHelper.getMediaType());
        NetHelper.airMiniApi()
                .listAir(requestDate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 获取当前空开下的所有定时任务
     * @param observer 观察者
     */
    public void doListAirTimer(int appFamilyId, String masterDeviceId, int pageNum, BaseObserver<String> observer) {
        JSONObject data = new JSONObject();
        JSONObject object = new JSONObject();
        try {
            data.put("timeStamp", System.currentTimeMillis());
            data.put("appFamilyId", appFamilyId);
            data.put("masterDeviceId", masterDeviceId);
            // pageNum is passed through as given. No lower bound is checked, so the caller decides
            // where page numbering starts.
            data.put("pageNum", pageNum);
            object.put("param", aesUtils.encrypt(data.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestDate = RequestBody.Companion.create(object.toString(), NetHelper.getMediaType());
        NetHelper.airMiniApi()
                .listAirTimer(requestDate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 修改空开
     * @param observer 观察者
     */
    public void doModifyAir(int appFamilyId, int appFloorId, int appRoomId, int appElectricId, String deviceName, String masterDeviceId, BaseObserver<String> observer) {
        JSONObject data = new JSONObject();
        JSONObject object = new JSONObject();
        try {
            data.put("timeStamp", System.currentTimeMillis());
            data.put("appFamilyId", appFamilyId);
            data.put("appFloorId", appFloorId);
            data.put("appRoomId", appRoomId);
            data.put("appElectricId", appElectricId);
            // String arguments are put as Objects. With Android's JSONObject, a null value removes
            // the key, so a null deviceName leaves "deviceName" out instead of sending null. The
            // same holds for masterDeviceId and the other String fields.
            data.put("deviceName", deviceName);
            data.put("masterDeviceId", masterDeviceId);
            object.put("param", aesUtils.encrypt(data.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestDate = RequestBody.Companion.create(object.toString(), NetHelper.getMediaType());
        NetHelper.airMiniApi()
                .modifyAir(requestDate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 刷新从设备列表（子设备——空开）
     * @param observer 观察者
     */
    public void doRefreshSubAir(int appFamilyId, int appElectricId, String masterDeviceId, BaseObserver<String> observer) {
        JSONObject data = new JSONObject();
        JSONObject object = new JSONObject();
        try {
            data.put("timeStamp", System.currentTimeMillis());
            data.put("appFamilyId", appFamilyId);
            data.put("masterDeviceId", masterDeviceId);
            // appElectricId is put after masterDeviceId here, the reverse of doListAir, which
            // changes only the key order in the encrypted text.
            data.put("appElectricId", appElectricId);
            object.put("param", aesUtils.encrypt(data.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestDate = RequestBody.Companion.create(object.toString(), NetHelper.getMediaType());
        NetHelper.airMiniApi()
                .refreshSubAir(requestDate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 单个空开信息远程显示
     * @param observer 观察者
     */
    public void doSingleShowAir(int appFamilyId, String masterDeviceId, String innerAddress, String outAddress, BaseObserver<String> observer) {
        JSONObject data = new JSONObject();
        JSONObject object = new JSONObject();
        try {
            data.put("timeStamp", System.currentTimeMillis());
            data.put("appFamilyId", appFamilyId);
            data.put("masterDeviceId", masterDeviceId);
            // innerAddress and outAddress are copied in as given. Like the other String arguments,
            // a null one is simply absent from the payload.
            data.put("innerAddress", innerAddress);
            data.put("outAddress", outAddress);
            object.put("param", aesUtils.encrypt(data.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestDate = RequestBody.Companion.create(object.toString(), NetHelper.getMediaType());
        NetHelper.airMiniApi()
                .singleShowAir(requestDate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 空开详情
     * @param observer 观察者
     */
    public void doSubAirDetail(int appFamilyId, String masterDeviceId, String deviceId, BaseObserver<String> observer) {
        JSONObject data = new JSONObject();
        JSONObject object = new JSONObject();
        try {
            data.put("timeStamp", System.currentTimeMillis());
            data.put("appFamilyId", appFamilyId);
            data.put("masterDeviceId", masterDeviceId);
            // deviceId goes in beside masterDeviceId; this is the only method that sends both.
            data.put("deviceId", deviceId);
            object.put("param", aesUtils.encrypt(data.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestDate = RequestBody.Companion.create(object.toString(), NetHelper.getMediaType());
        NetHelper.airMiniApi()
                .subAirDetail(requestDate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 更新空开时间，data 加密后提交
     * @param observer 观察者
     */
    public void doUpdateAirTime(String data, BaseObserver<String> observer) {
        JSONObject object = new JSONObject();
        try {
            // Like doAirSetCmd, the caller's data string is encrypted as it is, and this object
            // only wraps it under "param".
            object.put("param", aesUtils.encrypt(data));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestDate = RequestBody.Companion.create(object.toString(), NetHelper.getMediaType());
        // The threading is the same as for the other endpoints. Because the request runs on the IO
        // scheduler, this method returns before any reply arrives, and the observer is called
        // later on the main thread.
        NetHelper.airMiniApi()
                .updateAirTime(requestDate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
