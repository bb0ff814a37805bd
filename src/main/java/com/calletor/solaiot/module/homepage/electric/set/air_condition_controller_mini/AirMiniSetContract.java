/*
 * MVP contract for the controller settings screen. The presenter takes the ids needed for the
 * refresh, rename and delete requests, and the view has one success callback for each request.
 */
package com.calletor.solaiot.module.homepage.electric.set.air_condition_controller_mini;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;

public interface AirMiniSetContract {

    interface Presenter extends IBasePresenter<View> {

        //重新获取空调列表
        void airRefreshSub(int appFamilyId, String electricId, int appElectricId);

        //修改电器名称
        void modifyAirElectric(int appFamilyId, int appFloorId, int appRoomId, int appElectricId, String electricName, String electricId);

        //删除设备
        void deleteAirElectric(int appFamilyId, int appFloorId, int appRoomId, int appElectricId, String electricId);
    }

    /**
     * The rename callback receives the new name, so the view can update both its label and its
     * bean.
     */
    interface View extends IBaseView {

        //重新获取空调列表成功
        void airRefreshSubSuccess();

        //删除设备成功
        void deleteAirElectricSuccess();

        //修改电器名称成功
        void modifyAirElectricSuccess(String name);
    }
}
