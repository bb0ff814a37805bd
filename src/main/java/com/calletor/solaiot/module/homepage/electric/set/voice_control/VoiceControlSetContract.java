/*
 * Pairs the settings screen's view and presenter: the presenter sends rename and delete requests
 * by numeric ids and reports success through the two view callbacks.
 */
package com.calletor.solaiot.module.homepage.electric.set.voice_control;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;

public interface VoiceControlSetContract {

    interface View extends IBaseView {
        void modifyNameSuccess(String name);

        void deleteVoiceControlSuccess();
    }

    interface Presenter extends IBasePresenter<View> {
        void modifyName(int familyId, int floorId, int roomId, int areaId, String name);

        void delete(int familyId, int areaId);
    }
}
