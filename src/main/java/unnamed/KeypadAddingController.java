/*
 * Adds a multifunctional keypad to a lock, or enrolls an IC card or a fingerprint, through the
 * TTLock SDK as chains of asynchronous steps, each started from the previous step's success
 * callback. One shared callback field holds the caller's listener, and each step checks its
 * runtime type before delivering results. lockDataString is parsed into lockData before any chain
 * starts, and a null parse result ends the call with DATA_FORMAT_ERROR. For the card and
 * fingerprint flows, state and a timeout Runnable on a main-looper handler let a stalled scan be
 * stopped and the adding result queried anyway. init must run first, and completions and lock
 * errors finish with reset.
 */
package unnamed;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.ttlock.bl.sdk.api.ExtendedBluetoothDevice;
import com.ttlock.bl.sdk.api.TTLockClient;
import com.ttlock.bl.sdk.callback.AddMultiFunctionalKeypadCallback;
import com.ttlock.bl.sdk.callback.EnterKeypadCardAddingModeCallback;
import com.ttlock.bl.sdk.callback.EnterKeypadFingerprintAddingModeCallback;
import com.ttlock.bl.sdk.callback.GetCardAddingResultCallback;
import com.ttlock.bl.sdk.callback.GetFingerprintAddingResultCallback;
import com.ttlock.bl.sdk.callback.ModifyFingerprintPeriodCallback;
import com.ttlock.bl.sdk.callback.ModifyICCardPeriodCallback;
import com.ttlock.bl.sdk.callback.ScanLockCallback;
import com.ttlock.bl.sdk.device.WirelessKeypad;
import com.ttlock.bl.sdk.entity.LockData;
import com.ttlock.bl.sdk.entity.LockError;
import com.ttlock.bl.sdk.entity.ValidityInfo;
import com.ttlock.bl.sdk.keypad.ScanKeypadCallback;
import com.ttlock.bl.sdk.mulfunkeypad.api.GattCallbackHelper;
import com.ttlock.bl.sdk.mulfunkeypad.api.MultifunctionalKeypadClient;
import com.ttlock.bl.sdk.mulfunkeypad.callback.AddCardCallback;
import com.ttlock.bl.sdk.mulfunkeypad.callback.AddFingerprintCallback;
import com.ttlock.bl.sdk.mulfunkeypad.callback.AddLockCallback;
import com.ttlock.bl.sdk.mulfunkeypad.callback.InitKeypadCallback;
import com.ttlock.bl.sdk.mulfunkeypad.callback.MultifunctionalKeypadCallback;
import com.ttlock.bl.sdk.mulfunkeypad.command.CommandUtil;
import com.ttlock.bl.sdk.mulfunkeypad.model.ConnectParam;
import com.ttlock.bl.sdk.mulfunkeypad.model.InitMultifunctionalKeypadResult;
import com.ttlock.bl.sdk.mulfunkeypad.model.MultifunctionalKeypadError;
import com.ttlock.bl.sdk.util.DigitUtil;
import com.ttlock.bl.sdk.util.EncryptionUtil;

/**
 * Controller for add card and fingerprint
 */
public class KeypadAddingController {

    /**
     * Listener for the operation in progress. Its runtime type (InitKeypadCallback,
     * AddCardCallback or AddFingerprintCallback) decides which step callbacks are delivered, and
     * after reset it is null, so later SDK callbacks report nothing.
     */
    public MultifunctionalKeypadCallback callback;

    /**
     * Created by init on the main looper; the scan steps and reset post to it or clear it, so init
     * has to be called before any adding flow.
     */
    public Handler handler;

    /**
     * Which scan is running: 0 idle, 1 lock scan for a card, 2 keypad scan for a fingerprint;
     * stopScan chooses what to stop and query from this value.
     */
    public int state = 0;

    /**
     * The raw lock data is what the SDK calls receive; lockData is its parsed form, read for the
     * lock MAC and the admin password.
     */
    public String lockDataString;
    public LockData lockData;
    public ValidityInfo validityInfo;

