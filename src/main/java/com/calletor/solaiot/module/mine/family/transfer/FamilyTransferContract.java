/*
 * Defines the view callbacks and the presenter request that connect the family transfer screen
 * with its presenter.
 */
package com.calletor.solaiot.module.mine.family.transfer;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;
import com.calletor.solaiot.bean.family.FamilyBean;
import com.calletor.solaiot.bean.family.FamilyUserBean;

import java.util.ArrayList;

/**
 * @description: 家庭转移接口协议
 */
public interface FamilyTransferContract {
    interface View extends IBaseView {
        //获取家庭详情完成
        void getFamilyDetailsFinish();

        //获取家庭详情结果
        void getFamilyDetailsResult(ArrayList<FamilyUserBean> familyUserList);
    }

    interface Presenter extends IBasePresenter<FamilyTransferContract.View> {
        /**
         * Loads the member list of the given family; results reach the view through both View
         * callbacks.
         */
        void getFamilyDetails(FamilyBean familyBean);
    }
}
