package com.calletor.solaiot.module.mine.device_manage;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;
import com.calletor.solaiot.bean.electric.ElectricBean;

import java.util.List;

public interface DeviceManageElectricListContract {
    interface View extends IBaseView {
        void getDeviceManagerListSuccess(boolean hasMore, List<ElectricBean> data, boolean isRefresh);
        void getDeviceManagerListFinish(boolean hasMore);
        void getDeviceManagerListError(String errorMsg);
        void getDeviceManagerListEmpty();
    }

    interface Presenter extends IBasePresenter<DeviceManageElectricListContract.View> {
        /**
         * isRefresh is passed back in getDeviceManagerListSuccess, so the view can tell a refresh
         * result from a later page.
         */
        void getDeviceManagerList(int appFamilyId, int type, int page,boolean isRefresh);
    }
}