    /**
     * MAC address compared against keypad scan results in the fingerprint flow, and used as the
     * target when adding the keypad.
     */
    public String keypadAddress;
    /**
     * Last total count reported while collecting, reused when collection completes so the final
     * progress reads total of total.
     */
    public int totalCount;//for fingerprints

    /**
     * Prepares the keypad GATT helper and the lock Bluetooth service with the given context, and
     * creates the handler that the timeouts use.
     */
    public void init(Context context) {
        GattCallbackHelper.getInstance().prepare(context);
        TTLockClient.getDefault().prepareBTService(context);
        handler = new Handler(Looper.getMainLooper());
    }

    public boolean isBluetoothEnabled(Context context) {
        BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter bluetoothAdapter = bluetoothManager.getAdapter();
        // False both when the device has no adapter and when the adapter is off.
        return bluetoothAdapter != null && bluetoothAdapter.isEnabled();
    }

    public void requestBluetoothEnable(Activity activity) {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // Asks only when an adapter exists and is off; the result returns to the activity's
        // onActivityResult with request code 1.
        if (bluetoothAdapter != null && !bluetoothAdapter.isEnabled()) {
            // Bluetooth is not enable :)
            Intent enableBT = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            activity.startActivityForResult(enableBT, 1);
        }
    }

    public void registerKeypadScanCallback(ScanKeypadCallback callback) {
        WirelessDeviceManager.getInstance().registerScanCallback(callback);
    }

    public void resetDeviceConnection() {
        WirelessDeviceManager.getInstance().resetConnection();
    }

    public void readDeviceFeature(ConnectParam connectParam) {
        CommandUtil.readDeviceFeature(connectParam);
    }

    /**
     * Two-step chain: the lock first registers the keypad (addKeypad), then the keypad is given
     * the lock (addLockToKeypad). If the lock data can't be parsed, the given callback gets
     * DATA_FORMAT_ERROR at once and the controller resets.
     */
    public void initKeypad(String keypadMac, String lockData, InitKeypadCallback callback) {
        this.keypadAddress = keypadMac;
        this.lockDataString = lockData;
        this.callback = callback;
        parseLockData();
        if (this.lockData != null) {
            addKeypad();
        } else {
            failAndReset(MultifunctionalKeypadError.DATA_FORMAT_ERROR);
        }

    }

    public final void addKeypad() {
        // The package returned by the lock on success is passed unchanged to the keypad-side step.
        TTLockClient.getDefault().addMultiFunctionalKeypad(keypadAddress, lockDataString, new AddMultiFunctionalKeypadCallback() {
            @Override
            public void onAddSuccess(byte[] package1) {
                addLockToKeypad(package1);
            }

            @Override
            public void onFail(LockError error) {
                // Lock-side failures reach only an InitKeypadCallback listener; the controller
                // resets either way.
                if (callback != null && callback instanceof InitKeypadCallback) {
                    ((InitKeypadCallback) callback).onLockFail(error);
                }
                reset();
            }
        });
    }

    public final void addLockToKeypad(byte[] package1) {
        // The admin code is decoded from the parsed lock data and sent, with the lock MAC and the
        // lock's package, to the keypad at keypadAddress.
        String adminCode = DigitUtil.decodeLockData(lockData.getAdminPwd());
        MultifunctionalKeypadClient.getDefault().addLock(keypadAddress, lockData.lockMac, adminCode, package1, new AddLockCallback() {
            @Override
            public void onAddLockSuccess(InitMultifunctionalKeypadResult initResult) {
                if (callback != null && callback instanceof InitKeypadCallback) {
                    ((InitKeypadCallback) callback).onInitSuccess(initResult);
                }
                reset();
            }

            @Override
            public void onKeypadFail(MultifunctionalKeypadError error) {
                failAndReset(error);
            }

        });
    }

