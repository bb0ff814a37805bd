/*
 * Receives device setting replies from the P2P core library through its ISetting callback
 * interface and turns a subset of them into event objects posted on the default EventBus, so any
 * subscriber to those event types gets the device's answer without holding a reference to this
 * listener. Each forwarding callback logs, builds one new event, copies some of its arguments into
 * it and posts it. The other callbacks only log or do nothing, so their data goes no further.
 * Nothing is stored between calls, so callbacks may arrive in any order or number, and each post
 * runs on whatever thread the library calls back on.
 */
package com.calletor.solaiot.listener;

import com.blankj.utilcode.util.LogUtils;
import com.calletor.solaiot.event.camera.AckGetRecordFileListEvent;
import com.calletor.solaiot.event.camera.AckGetRemoteDefence;
import com.calletor.solaiot.event.camera.AckRetCheckPassword;
import com.calletor.solaiot.event.camera.AckRetGetAlarmBindIdEvent;
import com.calletor.solaiot.event.camera.AckRetGetSdCardEvent;
import com.calletor.solaiot.event.camera.AckRetGetVideoQualityEvent;
import com.calletor.solaiot.event.camera.AckRetGetWifiListEvent;
import com.calletor.solaiot.event.camera.AckRetSdFormatEvent;
import com.calletor.solaiot.event.camera.AckRetSetAlarmBindIdEvent;
import com.calletor.solaiot.event.camera.AckRetSetDevicePassword;
import com.calletor.solaiot.event.camera.AckRetSetImageReverseEvent;
import com.calletor.solaiot.event.camera.AckRetSetNetTypeEvent;
import com.calletor.solaiot.event.camera.AckRetSetNpcSettingsBuzzerEvent;
import com.calletor.solaiot.event.camera.AckRetSetNpcSettingsMotionEvent;
import com.calletor.solaiot.event.camera.AckRetSetNpcSettingsRecordTypeEvent;
import com.calletor.solaiot.event.camera.AckRetSetRecordPlanTimeEvent;
import com.calletor.solaiot.event.camera.AckRetSetRecordTimeEvent;
import com.calletor.solaiot.event.camera.AckRetSetRemoteRecordEvent;
import com.calletor.solaiot.event.camera.AckRetSetVideoFormatEvent;
import com.calletor.solaiot.event.camera.AckRetSetVideoQualityEvent;
import com.calletor.solaiot.event.camera.AckRetSetVideoVolumeEvent;
import com.calletor.solaiot.event.camera.AckSetRemoteDefence;
import com.calletor.solaiot.event.camera.GetRecordFilesEvent;
import com.calletor.solaiot.event.camera.RetFriendStatus;
import com.calletor.solaiot.event.camera.RetGetAlarmImageEvent;
import com.calletor.solaiot.event.camera.RetGetBindAlarmIdEvent;
import com.calletor.solaiot.event.camera.RetGetBuzzerEvent;
import com.calletor.solaiot.event.camera.RetGetDeviceIpInfoEvent;
import com.calletor.solaiot.event.camera.RetGetDeviceVersionEvent;
import com.calletor.solaiot.event.camera.RetGetImageReverse;
import com.calletor.solaiot.event.camera.RetGetMotionEvent;
import com.calletor.solaiot.event.camera.RetGetNetTypeResultEvent;
import com.calletor.solaiot.event.camera.RetGetRecordPlanTimeResultEvent;
import com.calletor.solaiot.event.camera.RetGetRecordTimeResultEvent;
import com.calletor.solaiot.event.camera.RetGetRecordTypeResultEvent;
import com.calletor.solaiot.event.camera.RetGetRemoteDefence;
import com.calletor.solaiot.event.camera.RetGetRemoteRecordResultEvent;
import com.calletor.solaiot.event.camera.RetGetSdCardEvent;
import com.calletor.solaiot.event.camera.RetGetVideoFormatResultEvent;
import com.calletor.solaiot.event.camera.RetGetVideoVolumeResultEvent;
import com.calletor.solaiot.event.camera.RetSdFormatEvent;
import com.calletor.solaiot.event.camera.RetSetBindAlarmIdEvent;
import com.calletor.solaiot.event.camera.RetSetBuzzerEvent;
import com.calletor.solaiot.event.camera.RetSetDevicePassword;
import com.calletor.solaiot.event.camera.RetSetImageReverseEvent;
import com.calletor.solaiot.event.camera.RetSetMotionEvent;
import com.calletor.solaiot.event.camera.RetSetNetTypeResultEvent;
import com.calletor.solaiot.event.camera.RetSetRecordPlanTimeResultEvent;
import com.calletor.solaiot.event.camera.RetSetRecordTimeResultEvent;
import com.calletor.solaiot.event.camera.RetSetRecordTypeResultEvent;
import com.calletor.solaiot.event.camera.RetSetRemoteDefence;
import com.calletor.solaiot.event.camera.RetSetRemoteRecordResultEvent;
import com.calletor.solaiot.event.camera.RetSetVideoFormatResultEvent;
import com.calletor.solaiot.event.camera.RetSetVideoVolumeResultEvent;
import com.calletor.solaiot.event.camera.RetVideoQualityEvent;
import com.calletor.solaiot.event.camera.RetWifiResultEvent;
import com.p2p.core.P2PInterface.ISetting;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * A concrete class must give a body to each abstract ISetting method, which is why most bodies
 * here only log or are empty. Callbacks named ACK_ are mapped to event classes prefixed Ack, and
 * vRet callbacks to classes prefixed Ret, so one device exchange can reach subscribers as two
 * separate events.
 */
public class SettingListener implements ISetting {
    /**
     * Passed as the first argument of every log call in this class, so its output can be filtered
     * under one label.
     */
    public final static String TAG = "SettingListener";


    /**
     * Only logs. The id and result are discarded, so nothing outside this class learns how this
     * acknowledgement turned out.
     */
    @Override
    public void ACK_OpenDoor(int id, int result) {

        LogUtils.i(TAG, "ACK_OpenDoor");

    }

    @Override
    public void ACK_VRetGetLed(String AppKey, int id, int res) {

        LogUtils.i(TAG, "ACK_VRetGetLed");

    }

    @Override
    public void ACK_VRetGetNvrInfo(String AppKey, int id, int res) {

        LogUtils.i(TAG, "ACK_VRetGetNvrInfo");

    }

    @Override
    public void ACK_VRetGetNvrIpcList(int id, int res) {

        LogUtils.i(TAG, "ACK_VRetGetNvrIpcList");

    }

    @Override
    public void ACK_VRetGetPresetPos(int id, int res) {

        LogUtils.i(TAG, "ACK_VRetGetPresetPos");

    }

    @Override
    public void ACK_VRetSetKeepClient(String AppKey, int id, int res) {

        LogUtils.i(TAG, "ACK_VRetSetKeepClient");

    }

    @Override
    public void ACK_VRetSetLed(String AppKey, int id, int res) {

        LogUtils.i(TAG, "ACK_VRetSetLed");

    }

    @Override
    public void ACK_VRetSetVisitorDevicePassword(int id, int res) {

        LogUtils.i(TAG, "ACK_VRetSetVisitorDevicePassword");

    }

    /**
     * Logs only the method name; neither the AppKey nor the id is recorded or forwarded.
     */
    @Override
    public void ACK_vResult(String AppKey, int id) {

        LogUtils.i(TAG, "ACK_vResult");

    }

    @Override
    public void ACK_vRetCancelDeviceUpdate(int id, int res) {

        LogUtils.i(TAG, "ACK_vRetCancelDeviceUpdate");

    }

    /**
     * The device key is copied into deviceId so a subscriber can tell which device answered when
     * several checks are in flight. The id argument is dropped. For AppKey "123" and result 1,
     * subscribers receive an AckRetCheckPassword with result 1 and deviceId "123". The log line
     * carries the raw result, which helps match a log entry to the posted event.
     */
    @Override
    public void ACK_vRetCheckDevicePassword(int id, int result, String AppKey) {
        LogUtils.i(TAG, "ACK_vRetCheckDevicePassword:" + result);
        AckRetCheckPassword ackGetRemoteDefenceEvent = new AckRetCheckPassword();
        ackGetRemoteDefenceEvent.setResult(result);
        ackGetRemoteDefenceEvent.setDeviceId(AppKey);
        EventBus.getDefault().post(ackGetRemoteDefenceEvent);
    }

    @Override
    public void ACK_vRetCheckDeviceUpdate(int id, int res) {

        LogUtils.i(TAG, "ACK_vRetCheckDeviceUpdate");

    }

    @Override
    public void ACK_vRetClearDefenceAreaState(int id, int res) {

        LogUtils.i(TAG, "ACK_vRetClearDefenceAreaState");

    }

    @Override
    public void ACK_vRetCustomCmd(int id, int res) {

        LogUtils.i(TAG, "ACK_vRetCustomCmd");

    }

    @Override
    public void ACK_vRetDoDeviceUpdate(int id, int res) {

        LogUtils.i(TAG, "ACK_vRetDoDeviceUpdate");

    }

