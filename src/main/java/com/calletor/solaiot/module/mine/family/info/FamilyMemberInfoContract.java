package com.calletor.solaiot.module.mine.family.info;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;

/**
 * Pairs this page's view with its presenter.
 */
public interface FamilyMemberInfoContract {

    /**
     * Ids are passed as strings. Each call reports back to the View only on success.
     */
    interface Presenter extends IBasePresenter<View> {

        /**
         * 修改昵称
         *
         * @param appFamilyId FamilyBean
         * @param familyUserId FamilyUserBean
         * @param familyNickName 新昵称
         */
        void modifyNickName(String appFamilyId, String familyUserId, String familyNickName);

        /**
         * 修改角色
         *
         * @param appFamilyId FamilyBean
         * @param familyUserId FamilyUserBean
         * @param role 新角色
         */
        void editRole(String appFamilyId, String familyUserId, int role);

        /**
         * 移出家庭
         *
         * @param appFamilyId FamilyBean
         * @param familyUserId FamilyUserBean
         */
        void moveFamily(String appFamilyId, String familyUserId);

    }

    /**
     * Each callback runs only after the server request succeeds, after the success toast.
     */
    interface View extends IBaseView {

        /**
         * 设置昵称成功
         *
         * @param familyNickName 新昵称
         */
        void modifyNickNameSuccess(String familyNickName);

        /**
         * 设置角色成功
         *
         * @param role 新角色
         */
        void editRoleSuccess(int role);

        /**
         * 移除家庭
         */
        void moveFamilySuccess();

    }

}
