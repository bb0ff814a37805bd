// Stand-in for the unserved Gwell P2P camera SDK (com.p2p.core): only the members this app calls.
package com.p2p.core;

import java.util.ArrayList;

/** The listeners the app registers with P2PHandler.p2pInit; the SDK answers through them. */
public class P2PInterface {

    public interface IP2P {
        void vAccept(int st, int state, int channelId);

        void vAllarming(String did, int code, boolean imgType, int type, int time, boolean soundType);

        void vAllarmingWitghTime(String did, int type, int time, int alarmId, int channelId, int chn, String ftp, String imgUrl, String title, String voiceUrl, int voiceTime);

        void vCalling(boolean isOutCall, String deviceId, int type, int option);

        void vChangeVideoMask(int mask, int limit);

        void vConnectReady(int channelId);

        void vGXNotifyFlag(int flag);

        void vRecvAudioVideoData(byte[] audioBuffer, int audioLength, int audioFrames, long audioPts, byte[] videoBuffer, int videoLength, long videoPts);

        void vReject(String deviceId, int reasonCode, int exCode1, int exCode2, int channelId);

        void vRetNewSystemMessage(int messageType, int messageCount);

        void vRetPlayBackPos(int channelId, int length, int currentPos);

        void vRetPlayBackStatus(int channelId, int state);

        void vRetPlayNumber(int channelId, int length, int[] array);

        void vRetPlaySize(int channelId, int width, int height, boolean flag);

        void vRetPostFromeNative(int what, int arg1, int arg2, int arg3, String message, int channelId);

        void vRetRTSPNotify(int type, String message);

        void vRetUserData(int channelId, byte type, byte subType, int[] data);
    }

    public interface ISetting {
        void ACK_OpenDoor(int id, int result);

        void ACK_VRetGetLed(String AppKey, int id, int res);

        void ACK_VRetGetNvrInfo(String AppKey, int id, int res);

        void ACK_VRetGetNvrIpcList(int id, int res);

        void ACK_VRetGetPresetPos(int id, int res);

        void ACK_VRetSetKeepClient(String AppKey, int id, int res);

        void ACK_VRetSetLed(String AppKey, int id, int res);

        void ACK_VRetSetVisitorDevicePassword(int id, int res);

        void ACK_vResult(String AppKey, int id);

        void ACK_vRetCancelDeviceUpdate(int id, int res);

        void ACK_vRetCheckDevicePassword(int id, int result, String AppKey);

        void ACK_vRetCheckDeviceUpdate(int id, int res);

        void ACK_vRetClearDefenceAreaState(int id, int res);

        void ACK_vRetCustomCmd(int id, int res);

        void ACK_vRetDoDeviceUpdate(int id, int res);

        void ACK_vRetGetAlarmBindId(int alarmID, int maxNumber);

        void ACK_vRetGetAlarmCenter(int id, int res);

        void ACK_vRetGetAlarmEmail(int id, String user, int res);

        void ACK_vRetGetApIsWifiSetting(String AppKey, int id, int res);

        void ACK_vRetGetDefenceArea(int id, int res);

        void ACK_vRetGetDefenceStates(String AppKey, int id, int res);

        void ACK_vRetGetDefenceWorkGroup(int id, int res);

        void ACK_vRetGetDeviceTime(int id, int res);

        void ACK_vRetGetDeviceVersion(int id, int res, int flag);

        void ACK_vRetGetFTPInfo(int id, int res);

        void ACK_vRetGetGarageLight(String AppKey, int id);

        void ACK_vRetGetLockInfo(String AppKey, int id, int res);

        void ACK_vRetGetNpcSettings(String AppKey, int id, int res);

        void ACK_vRetGetPIRLight(int id, int res);

        void ACK_vRetGetRecordFileList(int date, int res);

        void ACK_vRetGetSDCard(int id, int wifiSignal);

        void ACK_vRetGetSensorSwitchs(int id, int res);

        void ACK_vRetGetVideoQuality(int id, int res);

        void ACK_vRetGetWifiList(int id, int flag);

