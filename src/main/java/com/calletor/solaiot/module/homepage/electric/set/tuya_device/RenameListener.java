/*
 * Opens an edit popup filled with the current device name. On confirm, it renames the device
 * through the Tuya SDK and sends the same name to the server through the settings screen's
 * presenter. The activity's bean and label change only later, when the presenter reports success
 * back to the activity.
 */
package com.calletor.solaiot.module.homepage.electric.set.tuya_device;

import com.calletor.solaiot.R;
import com.calletor.solaiot.dialog.base.CommonEditDialog;
import com.lxj.xpopup.XPopup;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.ITuyaDevice;

import io.reactivex.functions.Consumer;

import org.json.JSONException;
import org.json.JSONObject;

public class RenameListener implements Consumer<Object> {
    public final TuyaWifiDeviceSetActivity activity;

    public RenameListener(TuyaWifiDeviceSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) throws Exception {
        CommonEditDialog commonEditDialog = new CommonEditDialog(activity);
        commonEditDialog.setTitle(activity.getString(R.string.modify_electric_name));
        commonEditDialog.setEditContent(activity.electricBean.getElectricName());
        commonEditDialog.setConfirmListener(content -> {
            ITuyaDevice iTuyaDevice = TuyaHomeSdk.newDeviceInstance(activity.electricBean.getElectricId());
            if (iTuyaDevice != null) {
                // The SDK rename is given no callback, so its outcome is not checked before the
                // server request is built.
                iTuyaDevice.renameDevice(content, null);
            }
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("appFamilyId", activity.accountFamilyBean.getAppFamilyId());
                jsonObject.put("appFloorId", activity.accountFamilyBean.getAppFloorId());
                jsonObject.put("appRoomId", activity.roomBean.getAppRoomId());
                jsonObject.put("appElectricId", activity.electricBean.getAppElectricId());
                jsonObject.put("deviceName", content);
                // The name also goes in as its own argument, so the presenter can hand it back on
                // success without parsing the JSON body.
                activity.presenter.modifyElectricName(jsonObject.toString(), content);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
        // autoOpenSoftInput raises the keyboard as the popup opens, so the name can be edited at
        // once.
        new XPopup.Builder(activity).autoOpenSoftInput(true).asCustom(commonEditDialog).show();
    }

}
