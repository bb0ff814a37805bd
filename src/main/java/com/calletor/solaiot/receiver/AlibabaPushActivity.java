/*
 * Activity that opens when a system notification from the Alibaba push SDK is tapped. It shows a
 * loading layout and builds an AppPushEvent from the notification's extra map. It then launches
 * MainActivity and, three seconds later, posts the event on EventBus and finishes itself.
 */
package com.calletor.solaiot.receiver;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.sdk.android.push.AndroidPopupActivity;
import com.calletor.solaiot.R;
import com.calletor.solaiot.bean.account.AccountFamilyBean;
import com.calletor.solaiot.bean.community.CommunityBean;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.room.RoomBean;
import com.calletor.solaiot.event.push.AppPushEvent;
import com.calletor.solaiot.module.MainActivity;

import io.reactivex.Observable;

import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class AlibabaPushActivity extends AndroidPopupActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.loading_view);
    }

    @Override
    public void onSysNoticeOpened(String title, String summary, Map<String, String> extraMap) {
        // The tag decides the payload. "gas" carries only community data. Every other tag carries
        // family, room and device data.
        AppPushEvent appPushEvent = new AppPushEvent();
        appPushEvent.setTag(extraMap.get("tag"));
        if (Objects.equals(extraMap.get("tag"), "gas")) {
            CommunityBean communityBean = new CommunityBean();
            communityBean.setCompleteDirectory(extraMap.get("completeDirectory"));
            // communityId must be decimal integer text. A missing key gives null, and
            // Integer.parseInt(null) throws NumberFormatException.
            communityBean.setCommunityId(Integer.parseInt(extraMap.get("communityId")));

            appPushEvent.setCommunityBean(communityBean);
        } else {
            AccountFamilyBean accountFamilyBean = new AccountFamilyBean();
            // The appFamilyId, appFloorId and appRoomId keys must all hold integer text, or
            // parseInt throws.
            accountFamilyBean.setAppFamilyId(Integer.parseInt(extraMap.get("appFamilyId")));
            accountFamilyBean.setAppFloorId(Integer.parseInt(extraMap.get("appFloorId")));

            RoomBean roomBean = new RoomBean();
            roomBean.setAppRoomId(Integer.parseInt(extraMap.get("appRoomId")));

            ElectricBean electricBean = new ElectricBean();
            electricBean.setElectricId(extraMap.get("electricId"));
            electricBean.setElectricType(extraMap.get("electricType"));
            electricBean.setElectricName(extraMap.get("electricName"));
            // The failed flag is always set to 0 here.
            electricBean.setIsFailed(Integer.parseInt("0"));
            electricBean.setCameraThumbnailPath(extraMap.get("thumbnailPath"));
            // pushTime, tagName and tag are copied unchanged into the camera push fields. The
            // event tag therefore appears both on the event and on the device bean.
            electricBean.setCameraPushTime(extraMap.get("pushTime"));
            electricBean.setCameraPushType(extraMap.get("tagName"));
            electricBean.setCameraPushTag(extraMap.get("tag"));

            appPushEvent.setAccountFamilyBean(accountFamilyBean);
            appPushEvent.setRoomBean(roomBean);
            appPushEvent.setElectricBean(electricBean);
        }

        //跳转首页
        startActivity(new Intent(this, MainActivity.class));

        // The event is posted three seconds after MainActivity is started, so it goes out once the
        // home screen has had time to open. The activity finishes in the same callback.
        // Observable.timer runs the callback on RxJava's computation scheduler.
        Observable.timer(3, TimeUnit.SECONDS)
                .subscribe(aLong -> {
                    //延时后发布推送事件
                    EventBus.getDefault().post(appPushEvent);
                    //跳转后关闭页面
                    finish();
                });
    }

}
