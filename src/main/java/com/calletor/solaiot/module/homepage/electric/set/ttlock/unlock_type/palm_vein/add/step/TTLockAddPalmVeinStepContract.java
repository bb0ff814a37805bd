/*
 * Ties the palm-vein add screen to its presenter. The view exposes a success hook, and the
 * presenter exposes one server call that carries the lock-assigned number, the validity strings,
 * the mode codes and an optional cyclic JSON array.
 */
package com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.palm_vein.add.step;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;

import org.json.JSONArray;

public interface TTLockAddPalmVeinStepContract {
    interface View extends IBaseView {
        void addPalmVeinSuccess();
    }

    interface Presenter extends IBasePresenter<View> {
        void addPalmVein(int appFamilyId, String id, String palmVeinName, String palmVeinNumber, String startTime, String endTime, int modeType, int operationType, JSONArray jsonArray);
    }
}
