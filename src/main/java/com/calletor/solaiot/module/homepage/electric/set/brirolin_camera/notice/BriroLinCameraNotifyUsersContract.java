package com.calletor.solaiot.module.homepage.electric.set.brirolin_camera.notice;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;
import com.calletor.solaiot.bean.brirolin_camera.BriroLinCameraNotifyUserBean;

import java.util.List;

import org.json.JSONArray;

/**
 * Contract for choosing which family users receive camera notifications. authFlag 1 notifies
 * everyone, and 2 notifies only the users in userList, each given as an object with a userId.
 * brirolinPushId comes from the query result.
 */
public interface BriroLinCameraNotifyUsersContract {
    interface View extends IBaseView {
        /**
         * 查询摄像头可通知的用户列表的结果
         */
        void getBriroLinPushAuthResult(int brirolinPushId, int authFlag, List<BriroLinCameraNotifyUserBean> brirolinPushUserList);

        /**
         * 设置摄像头可通知的用户成功
         */
        void setBriroLinPushAuthSuccess();
    }

    interface Presenter extends IBasePresenter<View> {

        /**
         * 查询摄像头可通知的用户列表
         *
         * @param appFamilyId 家庭id
         * @param electricId 电器id
         * @param electricType 电器类型
         */
        void getBriroLinPushAuth(int appFamilyId, String electricId, String electricType);

        /**
         * 设置摄像头可通知的用户
         *
         * @param appFamilyId 家庭id
         * @param electricId 电器id
         * @param electricType 电器类型
         * @param authFlag 1, 全员通知 2, 自定义
         * @param userList 用户列表
         */
        void setBriroLinPushAuth(int appFamilyId, String electricId, String electricType, int authFlag, JSONArray userList);
    }
}
