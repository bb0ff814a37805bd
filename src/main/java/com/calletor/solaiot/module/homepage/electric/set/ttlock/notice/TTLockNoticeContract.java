/*
 * Defines the view and presenter pair for a lock's push-notification settings screen. The
 * presenter loads the settings by family id, device id and electric type, and saves a settings
 * bean. The view gets the loaded bean, or the outcome of a save tagged with the same int type the
 * caller passed, so it can tell which change succeeded or failed.
 */
package com.calletor.solaiot.module.homepage.electric.set.ttlock.notice;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;
import com.calletor.solaiot.bean.brirolin_camera.BriroLinCameraPushBean;

public interface TTLockNoticeContract {
    interface View extends IBaseView {
        /**
         * 获取推送消息成功
         *
         * @param briroLinCameraPushBean
         */
        void getPushMessageSuccess(BriroLinCameraPushBean briroLinCameraPushBean);

        /**
         * 设置推送消息成功
         *
         * @param type
         * @param briroLinCameraPushBean
         */
        void setPushMessageSuccess(int type, BriroLinCameraPushBean briroLinCameraPushBean);

        /**
         * 设置推送消息失败
         *
         * @param type
         */
        void setPushMessageFail(int type);
    }

    interface Presenter extends IBasePresenter<View> {

        /**
         * 查询推送消息
         *
         * @param appFamilyId
         * @param deviceId
         * @param electricType
         */
        void getPushMessage(int appFamilyId, String deviceId, String electricType);

        /**
         * 设置推送消息
         *
         * @param type
         * @param briroLinCameraPushBean
         */
        void setPushMessage(int type, BriroLinCameraPushBean briroLinCameraPushBean);
    }
}
