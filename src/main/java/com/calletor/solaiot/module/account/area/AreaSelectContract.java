/*
 * Pairs the area picker view with its presenter: the view receives the parsed list of area groups
 * once getCountry has loaded them successfully.
 */
package com.calletor.solaiot.module.account.area;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;
import com.calletor.solaiot.bean.account.AreaBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface AreaSelectContract {

    interface View extends IBaseView {
        void getCountrySuccess(@NotNull List<? extends AreaBean> areaBeanList);
    }

    interface Presenter extends IBasePresenter<View> {
        void getCountry();
    }

}
