package com.calletor.solaiot.module.homepage.electric.control.voice_control;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;
import com.calletor.solaiot.bean.electric.ElectricBean;

import java.util.List;

/**
 * 语音操作契约类
 */
public interface VoiceControlContract {

    /**
     * View callbacks the presenter calls. Each success callback carries the position that was
     * passed in, so the page can find the affected row.
     */
    interface View extends IBaseView {

        /**
         * 删除电器成功
         *
         * @param position 位置
         */
        void deleteElectricSuccess(int position);

        /**
         * 获取子电器列表为空
         */
        void listSubScrElectricEmpty();

        /**
         * 获取子电器列表结束
         */
        void listSubScrElectricFinish();

        /**
         * 获取子电器列表成功
         *
         * @param electricList 电器列表
         */
        void listSubScrElectricSuccess(List<ElectricBean> electricList);

        /**
         * 修改电器名称成功
         *
         * @param electricName 电器名称
         * @param position     位置
         */
        void modifyElectricNameSuccess(String electricName, int position);
    }

    /**
     * Requests for the sub-device list, deleting a child and renaming a child. The position
     * argument is not sent to the server; it is handed back through the matching View callback.
     */
    interface Presenter extends IBasePresenter<View> {

        /**
         * 删除电器
         *
         * @param appFamilyId   家庭id
         * @param appFloorId    楼层id
         * @param appRoomId     房间id
         * @param appElectricId 电器id
         * @param position      位置
         */
        void deleteElectric(int appFamilyId, int appFloorId, int appRoomId, int appElectricId, int position);

        /**
         * 获取子电器列表
         *
         * @param appFamilyId   家庭id
         * @param appElectricId 电器id
         */
        void listSubScrElectric(int appFamilyId, int appElectricId);

        /**
         * 修改电器名称
         *
         * @param appFamilyId   家庭id
         * @param appFloorId    楼层id
         * @param appRoomId     房间id
         * @param appElectricId 电器id
         * @param electricName  电器名称
         * @param position      位置
         */
        void modifyElectricName(int appFamilyId, int appFloorId, int appRoomId, int appElectricId, String electricName, int position);
    }
}
