package com.calletor.solaiot.module.homepage.room.edit;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;

/**
 * 编辑房间契约类
 * 定义编辑房间模块View和Presenter的接口
 */
public interface EditRoomContract {

    /**
     * 编辑房间模块View接口
     * 定义View层的接口，用于展示Presenter处理后的结果
     */
    interface View extends IBaseView {
        /**
         * 排序房间结果
         */
        void sortRoomResult();

        /**
         * 删除房间结果
         *
         * @param i 房间索引
         */
        void deleteRoomResult(int i);

    }

    /**
     * 编辑房间模块Presenter接口
     * 定义Presenter层的接口，用于在Model层和View层之间传递数据
     */
    interface Presenter extends IBasePresenter<View> {
        /**
         * 排序房间
         *
         * @param appFamilyId 账号所属家庭id
         * @param adapterFloorId 家庭楼层id
         * @param Json 排序的Json字符串
         */
        void roomSort(String appFamilyId, String adapterFloorId, String Json);

        /**
         * 删除房间
         *
         * @param appFamilyId 家庭ID
         * @param appFloorId  楼层ID
         * @param appRoomId   房间ID
         * @param i 房间索引
         */
        void deleteRoom(String appFamilyId, String appFloorId, String appRoomId, int i);
    }
}