        void ACK_vRetGuardSetting(String AppKey, int res);

        void ACK_vRetMessage(int id, int res);

        void ACK_vRetSdFormat(int id, int res);

        void ACK_vRetSetAlarmBindId(int alarmID, String deviceID, int Channel);

        void ACK_vRetSetAlarmCenter(int id, int res);

        void ACK_vRetSetAlarmEmail(int id, int res);

        void ACK_vRetSetApStaWifiInfo(String AppKey, int id, int res);

        void ACK_vRetSetApStart(String AppKey, int id, int res);

        void ACK_vRetSetAutomaticUpgrade(int id, int res);

        void ACK_vRetSetBodyDetection(String AppKey, int id);

        void ACK_vRetSetDefenceArea(int id, int res);

        void ACK_vRetSetDevicePassword(int id, int result);

        void ACK_vRetSetDeviceTime(int id, int res);

        void ACK_vRetSetDownloadVideoQuality(String AppKey, int id);

        void ACK_vRetSetGPIO(int id, int res);

        void ACK_vRetSetGPIO1_0(int id, int res);

        void ACK_vRetSetGarageLight(String AppKey, int id);

        void ACK_vRetSetGuardPlan(String AppKey, int id);

        void ACK_vRetSetImageReverse(int id, int res);

        void ACK_vRetSetInfraredSwitch(int id, int res);

        void ACK_vRetSetInitPassword(int id, int res);

        void ACK_vRetSetLEDStatus(String AppKey, int id, int res);

        void ACK_vRetSetLockInfo(String AppKey, int id, int res);

        void ACK_vRetSetNightColorSupport(String AppKey, int id);

        void ACK_vRetSetNpcSettingsBuzzer(int id, String AppKey, int res);

        void ACK_vRetSetNpcSettingsMotion(int id, String AppKey, int res);

        void ACK_vRetSetNpcSettingsMotionSens(int id, String AppKey, int res);

        void ACK_vRetSetNpcSettingsNetType(int id, int res);

        void ACK_vRetSetNpcSettingsRecordPlanTime(int id, int res);

        void ACK_vRetSetNpcSettingsRecordTime(int id, int res);

        void ACK_vRetSetNpcSettingsRecordType(int id, int res);

        void ACK_vRetSetNpcSettingsVideoFormat(int id, int res);

        void ACK_vRetSetNpcSettingsVideoVolume(int id, int res);

        void ACK_vRetSetObjectTracking(String AppKey, int id);

        void ACK_vRetSetPIRLight(int id, int res);

        void ACK_vRetSetPreRecord(int id, int res);

        void ACK_vRetSetRedBlueAlarmLight(String AppKey, int id);

        void ACK_vRetSetRemoteDefence(String AppKey, int id, int res);

        void ACK_vRetSetRemoteRecord(int id, int res);

        void ACK_vRetSetSensorSwitchs(int id, int res);

        void ACK_vRetSetSpecialAlarmSound(String AppKey, int id);

        void ACK_vRetSetTimeZone(int id, int res);

        void ACK_vRetSetUpdateId(String AppKey, int systemOptions2, int systemOptions);

        void ACK_vRetSetVideoQuality(int id, int res);

        void ACK_vRetSetVisitorUnlock(String AppKey, int id);

        void ACK_vRetSetWhiteAlarmLight(String AppKey, int id);

        void ACK_vRetSetWifi(int id, int res);

        void ACK_vRetSetWiredAlarmInput(int id, int res);

        void ACK_vRetSetWiredAlarmOut(int id, int res);

        void ACK_vRetWarmLightSetting(String AppKey, int id);

        void VRetGetUsb(int enable, int size, int validsize, int totalsize);

        void vACK_RecvSetLAMPStatus(int id, int res);

        void vRecvGetLAMPStatus(String AppKey, int status);

        void vRecvGetPrepointSurpporte(String AppKey, int status);

        void vRecvSetGPIOStatus(String AppKey, byte[] arrayBuffer);

