/*
 * Pairs the pad-adding screen with its presenter: the view sends JSON through addPadControl and
 * hears back via addPadControlSuccess.
 */
package com.calletor.solaiot.module.homepage.electric.add.pad_control;

import com.calletor.solaiot.base.p.IBasePresenter;
import com.calletor.solaiot.base.v.IBaseView;

public interface AddPadControlContract {

    interface View extends IBaseView{
        void addPadControlSuccess();
    }

    interface Presenter extends IBasePresenter<View> {
        void addPadControl(String json);
    }
}
