package com.calletor.solaiot.module.homepage.electric.control.wifi_product.wifi_bed;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;

import org.jetbrains.annotations.NotNull;

/**
 * WiFi bed screen: a single command request, with one success callback and one failure callback.
 */
public interface WifiBedContract {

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
     * gwId goes out as an int and comes back to View.wifiCommandSuccess as a String.
     */
    interface Presenter extends IBasePresenter<WifiBedContract.View> {
        /**
         * 控制wifi床
         *
         * @param gwId  网关id
         * @param devId 设备id
         */
        void wifiCommand(int gwId, int devId, @NotNull String functionCode, int functionValue, @NotNull String dpId);

    }
}
