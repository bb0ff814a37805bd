/*
 * Pairs the add-fingerprint step screen with a presenter that uploads a fingerprint the lock has
 * already enrolled and reports success back through addFingerSuccess.
 */
package com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.fingerprint.add.step;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;

import org.json.JSONArray;

/**
 * 描述：添加指纹步骤界面
 */
public interface TTLockAddFingerprintStepContract {

    interface View extends IBaseView {

        void addFingerSuccess();

    }

    interface Presenter extends IBasePresenter<View> {

        void addFinger(int appFamilyId, String electricId, String password, int keyboardPwdType, int passwordType, long fingerprintNumber, String startTime, String endTime, JSONArray cyclicConfig);

    }
}
