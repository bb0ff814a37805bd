/*
 * Contract between the face-add step screen and its presenter: the presenter records the lock's
 * new face on the server, and the view closes on success.
 */
package com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.face.add.step;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;

import org.json.JSONArray;

public interface TTLockAddFaceStepContract {

    interface View extends IBaseView {

        void addFaceSuccess();

    }

    interface Presenter extends IBasePresenter<View> {

        void addFace(int appFamilyId, String electricId, String cardNumber,int addType, String faceName,String faceNumber,String beginTime,String endTime,int validityType,int cycleType,JSONArray weekArrays);
    }
}
