/*
 * Implements the IP2P callbacks by logging each call through LogUtils and turning some of them
 * into event objects posted on the default EventBus. Accept, connect-ready, reject, timed alarm,
 * playback position, playback status and play-number callbacks each build and post one event; the
 * remaining callbacks only log. A reject gets a localized reason chosen by its code. Timed alarms
 * share the lastAlarmTime field as a throttle and are posted only when MyApplication's
 * isReceivedAlarmPushNotifications() returns false.
 */
package com.calletor.solaiot.listener;

import com.blankj.utilcode.util.LogUtils;
import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solaiot.event.camera.AlarmPushEvent;
import com.calletor.solaiot.event.camera.CameraAccept;
import com.calletor.solaiot.event.camera.CameraConnectReady;
import com.calletor.solaiot.event.camera.CameraReject;
import com.calletor.solaiot.event.camera.RetPlayBackPosEvent;
import com.calletor.solaiot.event.camera.RetPlayBackStatusEvent;
import com.calletor.solaiot.event.camera.RetPlayNumber;
import com.p2p.core.P2PInterface.IP2P;

import org.greenrobot.eventbus.EventBus;

public class P2PListener implements IP2P {

    /**
     * Tag passed as the first argument to every LogUtils call in this class.
     */
    public static final String logTag = "P2PListener";

    /**
     * Time in milliseconds of the last alarm that passed the throttle. Because it starts at 0, the
     * first alarm always passes, since the current time is far above 2000.
     */
    public long lastAlarmTime = 0;

    /**
     * Copies st as the type, together with state and channelId, into a CameraAccept and posts it.
     * The log line shows st and state but not channelId.
     */
    @Override
    public void vAccept(int st, int state, int channelId) {
        LogUtils.i(logTag, "vAccept:" + st + ":" + state);
        CameraAccept cameraAccept = new CameraAccept();
        cameraAccept.setType(st);
        cameraAccept.setState(state);
        cameraAccept.setChannelId(channelId);
        EventBus.getDefault().post(cameraAccept);
    }

    /**
     * Logs only; none of these alarm parameters reach an event.
     */
    @Override
    public void vAllarming(String did, int code, boolean imgType, int type, int time, boolean soundType) {
        LogUtils.i(logTag, "vAllarming");
    }

    /**
     * Every call is logged, but at most one AlarmPushEvent per 2-second window is built from all
     * eleven parameters and posted. Example: after an accepted alarm at 10000 ms, one at 11500 ms
     * has a 1500 ms gap and is dropped without moving lastAlarmTime, while one at 12001 ms passes.
     * A gap of exactly 2000 ms is dropped because the test is strict.
     */
    @Override
    public void vAllarmingWitghTime(String did, int type, int time, int alarmId, int channelId, int chn, String ftp, String imgUrl, String title, String voiceUrl, int voiceTime) {
        LogUtils.i(logTag, "vAllarmingWitghTime", did, type, time, alarmId, channelId, chn, ftp, imgUrl,title,voiceUrl,voiceTime);
        // Ignore alarms arriving within 2 seconds of the previous one
        if (System.currentTimeMillis() - lastAlarmTime > 2000) {
            // The timestamp is refreshed before the notification check, so an alarm that is then
            // not posted still opens a new window that drops the alarms right behind it.
            lastAlarmTime = System.currentTimeMillis();
            if (!MyApplication.getInstance().isReceivedAlarmPushNotifications()) {
                AlarmPushEvent alarmPushEvent = new AlarmPushEvent(did, type, time, alarmId, channelId, chn, ftp, imgUrl, title, voiceUrl, voiceTime);
                EventBus.getDefault().post(alarmPushEvent);
            }
        }
    }

    @Override
    public void vCalling(boolean isOutCall, String deviceId, int type, int option) {
        LogUtils.i(logTag, "vCalling");
    }

    @Override
    public void vChangeVideoMask(int mask, int limit) {
        LogUtils.i(logTag, "vChangeVideoMask");
    }

    /**
     * Forwards only the channel id, wrapped in a CameraConnectReady event.
     */
    @Override
    public void vConnectReady(int channelId) {
        LogUtils.i(logTag, "vConnectReady");
        CameraConnectReady cameraConnectReady = new CameraConnectReady();
        cameraConnectReady.setChannelId(channelId);
        EventBus.getDefault().post(cameraConnectReady);
    }

    @Override
    public void vGXNotifyFlag(int flag) {
        LogUtils.i(logTag, "vGXNotifyFlag");
    }

    /**
     * Logs only; the audio and video buffers are neither read nor kept.
     */
    @Override
    public void vRecvAudioVideoData(byte[] audioBuffer, int audioLength, int audioFrames, long audioPts, byte[] videoBuffer, int videoLength, long videoPts) {
        LogUtils.i(logTag, "vRecvAudioVideoData");
    }