        void vRecvSetLAMPStatus(String AppKey, int status);

        void vRetAPModeSurpport(String AppKey, int res);

        void vRetAlarmEmailResult(int result, String user);

        void vRetAlarmEmailResultWithSMTP(int result, String user, int port, byte needAuth, String[] smtpServer, byte builtIn);

        void vRetAlarmPresetMotorPos(byte[] arrayBuffer);

        void vRetAuthManageMsgNotify(long timeStamp, byte contactType, byte[] arrayBuffer, int size);

        void vRetBindAlarmIdResult(int id, int res, int maxNumber, String[] alarmids);

        void vRetCancelDeviceUpdate(int id);

        void vRetCheckDeviceUpdate(String AppKey, int id, String maxCount, String alarmId);

        void vRetClearDefenceAreaState(int res);

        void vRetCustomCmd(int id, int res, byte[] arrayBuffer);

        void vRetDefenceAreaName(String AppKey, byte[] arrayBuffer);

        void vRetDefenceAreaResult(int count, ArrayList<int[]> maxCount, int number, int res);

        void vRetDefenceFrag(String AppKey, int res);

        void vRetDefenceSwitchStatus(int result);

        void vRetDefenceSwitchStatusResult(byte[] arrayBuffer);

        void vRetDeleteDeviceAlarmID(String AppKey, int alarmid, int srcid);

        void vRetDeviceLanguege(int id, int res, int maxCount, int[] alarmids);

        void vRetDeviceNotSupport(String AppKey);

        void vRetDeviceNotSupportAlarmCenter();

        void vRetDeviceType(String AppKey, int id, int res);

        void vRetDoDeviceUpdate(String AppKey, int id, int res);

        void vRetFTPConfigInfo(String AppKey, byte[] arrayBuffer);

        void vRetFgP2PNotifyAppUpdate(int nIotcSessionId, byte[] arrayBuffer, int size);

        void vRetFishEyeData(int nIotcSessionId, byte[] arrayBuffer, int size);

        void vRetFishInfo(String AppKey, byte[] arrayBuffer);

        void vRetFocusZoom(String AppKey, int res);

        void vRetGPIOStatus(String AppKey, byte[] inputAndOutput);

        void vRetGetAlarmCenter(int id, int enable, String ipAndPort, int mediaPort, String template);

        void vRetGetAlarmInterval(String AppKey, int interval);

        void vRetGetAllarmImage(int id, String fileName, int res);

        void vRetGetApIsWifiSetting(String AppKey, byte[] arrayBuffer);

        void vRetGetAudioDeviceType(int size);

        void vRetGetAutoSnapshotSwitch(int res);

        void vRetGetAutomaticUpgrade(int res);

        void vRetGetBodyDetection(String AppKey, int id);

        void vRetGetBuzzerResult(int res);

        void vRetGetDefenceSwitch(int id);

        void vRetGetDefenceWorkGroup(String AppKey, byte[] arrayBuffer);

        void vRetGetDeviceIPInfo(String AppKey, byte[] arrayBuffer);

        void vRetGetDeviceTimeResult(String time);

        void vRetGetDeviceVersion(int iResult, String curVersion, int uBootVersion, int kernelVersion, int rootfsVersion, int versionFlag);

        void vRetGetDownloadVideoQuality(String AppKey, int id);

        void vRetGetFocusZoom(String AppKey, int Focus, int Zoom);

        void vRetGetFriendStatus(int number, String[] appkey, int[] result, int[] pis, boolean isFriend);

        void vRetGetGPIO(String AppKey, int id, int value);

        void vRetGetHaveRecordDays(String AppKey, byte[] arrayBuffer);

        void vRetGetIRLEDResult(int res);

        void vRetGetImageReverseResult(int boolInvert);

        void vRetGetIndexFriendStatus(int number, String[] appkey, int[] pis, int[] result, int[] remoteIps, int[] remotePorts, int[] natCone, byte natType, long[] timeOut, int[][] ipArr, int[][] portArr, int[] mtuArr, short[] libVersions);

