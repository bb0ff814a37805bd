/*
 * Declares the view callbacks and presenter requests for the lock network-info screen.
 */
package com.calletor.solaiot.module.homepage.electric.set.ttlock.wifi;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;

public interface TTLockNetworkInfoContract {

    interface View extends IBaseView {

        void networkDetailEmpty();

        void networkDetailSuccess(int signalGrade, String wifiName, int powerSavingMode, String mac, int online);

        void updateSettingSuccess(int powerSavingMode);
    }

    interface Presenter extends IBasePresenter<View> {

        void networkDetail(int appFamilyId, String electricId);

        /**
         * The powerSavingMode argument is the current mode, which the implementation flips before
         * sending.
         */
        void updateSetting(int appFamilyId, String electricId, int configMode, int isState, int powerSavingMode);
    }
}
