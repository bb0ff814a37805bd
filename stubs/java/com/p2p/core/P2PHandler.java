// Stand-in for the unserved Gwell P2P camera SDK (com.p2p.core): only the members this app, the tree's com/p2p files
// and the com.jwkj stand-in call.
// It behaves as cameras that are present, online and obey: each request is answered through the
// IP2P / ISetting listeners the app registered with p2pInit, on the main thread. A setting reads
// back as the app last set it in this run (0 until then); the camera sees no Wi-Fi networks. A
// camera's memory card and its recordings, and the Wi-Fi network a camera joined with the app's
// QR code, come from the data file named by -Dsolaiot.gwell.data (default
// stubs/devices/gwell-cameras.json); a camera it lacks holds no memory card until one is put in
// (Camera.sdCardSize / sdCardFree). A request with an empty device id or password is refused
// (ACK 9998 / 9999). No network is used and no media flows: pictures it saves are blank.
package com.p2p.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.jwkj.device.utils.WifiUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class P2PHandler {

    /** ACK results: the request was taken, the network failed, the password was refused. */
    private static final int ACK_OK = 9997;
    private static final int ACK_NET_ERROR = 9998;
    private static final int ACK_PASSWORD_ERROR = 9999;

    private static final P2PHandler INSTANCE = new P2PHandler();

    /** The settings one camera holds. */
    private static class Camera {
        String password;
        int defence;
        int buzzer;
        int motion;
        int recordType;
        int recordTime;
        String recordPlanTime = "00:00-00:00";
        int remoteRecord;
        int videoFormat;
        int videoVolume;
        int videoQuality;
        int imageReverse;
        int netType;
        String[] alarmBindIds = new String[0];
        /** The memory card in the camera: its size and free space in MB (0: no card inserted), its recordings. */
        int sdCardSize;
        int sdCardFree;
        List<String> recordings = new ArrayList<>();

        /** A camera as the data file gives it (its memory card), or a new one when the file lacks it. */
        Camera(String id) {
            JSONObject card = dataCamera(id).optJSONObject("card");
            if (card != null) {
                sdCardSize = card.optInt("size");
                sdCardFree = card.optInt("free");
                JSONArray files = card.optJSONArray("recordings");
                for (int i = 0; files != null && i < files.length(); i++) {
                    recordings.add(files.optString(i));
                }
            }
        }
    }

    private final Map<String, Camera> cameras = new ConcurrentHashMap<>();
    private final AtomicInteger handles = new AtomicInteger();
    private final AtomicInteger messageIds = new AtomicInteger();
    private volatile P2PInterface.IP2P p2pListener;
    private volatile P2PInterface.ISetting settingListener;
    private volatile String userId;
    private volatile Context context;

    public static P2PHandler getInstance() {
        return INSTANCE;
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    private void setting(SettingCall call) {
        P2PInterface.ISetting l = settingListener;
        if (l != null) {
            post(() -> call.on(l));
        }
    }

    private void p2p(P2PCall call) {
        P2PInterface.IP2P l = p2pListener;
        if (l != null) {
            post(() -> call.on(l));
        }
    }

    private interface SettingCall {
        void on(P2PInterface.ISetting l);
    }

    private interface P2PCall {
        void on(P2PInterface.IP2P l);
    }

    private Camera camera(String id) {
        return cameras.computeIfAbsent(id, Camera::new);
    }

    /** The cameras of the data file; none when there is no file. */
    private static JSONArray dataCameras() {
        File file = new File(System.getProperty("solaiot.gwell.data", "stubs/devices/gwell-cameras.json"));
        if (!file.isFile()) {
            return new JSONArray();
        }
        try {
            JSONArray list = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8))
                    .optJSONArray("cameras");
            return list == null ? new JSONArray() : list;
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("bad Gwell data file " + file, e);
        }
    }

    /** The data file's camera with this id (empty when the file lacks it). */
    private static JSONObject dataCamera(String id) {
        JSONArray list = dataCameras();
        for (int i = 0; i < list.length(); i++) {
            JSONObject camera = list.optJSONObject(i);
            if (camera != null && id.equals(camera.optString("id"))) {
                return camera;
            }
        }
        return new JSONObject();
    }

    /**
     * The ids of the data file's cameras that joined the Wi-Fi network the phone is on with the QR
     * code the app showed: those that answer a search of the local network.
     */
    public List<String> camerasOnPhonesWifi() {
        List<String> found = new ArrayList<>();
        Context c = context;
        JSONArray list = dataCameras();
        for (int i = 0; c != null && i < list.length(); i++) {
            JSONObject camera = list.optJSONObject(i);
            String wifi = camera == null ? "" : camera.optString("wifi");
            if (!wifi.isEmpty() && WifiUtils.getInstance().with(c).isConnectWifi(wifi)) {
                found.add(camera.optString("id"));
            }
        }
        return found;
    }

    /** The ACK result for a request to camera id with password: 9997 when the camera takes it. */
    private int ack(String id, String password) {
        if (TextUtils.isEmpty(id)) {
            return ACK_NET_ERROR;
        }
        if (TextUtils.isEmpty(password)) {
            return ACK_PASSWORD_ERROR;
        }
        String known = camera(id).password;
        return known == null || known.equals(password) ? ACK_OK : ACK_PASSWORD_ERROR;
    }

    public void p2pInit(Context context, P2PInterface.IP2P p2pListener, P2PInterface.ISetting settingListener) {
        this.context = context.getApplicationContext();
        this.p2pListener = p2pListener;
        this.settingListener = settingListener;
    }

    public boolean p2pConnect(String userId, int sessionId, int sessionId2, int verifyCode1, int verifyCode2, int flag) {
        if (TextUtils.isEmpty(userId)) {
            return false;
        }
        this.userId = userId;
        return true;
    }

    public void p2pDisconnect() {
        userId = null;
    }

    /** The form of a device password the cameras take; this stand-in's cameras take it as given. */
    public String EntryPassword(String password) {
        return password;
    }

    /** A 128-bit key (hex) derived from the account name and password. */
    public String HTTPEncrypt(String name, String password, int bits) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest((name + ":" + password).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < Math.min(bits / 8, digest.length); i++) {
                sb.append(String.format("%02x", digest[i]));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Each camera named is online. */
    public void getFriendStatus(String[] contactIds, int type) {
        if (contactIds == null) {
            return;
        }
        int n = contactIds.length;
        int[] status = new int[n];
        for (int i = 0; i < n; i++) {
            status[i] = TextUtils.isEmpty(contactIds[i]) ? 0 : 1;
        }
        String[] ids = contactIds.clone();
        setting(l -> l.vRetGetIndexFriendStatus(n, ids, new int[n], status, new int[n], new int[n], new int[n],
                (byte) 0, new long[n], new int[n][0], new int[n][0], new int[n], new short[n]));
    }

    public void checkPassword(String contactId, String password, int msgId) {
        int result = ack(contactId, password);
        int id = messageIds.incrementAndGet();
        setting(l -> l.ACK_vRetCheckDevicePassword(id, result, contactId));
    }

    /** Opens a live call; the camera accepts it and reports it ready. Returns the call's handle. */
    public int call(String userId, String password, boolean isOutCall, int callType, String callId, String ipFlag,
                    String pushMessage, int videoMode, String contactId, int channel) {
        int handle = handles.incrementAndGet();
        if (ack(callId, password) != ACK_OK || TextUtils.isEmpty(userId)) {
            p2p(l -> l.vReject(callId, 0, 0, 0, handle));
            return handle;
        }
        p2p(l -> {
            l.vAccept(0, 0, handle);
            l.vConnectReady(handle);
        });
        return handle;
    }

    /** Opens the playback of one recording; the camera accepts it. Returns the session's handle. */
    public int playbackConnect(String contactId, String callId, String password, String fileName, int position,
                               int a, int b, int width, int height, int c, int d, int e) {
        int handle = handles.incrementAndGet();
        if (ack(callId, password) != ACK_OK || TextUtils.isEmpty(fileName)) {
            p2p(l -> l.vReject(callId, 0, 0, 0, handle));
            return handle;
        }
        p2p(l -> {
            l.vAccept(0, 0, handle);
            l.vConnectReady(handle);
        });
        return handle;
    }

    /** A playback control on session handle: the camera takes it and reports the new state (2 playing, 1 paused). */
    public void playbackControl(int handle, int state) {
        p2p(l -> l.vRetPlayBackStatus(handle, state));
    }

    public void finish(int handle) {
    }

    public void openAudioAndStartPlaying(int handle, int mode) {
    }

    public void setVideoMode(int mode, int handle) {
    }

    /** Recording writes the (empty) stream to path; there is no stream, so nothing is recorded. */
    public boolean starRecoding(int handle, String path) {
        return false;
    }

    public int stopRecoding(int handle) {
        return 0;
    }

    public void getDefenceStates(String contactId, String password, int msgId) {
        int result = ack(contactId, password);
        setting(l -> l.ACK_vRetGetDefenceStates(contactId, messageIds.incrementAndGet(), result));
        if (result == ACK_OK) {
            int state = camera(contactId).defence;
            setting(l -> l.vRetGetRemoteDefenceResult(contactId, state));
        }
    }

    public void setRemoteDefence(String contactId, String password, int state, int msgId) {
        int result = ack(contactId, password);
        setting(l -> l.ACK_vRetSetRemoteDefence(contactId, messageIds.incrementAndGet(), result));
        if (result == ACK_OK) {
            camera(contactId).defence = state;
            setting(l -> l.vRetSetRemoteDefenceResult(contactId, 0));
        }
    }

    public void getBindAlarmId(String contactId, String password, int msgId) {
        int result = ack(contactId, password);
        int id = messageIds.incrementAndGet();
        setting(l -> l.ACK_vRetGetAlarmBindId(id, result));
        if (result == ACK_OK) {
            String[] ids = camera(contactId).alarmBindIds.clone();
            // The camera keeps as many receivers as it is given, so there is always room for one more.
            setting(l -> l.vRetBindAlarmIdResult(id, 1, ids.length + 1, ids));
        }
    }

    public void setBindAlarmId(String contactId, String password, int count, String[] ids, int msgId) {
        int result = ids == null || count < 0 || count > ids.length ? ACK_NET_ERROR : ack(contactId, password);
        int id = messageIds.incrementAndGet();
        setting(l -> l.ACK_vRetSetAlarmBindId(id, contactId, result));
        if (result == ACK_OK) {
            String[] bound = Arrays.copyOf(ids, count);
            camera(contactId).alarmBindIds = bound;
            setting(l -> l.vRetBindAlarmIdResult(id, 0, bound.length + 1, bound));
        }
    }

    /** Reports every setting of the camera, each through its own result. */
    public void getNpcSettings(String contactId, String password, int msgId) {
        int result = ack(contactId, password);
        if (result != ACK_OK) {
            setting(l -> l.ACK_vRetGetDefenceStates(contactId, messageIds.incrementAndGet(), result));
            return;
        }
        Camera c = camera(contactId);
        setting(l -> {
            l.vRetGetRemoteDefenceResult(contactId, c.defence);
            l.vRetGetBuzzerResult(c.buzzer);
            l.vRetGetMotionResult(messageIds.incrementAndGet(), c.motion);
            l.vRetGetRecordTypeResult(c.recordType);
            l.vRetGetRecordTimeResult(c.recordTime);
            l.vRetGetRecordPlanTimeResult(c.recordPlanTime);
            l.vRetGetRemoteRecordResult(messageIds.incrementAndGet(), c.remoteRecord);
            l.vRetGetVideoFormatResult(c.videoFormat);
            l.vRetGetVideoVolumeResult(c.videoVolume);
            l.vRetGetImageReverseResult(c.imageReverse);
            l.vRetGetNetTypeResult(c.netType);
        });
    }

    public void getVideoQuality(String contactId, String password, int msgId) {
        int result = ack(contactId, password);
        int id = messageIds.incrementAndGet();
        setting(l -> l.ACK_vRetGetVideoQuality(id, result));
        if (result == ACK_OK) {
            byte quality = (byte) camera(contactId).videoQuality;
            setting(l -> l.vRetVideoQuality(contactId, new byte[]{0, 1, quality}));
        }
    }

    public void setVideoQuality(String contactId, String password, int quality, int msgId) {
        int result = ack(contactId, password);
        int id = messageIds.incrementAndGet();
        setting(l -> l.ACK_vRetSetVideoQuality(id, result));
        if (result == ACK_OK) {
            camera(contactId).videoQuality = quality;
            setting(l -> l.vRetVideoQuality(contactId, new byte[]{0, 0, (byte) quality}));
        }
    }

    public void setVideoFormat(String contactId, String password, int format, int msgId) {
        int result = ack(contactId, password);
        setting(l -> l.ACK_vRetSetNpcSettingsVideoFormat(messageIds.incrementAndGet(), result));
        if (result == ACK_OK) {
            camera(contactId).videoFormat = format;
            setting(l -> l.vRetSetVideoFormatResult(0));
        }
    }

    public void setVideoVolume(String contactId, String password, int volume, int msgId) {
        int result = ack(contactId, password);
        setting(l -> l.ACK_vRetSetNpcSettingsVideoVolume(messageIds.incrementAndGet(), result));
        if (result == ACK_OK) {
            camera(contactId).videoVolume = volume;
            setting(l -> l.vRetSetVolumeResult(0));
        }
    }

    public void setImageReverse(String contactId, String password, int reverse, int msgId) {
        int result = ack(contactId, password);
        setting(l -> l.ACK_vRetSetImageReverse(messageIds.incrementAndGet(), result));
        if (result == ACK_OK) {
            camera(contactId).imageReverse = reverse;
            setting(l -> l.vRetSetImageReverse(reverse));
        }
    }

    public void setBuzzer(String contactId, String password, int state, int msgId) {
        int result = ack(contactId, password);
        setting(l -> l.ACK_vRetSetNpcSettingsBuzzer(messageIds.incrementAndGet(), contactId, result));
        if (result == ACK_OK) {
            camera(contactId).buzzer = state;
            setting(l -> l.vRetSetBuzzerResult(0));
        }
    }

    public void setMotion(String contactId, String password, int state, int msgId) {
        int result = ack(contactId, password);
        setting(l -> l.ACK_vRetSetNpcSettingsMotion(messageIds.incrementAndGet(), contactId, result));
        if (result == ACK_OK) {
            camera(contactId).motion = state;
            setting(l -> l.vRetSetMotionResult(messageIds.incrementAndGet(), 0));
        }
    }

    public void setRecordType(String contactId, String password, int type, int msgId) {
        int result = ack(contactId, password);
        setting(l -> l.ACK_vRetSetNpcSettingsRecordType(messageIds.incrementAndGet(), result));
        if (result == ACK_OK) {
            camera(contactId).recordType = type;
            setting(l -> l.vRetSetRecordTypeResult(0));
        }
    }

    public void setRecordTime(String contactId, String password, int time, int msgId) {
        int result = ack(contactId, password);
        setting(l -> l.ACK_vRetSetNpcSettingsRecordTime(messageIds.incrementAndGet(), result));
        if (result == ACK_OK) {
            camera(contactId).recordTime = time;
            setting(l -> l.vRetSetRecordTimeResult(0));
        }
    }

    public void setRecordPlanTime(String contactId, String password, String time, int msgId) {
        int result = TextUtils.isEmpty(time) ? ACK_NET_ERROR : ack(contactId, password);
        setting(l -> l.ACK_vRetSetNpcSettingsRecordPlanTime(messageIds.incrementAndGet(), result));
        if (result == ACK_OK) {
            camera(contactId).recordPlanTime = time;
            setting(l -> l.vRetSetRecordPlanTimeResult(0));
        }
    }

    public void setRemoteRecord(String contactId, String password, int state, int msgId) {
        int result = ack(contactId, password);
        setting(l -> l.ACK_vRetSetRemoteRecord(messageIds.incrementAndGet(), result));
        if (result == ACK_OK) {
            camera(contactId).remoteRecord = state;
            setting(l -> l.vRetSetRemoteRecordResult(0));
        }
    }

    public void setNetType(String contactId, String password, int type, int msgId) {
        int result = ack(contactId, password);
        setting(l -> l.ACK_vRetSetNpcSettingsNetType(messageIds.incrementAndGet(), result));
        if (result == ACK_OK) {
            camera(contactId).netType = type;
            setting(l -> l.vRetSetNetTypeResult(0));
        }
    }

    /** The camera sees no Wi-Fi networks of its own. */
    public void getWifiList(String contactId, String password, int msgId) {
        int result = ack(contactId, password);
        int id = messageIds.incrementAndGet();
        setting(l -> l.ACK_vRetGetWifiList(id, result));
        if (result == ACK_OK) {
            setting(l -> l.vRetWifiResult(1, 0, 0, new int[0], new int[0], new String[0]));
        }
    }

    public void setWifi(String contactId, String password, int type, String name, String wifiPassword, int msgId) {
        int result = TextUtils.isEmpty(name) ? ACK_NET_ERROR : ack(contactId, password);
        setting(l -> l.ACK_vRetSetWifi(messageIds.incrementAndGet(), result));
    }

    public void setDevicePassword(String contactId, String oldPassword, String newPassword, String newPlain,
                                  String newPlainAgain, int msgId) {
        int result = TextUtils.isEmpty(newPassword) ? ACK_PASSWORD_ERROR : ack(contactId, oldPassword);
        int id = messageIds.incrementAndGet();
        setting(l -> l.ACK_vRetSetDevicePassword(id, result));
        if (result == ACK_OK) {
            camera(contactId).password = newPassword;
            setting(l -> l.vRetSetDevicePasswordResult(0));
        }
    }

    /** Reports the memory card's size and free space (state 1), or the card absent (state 0). */
    public void getSdCardCapacity(String contactId, String password, int msgId) {
        int result = ack(contactId, password);
        int id = messageIds.incrementAndGet();
        setting(l -> l.ACK_vRetGetSDCard(id, result));
        if (result == ACK_OK) {
            Camera c = camera(contactId);
            int size = c.sdCardSize;
            int free = c.sdCardFree;
            setting(l -> l.vRetGetSdCard(size, free, size > 0 ? 1 : 0, size > 0 ? 1 : 0));
        }
    }

    public void setSdFormat(String contactId, String password, int sdCardId, int msgId) {
        int result = ack(contactId, password);
        int id = messageIds.incrementAndGet();
        setting(l -> l.ACK_vRetSdFormat(id, result));
        if (result == ACK_OK) {
            // 80: formatted, the whole card free again; 82: no card in the camera.
            Camera c = camera(contactId);
            c.sdCardFree = c.sdCardSize;
            c.recordings.clear();
            setting(l -> l.vRetSdFormat(c.sdCardSize > 0 ? 80 : 82));
        }
    }

    /**
     * Reports the recordings on the camera's memory card made from startDate to endDate, newest
     * first (option 82: no card in the camera). A recording's name holds the time it began.
     */
    public void getRecordFiles(String contactId, String password, Date startDate, Date endDate, int msgId) {
        int result = startDate == null || endDate == null ? ACK_NET_ERROR : ack(contactId, password);
        setting(l -> l.ACK_vRetGetRecordFileList(messageIds.incrementAndGet(), result));
        if (result != ACK_OK) {
            return;
        }
        Camera c = camera(contactId);
        List<String> found = new ArrayList<>();
        for (String name : c.recordings) {
            Date begun = recordingTime(name);
            if (begun != null && !begun.before(startDate) && !begun.after(endDate)) {
                found.add(name);
            }
        }
        found.sort((a, b) -> recordingTime(b).compareTo(recordingTime(a)));
        String[] names = found.toArray(new String[0]);
        byte card = (byte) (c.sdCardSize > 0 ? 0 : 82);
        setting(l -> l.vRetGetRecordFiles(names, (byte) 1, card));
    }

    /** The time a recording began, from its name (disc1/yyyy-MM-dd_HH:mm:ss...), or null. */
    private static Date recordingTime(String name) {
        int slash = name.indexOf('/');
        try {
            return new SimpleDateFormat("yyyy-MM-dd_HH:mm:ss", Locale.US).parse(name.substring(slash + 1));
        } catch (ParseException e) {
            return null;
        }
    }

    /** The bytes per second of the stream on a channel: no media flows. */
    public int getAvBytesPerSec(int channel) {
        return 0;
    }

    /** The camera names no firmware version of its own: it reports the request failed. */
    public void getDeviceVersion(String contactId, String password, int msgId) {
        int result = ack(contactId, password);
        setting(l -> l.ACK_vRetGetDeviceVersion(messageIds.incrementAndGet(), result, 0));
    }

    /** The camera has no address of its own on a network: it reports nothing. */
    public void getDeviceIPInfo(String contactId, String password, int msgId) {
    }

    /** Fetches an alarm's picture to localFile; with no lens the picture is blank. */
    public void GetAllarmImage(String contactId, String password, String remoteFile, String localFile) {
        int id = messageIds.incrementAndGet();
        int result = ack(contactId, password) == ACK_OK && !TextUtils.isEmpty(remoteFile)
                && writeBlankPicture(localFile, 640, 360) ? 0 : -1;
        setting(l -> l.vRetGetAllarmImage(id, localFile, result));
    }

    /** Writes a blank JPEG picture of width x height to path (what a lens-less camera sees). */
    static boolean writeBlankPicture(String path, int width, int height) {
        if (TextUtils.isEmpty(path) || width <= 0 || height <= 0) {
            return false;
        }
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(width, height, android.graphics.Bitmap.Config.ARGB_8888);
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(path)) {
            return bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        } catch (java.io.IOException e) {
            return false;
        }
    }
}