    /**
     * The first argument goes into srcId and the second, maxNumber, into result. A subscriber
     * reading getResult therefore sees maxNumber, not a success flag. For alarmID 7 and maxNumber
     * 5, the posted event holds srcId 7 and result 5.
     */
    @Override
    public void ACK_vRetGetAlarmBindId(int alarmID, int maxNumber) {

        LogUtils.i(TAG, "ACK_vRetGetAlarmBindId");
        AckRetGetAlarmBindIdEvent event = new AckRetGetAlarmBindIdEvent();
        event.setSrcId(alarmID);
        event.setResult(maxNumber);
        EventBus.getDefault().post(event);

    }

    @Override
    public void ACK_vRetGetAlarmCenter(int id, int res) {

        LogUtils.i(TAG, "ACK_vRetGetAlarmCenter");

    }

    @Override
    public void ACK_vRetGetAlarmEmail(int id, String user, int res) {

        LogUtils.i(TAG, "ACK_vRetGetAlarmEmail");

    }

    @Override
    public void ACK_vRetGetApIsWifiSetting(String AppKey, int id, int res) {

        LogUtils.i(TAG, "ACK_vRetGetApIsWifiSetting");

    }

    @Override
    public void ACK_vRetGetDefenceArea(int id, int res) {

        LogUtils.i(TAG, "ACK_vRetGetDefenceArea");

    }

    /**
     * Carries AppKey as contactId so subscribers can filter by device. The id argument is dropped.
     * This pairs with ACK_vRetSetRemoteDefence, which fills the same two fields on
     * AckSetRemoteDefence, and with vRetGetRemoteDefenceResult, which posts the state itself.
     */
    @Override
    public void ACK_vRetGetDefenceStates(String AppKey, int id, int res) {
        LogUtils.i(TAG, "ACK_vRetGetDefenceStates:" + res);
        AckGetRemoteDefence ackGetRemoteDefenceEvent = new AckGetRemoteDefence();
        ackGetRemoteDefenceEvent.setContactId(AppKey);
        ackGetRemoteDefenceEvent.setResult(res);
        EventBus.getDefault().post(ackGetRemoteDefenceEvent);

    }

    @Override
    public void ACK_vRetGetDefenceWorkGroup(int id, int res) {

        LogUtils.i(TAG, "ACK_vRetGetDefenceWorkGroup");

    }

    @Override
    public void ACK_vRetGetDeviceTime(int id, int res) {

        LogUtils.i(TAG, "ACK_vRetGetDeviceTime");

    }

    /**
     * Only logs, so subscribers see device version data only through vRetGetDeviceVersion, which
     * posts RetGetDeviceVersionEvent.
     */
    @Override
    public void ACK_vRetGetDeviceVersion(int id, int res, int flag) {

        LogUtils.i(TAG, "ACK_vRetGetDeviceVersion");

    }

    @Override
    public void ACK_vRetGetFTPInfo(int id, int res) {

        LogUtils.i(TAG, "ACK_vRetGetFTPInfo");

    }

    @Override
    public void ACK_vRetGetGarageLight(String AppKey, int id) {

        LogUtils.i(TAG, "ACK_vRetGetGarageLight");

    }

    @Override
    public void ACK_vRetGetLockInfo(String AppKey, int id, int res) {

        LogUtils.i(TAG, "ACK_vRetGetLockInfo");

    }

    @Override
    public void ACK_vRetGetNpcSettings(String AppKey, int id, int res) {

        LogUtils.i(TAG, "ACK_vRetGetNpcSettings");

    }

    @Override
    public void ACK_vRetGetPIRLight(int id, int res) {

        LogUtils.i(TAG, "ACK_vRetGetPIRLight");

    }

    /**
     * Logged at error level, unlike most callbacks here. The date argument is not forwarded, so
     * the event holds only res and a subscriber cannot tell which day's request this answers. The
     * file names themselves arrive separately through vRetGetRecordFiles.
     */
    @Override
    public void ACK_vRetGetRecordFileList(int date, int res) {
        LogUtils.e(TAG, "ACK_vRetGetRecordFileList:" + res);
        AckGetRecordFileListEvent event = new AckGetRecordFileListEvent();
        event.setResult(res);
        EventBus.getDefault().post(event);
    }

    /**
     * The id goes into msgId and the second parameter, named wifiSignal, into state. For id 3 and
     * a second argument of 0, subscribers get msgId 3 and state 0. The full card data comes later
     * through vRetGetSdCard as a RetGetSdCardEvent.
     */
    @Override
    public void ACK_vRetGetSDCard(int id, int wifiSignal) {

        LogUtils.i(TAG, "ACK_vRetGetSDCard");
        AckRetGetSdCardEvent sdCardEvent = new AckRetGetSdCardEvent();
        sdCardEvent.setMsgId(id);
        sdCardEvent.setState(wifiSignal);
        EventBus.getDefault().post(sdCardEvent);
    }

    @Override
    public void ACK_vRetGetSensorSwitchs(int id, int res) {

        LogUtils.i(TAG, "ACK_vRetGetSensorSwitchs");

    }

    /**
     * Copies id into msgId and res into result, so a subscriber can match this acknowledgement to
     * the message it sent. The returned quality bytes arrive separately through vRetVideoQuality.
     */
    @Override
    public void ACK_vRetGetVideoQuality(int id, int res) {

        LogUtils.i(TAG, "ACK_vRetGetVideoQuality");

        AckRetGetVideoQualityEvent videoQualityEvent = new AckRetGetVideoQualityEvent();
        videoQualityEvent.setMsgId(id);
        videoQualityEvent.setResult(res);
        EventBus.getDefault().post(videoQualityEvent);
    }

    /**
     * The flag parameter is stored as result and id as msgId. The list itself is delivered later
     * by vRetWifiResult, so a screen that shows networks needs to subscribe to both event types.
     */
    @Override
    public void ACK_vRetGetWifiList(int id, int flag) {

        LogUtils.i(TAG, "ACK_vRetGetWifiList");

        AckRetGetWifiListEvent wifiListEvent = new AckRetGetWifiListEvent();
        wifiListEvent.setMsgId(id);
        wifiListEvent.setResult(flag);
        EventBus.getDefault().post(wifiListEvent);

    }

    /**
     * Only logs; the AppKey and res are not forwarded.
     */
    @Override
    public void ACK_vRetGuardSetting(String AppKey, int res) {

        LogUtils.i(TAG, "ACK_vRetGuardSetting");

    }

    @Override
    public void ACK_vRetMessage(int id, int res) {

        LogUtils.i(TAG, "ACK_vRetMessage");

    }

    /**
     * This acknowledgement stores res in a field named state, whereas the later vRetSdFormat
     * stores its value in result. Subscribers must read the matching getter for each of the two
     * event types.
     */
    @Override
    public void ACK_vRetSdFormat(int id, int res) {

        LogUtils.i(TAG, "ACK_vRetSdFormat");

        AckRetSdFormatEvent sdFormatEvent = new AckRetSdFormatEvent();
        sdFormatEvent.setMsgId(id);
        sdFormatEvent.setState(res);
        EventBus.getDefault().post(sdFormatEvent);
    }

    /**
     * The deviceID string is dropped. Channel is stored as result and alarmID as srcId. For
     * alarmID 2 and Channel 1, the event carries srcId 2 and result 1.
     */
    @Override
    public void ACK_vRetSetAlarmBindId(int alarmID, String deviceID, int Channel) {

        LogUtils.i(TAG, "ACK_vRetSetAlarmBindId");
        AckRetSetAlarmBindIdEvent ackRetSetAlarmBindIdEvent = new AckRetSetAlarmBindIdEvent();
        ackRetSetAlarmBindIdEvent.setSrcId(alarmID);
        ackRetSetAlarmBindIdEvent.setResult(Channel);
        EventBus.getDefault().post(ackRetSetAlarmBindIdEvent);

    }

    @Override
    public void ACK_vRetSetAlarmCenter(int id, int res) {

        LogUtils.i(TAG, "ACK_vRetSetAlarmCenter");

    }

    @Override
    public void ACK_vRetSetAlarmEmail(int id, int res) {

        LogUtils.i(TAG, "ACK_vRetSetAlarmEmail");

    }

    @Override
    public void ACK_vRetSetApStaWifiInfo(String AppKey, int id, int res) {

        LogUtils.i(TAG, "ACK_vRetSetApStaWifiInfo");

    }

    @Override
    public void ACK_vRetSetApStart(String AppKey, int id, int res) {

        LogUtils.i(TAG, "ACK_vRetSetApStart");

    }

    @Override
    public void ACK_vRetSetAutomaticUpgrade(int id, int res) {

        LogUtils.i(TAG, "ACK_vRetSetAutomaticUpgrade");

    }

    /**
     * Only logs; there is no event for this acknowledgement, so subscribers are not told of it.
     */
    @Override
    public void ACK_vRetSetBodyDetection(String AppKey, int id) {

        LogUtils.i(TAG, "ACK_vRetSetBodyDetection");

    }

