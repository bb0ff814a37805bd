/*
 * Defines the paged log exchange. The view passes family id, device id, channel id, page and date
 * range. The presenter answers with a page of entries plus a hasMore flag, an empty signal, or a
 * finish signal that the activity uses to stop its spinners.
 */
package com.calletor.solaiot.module.homepage.electric.set.wifi_controller;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;
import com.calletor.solaiot.bean.wifi_controller.WifiControllerLogBean;

import java.util.List;

public interface WifiControllerLogContract {

    interface Presenter extends IBasePresenter<View> {
        void getWifiControllerLog(int appFamilyId, String remoteDeviceId, String remoteChannelId, int page, String startDate, String endDate);
    }

    interface View extends IBaseView {
        void getWifiControllerLogResult(boolean hasMore, List<WifiControllerLogBean> list);
        void getWifiControllerLogEmpty();
        void getWifiControllerLogFinish();
    }

}
