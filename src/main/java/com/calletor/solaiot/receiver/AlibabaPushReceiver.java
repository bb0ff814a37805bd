/*
 * Receives callbacks from the Alibaba push SDK and turns two of them into AppPushEvents posted on
 * EventBus. When a notification is opened, its JSON extras are parsed into either community data
 * (tag "gas") or family, room and device data. When a notification arrives with tag "doorbell",
 * the same device event is posted immediately, without waiting for a tap. The other callbacks are
 * overridden with empty bodies, so those deliveries produce no action.
 */
package com.calletor.solaiot.receiver;

import android.content.Context;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.community.CommunityBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.event.push.AppPushEvent;

import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class AlibabaPushReceiver extends MessageReceiver {

    /**
     * APP通知栏点击事件
     */
    @Override
    public void onNotificationOpened(Context context, String title, String summary, String extraMap) {
        try {
            // Here the extras arrive as a JSON string, unlike the Map used in onNotification and
            // in AlibabaPushActivity. Malformed JSON lands in the JSONException handler, and no
            // event is posted.
            JSONObject jsonObject = new JSONObject(extraMap);
            AppPushEvent appPushEvent = new AppPushEvent();
            appPushEvent.setTag(jsonObject.optString("tag"));
            // optString returns "" for a missing tag, so this equals call never sees null. A
            // notification without a tag takes the else branch.
            if (jsonObject.optString("tag").equals("gas")) {
                CommunityBean communityBean = new CommunityBean();
                communityBean.setCompleteDirectory(jsonObject.optString("completeDirectory"));
                // optInt yields 0 when communityId is missing or not a number.
                communityBean.setCommunityId(jsonObject.optInt("communityId"));

                appPushEvent.setCommunityBean(communityBean);
            } else {
                AccountFamilyBean accountFamilyBean = new AccountFamilyBean();
                // These IDs are read with optString and then parsed. A missing key gives "", and
                // Integer.parseInt("") throws NumberFormatException, so appFamilyId, appFloorId
                // and appRoomId must be present with integer text.
                accountFamilyBean.setAppFamilyId(Integer.parseInt(jsonObject.optString("appFamilyId")));
                accountFamilyBean.setAppFloorId(Integer.parseInt(jsonObject.optString("appFloorId")));

                RoomBean roomBean = new RoomBean();
                roomBean.setAppRoomId(Integer.parseInt(jsonObject.optString("appRoomId")));

                ElectricBean electricBean = new ElectricBean();
                electricBean.setElectricId(jsonObject.optString("electricId"));
                electricBean.setElectricType(jsonObject.optString("electricType"));
                electricBean.setElectricName(jsonObject.optString("electricName"));
                // The failed flag is always 0.
                electricBean.setIsFailed(Integer.parseInt("0"));
                electricBean.setCameraThumbnailPath(jsonObject.optString("thumbnailPath"));
                electricBean.setCameraPushTime(jsonObject.optString("pushTime"));
                electricBean.setCameraPushType(jsonObject.optString("tagName"));
                electricBean.setCameraPushTag(jsonObject.optString("tag"));

                appPushEvent.setAccountFamilyBean(accountFamilyBean);
                appPushEvent.setRoomBean(roomBean);
                appPushEvent.setElectricBean(electricBean);
            }
            //发布推送事件
            EventBus.getDefault().post(appPushEvent);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * 消息到达时回调通知栏消息
     */
    @Override
    public void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {

        // Only doorbell notifications are acted on at arrival. Other tags are ignored here and
        // handled only when the user opens them. Objects.equals tolerates a missing tag.
        if (Objects.equals(extraMap.get("tag"), "doorbell")) {
            AccountFamilyBean accountFamilyBean = new AccountFamilyBean();
            // The ID keys must hold integer text. A null value from the map makes Integer.parseInt
            // throw.
            accountFamilyBean.setAppFamilyId(Integer.parseInt(extraMap.get("appFamilyId")));
            accountFamilyBean.setAppFloorId(Integer.parseInt(extraMap.get("appFloorId")));

            RoomBean roomBean = new RoomBean();
            roomBean.setAppRoomId(Integer.parseInt(extraMap.get("appRoomId")));

            ElectricBean electricBean = new ElectricBean();
            electricBean.setElectricId(extraMap.get("electricId"));
            electricBean.setElectricType(extraMap.get("electricType"));
            electricBean.setElectricName(extraMap.get("electricName"));
            electricBean.setIsFailed(Integer.parseInt("0"));
            electricBean.setCameraThumbnailPath(extraMap.get("thumbnailPath"));
            electricBean.setCameraPushTime(extraMap.get("pushTime"));
            electricBean.setCameraPushType(extraMap.get("tagName"));
            electricBean.setCameraPushTag(extraMap.get("tag"));

            AppPushEvent appPushEvent = new AppPushEvent();
            appPushEvent.setTag(extraMap.get("tag"));
            appPushEvent.setAccountFamilyBean(accountFamilyBean);
            appPushEvent.setRoomBean(roomBean);
            appPushEvent.setElectricBean(electricBean);

            //发布门铃推送事件
            EventBus.getDefault().post(appPushEvent);
        }
    }

    /**
     * Custom messages that are not notifications are received and ignored.
     */
    @Override
    public void onMessage(Context context, CPushMessage cPushMessage) {

    }

    @Override
    public void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap, int openType, String openActivity, String openUrl) {
    }

    @Override
    public void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
    }

    @Override
    public void onNotificationRemoved(Context context, String messageId) {
    }

}
