/*
 * Updates a multifunctional keypad's firmware using the shared flow in BaseDfuHandler.
 * enterDfuMode asks the keypad to enter DFU mode and hands over to nordicDfu on success. Both
 * server calls pass the device id together with the model's slot number, so the upgrade info and
 * the success report refer to one keypad slot. The success report runs on a pool thread, and
 * onDfuSuccess follows only after the server accepts it.
 */
package com.ttlock.bl.sdk.dfu.handler;

import android.text.TextUtils;

import com.ttlock.bl.sdk.dfu.BaseDfuHandler;
import com.ttlock.bl.sdk.dfu.DeviceType;
import com.ttlock.bl.sdk.entity.ServerError;
import com.ttlock.bl.sdk.mulfunkeypad.api.MultifunctionalKeypadClient;
import com.ttlock.bl.sdk.mulfunkeypad.callback.EnterDfuModeCallback;
import com.ttlock.bl.sdk.mulfunkeypad.model.MultifunctionalKeypadError;
import com.ttlock.bl.sdk.net.ResponseService;
import com.ttlock.bl.sdk.service.ThreadPool;
import com.ttlock.bl.sdk.util.GsonUtil;

public class KeypadDfuHandler extends BaseDfuHandler {


    @Override
    public void enterDfuMode() {
        // The keypad client's Bluetooth service is prepared with this handler's context before the
        // DFU-mode command is issued through it.
        MultifunctionalKeypadClient.getDefault().prepareBTService(context);
        MultifunctionalKeypadClient.getDefault().enterDfuMode(deviceModel.getDeviceMac(), new EnterDfuModeCallback() {
            @Override
            public void onEnterDfuModeSuccess() {
                nordicDfu();
            }

            @Override
            public void onKeypadFail(MultifunctionalKeypadError error) {
                // A keypad failure is reported as code 3, using the error's description.
                notifyError(3, error.getDescription());
            }
        });


    }

    @Override
    public DeviceType getSupportedDeviceType() {
        return DeviceType.KEYPAD;
    }

    @Override
    public String getUpgradeInfo() {
        return ResponseService.getWirelessKeypadUpgradeInfo(clientId, accessToken, deviceModel.getDeviceId(), deviceModel.getSlotNumber());
    }

    @Override
    public void upgradeSuccess2Server() {
        ThreadPool.getThreadPool().execute(() -> {
            try {
                // Uses the same id and slot pair as getUpgradeInfo, so the reported success
                // matches the fetched upgrade.
                String resultStr = ResponseService.wirelessKeypadUpgradeSuccess(clientId, accessToken, deviceModel.getDeviceId(), deviceModel.getSlotNumber());
                // An empty reply gives code 5. A null parse, a refusal or an exception gives code
                // 4.
                if (!TextUtils.isEmpty(resultStr)) {
                    ServerError error = GsonUtil.toObject(resultStr, ServerError.class);
                    if (error != null) {
                        if (error.isSuccess()) {
                            successCallback();
                        } else {
                            notifyError(4, error.getErrmsg());
                        }

                    } else {
                        notifyError(4, "Server request error");
                    }
                } else {
                    notifyError(5, "Network error");
                }
            } catch (Exception e) {
                notifyError(4, e.getMessage());
            }
        });
    }

    private void successCallback() {
        // Delivered on the main thread, and skipped when no callback is set.
        mainHandler.post(() -> {
            if (callback != null) {
                callback.onDfuSuccess(deviceModel.getDeviceMac());
            }
        });
    }
}
