// Stand-in for the unserved TTLock SDK (com.ttlock.bl.sdk): only the members this app calls.
// It behaves as the lock the app names by its lock data being in reach and obeying: every
// command succeeds with the values the app passed, and an empty or malformed parameter is refused
// through onFail. A scan reports each lock of the data file (see ExtendedBluetoothDevice) once.
// Callbacks arrive on the main thread.
package com.ttlock.bl.sdk.api;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ttlock.bl.sdk.callback.AddFaceCallback;
import com.ttlock.bl.sdk.callback.AddFingerprintCallback;
import com.ttlock.bl.sdk.callback.AddICCardCallback;
import com.ttlock.bl.sdk.callback.AddPalmVeinCallback;
import com.ttlock.bl.sdk.callback.ClearAllFingerprintCallback;
import com.ttlock.bl.sdk.callback.ClearAllICCardCallback;
import com.ttlock.bl.sdk.callback.ClearFaceCallback;
import com.ttlock.bl.sdk.callback.ClearPalmVeinCallback;
import com.ttlock.bl.sdk.callback.ClearPassageModeCallback;
import com.ttlock.bl.sdk.callback.ConfigServerCallback;
import com.ttlock.bl.sdk.callback.ConfigWifiCallback;
import com.ttlock.bl.sdk.callback.ControlLockCallback;
import com.ttlock.bl.sdk.callback.CreateCustomPasscodeCallback;
import com.ttlock.bl.sdk.callback.DeleteFaceCallback;
import com.ttlock.bl.sdk.callback.DeleteFingerprintCallback;
import com.ttlock.bl.sdk.callback.DeleteICCardCallback;
import com.ttlock.bl.sdk.callback.DeletePalmVeinCallback;
import com.ttlock.bl.sdk.callback.DeletePasscodeCallback;
import com.ttlock.bl.sdk.callback.GetBatteryLevelCallback;
import com.ttlock.bl.sdk.callback.GetLockTimeCallback;
import com.ttlock.bl.sdk.callback.GetOperationLogCallback;
import com.ttlock.bl.sdk.callback.GetSensitivityCallback;
import com.ttlock.bl.sdk.callback.GetWifiInfoCallback;
import com.ttlock.bl.sdk.callback.InitLockCallback;
import com.ttlock.bl.sdk.callback.ModifyAdminPasscodeCallback;
import com.ttlock.bl.sdk.callback.ResetLockCallback;
import com.ttlock.bl.sdk.callback.ResetPasscodeCallback;
import com.ttlock.bl.sdk.callback.ScanLockCallback;
import com.ttlock.bl.sdk.callback.SetAutoLockingPeriodCallback;
import com.ttlock.bl.sdk.callback.SetLockConfigCallback;
import com.ttlock.bl.sdk.callback.SetLockSoundWithSoundVolumeCallback;
import com.ttlock.bl.sdk.callback.SetLockTimeCallback;
import com.ttlock.bl.sdk.callback.SetPassageModeCallback;
import com.ttlock.bl.sdk.callback.SetRemoteUnlockSwitchCallback;
import com.ttlock.bl.sdk.callback.SetSensitivityCallback;
import com.ttlock.bl.sdk.callback.SetUnlockDirectionCallback;
import com.ttlock.bl.sdk.entity.ControlLockResult;
import com.ttlock.bl.sdk.entity.LockError;
import com.ttlock.bl.sdk.entity.PassageModeConfig;
import com.ttlock.bl.sdk.entity.SoundVolume;
import com.ttlock.bl.sdk.entity.TTLockConfigType;
import com.ttlock.bl.sdk.entity.UnlockDirection;
import com.ttlock.bl.sdk.entity.ValidityInfo;
import com.ttlock.bl.sdk.entity.WifiLockInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class TTLockClient {

    private static final TTLockClient INSTANCE = new TTLockClient();

    /** What a lock keeps between commands, by lock data. */
    private static class LockState {
        long clockOffset;
        int sensitivity;
        String wifiSsid;
        JSONArray log = new JSONArray();
    }

    private final Map<String, LockState> locks = new ConcurrentHashMap<>();
    /** Numbers the locks give new faces, fingerprints, cards and palm veins: unique in this run. */
    private final AtomicLong numbers = new AtomicLong(System.currentTimeMillis());

    public static TTLockClient getDefault() {
        return INSTANCE;
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    private LockState lock(String lockData) {
        LockState state = locks.get(lockData);
        if (state == null) {
            state = new LockState();
            locks.put(lockData, state);
        }
        return state;
    }

    private static boolean passcodeOk(String passcode) {
        return passcode != null && passcode.matches("[0-9]{4,9}");
    }

    private static boolean rangeOk(long start, long end) {
        return start >= 0 && end >= 0 && (end == 0 || end >= start);
    }

    private static boolean validityOk(ValidityInfo info) {
        return info != null && rangeOk(info.getStartDate(), info.getEndDate());
    }

    private static void refuse(Runnable onFail) {
        post(onFail);
    }

    public void startScanLock(ScanLockCallback callback) {
        for (ExtendedBluetoothDevice device : ExtendedBluetoothDevice.inReach("locks")) {
            post(() -> callback.onScanLockSuccess(device));
        }
    }

    /**
     * Empty in this stub, since startScanLock reports each lock of the data file once and returns,
     * whereas the real SDK keeps its Bluetooth scan running until stopScanLock is called.
     */
    public void stopScanLock() {
    }

    public void initLock(ExtendedBluetoothDevice device, InitLockCallback callback) {
        if (device == null || TextUtils.isEmpty(device.getAddress())) {
            refuse(() -> callback.onFail(LockError.DATA_FORMAT_ERROR));
            return;
        }
        String lockData;
        try {
            // Lock data here is plain JSON of the scanned address and name, where the real SDK
            // returns data the lock produces during initialization; every later command finds its
            // state by this exact string, so any other string starts a new, empty state.
            lockData = new JSONObject().put("lockMac", device.getAddress()).put("lockName", device.getName()).toString();
        } catch (JSONException e) {
            refuse(() -> callback.onFail(LockError.DATA_FORMAT_ERROR));
            return;
        }
        lock(lockData);
        post(() -> callback.onInitLockSuccess(lockData));
    }

    public void resetLock(String lockData, String lockMac, ResetLockCallback callback) {
        if (TextUtils.isEmpty(lockData)) {
            refuse(() -> callback.onFail(LockError.DATA_FORMAT_ERROR));
            return;
        }
        // Dropping the state loses the clock offset, sensitivity, Wi-Fi name and log, but a later
        // command with the same lock data still succeeds on a fresh state, where a reset real lock
        // no longer accepts its old lock data.
        locks.remove(lockData);
        post(callback::onResetLockSuccess);
    }

    public void controlLock(int controlAction, String lockData, String lockMac, ControlLockCallback callback) {
        if (TextUtils.isEmpty(lockData)) {
            refuse(() -> callback.onFail(LockError.DATA_FORMAT_ERROR));
            return;
        }
        LockState state = lock(lockData);
        ControlLockResult result = new ControlLockResult();
        result.controlAction = controlAction;
        // Only the action and the lock time are set here; any other fields of the result stay at
        // their defaults, while the real SDK fills them from the lock's reply.
        result.lockTime = System.currentTimeMillis() + state.clockOffset;
        try {
            // Records are made only here, so the operation log lists nothing but the control
            // commands run through this client, unlike a real lock, whose log also holds openings
            // by passcode, card or fingerprint.
            state.log.put(new JSONObject().put("controlAction", controlAction).put("operateDate", result.lockTime));
        } catch (JSONException ignored) {
        }
        post(() -> callback.onControlLockSuccess(result));
    }

    public void getLockTime(String lockData, String lockMac, GetLockTimeCallback callback) {
        if (TextUtils.isEmpty(lockData)) {
            refuse(() -> callback.onFail(LockError.DATA_FORMAT_ERROR));
            return;
        }
        long time = System.currentTimeMillis() + lock(lockData).clockOffset;
        post(() -> callback.onGetLockTimeSuccess(time));
    }

    public void setLockTime(long timestamp, String lockData, String lockMac, SetLockTimeCallback callback) {
        if (TextUtils.isEmpty(lockData) || timestamp <= 0) {
            refuse(() -> callback.onFail(LockError.DATA_FORMAT_ERROR));
            return;
        }
        // The lock's clock is kept only as an offset from the phone's clock: setting a time 60000
        // ms ahead makes getLockTime and controlLock report phone time plus 60000 until the next
        // set or a resetLock, where a real lock runs its own clock.
        lock(lockData).clockOffset = timestamp - System.currentTimeMillis();
        post(callback::onSetTimeSuccess);
    }

    /** The records of the commands this lock ran since the last read. */
    public void getOperationLog(int logType, String lockData, String lockMac, GetOperationLogCallback callback) {
        if (TextUtils.isEmpty(lockData)) {
            refuse(() -> callback.onFail(LockError.DATA_FORMAT_ERROR));
            return;
        }
        LockState state = lock(lockData);
        // logType is not read and every call clears what it returns, whereas the real SDK can also
        // return the lock's whole stored log.
        String log = state.log.toString();
        state.log = new JSONArray();
        post(() -> callback.onGetLogSuccess(log));
    }

    public void setAutomaticLockingPeriod(int seconds, String lockData, String lockMac, SetAutoLockingPeriodCallback callback) {
        if (TextUtils.isEmpty(lockData) || seconds < 0) {
            refuse(() -> callback.onFail(LockError.DATA_FORMAT_ERROR));
            return;
        }
        post(callback::onSetAutoLockingPeriodSuccess);
    }

    public void setLockSoundWithSoundVolume(SoundVolume soundVolume, String lockData, SetLockSoundWithSoundVolumeCallback callback) {
        if (TextUtils.isEmpty(lockData) || soundVolume == null) {
            refuse(() -> callback.onFail(LockError.DATA_FORMAT_ERROR));
            return;
        }
        post(callback::onSetLockSoundSuccess);
    }

    public void setLockConfig(TTLockConfigType configType, boolean on, String lockData, SetLockConfigCallback callback) {
        if (TextUtils.isEmpty(lockData) || configType == null) {
            refuse(() -> callback.onFail(LockError.DATA_FORMAT_ERROR));
            return;
        }
        // Like the locking period, sound, remote-unlock, passage-mode and direction settings, this
        // is only checked and acknowledged; nothing is stored, so no later command reflects it,
        // where the real SDK writes the setting to the lock.
        post(() -> callback.onSetLockConfigSuccess(configType));
    }

    public void configWifi(String ssid, String password, String lockData, ConfigWifiCallback callback) {
        if (TextUtils.isEmpty(lockData) || TextUtils.isEmpty(ssid)) {
            refuse(() -> callback.onFail(LockError.DATA_FORMAT_ERROR));
            return;
        }
        lock(lockData).wifiSsid = ssid;
        post(callback::onConfigWifiSuccess);
    }

    /** Stores the server address on the lock; the app never contacts it here. */
    public void configServer(String host, int port, String lockData, ConfigServerCallback callback) {
        if (TextUtils.isEmpty(lockData) || TextUtils.isEmpty(host) || port <= 0 || port > 65535) {
            refuse(() -> callback.onFail(LockError.DATA_FORMAT_ERROR));
            return;
        }
        post(callback::onConfigServerSuccess);
    }

    /** The Wi-Fi the lock was given; it reports no MAC or signal strength of its own. */
    public void getWifiInfo(String lockData, GetWifiInfoCallback callback) {
        // The state is looked up without being created, so this fails until configWifi has run for
        // the same lock data.
        LockState state = TextUtils.isEmpty(lockData) ? null : locks.get(lockData);
        if (state == null || state.wifiSsid == null) {
            refuse(() -> callback.onFail(LockError.DATA_FORMAT_ERROR));
            return;
        }
        WifiLockInfo info = new WifiLockInfo(state.wifiSsid, "", 0);
        post(() -> callback.onGetWiFiInfoSuccess(info));
    }

    public void setRemoteUnlockSwitchState(boolean on, String lockData, String lockMac, SetRemoteUnlockSwitchCallback callback) {
        if (TextUtils.isEmpty(lockData)) {
            refuse(() -> callback.onFail(LockError.DATA_FORMAT_ERROR));
            return;
        }
        post(() -> callback.onSetRemoteUnlockSwitchSuccess(lockData));
    }

    public void setPassageMode(PassageModeConfig config, String lockData, String lockMac, SetPassageModeCallback callback) {
        if (TextUtils.isEmpty(lockData) || config == null || config.getModeType() == null
                || config.getStartDate() < 0 || config.getEndDate() < 0) {
            refuse(() -> callback.onFail(LockError.DATA_FORMAT_ERROR));
            return;
        }
        post(callback::onSetPassageModeSuccess);
    }

    public void clearPassageMode(String lockData, String lockMac, ClearPassageModeCallback callback) {
        if (TextUtils.isEmpty(lockData)) {
            refuse(() -> callback.onFail(LockError.DATA_FORMAT_ERROR));
            return;
        }
        post(callback::onClearPassageModeSuccess);
    }

    public void setUnlockDirection(UnlockDirection direction, String lockData, SetUnlockDirectionCallback callback) {
        if (TextUtils.isEmpty(lockData) || direction == null) {
            refuse(() -> callback.onFail(LockError.DATA_FORMAT_ERROR));
            return;
        }
        post(callback::onSetUnlockDirectionSuccess);
    }

    public void modifyAdminPasscode(String passcode, String lockData, String lockMac, ModifyAdminPasscodeCallback callback) {
        if (TextUtils.isEmpty(lockData) || !passcodeOk(passcode)) {
            refuse(() -> callback.onFail(LockError.DATA_FORMAT_ERROR));
            return;
        }
        post(() -> callback.onModifyAdminPasscodeSuccess(passcode));
    }

    /** The lock stand-in runs on a full battery. */
    public void getBatteryLevel(String lockData, String lockMac, GetBatteryLevelCallback callback) {
        if (TextUtils.isEmpty(lockData)) {
            refuse(() -> callback.onFail(LockError.DATA_FORMAT_ERROR));
            return;
        }
        post(() -> callback.onGetBatteryLevelSuccess(100));
    }

    public void createCustomPasscode(String passcode, long startDate, long endDate, String lockData, String lockMac,
                                     CreateCustomPasscodeCallback callback) {
        if (TextUtils.isEmpty(lockData) || !passcodeOk(passcode) || !rangeOk(startDate, endDate)) {
            refuse(() -> callback.onFail(LockError.DATA_FORMAT_ERROR));
            return;
        }
        post(() -> callback.onCreateCustomPasscodeSuccess(passcode));
    }

    public void deletePasscode(String passcode, String lockData, String lockMac, DeletePasscodeCallback callback) {
        if (TextUtils.isEmpty(lockData) || TextUtils.isEmpty(passcode)) {
            refuse(() -> callback.onFail(LockError.DATA_FORMAT_ERROR));
            return;
        }
        // Passcodes are never stored, so any non-empty passcode is deleted with success, even one
        // never created, where a real lock works on the codes it holds.
        post(callback::onDeletePasscodeSuccess);
    }

    public void resetPasscode(String lockData, String lockMac, ResetPasscodeCallback callback) {
        if (TextUtils.isEmpty(lockData)) {
            refuse(() -> callback.onFail(LockError.DATA_FORMAT_ERROR));
            return;
        }
        post(() -> callback.onResetPasscodeSuccess(lockData));
    }

    public void addICCard(long startDate, long endDate, String lockData, String lockMac, AddICCardCallback callback) {
        if (TextUtils.isEmpty(lockData) || !rangeOk(startDate, endDate)) {
            refuse(() -> callback.onFail(LockError.DATA_FORMAT_ERROR));
            return;
        }
        long cardNumber = numbers.incrementAndGet();
        // Enter-add-mode and success arrive together in one posted task, with no wait for a card
        // to be presented as on a real lock; the number comes from the shared counter, not from a
        // card.
        post(() -> {
            callback.onEnterAddMode();
            callback.onAddICCardSuccess(cardNumber);
        });
    }

    public void addICCard(ValidityInfo validityInfo, String lockData, AddICCardCallback callback) {
        if (TextUtils.isEmpty(lockData) || !validityOk(validityInfo)) {
            refuse(() -> callback.onFail(LockError.DATA_FORMAT_ERROR));
            return;
        }
        long cardNumber = numbers.incrementAndGet();
        post(() -> {
            callback.onEnterAddMode();
            callback.onAddICCardSuccess(cardNumber);
        });
    }

    public void deleteICCard(String cardNumber, String lockData, String lockMac, DeleteICCardCallback callback) {
        if (TextUtils.isEmpty(lockData) || TextUtils.isEmpty(cardNumber)) {
            refuse(() -> callback.onFail(LockError.DATA_FORMAT_ERROR));
            return;
        }
        post(callback::onDeleteICCardSuccess);
    }

    public void clearAllICCard(String lockData, String lockMac, ClearAllICCardCallback callback) {
        if (TextUtils.isEmpty(lockData)) {
            refuse(() -> callback.onFail(LockError.DATA_FORMAT_ERROR));
            return;
        }
        post(callback::onClearAllICCardSuccess);
    }

    /** A finger is taken in one press. */
    public void addFingerprint(long startDate, long endDate, String lockData, String lockMac, AddFingerprintCallback callback) {
        if (TextUtils.isEmpty(lockData) || !rangeOk(startDate, endDate)) {
            refuse(() -> callback.onFail(LockError.DATA_FORMAT_ERROR));
            return;
        }
        addFingerprint(callback);
    }

    public void addFingerprint(ValidityInfo validityInfo, String lockData, AddFingerprintCallback callback) {
        if (TextUtils.isEmpty(lockData) || !validityOk(validityInfo)) {
            refuse(() -> callback.onFail(LockError.DATA_FORMAT_ERROR));
            return;
        }
        addFingerprint(callback);
    }

    private void addFingerprint(AddFingerprintCallback callback) {
        long fingerprintNumber = numbers.incrementAndGet();
        post(() -> {
            callback.onEnterAddMode(1);
            callback.onCollectFingerprint(1);
            callback.onAddFingerpintFinished(fingerprintNumber);
        });
    }

    public void deleteFingerprint(String fingerprintNumber, String lockData, String lockMac, DeleteFingerprintCallback callback) {
        if (TextUtils.isEmpty(lockData) || TextUtils.isEmpty(fingerprintNumber)) {
            refuse(() -> callback.onFail(LockError.DATA_FORMAT_ERROR));
            return;
        }
        post(callback::onDeleteFingerprintSuccess);
    }

    public void clearAllFingerprints(String lockData, String lockMac, ClearAllFingerprintCallback callback) {
        if (TextUtils.isEmpty(lockData)) {
            refuse(() -> callback.onFail(LockError.DATA_FORMAT_ERROR));
            return;
        }
        post(callback::onClearAllFingerprintSuccess);
    }

    public void addFace(String lockData, ValidityInfo validityInfo, AddFaceCallback callback) {
        if (TextUtils.isEmpty(lockData) || !validityOk(validityInfo)) {
            refuse(() -> callback.onFail(LockError.DATA_FORMAT_ERROR));
            return;
        }
        long faceNumber = numbers.incrementAndGet();
        // The face is reported as added straight after add mode begins, with no scan in between as
        // on a real lock; palm veins below behave the same.
        post(() -> {
            callback.onEnterAddMode();
            callback.onAddFinished(faceNumber);
        });
    }

    public void deleteFace(String lockData, long faceNumber, DeleteFaceCallback callback) {
        if (TextUtils.isEmpty(lockData) || faceNumber <= 0) {
            refuse(() -> callback.onFail(LockError.DATA_FORMAT_ERROR));
            return;
        }
        post(callback::onDeleteSuccess);
    }

    public void clearFace(String lockData, ClearFaceCallback callback) {
        if (TextUtils.isEmpty(lockData)) {
            refuse(() -> callback.onFail(LockError.DATA_FORMAT_ERROR));
            return;
        }
        post(callback::onClearSuccess);
    }

    public void addPalmVein(String lockData, ValidityInfo validityInfo, AddPalmVeinCallback callback) {
        if (TextUtils.isEmpty(lockData) || !validityOk(validityInfo)) {
            refuse(() -> callback.onFail(LockError.DATA_FORMAT_ERROR));
            return;
        }
        long palmVeinNumber = numbers.incrementAndGet();
        post(() -> {
            callback.onEnterAddMode();
            callback.onAddFinished(palmVeinNumber);
        });
    }

    public void deletePalmVein(String lockData, long palmVeinNumber, DeletePalmVeinCallback callback) {
        if (TextUtils.isEmpty(lockData) || palmVeinNumber <= 0) {
            refuse(() -> callback.onFail(LockError.DATA_FORMAT_ERROR));
            return;
        }
        post(callback::onDeleteSuccess);
    }

    public void clearPalmVein(String lockData, ClearPalmVeinCallback callback) {
        if (TextUtils.isEmpty(lockData)) {
            refuse(() -> callback.onFail(LockError.DATA_FORMAT_ERROR));
            return;
        }
        post(callback::onClearSuccess);
    }

    /** The level last set on this lock; 0 (off) until one is set. */
    public void getSensitivity(String lockData, GetSensitivityCallback callback) {
        if (TextUtils.isEmpty(lockData)) {
            refuse(() -> callback.onFail(LockError.DATA_FORMAT_ERROR));
            return;
        }
        int sensitivity = lock(lockData).sensitivity;
        post(() -> callback.onGetSuccess(sensitivity));
    }

    public void setSensitivity(String lockData, int sensitivity, SetSensitivityCallback callback) {
        if (TextUtils.isEmpty(lockData) || sensitivity < 0) {
            refuse(() -> callback.onFail(LockError.DATA_FORMAT_ERROR));
            return;
        }
        lock(lockData).sensitivity = sensitivity;
        post(callback::onSetSuccess);
    }
}
