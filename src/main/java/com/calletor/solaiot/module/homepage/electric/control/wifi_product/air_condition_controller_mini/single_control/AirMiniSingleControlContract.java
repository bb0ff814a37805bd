package com.calletor.solaiot.module.homepage.electric.control.wifi_product.air_condition_controller_mini.single_control;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;

/**
 * Description:airMini单品
 */
public interface AirMiniSingleControlContract {

    /**
     * singleShowAirElectricResult receives the four values read from the first element of the
     * decrypted state array. Each is 0 when its field is absent.
     */
    interface View extends IBaseView {

        /**
         * 空调wifi设备内网单点控制--获取---成功回调
         *
         * @param status       开关按钮
         * @param airMode      模式
         * @param configTemp   设置温度
         * @param windSpeed    风速
         */
        void singleShowAirElectricResult(int status, int airMode, int configTemp, int windSpeed);

        /**
         * 空调wifi控制结果---成功回调
         */
        void airSetCmdElectricResult();

    }

    interface Presenter extends IBasePresenter<View> {

        /**
         * 空调wifi设备内网单点控制--获取
         *
         * @param appElectricId        id标识
         * @param electricId           设备id
         * @param outAddress           外网地址
         * @param innerAddress         内网地址
         */
        void singleShowAirElectric(int appElectricId, String electricId, String outAddress, String innerAddress);

        /**
         * 空调wifi设备内网单点控制--空调控制
         *
         * @param mqttCommandInstruction 控制指令
         */
        void airSetCmdElectric(String mqttCommandInstruction);

    }

}