    @Override
    public void ACK_vRetSetDefenceArea(int id, int res) {

        LogUtils.i(TAG, "ACK_vRetSetDefenceArea");

    }

    /**
     * Logged at error level. Only result is forwarded: unlike the password check at
     * ACK_vRetCheckDevicePassword, the event has no device key, so a subscriber cannot tell
     * devices apart from this event alone. The final outcome arrives through
     * vRetSetDevicePasswordResult.
     */
    @Override
    public void ACK_vRetSetDevicePassword(int id, int result) {
        LogUtils.e(TAG, "ACK_vRetSetDevicePassword:" + result);
        AckRetSetDevicePassword ackRetSetDevicePassword = new AckRetSetDevicePassword();
        ackRetSetDevicePassword.setResult(result);
        EventBus.getDefault().post(ackRetSetDevicePassword);
    }

    @Override
    public void ACK_vRetSetDeviceTime(int id, int res) {

        LogUtils.i(TAG, "ACK_vRetSetDeviceTime");

    }

    @Override
    public void ACK_vRetSetDownloadVideoQuality(String AppKey, int id) {

        LogUtils.i(TAG, "ACK_vRetSetDownloadVideoQuality");

    }

    @Override
    public void ACK_vRetSetGPIO(int id, int res) {

        LogUtils.i(TAG, "ACK_vRetSetGPIO");

    }

    /**
     * Only logs, like ACK_vRetSetGPIO above; neither variant posts an event.
     */
    @Override
    public void ACK_vRetSetGPIO1_0(int id, int res) {
        LogUtils.i(TAG, "ACK_vRetSetGPIO1_0");

    }

    @Override
    public void ACK_vRetSetGarageLight(String AppKey, int id) {

        LogUtils.i(TAG, "ACK_vRetSetGarageLight");

    }

    @Override
    public void ACK_vRetSetGuardPlan(String AppKey, int id) {

        LogUtils.i(TAG, "ACK_vRetSetGuardPlan");

    }

    /**
     * Passes res to the logger as a separate argument, so it appears beside the label rather than
     * joined into it. Both id and res are forwarded, as msgId and result.
     */
    @Override
    public void ACK_vRetSetImageReverse(int id, int res) {

        LogUtils.i(TAG, "ACK_vRetSetImageReverse:result", res);
        AckRetSetImageReverseEvent ackRetSetImageReverse = new AckRetSetImageReverseEvent();
        ackRetSetImageReverse.setMsgId(id);
        ackRetSetImageReverse.setResult(res);
        EventBus.getDefault().post(ackRetSetImageReverse);
    }

    @Override
    public void ACK_vRetSetInfraredSwitch(int id, int res) {

        LogUtils.i(TAG, "ACK_vRetSetInfraredSwitch");

    }

    @Override
    public void ACK_vRetSetInitPassword(int id, int res) {

        LogUtils.i(TAG, "ACK_vRetSetInitPassword");

    }

    @Override
    public void ACK_vRetSetLEDStatus(String AppKey, int id, int res) {

        LogUtils.i(TAG, "ACK_vRetSetLEDStatus");

    }

    @Override
    public void ACK_vRetSetLockInfo(String AppKey, int id, int res) {

        LogUtils.i(TAG, "ACK_vRetSetLockInfo");

    }

    @Override
    public void ACK_vRetSetNightColorSupport(String AppKey, int id) {

        LogUtils.i(TAG, "ACK_vRetSetNightColorSupport");

    }

    /**
     * Both id and AppKey are dropped; only res reaches subscribers. The later buzzer result
     * arrives through vRetSetBuzzerResult as a RetSetBuzzerEvent.
     */
    @Override
    public void ACK_vRetSetNpcSettingsBuzzer(int id, String AppKey, int res) {

        LogUtils.i(TAG, "ACK_vRetSetNpcSettingsBuzzer");
        AckRetSetNpcSettingsBuzzerEvent ackRetSetNpcSettingsBuzzerEvent = new AckRetSetNpcSettingsBuzzerEvent();
        ackRetSetNpcSettingsBuzzerEvent.setResult(res);
        EventBus.getDefault().post(ackRetSetNpcSettingsBuzzerEvent);
    }

    /**
     * Same shape as the buzzer acknowledgement: only res is forwarded. The follow-up value comes
     * through vRetSetMotionResult.
     */
    @Override
    public void ACK_vRetSetNpcSettingsMotion(int id, String AppKey, int res) {
        LogUtils.i(TAG, "ACK_vRetSetNpcSettingsMotion");
        AckRetSetNpcSettingsMotionEvent ackRetSetNpcSettingsMotionEvent = new AckRetSetNpcSettingsMotionEvent();
        ackRetSetNpcSettingsMotionEvent.setResult(res);
        EventBus.getDefault().post(ackRetSetNpcSettingsMotionEvent);
    }

    /**
     * Only logs; the motion sensitivity acknowledgement has no event, unlike the motion
     * acknowledgement just above.
     */
    @Override
    public void ACK_vRetSetNpcSettingsMotionSens(int id, String AppKey, int res) {

        LogUtils.i(TAG, "ACK_vRetSetNpcSettingsMotionSens");

    }

    /**
     * Copies id and res into msgId and result. The follow-up outcome is posted by
     * vRetSetNetTypeResult, and the current type by vRetGetNetTypeResult.
     */
    @Override
    public void ACK_vRetSetNpcSettingsNetType(int id, int res) {
        LogUtils.i(TAG, "ACK_vRetSetNpcSettingsNetType");
        AckRetSetNetTypeEvent event = new AckRetSetNetTypeEvent();
        event.setMsgId(id);
        event.setResult(res);
        EventBus.getDefault().post(event);
    }

    /**
     * This and the next four acknowledgements (record time, record type, video format, video
     * volume) share one shape: id goes to msgId and res to result on a new event of the matching
     * Ack type.
     */
    @Override
    public void ACK_vRetSetNpcSettingsRecordPlanTime(int id, int res) {

        LogUtils.i(TAG, "ACK_vRetSetNpcSettingsRecordPlanTime");
        AckRetSetRecordPlanTimeEvent ackRetSetRecordPlanTimeEvent = new AckRetSetRecordPlanTimeEvent();
        ackRetSetRecordPlanTimeEvent.setMsgId(id);
        ackRetSetRecordPlanTimeEvent.setResult(res);
        EventBus.getDefault().post(ackRetSetRecordPlanTimeEvent);
    }

    /**
     * Paired with vRetSetRecordTimeResult, which later posts RetSetRecordTimeResultEvent carrying
     * only the result.
     */
    @Override
    public void ACK_vRetSetNpcSettingsRecordTime(int id, int res) {

        LogUtils.i(TAG, "ACK_vRetSetNpcSettingsRecordTime");
        AckRetSetRecordTimeEvent ackRetSetRecordTimeEvent = new AckRetSetRecordTimeEvent();
        ackRetSetRecordTimeEvent.setMsgId(id);
        ackRetSetRecordTimeEvent.setResult(res);
        EventBus.getDefault().post(ackRetSetRecordTimeEvent);
    }

    /**
     * Paired with vRetSetRecordTypeResult, which posts the device's final result.
     */
    @Override
    public void ACK_vRetSetNpcSettingsRecordType(int id, int res) {

        LogUtils.i(TAG, "ACK_vRetSetNpcSettingsRecordType");
        AckRetSetNpcSettingsRecordTypeEvent ackRetSetNpcSettingsRecordTypeEvent = new AckRetSetNpcSettingsRecordTypeEvent();
        ackRetSetNpcSettingsRecordTypeEvent.setMsgId(id);
        ackRetSetNpcSettingsRecordTypeEvent.setResult(res);
        EventBus.getDefault().post(ackRetSetNpcSettingsRecordTypeEvent);
    }

    /**
     * Paired with vRetSetVideoFormatResult further down.
     */
    @Override
    public void ACK_vRetSetNpcSettingsVideoFormat(int id, int res) {

        LogUtils.i(TAG, "ACK_vRetSetNpcSettingsVideoFormat");
        AckRetSetVideoFormatEvent ackRetSetVideoFormatEvent = new AckRetSetVideoFormatEvent();
        ackRetSetVideoFormatEvent.setMsgId(id);
        ackRetSetVideoFormatEvent.setResult(res);
        EventBus.getDefault().post(ackRetSetVideoFormatEvent);

    }

    /**
     * Paired with vRetSetVolumeResult, which posts RetSetVideoVolumeResultEvent.
     */
    @Override
    public void ACK_vRetSetNpcSettingsVideoVolume(int id, int res) {

        LogUtils.i(TAG, "ACK_vRetSetNpcSettingsVideoVolume");
        AckRetSetVideoVolumeEvent event = new AckRetSetVideoVolumeEvent();
        event.setMsgId(id);
        event.setResult(res);
        EventBus.getDefault().post(event);

    }

    @Override
    public void ACK_vRetSetObjectTracking(String AppKey, int id) {

        LogUtils.i(TAG, "ACK_vRetSetObjectTracking");

    }

