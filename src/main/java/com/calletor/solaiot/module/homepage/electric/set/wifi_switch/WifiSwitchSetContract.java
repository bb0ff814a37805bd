package com.calletor.solaiot.module.homepage.electric.set.wifi_switch;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;

import org.jetbrains.annotations.NotNull;

/**
 * wifi 开关设置contract
 */

public interface WifiSwitchSetContract {

    /**
     * Unlike the IR remote contract, ids are ints here, and a category value goes with both the
     * delete and the rename.
     */
    interface Presenter extends IBasePresenter<View> {

        void deleteElectricName(int appFamilyId, int appFloorId, int appRoomId, int appElectricId, int category);

        void modifyElectricName(int appFamilyId, int appFloorId, int appRoomId, int appElectricId, int category, @NotNull String name);
    }

    interface View extends IBaseView {

        void deleteElectricNameSuccess();

        void modifyElectricNameSuccess(@NotNull String newName);

    }
}
