/*
 * Pairs the sort screen with its presenter: electricSort takes the JSON body, and
 * electricSortSuccess reports that the server accepted it.
 */
package com.calletor.solaiot.module.homepage.electric.sort;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;

public interface ElectricSortContract {

    interface Presenter extends IBasePresenter<View> {
        void electricSort(String json);
    }

    interface View extends IBaseView {
        void electricSortSuccess();
    }

}
