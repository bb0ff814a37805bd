/*
 * Defines the callbacks between view and presenter for the upgrade screen. airInfo answers through
 * airInfoSuccess with two versions and two status flags, and airOta answers through airOtaResult.
 */
package com.calletor.solaiot.module.homepage.electric.set.air_condition_controller;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;

public interface AirConditionControllerFirmwareUpdateContract {
    interface View extends IBaseView{
        void airInfoSuccess(String firmwareVersion, String newestVersion, int updateState, int updateStatus);

        /**
         * 函数：发送升级指令回调
         */
        void airOtaResult();
    }

    interface Presenter extends IBasePresenter<View>{
        /**
         * 函数：获取升级状态，当前版本和最新版本
         */
        void airInfo(int familyId, String electricId);

        /**
         * 函数：发送升级指令
         */
        void airOta(int familyId ,String electricId,int updateState);
    }
}