    /**
     * The card flow works through the lock alone: it scans for lockData.lockMac and does not set
     * keypadAddress.
     */
    public void addCard(String lockData, ValidityInfo validityInfo, AddCardCallback addCardCallback) {
        this.lockDataString = lockData;
        this.validityInfo = validityInfo;
        this.callback = addCardCallback;
        parseLockData();
        if (this.lockData != null) {
            enterCardAddingMode();
        } else {
            failAndReset(MultifunctionalKeypadError.DATA_FORMAT_ERROR);
        }
    }

    /**
     * Unlike addCard, this flow also needs the keypad MAC, because step 2 matches keypad
     * advertisements against it.
     */
    public void addFingerprint(String keypadMac, String lockData, ValidityInfo validityInfo,
                               AddFingerprintCallback addFingerprintCallback) {
        this.lockDataString = lockData;
        this.validityInfo = validityInfo;
        this.keypadAddress = keypadMac;
        this.callback = addFingerprintCallback;
        parseLockData();
        if (this.lockData != null) {
            enterFingerprintAddingMode();
        } else {
            failAndReset(MultifunctionalKeypadError.DATA_FORMAT_ERROR);
        }
    }

    public void enterDfuMode(ConnectParam connectParam) {
        CommandUtil.enterDfuMode(connectParam);
    }

    public void deleteLockInfo(ConnectParam connectParam) {
        CommandUtil.deleteLockInfo(connectParam);
    }

    //common operations
    //<editor-fold desc="common methods">

    public final void parseLockData() {
        // Leaves lockData null when the string can't be parsed; every entry point checks for that
        // before starting a chain.
        lockData = EncryptionUtil.parseLockData(lockDataString);
    }

    //states: 0 idle, 1 scanning lock, 2 scanning keypad

    //common callbacks
    //<editor-fold desc="operation callbacks">
    public final void onTimeout() {
        // A timeout is not reported as a failure: the running scan is stopped and the adding
        // result is queried anyway.
        stopScan();
    }

    /**
     * Milliseconds: the lock scan waits 10 s, and the keypad scan waits 20 s (timeout * 2),
     * re-armed after each progress report.
     */
    public int timeout = 10 * 1000; //add timeout

    /**
     * Kept in a field so the same instance can be cancelled with removeCallbacks.
     */
    public Runnable timeoutTask = () -> KeypadAddingController.this.onTimeout();

    //<editor-fold desc="steps for adding card">

    //step1:点击添加卡，进入添加模式
    public final void enterCardAddingMode() {
        TTLockClient.getDefault().enterKeypadCardAddingMode(lockDataString, new EnterKeypadCardAddingModeCallback() {
            @Override
            public void onEnterAddingMode() {
                // The lock scan starts only when the listener is an AddCardCallback; with any
                // other listener the chain stops after entering adding mode.
                if (callback != null && callback instanceof AddCardCallback) {
                    ((AddCardCallback) callback).onEnterAddingMode();
                    startLockScan();
                }
            }

            @Override
            public void onFail(LockError error) {
                reportCardLockError(error);
            }
        });
    }

    //step2:提示用户录卡，并开始扫描
    public final void startLockScan() {
        // The timeout is armed before scanning, and state 1 tells stopScan to stop the lock scan
        // and query the card result.
        handler.postDelayed(timeoutTask, timeout);
        state = 1;
        TTLockClient.getDefault().startScanLock(new ScanLockCallback() {
            @Override
            public void onScanLockSuccess(ExtendedBluetoothDevice device) {
                // Only this lock's advertisement with the card-added flag ends the scan. The
                // timeout is cancelled first so that onTimeout can't start a second result query.
                if (device.getAddress().equals(lockData.lockMac) && device.isCardAdded()) {
                    handler.removeCallbacks(timeoutTask);
                    TTLockClient.getDefault().stopScanLock();
                    queryCardAddingResult();
                }
            }

            // Scan failures are ignored here; the pending timeout still ends the wait through
            // stopScan.
            @Override
            public void onFail(LockError error) {
            }
        });
    }