    @Override
    public void ACK_vRetSetPIRLight(int id, int res) {

        LogUtils.i(TAG, "ACK_vRetSetPIRLight");

    }

    @Override
    public void ACK_vRetSetPreRecord(int id, int res) {

        LogUtils.i(TAG, "ACK_vRetSetPreRecord");

    }

    @Override
    public void ACK_vRetSetRedBlueAlarmLight(String AppKey, int id) {

        LogUtils.i(TAG, "ACK_vRetSetRedBlueAlarmLight");

    }

    /**
     * Includes AppKey as contactId, so subscribers can filter by device. The id argument is
     * dropped. The device's final answer comes through vRetSetRemoteDefenceResult, which fills the
     * same two fields.
     */
    @Override
    public void ACK_vRetSetRemoteDefence(String AppKey, int id, int res) {
        LogUtils.i(TAG, "ACK_vRetSetRemoteDefence:" + res);
        AckSetRemoteDefence event = new AckSetRemoteDefence();
        event.setContactId(AppKey);
        event.setResult(res);
        EventBus.getDefault().post(event);
    }

    /**
     * Copies id into msgId and res into result. The final state comes through
     * vRetSetRemoteRecordResult.
     */
    @Override
    public void ACK_vRetSetRemoteRecord(int id, int res) {

        LogUtils.i(TAG, "ACK_vRetSetRemoteRecord");
        AckRetSetRemoteRecordEvent ackRetSetRemoteRecordEvent = new AckRetSetRemoteRecordEvent();
        ackRetSetRemoteRecordEvent.setMsgId(id);
        ackRetSetRemoteRecordEvent.setResult(res);
        EventBus.getDefault().post(ackRetSetRemoteRecordEvent);
    }


    @Override
    public void ACK_vRetSetSensorSwitchs(int id, int res) {

        LogUtils.i(TAG, "ACK_vRetSetSensorSwitchs");

    }

    @Override
    public void ACK_vRetSetSpecialAlarmSound(String AppKey, int id) {

        LogUtils.i(TAG, "ACK_vRetSetSpecialAlarmSound");

    }

    @Override
    public void ACK_vRetSetTimeZone(int id, int res) {

        LogUtils.i(TAG, "ACK_vRetSetTimeZone");

    }

    /**
     * Both systemOptions arguments are discarded; the log line holds only the method name.
     */
    @Override
    public void ACK_vRetSetUpdateId(String AppKey, int systemOptions2, int systemOptions) {


        LogUtils.i(TAG, "ACK_vRetSetUpdateId");

    }

    /**
     * Same shape as the get variant at ACK_vRetGetVideoQuality: msgId and result, posted as
     * AckRetSetVideoQualityEvent.
     */
    @Override
    public void ACK_vRetSetVideoQuality(int id, int res) {

        LogUtils.i(TAG, "ACK_vRetSetVideoQuality");
        AckRetSetVideoQualityEvent event = new AckRetSetVideoQualityEvent();
        event.setMsgId(id);
        event.setResult(res);
        EventBus.getDefault().post(event);
    }

    @Override
    public void ACK_vRetSetVisitorUnlock(String AppKey, int id) {

        LogUtils.i(TAG, "ACK_vRetSetVisitorUnlock");

    }

    @Override
    public void ACK_vRetSetWhiteAlarmLight(String AppKey, int id) {

        LogUtils.i(TAG, "ACK_vRetSetWhiteAlarmLight");

    }

    /**
     * Only logs, so there is no acknowledgement event for setting Wi-Fi, in contrast to the list
     * request at ACK_vRetGetWifiList.
     */
    @Override
    public void ACK_vRetSetWifi(int id, int res) {

        LogUtils.i(TAG, "ACK_vRetSetWifi");


    }

    @Override
    public void ACK_vRetSetWiredAlarmInput(int id, int res) {

        LogUtils.i(TAG, "ACK_vRetSetWiredAlarmInput");

    }

    @Override
    public void ACK_vRetSetWiredAlarmOut(int id, int res) {

        LogUtils.i(TAG, "ACK_vRetSetWiredAlarmOut");

    }

    @Override
    public void ACK_vRetWarmLightSetting(String AppKey, int id) {

        LogUtils.i(TAG, "ACK_vRetWarmLightSetting");

    }

    /**
     * The four size values are discarded; only the name is logged.
     */
    @Override
    public void VRetGetUsb(int enable, int size, int validsize, int totalsize) {
        LogUtils.i(TAG, "VRetGetUsb");
    }

    @Override
    public void vACK_RecvSetLAMPStatus(int id, int res) {
        LogUtils.i(TAG, "vACK_RecvSetLAMPStatus");
    }

    @Override
    public void vRecvGetLAMPStatus(String AppKey, int status) {
        LogUtils.i(TAG, "vRecvGetLAMPStatus");
    }

    @Override
    public void vRecvGetPrepointSurpporte(String AppKey, int status) {
        LogUtils.i(TAG, "vRecvGetPrepointSurpporte");
    }

    @Override
    public void vRecvSetGPIOStatus(String AppKey, byte[] arrayBuffer) {
        LogUtils.i(TAG, "vRecvSetGPIOStatus");
    }

    @Override
    public void vRecvSetLAMPStatus(String AppKey, int status) {
        LogUtils.i(TAG, "vRecvSetLAMPStatus");
    }

    @Override
    public void vRetAPModeSurpport(String AppKey, int res) {
        LogUtils.i(TAG, "vRetAPModeSurpport");
    }

    @Override
    public void vRetAlarmEmailResult(int result, String user) {
        LogUtils.i(TAG, "vRetAlarmEmailResult");
    }

    /**
     * None of the SMTP details are logged or forwarded.
     */
    @Override
    public void vRetAlarmEmailResultWithSMTP(int result, String user, int port,
                                             byte needAuth, String[] smtpServer, byte builtIn) {
        LogUtils.i(TAG, "vRetAlarmEmailResultWithSMTP");
    }

    @Override
    public void vRetAlarmPresetMotorPos(byte[] arrayBuffer) {
        LogUtils.i(TAG, "vRetAlarmPresetMotorPos");
    }

    /**
     * Joins timeStamp, contactType and size straight onto the label with no separators. For
     * timeStamp 100, contactType 2 and size 30 the log reads vRetAuthManageMsgNotify100230, so the
     * values cannot be split back apart by eye. The arrayBuffer is not used.
     */
    @Override
    public void vRetAuthManageMsgNotify(long timeStamp, byte contactType, byte[] arrayBuffer, int size) {
        LogUtils.i(TAG, "vRetAuthManageMsgNotify" + timeStamp + contactType + size);
    }

    /**
     * One callback serves two answers, told apart by res. When res is 1, the alarm id list and
     * maxNumber are posted as RetGetBindAlarmIdEvent, and res is not stored. Any other res posts
     * RetSetBindAlarmIdEvent with res as result, and alarmids is dropped. For id 4, res 1 and
     * maxNumber 5, subscribers get srcId 4, maxCount 5 and the array. With res 0 they get a set
     * event with result 0.
     */
    @Override
    public void vRetBindAlarmIdResult(int id, int res, int maxNumber, String[] alarmids) {

        LogUtils.i(TAG, "vRetBindAlarmIdResult", id, res, maxNumber);
        //1:获取要绑定的警报ID,其他:设置警报ID的结果
        if (res == 1) {
            RetGetBindAlarmIdEvent event = new RetGetBindAlarmIdEvent();
            event.setSrcId(id);
            event.setMaxCount(maxNumber);
            event.setData(alarmids);
            EventBus.getDefault().post(event);
        } else {
            RetSetBindAlarmIdEvent event = new RetSetBindAlarmIdEvent();
            event.setResult(res);
            event.setSrcId(id);
            event.setMaxCount(maxNumber);
            EventBus.getDefault().post(event);
        }

    }

    @Override
    public void vRetCancelDeviceUpdate(int id) {

        LogUtils.i(TAG, "vRetCancelDeviceUpdate");

    }

    /**
     * Only logs; update check details are not forwarded.
     */
    @Override
    public void vRetCheckDeviceUpdate(String AppKey, int id, String maxCount, String alarmId) {

        LogUtils.i(TAG, "vRetCheckDeviceUpdate");

    }

    @Override
    public void vRetClearDefenceAreaState(int res) {

        LogUtils.i(TAG, "vRetSysMessage");

    }

    @Override
    public void vRetCustomCmd(int id, int res, byte[] arrayBuffer) {

        LogUtils.i(TAG, "vRetCustomCmd");

    }

    @Override
    public void vRetDefenceAreaName(String AppKey, byte[] arrayBuffer) {

        LogUtils.i(TAG, "vRetDefenceAreaName");

    }

    /**
     * Only logs; the count and the list of arrays are not read.
     */
    @Override
    public void vRetDefenceAreaResult(int count, ArrayList<int[]> maxCount, int number, int res) {

        LogUtils.i(TAG, "vRetDefenceAreaResult");

    }

