/*
 * Pairs the two requests LoginPresenter makes with their view callbacks: androidTips answers
 * through androidTipsResult, and checkVersionUpdate answers through versionUpgrade.
 */
package com.calletor.solaiot.module.account;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;
import com.calletor.solaiot.bean.account.AppUpgradeBean;

public interface LoginContract {

    interface Presenter extends IBasePresenter<View> {

        void androidTips();

        void checkVersionUpdate();
    }

    interface View extends IBaseView {

        void androidTipsResult(int setUp);

        void versionUpgrade(AppUpgradeBean bean);
    }

}
