/*
 * Builds text commands for a smart-home gateway and routes each one, with a reply Message, through
 * one shared sender. Each public command method joins a command name and query-style parameters,
 * then calls sendCommand, sendCommandForVersion or sendToGateway. The id-based paths look up the
 * gateway in the application and end in the four-argument sendToGateway. That method replies on
 * the Message with a status 0x01 JSON object when the gateway is missing or offline, and restarts
 * an offline gateway. For a connected gateway it broadcasts a notice if the firmware is older than
 * the command's minimum version, then sends the command anyway; a few methods first call
 * isLocalReject to refuse the operation under local login.
 */
package com.calletor.solaiot.utils;

import android.content.Intent;
import android.os.Message;

import com.blankj.utilcode.util.NetworkUtils;
import com.calletor.solaiot.MyApplication;
import com.calletor.solaiot.R;
import com.calletor.solasdk.net.NetWork;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps no per-call state; the only field is the shared instance, so all command builders work
 * only on their arguments apart from the synchronized send path.
 */
public class SendCmdToCloudUtil {

    /**
     * Created lazily and declared volatile, so the double-checked read in getInstance sees a fully
     * built object. The field is public, so code that reads it directly may see null before the
     * first getInstance call.
     */
    public static volatile SendCmdToCloudUtil ins;

    /**
     * Double-checked locking: the outer null test skips the lock once the instance exists, and the
     * inner test, made while holding the class lock, stops two threads that both saw null from
     * creating two instances.
     */
    public static SendCmdToCloudUtil getInstance() {
        if (ins == null) {
            synchronized (SendCmdToCloudUtil.class) {
                if (ins == null) {
                    ins = new SendCmdToCloudUtil();
                }
            }
        }

        return ins;
    }

    /**
     * Returns true only when the application knows a gateway for this id and the app is in
     * local-login mode; callers then return without sending. In that case it also replies on msg
     * with status 0x01 and a localized not-supported text, but only if msg has a target Handler,
     * so a true result with a target-less msg sends nothing. An unknown gateway gives false, so
     * the caller falls through to the send path, which reports the missing gateway itself.
     */
    public final boolean isLocalReject(String gatewayId, Message msg) {
        NetWork gw = MyApplication.getInstance().getGateway(gatewayId);
        try {
            if (gw != null && MyApplication.getInstance().isLocalLogin() && msg != null && msg.getTarget() != null) {
                JSONObject o = new JSONObject();
                o.put("status", "0x01");
                o.put("msg", MyApplication.getInstance().getString(R.string.local_login_does_not_support_this_operation));
                // The JSON reply becomes msg.obj and the message is dispatched here, so after a
                // true result the caller must not send msg again.
                msg.obj = o;
                msg.sendToTarget();
            }
        } catch (JSONException e) {
            // A JSON failure only skips the reply; the return value below is still worked out from
            // gw and the login mode.
            e.printStackTrace();
        }

        if (gw == null) {
            return false;
        }
        // With gw present the result follows isLocalLogin alone, so it matches the condition that
        // produced the reply above.
        return MyApplication.getInstance().isLocalLogin();
    }

    // FBPAC
    public void FBPAC(String devId, Message msg, String eid) {
        // As in every builder here, eid is appended as given, with no encoding, and the floor is
        // 1.5.0. A gateway running older firmware still receives the command, but the
        // app_gateway_version broadcast goes out first.
        String cmd = "FBPAC?eid=" + eid;
        sendCommandForVersion(devId, cmd, msg, VERSION_1_5_0);
    }

    // FBPCancelCTE
    public void FBPCancelCTE(String devId, Message msg, String eid) {
        String cmd = "FBPCancleCTE?eid=" + eid;
        sendCommandForVersion(devId, cmd, msg, VERSION_1_5_0);
    }

    // FBPDropAMP
    public void FBPDropAMP(String devId, Message msg, String eid, String amp) {
        // amp is a String and is concatenated unchanged, so its formatting is left entirely to the
        // caller.
        String cmd = "FBPDropAMP?eid=" + eid + "&amp=" + amp;
        sendCommandForVersion(devId, cmd, msg, VERSION_1_5_0);
    }

    // FBPDuration
    public void FBPDuration(String devId, Message msg, String eid, String s) {
        String cmd = "FBPDuration?eid=" + eid + "&s=" + s;
        sendCommandForVersion(devId, cmd, msg, VERSION_1_5_0);
    }

    // FBPGetAttr
    public void FBPGetAttr(String devId, Message msg, String eid) {
        String cmd = "FBPGetAttr?eid=" + eid;
        sendCommandForVersion(devId, cmd, msg, VERSION_1_5_0);
    }

    // FBPReverse
    public void FBPReverse(String devId, Message msg, String eid, int r) {
        // r is an int and is written in decimal by string concatenation; for example, r = 1 gives
        // FBPReverse?eid=<eid>&r=1.
        String cmd = "FBPReverse?eid=" + eid + "&r=" + r;
        sendCommandForVersion(devId, cmd, msg, VERSION_1_5_0);
    }

    // FBPRiseAMP
    public void FBPRiseAMP(String devId, Message msg, String eid, String amp) {
        String cmd = "FBPRiseAMP?eid=" + eid + "&amp=" + amp;
        sendCommandForVersion(devId, cmd, msg, VERSION_1_5_0);
    }

    // FBPSetAM
    public void FBPSetAM(String devId, Message msg, String eid, int s) {
        String cmd = "FBPSetAM?eid=" + eid + "&s=" + s;
        sendCommandForVersion(devId, cmd, msg, VERSION_1_5_0);
    }

    // FBPSetCTE
    public void FBPSetCTE(String devId, Message msg, String eid, String t, int type) {
        // Three parameters in fixed order, with t as a String and type as an int; for example, eid
        // E1, t 30 and type 2 give FBPSetCTE?eid=E1&t=30&type=2.
        String cmd = "FBPSetCTE?eid=" + eid + "&t=" + t + "&type=" + type;
        sendCommandForVersion(devId, cmd, msg, VERSION_1_5_0);
    }

    // FBPSetDrag
    public void FBPSetDrag(String devId, Message msg, String eid, String drag) {
        String cmd = "FBPSetDrag?eid=" + eid + "&drag=" + drag;
        sendCommandForVersion(devId, cmd, msg, VERSION_1_5_0);
    }

    // FBPSetRatio
    public void FBPSetRatio(String devId, Message msg, String eid, String ratio) {
        String cmd = "FBPSetRatio?eid=" + eid + "&ratio=" + ratio;
        sendCommandForVersion(devId, cmd, msg, VERSION_1_5_0);
    }

    // FBPSwitchMode
    public void FBPSwitchMode(String devId, Message msg, String eid, String m) {
        String cmd = "FBPSwitchMode?eid=" + eid + "&m=" + m;
        sendCommandForVersion(devId, cmd, msg, VERSION_1_5_0);
    }

    // FBPTouch
    public void FBPTouch(String devId, Message msg, String eid) {
        String cmd = "FBPTouch?eid=" + eid;
        sendCommandForVersion(devId, cmd, msg, VERSION_1_5_0);
    }

    // FBPTouchMode
    public void FBPTouchMode(String devId, Message msg, String eid, int s) {
        String cmd = "FBPTouchMode?eid=" + eid + "&s=" + s;
        sendCommandForVersion(devId, cmd, msg, VERSION_1_5_0);
    }

    // LTOff
    public void LTOff(String devId, Message msg, String eid) {
        String cmd = "LTOff?eid=" + eid;
        sendCommandForVersion(devId, cmd, msg, VERSION_1_5_0);
    }

    // LTOn
    public void LTOn(String devId, Message msg, String eid) {
        String cmd = "LTOn?eid=" + eid;
        sendCommandForVersion(devId, cmd, msg, VERSION_1_5_0);
    }

    // abortAddElectric
    public void abortAddElectric(Message message, String devId) {
        // Unlike most builders, this one takes the Message first and the id second. The same devId
        // goes into the query and also into the gateway lookup, and sendCommand applies the 1.0.0
        // floor.
        String cmd = "abortAddElectric?devId=" + devId;
        sendCommand(devId, cmd, message);
    }

