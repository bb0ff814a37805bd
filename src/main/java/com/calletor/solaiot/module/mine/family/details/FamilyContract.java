/*
 * Defines the contract between FamilyActivity and FamilyPresenter: the presenter takes ids as
 * strings and runs the four family requests, and it reports each outcome back through the matching
 * View callback, with members passed as FamilyUserBean objects.
 */
package com.calletor.solaiot.module.mine.family.details;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;
import com.calletor.solaiot.bean.family.FamilyUserBean;

import java.util.ArrayList;

public interface FamilyContract {
    interface View extends IBaseView {
        void familyDetailsResult(ArrayList<FamilyUserBean> result);

        void deleteFamilySuccess();

        void quitFamilySuccess();

        void modifyFamilyNameSuccess(String commonName);
    }

    interface Presenter extends IBasePresenter<View> {
        void familyDetails(String appFamilyId);

        void deleteFamily(String appFamilyId, String familyUserId);

        void quitFamily(String appFamilyId, String familyUserId);

        void modifyFamilyName(String appFamilyId, String familyUserId, String commonName);
    }
}
