/*
 * Builds request paths for cloud sync, adding a user, and binding or unbinding a user id and a
 * family id. Each path, together with the caller's Message, goes to NetHelper.sendDataToServer.
 * The class holds no state.
 */
package com.calletor.solaiot.utils;

import android.os.Message;

import com.calletor.solasdk.net.NetHelper;

public class SendCmdToLocalUtil {

    public static void syncDataToCloud(Message message) {
        String url = "syncDataToCloud";
        NetHelper.getInstance().sendDataToServer(url, message);
    }

    public static void addUser(Message message, String solaId, String familyId, String lang) {
        // Arguments are joined into the query as given, e.g. "a", "1", "en" give
        // "SolaAddUser?SolaId=a&familyId=1&lang=en". The familyId parameter is lowercase here but
        // written "FamilyId" in the bind paths, and each spelling must stay as written.
        String url = "SolaAddUser?SolaId=" + solaId + "&familyId=" + familyId + "&lang=" + lang;
        NetHelper.getInstance().sendDataToServer(url, message);
    }

    public static void unBindUserIdAndFamilyId(Message message, String familyId, String userId) {
        String url = "unBindUserIdAndFamilyId?FamilyId=" + familyId + "&UserId=" + userId;
        NetHelper.getInstance().sendDataToServer(url, message);
    }

    public static void bindUserIdAndFamilyId(Message message, String familyId, String userId) {
        String url = "bindUserIdAndFamilyId?FamilyId=" + familyId + "&UserId=" + userId;
        NetHelper.getInstance().sendDataToServer(url, message);
    }
}
