/*
 * Declares how MainPresenter and its view talk: each Presenter method starts one request, and on
 * success the matching View method receives the result, for example checkVersionUpdate answering
 * through versionUpgrade with an AppUpgradeBean, or addReadAnnm echoing its id through
 * addReadAnnmSuccess.
 */
package com.calletor.solaiot.module;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;
import com.calletor.solaiot.bean.account.AppUpgradeBean;
import com.calletor.solaiot.bean.account.FunctionModuleBean;
import com.calletor.solaiot.bean.notice.NoticeDetailsBean;

import java.util.List;

public interface MainContract {

    interface Presenter extends IBasePresenter<View> {

        void androidTips();

        void checkVersionUpdate();

        void getFunctionModuleList();

        void addReadAnnm(int annmId);

        void getShowAnnm();
    }

    interface View extends IBaseView {

        void androidTipsResult(int setUp);

        void versionUpgrade(AppUpgradeBean bean);

        void getFunctionModuleListSuccess(List<FunctionModuleBean> functionModuleList);

        void addReadAnnmSuccess(int annmId);

        void getShowAnnmSuccess(NoticeDetailsBean bean);

    }

}