    // about2
    public void about2(String devId, Message msg) {
        // A command with no parameters, gated at 1.2.1.
        sendCommandForVersion(devId, "about2", msg, VERSION_1_2_1);
    }

    //addDTLGroup
    public void addDTLGroup(String devId, Message message, int userId, int familyId, int floorId, int RID, String sname, String list) {
        // Joins six parameters in this order; RID goes out under the key rid and sname under name.
        // The list string is inserted as is, so any structure it carries must already be in its
        // final text form.
        String cmd = "addDTLGroup?userId=" + userId +
                "&familyId=" + familyId +
                "&floorId=" + floorId +
                "&rid=" + RID +
                "&name=" + sname +
                "&list=" + list
                ;
        sendCommandForVersion(devId, cmd, message, VERSION_1_4_0);
    }

    // addElectric
    public void addElectric(Message msg, String type, String electricIcon, String userId, String familyId, String floorId, String RID, String devId) {
        // Refused under local login before the command string is built; see isLocalReject for when
        // the refusal is reported on msg.
        if (isLocalReject(devId, msg)) {
            return;
        }
        // devId is used twice: as the last query parameter and, through sendCommand, as the key
        // that finds the gateway.
        String cmd = "addElectric?type=" + type + "&icon=" + electricIcon + "&userId=" + userId + "&familyId=" + familyId + "&floorId=" + floorId + "&rid=" + RID + "&devId=" + devId;
        sendCommand(devId, cmd, msg);
    }

    // addGroupControl
    public void addGroupControl(String devId, Message msg, String jsonArray) {
        // The method is addGroupControl, but the command sent is addGroup, with the JSON array
        // text as the json parameter.
        String cmd = "addGroup?json=" + jsonArray;
        sendCommandForVersion(devId, cmd, msg, VERSION_1_2_0);
    }

    // addHostJournal
    public void addHostJournal(String devId, Message message) {
        String cmd = "addHostJournal";
        sendCommandForVersion(devId, cmd, message, VERSION_1_2_0);
    }

    // addSecurityAss
    public void addSecurityAss(String devId, Message msg, String eid, String json) {
        // Sent through sendCommand with the 1.0.0 floor, as are editSecurityAss, deleteSecurityAss
        // and updateSecurityAss.
        String cmd = "addSecurityAss?eid=" + eid + "&json=" + json;
        sendCommand(devId, cmd, msg);
    }

    /**
     * The alarm and push toggles that follow share the 1.5.0 floor and differ only in the command
     * name.
     */
    public void alarmCloseV3(String devId, Message msg, String eid) {
        String cmd = "alarmCloseV3?eid=" + eid;
        sendCommandForVersion(devId, cmd, msg, VERSION_1_5_0);
    }

    public void alarmOpenV3(String devId, Message msg, String eid) {
        String cmd = "alarmOpenV3?eid=" + eid;
        sendCommandForVersion(devId, cmd, msg, VERSION_1_5_0);
    }

    public void alarmPushClose(String devId, Message msg, String eid) {
        String cmd = "alarmPushClose?eid=" + eid;
        sendCommandForVersion(devId, cmd, msg, VERSION_1_5_0);
    }

    public void alarmPushOpen(String devId, Message msg, String eid) {
        String cmd = "alarmPushOpen?eid=" + eid;
        sendCommandForVersion(devId, cmd, msg, VERSION_1_5_0);
    }

    // antiAlarmOff
    public void antiAlarmOff(String devId, Message msg, String eid) {
        String cmd = "antiAlarmOff?eid=" + eid;
        sendCommandForVersion(devId, cmd, msg, VERSION_1_5_0);
    }

    // antiAlarmOn
    public void antiAlarmOn(String devId, Message msg, String eid) {
        String cmd = "antiAlarmOn?eid=" + eid;
        sendCommandForVersion(devId, cmd, msg, VERSION_1_5_0);
    }

    /**
     * The id here is named gatewayId, but it follows the same path as devId elsewhere: it is
     * resolved with getGateway inside sendCommandForVersion.
     */
    public void arming(String gatewayId, Message msg) {
        sendCommandForVersion(gatewayId, "arming", msg, VERSION_1_2_0);
    }

    /**
     * Minimum gateway firmware versions passed to sendToGateway. Each must have three
     * dot-separated integer parts, because isVersionAtLeast reads indexes 0 to 2 of the split
     * string.
     */
    public static final String VERSION_1_0_0 = "1.0.0";
    public static final String VERSION_1_1_0 = "1.1.0";
    public static final String VERSION_1_2_0 = "1.2.0";
    public static final String VERSION_1_2_1 = "1.2.1";
    public static final String VERSION_1_3_0 = "1.3.0";
    public static final String VERSION_1_3_1 = "1.3.1";
    public static final String VERSION_1_3_2 = "1.3.2";
    public static final String VERSION_1_4_0 = "1.4.0";
    public static final String VERSION_1_4_2 = "1.4.2";
    public static final String VERSION_1_5_0 = "1.5.0";
    /**
     * The highest floor, used by the boot-sound, muliSwitch and setElectricStatusHide commands.
     */
    public static final String VERSION_1_6_0 = "1.6.0";


    // v1 大于等于 v2 返回 true
    public final boolean isVersionAtLeast(String v1, final String v2) {
        String[] v1s = v1.split("\\.");
        String[] v2s = v2.split("\\.");

        // Parts are compared as integers, not text, and the first unequal part decides. For
        // example, 1.10.0 against 1.5.0 has equal majors and returns true at the minor step
        // because 10 > 5, where a string compare would put 1.10 first.
        if (Integer.parseInt(v1s[0]) > Integer.parseInt(v2s[0])) {
            return true;
        } else if (Integer.parseInt(v1s[0]) < Integer.parseInt(v2s[0])) {
            return false;
        }

        if (Integer.parseInt(v1s[1]) > Integer.parseInt(v2s[1])) {
            return true;
        } else if (Integer.parseInt(v1s[1]) < Integer.parseInt(v2s[1])) {
            return false;
        }

        // Reached only when major and minor match. The > test and the >= test below together mean
        // a larger or equal patch gives true: 1.5.0 against 1.5.0 reaches 0 >= 0 and returns true,
        // while 1.4.2 against 1.5.0 already returned false at the minor step since 4 < 5.
        if (Integer.parseInt(v1s[2]) > Integer.parseInt(v2s[2])) {
            return true;
        }

        return Integer.parseInt(v1s[2]) >= Integer.parseInt(v2s[2]);
    }

    // backLightSet
    public void backLightSet(String devId, Message msg, String eid, int state) {
        String cmd = "backLightSet?eid=" + eid + "&state=" + state;
        sendCommandForVersion(devId, cmd, msg, VERSION_1_5_0);
    }

    // bindDTLPro
    public void bindDTLPro(String devId, Message message, String eid, int bit, String proId) {
        // proId is sent under the key eid2, after the bit index.
        String cmd = "bindDTLPro?eid=" + eid + "&bit=" + bit + "&eid2=" + proId;
        sendCommandForVersion(devId, cmd, message, VERSION_1_3_2);
    }

    // broadcastOff
    public void broadcastOff(NetWork gateway, Message msg) {
        // Takes the NetWork object directly, so no id lookup happens; a null gateway is reported
        // by sendToGateway as not existing.
        sendToGateway(gateway, "broadcastOff", msg);
    }

    // broadcastOn
    public void broadcastOn(NetWork gateway, Message msg) {
        sendToGateway(gateway, "broadcastOn", msg);
    }

    /**
     * The three-argument form fixes the floor at 1.0.0, so the version notice fires only for
     * firmware below it, such as 0.9.0.
     */
    public final synchronized void sendToGateway(NetWork gateway, String cmd, Message msg) {
        sendToGateway(gateway, cmd, msg, VERSION_1_0_0);
    }

