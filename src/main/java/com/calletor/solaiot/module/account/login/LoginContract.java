/*
 * Pairs the login screen's view callbacks with the presenter requests that feed them: the
 * presenter checks for an app upgrade and fetches a tip setting, then reports each result back
 * through the view.
 */
package com.calletor.solaiot.module.account.login;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;
import com.calletor.solaiot.bean.account.AppUpgradeBean;

public interface LoginContract {

    interface View extends IBaseView {

        void versionUpgrade(AppUpgradeBean data);

        void androidTipsResult(int setUp);

    }

    interface Presenter extends IBasePresenter<View> {

        void checkVersionUpdate();

        void androidTips();

    }

}
