/*
 * MVP contract for the page: the presenter sends the direction to the server, and on success the
 * view receives the confirmed value.
 */
package com.calletor.solaiot.module.homepage.electric.set.ttlock.direction;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;

public interface TTLockOpenDoorDirectionContract {
    interface View extends IBaseView {
        void updateSettingSuccess(int value);
    }

    interface Presenter extends IBasePresenter<TTLockOpenDoorDirectionContract.View> {
        void updateSetting(int familyId, String electricId, int type, int cmdKey, int value);
    }
}
