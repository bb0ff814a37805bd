/*
 * Declares the contract for transferring a lock: the presenter loads a family's members and
 * performs the transfer, and the view receives the member list, the end of that load and a
 * transfer-success signal.
 */
package com.calletor.solaiot.module.homepage.electric.control.ttlock;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;
import com.calletor.solaiot.bean.family.FamilyUserBean;

import java.util.ArrayList;

public interface TTLockTransferContract {

    interface View extends IBaseView {

        void getFamilyDetailsResult(ArrayList<FamilyUserBean> userBeans);

        void getFamilyDetailsFinish();

        void transferLockSuccess();

    }

    interface Presenter extends IBasePresenter<TTLockTransferContract.View> {

        void transferLock(int appFamilyId, String lockId, int familyUserId);

        void getFamilyDetails(int familyId, int familyUserId);

    }
}
