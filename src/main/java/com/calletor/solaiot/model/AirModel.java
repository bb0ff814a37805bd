/*
 * Builds and sends the air-device requests. Every method except doAirSetCmdElectric, addAirTimer
 * and updateAirTimer puts its arguments plus a millisecond timeStamp into a JSON object. It passes
 * that object's string form through aesUtils.encrypt, stores the result under the single key
 * "param", and posts the outer object as a RequestBody through the matching NetHelper.airApi()
 * call. Work is subscribed on Schedulers.io() and observed on the Android main thread, so the
 * given BaseObserver<String> gets the reply there. The only shared state is the aesUtils instance
 * set in the constructor, so calls need no particular order. The three named methods encrypt a
 * plaintext string the caller has already built.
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

public class AirModel {

    /**
     * Used by every method to encrypt the plaintext before it is stored under "param". Being final
     * and set once in the constructor, all requests from one AirModel go through the same AESUtils
     * instance.
     */
    public final AESUtils aesUtils;

    /**
     * The instance comes from AESUtils.getInstance with AESUtils.CLOUD. Whether that returns a
     * shared object or a new one is decided inside AESUtils, not here.
     */
    public AirModel() {
        aesUtils = AESUtils.getInstance(AESUtils.CLOUD);
    }


    /**
     * Adds a device under a family, floor and room. The eight fields go into jsonObject, and only
     * its encrypted string is sent. firmwareNumber is a String here, so 12 passed as "12" is
     * serialized quoted ("firmwareNumber":"12"), while doAirOta sends a bare number
     * ("firmwareNumber":12).
     */
    public void doAddAirElectric(int appFamilyId, int appFloorId, int appRoomId, String deviceName,
                                 String electricType, String masterDeviceId, String firmwareNumber,
                                 BaseObserver<String> observer) {
        JSONObject jsonObject = new JSONObject();
        JSONObject object = new JSONObject();
        try {
            // The time is read at call time, so two calls with equal arguments still produce
            // different plaintext before encryption.
            jsonObject.put("timeStamp", System.currentTimeMillis());
            jsonObject.put("appFamilyId", appFamilyId);
            jsonObject.put("appFloorId", appFloorId);
            jsonObject.put("appRoomId", appRoomId);
            // With org.json, putting a null String value removes the key instead of writing null.
            // A null deviceName or electricType therefore leaves that field out of the payload.
            jsonObject.put("deviceName", deviceName);
            jsonObject.put("electricType", electricType);
            jsonObject.put("masterDeviceId", masterDeviceId);
            jsonObject.put("firmwareNumber", firmwareNumber);
            // Encryption must come after every put, because it reads jsonObject.toString() at this
            // moment; a field added later would not reach the server.
            object.put("param", aesUtils.encrypt(jsonObject.toString()));
        } catch (JSONException e) {
            // A JSONException is only printed, and the request below is still sent. If the failure
            // happens before "param" is stored, object stays empty and the body text is just {}.
            e.printStackTrace();
        }
        // The body is the outer object, shaped as {"param": followed by the encrypted string}.
        // NetHelper.getMediaType() supplies its content type.
        RequestBody requestBody = RequestBody.Companion.create(object.toString(), NetHelper.getMediaType());
        // subscribeOn runs the request on an IO-pool thread and observeOn hands results and errors
        // to the Android main thread, so the observer can touch views directly. The same chain
        // ends every method in this class.
        NetHelper.airApi().addAirElectric(requestBody)
                   .subscribeOn(Schedulers.io())
                   .observeOn(AndroidSchedulers.mainThread())
                   .subscribe(observer);
    }


    /**
     * Records one firmware-upgrade entry for an appliance: the previous and target versions, each
     * as a code and a version string, plus upResult and status. Only the two ids are ints;
     * everything else is sent as a string exactly as given.
     */
    public void doAddOtaUpLog(int appFamilyId, int appElectricId, String prevVerCode,
                              String prevVer, String toVerCode, String toVer, String upResult,
                              String status,
                              BaseObserver<String> observer) {
        JSONObject jsonObject = new JSONObject();
        JSONObject object = new JSONObject();
        try {
            jsonObject.put("timeStamp", System.currentTimeMillis());
            jsonObject.put("appFamilyId", appFamilyId);
            jsonObject.put("appElectricId", appElectricId);
            jsonObject.put("prevVerCode", prevVerCode);
            jsonObject.put("prevVer", prevVer);
            jsonObject.put("toVerCode", toVerCode);
            jsonObject.put("toVer", toVer);
            jsonObject.put("upResult", upResult);
            jsonObject.put("status", status);
            object.put("param", aesUtils.encrypt(jsonObject.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.Companion.create(object.toString(), NetHelper.getMediaType());
        // Uses the addOtaUpLog call. doGetOtaUpLog uses the same appFamilyId/appElectricId keys
        // with getOtaUpLog.
        NetHelper.airApi().addOtaUpLog(requestBody)
                   .subscribeOn(Schedulers.io())
                   .observeOn(AndroidSchedulers.mainThread())
                   .subscribe(observer);
    }


    /**
     * The smallest field-based payload in this class: timeStamp, appFamilyId and masterDeviceId,
     * sent to airInfo.
     */
    public void doAirInfo(int appFamilyId, String masterDeviceId, BaseObserver<String> observer) {
        JSONObject jsonObject = new JSONObject();
        JSONObject object = new JSONObject();
        try {
            jsonObject.put("timeStamp", System.currentTimeMillis());
            jsonObject.put("appFamilyId", appFamilyId);
            jsonObject.put("masterDeviceId", masterDeviceId);
            object.put("param", aesUtils.encrypt(jsonObject.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.Companion.create(object.toString(), NetHelper.getMediaType());
        NetHelper.airApi().airInfo(requestBody)
                   .subscribeOn(Schedulers.io())
                   .observeOn(AndroidSchedulers.mainThread())
                   .subscribe(observer);
    }

    /**
     * Builds the same paged query as doAirLog, but keyed by deviceId instead of masterDeviceId and
     * sent to singleAirLog. startTime and endTime are copied in as given, without being parsed or
     * checked here.
     */
    public void singleAirLog(int appFamilyId, String deviceId, String startTime, String endTime,
                             int pageNum, BaseObserver<String> observer) {
        JSONObject jsonObject = new JSONObject();
        JSONObject object = new JSONObject();
        try {
            jsonObject.put("timeStamp", System.currentTimeMillis());
            jsonObject.put("appFamilyId", appFamilyId);
            jsonObject.put("deviceId", deviceId);
            jsonObject.put("startTime", startTime);
            jsonObject.put("endTime", endTime);
            // pageNum is not checked, so 0 or a negative number reaches the server unchanged.
            jsonObject.put("pageNum", pageNum);
            object.put("param", aesUtils.encrypt(jsonObject.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.Companion.create(object.toString(), NetHelper.getMediaType());
        NetHelper.airApi().singleAirLog(requestBody)
                   .subscribeOn(Schedulers.io())
                   .observeOn(AndroidSchedulers.mainThread())
                   .subscribe(observer);
    }

    /**
     * Paged query keyed by masterDeviceId, with the same time-range and pageNum handling as
     * singleAirLog. For example, pageNum 2 is sent as "pageNum":2.
     */
    public void doAirLog(int appFamilyId, String masterDeviceId, String startTime, String endTime,
                         int pageNum, BaseObserver<String> observer) {
        JSONObject jsonObject = new JSONObject();
        JSONObject object = new JSONObject();
        try {
            jsonObject.put("timeStamp", System.currentTimeMillis());
            jsonObject.put("appFamilyId", appFamilyId);
            jsonObject.put("masterDeviceId", masterDeviceId);
            jsonObject.put("startTime", startTime);
            jsonObject.put("endTime", endTime);
            jsonObject.put("pageNum", pageNum);
            object.put("param", aesUtils.encrypt(jsonObject.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.Companion.create(object.toString(), NetHelper.getMediaType());
        NetHelper.airApi().airLog(requestBody)
                   .subscribeOn(Schedulers.io())
                   .observeOn(AndroidSchedulers.mainThread())
                   .subscribe(observer);
    }

    /**
     * Reports an operation on a master device. value and result are passed through as strings, and
     * this code gives them no meaning.
     */
    public void doAirOptLog(int appFamilyId, String masterDeviceId, String value, String result, BaseObserver<String> observer) {
        JSONObject jsonObject = new JSONObject();
        JSONObject object = new JSONObject();
        try {
            jsonObject.put("timeStamp", System.currentTimeMillis());
            jsonObject.put("appFamilyId", appFamilyId);
            jsonObject.put("masterDeviceId", masterDeviceId);
            jsonObject.put("value", value);
            jsonObject.put("result", result);
            object.put("param", aesUtils.encrypt(jsonObject.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.Companion.create(object.toString(), NetHelper.getMediaType());
        NetHelper.airApi().airOptLog(requestBody)
                   .subscribeOn(Schedulers.io())
                   .observeOn(AndroidSchedulers.mainThread())
                   .subscribe(observer);
    }


    /**
     * firmwareNumber is an int here, so it is serialized as a JSON number, unlike the String
     * firmwareNumber of doAddAirElectric.
     */
    public void doAirOta(int appFamilyId, String masterDeviceId, int firmwareNumber,
                         BaseObserver<String> observer) {
        JSONObject jsonObject = new JSONObject();
        JSONObject object = new JSONObject();
        try {
            jsonObject.put("timeStamp", System.currentTimeMillis());
            jsonObject.put("appFamilyId", appFamilyId);
            jsonObject.put("masterDeviceId", masterDeviceId);
            jsonObject.put("firmwareNumber", firmwareNumber);
            object.put("param", aesUtils.encrypt(jsonObject.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.Companion.create(object.toString(), NetHelper.getMediaType());
        NetHelper.airApi().airOta(requestBody)
                   .subscribeOn(Schedulers.io())
                   .observeOn(AndroidSchedulers.mainThread())
                   .subscribe(observer);
    }


    /**
     * Carries masterDeviceId together with the int appElectricId, the pair that selects the entry
     * for airRefreshSub.
     */
    public void doAirRefreshSub(int appFamilyId, String masterDeviceId, int appElectricId,
                                BaseObserver<String> observer) {
        JSONObject jsonObject = new JSONObject();
        JSONObject object = new JSONObject();
        try {
            jsonObject.put("timeStamp", System.currentTimeMillis());
            jsonObject.put("appFamilyId", appFamilyId);
            jsonObject.put("masterDeviceId", masterDeviceId);
            jsonObject.put("appElectricId", appElectricId);
            object.put("param", aesUtils.encrypt(jsonObject.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.Companion.create(object.toString(), NetHelper.getMediaType());
        NetHelper.airApi().airRefreshSub(requestBody)
                   .subscribeOn(Schedulers.io())
                   .observeOn(AndroidSchedulers.mainThread())
                   .subscribe(observer);
    }

    /**
     * No timeStamp or other key is added. param is encrypted exactly as passed, so the caller must
     * build the complete plaintext JSON, including any timeStamp the server expects.
     */
    public void doAirSetCmdElectric(String param, BaseObserver<String> observer) {
        JSONObject object = new JSONObject();
        try {
            object.put("param", aesUtils.encrypt(param));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.Companion.create(object.toString(), NetHelper.getMediaType());
        NetHelper.airApi().airSetCmdElectric(requestBody)
                   .subscribeOn(Schedulers.io())
                   .observeOn(AndroidSchedulers.mainThread())
                   .subscribe(observer);
    }


    /**
     * Builds exactly the same five fields as doListAirElectric; the only difference is the
     * deleteAirElectric call it posts to.
     */
    public void doDeleteAirElectric(int appFamilyId, int appFloorId, int appRoomId,
                                    int appElectricId, String masterDeviceId, BaseObserver<String> observer) {
        JSONObject jsonObject = new JSONObject();
        JSONObject object = new JSONObject();
        try {
            jsonObject.put("timeStamp", System.currentTimeMillis());
            jsonObject.put("appFamilyId", appFamilyId);
            jsonObject.put("appFloorId", appFloorId);
            jsonObject.put("appRoomId", appRoomId);
            jsonObject.put("appElectricId", appElectricId);
            jsonObject.put("masterDeviceId", masterDeviceId);
            object.put("param", aesUtils.encrypt(jsonObject.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.Companion.create(object.toString(), NetHelper.getMediaType());
        NetHelper.airApi().deleteAirElectric(requestBody)
                   .subscribeOn(Schedulers.io())
                   .observeOn(AndroidSchedulers.mainThread())
                   .subscribe(observer);
    }

    
    /**
     * Reads records for one appliance one page at a time, using the same appFamilyId/appElectricId
     * keys that doAddOtaUpLog writes. pageNum is sent unchecked.
     */
    public void doGetOtaUpLog(int appFamilyId, int appElectricId, int pageNum, BaseObserver<String> observer) {
        JSONObject jsonObject = new JSONObject();
        JSONObject object = new JSONObject();
        try {
            jsonObject.put("timeStamp", System.currentTimeMillis());
            jsonObject.put("appFamilyId", appFamilyId);
            jsonObject.put("appElectricId", appElectricId);
            jsonObject.put("pageNum", pageNum);
            object.put("param", aesUtils.encrypt(jsonObject.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.Companion.create(object.toString(), NetHelper.getMediaType());
        NetHelper.airApi().getOtaUpLog(requestBody)
                   .subscribeOn(Schedulers.io())
                   .observeOn(AndroidSchedulers.mainThread())
                   .subscribe(observer);
    }


    /**
     * Sends the full set of location ids plus appElectricId and masterDeviceId. Because every
     * argument is an int except masterDeviceId, only masterDeviceId can drop out of the payload,
     * when it is null.
     */
    public void doListAirElectric(int appFamilyId, int appFloorId, int appRoomId,
                                  int appElectricId, String masterDeviceId, BaseObserver<String> observer) {
        JSONObject jsonObject = new JSONObject();
        JSONObject object = new JSONObject();
        try {
            jsonObject.put("timeStamp", System.currentTimeMillis());
            jsonObject.put("appFamilyId", appFamilyId);
            jsonObject.put("appFloorId", appFloorId);
            jsonObject.put("appRoomId", appRoomId);
            jsonObject.put("appElectricId", appElectricId);
            jsonObject.put("masterDeviceId", masterDeviceId);
            object.put("param", aesUtils.encrypt(jsonObject.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.Companion.create(object.toString(), NetHelper.getMediaType());
        NetHelper.airApi().listAirElectric(requestBody)
                   .subscribeOn(Schedulers.io())
                   .observeOn(AndroidSchedulers.mainThread())
                   .subscribe(observer);
    }


    /**
     * Every argument is always written, so the payload holds the full location and appliance ids
     * along with the new deviceName. A null deviceName removes that key instead of sending null.
     */
    public void doModifyAirElectric(int appFamilyId, int appFloorId, int appRoomId, int appElectricId,
                                    String deviceName, String masterDeviceId, BaseObserver<String> observer) {
        JSONObject jsonObject = new JSONObject();
        JSONObject object = new JSONObject();
        try {
            jsonObject.put("timeStamp", System.currentTimeMillis());
            jsonObject.put("appFamilyId", appFamilyId);
            jsonObject.put("appFloorId", appFloorId);
            jsonObject.put("appRoomId", appRoomId);
            jsonObject.put("appElectricId", appElectricId);
            jsonObject.put("deviceName", deviceName);
            jsonObject.put("masterDeviceId", masterDeviceId);
            object.put("param", aesUtils.encrypt(jsonObject.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.Companion.create(object.toString(), NetHelper.getMediaType());
        NetHelper.airApi().modifyAirElectric(requestBody)
                   .subscribeOn(Schedulers.io())
                   .observeOn(AndroidSchedulers.mainThread())
                   .subscribe(observer);
    }


    /**
     * innerAddress and outAddress are copied in as strings without any format check, next to
     * masterDeviceId.
     */
    public void doSingleShowAirElectric(int appFamilyId, String innerAddress, String outAddress,
                                        String masterDeviceId, BaseObserver<String> observer) {
        JSONObject jsonObject = new JSONObject();
        JSONObject object = new JSONObject();
        try {
            jsonObject.put("timeStamp", System.currentTimeMillis());
            jsonObject.put("appFamilyId", appFamilyId);
            jsonObject.put("innerAddress", innerAddress);
            jsonObject.put("outAddress", outAddress);
            jsonObject.put("masterDeviceId", masterDeviceId);
            object.put("param", aesUtils.encrypt(jsonObject.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.Companion.create(object.toString(), NetHelper.getMediaType());
        NetHelper.airApi().singleShowAirElectric(requestBody)
                   .subscribeOn(Schedulers.io())
                   .observeOn(AndroidSchedulers.mainThread())
                   .subscribe(observer);
    }

    /**
     * Selects one device by deviceId under a given masterDeviceId. Both identifiers travel inside
     * the encrypted payload, not as separate request fields.
     */
    public void doSubAirDetail(int appFamilyId, String masterDeviceId, String deviceId, BaseObserver<String> observer) {
        JSONObject jsonObject = new JSONObject();
        JSONObject object = new JSONObject();
        try {
            jsonObject.put("timeStamp", System.currentTimeMillis());
            jsonObject.put("appFamilyId", appFamilyId);
            jsonObject.put("masterDeviceId", masterDeviceId);
            jsonObject.put("deviceId", deviceId);
            object.put("param", aesUtils.encrypt(jsonObject.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.Companion.create(object.toString(), NetHelper.getMediaType());
        NetHelper.airApi().subAirDetail(requestBody)
                   .subscribeOn(Schedulers.io())
                   .observeOn(AndroidSchedulers.mainThread())
                   .subscribe(observer);
    }

    /**
     * masterDeviceId comes first in this parameter list, unlike the other methods where
     * appFamilyId leads. Callers must follow this order, since both are positional and of
     * different types.
     */
    public void listAirTimer(String masterDeviceId, int appFamilyId, int pageNum,
                             BaseObserver<String> observer) {
        JSONObject jsonObject = new JSONObject();
        JSONObject object = new JSONObject();
        try {
            jsonObject.put("timeStamp", System.currentTimeMillis());
            jsonObject.put("appFamilyId", appFamilyId);
            jsonObject.put("masterDeviceId", masterDeviceId);
            jsonObject.put("pageNum", pageNum);
            object.put("param", aesUtils.encrypt(jsonObject.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.Companion.create(object.toString(), NetHelper.getMediaType());
        NetHelper.airApi().listAirTimer(requestBody)
                   .subscribeOn(Schedulers.io())
                   .observeOn(AndroidSchedulers.mainThread())
                   .subscribe(observer);
    }

    /**
     * The parameter named jsonObject is a String and is encrypted as-is. Like doAirSetCmdElectric,
     * nothing is added, so the caller's string must already hold every field the timer needs.
     */
    public void addAirTimer(String jsonObject, BaseObserver<String> observer) {
        JSONObject object = new JSONObject();
        try {
            object.put("param", aesUtils.encrypt(jsonObject));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.Companion.create(object.toString(), NetHelper.getMediaType());
        NetHelper.airApi().addAirTimer(requestBody)
                   .subscribeOn(Schedulers.io())
                   .observeOn(AndroidSchedulers.mainThread())
                   .subscribe(observer);
    }

    /**
     * Same handling as addAirTimer, but the result goes to updateAirTimer. The caller supplies the
     * whole plaintext.
     */
    public void updateAirTimer(String jsonObject, BaseObserver<String> observer) {
        JSONObject object = new JSONObject();
        try {
            object.put("param", aesUtils.encrypt(jsonObject));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.Companion.create(object.toString(), NetHelper.getMediaType());
        NetHelper.airApi().updateAirTimer(requestBody)
                   .subscribeOn(Schedulers.io())
                   .observeOn(AndroidSchedulers.mainThread())
                   .subscribe(observer);
    }


    /**
     * Identifies a timer by taskTimerId and sends currentStatus as a JSON number. For example, 1
     * is written as "currentStatus":1.
     */
    public void airTimerSwitch(int appFamilyId, String masterDeviceId, int taskTimerId,
                               int currentStatus, BaseObserver<String> observer) {
        JSONObject jsonObject = new JSONObject();
        JSONObject object = new JSONObject();
        try {
            jsonObject.put("timeStamp", System.currentTimeMillis());
            jsonObject.put("appFamilyId", appFamilyId);
            jsonObject.put("masterDeviceId", masterDeviceId);
            jsonObject.put("taskTimerId", taskTimerId);
            jsonObject.put("currentStatus", currentStatus);
            object.put("param", aesUtils.encrypt(jsonObject.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.Companion.create(object.toString(), NetHelper.getMediaType());
        NetHelper.airApi().airTimerSwitch(requestBody)
                   .subscribeOn(Schedulers.io())
                   .observeOn(AndroidSchedulers.mainThread())
                   .subscribe(observer);
    }


    /**
     * Uses the same identifying fields as airTimerSwitch, without currentStatus, and sends them to
     * delAirTimer.
     */
    public void delAirTimer(int appFamilyId, String masterDeviceId, int taskTimerId,
                            BaseObserver<String> observer) {
        JSONObject jsonObject = new JSONObject();
        JSONObject object = new JSONObject();
        try {
            jsonObject.put("timeStamp", System.currentTimeMillis());
            jsonObject.put("appFamilyId", appFamilyId);
            jsonObject.put("masterDeviceId", masterDeviceId);
            jsonObject.put("taskTimerId", taskTimerId);
            object.put("param", aesUtils.encrypt(jsonObject.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.Companion.create(object.toString(), NetHelper.getMediaType());
        NetHelper.airApi().delAirTimer(requestBody)
                   .subscribeOn(Schedulers.io())
                   .observeOn(AndroidSchedulers.mainThread())
                   .subscribe(observer);
    }
}
