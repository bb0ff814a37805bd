/*
 * Defines the two-way contract for the member-management screen. The presenter fetches a family's
 * members or moves one out, both by family id. It reports the new member list, the end of a fetch
 * and a successful move-out back to the view.
 */
package com.calletor.solaiot.module.mine.family.member;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;
import com.calletor.solaiot.bean.family.FamilyUserBean;

import java.util.ArrayList;

public interface FamilyMemberManageContract {

    interface View extends IBaseView {
        void familyDetailsResult(ArrayList<FamilyUserBean> familyUserBeans);

        void familyDetailsResultFinish();

        /**
         * familyUserId is the member whose move-out was confirmed, returned unchanged.
         */
        void moveFamilySuccess(int familyUserId);
    }

    interface Presenter extends IBasePresenter<View> {
        void familyDetails(String appFamilyId);
        void moveFamily(String appFamilyId, int familyUserId);
    }

}
