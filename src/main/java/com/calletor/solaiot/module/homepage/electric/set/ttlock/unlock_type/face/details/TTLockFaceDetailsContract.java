/*
 * Declares the empty View and Presenter contracts that link the face details activity and its
 * presenter through the base MVP interfaces.
 */
package com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.face.details;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;

public interface TTLockFaceDetailsContract {

    interface View extends IBaseView {

    }

    interface Presenter extends IBasePresenter<TTLockFaceDetailsContract.View> {

    }
}
