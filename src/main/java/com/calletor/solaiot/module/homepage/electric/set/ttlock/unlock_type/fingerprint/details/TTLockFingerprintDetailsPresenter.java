package com.calletor.solaiot.module.homepage.electric.set.ttlock.unlock_type.fingerprint.details;

import com.calletor.solaiot.base.p.BasePresenter;

/**
 * 文件说明：指纹详情
 **/
public class TTLockFingerprintDetailsPresenter extends BasePresenter<TTLockFingerprintDetailsContract.View> implements TTLockFingerprintDetailsContract.Presenter {

}
