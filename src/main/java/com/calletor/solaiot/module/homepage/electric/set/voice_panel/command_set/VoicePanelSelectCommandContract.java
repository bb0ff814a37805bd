/*
 * Defines how the voice-panel command selection screen talks to its presenter: the presenter loads
 * floors with their rooms and a room's appliances, and delivers the results to these view
 * callbacks.
 */
package com.calletor.solaiot.module.homepage.electric.set.voice_panel.command_set;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;
import com.calletor.solaiot.bean.electric.ElectricBean;
import com.calletor.solaiot.bean.family.FamilyStructBean;

import java.util.List;

public interface VoicePanelSelectCommandContract {

    interface View extends IBaseView{

        void getFamilyStructSuccess(List<FamilyStructBean> familyStructBeanList);

        void getRoomListElectricFinish();

        /**
         * The presenter passes null, not an empty list, when the response has no listElec entries.
         */
        void getRoomListElectricSuccess(List<ElectricBean> electricBeanList);
    }

    interface Presenter extends IBasePresenter<View>{
        void getFamilyStruct(String familyId);
        void getRoomListElectric(String familyId,String appFloorId,String appRoomId);
    }
}
