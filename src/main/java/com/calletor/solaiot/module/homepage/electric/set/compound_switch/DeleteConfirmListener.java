/*
 * Runs when the user confirms the scene-delete dialog. It reads the device id, electric id, port
 * and scene id from the activity and sends them as JSON through sightPanelRemoveAss. The message
 * it sends is tagged MSG_REMOVE_SIGHT and comes from the activity's own handler, so the reply ends
 * up in the activity's removal handler.
 */
package com.calletor.solaiot.module.homepage.electric.set.compound_switch;

import android.os.Message;

import com.calletor.solaiot.dialog.base.CommonDeleteDialog;
import com.calletor.solaiot.utils.SendCmdToCloudUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class DeleteConfirmListener implements CommonDeleteDialog.ConfirmListener {

    public final CompoundSwitchKeysSetActivity activity;

    public DeleteConfirmListener(CompoundSwitchKeysSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void confirm() {
        // remove ass
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("devid", CompoundSwitchKeysSetActivity.getElectric(activity).getDevid());
            jsonObject.put("electricId", CompoundSwitchKeysSetActivity.getElectric(activity).getElectricId());
            jsonObject.put("port", CompoundSwitchKeysSetActivity.getZigBeePort(activity));
            jsonObject.put("sightId", CompoundSwitchKeysSetActivity.getSightId(activity));
            // The message must come from the activity's handler, or the reply would not reach the
            // activity's removal handler.
            Message message = CompoundSwitchKeysSetActivity.getHandler(activity).obtainMessage();
            message.what = CompoundSwitchKeysSetActivity.MSG_REMOVE_SIGHT;
            SendCmdToCloudUtil.getInstance().sightPanelRemoveAss(CompoundSwitchKeysSetActivity.getElectric(activity).getDevid(), message, jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
