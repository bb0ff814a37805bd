/*
 * Defines the contract between the door lock settings screen and its presenter: the presenter
 * exposes server operations keyed by family and lock, and the view receives the result of a
 * deletion and the gateways linked to a lock.
 */
package com.calletor.solaiot.module.homepage.electric.set.ttlock;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;
import com.calletor.solaiot.bean.ttlock.TTLockRelationGatewayBean;

import java.util.List;

/**
 * 门锁设置
 */
public interface TTLockSetContract {

    interface Presenter extends IBasePresenter<View> {
        void deleteLock(int appFamilyId, int electricId, String lockMac);

        void listByLock(int familyId, String lockAlias);

        void updateKey(int familyId, String lockAlias, String keyId, int year, int month);

        void updateLockData(int familyId, String lockAlias, String lockData);

        void updateSetting(int familyId, String lockAlias, int hotel, int hotelCardSector, int openDirection);
    }

    interface View extends IBaseView {
        void deleteLockSuccess();
        void listByLockSuccess(List<TTLockRelationGatewayBean> netgBeanList);
    }

}
