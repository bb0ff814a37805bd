/*
 * Pairs the control-scope presenter with its view: the presenter loads the family's floors and
 * saves the voice area, and the view receives the parsed floors and a callback once saving
 * succeeds.
 */
package com.calletor.solaiot.module.homepage.electric.set.voice_panel.control_scope;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;
import com.calletor.solaiot.bean.family.FamilyStructBean;
import com.calletor.solaiot.bean.voice_panel.VoicePanelControlScopeBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public interface VoicePanelControlScopeContract {
    interface Presenter extends IBasePresenter<View> {
        void getFamilyStruct(String appFamilyId, int areaFlag, ArrayList<VoicePanelControlScopeBean> voicePanelControlScopeBeans);

        /**
         * The activity passes areaFlag 1 with an empty array, or areaFlag 2 with objects holding
         * appFloorId and appRoomId.
         */
        void addVoiceArea(int appFamilyId, int appActuatorId, String actuatorId, int areaFlag,
                          JSONArray scopeArray);
    }

    interface View extends IBaseView {
        void getFamilyStructResult(List<FamilyStructBean> data);

        void addVoiceAreaSuccess();
    }
}
