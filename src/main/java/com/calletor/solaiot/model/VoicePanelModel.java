/*
 * Every voice-panel request to the server goes through the same pipeline. The arguments, usually
 * with a millisecond timestamp, are written into a JSON object. That JSON text is passed through
 * the shared encryptor, and the result becomes the single "param" field of an outer JSON object.
 * The outer object becomes an OkHttp request body with NetHelper's media type and is handed to the
 * matching method of NetHelper.voicePanelApi(). The returned RxJava stream is subscribed on the IO
 * scheduler and observed on the Android main thread, so each method returns at once and the
 * caller's BaseObserver gets the String response or error on the UI thread. Three methods take an
 * already built param string and only do the encrypt-and-send half, and the only state an instance
 * holds is the encryptor, so calls need no particular order.
 */
package com.calletor.solaiot.model;

import com.blankj.utilcode.util.LogUtils;
import com.calletor.solaiot.bean.voice_panel.VoicePacketCommandBean;
import com.calletor.solaiot.net.NetHelper;
import com.calletor.solaiot.net.base.BaseObserver;
import com.calletor.solaiot.utils.AESUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// 语音面板相关模型类
public class VoicePanelModel {
    // AES加密工具
    public final AESUtils encryptor = AESUtils.getInstance(AESUtils.CLOUD);
    
