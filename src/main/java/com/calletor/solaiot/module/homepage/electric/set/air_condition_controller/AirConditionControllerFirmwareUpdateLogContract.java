/*
 * Defines the paged log exchange. getLog takes a family id, an int electric id and a page index.
 * The view receives getLogResult with rows and a next-page flag, or getLogEmpty, and then
 * getLogFinish when the request ends.
 */
package com.calletor.solaiot.module.homepage.electric.set.air_condition_controller;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;
import com.calletor.solaiot.bean.air_condition_controller.AirConditionControllerUpdateLogBean;

import java.util.List;

public interface AirConditionControllerFirmwareUpdateLogContract {
    interface View extends IBaseView{
        /**
         * 函数：获取系统升级日志回调
         */
        void getLogResult(boolean hasNextPage, List<AirConditionControllerUpdateLogBean> airConditionControllerUpdateLogBeans);

        /**
         * 函数：获取系统升级日志回调-空数据
         */
        void getLogEmpty();
        /**
         * 函数：获取系统升级日志回调-接口完成
         */
        void getLogFinish();

    }

    interface Presenter extends IBasePresenter<View>{
        /**
         * 函数：获取系统升级日志
         */
        void getLog(int familyId,int electricId,int index);

    }
}
