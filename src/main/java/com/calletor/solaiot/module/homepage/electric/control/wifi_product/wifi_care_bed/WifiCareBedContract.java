package com.calletor.solaiot.module.homepage.electric.control.wifi_product.wifi_care_bed;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;

import org.jetbrains.annotations.NotNull;

/**
 * WifiCareBedContract
 */
public interface WifiCareBedContract {

    /**
     * Unlike the other WiFi contracts here, this View also has wifiCommandFinish, whose
     * feedbackKey names the feedback function point.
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
         * @param gwId        网关id
         * @param devId       设备id
         * @param feedbackKey 反馈功能点代码
         */
        void wifiCommandFinish(@NotNull String gwId, int devId, @NotNull String feedbackKey);

        /**
         * @param errorMessage 错误信息
         */
        void wifiCommandFail(@NotNull String errorMessage);
    }

    /**
     * gwId is an int on this request but arrives as a String in the View callbacks.
     */
    interface Presenter extends IBasePresenter<WifiCareBedContract.View> {
        /**
         * 控制
         *
         * @param gwId  网关id
         * @param devId 设备id
         */
        void wifiCommand(int gwId, int devId, @NotNull String functionCode, int functionValue, @NotNull String dpId);

    }
}
