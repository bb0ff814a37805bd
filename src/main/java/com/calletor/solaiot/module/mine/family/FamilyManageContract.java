/*
 * Defines the two sides of the family management screen: the presenter takes list, invite, create
 * and join requests, and the view receives the lists and a success call for each change.
 */
package com.calletor.solaiot.module.mine.family;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;
import com.calletor.solaiot.bean.family.FamilyBean;
import com.calletor.solaiot.bean.family.InviteFamilyBean;

import java.util.List;

public interface FamilyManageContract {

    interface View extends IBaseView {
        void getFamilyListResult(List<FamilyBean> familyBeans);
        /**
         * Sent apart from the list result; the screen uses it only to stop the refresh animation.
         */
        void getFamilyListFinish();
        void getInviteListResult(List<InviteFamilyBean> inviteBeans);
        /**邀请回复成功*/
        void replyInviteSuccess();

        /**扫码加入家庭成功*/
        void scanCodeAddFamilySuccess();

        /**创建家庭成功*/
        void addFamilySuccess();
    }

    interface Presenter extends IBasePresenter<View> {
        void getFamilyList();
        void getInviteList();
        /**
         * The screen passes replyType 1 to agree to an invite and 2 to refuse it.
         */
        void replyInvite(String inviteId, int replyType);
        /**扫码加入家庭*/
        void scanCodeAddFamily(String qrCode);

        /**平板添加家庭*/
        void addPadQr(int padAppFamilyId, String padDeviceId, long padTimestamp);

        /**家庭添加*/
        void addFamily(String familyName);
    }

}