    @Override
    public void vRetDefenceFrag(String AppKey, int res) {

        LogUtils.i(TAG, "vRetDefenceFrag");

    }

    @Override
    public void vRetDefenceSwitchStatus(int result) {

        LogUtils.i(TAG, "vRetDefenceSwitchStatus");

    }

    @Override
    public void vRetDefenceSwitchStatusResult(byte[] arrayBuffer) {

        LogUtils.i(TAG, "vRetDefenceSwitchStatusResult");

    }

    @Override
    public void vRetDeleteDeviceAlarmID(String AppKey, int alarmid, int srcid) {

        LogUtils.i(TAG, "vRetDeleteDeviceAlarmID");

    }

    @Override
    public void vRetDeviceLanguege(int id, int res, int maxCount, int[] alarmids) {

        LogUtils.i(TAG, "vRetDeviceLanguege");

    }

    @Override
    public void vRetDeviceNotSupport(String AppKey) {

        LogUtils.i(TAG, "vRetDeviceNotSupport");

    }

    @Override
    public void vRetDeviceNotSupportAlarmCenter() {

        LogUtils.i(TAG, "vRetDeviceNotSupportAlarmCenter");

    }

    /**
     * Logs all three arguments as separate values, but posts nothing.
     */
    @Override
    public void vRetDeviceType(String AppKey, int id, int res) {

        LogUtils.i(TAG, "vRetDeviceType", AppKey, id, res);
    }

    @Override
    public void vRetDoDeviceUpdate(String AppKey, int id, int res) {

        LogUtils.i(TAG, "vRetDoDeviceUpdate");

    }

    @Override
    public void vRetFTPConfigInfo(String AppKey, byte[] arrayBuffer) {

        LogUtils.i(TAG, "vRetFTPConfigInfo");

    }

    @Override
    public void vRetFgP2PNotifyAppUpdate(int nIotcSessionId, byte[] arrayBuffer, int size) {

        LogUtils.i(TAG, "vRetFgP2PNotifyAppUpdate");

    }

    @Override
    public void vRetFishEyeData(int nIotcSessionId, byte[] arrayBuffer, int size) {

        LogUtils.i(TAG, "vRetFishEyeData");

    }

    @Override
    public void vRetFishInfo(String AppKey, byte[] arrayBuffer) {

        LogUtils.i(TAG, "vRetFishInfo");

    }

    @Override
    public void vRetFocusZoom(String AppKey, int res) {

        LogUtils.i(TAG, "vRetFocusZoom");

    }

    @Override
    public void vRetGPIOStatus(String AppKey, byte[] inputAndOutput) {

        LogUtils.i(TAG, "vRetGPIOStatus");

    }

    @Override
    public void vRetGetAlarmCenter(int id, int enable, String ipAndPort, int mediaPort, String template) {

        LogUtils.i(TAG, "vRetGetAlarmCenter");

    }

    @Override
    public void vRetGetAlarmInterval(String AppKey, int interval) {

        LogUtils.i(TAG, "vRetGetAlarmInterval");

    }

    /**
     * Copies id, fileName and res into id, filename and errorCode. A subscriber can match the
     * reply to its request by id and read errorCode to tell whether fileName refers to a usable
     * image.
     */
    @Override
    public void vRetGetAllarmImage(int id, String fileName, int res) {
        LogUtils.i(TAG, "vRetGetAllarmImage", id, fileName, res);
        RetGetAlarmImageEvent event = new RetGetAlarmImageEvent();
        event.setId(id);
        event.setFilename(fileName);
        event.setErrorCode(res);
        EventBus.getDefault().post(event);
    }

    @Override
    public void vRetGetApIsWifiSetting(String AppKey, byte[] arrayBuffer) {

        LogUtils.i(TAG, "vRetGetApIsWifiSetting");

    }

    @Override
    public void vRetGetAudioDeviceType(int size) {

        LogUtils.i(TAG, "vRetGetAudioDeviceType");

    }

    @Override
    public void vRetGetAutoSnapshotSwitch(int res) {

        LogUtils.i(TAG, "vRetGetAutoSnapshotSwitch");

    }

    @Override
    public void vRetGetAutomaticUpgrade(int res) {

        LogUtils.i(TAG, "vRetGetAutomaticUpgrade");

    }

    @Override
    public void vRetGetBodyDetection(String AppKey, int id) {

        LogUtils.i(TAG, "vRetGetBodyDetection");

    }

    /**
     * The res value is stored as state on the get event, whereas the set path at
     * vRetSetBuzzerResult stores its value as result.
     */
    @Override
    public void vRetGetBuzzerResult(int res) {

        LogUtils.i(TAG, "vRetGetBuzzerResult", res);
        RetGetBuzzerEvent event = new RetGetBuzzerEvent();
        event.setState(res);
        EventBus.getDefault().post(event);

    }

    @Override
    public void vRetGetDefenceSwitch(int id) {

        LogUtils.i(TAG, "vRetGetDefenceSwitch");

    }

    @Override
    public void vRetGetDefenceWorkGroup(String AppKey, byte[] arrayBuffer) {

        LogUtils.i(TAG, "vRetGetDefenceWorkGroup");

    }

    /**
     * The raw byte array is passed on without parsing, together with AppKey as contactId. Decoding
     * the address data is left to subscribers.
     */
    @Override
    public void vRetGetDeviceIPInfo(String AppKey, byte[] arrayBuffer) {

        LogUtils.i(TAG, "vRetGetDeviceIPInfo");

        RetGetDeviceIpInfoEvent event = new RetGetDeviceIpInfoEvent();
        event.setContactId(AppKey);
        event.setData(arrayBuffer);
        EventBus.getDefault().post(event);
    }

    @Override
    public void vRetGetDeviceTimeResult(String time) {

        LogUtils.i(TAG, "vRetGetDeviceTimeResult");

    }

    /**
     * Each version part is copied into its own field. versionFlag goes into the field set by
     * setContactId. For iResult 1, curVersion "x" and versionFlag 0, the event carries result 1,
     * curVersion "x" and contactId 0. All six values are also logged as separate arguments.
     */
    @Override
    public void vRetGetDeviceVersion(int iResult, String curVersion, int uBootVersion,
                                     int kernelVersion, int rootfsVersion, int versionFlag) {
        LogUtils.i(TAG, "vRetGetDeviceVersion", iResult, curVersion, uBootVersion, kernelVersion,
                rootfsVersion, versionFlag);
        RetGetDeviceVersionEvent event = new RetGetDeviceVersionEvent();
        event.setResult(iResult);
        event.setCurVersion(curVersion);
        event.setiUbootVersion(uBootVersion);
        event.setiKernelVersion(kernelVersion);
        event.setiRootfsVersion(rootfsVersion);
        event.setContactId(versionFlag);
        EventBus.getDefault().post(event);
    }

    @Override
    public void vRetGetDownloadVideoQuality(String AppKey, int id) {

        LogUtils.i(TAG, "vRetGetDownloadVideoQuality");

    }

    @Override
    public void vRetGetFocusZoom(String AppKey, int Focus, int Zoom) {

        LogUtils.i(TAG, "vRetGetFocusZoom");

    }

    /**
     * Only logs. Device status reaches subscribers through vRetGetIndexFriendStatus instead.
     */
    @Override
    public void vRetGetFriendStatus(int number, String[] appkey, int[] result, int[] pis, boolean isFriend) {

        LogUtils.i(TAG, "vRetGetFriendStatus");

    }

    @Override
    public void vRetGetGPIO(String AppKey, int id, int value) {

        LogUtils.i(TAG, "vRetGetGPIO");

    }

    @Override
    public void vRetGetHaveRecordDays(String AppKey, byte[] arrayBuffer) {

        LogUtils.i(TAG, "vRetGetHaveRecordDays");

    }

    @Override
    public void vRetGetIRLEDResult(int res) {

        LogUtils.i(TAG, "vRetGetIRLEDResult");

    }

    /**
     * Logs twice: once with the name at info level, then the value at error level. The boolInvert
     * value is stored as type on RetGetImageReverse.
     */
    @Override
    public void vRetGetImageReverseResult(int boolInvert) {

        LogUtils.i(TAG, "vRetGetImageReverseResult");
        LogUtils.e(TAG, "type", boolInvert);
        RetGetImageReverse retGetImageReverse = new RetGetImageReverse();
        retGetImageReverse.setType(boolInvert);
        EventBus.getDefault().post(retGetImageReverse);
    }

    /**
     * The log line reads appkey[0] and result[0] before any event is built. An empty array throws
     * ArrayIndexOutOfBoundsException and a null one throws NullPointerException, so no event is
     * posted in those cases. Only appkey, result and libVersions are forwarded. The IP, port, NAT,
     * timeout and MTU arrays are dropped. The log pairs appkey[0] with result[0].
     */
    @Override
    public void vRetGetIndexFriendStatus(int number, String[] appkey, int[] pis, int[] result, int[] remoteIps, int[] remotePorts, int[] natCone, byte natType, long[] timeOut, int[][] ipArr, int[][] portArr, int[] mtuArr, short[] libVersions) {
        LogUtils.d(TAG, "vRetGetIndexFriendStatus 返回设备状态: " + appkey[0] + "-" + result[0]);
        RetFriendStatus retFriendStatus = new RetFriendStatus();
        retFriendStatus.setContactIds(appkey);
        retFriendStatus.setStatus(result);
        retFriendStatus.setP2pLibVersion(libVersions);
        EventBus.getDefault().post(retFriendStatus);
    }


