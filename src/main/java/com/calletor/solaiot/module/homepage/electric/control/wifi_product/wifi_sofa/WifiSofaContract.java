package com.calletor.solaiot.module.homepage.electric.control.wifi_product.wifi_sofa;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;

import org.jetbrains.annotations.NotNull;

/**
 * WifiSofaContract
 */
public interface WifiSofaContract {

    /**
     * WiFi sofa screen: command results reach the View through wifiCommandSuccess or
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
     * gwId goes out as an int but returns as a String in wifiCommandSuccess, as productId does.
     */
    interface Presenter extends IBasePresenter<WifiSofaContract.View> {
        /**
         * 控制
         *
         * @param gwId  网关id
         * @param devId 设备id
         */
        void wifiCommand(int gwId, int devId, @NotNull String functionCode, int functionValue, @NotNull String dpId);

    }
}
