/*
 * Contract for the remote settings screen. The presenter sends rename and delete requests carrying
 * family, floor, room and electric ids as strings, and the view receives the matching success
 * callbacks.
 */
package com.calletor.solaiot.module.homepage.electric.set.wifi_controller;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;

public interface WifiControllerRemoteSetContract {
    interface View extends IBaseView {
        void modifyWifiControllerRemoteNameSuccess(String electricName);

        void deleteWifiControllerRemoteSuccess();
    }

    interface Presenter extends IBasePresenter<WifiControllerRemoteSetContract.View> {
        void modifyWifiControllerRemoteName(String appFamilyId, String appFloorId, String appRoomId, String appElectricId, String electricName);

        void deleteWifiControllerRemote(String appFamilyId, String appFloorId, String appRoomId, String appElectricId);
    }
}