    //cancelDownload
    public void cancelDownload(String devId, Message message) {
        // The command name sent starts with a capital C, unlike the method name.
        String cmd = "CancelDownload";
        sendCommand(devId, cmd, message);
    }

    // cancelGetAllElectricLqi
    public void cancelGetAllElectricLqi(String devId, Message msg) {
        // This cancel command and getAllElectricLqi share the 1.3.2 floor.
        sendCommandForVersion(devId, "cancelGetAllElectricLqi", msg, VERSION_1_3_2);
    }

    // cancelUpdateShortAddr
    public void cancelUpdateShortAddr(String devId, Message msg) {
        // The floor is 1.3.1, the same as updateShortAddr.
        sendCommandForVersion(devId, "cancelUpdateShortAddr", msg, VERSION_1_3_1);
    }

    // checkNetWork2
    public void checkNetWork2(String devId, Message msg) {
        sendCommandForVersion(devId, "checkNetWork2", msg, VERSION_1_2_1);
    }

    public void commandSync(String gatewayId, Message msg, String id, int type, String name) {
        // Parameters go out in the order id, type, name; type is an int written in decimal.
        String cmd = "commandSync?id=" + id + "&type=" + type + "&name=" + name;
        sendCommandForVersion(gatewayId, cmd, msg, VERSION_1_2_1);
    }

    // cosSetOff
    public void cosSetOff(String devId, Message msg, String eid, int bit) {
        String cmd = "cosSetOff?eid=" + eid + "&bit=" + bit;
        sendCommandForVersion(devId, cmd, msg, VERSION_1_5_0);
    }

    // cosSetOn
    public void cosSetOn(String devId, Message msg, String eid, int bit) {
        String cmd = "cosSetOn?eid=" + eid + "&bit=" + bit;
        sendCommandForVersion(devId, cmd, msg, VERSION_1_5_0);
    }

    // cosSwitchMode
    public void cosSwitchMode(String devId, Message msg, String eid, int bit, int model) {
        // bit and model are both ints, appended after eid in this order.
        String cmd = "cosSwitchMode?eid=" + eid + "&bit=" + bit + "&model=" + model;
        sendCommandForVersion(devId, cmd, msg, VERSION_1_5_0);
    }

