/*
 * Runs when the user confirms the password dialog. It reads the SSID at the stored position from
 * the activity's Wi-Fi adapter. It then asks the device, through a WiFiInstruction on the
 * activity's facade, to switch to that network with the typed password. The reply shows a success
 * or failure toast and writes a camera log entry. Both entries use the same operation name and
 * detail and differ only in the status and the result text.
 */
package com.calletor.solaiot.module.homepage.electric.set.brirolin_camera.network;

import com.calletor.solaiot.R;
import com.calletor.solaiot.dialog.base.CommonEditDialog;
import com.calletor.solaiot.utils.CameraLogUtil;
import com.brirolin.core.universal.instructions.WiFiInstruction;

public class WifiPasswordConfirmListener implements CommonEditDialog.ConfirmListener {
    public final WifiItemClickListener itemClickListener;
    /**
     * Index into the adapter's data at tap time; it becomes an SSID only inside confirm.
     */
    public final int position;

    public WifiPasswordConfirmListener(WifiItemClickListener itemClickListener, int position) {
        this.itemClickListener = itemClickListener;
        this.position = position;
    }

    @Override
    public void confirm(String content) {
        // content is the dialog text as typed and is passed on as the password unchanged, so an
        // empty entry is still sent to the device.
        new WiFiInstruction(BriroLinCameraNetworkActivity.getDeviceFacade(itemClickListener.activity)).update(
                BriroLinCameraNetworkActivity.getWifiListAdapter(itemClickListener.activity)
                        .getData().get(position).getSsid(), content, ret -> {
                    if (ret.getSuccess()) {
                        itemClickListener.activity.showToastShort(itemClickListener.activity.getString(R.string.network_replacement_successful));
                        // Status 0 with the success text marks a completed switch in the log.
                        CameraLogUtil.getInstance().sendBriroLinCameraLog(
                                itemClickListener.activity.electricBean.getElectricId(),
                                itemClickListener.activity.electricBean.getElectricType(),
                                itemClickListener.activity.getString(R.string.operator_38),
                                itemClickListener.activity.getString(R.string.replace_the_camera_network),
                                0,
                                itemClickListener.activity.getString(R.string.operator_success)
                        );
                    } else {
                        itemClickListener.activity.showToastShort(itemClickListener.activity.getString(R.string.switching_network_settings_failed));
                        // Status 1 with the failure text records that the device did not switch
                        // networks.
                        CameraLogUtil.getInstance().sendBriroLinCameraLog(
                                itemClickListener.activity.electricBean.getElectricId(),
                                itemClickListener.activity.electricBean.getElectricType(),
                                itemClickListener.activity.getString(R.string.operator_38),
                                itemClickListener.activity.getString(R.string.replace_the_camera_network),
                                1,
                                itemClickListener.activity.getString(R.string.operator_fail)
                        );
                    }
                });
    }
}
