/*
 * Shows a delete-confirmation popup and, once the user confirms, removes the device through the
 * Tuya SDK and asks the settings screen's presenter to delete the matching record on the server.
 * It reads the family, room and electric beans straight from the activity's public fields, so
 * these must be set before a click arrives.
 */
package com.calletor.solaiot.module.homepage.electric.set.tuya_device;

import com.calletor.solaiot.dialog.base.CommonDeleteDialog;
import com.lxj.xpopup.XPopup;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.ITuyaDevice;

import io.reactivex.functions.Consumer;

import org.json.JSONException;
import org.json.JSONObject;

public class DeleteListener implements Consumer<Object> {
    public final TuyaWifiDeviceSetActivity activity;

    public DeleteListener(TuyaWifiDeviceSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Object o) throws Exception {
        CommonDeleteDialog commonDeleteDialog = new CommonDeleteDialog(activity);
        commonDeleteDialog.setConfirmListener(() -> {
            ITuyaDevice iTuyaDevice = TuyaHomeSdk.newDeviceInstance(activity.electricBean.getElectricId());
            if (iTuyaDevice != null) {
                // No callback is passed, so the SDK removal's outcome is not observed here, and
                // the server delete below runs either way.
                iTuyaDevice.removeDevice(null);
            }
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("appFamilyId", activity.accountFamilyBean.getAppFamilyId());
                jsonObject.put("appFloorId", activity.accountFamilyBean.getAppFloorId());
                jsonObject.put("appRoomId", activity.roomBean.getAppRoomId());
                jsonObject.put("appElectricId", activity.electricBean.getAppElectricId());
                activity.presenter.deleteElectric(jsonObject.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
        new XPopup.Builder(activity).asCustom(commonDeleteDialog).show();
    }

}
