/*
 * Contract between the invite screen and its presenter: the view is told of success, and the
 * presenter sends the invite with every value passed as a string.
 */
package com.calletor.solaiot.module.mine.family.invite;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;

public interface InviteFamilyContract {
    interface View extends IBaseView {

        void inviteSuccess();
    }

    interface Presenter extends IBasePresenter<InviteFamilyContract.View> {

        void addInvite(String appFamilyId, String familyUserId, String phoneNumber, String roleType);
    }
}