    /**
     * Turns reasonCode into a localized message and posts it in a CameraReject together with the
     * device id, the raw reason code, both extra codes and the channel id.
     */
    @Override
    public void vReject(String deviceId, int reasonCode, int exCode1, int exCode2, int channelId) {
        LogUtils.i(logTag, "vReject:" + reasonCode);
        String reason;
        // Codes 0 to 15 each pick their own string resource.
        switch (reasonCode) {
            case 0:
                reason = MyApplication.getInstance().getString(R.string.camera_reject_reason_0);
                break;
            case 1:
                reason = MyApplication.getInstance().getString(R.string.camera_reject_reason_1);
                break;
            case 2:
                reason = MyApplication.getInstance().getString(R.string.camera_reject_reason_2);
                break;
            case 3:
                reason = MyApplication.getInstance().getString(R.string.camera_reject_reason_3);
                break;
            case 4:
                reason = MyApplication.getInstance().getString(R.string.camera_reject_reason_4);
                break;
            case 5:
                reason = MyApplication.getInstance().getString(R.string.camera_reject_reason_5);
                break;
            case 6:
                reason = MyApplication.getInstance().getString(R.string.camera_reject_reason_6);
                break;
            case 7:
                reason = MyApplication.getInstance().getString(R.string.camera_reject_reason_7);
                break;
            case 8:
                reason = MyApplication.getInstance().getString(R.string.camera_reject_reason_8);
                break;
            case 9:
                reason = MyApplication.getInstance().getString(R.string.camera_reject_reason_9);
                break;
            case 10:
                reason = MyApplication.getInstance().getString(R.string.camera_reject_reason_10);
                break;
            case 11:
                reason = MyApplication.getInstance().getString(R.string.camera_reject_reason_11);
                break;
            case 12:
                reason = MyApplication.getInstance().getString(R.string.camera_reject_reason_12);
                break;
            case 13:
                reason = MyApplication.getInstance().getString(R.string.camera_reject_reason_13);
                break;
            case 14:
                reason = MyApplication.getInstance().getString(R.string.camera_reject_reason_14);
                break;
            case 15:
                reason = MyApplication.getInstance().getString(R.string.camera_reject_reason_15);
                break;
            // Any other code, negative ones included, reuses the camera_reject_reason_13 text with
            // the number appended. For example, code 20 gives that text followed by 20, so only
            // the suffix tells it apart from a real code 13.
            default:
                reason = MyApplication.getInstance().getString(R.string.camera_reject_reason_13) + reasonCode;
                break;
        }
        // The numeric reasonCode travels alongside the text, so subscribers can branch on the
        // number instead of the localized string.
        CameraReject cameraReject = new CameraReject();
        cameraReject.setDeviceId(deviceId);
        cameraReject.setReason(reason);
        cameraReject.setReasonCode(reasonCode);
        cameraReject.setExCode1(exCode1);
        cameraReject.setExCode2(exCode2);
        cameraReject.setChannelId(channelId);
        EventBus.getDefault().post(cameraReject);
    }

    @Override
    public void vRetNewSystemMessage(int messageType, int messageCount) {
        LogUtils.i(logTag, "vRetNewSystemMessage");
    }

    /**
     * Only length and currentPos go into the event; channelId reaches the log but not the event.
     */
    @Override
    public void vRetPlayBackPos(int channelId, int length, int currentPos) {
        LogUtils.i(logTag, "vRetPlayBackPos", channelId, length, currentPos);
        RetPlayBackPosEvent retPlayBackPosEvent = new RetPlayBackPosEvent();
        retPlayBackPosEvent.setLength(length);
        retPlayBackPosEvent.setCurrentPos(currentPos);
        EventBus.getDefault().post(retPlayBackPosEvent);
    }

    /**
     * Posts the state alone; channelId is logged but not carried.
     */
    @Override
    public void vRetPlayBackStatus(int channelId, int state) {
        LogUtils.i(logTag, "vRetPlayBackStatus", channelId, state);
        RetPlayBackStatusEvent retPlayBackStatusEvent = new RetPlayBackStatusEvent();
        retPlayBackStatusEvent.setState(state);
        EventBus.getDefault().post(retPlayBackStatusEvent);
    }

    /**
     * Posts length as the number on RetPlayNumber; the contents of array are never read.
     */
    @Override
    public void vRetPlayNumber(int channelId, int length, int[] array) {
        LogUtils.i(logTag, "vRetPlayNumber观看人数：" + length);
        RetPlayNumber retPlayNumber = new RetPlayNumber();
        retPlayNumber.setNumber(length);
        EventBus.getDefault().post(retPlayNumber);
    }

    @Override
    public void vRetPlaySize(int channelId, int width, int height, boolean flag) {
        LogUtils.i(logTag, "vRetPlaySize");
    }

    /**
     * Logs only the what code; the other arguments and the message are dropped.
     */
    @Override
    public void vRetPostFromeNative(int what, int arg1, int arg2, int arg3, String message, int channelId) {
        LogUtils.i(logTag, "vRetPostFromeNative:" + what);
    }

    @Override
    public void vRetRTSPNotify(int type, String message) {
        LogUtils.i(logTag, "vRetRTSPNotify");
    }

    @Override
    public void vRetUserData(int channelId, byte type, byte subType, int[] data) {
        LogUtils.i(logTag, "vRetUserData");
    }
}
