package com.calletor.solaiot.module.homepage.electric.set.brirolin_camera.notice;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;
import com.calletor.solaiot.bean.brirolin_camera.BriroLinCameraPushBean;

/**
 * Contract between the camera notice settings screen and its presenter. The int type given to
 * setPushMessage is handed back unchanged to both the success and failure callbacks. This lets the
 * view match each result to the change that caused it.
 */
public class BriroLinCameraNoticeContract {
    public interface View extends IBaseView {
        /**
         * 拉取摄像头的推送消息设置成功
         * @param pushMessageBean 当前设置
         */
        void getPushMessageSuccess(BriroLinCameraPushBean pushMessageBean);

        /**
         * 设置摄像头的推送消息设置成功
         * @param type 调用方传入的类型,原样返回
         * @param pushMessageBean 提交的设置
         */
        void setPushMessageSuccess(int type, BriroLinCameraPushBean pushMessageBean);

        /**
         * 设置摄像头的推送消息设置失败
         * @param type 调用方传入的类型,原样返回
         */
        void setPushMessageFail(int type);
    }

    public interface Presenter extends IBasePresenter<View> {
        /**
         * 拉取摄像头的推送消息设置
         * @param appFamilyId 家庭id
         * @param electricId 电器id
         * @param electricType 电器类型
         */
        void getPushMessage(int appFamilyId, String electricId, String electricType);

        /**
         * 设置摄像头的推送消息设置
         * @param type 调用方传入的类型,回调时原样返回
         * @param pushMessageBean 当前设置
         */
        void setPushMessage(int type, BriroLinCameraPushBean pushMessageBean);
    }
}
