/*
 * Defines the contract for the mini air-conditioner list screen. The presenter takes list, rename
 * and delete requests keyed by family, floor, room and electric IDs, and reports back through the
 * view callbacks. Rename and delete also carry the row position, so the view can update that row.
 */
package com.calletor.solaiot.module.homepage.electric.control.air_condition_controller_mini;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;
import com.calletor.solaiot.bean.air_condition_controller.AirConditionRemoteControlBean;

import java.util.List;

public interface AirMiniContract {

    interface View extends IBaseView {
        // 获取空调（迷你版）电器列表成功
        void getListAirElectricSuccess(List<AirConditionRemoteControlBean> list);

        // 获取空调列表列表完成
        void getListAirElectricFinish();

        // 获取空调（迷你版）电器列表为空
        void getListAirElectricEmpty();

        // 修改空调（迷你版）名称成功
        void modifyAirElectricSuccess(String name, int position);

        // 删除空调（迷你版）成功
        void deleteAirElectricSuccess(int position);
    }

    interface Presenter extends IBasePresenter<View> {
        /**
         * searchName is passed through to the list request. The outcome arrives as
         * getListAirElectricSuccess, getListAirElectricEmpty or a base error view.
         */
        void getListAirElectric(int appFamilyId, int appFloorId, String searchName);

        void modifyAirElectric(int appFamilyId, int appFloorId, int appRoomId, int appElectricId, String electricName, String electricType, int position);

        /**
         * outAddress is sent with the four IDs. position is only echoed back to
         * deleteAirElectricSuccess.
         */
        void deleteAirElectric(int appFamilyId, int appFloorId, int appRoomId, int appElectricId, String outAddress, int position);
    }

}
