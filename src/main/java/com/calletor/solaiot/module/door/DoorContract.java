/*
 * Declares the door screen contract: the presenter fetches door details by phone, optionally
 * preferring a cache, or opens a door remotely, and the view receives the details and a finish
 * signal.
 */
package com.calletor.solaiot.module.door;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;
import com.calletor.solaiot.bean.door.DoorBean;

public interface DoorContract {


    interface View extends IBaseView {
        void getDoorDetailFinish();
        void getDoorDetailSuccess(DoorBean doorBean);
    }

    interface Presenter extends IBasePresenter<View> {
        void getDoorDetailByCloud(String phone);

        void getDoorDetail(String phone, boolean preferCache);

        void remoteOpenDoor(String devSn, String phone, String floor);
    }
}
