/*
 * Defines the MVP contract for the security device picker: the presenter fetches the floor
 * structure and a room's devices by string ids, and it reports back through the View callbacks.
 */
package com.calletor.solaiot.module.intellect.security.create;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.family.FamilyStructBean;

import java.util.List;

public interface SecurityCreateContract {
    interface View extends IBaseView {
        void getFamilyStructSuccess(List<FamilyStructBean> familyStructBeanList);

        /**
         * Signals that a device-list request has ended, separately from its success.
         */
        void getRoomListElectricFinish();

        void getRoomListElectricSuccess(List<ElectricBean> electricBeanList);
    }

    interface Presenter extends IBasePresenter<View> {
        void getFamilyStruct(String familyId);//获取家庭楼层描述列表

        void getRoomListElectric(String familyId, String floorId, String roomId);
    }
}
