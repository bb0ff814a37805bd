/*
 * Contract for a device's timer list screen. The presenter loads pages of timers by search index,
 * switches a single timer using a mark value, and deletes a timer. The view receives each page
 * with a next-page flag, finish and empty signals, and switch results. Both the success and the
 * failure callbacks carry the device id and mark.
 */
package com.calletor.solaiot.module.homepage.electric.set.wifi_switch.timing;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;
import com.calletor.solaiot.bean.wifi_product.WifiProductTimingBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface WifiProductTimingListContract {

    interface Presenter extends IBasePresenter<View> {
        void wifiTimerSwitch(int deviceType, int deviceId, int timingId, int mark);
        void delWifiTimer(int familyId, int electricId, int wifiTaskTimerId);
        void listWifiTimerUe(int deviceType, int deviceId, int searchIndex);
    }

    interface View extends IBaseView {
        void listWifiTimerUeResult(boolean hasNextPage, @NotNull List<WifiProductTimingBean> list);
        void listWifiTimerUeFinish();
        void listWifiTimerUeEmpty();
        void wifiTimerSwitchSuccess(int deviceId, int mark);
        void wifiTimerSwitchFail(int deviceId, int mark);
        /**
         * Takes the deleted timer's id, the one delWifiTimer sent; the view finds its row by it.
         */
        void delWifiTimerSuccess(int wifiTaskTimerId);
    }
}