    @Override
    public void vRetGetInfraredSwitch(int id, int res) {

        LogUtils.i(TAG, "vRetGetInfraredSwitch");

    }

    @Override
    public void vRetGetLEDResult(String AppKey, int res) {

        LogUtils.i(TAG, "vRetGetLEDResult");

    }

    @Override
    public void vRetGetLockState(String AppKey, int res) {

        LogUtils.i(TAG, "vRetGetLockState");

    }

    /**
     * The id argument is dropped; only motionState is forwarded.
     */
    @Override
    public void vRetGetMotionResult(int id, int motionState) {

        LogUtils.i(TAG, "vRetGetMotionResult");
        RetGetMotionEvent event = new RetGetMotionEvent();
        event.setMotionState(motionState);
        EventBus.getDefault().post(event);
    }

    @Override
    public void vRetGetMotionSensResult(int res) {

        LogUtils.i(TAG, "vRetGetMotionSensResult");

    }

    /**
     * Despite its name, the single id parameter is the value stored as the event's type.
     */
    @Override
    public void vRetGetNetTypeResult(int id) {

        LogUtils.i(TAG, "vRetGetNetTypeResult");
        RetGetNetTypeResultEvent event = new RetGetNetTypeResultEvent();
        event.setType(id);
        EventBus.getDefault().post(event);

    }

    @Override
    public void vRetGetNightColorSupport(String AppKey, int id) {

        LogUtils.i(TAG, "vRetGetNightColorSupport");

    }

    @Override
    public void vRetGetNvrIpcList(String AppKey, String[] name, int status) {

        LogUtils.i(TAG, "vRetGetNvrIpcList");

    }

    @Override
    public void vRetGetObjectTracking(String AppKey, int res) {

        LogUtils.i(TAG, "vRetGetObjectTracking");

    }

    @Override
    public void vRetGetPIRLightControl(int enable) {

        LogUtils.i(TAG, "vRetGetPIRLightControl");

    }

    @Override
    public void vRetGetPreRecord(int res) {

        LogUtils.i(TAG, "vRetGetPreRecord");

    }

    @Override
    public void vRetGetRTSPResult(String AppKey, int id) {

        LogUtils.i(TAG, "vRetGetRTSPResult");

    }

    /**
     * The log reads fileNameList.length, so a null list throws NullPointerException before
     * posting. An empty array posts an event with an empty list. For option 1, flag 0 and three
     * names the log reads vRetGetRecordFiles:1-0-3. option is stored as option0 and mThreadFlag as
     * option1.
     */
    @Override
    public void vRetGetRecordFiles(String[] fileNameList, byte option, byte mThreadFlag) {
        LogUtils.e(TAG, "vRetGetRecordFiles:" + option + "-" + mThreadFlag + "-" + fileNameList.length);
        GetRecordFilesEvent event = new GetRecordFilesEvent();
        event.setRecordList(fileNameList);
        event.setOption0(option);
        event.setOption1(mThreadFlag);
        EventBus.getDefault().post(event);
    }

    /**
     * The plan time arrives as a string and is posted as is, without parsing, so any format
     * checking falls to subscribers.
     */
    @Override
    public void vRetGetRecordPlanTimeResult(String planTime) {

        LogUtils.i(TAG, "vRetGetRecordPlanTimeResult", planTime);
        RetGetRecordPlanTimeResultEvent event = new RetGetRecordPlanTimeResultEvent();
        event.setTime(planTime);
        EventBus.getDefault().post(event);
    }

    /**
     * The id parameter is what becomes the event's time value.
     */
    @Override
    public void vRetGetRecordTimeResult(int id) {

        LogUtils.i(TAG, "vRetGetRecordTimeResult", id);
        RetGetRecordTimeResultEvent event = new RetGetRecordTimeResultEvent();
        event.setTime(id);
        EventBus.getDefault().post(event);
    }

    @Override
    public void vRetGetRecordTypeResult(int res) {

        LogUtils.i(TAG, "vRetGetRecordTypeResult", res);
        RetGetRecordTypeResultEvent recordTypeResultEvent = new RetGetRecordTypeResultEvent();
        recordTypeResultEvent.setType(res);
        EventBus.getDefault().post(recordTypeResultEvent);
    }

    /**
     * The remoteId argument is stored as state, alongside AppKey as contactId, so subscribers can
     * tell which device the state belongs to.
     */
    @Override
    public void vRetGetRemoteDefenceResult(String AppKey, int remoteId) {

        LogUtils.i(TAG, "vRetGetRemoteDefenceResult:" + remoteId);
        RetGetRemoteDefence event = new RetGetRemoteDefence();
        event.setContactId(AppKey);
        event.setState(remoteId);
        EventBus.getDefault().post(event);
    }

    /**
     * The id argument is only logged; the event carries state alone.
     */
    @Override
    public void vRetGetRemoteRecordResult(int id, int state) {

        LogUtils.i(TAG, "vRetGetRemoteRecordResult", id, state);
        RetGetRemoteRecordResultEvent event = new RetGetRemoteRecordResultEvent();
        event.setState(state);
        EventBus.getDefault().post(event);

    }

    @Override
    public void vRetGetScheduleDefence(String AppKey, int res) {

        LogUtils.i(TAG, "vRetGetScheduleDefence");

    }

    /**
     * The four values map to differently named fields: result to result1, availSize to result2,
     * flag to sdCardId and sdState to state. For arguments 1, 2048, 0 and 1, the event holds
     * result1 1, result2 2048, sdCardId 0 and state 1.
     */
    @Override
    public void vRetGetSdCard(int result, int availSize, int flag, int sdState) {

        LogUtils.i(TAG, "vRetGetSdCard");
        RetGetSdCardEvent retGetSdCardEvent = new RetGetSdCardEvent();
        retGetSdCardEvent.setResult1(result);
        retGetSdCardEvent.setResult2(availSize);
        retGetSdCardEvent.setSdCardId(flag);
        retGetSdCardEvent.setState(sdState);
        EventBus.getDefault().post(retGetSdCardEvent);

    }

    /**
     * Only logs; the sensor switch list is not read.
     */
    @Override
    public void vRetGetSensorSwitchs(int mSensorType, ArrayList<int[]> mSensorSwtichs) {

        LogUtils.i(TAG, "vRetGetSensorSwitchs");

    }

    @Override
    public void vRetGetSupportAddSensor(String AppKey, int id) {

        LogUtils.i(TAG, "vRetGetSupportAddSensor");

    }

    @Override
    public void vRetGetSupportSetVisitorUnlock(String AppKey, int id) {

        LogUtils.i(TAG, "vRetGetSupportSetVisitorUnlock");

    }

    @Override
    public void vRetGetTimeZone(int res) {

        LogUtils.i(TAG, "vRetGetTimeZone");

    }

    /**
     * The format value is stored as type.
     */
    @Override
    public void vRetGetVideoFormatResult(int res) {

        LogUtils.i(TAG, "vRetGetVideoFormatResult", res);
        RetGetVideoFormatResultEvent event = new RetGetVideoFormatResultEvent();
        event.setType(res);
        EventBus.getDefault().post(event);
    }

    /**
     * The volume value is stored under value, not result.
     */
    @Override
    public void vRetGetVideoVolumeResult(int res) {

        LogUtils.i(TAG, "vRetGetVideoVolumeResult", res);
        RetGetVideoVolumeResultEvent event = new RetGetVideoVolumeResultEvent();
        event.setValue(res);
        EventBus.getDefault().post(event);
    }

    @Override
    public void vRetGetWhiteLightState(String AppKey, int id) {

        LogUtils.i(TAG, "vRetGetWhiteLightState");

    }

    @Override
    public void vRetGetWhiteLightSupport(String AppKey, int id) {

        LogUtils.i(TAG, "vRetGetWhiteLightSupport");

    }

    @Override
    public void vRetGetWiredAlarmInput(int id) {

        LogUtils.i(TAG, "vRetGetWiredAlarmInput");

    }

    @Override
    public void vRetGetWiredAlarmOut(int id) {

        LogUtils.i(TAG, "vRetGetWiredAlarmOut");

    }

    /**
     * Only logs; group message contents are not forwarded.
     */
    @Override
    public void vRetGroupMessage(String AppKey, int nIotcSessionId, int id, byte[] arrayBuffer, int size, int number2) {

        LogUtils.i(TAG, "vRetGroupMessage");

    }

    @Override
    public void vRetGroupMessageAck(String AppKey, int id, int res) {

        LogUtils.i(TAG, "vRetGroupMessageAck");

    }

