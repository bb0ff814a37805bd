/*
 * Presenter bound to the face details view; it adds nothing beyond BasePresenter's behavior.
 */
package com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.face.details;

import com.calletor.solaiot.base.p.BasePresenter;

public class TTLockFaceDetailsPresenter extends BasePresenter<TTLockFaceDetailsContract.View>
        implements TTLockFaceDetailsContract.Presenter {


}
