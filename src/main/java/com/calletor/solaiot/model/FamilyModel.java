/*
 * Wraps the family, member, invitation and message-box calls of a remote API so callers pass plain
 * values and an observer. Most methods build a JSON object holding their fields plus the current
 * time in milliseconds as timeStamp, encrypt its text with the shared aesUtils, put the ciphertext
 * under a single "param" key, and post that as the body through NetHelper.familyApi(). doAddPadQr
 * takes its timestamp from the caller, the three methods taking a data string encrypt it as given,
 * and the two list queries send no body. Every call runs on the RxJava io scheduler and reports to
 * its observer on the Android main thread.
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
 * Keeps no per-request state beyond the cipher helper, so one instance can issue any number of
 * calls; each method returns once the request is scheduled and reports only through its observer.
 */
public class FamilyModel {

    /**
     * Cipher used by every encrypting method here; set once in the constructor and, being final,
     * never replaced.
     */
    public final AESUtils aesUtils;

    public FamilyModel() {
        // Picks the AESUtils instance for the CLOUD key; every ciphertext this class sends comes
        // from it, so changing this argument changes the payload of all calls at once.
        aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
    }
    /**
     * 新增家庭
     *
     * @param commonName 家庭名称
     */
    public void doAddFamily(String commonName, final BaseObserver<String> observer) {
        JSONObject param = new JSONObject();
        JSONObject content = new JSONObject();
        try {
            // The clock value travels inside the encrypted text, so two otherwise identical calls
            // still produce different plaintexts.
            param.put("timeStamp", System.currentTimeMillis());
            param.put("commonName", commonName);
            // The inner object is serialized first and that text is encrypted, so the body becomes
            // {"param":"<ciphertext>"} with no field visible in clear.
            content.put("param", aesUtils.encrypt(param.toString()));
        } catch (JSONException e) {
            // On a JSONException the trace is printed and execution goes on, so the request below
            // is still sent with whatever content holds, possibly without a param key.
            e.printStackTrace();
        }
        // Turns the outer JSON text into the HTTP body using the media type NetHelper supplies.
        RequestBody body = RequestBody.Companion.create(content.toString(), NetHelper.getMediaType());
        // subscribeOn puts the request on the io scheduler and observeOn delivers results on the
        // main thread, so the observer may update views; nothing is sent until subscribe runs.
        NetHelper.familyApi().addFamily(body).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 邀请成员
     * @param appFamilyId   家庭表id
     * @param familyUserId  家庭用户表id
     * @param phone         手机号
     * @param roleType      角色
     */
    public void doAddInvite(String appFamilyId, String familyUserId, String phone, String roleType, final BaseObserver<String> observer) {
        JSONObject param = new JSONObject();
        JSONObject content = new JSONObject();
        try {
            param.put("timeStamp", System.currentTimeMillis());
            param.put("appFamilyId", appFamilyId);
            // A null familyUserId or phone is left out of the object rather than sent as null,
            // since JSONObject.put with a null value removes the key.
            param.put("familyUserId", familyUserId);
            param.put("phone", phone);
            // roleType is a String here, so it serializes quoted, for example "roleType":"2",
            // whereas doEditRole sends the same key as a number.
            param.put("roleType", roleType);
            content.put("param", aesUtils.encrypt(param.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.Companion.create(content.toString(), NetHelper.getMediaType());
        NetHelper.familyApi().addInvite(body).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 扫一扫二维码绑定pad
     *
     * @param appFamilyId 家庭id
     * @param deviceId    pad蓝牙名称
     * @param timestamp   时间戳
     */

    public void doAddPadQr(int appFamilyId, String deviceId, long timestamp, final BaseObserver<String> observer) {
        JSONObject param = new JSONObject();
        JSONObject content = new JSONObject();
        try {
            // appFamilyId is an int in this method, so 12 serializes as "appFamilyId":12 instead
            // of the quoted string most other methods send.
            param.put("appFamilyId", appFamilyId);
            param.put("deviceId", deviceId);
            // The key is spelled timestamp and its value comes from the caller, not the clock, so
            // it is passed through unchanged.
            param.put("timestamp", timestamp);
            content.put("param", aesUtils.encrypt(param.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.Companion.create(content.toString(), NetHelper.getMediaType());
        // The pad binding goes through familyApi like the other family calls, with the same thread
        // handling.
        NetHelper.familyApi().addPadQr(body).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 删除消息
     * @param msgBoxUserId   消息id
     */
    public void doDelMsgBox(int msgBoxUserId, final BaseObserver<String> observer) {
        JSONObject param = new JSONObject();
        JSONObject content = new JSONObject();
        try {
            param.put("timeStamp", System.currentTimeMillis());
            // msgBoxUserId is an int and goes out as a JSON number.
            param.put("msgBoxUserId", msgBoxUserId);
            content.put("param", aesUtils.encrypt(param.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.Companion.create(content.toString(), NetHelper.getMediaType());
        NetHelper.familyApi().delMsgBox(body).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 删除家庭
     * @param appFamilyId   家庭表id
     * @param familyUserId  家庭用户表id
     */
    public void doDeleteFamily(String appFamilyId, String familyUserId, final BaseObserver<String> observer) {
        JSONObject param = new JSONObject();
        JSONObject content = new JSONObject();
        try {
            param.put("timeStamp", System.currentTimeMillis());
            // Both ids are Strings and serialize quoted, for example "appFamilyId":"7".
            param.put("appFamilyId", appFamilyId);
            param.put("familyUserId", familyUserId);
            content.put("param", aesUtils.encrypt(param.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.Companion.create(content.toString(), NetHelper.getMediaType());
        // The delete request carries only the two ids and the timeStamp.
        NetHelper.familyApi().deleteFamily(body).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 编辑成员角色
     * @param appFamilyId   家庭表id
     * @param familyUserId  家庭用户表id
     * @param roleType     角色      2成员，3父亲，4母亲，5爷爷，6奶奶，7其他
     */
    public void doEditRole(String appFamilyId, String familyUserId, int roleType, final BaseObserver<String> observer) {
        JSONObject param = new JSONObject();
        JSONObject content = new JSONObject();
        try {
            param.put("timeStamp", System.currentTimeMillis());
            param.put("appFamilyId", appFamilyId);
            param.put("familyUserId", familyUserId);
            // roleType is an int here, so 3 becomes "roleType":3; no range check is made, so any
            // int reaches the server.
            param.put("roleType", roleType);
            content.put("param", aesUtils.encrypt(param.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.Companion.create(content.toString(), NetHelper.getMediaType());
        NetHelper.familyApi().editRole(body).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 获取家庭详情
     * @param appFamilyId   家庭表id
     */
    public void doFamilyDetails(String appFamilyId, final BaseObserver<String> observer) {
        JSONObject param = new JSONObject();
        JSONObject content = new JSONObject();
        try {
            param.put("timeStamp", System.currentTimeMillis());
            // Only the family id is sent along with the timeStamp.
            param.put("appFamilyId", appFamilyId);
            content.put("param", aesUtils.encrypt(param.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.Companion.create(content.toString(), NetHelper.getMediaType());
        NetHelper.familyApi().familyDetails(body).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 家庭迁移
     */
    public void doFamilyTransfer(String data, final BaseObserver<String> observer) {
        JSONObject content = new JSONObject();
        try {
            // The caller's string is encrypted exactly as given and no timeStamp is added, so the
            // payload holds only what the caller put in data.
            content.put("param", aesUtils.encrypt(data));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.Companion.create(content.toString(), NetHelper.getMediaType());
        NetHelper.familyApi().familyTransfer(body).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 获取用户所有家庭
     */
    public void doGetFamilyList(final BaseObserver<String> observer) {
        // Takes no arguments and sends no body, so aesUtils is not involved; the API method alone
        // decides what is requested.
        NetHelper.familyApi().getFamilyList().subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 获取家庭结构
     * @param appFamilyId   家庭表id
     */
    public void doGetFamilyStruct(String appFamilyId, final BaseObserver<String> observer) {
        JSONObject param = new JSONObject();
        JSONObject content = new JSONObject();
        try {
            param.put("timeStamp", System.currentTimeMillis());
            // Same payload shape as doFamilyDetails, sent to the getFamilyStruct endpoint instead.
            param.put("appFamilyId", appFamilyId);
            content.put("param", aesUtils.encrypt(param.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.Companion.create(content.toString(), NetHelper.getMediaType());
        NetHelper.familyApi().getFamilyStruct(body).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 查询邀请列表
     */
    public void doGetInviteList(final BaseObserver<String> observer) {
        // Like doGetFamilyList, sends no encrypted payload at all.
        NetHelper.familyApi().inviteList().subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 获取家庭日志
     * @param appFamilyId   家庭表id
     * @param pageNum       页码
     * @param startTime     开始时间
     * @param endTime       截止时间
     * @param phone         手机号搜索
     */
    public void doGetOperateLog(String appFamilyId, int pageNum, String startTime, String endTime, String phone, final BaseObserver<String> observer) {
        JSONObject param = new JSONObject();
        JSONObject content = new JSONObject();
        try {
            param.put("timeStamp", System.currentTimeMillis());
            param.put("appFamilyId", appFamilyId);
            // pageNum goes as a JSON number; startTime and endTime are passed as strings with no
            // parsing or ordering check here, so their format is whatever the caller supplies.
            param.put("pageNum", pageNum);
            param.put("startTime", startTime);
            param.put("endTime", endTime);
            // A null phone is omitted from the object instead of being sent as null.
            param.put("phone", phone);
            content.put("param", aesUtils.encrypt(param.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.Companion.create(content.toString(), NetHelper.getMediaType());
        NetHelper.familyApi().getOperateLog(body).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 查询消息列表
     */
    public void doListMsgBox(int cate, int appFamilyId, int pageNum, final BaseObserver<String> observer) {
        JSONObject param = new JSONObject();
        JSONObject content = new JSONObject();
        try {
            param.put("timeStamp", System.currentTimeMillis());
            // cate, appFamilyId and pageNum are all ints, so appFamilyId is sent unquoted here,
            // unlike the String id most methods take.
            param.put("cate", cate);
            param.put("appFamilyId", appFamilyId);
            param.put("pageNum", pageNum);
            content.put("param", aesUtils.encrypt(param.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.Companion.create(content.toString(), NetHelper.getMediaType());
        NetHelper.familyApi().listMsgBox(body).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 全部标记为已读
     */
    public void doMarkAllReadMsg(int cate, int appFamilyId, final BaseObserver<String> observer) {
        JSONObject param = new JSONObject();
        JSONObject content = new JSONObject();
        try {
            param.put("timeStamp", System.currentTimeMillis());
            // Uses the same cate and appFamilyId pair as doListMsgBox, both sent as numbers.
            param.put("cate", cate);
            param.put("appFamilyId", appFamilyId);
            content.put("param", aesUtils.encrypt(param.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.Companion.create(content.toString(), NetHelper.getMediaType());
        NetHelper.familyApi().markAllReadMsg(body).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Sends one msgBoxUserId with a fresh timeStamp, the same shape as doDelMsgBox, to the
     * markAsReadMsg endpoint.
     */
    public void doMarkAsReadMsg(int msgBoxUserId, final BaseObserver<String> observer) {
        JSONObject param = new JSONObject();
        JSONObject content = new JSONObject();
        try {
            param.put("timeStamp", System.currentTimeMillis());
            param.put("msgBoxUserId", msgBoxUserId);
            content.put("param", aesUtils.encrypt(param.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.Companion.create(content.toString(), NetHelper.getMediaType());
        NetHelper.familyApi().markAsReadMsg(body).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /** 修改家庭名称
     * @param appFamilyId   家庭表id
     * @param familyUserId  家庭用户表id
     * @param commonName 家庭名称
     */
    public void doModifyFamilyName(String appFamilyId, String familyUserId, String commonName, final BaseObserver<String> observer) {
        JSONObject param = new JSONObject();
        JSONObject content = new JSONObject();
        try {
            param.put("timeStamp", System.currentTimeMillis());
            param.put("appFamilyId", appFamilyId);
            param.put("familyUserId", familyUserId);
            // The new name is sent as given; no length or emptiness check happens here, and a null
            // name drops the key.
            param.put("commonName", commonName);
            content.put("param", aesUtils.encrypt(param.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.Companion.create(content.toString(), NetHelper.getMediaType());
        NetHelper.familyApi().modifyFamilyName(body).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 修改家庭昵称
     * @param appFamilyId   家庭表id
     * @param familyUserId  家庭用户表id
     * @param nickName   昵称
     */
    public void doModifyNickName(String appFamilyId, String familyUserId, String nickName, final BaseObserver<String> observer) {
        JSONObject param = new JSONObject();
        JSONObject content = new JSONObject();
        try {
            param.put("timeStamp", System.currentTimeMillis());
            param.put("appFamilyId", appFamilyId);
            param.put("familyUserId", familyUserId);
            // Same shape as doModifyFamilyName with nickName in place of commonName.
            param.put("nickName", nickName);
            content.put("param", aesUtils.encrypt(param.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.Companion.create(content.toString(), NetHelper.getMediaType());
        NetHelper.familyApi().modifyNickName(body).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 转移家庭
     * @param appFamilyId   家庭表id
     * @param familyUserId  家庭用户表id
     */
    public void doMoveFamily(String appFamilyId, String familyUserId, final BaseObserver<String> observer) {
        JSONObject param = new JSONObject();
        JSONObject content = new JSONObject();
        try {
            param.put("timeStamp", System.currentTimeMillis());
            param.put("appFamilyId", appFamilyId);
            // Carries the same two ids as doQuitFamily; only the endpoint differs.
            param.put("familyUserId", familyUserId);
            content.put("param", aesUtils.encrypt(param.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.Companion.create(content.toString(), NetHelper.getMediaType());
        NetHelper.familyApi().moveFamily(body).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 主动退出家庭
     * @param appFamilyId   家庭表id
     * @param familyUserId  家庭用户表id
     */
    public void doQuitFamily(String appFamilyId, String familyUserId, final BaseObserver<String> observer) {
        JSONObject param = new JSONObject();
        JSONObject content = new JSONObject();
        try {
            param.put("timeStamp", System.currentTimeMillis());
            param.put("appFamilyId", appFamilyId);
            // The user and family ids go in the same encrypted object as the timeStamp.
            param.put("familyUserId", familyUserId);
            content.put("param", aesUtils.encrypt(param.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.Companion.create(content.toString(), NetHelper.getMediaType());
        NetHelper.familyApi().quitFamily(body).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 应答邀请
     * @param inviteId   邀请表id
     * @param isAnswer  应答是否接受    0忽略   1接受
     */
    public void doReplyInvite(String inviteId, int isAnswer, final BaseObserver<String> observer) {
        JSONObject param = new JSONObject();
        JSONObject content = new JSONObject();
        try {
            param.put("timeStamp", System.currentTimeMillis());
            param.put("inviteId", inviteId);
            // isAnswer goes as a JSON number; nothing here limits it to the values listed above.
            param.put("isAnswer", isAnswer);
            content.put("param", aesUtils.encrypt(param.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.Companion.create(content.toString(), NetHelper.getMediaType());
        NetHelper.familyApi().replyInvite(body).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 扫码新增家庭
     */
    public void doScanCodeAddFamily(String data, final BaseObserver<String> observer) {
        JSONObject content = new JSONObject();
        try {
            // data is encrypted verbatim with no timeStamp added, as in doFamilyTransfer.
            content.put("param", aesUtils.encrypt(data));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.Companion.create(content.toString(), NetHelper.getMediaType());
        NetHelper.familyApi().scanCodeAddFamily(body).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * 切换家庭
     */
    public void doSwitchFamily(String data, final BaseObserver<String> observer) {
        JSONObject content = new JSONObject();
        try {
            // Same wrapping as doScanCodeAddFamily, sent to the switchFamily endpoint.
            content.put("param", aesUtils.encrypt(data));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.Companion.create(content.toString(), NetHelper.getMediaType());
        NetHelper.familyApi().switchFamily(body).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