    @Override
    public void vRetGroupMessageOver() {

        LogUtils.i(TAG, "vRetGroupMessageOver");

    }

    @Override
    public void vRetGuardPlan(String AppKey, byte[] arrayBuffer) {

        LogUtils.i(TAG, "vRetGuardPlan");

    }

    @Override
    public void vRetGuardSetting(String AppKey, byte[] arrayBuffer) {

        LogUtils.i(TAG, "vRetGuardSetting");

    }

    @Override
    public void vRetHxstPresetMotorPos(byte[] arrayBuffer) {

        LogUtils.i(TAG, "vRetHxstPresetMotorPos");

    }

    @Override
    public void vRetIpConfig(byte[] arrayBuffer) {

        LogUtils.i(TAG, "vRetIpConfig");

    }

    @Override
    public void vRetLockInfo(String AppKey, byte[] arrayBuffer) {

        LogUtils.i(TAG, "vRetLockInfo");

    }

    @Override
    public void vRetLoginAnother(int id) {

        LogUtils.i(TAG, "vRetLoginAnother");

    }

    @Override
    public void vRetMessage(String AppKey, String message) {

        LogUtils.i(TAG, "vRetMessage");

    }

    /**
     * Only logs; neither settings array is read.
     */
    @Override
    public void vRetNPCSettings(int id, int res, int[] arrayBuffer0, int[] arrayBuffer1) {

        LogUtils.i(TAG, "vRetNPCSettings");

    }

    @Override
    public void vRetNPCVistorPwd(int id) {

        LogUtils.i(TAG, "vRetNPCVistorPwd");

    }

    @Override
    public void vRetNVRInfo(int id, byte[] arrayBuffer, int size) {

        LogUtils.i(TAG, "vRetNVRInfo");

    }

    @Override
    public void vRetOfflineGroupMessage(String AppKey, int msgCount, int number, byte[] arrayBuffer, int unReadCount, int number2) {

        LogUtils.i(TAG, "vRetOfflineGroupMessage");

    }

    @Override
    public void vRetPresetMotorPos(byte[] arrayBuffer) {

        LogUtils.i(TAG, "vRetPresetMotorPos");

    }

    @Override
    public void vRetRTSPType_M3(String AppKey, int id) {

        LogUtils.i(TAG, "vRetRTSPType_M3");

    }

    @Override
    public void vRetRedBlueAlarmLightSetting(String AppKey, int id) {

        LogUtils.i(TAG, "vRetRedBlueAlarmLightSetting");

    }

    @Override
    public void vRetRetGarageLightStatus(String AppKey, byte[] arrayBuffer) {

        LogUtils.i(TAG, "vRetRetGarageLightStatus");

    }

    /**
     * Posts only res, as result; no message id or device key is included.
     */
    @Override
    public void vRetSdFormat(int res) {

        LogUtils.i(TAG, "vRetSdFormat");
        RetSdFormatEvent event = new RetSdFormatEvent();
        event.setResult(res);
        EventBus.getDefault().post(event);

    }

    @Override
    public void vRetSetAlarmCenter(int id) {

        LogUtils.i(TAG, "vRetSetAlarmCenter");

    }

    @Override
    public void vRetSetAlarmInterval(String AppKey, int id) {

        LogUtils.i(TAG, "vRetSetAlarmInterval");

    }

    @Override
    public void vRetSetApStaWifiInfo(String AppKey, byte[] arrayBuffer) {

        LogUtils.i(TAG, "vRetSetApStaWifiInfo");

    }

    @Override
    public void vRetSetApStart(String AppKey, int id) {

        LogUtils.i(TAG, "vRetSetApStart");

    }

    @Override
    public void vRetSetAutoSnapshotSwitch(int id) {

        LogUtils.i(TAG, "vRetSetAutoSnapshotSwitch");

    }

    @Override
    public void vRetSetAutomaticUpgrade(int id) {

        LogUtils.i(TAG, "vRetSetAutomaticUpgrade");

    }

    /**
     * Stores res as result, unlike the get path, which uses state.
     */
    @Override
    public void vRetSetBuzzerResult(int res) {

        LogUtils.i(TAG, "vRetSetBuzzerResult");
        RetSetBuzzerEvent event = new RetSetBuzzerEvent();
        event.setResult(res);
        EventBus.getDefault().post(event);
    }

    @Override
    public void vRetSetDefenceSwitch(int id) {

        LogUtils.i(TAG, "vRetSetDefenceSwitch");

    }

    @Override
    public void vRetSetDefenceWorkGroup(String AppKey, byte[] arrayBuffer) {

        LogUtils.i(TAG, "vRetSetDefenceWorkGroup");

    }

    /**
     * Logged at error level, matching the acknowledgement at ACK_vRetSetDevicePassword. Only
     * result is posted, with no device key.
     */
    @Override
    public void vRetSetDevicePasswordResult(int result) {
        LogUtils.e(TAG, "vRetSetDevicePasswordResult:" + result);
        RetSetDevicePassword event = new RetSetDevicePassword();
        event.setResult(result);
        EventBus.getDefault().post(event);
    }

    @Override
    public void vRetSetDeviceTimeResult(int res) {

        LogUtils.i(TAG, "vRetSetDeviceTimeResult");

    }

    @Override
    public void vRetSetFocusZoom(String AppKey, int res1, int res2) {

        LogUtils.i(TAG, "vRetSetFocusZoom");

    }

    @Override
    public void vRetSetGPIO(int id) {

        LogUtils.i(TAG, "vRetSetGPIO");

    }

    @Override
    public void vRetSetIRLEDResult(String AppKey, int id) {

        LogUtils.i(TAG, "vRetSetIRLEDResult");

    }

    /**
     * The enable argument is stored as result on RetSetImageReverseEvent. The value is logged at
     * error level.
     */
    @Override
    public void vRetSetImageReverse(int enable) {
        LogUtils.e(TAG, "vRetSetImageReverse", enable);
        RetSetImageReverseEvent retSetImageReverseEvent = new RetSetImageReverseEvent();
        retSetImageReverseEvent.setResult(enable);
        EventBus.getDefault().post(retSetImageReverseEvent);
    }

    @Override
    public void vRetSetInfraredSwitch(int id) {

        LogUtils.i(TAG, "vRetSetInfraredSwitch");

    }

    @Override
    public void vRetSetInitPasswordResult(int res) {

        LogUtils.i(TAG, "vRetSetInitPasswordResult");

    }

    @Override
    public void vRetSetLEDResult(String AppKey, int id) {

        LogUtils.i(TAG, "vRetSetLEDResult");

    }

    /**
     * The id argument is dropped; only res is posted.
     */
    @Override
    public void vRetSetMotionResult(int id, int res) {

        LogUtils.i(TAG, "vRetSetMotionResult");
        RetSetMotionEvent event = new RetSetMotionEvent();
        event.setResult(res);
        EventBus.getDefault().post(event);
    }


    @Override
    public void vRetSetMotionSensResult(int res) {

        LogUtils.i(TAG, "vRetSetMotionSensResult");

    }

    /**
     * The checkResult argument is stored as result.
     */
    @Override
    public void vRetSetNetTypeResult(int checkResult) {
        LogUtils.i(TAG, "vRetSetNetTypeResult");
        RetSetNetTypeResultEvent event = new RetSetNetTypeResultEvent();
        event.setResult(checkResult);
        EventBus.getDefault().post(event);
    }

    @Override
    public void vRetSetObjectTracking(String AppKey, int id) {

        LogUtils.i(TAG, "vRetSetObjectTracking");

    }

    @Override
    public void vRetSetPreRecord(int res) {

        LogUtils.i(TAG, "vRetSetPreRecord");

    }

    @Override
    public void vRetSetRTSPPWD(String AppKey, int id) {

        LogUtils.i(TAG, "vRetSetRTSPPWD");

    }

    @Override
    public void vRetSetRTSPResult(String AppKey, int id) {

        LogUtils.i(TAG, "vRetSetRTSPResult");

    }

    /**
     * This and the record time and record type callbacks below each post one value as result, with
     * no message id.
     */
    @Override
    public void vRetSetRecordPlanTimeResult(int res) {

        LogUtils.i(TAG, "vRetSetRecordPlanTimeResult");
        RetSetRecordPlanTimeResultEvent event = new RetSetRecordPlanTimeResultEvent();
        event.setResult(res);
        EventBus.getDefault().post(event);

    }

    @Override
    public void vRetSetRecordTimeResult(int res) {

        LogUtils.i(TAG, "vRetSetRecordTimeResult");
        RetSetRecordTimeResultEvent event = new RetSetRecordTimeResultEvent();
        event.setResult(res);
        EventBus.getDefault().post(event);
    }

    /**
     * Unlike the two callbacks above, this one also logs res.
     */
    @Override
    public void vRetSetRecordTypeResult(int res) {

        LogUtils.i(TAG, "vRetSetRecordTypeResult", res);
        RetSetRecordTypeResultEvent event = new RetSetRecordTypeResultEvent();
        event.setResult(res);
        EventBus.getDefault().post(event);
    }

