package com.calletor.solaiot.module.intellect.my_intellect.create;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.family.FamilyStructBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * @Description 选择智控命令
 */
public interface IntellectSelectCommandContract {

    /**
     * Ids are ints here, but the presenter passes them to the models as strings.
     * getRoomListElectric needs all three ids: family, floor and room.
     */
    interface Presenter extends IBasePresenter<View> {

        /**
         * 获取楼层房间结构
         *
         * @param familyId 家庭ID
         */
        void getFamilyStruct(int familyId);

        /**
         * 获取某家某个楼层某个房间的电器列表
         *
         * @param familyId 家庭ID
         * @param floorId  楼层ID
         * @param roomId   房间ID
         */
        void getRoomListElectric(int familyId, int floorId, int roomId);
    }

    /**
     * The presenter calls getRoomListElectricFinish from endRequest, separately from the success
     * callback. getFamilyStruct has no matching finish callback.
     */
    interface View extends IBaseView {

        /**
         * 获取家庭楼层结构成功
         *
         * @param floorList 楼层List
         */
        void getFamilyStructSuccess(@NotNull List<? extends FamilyStructBean> floorList);

        /**
         * 获取某家某个楼层某个房间的电器列表成功
         *
         * @param electricList 电器List
         */
        void getRoomListElectricSuccess(@NotNull List<? extends ElectricBean> electricList);

        /**
         * 获取某家某个楼层某个房间的电器列表结束
         */
        void getRoomListElectricFinish();
    }
}