    /**
     * The central send path that every command reaches. It checks three cases in order: no
     * gateway, a gateway that is not connected, and a connected one. On each path the Message is
     * used at most once: it is either sent back here with a status 0x01 JSON reply or handed to
     * gateway.sendData, never both.
     */
    public final synchronized void sendToGateway(NetWork gateway, String cmd, Message msg, String version) {
        // Missing gateway: the method only replies; nothing is sent and nothing is restarted.
        if (gateway == null) {
            try {
                // A Message with a null target cannot be sent, so a caller that passes such a
                // message, or null, gets no failure reply.
                if (msg != null && msg.getTarget() != null) {
                    JSONObject o = new JSONObject();
                    o.put("status", "0x01");
                    o.put("msg", MyApplication.getInstance().getString(R.string.intelligent_gateway_does_not_exist));
                    msg.obj = o;
                    msg.sendToTarget();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // Offline gateway: the command is neither sent nor kept, so it is lost unless the
            // caller sends it again.
            if (!gateway.isConnected()) {
                try {
                    // The default text covers the case where the phone itself has no network. It
                    // is replaced below when the phone is online, because then only the gateway is
                    // offline.
                    String tip = MyApplication.getInstance().getString(R.string.network_request_error_4);
                    if (NetworkUtils.isConnected()) {
                        tip = MyApplication.getInstance().getString(R.string.intelligent_gateway_not_connected);
                        // The offline broadcast carries the gateway name and id, and setPackage
                        // limits delivery to receivers in the app's own package.
                        Intent intent = new Intent();
                        intent.putExtra("gateway_name", gateway.getDeviceName());
                        intent.putExtra("gateway_id", gateway.getDeviceId());
                        intent.setAction("app_gateway_offline");
                        intent.setPackage("com.calletor.solaiot");
                        MyApplication.getInstance().sendBroadcast(intent);
                    }
                    if (msg != null && msg.getTarget() != null) {
                        JSONObject o = new JSONObject();
                        o.put("status", "0x01");
                        o.put("msg", tip);
                        msg.obj = o;
                        msg.sendToTarget();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // startUp runs after the reply and outside the try, so it still runs if building
                // the JSON reply fails.
                gateway.startUp();
            } else {
                // Firmware below the floor does not block the send; the method only broadcasts the
                // gateway id and its current version, then falls through to sendData. For example,
                // firmware 1.4.2 with floor 1.5.0 triggers the broadcast and the command is still
                // sent.
                if (!isVersionAtLeast(gateway.getDeviceVersion(), version)) {
                    Intent intent = new Intent();
                    intent.putExtra("gateway_id", gateway.getDeviceId());
                    intent.putExtra("gateway_current_version", gateway.getDeviceVersion());
                    intent.setAction("app_gateway_version");
                    intent.setPackage("com.calletor.solaiot");
                    MyApplication.getInstance().sendBroadcast(intent);
                }
                // msg travels with the command, so any reply on it now depends on the gateway
                // object, not on this class.
                gateway.sendData(cmd, msg);
            }
        }
    }

    // delDTLGroup
    public void delDTLGroup(String devId, Message message, String eid) {
        String cmd = "delDTLGroup?eid=" + eid;
        // The DTL group commands use the 1.4.0 floor.
        sendCommandForVersion(devId, cmd, message, VERSION_1_4_0);
    }

    // delEleForce
    public void delEleForce(String devId, Message msg, String eid) {
        // A forced delete is refused under local login, like delElectric.
        if (isLocalReject(devId, msg)) {
            return;
        }
        String cmd = "delEleForce?eid=" + eid;
        sendCommand(devId, cmd, msg);
    }

    // delEleOperationLog
    public void delEleOperationLog(String devId, Message msg, String eid) {
        // Not guarded by isLocalReject, unlike delElectric, so it is sent under local login too.
        String cmd = "delEleOperationLog?eid=" + eid;
        sendCommand(devId, cmd, msg);
    }

    // delElectric
    public void delElectric(String devId, Message msg, String eid) {
        if (isLocalReject(devId, msg)) {
            return;
        }
        String cmd = "delElectric?eid=" + eid;
        sendCommand(devId, cmd, msg);
    }

    // delHLSAss
    public void delHLSAss(String devId, Message message, String mac, String electricId) {
        // mac is sent under the key params and electricId under deviceId.
        String cmd = "delHLSAss?params=" + mac + "&deviceId=" + electricId;
        sendCommandForVersion(devId, cmd, message, VERSION_1_3_2);
    }

    // delSight
    public void delSight(String devId, Message msg, String sid) {
        String cmd = "delSight?sid=" + sid;
        sendCommand(devId, cmd, msg);
    }

    // delVoicewithscreenAss
    public void delVoicewithscreenAss(String devId, Message msg, String params, String electricId, int commandId) {
        // params is sent under json here, while editVoicewithscreenAss sends the same kind of
        // argument under ele.
        String cmd = "delVoicewithscreenAss?json=" + params + "&BindElectricID=" + electricId + "&commandId=" + commandId;
        sendCommand(devId, cmd, msg);
    }

    // delbindDTLPro
    public void delbindDTLPro(String devId, Message message, String eid, int bit) {
        String cmd = "delbindDTLPro?eid=" + eid + "&bit=" + bit;
        sendCommandForVersion(devId, cmd, message, VERSION_1_3_2);
    }


    //deleteGroupControl
    public void deleteGroupControl(String devId, Message msg, String groupId) {
        // groupId is inserted unchanged as the json value of the delGroup command.
        String cmd = "delGroup?json=" + groupId;
        sendCommandForVersion(devId, cmd, msg, VERSION_1_2_0);
    }

    // deleteSecurityAss
    public void deleteSecurityAss(String devId, Message msg, String mac, String electricId) {
        // mac goes out under params and electricId under electricId.
        String cmd = "delSecurityAss?params=" + mac + "&electricId=" + electricId;
        sendCommand(devId, cmd, msg);
    }

    // disArming
    public void disArming(String gatewayId, Message msg) {
        // The floor is 1.2.0, the same as arming.
        sendCommandForVersion(gatewayId, "disArming", msg, VERSION_1_2_0);
    }

    // dleAssociateEle
    public void dleAssociateEle(String devId, Message msg, String eid, int bit) {
        // eid and bit in fixed order, with bit as a decimal int.
        String cmd = "dleAssociateEle?eid=" + eid + "&bit=" + bit;
        sendCommand(devId, cmd, msg);
    }

    // drop
    public void drop(String devId, Message msg, String eid) {
        // drop, rise and stop all use the 1.0.0 floor; stop sends the name stopRun.
        String cmd = "drop?eid=" + eid;
        sendCommand(devId, cmd, msg);
    }

    // dryReminderOff
    public void dryReminderOff(String devId, Message msg, String eid) {
        String cmd = "dryReminderOff?eid=" + eid;
        sendCommandForVersion(devId, cmd, msg, VERSION_1_5_0);
    }

    // dryReminderOn
    public void dryReminderOn(String devId, Message msg, String eid) {
        String cmd = "dryReminderOn?eid=" + eid;
        sendCommandForVersion(devId, cmd, msg, VERSION_1_5_0);
    }

    //dualToneLightBRT2
    public void dualToneLightBRT2(String devId, Message msg, String eid, int value) {
        // The BRT2, CT, Off2 and On2 variants use the 1.3.1 floor, while BRT, Off, On and Switch
        // use 1.3.0.
        String cmd = "dualToneLightBRT2?eid=" + eid + "&value=" + value;
        sendCommandForVersion(devId, cmd, msg, VERSION_1_3_1);
    }

    //dualToneLightBrt
    public void dualToneLightBrt(String devId, Message msg, String eid, int value) {
        // The method name uses Brt, but the command sent is dualToneLightBRT.
        String cmd = "dualToneLightBRT?eid=" + eid + "&value=" + value;
        sendCommandForVersion(devId, cmd, msg, VERSION_1_3_0);
    }

    //dualToneLightCT
    public void dualToneLightCT(String devId, Message msg, String eid, int value) {
        String cmd = "dualToneLightCT?eid=" + eid + "&value=" + value;
        sendCommandForVersion(devId, cmd, msg, VERSION_1_3_1);
    }

    //dualToneLightOff
    public void dualToneLightOff(String devId, Message msg, String eid) {
        String cmd = "dualToneLightOff?eid=" + eid;
        sendCommandForVersion(devId, cmd, msg, VERSION_1_3_0);
    }

    //dualToneLightOff2
    public void dualToneLightOff2(String devId, Message msg, String eid) {
        String cmd = "dualToneLightOff2?eid=" + eid;
        sendCommandForVersion(devId, cmd, msg, VERSION_1_3_1);
    }

    //dualToneLightOn
    public void dualToneLightOn(String devId, Message msg, String eid) {
        String cmd = "dualToneLightOn?eid=" + eid;
        sendCommandForVersion(devId, cmd, msg, VERSION_1_3_0);
    }

    //dualToneLightOn2
    public void dualToneLightOn2(String devId, Message msg, String eid) {
        String cmd = "dualToneLightOn2?eid=" + eid;
        sendCommandForVersion(devId, cmd, msg, VERSION_1_3_1);
    }

    //dualToneLightSwitch
    public void dualToneLightSwitch(String devId, Message msg, String eid, int state) {
        String cmd = "dualToneLightSwitch?eid=" + eid + "&state=" + state;
        sendCommandForVersion(devId, cmd, msg, VERSION_1_3_0);
    }

    /**
     * Version-less entry point: it resolves devId through sendCommandForVersion with the 1.0.0
     * floor. All three sender methods are synchronized on the instance, and the nested calls
     * re-enter the same lock, so concurrent commands pass through the send path one at a time.
     */
    public final synchronized void sendCommand(String devId, String cmd, Message msg) {
        sendCommandForVersion(devId, cmd, msg, VERSION_1_0_0);
    }

    // editAdminPsw
    public void editAdminPsw(String devId, Message msg, String oldPsw, String newPsw) {
        // The old and new passwords are appended as given, under oPsw and nPsw.
        String cmd = "editAdminPsw?oPsw=" + oldPsw + "&nPsw=" + newPsw;
        sendCommand(devId, cmd, msg);
    }

    // editSecurityAss
    public void editSecurityAss(String devId, Message msg, String eid, String json) {
        String cmd = "editSecurityAss?eid=" + eid + "&json=" + json;
        sendCommand(devId, cmd, msg);
    }

    // editSightStatus
    public void editSightStatus(String devId, Message msg, String sid, int s) {
        String cmd = "editSightStatus?sid=" + sid + "&s=" + s;
        sendCommand(devId, cmd, msg);
    }

    //  editVoicewithscreenAss
    public void editVoicewithscreenAss(String devId, Message msg, String params, String electricId, int commandId) {
        String cmd = "editVoicewithscreenAss?ele=" + params + "&BindElectricID=" + electricId + "&commandId=" + commandId;
        sendCommand(devId, cmd, msg);
    }

    // eleAssociateEle
    public void eleAssociateEle(String devId, Message msg, String eid, int bit, String eid1, int bit1, int eidType) {
        // Five parameters in fixed order; eidType is sent under the key type.
        String cmd = "eleAssociateEle?eid=" + eid + "&bit=" + bit + "&eid1=" + eid1 + "&bit1=" + bit1 + "&type=" + eidType;
        sendCommand(devId, cmd, msg);
    }

    // eleReplaceElectricId
    public void eleReplaceElectricId(String devId, Message msg, String eid) {
        String cmd = "eleReplaceElectricId?eid=" + eid;
        sendCommand(devId, cmd, msg);
    }

    // eleSingleModify
    public void eleSingleModify(String devId, Message msg, String eid, String name, String electricName, String RID, String floorId, String electricIcon) {
        // Refused under local login before the command is built.
        if (isLocalReject(devId, msg)) {
            return;
        }
        // name is sent under the key port, electricName under name and electricIcon under its own
        // name.
        String cmd = "eleSingleModify?eid=" + eid + "&port=" + name + "&name=" + electricName + "&rid=" + RID + "&floorId=" + floorId + "&electricIcon=" + electricIcon;
        sendCommand(devId, cmd, msg);
    }

    // erasePD
    public void erasePD(String devId, Message msg, int id, String psw) {
        // id goes out under the key s, and psw is appended unchanged.
        String cmd = "erasePD?s=" + id + "&psw=" + psw;
        sendCommandForVersion(devId, cmd, msg, VERSION_1_2_0);
    }

    // executeSight
    public void executeSight(String devId, Message msg, String sid) {
        String cmd = "executeSight?sid=" + sid;
        sendCommand(devId, cmd, msg);
    }

    /**
     * Looks up the gateway by id in the application on every call. An unknown id gives null, which
     * sendToGateway reports as a missing gateway instead of throwing.
     */
    public final synchronized void sendCommandForVersion(String devId, String cmd, Message msg, String version) {
        NetWork gw = MyApplication.getInstance().getGateway(devId);
        sendToGateway(gw, cmd, msg, version);
    }

    // getAllEleState
    public void getAllEleState(String devId, Message msg) {
        String cmd = "getAllEleState";
        sendCommand(devId, cmd, msg);
    }

    // getAllElectric
    public void getAllElectric(String devId, Message msg) {
        // The method is getAllElectric, but the command sent is getAllElectric2.
        String cmd = "getAllElectric2";
        sendCommand(devId, cmd, msg);
    }

    // getAllElectricLqi
    public void getAllElectricLqi(String devId, Message msg) {
        // The floor is 1.3.2, matching cancelGetAllElectricLqi.
        sendCommandForVersion(devId, "getAllElectricLqi", msg, VERSION_1_3_2);
    }

    public void getBootSound(String gatewayId, Message msg) {
        String cmd = "getBootSound";
        // getBootSound and setBootSound use the 1.6.0 floor.
        sendCommandForVersion(gatewayId, cmd, msg, VERSION_1_6_0);
    }

    public void getCompoundSwitchSet(String gatewayId, Message msg, String eid) {
        String cmd = "getCompoundSwitchSet?eid=" + eid;
        sendCommandForVersion(gatewayId, cmd, msg, VERSION_1_5_0);
    }

    public void getDTLGroupList(String devId, Message message, String eid) {
        String cmd = "getDTLGroupList?eid=" + eid;
        sendCommandForVersion(devId, cmd, message, VERSION_1_4_0);
    }

    public void getDTLList(String devId, Message message) {
        // The command sent is getDTLlist, with a lower-case l in list.
        String cmd = "getDTLlist";
        sendCommandForVersion(devId, cmd, message, VERSION_1_4_0);
    }

    // getEleAttribute
    public void getEleAttribute(String devId, Message msg, String eid) {
        String cmd = "getEleAttribute?eid=" + eid;
        sendCommand(devId, cmd, msg);
    }

    // getEleAttributeRealtime
    public void getEleAttributeRealtime(String devId, Message msg, String eid) {
        String cmd = "getEleAttributeRealtime?eid=" + eid;
        sendCommand(devId, cmd, msg);
    }

    // getEleState
    public void getEleState(String devId, Message msg, String eid) {
        String cmd = "getEleState?eid=" + eid;
        sendCommand(devId, cmd, msg);
    }

    // getElectricReport
    public void getElectricReport(String devId, Message msg) {
        sendCommandForVersion(devId, "getElectricReport", msg, VERSION_1_3_2);
    }

    // getElectricState
    public void getElectricState(String devId, Message msg, String eid) {
        // Builds the command inline, with the same eid format as the other getters.
        sendCommandForVersion(devId, "getElectricState?eid=" + eid, msg, VERSION_1_3_2);
    }

    // getElectricTemp
    public void getElectricTemp(String devId, Message msg) {
        // The command sent is getElectricTempl, not the method name.
        String cmd = "getElectricTempl";
        sendCommand(devId, cmd, msg);
    }

    // getFBPCTE
    public void getFBPCTE(String devId, Message msg, String eid) {
        String cmd = "getFBPCTE?eid=" + eid;
        sendCommandForVersion(devId, cmd, msg, VERSION_1_5_0);
    }

    public void getFirmware(String devId, Message message) {
        String cmd = "getFirmware";
        sendCommandForVersion(devId, cmd, message, VERSION_1_2_1);
    }

    // getGasAlarmCon
    public void getGasAlarmCon(String devId, Message msg, String eid) {
        // The gas, humiture, smoke and water alarm-condition getters all send the same getAlarmCon
        // command with the 1.5.0 floor; only eid differs between them.
        String cmd = "getAlarmCon?eid=" + eid;
        sendCommandForVersion(devId, cmd, msg, VERSION_1_5_0);
    }

    //getGatewayNetInfo
    public void getGatewayNetInfo(String devId, Message message) {
        // Sends getING; modifyGatewayNetInfo sends modifyING.
        String cmd = "getING";
        sendCommand(devId, cmd, message);
    }

    // getHTInfo
    public void getHTInfo(String devId, Message msg, String eid, int type, int model, String ts) {
        // model is sent under the key mode and ts under date.
        String cmd = "getHTInfo?eid=" + eid + "&type=" + type + "&mode=" + model + "&date=" + ts;
        sendCommandForVersion(devId, cmd, msg, VERSION_1_5_0);
    }

    // getHostMsg
    public void getHostMsg(String devId, Message message) {
        String cmd = "getHostMsg";
        sendCommand(devId, cmd, message);
    }

    // getHumanSensorGetAttr
    public void getHumanSensorGetAttr(String devId, Message msg, String eid) {
        String cmd = "getHumanSensorGetAttr?eid=" + eid;
        sendCommandForVersion(devId, cmd, msg, VERSION_1_5_0);
    }

    // getHumitureSensorAlarmCon
    public void getHumitureSensorAlarmCon(String devId, Message msg, String eid) {
        String cmd = "getAlarmCon?eid=" + eid;
        sendCommandForVersion(devId, cmd, msg, VERSION_1_5_0);
    }

    // getHumitureSensorInfo
    public void getHumitureSensorInfo(String devId, Message msg, String eid) {
        String cmd = "getHumitureSensorInfo?eid=" + eid;
        sendCommandForVersion(devId, cmd, msg, VERSION_1_5_0);
    }

    // getIOT
    public void getIOT(String gatewayId, Message msg) {
        String cmd = "getIOT";
        sendCommand(gatewayId, cmd, msg);
    }

    // getLqi
    public void getLqi(String devId, Message msg, String eid) {
        String cmd = "getLqi?eid=" + eid;
        sendCommandForVersion(devId, cmd, msg, VERSION_1_2_1);
    }

    // getOperationLogRecord
    public void getOperationLogRecord(String devId, Message msg, String start, String end, int objectType, String objectId, int page) {
        // Six filter and paging parameters in fixed order; objectType and page are ints.
        String cmd = "getOperationLogRecord?start=" + start + "&end=" + end + "&objectType=" + objectType + "&objectId=" + objectId + "&page=" + page;
        sendCommand(devId, cmd, msg);
    }

    public void getRGBMatrix(String devId, Message msg, String eid) {
        String cmd = "getRGBMatrix?eid=" + eid;
        // The floor is 1.4.2, shared with setRGBMatrix and setDTLRgb.
        sendCommandForVersion(devId, cmd, msg, VERSION_1_4_2);
    }

    // getSecurityStatus
    public void getSecurityStatus(String devId, Message msg, String eid) {
        String cmd = "getSecurityStatus?eid=" + eid;
        sendCommand(devId, cmd, msg);
    }

    public void getSendCmdTime(String devId, Message message) {
        String cmd = "getSendCmdTime";
        sendCommand(devId, cmd, message);
    }

    // getSmokeAlarmCon
    public void getSmokeAlarmCon(String devId, Message msg, String eid) {
        String cmd = "getAlarmCon?eid=" + eid;
        sendCommandForVersion(devId, cmd, msg, VERSION_1_5_0);
    }

    // getTemperaturehumidityLimit
    public void getTemperaturehumidityLimit(String devId, Message msg, String eid) {
        String cmd = "getTemperaturehumidityLimit?eid=" + eid;
        sendCommandForVersion(devId, cmd, msg, VERSION_1_5_0);
    }

    // getWaterAlarmCon
    public void getWaterAlarmCon(String devId, Message msg, String eid) {
        String cmd = "getAlarmCon?eid=" + eid;
        sendCommandForVersion(devId, cmd, msg, VERSION_1_5_0);
    }

    // getZG205ZCon
    public void getZG205ZCon(String devId, Message msg, String eid) {
        String cmd = "getZG205ZCon?eid=" + eid;
        sendCommandForVersion(devId, cmd, msg, VERSION_1_5_0);
    }

    // getZG205ZSet
    public void getZG205ZSet(String devId, Message msg, String eid) {
        String cmd = "getZG205ZSet?eid=" + eid;
        sendCommandForVersion(devId, cmd, msg, VERSION_1_5_0);
    }

    // heatAlertOff
    public void heatAlertOff(String devId, Message msg, String eid) {
        String cmd = "heatAlertOff?eid=" + eid;
        sendCommandForVersion(devId, cmd, msg, VERSION_1_5_0);
    }

    // heatAlertOn
    public void heatAlertOn(String devId, Message msg, String eid) {
        String cmd = "heatAlertOn?eid=" + eid;
        sendCommandForVersion(devId, cmd, msg, VERSION_1_5_0);
    }

    // killSelf
    public void killSelf(String devId, Message message) {
        String cmd = "killSelf";
        sendCommand(devId, cmd, message);
    }

    // lookOverPsw
    public void lookOverPsw(String gatewayId, Message msg) {
        sendCommandForVersion(gatewayId, "lookOverPsw", msg, VERSION_1_2_0);
    }

    // lowbattOff
    public void lowbattOff(String devId, Message msg, String eid) {
        String cmd = "lowbattOff?eid=" + eid;
        sendCommandForVersion(devId, cmd, msg, VERSION_1_5_0);
    }

    // lowbattOn
    public void lowbattOn(String devId, Message msg, String eid) {
        String cmd = "lowbattOn?eid=" + eid;
        sendCommandForVersion(devId, cmd, msg, VERSION_1_5_0);
    }

    // modifyCosBitName
    public void modifyCosBitName(String devId, Message message, String eid, int bit, String name) {
        // name is appended unchanged after eid and the int bit.
        String cmd = "modifyCosBitName?eid=" + eid + "&bit=" + bit + "&name=" + name;
        sendCommandForVersion(devId, cmd, message, VERSION_1_5_0);
    }

    //modifyDTLGroup
    public void modifyDTLGroup(String devId, Message message, String eid, String name, String list) {
        // The method is modifyDTLGroup, but the command sent is bindDTLGroup, carrying eid, name
        // and list.
        String cmd = "bindDTLGroup?eid=" + eid + "&name=" + name + "&list=" + list;
        sendCommandForVersion(devId, cmd, message, VERSION_1_4_0);
    }

    // modifyGatewayNetInfo
    public void modifyGatewayNetInfo(String devId, Message message, String ip, String dns, String sn, String gw, String type) {
        // cmd starts as null, but every branch below assigns it, so sendCommand never receives
        // null.
        String cmd = null;
        // type must not be null, since equals is called on it. dhcp sends only the type; static
        // sends ip, dns, netmask and gateway in that order, then type=static.
        if (type.equals("dhcp")) {
            cmd = "modifyING?type=" + "dhcp";
        } else if (type.equals("static")) {
            cmd = "modifyING?ip=" + ip + "&dns=" + dns + "&netmask=" + sn + "&gateway=" + gw + "&type=static";
        } else {
            // Any other type, including the same word in another case such as DHCP, gives an empty
            // command string, and that string is still passed to sendCommand.
            cmd = "";
        }
        sendCommand(devId, cmd, message);
    }

    //modifyGroup
    public void modifyGroup(String devId, Message msg, String jsonArray) {
        // The JSON array text is sent as the json parameter, with the 1.2.0 floor like addGroup
        // and delGroup.
        String cmd = "modifyGroup?json=" + jsonArray;
        sendCommandForVersion(devId, cmd, msg, VERSION_1_2_0);
    }

    //modifyServerName
    public void modifyServerName(String devId, Message msg, String name) {
        String cmd = "modifyServerName?name=" + name;
        sendCommand(devId, cmd, msg);
    }

    // moistureReminderOff
    public void moistureReminderOff(String devId, Message msg, String eid) {
        String cmd = "moistureReminderOff?eid=" + eid;
        sendCommandForVersion(devId, cmd, msg, VERSION_1_5_0);
    }

    // moistureReminderOn
    public void moistureReminderOn(String devId, Message msg, String eid) {
        String cmd = "moistureReminderOn?eid=" + eid;
        sendCommandForVersion(devId, cmd, msg, VERSION_1_5_0);
    }

    public void muliSwitch(String devId, Message message, String eid, int status, int state) {
        // status is sent under the key bit and state under value, with the 1.6.0 floor.
        String cmd = "muliSwitch?eid=" + eid + "&bit=" + status + "&value=" + state;
        sendCommandForVersion(devId, cmd, message, VERSION_1_6_0);
    }

    //musicBoxMiniLockOp
    public void musicBoxMiniLockOp(String devId, Message msg, String gatewayId, int state) {
        // The gatewayId argument is sent as the name parameter, while devId selects the gateway.
        String cmd = "musicBoxMiniLockOp?name=" + gatewayId + "&state=" + state;
        sendCommandForVersion(devId, cmd, msg, VERSION_1_2_1);
    }

    //powerOnSet
    public void powerOnSet(String devId, Message msg, String eid, String type) {
        // The String type is sent under the key state.
        String cmd = "powerOnSet?eid=" + eid + "&state=" + type;
        sendCommandForVersion(devId, cmd, msg, VERSION_1_5_0);
    }

    // radarSet
    public void radarSet(String devId, Message msg, String eid, String s) {
        String cmd = "radarSet?eid=" + eid + "&state=" + s;
        sendCommandForVersion(devId, cmd, msg, VERSION_1_5_0);
    }

    // resetControl
    public void resetControl(String gatewayId, Message msg) {
        sendCommandForVersion(gatewayId, "resetControl", msg, VERSION_1_2_0);
    }

    // rise
    public void rise(String devId, Message msg, String eid) {
        String cmd = "rise?eid=" + eid;
        sendCommand(devId, cmd, msg);
    }

    public void screenSwitch(String devId, Message msg, String eid, int s) {
        // s is sent under the key state.
        String cmd = "screenSwitch?eid=" + eid + "&state=" + s;
        sendCommandForVersion(devId, cmd, msg, VERSION_1_5_0);
    }

    // selfTest
    public void selfTest(String devId, Message msg, String eid) {
        String cmd = "selfTest?eid=" + eid;
        sendCommandForVersion(devId, cmd, msg, VERSION_1_5_0);
    }

    // sendLqiRequest
    public void sendLqiRequest(String devId, Message msg, String eid) {
        String cmd = "sendLqiRequest?eid=" + eid;
        sendCommand(devId, cmd, msg);
    }

    //setBootSound
    public void setBootSound(String gatewayId, Message msg, int state) {
        String cmd = "setBootSound?state=" + state;
        sendCommandForVersion(gatewayId, cmd, msg, VERSION_1_6_0);
    }

    // setChannel
    public void setChannel(String gatewayId, Message msg, int channel, String psw) {
        // channel is an int and psw is appended unchanged, with the 1.1.0 floor.
        String cmd = "setChannel?channel=" + channel + "&psw=" + psw;
        sendCommandForVersion(gatewayId, cmd, msg, VERSION_1_1_0);
    }

    // setConfirmTime
    public void setConfirmTime(String devId, Message msg, String eid, String s) {
        String cmd = "setConfirmTime?eid=" + eid + "&s=" + s;
        sendCommandForVersion(devId, cmd, msg, VERSION_1_5_0);
    }

    //setDTLGroupBrt
    public void setDTLGroupBrt(String devId, Message message, String eid, int value) {
        String cmd = "setDTLGroupBrt?eid=" + eid + "&value=" + value;
        sendCommandForVersion(devId, cmd, message, VERSION_1_4_0);
    }

    //setDTLGroupCT
    public void setDTLGroupCT(String devId, Message message, String eid, int value) {
        String cmd = "setDTLGroupCT?eid=" + eid + "&value=" + value;
        sendCommandForVersion(devId, cmd, message, VERSION_1_4_0);
    }

    //setDTLGroupOff
    public void setDTLGroupOff(String devId, Message message, String eid) {
        String cmd = "setDTLGroupOff?eid=" + eid;
        sendCommandForVersion(devId, cmd, message, VERSION_1_4_0);
    }

    //setDTLGroupOn
    public void setDTLGroupOn(String devId, Message message, String eid) {
        String cmd = "setDTLGroupOn?eid=" + eid;
        sendCommandForVersion(devId, cmd, message, VERSION_1_4_0);
    }

    //setDTLRGB
    public void setDTLRgb(String devId, Message message, String eid, int r, int g, int b) {
        // Each colour channel is an int sent under R, G and B. No range check is made here, so any
        // int, including a negative one, is sent as given.
        String cmd = "setDTLRgb?eid=" + eid + "&R=" + r + "&G=" + g + "&B=" + b;
        sendCommandForVersion(devId, cmd, message, VERSION_1_4_2);
    }

    //setElectricReport
    public void setElectricReport(String devId, Message msg, int state) {
        String cmd = "setElectricReport?state=" + state;
        sendCommandForVersion(devId, cmd, msg, VERSION_1_3_2);
    }

    public void setElectricStatusHide(String devId, Message message, String eid, int bit, int state) {
        String cmd = "setElectricStatusHide?eid=" + eid + "&bit=" + bit + "&state=" + state;
        sendCommandForVersion(devId, cmd, message, VERSION_1_6_0);
    }

    // setFactoryReset
    public void setFactoryReset(String devId, Message msg, String eid) {
        String cmd = "setFactoryReset?eid=" + eid;
        sendCommandForVersion(devId, cmd, msg, VERSION_1_5_0);
    }

    // setFarDis
    public void setFarDis(String devId, Message msg, String eid, String step) {
        String cmd = "setFarDis?eid=" + eid + "&d=" + step;
        sendCommandForVersion(devId, cmd, msg, VERSION_1_5_0);
    }

    // setFastSetup
    public void setFastSetup(String devId, Message msg, String eid, int state) {
        // state is sent under the key model.
        String cmd = "setFastSetup?eid=" + eid + "&model=" + state;
        sendCommandForVersion(devId, cmd, msg, VERSION_1_5_0);
    }

    // setFullClose
    public void setFullClose(String devId, Message msg, String eid) {
        // setFullClose sends fullClose; it and setFullOpen use the 1.1.0 floor.
        String cmd = "fullClose?eid=" + eid;
        sendCommandForVersion(devId, cmd, msg, VERSION_1_1_0);
    }

    // setFullOpen
    public void setFullOpen(String devId, Message msg, String eid) {
        String cmd = "fullOpen?eid=" + eid;
        sendCommandForVersion(devId, cmd, msg, VERSION_1_1_0);
    }

    // setGroupDeviceOff
    public void setGroupDeviceOff(String gatewayId, Message msg, int index) {
        // index is sent as groupId, as in setGroupDeviceOn.
        String cmd = "setGroupDeviceOff?groupId=" + index;
        sendCommandForVersion(gatewayId, cmd, msg, VERSION_1_2_0);
    }

    // setGroupDeviceOn
    public void setGroupDeviceOn(String gateway, Message msg, int index) {
        String cmd = "setGroupDeviceOn?groupId=" + index;
        sendCommandForVersion(gateway, cmd, msg, VERSION_1_2_0);
    }

    // setHideFlag
    public void setHideFlag(String devId, Message msg, String eid, int bit, int state) {
        String cmd = "setHideFlag?eid=" + eid + "&bit=" + bit + "&state=" + state;
        sendCommandForVersion(devId, cmd, msg, VERSION_1_5_0);
    }

    // setIndentLevel
    public void setIndentLevel(String devId, Message msg, String eid, String step) {
        String cmd = "setIndentLevel?eid=" + eid + "&l=" + step;
        sendCommandForVersion(devId, cmd, msg, VERSION_1_5_0);
    }

    // setKeepOnTime
    public void setKeepOnTime(String devId, Message msg, String eid, int time) {
        // The int time is sent under the key s.
        String cmd = "setKeepOnTime?eid=" + eid + "&s=" + time;
        sendCommandForVersion(devId, cmd, msg, VERSION_1_5_0);
    }

    // setLang
    public void setLang(NetWork gw, Message msg, String lang) {
        // Goes straight to sendToGateway with a NetWork object, skipping the id lookup; the floor
        // is 1.0.0.
        String cmd = "setLang?lang=" + lang;
        sendToGateway(gw, cmd, msg);
    }

    // setLevel
    public void setLevel(String devId, Message msg, String eid, String step) {
        String cmd = "setLevel?eid=" + eid + "&l=" + step;
        sendCommandForVersion(devId, cmd, msg, VERSION_1_5_0);
    }

    // setMMFarDis
    public void setMMFarDis(String devId, Message msg, String eid, int step) {
        String cmd = "setMMFarDis?eid=" + eid + "&dis=" + step;
        sendCommandForVersion(devId, cmd, msg, VERSION_1_5_0);
    }

    // setMMSensitivity
    public void setMMSensitivity(String devId, Message msg, String eid, int state) {
        String cmd = "setMMSensitivity?eid=" + eid + "&s=" + state;
        sendCommandForVersion(devId, cmd, msg, VERSION_1_5_0);
    }

    // setNearDis
    public void setNearDis(String devId, Message msg, String eid, String step) {
        String cmd = "setNearDis?eid=" + eid + "&d=" + step;
        sendCommandForVersion(devId, cmd, msg, VERSION_1_5_0);
    }

    // setNoOneAlertOff
    public void setNoOneAlertOff(String devId, Message msg, String eid) {
        String cmd = "setNoOneAlertOff?eid=" + eid;
        sendCommandForVersion(devId, cmd, msg, VERSION_1_5_0);
    }

    // setNoOneAlertOn
    public void setNoOneAlertOn(String devId, Message msg, String eid) {
        String cmd = "setNoOneAlertOn?eid=" + eid;
        sendCommandForVersion(devId, cmd, msg, VERSION_1_5_0);
    }

    // setOff
    public void setOff(String devId, Message msg, String eid) {
        // devId appears both in the query and as the routing key, as in setOn.
        String cmd = "setOff?eid=" + eid + "&devId=" + devId;
        sendCommand(devId, cmd, msg);
    }

    // setOffPilotLamp
    public void setOffPilotLamp(String devId, Message msg, String eid) {
        String cmd = "setOffPilotLamp?eid=" + eid;
        sendCommandForVersion(devId, cmd, msg, VERSION_1_5_0);
    }

    // setOffRepeat
    public void setOffRepeat(String devId, Message msg, String eid) {
        String cmd = "setOffRepeat?eid=" + eid;
        sendCommandForVersion(devId, cmd, msg, VERSION_1_5_0);
    }

    // setOn
    public void setOn(String devId, Message msg, String eid) {
        String cmd = "setOn?eid=" + eid + "&devId=" + devId;
        sendCommand(devId, cmd, msg);
    }

    // setOnPilotLamp
    public void setOnPilotLamp(String devId, Message msg, String eid) {
        String cmd = "setOnPilotLamp?eid=" + eid;
        sendCommandForVersion(devId, cmd, msg, VERSION_1_5_0);
    }

    // setOnRepeat
    public void setOnRepeat(String devId, Message msg, String eid) {
        String cmd = "setOnRepeat?eid=" + eid;
        sendCommandForVersion(devId, cmd, msg, VERSION_1_5_0);
    }

    // setOutTime
    public void setOutTime(String devId, Message msg, String eid, String outTime) {
        String cmd = "setOutTime?eid=" + eid + "&s=" + outTime;
        sendCommandForVersion(devId, cmd, msg, VERSION_1_5_0);
    }

    // setPosition
    public void setPosition(String devId, Message msg, String eid, int position) {
        String cmd = "setPosition?eid=" + eid + "&value=" + position;
        // position is sent under the key value with the 1.0.0 floor, like setReversal.
        sendCommand(devId, cmd, msg);
    }

    //setRGBMatrix
    public void setRGBMatrix(String devId, Message message, String eid, int state) {
        String cmd = "setRGBMatrix?eid=" + eid + "&state=" + state;
        sendCommandForVersion(devId, cmd, message, VERSION_1_4_2);
    }

    //    取反
    public void setReversal(String devId, Message msg, String eid, int position) {
        String cmd = "setReversal?eid=" + eid + "&value=" + position;
        sendCommand(devId, cmd, msg);
    }

    public void setSendCmdTime(String devId, Message message, String time) {
        String cmd = "setSendCmdTime?time=" + time;
        sendCommand(devId, cmd, message);
    }

    // setSensitivity
    public void setSensitivity(String devId, Message msg, String eid, String s) {
        String cmd = "setSensitivity?eid=" + eid + "&s=" + s;
        sendCommandForVersion(devId, cmd, msg, VERSION_1_5_0);
    }

    // setSilencing
    public void setSilencing(String devId, Message msg, String eid) {
        String cmd = "setSilencing?eid=" + eid;
        sendCommandForVersion(devId, cmd, msg, VERSION_1_5_0);
    }

    // setSomeOneAlertOff
    public void setSomeOneAlertOff(String devId, Message msg, String eid) {
        String cmd = "setSomeOneAlertOff?eid=" + eid;
        sendCommandForVersion(devId, cmd, msg, VERSION_1_5_0);
    }

    // setSomeOneAlertOn
    public void setSomeOneAlertOn(String devId, Message msg, String eid) {
        String cmd = "setSomeOneAlertOn?eid=" + eid;
        sendCommandForVersion(devId, cmd, msg, VERSION_1_5_0);
    }

    // setSportFarDis
    public void setSportFarDis(String devId, Message msg, String eid, int step) {
        String cmd = "setSportFarDis?eid=" + eid + "&dis=" + step;
        sendCommandForVersion(devId, cmd, msg, VERSION_1_5_0);
    }

    // setSportMAFAD
    public void setSportMAFAD(String devId, Message msg, String eid, int state) {
        // state is sent under the key x.
        String cmd = "setSportMAFAD?eid=" + eid + "&x=" + state;
        sendCommandForVersion(devId, cmd, msg, VERSION_1_5_0);
    }

    // setSportNearDis
    public void setSportNearDis(String devId, Message msg, String eid, int step) {
        String cmd = "setSportNearDis?eid=" + eid + "&dis=" + step;
        sendCommandForVersion(devId, cmd, msg, VERSION_1_5_0);
    }

    // setSportSensitivity
    public void setSportSensitivity(String devId, Message msg, String eid, int state) {
        String cmd = "setSportSensitivity?eid=" + eid + "&s=" + state;
        sendCommandForVersion(devId, cmd, msg, VERSION_1_5_0);
    }

    // setStillFarDis
    public void setStillFarDis(String devId, Message msg, String eid, int step) {
        String cmd = "setStillFarDis?eid=" + eid + "&dis=" + step;
        sendCommandForVersion(devId, cmd, msg, VERSION_1_5_0);
    }

    // setStillSensitivity
    public void setStillSensitivity(String devId, Message msg, String eid, int state) {
        String cmd = "setStillSensitivity?eid=" + eid + "&s=" + state;
        sendCommandForVersion(devId, cmd, msg, VERSION_1_5_0);
    }

    // setSwitchOff
    public void setSwitchOff(String devId, Message msg, String eid, int num) {
        String cmd = "setSwitchOff?eid=" + eid + "&bit=" + num;
        sendCommand(devId, cmd, msg);
    }

    // setSwitchOn
    public void setSwitchOn(String devId, Message msg, String eid, int num) {
        String cmd = "setSwitchOn?eid=" + eid + "&bit=" + num;
        sendCommand(devId, cmd, msg);
    }

    // setTemperaturehumidityLimit
    public void setTemperaturehumidityLimit(String devId, Message msg, String eid, int type, String state, String threshold, String threshold2) {
        // threshold is sent as upper and threshold2 as lower; type is an int and state a String.
        String cmd = "setTemperaturehumidityLimit?eid=" + eid + "&type=" + type + "&state=" + state + "&upper=" + threshold + "&lower=" + threshold2;
        sendCommandForVersion(devId, cmd, msg, VERSION_1_5_0);
    }

    // sightPanelAss
    public void sightPanelAss(String devId, Message msg, String json) {
        String cmd = "sightPanelAss?json=" + json;
        sendCommand(devId, cmd, msg);
    }

    // sightPanelRemoveAss
    public void sightPanelRemoveAss(String devId, Message msg, String json) {
        String cmd = "sightPanelRemoveAss?json=" + json;
        sendCommand(devId, cmd, msg);
    }

    // smokeAlarmOff
    public void smokeAlarmOff(String devId, Message msg, String eid) {
        String cmd = "smokeAlarmOff?eid=" + eid;
        sendCommandForVersion(devId, cmd, msg, VERSION_1_5_0);
    }

    // smokeAlarmOn
    public void smokeAlarmOn(String devId, Message msg, String eid) {
        String cmd = "smokeAlarmOn?eid=" + eid;
        sendCommandForVersion(devId, cmd, msg, VERSION_1_5_0);
    }

    // stop
    public void stop(String devId, Message msg, String eid) {
        // The method stop sends the command stopRun.
        String cmd = "stopRun?eid=" + eid;
        sendCommand(devId, cmd, msg);
    }

    public void unBindUserIdAndFamilyId(String devId, Message message, String familyId, String userId) {
        // Refused under local login. The keys FamilyId and UserId are capitalised here, unlike in
        // the builders that use familyId and userId.
        if (isLocalReject(devId, message)) {
            return;
        }
        String cmd = "unBindUserIdAndFamilyId?FamilyId=" + familyId + "&UserId=" + userId;
        sendCommand(devId, cmd, message);
    }

    // upSql
    public void upSql(String gatewayId, Message msg) {
        sendCommandForVersion(gatewayId, "upSql", msg, VERSION_1_2_0);
    }

    // updateHLSAss
    public void updateHLSAss(String devId, Message message, String mac, String electricId) {
        String cmd = "updateHLSAss?params=" + mac + "&deviceId=" + electricId;
        sendCommandForVersion(devId, cmd, message, VERSION_1_3_2);
    }

    // updateMac
    public void updateMac(String devId, Message message) {
        String cmd = "updateMac";
        sendCommand(devId, cmd, message);
    }

    // updateSecurityAss
    public void updateSecurityAss(String devId, Message msg, String mac, String electricId) {
        String cmd = "updateSecurityAss?params=" + mac + "&electricId=" + electricId;
        sendCommand(devId, cmd, msg);
    }

    // updateShortAddr
    public void updateShortAddr(String devId, Message msg, String eid) {
        String cmd = "updateShortAddr?eid=" + eid;
        sendCommandForVersion(devId, cmd, msg, VERSION_1_3_1);
    }

    // updateSightElectric
    public void updateSightElectric(String devId, Message msg, String sid) {
        String cmd = "updateSightElectric?sid=" + sid;
        sendCommand(devId, cmd, msg);
    }

    // updateTimeCos
    public void updateTimeCos(String devId, Message msg, String eid, long time) {
        // time is a long, written in decimal under ts.
        String cmd = "updateTimeCos?eid=" + eid + "&ts=" + time;
        sendCommandForVersion(devId, cmd, msg, VERSION_1_5_0);
    }

    // updateVoicewithscreenAss
    public void updateVoiceWithScreenAss(String devId, Message msg, int type, int commandType, int alias, int RelationId, String electricId) {
        // Parameters map to keys as follows: type to appFamilyId, commandType to libraryId, alias
        // to commandId, RelationId to electricLibraryId and electricId to BindElectricID.
        String cmd = "updateVoicewithscreenAss?appFamilyId=" + type + "&libraryId=" + commandType + "&commandId=" + alias + "&electricLibraryId=" + RelationId + "&BindElectricID=" + electricId;
        sendCommand(devId, cmd, msg);
    }

    //upgrade
    public void upgrade(String devId, Message msg) {
        String cmd = "upgrade";
        sendCommand(devId, cmd, msg);
    }

    public void voiceWithScreenAss(String devId, Message msg, String jsonArray, String voiceWithScreenId) {
        // The command sent is voicewithscreenAss, in lower case apart from the final A, and
        // jsonArray goes under ele.
        String cmd = "voicewithscreenAss?ele=" + jsonArray + "&BindElectricID=" + voiceWithScreenId;
        sendCommand(devId, cmd, msg);
    }

    //waterAlarmOff
    public void waterAlarmOff(String devId, Message message, String eid) {
        String cmd = "waterAlarmOff?eid=" + eid;
        sendCommandForVersion(devId, cmd, message, VERSION_1_5_0);
    }
    //waterAlarmOn
    public void waterAlarmOn(String devId, Message message, String eid) {
        String cmd = "waterAlarmOn?eid=" + eid;
        sendCommandForVersion(devId, cmd, message, VERSION_1_5_0);
    }

    // getAllEleState
    public void getAllEleState(NetWork gateway, Message msg) {
        // Overload of the id-based getAllEleState that takes the NetWork object. No lookup
        // happens, and the command goes through the 1.0.0 floor.
        sendToGateway(gateway, "getAllEleState", msg);
    }
}
