/*
 * Wraps the host calls of the remote API. Adding, deleting and listing put their fields and a
 * millisecond timeStamp into one JSON object, encrypt its text, and post it as
 * {"param":"<ciphertext>"} through NetHelper.hostApi(). doModifyHost instead encrypts each field
 * on its own at the top level, with no timeStamp. Every call runs on the io scheduler and reports
 * to its observer on the Android main thread.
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

public class HostModel {

    /**
     * Cipher from the CLOUD instance, set once and used by every method here.
     */
    public final AESUtils aesUtils;

    public HostModel() {
        aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
    }

    /**
     * 添加主机
     *
     * @param devid       设备id
     * @param homeId      云主机homeid
     * @param gwname      网关名称
     * @param appFamilyId 家庭表id
     * @param appFloorId  楼层表id
     * @param appRoomId   房间表id
     */
    public void doAddHost(String devid, String homeId, String gwname, String appFamilyId, String appFloorId, String appRoomId, final BaseObserver<String> observer) {
        JSONObject param = new JSONObject();
        JSONObject content = new JSONObject();
        try {
            param.put("timeStamp", System.currentTimeMillis());
            // devid, homeId and gwname go with the family, floor and room ids into one encrypted
            // object, so all six are sent together or not at all.
            param.put("devid", devid);
            param.put("homeId", homeId);
            param.put("gwname", gwname);
            param.put("appFamilyId", appFamilyId);
            param.put("appFloorId", appFloorId);
            param.put("appRoomId", appRoomId);
            // On a JSONException the trace is printed and the request below is still sent with
            // whatever content holds.
            content.put("param", aesUtils.encrypt(param.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.Companion.create(content.toString(), NetHelper.getMediaType());
        NetHelper.hostApi().addHost(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 删除主机
     *
     * @param devid       设备id
     * @param appFamilyId 家庭表id
     * @param appFloorId  楼层表id
     * @param appRoomId   房间表id
     */
    public void doDeleteHost(String devid, String appFamilyId, String appFloorId, String appRoomId, final BaseObserver<String> observer) {
        JSONObject param = new JSONObject();
        JSONObject content = new JSONObject();
        try {
            param.put("timeStamp", System.currentTimeMillis());
            // Deletion sends the device id and its full family, floor and room location, without
            // homeId or gwname.
            param.put("devid", devid);
            param.put("appFamilyId", appFamilyId);
            param.put("appFloorId", appFloorId);
            param.put("appRoomId", appRoomId);
            content.put("param", aesUtils.encrypt(param.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.Companion.create(content.toString(), NetHelper.getMediaType());
        NetHelper.hostApi().deleteHost(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 主机列表
     *
     * @param appFamilyId 家庭表ID
     */
    public void doGetHostList(String appFamilyId, final BaseObserver<String> observer) {
        JSONObject param = new JSONObject();
        JSONObject content = new JSONObject();
        try {
            param.put("timeStamp", System.currentTimeMillis());
            // Hosts are listed by family id only.
            param.put("appFamilyId", appFamilyId);
            content.put("param", aesUtils.encrypt(param.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.Companion.create(content.toString(), NetHelper.getMediaType());
        NetHelper.hostApi().getHostList(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * 设备改名
     *
     * @param appFamilyId  家庭
     * @param appElectricId 设备表id
     * @param electricName   设备名称
     */
    public void doModifyHost(String appFamilyId, String appElectricId, String electricName, final BaseObserver<String> observer) {
        JSONObject content = new JSONObject();
        try {
            // Each value is encrypted separately as its own top-level field, with no param wrapper
            // and no timeStamp, so the body is
            // {"appFamilyId":"<ct>","appElectricId":"<ct>","electricName":"<ct>"}.
            content.put("appFamilyId", aesUtils.encrypt(appFamilyId));
            content.put("appElectricId", aesUtils.encrypt(appElectricId));
            content.put("electricName", aesUtils.encrypt(electricName));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.Companion.create(content.toString(), NetHelper.getMediaType());
        // The rename goes through hostApi even though it carries an electric id; results reach the
        // observer on the main thread.
        NetHelper.hostApi().modifyHost(body).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


}
