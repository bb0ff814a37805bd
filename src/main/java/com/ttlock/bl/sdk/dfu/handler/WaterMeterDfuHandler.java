/*
 * Updates a water meter's firmware using the shared flow in BaseDfuHandler. enterDfuMode readies
 * the water meter's Bluetooth service and asks the meter to enter upgrade mode; confirmation
 * starts nordicDfu. getUpgradeInfo fetches update details by device id. After the transfer,
 * upgradeSuccess2Server reports the result on a pool thread and calls onDfuSuccess on the main
 * thread only if the server replies with success.
 */
package com.ttlock.bl.sdk.dfu.handler;

import android.text.TextUtils;

import com.ttlock.bl.sdk.dfu.BaseDfuHandler;
import com.ttlock.bl.sdk.dfu.DeviceType;
import com.ttlock.bl.sdk.entity.ServerError;
import com.ttlock.bl.sdk.net.ResponseService;
import com.ttlock.bl.sdk.service.ThreadPool;
import com.ttlock.bl.sdk.util.GsonUtil;
import com.ttlock.bl.sdk.watermeter.api.WaterMeterClient;
import com.ttlock.bl.sdk.watermeter.callback.EnterUpgradeModeCallback;
import com.ttlock.bl.sdk.watermeter.model.WaterMeterError;

public class WaterMeterDfuHandler extends BaseDfuHandler {


    @Override
    public void enterDfuMode() {
        // The water-meter client must have its Bluetooth service prepared with the context before
        // enterUpgradeMode is sent through it.
        WaterMeterClient.getDefault().prepareBTService(context);
        WaterMeterClient.getDefault().enterUpgradeMode(deviceModel.getDeviceMac(), new EnterUpgradeModeCallback() {
            @Override
            public void onEnterUpgradeModeSuccess() {
                nordicDfu();
            }

            @Override
            public void onFail(WaterMeterError error) {
                // Code 3 carries the meter error's getErrorMsg text.
                notifyError(3, error.getErrorMsg());
            }
        });


    }

    @Override
    public DeviceType getSupportedDeviceType() {
        return DeviceType.WATER_METER;
    }

    @Override
    public String getUpgradeInfo() {
        return ResponseService.getWaterMeterUpgradeInfo(clientId, accessToken, deviceModel.getDeviceId());
    }

    @Override
    public void upgradeSuccess2Server() {
        // The blocking server request stays off the caller's thread.
        ThreadPool.getThreadPool().execute(() -> {
            try {
                String resultStr = ResponseService.waterMeterUpgradeSuccess(clientId, accessToken, deviceModel.getDeviceId());
                // An empty reply gives code 5. An unparsable reply, a refusal or a thrown
                // exception gives code 4.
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
        // Switches to the main thread before notifying, and does nothing if the callback is null.
        mainHandler.post(() -> {
            if (callback != null) {
                callback.onDfuSuccess(deviceModel.getDeviceMac());
            }
        });
    }
}
