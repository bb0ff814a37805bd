/*
 * Contract pairing the remote-list view callback with the presenter request that produces it.
 */
package com.calletor.solaiot.module.homepage.electric.control.wifi_controller;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;
import com.calletor.solaiot.bean.wifi_controller.RemoteControlBean;

import java.util.List;

/**
 * 功能: 遥控设备页面MVP接口
 */
public interface WifiControllerRemoteContract {

    interface View extends IBaseView {
        /**
         * Receives the parsed remotes; the presenter may pass null here.
         */
        void getIrElectricListResult(List<RemoteControlBean> remoteControlList);
    }

    interface Presenter extends IBasePresenter<View> {
        /**
         * The four ids select which controller's remotes are fetched.
         */
        void getIrElectricList(int appFamilyId, int appFloorId, int appRoomId, int appElectricId);
    }
}
