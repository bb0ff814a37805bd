/*
 * Contract for the connected-device list: the presenter fetches by family and electric id as
 * strings, and the view receives the parsed device list, or null when the server answers with code
 * 2.
 */
package com.calletor.solaiot.module.homepage.electric.set.common.connect_device;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;
import com.calletor.solaiot.bean.electric.ElectricConnectDeviceBean;

import java.util.List;

/**
 * ClassName ConnectDeviceContract
 *
 * @Description 关联设备契约
 */
public interface ConnectDeviceContract {
    interface View extends IBaseView {
        void getTapePanelDetailSuccess(List<ElectricConnectDeviceBean> electricConnectDeviceBeanList);
    }

    interface Presenter extends IBasePresenter<View> {
        void getTapePanelDetail(String familyId, String electricId);
    }
}
