package com.calletor.solaiot.module.homepage.electric.control.wifi_product.pet_house;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;

import org.jetbrains.annotations.NotNull;

/**
 * Smart pet house screen and its presenter. Each View callback is named after the Presenter
 * request it answers, for example wifiTimer and wifiTimerSuccess.
 */
public interface SmartPetHouseContract {

    /**
     * productId arrives as an int in wifiDetailSuccess but as a String in wifiCommandSuccess.
     */
    interface View extends IBaseView {
        /**
         * @param productId 产品id
         * @param devId     设备id
         */
        void wifiDetailSuccess(int productId, int devId, int devType);

        /**
         * @param gwId      网关id
         * @param devId     设备id
         * @param productId 产品id
         * @param message   返回状态
         */
        void wifiCommandSuccess(@NotNull String gwId, int devId, @NotNull String productId, @NotNull String message);

        /**
         * @param errorMessage 错误信息
         */
        void wifiCommandFail(@NotNull String errorMessage);

        /**
         * 设置设备倒计时成功
         */
        void wifiTimerSuccess(int minute);

        /**
         * 取消设备倒计时成功
         */
        void cancelTimerSuccess();
    }

    /**
     * gwId is passed here as an int, yet View.wifiCommandSuccess hands it back as a String.
     */
    interface Presenter extends IBasePresenter<SmartPetHouseContract.View> {
        /**
         * 获取设备详情
         *
         * @param gwId  网关id
         * @param devId 设备id
         */
        void wifiDetail(int gwId, int devId);

        /**
         * 控制设备
         *
         * @param gwId  网关id
         * @param devId 设备id
         */
        void wifiCommand(int gwId, int devId, @NotNull String functionCode, int functionValue, @NotNull String dpId);

        /**
         * 设置设备倒计时
         *
         * @param gwId  网关id
         * @param devId 设备id
         * @param time  倒计时时间
         */
        void wifiTimer(int gwId, int devId, int time);

        /**
         * 取消设备倒计时
         *
         * @param gwId  网关id
         * @param devId 设备id
         */
        void cancelTimer(int gwId, int devId);

    }
}