        void vRetGetInfraredSwitch(int id, int res);

        void vRetGetLEDResult(String AppKey, int res);

        void vRetGetLockState(String AppKey, int res);

        void vRetGetMotionResult(int id, int motionState);

        void vRetGetMotionSensResult(int res);

        void vRetGetNetTypeResult(int id);

        void vRetGetNightColorSupport(String AppKey, int id);

        void vRetGetNvrIpcList(String AppKey, String[] name, int status);

        void vRetGetObjectTracking(String AppKey, int res);

        void vRetGetPIRLightControl(int enable);

        void vRetGetPreRecord(int res);

        void vRetGetRTSPResult(String AppKey, int id);

        void vRetGetRecordFiles(String[] fileNameList, byte option, byte mThreadFlag);

        void vRetGetRecordPlanTimeResult(String planTime);

        void vRetGetRecordTimeResult(int id);

        void vRetGetRecordTypeResult(int res);

        void vRetGetRemoteDefenceResult(String AppKey, int remoteId);

        void vRetGetRemoteRecordResult(int id, int state);

        void vRetGetScheduleDefence(String AppKey, int res);

        void vRetGetSdCard(int result, int availSize, int flag, int sdState);

        void vRetGetSensorSwitchs(int mSensorType, ArrayList<int[]> mSensorSwtichs);

        void vRetGetSupportAddSensor(String AppKey, int id);

        void vRetGetSupportSetVisitorUnlock(String AppKey, int id);

        void vRetGetTimeZone(int res);

        void vRetGetVideoFormatResult(int res);

        void vRetGetVideoVolumeResult(int res);

        void vRetGetWhiteLightState(String AppKey, int id);

        void vRetGetWhiteLightSupport(String AppKey, int id);

        void vRetGetWiredAlarmInput(int id);

        void vRetGetWiredAlarmOut(int id);

        void vRetGroupMessage(String AppKey, int nIotcSessionId, int id, byte[] arrayBuffer, int size, int number2);

        void vRetGroupMessageAck(String AppKey, int id, int res);

        void vRetGroupMessageOver();

        void vRetGuardPlan(String AppKey, byte[] arrayBuffer);

        void vRetGuardSetting(String AppKey, byte[] arrayBuffer);

        void vRetHxstPresetMotorPos(byte[] arrayBuffer);

        void vRetIpConfig(byte[] arrayBuffer);

        void vRetLockInfo(String AppKey, byte[] arrayBuffer);

        void vRetLoginAnother(int id);

        void vRetMessage(String AppKey, String message);

        void vRetNPCSettings(int id, int res, int[] arrayBuffer0, int[] arrayBuffer1);

        void vRetNPCVistorPwd(int id);

        void vRetNVRInfo(int id, byte[] arrayBuffer, int size);

        void vRetOfflineGroupMessage(String AppKey, int msgCount, int number, byte[] arrayBuffer, int unReadCount, int number2);

        void vRetPresetMotorPos(byte[] arrayBuffer);

        void vRetRTSPType_M3(String AppKey, int id);

        void vRetRedBlueAlarmLightSetting(String AppKey, int id);

        void vRetRetGarageLightStatus(String AppKey, byte[] arrayBuffer);

        void vRetSdFormat(int res);

        void vRetSetAlarmCenter(int id);

        void vRetSetAlarmInterval(String AppKey, int id);

        void vRetSetApStaWifiInfo(String AppKey, byte[] arrayBuffer);

        void vRetSetApStart(String AppKey, int id);

        void vRetSetAutoSnapshotSwitch(int id);

        void vRetSetAutomaticUpgrade(int id);

        void vRetSetBuzzerResult(int res);

        void vRetSetDefenceSwitch(int id);

        void vRetSetDefenceWorkGroup(String AppKey, byte[] arrayBuffer);

        void vRetSetDevicePasswordResult(int result);

        void vRetSetDeviceTimeResult(int res);

        void vRetSetFocusZoom(String AppKey, int res1, int res2);

        void vRetSetGPIO(int id);