    @Override
    public void vRetSetRedBlueAlarmLight(String AppKey, int id) {

        LogUtils.i(TAG, "vRetSetRedBlueAlarmLight");

    }

    /**
     * Carries AppKey as contactId, so subscribers can tell which device's defence setting
     * finished.
     */
    @Override
    public void vRetSetRemoteDefenceResult(String AppKey, int res) {

        LogUtils.i(TAG, "vRetSetRemoteDefenceResult:" + res);
        RetSetRemoteDefence event = new RetSetRemoteDefence();
        event.setContactId(AppKey);
        event.setResult(res);
        EventBus.getDefault().post(event);
    }

    /**
     * Posts res as result; res is also logged.
     */
    @Override
    public void vRetSetRemoteRecordResult(int res) {

        LogUtils.i(TAG, "vRetSetRemoteRecordResult", res);
        RetSetRemoteRecordResultEvent event = new RetSetRemoteRecordResultEvent();
        event.setResult(res);
        EventBus.getDefault().post(event);
    }

    @Override
    public void vRetSetScheduleDefence(String AppKey, int id) {

        LogUtils.i(TAG, "vRetSetScheduleDefence");

    }

    @Override
    public void vRetSetSensorSwitchs(int res) {

        LogUtils.i(TAG, "vRetSetSensorSwitchs");

    }

    @Override
    public void vRetSetSpecialAlarmSound(String AppKey, int id) {

        LogUtils.i(TAG, "vRetSetSpecialAlarmSound");

    }

    @Override
    public void vRetSetTimeZone(int res) {

        LogUtils.i(TAG, "vRetSetTimeZone");

    }

    /**
     * Posts res as result, completing the exchange begun at ACK_vRetSetNpcSettingsVideoFormat.
     */
    @Override
    public void vRetSetVideoFormatResult(int res) {

        LogUtils.i(TAG, "vRetSetVideoFormatResult");
        RetSetVideoFormatResultEvent event = new RetSetVideoFormatResultEvent();
        event.setResult(res);
        EventBus.getDefault().post(event);

    }

    /**
     * Appends res directly to the label with no separator, so res 0 logs as
     * vRetSetVisitorDevicePassword0.
     */
    @Override
    public void vRetSetVisitorDevicePassword(int res) {

        LogUtils.i(TAG, "vRetSetVisitorDevicePassword" + res);

    }

    @Override
    public void vRetSetVisitorUnlock(String AppKey, int id) {

        LogUtils.i(TAG, "vRetSetVisitorUnlock");

    }

    /**
     * The event type named for video volume is posted here, from the callback named
     * vRetSetVolumeResult.
     */
    @Override
    public void vRetSetVolumeResult(int res) {

        LogUtils.i(TAG, "vRetSetVolumeResult");
        RetSetVideoVolumeResultEvent event = new RetSetVideoVolumeResultEvent();
        event.setResult(res);
        EventBus.getDefault().post(event);

    }

    @Override
    public void vRetSetWhiteAlarmLight(String AppKey, int id) {

        LogUtils.i(TAG, "vRetSetWhiteAlarmLight");

    }

    @Override
    public void vRetSetWhiteLight(String AppKey, int id) {

        LogUtils.i(TAG, "vRetSetWhiteLight");

    }

    @Override
    public void vRetSetWhiteLightSchedule(String AppKey, int id) {

        LogUtils.i(TAG, "vRetSetWhiteLightSchedule");

    }

    @Override
    public void vRetSetWifiMode(String AppKey, int id) {

        LogUtils.i(TAG, "vRetSetWifiMode");

    }

    @Override
    public void vRetSetWiredAlarmInput(int id) {

        LogUtils.i(TAG, "vRetSetWiredAlarmInput");

    }

    @Override
    public void vRetSetWiredAlarmOut(int id) {

        LogUtils.i(TAG, "vRetSetWiredAlarmOut");

    }

    @Override
    public void vRetSpecialAlarmSoundSetting(String AppKey, int id) {

        LogUtils.i(TAG, "vRetSpecialAlarmSoundSetting");

    }

    @Override
    public void vRetSupport443DoorBell(String AppKey, int id) {

        LogUtils.i(TAG, "vRetSupport443DoorBell");

    }

    /**
     * Only logs; the message text is not recorded or forwarded.
     */
    @Override
    public void vRetSysMessage(String message) {

        LogUtils.i(TAG, "vRetSysMessage");

    }

    @Override
    public void vRetSystemMsgNotify(long timeStamp, int id, byte[] arrayBuffer, int size) {

        LogUtils.i(TAG, "vRetSystemMsgNotify");

    }

    /**
     * Posts the raw quality bytes with AppKey as contactId. Interpreting the buffer is left to
     * subscribers.
     */
    @Override
    public void vRetVideoQuality(String AppKey, byte[] arrayBuffer) {

        LogUtils.i(TAG, "vRetVideoQuality");
        RetVideoQualityEvent event = new RetVideoQualityEvent();
        event.setContactId(AppKey);
        event.setData(arrayBuffer);
        EventBus.getDefault().post(event);
    }

    @Override
    public void vRetWarmLightSetting(String AppKey, int id) {

        LogUtils.i(TAG, "vRetWarmLightSetting");

    }

    @Override
    public void vRetWhiteAlarmLightSetting(String AppKey, int id) {

        LogUtils.i(TAG, "vRetWhiteAlarmLightSetting");

    }

    @Override
    public void vRetWhiteLightSchedule(String AppKey, int id) {

        LogUtils.i(TAG, "vRetWhiteLightSchedule");

    }

    @Override
    public void vRetWhiteLightScheduleTimeSetting(String AppKey, byte[] arrayBuffer) {

        LogUtils.i(TAG, "vRetWhiteLightScheduleTimeSetting");

    }

    /**
     * Arguments are stored under differently named fields: hasWifi as result, quality as
     * currentId, number as count, wifiStrength as types, wifiQuality as strengths and wifiName as
     * names. For arguments 1, 0 and 2, the event holds result 1, currentId 0 and count 2,
     * alongside the three arrays.
     */
    @Override
    public void vRetWifiResult(int hasWifi, int quality, int number, int[] wifiStrength, int[] wifiQuality, String[] wifiName) {
        LogUtils.i(TAG, "vRetWifiResult");
        RetWifiResultEvent event = new RetWifiResultEvent();
        event.setResult(hasWifi);
        event.setCurrentId(quality);
        event.setCount(number);
        event.setTypes(wifiStrength);
        event.setStrengths(wifiQuality);
        event.setNames(wifiName);
        EventBus.getDefault().post(event);
    }

    /**
     * Overload of vRetSetGPIO taking an AppKey as well; like the int-only version, it only logs.
     */
    @Override
    public void vRetSetGPIO(String AppKey, int id) {

        LogUtils.i(TAG, "vRetSetGPIO");

    }

    /**
     * From here to the end, each body is empty and does not log, so these callbacks leave no trace
     * in the log or on the bus.
     */
    @Override
    public void ACK_vRetSetDoubleCameraZoom(String AppKey, int id) {

    }

    @Override
    public void ACK_vRetSetHumanLocationSwitch(String AppKey, int id) {

    }

    @Override
    public void ACK_vRetSetRedLight(String AppKey, int id) {

    }

    @Override
    public void ACK_vRetSetUploadCloudPlayback(String AppKey, int id) {

    }

    @Override
    public void ACK_vRetUploadImageCloud(String AppKey, int id) {

    }

    /**
     * Empty, so any native log line passed here is dropped without being written.
     */
    @Override
    public void vPostLogFromNative(int id, String time, String value) {

    }

    @Override
    public void vRectHideSDCardInfo(String AppKey, int id) {

    }

    @Override
    public void vRectHumanLocationSwitch(String AppKey, int id) {

    }

    @Override
    public void vRectShowUploadImageCloud(String AppKey, int id) {

    }

    @Override
    public void vRet4GBindStatus(String AppKey, byte id) {

    }

    /**
     * The body-detection arrays are not read, so the detection data goes nowhere.
     */
    @Override
    public void vRetBodyDetectData(byte id, int nInstance, int cx, short[] x, short[] y, short[] width, short[] height) {

    }

    @Override
    public void vRetClearAllFiles(String AppKey) {

    }

    @Override
    public void vRetDoubleCameraZoom(String AppKey, int id) {

    }

    @Override
    public void vRetGet4GModuleVersion(String AppKey, byte[] value) {

    }

    /**
     * Empty, so proxy response bytes are not handed to any caller.
     */
    @Override
    public void vRetHttpProxyResp(byte[] value, int size, int uiAppId, int uiReqId) {

    }

    @Override
    public void vRetObjectTrackingSplite(String AppKey, int id) {

    }

    @Override
    public void vRetRedLightSetting(String AppKey, int id) {
    }

    /**
     * Empty; a reboot reply produces neither a log line nor an event.
     */
    @Override
    public void vRetRemoteReboot(String AppKey, int id) {
    }

    @Override
    public void vRetUploadCloudPlayback(String AppKey, int id) {
    }
}
