package com.calletor.solaiot.module.homepage.electric.control.wifi_product.wifi_tea_service;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;

import org.jetbrains.annotations.NotNull;

/**
 * WifiTeaServiceContract
 */
public interface WifiTeaServiceContract {

    /**
     * WiFi tea service screen: command results reach the View through wifiCommandSuccess or
     * wifiCommandFail.
     */
    interface View extends IBaseView {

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
    }

    /**
     * The request takes gwId as an int, and wifiCommandSuccess hands gwId and productId back as
     * Strings.
     */
    interface Presenter extends IBasePresenter<WifiTeaServiceContract.View> {
        /**
         * 控制
         *
         * @param gwId  网关id
         * @param devId 设备id
         */
        void wifiCommand(int gwId, int devId, @NotNull String functionCode, int functionValue, @NotNull String dpId);

    }
}
