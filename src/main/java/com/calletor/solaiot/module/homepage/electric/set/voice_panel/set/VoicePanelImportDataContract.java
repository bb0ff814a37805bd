package com.calletor.solaiot.module.homepage.electric.set.voice_panel.set;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.family.FamilyStructBean;

import java.util.List;

/**
 * MVP contract for choosing a device in a floor and room and sending an import command for it
 * together with the current device.
 */
public interface VoicePanelImportDataContract {

    /**
     * The activity ends pull-to-refresh in getRoomListElectricFinish. In importCmdSuccess it
     * closes both itself and VoicePanelSetActivity.
     */
    interface View extends IBaseView {

        /**
         * 获取家庭结构成功
         *
         * @param familyStructs 楼层房间列表
         */
        void getFamilyStructSuccess(List<FamilyStructBean> familyStructs);

        /**
         * 获取电器列表成功
         */
        void getRoomListElectricSuccess(List<ElectricBean> electrics);

        /**
         * 获取电器列表结束
         */
        void getRoomListElectricFinish();

        /**
         * 导入命令成功
         */
        void importCmdSuccess();

    }

    /**
     * The list queries take ids as strings, while importCmd takes them as ints. In importCmd the
     * first id pair names the current device and the second names the device picked from the list.
     */
    interface Presenter extends IBasePresenter<View> {

        /**
         * 获取家庭结构
         *
         * @param appFamilyId 家庭id
         */
        void getFamilyStruct(String appFamilyId);

        /**
         * 获取电器列表
         *
         * @param appFamilyId 家庭id
         * @param appFloorId  楼层id
         * @param appRoomId   房间id
         * @param electricBean 电器信息
         */
        void getRoomListElectric(String appFamilyId, String appFloorId, String appRoomId, ElectricBean electricBean);

        /**
         * 导入命令
         *
         * @param appFamilyId     家庭id
         * @param appElectricId   当前电器id
         * @param electricId      当前电器标识
         * @param newAppElectricId  所选电器id
         * @param newElectricId     所选电器标识
         */
        void importCmd(int appFamilyId, int appElectricId, String electricId, int newAppElectricId, String newElectricId);

    }

}