    //step3:锁端录卡成功，扫描到广播，获取录卡结果
    public final void queryCardAddingResult() {
        TTLockClient.getDefault().getCardAddingResult(lockDataString, new GetCardAddingResultCallback() {
            @Override
            public void onGetCardAddingResult(long cardNumber) {
                // The card number the lock returns becomes the key for setting the card's validity
                // period.
                modifyCardValidity(cardNumber);
            }

            @Override
            public void onFail(LockError error) {
                reportCardLockError(error);
            }
        });
    }

    //step4:修改有效期，完成卡录卡过程
    public final void modifyCardValidity(final long cardNumber) {
        // The card number is sent as its decimal string, for example 123456789 becomes
        // "123456789".
        TTLockClient.getDefault().modifyICCardValidityPeriod(validityInfo, String.valueOf(cardNumber), this.lockDataString,
                new ModifyICCardPeriodCallback() {
                    @Override
                    public void onModifyICCardPeriodSuccess() {
                        // Success is reported only after the validity period is stored, and then
                        // the controller resets.
                        if (callback != null && callback instanceof AddCardCallback) {
                            ((AddCardCallback) callback).onAddCardSuccess(cardNumber);
                        }
                        reset();
                    }

                    @Override
                    public void onFail(LockError error) {
                        reportCardLockError(error);
                    }
                });
    }

    /**
     * Shared failure path for card steps 1, 3 and 4: it notifies an AddCardCallback listener, then
     * resets.
     */
    public final void reportCardLockError(LockError error) {
        if (callback != null && callback instanceof AddCardCallback) {
            ((AddCardCallback) callback).onLockFail(error);
        }
        reset();
    }
    //</editor-fold>

    //<editor-fold desc="steps for adding fingerprint">

    //step1:点击添加指纹，进入添加模式
    public final void enterFingerprintAddingMode() {
        TTLockClient.getDefault().enterKeypadFingerprintAddingMode(lockDataString, new EnterKeypadFingerprintAddingModeCallback() {
            @Override
            public void onEnterAddingMode() {
                if (callback != null && callback instanceof AddFingerprintCallback) {
                    ((AddFingerprintCallback) callback).onEnterAddingMode();
                }
                // Unlike the card flow, the keypad scan starts whatever the listener type is.
                startKeypadScan();
            }

            @Override
            public void onFail(LockError error) {
                reportFingerprintLockError(error);
            }
        });
    }

    //step2:提示用户录指纹，并开始扫描
    //for scanning keypad
    public final void startKeypadScan() {
        // Twice the base timeout, 20 s, and state 2 tells stopScan to stop the keypad scan and
        // query the fingerprint result.
        handler.postDelayed(timeoutTask, timeout * 2);
        state = 2;
        MultifunctionalKeypadClient.getDefault().startScanKeypad(new ScanKeypadCallback() {
            @Override
            public void onScanKeyboardSuccess(WirelessKeypad wirelessKeypad) {
                // Advertisements from other keypads are ignored; status values other than 1 and 2
                // change nothing.
                if (wirelessKeypad.getAddress().equals(keypadAddress)) {
                    switch (wirelessKeypad.getStatus()) {
                        // Each progress report restarts the 20 s window, so a long enrollment
                        // doesn't time out while the user keeps presenting a finger. For example,
                        // current 2 of total 4 reports onCollectFingerprint(2, 4) and stores 4 in
                        // totalCount.
                        case 1: //collecting
                            handler.removeCallbacks(timeoutTask);
                            handler.postDelayed(timeoutTask, timeout * 2);
                            if (callback != null && callback instanceof AddFingerprintCallback) {
                                totalCount = wirelessKeypad.getTotalCount();//update count
                                ((AddFingerprintCallback) callback).onCollectFingerprint(wirelessKeypad.getCurrentCount(), wirelessKeypad.getTotalCount());
                            }
                            break;

                        case 2: //collect complete
                            handler.removeCallbacks(timeoutTask);
                            // On result 0 the final progress is reported as totalCount of
                            // totalCount (4 of 4), the scan stops, and the result query is posted
                            // 500 ms later on the handler. On results 1 and 2 the timeout is
                            // re-armed and the keypad error is sent without a reset, so scanning
                            // and the listener stay in place for another attempt.
                            switch (wirelessKeypad.getResult()) {
                                case 0: //success
                                    if (callback != null && callback instanceof AddFingerprintCallback) {
                                        ((AddFingerprintCallback) callback).onCollectFingerprint(totalCount, totalCount);
                                    }
                                    MultifunctionalKeypadClient.getDefault().stopScanKeypad();
                                    handler.postDelayed(() -> queryFingerprintAddingResult(), 500);
                                    break;
                                case 1: //failed
                                    handler.postDelayed(timeoutTask, timeout * 2);
                                    notifyKeypadFail(MultifunctionalKeypadError.FAILED);
                                    break;
                                case 2: //duplicate fingerprint
                                    handler.postDelayed(timeoutTask, timeout * 2);
                                    notifyKeypadFail(MultifunctionalKeypadError.DUPLICATE_FINGERPRINT);
                                    break;
                            }
                            break;
                    }
                }
            }

            // Scan failures are ignored; the pending timeout decides when waiting ends.
            @Override
            public void onScanFailed(int half) {
                //do nothing
            }
        });
    }

