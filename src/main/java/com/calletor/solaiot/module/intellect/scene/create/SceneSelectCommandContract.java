/*
 * Defines how the scene command picker and its presenter talk: the presenter takes a family id, or
 * a family, floor and room id, and answers through the View callbacks.
 */
package com.calletor.solaiot.module.intellect.scene.create;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.family.FamilyStructBean;

import java.util.List;

public interface SceneSelectCommandContract {
    interface View extends IBaseView {

        void getFamilyStructSuccess(List<FamilyStructBean> familyStructListData);

        void getRoomListElectricSuccess(List<ElectricBean> electricBeanList);

        /**
         * Fired from the room device request's end hook, separately from its success and failure
         * callbacks.
         */
        void getRoomListElectricFinish();

    }

    interface Presenter extends IBasePresenter<View> {

        void getFamilyStruct(String familyId);

        void getRoomListElectric(String familyId, String floorId, String roomId);

    }
}
