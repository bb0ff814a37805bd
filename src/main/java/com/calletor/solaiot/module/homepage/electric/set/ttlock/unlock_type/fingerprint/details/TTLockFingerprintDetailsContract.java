/*
 * Declares the view and presenter pair for the fingerprint details screen; neither adds methods
 * beyond its base interface.
 */
package com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.fingerprint.details;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;

/**
 * 文件说明：指纹详情
 **/
public interface TTLockFingerprintDetailsContract {

    interface View extends IBaseView {

    }

    interface Presenter extends IBasePresenter<View> {

    }
}