    //step3:键盘端录指纹成功，扫描到广播，获取录指纹结果
    public final void queryFingerprintAddingResult() {
        TTLockClient.getDefault().getFingerprintAddingResult(lockDataString, new GetFingerprintAddingResultCallback() {
            @Override
            public void onGetFingerprintAddingResult(long fingerprintNumber) {
                // The fingerprint number the lock returns is then used to set that fingerprint's
                // validity period.
                modifyFingerprintValidity(fingerprintNumber);
            }

            @Override
            public void onFail(LockError error) {
                reportFingerprintLockError(error);
            }
        });
    }

    //step4:修改有效期，完成指纹录入过程
    public final void modifyFingerprintValidity(final long fingerprintNumber) {
        // The fingerprint number is passed as its decimal string, as in the card flow.
        TTLockClient.getDefault().modifyFingerprintValidityPeriod(validityInfo, String.valueOf(fingerprintNumber), lockDataString, new ModifyFingerprintPeriodCallback() {
            @Override
            public void onModifyPeriodSuccess() {
                if (callback != null && callback instanceof AddFingerprintCallback) {
                    ((AddFingerprintCallback) callback).onAddFingerprintFinished(fingerprintNumber);
                }
                reset();
            }

            @Override
            public void onFail(LockError error) {
                reportFingerprintLockError(error);
            }
        });
    }

    /**
     * Shared failure path for fingerprint steps 1, 3 and 4: it notifies an AddFingerprintCallback
     * listener, then resets.
     */
    public final void reportFingerprintLockError(LockError error) {
        if (callback != null && callback instanceof AddFingerprintCallback) {
            ((AddFingerprintCallback) callback).onLockFail(error);
        }
        reset();
    }

    // stops the running scan and then fetches the adding result
    public final void stopScan() {
        // With state 0 nothing happens. state is not cleared here; the result query's callbacks
        // reach reset, which clears it.
        if (state == 1) {
            TTLockClient.getDefault().stopScanLock();
            queryCardAddingResult();
        } else if (state == 2) {
            MultifunctionalKeypadClient.getDefault().stopScanKeypad();
            queryFingerprintAddingResult();
        }
    }

    public final void reset() {
        // Back to idle, with the listener dropped. removeCallbacksAndMessages(null) also cancels
        // the pending timeout and any delayed fingerprint query still posted to the handler.
        state = 0;
        callback = null;
        handler.removeCallbacksAndMessages(null);
    }

    public final void failAndReset(MultifunctionalKeypadError error) {
        // The error is sent before reset because reset sets callback to null.
        notifyKeypadFail(error);
        reset();
    }

    public final void notifyKeypadFail(MultifunctionalKeypadError error) {
        // onKeypadFail is on the base listener type, so any listener receives keypad errors.
        if (callback != null) {
            callback.onKeypadFail(error);
        }
    }
    //</editor-fold>

}
