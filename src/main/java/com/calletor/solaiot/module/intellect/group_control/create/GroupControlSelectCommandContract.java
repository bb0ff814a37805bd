/*
 * Defines the MVP contract for the device-selection screen. The presenter loads the family
 * structure and a room's devices filtered by gateway id. The view receives each through a success
 * callback, and getRoomListElectricFinish signals that the device request has ended.
 */
package com.calletor.solaiot.module.intellect.group_control.create;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.family.FamilyStructBean;

import java.util.List;

public interface GroupControlSelectCommandContract {
    interface View extends IBaseView {
        void getFamilyStructSuccess(List<FamilyStructBean> familyStructs);

        void getRoomListElectricSuccess(List<ElectricBean> electrics);

        void getRoomListElectricFinish();
    }

    interface Presenter extends IBasePresenter<View> {
        /**
         * 请求结构体
         */
        void getFamilyStruct(String familyId);

        /**
         * 获取当前房间下的电器
         */
        void getRoomListElectric(String appFamilyId, String appFloorId, String appFRoomId, String gatewayId);
    }
}
