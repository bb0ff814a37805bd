/*
 * MVP contract pairing the network-update request with the view's success callback.
 */
package com.calletor.solaiot.module.homepage.electric.set.ttlock.wifi;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;

public interface TTLockNetworkSetContract {

    interface Presenter extends IBasePresenter<View> {

        /**
         * ssid is the name the user typed; bssid and strength carry the MAC and RSSI read from the
         * lock.
         */
        void updateNetwork(int familyId, String electricId, String ssid, String bssid, int strength);

    }

    interface View extends IBaseView {

        void updateNetworkSuccess();
    }
}
