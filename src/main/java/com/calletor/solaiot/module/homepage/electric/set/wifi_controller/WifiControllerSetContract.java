/*
 * Contract between the IR remote settings screen and its presenter, which deletes or renames the
 * remote by string ids. The view learns of success through one callback per action.
 */
package com.calletor.solaiot.module.homepage.electric.set.wifi_controller;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;

/**
 * wifiIR遥控器设置
 */
public interface WifiControllerSetContract {
    interface Presenter extends IBasePresenter<View> {
        void deleteWifiController(String familyId, String floorId, String roomId, String electricId );

        void modifyWifiControllerName(String familyId, String floorId, String roomId, String electricId , String deviceName );
    }

    interface View extends IBaseView {
        void deleteWifiControllerSuccess();

        /**
         * Receives the new name, so the screen can update without reloading the device.
         */
        void modifyWifiControllerNameSuccess( String deviceName );
    }
}