    // 获取语音面板信息
    public void doVoicePanelInfo(String appFamilyId, String appElectricId,
                                BaseObserver<String> subscriber) {
        // The timestamp is milliseconds since the epoch, read once per call on the calling thread,
        // so it records when the request was built rather than when the IO thread sends it.
        long timeStamp = System.currentTimeMillis();
        // json holds the plain fields and request is the envelope that goes on the wire; only the
        // encrypted text of json ends up inside request.
        JSONObject json = new JSONObject();
        JSONObject request = new JSONObject();
        try {
            json.put("timeStamp", timeStamp);
            // With org.json, putting a null value removes the key, so a null appFamilyId or
            // appElectricId is simply absent from the payload instead of being sent as null.
            json.put("appFamilyId", appFamilyId);
            json.put("appElectricId", appElectricId);

            // encrypt must run after every field is set, because the JSON text is turned into
            // cipher input at this point; anything added to json afterwards would not be sent.
            request.put("param", encryptor.encrypt(json.toString()));
        } catch (JSONException e) {
            // If a put raises JSONException the trace is printed and execution carries on, so the
            // request is still sent with whatever request holds, which is an empty object when the
            // failure came before param was set.
            e.printStackTrace();
        }

        // RequestBody.Companion.create is the OkHttp Kotlin factory called from Java; the body is
        // the envelope's JSON text, an object whose only key is param holding the encrypted
        // string.
        RequestBody requestBody = RequestBody.Companion.create(request.toString(),NetHelper.getMediaType());

        // subscribeOn moves the network call to the IO scheduler and observeOn delivers onNext,
        // onError and completion on the main thread, so the subscriber may touch views directly;
        // this method has already returned by the time any response arrives.
        NetHelper.voicePanelApi().voicePanelInfo(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // 添加语音面板
    public void doAddVoicePanel(String param, BaseObserver<String> subscriber) {
        // Unlike the id-based methods, the caller supplies the whole plain JSON text, so any
        // timestamp or ids the request needs must already be inside param; nothing is added here.
        JSONObject jsonObject = new JSONObject();

        try {
            // param is encrypted exactly as given, with no parsing or validation, and wrapped in
            // the same single-key envelope as every other request.
            jsonObject.put("param", encryptor.encrypt(param));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.Companion.create(jsonObject.toString(),NetHelper.getMediaType());

        NetHelper.voicePanelApi().addVoicePanel(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // 编辑修改电器名称
    public void doModifyVoicePanelName(String appFamilyId, String appFloorId, String appRoomId,
                                       String appElectricId, String deviceName,
                                       BaseObserver<String> subscriber) {
        // The rename payload carries the family, floor, room and electric ids plus the new name;
        // deviceName is sent unchanged, with no trimming or length check here.
        long timeStamp = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        JSONObject request = new JSONObject();

        try {
            json.put("timeStamp", timeStamp);
            json.put("appFamilyId", appFamilyId);
            json.put("appFloorId", appFloorId);
            json.put("appRoomId", appRoomId);
            json.put("appElectricId", appElectricId);
            json.put("deviceName", deviceName);

            request.put("param", encryptor.encrypt(json.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.Companion.create(request.toString(),NetHelper.getMediaType());

        NetHelper.voicePanelApi().modifyVoicePanelName(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // 删除语音面板
    public void doDeleteVoicePanel(String appFamilyId, String appFloorId, String appRoomId,
                                   String appElectricId, BaseObserver<String> subscriber) {
        // Delete sends the same four ids as the rename request but no name, and the request goes
        // out on every call with no local check that the ids are non-empty.
        long timeStamp = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        JSONObject request = new JSONObject();

        try {
            json.put("timeStamp", timeStamp);
            json.put("appFamilyId", appFamilyId);
            json.put("appFloorId", appFloorId);
            json.put("appRoomId", appRoomId);
            json.put("appElectricId", appElectricId);

            request.put("param", encryptor.encrypt(json.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.Companion.create(request.toString(),NetHelper.getMediaType());

        NetHelper.voicePanelApi().deleteVoicePanel(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // 保存语音面板电器指令
    public void doAddVoicePanelElectricCmd(String param, BaseObserver<String> subscriber) {
        // Same encrypt-and-send path as doAddVoicePanel, but posted to addVoicePanelElectricCmd;
        // the caller's param string is the complete plain body.
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("param", encryptor.encrypt(param));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.Companion.create(jsonObject.toString(),NetHelper.getMediaType());

        NetHelper.voicePanelApi().addVoicePanelElectricCmd(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // 删除语音面板电器指令
    public void doDeleteVoicePanelElectricCmd(String param, BaseObserver<String> subscriber) {
        // Also a pass-through of a caller-built string, posted to deleteVoicePanelElectricCmd, so
        // the caller decides which command fields the plain JSON contains.
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("param", encryptor.encrypt(param));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.Companion.create(jsonObject.toString(),NetHelper.getMediaType());

        NetHelper.voicePanelApi().deleteVoicePanelElectricCmd(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // 获取语音设备详情
    public void doGetVoicePanelDetail(String appFamilyId, String appElectricId, String deviceId,
                                      BaseObserver<String> subscriber) {
        // The detail lookup names the device both by appElectricId and by deviceId; both go out as
        // given, and a null one drops out of the payload.
        long timeStamp = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        JSONObject request = new JSONObject();

        try {
            json.put("timeStamp", timeStamp);
            json.put("appFamilyId", appFamilyId);
            json.put("appElectricId", appElectricId);
            json.put("deviceId", deviceId);

            request.put("param", encryptor.encrypt(json.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.Companion.create(request.toString(),NetHelper.getMediaType());

        NetHelper.voicePanelApi().getVoiceDetail(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // 增加语音面板区域
    public void doAddVoiceArea(int appFamilyId, int appElectricId, String deviceId,
                               int areaFlag, JSONArray jsonArray, BaseObserver<String> subscriber) {
        // The ids here are ints, so they are written as JSON numbers, while methods taking String
        // ids write JSON strings: an id of 5 appears as 5 here but as "5" in doVoicePanelInfo.
        JSONObject json = new JSONObject();
        JSONObject request = new JSONObject();

        try {
            json.put("timeStamp", System.currentTimeMillis());
            json.put("appFamilyId", appFamilyId);
            json.put("appElectricId", appElectricId);
            json.put("deviceId", deviceId);
            json.put("areaFlag", areaFlag);
            // areaFlag and the caller's array go in as given; an empty array is sent as [], while
            // a null array removes the areaList key altogether.
            json.put("areaList", jsonArray);

            request.put("param", encryptor.encrypt(json.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.Companion.create(request.toString(),NetHelper.getMediaType());

        NetHelper.voicePanelApi().addVoiceArea(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // 添加语音从联网窗口
    public void doAddVoiceScr(int appFamilyId, int appFloorId, int appRoomId, String deviceName,
                              String electricType, String deviceId,String account,String password,long homeId,
                              BaseObserver<String> subscriber) {
        // Ten fields share one payload, including the account and password strings; like every
        // other field they reach the wire only as part of the encrypted param value.
        JSONObject json = new JSONObject();
        JSONObject request = new JSONObject();

        try {
            json.put("timeStamp", System.currentTimeMillis());
            json.put("appFamilyId", appFamilyId);
            json.put("appFloorId", appFloorId);
            json.put("appRoomId", appRoomId);
            json.put("deviceName", deviceName);
            json.put("electricType", electricType);
            json.put("deviceId", deviceId);
            json.put("account", account);
            json.put("password", password);
            // homeId is a long, so values beyond the int range keep their full value in the JSON
            // number.
            json.put("homeId", homeId);



            request.put("param", encryptor.encrypt(json.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.Companion.create(request.toString(),NetHelper.getMediaType());

        NetHelper.voicePanelApi().addVoiceScr(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // 删除语音从联网窗口
    public void doDeleteVoiceScr(int appFamilyId, int appElectricId, BaseObserver<String> subscriber) {
        // Removing the window needs only the family and electric ids, sent as JSON numbers
        // together with a timestamp.
        JSONObject json = new JSONObject();
        JSONObject request = new JSONObject();

        try {
            json.put("timeStamp", System.currentTimeMillis());
            json.put("appFamilyId", appFamilyId);
            json.put("appElectricId", appElectricId);

            request.put("param", encryptor.encrypt(json.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.Companion.create(request.toString(),NetHelper.getMediaType());

        NetHelper.voicePanelApi().delVoiceScr(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // 获取语音面板命令详情
    public void doVoicePanelCmdDetail(String appFamilyId, String electricLibraryId, String commandId,
                                      BaseObserver<String> subscriber) {
        // The command is addressed by electricLibraryId and commandId rather than by a device id,
        // and all three ids are sent as JSON strings.
        JSONObject json = new JSONObject();
        JSONObject request = new JSONObject();

        try {
            json.put("timeStamp", System.currentTimeMillis());
            json.put("appFamilyId", appFamilyId);
            json.put("electricLibraryId", electricLibraryId);
            json.put("commandId", commandId);

            request.put("param", encryptor.encrypt(json.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.Companion.create(request.toString(),NetHelper.getMediaType());

        NetHelper.voicePanelApi().voicePanelCmdDetail(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // 获取语音面板命令列表
    public void doVoicePanelCommand(String appFamilyId, String electricLibraryId, String cmd,
                                    int pageNum,BaseObserver<String> subscriber) {
        // pageNum is sent unchanged with no bounds check here; cmd is passed as given, and a null
        // cmd removes its key so the request carries no cmd value.
        JSONObject json = new JSONObject();
        JSONObject request = new JSONObject();

        try {
            json.put("timeStamp", System.currentTimeMillis());
            json.put("appFamilyId", appFamilyId);
            json.put("electricLibraryId", electricLibraryId);
            json.put("cmd", cmd);
            json.put("pageNum", pageNum);

            request.put("param", encryptor.encrypt(json.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.Companion.create(request.toString(),NetHelper.getMediaType());

        NetHelper.voicePanelApi().voicePanelCommand(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // 获取语音设备日志
    public void doVoicePanelLog(String appFamilyId, String appElectricId, int pageNum,
                                String startTime, String endTime, BaseObserver<String> subscriber) {
        // startTime and endTime go out as the caller's strings with no parsing or ordering check
        // here, so their format, and startTime not falling after endTime, rest with the caller.
        JSONObject json = new JSONObject();
        JSONObject request = new JSONObject();

        try {
            json.put("timeStamp", System.currentTimeMillis());
            json.put("appFamilyId", appFamilyId);
            json.put("appElectricId", appElectricId);
            json.put("pageNum", pageNum);
            json.put("startTime", startTime);
            json.put("endTime", endTime);

            request.put("param", encryptor.encrypt(json.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.Companion.create(request.toString(),NetHelper.getMediaType());

        NetHelper.voicePanelApi().voicePanelLog(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // 语音设备上下线
    public void doVoicePanelOnOffLine(String appFamilyId, String appElectricId, BaseObserver<String> subscriber) {
        // Only the family and electric ids plus a timestamp are sent; the payload has no field
        // that selects a state.
        JSONObject json = new JSONObject();
        JSONObject request = new JSONObject();

        try {
            json.put("timeStamp", System.currentTimeMillis());
            json.put("appFamilyId", appFamilyId);
            json.put("appElectricId", appElectricId);

            request.put("param", encryptor.encrypt(json.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.Companion.create(request.toString(),NetHelper.getMediaType());

        NetHelper.voicePanelApi().voicePanelOnOffLine(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // 语音绑定网关
    public void doVoiceConnectGateway(int appFamilyId, int appElectricId, String deviceId,
                                      BaseObserver<String> subscriber) {
        // appFamilyId and appElectricId are ints and go out as JSON numbers, while deviceId is
        // sent as a string; the timestamp is read once into a local before any field is written.
        long timeStamp = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        JSONObject request = new JSONObject();

        try {
            Map<String, Object> map = new HashMap<>();
            map.put("appFamilyId", appFamilyId);
            map.put("appElectricId", appElectricId);
            map.put("deviceId", deviceId);
            map.put("timeStamp", timeStamp);

            json.put("appFamilyId", appFamilyId);
            json.put("appElectricId", appElectricId);
            json.put("deviceId", deviceId);
            json.put("timeStamp", timeStamp);

            request.put("param", encryptor.encrypt(json.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.Companion.create(request.toString(),NetHelper.getMediaType());

        NetHelper.voicePanelApi().voiceConnectGateway(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // 语音网关状态
    public void doVoiceGatewayState(int appFamilyId, int operateType, String electricId,
                                    BaseObserver<String> subscriber) {
        // operateType is an int sent as given, and the String id here uses the key electricId, not
        // appElectricId as most other requests do.
        JSONObject json = new JSONObject();
        JSONObject request = new JSONObject();

        try {
            json.put("timeStamp", System.currentTimeMillis());
            json.put("appFamilyId", appFamilyId);
            json.put("operateType", operateType);
            json.put("electricId", electricId);

            request.put("param", encryptor.encrypt(json.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.Companion.create(request.toString(),NetHelper.getMediaType());

        NetHelper.voicePanelApi().voiceGatewayState(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // 获取语音套餐列表
    public void doGetListVoiceTemplate(int appFamilyId,int pageNum,int templateCate,
                                       BaseObserver<String> subscriber) {
        // No timestamp is added to this payload, unlike most requests in this class, and all three
        // ints are sent as JSON numbers.
        JSONObject json = new JSONObject();
        JSONObject request = new JSONObject();

        try {
            json.put("appFamilyId", appFamilyId);
            json.put("pageNum", pageNum);
            json.put("libraryId", templateCate);

            request.put("param", encryptor.encrypt(json.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.Companion.create(request.toString(),NetHelper.getMediaType());

        NetHelper.voicePanelApi().getListVoiceTemplate(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // 复制单个指令到语音中心
    public void doImportCmd(int appFamilyId, int appElectricId, String deviceId,int preAppElectricId,
                            String preDeviceId, BaseObserver<String> subscriber) {
        // Two pairs of device identifiers are sent, the plain pair and the pre-prefixed pair, with
        // ints as numbers and device ids as strings; no timestamp is added.
        JSONObject json = new JSONObject();
        JSONObject request = new JSONObject();

        try {
            json.put("appFamilyId", appFamilyId);
            json.put("appElectricId", appElectricId);
            json.put("deviceId", deviceId);
            json.put("preAppElectricId", preAppElectricId);
            json.put("preDeviceId", preDeviceId);

            request.put("param", encryptor.encrypt(json.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.Companion.create(request.toString(),NetHelper.getMediaType());

        NetHelper.voicePanelApi().importCmd(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
    // 创建单个语音套餐
    public void doSinglePack(int appFamilyId, int appElectricId, String deviceId,
                             String libName, List<VoicePacketCommandBean> list,
                             BaseObserver<String> subscriber) {
        // jsonArray starts empty, so a null or empty list still sends templateCommandList as []
        // rather than leaving the key out.
        JSONObject json = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        JSONObject request = new JSONObject();

        try {
            // Each bean adds one object holding only its command name; for two beans named "on"
            // and "off" the array becomes [{"command":"on"},{"command":"off"}], and a bean whose
            // name is null adds {} because putting null removes the key.
            if (list != null && list.size() != 0) {
                for (VoicePacketCommandBean bean : list) {
                    JSONObject jo = new JSONObject();
                    jo.put("command", bean.getCommandName());
                    jsonArray.put(jo);
                }
            }

            json.put("timeStamp", System.currentTimeMillis());
            json.put("appFamilyId", appFamilyId);
            json.put("appElectricId", appElectricId);
            json.put("deviceId", deviceId);
            json.put("libName", libName);
            json.put("templateCommandList", jsonArray);

            // The complete plain payload, before encryption, is written out with LogUtils.e on
            // every call.
            LogUtils.e(json.toString());

            request.put("param", encryptor.encrypt(json.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.Companion.create(request.toString(),NetHelper.getMediaType());

        NetHelper.voicePanelApi().singlePack(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // 获取语音套餐详情
    public void doGetVoicePanelPacket(String appFamilyId, int cate, BaseObserver<String> subscriber) {
        // appFamilyId is a String here and is sent as a JSON string next to the int cate; no
        // timestamp is added.
        JSONObject json = new JSONObject();
        JSONObject request = new JSONObject();

        try {
            json.put("appFamilyId", appFamilyId);
            json.put("cate", cate);

            request.put("param", encryptor.encrypt(json.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.Companion.create(request.toString(),NetHelper.getMediaType());

        NetHelper.voicePanelApi().getVoicePanelPacket(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // 修改套餐名称
    public void doUpdatePackName(int appFamilyId,int libraryId,String libName,
                                 BaseObserver<String> subscriber) {
        // Sends the library id and the new libName with the family id; no timestamp is added.
        JSONObject json = new JSONObject();
        JSONObject request = new JSONObject();

        try {
            json.put("appFamilyId", appFamilyId);
            json.put("libraryId", libraryId);
            json.put("libName", libName);

            request.put("param", encryptor.encrypt(json.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.Companion.create(request.toString(),NetHelper.getMediaType());

        NetHelper.voicePanelApi().updatePackName(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // 创建多个语音套餐
    public void doAddPack(int appFamilyId, int appElectricId, String libName,
                          List<VoicePacketCommandBean> list, BaseObserver<String> subscriber) {
        // templateCommandList is built the same way as in doSinglePack, but this payload has no
        // deviceId and no timestamp, and nothing is logged.
        JSONObject json = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        JSONObject request = new JSONObject();

        try {
            if (list != null && list.size() != 0) {
                for (VoicePacketCommandBean bean : list) {
                    JSONObject jo = new JSONObject();
                    jo.put("command", bean.getCommandName());
                    jsonArray.put(jo);
                }
            }

            json.put("appFamilyId", appFamilyId);
            json.put("appElectricId", appElectricId);
            json.put("libName", libName);
            json.put("templateCommandList", jsonArray);

            request.put("param", encryptor.encrypt(json.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.Companion.create(request.toString(),NetHelper.getMediaType());

        NetHelper.voicePanelApi().addPack(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // 删除语音套餐
    public void doDeletePack(int appFamilyId,int appElectricId,int libraryId,
                             BaseObserver<String> subscriber) {
        // All three ids are ints sent as JSON numbers, and no timestamp is included.
        JSONObject json = new JSONObject();
        JSONObject request = new JSONObject();

        try {
            json.put("appFamilyId", appFamilyId);
            json.put("appElectricId", appElectricId);
            json.put("libraryId", libraryId);

            request.put("param", encryptor.encrypt(json.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.Companion.create(request.toString(),NetHelper.getMediaType());

        NetHelper.voicePanelApi().deletePack(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // 删除命令
    public void doDeleteCommand(int appFamilyId,int appElectricId,int libraryId,
                                int commandTemplateId, BaseObserver<String> subscriber) {
        // One command inside a library is picked by commandTemplateId, together with the library,
        // electric and family ids, and a timestamp is included.
        JSONObject json = new JSONObject();
        JSONObject request = new JSONObject();

        try {
            json.put("timeStamp", System.currentTimeMillis());
            json.put("appFamilyId", appFamilyId);
            json.put("appElectricId", appElectricId);
            json.put("libraryId", libraryId);
            json.put("commandTemplateId", commandTemplateId);

            request.put("param", encryptor.encrypt(json.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.Companion.create(request.toString(),NetHelper.getMediaType());

        NetHelper.voicePanelApi().deleteCommand(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // 增加命令模板
    public void doAddCommand(int appFamilyId,int appElectricId,int libraryId,
                             List<VoicePacketCommandBean> list, BaseObserver<String> subscriber) {
        // The commands go under the key commandList here, not templateCommandList as in the
        // package-creation methods, and a null or empty list still sends an empty array.
        JSONObject json = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        JSONObject request = new JSONObject();

        try {
            if (list != null && list.size() != 0) {
                for (VoicePacketCommandBean bean : list) {
                    JSONObject jo = new JSONObject();
                    jo.put("command", bean.getCommandName());
                    jsonArray.put(jo);
                }
            }

            json.put("appFamilyId", appFamilyId);
            json.put("appElectricId", appElectricId);
            json.put("libraryId", libraryId);
            json.put("commandList", jsonArray);

            request.put("param", encryptor.encrypt(json.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.Companion.create(request.toString(),NetHelper.getMediaType());

        NetHelper.voicePanelApi().addCommand(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // 模板绑定电器
    public void doBindVoicePanelPacket(String appFamilyId,String appElectricId,String libraryId,
                                       BaseObserver<String> subscriber) {
        // All three ids arrive as Strings and are sent as JSON strings, whereas doDeletePack and
        // doUpdatePackName send libraryId as a JSON number.
        JSONObject json = new JSONObject();
        JSONObject request = new JSONObject();

        try {
            json.put("timeStamp", System.currentTimeMillis());
            json.put("appFamilyId", appFamilyId);
            json.put("appElectricId", appElectricId);
            json.put("libraryId", libraryId);

            request.put("param", encryptor.encrypt(json.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.Companion.create(request.toString(),NetHelper.getMediaType());

        NetHelper.voicePanelApi().bindVoicePanelPacket(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);



    }

    // 子接口列表
    public void doListSubScrElectric(int appFamilyId,int appElectricId,
                                             BaseObserver<String> subscriber) {
        // The body has the same shape as in doDeleteVoiceScr, a timestamp and two int ids, and
        // only the endpoint differs.
        JSONObject json = new JSONObject();
        JSONObject request = new JSONObject();

        try {
            json.put("timeStamp", System.currentTimeMillis());
            json.put("appFamilyId", appFamilyId);
            json.put("appElectricId", appElectricId);

            request.put("param", encryptor.encrypt(json.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.Companion.create(request.toString(),NetHelper.getMediaType());

        NetHelper.voicePanelApi().listSubScrElectric(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    // 修改命令
    public void doModifyCommand(int appFamilyId, int appElectricId, int libraryId,
                               int commandTemplateId, String command, BaseObserver<String> subscriber) {
        // Carries the same identifying fields as doDeleteCommand plus the new command text; a null
        // command removes the command key, leaving a payload that only identifies the template.
        JSONObject json = new JSONObject();
        JSONObject request = new JSONObject();

        try {
            json.put("timeStamp", System.currentTimeMillis());
            json.put("appFamilyId", appFamilyId);
            json.put("appElectricId", appElectricId);
            json.put("libraryId", libraryId);
            json.put("commandTemplateId", commandTemplateId);
            json.put("command", command);

            request.put("param", encryptor.encrypt(json.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        RequestBody requestBody = RequestBody.Companion.create(request.toString(),NetHelper.getMediaType());

        NetHelper.voicePanelApi().modifyCommand(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
