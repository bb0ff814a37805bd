/*
 * Pairs the network-info screen with its presenter: airInfo takes a family id, electric id and
 * loading flag, and results come back as rssi plus four network strings.
 */
package com.calletor.solaiot.module.homepage.electric.set.air_condition_controller_mini;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;

public interface AirMiniNetInfoContract {

    interface View extends IBaseView {
        void airInfoSuccess(int rssi, String network, String ip, String gateway, String subnetMask);
    }

    interface Presenter extends IBasePresenter<View> {
        void airInfo(int familyId, String electricId, boolean isShowLoading);
    }

}