        void vRetSetIRLEDResult(String AppKey, int id);

        void vRetSetImageReverse(int enable);

        void vRetSetInfraredSwitch(int id);

        void vRetSetInitPasswordResult(int res);

        void vRetSetLEDResult(String AppKey, int id);

        void vRetSetMotionResult(int id, int res);

        void vRetSetMotionSensResult(int res);

        void vRetSetNetTypeResult(int checkResult);

        void vRetSetObjectTracking(String AppKey, int id);

        void vRetSetPreRecord(int res);

        void vRetSetRTSPPWD(String AppKey, int id);

        void vRetSetRTSPResult(String AppKey, int id);

        void vRetSetRecordPlanTimeResult(int res);

        void vRetSetRecordTimeResult(int res);

        void vRetSetRecordTypeResult(int res);

        void vRetSetRedBlueAlarmLight(String AppKey, int id);

        void vRetSetRemoteDefenceResult(String AppKey, int res);

        void vRetSetRemoteRecordResult(int res);

        void vRetSetScheduleDefence(String AppKey, int id);

        void vRetSetSensorSwitchs(int res);

        void vRetSetSpecialAlarmSound(String AppKey, int id);

        void vRetSetTimeZone(int res);

        void vRetSetVideoFormatResult(int res);

        void vRetSetVisitorDevicePassword(int res);

        void vRetSetVisitorUnlock(String AppKey, int id);

        void vRetSetVolumeResult(int res);

        void vRetSetWhiteAlarmLight(String AppKey, int id);

        void vRetSetWhiteLight(String AppKey, int id);

        void vRetSetWhiteLightSchedule(String AppKey, int id);

        void vRetSetWifiMode(String AppKey, int id);

        void vRetSetWiredAlarmInput(int id);

        void vRetSetWiredAlarmOut(int id);

        void vRetSpecialAlarmSoundSetting(String AppKey, int id);

        void vRetSupport443DoorBell(String AppKey, int id);

        void vRetSysMessage(String message);

        void vRetSystemMsgNotify(long timeStamp, int id, byte[] arrayBuffer, int size);

        void vRetVideoQuality(String AppKey, byte[] arrayBuffer);

        void vRetWarmLightSetting(String AppKey, int id);

        void vRetWhiteAlarmLightSetting(String AppKey, int id);

        void vRetWhiteLightSchedule(String AppKey, int id);

        void vRetWhiteLightScheduleTimeSetting(String AppKey, byte[] arrayBuffer);

        void vRetWifiResult(int hasWifi, int quality, int number, int[] wifiStrength, int[] wifiQuality, String[] wifiName);

        void vRetSetGPIO(String AppKey, int id);

        void ACK_vRetSetDoubleCameraZoom(String AppKey, int id);

        void ACK_vRetSetHumanLocationSwitch(String AppKey, int id);

        void ACK_vRetSetRedLight(String AppKey, int id);

        void ACK_vRetSetUploadCloudPlayback(String AppKey, int id);

        void ACK_vRetUploadImageCloud(String AppKey, int id);

        void vPostLogFromNative(int id, String time, String value);

        void vRectHideSDCardInfo(String AppKey, int id);

        void vRectHumanLocationSwitch(String AppKey, int id);

        void vRectShowUploadImageCloud(String AppKey, int id);

        void vRet4GBindStatus(String AppKey, byte id);

        void vRetBodyDetectData(byte id, int nInstance, int cx, short[] x, short[] y, short[] width, short[] height);

        void vRetClearAllFiles(String AppKey);

        void vRetDoubleCameraZoom(String AppKey, int id);

        void vRetGet4GModuleVersion(String AppKey, byte[] value);

        void vRetHttpProxyResp(byte[] value, int size, int uiAppId, int uiReqId);

        void vRetObjectTrackingSplite(String AppKey, int id);

        void vRetRedLightSetting(String AppKey, int id);

        void vRetRemoteReboot(String AppKey, int id);

        void vRetUploadCloudPlayback(String AppKey, int id);
    }
}
